/*
 * Base for image HTTP clients: sendHttpRequest accepts only POST requests and passes them to the
 * subclass's sendPostRequest, while any other method throws before anything is sent.
 */
package com.qcloud.image.http;

import com.qcloud.image.ClientConfig;

public abstract class AbstractImageHttpClient {

    protected ClientConfig config;

    public AbstractImageHttpClient(ClientConfig config) {
        this.config = config;
    }

    public String sendHttpRequest(HttpRequest request) throws Exception {
        if (request.getMethod() != HttpMethod.POST) {
            throw new Exception("Unsupported Http Method");
        }
        return sendPostRequest(request);
    }


    protected abstract String sendPostRequest(HttpRequest request) throws Exception;

    public abstract void shutdown();
}
