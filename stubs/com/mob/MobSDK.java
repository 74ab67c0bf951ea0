/*
 * Stand-in for MobSDK (com.mob.MobSDK), which no registry serves. Sharing and sign-in are not
 * rebuilt (see cn.sharesdk.framework.Platform), so there is nothing to set up.
 */
package com.mob;

import android.content.Context;

/**
 * Mob 初始化
 */
public class MobSDK {

    public static void init(Context context) {
    }
}
