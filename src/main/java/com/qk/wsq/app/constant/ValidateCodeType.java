/*
 * Declaration order fixes ordinal() from LOGIN at 0 to WECHAT_AUTH at 3.
 */
package com.qk.wsq.app.constant;

/**
 * 短信验证码用途
 */
public enum ValidateCodeType {
    LOGIN,
    REGIST,
    FORGET,
    WECHAT_AUTH
}
