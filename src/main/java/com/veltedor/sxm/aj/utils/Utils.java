/*
 * Static helpers that turn escaped server text into plain text and look up a drawable id by name
 * through reflection. Others check that external storage is mounted and download an image into the
 * cache directory once, so later calls return the stored path.
 */
package com.veltedor.sxm.aj.utils;

import android.os.Environment;
import android.text.Html;

import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.base.BaseConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

public class Utils {

	/**
	 * 处理字符串
	 * 
	 * @param strConverting
	 * @return
	 */
	public static String replaceChar(String strConverting) {
		// Both null and empty input give an empty string.
		if(strConverting==null||strConverting.equals("")){
			return "";
		}
		strConverting = strConverting.replace("\r", "");
		strConverting = strConverting.replace("\\r", "");
		strConverting = strConverting.replace("\\\n", "");
		// A literal backslash followed by n becomes an HTML line break.
		strConverting = strConverting.replace("\\n", "<br>");
		// This must run after the <br> step, or each escaped \n would lose its backslash and stay
		// as a plain n.
		strConverting = strConverting.replace("\\", "");
		// Html.fromHtml turns <br> into a line break and decodes entities, so a\nb written with a
		// real backslash ends as a, a newline, then b.
		return Html.fromHtml(strConverting).toString();
	}
	
	/**
	 * 通过图片名名获得提图片id
	 * @param picName
	 * @return
	 */
	public static int getImageByPicName(String picName){
		if(picName!=null&&!picName.trim().equals("")){
			Class<R.drawable> draw = R.drawable.class;
			Field field;
			try {
				// picName must exactly match a field of R.drawable; an unknown name lands in the
				// catch and yields 0.
				field = draw.getDeclaredField(picName);
				// The field is static, so the object passed to getInt is ignored.
				int img = field.getInt(picName);
				return img;
			} catch (Exception e) {
			}			
		}
		// 0 also covers null and blank names.
		return 0;
	}


	/**
	 * 是否检测到SD卡
	 * 
	 * @return
	 */
	public static boolean isSDcardAvlive() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;

	}
	
	/**
	 * 存储图片到sd卡
	 * @param url
	 * @param name
	 * @return
	 */
	public static String StoreImageToSDCARD(String url, String name) {
		if (!Utils.isSDcardAvlive()) {
			
			// Without mounted external storage nothing is downloaded.
			return null;
		}
		File file = new File(BaseConfig.BASE_IMG_CACHE);
		File imagefile = new File(file,name);
		
		// An existing file is a finished download: a failed one is deleted below.
		if(imagefile.exists()){
			return imagefile.getPath();
		}
		
		try {
			if (!imagefile.exists()) {
				file.mkdirs();
				imagefile.createNewFile();
				URL ul = new URL(url);
				InputStream in = ul.openStream();
				FileOutputStream fos = new FileOutputStream(imagefile);
				byte[] buffer = new byte[1024];
				int len;
				while ((len = in.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
				}
				fos.close();
				in.close();
			}
			return imagefile.getPath();
		} catch (Exception e) {
			e.printStackTrace();
			// Deleting the partial file here is what keeps the early exists() return limited to
			// complete downloads.
			imagefile.delete();
		}
		
		return null;

	}
	
}
