/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectionModel), which no registry
 * serves. The selection, crop and compress options are accepted and kept, but there is no picker,
 * crop or compress screen of its own: forResult opens the platform's gallery or camera (see
 * PictureSelector). imageFormat is the suffix of the camera's file.
 */
package com.luck.picture.lib;

/**
 * 选择配置
 */
public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private final int mMimeType;
    private final boolean mCamera;
    private int maxSelectNum = 9;
    private int imageSpanCount = 4;
    private int minimumCompressSize = 100;
    private boolean zoomAnim = true;
    private boolean enableCrop;
    private boolean circleDimmedLayer;
    private boolean isCamera = true;
    private boolean previewImage = true;
    private boolean compress;
    private boolean freeStyleCropEnabled;
    private boolean showCropFrame = true;
    private boolean openClickSound;
    private String imageFormat = ".jpg";

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        mSelector = selector;
        mMimeType = mimeType;
        mCamera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        this.minimumCompressSize = size;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        this.freeStyleCropEnabled = freeStyleCropEnabled;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        this.openClickSound = openClickSound;
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        this.imageFormat = suffix;
        return this;
    }

    /**
     * Opens the gallery or the camera; the result comes to the onActivityResult of the
     * Activity or Fragment the selector was created with.
     */
    public void forResult(int requestCode) {
        mSelector.startForResult(mCamera, imageFormat, requestCode);
    }
}
