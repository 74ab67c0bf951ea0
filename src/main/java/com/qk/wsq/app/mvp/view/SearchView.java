/*
 * Two-way contract: the screen exposes type, parameter, keywords and a FunctionsManage, accepts
 * keywords set back, and receives results and hot terms as maps and history as a SearchRecordInf
 * list.
 */
package com.qk.wsq.app.mvp.view;

import com.example.wsq.library.struct.FunctionsManage;
import com.qk.wsq.app.bean.SearchRecordInf;

import java.util.List;
import java.util.Map;

public interface SearchView extends BaseView {
    String getType();
    String getResultWithParam();
    String onGetKeyWords();

    void onSetKeyWords(String keywords);

    FunctionsManage getFunctionManager();

    void onResponse(Map<String,Object> data);

    void onGetSearchRecord(List<SearchRecordInf> result);

    void onHotResponse(Map<String,Object> data);
}
