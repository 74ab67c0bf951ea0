/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK), which no registry serves.
 */
package cn.sharesdk.framework;

/**
 * 平台入口
 */
public class ShareSDK {

    /**
     * @param name one of the platforms' NAME constants, e.g. Wechat.NAME
     */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
