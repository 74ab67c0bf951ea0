package com.qk.wsq.app.mvp.model.inter;

import com.qk.wsq.app.mvp.callback.OnResponseCallBack;
import com.qk.wsq.app.mvp.view.BaseView;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Network contract used by the presenters. Every call reports its result through an
 * OnResponseCallBack and may throw before anything is sent.
 */
public interface RequestHttpModel {

    void onSendPostHttp(BaseView baseView, String url, Map<String, String> map, OnResponseCallBack<Map<String, Object>> callback) throws Exception;


    /**
     * The isShowLoading overload lets the caller choose whether a loading indicator is shown. The
     * shorter overload leaves that choice to the implementation.
     */
    void onSendPostHttp(BaseView baseView, String url, Map<String, String> map, boolean isShowLoading, OnResponseCallBack<Map<String, Object>> callback) throws Exception;

    void onSendGetHttp(BaseView baseView, String url, Map<String, String> map, OnResponseCallBack<Map<String, Object>> callback) throws Exception;


    void onSendGetHttp(BaseView baseView, String url, Map<String, String> map, boolean isShowLoading, OnResponseCallBack<Map<String, Object>> callback) throws Exception;

    /**
     * Same as onSendGetHttp, but the response comes back as a String instead of a map.
     */
    void onSendGetHttpString(BaseView baseView, String url, Map<String, String> map, OnResponseCallBack<String> callback) throws Exception;

    void onUploadImage(BaseView baseView, String url, File file, String paramName, String fileName, Map<String, String> map, OnResponseCallBack<Map<String, Object>> callback) throws Exception;

    void onUploadFile(BaseView baseView, String url, List<Map<String, Object>> list, Map<String, String> map, OnResponseCallBack<Map<String, Object>> callback) throws Exception;

    void onSendPostHeadHttp(BaseView baseView, String url, Map<String, String> head, Map<String, String> map, OnResponseCallBack<Map<String, Object>> callback) throws Exception;

    /**
     * Headed POST that also carries fileList together with keyData.
     */
    void onSendPostHeadHttp(BaseView baseView, String url, Map<String, String> head, Map<String, String> map, String keyData, List<File> fileList, OnResponseCallBack<Map<String, Object>> callback) throws Exception;

}
