/*
 * Two callbacks, each receiving a ContactBean, layered on BaseView's shared hooks.
 */
package com.qk.wsq.app.mvp.view;

import com.example.wsq.library.bean.ContactBean;

public interface BusinessCardView extends BaseView {
    void onXfResponse(ContactBean data);
    void onTencentResponse(ContactBean data);
}
