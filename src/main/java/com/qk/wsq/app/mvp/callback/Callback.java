/*
 * Typed result callback with separate success, failure-message, error and completion
 * notifications.
 */
package com.qk.wsq.app.mvp.callback;

public interface Callback<T> {

	public void onSuccess(T result);

	public void onFailure(String msg);

	public void onError();

	public void onComplete();
}
