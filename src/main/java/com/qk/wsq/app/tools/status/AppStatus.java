/*
 * Colors the status bar on Lollipop and later. From Marshmallow on, it also picks dark or light
 * status bar icons from the color's luminance; older versions are left unchanged.
 */
package com.qk.wsq.app.tools.status;

import android.app.Activity;
import android.os.Build;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色
 */
public class AppStatus {

    /**
     * 设置状态栏颜色；浅色背景用深色图标，深色背景用浅色图标
     */
    public static void setStatusBarLightMode(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The window must draw the system bar backgrounds itself, or setStatusBarColor has no
            // visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = window.getDecorView();
                int flags = decor.getSystemUiVisibility();
                // Luminance runs from 0 to 1. White gives 1.0, so the light-bar flag is set for
                // dark icons; black gives 0, so the flag is cleared.
                if (ColorUtils.calculateLuminance(color) > 0.5) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(flags);
            }
        }
    }
}
