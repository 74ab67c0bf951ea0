/*
 * Shows a searchable, filterable content list whose kind (job invites, wholesale goods, companies
 * or attraction items) is an integer type read from the arguments or restored from
 * FragmentDataSave. Setup creates the one content adapter for that type and asks the presenter for
 * the class type list and the wholesale type list; the first class type that arrives becomes the
 * selection and starts the first search. Popups and taps change the filter fields, and each change
 * clears mContentData and calls onStartRequest, which builds the request parameters. Results come
 * back through the TypeFilterView callbacks. The refreshState field is shared by the refresh
 * listeners, onStartRequest and the response handler, and decides whether a page replaces or
 * extends the list.
 */
package com.qk.wsq.app.fragment.search;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerCheckboxListener;
import com.example.wsq.library.utils.LogUtils;
import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.AttractContentAdapter;
import com.qk.wsq.app.adapter.CompanyContentAdapter;
import com.qk.wsq.app.adapter.InviteAdapter;
import com.qk.wsq.app.adapter.TypeFilterAdapter;
import com.qk.wsq.app.adapter.WholesaleAdapter;
import com.qk.wsq.app.adapter.WholesaleSall;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.click.OnCompanyListener;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.constant.TabType;
import com.qk.wsq.app.fragment.user.card.CardManagerFragment;
import com.qk.wsq.app.mvp.presenter.CompanyDataPresenter;
import com.qk.wsq.app.mvp.view.TypeFilterView;
import com.qk.wsq.app.tools.CompanyView;
import com.qk.wsq.app.tools.FragmentDataSave;
import com.qk.wsq.app.tools.RecommendView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeFilerFragment extends BaseFragment<TypeFilterView, CompanyDataPresenter<TypeFilterView>> implements TypeFilterView {

    public static final String TAG = TypeFilerFragment.class.getName();

    public static TypeFilerFragment getInstance() {
        return new TypeFilerFragment();
    }


    @Override
    protected CompanyDataPresenter<TypeFilterView> createPresenter() {
        return new CompanyDataPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_type_filter;
    }

    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;

    @BindView(R.id.ll_company)
    LinearLayout ll_company;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_RecyclerView_type)
    RecyclerView rv_RecyclerView_type;

    @BindView(R.id.rv_RecyclerView_content)
    RecyclerView rv_RecyclerView_content;

    @BindView(R.id.ll_layout_no_data)
    LinearLayout ll_layout_no_data;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_select_name)
    TextView tvSelectName;
    @BindView(R.id.tv_wholesale_sname)
    TextView tvWholesaleSname;
    @BindView(R.id.ll_wholesale)
    LinearLayout llWholesale;
    @BindView(R.id.v_wholesale)
    View vWholesale;
    WholesaleSall mAdapter;
    private TypeFilterAdapter mTypeAdapter;
    private InviteAdapter mInValteAdapter;
    private WholesaleAdapter mWholesaleAdapter;
    private CompanyContentAdapter mCompanyAdapter;
    private AttractContentAdapter mAttractAdapter;

    /**
     * Integer tab index compared against TabType values; it selects the content adapter, the URL
     * key used on item taps and the search screen to open.
     */
    private int mType;

    private List<Map<String, Object>> mTypeData;
    /**
     * One list shared by whichever content adapter was created, so clearing or filling it here is
     * what every adapter displays.
     */
    private List<Map<String, Object>> mContentData;
    private List<Map<String, Object>> mWholesaleData;


    /**
     * Stays empty until a class type is chosen or loaded, and onStartRequest sends nothing while
     * its gating id is empty.
     */
    private String mSelectClassId = "";
    private String mwholesaleSId = "";
    /**
     * 1 adds is_recommend=1 to the request, 2 adds latest=1; the default 3 adds neither.
     */
    private int mIsRecommend = 3;
    private CompanyView mCompanyView;
    private RecommendView mRecommendView;
    private String mCityId = "";
    private String mCompanyRZ = "-1";
    private String mCompanyGM = "-1";
    private String mCompanyHY = "-1";

    private int mGridLineCount = 1;

    //搜索关键字
    private String mKeyWords = "";

    private int refreshState = 0; //刷新状态 0-默认 1-刷新 2-加载更多

    /**
     * Pending picker positions, kept between popups so WholesaleSall opens with the last choice
     * marked and tv_submit reads the entry at that index.
     */
    private int selectedClassPosition = 0;
    private int selectedWholesalePosition = 0;
    private int selectType = 0; //selectType==1为批发
    /**
     * Only the class/wholesale picker is kept here, so onKeyDown can close it on back.
     */
    PopupWindow window1;

    @Override
    protected void initView() {

        tv_title.setText("搜索");
        mTypeData = new ArrayList<>();
        mContentData = new ArrayList<>();
        mWholesaleData = new ArrayList<>();
        // Clears the city and keyword keys that onVisible reads each time the screen becomes
        // visible, so a new screen starts with no city or keyword filter.
        SharedTools.getInstance(getActivity()).onPutData("city_Id", "");
        SharedTools.getInstance(getActivity()).onPutData("city_Name", "");
        SharedTools.getInstance(getActivity()).onPutData("search_keywords", "");

        if (getArguments() != null && getArguments().containsKey("type")) {
            // parseInt throws if the value is missing or not a number, so callers must pass the
            // type as a numeric string.
            mType = Integer.parseInt(getArguments().getString("type"));
        } else {
            // Without a "type" argument, falls back to the value onDestroyView saved under TAG.
            mType = Integer.parseInt(FragmentDataSave.getInstance(getActivity()).onGetString(TAG));
        }
        // Wholesale screens swap the class type column for the wholesale picker bar; classes are
        // then chosen through the popup opened from ll_recommend.
        if (mType == TabType.WHOLESALE.getIndex()) {
            rv_RecyclerView_type.setVisibility(View.GONE);
            llWholesale.setVisibility(View.VISIBLE);
            vWholesale.setVisibility(View.VISIBLE);

        }
        // Adapters must exist before onInitRefreshLayout or any response can call onNotifyData,
        // which dereferences the adapter for mType.
        onInitRecyclerView();

        onInitRefreshLayout();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Persists the type so initView can restore it when the view is recreated without
        // arguments.
        FragmentDataSave.getInstance(getActivity()).onSaveStr(TAG, mType + "");
    }

    private void onInitRecyclerView() {
        rv_RecyclerView_type.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_RecyclerView_type.setHasFixedSize(true);
        // The type list and most content adapters share listener, and onItemClick tells them apart
        // by whether the view is null.
        mTypeAdapter = new TypeFilterAdapter(getActivity(), mTypeData, listener);
        rv_RecyclerView_type.setAdapter(mTypeAdapter);
        LogUtils.d("类型 ： " + mType);
        if (mType == TabType.INVITE_JOB.getIndex()) {
            onInitRecyclerView_L(rv_RecyclerView_content, 0);
            mInValteAdapter = new InviteAdapter(getActivity(), mContentData, listener);
            rv_RecyclerView_content.setAdapter(mInValteAdapter);
        } else if (mType == TabType.WHOLESALE.getIndex()) {
            onInitRecyclerView_G(rv_RecyclerView_content, 3);
            mWholesaleAdapter = new WholesaleAdapter(getActivity(), mContentData, listener, 1);
            rv_RecyclerView_content.setAdapter(mWholesaleAdapter);
            LogUtils.d("类型 ： 商品");
        } else if (mType == TabType.COMPANY.getIndex()) {
            onInitRecyclerView_L(rv_RecyclerView_content, 0);
            mCompanyAdapter = new CompanyContentAdapter(getActivity(), mContentData, onCompanyListener);
            rv_RecyclerView_content.setAdapter(mCompanyAdapter);
        } else if (mType == TabType.ATTRACT.getIndex()) {
            onInitRecyclerView_L(rv_RecyclerView_content, 0);
            mAttractAdapter = new AttractContentAdapter(getActivity(), mContentData, listener);
            rv_RecyclerView_content.setAdapter(mAttractAdapter);
        }

        // Both type lists load in parallel; their results arrive in onLoadClassTypeResponse and
        // onLoadWholesaleTypeResponse, and only the class list starts a search.
        try {
            if (ipresenter.network()) {
                ipresenter.onLoadClassTypeData();
                ipresenter.onWholesaleTypeData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Picks up keywords and city stored by other screens, then reloads from scratch; before
        // the type list has loaded the gating id is empty and no request is sent.
        mKeyWords = SharedTools.getInstance(getActivity()).onGetString("search_keywords");
        mCityId = SharedTools.getInstance(getActivity()).onGetString("city_Id");
        onResetRefreshState();
        mContentData.clear();
        onNotifyData();
        if (selectType == 1) {
            onStartRequest(mwholesaleSId);
        } else {
            onStartRequest(mSelectClassId);
        }

    }


    /**
     * Company rows report through this listener; the tab click is ignored and the other two events
     * reuse the shared handlers.
     */
    OnCompanyListener onCompanyListener = new OnCompanyListener() {

        @Override
        public void onCompnyClick(int position, View view) {
            onItemClick(position, view);

        }

        @Override
        public void onStateChange(int position, boolean isCollect) {
            onCollectStateChange(position, isCollect);

        }

        @Override
        public void onCompanyTabClik(int position, int collectType) {
        }
    };
    OnRecyclerCheckboxListener listener = new OnRecyclerCheckboxListener() {
        @Override
        public void onListener(int position, View view) {
            onItemClick(position, view);
        }

        @Override
        public void onStateChange(int position, boolean isCollect) {
            onCollectStateChange(position, isCollect);
        }
    };

    /**
     * Records only the pending choice in the picker, as its position. Nothing is
     * requested until tv_submit is pressed.
     */
    OnRecyclerCheckboxListener listenerall = new OnRecyclerCheckboxListener() {
        @Override
        public void onListener(int position, View view) {
            if (selectType == 0) {
                selectedClassPosition = position;
            } else if (selectType == 1) {
                selectedWholesalePosition = position;
            }
        }

        @Override
        public void onStateChange(int position, boolean isCollect) {

        }
    };


    private void onItemClick(int position, View view) {
        // A null view marks a tap in the type list, a non-null view a tap on a content row.
        if (view == null) {
            onResetRefreshState();
            // Choosing a class resets city, keywords and company filters so the new class starts
            // unfiltered, while mIsRecommend keeps its value.
            mSelectClassId = mTypeData.get(position).get("id") + "";
            mCityId = "";
            SharedTools.getInstance(getActivity()).onPutData("city_Id", "");
            SharedTools.getInstance(getActivity()).onPutData("search_keywords", "");
            SharedTools.getInstance(getActivity()).onPutData("city_Name", "");
            mCompanyGM = "";
            mCompanyHY = "";
            mCompanyRZ = "";
            mKeyWords = "";
            mContentData.clear();
            onNotifyData();
            onStartRequest(mSelectClassId);
        } else {

            // The URL is built by string concatenation, so a missing key yields the text "null"
            // rather than an exception.
            String url = "";
            // Each type stores its page address under a different key: "link" for trade shows,
            // "detail_url" for job invites, "url" otherwise.
            if (mType == TabType.TRADE_SHOW.getIndex()) {
                url += mContentData.get(position).get("link");
            } else if (mType == TabType.INVITE_JOB.getIndex()) {
                url += mContentData.get(position).get("detail_url");
            } else {
                url += mContentData.get(position).get("url");
            }
            mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_WebFragment, url});
        }
    }

    /**
     * Without a token, code 4 is invoked and the item is left unchanged. With a token, is_collect
     * is updated locally before the request; when the network check fails the list is redrawn
     * unchanged.
     */
    private void onCollectStateChange(int position, boolean Ischeck) {
        String token = SharedTools.getInstance(getActivity()).onGetString("token");
        if (TextUtils.isEmpty(token)) {
            mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_LoginFragment, ""});
            return;
        }

        try {
            if (ipresenter.network()) {
                mContentData.get(position).put("is_collect", Ischeck ? "1" : "0");
                ipresenter.onCollectState(mContentData.get(position), TabType.fromIndex(mType), Ischeck, token);
            } else {
                onNotifyData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.ll_back, R.id.ll_recommend, R.id.ll_location, R.id.ll_search, R.id.ll_company, R.id.ll_wholesale})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_company:
                onShowCompany();
                break;
            case R.id.ll_wholesale: //展示批发分类
                selectType = 1;
                onShowAll();
                break;

            case R.id.ll_recommend:
                // On wholesale screens this bar opens the class picker in place of the recommend
                // popup, which is why onShowRecommendView can always gate on mSelectClassId.
                if (mType == TabType.WHOLESALE.getIndex()) {
                    selectType = 0;
                    onShowAll();
                } else {
                    onShowRecommendView();
                }
                break;
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
            case R.id.ll_location:
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_CityFragment, ""});
                break;
            case R.id.ll_search:

                // 99 is sent for any type without a matching search tab; for example a COMPANY
                // screen sends COMPANY_F's index as a string.
                int index = 99;
                if (mType == TabType.COMPANY.getIndex()) {
                    index = TabType.COMPANY_F.getIndex();
                } else if (mType == TabType.WHOLESALE.getIndex()) {
                    index = TabType.WHOLESALE_F.getIndex();
                } else if (mType == TabType.INVITE_JOB.getIndex()) {
                    index = TabType.INVITE_JOB_F.getIndex();
                } else if (mType == TabType.ATTRACT.getIndex()) {
                    index = TabType.ATTRACT_F.getIndex();

                }
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_SearchFragment, index + ""});
                break;
        }
    }

    private void onInitRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Set before the request so onStartRequest sends sinceId=0 and
                // onLoadClassDataResponse replaces the list instead of appending.
                refreshState = 1;
                //刷新
                if (selectType == 1) {
                    onStartRequest(mwholesaleSId);
                    Log.e("type", "type==1");
                } else {
                    onStartRequest(mSelectClassId);
                    Log.e("type", "type==0");
                }


            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //加载更多
                refreshState = 2;
                if (selectType == 1) {
                    onStartRequest(mwholesaleSId);
                } else {
                    onStartRequest(mSelectClassId);
                }
            }
        });
    }

    /**
     * Sends nothing when typeId is empty, which is the case until a type list has loaded. The
     * argument only gates the call: both mwholesaleSId and mSelectClassId are always sent,
     * whichever one was passed.
     */
    private void onStartRequest(String typeId) {

        if (TextUtils.isEmpty(typeId)) {
            onResetRefreshState();
            return;
        }
        Map<String, String> params = new HashMap<>();
        try {
            // Example: on load-more with 20 rows whose last id is 57, maxId is "57"; with an empty
            // list neither sinceId nor maxId is sent.
            if (refreshState == 1) {//刷新
                params.put("sinceId", "0");
            } else if (refreshState == 2 && mContentData.size() != 0) {//加载更多
                params.put("maxId", mContentData.get(mContentData.size() - 1).get("id") + "");
            }
            params.put("type", mwholesaleSId);
            params.put("class_id", mSelectClassId);
            params.put("selectType", mType + "");
            params.put("area_code", mCityId);
            if (mIsRecommend == 1) {
                params.put("is_recommend", "1");
            } else if (mIsRecommend == 2) {
                params.put("latest", "1");
            }
            if (!TextUtils.isEmpty(mKeyWords))
                params.put("search_keywords", mKeyWords);

            //条件查询
            if (ipresenter.network()) {
                ipresenter.onSearchType(params);
            } else {
                // Without network the spinner is stopped at once so the refresh or load-more
                // gesture does not hang.
                onResetRefreshState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onShowRecommendView() {
        View View = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_recommend, null, false);
        PopupWindow popupWindow = new PopupWindow(View, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(ll_recommend);
        // RecommendView receives the current mIsRecommend as its starting choice and reports the
        // new one through the callback.
        mRecommendView = new RecommendView(View, getActivity(), mIsRecommend, popupWindow, new RecommendView.OnRecommendStateChange() {
            @Override
            public void onStateChangeListener(int state) {
                // The list is cleared before the request so the response, sent with refreshState
                // 0, fills an empty list instead of appending to old rows.
                mContentData.clear();
                onNotifyData();
                mIsRecommend = state;
                onStartRequest(mSelectClassId);
            }
        });
    }

    public void onShowAll() {
        View pwlayout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_wholesaleall, null, false);
        pwlayout.setFocusable(true);
        pwlayout.setFocusableInTouchMode(true);

        // The picker fills the screen below ll_recommend; selectType decides whether it lists
        // class types or wholesale types.
        window1 = new PopupWindow(pwlayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window1.showAsDropDown(ll_recommend);
        window1.setFocusable(true);


        RecyclerView recyclerView = (RecyclerView) pwlayout.findViewById(R.id.rv_RecyclerView);
        TextView tv_cancel = (TextView) pwlayout.findViewById(R.id.tv_cancel);
        TextView tv_submit = (TextView) pwlayout.findViewById(R.id.tv_submit);
        onInitRecyclerView_G(recyclerView, 4);
        if (selectType == 0) {
            // Class types and wholesale types share WholesaleSall; listenerall only records the
            // tapped position into the matching selected field.
            mAdapter=new WholesaleSall(getActivity(), mTypeData, listenerall, selectedClassPosition);
        } else if (selectType == 1) {
            mAdapter=new WholesaleSall(getActivity(), mWholesaleData, listenerall, selectedWholesalePosition);
        }
        recyclerView.setAdapter(mAdapter);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window1.dismiss();

            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Class entries supply their id under "id", wholesale entries under "type_id"; the
                // stored position must exist in the chosen list.
                if (selectType == 0) {
                    tvSelectName.setText(mTypeData.get(selectedClassPosition).get("name") + "");
                    mSelectClassId = mTypeData.get(selectedClassPosition).get("id") + "";

                } else if (selectType == 1) {
                    tvWholesaleSname.setText(mWholesaleData.get(selectedWholesalePosition).get("name") + "");
                    mwholesaleSId = mWholesaleData.get(selectedWholesalePosition).get("type_id") + "";
                }
                // The same reset as a type-list tap: city, keywords and company filters are
                // cleared before the new search.
                onResetRefreshState();
                mCityId = "";
                SharedTools.getInstance(getActivity()).onPutData("city_Id", "");
                SharedTools.getInstance(getActivity()).onPutData("search_keywords", "");
                SharedTools.getInstance(getActivity()).onPutData("city_Name", "");
                mCompanyGM = "";
                mCompanyHY = "";
                mCompanyRZ = "";
                mKeyWords = "";
                mContentData.clear();
                onNotifyData();
                // The request is gated by the id just chosen, but both ids are sent, so a
                // wholesale choice keeps the current class and vice versa.
                if (selectType == 0) {
                    onStartRequest(mSelectClassId);
                } else if (selectType == 1) {
                    onStartRequest(mwholesaleSId);
                }
                window1.dismiss();

            }
        });
    }

    private void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        // The alpha applies to the whole activity window, with FLAG_DIM_BEHIND added so the value
        // takes effect as a dim.
        layoutParams.alpha = f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(layoutParams);
    }

    private void onShowCompany() {
        View View = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_company, null, false);
        PopupWindow popupWindow = new PopupWindow(View, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(ll_company);
        // The three values from CompanyView are stored, the list is cleared and the search
        // restarts under the current class.
        mCompanyView = new CompanyView(View, getActivity(), popupWindow, new CompanyView.OnCompanyChangeListener() {
            @Override
            public void onComanyFilter(String RZ, String GM, String HY) {
                mCompanyGM = GM;
                mCompanyRZ = RZ;
                mCompanyHY = HY;
                mContentData.clear();
                onNotifyData();
                onStartRequest(mSelectClassId);
            }
        });
    }

    @Override
    public void onLoadClassTypeResponse(Map<String, Object> data) {
        // Type entries are appended, so a second response would add to rather than replace the
        // list.
        List<Map<String, Object>> list = (List<Map<String, Object>>) data.get("data");
        mTypeData.addAll(list);
        mTypeAdapter.notifyDataSetChanged();
        // The first entry becomes the selection, which is what starts the first content search
        // after setup.
        if (mTypeData.size() > 0) {
            mSelectClassId = mTypeData.get(0).get("id") + "";
            onStartRequest(mSelectClassId);
        }
    }

    @Override
    public void onLoadWholesaleTypeResponse(Map<String, Object> data) {
        List<Map<String, Object>> list = (List<Map<String, Object>>) data.get("data");
        mWholesaleData.addAll(list);
        mTypeAdapter.notifyDataSetChanged();
        if (mWholesaleData.size() > 0) {
            // Only the default wholesale id is set; no request starts until the user switches to
            // wholesale selection.
            mwholesaleSId = mWholesaleData.get(0).get("type_id") + "";
        }
    }

    @Override
    public void onLoadClassDataResponse(Map<String, Object> data) {
        List<Map<String, Object>> list = (List<Map<String, Object>>) data.get("data");
        // refreshState 1 replaces the rows; 0 and 2 append, and 0 reaches an empty list because
        // every caller clears it first.
        if (refreshState == 1) {//刷新
            mContentData.clear();
            mContentData.addAll(list);
        } else {
            mContentData.addAll(list);
        }
        // An empty result hides the list and shows the no-data layout, and the reverse when rows
        // exist.
        rv_RecyclerView_content.setVisibility(mContentData.size() == 0 ? View.GONE : View.VISIBLE);
        ll_layout_no_data.setVisibility(mContentData.size() == 0 ? View.VISIBLE : View.GONE);
        onNotifyData();
        onResetRefreshState();
    }

    /**
     * Stops whichever indicator the current state started, then returns to 0, so a later response
     * appends unless a new refresh sets 1.
     */
    private void onResetRefreshState() {
        if (refreshState == 1) {
            refreshLayout.finishRefresh();
        } else if (refreshState == 2) {
            refreshLayout.finishLoadmore();
        }
        refreshState = 0;
    }

    @Override
    public String onCity() {
        return null;
    }

    @Override
    public Map<String, Object> onCompanyFilter() {
        return null;
    }

    @Override
    public String getType() {
        // Reports the type as a decimal string, for example 3 gives "3".
        return mType + "";
    }

    @Override
    public int onIsRecommend() {
        return mIsRecommend;
    }

    private void onNotifyData() {
        // Only the adapter matching mType was created in onInitRecyclerView, so this chain must
        // pick exactly that one; other types notify nothing.
        if (mType == TabType.INVITE_JOB.getIndex()) {
            mInValteAdapter.notifyDataSetChanged();
        } else if (mType == TabType.WHOLESALE.getIndex()) {
            mWholesaleAdapter.notifyDataSetChanged();
        } else if (mType == TabType.COMPANY.getIndex()) {
            mCompanyAdapter.notifyDataSetChanged();
        } else if (mType == TabType.ATTRACT.getIndex()) {
            mAttractAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key-down: an open picker is closed first, and only otherwise does
        // the screen close through FINISH_CURRENT.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) { //按下的是BACK
            if (window1 != null && window1.isShowing()) {
                window1.dismiss();
            } else {
                mFunctionsManage.invokeFunction(CardManagerFragment.FINISH_CURRENT);
            }
            return true;
        }
        // Other keys are not handled here and return false.
        return false;
    }

}
