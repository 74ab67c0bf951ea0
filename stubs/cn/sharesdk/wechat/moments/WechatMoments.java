/*
 * Stand-in for ShareSDK (cn.sharesdk.wechat.moments.WechatMoments), which no registry serves: only the platform name.
 */
package cn.sharesdk.wechat.moments;

/**
 * 微信朋友圈
 */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
