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

    void onRemove(String id, String type) throws Exception;

    void onClear() throws Exception;

    void onSave(String data, String type) throws Exception;

    /**
     * Two onRemove overloads: one removes by id and type, the other by list position.
     */
    void onRemove(int position) throws Exception;

    void onHotData(String type, OnResponseCallBack<Map<String, Object>> callBack) throws Exception;
}
