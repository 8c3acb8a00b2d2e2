/*
 * Converts dp and sp sizes to whole pixels, rounding to the nearest pixel: 10 dp at density 1.5
 * gives (int) 15.5, which is 15.
 */
package com.veltedor.sxm.aj.utils;

import android.content.Context;

/**
 * dp、sp 转 px
 */
public class DisplayUtil {

	public static int dip2px(Context context, float dipValue) {
		return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int sp2px(Context context, float spValue) {
		return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}
}
