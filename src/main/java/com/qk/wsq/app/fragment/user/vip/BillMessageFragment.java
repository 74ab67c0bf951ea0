/*
 * Collects a recipient name, phone number and address for an invoice, merges them with company
 * invoice details passed in as fragment arguments, and sends everything through
 * UserPresenter.setBillMessage. initView copies those arguments into fields before the user can
 * act. The save button runs checkParam, which validates the three inputs in turn and stops with a
 * toast at the first failure. When the presenter reports success through showData, the returned id
 * and name are written to SharedTools and the current screen is closed.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.ParamException;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.fragment.user.card.CardManagerFragment;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.BillView;
import com.qk.wsq.app.tools.RequestParamValidate;

import java.util.HashMap;
import java.util.Map;

public class BillMessageFragment extends BaseFragment<BillView, UserPresenter<BillView>> implements BillView {
    public final static String TAG = "com.qk.wsq.app.fragment.user.vip.BillMessageFragment";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_bill_name)
    EditText etBillName;
    @BindView(R.id.et_bill_telenum)
    EditText etBillTelenum;
    @BindView(R.id.et_bill_address)
    EditText etBillAddress;
    @BindView(R.id.tv_seave_bill)
    TextView tvSeaveBill;
    @BindView(R.id.tv_cancel_bill)
    TextView tvCancelBill;
    /**
     * The company details default to empty strings and are replaced only when the arguments
     * contain a "type" key. getString then yields null for any of these keys that is missing.
     */
    private String firmName = "";
    private String taxpayer_number = "";
    private String register_address = "";
    private String register_phone = "";
    private String bank_name = "";
    private String bank_number = "";


    public static BillMessageFragment getInstance() {
        return new BillMessageFragment();
    }


    @Override
    protected UserPresenter<BillView> createPresenter() {
        return new UserPresenter<>();
    }

    /**
     * Sent as order_id. It stays 0 unless the arguments carry "type".
     */
    int orderId=0;

    @Override
    protected void initView() {
        // "type" is only checked for presence; its value is never read here.
        if (getArguments() != null && getArguments().containsKey("type")) {
            firmName = getArguments().getString("firm_name");
            taxpayer_number = getArguments().getString("taxpayer_number");
            register_address = getArguments().getString("register_address");
            register_phone = getArguments().getString("register_phone");
            bank_name = getArguments().getString("bank_name");
            bank_number = getArguments().getString("bank_number");
            orderId=getArguments().getInt("order_id");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_bill;
    }


    @Override
    public void showData(Map<String, Object> map) {
        // Expects the response under "data" with an integer "id" and a string "name". The casts
        // throw if either entry is absent or of another type.
        Map mapS = (Map) map.get("data");
        int id = (int) (mapS.get("id"));
        String billTypeNa = (String) mapS.get("name");
        ToastUtils.onToast("修改成功！");
        // The name is stored under the key billtype and the id under billid, both before
        // FINISH_CURRENT closes this screen.
        SharedTools.getInstance(getActivity()).onPutData("billtype", billTypeNa);
        SharedTools.getInstance(getActivity()).onPutData("billid", id);
        mFunctionsManage.invokeFunction(CardManagerFragment.FINISH_CURRENT);
    }


    @Nullable
    @OnClick({R.id.ll_back, R.id.tv_cancel_bill, R.id.tv_seave_bill})
    public void onclick(View view) {
        // ll_back and tv_cancel_bill both just go back; only tv_seave_bill submits.
        switch (view.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
            case R.id.tv_cancel_bill:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
            case R.id.tv_seave_bill:
                checkParam();
                break;

        }
    }

    /**
     * Order matters: the name is checked first, then the address, then the phone. The first
     * ParamException ends the method, so at most one toast appears and no request is made. The
     * first two failures show fixed texts, while a bad phone shows the exception's own message.
     */
    public void checkParam() {
        try {
            RequestParamValidate.validate(etBillName.getText().toString());
        } catch (ParamException e) {
            ToastUtils.onToast("请填写售票人姓名");
            return;
        }
        try {
            RequestParamValidate.validate(etBillAddress.getText().toString());
        } catch (ParamException e) {
            ToastUtils.onToast("请填写地址");
            return;
        }
        try {
            RequestParamValidate.onValidateMobile(etBillTelenum.getText().toString());
        } catch (ParamException e) {
            ToastUtils.onToast(e.getMessage());
            return;
        }
        // type is always the fixed string "1", and order_id is the decimal text of orderId, so 42
        // becomes "42". The three receive_ entries are read again from the input fields as they
        // stand now.
        Map<String, String> map = new HashMap<>();
        map.put("firm_name", firmName);
        map.put("taxpayer_number", taxpayer_number);
        map.put("register_address", register_address);
        map.put("register_phone", register_phone);
        map.put("bank_name", bank_name);
        map.put("bank_number", bank_number);
        map.put("type", "1");
        map.put("receive_name", etBillName.getText().toString());
        map.put("receive_mobile", etBillTelenum.getText().toString());
        map.put("receive_address", etBillAddress.getText().toString());
        map.put("order_id",""+orderId);
        // Any exception from the presenter is only printed, so in that case the user sees no
        // feedback.
        try {
            ipresenter.setBillMessage(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
