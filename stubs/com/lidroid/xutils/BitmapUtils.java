/*
 * Stand-in for xUtils 2's BitmapUtils (not served by any registry here): loads "assets/..." from
 * the app's assets, an absolute file path or an http(s) address off the main thread, showing the
 * loading image first, then the bitmap or the failed image, with callbacks on the main thread.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.http.ResponseStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {
	private static final String ASSETS = "assets/";
	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private int loadingImage;
	private int failedImage;

	public BitmapUtils(Context context) {
		this.context = context.getApplicationContext();
	}

	public BitmapUtils configDefaultLoadingImage(int resId) {
		loadingImage = resId;
		return this;
	}

	public BitmapUtils configDefaultLoadFailedImage(int resId) {
		failedImage = resId;
		return this;
	}

	public <T extends View> void display(T container, String uri) {
		display(container, uri, null);
	}

	public <T extends View> void display(final T container, final String uri,
			final BitmapLoadCallBack<T> callBack) {
		show(container, loadingImage);
		// Each display starts its own thread and nothing is cached in this stub, unlike xUtils,
		// which loads through a thread pool with memory and disk caches.
		new Thread() {
			@Override
			public void run() {
				byte[] data = null;
				try {
					data = read(uri);
				} catch (IOException e) {
					// reported below as a failed load
				}
				final Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
				final long size = data == null ? 0 : data.length;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (bitmap == null) {
							if (callBack == null) {
								show(container, failedImage);
							} else {
								Drawable failed = failedImage == 0 ? null : context.getResources().getDrawable(failedImage);
								callBack.onLoadFailed(container, uri, failed);
							}
						} else if (callBack == null) {
							show(container, bitmap);
						} else {
							BitmapDisplayConfig config = new BitmapDisplayConfig();
							callBack.onLoading(container, uri, config, size, size);
							// Always reported as BitmapLoadFrom.URI here, where xUtils reports
							// MEMORY_CACHE or DISK_CACHE for bitmaps served from its caches.
							callBack.onLoadCompleted(container, uri, bitmap, config, BitmapLoadFrom.URI);
						}
					}
				});
			}
		}.start();
	}

	private byte[] read(String uri) throws IOException {
		if (uri == null) {
			return null;
		}
		InputStream in;
		if (uri.startsWith(ASSETS)) {
			in = context.getAssets().open(uri.substring(ASSETS.length()));
		} else if (uri.startsWith("http://") || uri.startsWith("https://")) {
			in = new URL(uri).openStream();
		} else {
			in = new FileInputStream(uri);
		}
		return new ResponseStream(in).readBytes();
	}

	private void show(View view, int resId) {
		if (resId == 0) {
			return;
		}
		if (view instanceof ImageView) {
			((ImageView) view).setImageResource(resId);
		} else {
			view.setBackgroundResource(resId);
		}
	}

	@SuppressWarnings("deprecation")
	private void show(View view, Bitmap bitmap) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		} else {
			view.setBackgroundDrawable(new android.graphics.drawable.BitmapDrawable(context.getResources(), bitmap));
		}
	}
}
