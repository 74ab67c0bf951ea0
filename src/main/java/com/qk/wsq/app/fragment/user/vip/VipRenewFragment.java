/*
 * Lets a user choose a renewal term of one to three years and one of two payment channels, posts
 * an order through the presenter, then launches WeChat or Alipay with the order data that comes
 * back. Alipay results arrive through mHandler; WeChat results arrive as the shared "openVipType"
 * value, which onResume reads. A confirmed payment starts two timers: after 3 s the order state is
 * requested, and after 5 s ispay chooses between the success dialog and the failure screen. A user
 * cancel on either channel sets orderStatus to 1 and cancels the order, so the cancel response can
 * open the order-cancel screen.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.view.loadding.LoadingDialog;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.fragment.user.card.CardManagerFragment;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.CardPackageView;
import com.qk.wsq.app.tools.ScreenUtils;
import com.qk.wsq.app.tools.pay.alipay.AlipayTools;
import com.qk.wsq.app.tools.pay.alipay.PayResult;
import com.qk.wsq.app.tools.pay.wechat.WechatTools;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 卡包管理（用户领取后续费）
 */

public class VipRenewFragment extends BaseFragment<CardPackageView, UserPresenter<CardPackageView>> implements CardPackageView {

    public final static String TAG = VipRenewFragment.class.getName();


