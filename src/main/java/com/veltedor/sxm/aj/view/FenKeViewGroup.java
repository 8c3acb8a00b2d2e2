/*
 * Shows a horizontal row of white text items separated by "----" labels, starting with one fixed,
 * unselected item. addItem unselects every item and appends a separator and a new selected item.
 * Clicking an unselected item reports its text to the listener, selects it and removes every view
 * to its right. setChecked stores each item's checked state as a Boolean in its tag and sets the
 * matching background at the same time.
 */
package com.veltedor.sxm.aj.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.utils.DisplayUtil;

public class FenKeViewGroup extends LinearLayout {

	private LayoutInflater m_Inflater;

	public FenKeViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FenKeViewGroup(Context context) {
		super(context);
		init();
	}

	private void init() {

		setPadding(3, 3, 3, 6);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundResource(R.drawable.status_bak);
		m_Inflater = LayoutInflater.from(getContext());
		addView(createBtn("科目", false));
	}

	private TextView createSplit() {
		TextView split = new TextView(getContext());
		split.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(getContext(), 10));
		split.setTextColor(Color.WHITE);
		split.setText("----");
		return split;
	}

	private TextView createBtn(String item, boolean isselect) {
		final TextView rb = new TextView(getContext());
		rb.setText(item);
		rb.setGravity(Gravity.CENTER);
		rb.setPadding(5, 0, 5, 2);
		rb.setTextSize(18);
		rb.setTextColor(Color.WHITE);
		setChecked(rb, isselect);
		rb.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicking an item that is already selected does nothing. The listener fires
				// before the trailing views are removed.
				boolean current = (Boolean) v.getTag();
				if (!current) {
					if (listener != null) {
						listener.onTitleItemClick(rb.getText().toString());
					}
					setChecked(v, true);
					reset(v);
				}
			}
		});
		return rb;
	}

	/**
	 * Removes the last child once for each child after now. For example, with [root, ----, A,
	 * ----, B] and now = A at index 2, count is 5 and the loop runs for i = 3 and 4, which leaves
	 * [root, ----, A].
	 */
	private void reset(View now) {
		int count = getChildCount();
		int index = indexOfChild(now);
		for (int i = index + 1; i < count; i++) {
			removeViewAt(this.getChildCount() - 1);
			postInvalidate();
		}

	}

	/**
	 * Separators have no Boolean tag, so they are recognised by their text and skipped.
	 */
	private void clearChecked() {
		for (int i = 0; i < getChildCount(); i++) {
			TextView view = (TextView) getChildAt(i);
			if (!view.getText().toString().equals("----")) {
				setChecked(view, false);
			}
		}
	}

	public void addItem(String item) {
		clearChecked();
		addView(createSplit());
		addView(createBtn(item, true));
	}

	private void setChecked(View viwe, boolean is) {
		viwe.setTag(is);
		viwe.setBackgroundResource(is ? R.drawable.btn_checked
				: R.drawable.btn_nomal);
	}

	public interface OnTitlteItemClickListener {
		public void onTitleItemClick(String text);
	}

	private OnTitlteItemClickListener listener;

	public void setOnTitlteItemClickListener(
			OnTitlteItemClickListener listener) {
		this.listener = listener;
	}

}
