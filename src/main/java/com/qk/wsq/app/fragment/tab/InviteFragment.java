/*
 * Shows a paged list of items with a banner of slides above it. initView fills the banner from
 * JSON cached under "banner", wires the list and its refresh listeners, then sends the first
 * request. Each request goes through the presenter, and the reply arrives in onShowCompany, which
 * replaces or appends rows by refreshState and then finishes the refresh indicator. Rows either
 * open a web screen from their own "detail_url" or, with a stored token, send a new collect state.
 * refreshState is the shared state: the refresh listeners set it, and onStartRequest,
 * onShowCompany and onResetRefreshState read it.
 */
package com.qk.wsq.app.fragment.tab;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerCheckboxListener;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.StringToMap;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.InviteAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.constant.TabType;
import com.qk.wsq.app.mvp.presenter.CompanyDataPresenter;
import com.qk.wsq.app.mvp.view.CompanyDataView;
import com.qk.wsq.app.view.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteFragment extends BaseFragment<CompanyDataView, CompanyDataPresenter<CompanyDataView>>
        implements CompanyDataView {
    public static final String TAG = InviteFragment.class.getName();
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_more_type)
    LinearLayout ll_more_type;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sv_ScrollView)
    ObservableScrollView sv_ScrollView;
    @BindView(R.id.ll_layout_scale)
    LinearLayout ll_layout_scale;
    @BindView(R.id.iv_image_logo)
    ImageView iv_image_logo;
    /**
     * Handed to InviteAdapter in onInitRecyclerView; later code only changes this same list in
     * place and then notifies the adapter.
     */
    private List<Map<String, Object>> mData;
    private InviteAdapter mAdapter;
    /**
     * Which request is in flight: 0 is the initial load, 1 is pull-to-refresh, 2 is load-more.
     * onShowCompany reads it to choose between replacing and appending, and only then does
     * onResetRefreshState set it back to 0 (or at once when no request is sent).
     */
    private int refreshState = 0;

    /**
     * Created in initView before onInitBanner runs, because that method adds to them.
     */
    private List<String> mImages;
    private List<String> mTitles;
    private List<String> mLinkUrls;

    private int defaultLayoutHeight = 0;
    private boolean isSlide = true;

    public static InviteFragment getInstance() {
        return new InviteFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_tab_invite;
    }

    @Override
    protected CompanyDataPresenter<CompanyDataView> createPresenter() {
        return new CompanyDataPresenter<>();
    }

    /**
     * Order matters: the lists must exist before onInitBanner and onInitRecyclerView use them, and
     * the refresh listeners are set before the first request, which goes out with refreshState 0
     * and an empty parameter map.
     */
    @Override
    protected void initView() {
        mData = new ArrayList<>();
        mImages = new ArrayList<>();
        mTitles = new ArrayList<>();
        mLinkUrls = new ArrayList<>();
        iv_search.setVisibility(View.GONE);
        iv_image.setImageResource(R.mipmap.image_search_icon);
        tv_search.setText("搜索职位/公司");
        onInitBanner();
        onInitRecyclerView();
        onInitRefreshLayout();
        onStartRequest();
    }


    private void onInitRecyclerView() {
        onInitRecyclerView_L(rv_RecyclerView, 0.0f);
        mAdapter = new InviteAdapter(getActivity(), mData, listener);
        rv_RecyclerView.setAdapter(mAdapter);
    }

    private void onInitRefreshLayout() {
        // State 1 makes onStartRequest send sinceId "0" and makes onShowCompany replace the rows
        // instead of appending.
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            refreshState = 1;
            onStartRequest();
        });
        // State 2 makes onStartRequest send the last row's id as maxId, and onShowCompany appends
        // the reply.
        refreshLayout.setOnLoadmoreListener((refreshLayout) -> {
            refreshState = 2;
            onStartRequest();
        });
    }


    @OnClick({R.id.tv_search, R.id.ll_scan_code, R.id.ll_more_type, R.id.iv_image_logo})
    public void onClick(View v) {
        // Three ids lead to the same search screen with the tab index; ll_more_type opens the
        // filter screen with that same index.
        switch (v.getId()) {
            //跳转到搜索
            case R.id.tv_search:
            case R.id.ll_scan_code:
            case R.id.iv_image_logo:
                mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_SearchFragment, TabType.INVITE_JOB.getIndex());
                break;
            case R.id.ll_more_type:
                mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_TypeFilerFragment, TabType.INVITE_JOB.getIndex());
                break;
        }
    }

    /**
     * Expects JSON stored under "banner" with data.HR_TOP_SLIDE as a list; with nothing cached yet
     * (a first start whose banner request failed) the banner stays empty. The three lists are
     * filled in step, so index i describes one slide in all of them.
     */
    private void onInitBanner() {
        // An empty value here is turned into a map by onString2Map before "data" is looked up.
        String strData = SharedTools.getInstance(getActivity()).onGetString("banner");
        Map<String, Object> mapData = StringToMap.onString2Map(strData);
        Map<String, Object> data = (Map<String, Object>) mapData.get("data");
        // With no "data" map the banner is never set up and the three lists stay empty.
        if (data == null) return;
        List<Map<String, Object>> bannerList = (List<Map<String, Object>>) data.get("HR_TOP_SLIDE");
        for (int i = 0; i < bannerList.size(); i++) {
            Map<String, Object> bm = bannerList.get(i);
            // String concatenation turns a missing "ad_file" into the text "null", not a null
            // reference.
            String imagePath = "" + bm.get("ad_file");
            // A path such as "img/1.png" gets the fixed base address put in front of it; anything
            // starting with "http", which includes "https", is kept as it is.
            mImages.add(imagePath.startsWith("http") ? imagePath : "https://www.portal.example/" + imagePath);
            // An empty title keeps mTitles the same length as mImages.
            mTitles.add("");
            // As with the image path, a missing "ad_url" becomes the string "null".
            mLinkUrls.add("" + bm.get("ad_url"));
        }
        onInitBanner(banner, mImages, mTitles, mLinkUrls);
    }

    /**
     * Exceptions are printed and dropped. When offline nothing is sent, and the refresh indicator
     * is finished at once; otherwise it is finished from onShowCompany.
     */
    private void onStartRequest() {
        Map<String, String> map = new HashMap<>();
        try {
            // State 0 (the first load) adds no parameter, so the map stays empty.
            if (refreshState == 1) {
                map.put("sinceId", "0");
            } else if (refreshState == 2) {
                // Worked example: if the last row has id 57, maxId is "57". With no rows yet,
                // load-more sends an empty map, the same as the first load.
                if (mData.size() != 0) {
                    map.put("maxId", "" + mData.get(mData.size() - 1).get("id"));
                }
            }
            if (ipresenter.network()) {
                ipresenter.onLoadInviteJob(map);
            } else {
                onResetRefreshState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Call only after onShowCompany has used refreshState, or when no request was sent.
     */
    private void onResetRefreshState() {
        // In state 0 neither finish call is made, because no indicator was started.
        if (refreshState == 1) {
            refreshLayout.finishRefresh();
        } else if (refreshState == 2) {
            refreshLayout.finishLoadmore();
        }
        refreshState = 0;
    }

    @Override
    public void onShowCompany(Map<String, Object> data) {
        // The reply is expected to hold its rows as a list under "data".
        List<Map<String, Object>> list = (List<Map<String, Object>>) data.get("data");
        // States 0 and 2 both append. For example, 10 rows plus a load-more reply of 10 rows gives
        // 20; a refresh with 10 rows leaves exactly 10.
        if (refreshState == 1) {
            mData.clear();
            mData.addAll(list);
        } else {
            mData.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        // This runs after the branch above so that the branch still sees the state that started
        // the request.
        onResetRefreshState();
    }

    /**
     * Required by CompanyDataView; this screen does nothing with these replies.
     */
    @Override
    public void onAppList(Map<String, Object> data) {
    }

    @Override
    public void onBannerResponse(Map<String, Object> data) {
    }

    @Override
    public void onCollectResponse(Map<String, Object> data) {
    }

    /**
     * Both callbacks take position as an index straight into mData, so it must match the adapter's
     * current rows.
     */
    OnRecyclerCheckboxListener listener = new OnRecyclerCheckboxListener() {
        @Override
        public void onListener(int position, View view) {
            //跳转到网页
            mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_WebFragment, mData.get(position).get("detail_url"));
        }

        @Override
        public void onStateChange(int position, boolean checkState) {
            // Without a token the user is sent to login and neither the row nor the server is
            // changed.
            String token = SharedTools.getInstance(getActivity()).onGetString("token");
            if (TextUtils.isEmpty(token)) {
                //跳转到登录
                mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_LoginFragment, "");
                return;
            }
            //请求服务器
            try {
                // The item's own map is changed before the request, and that same map is then
                // handed to the presenter. Offline the row is redrawn with its stored state.
                Map<String, Object> map = mData.get(position);
                if (ipresenter.network()) {
                    // The flag is stored as the string "1" or "0", not as a boolean.
                    map.put("is_collect", checkState ? "1" : "0");
                    ipresenter.onCollectState(mData.get(position), TabType.INVITE_JOB, checkState, token);
                } else {
                    mAdapter.notifyItemChanged(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
