/*
 * Stand-in for zxingscanner 2.x (com.mylhyl.zxing.scanner.encode.QREncode), which no registry
 * serves: draws a QR code with zxing core's QRCodeWriter, with an optional logo in the middle.
 */
package com.mylhyl.zxing.scanner.encode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QREncode {

    private final String mContents;
    private final int mMargin;
    private final Bitmap mLogo;
    private final int mSize;

    private QREncode(Builder builder) {
        mContents = builder.contents;
        mMargin = builder.margin;
        mLogo = builder.logo;
        // Three quarters of the narrower side of the screen.
        DisplayMetrics metrics = builder.context.getResources().getDisplayMetrics();
        mSize = Math.min(metrics.widthPixels, metrics.heightPixels) * 3 / 4;
    }

    /**
     * The code as a black-on-white bitmap, or null when the contents can't be encoded.
     */
    public Bitmap encodeAsBitmap() {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, mMargin);
        // A logo hides part of the code: the highest error correction still reads it.
        hints.put(EncodeHintType.ERROR_CORRECTION, mLogo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(mContents, BarcodeFormat.QR_CODE, mSize, mSize, hints);
        } catch (WriterException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (mLogo != null) {
            int logoSize = width / 5;
            int left = (width - logoSize) / 2;
            int top = (height - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(mLogo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        }
        return bitmap;
    }

    public static class Builder {

        private final Context context;
        private String contents;
        private int margin = 4;
        private Bitmap logo;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContents(String contents) {
            this.contents = contents;
            return this;
        }

        /** 白边宽度, in modules. */
        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Builder setLogoBitmap(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        public QREncode build() {
            return new QREncode(this);
        }
    }
}
