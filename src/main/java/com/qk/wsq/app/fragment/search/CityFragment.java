/*
 * Shows a city picker: a left list of provinces headed by a hot/common entry, and on the right
 * either a grid of the chosen province's cities or two fixed grids of hot and common cities. Every
 * region row is read once from a local database into mAllData; provinces are rows whose parent_id
 * is -1, and cities are found by filtering the same list by parent id. One listener serves every
 * adapter: flag 1 comes from the province list, and any other flag is a city tap that saves its
 * area code and name to shared preferences and goes back.
 */
package com.qk.wsq.app.fragment.search;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.CityInfoBean;
import com.example.wsq.library.dao.CityDao;
import com.example.wsq.library.tools.DividerGridItemDecoration;
import com.example.wsq.library.utils.AppManager;
import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.CityAdapter;
import com.qk.wsq.app.adapter.ProvinceAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.mvp.presenter.BasePresenter;
import com.qk.wsq.app.view.OnCityClickListener;

import java.util.ArrayList;
import java.util.List;

public class CityFragment extends BaseFragment {
    public static final String TAG = CityFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView_province)
    RecyclerView rv_RecyclerView_province;
    @BindView(R.id.rv_RecyclerView_city)
    RecyclerView rv_RecyclerView_city;
    @BindView(R.id.rv_RecyclerView_constant)
    RecyclerView rv_RecyclerView_constant;
    @BindView(R.id.rv_RecyclerView_hot)
    RecyclerView rv_RecyclerView_hot;
    @BindView(R.id.ll_hot_city)
    LinearLayout ll_hot_city;
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.tv_cur_selector_city)
    TextView tv_cur_selector_city;
    private CityAdapter mCityAdapter;
    private ProvinceAdapter mAdapter;
    private CityDao cityDao;
    /**
     * mAllData holds every row; the province and city lists are the exact objects the adapters
     * were given, so they are changed in place and followed by notifyDataSetChanged rather than
     * replaced.
     */
    private List<CityInfoBean> mAllData;
    private List<CityInfoBean> mProvinceData;
    private List<CityInfoBean> mCityData;
    /**
     * The area code of the selected city, from the stored choice or else the current location;
     * each city adapter uses it to highlight the matching entry.
     */
    private String mArea_Id;


    public static CityFragment getInstance() {
        return new CityFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_city;
    }

    @Override
    protected void initView() {
        // The lists must exist before onInitRecyclerView, because the adapters keep references to
        // these list objects.
        mAllData = new ArrayList<>();
        mProvinceData = new ArrayList<>();
        mCityData = new ArrayList<>();
        tv_title.setText("选择城市");
        ll_setting.setVisibility(View.VISIBLE);
        cityDao = new CityDao(getActivity());
        onInitRecyclerView();
    }

    private void onInitRecyclerView() {
        rv_RecyclerView_province.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_RecyclerView_province.setHasFixedSize(true);
        mAdapter = new ProvinceAdapter(getActivity(), mProvinceData, listener, 1);
        rv_RecyclerView_province.setAdapter(mAdapter);

        rv_RecyclerView_city.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_RecyclerView_city.setHasFixedSize(true);
        rv_RecyclerView_city.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        mCityAdapter = new CityAdapter(getActivity(), mCityData, listener, 2);
        rv_RecyclerView_city.setAdapter(mCityAdapter);
        // A stored city_Id wins; when it is empty, as after ll_setting clears it, the current
        // location code and name are used instead.
        if (TextUtils.isEmpty(SharedTools.getInstance(getActivity()).onGetString("city_Id"))) {
            mArea_Id = SharedTools.getInstance(getActivity()).onGetString("curLocationCode");
            tv_cur_selector_city.setText(SharedTools.getInstance(getActivity()).onGetString("curLocation"));
        } else {
            mArea_Id = SharedTools.getInstance(getActivity()).onGetString("city_Id");
            tv_cur_selector_city.setText(SharedTools.getInstance(getActivity()).onGetString("city_Name"));
        }
        //默认选中当前地区code
        mCityAdapter.onSetSelect(mArea_Id);
        // Loads the full region table once; all later filtering runs over this in-memory list.
        mAllData.addAll(cityDao.getData(cityDao.openDatabase(AppManager.getAppPackageName())));
        /**
         * 默认热门常用城市
         */
        CityInfoBean bean = new CityInfoBean();
        bean.setName("热门&常用");
        mProvinceData.add(bean);
        for (int i = 0; i < mAllData.size(); i++) {
            if (mAllData.get(i).getParent_id() == -1) {
                mProvinceData.add(mAllData.get(i));
            }
        }

        // After refreshing, the code below acts as a tap on position 0 with flag 1, so the screen
        // opens on the hot/common grids.
        mAdapter.notifyDataSetChanged();

        //获取热门常用城市
        listener.onSelectCity(0, mProvinceData.get(0), 1);
    }

    /**
     * 根据id 获取城市数据
     *
     * @param area_id
     */
    private void onGetCity(int area_id) {
        // The shared list is cleared first so only the chosen province's children remain.
        mCityData.clear();
        for (int i = 0; i < mAllData.size(); i++) {
            if (mAllData.get(i).getParent_id() == area_id) {
                mCityData.add(mAllData.get(i));
            }
        }
        // If a province has exactly one child, that child's own children are listed instead; e.g.
        // area_id A whose only child has id B yields every row with parent_id B.
        if (mCityData.size() == 1) {
            int area = mCityData.get(0).getId();
            mCityData.clear();
            for (int i = 0; i < mAllData.size(); i++) {
                if (mAllData.get(i).getParent_id() == area) {
                    mCityData.add(mAllData.get(i));
                }
            }
        } else if (mCityData.size() == 2 && area_id == 2236) {
            int[] items = {mCityData.get(0).getId(), mCityData.get(1).getId()};
            mCityData.clear();
            for (int j = 0; j < items.length; j++) {
                int area = items[j];
                for (int i = 0; i < mAllData.size(); i++) {
                    if (mAllData.get(i).getParent_id() == area) {
                        mCityData.add(mAllData.get(i));
                    }
                }
            }
        }
        mCityAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_back, R.id.ll_setting, R.id.tv_cur_selector_city})
    public void onClick(View view) {
        // ll_setting clears the stored city so the next open falls back to the current location,
        // and tv_cur_selector_city copies the current location into the stored city; both then go
        // back.
        switch (view.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
            case R.id.ll_setting:
                SharedTools.getInstance(getActivity()).onPutData("city_Id", "");
                SharedTools.getInstance(getActivity()).onPutData("city_Name", "");
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
            case R.id.tv_cur_selector_city:
                SharedTools.getInstance(getActivity()).onPutData("city_Id", SharedTools.getInstance(getActivity()).onGetString("curLocationCode"));
                SharedTools.getInstance(getActivity()).onPutData("city_Name", SharedTools.getInstance(getActivity()).onGetString("curLocation"));
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
        }
    }

    /**
     * 显示热门常用城市
     */
    private void onShowHotView() {
        /**
         * 常用城市
         */
        String[] items = {"青岛", "北京", "上海", "广州", "深圳"};
        // The name, id and code arrays are matched by index and must be the same length, since the
        // loop runs over the names array.
        int[] item_id = {1362, 2, 793, 1936, 1959};
        String[] item_code = {"370200", "110000", "310000", "440000", "440300"};
        List<CityInfoBean> mList = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            CityInfoBean bean = new CityInfoBean();
            bean.setName(items[i]);
            bean.setId(item_id[i]);
            bean.setArea_code(item_code[i]);
            mList.add(bean);
        }
        onInitRecyclerView_G(rv_RecyclerView_constant, 3);
        // New adapters are built on every visit to the hot entry; flag 2 makes their taps save a
        // city, and onSetSelect marks the entry matching mArea_Id.
        CityAdapter constant_adapter = new CityAdapter(getActivity(), mList, listener, 2);
        rv_RecyclerView_constant.setAdapter(constant_adapter);
        constant_adapter.onSetSelect(mArea_Id);


        /**
         * 热门城市
         */
        String[] item_h = {"北京", "上海", "广州", "深圳"};
        int[] item_id_h = {2, 793, 1936, 1959};
        String[] item_code_h = {"110000", "310000", "440000", "440300"};
        List<CityInfoBean> hot_city = new ArrayList<>();
        for (int i = 0; i < item_h.length; i++) {
            CityInfoBean bean = new CityInfoBean();
            bean.setName(item_h[i]);
            bean.setId(item_id_h[i]);
            bean.setArea_code(item_code_h[i]);
            hot_city.add(bean);
        }
        onInitRecyclerView_G(rv_RecyclerView_hot, 3);
        CityAdapter hotAdapter = new CityAdapter(getActivity(), hot_city, listener, 2);
        rv_RecyclerView_hot.setAdapter(hotAdapter);
        hotAdapter.onSetSelect(mArea_Id);

    }


    /**
     * Set up as a field initializer, so it already exists when onInitRecyclerView passes it to the
     * adapters.
     */
    OnCityClickListener listener = new OnCityClickListener() {
        @Override
        public void onSelectCity(int postion, CityInfoBean bean, int flag) {
            // The province adapter reports flag 1, and position 0 is the hot/common placeholder.
            if (flag == 1) {
                if (postion == 0) {
                    ll_hot_city.setVisibility(View.VISIBLE);
                    rv_RecyclerView_city.setVisibility(View.GONE);
                    onShowHotView();
                } else {
                    ll_hot_city.setVisibility(View.GONE);
                    rv_RecyclerView_city.setVisibility(View.VISIBLE);
                    onGetCity(bean.getId());
                }
            } else {
                // Saves the area code, not the row id that onGetCity filters by; the concatenation
                // turns it into a string.
                SharedTools.getInstance(getActivity()).onPutData("city_Id", bean.getArea_code() + "");
                SharedTools.getInstance(getActivity()).onPutData("city_Name",bean.getName());
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
            }
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
