/*
 * Draws a light-gray oval filling the view, then a dark-gray wedge that starts at the top (-90
 * degrees) and sweeps clockwise by m_Progress degrees. setProgress stores the angle and
 * invalidates the view so that onDraw runs again; 90 fills a quarter and 360 fills the whole oval.
 */
package com.veltedor.sxm.aj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * 饼状加载进度：progress 为已加载的角度（0-360）
 */
public class PieProgress extends View {

	private final Paint m_Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF m_Oval = new RectF();
	private int m_Progress;

	public PieProgress(Context context) {
		super(context);
	}

	public void setProgress(int progress) {
		m_Progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		m_Oval.set(0, 0, getWidth(), getHeight());
		m_Paint.setColor(Color.LTGRAY);
		canvas.drawOval(m_Oval, m_Paint);
		m_Paint.setColor(Color.DKGRAY);
		canvas.drawArc(m_Oval, -90, m_Progress, true, m_Paint);
	}
}
