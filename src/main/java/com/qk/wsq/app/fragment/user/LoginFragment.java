/*
 * Runs a login screen that offers password login, SMS-code login, and a third-party auth login
 * that may be followed by a phone-binding dialog. Clicks reach onClick, which checks
 * ipresenter.network() and then calls the presenter. The presenter answers through the
 * UserLoginView callbacks, which store the returned data map with SharedTools and then leave the
 * screen through INTERFACE_BACK. One Runnable on the shared handler runs a 60-second resend
 * countdown. The isWechatLogin flag picks whether that countdown updates this screen's code button
 * or the dialog's button. The same handler also delivers auth results from onWechatAuth as a
 * message with arg1 == 1.
 */
package com.qk.wsq.app.fragment.user;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.alertdialog.CustomViewDialog;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.constant.ValidateCodeType;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.UserLoginView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.Map;

public class LoginFragment extends BaseFragment<UserLoginView, UserPresenter<UserLoginView>> implements UserLoginView {
    public static final String TAG = LoginFragment.class.getName();
    public static final String ACTION_LOGIN_SUCCESS = TAG + "_LOGIN_SUCCESS";
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_validate_code)
    EditText et_validate_code;
    @BindView(R.id.tv_cut_login_type)
    TextView tv_cut_login_type;
    @BindView(R.id.ll_validate_layout)
    LinearLayout ll_validate_layout;
    @BindView(R.id.ll_password_layout)
    LinearLayout ll_password_layout;
    @BindView(R.id.ll_layout_eye)
    LinearLayout ll_layout_eye;
    @BindView(R.id.im_eye)
    ImageView im_eye;
    @BindView(R.id.tv_get_validate_code)
    TextView tv_get_validate_code;
    @BindView(R.id.rb_Male)
    CheckBox rbMale;
    @BindView(R.id.tv_service)
    TextView tvService;

    /**
     * Picks which get-code button the countdown runnable updates: true for the dialog's
     * tv_get_validate_w, false for tv_get_validate_code. Each get-code click resets it.
     */
    private boolean isWechatLogin = false;
    /**
     * Assigned only when onShowTelNumber builds the dialog. The runnable reads it only while
     * isWechatLogin is true.
     */
    private TextView tv_get_validate_w;
    /**
     * Password visibility state. It starts false to match the masked field and closed-eye icon set
     * in initView.
     */
    private boolean isEyes = false;
    /**
     * 1 shows the password layout and 2 shows the validate-code layout. The value is exposed
     * through getLoginType.
     */
    private int mLoginType = 1;
    /**
     * Seconds left in the resend countdown. The runnable decrements before drawing, so the first
     * label reads 59. When the count reaches 0 the button is restored and the counter is reset to
     * 60.
     */
    private int curLen = 60;//一分钟
    /**
     * Filled by onVlidateCodeResponse and sent with both onLoginUser and onBindPhoneNum. It stays
     * null until a code has been requested.
     */
    private String verificationCode_key;

    public static LoginFragment getInstance() {
        return new LoginFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_login;
    }

    @Override
    protected UserPresenter<UserLoginView> createPresenter() {
        return new UserPresenter();
    }

    /**
     * Masks the password to match isEyes == false. Then builds tvService as a prefix sentence
     * followed by two clickable agreement spans joined by a separator.
     */
    @Override
    protected void initView() {
        im_eye.setImageResource(R.mipmap.image_eye_close);
        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());

        tvService.setText("已阅读并同意以下协议");
        // A transparent highlight keeps a tapped span from showing a coloured press background.
        tvService.setHighlightColor(getResources().getColor(android.R.color.transparent));

        SpannableString spannableString1 = new SpannableString("《云启隐私权条款》");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // _INTERFACE_WITHP takes the target fragment id and its argument, here the page
                // address, as a Serializable array.
                mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_WebFragment, "https://www.app-portal.example/tools/app/202201/index.html"});
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link drawing, then overrides its colour and removes the
                // underline.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_left_4));
                ds.setUnderlineText(false);       //设置是否有下划线
            }
        };
        // The span covers the whole bracketed title. EXCLUSIVE_EXCLUSIVE keeps text appended
        // afterwards from joining the link.
        spannableString1.setSpan(clickableSpan1, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvService.append(spannableString1);  //拼接
        tvService.append(new SpannableString("、"));
        SpannableString spannableString2 = new SpannableString("《云启服务使用协议》");
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_WebFragment, "https://app-portal.example/mobile/protocol/protocol_sy.html"});
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_left_4));
                ds.setUnderlineText(false);       //设置是否有下划线
            }
        };
        spannableString2.setSpan(clickableSpan2, 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvService.append(spannableString2);  //拼接
        //设置超链接可以点击
        tvService.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Handles all seven bound ids. Any exception is caught and printed, so a failing presenter
     * call leaves the screen unchanged.
     */
    @OnClick({R.id.tv_cut_login_type, R.id.tv_get_validate_code, R.id.tv_login, R.id.tv_register, R.id.tv_forget_password, R.id.ll_wechat_login, R.id.ll_layout_eye})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.tv_forget_password://忘记密码
                    mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_ForGetPasswordFragment, ""});
                    break;

                case R.id.ll_layout_eye://眼睛
                    // Flips between a masked and a plain password, with the icon updated to match
                    // the new state.
                    if (isEyes) {
                        isEyes = false;
                        im_eye.setImageResource(R.mipmap.image_eye_close);
                        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        isEyes = true;
                        im_eye.setImageResource(R.mipmap.image_eye_open);
                        et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    break;
                case R.id.tv_cut_login_type://切换登录方式
                    // Toggles 1 and 2, then shows the layout for the new mode. The label offers
                    // the other mode, so with type 1 it offers quick phone login.
                    mLoginType = (mLoginType == 1) ? 2 : 1;
                    ll_password_layout.setVisibility((mLoginType == 1) ? View.VISIBLE : View.GONE);
                    ll_validate_layout.setVisibility((mLoginType == 1) ? View.GONE : View.VISIBLE);
                    tv_cut_login_type.setText((mLoginType == 1) ? "使用手机号码快捷登录>>" : "使用账号密码登录>>");
                    break;

                case R.id.tv_register://注册
                    mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_RegisterFragment, ""});
                    break;

                case R.id.ll_wechat_login://微信登录
                    if (ipresenter.network()) {
                        ipresenter.onWechatAuth();
                    }
                    break;
                case R.id.tv_get_validate_code://获取验证码
                    // The countdown started below must update this screen's button, not the
                    // dialog's.
                    isWechatLogin = false;
                    if (ipresenter.network()) {
                        // The button is disabled before the request. Removing any pending tick
                        // before posting a new one keeps a single countdown chain on the handler.
                        tv_get_validate_code.setClickable(false);
                        handler.removeCallbacks(runnable);
                        ipresenter.onGetValidateCode(ValidateCodeType.LOGIN, getUserName());
                        handler.postDelayed(runnable, 1000);
                    }
                    break;

                case R.id.tv_login://去登陆
                    // Login only proceeds when the agreement checkbox rbMale is ticked; otherwise
                    // a toast asks the user to accept.
                    if (rbMale.isChecked()) {
                        if (ipresenter.network()) {
                            // In password mode no code may have been requested, so
                            // verificationCode_key can still be null here.
                            ipresenter.onLoginUser(verificationCode_key);
                        }
                    }else {
                        ToastUtils.onToast("请阅读并同意以下协议");
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginResponse(Map<String, Object> data) {
        ToastUtils.onToast("" + data.get("message"));
        onSaveData((Map<String, Object>) data.get("data"));
    }

    @Override
    public void onVlidateCodeResponse(Map<String, Object> data) {
        String message = "" + data.get("message");
        // Only an empty message skips the dialog.
        if (!TextUtils.isEmpty(message)) {
            onShowDialog("提示", message);
        }
        // The key sits inside the nested data map. It is kept for the later login or bind request.
        verificationCode_key = "" + ((Map<String, Object>) data.get("data")).get("verificationCode_key");
        // Records an analytics event each time a code send succeeds.
        MobclickAgent.onEvent(getActivity(), "user_send_sms_count");
    }

    @Override
    public void onWechatAuth(String unionid, String nickname, String headimgurl, String sex) {
        Message message = new Message();
        String[] strings = new String[]{unionid, nickname, headimgurl, sex};
        message.arg1 = 1;
        message.obj = strings;
        handler.sendMessage(message);
    }

    @Override
    public void onWechatAuthResponse(Map<String, Object> data) {
        // When is_need_phone is 1 the data is not stored and the binding dialog opens instead. Any
        // other value, or no key at all, stores the data and leaves. The value must be an Integer
        // for the cast to work.
        Map<String, Object> mDataMap = (Map<String, Object>) data.get("data");
        //是否需要绑定
        if (mDataMap.containsKey("is_need_phone")) {
            int isNeed = (Integer) mDataMap.get("is_need_phone");
            if (isNeed == 1) {
                //需要绑定
                onShowTelNumber();
            } else {
                onSaveData(mDataMap);
            }
        } else {
            onSaveData((Map<String, Object>) data.get("data"));
        }
    }

    @Override
    public void onBingdingMobileResponse(Map<String, Object> data) {
        // A successful binding is handled exactly like a normal login.
        onSaveData((Map<String, Object>) data.get("data"));
    }

    /**
     * Writes every entry of data to SharedTools under its own key, then closes the screen. An
     * empty map stores nothing but still navigates back.
     */
    private void onSaveData(Map<String, Object> data) {
        //保存数据
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            SharedTools.getInstance(getActivity()).onPutData(entry.getKey(), entry.getValue());
        }
        mFunctionsManage.invokeFunction(BaseFragment.INTERFACE_BACK);
    }

    @Override
    public String getUserName() {
        return et_mobile.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return et_password.getText().toString().trim();
    }

    @Override
    public String getValidateCode() {
        return et_validate_code.getText().toString().trim();
    }

    @Override
    public int getLoginType() {
        return mLoginType;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(runnable);
        curLen = 60;
        super.onDestroyView();
    }

    /**
     * 微信登录绑定手机号
     */
    public void onShowTelNumber() {
        // Builds the phone-binding dialog from its own layout. Its get-code button shares the
        // countdown runnable through the tv_get_validate_w field.
        CustomViewDialog.Builder builder = new CustomViewDialog.Builder(getActivity());
        View viewDialog = LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_validate_phone, null, false);
        EditText et_phone_num = viewDialog.findViewById(R.id.et_phone_num);
        EditText et_validate_code = viewDialog.findViewById(R.id.et_validate_code);
        tv_get_validate_w = viewDialog.findViewById(R.id.tv_get_validate);
        TextView tv_cancel = viewDialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = viewDialog.findViewById(R.id.tv_confirm);
        builder.setView(viewDialog);
        builder.setBack(false);
        builder.setWidth(0.8f);
        CustomViewDialog dialog = builder.create();
        tv_get_validate_w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Routes the countdown to the dialog's button. The code is requested with the
                    // WECHAT_AUTH type for the phone number typed in the dialog.
                    isWechatLogin = true;
                    if (ipresenter.network()) {
                        tv_get_validate_w.setClickable(false);
                        handler.removeCallbacks(runnable);
                        ipresenter.onGetValidateCode(ValidateCodeType.WECHAT_AUTH, et_phone_num.getText().toString().trim());
                        handler.postDelayed(runnable, 1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The dialog closes before the request is sent. The bind call uses the
                    // verificationCode_key from the most recent code response.
                    dialog.dismiss();
                    if (ipresenter.network()) {
                        ipresenter.onBindPhoneNum(et_phone_num.getText().toString().trim(), et_validate_code.getText().toString().trim(), verificationCode_key);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * Only messages with arg1 == 1, posted by onWechatAuth, are acted on. Each one carries the
     * four auth values in order.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.arg1 == 1) {
                    String[] strings = (String[]) msg.obj;
                    if (ipresenter.network()) {
                        ipresenter.onWechatLogin(strings[0], strings[1], strings[2], strings[3]);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Each tick decrements curLen and reposts itself one second later, so the button reads from 59
     * down to 1 seconds. On reaching 0 the counter is reset, the post chain ends, and the button
     * targeted by isWechatLogin becomes clickable again.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            curLen--;
            if (curLen == 0) {
                curLen = 60;
                //倒计时结束
                if (isWechatLogin) {
                    tv_get_validate_w.setText("点击获取");
                    tv_get_validate_w.setClickable(true);
                } else {
                    tv_get_validate_code.setText("点击获取");
                    tv_get_validate_code.setClickable(true);
                }
            } else {
                if (isWechatLogin) {
                    tv_get_validate_w.setText(curLen + "秒后重发");
                    tv_get_validate_w.setClickable(false);
                } else {
                    tv_get_validate_code.setText(curLen + "秒后重发");
                    tv_get_validate_code.setClickable(false);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };
}
