/*
 * Ties a back-camera preview to this SurfaceView's lifecycle: surfaceCreated sets a flag and opens
 * the camera, and surfaceDestroyed clears the flag and releases the camera. onShowCamera may also
 * be called directly, but it does nothing before the surface exists or while a camera is already
 * held. takePicture writes the JPEG bytes to app storage, restarts the preview, and passes the
 * file path to the listener.
 */
package com.qk.wsq.app.view;

import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.example.wsq.library.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 自定义相机预览：显示时打开后置相机预览，隐藏时释放；拍照保存为 JPEG 后回调图片路径。
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = CameraSurfaceView.class.getSimpleName();

    private SurfaceHolder mHolder;
    private Camera mCamera;
    /**
     * True only between surfaceCreated and surfaceDestroyed; opening waits on it because
     * setPreviewDisplay needs a live surface.
     */
    private boolean isSurfaceCreated = false;
    private OnCameraTakePhotoListener mListener;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        mHolder.addCallback(this);
    }

    public void setTakePhotoListener(OnCameraTakePhotoListener listener) {
        this.mListener = listener;
    }

    /**
     * 打开相机并开始预览（预览界面已创建且设备有相机时）
     */
    public void onShowCamera() {
        // A second call returns early so the held camera is not opened twice; a call before the
        // surface exists is retried by surfaceCreated.
        if (mCamera != null || !isSurfaceCreated || Camera.getNumberOfCameras() == 0) {
            return;
        }
        try {
            // Camera.open() with no argument returns null when the device has no back-facing
            // camera.
            mCamera = Camera.open();
            if (mCamera == null) {
                return;
            }
            // The preview and the saved JPEG are rotated by separate settings, so both are set to
            // 90 degrees for portrait.
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setRotation(90);
            // Continuous focus is set only when listed as supported, because an unsupported mode
            // makes setParameters throw.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            mCamera.setParameters(parameters);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "打开相机失败", e);
            // Releases a half-opened camera so mCamera is null again and a later call can retry.
            onHiddenCamera();
        }
    }

    /**
     * 停止预览并释放相机
     */
    public void onHiddenCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 拍照，保存后回调 onSuccess(图片路径)
     */
    public void takePicture() throws Exception {
        // Without an open camera, the user sees a toast and the listener is never called.
        if (mCamera == null) {
            Log.d(TAG, "相机未打开");
            ToastUtils.onToast("无法打开相机");
            return;
        }
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // getExternalFilesDir returns null when shared storage is unavailable, so the
                // cache directory is used instead.
                File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    dir = getContext().getCacheDir();
                }
                // Timestamped names keep each shot from overwriting an earlier one.
                File file = new File(dir, "card_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    out.write(data);
                } catch (Exception e) {
                    Log.e(TAG, "保存图片失败", e);
                    // On a write failure the listener is not called.
                    return;
                } finally {
                    try {
                        if (out != null) out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The preview stops after a picture is taken, so it is restarted before the
                // listener runs to allow another shot.
                camera.startPreview();
                if (mListener != null) {
                    mListener.onSuccess(file.getAbsolutePath());
                }
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isSurfaceCreated = true;
        onShowCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isSurfaceCreated = false;
        onHiddenCamera();
    }

    /**
     * 拍照完成回调
     */
    public interface OnCameraTakePhotoListener {
        void onSuccess(String pictureUrl);
    }
}
