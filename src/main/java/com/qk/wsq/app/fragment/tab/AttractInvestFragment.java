/*
 * Shows a pageable list of business entries under an image banner, with a presenter that fetches
 * pages and returns them through onShowCompany. initView creates the lists, fills the banner from
 * a cached string, attaches the adapter and refresh listeners, then requests the first page.
 * refreshState is shared by the request builder, the response handler and the reset step, so it
 * must be set before onStartRequest runs. Row taps, collect toggles and header clicks open other
 * screens through mFunctionsManage, and a collect toggle also goes to the presenter with the
 * stored token.
 */
package com.qk.wsq.app.fragment.tab;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerCheckboxListener;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.StringToMap;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.AttractContentAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.constant.TabType;
import com.qk.wsq.app.mvp.presenter.CompanyDataPresenter;
import com.qk.wsq.app.mvp.view.CompanyDataView;
import com.qk.wsq.app.view.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttractInvestFragment extends BaseFragment<CompanyDataView, CompanyDataPresenter<CompanyDataView>> implements CompanyDataView
{


    public static final String TAG = AttractInvestFragment.class.getCanonicalName();


    @BindView(R.id.banner)
    Banner banner;


    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.iv_image)
    ImageView iv_image;


    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.sv_ScrollView)
    ObservableScrollView svScrollView;


    @BindView(R.id.iv_search)
    ImageView iv_search;

    private AttractContentAdapter mAdapter;
    /**
     * Rows from the server, shared by reference with the adapter. It is only ever mutated in place
     * after initView, never reassigned. Rows are read for "id" when paging, for "url" when tapped,
     * and get an "is_collect" value when toggled.
     */
    private List<Map<String, Object>> mData;

    /**
     * Parallel banner lists: index i in mImages, mTitles and mLinkUrls belongs to the same slide.
     */
    private List<String> mImages;
    private List<String> mTitles;
    private List<String> mLinkUrls;


    public static AttractInvestFragment getInstance()
    {
        return new AttractInvestFragment();
    }

    @Override
    protected CompanyDataPresenter<CompanyDataView> createPresenter()
    {
        return new CompanyDataPresenter<>();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.layout_fragment_tab_attract_investment;
    }

    private int mGridLineCount = 1;

    /**
     * 0 is a plain request whose rows are appended, 1 is a pull-to-refresh and 2 is a load-more.
     */
    private int refreshState = 0;

    private int defaultLayoutHeight = 0;


    private boolean isSlide = true;


    @Override
    protected void initView()
    {
        mData = new ArrayList<>();

        mImages = new ArrayList<>();
        mTitles = new ArrayList<>();
        mLinkUrls = new ArrayList<>();

        iv_search.setVisibility(View.GONE);

        iv_image.setImageResource(R.mipmap.image_search_icon);
        tv_search.setText("搜索合作/公司");

        // Order matters: the lists must exist before the banner and adapter use them, and the
        // adapter must be set before onStartRequest, whose response calls mAdapter. The first
        // request runs with state 0, so it sends no paging parameter and appends to the empty
        // list.
        onInitBanner();
        onInitRecyclerView();
        onInitRefreshLayout();
        onStartRequest();

    }

    private void onInitRecyclerView()
    {
        onInitRecyclerView_L(rv_RecyclerView, 0f);
        // The adapter holds mData itself, so the later notify calls pick up changes made to that
        // list in place.
        mAdapter = new AttractContentAdapter(getActivity(), mData, listener);
        rv_RecyclerView.setAdapter(mAdapter);
    }


    private void onInitRefreshLayout()
    {

        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout rl)
            {
                // The state must be set before the request, because onStartRequest picks its
                // parameter from it and onShowCompany uses it to decide between replacing and
                // appending.
                refreshState = 1;
                onStartRequest();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener()
        {
            @Override
            public void onLoadmore(RefreshLayout rl)
            {
                refreshState = 2;
                onStartRequest();
            }
        });

    }


    @OnClick({R.id.tv_search, R.id.ll_more_type, R.id.iv_image_logo, R.id.ll_scan_code})
    public void onClick(View view)
    {
        // The logo, scan code and search text all open the search screen, and more-type opens the
        // type filter. Both paths pass the ATTRACT tab index as the argument.
        switch (view.getId())
        {
            case R.id.iv_image_logo:
            case R.id.ll_scan_code:
            case R.id.tv_search:
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_SearchFragment, TabType.ATTRACT.getIndex());
                break;
            case R.id.ll_more_type:
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_TypeFilerFragment, TabType.ATTRACT.getIndex());
                break;
        }
    }


    /**
     * A refresh sends sinceId "0". A load-more sends maxId as the last item's id, so a last id of
     * 57 gives maxId "57". A load-more on an empty list sends no parameter. When offline, no
     * request is made and the refresh state is reset.
     */
    private void onStartRequest()
    {
        Map<String, String> params = new HashMap<>();
        try
        {

            if (refreshState == 1)
            {
                params.put("sinceId", 0 + "");
            }
            else if (refreshState == 2 && mData.size() != 0)
            {
                params.put("maxId", mData.get(mData.size() - 1).get("id") + "");
            }

            if (ipresenter.network())
            {
                ipresenter.onLoadAttaBusiness(params);
            }
            else
            {
                onResetRefreshState();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Runs from onShowCompany, and from onStartRequest when offline. Resetting to 0 makes later
     * responses append until the next pull-to-refresh.
     */
    private void onResetRefreshState()
    {
        if (refreshState == 1)
        {
            refreshLayout.finishRefresh();
        }
        else if (refreshState == 2)
        {
            refreshLayout.finishLoadmore();
        }
        refreshState = 0;
    }

    /**
     * Adapter callbacks: onListener receives a row tap and onStateChange a collect checkbox
     * change, both with the row's position in mData.
     */
    OnRecyclerCheckboxListener listener = new OnRecyclerCheckboxListener()
    {
        @Override
        public void onListener(int position, View view)
        {
            // Opens the web screen with the tapped row's "url" value as its argument.
            mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_WebFragment, mData.get(position).get("url"));
        }

        @Override
        public void onStateChange(int position, boolean isChecked)
        {
            String token = SharedTools.getInstance(getActivity()).onGetString("token");
            // Without a stored token the toggle opens the login screen instead, and the row's
            // is_collect is left unchanged.
            if (TextUtils.isEmpty(token))
            {
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_LoginFragment, "");
                return;
            }

            try
            {
                if (ipresenter.network())
                {
                    // The row's flag is written first, as "1" or "0", and that same map is then
                    // handed to the presenter. onCollectResponse ignores the reply, so nothing
                    // reverts the flag afterwards.
                    mData.get(position).put("is_collect", isChecked ? "1" : "0");
                    ipresenter.onCollectState(mData.get(position), TabType.ATTRACT, isChecked, token);
                }
                else
                {
                    // Offline, the row is rebound from its unchanged data rather than updated.
                    mAdapter.notifyItemChanged(position);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    };


    @Override
    public void onShowCompany(Map<String, Object> maps)
    {

        // The response's "data" entry is the page of rows. A pull-to-refresh replaces the list,
        // while a load-more or the first request appends: 20 rows followed by a 20-row load-more
        // gives 40.
        List<Map<String, Object>> list = (List<Map<String, Object>>) maps.get("data");
        if (refreshState == 1)
        {
            mData.clear();
            mData.addAll(list);
        }
        else
        {
            mData.addAll(list);
        }

        mAdapter.notifyDataSetChanged();

        // The reset comes after the notify, so the refresh indicator stops only once the new rows
        // are in the adapter.
        onResetRefreshState();
    }



    /**
     * These empty callbacks are part of CompanyDataView and do nothing on this screen.
     */
    @Override
    public void onAppList(Map<String, Object> maps)
    {

    }

    @Override
    public void onCollectResponse(Map<String, Object> maps)
    {

    }

    @Override
    public void onBannerResponse(Map<String, Object> maps)
    {

    }


    /**
     * Fills the banner from the cached "banner" string, which must contain
     * data.ATTRACTBUSINESS_TOP_SLIDE. With nothing cached yet (a first start whose banner request
     * failed) the banner stays empty.
     */
    private void onInitBanner()
    {
        Map<String, Object> map = StringToMap.onString2Map(SharedTools.getInstance(getActivity()).onGetString("banner"));
        // map is replaced by the cached object's top-level "data" entry; if that entry is missing,
        // the method returns before any banner list is touched.
        map = (Map<String, Object>) map.get("data");
        if (map == null) return;
        List<Map<String, Object>> dataList = (List<Map<String, Object>>) map.get("ATTRACTBUSINESS_TOP_SLIDE");
        if (dataList == null) return;
        for (int i = 0; i < dataList.size(); i++)
        {
            Map<String, Object> dataMap = dataList.get(i);
            String adFile = dataMap.get("ad_file") + "";
            // relative image paths are served from the site root
            mImages.add(adFile.startsWith("http") ? adFile : "https://www.portal.example/" + adFile);
            // Titles are left empty, one per image, so that all three lists keep the same length.
            mTitles.add("");
            mLinkUrls.add("" + dataMap.get("ad_url"));
        }

        // Calls the base-class overload that takes the banner and the three parallel lists.
        onInitBanner(banner, mImages, mTitles, mLinkUrls);
    }
}
