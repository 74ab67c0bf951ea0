/*
 * Drives the search page: fetches hot keywords from the server, reads, saves and removes local
 * search history through SearchRecordModel, and runs a search. History is keyed by the view's
 * current type string, so reads, saves and removals for one type do not touch another. onSearch
 * saves the keywords, stores them in SharedTools, opens the result page or goes back through the
 * view's FunctionsManage, and finally hands the keywords to the view.
 */
package com.qk.wsq.app.mvp.presenter;

import android.text.TextUtils;

import com.example.wsq.library.okhttp.callback.OnMvpCallBack;
import com.example.wsq.library.struct.FunctionsManage;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.SearchRecordInf;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.mvp.callback.OnResponseCallBack;
import com.qk.wsq.app.mvp.model.impl.RequestHttpModelImpl;
import com.qk.wsq.app.mvp.model.impl.SearchRecordModelImpl;
import com.qk.wsq.app.mvp.model.inter.RequestHttpModel;
import com.qk.wsq.app.mvp.model.inter.SearchRecordModel;
import com.qk.wsq.app.mvp.view.BaseView;
import com.qk.wsq.app.mvp.view.SearchView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Search page: hot words from the server, history kept locally.
 */
public class SearchPresenter<T extends BaseView> extends BasePresenter<T> {

    private SearchRecordModel searchRecordModel;
    private RequestHttpModel requestHttp;

    public SearchPresenter() {
        searchRecordModel = new SearchRecordModelImpl();
        requestHttp = new RequestHttpModelImpl();
    }

    /**
     * 热门搜索词
     */
    public void onGetHotSearch(String type) throws Exception {
        final SearchView view = (SearchView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            // Hot words are requested per type, using the same kind of type string that keys the
            // history.
            params.put("type", type);
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.GET_HOT_KEYWORDS, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onHotResponse(map);
                }
            });
        }
    }

    /**
     * 当前类型的搜索历史
     */
    public void onGetSearchRecordData() throws Exception {
        final SearchView view = (SearchView) getView();
        if (view != null) {
            // Records are read only for the view's current type, so switching type shows a
            // different history list.
            searchRecordModel.onSelect(view.getType(), new OnMvpCallBack<Map<String, Object>>() {
                @Override
                public void onSuccess(Map<String, Object> data) {
                    // The model puts the record list under "data", and it is cast unchecked to
                    // List<SearchRecordInf>.
                    view.onGetSearchRecord((List<SearchRecordInf>) data.get("data"));
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.onToast(msg);
                }

                @Override
                public void onOutTime(String msg) {
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * 删除一条搜索历史
     */
    public void onRemoveSearchRecord(String keywords) throws Exception {
        SearchView view = (SearchView) getView();
        if (view != null) {
            // No callback is passed, so the view is not told when the removal finishes.
            searchRecordModel.onRemove(view.getType(), keywords);
        }
    }

    /**
     * 搜索：保存历史，打开结果页（18）；从筛选页进入时（类型大于招商）带着关键字返回筛选页
     */
    public void onSearch() throws Exception {
        SearchView view = (SearchView) getView();
        if (view != null) {
            String type = view.getType();
            String keywords = view.onGetKeyWords();
            // Empty keywords are not saved to history, but the search still goes on with them.
            if (!TextUtils.isEmpty(keywords)) {
                searchRecordModel.onSave(type, keywords);
            }
            // TypeFilerFragment reads the keywords from here when it is shown again.
            SharedTools.getInstance(view.getContext()).onPutData("search_keywords", keywords);
            FunctionsManage manage = view.getFunctionManager();
            String name = view.getResultWithParam();
            // When the result target is the back interface, it is invoked with no arguments, so
            // the previous page resumes and reads the stored keywords. Otherwise it is invoked
            // with the result fragment id, the type and the keywords to open the result page.
            if (BaseFragment.INTERFACE_BACK.equals(name)) {
                manage.invokeFunction(name);
            } else {
                manage.invokeFunction(name, FragmentIDs.F_SearchResultFragment, type, keywords);
            }
            // The keywords are also handed to the view under "data", after navigation has been
            // triggered.
            Map<String, Object> map = new HashMap<>();
            map.put("data", keywords);
            view.onResponse(map);
        }
    }
}
