/*
 * Stand-in for xUtils 2's HttpUtils (not served by any registry here): real HTTP requests through
 * HttpURLConnection, asynchronous with callbacks on the main thread, or synchronous.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
	private int timeout = 15 * 1000;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public HttpUtils configTimeout(int timeout) {
		this.timeout = timeout;
		return this;
	}

	public ResponseStream sendSync(HttpRequest.HttpMethod method, String url) throws HttpException {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method.name());
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			if (connection.getResponseCode() >= 400) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			return new ResponseStream(connection.getInputStream());
		} catch (IOException e) {
			throw new HttpException(e);
		}
	}

	/** Requests off the main thread; the callback hears onStart, then onSuccess or onFailure. */
	@SuppressWarnings("unchecked")
	public <T> void send(final HttpRequest.HttpMethod method, final String url,
			final RequestCallBack<T> callBack) {
		callBack.onStart();
		// A fresh thread per call, where xUtils 2 uses its own thread pool and send returns an
		// HttpHandler.
		new Thread() {
			@Override
			public void run() {
				try {
					final String body = sendSync(method, url).readString();
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							// Progress arrives once, after the whole body is read, not while it is
							// being read as in xUtils 2.
							callBack.onLoading(body.length(), body.length(), false);
							callBack.onSuccess(new ResponseInfo<T>((T) body));
						}
					});
				} catch (final Exception e) {
					final HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onFailure(error, String.valueOf(error.getCause()));
						}
					});
				}
			}
		}.start();
	}
}
