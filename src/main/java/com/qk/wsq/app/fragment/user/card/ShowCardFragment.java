/*
 * Shows the user's card package as a two-column grid under a fixed title and fills it from one
 * presenter request. initView creates the backing list, then sets up the grid and adapter. When
 * the presenter reports a network, it asks for the package with is_all set to 1. The presenter
 * answers through onResponse, which appends the returned data list to that same list and refreshes
 * the adapter. Tapping the back layout asks the function manager to run its back action.
 */
package com.qk.wsq.app.fragment.user.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.LogUtils;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.ShowCardAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.CardPackageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowCardFragment extends BaseFragment<CardPackageView, UserPresenter<CardPackageView>> implements CardPackageView {
    public static final String TAG = "com.qk.wsq.app.fragment.user.card.ShowCardFragment";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.iv_details)
    ImageView iv_details;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    private ShowCardAdapter adapter;
    private List<Map<String, Object>> mData;
    /**
     * Passed to both onInitRecyclerView_G and the adapter, so changing this one value keeps the
     * grid and the adapter in step.
     */
    private int mGridLineCount = 2;
    @Override
    protected UserPresenter<CardPackageView> createPresenter() {
        return new UserPresenter<>();
    }
    public static ShowCardFragment getInstance() {
        return new ShowCardFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_cardlist;
    }

    @Override
    protected void initView() {
        tvTitle.setText("名片列表");
        // Must be created before onInitRecyclerView, because the adapter is built around this list
        // instance and onResponse later fills it in place.
        mData = new ArrayList<>();
        onInitRecyclerView();
    }

    private void onInitRecyclerView(){
        onInitRecyclerView_G(rvRecyclerView,mGridLineCount);
        adapter = new ShowCardAdapter(getActivity(), mData,listener,mGridLineCount);
        rvRecyclerView.setAdapter(adapter);
        Map<String, String> map = new HashMap<>();
        map.put("is_all", "1");
        // Without a network the request is skipped and the grid stays empty.
        if (ipresenter.network()){
            ipresenter.onLoadCardPackage(map);
        }
    }
    OnRecyclerListener listener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View v) {

        }
    };

    @OnClick({R.id.ll_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_back:
                // Only the back layout is routed here, so this switch has a single case.
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
        }
    }

    @Override
    public void onResponse(Map<String, Object> map) {
        LogUtils.d(map.toString());
        // The unchecked cast assumes the data value is a list of maps. Because addAll appends, a
        // second response adds cards after the existing ones rather than replacing them.
        List<Map<String,Object>> list = (List<Map<String,Object>>) map.get("data");

        mData.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResponseCancelOrder(Map<String, Object> map) {

    }

    @Override
    public void onResponseOrderDetail(Map<String, Object> map) {

    }

    @Override
    public void onResponsePay(Map<String, Object> map) {

    }
}
