/*
 * Adapts the shared HttpRequest client to the app's MVP views: each sending method records a
 * "request_count" analytics event (except the header-only POST), shows the view's loading
 * indicator, and sends the request with an OnMvpCallBack adapter. The adapter forwards only
 * successful data to the caller's OnResponseCallBack and shows a toast for failures. On out-time
 * the view is asked to log in again and stored user info is cleared, and on completion the loading
 * indicator is dismissed.
 */
package com.qk.wsq.app.mvp.model.impl;

import android.text.TextUtils;

import com.example.wsq.library.okhttp.HttpRequest;
import com.example.wsq.library.okhttp.callback.OnMvpCallBack;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.mvp.callback.OnResponseCallBack;
import com.qk.wsq.app.mvp.model.inter.RequestHttpModel;
import com.qk.wsq.app.mvp.view.BaseView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;
import java.util.Map;

public class RequestHttpModelImpl implements RequestHttpModel {

    /**
     * One client instance serves every request sent through this model.
     */
    private HttpRequest request = new HttpRequest();

    @Override
    public void onSendGetHttp(final BaseView baseView, String api, Map<String, String> param, final OnResponseCallBack<Map<String, Object>> callBack) throws Exception {
        // Shorthand overload that delegates with caching turned off.
        onSendGetHttp(baseView, api, param, false, callBack);
    }

    @Override
    public void onSendPostHttp(final BaseView baseView, String api, Map<String, String> param, final OnResponseCallBack<Map<String, Object>> callBack) throws Exception {
        // Like the GET shorthand, this sends the POST with caching off.
        onSendPostHttp(baseView, api, param, false, callBack);
    }

