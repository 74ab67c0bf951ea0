/*
 * Shows the privacy policy in a WebView under a fixed title, with a back control that closes the
 * screen. ButterKnife binds the title, WebView and back views in onCreate after the base class's
 * onCreate returns. initView then prepares rendering, configures the WebView through WebViewTools,
 * loads the fixed policy page and wires the back control.
 */
package com.qk.wsq.app.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wsq.library.utils.WebViewTools;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseActivity;
import com.qk.wsq.app.mvp.presenter.BasePresenter;

public class WebActivity extends BaseActivity{

    private View mCustomView;
    @BindView(R.id.wv_WebView)
    WebView wvWebView;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills wvWebView, llBack and tvTitle from the inflated layout through the
        // generated binding class.
        ButterKnife.bind(this);
    }

    /**
     * JELLY_BEAN_MR1 marks this method as needing API level 17 or later.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("隐私协议");
        mCustomView = null;
        wvWebView.resumeTimers();
        wvWebView.setDrawingCacheEnabled(true);
        wvWebView.buildDrawingCache();
        wvWebView.buildLayer();
        // Rendering is requested on a hardware layer here, and the window is also flagged as
        // hardware accelerated below.
        wvWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebViewTools.init(this, wvWebView, true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        wvWebView.loadUrl("https://www.sample-office.example/tools/app/202201/index.html");
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("222222222222");
               finish();
            }
        });
    }
}
