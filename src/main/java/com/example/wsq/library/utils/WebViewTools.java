/*
 * Applies common WebView settings: JavaScript and DOM storage on, a wide viewport with overview
 * mode so pages fit the width, and a cache mode chosen by the caller.
 */
package com.example.wsq.library.utils;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 通用设置
 */
public class WebViewTools {

    /**
     * 开启 JS 与 DOM 存储，页面自适应屏幕，链接在本 WebView 内打开。
     *
     * @param isCache true 按默认策略使用缓存；false 不用缓存
     */
    public static void init(Context context, WebView webView, boolean isCache) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE always goes to the network; LOAD_DEFAULT uses cached content when it is
        // valid.
        settings.setCacheMode(isCache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        // Setting a plain WebViewClient keeps link navigation inside this WebView; with no client
        // set, the system passes links to another app.
        webView.setWebViewClient(new WebViewClient());
    }
}
