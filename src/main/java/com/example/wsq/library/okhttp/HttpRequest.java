/*
 * Sends GET, form POST and multipart POST requests on one shared OkHttp client and reports each
 * result through an OnMvpCallBack. Each public method builds a Request through onUrl, which may
 * point it at another server, and then through onGetUrl or onPostRequest, before enqueuing it. On
 * OkHttp's background thread the body is read and parsed, and onDeliver posts the outcome to the
 * main thread through this instance's Handler. The static client is shared by all instances; each
 * instance owns only its Handler.
 */
package com.example.wsq.library.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.example.wsq.library.okhttp.callback.OnMvpCallBack;
import com.example.wsq.library.utils.StringToMap;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp 网络请求。服务器返回 {code, message, data}：
 * 100（成功）和 116（名片数量已达上限）-> onSuccess(整个返回体的 Map)；101（登录失效）-> onOutTime(message)；
 * 其它 -> onFailure(message)；网络错误 -> onFailure("请检查网络连接")。最后总是 onComplete()。回调都在主线程。
 * <p>
 * 系统属性 wsq.server（如 http://127.0.0.1:8765）设置后，每个请求的 scheme、host、port 换成它，路径和参数不变。
 */
public class HttpRequest {

    /** 替换服务器地址的系统属性 **/
    public static final String SERVER_PROPERTY = "wsq.server";
    /**
     * These are the only codes compared. onDeliver also receives 0 for network and parse failures,
     * and 0 falls into onFailure.
     */
    public static final int CODE_SUCCESS = 100;
    public static final int CODE_OUT_TIME = 101;
    public static final int CODE_CARD_LIMIT = 116;

    /**
     * Shared by every instance, so all requests use its connection pool and these timeouts: 15 s
     * to connect, 30 s for reads, 60 s for writes.
     */
    private static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private Handler handler;

    public HttpRequest() {
        // Bound to the main looper, so the object can be built on any thread and results still
        // arrive on the main thread.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * GET，参数放在网址里。isCache：本类不设响应缓存，每次都向服务器请求。
     */
    public void onSendGetRequest(String url, Map<String, String> params, boolean isCache, OnMvpCallBack<Map<String, Object>> callBack) throws Exception {
        onEnqueue(new Request.Builder().url(onGetUrl(url, params)).build(), callBack);
    }

    /**
     * GET，返回体原文交给 onSuccess（code 101 除外，它走 onOutTime）
     */
    public void onSendGetRequestStr(String url, Map<String, String> params, final OnMvpCallBack<String> callBack) throws Exception {
        Request request = new Request.Builder().url(onGetUrl(url, params)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onDeliver(callBack, 0, "请检查网络连接", null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not checked here, so only the body's code decides the route.
                String body = response.body().string();
                // Defaults to success, so a body with no code field, or one that is not JSON,
                // still reaches onSuccess. message is used only for code 101.
                int code = CODE_SUCCESS;
                String message = "";
                try {
                    JSONObject object = new JSONObject(body);
                    code = object.optInt("code", CODE_SUCCESS);
                    message = object.optString("message");
                } catch (Exception e) {
                    // 不是 JSON：原文照样交出
                }
                // Everything except 101 maps to success: a body with code 102 is handed to
                // onSuccess as raw text, not to onFailure.
                onDeliver(callBack, code == CODE_OUT_TIME ? CODE_OUT_TIME : CODE_SUCCESS, message, body);
            }
        });
    }

    /**
     * POST 表单。isCache 同 onSendGetRequest。
     */
    public void onSendPostRequest(String url, Map<String, String> params, boolean isCache, OnMvpCallBack<Map<String, Object>> callBack) throws Exception {
        onSendPostHeadRequest(url, params, null, callBack);
    }

