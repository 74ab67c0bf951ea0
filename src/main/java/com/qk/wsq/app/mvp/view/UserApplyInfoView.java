/*
 * Order fields come from getters; results for placing the order and onIsFirstYear return as maps.
 */
package com.qk.wsq.app.mvp.view;

import java.util.Map;

public interface UserApplyInfoView extends BaseView {
    String onGetType();

    String onProductName();

    String onCardId();

    String onGetUserName();

    String onGetMobile();

    String onAuthCode();
    /**
     * Boxed Double, so unlike a primitive it may be null.
     */
    Double onTotalAmount() ;

    void onPlaceOrderResponse(Map<String,Object> data);

    void onIsFirstYear(Map<String, Object> data);
}
