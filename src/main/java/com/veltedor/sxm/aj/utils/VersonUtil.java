/*
 * Reads the app's own versionName from the package manager and gives "" when the package lookup
 * throws NameNotFoundException.
 */
package com.veltedor.sxm.aj.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本信息
 */
public class VersonUtil {

	/** 清单中的 versionName */
	public static String getVisionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
