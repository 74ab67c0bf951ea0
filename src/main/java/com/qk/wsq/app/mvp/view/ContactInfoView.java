/*
 * Card detail arrives as a ContactBean, the removal result as a map, and focus state as a plain
 * String.
 */
package com.qk.wsq.app.mvp.view;

import com.example.wsq.library.bean.ContactBean;

import java.util.Map;

public interface ContactInfoView extends BaseView {

    void onGetCardDetialsResponse(ContactBean data);

    void onRemoveBusinessResponse(Map<String,Object> data);

    void onFocusStateResponse(String data);
}
