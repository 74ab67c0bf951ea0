/*
 * Stand-in for ShareSDK (cn.sharesdk.tencent.qzone.QZone), which no registry serves: only the platform name.
 */
package cn.sharesdk.tencent.qzone;

/**
 * QQ空间
 */
public class QZone {
    public static final String NAME = "QZone";
}
