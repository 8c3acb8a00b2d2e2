/*
 * Sends GET requests through one lazily created xUtils HttpUtils client. Results arrive either
 * asynchronously, relayed by CallBack to an HttpRequestListener, or synchronously as the response
 * body string. The client and its timeout are static state shared by every caller.
 */
package com.veltedor.sxm.aj.https;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class HttpOperator {
	private static HttpUtils m_HttpUtils;
	/**
	 * Milliseconds, 5000 by default, and read only when the shared client is first built.
	 */
	private static int m_TimeOut = 5 * 1000;

	/**
	 * The first call creates the client and applies the current m_TimeOut; later calls return that
	 * same instance.
	 */
	private static HttpUtils getInstant() {
		if (m_HttpUtils == null) {
			m_HttpUtils = new HttpUtils();
			m_HttpUtils.configTimeout(m_TimeOut);
		}
		return m_HttpUtils;
	}

	/**
	 * This only takes effect before the first request, because getInstant applies the timeout
	 * once, at creation.
	 */
	public static void configTimeout(int nTimeOut) {
		m_TimeOut = nTimeOut;
	}

	public static void postData(
			Context ctx, 
			String strUrl,
			HttpRequestListener<String> httpRequestListener) {
		// The request goes out as GET, and CallBack forwards the client's start, progress, success
		// and failure events to the listener.
		getInstant().send(HttpRequest.HttpMethod.GET, strUrl, new CallBack(ctx, httpRequestListener));
	}

	public static String postData_Sync(String strUrl)
			throws Exception {
		// Blocks the calling thread until the whole body has been read as a string; network and
		// read errors propagate to the caller.
		return getInstant().sendSync(HttpRequest.HttpMethod.GET, strUrl).readString();
	}

	/**
	 * HttpUtils 请求回调封装
	 * 
	 * @param <T>
	 */
	private static class CallBack<T> extends RequestCallBack<T> {
		/**
		 * Stays null when no listener was given, and then each callback below only runs the base
		 * handling.
		 */
		private HttpRequestListener<T> listener;
		private Context ctx;

		public CallBack(Context ctx, HttpRequestListener<T> listener) {
			this.ctx = ctx;
			if (listener != null) {
				this.listener = listener;
			}
		}

		public CallBack(Context ctx, HttpRequestListener<T> listener,
				boolean isShowDialog) {
			this.ctx = ctx;
			if (listener != null) {
				this.listener = listener;
			}
		}

		@Override
		public void onFailure(HttpException error, String message) {
			if (listener != null) {
				// Only the message text reaches the listener; the HttpException itself is not
				// passed on.
				listener.onFailure(message);
			}
		}

		@Override
		public void onSuccess(ResponseInfo<T> responseInfo) {
			if (listener != null) {
				listener.onSuccess(responseInfo.result);
			}
		}

		@Override
		public void onStart() {
			// The base class handling runs before the listener is told.
			super.onStart();
			if (listener != null) {
				listener.onStart();
			}
		}

		@Override
		public void onLoading(long total, long current, boolean isUploading) {
			super.onLoading(total, current, isUploading);
			if (listener != null) {
				listener.onLoading(total, current, isUploading);
			}
		}

	}
}
