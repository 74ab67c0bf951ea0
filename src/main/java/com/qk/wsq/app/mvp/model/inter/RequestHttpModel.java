/*
 * Declares the HTTP operations the presenters rely on: GET and POST with string parameters, a GET
 * that yields raw text, image and multi-file uploads, and POST with extra headers. Every method
 * takes the BaseView the request belongs to and hands its result to an OnResponseCallBack. Results
 * arrive as a Map<String, Object>, except onSendGetHttpString, which yields a String. All methods
 * may throw Exception, so callers must handle failures raised before any response.
 */
package com.qk.wsq.app.mvp.model.inter;

import com.qk.wsq.app.mvp.callback.OnResponseCallBack;
import com.qk.wsq.app.mvp.view.BaseView;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface RequestHttpModel {

    void onSendPostHttp(BaseView baseView, String url, Map<String, String> map, OnResponseCallBack<Map<String, Object>> callback) throws Exception;


    /**
     * The isCache overload passes the caller's cache choice on to the request. The shorter
     * overload leaves that choice to the implementation.
     */
    void onSendPostHttp(BaseView baseView, String url, Map<String, String> map, boolean isCache, OnResponseCallBack<Map<String, Object>> callback) throws Exception;

    void onSendGetHttp(BaseView baseView, String url, Map<String, String> map, OnResponseCallBack<Map<String, Object>> callback) throws Exception;


    void onSendGetHttp(BaseView baseView, String url, Map<String, String> map, boolean isCache, OnResponseCallBack<Map<String, Object>> callback) throws Exception;

    void onSendGetHttpString(BaseView baseView, String url, Map<String, String> map, OnResponseCallBack<String> callback) throws Exception;

    void onUploadImage(BaseView baseView, String url, File file, String fileName, String paramName, Map<String, String> map, OnResponseCallBack<Map<String, Object>> callback) throws Exception;

    void onUploadFile(BaseView baseView, String url, List<Map<String, Object>> list, Map<String, String> map, OnResponseCallBack<Map<String, Object>> callback) throws Exception;

    void onSendPostHeadHttp(BaseView baseView, String url, Map<String, String> map, Map<String, String> head, OnResponseCallBack<Map<String, Object>> callback) throws Exception;

    /**
     * Header POST variant that also carries fileList; keyData travels with the files and its
     * meaning is left to the implementation.
     */
    void onSendPostHeadHttp(BaseView baseView, String url, Map<String, String> map, Map<String, String> head, String keyData, List<File> fileList, OnResponseCallBack<Map<String, Object>> callback) throws Exception;

}
