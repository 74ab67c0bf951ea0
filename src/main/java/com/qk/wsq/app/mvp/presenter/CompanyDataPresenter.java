/*
 * Loads the public list screens (companies, wholesale goods, business attraction, job invitation,
 * exhibitions), the banner, the user's collections, the app download list and the filter page's
 * categories and filtered lists, and switches an item's collected state. Every request goes
 * through the one RequestHttpModel made in the constructor. Each answer comes back through an
 * anonymous callback that hands it to the view held by BasePresenter. The five list loaders share
 * onLoadList, which adds the stored token only when one exists. The filter methods cast getView()
 * to TypeFilterView and most others to CompanyDataView, so each must be called while a view of
 * that type is attached.
 */
package com.qk.wsq.app.mvp.presenter;

import android.text.TextUtils;

import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.StringToMap;
import com.qk.wsq.app.constant.TabType;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.mvp.callback.OnResponseCallBack;
import com.qk.wsq.app.mvp.model.impl.RequestHttpModelImpl;
import com.qk.wsq.app.mvp.model.inter.RequestHttpModel;
import com.qk.wsq.app.mvp.view.BaseView;
import com.qk.wsq.app.mvp.view.CompanyDataView;
import com.qk.wsq.app.mvp.view.TypeFilterView;

import java.util.HashMap;
import java.util.Map;

/**
 * Home tabs, search results, type filter and collections. The list screens use CompanyDataView;
 * TypeFilerFragment uses TypeFilterView, which has no collect callback.
 */
public class CompanyDataPresenter<T extends BaseView> extends BasePresenter<T> {

    /**
     * Created once in the constructor and reused, so every request from this presenter goes
     * through the same model instance.
     */
    private RequestHttpModel requestHttp;

    public CompanyDataPresenter() {
        requestHttp = new RequestHttpModelImpl();
    }

    /**
     * The lists are public; a stored token only adds each item's is_collect. No token is sent when
     * the user is not logged in, so the list does not end in a re-login.
     */
    private void onPutToken(BaseView view, Map<String, String> params) {
        // Read from SharedTools on every call, so a login or logout between two loads is picked up
        // by the next request.
        String token = SharedTools.getInstance(view.getContext()).onGetString("token");
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
    }

