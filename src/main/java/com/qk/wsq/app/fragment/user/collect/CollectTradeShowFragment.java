/*
 * Shows the user's collected trade-show entries in a two-argument grid list with pull-to-refresh,
 * fed by a CompanyDataPresenter. initView creates mData, builds a TypeContentAdapter over it,
 * hooks up refresh and load-more, and sends the first request. onStartRequest picks the paging key
 * from refreshState, and the reply reaches onShowCompany, which replaces or appends rows and then
 * sets refreshState back to 0. Checking a row's box sends a collect or uncollect through the
 * presenter, and tapping a row opens its link entry in a web fragment.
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
import com.qk.wsq.app.adapter.TypeContentAdapter;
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
 * 在展会和收藏中展会的内容
 */
public class CollectTradeShowFragment extends BaseFragment<CompanyDataView, CompanyDataPresenter<CompanyDataView>> implements CompanyDataView {

    public final static String TAG = CollectTradeShowFragment.class.getName();

    /**
     * Base
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * These ids come from the layout shared by all three collect fragments, and binding throws if
     * one is missing.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.ll_layout_no_data)
    LinearLayout ll_layout_no_data;

    /**
     * 0 means the first load or idle, 1 a pull-to-refresh and 2 a load-more. The value is set when
     * a request starts and read again in onShowCompany when its reply arrives.
     */
    private int refreshState = 0; //默认不刷新

    /**
     * Adapter
     */
    private List<Map<String, Object>> mData;       //RecyclerView 数据集合
    /**
     * Created in onInitRecyclerView and notified whenever mData changes.
     */
    private TypeContentAdapter mAdapter;           //RecyclerView 适配器


    /**
     * 实例化
     */
    public static CollectTradeShowFragment getInstance() {
        return new CollectTradeShowFragment();
    }

    @Override
    protected int getLayoutId() {
        // The same layout as the job and wholesale collect fragments.
        return R.layout.layout_fragment_collect;
    }

    @Override
    protected CompanyDataPresenter<CompanyDataView> createPresenter() {
        return new CompanyDataPresenter<>();
    }

    @Override
    protected void initView() {
        tv_title.setText("展会-收藏");
        // mData is created first because the adapter is given it next. The adapter must exist
        // before onShowCompany can notify it. The first request goes out with refreshState 0.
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
        // The listener passed here is a field initializer, so it is already set by the time
        // initView runs.
        mAdapter = new TypeContentAdapter(getActivity(), mData, listener, 2, TabType.TRADE_SHOW.getIndex());
        rv_RecyclerView.setAdapter(mAdapter);
    }


    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back row is the only view routed to this handler.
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
                // A refresh makes onShowCompany clear mData before adding the reply's rows.
                refreshState = 1;
                onStartRequest();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // A load-more makes onShowCompany append the reply's rows after those already
                // held.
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
                // State 0 (the first load) adds neither sinceId nor maxId.
                postMap.put("sinceId", "0");
            } else if (refreshState == 2) {
                // Uses the id of the last row held. For example, with rows whose ids are 9, 8 and
                // 7, maxId is "7". An empty list sends no maxId.
                if (mData.size() != 0) {
                    Map<String, Object> map = mData.get(mData.size() - 1);
                    postMap.put("maxId", map.get("id") + "");
                }
            }
            // The TRADE_SHOW index limits the list to this category.
            postMap.put("type_id", TabType.TRADE_SHOW.getIndex() + "");
            postMap.put("token", SharedTools.getInstance(getActivity()).onGetString("token"));
            // With no network the request is skipped, and the spinner is stopped here because
            // onShowCompany will not run.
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
        // The reply's "data" entry must be a list of row maps. State 1 replaces mData, while
        // states 0 and 2 append to it.
        List<Map<String, Object>> data = (List<Map<String, Object>>) map.get("data");
        if (refreshState == 1) {
            mData.clear();
            mData.addAll(data);
        } else {
            mData.addAll(data);
        }
        // Exactly one of the no-data layout and the list is shown, depending on whether mData is
        // empty after the merge.
        ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
        mAdapter.notifyDataSetChanged();
        // Must come after the replace-or-append choice, which still reads refreshState.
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
        // State 1 ends the refresh indicator and state 2 ends the load-more indicator. State 0 has
        // neither to end.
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
        // An empty or null token opens the login fragment instead. Otherwise position must index
        // mData. Exceptions, such as an out-of-range position, are printed and ignored.
        @Override
        public void onStateChange(int position, boolean isCheck) {
            /* 响应收藏+或收藏- */
            String token = SharedTools.getInstance(getActivity()).onGetString("token");
            if (TextUtils.isEmpty(token)) {
                mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_LoginFragment, "");
                return;
            }
            try {
                // The local flag is set to "1" or "0" before the request. If the network check
                // fails, the row is redrawn with its stored state.
                if (ipresenter.network()) {
                    mData.get(position).put("is_collect", isCheck ? "1" : "0");
                    ipresenter.onCollectState(mData.get(position), TabType.TRADE_SHOW, isCheck, token);
                } else {
                    mAdapter.notifyItemChanged(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This fragment's rows keep their page address under "link".
        @Override
        public void onListener(int position, View view) {
            /* 跳转到详情界面 */
            mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_WebFragment, mData.get(position).get("link"));
        }
    };
}
