/*
 * Request callbacks where success and failure must be implemented; the start, loading and cancel
 * hooks default to doing nothing.
 */
package com.veltedor.sxm.aj.https;

public abstract class HttpRequestListener<T> {
	public abstract void onSuccess(T t);

	public abstract void onFailure(String strMsg);

	public void onCancelled() {

	}

	public void onStart() {

	}

	public void onLoading(long total, long current, boolean isUploading) {

	}

}
