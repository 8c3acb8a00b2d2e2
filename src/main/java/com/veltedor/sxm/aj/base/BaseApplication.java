/*
 * On process start, keeps the application context in a static field and initializes the shared
 * Universal Image Loader with its default configuration and display options: a loading
 * placeholder, a default image for empty URIs and failures, and memory plus disk caching. These
 * statics stay null until onCreate runs.
 */
package com.veltedor.sxm.aj.base;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.veltedor.sxm.aj.activity.R;

public class BaseApplication extends Application {
	
	/**图片loader配置*/
	public static  DisplayImageOptions options;
	public static ImageLoader	imageLoader;
	
	public static Context		ctx;

	
	@Override
	public void onCreate() {
		super.onCreate(); 
		ctx = this.getApplicationContext();
		Log.e("BaseApplication", "onCreate");
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.icon_img_loading)
		.showImageForEmptyUri(R.drawable.icon_default_img)
		.showImageOnFail(R.drawable.icon_default_img).cacheInMemory(true)
		.cacheOnDisc(true).build();
		
		imageLoader = ImageLoader.getInstance();
		ImageLoaderConfiguration configuration = ImageLoaderConfiguration
				.createDefault(getApplicationContext());
		imageLoader.init(configuration);
	}

}
