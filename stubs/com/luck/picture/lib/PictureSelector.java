/*
 * Stand-in for PictureSelector 2.x, support-library era (com.luck.picture.lib.PictureSelector),
 * which no registry serves. It has no screens of its own: the gallery is the platform's picker
 * (Intent.ACTION_GET_CONTENT, image/*) and the camera the platform's (MediaStore.ACTION_IMAGE_CAPTURE
 * writing to a file of the app's cache/picture folder), both started for a result from the Activity
 * or support Fragment. obtainMultipleResult turns the answer into LocalMedia: a picked content Uri
 * is copied into cache/picture first. Files are handed to other apps through the support
 * FileProvider with authority "<package>.fileprovider", which the manifest must declare.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择
 */
public final class PictureSelector {

    private static final String TAG = "PictureSelector";

    private static Context sContext;
    /** The file the camera was last asked to write. */
    private static String sCameraPath;

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        sContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /**
     * 预览: shows the image at the position in the platform's viewer.
     */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        String path = medias.get(position).getPath();
        Uri uri = path.contains(":") ? Uri.parse(path) : fileUri(mActivity, new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no image viewer: " + e);
        }
    }

    void startForResult(boolean camera, String suffix, int requestCode) {
        Intent intent;
        if (camera) {
            File file = new File(folder(mActivity), "camera_" + System.currentTimeMillis() + suffix);
            sCameraPath = file.getAbsolutePath();
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, fileUri(mActivity, file))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            sCameraPath = null;
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 选择结果: the picked image, the photo taken, or an empty list when there is none.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        String path = null;
        if (data != null && data.getData() != null) {
            path = copyToCache(data.getData());
        } else if (sCameraPath != null && new File(sCameraPath).length() > 0) {
            path = sCameraPath;
        }
        sCameraPath = null;
        if (path != null) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            list.add(media);
        }
        return list;
    }

    private static String copyToCache(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(folder(sContext), "picture_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = sContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.w(TAG, "can't read " + uri + ": " + e);
            return null;
        }
        return file.getAbsolutePath();
    }

    private static File folder(Context context) {
        File folder = new File(context.getCacheDir(), "picture");
        folder.mkdirs();
        return folder;
    }

    private static Uri fileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
