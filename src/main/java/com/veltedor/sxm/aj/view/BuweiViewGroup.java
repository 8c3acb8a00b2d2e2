/*
 * Lays out the first twelve entries from BuweiCons.getInstant().getBuweis() as radio buttons in
 * two rows of eight, and fills the rest of the second row with four blank placeholders. Selection
 * is handled by hand, not by a RadioGroup: onClick and setDefaultSelect both uncheck every
 * registered button, check the one whose BuWei tag matches, and report it to the listener set
 * through setOnBuweiClickListener. init runs inside the constructors, so the listener must be set
 * before setDefaultSelect if that call is to reach it.
 */
package com.veltedor.sxm.aj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.cons.BuWei;
import com.veltedor.sxm.aj.cons.BuweiCons;
import com.veltedor.sxm.aj.entity.BuweiEntity;

import java.util.ArrayList;
import java.util.List;

public class BuweiViewGroup extends LinearLayout implements View.OnClickListener {

	private LayoutInflater m_Inflater;

	/**
	 * Holds only the buttons that carry a BuWei tag. Placeholders are left out, so every tag read
	 * in the loops below is non-null.
	 */
	private List<RadioButton> m_Buttons;

	public BuweiViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Every cell wrapper shares this object. Weight 1 gives each of the eight cells in a row an
	 * equal share of the width.
	 */
	private LinearLayout.LayoutParams params;

	public BuweiViewGroup(Context context) {
		super(context);
		init();
	}

	private void init() {
		setPadding(3, 3, 3, 6);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight = 1;
		params.topMargin = 4;
		setOrientation(LinearLayout.VERTICAL);
		m_Buttons = new ArrayList<RadioButton>();
		m_Inflater = LayoutInflater.from(getContext());
		setBackgroundResource(R.drawable.status_bak);
		List<BuweiEntity> datas = BuweiCons.getInstant().getBuweis();
		LinearLayout lines1 = new LinearLayout(getContext());
		lines1.setOrientation(LinearLayout.HORIZONTAL);
		// This assumes the list holds at least twelve entries, since datas.get throws if there are
		// fewer.
		for (int i = 0; i < 8; i++) {
			BuweiEntity entity = datas.get(i);
			LinearLayout layout = createRadioButton(entity.buweiName, entity.enumBuWei);
			lines1.addView(layout);
		}
		LinearLayout lines2 = new LinearLayout(getContext());
		lines2.setOrientation(LinearLayout.HORIZONTAL);
		// Indexes 12 to 15 become blank placeholders, so row two also has eight equal cells and
		// lines up with row one.
		for (int i = 8; i < 16; i++) {
			if (i < 12) {
				BuweiEntity entity = datas.get(i);
				LinearLayout layout = createRadioButton(entity.buweiName, entity.enumBuWei);
				lines2.addView(layout);
			} else {
				LinearLayout layout = createRadioButton("   ", null);
				lines2.addView(layout);
			}
		}
		addView(lines1);
		addView(lines2);

	}

	/**
	 * Wraps one inflated radio button in a centered cell. A null buWei marks a placeholder: it
	 * gets no click listener, no tag and no background, and it stays out of m_Buttons, so it can
	 * never be selected.
	 */
	private LinearLayout createRadioButton(String text, BuWei buWei) {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setGravity(Gravity.CENTER);
		RadioButton rb = (RadioButton) m_Inflater.inflate(R.layout.item_radiobutton,
				null);
		layout.setLayoutParams(params);
		if (buWei != null) {
			rb.setOnClickListener(this);
			m_Buttons.add(rb);
			rb.setTag(buWei);
		} else {
			rb.setBackgroundDrawable(null);
		}
		rb.setText(text);
		layout.addView(rb);
		return layout;
	}

	/**
	 * Checks the button whose tag equals defaultpart and fires the listener as a click would. If
	 * no tag matches, every button ends up unchecked and no callback fires.
	 */
	public void setDefaultSelect(BuWei defaultpart) {
		for (RadioButton rb : m_Buttons) {
			rb.setChecked(false);
			if (rb.getTag().equals(defaultpart)) {
				rb.setChecked(true);
				if (listener != null) {
					listener.onBuweiCLick((BuWei) rb.getTag(), rb.getText()
							.toString());
				}
			}
		}
	}

	@Override
	public void onClick(View arg0) {
		// Each button is unchecked before the match test, so only the clicked one stays checked.
		// For example, clicking the third button unchecks the other eleven and checks the third.
		for (RadioButton rb : m_Buttons) {
			rb.setChecked(false);
			if (arg0.getTag().equals(rb.getTag())) {
				rb.setChecked(true);
				if (listener != null) {
					listener.onBuweiCLick((BuWei) rb.getTag(), rb.getText()
							.toString());
				}
			}
		}
	}

	public interface onBuweiCliclListener {
		public void onBuweiCLick(BuWei buwei, String text);
	}

	private onBuweiCliclListener listener;

	public void setOnBuweiClickListener(onBuweiCliclListener listener) {
		this.listener = listener;
	}
}
