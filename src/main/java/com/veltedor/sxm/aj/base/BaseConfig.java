/*
 * Holds a debug flag and storage paths under an "aijiu" folder on external storage; each path ends
 * with a separator, so file names can be appended directly.
 */
package com.veltedor.sxm.aj.base;

import android.os.Environment;

import java.io.File;

/**基础配置
 * */
public class BaseConfig {
	public static final boolean ISDEBUG = true;
	
	/**基础文件夹*/
	private static final String BASE_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"aijiu"+File.separator;
	
	/**图片缓存文件夹*/
	public static final String BASE_IMG_CACHE = BASE_FOLDER+ "cache" + File.separator + "imageCache" + File.separator;
	
	/**普通下载文件夹*/
	public static final String BASE_DOWNLOAD_FOLDER = BASE_FOLDER+ "download" + File.separator;
	
	/**app更新文件夹*/
	public static final String BASE_UPDATE_APK_FOLDER = BASE_FOLDER+ "update" + File.separator;
	
	
}
