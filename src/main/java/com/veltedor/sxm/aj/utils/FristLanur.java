/*
 * Tracks a first-launch flag in a private preferences file: isFrist reports true until setFrist
 * stores false, and it stays false until the app's data is cleared.
 */
package com.veltedor.sxm.aj.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class FristLanur {
	
	private static SharedPreferences getPreferences(Context context){
		return context.getSharedPreferences("frist", Context.MODE_PRIVATE);
	}
	
	/**
	 * 判断是不是第一次打开
	 * @param context
	 * @return
	 */
	public static boolean isFrist(Context context){
		return getPreferences(context).getBoolean("is", true);
	}
	
	
	public static void setFrist(Context context){
		getPreferences(context).edit().putBoolean("is", false).commit();
	}
}