    /**
     * Returns a fragment with no arguments, but initView calls getArguments() directly, so a
     * Bundle must be set before the view is created.
     */
    public static VipRenewFragment getInstance() {
        return new VipRenewFragment();
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.rb_oneyear)
    RadioButton rbOneyear;
    @BindView(R.id.rb_twoyear)
    RadioButton rbTwoyear;
    @BindView(R.id.rb_threeyear)
    RadioButton rbThreeyear;
    @BindView(R.id.rb_Male)
    CheckBox rbMale;
    @BindView(R.id.rb_FeMale)
    CheckBox rbFeMale;
    @BindView(R.id.tv_open_vip_sum)
    TextView tvOpenVipSum;
    @BindView(R.id.tv_openvip_startpay)
    TextView tvOpenvipStartpay;
    /**
     * Set when the pay button is clicked: 2 when rbMale is checked, otherwise 1. onResponsePay
     * starts WeChat for 2 and Alipay for 1.
     */
    int payType=0;
    /**
     * Stays 0 when the arguments have no "cardId" key, and is then sent as "0" in target_id.
     */
    int cardId=0;
    int cardType=0;
    int renewYear=0;
    /**
     * Taken from the pay response's order_id and reused for the cancel request and the order-state
     * query. It is 0 until a pay response has arrived.
     */
    int orderId=0;
    /**
     * Is 1 only while a cancel started by this screen is pending; onResponseCancelOrder acts only
     * on 1 and then resets it.
     */
    private int orderStatus=0;
    /**
     * Set by onResponse from data.is_paid and read only when TimeCount finishes, so a response
     * counts only if it arrives within the 5 s window.
     */
    boolean ispay=false;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        paySucceed();

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(getActivity(),payResult.getMemo(),Toast.LENGTH_SHORT).show();
                        // Only this exact memo text cancels the order; any other failure goes
                        // straight to payFailure. payFailure runs in both cases.
                        if(payResult.getMemo().equals("用户取消")){
                            orderStatus=1;
                            try {
                                // With no network, no cancel request is sent and orderStatus stays
                                // 1.
                                if (ipresenter.network()) {
                                    ipresenter.cancelOrder(""+orderId);
                                }
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                        payFailure();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected UserPresenter<CardPackageView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() {
        // cardType is read only when cardId is present; otherwise both keep 0.
        if(getArguments().containsKey("cardId")){
            cardId=getArguments().getInt("cardId");
            cardType=getArguments().getInt("cardType");
        }
        // These defaults match the rb_oneyear click case: a one-year term, the ￥50 label, and
        // payType 2 once pay is pressed.
        rbOneyear.setChecked(true);
        rbMale.setChecked(true);
        tvOpenVipSum.setText("￥50");
        // Created here because TimeCount's ticks show and update this dialog.
        dialog1=new LoadingDialog(getActivity(),R.drawable.anim_loading_progress);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_renew;
    }

    @OnClick({R.id.ll_back, R.id.rb_oneyear, R.id.rb_twoyear, R.id.rb_threeyear, R.id.rb_Male, R.id.rb_FeMale, R.id.tv_openvip_startpay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(CardManagerFragment.FINISH_CURRENT);
                break;
            // Each term button sets its label and unchecks the other two, so exactly one term
            // stays checked. The label is only shown; the order sends renew_years, not a price.
            case R.id.rb_oneyear:
                tvOpenVipSum.setText("￥50");
                rbOneyear.setChecked(true);
                rbTwoyear.setChecked(false);
                rbThreeyear.setChecked(false);
                break;
            case R.id.rb_twoyear:
                tvOpenVipSum.setText("￥100");
                rbOneyear.setChecked(false);
                rbTwoyear.setChecked(true);
                rbThreeyear.setChecked(false);
                break;
            case R.id.rb_threeyear:
                tvOpenVipSum.setText("￥150");
                rbOneyear.setChecked(false);
                rbTwoyear.setChecked(false);
                rbThreeyear.setChecked(true);
                break;
            // These checkboxes are used as an exclusive pair. Setting both states after the click
            // keeps exactly one checked, even when the user taps the box that is already checked.
            case R.id.rb_Male:
                rbMale.setChecked(true);
                rbFeMale.setChecked(false);
                break;
            case R.id.rb_FeMale:
                rbMale.setChecked(false);
                rbFeMale.setChecked(true);
                break;
            case R.id.tv_openvip_startpay:
                if(rbMale.isChecked()) {
                    payType = 2;
                }else{
                    payType=1;
                }
                // Example: after tapping rb_threeyear, renewYear becomes 3. If no term is checked,
                // the previous value is kept.
                if(rbOneyear.isChecked()) {
                    renewYear=1;
                }else if(rbTwoyear.isChecked()){
                    renewYear=2;
                }else if(rbThreeyear.isChecked()){
                    renewYear=3;
                }
                // Example: cardType 5, cardId 12, rbFeMale and two years give product_id "5",
                // pay_type "1", target_id "12" and renew_years "2". order_type and order_source
                // are always "2".
                Map<String, String> params = new HashMap<>();
                params.put("product_id",cardType+"");
                params.put("pay_type", payType+"");
                params.put("target_id",cardId+"");
                params.put("order_type","2");
                params.put("order_source","2");
                params.put("renew_years", renewYear+"");
                // Presenter exceptions are printed and swallowed; the user sees nothing.
                try {
                    if (ipresenter.network()) {
                        ipresenter.payOreder(params);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

                break;
        }

    }

    @Override
    public void onResponse(Map<String, Object> map) {
        // data must hold a Boolean is_paid. If the key is missing, unboxing it into ispay throws.
        Map<String,Object> object= (Map<String, Object>) map.get("data");
        ispay=(boolean )object.get("is_paid");
    }

    @Override
    public void onResponseOrderDetail(Map<String, Object> map) {

    }

    @Override
    public void onResponsePay(Map<String, Object> map) {
        // Branches on the payType from the last pay click, not on anything in the response.
        if (payType==2) {
            Map<String,Object> object= (Map<String, Object>) map.get("data");
            // For WeChat, orderString is a nested map whose mch_id and prepay_id are passed on as
            // strings. For Alipay, the whole orderString is passed as one string.
            Map<String,Object> bodyWX= (Map<String, Object>) object.get("orderString");
            WechatTools.onPay(getActivity(),bodyWX.get("mch_id")+"",bodyWX.get("prepay_id")+"");
            // orderId is stored after payment is launched. order_id must be an Integer, or the
            // cast throws.
            orderId=(int)(object.get("order_id"));
        }else if(payType==1) {
            Map<String,Object> object= (Map<String, Object>) map.get("data");
            AlipayTools.getInstance().onStartAlipay(getActivity(), object.get("orderString") + "", mHandler);
            orderId=(int)(object.get("order_id"));
        }
    }

    @Override
    public void onResponseCancelOrder(Map<String, Object> map) {
        // A cancel not started by this screen leaves it on the page. Resetting to 0 keeps a later
        // response from navigating again.
        if (orderStatus == 1) {
            mFunctionsManage.invokeFunction(_INTERFACE_WITHP,new Serializable[]{FragmentIDs.F_OrderCancelFragment,""});
            orderStatus=0;
        }
    }
    /**
     * 支付失败
     */
    public void payFailure() {
        // Stores the "billtype" value before opening the failure screen.
        SharedTools.getInstance(getActivity()).onPutData("billtype","普通发票");
        mFunctionsManage.invokeFunction(_INTERFACE_WITHP,new Serializable[]{FragmentIDs.F_OpenFailureFragment,""});

    }
    LoadingDialog dialog1;
    private Timepay timeCount;
    private TimeCount time;
    /**
     * 支付成功
     */
    public void paySucceed(){
            // The order state is requested at 3 s and ispay is read at 5 s. The 2 s gap gives the
            // response time to set ispay first.
            timeCount = new Timepay(3000, 1000);
            timeCount.start();
            time = new TimeCount(5000, 1000);
            time.start();

    }

    @Override
    public void onDestroyView() {
        // Cancelling the timers stops their onFinish from using dialog1 or the presenter after the
        // view is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        if (time != null) {
            time.cancel();
        }
        super.onDestroyView();
    }
    /**
     * 微信支付返回确认
     */
    @Override
    public void onResume() {
        super.onResume();
        System.out.println("返回开通界面");
        // Only "0", "-1" and "-2" are acted on; any other value, or none, does nothing. Each
        // branch clears the value so the next resume does not repeat it.
        if ("0".equals(SharedTools.getInstance(getActivity()).onGetString("openVipType"))) {
            paySucceed();
            SharedTools.getInstance(getActivity()).onClearWXType();
        } else if("-1".equals(SharedTools.getInstance(getActivity()).onGetString("openVipType"))) {
            SharedTools.getInstance(getActivity()).onClearWXType();
            payFailure();
        }else if("-2".equals(SharedTools.getInstance(getActivity()).onGetString("openVipType"))){
            try {
                // orderStatus is set before the request so that the cancel response opens the
                // order-cancel screen.
                orderStatus=1;
                if (ipresenter.network()) {
                    ipresenter.cancelOrder(""+orderId);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            SharedTools.getInstance(getActivity()).onClearWXType();
        }
    }

    /**
     * A one-shot delay: it does nothing on ticks and queries the order state once it finishes.
     */
    class Timepay extends CountDownTimer {

        public Timepay(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            try {
                if (ipresenter.network()) {
                    ipresenter.onOrderState("" + orderId);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The progress dialog is dismissed before either result is shown.
            dialog1.dismiss();
            if(ispay){
                System.out.println("支付成功");
                showDialog();
            }else{
                payFailure();
                System.out.println("支付失败");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies before the division: 4999 ms gives 4, so the text ends in "4s". The
            // first tick, fired at start, shows about 5.
            int b=(int)millisUntilFinished/1000;
            dialog1.setText("正在获取支付结果"+b+"s");
            dialog1.show();
        }
    }

    private void showDialog() {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_pay_suess, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        TextView tv_pay_suessedit = (TextView) view.findViewById(R.id.tv_pay_suessedit);
        TextView tv_pay_suessnext = (TextView) view.findViewById(R.id.tv_pay_suessnext);
        tv_pay_suessedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the card editor with the arguments F_EditCardFragment, null and 1, then
                // closes the dialog.
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Integer[]{FragmentIDs.F_EditCardFragment, null,1});

                dialog.dismiss();
            }
        });
        tv_pay_suessnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        //得到当前显示设备的宽度，单位是像素
        int width = ScreenUtils.getScreenWidth(getActivity());
        // The division comes first in integer math: a width of 1080 gives 270 * 3 = 810, and 1081
        // also gives 810.
        dialog.getWindow().setLayout(width / 4 * 3, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
