/*
 * Builds a grid of cells with one block of rows per day, from a map of day number to entity lists.
 * init adds a black inner vertical layout and the header row. setXueweis then appends one block
 * for each map entry, in the map's iteration order: a day cell on the left and a vertical stack
 * with one line per entity on the right. Every cell is a grey TextView with small pixel margins,
 * so the black background shows through the gaps as grid lines. Tapping a name cell opens
 * Act_XueWei with that entity.
 */
package com.veltedor.sxm.aj.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltedor.sxm.aj.activity.Act_XueWei;
import com.veltedor.sxm.aj.entity.XueweiEntity;

import java.util.List;
import java.util.Map;

/**
 * 表格
 */
public class TableView extends LinearLayout {

	private LinearLayout m_LinearLayout;

	private Map<Integer, List<XueweiEntity>> m_Xueweis;

	public TableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TableView(Context context) {
		super(context);
		init();
	}

	/**
	 * Rows are appended after any existing ones and nothing is removed, so each call adds another
	 * full set of day blocks.
	 */
	public void setXueweis(Map<Integer, List<XueweiEntity>> m_Xueweis) {
		this.m_Xueweis = m_Xueweis;
		for (Map.Entry<Integer, List<XueweiEntity>> entry : this.m_Xueweis
				.entrySet()) {
			createOneDayLine(entry.getKey(), entry.getValue());
		}

	}

	private void init() {
		setOrientation(LinearLayout.VERTICAL);
		m_LinearLayout = new LinearLayout(getContext());
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		m_LinearLayout.setLayoutParams(layoutParams);
		m_LinearLayout.setOrientation(LinearLayout.VERTICAL);
		m_LinearLayout.setBackgroundColor(Color.BLACK);

		addView(m_LinearLayout);

		createTitle();// 创建表头
	}

	/**
	 * 创建表头:灸序、穴位名、参考温度、参考时间、备注
	 */
	private void createTitle() {
		// scr is each cell's left margin and gap its top, right and bottom margins, in pixels.
		// Only the last column gets a right margin, so neighbouring cells share one 2 px black
		// line.
		int scr = 2;
		int gap = 2;
		LinearLayout l_1 = new LinearLayout(getContext());
		l_1.setOrientation(LinearLayout.HORIZONTAL);
		TextView tv_jiuxu = createNomalTextView("灸序", scr, gap, 0, gap, 0.8f);
		l_1.addView(tv_jiuxu);

		LinearLayout l_2 = new LinearLayout(getContext());

		TextView tv_xueweiming = createNomalTextView("穴位名", scr, gap, 0, gap,
				1);
		l_2.addView(tv_xueweiming);

		TextView tv_wendu = createNomalTextView("参考温度", scr, gap, 0,
				gap, 1);
		l_2.addView(tv_wendu);

		TextView tv_shijian = createNomalTextView("参考时间", scr, gap,
				0, gap, 1);
		l_2.addView(tv_shijian);

		TextView tv_beizhu = createNomalTextView("备注", scr, gap, gap,
				gap, 0.8f);
		l_2.addView(tv_beizhu);

		// The left column has weight 0.8 and this inner row weight 4, so with zero widths the left
		// column takes 0.8 / 4.8, one sixth of the width. Inside, the four headers split their
		// share 1 : 1 : 1 : 0.8.
		LayoutParams l_last_layoutparams = new LayoutParams(0,
				LayoutParams.WRAP_CONTENT);
		l_last_layoutparams.weight = 4;
		l_1.addView(l_2, l_last_layoutparams);

		LayoutParams l_layoutparams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		m_LinearLayout.addView(l_1, l_layoutparams);
	}

	/**
	 * 创建每一天的灸法表
	 */
	private void createOneDayLine(int day, List<XueweiEntity> xueweis) {

		// Uses the same 0.8 weight as the header's first column so the day cell lines up with it.
		// The MATCH_PARENT height stretches it over all of that day's entity lines.
		LinearLayout.LayoutParams dayTextViewParams = new LinearLayout.LayoutParams(
				0, LayoutParams.MATCH_PARENT);
		dayTextViewParams.weight = 0.8f;


		dayTextViewParams.leftMargin = 2;
		dayTextViewParams.bottomMargin = 2;

		LinearLayout l_1 = new LinearLayout(getContext());
		l_1.setOrientation(LinearLayout.HORIZONTAL);

		TextView tv_day = createNomalTextView("第" + day + "天", 2, 0, 0, 2, 0.8f);
		l_1.addView(tv_day, dayTextViewParams);

		LinearLayout l_2 = new LinearLayout(getContext());
		l_2.setOrientation(LinearLayout.VERTICAL);


		// Each entity's index within its day becomes its line's view id, so ids repeat across
		// days.
		for (int i = 0; i < xueweis.size(); i++) {
			LinearLayout l = createLine(i, xueweis.get(i), i == xueweis.size() - 1);
			l_2.addView(l);
		}

		LayoutParams l_last_layoutparams = new LayoutParams(0,
				LayoutParams.WRAP_CONTENT);
		l_last_layoutparams.weight = 4;
		l_1.addView(l_2, l_last_layoutparams);

		m_LinearLayout.addView(l_1);
	}

	private LinearLayout createLine(int drawid, final XueweiEntity xueweis,
			boolean lastLine) {
		LinearLayout l = new LinearLayout(getContext());
		l.setId(drawid);


		l.setOrientation(LinearLayout.HORIZONTAL);

		int scr = 2;

		TextView tv_xueweiming = createXuweiTextView(xueweis.xwmc, scr, 0, 0, 1,
				1f, xueweis);
		l.addView(tv_xueweiming);

		// The temperature cell always shows the fixed text 52℃, whatever the entity holds.
		TextView tv_wendu = createNomalTextView("52℃", scr, 0, 0, 1,
				1);
		l.addView(tv_wendu);

		TextView tv_shijian = createNomalTextView(
				xueweis.ajsj + "分钟", scr, 0, 0, 1, 1);
		l.addView(tv_shijian);

		TextView tv_beizhu = createNomalTextView(xueweis.bz, scr, 0,
				2, 1, 0.8f);
		l.addView(tv_beizhu);

		return l;
	}

	/**
	 * Width is 0, so the weight alone sets the cell's share of its row. scr, top, right and bottom
	 * become the left, top, right and bottom margins in pixels.
	 */
	private TextView createNomalTextView(String text, int scr, int top,
			int right, int bottom, float weight) {
		LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(0,
				LayoutParams.WRAP_CONTENT);

		viewParams.topMargin = top;
		viewParams.bottomMargin = bottom;
		viewParams.leftMargin = scr;
		viewParams.rightMargin = right;
		viewParams.gravity = Gravity.CENTER;
		viewParams.weight = weight;
		TextView textView = new TextView(getContext());
		textView.setLayoutParams(viewParams);
		textView.setText(text);
		textView.setBackgroundColor(Color.parseColor("#bdbdbd"));
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(15);
		textView.setTextColor(Color.BLACK);
		return textView;
	}

	private TextView createXuweiTextView(String text, int scr, int top,
			int right, int bottom, float weight, final XueweiEntity entity) {
		TextView tv_xuewei = createNomalTextView(text, scr, top, right, bottom,
				weight);
		tv_xuewei.setTextColor(Color.parseColor("#2f4f00"));
		// The listener captures the entity, so each name cell opens the detail screen with its own
		// entity under the key "data".
		tv_xuewei.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getContext().startActivity(
						new Intent(getContext(), Act_XueWei.class).putExtra(
								"data", entity));
			}
		});
		return tv_xuewei;
	}
}
