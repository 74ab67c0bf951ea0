/*
 * Drives the password-reset screen: the user enters a mobile number, requests an SMS code, types
 * the new password twice and submits. Clicks go to UserPresenter, and results come back through
 * onValidateCodeResponse and onSubmitPasswordResponse. The getters on the view interface expose
 * the trimmed form fields and the stored code key. A Handler reposts a Runnable once a second to
 * count the request button down, with curLen as the shared seconds counter. verificationCode()
 * stays null until a code-request response has been received, so a code must be requested before a
 * submit can carry the key.
 */
package com.qk.wsq.app.fragment.user.setting;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.R;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.ValidateCodeType;
import com.qk.wsq.app.fragment.main.MainFragment;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.ForgetPasswordView;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Description: 忘记密码
 */
public class ForGetPasswordFragment extends BaseFragment<ForgetPasswordView, UserPresenter<ForgetPasswordView>> implements ForgetPasswordView {

    public static final String TAG = ForGetPasswordFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_validate_code)
    EditText et_validate_code;
    @BindView(R.id.tv_get_validate_code)
    TextView tv_get_validate_code;
    @BindView(R.id.et_password_0)
    EditText et_password_0;
    @BindView(R.id.et_password_1)
    EditText et_password_1;

    /**
     * Seconds left on the resend countdown. 60 is the start value, and it is restored when the
     * countdown reaches 0 or the view is destroyed, so the next countdown always starts full.
     */
    private int curLen = 60;

    /**
     * Key taken from the last code-request response and returned by verificationCode(). It is null
     * until onValidateCodeResponse has run.
     */
    private String verificationCode_key;

    public static ForGetPasswordFragment getInstance() {
        return new ForGetPasswordFragment();
    }

    @Override
    protected UserPresenter<ForgetPasswordView> createPresenter() {
        return new UserPresenter<ForgetPasswordView>();
    }

    @Override
    protected void initView() {

        tv_title.setText("忘记密码");
    }

    /**
     * Schedules the countdown ticks. Every path that stops the countdown does so by removing
     * runnable from this handler.
     */
    Handler handler = new Handler() {
    };
    /**
     * One countdown tick: it decrements curLen and either reschedules itself one second later with
     * the button disabled, or, on reaching 0, resets to 60 and re-enables the button. Example: the
     * first tick after a tap turns 60 into 59 and shows 59, and the 60th tick reaches 0 and
     * restores the button.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            curLen--;
            if (curLen == 0) {
                curLen = 60;
                tv_get_validate_code.setText("点击获取");
                tv_get_validate_code.setClickable(true);
            } else {
                tv_get_validate_code.setText(curLen + "秒后重发");
                tv_get_validate_code.setClickable(false);
                handler.postDelayed(this, 1000);
            }
        }
    };


    /**
     * Single handler for the back, request-code and submit views. Any exception from a branch is
     * caught and printed, so a failing click does not crash the screen.
     */
    @OnClick({R.id.ll_back, R.id.tv_get_validate_code, R.id.tv_submit})
    public void onClick(View v) {

        try {
            switch (v.getId()) {

                case R.id.ll_back:
                    mFunctionsManage.invokeFunction(INTERFACE_BACK);
                    break;
                case R.id.tv_get_validate_code:
                    /*获取验证码*/

                    if (ipresenter.network()) {
                        // The countdown starts as soon as the request is sent, without waiting for
                        // onValidateCodeResponse.
                        ipresenter.onGetValidateCode(ValidateCodeType.FORGET, getMobile());
                        // The button stays clickable until the first tick a second later. Removing
                        // any pending tick before posting stops a quick second tap from running
                        // two countdowns at double speed.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable,1000);
                    }
                    break;
                case R.id.tv_submit:
                    if (ipresenter.network()) {
                        ipresenter.onForgetPassword();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so that no tick touches tv_get_validate_code after the view is gone.
        // Resetting curLen makes a recreated view start from 60.
        handler.removeCallbacks(runnable);
        curLen = 60;
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_forget_password;
    }

    @Override
    public void onSubmitPasswordResponse(Map<String, Object> result) {

        // After a successful reset, any running countdown is stopped, saved user info is cleared,
        // the server message is shown and navigation returns to MainFragment.
        handler.removeCallbacks(runnable);
        SharedTools.getInstance(getActivity()).onClearUserInfo(MainActivity.clearUserInfo);//清楚用户数据
        // Concatenating with "" turns a missing message into the text null instead of throwing.
        ToastUtils.onToast("" + result.get("message"));
        mFunctionsManage.invokeFunction(INTERFACE_BACK_PAGE, MainFragment.TAG);
    }

    @Override
    public void onValidateCodeResponse(Map<String, Object> result) {
        // The key is read from the response's data map. If the key is absent, the concatenation
        // stores the string "null" rather than null.
        Map<String, Object> map = (Map<String, Object>) result.get("data");
        verificationCode_key = "" + map.get("verificationCode_key");

        // Counts each code request that got a response as an analytics event.
        MobclickAgent.onEvent(getActivity(), "user_send_sms_count");
    }

    @Override
    public String getMobile() {
        return et_mobile.getText().toString().trim();
    }

    @Override
    public String getValidateCode() {
        return et_validate_code.getText().toString().trim();
    }

    @Override
    public String[] getPassword() {
        // Returns both entries trimmed, the first field at index 0. This method does not compare
        // them.
        return new String[]{et_password_0.getText().toString().trim(), et_password_1.getText().toString().trim()};
    }

    @Override
    public String verificationCode() {
        return verificationCode_key;
    }
}
