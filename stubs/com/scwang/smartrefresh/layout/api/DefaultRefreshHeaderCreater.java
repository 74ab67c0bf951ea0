/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater,
 * spelled as in 1.0.x), which no registry serves.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Makes the header of every layout that has none of its own; called once per layout.
 */
public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
