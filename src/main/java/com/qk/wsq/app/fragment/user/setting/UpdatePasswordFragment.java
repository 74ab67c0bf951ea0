/*
 * Password-change screen that hands the old and new password texts to a UserPresenter through the
 * UpdatePsdView callbacks. Submitting checks the presenter's network() first and only then calls
 * onUpdatePassword; the presenter can read the inputs back through onGetOldPassword and
 * onGetPassword. When onResponse arrives, the fragment shows the returned message, clears the
 * stored user info, goes back and opens the login fragment. All navigation goes through
 * mFunctionsManage, using INTERFACE_BACK or _INTERFACE_WITHP with a fragment ID.
 */
package com.qk.wsq.app.fragment.user.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.R;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.UpdatePsdView;

import java.io.Serializable;
import java.util.Map;

/**
 * 修改密码
 */

public class UpdatePasswordFragment extends BaseFragment<UpdatePsdView, UserPresenter<UpdatePsdView>> implements UpdatePsdView {

    public static final String TAG = UpdatePasswordFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_password_old)
    EditText et_password_old;
    /**
     * Holds both new-password inputs in the order listed, so index 0 is et_password and index 1 is
     * et_password2.
     */
    @BindViews({R.id.et_password, R.id.et_password2})
    EditText[] et_password;

    public static UpdatePasswordFragment getInstance() {
        return new UpdatePasswordFragment();
    }

    @Override
    protected UserPresenter<UpdatePsdView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() {
        tv_title.setText("修改密码");
    }

    /**
     * One handler serves three views, told apart by id; any exception from navigation or the
     * presenter is printed and goes no further.
     */
    @OnClick({R.id.ll_back, R.id.tv_submit, R.id.iv_forget_password})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:

                    mFunctionsManage.invokeFunction(INTERFACE_BACK);
                    break;
                case R.id.iv_forget_password:
                    // Goes back first and then opens the forgot-password fragment; the empty
                    // string fills the second slot of the argument array.
                    mFunctionsManage.invokeFunction(INTERFACE_BACK);
                    mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_ForGetPasswordFragment, ""});
                 break;
                case R.id.tv_submit:
                    // When network() returns false, the click does nothing here.
                    if (ipresenter.network()) {
                        ipresenter.onUpdatePassword();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Map<String, Object> result) {
        // Prefixing "" turns a missing "message" entry into the text "null" instead of passing
        // null to the toast.
        ToastUtils.onToast("" + result.get("message"));
        // Stored user info is cleared before moving to the login fragment, so the session from
        // before the password change is not kept.
        SharedTools.getInstance(getActivity()).onClearUserInfo(MainActivity.clearUserInfo);
        mFunctionsManage.invokeFunction(INTERFACE_BACK);
        mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_LoginFragment, ""});
    }

    @Override
    public String onGetOldPassword() {
        // Surrounding spaces are dropped, so "  abc " is returned as "abc".
        return et_password_old.getText().toString().trim();
    }

    @Override
    public String[] onGetPassword() {
        // The array is sized from the bound fields, so it has two entries, trimmed the same way as
        // the old password.
        String[] s = new String[et_password.length];
        for (int i = 0; i < s.length; i++) {
            s[i] = et_password[i].getText().toString().trim();
        }
        return s;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_update_password;
    }
}
