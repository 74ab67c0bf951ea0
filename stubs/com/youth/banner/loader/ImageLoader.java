/*
 * Stand-in for banner 1.4.x (com.youth.banner.loader.ImageLoader), which no registry serves.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载器: the Banner asks it for each page's view and to show the page's image in it.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
