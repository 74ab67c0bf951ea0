/*
 * Callback contract for position-based company clicks, tab clicks that carry a status, and toggled
 * boolean states.
 */
package com.qk.wsq.app.click;

import android.view.View;

public interface OnCompanyListener {
    void onCompnyClick(int position, View view);

    void onCompanyTabClik(int position, int status);

    void onStateChange(int position, boolean value);
}
