/*
 * Builds intents for the dialer and for email, and starts an Activity with optional extras.
 */
package com.example.wsq.library.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 常用 Intent
 */
public class IntentUtils {

    /**
     * 打开拨号界面并填入号码
     */
    public static Intent getCallIntent(String phoneNumber) {
        // ACTION_DIAL only fills in the dialer, so no call permission is involved. NEW_TASK allows
        // starting it from a non-Activity Context.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * 给该地址写邮件；地址或网页里的 mailto: 链接均可
     */
    public static Intent getEmailIntent(String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(email.startsWith("mailto:") ? email : "mailto:" + email));
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void onStartActivity(Activity activity, Class<?> cls, Bundle bundle) throws Exception {
        Intent intent = new Intent(activity, cls);
        // A null bundle starts the Activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
