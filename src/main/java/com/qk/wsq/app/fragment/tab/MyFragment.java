/*
 * A profile tab that shows the stored user name and avatar, a horizontal list of collect
 * categories and a list of web entries. initView sets up both lists and asks the presenter for
 * their data only when online. The replies come back in showData, which appends, and onWeb, which
 * replaces. onUpdateState refreshes the header and the login button from values stored in
 * SharedTools; it runs from onVisible and from onLoginState. Most buttons and list rows first
 * check for a stored token and send the user to login when it is empty.
 */
package com.qk.wsq.app.fragment.tab;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.MyCollectAdapter;
import com.qk.wsq.app.adapter.MyWebAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.ParamsBean;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.mvp.presenter.DefaultPresenter;
import com.qk.wsq.app.mvp.view.DefaultView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyFragment extends BaseFragment<DefaultView, DefaultPresenter<DefaultView>>
        implements DefaultView {
    public static final String TAG = MyFragment.class.getName();
    @BindView(R.id.cv_image_head)
    CircleImageView cv_image_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.rc_web)
    RecyclerView rcWeb;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    /**
     * Only showData adds to this list, and it appends each reply after the rows already there.
     */
    private List<Map<String, Object>> mData;
    private MyCollectAdapter mAdapter;
    private MyWebAdapter wAdapter;
    /**
     * onWeb clears this list before adding, so each reply replaces the previous rows.
     */
    private List<Map<String, Object>> wData;
    /**
     * Set by onUpdateState from the stored "name". The tv_login branch uses it, not the token, to
     * choose between login and the other action.
     */
    private String userName = "";

    public static MyFragment getInstance() {
        return new MyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_tab_my;
    }

    @Override
    protected DefaultPresenter<DefaultView> createPresenter() {
        return new DefaultPresenter<>();
    }

    /**
     * The lists are created first because the adapters in onInitRecyclerView are built over them.
     */
    @Override
    protected void initView() {
        mData = new ArrayList<>();
        wData = new ArrayList<>();
        onInitRecyclerView();
    }

    private void onInitRecyclerView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        // The category list scrolls sideways, and nested scrolling is turned off below.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_RecyclerView.setLayoutManager(linearLayoutManager);
        rv_RecyclerView.setHasFixedSize(true);
        rv_RecyclerView.setNestedScrollingEnabled(false);

        mAdapter=new MyCollectAdapter(getActivity(),mData,listener);
        rv_RecyclerView.setAdapter(mAdapter);
        // When offline no request is sent and the category list stays empty.
        if(ipresenter.network()){
            ipresenter.onShowMyCollectTypeData();
        }
        onInitRecyclerView_L(rcWeb,0);
        wAdapter = new MyWebAdapter(getActivity(),wData,wlistener);
        rcWeb.setAdapter(wAdapter);
        if(ipresenter.network()){
           // Any exception from this request is printed and dropped.
           try{
               ipresenter.onWebSubmit();
            }catch (Exception e){
               e.printStackTrace();
           }
        }
    }

    /**
     * Refreshes the header each time the base class reports that the fragment is visible.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        onUpdateState();
    }

    @Override
    public void showData(Map<String, Object> data) {
        List<Map<String, Object>> list=(List<Map<String, Object>>)data.get("data");
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddCARDCollect(Map<String, Object> data) {
    }

    @Override
    public void onWeb(Map<String, Object> data) {
        List<Map<String, Object>> list=(List<Map<String, Object>>)data.get("data");
        wData.clear();
        wData.addAll(list);
        wAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_about, R.id.ll_card_page, R.id.ll_setting, R.id.ll_my_contact, R.id.tv_login, R.id.ll_tools_package, R.id.cv_image_head, R.id.ll_layout})
    public void onClick(View view) {
        // The token is read once here but used only by the grouped cases below.
        SharedTools sTools = SharedTools.getInstance(getActivity());
        String token = sTools.onGetString("token");
        switch (view.getId()) {
            case R.id.ll_about:
                mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_WebFragment, "https://portal.example/mobile/protocol/about.html");
                break;
            case R.id.tv_login:
                // For example, with a stored name of "Li", this calls function 17 with "0" rather
                // than opening the login screen.
                if (TextUtils.isEmpty(userName)) {
                    //跳转到登录
                    mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_LoginFragment, "");
                } else {
                    mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, 17, "0");
                }
                break;
            case R.id.ll_card_page:
            case R.id.ll_my_contact:
            case R.id.ll_tools_package:
            case R.id.cv_image_head:
                // Four ids share one token check; the inner switch then picks the screen for each.
                if (TextUtils.isEmpty(token)) {
                    //跳转到登录
                    mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_LoginFragment, "");
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_card_page:
                        mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_CardManagerFragment, "");
                        break;
                    case R.id.ll_my_contact:
                        mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_ContactFragment, "");
                        break;
                    case R.id.ll_tools_package:
                        // This case passes true where the others pass an empty string.
                        mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_ToolsFragment, true);
                        break;
                    case R.id.cv_image_head:
                        mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_SettingFragment, "");
                        break;
                }
                break;
            // Unlike cv_image_head, this reaches the same settings screen without a token check.
            case R.id.ll_setting:
                mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_SettingFragment, "");
                break;
        }
    }

    /**
     * Public entry point that refreshes the header the same way onVisible does.
     */
    public void onLoginState() {
        onUpdateState();
    }

    /**
     * The user-info request is only sent; the header is filled from stored values right away,
     * without waiting for it.
     */
    private void onUpdateState() {
        try {
            if (ipresenter.network()) {
                ipresenter.onGetUserInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        userName = SharedTools.getInstance(getActivity()).onGetString("name");
        // An empty stored name shows the login prompt text instead.
        tv_user_name.setText(TextUtils.isEmpty(userName) ? "请登录" : userName);
        String imagePath = SharedTools.getInstance(getActivity()).onGetString("avatar");
        RequestOptions options = new RequestOptions();
        // The default header image is shown when the avatar fails to load.
        options.error(R.mipmap.image_header_default);
        Glide.with(getActivity()).load(Urls.getImagePath(imagePath)).apply(options).into(cv_image_head);
        // The button text follows userName, matching the branch in onClick.
        if (!TextUtils.isEmpty(userName)) {
            tv_login.setText("安全退出");
        } else {
            tv_login.setText("立即登录");
        }
    }

    /**
     * Opens the collect screen with the tapped row's position after the token check.
     */
    OnRecyclerListener listener=new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            SharedTools sTools = SharedTools.getInstance(getActivity());
            String token = sTools.onGetString("token");
            if (TextUtils.isEmpty(token)) {
                //跳转到登录
                mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_LoginFragment, "");
                return;
            }
            mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_CollectFragment, position);
        }
    };

    OnRecyclerListener wlistener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            SharedTools sTools = SharedTools.getInstance(getActivity());
            String token = sTools.onGetString("token");
            if (TextUtils.isEmpty(token)) {
                //跳转到登录
                mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_LoginFragment, "");
                return;
            }
            // String concatenation turns a missing "url" into the text "null".
            String path = "" + wData.get(position).get("url");

            ParamsBean paramsBean = new ParamsBean();
            // The web screen gets type 6 with caching turned off, along with the path.
            paramsBean.setType(6);
            paramsBean.setCache(false);
            mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_WebFragment, path,paramsBean);
        }
    };

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

}
