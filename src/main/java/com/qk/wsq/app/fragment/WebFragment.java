/*
 * Shows web pages in a WebView, opening either the address passed in the arguments or, when there
 * are no arguments, the last page saved by onDestroyView, and it fits its title and bottom bars to
 * the numeric type in ParamsBean. Native buttons and tel: links set clickType and then ask the
 * page to run onSaveContact(). The page answers through the JavascriptInterface bridge, which
 * posts a Message to the handler for types 2 and 3 and passes the contact and handler to the
 * presenter for other types. The handler then opens the share popup or the call popup, or sends
 * the focus update. pageUrl is written by MyWebViewClient when each page starts and is read by
 * isTrustedPage and onDestroyView, while xWebChromeClient swaps a full-screen video view into
 * ll_layout and rotates the activity.
 */
package com.qk.wsq.app.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.utils.IntentUtils;
import com.example.wsq.library.utils.LogUtils;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.StringToMap;
import com.example.wsq.library.utils.StringUtils;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.utils.WebViewTools;
import com.example.wsq.library.view.popup.CustomPopup;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.ParamsBean;
import com.qk.wsq.app.mvp.presenter.CardPresenter;
import com.qk.wsq.app.mvp.view.ScanCardView;
import com.qk.wsq.app.tools.FragmentDataSave;
import com.qk.wsq.app.tools.ViewSize;
import com.qk.wsq.app.view.popup.SharePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebFragment extends BaseFragment<ScanCardView, CardPresenter<ScanCardView>> implements ScanCardView {
    /**
     * Also the key under which the last page address is saved, so initView and onDestroyView must
     * use the same key.
     */
    public static final String TAG = WebFragment.class.getName();
    @BindView(R.id.wv_WebView)
    WebView wv_WebView;
    @BindView(R.id.rl_web_layout)
    RelativeLayout rl_web_layout;
    @BindView(R.id.web_title_bar)
    LinearLayout web_title_bar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.cb_check_focus)
    CheckBox cb_check_focus;
    @BindView(R.id.ll_collect_card)
    LinearLayout ll_collect_card;
    @BindView(R.id.ll_focus)
    LinearLayout ll_focus;
    @BindView(R.id.ll_share_card)
    LinearLayout ll_share_card;
    @BindView(R.id.ll_down_layout)
    LinearLayout ll_down_layout;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    /**
     * A new popup is built on every share; this keeps the last one shown.
     */
    private SharePopup mSharePopup;
    /**
     * 全屏时视频加载view
     */
    private View mCustomView;
    /**
     * Kept so hideCustomView can reach the same client the WebView uses, with its saved callback.
     */
    private xWebChromeClient xwebchromeclient;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * 类型
     */
    private int clickType = 0;
    private CustomPopup customPopup;
    private String url;
    /**
     * Volatile because WebViewClient callbacks write it on the UI thread while bridge methods,
     * which WebView calls on its own background thread, read it.
     */
    private volatile String pageUrl;
    /**
     * Starts as an empty bean so that reads of type, cache and focus have an object even when no
     * "data" argument is given.
     */
    private ParamsBean paramsBean;

    /**
     * The fragment comes with no arguments set, so unless a caller adds some, initView reopens the
     * last saved page.
     */
    public static WebFragment getInstance() {
        return new WebFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_web;
    }

    @Override
    protected CardPresenter<ScanCardView> createPresenter() {
        return new CardPresenter<>();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void initView() {
        paramsBean = new ParamsBean();
        // 设置标题
        onSetTitle("");
        // If arguments exist but hold no "url", url stays null and the screen closes instead of
        // loading; the else branch applies only when there are no arguments at all.
        if (getArguments() != null) {
            if (getArguments().containsKey("url"))
                url = getArguments().getString("url");
            if (getArguments().containsKey("data")) {
                paramsBean = (ParamsBean) getArguments().getSerializable("data");
                cb_check_focus.setChecked(paramsBean.isFocus());
            }
        } else {
            //第二次进入显示最后一次访问的页面
            url = FragmentDataSave.getInstance(getActivity()).onGetString(TAG);
        }
        //缩放按钮大小
        ViewSize.onSetCheckBoxImageSize(getActivity(), cb_check_focus, R.drawable.selector_focus);
        if (getArguments() != null)
            LogUtils.d("webView load url: " + url);
        mCustomView = null;
        // Needed as well as the call in onResume, because onPause pauses timers for every WebView
        // in the process.
        wv_WebView.resumeTimers();
        // 开启硬件加速优化H5页面（定义一个新的图层绘制browser UI）
        wv_WebView.setDrawingCacheEnabled(true);
        wv_WebView.buildDrawingCache();
        wv_WebView.buildLayer();
        wv_WebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //获取WebViewTools的初始化配置
        WebViewTools.init(getActivity(), wv_WebView, paramsBean.isCache());
        //开启窗口硬件加速
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Type 0 or 6 hides the bottom bar; 1 swaps collect for share; 2 shows only collect; 4
        // hides the bottom bar and shows the share button; 5 hides both bars; any other value
        // keeps the layout's defaults.
        if (paramsBean.getType() == 0
                || paramsBean.getType() == 6)
            ll_down_layout.setVisibility(View.GONE);
        else if (paramsBean.getType() == 1) {
            ll_collect_card.setVisibility(View.GONE);
            ll_share_card.setVisibility(View.VISIBLE);

        } else if (paramsBean.getType() == 2) {
            ll_collect_card.setVisibility(View.VISIBLE);
            ll_focus.setVisibility(View.GONE);
            ll_share_card.setVisibility(View.GONE);
        } else if (paramsBean.getType() == 4) {
            ll_down_layout.setVisibility(View.GONE);
            llShare.setVisibility(View.VISIBLE);
        } else if (paramsBean.getType() == 5) {
            web_title_bar.setVisibility(View.GONE);
            ll_down_layout.setVisibility(View.GONE);
        }

        // 获取定位权限
        if (ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Only warns and offers the settings dialog. No runtime request is made, and loading
            // goes on either way.
            ToastUtils.onToast("没有定位权限，请手动开启定位权限");
            AskForPermission();
        }
        xwebchromeclient = new xWebChromeClient();
        wv_WebView.setWebChromeClient(xwebchromeclient);
        //添加自定义Js方法
        wv_WebView.addJavascriptInterface(new JavascriptInterface(), "contact");
        wv_WebView.addJavascriptInterface(new JavascriptInterface(), "page");
        wv_WebView.addJavascriptInterface(new JavascriptInterface(), "close");
        //WebViewClient就是要辅助WebView去处理各种通知、请求事件
        wv_WebView.setWebViewClient(new MyWebViewClient());
        //加载需要显示的网页
        if (!TextUtils.isEmpty(url))
            wv_WebView.loadUrl(url.startsWith("http") ? url : "http://" + url);
        else
            mFunctionsManage.invokeFunction(INTERFACE_BACK);
    }

    /**
     * 页面销毁的时候用于保存页面
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //保存页面
        FragmentDataSave.getInstance(getActivity()).onSaveStr(TAG, pageUrl != null ? pageUrl : url);

    }

    @OnClick({R.id.ll_back, R.id.ll_my_contact, R.id.ll_collect_card, R.id.cb_check_focus, R.id.ll_share, R.id.ll_share_card})
    public void onClick(View view) {
        try {
            // Any exception from these branches, for example from reading or splitting url, is
            // printed and the click is dropped.
            switch (view.getId()) {
                case R.id.ll_back: //返回
                    // 回退到上一个Activity||上一个WebView
                    mFunctionsManage.invokeFunction(INTERFACE_BACK);
                    break;
                case R.id.ll_my_contact: //我的名片
                    //js方法保存名片信息
                    clickType = 0;
                    if (url.contains("home/myCard"))
                        wv_WebView.loadUrl("javascript:onSaveContact()");
                    else
                        onShowDialog("提示", "该类型的名片不能保存到本地");
                    break;
                case R.id.ll_collect_card: //收藏名片
                    String id;
                    if (url.contains("home/myCard"))
                        id = url.split("/")[5];
                    else if (url.contains("home/b_card_detail"))
                        id = StringUtils.URLRequest(url).get("id");
                    else {
                        ToastUtils.onToast("请检查名片来源");
                        return;
                    }
                    // Nothing is sent when the presenter reports no network, and an empty saved
                    // token starts re-login instead of collecting.
                    if (ipresenter.network()) {
                        //判断用户是否登录
                        if (TextUtils.isEmpty(SharedTools.getInstance(getActivity()).onGetString("token")))
                            onReLogin();
                        else
                            ipresenter.onScanCardCollect(id);
                    }
                    break;
                case R.id.cb_check_focus://是否关注
                    // By the time the click arrives the checkbox has already toggled. The handler
                    // sends that new state, and onFocusStateResponse reverts it if the request
                    // fails.
                    clickType = 3;
                    wv_WebView.loadUrl("javascript:onSaveContact()");
                    break;
                case R.id.ll_share_card://分享名片
                    clickType = 1;
                    // Only myCard pages are shared; on other pages this click does nothing.
                    if (url.contains("home/myCard"))
                        wv_WebView.loadUrl("javascript:onSaveContact()");

                    break;
                case R.id.ll_share:
                    //二维数据及小程序数据
                    ContactBean bean = new ContactBean();
                    // Normalises url in place, so later contains checks and isTrustedPage see the
                    // prefixed form.
                    url = url.startsWith("http") ? url : "http://" + url;
                    bean.setQrcode_url(url);
                    bean.setAvatar("工具箱分享");
                    bean.setName(paramsBean.getName());
                    // Mode 0 is used for this page share, and the handler uses mode 1 for card
                    // shares.
                    mSharePopup = new SharePopup(getActivity(), bean, 0);
                    mSharePopup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理返回键
     *
     * @param keyCode 操作状态值
     * @param event   事件
     * @return 是否已处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 点击返回按钮的时候，判断有没有上一页
            if (inCustomView()) {
                hideCustomView();
                return true;
            }
            // Type 5 always leaves. Type 6 also leaves even when history exists. Other types step
            // back through page history and leave only when there is none.
            if (paramsBean.getType() == 5)
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
            else if (wv_WebView.canGoBack()) {
                if (wv_WebView.canGoBack() && paramsBean.getType() == 6)
                    mFunctionsManage.invokeFunction(INTERFACE_BACK);
                else {
                    wv_WebView.goBack(); // goBack()表示返回WebView的上一页面
                }
            } else {
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
            }
            // The back key is always consumed here, so the host activity never sees it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    // WebViewClient主要帮助WebView处理各种通知、请求事件
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Records the address of every page as it starts, including redirects, for the host
            // check and for saving on destroy.
            pageUrl = url;
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
            // Paired with dismissLoadding in onPageFinished.
            showLoadding();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // Long titles are shortened by onSetTitle.
            onSetTitle(view.getTitle());
            // Calls the page's own is_app() after every load.
            view.loadUrl("javascript:is_app()");
            dismissLoadding();
        }

        // 如果不做这个重写方法,点击后,会跳转到手机自带的浏览器.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // On type 5 any link closes the screen and returns false, so the WebView handles the
            // link itself; schemes not matched below also fall through to false.
            if (paramsBean.getType() != 5) {
                if (url.startsWith("http")) {
                    // Keeps http and https links inside this WebView.
                    view.loadUrl(url);
                    return true;
                } else if (url.startsWith("tel:")) {
                    //打开电话
                    clickType = 2;
                    wv_WebView.loadUrl("javascript:onSaveContact()");
                    return true;
                } else if (url.startsWith("mailto:")) {
                    startActivity(IntentUtils.getEmailIntent(url));
                    return true;
                }
            } else
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
            return false;
        }
    }

    /**
     * Js接口
     */
    class JavascriptInterface {

        public JavascriptInterface() {
        }

        @android.webkit.JavascriptInterface
        public void onSaveContact(String str) {
            // Does nothing unless the current page's host matches the host of the opened address.
            if (!isTrustedPage()) return;
            LogUtils.d("返回值： " + str);
            try {
                ContactBean bean = new ContactBean();
                // The page's string is parsed into a map, which fills the bean.
                bean.onContact(StringToMap.onString2Map(str)); // 对象
                Message message = new Message();
                // This runs on the bridge thread. Types 2 and 3 reach the UI through the handler,
                // which was created on the fragment's thread; other types go to the presenter,
                // which is given the handler.
                if (clickType == 2) {
                    message.arg1 = clickType;
                    message.obj = bean;
                    handler.sendMessage(message);
                } else if (clickType == 3) {
                    message.arg1 = clickType;
                    message.obj = bean;
                    handler.sendMessage(message);
                } else if (ipresenter.network()) {
                    ipresenter.onSaveNativeContacts(WebFragment.this, clickType, bean, handler);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @android.webkit.JavascriptInterface
        public boolean onPlatform(String str) {
            // Returns true for any argument, and unlike the other two methods it has no host
            // check.
            return true;
        }

        @android.webkit.JavascriptInterface
        public void onClose() {
            // The same host check applies before the screen is closed.
            if (!isTrustedPage()) return;
            mFunctionsManage.invokeFunction(INTERFACE_BACK);
        }


    }

    /**
     * javascript回调
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message posted here carries a ContactBean, and arg1 holds the clickType that
            // was current when the page answered.
            ContactBean contact = (ContactBean) msg.obj;
            if (msg.arg1 == 1) {
                // 分享名片
                mSharePopup = new SharePopup(getActivity(), contact, 1);
                mSharePopup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else if (msg.arg1 == 2) {
                // 电话号码
                onCallPhone(contact);
            } else if (msg.arg1 == 3) {
                try {
                    Map<String, String> map = new HashMap<>();
                    // The request sends the card id, the saved login token, and "1" or "0" for the
                    // checkbox's current state.
                    map.put("id", paramsBean.getId());
                    map.put("token", SharedTools.getInstance(getActivity()).onGetString("token"));
                    map.put("focus", cb_check_focus.isChecked() ? "1" : "0");
                    if (ipresenter.network())
                        ipresenter.onUpdateFocusState(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Titles longer than 12 characters keep their first 12 and gain "...", so a 15-character title
     * shows 12 characters plus the ellipsis; shorter titles are unchanged.
     */
    private void onSetTitle(String name) {
        String str = name;
        if (name.length() > 12)
            str = name.substring(0, 12) + "...";
        tv_title.setText(str);
    }

    /**
     * 扫描收藏返还数据
     *
     * @param map
     */
    @Override
    public void onAddCARDCollect(Map<String, Object> map) {
        // The "" + turns a missing message into the text "null" rather than failing.
        ToastUtils.onToast("" + map.get("message"));
    }

    @Override
    public void onFocusStateResponse(String result) {
        Log.e("返回结果", result);
        Map<String, Object> map = StringToMap.onString2Map(result);
        // A code other than "100" flips the checkbox back to its state before the click. The
        // server message is shown in both cases.
        if (!("" + map.get("code")).equals("100"))
            if (cb_check_focus.isChecked()) cb_check_focus.setChecked(false);
            else cb_check_focus.setChecked(true);
        ToastUtils.onToast("" + map.get("message"));
    }

    /**
     * 初始化拨打电话弹出框
     */
    private void onCallPhone(final ContactBean bean) {
        // The order of the entries sets the positions: 0 dial, 1 copy, 2 add to contacts. The item
        // listener branches on these positions.
        List<String> strings = new ArrayList<>();
        strings.add("拨号");
        strings.add("复制");
        strings.add("添加手机通讯录");
        customPopup = new CustomPopup(getActivity(), strings, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first listener closes the popup without acting.
                customPopup.dismiss();
            }
        }, new CustomPopup.PopupItemListener() {
            @Override
            public void onClickItemListener(int position, String name) {
                if (position == 0) {
                    // 拨打电话
                    getActivity().startActivity(IntentUtils.getCallIntent(bean.getMobile()));
                } else if (position == 1) {
                    // 复制电话号码
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    // Places the mobile number on the clipboard as plain text.
                    cmb.setPrimaryClip(ClipData.newPlainText("copy from demo", bean.getMobile()));
                    ToastUtils.onToast("复制成功");
                } else if (position == 2) {
                    // 添加通讯录
                    if (ipresenter.network())
                        ipresenter.onSaveNativeContacts(WebFragment.this, 0, bean, null);
                }
                // The popup closes after any item.
                customPopup.dismiss();
            }
        });
        customPopup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public class xWebChromeClient extends WebChromeClient {

        /**
         * Held until the video is hidden, at which point it is told through onCustomViewHidden.
         */
        private CustomViewCallback mCustomViewCallback;

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        /**
         * 全屏播放退出
         */
        @Override
        public void onHideCustomView() {
            //WebView模块：还原video播放前的布局
            wv_WebView.setVisibility(View.VISIBLE);
            // The WebView is made visible again even when no custom view is showing.
            if (mCustomView == null) {
                return;
            }
            web_title_bar.setVisibility(View.VISIBLE);
            mCustomView.setVisibility(View.GONE);
            ll_layout.removeView(mCustomView);
            // Tells WebView that the full-screen view is gone before the orientation returns to
            // portrait.
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            super.onShowCustomView(view, customViewCallback);
            // A second show request while one view is already up is refused straight away by
            // hiding the new one.
            if (mCustomView != null) {
                customViewCallback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            web_title_bar.setVisibility(View.GONE);
            // Added to ll_layout here and removed from it in onHideCustomView.
            ll_layout.addView(mCustomView);
            mCustomViewCallback = customViewCallback;
            wv_WebView.setVisibility(View.GONE);
            // Landscape while the view is full-screen; onResume keeps landscape and otherwise
            // forces portrait.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            //设置定位权限 以便适用html5 的地理定位功能
            final String requestOrigin = origin;
            final GeolocationPermissions.Callback requestCallback = callback;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(requestOrigin + " 请求获取您的位置信息");
            builder.setCancelable(false);
            builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    requestCallback.invoke(requestOrigin, false, false);
                }
            });
            builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    requestCallback.invoke(requestOrigin, true, false);
                }
            });
            builder.create().show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

    }

    /**
     * True from onShowCustomView until onHideCustomView clears mCustomView.
     */
    public boolean inCustomView() {
        return mCustomView != null;
    }

    /**
     * The bridge answers only pages on the host of the address this screen opened. Until a page
     * has started loading, the opened address is the page.
     */
    private boolean isTrustedPage() {
        String base = url, current = pageUrl != null ? pageUrl : url;
        if (base == null || current == null) return false;
        String baseHost = Uri.parse(base.startsWith("http") ? base : "http://" + base).getHost();
        // Hosts are compared without regard to case.
        return baseHost != null && baseHost.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    public void hideCustomView() {
        // Goes through the chrome client so that the layout, callback and orientation are restored
        // together.
        xwebchromeclient.onHideCustomView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes this WebView and the process-wide timers, mirroring onPause.
        wv_WebView.onResume();
        wv_WebView.resumeTimers();
        // Keeps landscape while a video is full-screen; any other orientation is reset to
        // portrait.
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        wv_WebView.onPause();
        // pauseTimers stops JavaScript timers for every WebView in the process, not just this one.
        wv_WebView.pauseTimers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        super.onDestroy();
        // The page is blanked and stopped before the clients are detached and the WebView is
        // destroyed; the field is then cleared.
        wv_WebView.loadUrl("about:blank");
        wv_WebView.stopLoading();
        wv_WebView.setWebChromeClient(null);
        wv_WebView.setWebViewClient(null);
        wv_WebView.destroy();
        wv_WebView = null;
    }

    /**
     * Only shows a dialog. "设置" opens this package's app details settings, and "取消" does nothing.
     */
    private void AskForPermission() {
        //提示打开权限
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("没有定位权限，请手动开启定位权限!");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package name is a fixed string and is not read from the context.
                Uri uri = Uri.parse("package:com.qk.wsq.app");
                i.setData(uri);
                startActivity(i);
            }
        });
        builder.create().show();
    }
}
