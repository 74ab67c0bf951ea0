/*
 * Lets a banner component load its images with Glide. displayImage loads only String paths into
 * the given view and ignores other path types. Image views come from the parent class unchanged.
 */
package com.qk.wsq.app.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 类描述：glide轮播图<br/>
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        if (path instanceof String) {
            Glide.with(context).load(path).into(imageView);
        }

    }

    @Override
    public ImageView createImageView(Context context) {
        return super.createImageView(context);
    }
}
