/*
 * Lists the two HTTP methods a request can use.
 */
package com.qcloud.image.http;

public enum HttpMethod {
    GET, POST
}