    @Override
    public void onSendGetHttp(final BaseView baseView, String api, Map<String, String> param, boolean isCache, final OnResponseCallBack<Map<String, Object>> callBack) throws Exception {
        // Analytics counting runs first and needs a non-null view; the null check below only
        // guards the loading indicator.
        onCountRequest(baseView, param);
        if (baseView != null) {
            baseView.showLoadding();
        }

        // The anonymous adapter captures baseView and callBack, which is why they are declared
        // final.
        request.onSendGetRequest(api, param, isCache, new OnMvpCallBack<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                // Only success reaches the caller's callback; on failure the message is just
                // toasted, so a caller waiting for a reply hears nothing.
                callBack.onResponse(data);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.onToast(msg);
            }

            @Override
            public void onOutTime(String msg) {
                // On out-time the view is sent to log in again, and stored user info is cleared by
                // passing MainActivity.clearUserInfo.
                if (baseView != null) {
                    baseView.onReLogin();
                    SharedTools.getInstance(baseView.getContext()).onClearUserInfo(MainActivity.clearUserInfo);
                }
            }

            @Override
            public void onComplete() {
                // Pairs with showLoadding above; the same null guard keeps a call made without a
                // view from touching UI.
                if (baseView != null) {
                    baseView.dismissLoadding();
                }
            }
        });
    }

    @Override
    public void onSendPostHttp(final BaseView baseView, String api, Map<String, String> param, boolean isCache, final OnResponseCallBack<Map<String, Object>> callBack) throws Exception {
        onCountRequest(baseView, param);
        if (baseView != null) {
            baseView.showLoadding();
        }
        request.onSendPostRequest(api, param, isCache, new OnMvpCallBack<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                callBack.onResponse(data);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.onToast(msg);
            }

            @Override
            public void onOutTime(String msg) {
                // Unlike the GET path, a POST out-time forces re-login only when a non-empty
                // "token" is stored, so with no stored token the out-time is ignored.
                if (baseView != null && !TextUtils.isEmpty(SharedTools.getInstance(baseView.getContext()).onGetString("token"))) {
                    baseView.onReLogin();
                    SharedTools.getInstance(baseView.getContext()).onClearUserInfo(MainActivity.clearUserInfo);
                }
            }

            @Override
            public void onComplete() {
                if (baseView != null) {
                    baseView.dismissLoadding();
                }
            }
        });

    }

    /**
     * Header-only POST: no analytics event is recorded and out-time is ignored, so a problem
     * reported here neither clears user info nor prompts login.
     */
    @Override
    public void onSendPostHeadHttp(final BaseView baseView, String api, Map<String, String> parameter, Map<String, String> header, final OnResponseCallBack<Map<String, Object>> callBack) throws Exception {
        if (baseView != null) {
            baseView.showLoadding();
        }
        request.onSendPostHeadRequest(api, parameter, header, new OnMvpCallBack<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                callBack.onResponse(data);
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
                if (baseView != null) {
                    baseView.dismissLoadding();
                }
            }
        });
    }


    @Override
    public void onSendPostHeadHttp(final BaseView baseView, String api, Map<String, String> parameter, Map<String, String> header, String key, List<File> fileList, final OnResponseCallBack<Map<String, Object>> callBack) throws Exception {
        onCountRequest(baseView, parameter);
        // Unlike the other senders, the request itself sits inside this null check, so nothing is
        // sent when no view is given.
        if (baseView != null) {
            baseView.showLoadding();
            // The files go under the caller's key, together with the fixed "image" argument.
            request.onSendPostHeadRequest(api, parameter, header, fileList, key, "image",
                    new OnMvpCallBack<Map<String, Object>>() {
                        @Override
                        public void onSuccess(Map<String, Object> data) {
                            callBack.onResponse(data);
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtils.onToast(msg);
                        }

                        @Override
                        public void onOutTime(String msg) {
                            if (baseView != null) {
                                baseView.onReLogin();
                                SharedTools.getInstance(baseView.getContext()).onClearUserInfo(MainActivity.clearUserInfo);
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (baseView != null)
                                baseView.dismissLoadding();
                        }
                    });
        }
    }

    /**
     * Single-file upload: the file, its name and the form key go to the client together with the
     * extra params, and the callbacks behave as on the GET path.
     */
    @Override
    public void onUploadImage(final BaseView baseView, String api, File file, String fileName, String key, Map<String, String> params, final OnResponseCallBack<Map<String, Object>> callBack) throws Exception {
        onCountRequest(baseView, params);
        if (baseView != null) {
            baseView.showLoadding();
        }
        request.onUploadFile(api, file, fileName, key, params, new OnMvpCallBack<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                callBack.onResponse(data);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.onToast(msg);
            }

            @Override
            public void onOutTime(String msg) {
                if (baseView != null) {
                    baseView.onReLogin();
                    SharedTools.getInstance(baseView.getContext()).onClearUserInfo(MainActivity.clearUserInfo);
                }
            }

            @Override
            public void onComplete() {
                if (baseView != null)
                    baseView.dismissLoadding();
            }
        });
    }

    /**
     * Multiple-file upload described by a list of maps; this one shows the loading indicator
     * before counting.
     */
    @Override
    public void onUploadFile(final BaseView baseView, String api, List<Map<String, Object>> mapData, Map<String, String> param, final OnResponseCallBack<Map<String, Object>> callBack) throws Exception {
        if (baseView != null) {
            baseView.showLoadding();
        }
        onCountRequest(baseView, param);
        request.onUploadFiles(api, mapData, param, new OnMvpCallBack<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                callBack.onResponse(data);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.onToast(msg);
            }

            @Override
            public void onOutTime(String msg) {
                if (baseView != null) {
                    baseView.onReLogin();
                    SharedTools.getInstance(baseView.getContext()).onClearUserInfo(MainActivity.clearUserInfo);
                }
            }

            @Override
            public void onComplete() {
                if (baseView != null) {
                    baseView.dismissLoadding();
                }


            }
        });
    }

    /**
     * Records one "request_count" analytics event against the view's context, so the view must be
     * non-null.
     */
    private void onCountRequest(BaseView baseView, Map<String, String> params) throws Exception {
        MobclickAgent.onEvent(baseView.getContext(), "request_count");
    }


    /**
     * Variant whose response arrives as a String rather than a map and that takes no cache flag;
     * showLoadding is called without a null check, so the view must be non-null.
     */
    @Override
    public void onSendGetHttpString(BaseView view, String api, Map<String, String> param, final OnResponseCallBack<String> callBack) throws Exception {
        view.showLoadding();
        onCountRequest(view, param);
        request.onSendGetRequestStr(api, param, new OnMvpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                callBack.onResponse(data);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.onToast(msg);
            }

            @Override
            public void onOutTime(String msg) {
                if (view != null) {
                    view.onReLogin();
                    SharedTools.getInstance(view.getContext()).onClearUserInfo(MainActivity.clearUserInfo);

                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.dismissLoadding();
                }
            }
        });
    }

}
