/*
 * Stand-in for ShareSDK (cn.sharesdk.tencent.qq.QQ), which no registry serves: only the platform name.
 */
package cn.sharesdk.tencent.qq;

/**
 * QQ
 */
public class QQ {
    public static final String NAME = "QQ";
}
