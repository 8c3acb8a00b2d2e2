/*
 * Caches screen and layout sizes in the "screenInfo" preferences file through a lazily created
 * singleton. init reads the activity's display size in pixels and stores it, and the getters read
 * stored values back from any context. Each getter returns 0 until its matching put has run, so
 * init must come before getDisWidth or getDisHight.
 */
package com.veltedor.sxm.aj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

public class ScreenUtil {

	private static ScreenUtil su;
	public static ScreenUtil getInstant(){
		if(su==null){
			su = new ScreenUtil();
		}
		return su;
	}

	/**
	 * 获得宽高并存如sp
	 * @param activity
	 */
	public void init(Activity activity){
		  DisplayMetrics dm = new DisplayMetrics();
		  activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		  // These are the display's pixel dimensions for its current orientation.
		  int disWidth = dm.widthPixels;   
		  int disHight = dm.heightPixels;
		  
		  putScreen(activity,disWidth,disHight);
	}
	
	private SharedPreferences getPreferences(Context context){
		return context.getSharedPreferences("screenInfo", Context.MODE_WORLD_READABLE);
	}
	
	private void putScreen(Context context,int width,int hight){
		// The key "hight" must match the one getDisHight reads, and commit writes synchronously.
		getPreferences(context).edit().putInt("width", width).putInt("hight", hight).commit();
	}
	
	public int getDisWidth(Context context){
		return getPreferences(context).getInt("width", 0);
	}
	
	public int getDisHight(Context context){
		return getPreferences(context).getInt("hight", 0);
	}
	
	/**
	 * Stores the tab view size under separate keys; only its height has a getter here.
	 */
	public void putViewScreen(Context context,int width,int height){
		getPreferences(context).edit().putInt("Tabwidth", width).putInt("Tabheight", height).commit();
	}
	
	/**
	 * Only the height stored here is read back, by getTopViewHeight.
	 */
	public void putTopViewScreen(Context context,int width,int height){
		getPreferences(context).edit().putInt("Topwidth", width).putInt("Topheight", height).commit();
	}
	
	public int getTabHeight(Context context){
		return getPreferences(context).getInt("Tabheight", 0);
	}
	
	public int getTopViewHeight(Context context){
		return getPreferences(context).getInt("Topheight", 0);
	}
}
