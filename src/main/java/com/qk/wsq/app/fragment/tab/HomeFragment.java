/*
 * Runs the home tab, which shows a banner carousel, a paged company list with pull-to-refresh and
 * load-more, and an app-download panel that replaces the list when the other radio option is
 * checked. Requests go out through the presenter, and results come back through the
 * CompanyDataView callbacks, which fill the lists and notify the adapters. refreshState is shared
 * between onStartRequest and those callbacks: it decides the paging parameters, whether the list
 * is replaced, and which refresh indicator to finish. Clicks on the views and on list rows open
 * other screens through mFunctionsManage with a fragment ID.
 */
package com.qk.wsq.app.fragment.tab;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.StringToMap;
import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.AppDownloadAdapter;
import com.qk.wsq.app.adapter.CompanyContentAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.click.OnCompanyListener;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.constant.TabType;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.mvp.presenter.CompanyDataPresenter;
import com.qk.wsq.app.mvp.view.CompanyDataView;
import com.qk.wsq.app.view.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment<CompanyDataView, CompanyDataPresenter<CompanyDataView>> implements CompanyDataView, RadioGroup.OnCheckedChangeListener {

	public static final String TAG = HomeFragment.class.getName();

	@BindView(R.id.banner)
	Banner banner;
	@BindView(R.id.tv_search)
	TextView tv_search;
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

	@BindView(R.id.rg_qk)
	RadioGroup rg_qk;

	@BindView(R.id.rb_qk)
	RadioButton rb_qk;
	@BindView(R.id.ll_qg)
	LinearLayout ll_qg;

	@BindView(R.id.rv_appdown)
	RecyclerView rvAppdown;

	@BindView(R.id.sv_downView)
	ObservableScrollView svDownView;

	@BindView(R.id.iv_app_down)
	ImageView ivAppDown;

	private AppDownloadAdapter dAdapter;
	/**
	 * mImages, mTitles and mLinkUrls are parallel lists: one banner slide uses the same index in
	 * all three.
	 */
	private List<String> mImages;
	private List<String> mTitles;
	private List<String> mLinkUrls;

	private CompanyContentAdapter mAdapter;
	/**
	 * The adapter is given this same list object, so rows change only by mutating it and then
	 * notifying mAdapter.
	 */
	private List<Map<String, Object>> mData;

	/**
	 * Rows of the app-download panel, shared with dAdapter the same way mData is shared with
	 * mAdapter.
	 */
	private List<Map<String, Object>> dData;

	private int mGridLineCount = 2;
	/**
	 * 0 is the idle or first load, 1 is a pull-to-refresh and 2 is a load-more; it is set before
	 * onStartRequest and set back to 0 by onResetRefreshState.
	 */
	private int refreshState = 0;
	public static HomeFragment getInstance() {
		return new HomeFragment();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_fragment_tab_home;
	}

	@Override
	protected CompanyDataPresenter<CompanyDataView> createPresenter() {
		return new CompanyDataPresenter<>();
	}

	@Override
	protected void initView() {
		// The lists must exist before onInitRecyclerView, because the adapters keep these list
		// references.
		mData = new ArrayList<>();
		mImages = new ArrayList<>();
		mTitles = new ArrayList<>();
		dData = new ArrayList<>();
		mLinkUrls = new ArrayList<>();
		try {
			if (ipresenter.network()) {
				ipresenter.onLoadBannerData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The listener is registered before rb_qk is checked, so a checked-state change passes
		// through onCheckedChanged and shows the company list.
		rg_qk.setOnCheckedChangeListener(this);
		rb_qk.setChecked(true);
		onInitRecyclerView();
		onInitRefreshLayout();
		// refreshState is still 0 here, so the first request carries no paging parameters.
		onStartRequest();
	}

	private void onInitRecyclerView() {

		onInitRecyclerView_L(rv_RecyclerView,0);

		mAdapter = new CompanyContentAdapter(getActivity(), mData, listener);
		rv_RecyclerView.setAdapter(mAdapter);


		onInitRecyclerView_L(rvAppdown,0);
		dAdapter = new AppDownloadAdapter(getActivity(), dData, dlistener);
		rvAppdown.setAdapter(dAdapter);
	}


	private void onInitRefreshLayout() {

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// With state 1 the request asks from sinceId 0, and onShowCompany replaces the
				// list instead of appending.
				refreshState = 1;
				onStartRequest();
			}
		});

		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshLayout) {
				// With state 2 the request asks for rows after the last loaded id, and the
				// response is appended.
				refreshState = 2;
				onStartRequest();
			}
		});
	}

	@OnClick({R.id.iv_image_logo, R.id.ll_scan_code, R.id.tv_search, R.id.ll_more_type})
	public void onClick(View view) {
		try {
			switch (view.getId()) {
				// 跳转至二维码扫描界面
				case R.id.ll_scan_code:
					mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_ScanFragment, Integer.valueOf(1));
					break;

				// 跳转至搜索界面
				case R.id.iv_image_logo:
				case R.id.tv_search:
					mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_SearchFragment, Integer.valueOf(TabType.COMPANY.getIndex()));
					break;

				case R.id.ll_more_type:
					mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_TypeFilerFragment, Integer.valueOf(TabType.COMPANY.getIndex()));
					break;

				default:
					break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only result code 201 is handled: its "url" extra is opened in the web fragment.
		if (resultCode == 201) {
			String url = data.getStringExtra("url");
			mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_WebFragment, url});
		}
	}

	@Override
	public void onShowCompany(Map<String, Object> data) {
		List<Map<String, Object>> list = (List<Map<String, Object>>) data.get("data");
		// The list is replaced only on a pull-to-refresh; the first load and load-more both
		// append.
		if (refreshState == 1) {
			mData.clear();
			mData.addAll(list);
		} else {
			mData.addAll(list);
		}
		mAdapter.notifyDataSetChanged();
		// Runs after the adapter is notified, so the refresh or load-more indicator stops once the
		// new rows are in place.
		onResetRefreshState();
	}

	@Override
	public void onCollectResponse(Map<String, Object> data) {
		ToastUtils.onToast("" + data.get("message"));
	}

	@Override
	public void onBannerResponse(Map<String, Object> data) {
		// The argument is not read; the slides come from the "banner" string stored in
		// SharedTools, parsed into a map whose "data" entry is passed on.
		Map<String, Object> uData = StringToMap.onString2Map(SharedTools.getInstance(getActivity()).onGetString("banner"));
		onInitBanner((Map<String, Object>) uData.get("data"));
	}

	@Override
	public void onAppList(Map<String, Object> data) {
		// 软件下载
		dData.clear();
		// The "data" map holds a "background" image path, resolved through Urls.getImagePath, and
		// a "list" of app rows; dData was cleared first, so repeated loads do not duplicate rows.
		Map<String, Object> ddata = (Map<String, Object>) data.get("data");
		String bkurl=(String) ddata.get("background");
		Glide.with(getActivity()).load(Urls.getImagePath(bkurl)).into(ivAppDown);
		List<Map<String, Object>> ls = (List<Map<String, Object>>) ddata.get("list");
		dData.addAll(ls);
		dAdapter.notifyDataSetChanged();
	}

	/**
	 * 初始化BANNER
	 *
	 * @param data
	 */
	private void onInitBanner(Map<String, Object> data) {
		// Each entry of "HOME_TOP_SLIDE_NEW" adds one image, an empty title and its "ad_url". An
		// "ad_file" that does not start with "http" gets a fixed host prefixed, while a full
		// "http…" path is kept as is.
		List<Map<String, Object>> list = (List<Map<String, Object>>) data.get("HOME_TOP_SLIDE_NEW");
		for (int i = 0; i < list.size(); i++) {
			Map<String, Object> maps = list.get(i);
			String imagePath = maps.get("ad_file") + "";
			mImages.add(!imagePath.startsWith("http") ? "https://www.image-host.example/" + imagePath : imagePath);
			mTitles.add("");
			mLinkUrls.add(maps.get("ad_url") + "");
		}
		onInitBanner(banner, mImages, mTitles, mLinkUrls);
	}

	OnCompanyListener listener = new OnCompanyListener() {

		@Override
		public void onCompnyClick(int position, View view) {
			// position indexes mData, and the row's "url" value is opened in the web fragment.
			mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_WebFragment, mData.get(position).get("url"));
		}


		@Override
		public void onCompanyTabClik(int position, int tab) {

		}

		@Override
		public void onStateChange(int position, boolean state) {

			// Collecting needs a login: an empty stored token opens the login screen and sends
			// nothing.
			String token = SharedTools.getInstance(getActivity()).onGetString("token");
			if (TextUtils.isEmpty(token)) {
				mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_LoginFragment, ""});
				return;
			}

			try {

				// The flag is written locally before the request. With no network the row is
				// redrawn with its stored state.
				if (ipresenter.network()) {
					mData.get(position).put("is_collect", (state ? "1" : "0"));
					ipresenter.onCollectState(mData.get(position), TabType.COMPANY, state, token);
				} else {
					mAdapter.notifyItemChanged(position);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * 开始网络请求
	 */
	private void onStartRequest() {
		// Paging parameters depend on the state. A refresh sends sinceId "0". A load-more sends
		// maxId as the last row's id, e.g. a last id of 57 gives maxId "57". The first load, or a
		// load-more on an empty list, sends an empty map.
		Map<String, String> maps = new HashMap<>();
		try {
			if (refreshState == 1) {
				maps.put("sinceId", "0");
			} else if (refreshState == 2 && mData.size() != 0) {
				maps.put("maxId", "" + mData.get(mData.size() - 1).get("id"));
			}
			if (ipresenter.network()) {
				ipresenter.onLoadCompanyData(maps);
			} else {
				// Offline, no response will arrive, so the indicator is finished here to keep it
				// from spinning.
				onResetRefreshState();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 重置刷新头
	 */
	private void onResetRefreshState() {
		// State 0 has no indicator showing, so nothing is finished; in every case the state
		// returns to 0.
		if (refreshState == 1) {
			refreshLayout.finishRefresh();
		} else if (refreshState == 2) {
			refreshLayout.finishLoadmore();
		}
		refreshState = 0;
	}

		OnRecyclerListener dlistener=new OnRecyclerListener() {
		@Override
		public void onListener(int position, View view) {
			// A row whose "is_online" reads "1" and whose "download_page" is non-null and
			// non-empty opens that page in an external viewer through ACTION_VIEW. Any other row
			// with such a page opens it in the in-app web fragment, and a row without one does
			// nothing.
			if ("1".equals("" + dData.get(position).get("is_online")) && dData.get(position).get("download_page") != null && !TextUtils.isEmpty("" + dData.get(position).get("download_page"))) {
				Uri uri = Uri.parse("" + dData.get(position).get("download_page"));
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} else if (dData.get(position).get("download_page") != null && !TextUtils.isEmpty("" + dData.get(position).get("download_page"))) {
				mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_WebFragment, "" + dData.get(position).get("download_page")});
			}

		}
	};

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Choosing rb_qg hides the company list, shows the download panel and requests the app
		// list again on every switch; choosing rb_qk reverses the visibility without a new
		// request.
		switch (checkedId) {
			//全国
			case R.id.rb_qg:
				refreshLayout.setVisibility(View.GONE);
				ll_qg.setVisibility(View.VISIBLE);
				try {
					ipresenter.appList();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.rb_qk:
				refreshLayout.setVisibility(View.VISIBLE);
				ll_qg.setVisibility(View.GONE);
				break;
		}
	}
}
