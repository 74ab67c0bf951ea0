/*
 * Registration screen: user name, mobile number, two password fields, an SMS code and a consent
 * checkbox. A get-code tap asks the presenter to send a code to the mobile number and starts a
 * 60-second countdown driven by a Handler and Runnable sharing curLen. The code response stores
 * verificationCode_key, which a later register tap passes to the presenter; the RegisterView
 * getters expose the trimmed inputs. A successful registration stores each returned entry in
 * SharedTools and goes back to MainFragment. initView builds the agreement line with two clickable
 * spans that open web pages.
 */
package com.qk.wsq.app.fragment.user;

import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.constant.ValidateCodeType;
import com.qk.wsq.app.fragment.main.MainFragment;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.RegisterView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.Map;

public class RegisterFragment extends BaseFragment<RegisterView
        , UserPresenter<RegisterView>> implements RegisterView {

    @BindView(R.id.tv_title)                        TextView tv_title;
    @BindView(R.id.tv_service)                      TextView tvService;
    @BindView(R.id.tv_get_validate_code)            TextView tv_get_validate_code;

    /**
     * Both password fields are bound as one array in the order et_password, et_password2, and
     * getPassword keeps that order.
     */
    @BindViews({R.id.et_password, R.id.et_password2})
    EditText[] et_password;
    @BindView(R.id.et_userName)                     EditText et_userName;
    @BindView(R.id.et_mobile)                       EditText et_mobile;
    @BindView(R.id.et_validate_code)                EditText et_validate_code;
    /**
     * Read as the consent box: registration goes ahead only while it is checked.
     */
    @BindView(R.id.rb_Male)                         CheckBox rbMale;

    /**
     * Stays null until a code response arrives; "" + value turns a missing key into the string
     * "null".
     */
    private String verificationCode_key;

    public static final String TAG = RegisterFragment.class.getName();

    public static RegisterFragment getInstance() {
        return new RegisterFragment();
    }
    private int curLen = 60;

    Handler handler = new Handler(){};
    // Counts down once per second until the code can be requested again
    Runnable runnable = new Runnable(){
        public void run() {
            curLen--;
            // Same countdown as the online form: starting from 60, the 60th run restores the label
            // and makes the view clickable again.
            if(curLen == 0){
                curLen = 60;
                tv_get_validate_code.setText("点击获取");
                tv_get_validate_code.setClickable(true);
            } else {
                tv_get_validate_code.setText(curLen + "秒后重发");
                tv_get_validate_code.setClickable(false);
                handler.postDelayed(this , 1000);
            }
        }
    };

    @Override
    protected UserPresenter<RegisterView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() {
        tv_title.setText("请完善个人信息");
        tvService.setText("已阅读并同意以下协议");
        // A transparent highlight stops a tap on a span from painting a colored background over
        // it.
        tvService.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableString  spanText1 = new SpannableString("《示例应用隐私权条款》");
        spanText1.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Sets the span's color and removes the default underline, so the links look
                // styled rather than like plain hyperlinks.
                ds.setColor(getResources().getColor(R.color.color_left_4));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Opens the web fragment through the function manager, passing its fragment id and
                // the page address as an array.
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP,
                        new Serializable[]{FragmentIDs.F_WebFragment, "https://www.company.example/privacy.html"});
            }
        }, 0, spanText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The append order builds: label, first agreement, "、", second agreement.
        tvService.append(spanText1);
        tvService.append(new SpannableString("、"));

        SpannableString  spanText2 = new SpannableString("《示例应用服务使用协议》");
        spanText2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP,
                        new Serializable[]{FragmentIDs.F_WebFragment, "https://www.company.example/protocol.html"});
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_left_4));
                ds.setUnderlineText(false);
            }
        }, 0, spanText2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvService.append(spanText2);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvService.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.ll_back, R.id.tv_get_validate_code, R.id.tv_register})
    public void onClick(View view) {
        // Any exception from these handlers is caught and only printed, so a failed presenter call
        // leaves the screen as it was.
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    mFunctionsManage.invokeFunction(INTERFACE_BACK);
                    break;
                case R.id.tv_get_validate_code:
                    if (ipresenter.network()) {
                        // Making the view unclickable right away blocks a second tap from starting
                        // another countdown chain; nothing happens when network() returns false.
                        tv_get_validate_code.setClickable(false);
                        ipresenter.onGetValidateCode(ValidateCodeType.REGIST, getMobile());
                        handler.postDelayed(runnable , 1000);
                    }
                    break;
                case R.id.tv_register:
                    // Without consent a toast is shown and the presenter is not called.
                    if(rbMale.isChecked()){
                        if (ipresenter.network())
                            ipresenter.onResgiter(verificationCode_key);
                    }else{
                        ToastUtils.onToast("请阅读并同意以下协议");
                    }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRegiterResponse(Map<String, Object> data) {
        // String concatenation shows "null" if the response has no message.
        ToastUtils.onToast("" + data.get("message"));
        MobclickAgent.onEvent(getActivity(), "user_register_count");
        // Stops the countdown before leaving, so it cannot write to the view after navigation.
        handler.removeCallbacks(runnable);
        // Expects "data" to hold a map; any other type throws ClassCastException, and null fails
        // inside onSaveData.
        onSaveData((Map<String, Object>) data.get("data"));
        // Navigates back to the page registered under MainFragment.TAG rather than one step back.
        mFunctionsManage.invokeFunction(INTERFACE_BACK_PAGE , MainFragment.TAG);

    }


    private void onSaveData(Map<String, Object> data) {
        // Stores each entry under its own key, keeping the server's field names as storage keys.
        for(Map.Entry<String, Object> entry : data.entrySet()){
            SharedTools.getInstance(getActivity()).onPutData(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void onVlidateCodeResponse(Map<String, Object> data) {
        // Expects a nested "data" map; if it is missing, the next line throws
        // NullPointerException.
        Map<String, Object> data1 = (Map<String, Object>) data.get("data");
        verificationCode_key = "" + data1.get("verificationCode_key");

        MobclickAgent.onEvent(getActivity(), "user_send_sms_count");
    }

    @Override
    public String getUserName() {
        return et_userName.getText().toString().trim();
    }

    @Override
    public String getMobile() {
        return et_mobile.getText().toString().trim();
    }

    @Override
    public String[] getPassword() {
        // The array length follows the bound views, so the result has two entries here.
        String[] password = new String[et_password.length];
        for (int i = 0; i < password.length; i++) {
            password[i] = et_password[i].getText().toString().trim();
        }
        return password;
    }
    @Override
    public String getValidateCode() {
        return et_validate_code.getText().toString().trim();
    }

    @Override
    public void onDestroyView() {
        // Same cleanup as the online form: no pending tick runs after the view is gone, and the
        // next countdown starts from 60.
        handler.removeCallbacks(runnable);
        curLen = 60;
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_register;
    }
}
