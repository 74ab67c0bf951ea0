/*
 * Shows one VIP plan's prices and privileges and leads on to the order confirmation screen.
 * onShowData takes the plan bean and cardId from the arguments, or from FragmentDataSave when no
 * arguments exist. initView then styles the header by plan id, and initData writes the price and
 * version text. It then builds a two-column grid and requests the plan's privileges, which
 * onResponse appends. The open button passes the bean and cardId to WarmPromptFragment.
 * onDestroyView saves both values so that a later instance without arguments can restore them.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.VipStateAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.OrderDetailsBean;
import com.qk.wsq.app.bean.VipListBean;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.CardPackageView;
import com.qk.wsq.app.tools.FragmentDataSave;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VipIntroduceFragment extends BaseFragment<CardPackageView, UserPresenter<CardPackageView>>
        implements CardPackageView {

    public static final String TAG=VipIntroduceFragment.class.getName();

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_vip_version)
    TextView tvVipVersion;
    @BindView(R.id.tv_line_blue)
    TextView tvLineBlue;
    @BindView(R.id.ll_head_bkg)
    LinearLayout llHeadBkg;
    @BindView(R.id.tv_first_year)
    TextView tvFirstYear;
    @BindView(R.id.tv_next_year)
    TextView tvNextYear;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.rv_vip)
    RecyclerView rvVip;
    @BindView(R.id.tv_list_line)
    TextView tvListLine;

    private VipStateAdapter adapter;
    /**
     * Privilege rows, filled only by onResponse; the adapter holds this same list, so it is
     * appended to and never reassigned.
     */
    private List<Map<String,Object>> mData;
    private VipListBean vipData;
    private int cardId;
    /**
     * Column count for the privilege grid.
     */
    private int mGridLineCount = 2;

    public static VipIntroduceFragment getInstance() {
        return new VipIntroduceFragment();
    }

    @Override
    protected UserPresenter<CardPackageView> createPresenter() {
        return new UserPresenter<>();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initView() {
        mData = new ArrayList<>();
        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                vipData = (VipListBean) getArguments().getSerializable("data");
                cardId = getArguments().getInt("cardId");
            }

        }
        // onShowData decides the final vipData and cardId and replaces what the block above read;
        // an exception is printed and initView carries on.
        try {
            onShowData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // vipData must be non-null from here on. Ids 1 and 2 get the orange personal styling and
        // title, and every other id gets the blue enterprise styling.
        if (vipData.getId() == 1||vipData.getId() == 2) {
            tv_title.setText("个人会员");
            tvLineBlue.setBackgroundResource(R.color.color_left_3);
            tvListLine.setBackgroundResource(R.color.color_left_3);
            llHeadBkg.setBackgroundResource(R.mipmap.im_bkgtitle_orange);
            tvOpen.setBackgroundResource(R.mipmap.im_pay_ordercancelo);


        } else {
            tv_title.setText("企业会员");
            tvLineBlue.setBackgroundResource(R.color.color_theme);
            tvListLine.setBackgroundResource(R.color.color_theme);
            llHeadBkg.setBackgroundResource(R.mipmap.im_bkgtitle_blue);
            tvOpen.setBackgroundResource(R.mipmap.im_pay_ordercancel);
        }
        // Text and the grid are set up after styling, so initData always sees the vipData chosen
        // above.
        initData();

    }

    private void initData() {
        // Price lines depend on the plan id. Id 1 shows the first-year and renewal prices, and id
        // 6 shows a bundle of renewal total plus website fee with the first-year total. Any other
        // id shows first-year price plus extra fee and name; for example price 99, extra fee 50
        // and extra name X give "99元/年+50元X".
        if (vipData.getId() == 1) {
            tvFirstYear.setText("服务价格" + vipData.getPrice_first_year() + "元/年");
            tvNextYear.setText("次年起价格" + vipData.getPrice_renew() + "元/年");
        } else if (vipData.getId() == 6) {
            tvFirstYear.setText("企业高级版电子名片" + vipData.getTotal_fee_renew() + "元/年" + "\n " + "+ 企业官网标准版" + vipData.getWebsite_fee() + "元");
            tvNextYear.setText("合计优惠至" + vipData.getTotal_fee_first_year() + "元");
        } else {
            tvFirstYear.setText(vipData.getPrice_first_year() + "元/年+" + vipData.getExtra_fee() + "元" + vipData.getExtra_name());
            tvNextYear.setText("次年起价格" + vipData.getPrice_renew() + "元/年");
        }

        // Only types 1 and 2 set a prefix; any other type leaves the version text as the layout
        // defines it.
        if (vipData.getType() == 1) {
            tvVipVersion.setText("个人" + vipData.getName());
        } else if (vipData.getType() == 2) {
            tvVipVersion.setText("企业" + vipData.getName());
        }
        onInitRecyclerView();
    }

    private void onInitRecyclerView() {
        onInitRecyclerView_G(rvVip, mGridLineCount);
        // Item clicks in the privilege grid do nothing.
        adapter = new VipStateAdapter(getActivity(), mData, (position, view) -> { });
        rvVip.setAdapter(adapter);
        try {
            // The request is made after the adapter exists, so onResponse can refresh it; it is
            // keyed by the plan id.
            ipresenter.getBusinessCardVipDetail(vipData.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_vip_introduce;
    }

    @OnClick({R.id.ll_back, R.id.tv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
            case R.id.tv_open:
                // The bean is forwarded as is, together with the cardId this screen received.
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_WarmPromptFragment, cardId, vipData);
                break;
        }
    }


    @Override
    public void onResponse(Map<String, Object> map) {
        // Expects the privileges as a list of maps under data.vip_privilege; a missing level gives
        // null and the next step throws.
        Map<String,Object> data= (Map<String, Object>) map.get("data");
        List<Map<String,Object>> list= (List<Map<String,Object>>) data.get("vip_privilege");
         mData.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponsePay(Map<String, Object> map) {

    }

    @Override
    public void onResponseOrderDetail(Map<String, Object> map) {

    }

    @Override
    public void onResponseCancelOrder(Map<String, Object> map) {

    }

    @Override
    public void onDestroyView() {
        // The saved bean and the "cardId" key are what onShowData reads back; WarmPromptFragment
        // also writes "cardId", so the last screen destroyed wins.
        super.onDestroyView();
        FragmentDataSave.getInstance(getActivity()).onSaveVipListBean(TAG,vipData);
        FragmentDataSave.getInstance(getActivity()).onSeaveInt("cardId",cardId);

    }

    // Falls back to the state saved in onDestroyView when no arguments are present
    private void onShowData() throws Exception {
        // Arguments take priority whenever they contain "data", and cardId is then read from them
        // as well.
        if (getArguments() != null && getArguments().containsKey("data")) {
            vipData = (VipListBean) getArguments().getSerializable("data");
            cardId = getArguments().getInt("cardId");
        } else {
            vipData = FragmentDataSave.getInstance(getActivity()).onGetVipListBean(TAG);
            cardId = FragmentDataSave.getInstance(getActivity()).onGetInt("cardId");
        }
    }
}
