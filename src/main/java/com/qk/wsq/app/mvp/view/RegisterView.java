/*
 * Registration values come from four getters, the password as a String array, and map results
 * return through two callbacks.
 */
package com.qk.wsq.app.mvp.view;

import java.util.Map;

public interface RegisterView extends BaseView {
    String getUserName();

    String getMobile();

    String getValidateCode();

    String[] getPassword();

    void onVlidateCodeResponse(Map<String,Object> data);

    void onRegiterResponse(Map<String,Object> data);
}
