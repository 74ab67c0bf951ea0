/*
 * Stand-in for LitePal 1.x (org.litepal.LitePalApplication), which no registry serves: the
 * application class that hands LitePal its context.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application as the context of the database.
 */
public class LitePalApplication extends Application {

    private static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
