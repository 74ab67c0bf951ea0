/*
 * Runs the settings screen. It shows the stored user name, avatar, app version and cache size, and
 * handles password change, cache clearing, update checks, avatar upload and nickname edits. Values
 * are read from SharedTools preferences, and the stored token gates the password and avatar
 * actions behind the login screen. Network calls go through UserPresenter, which answers through
 * onHeadResponse, onCheckUpdateResponse and onUpdateNickName. The avatar flow passes through
 * OpenCamera and onActivityResult, which writes the chosen image to a new JPEG and uploads that
 * file. The update dialogs share download_page, which the update response sets before the dialog
 * listener reads it.
 */
package com.qk.wsq.app.fragment.user.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.wsq.library.utils.AppManager;
import com.example.wsq.library.utils.FileUtils;
import com.example.wsq.library.utils.ImageUtils;
import com.example.wsq.library.utils.LogUtils;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.AccountSettingView;
import com.qk.wsq.app.tools.OpenCamera;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 设置
 */
public class SettingFragment extends BaseFragment<AccountSettingView, UserPresenter<AccountSettingView>> implements AccountSettingView {

    public static final String TAG = SettingFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_upload_head)
    TextView tv_upload_head;
    @BindView(R.id.iv_user_head)
    CircleImageView iv_user_head;
    @BindView(R.id.tv_versioncode)
    TextView tvVersioncode;

    /*上传头像的地址*/
    private String mHeadImagePath = "";

    public static SettingFragment getInstance() {
        return new SettingFragment();
    }

    @Override
    protected UserPresenter<AccountSettingView> createPresenter() {
        return new UserPresenter<AccountSettingView>();
    }

    @Override
    protected void initView() {
        tv_title.setText("设置");
        tv_user_name.setText(SharedTools.getInstance(getActivity()).onGetString("name"));

        mHeadImagePath = SharedTools.getInstance(getActivity()).onGetString("avatar");
        // Exactly one of the upload prompt and the avatar image is visible: the prompt when no
        // avatar path is stored, the image otherwise.
        tv_upload_head.setVisibility(TextUtils.isEmpty(mHeadImagePath) ? View.VISIBLE : View.GONE);
        iv_user_head.setVisibility(TextUtils.isEmpty(mHeadImagePath) ? View.GONE : View.VISIBLE);

        tvVersioncode.setText(AppManager.getAppVersionName());

        if (!TextUtils.isEmpty(mHeadImagePath)) {
            // The stored avatar value is passed through Urls.getImagePath before Glide loads it
            // into the round image.
            Glide.with(getActivity()).load(Urls.getImagePath(mHeadImagePath)).into(iv_user_head);
        }
        // If reading the cache size throws, the exception is printed and the label keeps its
        // layout text, so the rest of setup still runs.
        try {
            tv_cache_size.setText(AppManager.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_update_password, R.id.ll_clear_cache, R.id.ll_check_version, R.id.tv_upload_head, R.id.iv_user_head, R.id.tv_user_name})
    public void onClick(View v) {

        try {
            // The token is read on every click, not only once in initView, so a login or logout
            // since setup is taken into account.
            String token = SharedTools.getInstance(getActivity()).onGetString("token");
            // Password change and both avatar entries open the login screen instead when no token
            // is stored. The branches below therefore run only with a non-empty token.
            if (v.getId() == R.id.ll_update_password || v.getId() == R.id.tv_upload_head || v.getId() == R.id.iv_user_head) {
                if (TextUtils.isEmpty(token)) {
                    mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_LoginFragment, ""});
                    return;
                }
            }


            switch (v.getId()) {
                case R.id.ll_back:
                    mFunctionsManage.invokeFunction(INTERFACE_BACK);
                    break;
                case R.id.ll_update_password:
                    /*修改密码*/
                    mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_UpdatePasswordFragment, ""});
                    break;
                case R.id.ll_clear_cache:
                    /*清楚缓存*/
                    onShowDialog("提示", "您确定要清理缓存吗？", "清理", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            AppManager.clearAllCache(getActivity());
                            dialog.dismiss();
                            try {
                                tv_cache_size.setText(AppManager.getTotalCacheSize(getActivity()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, "取消");
                    break;
                case R.id.ll_check_version:
                    /*检查版本*/
                    ipresenter.onCheckUpdate(1);
                    break;
                case R.id.iv_user_head:
                    /*上传头像*/
                    mHeadImagePath = SharedTools.getInstance(getActivity()).onGetString("avatar");
                    new OpenCamera(getActivity(), SettingFragment.this, OpenCamera.RESULT_IMAGE_HEAD, ll_layout, true).onCameraPopup(Urls.getImagePath(mHeadImagePath));
                    break;
                case R.id.tv_upload_head:
                    //上传头像
                    new OpenCamera(getActivity(), SettingFragment.this, OpenCamera.RESULT_IMAGE_HEAD, ll_layout, true).onCameraPopup("");
                    break;
                case R.id.tv_user_name:
                    //修改名称

                    if (ipresenter.network()) {
                        // Runs only when the presenter reports network. The new name comes back
                        // through onUpdateNickName.
                        ipresenter.onUpdateNickName();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Page name from the latest update response. It is appended to the download address when the
     * user confirms an update.
     */
    String download_page = "";

    private void onUpdate(String update_description, String is_force) {

        // An is_force value of "1" shows the dialog without the second button, so the user cannot
        // postpone. Any other value adds the postpone button.
        if (is_force.equals("1")) {
            onShowDialog("更新提示", update_description, "更新", listener);
        } else {
            onShowDialog("更新提示", update_description, "更新", listener, "下次");
        }
    }

    /**
     * Shared by both update dialogs. It dismisses the dialog and hands the download address to
     * whatever app handles ACTION_VIEW.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            Uri uri = Uri.parse("https://www.download-site.example/" + download_page);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_setting;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the image chosen through OpenCamera. It takes the compressed path of the first
        // selection, writes a JPEG copy into its own directory and, for the avatar request code,
        // previews the choice and uploads the copy.
        super.onActivityResult(requestCode, resultCode, data);

        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // An empty selection, such as after a cancel, returns here and leaves the screen
        // unchanged.
        if (selectList.size() == 0) return;

        String originalPath = selectList.get(0).getCompressPath();
        try {
            tv_upload_head.setVisibility(View.GONE);
            iv_user_head.setVisibility(View.VISIBLE);
            String imageSavePath = Environment.getExternalStorageDirectory() + "/qk100/";
            String fileName = System.currentTimeMillis() + ".jpg";

            File pathImage = new File(imageSavePath);
            // Every earlier file in the directory is deleted first, so it holds only the newest
            // copy. The millisecond timestamp name keeps each copy distinct from earlier uploads.
            FileUtils.deleteAllInDir(pathImage);
            if (!pathImage.exists()) {
                pathImage.mkdirs();
            }

            File file = new File(originalPath);
            // mHeadImagePath now holds the local path of the picked image, not a server path.
            mHeadImagePath = file.getAbsolutePath();

            Bitmap sourceBitmap = ImageUtils.getBitmap(file);

            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageSavePath + fileName));

            try {
                // The bitmap returned by ImageUtils.compressImage is written as JPEG at quality
                // 100. The finally block closes the stream even if compression throws.
                Bitmap bitmap = ImageUtils.compressImage(sourceBitmap, 200);

                LogUtils.d("压缩大小:" + bitmap.getByteCount());

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } finally {
                bos.close();
            }

            // Only the avatar request code previews and uploads. For any other code the copy is
            // still written but nothing is sent.
            if (requestCode == OpenCamera.RESULT_IMAGE_HEAD) {

                // The preview shows the originally picked file, while the upload sends the newly
                // written copy.
                Glide.with(getActivity()).load(file).into(iv_user_head);

                /*添加参数*/
                Map<String, String> requestBodyMap = new HashMap<>();
                requestBodyMap.put("token", SharedTools.getInstance(getActivity()).onGetString("token"));

                if (ipresenter.network()) {

                    ipresenter.onUploadHead(requestBodyMap, new File(imageSavePath + fileName));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onHeadResponse(Map<String, Object> result) {

        ToastUtils.onToast("" + result.get("message"));

        Map<String, Object> returnInfo = (Map<String, Object>) result.get("data");
        String avatar = "" + returnInfo.get("avatar");
        // Storing the server's avatar value lets initView and the next avatar tap load the
        // uploaded image.
        SharedTools.getInstance(getActivity()).onPutData("avatar", avatar);
    }

    @Override
    public void onCheckUpdateResponse(Map<String, Object> result) {

        // This build's version code is compared as a string with the server's version_code.
        String currentVersionCode = AppManager.getAppVersionCode() + "";

        Map<String, Object> data = (Map<String, Object>) result.get("data");
        String version = "" + data.get("version");
        String update_description = "" + data.get("update_description");
        String is_force = "" + data.get("is_force");
        String version_code = "" + data.get("version_code");
        String need_validate = "" + data.get("need_validate");
        // Saved before any dialog is shown, so the shared listener opens the page from this
        // response.
        download_page = "" + data.get("download_page");
        // An update is offered only when need_validate is "1" and the codes differ. Otherwise a
        // no-new-version notice is shown. Example: local "5" and server "6" with need_validate "1"
        // shows the update dialog, while server "5" shows the notice.
        if (need_validate.equals("1")) {
            if (!currentVersionCode.equals(version_code)) {
                onUpdate("版本号：" + version + "\n更新内容：" + update_description, is_force);
            } else {
                onShowDialog("更新提示", "暂无最新版本！", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
            }
        } else {
            onShowDialog("更新提示", "暂无最新版本！", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
        }
    }

    @Override
    public void onUpdateNickName(Map<String, Object> result, String name) {
        // Shows the name that the presenter passes back, along with the server message.
        tv_user_name.setText(name);
        ToastUtils.onToast("" + result.get("message"));
    }
}
