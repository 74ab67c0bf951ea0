/*
 * The screen exposes seventeen card fields as String getters and receives four map callbacks; the
 * request-prefixed ones take result maps and return nothing, just like showData.
 */
package com.qk.wsq.app.mvp.view;

import java.util.Map;

public interface VipCardMessageView extends BaseView {

     String getCardId();

     String getUserName();

     String getPublicID();

     String getPublicNum();

     String getAppletCode();

     String getQrCode();

     String getApplet();


     String getEmail();

     String getAddress();


     String getWebset();

     String getEmailDown();

     String getAppName();

     String getAppUrl();

     String getCompany();

     String  getAttach();

     String  getPhone();
     String getPosition();
    void showData(Map<String, Object> data);

    void requestFile(Map<String, Object> data);

    void requestQrCode(Map<String, Object> data);

    void  requestDelFile(Map<String, Object> data);

}
