/*
 * Shows the management screen for one business card: its plan, start and end dates, payment detail
 * and invoice status, with actions to renew, open an invoice or delete the card. initView reads an
 * optional "cardId" and asks the presenter for the card. The answer arrives in onLoadBusinessCard,
 * which fills the texts and stores cardType and orderId for the click handlers. Deletion goes
 * through a confirm dialog to the presenter, whose onRemoveBusiness callback navigates back. A
 * click before the load response arrives sends the default zeros.
 */
package com.qk.wsq.app.fragment.user.card;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.mvp.presenter.DefaultPresenter;
import com.qk.wsq.app.mvp.view.CardManagerView;
import com.qk.wsq.app.tools.ScreenUtils;

import java.util.Map;

public class CardBillManagerFragment extends BaseFragment<CardManagerView, DefaultPresenter<CardManagerView>> implements CardManagerView {
    public static final String TAG = CardBillManagerFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_card_vipdele)
    TextView tvCardVipdele;
    @BindView(R.id.tv_card_gonovip)
    TextView tvCardGonovip;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_pay_detail)
    TextView tvPayDetail;
    @BindView(R.id.tv_canopen)
    TextView tvCanopen;
    @BindView(R.id.tv_opened)
    TextView tvOpened;
    @BindView(R.id.tv_timeout_message)
    TextView tvTimeoutMessage;
    @BindView(R.id.ll_timeout_message)
    LinearLayout llTimeoutMessage;
    @BindView(R.id.tv_opending)
    TextView tvOpending;
    @BindView(R.id.tv_timeout)
    TextView tvTimeout;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    /**
     * Card id from the arguments. It stays 0 when no "cardId" is given.
     */
    private int id = 0;
    /**
     * Tracks whether the timeout message is expanded: 0 means hidden and 1 means shown.
     */
    int messageType = 0;
    /**
     * Both values are filled by onLoadBusinessCard and read by the renew and invoice clicks.
     */
    int cardType = 0;
    int orderId = 0;

    public static CardBillManagerFragment getInstance() {
        return new CardBillManagerFragment();
    }

    @Override
    protected DefaultPresenter<CardManagerView> createPresenter() {
        return new DefaultPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_cardmanage;
    }

    @Override
    protected void initView() {
        tvTitle.setText("名片管理");
        // Without a "cardId", nothing is requested, id stays 0, and every view keeps its layout
        // defaults.
        if (getArguments().containsKey("cardId")) {
            id = getArguments().getInt("cardId");
            try {
                ipresenter.setCardManager("" + id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_canopen, R.id.tv_card_gonovip, R.id.tv_card_vipdele, R.id.ll_timeout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
            case R.id.tv_canopen:
                // The array holds the target fragment id first, then orderId from the last load.
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Integer[]{FragmentIDs.F_BillFragment,orderId});
                break;
            case R.id.tv_card_gonovip:
                // The array holds the renew fragment id, then the card id and the card type.
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Integer[]{FragmentIDs.F_VipRenewFragment,id,cardType});
                break;
            case R.id.tv_card_vipdele:
                showDialog();
                break;
            case R.id.ll_timeout:
                // Each tap flips the state. The first tap shows the message and sets 1, and the
                // second hides it and sets 0.
                if (messageType == 0) {
                    llTimeoutMessage.setVisibility(View.VISIBLE);
                    messageType = 1;
                } else {
                    llTimeoutMessage.setVisibility(View.GONE);
                    messageType = 0;
                }
                break;
        }
    }

    @Override
    public void onLoadBusinessCard(Map<String, Object> map) {
        // The (int) casts below need the map to hold boxed Integer values for format_code,
        // invoice_tip and order_id. Any other type throws ClassCastException.
        Map mData = (Map) map.get("data");
        tvCardType.setText(mData.get("format_name") + "");
        tvOpenTime.setText(mData.get("format_start") + "");
        tvEndtime.setText(mData.get("format_end") + "");
        tvPayDetail.setText(mData.get("pay_detail") + "");
        cardType = (int) mData.get("format_code");
        int currentType = (int) mData.get("invoice_tip");
        tvTimeoutMessage.setText(mData.get("invoice_warning") + "");
        orderId = (int) mData.get("order_id");
        // Each state from 1 to 4 shows exactly one of four invoice views and fills it with
        // invoice_tip_info. For example, 3 shows only the timeout row. Any other value leaves the
        // previous visibilities as they were.
        switch (currentType) {
            case 1:
                tvCanopen.setVisibility(View.VISIBLE);
                tvCanopen.setText(mData.get("invoice_tip_info") + "");
                llTimeout.setVisibility(View.GONE);
                tvOpened.setVisibility(View.GONE);
                tvOpending.setVisibility(View.GONE);
                break;
            case 2:
                tvCanopen.setVisibility(View.GONE);
                llTimeout.setVisibility(View.GONE);
                tvOpened.setVisibility(View.VISIBLE);
                tvOpened.setText(mData.get("invoice_tip_info") + "");
                tvOpending.setVisibility(View.GONE);
                break;
            case 3:
                tvCanopen.setVisibility(View.GONE);
                llTimeout.setVisibility(View.VISIBLE);
                tvTimeout.setText(mData.get("invoice_tip_info") + "");
                tvOpened.setVisibility(View.GONE);
                tvOpending.setVisibility(View.GONE);
                break;
            case 4:
                tvOpending.setVisibility(View.VISIBLE);
                tvOpending.setText(mData.get("invoice_tip_info") + "");
                tvCanopen.setVisibility(View.GONE);
                llTimeout.setVisibility(View.GONE);
                tvOpened.setVisibility(View.GONE);
                break;
        }
    }

    /*删除名片*/
    @Override
    public void onRemoveBusiness(String arg1) {
        // Once the card is removed, the screen closes by going back.
        mFunctionsManage.invokeFunction(INTERFACE_BACK);
    }

    /*删除对话框*/
    private void showDialog() {
        // The view is inflated with no parent, so its root layout params are not applied. The
        // window width is set explicitly after show().
        final View mView = LayoutInflater.from(getActivity()).inflate(R.layout.view_dele_card, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(mView).create();
        TextView tv_gDelete = mView.findViewById(R.id.tv_go_dele);
        TextView tv_cDelete = mView.findViewById(R.id.tv_cancel_dele);
        tv_gDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // dismiss runs only if the call returns normally. If it throws, the dialog
                    // stays open.
                    ipresenter.onRemoveBusiness(id + "");
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tv_cDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The width is 9/10 of the screen, with the division done first. For example, 1085 px
        // gives 1085/10 = 108, and 108 * 9 = 972. The height wraps the content.
        Window dialogWindow = dialog.getWindow();

        /*获取屏幕宽度*/
        int displayWidth = ScreenUtils.getScreenWidth(getActivity());
        /*窗体宽度为屏幕宽度的十分之九*/
        dialogWindow.setLayout(displayWidth / 10 * 9, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The background callbacks of CardManagerView do nothing here.
     */
    @Override
    public void onLoadBackGroundResource(Map<String, Object> map) {

    }

    @Override
    public void onResetBGK(int current, int last) {

    }
}
