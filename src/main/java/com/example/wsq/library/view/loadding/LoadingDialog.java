/*
 * A waiting dialog that shows a frame animation with an optional line of text. The animation runs
 * only while the dialog is on screen: show() starts it after the window is up, and dismiss() stops
 * it before the window goes away. The user cannot close it, so the caller must call dismiss().
 */
package com.example.wsq.library.view.loadding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.qk.wsq.app.R;

/**
 * 带帧动画和文字的等待对话框，不可取消
 */
public class LoadingDialog extends android.app.Dialog {

    /**
     * The animation is set as this view's background, and show() and dismiss() read it back from
     * here.
     */
    private ImageView iv_loading;
    private TextView tv_loading;

    /**
     * @param animRes 帧动画 drawable（animation-list）
     */
    public LoadingDialog(@NonNull Context context, int animRes) {
        super(context);
        // The window feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lib_dialog_loading);
        // A transparent window background means only the layout's own views are drawn, with no
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with the next line, the back key and taps outside both leave the dialog open,
        // so dismiss() is the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        iv_loading = findViewById(R.id.lib_iv_loading);
        tv_loading = findViewById(R.id.lib_tv_loading);
        // If animRes is not an animation-list, show() and dismiss() skip the start and stop calls
        // and the drawable is shown as a still background.
        iv_loading.setBackgroundResource(animRes);
    }

    public void setText(String text) {
        tv_loading.setText(text);
    }

    @Override
    public void show() {
        // super.show() runs first so the animation starts on a view that is already attached and
        // visible.
        super.show();
        Drawable drawable = iv_loading.getBackground();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    public void dismiss() {
        // The animation is stopped before the window closes so frames do not keep advancing while
        // the dialog is hidden.
        Drawable drawable = iv_loading.getBackground();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        super.dismiss();
    }
}
