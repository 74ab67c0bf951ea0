/*
 * Serves the My tab and the card management page: the local collect-type data, the user's website
 * list, the refreshed user profile, and loading or deleting a business card. Network calls go
 * through RequestHttpModel and the local one through DefaultModelInter. Each callback passes its
 * result to the view cast from getView(). The token is read from SharedTools on each call.
 * onGetUserInfo writes the profile back into SharedTools instead of calling the view.
 */
package com.qk.wsq.app.mvp.presenter;

import android.text.TextUtils;

import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.mvp.callback.Callback;
import com.qk.wsq.app.mvp.callback.OnResponseCallBack;
import com.qk.wsq.app.mvp.model.impl.DefaultModelImpl;
import com.qk.wsq.app.mvp.model.impl.RequestHttpModelImpl;
import com.qk.wsq.app.mvp.model.inter.DefaultModelInter;
import com.qk.wsq.app.mvp.model.inter.RequestHttpModel;
import com.qk.wsq.app.mvp.view.BaseView;
import com.qk.wsq.app.mvp.view.CardManagerView;
import com.qk.wsq.app.mvp.view.DefaultView;

import java.util.HashMap;
import java.util.Map;

/**
 * My tab (DefaultView) and the VIP card management page (CardManagerView).
 */
public class DefaultPresenter<T extends BaseView> extends BasePresenter<T> {

    private DefaultModelInter defaultModel;
    private RequestHttpModel requestHttp;

    public DefaultPresenter() {
        defaultModel = new DefaultModelImpl();
        requestHttp = new RequestHttpModelImpl();
    }

    /**
     * Returns whatever SharedTools holds under "token"; each caller decides whether an empty value
     * is still sent.
     */
    private String getToken(BaseView view) {
        return SharedTools.getInstance(view.getContext()).onGetString("token");
    }

    /**
     * 我的收藏类型（本地数据）
     */
    public void onShowMyCollectTypeData() {
        final DefaultView view = (DefaultView) getView();
        if (view != null) {
            // The model supplies this data locally. Only success reaches the view, a failure shows
            // its message as a toast, and onError and onComplete do nothing.
            defaultModel.onMyCollectType(new Callback<Map<String, Object>>() {
                @Override
                public void onSuccess(Map<String, Object> result) {
                    view.showData(result);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.onToast(msg);
                }

                @Override
                public void onError() {
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * 我的网站列表。Shown before login too, so the token is sent only when there is one.
     */
    public void onWebSubmit() throws Exception {
        final DefaultView view = (DefaultView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            String token = getToken(view);
            if (!TextUtils.isEmpty(token)) {
                params.put("token", token);
            }
            // The endpoint name is written inline here rather than taken from Urls.
            requestHttp.onSendGetHttp(view, Urls.HOST + "getMyWebList", params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onWeb(map);
                }
            });
        }
    }

    /**
     * 刷新用户信息：存入 SharedTools，MyFragment 从那里读取。Nothing to fetch without a login.
     */
    public void onGetUserInfo() throws Exception {
        final DefaultView view = (DefaultView) getView();
        // Returns without a request when no token is stored; this method never calls the view in
        // either case.
        if (view != null && !TextUtils.isEmpty(getToken(view))) {
            Map<String, String> params = new HashMap<>();
            params.put("token", getToken(view));
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.GET_USER_INFO, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    // The answer's "data" object is unpacked, and each pair is stored under its
                    // own key, so a "name" entry becomes the SharedTools value "name". Keys absent
                    // from this answer keep their old stored values.
                    Map<String, Object> data = (Map<String, Object>) map.get("data");
                    for (Map.Entry<String, Object> entry : data.entrySet()) {
                        SharedTools.getInstance(view.getContext()).onPutData(entry.getKey(), entry.getValue());
                    }
                }
            });
        }
    }

    /**
     * 会员名片管理信息
     */
    public void setCardManager(String cardId) throws Exception {
        final CardManagerView view = (CardManagerView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", getToken(view));
            // The card id is appended directly onto the endpoint path with no separator added
            // here, while onRemoveBusiness inserts "/" before its id.
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.manageBusinessCard + cardId, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onLoadBusinessCard(map);
                }
            });
        }
    }

    /**
     * 删除名片
     */
    public void onRemoveBusiness(final String id) throws Exception {
        final CardManagerView view = (CardManagerView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", getToken(view));
            // The id goes in the path after "/", and the token travels as a request parameter.
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.DELETE_BUSNESS + "/" + id, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    // The view gets back the id it asked to delete rather than the server's map,
                    // so it can drop that card from its own list.
                    view.onRemoveBusiness(id);
                }
            });
        }
    }
}
