/*
 * Shows an order-details screen whose title is set in initView. When the arguments bundle has a
 * "data" key, initView reads the order bean, the VIP list bean, the order number and the
 * first-year flag from it. Tapping the back row and pressing the hardware back key do the same
 * thing: each asks the shared function manager to run CardManagerFragment.FINISH_CURRENT, which
 * closes the current screen. It uses a plain BasePresenter and loads no data of its own.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.view.KeyEvent;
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

/**
 * 取消成为VIP
 */

public class OrderCancelFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    private VipListBean vipListBean;
    private OrderDetailsBean orderDetailsBean;
    public static final String TAG = OrderCancelFragment.class.getName();
    private String orderId;
    String type = "0";
    private boolean isFirstYear = true;


    public static OrderCancelFragment getInstance() {
        return new OrderCancelFragment();
    }


    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("订单详情");
        // Without the "data" key none of the four fields is read, so orderId stays null and
        // isFirstYear keeps its default of true.
        if (getArguments() != null && getArguments().containsKey("data")) {
            orderDetailsBean = (OrderDetailsBean) getArguments().getSerializable("data");
            vipListBean = (VipListBean) getArguments().getSerializable("data2");
            orderId = getArguments().getString("orderNo");
            // Bundle.getBoolean returns false for a missing key, so a bundle with "data" but no
            // "ISFIRSTYEAR" turns the default true into false.
            isFirstYear = getArguments().getBoolean("ISFIRSTYEAR");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_order_cancel;
    }

    @OnClick({ R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(CardManagerFragment.FINISH_CURRENT);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the key-down event is consumed; the matching key-up returns false, so the
                // close runs once per press.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    mFunctionsManage.invokeFunction(CardManagerFragment.FINISH_CURRENT);
                    return true;
                } else {
                    return false;
                }
        }
        // Any key other than back is left unhandled, so the host can still process it.
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private void onShowData() throws Exception {

    }


}
