/*
 * Screen with a title and a detail layout and no presenter. The on-screen back control goes back
 * one step. Both tv_break and the hardware back key invoke CardManagerFragment.FINISH_CURRENT.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.fragment.user.card.CardManagerFragment;
import com.qk.wsq.app.mvp.presenter.BasePresenter;

public class AwaitServiceFragment extends BaseFragment {
    public static final String TAG = AwaitServiceFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;

    public static AwaitServiceFragment getInstance() {
        return new AwaitServiceFragment();
    }

    @Override
    protected void initView() {
        tv_title.setText("等待客服");
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used, so this screen makes no requests.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_await_service;
    }

    @OnClick({R.id.ll_back, R.id.tv_break})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
            case R.id.tv_break:
                mFunctionsManage.invokeFunction(CardManagerFragment.FINISH_CURRENT);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Action 0 is KeyEvent.ACTION_DOWN, so only the press is consumed; returning true stops
        // other handling, and any other key or action returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 0) {
            mFunctionsManage.invokeFunction(CardManagerFragment.FINISH_CURRENT);
            return true;
        } else {
            return false;
        }
    }
}
