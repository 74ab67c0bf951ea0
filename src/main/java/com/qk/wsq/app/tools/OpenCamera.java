/*
 * Shows a bottom popup that offers the photo album and the camera, plus a preview entry when a
 * path is given, and then acts on the choice. A preview opens the image in an external viewer. The
 * album and camera choices first request the matching runtime permission, and only after that
 * permission flow finishes do they launch the PictureSelector gallery or camera with cropping and
 * compression. The picker is started from the stored Fragment with mType as its request code, so
 * that fragment receives the result. The popup field is shared between onCameraPopup and its
 * listeners, and the listeners dismiss it after every tap.
 */
package com.qk.wsq.app.tools;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.example.wsq.library.utils.LogUtils;
import com.example.wsq.library.view.popup.CustomPopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qk.wsq.app.R;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

public class OpenCamera {

    public static final int RESULT_IMAGE_LOGO=2022;
    public static final int RESULT_IMAGE_HEAD=2023;
    public static final int RESULT_IMAGE_CARD=2024;

    private Activity mContext;
    private String path;

    /**
     * Request code given to forResult, so the picked image comes back to mFragment under this same
     * code.
     */
    private int mType;
    private Fragment mFragment;
    private CustomPopup popup;
    private ViewGroup mViewGroup;
    /**
     * Turns on the circular dimmed layer on the crop screen; it stays false unless the
     * five-argument constructor sets it.
     */
    private boolean mIsCircle=false;

    /**
     * With this constructor mIsCircle stays false, which gives the plain crop overlay.
     */
    public OpenCamera(Activity mContext, Fragment fragment, int type, ViewGroup mViewGroup){
        this.mContext=mContext;
        this.mFragment=fragment;
        this.mType=type;
        this.mViewGroup=mViewGroup;
    }

    public OpenCamera(Activity mContext, Fragment fragment, int type, ViewGroup mViewGroup, boolean isCircle){
        this.mContext=mContext;
        this.mFragment=fragment;
        this.mType=type;
        this.mViewGroup=mViewGroup;
        this.mIsCircle=isCircle;
    }

    /**
     * Item positions follow list order: 0 is the album, 1 is the camera and 2 is the preview. The
     * preview entry is added only when path is non-empty, so position 2 can only be tapped then.
     */
    public void onCameraPopup(String path){
        List<String> list=new ArrayList<>();
        list.add("相册");
        list.add("拍照");
        if(!TextUtils.isEmpty(path))list.add("预览");

        popup=new CustomPopup(mContext, list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        }, new CustomPopup.PopupItemListener() {
            @Override
            public void onClickItemListener(int position, String tvText) {
                // Position 2 needs no permission and opens the preview directly; positions 0 and 1
                // go through the permission request first.
                if(position==2){
                    onOpenImage(path);
                }else{
                    onRequestPermission(position);
                }
                popup.dismiss();
            }
        });
        popup.showAtLocation(mViewGroup, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Wraps the single path in a one-item LocalMedia list and opens the library's external
     * previewer at index 0.
     */
    public void onOpenImage(String path){
        List<LocalMedia> list=new ArrayList<>();
        LocalMedia media=new LocalMedia();
        media.setPath(path);
        list.add(media);
        PictureSelector.create(mContext).externalPicturePreview(0, list);
    }

    /**
     * Builds a one-item permission list for the chosen position: storage read for the album,
     * camera access for the camera.
     */
    private void onRequestPermission(final int position){

        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();

        if(position==0){
            permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "相册",   R.drawable.permission_ic_storage));
        }else if(position==1){
            permissionItems.add(new PermissionItem(Manifest.permission.CAMERA,            "相机",          R.drawable.permission_ic_camera));
        }

        // onOpenCamera runs only from onFinish. Closing the request dialog only logs, and the
        // per-permission deny and grant callbacks do nothing.
        HiPermission.create(mContext)
                .permissions(permissionItems)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        LogUtils.d("用户关闭权限申请");
                    }

                    @Override
                    public void onFinish() {
                        LogUtils.d("所有权限申请完成");
                        // The outer position is the one captured here; the callback's own position
                        // parameter shadows it only inside onDeny and onGuarantee.
                        onOpenCamera(position);
                    }

                    @Override
                    public void onDeny(String permission, int position) {

                    }

                    @Override
                    public void onGuarantee(String permission, int position) {

                    }
                });
    }

    /**
     * Both branches start the picker from mFragment, so the result goes to that fragment and not
     * to the activity. Both branches allow cropping with a free-style frame, compress the output
     * and apply the circle setting.
     */
    private void onOpenCamera(int position){
        if(position==0){
            // The gallery allows one image, hides the camera tile and shows three columns. Files
            // under 100 are left uncompressed, against 50 for the camera branch.
            PictureSelector.create(mFragment)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .isZoomAnim(true)
                    .imageSpanCount(3)
                    .enableCrop(true)
                    .circleDimmedLayer(mIsCircle)
                    .isCamera(false)
                    .previewImage(true)
                    .compress(true)
                    .freeStyleCropEnabled(true)
                    .minimumCompressSize(100)
                    .forResult(mType);
        }else if(position==1){
            // The camera branch saves in JPEG format, hides the crop frame and plays the shutter
            // sound.
            PictureSelector.create(mFragment)
                    .openCamera(PictureMimeType.ofImage())
                    .imageFormat(".JPEG")
                    .compress(true)
                    .enableCrop(true)
                    .showCropFrame(false)
                    .openClickSound(true)
                    .circleDimmedLayer(mIsCircle)
                    .freeStyleCropEnabled(true)
                    .minimumCompressSize(50)
                    .forResult(mType);
        }

    }



}
