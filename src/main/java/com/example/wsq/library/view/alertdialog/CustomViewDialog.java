/*
 * Shows a caller-supplied View in a title-less dialog with a transparent window background. Its
 * width is a fraction of the screen width, and one flag controls both back-key and outside-touch
 * dismissal.
 */
package com.example.wsq.library.view.alertdialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.wsq.library.utils.ScreenUtils;

/**
 * 内容为调用方 View 的对话框
 */
public class CustomViewDialog extends android.app.Dialog {

    public CustomViewDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {

        private Context mContext;
        private View mView;
        /**
         * Defaults: the dialog can be dismissed and takes 80% of the screen width.
         */
        private boolean isBack = true;
        private float mWidth = 0.8f;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setView(View view) {
            this.mView = view;
            return this;
        }

        /**
         * @param back 返回键和点外部是否关闭对话框
         */
        public Builder setBack(boolean back) {
            this.isBack = back;
            return this;
        }

        /**
         * @param width 对话框宽度占屏幕宽度的比例，如 0.8f
         */
        public Builder setWidth(float width) {
            this.mWidth = width;
            return this;
        }

        public CustomViewDialog create() {
            CustomViewDialog dialog = new CustomViewDialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A View that already has a parent can't be added again, so a builder's view fits one
            // created dialog at a time.
            dialog.setContentView(mView);
            dialog.setCancelable(isBack);
            dialog.setCanceledOnTouchOutside(isBack);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The fraction times the screen width, truncated to int: 0.8 on a 1080 px screen gives
            // 864 px, and 1 fills the width.
            window.setLayout((int) (ScreenUtils.getScreenWidth(mContext) * mWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
