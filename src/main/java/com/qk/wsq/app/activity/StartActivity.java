/*
 * Launch screen that shows a privacy-policy dialog until the user accepts it, then moves on to the
 * welcome screen after a one-second delay. Acceptance is stored under the "ISOk" flag through
 * SharedTools, so once it reads true the dialog is skipped and only the delayed message is queued.
 * The handler does the navigation whenever a message arrives. The back key and onDestroy clear its
 * queue so a pending message cannot open the next screen after the user leaves.
 */
package com.qk.wsq.app.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.wsq.library.utils.IntentUtils;
import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseActivity;
import com.qk.wsq.app.mvp.presenter.BasePresenter;
import com.qk.wsq.app.tools.ScreenUtils;

public class StartActivity extends BaseActivity{

   /**
    * Any message arriving here starts WellcomeActivity with the custom transition and finishes
    * this screen, so it is not left on the back stack.
    */
   Handler handler = new Handler() {
       @Override
       public void handleMessage(Message msg) {
           super.handleMessage(msg);
           try {
               IntentUtils.onStartActivity(StartActivity.this, WellcomeActivity.class,null);
               overridePendingTransition(R.anim.anim_activity_default_in,R.anim.anim_activity_default_out);//activity进入动画
               finish();
           } catch (Exception e) {
               e.printStackTrace();
           }

       }
   };

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_app_start;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // While "ISOk" does not read true, the dialog is shown and no navigation message is queued
        // until OK is pressed.
        if (!SharedTools.getInstance(StartActivity.this).onGetBoolean("ISOk")) {
            showDialog();
        }else {
            handler.sendMessageDelayed(new Message(), 1000);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Clearing queued messages on back stops the delayed navigation from firing while this
        // screen is being left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handler.removeCallbacksAndMessages(null);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_privacy_policy, null, false);
        // The dialog is not cancelable, so it closes only through OK, which accepts and continues,
        // or through close, which finishes the activity.
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(inflate).setCancelable(false).create();
        TextView tv_ok = inflate.findViewById(R.id.tv_privacy_ok);
        TextView tv_close = inflate.findViewById(R.id.tv_privacy_close);
        TextView tv_content = inflate.findViewById(R.id.tv_content);

        tv_content.setText("感谢您信任并使用示例办公100！\n我们非常重视您的个人信息保护，特就");
        tv_content.setHighlightColor(getResources().getColor(android.R.color.transparent));//避免点击后点击有阴影，点击后父对象背景色变化

        SpannableString ss = new SpannableString("《隐私权政策》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    IntentUtils.onStartActivity(StartActivity.this, WebActivity.class, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                ds.setColor(getResources().getColor(R.color.color_left_4));
                ds.setUnderlineText(false);
            }
        };
        // The span covers the whole policy title, so a tap anywhere on it opens WebActivity.
        ss.setSpan(clickableSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.append(ss);//添加点击
        tv_content.append(new SpannableString("向您说明如下:\n" +
                "1、为向您提供数字化办公、沟通与协同相关基本功能，我们会收集、使用必要的信息。\n" +
                "2、为保障您的账号与使用安全，我们需要获取读取本机识别码权限;为进行日志缓存，或为您提供语音、图片、视频等下载，我们需要获取本机取存储权限。您也有权拒绝或者取消授权。\n" +
                "3、我们会采取业界先进的安全措施保护您的信息安全，包括您所在企业组织的企业控制数据以及您的个人信息。\n" +
                "4、未经您同意，我们不会从第三方处获取、共享或向其提供您的信息。\n" +
                "5、您可以查询、更正您的个人信息，我们也提供账户注销的渠道。"));

        // LinkMovementMethod lets the ClickableSpan receive taps; without it the policy title
        // would not respond.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The flag is saved before the delayed message is sent, so later launches skip
                    // the dialog.
                    SharedTools.getInstance(StartActivity.this).onPutData("ISOk",true);
                    alertDialog.dismiss();
                    handler.sendMessageDelayed(new Message(), 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        alertDialog.show();
        // The width is set after show(). It uses integer math, screen/10*9, so a 1080-pixel screen
        // gives 108*9 = 972.
        alertDialog.getWindow().setLayout(ScreenUtils.getScreenWidth(this)/10*9, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
