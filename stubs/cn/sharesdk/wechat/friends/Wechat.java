/*
 * Stand-in for ShareSDK (cn.sharesdk.wechat.friends.Wechat), which no registry serves: only the platform name.
 */
package cn.sharesdk.wechat.friends;

/**
 * 微信好友
 */
public class Wechat {
    public static final String NAME = "Wechat";
}
