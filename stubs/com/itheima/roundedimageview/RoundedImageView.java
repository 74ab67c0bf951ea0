/*
 * Stand-in for com.itheima.roundedimageview.RoundedImageView, which no registry serves: the served
 * com.makeramen.roundedimageview.RoundedImageView under this name.
 */
package com.itheima.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
