/*
 * Shows a fixed title and the app's version name, read through AppManager when the view is set up,
 * and goes back through the shared back function. There is no presenter, so createPresenter
 * returns null.
 */
package com.qk.wsq.app.fragment.user;

import android.view.View;
import android.widget.TextView;

import com.example.wsq.library.utils.AppManager;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.mvp.presenter.BasePresenter;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutFragment extends BaseFragment {

    public static final String TAG = AboutFragment.class.getName();

    public static AboutFragment getInstance() {
        return new AboutFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_about;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        View view = getView();
        ((TextView) view.findViewById(R.id.tv_title)).setText("关于我们");
        ((TextView) view.findViewById(R.id.tv_version)).setText("版本号：" + AppManager.getAppVersionName());
        // The back row only invokes INTERFACE_BACK; the host behind mFunctionsManage decides what
        // going back does.
        view.findViewById(R.id.ll_back).setOnClickListener(v -> mFunctionsManage.invokeFunction(INTERFACE_BACK));
    }
}
