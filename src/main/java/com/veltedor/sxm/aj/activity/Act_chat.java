/*
 * Draws a bar chart of test scores: one bar per Test in the map passed as the "data" extra, with
 * the height set by the points of each item's chosen answer. Each bar is labelled with the
 * parentType of the test's first item. The chart is set up with no grids, legend or left axis,
 * then animated along Y.
 */
package com.veltedor.sxm.aj.activity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.XLabels;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.base.BaseAct;
import com.veltedor.sxm.aj.entity.SerializableMap;
import com.veltedor.sxm.aj.entity.Test;
import com.veltedor.sxm.aj.entity.TestItem;

import java.util.ArrayList;
import java.util.List;

public class Act_chat extends BaseAct {

	@ViewInject(R.id.barchat)
	private BarChart m_BarChart;

	/**
	 * One entry per test. The x index of each entry matches the position of its label in xVals.
	 */
	private ArrayList<BarEntry> m_Bar_vaules;

	private List<Test> m_Tests;

	@Override
	protected int setView() {
		return R.layout.layout_char;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void init() {
		// The chart must be configured before setData is called, because setData needs the
		// finished entries and labels.
		m_Bar_vaules = new ArrayList<BarEntry>();

		/* 设置是否在BarChart上方显示所有Y轴的值(true显示，false不显示 ）*/
		m_BarChart.setDrawYValues(true);
		/* 设置右下角的描述信息 */
		m_BarChart.setDescription("");
		/* 设置BarChart最多能显示Y轴值的个数，绘制时会根据这个值来决定是否要跳过一些数值的绘制 */
		m_BarChart.setMaxVisibleValueCount(60);
		m_BarChart.set3DEnabled(false);
		m_BarChart.setPinchZoom(false);
		/* 是否开启阴影（设true会明显的减缓绘制速度）*/
		m_BarChart.setDrawBarShadow(false);
		/* 是否画网格，设为false可加快绘制速度 */
		m_BarChart.setDrawVerticalGrid(false);
		/* 是否画网格，设为false可加快绘制速度 */
		m_BarChart.setDrawHorizontalGrid(false);
		/* 是否画网格背景 */
		m_BarChart.setDrawGridBackground(false);
		m_BarChart.setValueTextSize(20);

		ArrayList<String> xVals = new ArrayList<String>();

		SerializableMap tmpmap = (SerializableMap) getIntent()
				.getSerializableExtra("data");
		m_Tests = tmpmap.getMap();
		int index = 0;
		// Each test must have at least one item, since the label is taken from list.get(0).
		for (Test test : m_Tests) {
			List<TestItem> list = test.list;
			// 每组测试的得分
			int count = 0;
			for (TestItem testItem : list) {
				// Points per answer index: 0 gives 10, 1 gives 8, 2 gives 5, 3 gives 2, 4 gives 0,
				// and any other index adds nothing. Example: answers 0, 1 and 3 give 10 + 8 + 2 =
				// 20.
				switch (testItem.selectIndex) {
				case 0:count+=10; break;
				case 1:count+=8; break;
				case 2:count+=5; break;
				case 3:count+=2; break;
				case 4:count+=0; break;
				}
			}
			xVals.add(list.get(0).parentType);
			BarEntry barEntry=new BarEntry(count, index);
			m_Bar_vaules.add(barEntry);
			index++;
		}

		// y轴的数据集合
		BarDataSet barDataSet = new BarDataSet(m_Bar_vaules, "Data Set");
		barDataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
		ArrayList<BarDataSet> barDataSets = new ArrayList<>();
		barDataSets.add(barDataSet);
		BarData barData = new BarData(xVals, barDataSets);
		m_BarChart.setData(barData);
		m_BarChart.invalidate();

		// 获取X轴的标线
		XLabels xLabels = m_BarChart.getXLabels();
		xLabels.setPosition(XLabels.XLabelPosition.BOTTOM);
		xLabels.setCenterXLabelText(true);
		xLabels.setTextSize(20);
		xLabels.setSpaceBetweenLabels(0);

		// 左边的Y轴不显示
		m_BarChart.setDrawYLabels(false);

		// 不显示图例
		m_BarChart.setDrawLegend(false);

		// The bars grow upward over 2500 ms.
		m_BarChart.animateY(2500);
	}

	@Override
	protected String setTopTitle() {
		return "测试结果";
	}
}
