/*
 * Turns touches on the layout into app-wide broadcasts. Moves send ACTION_MOVE_ with float x and y
 * extras in the layout's own coordinates, and up or cancel send ACTION_UP_.
 */
package com.veltedor.sxm.aj.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 触屏位置广播
 */
public class TouchRelativeLayout extends RelativeLayout {

	private Context m_ctx;

	public final static String ACTION_UP_ = "xrz.sxm.ACTION_UP_";
	public final static String ACTION_MOVE_ = "xrz.sxm.ACTION_MOVE_";

	public TouchRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.m_ctx = context;
	}

	public TouchRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.m_ctx = context;
	}

	public TouchRelativeLayout(Context context) {
		super(context);
		this.m_ctx = context;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {

		case MotionEvent.ACTION_DOWN:
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			m_ctx.sendBroadcast(new Intent(ACTION_UP_));
			// Up, cancel and move return false, while down and any other action return true.
			// Returning true for down keeps the rest of the gesture coming to this view.
			return false;
		case MotionEvent.ACTION_MOVE:
			m_ctx.sendBroadcast(new Intent(ACTION_MOVE_).putExtra("x", ev.getX())
					.putExtra("y", ev.getY()));
			return false;
		default:
			break;
		}

		return true;

	}

}
