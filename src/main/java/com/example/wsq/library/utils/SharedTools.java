/*
 * Wraps one private SharedPreferences file in a single instance tied to the application Context.
 * Getters fall back to "", false or 0 for missing keys. onPutData picks the storage type from the
 * value's class, and every write uses commit.
 */
package com.example.wsq.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息等轻量数据的保存（SharedPreferences）
 */
public class SharedTools {

    public static final String SHARED_NAME = "SharedTools";
    /**
     * The cached instance, replaced whenever getInstance receives a different application Context.
     */
    private static SharedTools sharedTools;
    private Context mContext;
    private SharedPreferences shared;

    private SharedTools(Context context) {
        mContext = context;
        shared = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 单例，跟随应用 Context（换了 Application，如每个 Robolectric 测试，就重新打开）
     */
    public static SharedTools getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The comparison is by identity, so repeated calls within one Application reuse the same
        // instance and preferences file.
        if (sharedTools == null || sharedTools.mContext != app) {
            sharedTools = new SharedTools(app);
        }
        return sharedTools;
    }

    /**
     * 没有保存过的键返回 ""
     */
    public String onGetString(String key) {
        return shared.getString(key, "");
    }

    /**
     * 没有保存过的键返回 false
     */
    public boolean onGetBoolean(String key) {
        return shared.getBoolean(key, false);
    }

    /**
     * 没有保存过的键返回 0
     */
    public int onGetInt(String key) {
        return shared.getInt(key, 0);
    }

    /**
     * 按值的类型保存：Boolean、Integer 原样保存，其它（含 null、Map、List）保存为文字
     */
    public void onPutData(String key, Object value) {
        SharedPreferences.Editor editor = shared.edit();
        // Long, Float and Double values take the else branch and are stored as text, so putting 5L
        // stores "5". Reading it back with onGetInt then throws ClassCastException rather than
        // returning 0.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // commit writes synchronously on the calling thread, so the value is saved by the time
        // this returns.
        editor.commit();
    }

    /**
     * 退出登录：删除这些键
     */
    public void onClearUserInfo(String[] keys) {
        SharedPreferences.Editor editor = shared.edit();
        // All removals go into one editor, so a single commit applies them together. Keys that
        // aren't stored are ignored.
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    /**
     * 清除微信支付开通类型
     */
    public void onClearWXType() {
        // Removes only the "openVipType" key.
        shared.edit().remove("openVipType").commit();
    }
}
