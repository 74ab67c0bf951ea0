/*
 * Shows the name and mobile number stored in SharedTools under the keys "name" and "mobile", each
 * after a fixed label, and goes back through the shared back function.
 */
package com.qk.wsq.app.fragment.user;

import android.view.View;
import android.widget.TextView;

import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.mvp.presenter.BasePresenter;

/**
 * 个人资料：登录时保存的姓名和手机号
 */
public class InformationFragment extends BaseFragment {

    public static final String TAG = InformationFragment.class.getName();

    public static InformationFragment getInstance() {
        return new InformationFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_information;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        View view = getView();
        // The values are read once in initView, so changes saved while the page is open appear
        // only after it is rebuilt. What a missing key shows depends on onGetString.
        SharedTools tools = SharedTools.getInstance(getActivity());
        ((TextView) view.findViewById(R.id.tv_title)).setText("个人资料");
        ((TextView) view.findViewById(R.id.tv_name)).setText("姓名：" + tools.onGetString("name"));
        ((TextView) view.findViewById(R.id.tv_mobile)).setText("手机号：" + tools.onGetString("mobile"));
        view.findViewById(R.id.ll_back).setOnClickListener(v -> mFunctionsManage.invokeFunction(INTERFACE_BACK));
    }
}
