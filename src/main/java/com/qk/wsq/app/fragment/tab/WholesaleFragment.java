/*
 * Runs a list screen with a banner, two copies of a four-way category tab strip and a refreshable
 * list of rows. initView builds the banner from cached JSON, sets up the list and the refresh
 * handlers, then sends the first request. Every request goes through onStartRequest, which reads
 * the shared refreshState to pick paging parameters. The presenter answers through onShowCompany,
 * which replaces or appends rows in mData and sets refreshState back to 0. Tab clicks clear the
 * list, recolour their own strip and request again with a new type, and row callbacks open a web
 * page or change a row's is_collect flag once a stored token is found.
 */
package com.qk.wsq.app.fragment.tab;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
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
import com.qk.wsq.app.adapter.WholesaleAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.constant.TabType;
import com.qk.wsq.app.mvp.presenter.CompanyDataPresenter;
import com.qk.wsq.app.mvp.view.CompanyDataView;
import com.qk.wsq.app.view.MScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the fragment and the CompanyDataView the presenter reports to, so list results and
 * collect responses come back to the methods at the end of this class.
 */
public class WholesaleFragment extends BaseFragment<CompanyDataView, CompanyDataPresenter<CompanyDataView>> implements CompanyDataView {
    public static final String TAG = WholesaleFragment.class.getName();
    @BindView(R.id.sv_ScrollView)
    MScrollView sv_ScrollView;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.ll_layout_scale)
    LinearLayout ll_layout_scale;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.v_all_line)
    View vAllLine;
    @BindView(R.id.ll_wholesale)
    LinearLayout llWholesale;
    @BindView(R.id.tv_wholesale)
    TextView tvWholesale;
    @BindView(R.id.v_wholesale_line)
    View vWholesaleLine;
    @BindView(R.id.ll_retail)
    LinearLayout llRetail;
    @BindView(R.id.tv_retail)
    TextView tvRetail;
    @BindView(R.id.v_retail_line)
    View vRetailLine;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.v_message_line)
    View vMessageLine;
    @BindView(R.id.iv_image_logo)
    ImageView iv_image_logo;
    /**
     * Views ending in 1 form the second copy of the tab strip. Each copy is restyled only by its
     * own clicks, so the two copies can show different selected tabs, while type holds whichever
     * tab was clicked last.
     */
    @BindView(R.id.tv_all1)
    TextView tvAll1;
    @BindView(R.id.v_all_line1)
    View vAllLine1;
    @BindView(R.id.ll_all1)
    LinearLayout llAll1;
    @BindView(R.id.tv_wholesale1)
    TextView tvWholesale1;
    @BindView(R.id.v_wholesale_line1)
    View vWholesaleLine1;
    @BindView(R.id.ll_wholesale1)
    LinearLayout llWholesale1;
    @BindView(R.id.tv_retail1)
    TextView tvRetail1;
    @BindView(R.id.v_retail_line1)
    View vRetailLine1;
    @BindView(R.id.ll_retail1)
    LinearLayout llRetail1;
    @BindView(R.id.tv_message1)
    TextView tvMessage1;
    @BindView(R.id.v_message_line1)
    View vMessageLine1;
    @BindView(R.id.ll_message1)
    LinearLayout llMessage1;
    @BindView(R.id.ll_tab_wholesale)
    LinearLayout llTabWholesale;
    @BindView(R.id.ll_tab_wholesale1)
    LinearLayout llTabWholesale1;
    @BindView(R.id.ll_more_type)
    LinearLayout ll_more_type;
    /**
     * Parallel lists filled by onInitBanner, with one entry per slide at the same index in all
     * three. Titles are always empty strings.
     */
    public List<String> mImages;
    public List<String> mTitles;
    public List<String> mLinkUrls;
    public WholesaleAdapter mAdapter;
    /**
     * Rows shown by mAdapter and indexed by the adapter's position callbacks. After initView it is
     * only changed in place with clear, addAll or put, and never reassigned.
     */
    public List<Map<String, Object>> mData;
    /**
     * 0 means a plain request (the first load or a tab change), 1 a pull-to-refresh and 2 a
     * load-more. It is set before onStartRequest and set back to 0 by onResetRefreshState when a
     * response arrives or the offline check fails.
     */
    public int refreshState = 0;
    public int defaultLayoutHeight = 0;
    public boolean isSlide = true;
    // 类型
    int type = 0;
    /**
     * Set in onInitRecyclerView to the screen height minus 260, for example 1920 - 50 - 160 - 50 =
     * 1660.
     */
    int height = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_tab_wholesale;
    }

    public static WholesaleFragment getInstance() {
        return new WholesaleFragment();
    }

    @Override
    protected CompanyDataPresenter<CompanyDataView> createPresenter() {
        return new CompanyDataPresenter<CompanyDataView>();
    }

    @Override
    protected void initView() {
        // getActivity() is dereferenced here and in later steps, so initView needs the fragment to
        // be attached. The second tab strip is found through the activity's view tree, not the
        // fragment's.
        View tabView = getActivity().findViewById(R.id.ll_tab_wholesale1);
        sv_ScrollView.setTabView(tabView, 0);
        // The lists are created before onInitBanner and onInitRecyclerView run, since both fill or
        // hand out these lists.
        mData = new ArrayList<>();
        mLinkUrls = new ArrayList<>();
        mImages = new ArrayList<>();
        mTitles = new ArrayList<>();
        iv_search.setVisibility(View.GONE);
        iv_image.setImageResource(R.mipmap.image_search_icon);
        tv_search.setText("搜索商品/公司");
        onInitBanner();
        onInitRecyclerView();
        onInitRefreshLayout();
        // Called last so the adapter and refresh layout exist by the time a response arrives.
        // refreshState is still 0, so only type is sent.
        onStartRequest(type);
    }

    private void onInitRecyclerView() {
        onInitRecyclerView_G(rv_RecyclerView, 3);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // display.getSize reports pixels, so 260 is subtracted from a pixel height.
        height = size.y - 50 - 160 - 50;
        // Each later change to mData in this class is followed by a notify call on this adapter.
        mAdapter = new WholesaleAdapter(getActivity(), mData, listener, 1);
        rv_RecyclerView.setAdapter(mAdapter);
    }

    private void onInitRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting 1 before the request makes onStartRequest send sinceId 0 and makes
                // onShowCompany replace the rows rather than append them.
                refreshState = 1;
                onStartRequest(type);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Setting 2 makes onStartRequest send the last row's id as maxId and makes
                // onShowCompany append the returned rows.
                refreshState = 2;
                onStartRequest(type);
            }
        });
    }

    @OnClick({R.id.ll_all, R.id.ll_all1, R.id.ll_retail, R.id.ll_wholesale,
            R.id.ll_message, R.id.ll_scan_code, R.id.ll_retail1, R.id.ll_wholesale1,
            R.id.ll_message1, R.id.iv_image_logo, R.id.tv_search, R.id.ll_more_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
            case R.id.iv_image_logo:
            case R.id.ll_scan_code:
                // 搜索内容
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Integer[]{FragmentIDs.F_SearchFragment, TabType.WHOLESALE.getIndex()});
                break;
            case R.id.ll_more_type:
                // 更多类型
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Integer[]{FragmentIDs.F_TypeFilerFragment, TabType.WHOLESALE.getIndex()});
                break;
            case R.id.ll_all:
                // Each tab case clears the rows first, so rows of the previous type vanish at
                // once. It then recolours only its own strip, sets type to 0, 1, 2 or 3 and
                // requests again. refreshState is left unchanged, and at 0 the response is
                // appended to the now empty list.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                tvAll.setTextColor(getResources().getColor(R.color.color_orange));
                vAllLine.setVisibility(View.VISIBLE);
                tvWholesale.setTextColor(getResources().getColor(R.color.default_main_color));
                vWholesaleLine.setVisibility(View.INVISIBLE);
                tvRetail.setTextColor(getResources().getColor(R.color.default_main_color));
                vRetailLine.setVisibility(View.INVISIBLE);
                tvMessage.setTextColor(getResources().getColor(R.color.default_main_color));
                vMessageLine.setVisibility(View.INVISIBLE);
                type = 0;
                onStartRequest(type);
                break;
            case R.id.ll_all1:
                // Twin of ll_all for the second strip: the same reset and type 0, but only the
                // views ending in 1 change colour.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                tvAll1.setTextColor(getResources().getColor(R.color.color_orange));
                vAllLine1.setVisibility(View.VISIBLE);
                tvWholesale1.setTextColor(getResources().getColor(R.color.default_main_color));
                vWholesaleLine1.setVisibility(View.INVISIBLE);
                tvRetail1.setTextColor(getResources().getColor(R.color.default_main_color));
                vRetailLine1.setVisibility(View.INVISIBLE);
                tvMessage1.setTextColor(getResources().getColor(R.color.default_main_color));
                vMessageLine1.setVisibility(View.INVISIBLE);
                type = 0;
                onStartRequest(type);
                break;
            case R.id.ll_wholesale1:
                // Twin of ll_wholesale for the second strip, with type 1.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                tvAll1.setTextColor(getResources().getColor(R.color.default_main_color));
                vAllLine1.setVisibility(View.INVISIBLE);
                tvWholesale1.setTextColor(getResources().getColor(R.color.color_orange));
                vWholesaleLine1.setVisibility(View.VISIBLE);
                tvRetail1.setTextColor(getResources().getColor(R.color.default_main_color));
                vRetailLine1.setVisibility(View.INVISIBLE);
                tvMessage1.setTextColor(getResources().getColor(R.color.default_main_color));
                vMessageLine1.setVisibility(View.INVISIBLE);
                type = 1;
                onStartRequest(type);
                break;
            case R.id.ll_wholesale:
                mData.clear();
                mAdapter.notifyDataSetChanged();
                tvAll.setTextColor(getResources().getColor(R.color.default_main_color));
                vAllLine.setVisibility(View.INVISIBLE);
                tvWholesale.setTextColor(getResources().getColor(R.color.color_orange));
                vWholesaleLine.setVisibility(View.VISIBLE);
                tvRetail.setTextColor(getResources().getColor(R.color.default_main_color));
                vRetailLine.setVisibility(View.INVISIBLE);
                tvMessage.setTextColor(getResources().getColor(R.color.default_main_color));
                vMessageLine.setVisibility(View.INVISIBLE);
                type = 1;
                onStartRequest(type);
                break;
            case R.id.ll_retail1:
                // Twin of ll_retail for the second strip, with type 2.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                tvAll1.setTextColor(getResources().getColor(R.color.default_main_color));
                vAllLine1.setVisibility(View.INVISIBLE);
                tvWholesale1.setTextColor(getResources().getColor(R.color.default_main_color));
                vWholesaleLine1.setVisibility(View.INVISIBLE);
                tvRetail1.setTextColor(getResources().getColor(R.color.color_orange));
                vRetailLine1.setVisibility(View.VISIBLE);
                tvMessage1.setTextColor(getResources().getColor(R.color.default_main_color));
                vMessageLine1.setVisibility(View.INVISIBLE);
                type = 2;
                onStartRequest(type);
                break;
            case R.id.ll_retail:
                mData.clear();
                mAdapter.notifyDataSetChanged();
                tvAll.setTextColor(getResources().getColor(R.color.default_main_color));
                vAllLine.setVisibility(View.INVISIBLE);
                tvWholesale.setTextColor(getResources().getColor(R.color.default_main_color));
                vWholesaleLine.setVisibility(View.INVISIBLE);
                tvRetail.setTextColor(getResources().getColor(R.color.color_orange));
                vRetailLine.setVisibility(View.VISIBLE);
                tvMessage.setTextColor(getResources().getColor(R.color.default_main_color));
                vMessageLine.setVisibility(View.INVISIBLE);
                type = 2;
                onStartRequest(type);
                break;
            case R.id.ll_message1:
                // Twin of ll_message for the second strip, with type 3.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                tvAll1.setTextColor(getResources().getColor(R.color.default_main_color));
                vAllLine1.setVisibility(View.INVISIBLE);
                tvWholesale1.setTextColor(getResources().getColor(R.color.default_main_color));
                vWholesaleLine1.setVisibility(View.INVISIBLE);
                tvRetail1.setTextColor(getResources().getColor(R.color.default_main_color));
                vRetailLine1.setVisibility(View.INVISIBLE);
                tvMessage1.setTextColor(getResources().getColor(R.color.color_orange));
                vMessageLine1.setVisibility(View.VISIBLE);
                type = 3;
                onStartRequest(type);
                break;
            case R.id.ll_message:
                mData.clear();
                mAdapter.notifyDataSetChanged();
                tvAll.setTextColor(getResources().getColor(R.color.default_main_color));
                vAllLine.setVisibility(View.INVISIBLE);
                tvWholesale.setTextColor(getResources().getColor(R.color.default_main_color));
                vWholesaleLine.setVisibility(View.INVISIBLE);
                tvRetail.setTextColor(getResources().getColor(R.color.default_main_color));
                vRetailLine.setVisibility(View.INVISIBLE);
                tvMessage.setTextColor(getResources().getColor(R.color.color_orange));
                vMessageLine.setVisibility(View.VISIBLE);
                type = 3;
                onStartRequest(type);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private void onInitBanner() {
        // Reads the cached "banner" JSON and expects data.WHOLESALE_TOP_SLIDE to be a list. With
        // nothing cached yet (a first start whose banner request failed) the banner stays empty.
        Map<String, Object> map = StringToMap.onString2Map(SharedTools.getInstance(getActivity()).onGetString("banner"));
        Map<String, Object> it = (Map<String, Object>) map.get("data");
        if (it == null) return;
        List<Map<String, Object>> data = (List<Map<String, Object>>) it.get("WHOLESALE_TOP_SLIDE");
        for (int i = 0; i < data.size(); i++) {
            Map<String, Object> m = data.get(i);
            // Concatenating with "" turns a missing ad_file or ad_url into the text "null" instead
            // of throwing.
            String path = m.get("ad_file") + "";
            // relative paths are resolved against the server host
            mImages.add(path.startsWith("http") ? path : "https://www.shop-host.example/" + path);
            mTitles.add("");
            mLinkUrls.add(m.get("ad_url") + "");
        }
        // Hands the three lists to the base class banner setup only after every slide has been
        // added, so their indexes stay aligned.
        onInitBanner(banner, mImages, mTitles, mLinkUrls);
    }

    /**
     * Parameters are built from refreshState. A refresh asks from sinceId 0. A load-more passes
     * the last loaded item's id as maxId, for example the id of item 19 when 20 are shown. On an
     * empty list it sends no maxId. Nothing is sent when the presenter reports no network, and
     * the spinner is then finished and refreshState returns to 0.
     */
    private void onStartRequest(int type) {
        Map<String, String> params = new HashMap<>();
        try {
            if (refreshState == 1) {
                params.put("sinceId", "0");
                params.put("type", type + "");
            } else if (refreshState == 2) {
                if (mData.size() != 0) {
                    params.put("maxId", mData.get(mData.size() - 1).get("id") + "");
                }
                params.put("type", type + "");
            }
            // type is put again here, so every request sent carries it. For example, a tab tap at
            // refreshState 0 sends just {type=2}, and a pull-to-refresh sends {sinceId=0, type=2}.
            if (ipresenter.network()) {
                params.put("type", type + "");
                ipresenter.onLoadWholesaleData(params);
            } else {
                onResetRefreshState();
            }
        } catch (Exception e) {
            // Exceptions are only printed, and onResetRefreshState is not reached on this path.
            e.printStackTrace();
        }
    }

    /**
     * Stops whichever indicator the current cycle started and then marks the fragment idle. At
     * refreshState 0 nothing is finished.
     */
    private void onResetRefreshState() {
        if (refreshState == 1) {
            refreshLayout.finishRefresh();
        } else if (refreshState == 2) {
            refreshLayout.finishLoadmore();
        }
        refreshState = 0;
    }

    /**
     * Row callbacks from the adapter. position is an index into mData.
     */
    OnRecyclerCheckboxListener listener = new OnRecyclerCheckboxListener() {
        @Override
        public void onStateChange(int position, boolean b) {
            String token = SharedTools.getInstance(getActivity()).onGetString("token");
            // An empty or missing token sends the user to the login fragment and leaves the row's
            // flag untouched.
            if (TextUtils.isEmpty(token)) {
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_LoginFragment, "");
                return;
            }
            try {
                // The local flag is written before the request, so the row shows the new state
                // even when the request fails. Offline the row is redrawn with its stored state.
                if (ipresenter.network()) {
                    // The flag is stored as the text "1" or "0", and the whole row map is sent
                    // with the new state and the token.
                    mData.get(position).put("is_collect", b ? "1" : "0");
                    ipresenter.onCollectState(mData.get(position), TabType.WHOLESALE, b, token);
                } else {
                    mAdapter.notifyItemChanged(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onListener(int position, View view) {
            // Opens the row's url value in the web fragment. Unlike the collect toggle, this needs
            // no token.
            mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_WebFragment, mData.get(position).get("url"));
        }
    };

    @SuppressWarnings("unchecked")
    @Override
    public void onShowCompany(Map<String, Object> map) {
        // Expects data to be a list of row maps. With refreshState 1 the rows replace mData, and
        // in any other state they are appended. For example, 20 rows shown plus 10 from a
        // load-more gives 30.
        List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("data");
        if (refreshState == 1) {
            mData.clear();
            mData.addAll(list);
        } else {
            mData.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        // Runs after the notify, so the spinner stops only once the new rows are in the adapter.
        // refreshState returns to 0.
        onResetRefreshState();
    }

    /**
     * Empty; the banner here is built from the cached JSON in onInitBanner.
     */
    @Override
    public void onBannerResponse(Map<String, Object> map) {

    }

    @Override
    public void onAppList(Map<String, Object> map) {

    }

    /**
     * Empty, so the server's collect answer changes nothing shown, and each row keeps the
     * is_collect value written in onStateChange.
     */
    @Override
    public void onCollectResponse(Map<String, Object> map) {

    }
}
