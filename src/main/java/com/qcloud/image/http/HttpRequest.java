/*
 * A mutable description of one HTTP request that a caller fills in and a client then reads: URL,
 * method, content type, headers, form parameters and files to upload. The getters return the
 * backing maps themselves, so changes made through them are seen by whoever sends the request.
 */
package com.qcloud.image.http;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 一次 HTTP 请求：地址、方法、请求头、参数、上传文件，由 AbstractImageHttpClient 的子类发送。
 */
public class HttpRequest {

    private String url;
    /**
     * New requests are POST unless setMethod is called.
     */
    private HttpMethod method = HttpMethod.POST;
    /**
     * Stays null until setContentType is called, so a reader must cope with no body type being
     * set.
     */
    private HttpContentType contentType;
    private Map<String, String> headers = new HashMap<>();
    private Map<String, Object> params = new HashMap<>();
    private Map<String, File> files = new HashMap<>();

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void setContentType(HttpContentType contentType) {
        this.contentType = contentType;
    }

    public HttpContentType getContentType() {
        return contentType;
    }

    /**
     * This and the next two getters return the live field maps, not copies.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Map<String, File> getFiles() {
        return files;
    }

    /**
     * Adding a key that is already present replaces its earlier value. The same holds for addParam
     * and addFile.
     */
    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * value 为字符串或 url 列表
     */
    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    /**
     * 文件表单项：表单名 -> 文件
     */
    public void addFile(String name, File file) {
        files.put(name, file);
    }
}
