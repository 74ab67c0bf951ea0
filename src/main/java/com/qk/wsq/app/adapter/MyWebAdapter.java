/*
 * Reuses the download adapter's row layout, binding and click reporting without change, for the
 * list of the user's websites.
 */
package com.qk.wsq.app.adapter;

import android.content.Context;

import com.example.wsq.library.listener.OnRecyclerListener;

import java.util.List;
import java.util.Map;

/**
 * 我的网站列表：与软件下载列表相同，每行一个图标和名称，点击打开 url。
 */
public class MyWebAdapter extends AppDownloadAdapter {

    /**
     * The subclass adds nothing, so every behaviour comes from AppDownloadAdapter.
     */
    public MyWebAdapter(Context context, List<Map<String, Object>> data, OnRecyclerListener listener) {
        super(context, data, listener);
    }
}
