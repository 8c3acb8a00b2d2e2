/*
 * Builds a request URL by appending the given action name to a fixed servlet address, then hands
 * it to HttpOperator, either asynchronously with a listener or synchronously.
 */
package com.veltedor.sxm.aj.https;

import android.content.Context;

public class HttpInterface {

	public static void postData(
			Context context,
			String strServerSideMethod, 
			HttpRequestListener<String> httpRequestListener) {
		String url = "http://203.0.113.17:6089/AiJiu/UserServlet?action=" + strServerSideMethod;
		HttpOperator.postData(context, url, httpRequestListener);
	}

	public static String postData_Sync(Context context,
			String strServerSideMethod) throws Exception {
		String url = "http://203.0.113.17:6089/AiJiu/UserServlet?action=" + strServerSideMethod;
		return HttpOperator.postData_Sync(url);
	}

}
