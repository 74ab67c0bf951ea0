/*
 * Invoice entry form with two modes, switched by cb_invoice and rb_s_invoice, which behave like a
 * radio pair by setting each other's checked state and swapping the visible panel and the text
 * colours. Saving the first mode (tv_seave) validates four fields and sends them with orderId to
 * the presenter's setBillMessage; showData then stores the returned name and id in SharedTools and
 * finishes the screen. Saving the second mode (et_com_seave) validates six fields and passes them
 * to BillMessageFragment instead of calling the presenter. orderId comes from the "order_id"
 * argument.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.ParamException;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.fragment.user.card.CardManagerFragment;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.BillView;
import com.qk.wsq.app.tools.RequestParamValidate;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 开具发票
 */

public class BillFragment extends BaseFragment<BillView, UserPresenter<BillView>> implements BillView {
    public static final String TAG = BillFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bill_content)
    TextView tvBillContent;
    @BindView(R.id.tv_bill_after)
    TextView tvBillAfter;
    @BindView(R.id.ll_layout_title)
    LinearLayout llLayoutTitle;
    @BindView(R.id.ll_this_bill)
    LinearLayout llThisBill;
    @BindView(R.id.ll_s_bill)
    LinearLayout llSBill;
    @BindView(R.id.iv_details)
    ImageView ivDetails;
    @BindView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @BindView(R.id.et_bill_title)
    EditText etBillTitle;
    @BindView(R.id.et_peo_num)
    EditText etPeoNum;
    @BindView(R.id.et_peo_email)
    EditText etPeoEmail;
    @BindView(R.id.et_peo_phone)
    EditText etPeoPhone;
    @BindView(R.id.rb_s_invoice)
    CheckBox rbSInvoice;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_peo_billnum)
    EditText etPeoBillnum;
    @BindView(R.id.et_address_bill)
    EditText etAddressBill;
    @BindView(R.id.et_regist_phone)
    EditText etRegistPhone;
    @BindView(R.id.et_open_band)
    EditText etOpenBand;
    @BindView(R.id.et_bank_user)
    EditText etBankUser;
    @BindView(R.id.et_company_bill)
    EditText etCompanyBill;
    /**
     * Stays 0 when no "order_id" argument is given, and is then sent as "0".
     */
    int orderId = 0;

    public static BillFragment getInstance() {
        return new BillFragment();
    }


    @Override
    protected UserPresenter<BillView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() {
        // The containsKey check leaves orderId at 0 when the argument is absent.
        if (getArguments() != null && getArguments().containsKey("order_id")) {
            orderId = getArguments().getInt("order_id");
        }
        tvTitle.setText("发票信息");
        // The screen opens in the first mode, with the second option greyed out.
        cbInvoice.setChecked(true);
        rbSInvoice.setTextColor(getResources().getColor(R.color.bar_grey_90));
    }


    @Override
    public void showData(Map<String, Object> data) {
        // The response must hold a "data" map with an Integer "id" and a String "name"; the int
        // cast unboxes, so a missing id throws.
        Map<String, Object> billData = (Map<String, Object>) data.get("data");
        int id = (int) billData.get("id");
        String name = (String) billData.get("name");
        ToastUtils.onToast("修改成功！");
        SharedTools.getInstance(getActivity()).onPutData("billtype", name);
        // The returned name and id are stored under "billtype" and "billid" before the screen is
        // finished.
        SharedTools.getInstance(getActivity()).onPutData("billid", id);
        mFunctionsManage.invokeFunction(CardManagerFragment.FINISH_CURRENT);

    }

    @Nullable
    @OnClick({R.id.ll_back, R.id.cb_invoice, R.id.tv_seave, R.id.tv_cancel, R.id.et_com_seave, R.id.et_con_cancel, R.id.rb_s_invoice})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
            case R.id.cb_invoice:
                // A CheckBox toggles itself when clicked, so forcing it back to checked keeps
                // exactly one mode selected even when the checked box is tapped again.
                cbInvoice.setChecked(true);
                rbSInvoice.setChecked(false);
                llThisBill.setVisibility(View.VISIBLE);
                llSBill.setVisibility(View.GONE);
                rbSInvoice.setTextColor(getResources().getColor(R.color.bar_grey_90));
                cbInvoice.setTextColor(getResources().getColor(R.color.color_left_4));
                break;
            case R.id.rb_s_invoice:
                cbInvoice.setChecked(false);
                rbSInvoice.setChecked(true);
                llThisBill.setVisibility(View.GONE);
                llSBill.setVisibility(View.VISIBLE);
                rbSInvoice.setTextColor(getResources().getColor(R.color.color_left_4));
                cbInvoice.setTextColor(getResources().getColor(R.color.bar_grey_90));
                break;
            case R.id.tv_cancel:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
            case R.id.tv_seave:
                check(1);
                break;
            case R.id.et_com_seave:
                check(0);
                break;
            case R.id.et_con_cancel:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
        }
    }

    /**
     * type 1 checks the first panel; any other value checks the second. Fields are validated in
     * order, and the first failure shows one toast and returns. For example, an invalid phone
     * shows the mobile validator's message, and the email is never checked.
     */
    public void check(int type) {
        if (type == 1) {
            try {
                RequestParamValidate.onValidateMobile(etPeoPhone.getText().toString());
            } catch (ParamException e) {
                ToastUtils.onToast(e.getMessage());
                return;
            }
            try {
                RequestParamValidate.onValidateEmail(etPeoEmail.getText().toString());
            } catch (ParamException e) {
                ToastUtils.onToast(e.getMessage());
                return;
            }
            try {
                RequestParamValidate.validate(etPeoNum.getText().toString());
            } catch (ParamException e) {
                // The validator's own message is replaced with a prompt that names the missing
                // field.
                ToastUtils.onToast("请填写纳税人识别号");
                return;
            }
            try {
                RequestParamValidate.validate(etBillTitle.getText().toString());
            } catch (ParamException e) {
                ToastUtils.onToast("请填写发票抬头");
                return;
            }
            // Values are sent as typed, without trimming.
            Map<String, String> params = new HashMap<>();
            params.put("invoice_title", etBillTitle.getText().toString());
            params.put("taxpayer_number", etPeoNum.getText().toString());
            params.put("receive_mobile", etPeoPhone.getText().toString());
            params.put("receive_email", etPeoEmail.getText().toString());
            // This path always sends type "0".
            params.put("type", "0");
            // Converts the order id to text, e.g. 12 becomes "12".
            params.put("order_id", orderId + "");
            // A presenter failure is only printed; the user sees no toast for it.
            try {
                ipresenter.setBillMessage(params);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                RequestParamValidate.onValidateMobile(etRegistPhone.getText().toString());
            } catch (ParamException e) {
                ToastUtils.onToast(e.getMessage());
                return;
            }
            try {
                RequestParamValidate.validate(etCompanyBill.getText().toString());
            } catch (ParamException e) {
                ToastUtils.onToast("请填写单位名称");
                return;
            }
            try {
                RequestParamValidate.validate(etPeoBillnum.getText().toString());
            } catch (ParamException e) {
                ToastUtils.onToast("请填写纳税人识别号");
                return;
            }
            try {
                RequestParamValidate.validate(etAddressBill.getText().toString());
            } catch (ParamException e) {
                ToastUtils.onToast("请填写注册地址");
                return;
            }
            try {
                RequestParamValidate.validate(etOpenBand.getText().toString());
            } catch (ParamException e) {
                ToastUtils.onToast("请填写开户银行");
                return;
            }
            try {
                RequestParamValidate.validate(etBankUser.getText().toString());
            } catch (ParamException e) {
                ToastUtils.onToast("请填写银行账户");
                return;
            }
            // The receiver must read the array in this order: fragment ID, company, taxpayer
            // number, address, registered phone, bank, account, then orderId boxed as an Integer.
            // The phone is validated first but placed fifth.
            mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_BillMessageFragment, etCompanyBill.getText().toString(), etPeoBillnum.getText().toString(), etAddressBill.getText().toString(), etRegistPhone.getText().toString(), etOpenBand.getText().toString(), etBankUser.getText().toString(), orderId});

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_information;
    }


}
