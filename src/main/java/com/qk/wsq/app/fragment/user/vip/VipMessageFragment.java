/*
 * Shows a VIP information page from the fragment_vip_edit layout with a DefaultPresenter; initView
 * and all three DefaultView callbacks are empty, so nothing in this class loads or handles data.
 */
package com.qk.wsq.app.fragment.user.vip;

import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.mvp.presenter.DefaultPresenter;
import com.qk.wsq.app.mvp.view.DefaultView;

import java.util.Map;

/**
 * @description : VIP 信息页面
 */
public class VipMessageFragment extends BaseFragment<DefaultView, DefaultPresenter<DefaultView>> implements DefaultView {


    public static final String TAG = VipMessageFragment.class.getName();

    /**
     * Returns a new instance each time, with no arguments set.
     */
    public static VipMessageFragment getInstance() {
        return new VipMessageFragment();
    }


    @Override
    protected DefaultPresenter<DefaultView> createPresenter() {
        return new DefaultPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_edit;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void showData(Map<String, Object> data) {

    }

    @Override
    public void onAddCARDCollect(Map<String, Object> data) {

    }

    @Override
    public void onWeb(Map<String, Object> data) {
    }
}
