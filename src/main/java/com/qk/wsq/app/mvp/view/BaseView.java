/*
 * Common callbacks every other view interface here inherits: loading indicator on and off,
 * re-login, a failure message, and a Context.
 */
package com.qk.wsq.app.mvp.view;

import android.content.Context;

public interface BaseView {

    /**
     * 显示加载中的效果
     */
    void showLoadding();

    /**
     * 关闭加载中的效果
     */
    void dismissLoadding();

    /**
     * 重新登录
     */
    void onReLogin();

    /**
     * 加载失败
     */
    void loadFail(String message);

    /**
     * 获取上下文对象
     */
    Context getContext();

}
