/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshFooter), which
 * no registry serves.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 加载底部: the view shown below the content while it is pulled up.
 */
public interface RefreshFooter {

    View getView();

    /** Shows the new state of the layout, e.g. "释放立即加载" once pulled far enough. */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
