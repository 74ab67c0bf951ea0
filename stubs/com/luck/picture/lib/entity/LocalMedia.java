/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.entity.LocalMedia), which no registry
 * serves: one picked image. No compressing is done, so the compressed path is the path.
 */
package com.luck.picture.lib.entity;

/**
 * 选中的图片
 */
public class LocalMedia {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return path;
    }
}
