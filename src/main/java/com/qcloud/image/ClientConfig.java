/*
 * Holds the fixed settings for the business-card recognition calls: the host, the request path,
 * the User-Agent value and how long a signature lasts. Each getter returns a constant, so every
 * instance gives the same values.
 */
package com.qcloud.image;

/**
 * 万象优图 OCR 的配置：域名、名片识别路径、User-Agent 和签名有效期。
 */
public class ClientConfig {

    private static final String QCLOUD_OCR_DOMAIN = "recognition.image.myqcloud.com";
    private static final String DETECTION_NAMECARD = "/ocr/businesscard";
    private static final String USER_AGENT = "qcloud-image-java-sdk";
    /**
     * 签名有效期（秒），30 天
     */
    private static final int SIGN_EXPIRED = 2592000;

    public String getQCloudOcrDomain() {
        return QCLOUD_OCR_DOMAIN;
    }

    public String getDetectionNamecard() {
        return DETECTION_NAMECARD;
    }

    public String getUserAgent() {
        return USER_AGENT;
    }

    /**
     * 2592000 seconds is 30 × 86400.
     */
    public int getSignExpired() {
        return SIGN_EXPIRED;
    }
}
