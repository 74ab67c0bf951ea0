package com.qk.wsq.app.constant;

/**
 * 常量
 */
public class Constant {
    /**
     * 名片分享链接的路径，扫码结果包含其一即按名片打开
     */
    public static final String[] CARD_SHARE_PATH = {Urls.SHARE_URL, Urls.CUSTOM_BUSINESS};
}
