/*
 * Old password as a String, new password as an array, one map result.
 */
package com.qk.wsq.app.mvp.view;

import java.util.Map;

public interface UpdatePsdView extends BaseView {

    String onGetOldPassword();

    String[] onGetPassword();

    void onResponse(Map<String, Object> data);
}
