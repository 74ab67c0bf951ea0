/*
 * Shows the user's collected wholesale goods in a pull-to-refresh list with a WholesaleAdapter
 * over mData, fed by a CompanyDataPresenter. initView sets up the list and the refresh listeners
 * and sends the first request. Each request records its kind in refreshState, and onShowCompany
 * reads it to replace or append the returned rows before resetting it to 0. A row's checkbox
 * collects or uncollects it through the presenter, sending users without a token to the login
 * fragment. A row tap opens the row's url in a web fragment.
 */
package com.qk.wsq.app.fragment.user.collect;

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
import com.qk.wsq.app.adapter.WholesaleAdapter;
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

/**
 * 在批发和收藏中批发的内容
 */
public class CollectWholesaleFragment extends BaseFragment<CompanyDataView,
        CompanyDataPresenter<CompanyDataView>> implements CompanyDataView {

    public final static String TAG = CollectWholesaleFragment.class.getName();

    /**
     * Base
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * These ids must exist in layout_fragment_collect, or binding fails.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.ll_layout_no_data)
    LinearLayout ll_layout_no_data;

    /**
     * 0 means the first load or idle, 1 a refresh and 2 a load-more. onResetRefreshState returns
     * it to 0 after each reply, or at once when there is no network.
     */
    private int refreshState = 0; //默认不刷新

    /**
     * Adapter
     */
    private List<Map<String, Object>> mData;       //RecyclerView 数据集合
    /**
     * Built over mData in onInitRecyclerView. It is notified after the list is reloaded and after
     * a collect toggle without a network.
     */
    private WholesaleAdapter mAdapter;             //RecyclerView 适配器


    /**
     * 实例化
     */
    public static CollectWholesaleFragment getInstance() {
        return new CollectWholesaleFragment();
    }

    @Override
    protected int getLayoutId() {
        // The same layout as the other two collect fragments, so the same view ids are bound.
        return R.layout.layout_fragment_collect;
    }

    @Override
    protected CompanyDataPresenter<CompanyDataView> createPresenter() {
        return new CompanyDataPresenter<>();
    }

    @Override
    protected void initView() {
        tv_title.setText("商品-收藏");
        // The list must be created before the adapter receives it. The request goes last so that
        // its reply finds the adapter ready. Its state is 0, so its rows are appended to the empty
        // list.
        mData = new ArrayList<>();
        onInitRecyclerView();
        onInitRefreshLayout();
        onStartRequest();
    }

    /**
     * 初始化列表
     */
    private void onInitRecyclerView() {
        onInitRecyclerView_G(rv_RecyclerView, 2);
        // listener is initialized with the fragment, before initView runs.
        mAdapter = new WholesaleAdapter(getActivity(), mData, listener, 0);
        rv_RecyclerView.setAdapter(mAdapter);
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
     * 初始化刷新布局
     */
    private void onInitRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // State 1 tells onShowCompany to clear mData before adding rows.
                refreshState = 1;
                onStartRequest();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // State 2 tells onShowCompany to keep mData and append.
                refreshState = 2;
                onStartRequest();
            }
        });

    }

    /**
     * 获取列表数据
     */
    private void onStartRequest() {
        Map<String, Object> postMap = new HashMap<>();
        try {
            if (refreshState == 1) {
                postMap.put("sinceId", "0");
            } else if (refreshState == 2) {
                // No rows means no maxId, so a load-more on an empty list repeats the first query.
                // Otherwise the last row's id is sent, so an id of 120 gives "120".
                if (mData.size() != 0) {
                    Map<String, Object> map = mData.get(mData.size() - 1);
                    postMap.put("maxId", map.get("id") + "");
                }
            }
            // Limits the list to the WHOLESALE category.
            postMap.put("type_id", TabType.WHOLESALE.getIndex() + "");
            postMap.put("token", SharedTools.getInstance(getActivity()).onGetString("token"));
            // Skipping the call means no reply, so the indicator is reset here instead.
            if (ipresenter.network()) {
                ipresenter.onLoadCollectList(postMap);
            } else {
                onResetRefreshState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onShowCompany(Map<String, Object> map) {
        // "data" must hold a list of row maps. A refresh replaces the rows, and any other state
        // appends them.
        List<Map<String, Object>> data = (List<Map<String, Object>>) map.get("data");
        if (refreshState == 1) {
            mData.clear();
            mData.addAll(data);
        } else {
            mData.addAll(data);
        }
        // The no-data layout shows only when mData is empty, and the list shows otherwise.
        ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
        mAdapter.notifyDataSetChanged();
        // Runs after the branch above, which depended on refreshState.
        onResetRefreshState();
    }

    @Override
    public void onAppList(Map<String, Object> map) {

    }

    @Override
    public void onCollectResponse(Map<String, Object> map) {
        /* 收藏操作状态回调 */
    }

    @Override
    public void onBannerResponse(Map<String, Object> map) {
        /* Banner 列表 */
    }

    private void onResetRefreshState() {
        // Only the indicator for the current state is finished, and the first load (state 0) has
        // none.
        if (refreshState == 1) {
            refreshLayout.finishRefresh();
        } else if (refreshState == 2) {
            refreshLayout.finishLoadmore();
        }
        refreshState = 0; //重置为0
    }

    /**
     * 监听事件\全公用
     */
    OnRecyclerCheckboxListener listener = new OnRecyclerCheckboxListener() {
        // An empty or null token opens the login fragment. Otherwise position must index mData,
        // and any exception is printed and swallowed.
        @Override
        public void onStateChange(int position, boolean isCheck) {
            /* 响应收藏+或收藏- */
            String token = SharedTools.getInstance(getActivity()).onGetString("token");
            if (TextUtils.isEmpty(token)) {
                mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_LoginFragment, "");
                return;
            }
            try {
                // is_collect becomes "1" or "0" locally before the request. When no call is made
                // the row is redrawn with its stored state.
                if (ipresenter.network()) {
                    mData.get(position).put("is_collect", isCheck ? "1" : "0");
                    ipresenter.onCollectState(mData.get(position), TabType.WHOLESALE, isCheck, token);
                } else {
                    mAdapter.notifyItemChanged(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Wholesale rows keep their page address under "url".
        @Override
        public void onListener(int position, View view) {
            /* 跳转到详情界面 */
            mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_WebFragment, mData.get(position).get("url"));
        }
    };
}
