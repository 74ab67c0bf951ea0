/*
 * Final confirmation step before paying for a VIP plan. initView shows an agreement line with a
 * clickable link to the agreement page and asks the presenter whether this is the user's first
 * year. It then loads the plan bean, cardId and saved order ids. Submitting requires the agreement
 * box to be checked, and the presenter then creates the order from the values the getter callbacks
 * return. onPlaceOrderResponse stores the order id and number and moves on to the open-VIP screen.
 * onDestroyView saves the bean, cardId and order ids for a later instance.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.VipListBean;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.UserApplyInfoView;
import com.qk.wsq.app.tools.FragmentDataSave;

import java.util.Map;

public class WarmPromptFragment extends BaseFragment<UserApplyInfoView, UserPresenter<UserApplyInfoView>> implements UserApplyInfoView {
    public static final String TAG = WarmPromptFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.rb_Male)
    CheckBox rbMale;
    @BindView(R.id.is_server_ok)
    TextView isServerOk;
    @BindView(R.id.et_userName)
    EditText et_userName;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_auth_code)
    EditText et_auth_code;

    private int cardId;
    private VipListBean vipListBean;
    private String orderNo;
    private String ordertId;
    /**
     * Stays false until onIsFirstYear runs, and decides which total onTotalAmount parses and which
     * flag is sent onward.
     */
    private boolean isFirstYear = false;


    public WarmPromptFragment() {
    }

    public static WarmPromptFragment getInstance() {
        return new WarmPromptFragment();
    }

    @Override
    protected UserPresenter<UserApplyInfoView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() {
        tv_title.setText("温馨提示");
        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                vipListBean = (VipListBean) getArguments().getSerializable("data");
                cardId = getArguments().getInt("cardId");
            }
        }
        isServerOk.setText("已阅读并同意以下协议");
        // A transparent highlight stops the tapped link from flashing a background color.
        isServerOk.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // The span covers the whole agreement title, from index 0 to its length.
        SpannableString spannableString = new SpannableString("《名片宝定制产品服务协议》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the agreement page in the in-app web screen.
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_WebFragment, "www.cardvendor.example/mypublic/app/web/member.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Black text without underline makes the link look like plain text.
                ds.setColor(getResources().getColor(R.color.black));
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        isServerOk.append(spannableString);
        // Without LinkMovementMethod the ClickableSpan would receive no taps.
        isServerOk.setMovementMethod(LinkMovementMethod.getInstance());
        try {
            // The first-year check is requested before the state below is loaded; its answer only
            // sets isFirstYear.
            ipresenter.checkUserBusinessCardVipInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // onShowData replaces the bean and cardId read above and also loads the saved order
            // ids.
            onShowData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_warm_prompt;
    }

    @OnClick({R.id.tv_submit, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // rbMale is the agreement box; no order is created until it is checked.
                if (rbMale.isChecked()) {
                    try {
                        ipresenter.createOreder();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.onToast("请阅读并同意以下协议");
                }
                break;
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
            default:
                break;
        }
    }


    @Override
    public void onPlaceOrderResponse(Map<String, Object> map) {
        Map<String, Object> data = (Map<String, Object>) map.get("data");
        // Concatenating with an empty string turns a missing key into the text "null" instead of
        // throwing.
        ordertId = data.get("order_id") + "";
        orderNo = data.get("order_no") + "";
        // isFirstYear is sent as it stands now, so it is still false if onIsFirstYear has not yet
        // run.
        mFunctionsManage.invokeFunction(_INTERFACE_WITHP,
                FragmentIDs.F_OpenVipFragment, vipListBean, orderNo, ordertId, isFirstYear);

    }

    @Override
    public void onIsFirstYear(Map<String, Object> map) {
        Map<String, Object> data = (Map<String, Object>) map.get("data");
        // parseBoolean is true only for "true" in any case, so a value such as 1 counts as false;
        // a missing key throws on toString.
        isFirstYear = Boolean.parseBoolean(data.get("is_first_year").toString());

    }

    @Override
    public String onGetType() {
        // The plan id as text, for example id 6 gives "6".
        return vipListBean.getId() + "";
    }

    @Override
    public String onGetUserName() {
        // Trimmed so that surrounding spaces never reach the order.
        return et_userName.getText().toString().trim();
    }

    @Override
    public String onGetMobile() {
        return et_mobile.getText().toString().trim();
    }

    @Override
    public String onAuthCode() {
        return et_auth_code.getText().toString().trim();
    }

    @Override
    public Double onTotalAmount() {
        // For example, with isFirstYear true and a first-year total of "199.00" the result is
        // 199.0; text that is not a number throws NumberFormatException.
        if (isFirstYear) {
            return Double.parseDouble(vipListBean.getTotal_fee_first_year());
        } else {
            return Double.parseDouble(vipListBean.getTotal_fee_renew());
        }
    }

    @Override
    public String onProductName() {
        return vipListBean.getName();
    }

    @Override
    public String onCardId() {
        // A screen opened without "cardId" reports "0".
        return cardId + "";
    }

    @Override
    public void onDestroyView() {
        // The "cardId" key is shared with VipIntroduceFragment, and "order_no" and "order_id" are
        // read back by onShowData.
        super.onDestroyView();
        FragmentDataSave.getInstance(getActivity()).onSaveVipListBean(TAG, vipListBean);
        FragmentDataSave.getInstance(getActivity()).onSeaveInt("cardId", cardId);
        FragmentDataSave.getInstance(getActivity()).onSaveStr("order_no", orderNo);
        FragmentDataSave.getInstance(getActivity()).onSaveStr("order_id", ordertId);
    }

    /**
     * The order ids always come from saved state, in both branches; only the bean and cardId may
     * come from the arguments.
     */
    private void onShowData() throws Exception {
        if (getArguments() != null && getArguments().containsKey("data")) {
            vipListBean = (VipListBean) getArguments().getSerializable("data");
            cardId = getArguments().getInt("cardId");
            ordertId=FragmentDataSave.getInstance(getActivity()).onGetString("order_id");
            orderNo=FragmentDataSave.getInstance(getActivity()).onGetString("order_no");
        } else {
            vipListBean = FragmentDataSave.getInstance(getActivity()).onGetVipListBean(TAG);
            cardId = FragmentDataSave.getInstance(getActivity()).onGetInt("cardId");
            ordertId=FragmentDataSave.getInstance(getActivity()).onGetString("order_id");
            orderNo=FragmentDataSave.getInstance(getActivity()).onGetString("order_no");
        }
    }
}
