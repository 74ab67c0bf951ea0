/*
 * Stand-in for ShareSDK (cn.sharesdk.sina.weibo.SinaWeibo), which no registry serves: only the platform name.
 */
package cn.sharesdk.sina.weibo;

/**
 * 新浪微博
 */
public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
