/*
 * Shows the card opening screen: it sets the screen title and turns taps into navigation requests
 * through mFunctionsManage. The open button asks for F_OpenVipFragment with an empty argument.
 * Each of the three type rows asks for F_WebFragment with its own fixed page address. The back row
 * closes the current screen. The fragment uses the default presenter, and its three DefaultView
 * callbacks are left empty.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.fragment.user.card.CardManagerFragment;
import com.qk.wsq.app.mvp.presenter.DefaultPresenter;
import com.qk.wsq.app.mvp.view.DefaultView;

import java.io.Serializable;
import java.util.Map;

public class NewOpenVipFragment extends BaseFragment<DefaultView, DefaultPresenter<DefaultView>> implements DefaultView {
    public static final String TAG = "com.qk.wsq.app.fragment.user.vip.NewOpenVipFragment";

    public static NewOpenVipFragment getInstance() {
        return new NewOpenVipFragment();
    }

    @Override
    protected DefaultPresenter<DefaultView> createPresenter() {
        return new DefaultPresenter<>();
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    @BindView(R.id.tv_viptype_one)
    TextView tvViptypeOne;
    @BindView(R.id.tv_viptype_three)
    TextView tvViptypeThree;
    @BindView(R.id.tv_viptype_two)
    TextView tvViptypeTwo;

    @Override
    protected void initView() {
        tvTitle.setText("开通名片");

    }


    /**
     * ll_back has no field in this class but is still a click target, so the layout must contain
     * it.
     */
    @OnClick({R.id.tv_viptype_two, R.id.tv_viptype_three, R.id.tv_viptype_one, R.id.tv_open_vip, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_back:
                mFunctionsManage.invokeFunction(CardManagerFragment.FINISH_CURRENT);
                break;
            case R.id.tv_open_vip:
                // Passes a two-element array: the screen id, then one string argument, which is
                // empty here.
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_OpenVipFragment, ""});
                break;
            case R.id.tv_viptype_one:
                // The three type rows differ only in the page address handed to F_WebFragment.
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_WebFragment, "https://vendor.example/mobile/codeInfo/jyb.html"});
                break;
            case R.id.tv_viptype_two:
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_WebFragment, "https://vendor.example/mobile/codeInfo/zzb.html"});
                break;
            case R.id.tv_viptype_three:
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_WebFragment, "https://vendor.example/mobile/codeInfo/dzb.html"});
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_addcard;
    }

    /**
     * Nothing in this class calls the presenter, so these callbacks have no work to do.
     */
    @Override
    public void showData(Map<String, Object> map) {

    }

    @Override
    public void onAddCARDCollect(Map<String, Object> map) {

    }

    @Override
    public void onWeb(Map<String, Object> map) {

    }
}
