/*
 * Four map callbacks over BaseView: general response, order detail, payment and order-cancel
 * results.
 */
package com.qk.wsq.app.mvp.view;

import java.util.Map;

public interface CardPackageView extends BaseView {
    void onResponse(Map<String,Object> data);

    void onResponseOrderDetail(Map<String,Object> data);

    void onResponsePay(Map<String,Object> data);

    void onResponseCancelOrder(Map<String,Object> data);
}
