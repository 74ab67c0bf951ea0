/*
 * Screen supplies credentials, an int login type and a code, and receives map results for login,
 * auth, mobile binding and code requests.
 */
package com.qk.wsq.app.mvp.view;

import java.util.Map;

public interface UserLoginView extends BaseView {

    String getUserName();

    String getPassword();

    int getLoginType();

    String getValidateCode();

    /**
     * Unlike the other callbacks, takes four separate Strings rather than a map.
     */
    void onWechatAuth(String openId,String nickname,String headPortrait,String unionId);

    void onLoginResponse(Map<String,Object> data);

    void onWechatAuthResponse(Map<String,Object> data);

    void onBingdingMobileResponse(Map<String,Object> data);

    void onVlidateCodeResponse(Map<String,Object> data);
}
