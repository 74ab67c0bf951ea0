/*
 * Keeps search history per tab type in the LitePal SearchRecordInf table and serves fixed hot-word
 * lists, wrapping both kinds of list in a map under the "data" key. Saving checks for an existing
 * row with the same type and keyword first, so each pair is stored once when rows are written only
 * through onSave. Reads return the newest rows first.
 */
package com.qk.wsq.app.mvp.model.impl;

import com.example.wsq.library.okhttp.callback.OnMvpCallBack;
import com.example.wsq.library.utils.LogUtils;
import com.qk.wsq.app.bean.SearchRecordInf;
import com.qk.wsq.app.constant.TabType;
import com.qk.wsq.app.mvp.callback.OnResponseCallBack;
import com.qk.wsq.app.mvp.model.inter.SearchRecordModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class SearchRecordModelImpl implements SearchRecordModel {
    @Override
    public void onSave(String type, String record) throws Exception {
        SearchRecordInf recordInf = new SearchRecordInf();
        recordInf.setKeywords(record);
        recordInf.setType(type);
        // Skips the insert when the same type and keyword already exist; for example, saving ("1",
        // "abc") twice leaves one row.
        if (!isExist(type, record))
            recordInf.save();
    }

    /**
     * 热门词
     */
    @Override
    public void onHotData(String type, OnResponseCallBack<Map<String, Object>> back) throws Exception {
        Map<String, Object> map = new HashMap<>();
        List<String> data = new ArrayList<>();
        LogUtils.d("搜索类型： " + type);
        // The type must be a decimal integer string, or parseInt throws NumberFormatException out
        // of this method; a number that matches no tab yields an empty list, which is still
        // delivered.
        if (Integer.parseInt(type) == TabType.COMPANY.getIndex()) {
            data.add("山东手麦");
            data.add("中国");
            data.add("农夫山泉");
            data.add("汽车");
        } else if (Integer.parseInt(type) == TabType.WHOLESALE.getIndex()) {
            data.add("女人");
            data.add("手表");
            data.add("芒果");
            data.add("手机");
            data.add("笔记本");
        } else if (Integer.parseInt(type) == TabType.TRADE_SHOW.getIndex()) {
            data.add("展览设计工程");
            data.add("雪佛兰汽车活动");
        } else if (Integer.parseInt(type) == TabType.INVITE_JOB.getIndex()) {
            data.add("Android");
            data.add("ios");
            data.add("php");
            data.add("项目经理");
        } else if (Integer.parseInt(type) == TabType.ATTRACT.getIndex()) {
            data.add("山东手麦");
            data.add("养车无忧");
            data.add("巴斯夫");
        }
        map.put("data", data);
        back.onResponse(map);
    }

    @Override
    public void onRemove(int id) throws Exception {
        // Deletes the single row with this primary id.
        DataSupport.delete(SearchRecordInf.class, id);
    }

    @Override
    public void onRemove(String type, String record) throws Exception {
        // Removes every row with this exact type and keyword, not just one.
        DataSupport.deleteAll(SearchRecordInf.class, " type = ? and keywords = ? ", type, record);
    }

    @Override
    public void onClear() throws Exception {
        // Deletes the history of all types, not only the current tab.
        DataSupport.deleteAll(SearchRecordInf.class);
    }

    @Override
    public void onSelect(String type, OnMvpCallBack<Map<String, Object>> back) throws Exception {
        // Filters by type and sorts by id descending so the latest saved search comes first; no
        // match gives an empty list.
        List<SearchRecordInf> list = DataSupport.where(" type = ?", type).order("id desc").find(SearchRecordInf.class);
        Map<String, Object> map = new HashMap<>();
        map.put("data", list);
        back.onSuccess(map);
        back.onComplete();
    }

    private boolean isExist(String type, String record) {
        // True when at least one row has both this type and this keyword.
        return DataSupport.where(" type = ? and keywords = ?", type, record).find(SearchRecordInf.class).size() != 0;
    }
}
