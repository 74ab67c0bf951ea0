/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.PlatformDb), which no registry serves: the account
 * data of a platform. No sign-in happens here, so it holds nothing and every value is null.
 */
package cn.sharesdk.framework;

/**
 * 授权用户信息
 */
public class PlatformDb {

    public String get(String key) {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }
}
