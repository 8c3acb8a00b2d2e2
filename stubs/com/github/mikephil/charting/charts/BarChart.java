/*
 * Stand-in for MPAndroidChart 1.x's BarChart (not served by any registry here): draws one bar an
 * entry, scaled to the largest value, with the values above the bars and the x labels below or
 * above them. Options that only tune the real library's look are accepted and not drawn.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.XLabels;

public class BarChart extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final XLabels xLabels = new XLabels();
	private BarData data;
	private boolean drawYValues = true;
	private float valueTextSize = 10;

	/**
	 * This stub has only the Context and AttributeSet constructor, while MPAndroidChart's BarChart
	 * can also be built from a Context alone.
	 */
	public BarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(BarData data) {
		this.data = data;
		invalidate();
	}

	public BarData getData() {
		return data;
	}

	public XLabels getXLabels() {
		return xLabels;
	}

	public void setDrawYValues(boolean enabled) {
		drawYValues = enabled;
	}

	public void setValueTextSize(float size) {
		valueTextSize = size;
	}

	/**
	 * The duration is ignored here and the chart only redraws, unlike MPAndroidChart, whose
	 * animateY grows the bars over that many milliseconds.
	 */
	public void animateY(int durationMillis) {
		invalidate();
	}

	public void setDescription(String desc) {
	}

	public void setMaxVisibleValueCount(int count) {
	}

	public void set3DEnabled(boolean enabled) {
	}

	public void setPinchZoom(boolean enabled) {
	}

	public void setDrawBarShadow(boolean enabled) {
	}

	public void setDrawVerticalGrid(boolean enabled) {
	}

	public void setDrawHorizontalGrid(boolean enabled) {
	}

	public void setDrawGridBackground(boolean enabled) {
	}

	public void setDrawYLabels(boolean enabled) {
	}

	public void setDrawLegend(boolean enabled) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (data == null || data.getXVals().isEmpty()) {
			return;
		}
		float max = 0;
		for (BarDataSet set : data.getDataSets()) {
			for (BarEntry entry : set.getEntries()) {
				max = Math.max(max, entry.getVal());
			}
		}
		int count = data.getXVals().size();
		float slot = getWidth() / (float) count;
		boolean labelsBelow = xLabels.getPosition() == XLabels.XLabelPosition.BOTTOM;
		float labelBand = xLabels.getTextSize() * 1.5f;
		float top = valueTextSize * 1.5f + (labelsBelow ? 0 : labelBand);
		float bottom = getHeight() - (labelsBelow ? labelBand : 0);
		paint.setTextAlign(Paint.Align.CENTER);
		for (BarDataSet set : data.getDataSets()) {
			for (BarEntry entry : set.getEntries()) {
				float left = entry.getXIndex() * slot + slot * 0.15f;
				float right = left + slot * 0.7f;
				float barTop = max == 0 ? bottom : bottom - (bottom - top) * entry.getVal() / max;
				paint.setColor(set.getColor(entry.getXIndex()));
				canvas.drawRect(left, barTop, right, bottom, paint);
				if (drawYValues) {
					paint.setColor(Color.BLACK);
					paint.setTextSize(valueTextSize);
					canvas.drawText(String.valueOf((int) entry.getVal()), (left + right) / 2, barTop - valueTextSize / 3, paint);
				}
			}
		}
		paint.setColor(Color.BLACK);
		paint.setTextSize(xLabels.getTextSize());
		float widest = 0;
		for (String label : data.getXVals()) {
			widest = Math.max(widest, paint.measureText(label.trim()));
		}
		if (widest > slot * 0.9f) {
			// labels shrink to fit their slot rather than overlap
			paint.setTextSize(xLabels.getTextSize() * slot * 0.9f / widest);
		}
		float labelY = labelsBelow ? getHeight() - labelBand / 3 : xLabels.getTextSize();
		for (int i = 0; i < count; i++) {
			canvas.drawText(data.getXVals().get(i).trim(), slot * i + slot / 2, labelY, paint);
		}
	}
}
