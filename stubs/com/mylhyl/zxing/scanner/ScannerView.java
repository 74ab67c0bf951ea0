/*
 * Stand-in for zxingscanner 2.x (com.mylhyl.zxing.scanner.ScannerView), which no registry serves.
 * The camera preview (android.hardware.Camera, portrait) fills the view under a frame with corners,
 * a moving laser and a tip text. Preview frames are decoded one at a time with zxing core
 * (MultiFormatReader over PlanarYUVLuminanceSource); a hit is reported once through
 * OnScannerCompletionListener, with ResultParser.parseResult, and decoding waits for
 * restartPreviewAfterDelay. Where no camera opens, the view just shows its frame and tip text (no
 * laser).
 * Custom attributes are not read.
 */
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码控件
 */
public class ScannerView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "ScannerView";

    private final SurfaceView mSurfaceView;
    private final ViewfinderView mViewfinderView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ScannerOptions mOptions = new ScannerOptions.Builder().build();
    private OnScannerCompletionListener mListener;
    private Camera mCamera;
    private boolean mSurfaceReady;
    private boolean mResumed;

    private final Runnable mRequestFrame = new Runnable() {
        @Override
        public void run() {
            if (mCamera != null) {
                mCamera.setOneShotPreviewCallback(ScannerView.this);
            }
        }
    };

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewfinderView = new ViewfinderView(context);
        addView(mViewfinderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScannerOptions(ScannerOptions options) {
        mOptions = options;
        mViewfinderView.mLaserDrawable = null;
        mViewfinderView.invalidate();
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        mListener = listener;
    }

    /**
     * 开始扫描: opens the camera once the preview surface is there.
     */
    public void onResume() {
        mResumed = true;
        if (mSurfaceReady) {
            openCamera();
        }
    }

    /**
     * 停止扫描: releases the camera.
     */
    public void onPause() {
        mResumed = false;
        closeCamera();
    }

    /**
     * 重新扫描: decodes frames again after the delay (ms).
     */
    public void restartPreviewAfterDelay(long delayMs) {
        mHandler.removeCallbacks(mRequestFrame);
        mHandler.postDelayed(mRequestFrame, delayMs);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mResumed) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        closeCamera();
    }

    private void openCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                return;
            }
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
            mCamera.setOneShotPreviewCallback(this);
            mViewfinderView.invalidate();
        } catch (RuntimeException | IOException e) {
            Log.w(TAG, "no camera: " + e);
            closeCamera();
        }
    }

    private void closeCamera() {
        mHandler.removeCallbacks(mRequestFrame);
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        final Rect area = decodeArea(width, height);
        final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(mOptions.scanMode));
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                        area.left, area.top, area.width(), area.height(), false);
                Result result = null;
                try {
                    result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
                } catch (ReaderException e) {
                    // no code in this frame
                }
                final Result found = result;
                final Bitmap barcode = found == null ? null : Bitmap.createBitmap(source.renderThumbnail(),
                        source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCamera == null) {
                            return;
                        }
                        if (found == null) {
                            mCamera.setOneShotPreviewCallback(ScannerView.this);
                        } else if (mListener != null) {
                            mListener.onScannerCompletion(found, ResultParser.parseResult(found), barcode);
                        }
                    }
                });
            }
        });
    }

    /**
     * The part of the (landscape) preview frame to decode: all of it, or the part under the frame
     * of the (portrait) view.
     */
    private Rect decodeArea(int width, int height) {
        Rect frame = mViewfinderView.frameRect();
        if (mOptions.scanFullScreen || getWidth() == 0 || getHeight() == 0) {
            return new Rect(0, 0, width, height);
        }
        return new Rect(frame.top * width / getHeight(), frame.left * height / getWidth(),
                frame.bottom * width / getHeight(), frame.right * height / getWidth());
    }

    /**
     * Draws the dimmed surround, the frame corners, the laser and the tip text.
     */
    private class ViewfinderView extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Drawable mLaserDrawable;
        private int mLaserTop;

        ViewfinderView(Context context) {
            super(context);
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
        }

        Rect frameRect() {
            int w = Math.min(dp(mOptions.frameWidth), getWidth());
            int h = Math.min(dp(mOptions.frameHeight), getHeight());
            int left = (getWidth() - w) / 2;
            int top = (getHeight() - h) / 2;
            return new Rect(left, top, left + w, top + h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Rect frame = frameRect();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0x60000000);
            canvas.drawRect(0, 0, getWidth(), frame.top, mPaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, mPaint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, mPaint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), mPaint);

            if (!mOptions.frameCornerHide) {
                drawCorners(canvas, frame);
            }
            if (mCamera != null) {
                drawLaser(canvas, frame);
            }

            if (mOptions.tipText != null) {
                mPaint.setColor(mOptions.tipTextColor);
                mPaint.setTextAlign(Paint.Align.CENTER);
                mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mOptions.tipTextSize,
                        getResources().getDisplayMetrics()));
                canvas.drawText(mOptions.tipText, getWidth() / 2f, frame.bottom + dp(20) + mPaint.getTextSize(), mPaint);
            }
            if (mCamera != null) {
                postInvalidateDelayed(20);
            }
        }

        private void drawCorners(Canvas canvas, Rect frame) {
            int length = dp(mOptions.frameCornerLength);
            int width = dp(mOptions.frameCornerWidth);
            // Inside: the corners lie along the inner edge of the frame; else around it.
            Rect r = mOptions.frameCornerInside ? frame
                    : new Rect(frame.left - width, frame.top - width, frame.right + width, frame.bottom + width);
            mPaint.setColor(mOptions.frameCornerColor);
            canvas.drawRect(r.left, r.top, r.left + length, r.top + width, mPaint);
            canvas.drawRect(r.left, r.top, r.left + width, r.top + length, mPaint);
            canvas.drawRect(r.right - length, r.top, r.right, r.top + width, mPaint);
            canvas.drawRect(r.right - width, r.top, r.right, r.top + length, mPaint);
            canvas.drawRect(r.left, r.bottom - width, r.left + length, r.bottom, mPaint);
            canvas.drawRect(r.left, r.bottom - length, r.left + width, r.bottom, mPaint);
            canvas.drawRect(r.right - length, r.bottom - width, r.right, r.bottom, mPaint);
            canvas.drawRect(r.right - width, r.bottom - length, r.right, r.bottom, mPaint);
        }

        /**
         * The laser moves down through the frame and starts over at the top.
         */
        private void drawLaser(Canvas canvas, Rect frame) {
            mLaserTop = mLaserTop + dp(3) > frame.height() ? 0 : mLaserTop + dp(3);
            int y = frame.top + mLaserTop;
            if (mOptions.laserStyle == ScannerOptions.LaserStyle.COLOR_LINE || mOptions.laserLineResId == 0) {
                mPaint.setColor(mOptions.laserColor);
                canvas.drawRect(frame.left, y, frame.right, y + dp(2), mPaint);
                return;
            }
            if (mLaserDrawable == null) {
                mLaserDrawable = getResources().getDrawable(mOptions.laserLineResId);
            }
            canvas.save();
            canvas.clipRect(frame);
            if (mOptions.laserStyle == ScannerOptions.LaserStyle.RES_GRID) {
                // The grid is uncovered from the top of the frame down to the laser.
                mLaserDrawable.setBounds(frame.left, y - frame.height(), frame.right, y);
            } else {
                mLaserDrawable.setBounds(frame.left, y, frame.right, y + mLaserDrawable.getIntrinsicHeight());
            }
            mLaserDrawable.draw(canvas);
            canvas.restore();
        }
    }
}
