/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureMimeType), which no
 * registry serves.
 */
package com.luck.picture.lib.config;

/**
 * 媒体类型
 */
public final class PictureMimeType {

    /** 图片 */
    public static int ofImage() {
        return 1;
    }
}
