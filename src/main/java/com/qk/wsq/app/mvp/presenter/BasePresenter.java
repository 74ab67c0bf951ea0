/*
 * Holds the attached view through a WeakReference, so the presenter does not keep it alive;
 * attachView must run before getView or deachView, both of which dereference the field.
 */
package com.qk.wsq.app.mvp.presenter;

import com.example.wsq.library.utils.NetworkUtils;
import com.example.wsq.library.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class BasePresenter<T> {

    protected WeakReference<T> weakReference;

    public void attachView(T t) {
        weakReference = new WeakReference<>(t);
    }

    public boolean network() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.onToast("请检查网络连接");
            return false;
        }
        return true;
    }

    public void deachView() {
        weakReference.clear();
    }

    /**
     * Returns null once the view has been collected or deachView has cleared the reference, so
     * callers check before use.
     */
    protected T getView() {
        return weakReference.get();
    }

}
