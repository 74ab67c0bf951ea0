/*
 * Shows the confirmation after a membership is opened: the amount paid, the payment method and a
 * logo for some plan ids. initView first fills its fields with onShowData, which reads the
 * fragment arguments or, if there are none, values stored through FragmentDataSave. It then
 * renders them. onDestroyView writes the same four values back under the same keys, so a later
 * instance created without arguments can restore them. Back presses and the top back row close the
 * page through mFunctionsManage, and the "完成" row opens another fragment.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.OrderDetailsBean;
import com.qk.wsq.app.bean.VipListBean;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.fragment.user.card.CardManagerFragment;
import com.qk.wsq.app.mvp.presenter.BasePresenter;
import com.qk.wsq.app.tools.FragmentDataSave;

import java.io.Serializable;

/**
 * 开通成功页面
 *
 *
 */
public class OpenSucceedFragment extends BaseFragment {
    public static final String TAG = "com.qk.wsq.app.fragment.user.vip.OpenSucceedFragment";
    @BindView(R.id.iv_pay_sucesslogo)
    ImageView ivPaySucesslogo;
    @BindView(R.id.tv_sucess_money)
    TextView tvSucessMoney;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.tv_setting)
    TextView tv_setting;
    /**
     * Payment method code; 2 is shown as WeChat Pay and any other value, including the default 0,
     * as Alipay.
     */
    private int pay = 0;
    private VipListBean vipListBean;
    /**
     * String form of the plan id; it decides whether the success logo is replaced.
     */
    private String type = "0";
    private OrderDetailsBean orderDetailsBean;
    /**
     * Chooses between the first-year price and the renewal price; defaults to true when no value
     * is supplied.
     */
    private boolean isFirstYear = true;

    /*  初始化presenter*/
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    /*  初始化View*/
    @Override
    protected void initView() {
        tvTitle.setText("");

        tv_setting.setText("完成");

        // The "data2", "pay" and "ISFIRSTYEAR" arguments are read only when a "data" key exists.
        if (getArguments() != null && getArguments().containsKey("data")) {
            orderDetailsBean = (OrderDetailsBean) getArguments().getSerializable("data");
            vipListBean = (VipListBean) getArguments().getSerializable("data2");
            pay = getArguments().getInt("pay");
            isFirstYear = getArguments().getBoolean("ISFIRSTYEAR");
        }

        // An exception from onShowData is printed and ignored, so the fields keep whatever values
        // were already set.
        try {
            onShowData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The plan id is concatenated into a string, for example id 2 gives "2".
        type = vipListBean.getId() + "";

        // Plan ids 1 and 2 switch the logo to im_pay_s; every other id keeps the layout's image.
        if (type.equals("1") || type.equals("2")) {
            ivPaySucesslogo.setImageResource(R.mipmap.im_pay_s);
        }


        if (pay == 2) {
            tvPayType.setText("微信支付");
        } else {
            tvPayType.setText("支付宝支付");
        }

        // getColor on the order bean is passed to getResources().getColor, so it must be a color
        // resource id.
        tvSucessMoney.setTextColor(getResources().getColor(orderDetailsBean.getColor()));

        // For example, if isFirstYear is false the renewal fee is shown with a ￥ prefix.
        if (isFirstYear) {
            tvSucessMoney.setText("￥" + vipListBean.getTotal_fee_first_year());
        } else {
            tvSucessMoney.setText("￥" + vipListBean.getTotal_fee_renew());
        }
    }

    /*点击事件*/
    @OnClick({R.id.ll_back, R.id.ll_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(CardManagerFragment.FINISH_CURRENT);
                break;
            case R.id.ll_setting:
                // The array carries the target fragment id and an empty string.
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_AwaitServiceFragment, ""});
                break;
            default:
        }

    }

    /*获取实例*/
    public static OpenSucceedFragment getInstance() {
        return new OpenSucceedFragment();
    }

    /*layout*/
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_paysucceed;
    }

    /*退出时调用*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down phase of the back key is consumed, so the page is closed once per
        // press; all other keys and phases return false for default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mFunctionsManage.invokeFunction(CardManagerFragment.FINISH_CURRENT);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keys match the ones onShowData reads in its fallback branch.
        FragmentDataSave.getInstance(getActivity()).onSaveVipListBean(TAG, vipListBean);
        FragmentDataSave.getInstance(getActivity()).onSeaveInt("pay", pay);
        FragmentDataSave.getInstance(getActivity()).onSeaveOrderDetails("orderDetailsBean", orderDetailsBean);
        FragmentDataSave.getInstance(getActivity()).onSaveBoolean("ISFIRSTYEAR", isFirstYear);
    }

    /*初始化数据*/
    private void onShowData() throws Exception {
        // Arguments take priority; the saved values are used only when there are no arguments or
        // no "data" key.
        if (getArguments() != null && getArguments().containsKey("data")) {
            vipListBean = (VipListBean) getArguments().getSerializable("data2");
            pay = getArguments().getInt("pay");
            orderDetailsBean = (OrderDetailsBean) getArguments().getSerializable("data");
            isFirstYear = getArguments().getBoolean("ISFIRSTYEAR");
        } else {
            // This restores what onDestroyView stored for an earlier instance.
            vipListBean = FragmentDataSave.getInstance(getActivity()).onGetVipListBean(TAG);
            pay = FragmentDataSave.getInstance(getActivity()).onGetInt("pay");
            orderDetailsBean = FragmentDataSave.getInstance(getActivity()).onGetOrderDetails("orderDetailsBean");
            isFirstYear = FragmentDataSave.getInstance(getActivity()).onGetBoolean("ISFIRSTYEAR");
        }
    }
}
