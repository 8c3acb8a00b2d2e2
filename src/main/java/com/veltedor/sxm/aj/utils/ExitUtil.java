/*
 * Keeps one shared list of activities registered with addToPool and created on the first
 * getInstant call. exitApp finishes each activity that is not already finishing, then empties the
 * list.
 */
package com.veltedor.sxm.aj.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的界面，退出程序时全部关闭
 */
public class ExitUtil {

	private static ExitUtil eu;
	private List<Activity> m_Pool = new ArrayList<Activity>();

	public static ExitUtil getInstant() {
		if (eu == null) {
			eu = new ExitUtil();
		}
		return eu;
	}

	public void addToPool(Activity activity) {
		m_Pool.add(activity);
	}

	public void exitApp(Activity activity) {
		for (Activity a : m_Pool) {
			if (!a.isFinishing()) {
				a.finish();
			}
		}
		m_Pool.clear();
	}
}
