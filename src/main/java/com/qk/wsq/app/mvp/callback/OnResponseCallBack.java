/*
 * Single-method callback through which a model hands typed data back to its caller.
 */
package com.qk.wsq.app.mvp.callback;

/**
 * Model返回数据回调接口
 */
public interface OnResponseCallBack<T> {
	public void onResponse(T data);
}
