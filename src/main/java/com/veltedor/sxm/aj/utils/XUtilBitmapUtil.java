/*
 * Loads remote images into views through one shared xUtils BitmapUtils, which has default loading
 * and failure drawables. A lazily created singleton holds the BitmapUtils and the most recent
 * Context. Each display call stores its context, builds BitmapUtils on first use from that
 * context, then starts the load. Two callbacks change the result. LoadCallBack shows a pie
 * progress while loading and hides it when done. ByWidthLoadCallBack sizes the ImageView to the
 * stored screen width, with a height that keeps the bitmap's aspect ratio.
 */
package com.veltedor.sxm.aj.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.view.PieProgress;

public class XUtilBitmapUtil {
	private static XUtilBitmapUtil xb;
	private BitmapUtils bu;
	/**
	 * Every display call overwrites this. BitmapUtils keeps the context from the first call only,
	 * while ByWidthLoadCallBack reads whichever context was set last.
	 */
	private Context c;
	
	public static XUtilBitmapUtil getInstant(){
		if(xb==null)
			xb = new XUtilBitmapUtil();
		return xb;
	}
	
	private void init(){
		// Later calls keep the first BitmapUtils and its default images.
		if(bu==null){
			bu = new BitmapUtils(c);
			bu.configDefaultLoadFailedImage(R.drawable.icon_default_img);
			bu.configDefaultLoadingImage(R.drawable.icon_img_loading);
		}
	}
	
	/**
	 * 显示图片
	 * @param c
	 * @param v
	 * @param url
	 */
	public void display(Context c,View v,String url){
		this.c = c;
		init();
		bu.display(v, url);
	}
	
	/**
	 * 显示图片 根据宽度显示图片  图片高度自适应
	 * @param c
	 * @param imageView
	 * @param url
	 */
	public void displayByWidth(Context c,ImageView imageView,String url){
		this.c = c;
		init();
		bu.display(imageView, url, new ByWidthLoadCallBack());
	}
	
	/**
	 * 显示图片并显示加载进度
	 * @param c
	 * @param v
	 * @param pbLoading
	 * @param url
	 */
	public void display(Context c,View v,PieProgress pbLoading,String url){
		this.c = c;
		init();
			bu.display(v, url, new LoadCallBack(v,pbLoading));
	}
			
		
	/**
	 * Takes over completion display, so the xUtils default of setting the bitmap is not used here.
	 */
	private class LoadCallBack extends BitmapLoadCallBack<View>{
		PieProgress progressBar;
		View view;
		LoadCallBack(View view,PieProgress pbLoading){
			progressBar = pbLoading;
			this.view = view;
		}
		@Override
		public void onLoadCompleted(View container, String uri, Bitmap bitmap,
				BitmapDisplayConfig config, BitmapLoadFrom from) {
			// Views that are not ImageViews get no bitmap from this callback, only the hidden
			// progress view.
			if(view instanceof ImageView){
				((ImageView)view).setScaleType(ImageView.ScaleType.CENTER_CROP);
				((ImageView)view).setImageBitmap(bitmap);
			}
			// pbLoading must not be null, or this throws.
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public void onLoadFailed(View arg0, String arg1, Drawable arg2) {			
		}


		@Override
		public void onLoading(View container, String uri,
				BitmapDisplayConfig config, long total, long current) {
			super.onLoading(container, uri, config, total, current);				
			// Without a known total (0 or less) there is no progress to show.
			if(total<=0){
				return;
			}
			// For example, 512 of 2048 bytes gives 0.25, which is passed as 90 on a 0 to 360
			// scale.
			float progress = (float)current/(float)total;
			Log.e("---","progress="+progress);
			progressBar.setProgress((int)(360*progress));
		}
	}
	
	private class ByWidthLoadCallBack extends BitmapLoadCallBack<ImageView>{

		@Override
		public void onLoadCompleted(ImageView container, String uri,
				Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
			// The ImageView's parent must be a LinearLayout, or this cast fails.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
			
			int oldWidth = bitmap.getWidth();
			int oldHight = bitmap.getHeight();
			int newWidth = ScreenUtil.getInstant().getDisWidth(c);
			// The height is scaled by the same factor as the width, so a 400x300 bitmap on a 1080
			// px screen gets 1080*300/400 = 810. Multiplying before dividing keeps integer
			// precision, and a stored width of 0 gives a height of 0.
			int newHight = newWidth * oldHight /oldWidth; 
			Log.e("----",newHight+"");
			// Reads the same stored width as newWidth, so both dimensions come from ScreenUtil
			// rather than the container's own size.
			params.width = ScreenUtil.getInstant().getDisWidth(c);
			params.height = newHight;
			container.setLayoutParams(params);
			container.setImageBitmap(bitmap);			
		}

		@Override
		public void onLoadFailed(ImageView arg0, String arg1, Drawable arg2) {	
		}

		
	}
}
