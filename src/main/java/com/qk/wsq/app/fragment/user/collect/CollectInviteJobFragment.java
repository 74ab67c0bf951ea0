/*
 * Shows the user's collected job-recruitment entries in a pull-to-refresh list that is fed by a
 * CompanyDataPresenter. initView builds the adapter over mData, hooks up refresh and load-more,
 * and starts the first request. onStartRequest builds the query from refreshState and the id of
 * the last row held. The presenter answers through onShowCompany, which replaces or appends rows
 * and then resets refreshState, so that field is set when a request starts and read again when its
 * reply arrives. Checking a row's box changes its collected state through the presenter, and
 * tapping a row opens its detail_url in a web fragment.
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
import com.qk.wsq.app.adapter.InviteAdapter;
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
 * 在招聘和收藏中招聘的内容
 */
public class CollectInviteJobFragment extends BaseFragment<CompanyDataView, CompanyDataPresenter<CompanyDataView>> implements CompanyDataView {

    public final static String TAG = CollectInviteJobFragment.class.getName();

    /**
     * Base
     */
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * All bound views come from layout_fragment_collect, and the binding class throws if one of
     * these ids is missing there.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.ll_layout_no_data)
    LinearLayout ll_layout_no_data;

    /**
     * 0 means the first load or idle, 1 means a pull-to-refresh and 2 means a load-more.
     * onStartRequest and onShowCompany branch on this value, and onResetRefreshState sets it back
     * to 0.
     */
    private int refreshState = 0; //默认不刷新

    /**
     * Adapter
     */
    private List<Map<String, Object>> mData;       //RecyclerView 数据集合
    /**
     * Built once in onInitRecyclerView over mData. onShowCompany and the checkbox listener notify
     * it after mData changes.
     */
    private InviteAdapter mAdapter;               //RecyclerView 适配器


    /**
     * 实例化
     */
    public static CollectInviteJobFragment getInstance() {
        // Takes no arguments, so all state is set up in initView.
        return new CollectInviteJobFragment();
    }

    @Override
    protected int getLayoutId() {
        // The trade-show and wholesale collect fragments use the same layout, so all three bind
        // the same view ids.
        return R.layout.layout_fragment_collect;
    }

    @Override
    protected CompanyDataPresenter<CompanyDataView> createPresenter() {
        return new CompanyDataPresenter<>();
    }

    @Override
    protected void initView() {
        tv_title.setText("招募-收藏");
        // mData must exist before onInitRecyclerView passes it to the adapter, and the adapter
        // must exist before a reply reaches onShowCompany. The first request runs with
        // refreshState 0, so it sends neither sinceId nor maxId, and its rows are appended to the
        // empty list.
        mData = new ArrayList<>();
        onInitRecyclerView();
        onInitRefreshLayout();
        onStartRequest();
    }

    /**
     * 初始化列表
     */
    private void onInitRecyclerView() {
        onInitRecyclerView_L(rv_RecyclerView, 0);
        // listener is a field initializer, so it is already set when initView runs.
        mAdapter = new InviteAdapter(getActivity(), mData, listener);
        rv_RecyclerView.setAdapter(mAdapter);
    }


    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back row is bound to this handler, and it asks the host's function manager
            // to go back.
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
                // A pull-to-refresh starts again from the top, so onShowCompany will replace the
                // list.
                refreshState = 1;
                onStartRequest();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // A load-more asks for rows after the last one held, so onShowCompany will append.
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
                // sinceId "0" asks for rows from the start.
                postMap.put("sinceId", "0");
            } else if (refreshState == 2) {
                // With an empty list there is no last id, so a load-more sends the same query as
                // the first load. Example: if the last row's id is 57, maxId is "57". String
                // concatenation turns a missing id into "null".
                if (mData.size() != 0) {
                    Map<String, Object> map = mData.get(mData.size() - 1);
                    postMap.put("maxId", map.get("id") + "");
                }
            }
            // type_id picks the collection category, and each collect fragment sends its own
            // TabType.
            postMap.put("type_id", TabType.INVITE_JOB.getIndex() + "");
            postMap.put("token", SharedTools.getInstance(getActivity()).onGetString("token"));
            // Without a network no reply will come to stop the spinner, so it is stopped and the
            // state reset here.
            if (ipresenter.network()) {
                ipresenter.onLoadCollectList(postMap);
            } else {
                onResetRefreshState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 收藏列表数据回调
     */
    @Override
    public void onShowCompany(Map<String, Object> map) {
        // Expects the reply's "data" entry to be a list of row maps. For a refresh (state 1) the
        // list is replaced. For the first load or a load-more it is appended, so 10 held rows plus
        // 10 new ones give 20.
        List<Map<String, Object>> data = (List<Map<String, Object>>) map.get("data");
        if (refreshState == 1) {
            mData.clear();
            mData.addAll(data);
        } else {
            mData.addAll(data);
        }
        // The no-data layout and the list are switched together, so exactly one of them is
        // visible.
        ll_layout_no_data.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
        mAdapter.notifyDataSetChanged();
        // Called last, because refreshState was needed above to choose between replace and append.
        onResetRefreshState();
    }


    @Override
    public void onCollectResponse(Map<String, Object> map) {
        /* 收藏操作状态回调 */
    }

    @Override
    public void onBannerResponse(Map<String, Object> map) {
        /* 招聘相关界面的 Banner 列表 */
    }

    @Override
    public void onAppList(Map<String, Object> map) {

    }

    private void onResetRefreshState() {
        if (refreshState == 1) {
            // Only the indicator that the current state started is finished. State 0 (the first
            // load) has no indicator to stop.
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
        // position indexes mData in the order the adapter shows it. TextUtils.isEmpty treats a
        // null token and an empty one alike, and either one opens the login fragment and leaves
        // the row unchanged. Any exception, such as a position outside mData, is printed and
        // dropped.
        @Override
        public void onStateChange(int position, boolean isCheck) {
            /* 响应收藏+或收藏- */
            String token = SharedTools.getInstance(getActivity()).onGetString("token");
            if (TextUtils.isEmpty(token)) {
                mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_LoginFragment, "");
                return;
            }
            try {
                // is_collect is set to "1" or "0" before the request. When no network call is
                // made the row is redrawn with its stored state.
                if (ipresenter.network()) {
                    mData.get(position).put("is_collect", isCheck ? "1" : "0");
                    ipresenter.onCollectState(mData.get(position), TabType.INVITE_JOB, isCheck, token);
                } else {
                    mAdapter.notifyItemChanged(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each collect fragment reads its own key for the page address; this one reads detail_url.
        @Override
        public void onListener(int position, View view) {
            /* 跳转到详情界面 */
            mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_WebFragment, mData.get(position).get("detail_url"));
        }
    };
}
