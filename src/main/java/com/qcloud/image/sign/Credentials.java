/*
 * Holds the three values used to sign requests, fixed once the object is built.
 */
package com.qcloud.image.sign;

/**
 * 签名用的密钥：appId、secretId、secretKey
 */
public class Credentials {

    /**
     * The fields are final and there are no setters, so a Credentials object never changes after
     * construction.
     */
    private final String appId;
    private final String secretId;
    private final String secretKey;

    public Credentials(String appId, String secretId, String secretKey) {
        this.appId = appId;
        this.secretId = secretId;
        this.secretKey = secretKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
