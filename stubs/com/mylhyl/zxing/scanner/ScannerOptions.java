/*
 * Stand-in for zxingscanner 2.x (com.mylhyl.zxing.scanner.ScannerOptions), which no registry
 * serves: how ScannerView draws its frame, laser and tip text and which formats it decodes. Sizes
 * are in dp, the tip text size in sp.
 */
package com.mylhyl.zxing.scanner;

import com.google.zxing.BarcodeFormat;

/**
 * 扫描配置
 */
public class ScannerOptions {

    /** 激光样式: a line of the laser colour, or a drawable (a line or a grid) that moves down. */
    public enum LaserStyle {
        COLOR_LINE, RES_LINE, RES_GRID
    }

    int frameWidth = 220;
    int frameHeight = 220;
    int frameCornerLength = 15;
    int frameCornerWidth = 2;
    int frameCornerColor = 0xFF00FF00;
    boolean frameCornerInside;
    boolean frameCornerHide;
    LaserStyle laserStyle = LaserStyle.COLOR_LINE;
    int laserLineResId;
    int laserColor = 0xFF00FF00;
    boolean scanFullScreen;
    BarcodeFormat[] scanMode = {BarcodeFormat.QR_CODE};
    String tipText = "将二维码放入框内，即可自动扫描";
    int tipTextSize = 15;
    int tipTextColor = 0xFFFFFFFF;

    public static class Builder {

        private final ScannerOptions options = new ScannerOptions();

        public Builder setFrameSize(int width, int height) {
            options.frameWidth = width;
            options.frameHeight = height;
            return this;
        }

        public Builder setFrameCornerLength(int length) {
            options.frameCornerLength = length;
            return this;
        }

        public Builder setFrameCornerWidth(int width) {
            options.frameCornerWidth = width;
            return this;
        }

        public Builder setFrameCornerColor(int color) {
            options.frameCornerColor = color;
            return this;
        }

        /** Corners drawn inside the frame rather than around it. */
        public Builder setFrameCornerInside(boolean inside) {
            options.frameCornerInside = inside;
            return this;
        }

        public Builder setFrameCornerHide(boolean hide) {
            options.frameCornerHide = hide;
            return this;
        }

        /** @param resId the laser drawable for RES_LINE and RES_GRID */
        public Builder setLaserStyle(LaserStyle style, int resId) {
            options.laserStyle = style;
            options.laserLineResId = resId;
            return this;
        }

        /** Decode the whole camera frame, not only the part inside the frame. */
        public Builder setScanFullScreen(boolean fullScreen) {
            options.scanFullScreen = fullScreen;
            return this;
        }

        public Builder setScanMode(BarcodeFormat... formats) {
            options.scanMode = formats;
            return this;
        }

        public Builder setTipText(String text) {
            options.tipText = text;
            return this;
        }

        public Builder setTipTextSize(int size) {
            options.tipTextSize = size;
            return this;
        }

        public Builder setTipTextColor(int color) {
            options.tipTextColor = color;
            return this;
        }

        public ScannerOptions build() {
            return options;
        }
    }
}
