/*
 * Shows a payment failure screen with two ways out. Tapping the back row closes the current screen
 * through FINISH_CURRENT, while the re-pay button steps back through INTERFACE_BACK. initView does
 * nothing, so the screen consists of its layout and these two handlers.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.OrderDetailsBean;
import com.qk.wsq.app.bean.VipListBean;
import com.qk.wsq.app.fragment.user.card.CardManagerFragment;
import com.qk.wsq.app.mvp.presenter.BasePresenter;

public class OpenFailureFragment extends BaseFragment {
    public final static String TAG = "com.qk.wsq.app.fragment.user.vip.OpenFailureFragment";
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String type="0";
    private boolean isFirstYear=true;
    private OrderDetailsBean orderDetailsBean;
    private String orderId;
    private VipListBean vipListBean;

    /**
     * This screen sends no requests, so a plain BasePresenter is created.
     */
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    /**
     * tv_re_pay has no bound field in this class; only its click is handled.
     */
    @OnClick({R.id.ll_back, R.id.tv_re_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(CardManagerFragment.FINISH_CURRENT);//关闭此页面
                break;
            case R.id.tv_re_pay://支付失败，返回重新支付
                mFunctionsManage.invokeFunction(INTERFACE_BACK);//关闭此页面
                break;
        }

    }

    @Override
    protected void initView() {

    }

    public static OpenFailureFragment getInstance(){
        return new OpenFailureFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_paymentfailure;
    }
}
