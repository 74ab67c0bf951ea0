/*
 * Lists the request body types, and each constant prints as its MIME type.
 */
package com.qcloud.image.http;

/**
 * 请求体类型，toString() 为 MIME 字符串
 */
public enum HttpContentType {
    APPLICATION_JSON("application/json"),
    MULTIPART_FORM_DATA("multipart/form-data");

    private final String mimeType;

    HttpContentType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Returning the MIME string lets a constant be concatenated straight into a Content-Type
     * header.
     */
    @Override
    public String toString() {
        return mimeType;
    }
}
