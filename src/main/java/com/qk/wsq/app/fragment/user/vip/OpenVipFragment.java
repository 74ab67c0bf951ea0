/*
 * Lets the user pick a VIP plan, accept the service agreement and pay by WeChat or Alipay, then
 * checks the result with the server. initView requests the plan list. onResponseOrderDetail fills
 * mData and selects the first row, and the adapter's checkbox listener changes the selection. The
 * pay button sends an order through the presenter, and onResponsePay hands the returned data to
 * the chosen payment tool and keeps order_id. Alipay results come back through mHandler, while
 * onResume reads a stored "openVipType" value; on success, two timers query the order state at
 * three seconds and judge ispay at five.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.listener.OnRecyclerCheckboxListener;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.loadding.LoadingDialog;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.VipListAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.OrderDetailsBean;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.fragment.user.card.CardManagerFragment;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.CardPackageView;
import com.qk.wsq.app.tools.ScreenUtils;
import com.qk.wsq.app.tools.pay.alipay.AlipayTools;
import com.qk.wsq.app.tools.pay.alipay.PayResult;
import com.qk.wsq.app.tools.pay.wechat.WechatTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenVipFragment extends BaseFragment<CardPackageView, UserPresenter<CardPackageView>> implements CardPackageView {

    public final static String TAG = OpenVipFragment.class.getName();
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_web_fee)
    TextView tvWebFee;
    @BindView(R.id.tv_s_price)
    TextView tvSPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_vip_total)
    TextView tvVipTotal;
    @BindView(R.id.tv_vip_totalmoeny)
    TextView tvVipTotalmoeny;
    @BindView(R.id.rb_Male)
    CheckBox rbMale;
    @BindView(R.id.rb_FeMale)
    CheckBox rbFeMale;
    @BindView(R.id.tv_open_vip_sum)
    TextView tvOpenVipSum;
    @BindView(R.id.tv_openvip_startpay)
    TextView tvOpenvipStartpay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;  // 支持微信/支付宝 选中布局
    @BindView(R.id.tv_update_bill)
    TextView tvUpdateBill; //更新账单
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.rv_vip_state)
    RecyclerView rvVipState;

    /**
     * Built in initRecyclerView over the shared mData list, so rows later added to mData only
     * appear after notifyDataSetChanged.
     */
    VipListAdapter vipListAdapter;


    /**
     * Returns a new instance on each call and sets no arguments.
     */
    public static OpenVipFragment getInstance() {
        return new OpenVipFragment();
    }


    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }


    /**
     * Loading dialog that TimeCount shows with the countdown text and dismisses when it finishes.
     */
    LoadingDialog dialog1;
    /**
     * Plan rows as raw server maps, read for price_first_year_total, format_name and id. Rows are
     * only ever appended here.
     */
    List<Map<String, Object>> mData;
    OrderDetailsBean orderDetailsBean;
    /**
     * Runs the screen setup: WeChat is preselected, the plan list is requested, the list view is
     * attached and the agreement text gets its link.
     */
    @Override
    protected void initView() {
        dialog1 = new LoadingDialog(getActivity(), R.drawable.anim_loading_progress);
        mData = new ArrayList<>();
        orderDetailsBean = new OrderDetailsBean();
        rbMale.setChecked(true);  //默认支付微信

        // The plan list is requested only when the presenter reports a network. Any exception is
        // printed, and the price labels then stay unfilled.
        try {
            if (ipresenter.network()) {
                ipresenter.getCardVipList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must start unchecked to match cbType 0, because the click handler toggles from cbType
        // and not from the checkbox.
        cbRead.setChecked(false);
        initRecyclerView();
        tvReadStr.setText("我已阅读并同意");
        // A transparent highlight keeps the text view from painting a background behind the link
        // when it is tapped.
        tvReadStr.setHighlightColor(this.getResources().getColor(android.R.color.transparent));
        SpannableString spanableInfo = new SpannableString("《示例云服务使用协议》");
        // The whole agreement title is one clickable span that opens the agreement page in the web
        // fragment.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_WebFragment, "https://vendor.example/mobile/protocol/protocol_sy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_blue_text)); //文字高亮颜色
                ds.setUnderlineText(false); //去掉下划线
            }
        }, 0, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  // 设置点击
        tvReadStr.append(spanableInfo);
        // Without LinkMovementMethod the ClickableSpan would still be drawn but would never
        // receive clicks.
        tvReadStr.setMovementMethod(LinkMovementMethod.getInstance());

    }


    private void initRecyclerView() {
        onInitRecyclerView_L(rvVipState, 0);
        vipListAdapter = new VipListAdapter(getActivity(), mData, listener);
        rvVipState.setAdapter(vipListAdapter);
    }

    int cbType = 0;  //阅读 0 不选中 1选中
    @BindView(R.id.cb_read)
    CheckBox cbRead;
    @BindView(R.id.tv_message_detail)
    TextView tvMessageDetail;
    @BindView(R.id.tv_read_str)
    TextView tvReadStr;
    /**
     * Hold the selected plan's format_name and id. The defaults stay until the plan list arrives,
     * and type is sent as product_id in the pay request.
     */
    String name = "定制版";
    String type = "1";

    OnRecyclerCheckboxListener listener = new OnRecyclerCheckboxListener() {
        @Override
        public void onListener(int position, View mContentView) {

        }

        @Override
        public void onStateChange(int position, boolean isChecked) {
            vipListAdapter.notifyDataSetChanged();
            tvOpenVipSum.setText("￥" + mData.get(position).get("price_first_year_total"));
            tvVipTotalmoeny.setText("￥" + mData.get(position).get("price_first_year_total") + "元");
            name = mData.get(position).get("format_name") + "";
            type = mData.get(position).get("id") + "";
        }
    };


    /**
     * One handler for all bound clicks; these ids must match the ones wired in the view binding.
     */
    @OnClick({R.id.ll_back, R.id.rb_Male, R.id.rb_FeMale, R.id.tv_openvip_startpay, R.id.tv_update_bill, R.id.tv_message_detail, R.id.cb_read})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:   //返回
                mFunctionsManage.invokeFunction(CardManagerFragment.FINISH_CURRENT);
                break;
            case R.id.rb_Male:    //  微信支付
                // The two payment checkboxes act as a radio pair: each click forces its own box on
                // and the other off, so exactly one stays checked.
                rbFeMale.setChecked(false);
                rbMale.setChecked(true);
                break;
            case R.id.rb_FeMale:  //   支付宝
                rbFeMale.setChecked(true);
                rbMale.setChecked(false);
                break;
            case R.id.tv_openvip_startpay:         //   去支付
                // Payment starts only after the agreement box is checked; otherwise a toast asks
                // the user to read it.
                if (cbRead.isChecked()) {
                    // WeChat checked gives payType 2, otherwise 1 for Alipay. onResponsePay reads
                    // the same field to pick the payment tool, so it must not change between the
                    // request and its response.
                    if (rbMale.isChecked()) {
                        payType = 2;
                    }else{
                        payType = 1;
                    }
                    // type is the selected plan id; the other fields are fixed values for this
                    // screen.
                    Map<String, String> map = new HashMap<>();
                    map.put("product_id", type);
                    map.put("pay_type", payType + "");
                    map.put("target_id", "0");
                    map.put("order_type", "1");
                    map.put("order_source", "2");
                    try {
                        if (ipresenter.network()) {
                            ipresenter.payOreder(map);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.onToast("请阅读并同意示例云服务使用协议！");
                }
                break;
            case R.id.tv_update_bill:              //    更新后账单
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_BillFragment, "");
                break;
            case R.id.tv_message_detail:              //    跳转说明
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_WebFragment, "https://www.vendor.example/home/getVipDiffDetail");
                break;
            case R.id.cb_read:
                // cbType is the source of truth: a click flips it and then forces the checkbox to
                // match. For example, from 0 the box ends up checked and cbType becomes 1.
                if (cbType == 0) {
                    cbRead.setChecked(true);
                    cbType = 1;
                } else {
                    cbRead.setChecked(false);
                    cbType = 0;
                }
                break;
        }
    }

    /**
     * Handles Alipay results that AlipayTools posts with what == 1 and a result map in obj.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult result = new PayResult((Map<String, String>) msg.obj);
                result.getResult();
                String state = result.getResultStatus();
                // Status "9000" counts as success and starts the confirmation timers; any other
                // status shows the memo as a toast.
                if (TextUtils.equals(state, "9000")) {
                    paySucceed();
                } else {
                    Toast.makeText(getActivity(), result.getMemo(), Toast.LENGTH_SHORT).show();
                    // When the memo equals "用户取消", the order is cancelled on the server first, and
                    // orderStatus 1 makes the cancel reply open the cancellation page. payFailure
                    // still runs afterwards for every status other than success.
                    if (result.getMemo().equals("用户取消")) {          //  cancel

                        orderStatus = 1;
                        try {
                            if (ipresenter.network()) {
                                ipresenter.cancelOrder(orderId + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    payFailure();
                }
            }
        }
    };


    private Timepay timeCount;
    private TimeCount time;

    /**
     * A success reported by a payment tool is only provisional. After 3000 ms Timepay asks the
     * server for the order state, whose reply sets ispay, and after 5000 ms TimeCount decides from
     * ispay. If the state reply comes after the second timer ends, ispay keeps its earlier value.
     */
    public void paySucceed() {
        timeCount = new Timepay(3000, 1000);
        timeCount.start();

        time = new TimeCount(5000, 1000);
        time.start();
    }

    /**
     * Opens the payment failure fragment.
     */
    public void payFailure() {
        mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_OpenFailureFragment, "");

    }


    /**
     * Taken from the pay response and sent with cancel and order-state requests; it is 0 until a
     * pay response arrives.
     */
    private int orderId = 0;
    private String orderNo = "";
    /**
     * A value of 1 marks a cancel started by this screen; onResponseCancelOrder uses it once and
     * resets it.
     */
    private int orderStatus = 0;

    int payType = 0;  //支付类型  1支付宝 2 微信

    @Override
    public void onResponse(Map<String, Object> map) {                // 获取详情
        Map<String, Object> orderHitData = (Map<String, Object>) map.get("data");
        ispay = (boolean) orderHitData.get("is_paid");
        product_id = (int) orderHitData.get("product_id");
        cardId = orderHitData.get("target_id") + "";
    }


    /**
     * Branches on payType, which was set when pay was pressed. WeChat needs mch_id and prepay_id
     * from the nested orderString map, while Alipay takes orderString as one string and reports
     * back through mHandler. Both branches store order_id; payType 0 does nothing.
     */
    @Override
    public void onResponsePay(Map<String, Object> map) {
        if (payType == 2) {    //  wx
            Map<String, Object> orderInfo = (Map<String, Object>) map.get("data");
            Map<String, Object> orderString = (Map<String, Object>) orderInfo.get("orderString");
            WechatTools.onPay(getActivity(), orderString.get("mch_id") + "", orderString.get("prepay_id") + "");
            orderId = (int) orderInfo.get("order_id");
        } else if (payType == 1) {  //支付宝
            Map<String, Object> orderInfo = (Map<String, Object>) map.get("data");
            AlipayTools.getInstance().onStartAlipay(getActivity(), orderInfo.get("orderString") + "", mHandler);       //支付宝
            orderId = (int) orderInfo.get("order_id");
        }
    }


    /**
     * Appends the plan list and preselects row 0, showing its first-year total and recording its
     * name and id. The list must hold at least one row.
     */
    @Override
    public void onResponseOrderDetail(Map<String, Object> map) {       // 订单详情
        List<Map<String, Object>> orderHitDatas = (List<Map<String, Object>>) map.get("data");
        mData.addAll(orderHitDatas);
        tvOpenVipSum.setText("￥" + mData.get(0).get("price_first_year_total"));
        tvVipTotalmoeny.setText("￥" + mData.get(0).get("price_first_year_total") + "元");
        name = mData.get(0).get("format_name") + "";
        type = mData.get(0).get("id") + "";
        vipListAdapter.notifyDataSetChanged();
    }

    /**
     * Acts only on cancels this screen flagged: it opens the cancellation page and resets the
     * flag.
     */
    @Override
    public void onResponseCancelOrder(Map<String, Object> map) {                    //取消订单
        if (orderStatus == 1) {      //取消
            mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_OrderCancelFragment, "");
            orderStatus = 0;
        }
    }

    /**
     * Set from the order-state reply and read when TimeCount finishes; it starts as false.
     */
    boolean ispay = false;

    /**
     * From the order-state reply; a value of 1 or 2 sends the success dialog's edit action to card
     * editing.
     */
    int product_id = 0;

    /**
     * On every resume, a stored "openVipType" value carries a payment result: "0" starts the
     * success timers, "-1" opens the failure page and "-2" cancels orderId on the server. Each
     * branch clears the value so the same result is handled only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        System.out.println("返回开通界面");
        if ("0".equals(SharedTools.getInstance(getActivity()).onGetString("openVipType"))) {    //支付成功
            paySucceed();


            SharedTools.getInstance(getActivity()).onClearWXType();

        } else if ("-1".equals(SharedTools.getInstance(getActivity()).onGetString("openVipType"))) {   //支付失败
            SharedTools.getInstance(getActivity()).onClearWXType();

            payFailure();


        } else if ("-2".equals(SharedTools.getInstance(getActivity()).onGetString("openVipType"))) {   //支付取消


            try {
                orderStatus = 1;
                if (ipresenter.network()) {
                    ipresenter.cancelOrder(orderId + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            SharedTools.getInstance(getActivity()).onClearWXType();
        }
    }

    /**
     * Consumes only a back-key press, closing the page the same way the back button does; every
     * other key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {      //  返回键
            mFunctionsManage.invokeFunction(CardManagerFragment.FINISH_CURRENT);
            return true;
        }
        return false;
    }


    /**
     * Five-second countdown after a payment that shows the loading dialog and then settles on
     * success or failure.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The dialog is dismissed first, then ispay chooses between the success dialog and the
            // failure page.
            dialog1.dismiss();
            if (ispay) {
                System.out.println("支付成功");
                showDialog();
            } else {
                payFailure();
                System.out.println("支付失败");
            }
        }

        @Override
        public void onTick(long l) {
            // The cast binds before the division, so the remaining millis are truncated to whole
            // seconds; for example, 3999 shows as 3s. show() on each tick keeps the dialog
            // visible.
            int times = (int) l / 1000;
            dialog1.setText("正在获取支付结果" + times + "s");
            dialog1.show();
        }
    }

    /**
     * Waits three seconds and then requests the order state for orderId; only onFinish does
     * anything.
     */
    class Timepay extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         */
        public Timepay(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            try {
                if (ipresenter.network()) {
                    ipresenter.onOrderState(orderId + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTick(long l) {

        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling both timers stops their callbacks from touching views or opening pages after
        // the view is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        if (time != null) {
            time.cancel();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_order_detail;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    /**
     * target_id from the order-state reply, passed to whichever page the success dialog's edit
     * action opens.
     */
    private String cardId;

    //创建自定义View的内容
    private void showDialog() {
        // Success dialog with two actions. Edit opens the card editor with a ContactBean of type 1
        // for product_id 1 or 2, and the VIP card page with cardId for any other product; next
        // only closes the dialog.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_pay_suess, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();

        TextView edit = (TextView) view.findViewById(R.id.tv_pay_suessedit);
        TextView next = (TextView) view.findViewById(R.id.tv_pay_suessnext);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (product_id == 1 || product_id == 2) {
                    ContactBean contactBean = new ContactBean();
                    contactBean.setId(cardId);
                    contactBean.setProduct_id(product_id);
                    contactBean.setType(1);
                    mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_EditCardFragment, (Serializable) contactBean, 1);
                } else {
                    mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_VipOpenCardFragment, cardId);
                }
                dialog.dismiss();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // Integer division runs first, so a 1080-pixel screen gives 108 * 9 = 972 pixels of width.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()) / 10 * 9, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
