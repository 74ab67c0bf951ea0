/*
 * Describes one business-card recognition request, either as a list of image URLs or as local
 * image files. The constructor picks the mode and sets isUrl, and check_param validates the
 * request for that mode. For files, each array index becomes a string key that links its form
 * field name in keyList to its File in imageList.
 */
package com.qcloud.image.request;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 名片识别请求：按图片 url 列表，或按本地图片文件（表单名 image[i]）。
 */
public class NamecardDetectRequest {

    private String bucketName;
    private boolean isUrl;
    private int retImage;
    private List<String> urlList;
    /**
     * Keys are array indices as strings, so keyList and imageList share the same key set. With two
     * files, key "0" maps to "image[0]" and key "1" maps to "image[1]".
     */
    private HashMap<String, String> keyList = new HashMap<>();
    private HashMap<String, File> imageList = new HashMap<>();

    public NamecardDetectRequest(String bucketName, List<String> urlList, int retImage) {
        this.bucketName = bucketName;
        this.isUrl = true;
        this.urlList = urlList;
        this.retImage = retImage;
    }

    public NamecardDetectRequest(String bucketName, File[] images, int retImage) {
        this.bucketName = bucketName;
        this.isUrl = false;
        this.retImage = retImage;
        // images must be non-null. A null element is still stored, and duplicate files get
        // separate keys.
        for (int i = 0; i < images.length; i++) {
            keyList.put(String.valueOf(i), "image[" + i + "]");
            imageList.put(String.valueOf(i), images[i]);
        }
    }

    /**
     * Throws on a null or empty bucket name, or when the chosen mode has nothing to send.
     */
    public void check_param() throws Exception {
        if (TextUtils.isEmpty(bucketName)) {
            throw new Exception("bucketName is empty");
        }
        // In URL mode both a null list and an empty list fail. In file mode only the map is
        // checked, because the file constructor always creates it.
        if (isUrl ? urlList == null || urlList.isEmpty() : imageList.isEmpty()) {
            throw new Exception("no image to detect");
        }
    }

    public String getBucketName() {
        return bucketName;
    }

    public boolean isUrl() {
        return isUrl;
    }

    public int getRetImage() {
        return retImage;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public HashMap<String, String> getKeyList() {
        return keyList;
    }

    public HashMap<String, File> getImageList() {
        return imageList;
    }
}
