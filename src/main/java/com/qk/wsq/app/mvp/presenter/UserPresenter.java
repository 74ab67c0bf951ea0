/*
 * Sends the account, login, password, profile, tools-link, VIP order, invoice, business card,
 * card-holder and card-recognition requests. Most methods read form values from the view and
 * validate them with RequestParamValidate; a ParamException becomes a toast and stops the call.
 * They then build a string map that usually carries the stored token and send it through one
 * RequestHttpModel, whose callback forwards the answer to the view. Uploads share onUpload, and
 * card-holder forms share onContactCardParams. The WeChat flow keeps state on this instance:
 * onWechatLogin stores the profile in fields and onBindPhoneNum resends them, so binding must run
 * on the same presenter that logged in.
 */
package com.qk.wsq.app.mvp.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.utils.ParamException;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.StringToMap;
import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.BackgroundResouce;
import com.qk.wsq.app.bean.VipListBean;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.constant.ValidateCodeType;
import com.qk.wsq.app.mvp.callback.Callback;
import com.qk.wsq.app.mvp.callback.OnResponseCallBack;
import com.qk.wsq.app.mvp.model.impl.RequestHttpModelImpl;
import com.qk.wsq.app.mvp.model.impl.UserModelImpl;
import com.qk.wsq.app.mvp.model.inter.RequestHttpModel;
import com.qk.wsq.app.mvp.model.inter.UserModel;
import com.qk.wsq.app.mvp.view.AccountSettingView;
import com.qk.wsq.app.mvp.view.AddCardView;
import com.qk.wsq.app.mvp.view.BaseView;
import com.qk.wsq.app.mvp.view.BillView;
import com.qk.wsq.app.mvp.view.BusinessCardView;
import com.qk.wsq.app.mvp.view.CardPackageView;
import com.qk.wsq.app.mvp.view.ContactInfoView;
import com.qk.wsq.app.mvp.view.ContactView;
import com.qk.wsq.app.mvp.view.DefaultView;
import com.qk.wsq.app.mvp.view.ForgetPasswordView;
import com.qk.wsq.app.mvp.view.RegisterView;
import com.qk.wsq.app.mvp.view.ToolsLinkView;
import com.qk.wsq.app.mvp.view.UpdatePsdView;
import com.qk.wsq.app.mvp.view.UserApplyInfoView;
import com.qk.wsq.app.mvp.view.UserLoginView;
import com.qk.wsq.app.mvp.view.VipCardMessageView;
import com.qk.wsq.app.tools.RequestParamValidate;
import com.qk.wsq.app.tools.ShareTools;
import com.qk.wsq.app.tools.ValidateTools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

/**
 * Account, card, VIP and card-holder requests. Like CardPresenter, each method casts getView() to
 * the view type of the screens that call it; getCardVipList, onCheckUpdate and onGetValidateCode
 * serve several screens and pick the callback by the view's type.
 */
public class UserPresenter<T extends BaseView> extends BasePresenter<T> {

    /**
     * 名片识别（讯飞）服务地址
     */
    private static final String OCR_URL = "https://ocr.cardscan.example/api/ocr/businessCard";

    /**
     * Serves local card-package data and converts or sorts contact answers: onLoadCardPackage,
     * onContact, onContactSort and onSearchContact.
     */
    private UserModel userModel;
    private RequestHttpModel requestHttp;

    /**
     * WeChat profile from onWechatLogin, sent again when the phone number is bound.
     */
    private String unionid = "";
    /**
     * All four start as empty strings, so a bind sent before any onWechatLogin carries empty
     * profile fields. Each later onWechatLogin overwrites them.
     */
    private String nickname = "";
    private String headimgurl = "";
    private String sex = "";

    public UserPresenter() {
        userModel = new UserModelImpl();
        requestHttp = new RequestHttpModelImpl();
    }

    /**
     * Read fresh on every call, so a token saved after login is used by the next request without
     * rebuilding the presenter.
     */
    private String getToken(BaseView view) {
        return SharedTools.getInstance(view.getContext()).onGetString("token");
    }

    /**
     * Form getters return null for fields a screen does not have; those are sent as "".
     */
    private static void onPut(Map<String, String> params, String key, String value) {
        // For example, onPut(p, "email", null) stores "email" as "", while a real value is stored
        // unchanged. The map therefore never holds a null value for keys set this way.
        params.put(key, value == null ? "" : value);
    }

    /**
     * One file as a multipart part named "file", with params as text parts.
     */
    private void onUpload(BaseView view, String url, Map<String, String> params, File file,
                          OnResponseCallBack<Map<String, Object>> callBack) throws Exception {
        // The file's own name is sent as the part's file name, so an upload keeps its on-disk
        // name.
        requestHttp.onUploadImage(view, url, file, file.getName(), "file", params, callBack);
    }

