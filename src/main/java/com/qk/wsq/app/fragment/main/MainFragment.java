/*
 * Hosts the main screen. initView places the menu fragment into the menu container, passing on the
 * starting tab from its own arguments. onShowFragnentContent then switches tabs in the content
 * area by hiding the current fragment and adding or showing the chosen one. tags and fragments are
 * parallel arrays, index 0 the menu and 1 to 5 the tabs, while curFragment records the tab on
 * screen for the next switch and for onVisible.
 */
package com.qk.wsq.app.fragment.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.fragment.tab.AttractInvestFragment;
import com.qk.wsq.app.fragment.tab.HomeFragment;
import com.qk.wsq.app.fragment.tab.InviteFragment;
import com.qk.wsq.app.fragment.tab.MyFragment;
import com.qk.wsq.app.fragment.tab.WholesaleFragment;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.DefaultView;
import com.qk.wsq.app.tools.status.AppStatus;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class MainFragment extends BaseFragment<DefaultView, UserPresenter<DefaultView>> implements DefaultView {

    public static final String TAG = MainFragment.class.getName();
    /**
     * Must match fragments in length and order, since both are read with the same index.
     */
    private String[] tags = {MenuFragment.TAG, HomeFragment.TAG, WholesaleFragment.TAG, AttractInvestFragment.TAG, InviteFragment.TAG, MyFragment.TAG};
    private FragmentManager fragmentManager;
    private Fragment curFragment;
    /**
     * Created once per MainFragment, so tab switches reuse these objects and isAdded decides
     * between adding and just showing.
     */
    private Fragment[] fragments = {MenuFragment.getInstance(), HomeFragment.getInstance(), WholesaleFragment.getInstance(), AttractInvestFragment.getInstance(), InviteFragment.getInstance(), MyFragment.getInstance()};

    /**
     * 此类提供一个静态工厂方法
     *
     * @return MainFragment.
     */
    public static MainFragment getInstance() {
        return new MainFragment();
    }

    @Override
    protected UserPresenter<DefaultView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_main;
    }

    @Override
    public void initView() {
        fragmentManager = getActivity().getSupportFragmentManager();
        // Requires arguments to be set; getInt yields 0 if the key is missing. The menu indexes
        // its radio buttons with this value, so it must be 0 to 4.
        int menu_poi = getArguments().getInt("menu_poi");
        Bundle bundle = new Bundle();
        bundle.putInt("menu_poi", menu_poi);
        onEnter(R.id.ll_menu, fragments[0], bundle, tags[0]);
        //初始化友盟账户
        String name = SharedTools.getInstance(getActivity()).onGetString("name");
        if (!TextUtils.isEmpty(name)) {
            MobclickAgent.onProfileSignIn(name);
        }
    }

    /* 用Activity的SupportFragmentManager把fragment替换进指定容器 */
    public void onEnter(int containerId, Fragment fragment, Bundle bundle, String tag) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        getActivity().getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commit();
    }

    /* FragmentManager Manage */
    private void onEnter(Fragment fragment, String TAG, Bundle extra, boolean isAddBackStack) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (curFragment != null) {
            fragmentTransaction.hide(curFragment);
        }
        if (!fragment.isAdded()) {
            if (extra != null) {
                // extra is applied only before the first add; later calls ignore it for an already
                // added fragment.
                fragment.setArguments(extra);
            }
            fragmentTransaction.add(R.id.ll_content, fragment, TAG);
            if (isAddBackStack) {
                fragmentTransaction.addToBackStack(TAG);
            }
            fragmentTransaction.show(fragment).commit();
        } else {
            fragmentTransaction.show(fragment).commit();
        }
        // Set after the commit so the next call hides this fragment.
        curFragment = fragment;
    }


    public void onShowFragnentContent(int tabIndex) {
        // Shifts past the menu slot: tab 0 maps to fragments[1] and tab 4 to fragments[5], the
        // last entry, which alone gets the dark blue status bar.
        tabIndex++;
        onEnter(fragments[tabIndex], tags[tabIndex], null, false);
        if (tabIndex == fragments.length - 1) {
            AppStatus.setStatusBarLightMode(getActivity(), Color.parseColor("#043a94"));
        } else {
            AppStatus.setStatusBarLightMode(getActivity(), Color.WHITE);
        }
    }



    @Override
    public void showData(Map<String, Object> map) {

    }

    @Override
    public void onAddCARDCollect(Map<String, Object> map) {

    }

    @Override
    public void onWeb(Map<String, Object> map) {

    }
    @Override
    protected void onVisible() {
        super.onVisible();
        // When the last tab is current, refreshes its login state and reapplies the dark blue
        // status bar that onShowFragnentContent sets for it.
        if (curFragment instanceof MyFragment) {
            ((MyFragment) curFragment).onLoginState();
            AppStatus.setStatusBarLightMode(getActivity(), Color.parseColor("#043a94"));
        }
    }
}
