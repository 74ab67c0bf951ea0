/*
 * Loads bitmaps from files, and shrinks a bitmap by re-encoding it as JPEG at falling quality
 * before decoding the final bytes back into a new Bitmap.
 */
package com.example.wsq.library.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 图片读取与压缩
 */
public class ImageUtils {

    /**
     * 读取图片文件，读不出时返回 null
     */
    public static Bitmap getBitmap(File file) {
        if (file == null) return null;
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static Bitmap getBitmap(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }

    /**
     * 质量压缩：JPEG 质量每次降 10，直到不超过 maxKb 或质量降到 10
     */
    public static Bitmap compressImage(Bitmap image, int maxKb) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Size is measured in whole KB by integer division, so 100.9 KB counts as 100. Example
        // with maxKb 100: 300 KB at quality 100, then 90, 80 and so on, stopping at the first
        // result of 100 KB or less. If quality reaches 10 first, the loop stops with the result
        // still too large.
        while (baos.size() / 1024 > maxKb && quality > 10) {
            // Without reset, each new encoding would be appended to the previous one and the size
            // check would measure both.
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // Decoding keeps the pixel dimensions; only the JPEG quality of the pixels changes.
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(bais);
    }
}
