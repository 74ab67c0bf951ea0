/*
 * Lists the user's collected entries of the ATTRACT tab type, with pull-to-refresh and load-more.
 * initView builds the adapter over the shared mData list, hooks the refresh gestures, then sends
 * the first request. Each request goes to the presenter, whose answer arrives in onShowCompany;
 * there the rows are replaced or appended and the refresh indicator is stopped. refreshState ties
 * each request to its answer: it is set before onStartRequest, then read and reset to 0 once the
 * answer arrives or no request is sent. The row listener toggles a row's collect flag or opens its
 * url.
 */
package com.qk.wsq.app.fragment.user.collect;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerCheckboxListener;
import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.AttractContentAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.constant.TabType;
import com.qk.wsq.app.mvp.presenter.CompanyDataPresenter;
import com.qk.wsq.app.mvp.view.CompanyDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectAttractFragment extends BaseFragment<CompanyDataView, CompanyDataPresenter<CompanyDataView>> implements CompanyDataView {
    public static final String TAG = CollectAttractFragment.class.getName();

    public static CollectAttractFragment getInstance() {
        return new CollectAttractFragment();
    }

    @BindView(R.id.rv_RecyclerView) RecyclerView rv_RecyclerView; // 数据列表
    @BindView(R.id.tv_title) TextView tv_title; // 头部标题
    @BindView(R.id.ll_layout_no_data) LinearLayout ll_layout_no_data; // 无数据时布局
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout; // 刷新

    /**
     * onStartRequest and onShowCompany both read this mode, and onResetRefreshState always returns
     * it to 0.
     */
    private int refreshState = 0; // 0-所有一切，1-刷新，2-加载
    /**
     * The adapter holds this same list, so it is only changed in place and never reassigned after
     * initView. The adapter sees changes only after a notify call.
     */
    private List<Map<String, Object>> mData; // 数据内容
    private AttractContentAdapter mAdapter; // 适配器

    @Override
    protected CompanyDataPresenter<CompanyDataView> createPresenter() {
        return new CompanyDataPresenter();
    }

    @Override
    protected void initView() {
        tv_title.setText("招商-收藏");
        // This must be created before onInitRecyclerView, which hands this list to the adapter.
        mData = new ArrayList<>();
        /* 初始化列表 */
        onInitRecyclerView();
        /* 下拉刷新 */
        onInitRefreshLayout();
        /* 请求数据 */
        onStartRequest();
    }

    /* 初始化列表设置 */
    private void onInitRecyclerView() {
        /* 初始化 */
        onInitRecyclerView_L(rv_RecyclerView, 0);
        /* 适配器 */
        mAdapter = new AttractContentAdapter(getActivity(), mData, listener);
        rv_RecyclerView.setAdapter(mAdapter);
    }

    /* 事件 */
    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back: // 返回
                // Going back is passed to the host through the shared functions manager.
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
        }
    }

    /* 下拉刷新 */
    private void onInitRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshState = 1;
                onStartRequest();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                refreshState = 2;
                onStartRequest();
            }
        });
    }

    /* 刷新加载 */
    private void onStartRequest() {
        // Refresh sends sinceId 0, load-more sends maxId from the last loaded row, and the first
        // load sends neither. For example, with three rows whose last id is 57, load-more adds
        // maxId "57". With no rows yet it adds nothing, so the request looks like a first load.
        Map<String, String> map = new HashMap<>();
        try {
            if (refreshState == 1) {
                map.put("sinceId", "0");
            } else if (refreshState == 2 && mData.size() != 0) {
                map.put("maxId", mData.get(mData.size() - 1).get("id") + "");
            }
            map.put("type_id", TabType.ATTRACT.getIndex() + "");
            map.put("token", SharedTools.getInstance(getActivity()).onGetString("token"));
            // Offline, the indicator started by the gesture is stopped at once, because no answer
            // will reach onShowCompany.
            if (ipresenter.network()) ipresenter.onLoadCollectList(map);
            else onResetRefreshState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 招商信息 */
    @SuppressWarnings("unchecked")
    @Override
    public void onShowCompany(Map<String, Object> map) {
        // The data entry of the answer is read as a list of row maps.
        List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("data");
        /* 刷新加载数据 */
        if (refreshState == 1) {
            mData.clear();
            mData.addAll(list);
        } else {
            mData.addAll(list);
        }
        /* 展示数据 */
        ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
        mAdapter.notifyDataSetChanged();
        /* 重置刷新状态 */
        onResetRefreshState();
    }

    /* 刷新状态 */
    private void onResetRefreshState() {
        // Only the indicator matching the pending mode is finished. Mode 0, the first load, has no
        // indicator to stop.
        if (refreshState == 1) {
            refreshLayout.finishRefresh();
        } else if (refreshState == 2) {
            refreshLayout.finishLoadmore();
        }
        refreshState = 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_collect;
    }

    @Override
    public void onBannerResponse(Map<String, Object> map) {

    }

    @Override
    public void onCollectResponse(Map<String, Object> map) {

    }

    @Override
    public void onAppList(Map<String, Object> map) {

    }

    /**
     * Receives checkbox changes and row taps from the adapter. Every position indexes into mData.
     */
    OnRecyclerCheckboxListener listener = new OnRecyclerCheckboxListener() {
        @Override
        public void onStateChange(int position, boolean isChecked) {
            String token = SharedTools.getInstance(getActivity()).onGetString("token");
            /* 跳入登录的 */
            // Without a stored token the row's collect flag is left unchanged.
            if (TextUtils.isEmpty(token)) {
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_LoginFragment, "");
                return;
            }
            try {
                // The local flag is set before the request; when no request is sent the row is
                // redrawn with its stored state.
                if (ipresenter.network()) {
                    mData.get(position).put("is_collect", isChecked ? "1" : "0");
                    ipresenter.onCollectState(mData.get(position), TabType.ATTRACT, isChecked, token);
                } else {
                    mAdapter.notifyItemChanged(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onListener(int position, View view) {
            // A row tap opens that row's url value in the web page fragment.
            mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_WebFragment, mData.get(position).get("url"));
        }
    };
}
