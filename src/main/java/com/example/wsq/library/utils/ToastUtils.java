/*
 * Shows short toasts from any thread by posting them to the main looper, using the application
 * Context saved by getInstance. getInstance must be called before onToast.
 */
package com.example.wsq.library.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 提示，使用应用 Context；任何线程都可调用
 */
public class ToastUtils {

    private static ToastUtils toastUtils;
    private static Context mContext;

    /**
     * 在 Application 中初始化，保存应用 Context
     */
    public static ToastUtils getInstance(Context context) {
        if (toastUtils == null) {
            toastUtils = new ToastUtils();
        }
        // Runs on every call, so the latest caller's application Context is kept, never an
        // Activity.
        mContext = context.getApplicationContext();
        return toastUtils;
    }

    public static void onToast(final String msg) {
        // Toast needs a thread with a Looper, so the work is posted to the main looper. Even a
        // call from the main thread is deferred to the next loop pass.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
