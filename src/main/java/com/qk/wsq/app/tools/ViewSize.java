/*
 * Sets sized compound drawables on radio buttons and check boxes. Each public method loads the
 * drawable, gives it square bounds from a dp size converted to px, and places it above a
 * RadioButton's text or to the left of a CheckBox's text.
 */
package com.qk.wsq.app.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.example.wsq.library.utils.DensityUtil;

/**
 * 设置 RadioButton、CheckBox 图片的大小
 */
public class ViewSize {

    /**
     * 默认图片大小（dp）
     */
    private static final int DEFAULT_SIZE = 20;

    /**
     * 图片在文字上方
     */
    public static void onSetRadioButtonSize(Context context, RadioButton radioButton, int drawableId) {
        // setCompoundDrawables uses the bounds set in onGetDrawable as they are; without those
        // bounds the image would have zero size.
        radioButton.setCompoundDrawables(null, onGetDrawable(context, drawableId, DEFAULT_SIZE), null, null);
    }

    /**
     * 图片在文字左侧
     */
    public static void onSetCheckBoxImageSize(Context context, CheckBox checkBox, int drawableId) {
        onSetCheckBoxImageSize(context, checkBox, drawableId, DEFAULT_SIZE);
    }

    public static void onSetCheckBoxImageSize(Context context, CheckBox checkBox, int drawableId, int size) {
        checkBox.setCompoundDrawables(onGetDrawable(context, drawableId, size), null, null, null);
    }

    private static Drawable onGetDrawable(Context context, int drawableId, int size) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        int px = DensityUtil.dp2px(context, size);
        // Bounds start at 0,0 with equal sides, so the image is always a square of the converted
        // size.
        drawable.setBounds(0, 0, px, px);
        return drawable;
    }
}
