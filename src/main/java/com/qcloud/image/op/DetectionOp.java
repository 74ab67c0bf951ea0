/*
 * Builds and sends a name-card detection request. The request is validated and then signed with
 * the credentials and bucket. A POST HttpRequest is filled with the Authorization and User-Agent
 * headers and the appid, bucket and ret_image parameters. The image source decides the body: a
 * JSON url_list when the request holds URLs, otherwise multipart form data with one file part per
 * key. The HTTP client inherited from BaseOp sends it, and its string response is returned
 * unchanged.
 */
package com.qcloud.image.op;

import com.qcloud.image.ClientConfig;
import com.qcloud.image.http.AbstractImageHttpClient;
import com.qcloud.image.http.HttpContentType;
import com.qcloud.image.http.HttpMethod;
import com.qcloud.image.http.HttpRequest;
import com.qcloud.image.request.NamecardDetectRequest;
import com.qcloud.image.sign.Credentials;
import com.qcloud.image.sign.Sign;

import java.io.File;
import java.util.HashMap;

public class DetectionOp extends BaseOp {
    public DetectionOp(ClientConfig config, Credentials cred, AbstractImageHttpClient httpClient) {
        super(config, cred, httpClient);
    }

    public String namecardDetect(NamecardDetectRequest request) throws Exception {
        // Validation runs before any signing or request building.
        request.check_param();
        String auth_bin = Sign.appSign(this.cred, request.getBucketName(), this.config.getSignExpired());
        // The URL is built from the configured OCR domain plus the name-card path, always over
        // https.
        String url = "https://" + this.config.getQCloudOcrDomain() + this.config.getDetectionNamecard();
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setUrl(url);
        httpRequest.addHeader("Authorization", auth_bin);
        httpRequest.addHeader("User-Agent", config.getUserAgent());
        httpRequest.setMethod(HttpMethod.POST);
        httpRequest.addParam("appid", String.valueOf(cred.getAppId()));
        httpRequest.addParam("bucket", request.getBucketName());
        httpRequest.addParam("ret_image", String.valueOf(request.getRetImage()));
        // URL input sets JSON both as an explicit header and as the request content type.
        if (request.isUrl()) {
            httpRequest.addHeader(
                    "Content-Type",
                    String.valueOf(HttpContentType.APPLICATION_JSON)
            );
            httpRequest.addParam("url_list", request.getUrlList());
            httpRequest.setContentType(HttpContentType.APPLICATION_JSON);
        } else {
            httpRequest.setContentType(HttpContentType.MULTIPART_FORM_DATA);
            HashMap<String, String> keyList = request.getKeyList();
            HashMap<String, File> imageList = request.getImageList();
            // Only keys present in keyList are sent. Each one is the form field name, and
            // imageList is read under the same key to get the file for that field.
            for (String key : keyList.keySet()) {
                httpRequest.addFile(keyList.get(key), imageList.get(key));
            }
        }
        return this.httpClient.sendHttpRequest(httpRequest);
    }
}
