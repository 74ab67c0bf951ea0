/*
 * Shows the list of VIP plans for a card and opens the detail screen for the plan the user taps.
 * initView reads an optional "cardId" argument, sets up the adapter over mRows and asks the
 * presenter for the plan list. showData appends each VipListBean to mData and builds one matching
 * row map in mRows, so a row's position is also its bean's index. The row listener uses that index
 * to pass the bean and cardId on to VipIntroduceFragment.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.wsq.library.listener.OnRecyclerCheckboxListener;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.VipListAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.VipListBean;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.DefaultView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyVipFragment extends BaseFragment<DefaultView, UserPresenter<DefaultView>> implements DefaultView {
    public static final String TAG = MyVipFragment.class.getName();
    @BindView(R.id.rv_RecyclerView_vips)
    RecyclerView rvRecyclerViewVips;
    Unbinder unbinder;
    private VipListAdapter adapter;
    private List<VipListBean> mData;
    /** The rows VipListAdapter shows, built from mData in the same order. */
    private List<Map<String, Object>> mRows;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    /**
     * Stays 0 when the arguments carry no "cardId"; it is passed unchanged to every detail screen
     * opened from here.
     */
    private int cardId;

    public MyVipFragment() {
    }

    public static MyVipFragment getInstance() {
        return new MyVipFragment();
    }

    @Override
    protected UserPresenter<DefaultView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() {
        // The adapter keeps the same list instance, so results must be added to mData and mRows
        // rather than assigned, or notifyDataSetChanged shows nothing new.
        mData = new ArrayList<>();
        mRows = new ArrayList<>();
        tv_title.setText("个人会员");
        // Arguments are optional here, unlike the other screens in this package, which read a bean
        // from them.
        if (getArguments() != null) {
            if (getArguments().containsKey("cardId")) {
                cardId = getArguments().getInt("cardId");
            }
        }

        onInitRecyclerView();
    }


    private void onInitRecyclerView() {
        onInitRecyclerView_L(rvRecyclerViewVips, 0);
        adapter = new VipListAdapter(getActivity(), mRows, listener);
        rvRecyclerViewVips.setAdapter(adapter);
        try {
            // A failing request is only printed, so the list stays empty and no row can be tapped.
            ipresenter.getCardVipList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positions index mData directly; this is valid only because showData appends to mData and
     * mRows in step.
     */
    OnRecyclerCheckboxListener listener = new OnRecyclerCheckboxListener() {
        @Override
        public void onListener(int position, View view) {
            // The bean goes to the detail screen together with cardId, for example the third row
            // opens the screen with mData.get(2).
            mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_VipIntroduceFragment, cardId, (Serializable) mData.get(position));
        }

        @Override
        public void onStateChange(int position, boolean isCheck) {
            // The adapter reports a tap on a row's box here.
            onListener(position, null);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_my_vip;
    }


    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
        }
    }

    /**
     * DefaultView callback that needs no work on this screen.
     */
    @Override
    public void onAddCARDCollect(Map<String, Object> map) {

    }

    @Override
    public void showData(Map<String, Object> map) {
        // Expects the "data" entry to be a List of VipListBean; a missing entry gives null and
        // addAll then throws.
        List<VipListBean> list = (List<VipListBean>) map.get("data");
        mData.addAll(list);
        for (VipListBean bean : list) {
            // Each row carries only "format_name" and "price_first_year", the two values given to
            // the adapter.
            Map<String, Object> row = new HashMap<>();
            row.put("format_name", bean.getName());
            row.put("price_first_year", bean.getPrice_first_year());
            mRows.add(row);
        }
        // A full refresh, because rows are only appended and never replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onWeb(Map<String, Object> data) {

    }


}