    /**
     * 名片扫码收藏
     */
    public void onScanCardCollect(String businessId) throws Exception {
        // Only a DefaultView can start a scan collect; any other attached view type makes the cast
        // throw.
        final DefaultView view = (DefaultView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("id", businessId);
            params.put("token", getToken(view));
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.COLLECT_CARD, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onAddCARDCollect(map);
                }
            });
        }
    }

    /**
     * 检查版本更新：0 启动时（MainActivity），1 设置页。回调按界面类型区分。
     */
    public void onCheckUpdate(int type) throws Exception {
        // Typed T so the startup screen and the settings page share it. An AccountSettingView gets
        // onCheckUpdateResponse, a DefaultView gets showData, and any other view gets nothing.
        final T view = getView();
        if (view != null) {
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.CHECK_VERSION, new HashMap<String, String>(), new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    if (view instanceof AccountSettingView) {
                        ((AccountSettingView) view).onCheckUpdateResponse(map);
                    } else if (view instanceof DefaultView) {
                        ((DefaultView) view).showData(map);
                    }
                }
            });
        }
    }

    /**
     * 获取短信验证码
     */
    public void onGetValidateCode(ValidateCodeType type, String mobile) throws Exception {
        final T view = getView();
        if (view != null) {
            try {
                // The mobile is checked before anything is sent; an invalid number shows the
                // validator's message, and no code is requested.
                RequestParamValidate.onValidateMobile(mobile);
            } catch (ParamException e) {
                ToastUtils.onToast(e.getMessage());
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            // type.name() sends the enum constant's declared name, so the server sees exactly the
            // name written in ValidateCodeType.
            params.put("type", type.name());
            requestHttp.onSendPostHttp(view, Urls.HOST + Urls.GET_VALIDATE_CODE, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    // ForgetPasswordView spells its callback differently from the other two.
                    if (view instanceof ForgetPasswordView) {
                        ((ForgetPasswordView) view).onValidateCodeResponse(map);
                    } else if (view instanceof RegisterView) {
                        ((RegisterView) view).onVlidateCodeResponse(map);
                    } else if (view instanceof UserLoginView) {
                        ((UserLoginView) view).onVlidateCodeResponse(map);
                    }
                }
            });
        }
    }

    /**
     * 登录：1 账号密码，2 短信验证码
     */
    public void onLoginUser(String verificationCode_key) throws Exception {
        final UserLoginView view = (UserLoginView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            // login_type is sent as text. Type 1 takes the password branch below, and any other
            // value takes the SMS-code branch.
            params.put("login_type", view.getLoginType() + "");
            params.put("mobile", view.getUserName());
            try {
                // The mobile is validated for both login types. After that only the chosen type's
                // field is checked and added, so a password login never sends sms_code and an SMS
                // login never sends password.
                RequestParamValidate.onValidateMobile(view.getUserName());
                if (view.getLoginType() == 1) {
                    RequestParamValidate.onValidatePassword(view.getPassword());
                    params.put("password", view.getPassword());
                } else {
                    RequestParamValidate.onValidateSmsCode(view.getValidateCode());
                    params.put("sms_code", view.getValidateCode());
                    // The key may be null when no code was requested, and onPut then sends it as
                    // "".
                    onPut(params, "verificationCode_key", verificationCode_key);
                }
            } catch (ParamException e) {
                ToastUtils.onToast(e.getMessage());
                return;
            }
            requestHttp.onSendPostHttp(view, Urls.HOST + Urls.LOGIN, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onLoginResponse(map);
                }
            });
        }
    }

    /**
     * 微信授权：授权资料（unionid、昵称、头像、性别）交给界面，界面再调用 onWechatLogin
     */
    public void onWechatAuth() throws Exception {
        final UserLoginView view = (UserLoginView) getView();
        if (view != null) {
            new ShareTools(view.getContext()).onWechatAuthLogin(new ShareTools.OnAuthLoginListener() {
                @Override
                public void onAuthSuccess(Platform platform) {
                    // PlatformDb holds the authorized profile. unionid is read by key, while name,
                    // icon and gender come from the typed getters.
                    PlatformDb db = platform.getDb();
                    // This method sends no request itself; the login request is sent only when
                    // onWechatLogin is called with these values.
                    view.onWechatAuth(db.get("unionid"), db.getUserName(), db.getUserIcon(), db.getUserGender());
                }
            });
        }
    }

    /**
     * 微信登录
     */
    public void onWechatLogin(String unionid, String nickname, String headimgurl, String sex) throws Exception {
        final UserLoginView view = (UserLoginView) getView();
        if (view != null) {
            // Saved before the request, so a later onBindPhoneNum on this presenter resends the
            // same profile whatever the login answer was.
            this.unionid = unionid;
            this.nickname = nickname;
            this.headimgurl = headimgurl;
            this.sex = sex;
            Map<String, String> params = new HashMap<>();
            onPut(params, "unionid", unionid);
            onPut(params, "nickname", nickname);
            onPut(params, "headimgurl", headimgurl);
            onPut(params, "sex", sex);
            requestHttp.onSendPostHttp(view, Urls.HOST + Urls.WECHAT_LOGIN, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onWechatAuthResponse(map);
                }
            });
        }
    }

    /**
     * 微信登录绑定手机号
     */
    public void onBindPhoneNum(String mobile, String code, String verificationCode_key) throws Exception {
        final UserLoginView view = (UserLoginView) getView();
        if (view != null) {
            try {
                // Mobile is checked before code; the first failing check's message is toasted, and
                // no request is sent.
                RequestParamValidate.onValidateMobile(mobile);
                RequestParamValidate.onValidateSmsCode(code);
            } catch (ParamException e) {
                ToastUtils.onToast(e.getMessage());
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("sms_code", code);
            onPut(params, "verificationCode_key", verificationCode_key);
            // These come from the last onWechatLogin on this presenter instance.
            onPut(params, "unionid", unionid);
            onPut(params, "nickname", nickname);
            onPut(params, "headimgurl", headimgurl);
            onPut(params, "sex", sex);
            requestHttp.onSendPostHttp(view, Urls.HOST + Urls.WECHAT_MOBILE, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    // The server message is toasted for every answer that reaches this callback,
                    // before the view sees the map.
                    ToastUtils.onToast("" + map.get("message"));
                    view.onBingdingMobileResponse(map);
                }
            });
        }
    }

    /**
     * 注册
     */
    public void onResgiter(String verificationCode_key) throws Exception {
        final RegisterView view = (RegisterView) getView();
        if (view != null) {
            // getPassword returns an array that onValidatePassword checks as a whole, and only its
            // first entry is sent.
            String[] password = view.getPassword();
            try {
                // Checks run in this order and stop at the first failure, so a bad user name is
                // reported before a bad mobile or code.
                RequestParamValidate.onValidateUserName(view.getUserName());
                RequestParamValidate.onValidateMobile(view.getMobile());
                RequestParamValidate.onValidateSmsCode(view.getValidateCode());
                RequestParamValidate.onValidatePassword(password);
            } catch (ParamException e) {
                ToastUtils.onToast(e.getMessage());
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("name", view.getUserName());
            params.put("mobile", view.getMobile());
            params.put("sms_code", view.getValidateCode());
            onPut(params, "verificationCode_key", verificationCode_key);
            params.put("password", password[0]);
            requestHttp.onSendPostHttp(view, Urls.HOST + Urls.REGISTER, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onRegiterResponse(map);
                }
            });
        }
    }

    /**
     * 忘记密码
     */
    public void onForgetPassword() throws Exception {
        final ForgetPasswordView view = (ForgetPasswordView) getView();
        if (view != null) {
            // The array is handled as in registration: it is validated whole, and only its first
            // entry is sent.
            String[] password = view.getPassword();
            try {
                RequestParamValidate.onValidateMobile(view.getMobile());
                RequestParamValidate.onValidateSmsCode(view.getValidateCode());
                RequestParamValidate.onValidatePassword(password);
            } catch (ParamException e) {
                ToastUtils.onToast(e.getMessage());
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("mobile", view.getMobile());
            params.put("sms_code", view.getValidateCode());
            // The key comes from the view here, while login and registration take it as an
            // argument.
            onPut(params, "verificationCode_key", view.verificationCode());
            params.put("password", password[0]);
            requestHttp.onSendPostHttp(view, Urls.HOST + Urls.FORGET_PASSWROD, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onSubmitPasswordResponse(map);
                }
            });
        }
    }

    /**
     * 修改密码
     */
    public void onUpdatePassword() throws Exception {
        final UpdatePsdView view = (UpdatePsdView) getView();
        if (view != null) {
            // The old password is validated alone and the new one as an array; either failure
            // stops the call before the token is read.
            String[] password = view.onGetPassword();
            try {
                RequestParamValidate.onValidatePassword(view.onGetOldPassword());
                RequestParamValidate.onValidatePassword(password);
            } catch (ParamException e) {
                ToastUtils.onToast(e.getMessage());
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("token", getToken(view));
            params.put("old_password", view.onGetOldPassword());
            params.put("new_password", password[0]);
            requestHttp.onSendPostHttp(view, Urls.HOST + Urls.UPDATE_PASSWORD, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onResponse(map);
                }
            });
        }
    }

    /**
     * 修改昵称：先弹框输入新昵称
     */
    public void onUpdateNickName() throws Exception {
        final AccountSettingView view = (AccountSettingView) getView();
        if (view != null) {
            // The view's context builds the dialog and its EditText, and is also used for the
            // SharedTools read and write below.
            final Context context = view.getContext();
            final EditText et_name = new EditText(context);
            et_name.setHint("请输入昵称");
            // The field is filled with the stored "name", so the user edits the current nickname.
            et_name.setText(SharedTools.getInstance(context).onGetString("name"));
            new AlertDialog.Builder(context)
                    .setTitle("修改昵称")
                    .setView(et_name)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The text is trimmed before the empty check, so input of only spaces
                            // is rejected with a toast and no request is sent.
                            final String name = et_name.getText().toString().trim();
                            if (TextUtils.isEmpty(name)) {
                                ToastUtils.onToast("昵称不能为空");
                                return;
                            }
                            Map<String, String> params = new HashMap<>();
                            params.put("token", getToken(view));
                            params.put("name", name);
                            // The click listener cannot throw checked exceptions, so a failure to
                            // send is only printed.
                            try {
                                requestHttp.onSendPostHttp(view, Urls.HOST + Urls.UPDATE_USER_INFO, params, new OnResponseCallBack<Map<String, Object>>() {
                                    @Override
                                    public void onResponse(Map<String, Object> map) {
                                        // The stored name changes only once an answer arrives, so
                                        // the next dialog's starting text matches what was sent.
                                        SharedTools.getInstance(context).onPutData("name", name);
                                        view.onUpdateNickName(map, name);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .create().show();
        }
    }

    /**
     * 上传头像
     */
    public void onUploadHead(Map<String, String> params, File file) throws Exception {
        final AccountSettingView view = (AccountSettingView) getView();
        if (view != null) {
            // The caller supplies the extra text parts in params; this method adds no token to
            // them.
            onUpload(view, Urls.HOST + Urls.UPLOAD_HEAD, params, file, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onHeadResponse(map);
                }
            });
        }
    }

    /**
     * 工具箱链接列表
     */
    public void onLoadLinkData() throws Exception {
        final ToolsLinkView view = (ToolsLinkView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", getToken(view));
            // The token is sent as a parameter of this GET request.
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.TOOLS_LIST, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onLoadLinkData(map);
                }
            });
        }
    }

    /**
     * 添加链接：弹框输入名称和链接地址
     */
    public void onShowAddLink() {
        final ToolsLinkView view = (ToolsLinkView) getView();
        if (view != null) {
            Context context = view.getContext();
            final EditText et_name = new EditText(context);
            et_name.setHint("请输入名称");
            final EditText et_url = new EditText(context);
            et_url.setHint("请输入链接地址");
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(et_name);
            layout.addView(et_url);
            // Name and URL sit in one vertical layout, so a single dialog collects both.
            new AlertDialog.Builder(context)
                    .setTitle("添加链接")
                    .setView(layout)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String name = et_name.getText().toString().trim();
                            String url = et_url.getText().toString().trim();
                            // The name is checked first, then the URL through onValidateUrl;
                            // either failure shows a toast and sends nothing.
                            if (TextUtils.isEmpty(name)) {
                                ToastUtils.onToast("名称不能为空");
                                return;
                            }
                            try {
                                RequestParamValidate.onValidateUrl(url);
                            } catch (ParamException e) {
                                ToastUtils.onToast(e.getMessage());
                                return;
                            }
                            Map<String, String> params = new HashMap<>();
                            params.put("token", getToken(view));
                            params.put("name", name);
                            params.put("url", url);
                            try {
                                requestHttp.onSendPostHttp(view, Urls.HOST + Urls.ADD_LINK, params, new OnResponseCallBack<Map<String, Object>>() {
                                    @Override
                                    public void onResponse(Map<String, Object> map) {
                                        view.onAddLinkResponse(map);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .create().show();
        }
    }

    /**
     * 删除链接
     */
    public void onDeleteLink(String id) throws Exception {
        final ToolsLinkView view = (ToolsLinkView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", getToken(view));
            params.put("id", id);
            // Deletion is a POST carrying the token and the link id; the view's callback gets the
            // server's map.
            requestHttp.onSendPostHttp(view, Urls.HOST + Urls.DELETE_LINK, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onDeleteLinkResponse(map);
                }
            });
        }
    }

    /**
     * 会员套餐列表：开通页（CardPackageView）收原始列表，我的会员（DefaultView）收 VipListBean 列表
     */
    public void getCardVipList() throws Exception {
        // Typed T because two screens use it. A CardPackageView gets the raw answer, a DefaultView
        // gets converted beans, and any other view gets nothing.
        final T view = getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", getToken(view));
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.CARD_VIPLIST, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    if (view instanceof CardPackageView) {
                        ((CardPackageView) view).onResponseOrderDetail(map);
                    } else if (view instanceof DefaultView) {
                        // Each item of "data" becomes a VipListBean through onMapToBean, in the
                        // server's order. The list is wrapped under "data" again, so showData
                        // reads the same key as for raw answers.
                        List<Map<String, Object>> data = (List<Map<String, Object>>) map.get("data");
                        List<VipListBean> list = new ArrayList<>();
                        for (Map<String, Object> item : data) {
                            VipListBean bean = new VipListBean();
                            bean.onMapToBean(item);
                            list.add(bean);
                        }
                        Map<String, Object> result = new HashMap<>();
                        result.put("data", list);
                        ((DefaultView) view).showData(result);
                    }
                }
            });
        }
    }

    /**
     * 创建会员订单（开通或续费）
     */
    public void payOreder(Map<String, String> params) throws Exception {
        final CardPackageView view = (CardPackageView) getView();
        if (view != null) {
            // The token is added to the caller's own map, which is otherwise sent as given.
            params.put("token", getToken(view));
            requestHttp.onSendPostHttp(view, Urls.HOST + Urls.PAY_ORDER, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onResponsePay(map);
                }
            });
        }
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId) throws Exception {
        final CardPackageView view = (CardPackageView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", getToken(view));
            params.put("order_id", orderId);
            requestHttp.onSendPostHttp(view, Urls.HOST + Urls.CANCEL_ORDER, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onResponseCancelOrder(map);
                }
            });
        }
    }

    /**
     * 查询订单支付状态
     */
    public void onOrderState(String orderId) throws Exception {
        final CardPackageView view = (CardPackageView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", getToken(view));
            params.put("order_id", orderId);
            // The order-status and VIP-detail answers both reach the same
            // CardPackageView.onResponse.
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.checkOrderStatus, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onResponse(map);
                }
            });
        }
    }

    /**
     * 会员套餐权益
     */
    public void getBusinessCardVipDetail(int id) throws Exception {
        final CardPackageView view = (CardPackageView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("id", id + "");
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.BusinessCardVipDetail, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onResponse(map);
                }
            });
        }
    }

    /**
     * 卡包（本地数据）
     */
    public void onLoadCardPackage(Map<String, String> params) {
        final CardPackageView view = (CardPackageView) getView();
        if (view != null) {
            // Card-package data comes from the local model: success goes to onResponse, a failure
            // shows a toast, and the other two callbacks do nothing.
            userModel.onLoadCardPackage(params, new Callback<Map<String, Object>>() {
                @Override
                public void onSuccess(Map<String, Object> result) {
                    view.onResponse(result);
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
     * 提交发票信息；订单号拼在地址后
     */
    public void setBillMessage(Map<String, String> params) throws Exception {
        final BillView view = (BillView) getView();
        if (view != null) {
            params.put("token", getToken(view));
            // order_id is appended to the path and also stays in params. For example, order_id
            // "A1" gives HOST + recordInvoice + "A1".
            String url = Urls.HOST + Urls.recordInvoice + params.get("order_id");
            requestHttp.onSendPostHttp(view, url, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.showData(map);
                }
            });
        }
    }

    /**
     * 是否首年开通会员
     */
    public void checkUserBusinessCardVipInfo() throws Exception {
        final UserApplyInfoView view = (UserApplyInfoView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", getToken(view));
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.checkUserBusinessCardVipInfo, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onIsFirstYear(map);
                }
            });
        }
    }

    /**
     * 下单
     */
    public void createOreder() throws Exception {
        final UserApplyInfoView view = (UserApplyInfoView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", getToken(view));
            // Fields the view returns as null are sent as "" through onPut.
            onPut(params, "type", view.onGetType());
            onPut(params, "product_name", view.onProductName());
            onPut(params, "card_id", view.onCardId());
            onPut(params, "name", view.onGetUserName());
            onPut(params, "mobile", view.onGetMobile());
            onPut(params, "auth_code", view.onAuthCode());
            // total_amount is turned into text by concatenation, whatever type the view returns.
            params.put("total_amount", view.onTotalAmount() + "");
            requestHttp.onSendPostHttp(view, Urls.HOST + Urls.CREATE_ORDER, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onPlaceOrderResponse(map);
                }
            });
        }
    }

    /**
     * 定制名片：提交名片资料
     */
    public void onAddVipBusnessCard() throws Exception {
        final VipCardMessageView view = (VipCardMessageView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", getToken(view));
            // Every field goes through onPut, so the custom-card form may leave any field empty
            // without putting null into the map.
            onPut(params, "card_id", view.getCardId());
            onPut(params, "name", view.getUserName());
            onPut(params, "position", view.getPosition());
            onPut(params, "firm_name", view.getCompany());
            onPut(params, "phone", view.getPhone());
            onPut(params, "email", view.getEmail());
            onPut(params, "firm_add", view.getAddress());
            onPut(params, "public_id", view.getPublicID());
            onPut(params, "public_num", view.getPublicNum());
            onPut(params, "app_name", view.getAppName());
            onPut(params, "app_url", view.getAppUrl());
            onPut(params, "applet", view.getApplet());
            onPut(params, "applet_code", view.getAppletCode());
            onPut(params, "qrcode", view.getQrCode());
            onPut(params, "website", view.getWebset());
            onPut(params, "email_down", view.getEmailDown());
            onPut(params, "attach", view.getAttach());
            requestHttp.onSendPostHttp(view, Urls.HOST + Urls.postRecordBusinessCardVip2RegisterInfo, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.showData(map);
                }
            });
        }
    }

    /**
     * 会员名片：提交名片资料
     */
    public void onVipAddBusnessCard() throws Exception {
        final AddCardView view = (AddCardView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", getToken(view));
            // The view's contact id is sent as card_id here, while onAddBusnessCard sends the same
            // getter as id.
            onPut(params, "card_id", view.getContactId());
            onPut(params, "name", view.getUserName());
            onPut(params, "position", view.getDuty());
            onPut(params, "firm_name", view.getComapnyName());
            onPut(params, "phone", view.getMobile());
            onPut(params, "email", view.getEmail());
            onPut(params, "firm_add", view.getAddress());
            onPut(params, "name_url", view.getLink());
            requestHttp.onSendPostHttp(view, Urls.HOST + Urls.postRecordBusinessCardVip1RegisterInfo, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onCardResponse(map);
                }
            });
        }
    }

    /**
     * 上传附件
     */
    public void uploadFile(Map<String, String> params, File file) throws Exception {
        final VipCardMessageView view = (VipCardMessageView) getView();
        if (view != null) {
            // view::requestFile is the response callback, so the upload's answer goes straight to
            // that view method.
            onUpload(view, Urls.HOST + Urls.uploadImage, params, file, view::requestFile);
        }
    }

    /**
     * 上传公众号二维码（定制名片）
     */
    public void onVipWechatCode(Map<String, String> params, File file) throws Exception {
        final VipCardMessageView view = (VipCardMessageView) getView();
        if (view != null) {
            // This uses the same endpoint as uploadFile; the answer is told apart only by being
            // routed to requestQrCode.
            onUpload(view, Urls.HOST + Urls.uploadImage, params, file, view::requestQrCode);
        }
    }

    /**
     * 删除已上传的附件
     */
    public void delePathFile(Map<String, String> params) throws Exception {
        final VipCardMessageView view = (VipCardMessageView) getView();
        if (view != null) {
            params.put("token", getToken(view));
            requestHttp.onSendPostHttp(view, Urls.HOST + Urls.deleteFile, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    // The answer names no file, so the deleted path is handed on with it.
                    map.put("path", params.get("path"));
                    // params is captured by the callback, so the path read here is whatever the
                    // caller's map holds when the answer arrives.
                    view.requestDelFile(map);
                }
            });
        }
    }

    /**
     * 查询剩余可建名片数量；code 116 表示已达上限
     */
    public void onCheckBusinessNum() throws Exception {
        final AddCardView view = (AddCardView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", getToken(view));
            // Only the token is sent, and the view reads the count or limit from the answer
            // itself.
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.BUSINESS_NUM, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onCheckBusinessNum(map);
                }
            });
        }
    }

    /**
     * 获取名片背景模板（含整张背景）
     */
    public void onLoadBackgroundResource() throws Exception {
        final AddCardView view = (AddCardView) getView();
        if (view != null) {
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.BUSINESS_BACKGROUND, new HashMap<String, String>(), new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> stringObjectMap) {
                    // Each template map becomes a BackgroundResouce. The id must arrive as an
                    // Integer, or the cast throws ClassCastException. The other fields are
                    // concatenated to text, so a missing one becomes "null".
                    List<Map<String, Object>> data = (List<Map<String, Object>>) stringObjectMap.get("data");
                    List<BackgroundResouce> listResource = new ArrayList<>();
                    for (Map<String, Object> value : data) {
                        BackgroundResouce resouce = new BackgroundResouce();
                        resouce.setId((Integer) value.get("id"));
                        resouce.setName(value.get("name") + "");
                        resouce.setThumbnail(value.get("thumbnail") + "");
                        resouce.setBackground_image_top(value.get("background_top") + "");
                        resouce.setBackground_image_foot(value.get("background_foot") + "");
                        resouce.setBackground_whole(value.get("background_whole") + "");
                        listResource.add(resouce);
                    }
                    Map<String, Object> map = new HashMap<>();
                    // The list is wrapped under "data", the same key the raw answer used.
                    map.put("data", listResource);
                    view.onLoadBackGroundResource(map);
                }
            });
        }
    }

    /**
     * 保存我的名片（id 为空时新建）
     */
    public void onAddBusnessCard() throws Exception {
        final AddCardView view = (AddCardView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", getToken(view));
            // The id goes through onPut, so a card without an id sends "" instead of leaving the
            // key out.
            onPut(params, "id", view.getContactId());
            onPut(params, "name", view.getUserName());
            onPut(params, "position", view.getDuty());
            onPut(params, "firm_name", view.getComapnyName());
            onPut(params, "phone", view.getMobile());
            onPut(params, "email", view.getEmail());
            onPut(params, "firm_add", view.getAddress());
            onPut(params, "latitude", view.getLat());
            onPut(params, "longitude", view.getLong());
            onPut(params, "website", view.getCompanyNet());
            onPut(params, "logo", view.getCompanyLogo());
            onPut(params, "weixin_qrcode", view.getWeixinQrcode());
            onPut(params, "format_type", view.getFormatType());
            onPut(params, "name_url", view.getLink());
            onPut(params, "firm_app_name", view.getAppName());
            onPut(params, "firm_app_download_url_android", view.getAppLink());
            onPut(params, "firm_app_download_url_ios", view.getIosApp());
            onPut(params, "firm_small_procedure_name", view.getSmallName());
            onPut(params, "firm_small_procedure_image", view.getSmallCode());
            onPut(params, "firm_weixin_public_account", view.getPublicName());
            onPut(params, "firm_weixin_public_account_url", view.getPublicCode());
            onPut(params, "firm_dec_description", view.getFirmDescription());
            onPut(params, "firm_dec_description_title", view.getFirmDescriptionTitle());
            onPut(params, "firm_dec_server_idea", view.getSeverIdea());
            onPut(params, "firm_dec_server_idea_title", view.getSeverIdeaTitle());
            onPut(params, "person_abstract", view.getPersonDescription());
            onPut(params, "person_abstract_title", view.getPersonDescriptionTitle());
            onPut(params, "firm_dec_product_images", view.getProductImages());
            onPut(params, "firm_dec_product_images_title", view.getProductImagesTitle());
            onPut(params, "firm_dec_firm_honor_images", view.getFirmHonorImages());
            onPut(params, "firm_dec_firm_honor_images_title", view.getFirmHonorImagesTitle());
            onPut(params, "firm_dec_firm_video", view.getFirmVideo());
            onPut(params, "firm_dec_firm_video_title", view.getFirmVideoTitle());
            // type is concatenated, so whatever getCardType returns is sent as its text.
            params.put("type", view.getCardType() + "");
            requestHttp.onSendPostHttp(view, Urls.HOST + Urls.ADD_BUSNESS_CARD, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onCardResponse(map);
                }
            });
        }
    }

    /**
     * 上传企业视频
     */
    public void uploadVideo(Map<String, String> params, File file) throws Exception {
        final AddCardView view = (AddCardView) getView();
        if (view != null) {
            // Video, product, honor, QR, mini-program and background uploads all use the
            // uploadImage endpoint; only the view method that receives the answer differs.
            onUpload(view, Urls.HOST + Urls.uploadImage, params, file, view::getVideo);
        }
    }

    /**
     * 上传产品图片
     */
    public void onUploadPPhoto(Map<String, String> params, File file) throws Exception {
        final AddCardView view = (AddCardView) getView();
        if (view != null) {
            onUpload(view, Urls.HOST + Urls.uploadImage, params, file, view::getCompanyPPhoto);
        }
    }

    /**
     * 上传荣誉图片
     */
    public void onUploadHPhoto(Map<String, String> params, File file) throws Exception {
        final AddCardView view = (AddCardView) getView();
        if (view != null) {
            onUpload(view, Urls.HOST + Urls.uploadImage, params, file, view::getCompanyHPhoto);
        }
    }

    /**
     * 上传公众号二维码
     */
    public void onWechatCode(Map<String, String> params, File file) throws Exception {
        final AddCardView view = (AddCardView) getView();
        if (view != null) {
            onUpload(view, Urls.HOST + Urls.uploadImage, params, file, view::getWechatImage);
        }
    }

    /**
     * 上传小程序码
     */
    public void onSmallCode(Map<String, String> params, File file) throws Exception {
        final AddCardView view = (AddCardView) getView();
        if (view != null) {
            onUpload(view, Urls.HOST + Urls.uploadImage, params, file, view::getSmallImage);
        }
    }

    /**
     * 上传名片背景
     */
    public void onUploadCardbkg(Map<String, String> params, File file) throws Exception {
        final AddCardView view = (AddCardView) getView();
        if (view != null) {
            onUpload(view, Urls.HOST + Urls.uploadImage, params, file, view::getCardBkg);
        }
    }

    /**
     * 名片详情（编辑名片夹中的名片）
     */
    public void onGetCradContactedit(Map<String, String> params) throws Exception {
        final AddCardView view = (AddCardView) getView();
        if (view != null) {
            params.put("token", getToken(view));
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.b_card_detail, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    // userModel.onContact converts the raw detail answer, and the edit screen and
                    // the detail screen share this conversion.
                    view.onGetCardDetialsResponse(userModel.onContact(map));
                }
            });
        }
    }

    /**
     * 名片详情
     */
    public void onGetCradContact(Map<String, String> params) throws Exception {
        final ContactInfoView view = (ContactInfoView) getView();
        if (view != null) {
            params.put("token", getToken(view));
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.b_card_detail, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onGetCardDetialsResponse(userModel.onContact(map));
                }
            });
        }
    }

    /**
     * Fields of a card in the card holder, read from the form.
     */
    private Map<String, String> onContactCardParams(AddCardView view) {
        // Only the fields shared by add and edit are set here; callers add type and, when editing,
        // id.
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken(view));
        onPut(params, "name", view.getUserName());
        onPut(params, "phone", view.getMobile());
        onPut(params, "firm_name", view.getComapnyName());
        onPut(params, "position", view.getDuty());
        onPut(params, "email", view.getEmail());
        onPut(params, "firm_add", view.getAddress());
        onPut(params, "logo", view.getCompanyLogo());
        onPut(params, "weixin_qrcode", view.getWeixinQrcode());
        return params;
    }

    /**
     * 名片夹：添加名片
     */
    public void onAddContactCard() throws Exception {
        final AddCardView view = (AddCardView) getView();
        if (view != null) {
            Map<String, String> params = onContactCardParams(view);
            // For adding, the type comes from the view, while an edit takes it from its caller.
            params.put("type", view.getCardType() + "");
            requestHttp.onSendPostHttp(view, Urls.HOST + Urls.addBCInCardList, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onCardResponse(map);
                }
            });
        }
    }

    /**
     * 名片夹：修改名片；listId 为名片夹条目 id
     */
    public void onEditContactCard(int cardTypeOther, String listId) throws Exception {
        final AddCardView view = (AddCardView) getView();
        if (view != null) {
            Map<String, String> params = onContactCardParams(view);
            // An edit posts to the same addBCInCardList endpoint as an add; it differs only by the
            // id entry and by the type the caller passes.
            onPut(params, "id", listId);
            params.put("type", cardTypeOther + "");
            requestHttp.onSendPostHttp(view, Urls.HOST + Urls.addBCInCardList, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onCardResponse(map);
                }
            });
        }
    }

    /**
     * 保存到手机通讯录：同 CardPresenter 的 type 0（先申请通讯录权限）
     */
    public void onSaveNativeContacts(BaseFragment fragment, ContactBean bean) {
        // A new CardPresenter is built for each call, and no view is attached to it here. It is
        // given type 0, this bean and null.
        new CardPresenter<BaseView>().onSaveNativeContacts(fragment, 0, bean, null);
    }

    /**
     * 特别关注（名片详情）：界面收到原始返回文字
     */
    public void onUpdateFocusState(Map<String, String> map) throws Exception {
        final ContactInfoView view = (ContactInfoView) getView();
        if (view != null) {
            try {
                // ValidateTools checks the whole map before it is changed, and on failure nothing
                // is sent.
                ValidateTools.onValidate(map);
            } catch (ParamException e) {
                ToastUtils.onToast(e.getMessage());
                return;
            }
            // The id moves from the map into the path. For example, id "7" gives HOST +
            // UPDATE_FOCUS + "/7". It is then removed so it is not also sent as a parameter, which
            // changes the caller's map.
            String url = Urls.HOST + Urls.UPDATE_FOCUS + "/" + map.get("id");
            map.remove("id");
            // The string variant returns raw text, which this view receives without parsing.
            requestHttp.onSendGetHttpString(view, url, map, new OnResponseCallBack<String>() {
                @Override
                public void onResponse(String s) {
                    view.onFocusStateResponse(s);
                }
            });
        }
    }

    /**
     * 特别关注（名片夹列表）：成功后界面收到该联系人的 id
     */
    public void onUpdateFocusStateList(Map<String, String> map) throws Exception {
        final ContactView view = (ContactView) getView();
        if (view != null) {
            try {
                ValidateTools.onValidate(map);
            } catch (ParamException e) {
                ToastUtils.onToast(e.getMessage());
                return;
            }
            // The id is read before it is removed, so the callback can hand it back to the list.
            final String id = map.get("id");
            String url = Urls.HOST + Urls.UPDATE_FOCUS + "/" + id;
            map.remove("id");
            requestHttp.onSendGetHttpString(view, url, map, new OnResponseCallBack<String>() {
                @Override
                public void onResponse(String s) {
                    Map<String, Object> result = StringToMap.onString2Map(s);
                    // Success is code 100 compared as text, so an Integer 100 and the string "100"
                    // both match. Any other code shows the server message, and the list is not
                    // updated.
                    if (("" + result.get("code")).equals("100")) {
                        view.onFocusStateResponse(id);
                    } else {
                        ToastUtils.onToast("" + result.get("message"));
                    }
                }
            });
        }
    }

    /**
     * 名片夹：删除名片（type 0），界面按列表位置移除
     */
    public void onRemoveContact(Map<String, String> params, String id, int type, final int position) throws Exception {
        final ContactView view = (ContactView) getView();
        if (view != null) {
            // No token is added here, so only what the caller put in params is sent. position is
            // kept for the callback so the view removes that row.
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.DELETE_BUSNESS + "/" + id, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onRemoveContactsResponse(position, map);
                }
            });
        }
    }

    /**
     * 名片详情：删除名片（type 1）
     */
    public void onRemoveBusiness(Map<String, String> params, String id, int type, int position) throws Exception {
        final ContactInfoView view = (ContactInfoView) getView();
        if (view != null) {
            // This uses the same delete endpoint as onRemoveContact, but the answer goes to the
            // detail view.
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.DELETE_BUSNESS + "/" + id, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    view.onRemoveBusinessResponse(map);
                }
            });
        }
    }

    /**
     * 名片夹列表，按特别关注和拼音排好
     */
    public void onLoadContact() throws Exception {
        final ContactView view = (ContactView) getView();
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("token", getToken(view));
            requestHttp.onSendGetHttp(view, Urls.HOST + Urls.CONTACT_LIST, params, new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    // userModel.onContactSort orders the answer before the view gets it.
                    view.onLoadContactList(userModel.onContactSort(map));
                }
            });
        }
    }

    /**
     * 名片夹搜索（本地）。isSearch false only re-sorts: the names are then shown without highlight.
     */
    public void onSearchContact(List<ContactBean> contacts, String key, final boolean isSearch) throws Exception {
        final ContactView view = (ContactView) getView();
        if (view != null) {
            // The model searches the list it is given with the key, and no request is sent.
            userModel.onSearchContact(contacts, key, new Callback<List<ContactBean>>() {
                @Override
                public void onSuccess(List<ContactBean> result) {
                    for (ContactBean bean : result) {
                        // Each result bean gets the isSearch flag, replacing any earlier value,
                        // before the list is shown.
                        bean.setSearch(isSearch);
                    }
                    view.onSearchContactList(result);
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
     * 名片识别：上传照片，识别结果填入 ContactBean
     */
    public void onApiCardxf(String picturePath) throws Exception {
        final BusinessCardView view = (BusinessCardView) getView();
        if (view != null) {
            // The upload goes to OCR_URL instead of HOST, with no extra text parts, and
            // picturePath is wrapped in a File.
            onUpload(view, OCR_URL, new HashMap<String, String>(), new File(picturePath), new OnResponseCallBack<Map<String, Object>>() {
                @Override
                public void onResponse(Map<String, Object> map) {
                    // Fields are read from the answer's "data", and each value is concatenated to
                    // text, so a missing field becomes "null" in the bean.
                    Map<String, Object> data = (Map<String, Object>) map.get("data");
                    ContactBean bean = new ContactBean();
                    bean.setName("" + data.get("name"));
                    bean.setDuty("" + data.get("position"));
                    bean.setCompanyName("" + data.get("firm_name"));
                    bean.setMobile("" + data.get("phone"));
                    bean.setEmail("" + data.get("email"));
                    bean.setCompanyAddress("" + data.get("firm_add"));
                    view.onXfResponse(bean);
                }
            });
        }
    }
}
