/*
 * Callback contract receiving map results for head, update-check and nickname requests, plus
 * BaseView's shared hooks.
 */
package com.qk.wsq.app.mvp.view;

import java.util.Map;

public interface AccountSettingView extends BaseView{
    void onHeadResponse(Map<String,Object> data);

    void onCheckUpdateResponse(Map<String,Object> data);

    void onUpdateNickName(Map<String, Object> data, String name);
}
