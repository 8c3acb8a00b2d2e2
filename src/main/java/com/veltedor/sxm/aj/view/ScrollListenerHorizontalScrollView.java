/*
 * Tracks the scroll state of a horizontal scroll view and reports it to one listener as IDLE,
 * TOUCH_SCROLL or FLING. Each move reports TOUCH_SCROLL and cancels any pending stop check. A
 * release works out the drag direction and posts scrollRunnable through the handler from
 * setHandler, so setHandler must be called before the first release. The runnable then polls
 * getScrollX every 50 ms until the position stops changing.
 */
package com.veltedor.sxm.aj.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 横向监听的scrollview
 * 
 * 
 */
public class ScrollListenerHorizontalScrollView extends HorizontalScrollView {

	public enum ScrollType {
		IDLE/* 什么都没做 */, TOUCH_SCROLL/* 手拖动 */, FLING/* 抛动 */,
	}

	private ScrollViewListener scrollViewListener;

	/**
	 * 手指点下的时候x位置
	 */
	private int m_DownX;

	/**
	 * 方向 1：右 ， -1：左
	 */
	private int m_Fangxiang;

	private Handler mHandler;

	private boolean m_IsTouch = false;// 是否触摸?

	public ScrollListenerHorizontalScrollView(Context context) {
		super(context);
	}

	public ScrollListenerHorizontalScrollView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScrollListenerHorizontalScrollView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			m_DownX = (int) ev.getX();
			m_IsTouch = true;
			break;

		case MotionEvent.ACTION_UP:
			/** 释放时监听滚动状态 */
			mHandler.post(scrollRunnable);
			int m_Upx = (int) ev.getX();
			// A leftward finger move gives -1; any other case, including no movement, gives 1. For
			// example, a down at 300 and an up at 200 give 100 > 0, so -1.
			m_Fangxiang = (m_DownX - m_Upx) > 0 ? -1 : 1;
			m_IsTouch = false;
			break;

		case MotionEvent.ACTION_MOVE:
			// Dragging again cancels the stop check posted by an earlier release, so polling only
			// runs after the finger is up.
			scrollType = ScrollType.TOUCH_SCROLL;
			if (scrollViewListener != null)
				scrollViewListener.onScrollChanged(scrollType);
			// 把之前的移除掉。防滚动停止定时器
			mHandler.removeCallbacks(scrollRunnable);
			break;

		default:
			break;
		}

		return super.onTouchEvent(ev);
	}

	/**
	 * 获取方向
	 * 
	 * @return
	 */
	public int getFangxiang() {
		return m_Fangxiang;
	}

	/**
	 * 设置方向
	 * 
	 * @param fx
	 */
	public void setFangxiang(int fx) {
		m_Fangxiang = fx;
	}

	public boolean isTouch() {
		return m_IsTouch;
	}

	private ScrollType scrollType = ScrollType.IDLE;
	/** 滚动之间间隔 */
	private int scrollDealy = 50;
	/**
	 * Holds the last polled scroll position. The far-off start value makes the first poll after a
	 * release normally differ from getScrollX and take the FLING branch.
	 */
	private int currentX = -9999999;// 一个不可能抵达的地点

	public void setHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	/** 滚动停止检测 */
	private Runnable scrollRunnable = new Runnable() {

		@Override
		public void run() {

			// A match with the value stored one delay earlier means the view did not move in the
			// last 50 ms, so scrolling counts as stopped and polling ends.
			if (getScrollX() == currentX) {// 滚动停止
				scrollType = ScrollType.IDLE;
				Log.d("", "停止滚动");
				// 取消掉滚动动作
				if (scrollViewListener != null)// 结耦
					scrollViewListener.onScrollChanged(scrollType);

				mHandler.removeCallbacks(this);
			} else {
				// 开始Fling了，意味着手指已经离开屏幕，
				scrollType = ScrollType.FLING;
				Log.d("", "Fling。。。。。");
				if (scrollViewListener != null)// 结耦
					scrollViewListener.onScrollChanged(scrollType);

				currentX = getScrollX();
				mHandler.postDelayed(this, scrollDealy);
			}
		}
	};

	/** 设置滚动状态监听回调，非必要不调用 */
	public void setOnScrollStateChangedListener(
			ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	public interface ScrollViewListener {
		public void onScrollChanged(ScrollType scrollType);
	}

}
