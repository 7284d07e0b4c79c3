/*
 * Base callback with empty hooks, so subclasses override only the outcomes they need.
 */
package com.alrivia.pzh.http;

/**
 * Answer of an HttpRequest, called on the main thread: onSuccess or onFailure, then onFinish.
 */
public abstract class AsyncCallback {

	public void onFinish() {
	}

	public void onSuccess(String result) {
	}

	public void onFailure(Throwable error) {
	}
}
