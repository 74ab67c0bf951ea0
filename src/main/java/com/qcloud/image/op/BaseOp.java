/*
 * Base for operations that call the service: each subclass receives the same settings, keys and
 * HTTP client through the constructor and uses them from these protected fields.
 */
package com.qcloud.image.op;

import com.qcloud.image.ClientConfig;
import com.qcloud.image.http.AbstractImageHttpClient;
import com.qcloud.image.sign.Credentials;

/**
 * 各接口操作的基类：配置、密钥和发送请求的客户端
 */
public abstract class BaseOp {

    /**
     * These fields are assigned as passed in, with no null check.
     */
    protected ClientConfig config;
    protected Credentials cred;
    protected AbstractImageHttpClient httpClient;

    public BaseOp(ClientConfig config, Credentials cred, AbstractImageHttpClient httpClient) {
        this.config = config;
        this.cred = cred;
        this.httpClient = httpClient;
    }
}
