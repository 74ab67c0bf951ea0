/*
 * Collects a request to put a company online (name, web address, introduction, contact person,
 * phone and verification code), checks it, and then shows a confirmation popup. Taps on the back,
 * get-code and submit views all go through onClick, which switches on the view id. The get-code
 * tap starts a 60-second countdown that a Handler and a self-reposting Runnable drive through the
 * shared curLen. onDestroyView cancels any pending countdown step and resets curLen, so a
 * recreated view starts again from 60.
 */
package com.qk.wsq.app.fragment.user;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.RegexUtils;
import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.mvp.presenter.DefaultPresenter;
import com.qk.wsq.app.mvp.view.DefaultView;
import com.qk.wsq.app.tools.status.AppStatus;

import java.util.HashMap;
import java.util.Map;

public class OnlineFragment extends BaseFragment<DefaultView , DefaultPresenter<DefaultView>> implements DefaultView {
    public static final String TAG = OnlineFragment.class.getName();
    /**
     * Takes no arguments and returns a new, unconfigured instance on each call.
     */
    public static OnlineFragment getInstance() {
        return new OnlineFragment();
    }

    /**
     * The binding constructor fills these fields and unbind sets them back to null, so they can
     * only be used while the view exists.
     */
    @BindView(R.id.ll_back) LinearLayout llBack;
    @BindView(R.id.et_company_name) EditText etCompanyName;
    @BindView(R.id.et_oneline_web) EditText etOnelineWeb;
    @BindView(R.id.cb_one) CheckBox cbOne;
    @BindView(R.id.cb_two) CheckBox cbTwo;
    @BindView(R.id.cb_three) CheckBox cbThree;
    @BindView(R.id.cb_four) CheckBox cbFour;
    @BindView(R.id.tv_introduce) EditText tvIntroduce;
    @BindView(R.id.et_linkman) EditText etLinkman;
    @BindView(R.id.et_linkphone) EditText etLinkphone;
    @BindView(R.id.et_check_num) EditText etCheckNum;
    @BindView(R.id.tv_click_get) TextView tvClickGet;
    @BindView(R.id.tv_sbumit_all) TextView tvSbumitAll;
    @BindView(R.id.ll_layout) LinearLayout llLayout;


    @Override
    protected DefaultPresenter<DefaultView> createPresenter() {
        return new DefaultPresenter<>();
    }

    @Override
    protected void initView() {
        AppStatus.setStatusBarLightMode(getActivity(), Color.parseColor("#fbd254"));
    }


    @OnClick({R.id.ll_back, R.id.tv_click_get, R.id.tv_sbumit_all})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_back:
                // Back navigation goes to the base class's function manager through the
                // INTERFACE_BACK key, not to the activity directly.
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
            case R.id.tv_click_get:
                // Removing first means repeated taps restart one chain instead of adding another;
                // two chains would each decrement curLen, dropping it by 2 every second.
                handler.removeCallbacks(runnable);
                // The label first changes one second after the tap, to "59秒后重发", and the view
                // stays clickable until then.
                handler.postDelayed(runnable , 1000);
                break;
            case R.id.tv_sbumit_all:
                checkParam();
                break;
        }
    }

    /**
     * The Handler binds to the Looper of the thread that creates the fragment; the runnable writes
     * to tvClickGet, so that must be the main thread.
     */
    Handler handler = new Handler(){};
    /**
     * Seconds left in the countdown; it is reset to 60 when the countdown ends and in
     * onDestroyView.
     */
    private int curLen = 60;
    // Counts down once per second until the code can be requested again
    Runnable runnable = new Runnable(){
        public void run() {
            curLen--;
            // Trace: starting from 60, the first run shows 59, and the 60th run reaches 0,
            // restores "点击获取" and makes the view clickable again, about 60 seconds after the tap.
            if(curLen == 0){
                curLen = 60;
                tvClickGet.setText("点击获取");
                tvClickGet.setClickable(true);
            } else {
                tvClickGet.setText(curLen + "秒后重发");
                tvClickGet.setClickable(false);
                // Reschedules itself, so the chain ends when curLen reaches 0 or the view is destroyed.
                handler.postDelayed(this , 1000);
            }
        }
    };


    /**
     * Checks the fields in a fixed order, shows a toast for the first one that fails, and returns
     * early; messageSubmit runs only if every check passes. The text is not trimmed, so a field
     * holding only spaces passes its empty check.
     */
    public void checkParam(){
        if(TextUtils.isEmpty(etCompanyName.getText().toString())){
            ToastUtils.onToast("请输入公司名称");
            return;
        }
        if(TextUtils.isEmpty(etOnelineWeb.getText().toString())){
            ToastUtils.onToast("请输入上线网址");
            return;
        }

        if(TextUtils.isEmpty(tvIntroduce.getText().toString())){
            ToastUtils.onToast("请输入简单介绍");
            return;
        }
        if(TextUtils.isEmpty(etLinkman.getText().toString())){
            ToastUtils.onToast("请输入联系人");
            return;
        }
        if(TextUtils.isEmpty(etLinkphone.getText().toString())){
            ToastUtils.onToast("请输入联系方式");
            return;
        }

        if(TextUtils.isEmpty(etCheckNum.getText().toString())){
            ToastUtils.onToast("请输入验证码");
            return;
        }

        // The format check comes after the empty checks, so an empty address gets the "please
        // enter" message and not the "wrong address" one.
        if(!RegexUtils.isURL(etOnelineWeb.getText().toString())){
            ToastUtils.onToast("请输入正确的网址");
            return;
        }

        Map<String , Object> params = new HashMap<>();
        messageSubmit();
    }

    /**
     * Holds the most recent popup; each messageSubmit replaces it, and the cancel listener reads
     * this field when clicked.
     */
    PopupWindow window;

    public void messageSubmit(){
        // With a null parent the root's layout attributes are ignored, so the PopupWindow's
        // MATCH_PARENT size decides the popup's size.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popu_submit , null , false);
       window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // llLayout serves only as the anchor that gives the popup its window; with zero offsets
        // the popup sits at the center.
        window.showAtLocation(llLayout , Gravity.CENTER,0,0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_online;
    }

    @Override
    public void onDestroyView() {
        // A pending run would otherwise write to tvClickGet after the view is destroyed; resetting
        // curLen makes a countdown stopped midway start again from 60.
        handler.removeCallbacks(runnable);
        curLen = 60;
        super.onDestroyView();
    }

    /**
     * The DefaultView callbacks do nothing here; this screen reacts to none of them.
     */
    @Override
    public void onAddCARDCollect(Map<String, Object> data) {

    }


    @Override
    public void showData(Map<String, Object> serializableMap) {

    }

    @Override
    public void onWeb(Map<String, Object> serializableMap) {

    }
}
