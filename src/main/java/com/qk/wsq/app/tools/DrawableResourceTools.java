package com.qk.wsq.app.tools;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.example.wsq.library.utils.DensityUtil;

/**
 * 类描述：获取简单图片类<br/>
 */
public class DrawableResourceTools {


    /**
     * Radii are given in dp and converted to px. Each value is used for both the x and the y
     * radius of one corner, in setCornerRadii order.
     */
    public static GradientDrawable getBackgroundDrawable(Context mContext, int color, float topLeft, float topRight, float
            bottomRight, float bottomLeft) {
        float[] array = new float[]{DensityUtil.dp2px(mContext, topLeft), DensityUtil.dp2px(mContext, topLeft), DensityUtil.dp2px(mContext, topRight), DensityUtil.dp2px(mContext, topRight), DensityUtil.dp2px(mContext, bottomRight), DensityUtil.dp2px(mContext, bottomRight), DensityUtil.dp2px(mContext, bottomLeft), DensityUtil.dp2px(mContext, bottomLeft)};
        return getBackgroundDrawable(color, 0, 0, array);

    }

    /**
     * The stroke width is in px, and 0 draws no border. The array needs eight values, an x/y pair
     * per corner.
     */
    public static GradientDrawable getBackgroundDrawable(int color, int strokeColor, int strokeWidth, float[] array) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        gradientDrawable.setCornerRadii(array);
        return gradientDrawable;
    }


}
