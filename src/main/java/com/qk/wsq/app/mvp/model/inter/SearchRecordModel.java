package com.qk.wsq.app.mvp.model.inter;

import com.example.wsq.library.okhttp.callback.OnMvpCallBack;
import com.qk.wsq.app.mvp.callback.OnResponseCallBack;

import java.util.Map;

/**
 * 搜索历史数据
 */
public interface SearchRecordModel {

    /**
     * onSelect answers through the library OnMvpCallBack, while onHotData uses the app's
     * OnResponseCallBack.
     */
    void onSelect(String type, OnMvpCallBack<Map<String, Object>> callBack) throws Exception;

    void onRemove(String type, String keywords) throws Exception;

    void onClear() throws Exception;

    void onSave(String type, String keywords) throws Exception;

    /**
     * Two onRemove overloads: one removes by type and keywords, the other by row id.
     */
    void onRemove(int id) throws Exception;

    void onHotData(String type, OnResponseCallBack<Map<String, Object>> callBack) throws Exception;
}
