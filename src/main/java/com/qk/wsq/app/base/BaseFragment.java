/*
 * Base fragment for pages hosted in MainActivity and switched by showing and hiding them. After
 * the view is created it binds views, attaches the presenter, asks MainActivity for its
 * FunctionsManage and then calls initView. onVisible runs once when the page first appears if it
 * is not hidden, and again each time it goes from hidden to shown. Dialogs, permission requests
 * and the loading dialog are passed to the host, which must be a BaseActivity and, for
 * onViewCreated, a MainActivity.
 */
package com.qk.wsq.app.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.wsq.library.struct.FunctionsManage;
import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.activity.MainActivity;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.mvp.presenter.BasePresenter;
import com.qk.wsq.app.mvp.view.BaseView;
import com.qk.wsq.app.tools.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;
import java.util.Map;

/**
 * Fragment基类。页面都加在MainActivity里，以显示/隐藏切换：
 * 视图创建后绑定控件、关联presenter、从MainActivity取得mFunctionsManage，再调用initView；
 * 首次显示和每次由隐藏变为显示时调用onVisible，隐藏时调用onHidden。
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment implements BaseView {

    /**
     * 返回上一页
     */
    public static final String INTERFACE_BACK = "INTERFACE_BACK";
    /**
     * 返回到指定tag的页面
     */
    public static final String INTERFACE_BACK_PAGE = "INTERFACE_BACK_PAGE";
    /**
     * 打开页面：第一个参数为页面id，后面为页面参数
     */
    public static final String _INTERFACE_WITHP = "_INTERFACE_WITHP";

    /**
     * Null when createPresenter returns null, and detach in onDestroy checks for that.
     */
    public P ipresenter;
    /**
     * Set through setFunctionsManager. The banner click handler and onReLogin use it without a
     * null check, so it must be set before either runs.
     */
    public FunctionsManage mFunctionsManage;
    /**
     * Kept so the ButterKnife binding made in onViewCreated can be released in onDetach.
     */
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * 可以返回null，此时不关联presenter
     */
    protected abstract P createPresenter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the presenter is attached, so a presenter that updates the view
        // at once finds the views ready.
        mUnbinder = ButterKnife.bind(this, view);
        ipresenter = createPresenter();
        if (ipresenter != null) {
            ipresenter.attachView((V) this);
        }
        // initView里就可能用到mFunctionsManage（例如MenuFragment选中默认菜单）
        ((MainActivity) getActivity()).setFunctionsForFragment(getTag());
        // onVisible runs after initView, and only if the page starts visible. A page added hidden
        // gets its first onVisible from onHiddenChanged.
        initView();
        if (!isHidden()) {
            onVisible();
        }
    }

    public void setFunctionsManager(FunctionsManage manage) {
        mFunctionsManage = manage;
    }

    /**
     * This fires only on show and hide changes made through the fragment manager, not on activity
     * pause or resume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHidden();
        } else {
            onVisible();
        }
    }

    /**
     * 页面显示
     */
    protected void onVisible() {
    }

    /**
     * 页面隐藏
     */
    protected void onHidden() {
    }

    /**
     * MainActivity转来的按键，返回true表示已处理
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The default does not handle the key, so MainActivity's own handling applies.
        return false;
    }

    /**
     * 控件在 onDetach 才解绑：页面的 onDestroy 还会用到（如 WebFragment 释放 WebView）
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Detaching the presenter here stops callbacks that arrive after the page is destroyed from
     * reaching it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ipresenter != null) {
            ipresenter.deachView();
        }
    }

    /**
     * 竖向列表；divider为0时不加分割线
     */
    public void onInitRecyclerView_L(RecyclerView recyclerView, float divider) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Only zero versus non-zero matters. Any non-zero value adds the platform's default
        // vertical divider.
        if (divider != 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        }
    }

    /**
     * spanCount is the number of columns, for example 4 puts four cells on each row.
     */
    public void onInitRecyclerView_G(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
    }

    /**
     * 轮播图，点击打开对应链接
     */
    public void onInitBanner(Banner banner, List<String> images, List<String> titles, final List<String> linkUrls) {
        // images, titles and linkUrls are matched by index, so a click on slide i opens
        // linkUrls.get(i), and linkUrls must be at least as long as images.
        banner.setImageLoader(new GlideImageLoader())
                .setImages(images)
                .setBannerTitles(titles)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Opens the web page with the clicked slide's link as its argument.
                        mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_WebFragment, linkUrls.get(position));
                    }
                });
        // start() is called after all setters, so the banner begins with the images, titles and
        // listener already in place.
        banner.start();
    }

    /**
     * The button shows 确定, and its null listener means a tap only closes the dialog.
     */
    public void onShowDialog(String title, String msg) {
        onShowDialog(title, msg, "确定", null);
    }

    /**
     * This overload and the ones after it cast the host to BaseActivity, so the fragment must be
     * attached to one when they are called.
     */
    public void onShowDialog(String title, String msg, String ok, DialogInterface.OnClickListener okListener) {
        ((BaseActivity) getActivity()).onShowDialog(title, msg, ok, okListener);
    }

    public void onShowDialog(String title, String msg, String ok, DialogInterface.OnClickListener okListener, String cancel) {
        ((BaseActivity) getActivity()).onShowDialog(title, msg, ok, okListener, cancel);
    }

    public void onShowDialog(String title, String msg, String ok, DialogInterface.OnClickListener okListener,
                             String cancel, DialogInterface.OnClickListener cancelListener) {
        ((BaseActivity) getActivity()).onShowDialog(title, msg, ok, okListener, cancel, cancelListener);
    }

    /**
     * The host runs the request and calls the listener back. The map keys are the same as in
     * BaseActivity.onRequestPermission.
     */
    public void onRequestPermission(List<Map<String, Object>> permissions, BaseActivity.OnPermissionListener listener) {
        ((BaseActivity) getActivity()).onRequestPermission(permissions, listener);
    }

    /**
     * 加载框由所在的Activity显示；页面已移除时不处理
     */
    @Override
    public void showLoadding() {
        // getActivity() is null after the fragment is detached, so late presenter callbacks are
        // ignored here and do not crash.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showLoadding();
        }
    }

    @Override
    public void dismissLoadding() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissLoadding();
        }
    }

    /**
     * 打开登录页
     */
    @Override
    public void onReLogin() {
        // The login page is opened through this page's FunctionsManage, not the shared instance
        // used by BaseActivity, so it must already be set.
        mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_LoginFragment, "");
    }

    @Override
    public void loadFail(String message) {
        ToastUtils.onToast(message);
    }
}
