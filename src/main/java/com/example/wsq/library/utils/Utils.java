/*
 * Holds the application Context in a static field for helper methods that take no Context
 * parameter.
 */
package com.example.wsq.library.utils;

import android.content.Context;

/**
 * 保存应用 Context，供不带 Context 参数的工具方法使用
 */
public class Utils {

    private static Context sContext;

    /**
     * 在 Application.onCreate 中调用
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        // Returns null until init has been called.
        return sContext;
    }
}
