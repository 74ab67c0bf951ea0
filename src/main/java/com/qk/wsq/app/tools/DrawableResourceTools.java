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
     * radius of one corner. In setCornerRadii order, num is top-left, up_left top-right, up_right
     * bottom-right and down_left bottom-left.
     */
    public static GradientDrawable getBackgroundDrawable(Context mContext, int color, float num, float up_left, float
            up_right, float down_left) {
        float[] array = new float[]{DensityUtil.dp2px(mContext, num), DensityUtil.dp2px(mContext, num), DensityUtil.dp2px(mContext, up_left), DensityUtil.dp2px(mContext, up_left), DensityUtil.dp2px(mContext, up_right), DensityUtil.dp2px(mContext, up_right), DensityUtil.dp2px(mContext, down_left), DensityUtil.dp2px(mContext, down_left)};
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
