package com.example.wsq.library.okhttp.callback;

/**
 * 网络请求结果回调（主线程）：onSuccess / onFailure / onOutTime 之一，然后 onComplete
 */
public interface OnMvpCallBack<T> {

    void onSuccess(T data);

    void onFailure(String msg);

    /**
     * 登录失效（token 过期）
     */
    void onOutTime(String msg);

    void onComplete();
}