    /**
     * Sends a list request and hands the answer to CompanyDataView.onShowCompany.
     */
    private void onLoadList(String api, Map<String, String> params) throws Exception {
        // When no view is attached, nothing is sent and no callback runs. If the attached view is
        // not a CompanyDataView, the cast throws ClassCastException.
        final CompanyDataView view = (CompanyDataView) getView();
        if (view != null) {
            // The caller's params map is changed in place, so after this call it may hold a
            // "token" entry.
            onPutToken(view, params);
            // The URL is HOST followed by the endpoint path, and the answer reaches the callback
            // already parsed into a map.
            requestHttp.onSendGetHttp(view, Urls.HOST + api, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onShowCompany(map);
                }
            });
        }
    }

    /**
     * 获取banner：原始 JSON 存入 SharedTools "banner"，各个页签从那里读取
     */
    public void onLoadBannerData() throws Exception {
        final CompanyDataView view = (CompanyDataView) getView();
        if (view != null) {
            // Uses the string variant so the raw JSON text can be stored unchanged before it is
            // parsed for the view.
            requestHttp.onSendGetHttpString(view, Urls.HOST + Urls.BANNER_URL, new HashMap<String, String>(), new OnResponseCallBack<String>() {
                @Override
                public void onResponse(String s) {
                    // Stored before the view is told, so any tab that reads "banner" after this
                    // point sees the new answer.
                    SharedTools.getInstance(view.getContext()).onPutData("banner", s);
                    view.onBannerResponse(StringToMap.onString2Map(s));
                }
            });
        }
    }

    /**
     * 企业列表
     */
    public void onLoadCompanyData(Map<String, String> params) throws Exception {
        // All five list loaders take this same path and differ only in the endpoint constant.
        onLoadList(Urls.COMPANY_LIST, params);
    }

    /**
     * 商品列表
     */
    public void onLoadWholesaleData(Map<String, String> params) throws Exception {
        onLoadList(Urls.WHOLESALE_LIST, params);
    }

    /**
     * 招商列表
     */
    public void onLoadAttaBusiness(Map<String, String> params) throws Exception {
        onLoadList(Urls.ATTRA_BUSINESS, params);
    }

    /**
     * 招募列表
     */
    public void onLoadInviteJob(Map<String, String> params) throws Exception {
        onLoadList(Urls.INVITE_JOB, params);
    }

    /**
     * 展会列表
     */
    public void onLoadExhibition(Map<String, String> params) throws Exception {
        onLoadList(Urls.EXHIBITION, params);
    }

    /**
     * 我的收藏列表（type_id 为 TabType 的 index）。Callers pass String or Object values.
     */
    public void onLoadCollectList(Map<String, ?> map) throws Exception {
        final CompanyDataView view = (CompanyDataView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                // Concatenating with "" turns every value into text, so an Integer 3 is sent as
                // "3" and a null value as the text "null".
                params.put(entry.getKey(), "" + entry.getValue());
            }
            // Unlike the list loaders, this does not call onPutToken, so only entries the caller
            // put in map are sent.
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.COLLECT_LIST, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> data) {
                    view.onShowCompany(data);
                }
            });
        }
    }

    /**
     * 收藏或取消收藏
     */
    public void onCollectState(Map<String, Object> item, TabType type, boolean isCollect, String token) throws Exception {
        // Typed T rather than cast, so the request is sent for any attached view type.
        final T view = getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            // String concatenation turns the id object into text, whatever type the parsed item
            // holds.
            params.put("id", "" + item.get("id"));
            params.put("type_id", type.getIndex() + "");
            // true is sent as "1" and false as "0".
            params.put("is_collect", isCollect ? "1" : "0");
            requestHttp.onSendPostHttp(view, Urls.HOST + Urls.COLLECT_STATE, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    // For any other view type the request is still sent, but the answer is
                    // dropped.
                    if (view instanceof CompanyDataView) {
                        ((CompanyDataView) view).onCollectResponse(map);
                    }
                }
            });
        }
    }

    /**
     * 软件下载列表（全国）
     */
    public void appList() throws Exception {
        final CompanyDataView view = (CompanyDataView) getView();
        if (view != null) {
            // Sent with an empty parameter map, so no token goes with this list.
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.appList, new HashMap<String, String>(), new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onAppList(map);
                }
            });
        }
    }

    /**
     * 行业分类（按当前页签类型）
     */
    public void onLoadClassTypeData() throws Exception {
        // Cast to TypeFilterView, so calling this from a CompanyDataView-only screen throws
        // ClassCastException.
        final TypeFilterView view = (TypeFilterView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            // The category list is scoped by the view's current type string.
            params.put("type", view.getType());
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.CLASS_LIST, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onLoadClassTypeResponse(map);
                }
            });
        }
    }

    /**
     * 商品类型（批发、零售、资讯）
     */
    public void onWholesaleTypeData() throws Exception {
        final TypeFilterView view = (TypeFilterView) getView();
        if (view != null) {
            // The endpoint name is written inline rather than taken from Urls, and no parameters
            // are sent.
            requestHttp.onSendGetHttp(view, Urls.HOST + "getWholesaleTypeList", new HashMap<String, String>(), new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onLoadWholesaleTypeResponse(map);
                }
            });
        }
    }

    /**
     * 条件筛选：selectType（TabType 的 index）决定查询哪个列表
     */
    public void onSearchType(Map<String, String> params) throws Exception {
        final TypeFilterView view = (TypeFilterView) getView();
        if (view != null) {
            String api;
            // selectType holds a TabType index as text. For example, "1" is parsed to 1 and mapped
            // through TabType.fromIndex. A missing or non-numeric value makes parseInt throw
            // NumberFormatException out of this method.
            TabType type = TabType.fromIndex(Integer.parseInt(params.get("selectType")));
            if (type == TabType.COMPANY) {
                api = Urls.COMPANY_LIST;
            } else if (type == TabType.WHOLESALE) {
                api = Urls.WHOLESALE_LIST;
            } else if (type == TabType.TRADE_SHOW) {
                api = Urls.EXHIBITION;
            } else if (type == TabType.INVITE_JOB) {
                api = Urls.INVITE_JOB;
            } else if (type == TabType.ATTRACT) {
                api = Urls.ATTRA_BUSINESS;
            } else {
                // For any other tab type nothing is sent, and the view gets no answer.
                return;
            }
            // selectType is never removed, so it is sent to the server along with the filter
            // values.
            onPutToken(view, params);
            requestHttp.onSendGetHttp(view, Urls.HOST + api, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    // Filtered results go to onLoadClassDataResponse instead of onShowCompany, so
                    // the filter page handles them with its own code.
                    view.onLoadClassDataResponse(map);
                }
            });
        }
    }
}
