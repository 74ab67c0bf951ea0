/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshHeader), which
 * no registry serves.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新头部: the view shown above the content while it is pulled down.
 */
public interface RefreshHeader {

    View getView();

    /** Shows the new state of the layout, e.g. "释放立即刷新" once pulled far enough. */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
