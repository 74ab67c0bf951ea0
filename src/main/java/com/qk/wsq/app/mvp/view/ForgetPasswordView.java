/*
 * Screen supplies mobile, codes and passwords through getters, and receives map results for the
 * code request and the password submit.
 */
package com.qk.wsq.app.mvp.view;

import java.util.Map;

public interface ForgetPasswordView extends BaseView {

    String getMobile();

    String verificationCode();

    String getValidateCode();

    /**
     * The only array getter here, so several password entries can be returned together.
     */
    String[] getPassword();

    void onValidateCodeResponse(Map<String,Object> data);

    void onSubmitPasswordResponse(Map<String,Object> data);
}
