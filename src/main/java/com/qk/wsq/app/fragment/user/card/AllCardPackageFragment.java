/*
 * Lists every entry of a card package in a RecyclerView. initView reads the "type" argument, sets
 * the title from it and creates a CardAdapter over the shared mData list. It then requests the
 * whole package with is_all set to "1" when network() is true. The presenter's onResponse appends
 * the returned rows. The pay, order detail and cancel callbacks of CardPackageView do nothing
 * here.
 */
package com.qk.wsq.app.fragment.user.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.LogUtils;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.CardAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.CardPackageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllCardPackageFragment extends BaseFragment<CardPackageView, UserPresenter<CardPackageView>> implements CardPackageView {
    public static final String TAG = AllCardPackageFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    private CardAdapter mAdapter;
    private List<Map<String, Object>> mData;
    /**
     * Read from the fragment arguments. It chooses the title and is also passed to the adapter.
     */
    private int type;

    public static AllCardPackageFragment getInstance() {
        return new AllCardPackageFragment();
    }

    @Override
    protected UserPresenter<CardPackageView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_card_all;
    }

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        // Requires arguments to be set. If the key is absent, getInt gives 0, which like any value
        // other than 1 selects the second title.
        type = getArguments().getInt("type");
        tv_title.setText(type == 1 ? "卡" : "券");
        onInitRecyclerView();
    }

    private void onInitRecyclerView() {
        onInitRecyclerView_L(rv_RecyclerView, R.color.color_white);
        mAdapter = new CardAdapter(getActivity(), mData, type);
        rv_RecyclerView.setAdapter(mAdapter);
        Map<String, String> mMap = new HashMap<>();
        // The flag is sent as the string "1", not as a number.
        mMap.put("is_all", "1");
        if (ipresenter.network()) {
            ipresenter.onLoadCardPackage(mMap);
        }
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
        }
    }

    @Override
    public void onResponse(Map<String, Object> map) {
        LogUtils.d(map.toString());
        List mDatas = (List) map.get("data");
        // Rows are appended and never cleared here, so a second response would add its rows after
        // the first set.
        mData.addAll(mDatas);
        mAdapter.notifyDataSetChanged();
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
}
