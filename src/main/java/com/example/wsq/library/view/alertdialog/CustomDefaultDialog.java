/*
 * Builds a dialog with a title, a message, an OK button and an optional Cancel button from the
 * lib_dialog_default layout. Builder collects the texts and listeners; create fills in the views,
 * wires the clicks and sizes the window. The click handlers read the Builder's listener fields
 * when a button is clicked, so calling a setter on the same Builder after create still changes
 * that dialog's click behaviour, though not its texts.
 */
package com.example.wsq.library.view.alertdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.wsq.library.utils.ScreenUtils;
import com.qk.wsq.app.R;

/**
 * 标题、内容、取消和确定两个按钮的对话框。设了监听的按钮由监听负责关闭对话框，没设的点击即关闭；
 * 没设取消按钮时只显示确定。
 */
public class CustomDefaultDialog extends android.app.Dialog {

    public CustomDefaultDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {

        private Context mContext;
        private String mTitle;
        private String mMessage;
        private String mOkText;
        private String mCancelText;
        private DialogInterface.OnClickListener mOkListener;
        /**
         * A second kind of OK listener, which receives the button text and view id instead of a
         * button constant.
         */
        private OnDialogClickListener mOkDialogListener;
        private DialogInterface.OnClickListener mCancelListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        public Builder setOkBtn(String text, DialogInterface.OnClickListener listener) {
            this.mOkText = text;
            this.mOkListener = listener;
            return this;
        }

        /**
         * The two setOkBtn overloads fill different fields, so if both are called both are kept,
         * and the DialogInterface listener wins on click.
         */
        public Builder setOkBtn(String text, OnDialogClickListener listener) {
            this.mOkText = text;
            this.mOkDialogListener = listener;
            return this;
        }

        public Builder setCancelBtn(String text, DialogInterface.OnClickListener listener) {
            this.mCancelText = text;
            this.mCancelListener = listener;
            return this;
        }

        public CustomDefaultDialog create() {
            final CustomDefaultDialog dialog = new CustomDefaultDialog(mContext);
            // Window features must be requested before setContentView; after content is added the
            // request fails.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.lib_dialog_default);
            final TextView tv_title = dialog.findViewById(R.id.lib_tv_title);
            TextView tv_message = dialog.findViewById(R.id.lib_tv_message);
            final TextView tv_ok = dialog.findViewById(R.id.lib_tv_ok);
            TextView tv_cancel = dialog.findViewById(R.id.lib_tv_cancel);
            tv_title.setText(mTitle);
            // Only a null title hides the view; an empty string still shows an empty title.
            tv_title.setVisibility(mTitle == null ? View.GONE : View.VISIBLE);
            tv_message.setText(mMessage);
            // With no OK text the default label is shown, so a dialog without setOkBtn still has a
            // working button that simply dismisses.
            tv_ok.setText(mOkText == null ? "确定" : mOkText);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exactly one branch runs: the DialogInterface listener first, then
                    // OnDialogClickListener, then dismiss. Neither listener branch dismisses the
                    // dialog itself.
                    if (mOkListener != null) {
                        mOkListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else if (mOkDialogListener != null) {
                        // The tag is read from the view when clicked, so it is mOkText or the
                        // default label.
                        mOkDialogListener.onClick(dialog, tv_ok.getText().toString(), v.getId());
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // With no Cancel text the separator view is hidden along with Cancel, leaving OK on
            // its own.
            if (mCancelText == null) {
                tv_cancel.setVisibility(View.GONE);
                dialog.findViewById(R.id.lib_v_line).setVisibility(View.GONE);
            } else {
                tv_cancel.setText(mCancelText);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCancelListener != null) {
                            mCancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            }
            Window window = dialog.getWindow();
            // A transparent window background lets only the layout's own background show, instead
            // of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Integer math: a 1080 px wide screen gives 1080 * 4 / 5 = 864 px, with the height
            // wrapping the content.
            window.setLayout(ScreenUtils.getScreenWidth(mContext) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
