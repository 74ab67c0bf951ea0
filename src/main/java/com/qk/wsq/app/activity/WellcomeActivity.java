/*
 * A splash screen that opens MainActivity after one second and then finishes itself. It has no
 * presenter. Pending launches are cancelled when the back key is pressed or the activity is
 * destroyed, so leaving early does not open the main screen.
 */
package com.qk.wsq.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseActivity;
import com.qk.wsq.app.mvp.presenter.BasePresenter;

/**
 * 欢迎页：同意隐私协议后显示，1秒后进入MainActivity并关闭自己。
 */
public class WellcomeActivity extends BaseActivity {

    /**
     * Created while the activity is being built on the main thread, so the delayed task runs on
     * that thread and can start activities.
     */
    private Handler handler = new Handler();

    @Override
    protected BasePresenter createPresenter() {
        // Returning null makes BaseActivity skip attaching a presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_app_start;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The 1000 ms delay is the time the splash layout stays visible. finish() removes the
        // splash from the back stack, so pressing back in MainActivity does not return here.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(WellcomeActivity.this, MainActivity.class));
                finish();
            }
        }, 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键离开时不再进入主页
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Passing null removes every pending task and message on this handler, so the delayed
            // launch cannot fire after the user backs out.
            handler.removeCallbacksAndMessages(null);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // This is done again here in case the activity is destroyed some other way, so the delayed
        // task does not start MainActivity from a dead activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