    /**
     * 带请求头的 POST 表单
     */
    public void onSendPostHeadRequest(String url, Map<String, String> params, Map<String, String> headers, OnMvpCallBack<Map<String, Object>> callBack) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        onEnqueue(onPostRequest(url, headers, form.build()), callBack);
    }

    /**
     * 带请求头的 multipart POST：参数为文字段，每个文件一个名为 key 的文件段，类型 type/*（如 "image"）
     */
    public void onSendPostHeadRequest(String url, Map<String, String> params, Map<String, String> headers, List<File> files, String key, String type, OnMvpCallBack<Map<String, Object>> callBack) throws Exception {
        MultipartBody.Builder body = onMultipart(params);
        // files must be non-null; an empty list sends only the text fields.
        for (File file : files) {
            body.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse(type + "/*"), file));
        }
        onEnqueue(onPostRequest(url, headers, body.build()), callBack);
    }

    /**
     * 上传一个文件：参数为文字段，文件段名 key、文件名 fileName
     */
    public void onUploadFile(String url, File file, String fileName, String key, Map<String, String> params, OnMvpCallBack<Map<String, Object>> callBack) throws Exception {
        MultipartBody.Builder body = onMultipart(params);
        // The content type comes from fileName, not from the file on disk. A name ending in .png
        // gives image/png, and an unrecognised extension gives application/octet-stream.
        body.addFormDataPart(key, fileName, RequestBody.create(onMediaType(fileName), file));
        onEnqueue(onPostRequest(url, null, body.build()), callBack);
    }

    /**
     * 上传多个文件：files 每项 {"key": 文件段名, "file": File}，文件名取 File 的名字
     */
    public void onUploadFiles(String url, List<Map<String, Object>> files, Map<String, String> params, OnMvpCallBack<Map<String, Object>> callBack) throws Exception {
        MultipartBody.Builder body = onMultipart(params);
        for (Map<String, Object> item : files) {
            // A missing file entry makes file.getName() throw NullPointerException; a missing key
            // becomes the part name null.
            File file = (File) item.get("file");
            body.addFormDataPart("" + item.get("key"), file.getName(), RequestBody.create(onMediaType(file.getName()), file));
        }
        onEnqueue(onPostRequest(url, null, body.build()), callBack);
    }

    /**
     * 按 wsq.server 替换 scheme、host、port
     */
    private HttpUrl onUrl(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        // Read on every call, so setting or clearing the property affects the next request.
        // HttpUrl.get throws IllegalArgumentException for an unparsable url or property, which
        // reaches the caller through the public methods' throws clause.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return httpUrl;
        }
        HttpUrl serverUrl = HttpUrl.get(server);
        // A property without a port yields its scheme's default, 80 for http or 443 for https.
        // Either way the original url's port is replaced, while path and query are kept.
        return httpUrl.newBuilder().scheme(serverUrl.scheme()).host(serverUrl.host()).port(serverUrl.port()).build();
    }

    private HttpUrl onGetUrl(String url, Map<String, String> params) {
        HttpUrl.Builder builder = onUrl(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // addQueryParameter appends and encodes, so a query already in url is kept and a
                // repeated name appears twice.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    private Request onPostRequest(String url, Map<String, String> headers, RequestBody body) {
        Request.Builder builder = new Request.Builder().url(onUrl(url)).post(body);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    private MultipartBody.Builder onMultipart(Map<String, String> params) {
        // OkHttp refuses to build a multipart body with no parts. Null or empty params with no
        // file part therefore make build() throw IllegalStateException.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

    private MediaType onMediaType(String fileName) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }

    /**
     * 发出请求，把 {code, message, data} 转成嵌套 Map 后按 code 回调
     */
    private void onEnqueue(final Request request, final OnMvpCallBack<Map<String, Object>> callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onDeliver(callBack, 0, "请检查网络连接", null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                Map<String, Object> map;
                try {
                    // Only a JSON object body passes. An array, plain text or empty body lands in
                    // the catch, and is reported as a parse error for a 2xx status and as the
                    // status code otherwise.
                    map = StringToMap.toMap(new JSONObject(body));
                } catch (Exception e) {
                    onDeliver(callBack, 0, response.isSuccessful() ? "数据解析错误" : "服务器错误 " + response.code(), null);
                    return;
                }
                int code;
                try {
                    // A missing or non-integer code gives 0, which onDeliver routes to onFailure.
                    // A 500 response whose JSON says code 100 still counts as success.
                    code = Integer.parseInt("" + map.get("code"));
                } catch (NumberFormatException e) {
                    code = 0;
                }
                // The whole map goes to onSuccess, so a caller can still read the original 116
                // from its code entry. A missing message becomes the text null.
                onDeliver(callBack, code == CODE_CARD_LIMIT ? CODE_SUCCESS : code, "" + map.get("message"), map);
            }
        });
    }

    /**
     * 在主线程回调：code 100 -> onSuccess(data)，101 -> onOutTime(message)，其它 -> onFailure(message)；然后 onComplete
     */
    private <T> void onDeliver(final OnMvpCallBack<T> callBack, final int code, final String message, final T data) {
        // The outcome callback and onComplete run in one Runnable, so onComplete directly follows
        // it. callBack must be non-null.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (code == CODE_SUCCESS) {
                    callBack.onSuccess(data);
                } else if (code == CODE_OUT_TIME) {
                    callBack.onOutTime(message);
                } else {
                    callBack.onFailure(message);
                }
                callBack.onComplete();
            }
        });
    }
}
