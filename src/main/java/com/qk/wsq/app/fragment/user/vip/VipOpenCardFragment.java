/*
 * A form for sending business-card privilege details. The text fields, the QR code URL and the
 * attachment list are handed out through the VipCardMessageView getters, and tapping submit makes
 * the UserPresenter send them. A QR image is picked through OpenCamera with request code 1000. It
 * is compressed, saved to external storage, shown as the QR row's background and uploaded, and the
 * returned path becomes qrCodeUrl. Files picked with the system chooser (code 345) are uploaded
 * one at a time. Each returned path goes into filePathList, its file name into fileList for the
 * adapter, and a URL into the comma-joined attachUrl, all at the same index. Tapping a row asks
 * the server to delete that file, and requestDelFile then removes that index from all three.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.FileUtils;
import com.example.wsq.library.utils.ImageUtils;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.FileAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.VipCardMessageView;
import com.qk.wsq.app.tools.OpenCamera;
import com.qk.wsq.app.tools.UriUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改名片特权信息
 */
public class VipOpenCardFragment extends BaseFragment<VipCardMessageView,UserPresenter<VipCardMessageView>> implements VipCardMessageView {
    public static final String TAG = VipOpenCardFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tvTitle;     //标题
    @BindView(R.id.et_name)
    EditText etName;     //名字
    @BindView(R.id.et_position)
    EditText etPosition;   //岗位
    @BindView(R.id.et_company_name)
    EditText etCompanyName;  //公司
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;     //电话
    @BindView(R.id.et_email_my)
    EditText etEmailMy;     //邮箱
    @BindView(R.id.et_address)
    EditText etAddress;    //地址
    @BindView(R.id.et_public_name)
    EditText etPublicName;  //公众号名字
    @BindView(R.id.et_public_code)
    EditText etPublicCode;    //公众号码
    @BindView(R.id.et_appname)
    EditText etAppname;      //APP名字
    @BindView(R.id.et_aap_url)
    EditText etAapUrl;       //Ap下载地址
    @BindView(R.id.et_applet)
    EditText etApplet;      //小程序名字
    @BindView(R.id.et_applet_code)
    EditText etAppletCode;   //小程序id
    @BindView(R.id.tv_qrcode)
    TextView tvQrcode;     //点击添加微信二维码
    @BindView(R.id.et_wetsite_url)
    EditText etWetsiteUrl;   //网站地址
    @BindView(R.id.tv_upload_status)
    TextView tvUploadStatus;   //点击上传
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;   //点击选取
    @BindView(R.id.et_email_down)
    EditText etEmailDown;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;     //提交
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;   //点击添加微信二维码
    @BindView(R.id.ll_viplayout)
    LinearLayout llViplayout;
    @BindView(R.id.rc_file_list)
    RecyclerView rcFileList;
    @BindView(R.id.tv_upload_type)
    TextView tvUploadType;
    /**
     * Empty unless the arguments carry "cardId"; getCardId returns it as it stands.
     */
    String cardId = "";
    /**
     * Stays empty until requestQrCode stores the absolute URL of the uploaded QR image.
     */
    String qrCodeUrl = "";
    /**
     * Comma-joined absolute URLs in upload order; an empty string means no attachment yet, which
     * requestFile tests for before adding a comma.
     */
    String attachUrl ="";
    /**
     * Index of the file being deleted: the tapped row, then in requestDelFile the row of the path
     * that the answer carries, so each answer removes its own file.
     */
    int fPosition =0 ;
    FileAdapter fileAdapter;
    /**
     * File names shown by the adapter, one per upload, at the same index as filePathList.
     */
    List<String>fileList;
    /**
     * Server paths as returned by each upload; the delete request sends these, and requestDelFile
     * looks them up again.
     */
    List<String>filePathList;



    public static VipOpenCardFragment getInstance() {
        return new VipOpenCardFragment();
    }
    @Override
    protected UserPresenter<VipCardMessageView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() {
        tvTitle.setText("提交信息");
        if (getArguments() != null && getArguments().containsKey("cardId")) {
            cardId = getArguments().getString("cardId");
        }
        // Both lists must exist before onInitRecyclerView, because the adapter is built with
        // fileList.
        fileList = new ArrayList<>();
        filePathList = new ArrayList<>();
        onInitRecyclerView();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_vip_updatecard;
    }

    @OnClick({R.id.ll_back, R.id.ll_qrcode, R.id.tv_select_file, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
            case R.id.ll_qrcode://添加微信二维码
                // 1000 is the request code that onActivityResult matches to handle the picked QR
                // image.
                openC(1000);
                break;
            case R.id.tv_select_file://选取文件
           selectFile();
                break;
            case R.id.tv_submit:
                try {
                    // The presenter gathers the form through the getters below; any failure is
                    // only printed.
                    ipresenter.onAddVipBusnessCard();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    private void onInitRecyclerView() {
        super.onInitRecyclerView_L(rcFileList, 0);
        fileAdapter = new FileAdapter(getActivity(), fileList,listener);
        rcFileList.setAdapter(fileAdapter);
    }

    public void openC( int mRequest) {
        OpenCamera openCamera = null;
        // mRequest is passed on so that the picked image comes back under that request code.
        openCamera = new OpenCamera(getActivity(), this, mRequest, llViplayout, true);//显示名字
        openCamera.onCameraPopup("");
    }



    @Override
    public void showData(Map<String, Object> map) {
        // Opens F_AwaitServiceFragment through the function manager, with an empty second
        // argument.
        mFunctionsManage.invokeFunction(_INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_AwaitServiceFragment, ""});

    }

    @Override
    public void requestQrCode(Map<String, Object> map) {
        // The answer is expected as {"data": {"path": ...}}; the path is joined with "", so a
        // missing path gives the text "null".
        Map<String, Object> dataMap = (Map<String, Object>) map.get("data");
         qrCodeUrl = dataMap.get("path")+"";
         qrCodeUrl= "https://www.app-host.example/"+qrCodeUrl;
    }

    @Override
    public void requestFile(Map<String, Object> map) {
        Log.e("上传成功","轻轻巧巧");
        // Hides the upload indicator that onActivityResult showed when the upload began.
        tvUploadType.setVisibility(View.GONE);
        Map<String, Object> dataMap = (Map<String, Object>) map.get("data");
        String fileurl = dataMap.get("path")+"";
        Log.e("fileurl",fileurl);
        filePathList.add(fileurl);
        // The display name is the last "/" segment: for a path "up/2/a.pdf" fileList gets "a.pdf".
        String[] s= fileurl.split("/");
        fileList.add(s[s.length-1]);
        fileAdapter.notifyDataSetChanged();
        // For a first path P, attachUrl becomes prefix+P; a second path Q then gives
        // prefix+P,prefix+Q.
        if(attachUrl.equals("")){
            attachUrl="https://www.app-host.example/"+fileurl;
        }else {
            attachUrl=attachUrl+",https://www.app-host.example/"+fileurl;
        }
    }

    @Override
    public void requestDelFile(Map<String, Object> map) {
        // Precondition: the answer's "path" must equal one of the entries in filePathList, so that
        // the same index applies to all three stores.
        fPosition = filePathList.indexOf(map.get("path"));
        fileList.remove(fPosition);
        filePathList.remove(fPosition);

        String[] tempAttachUrl = attachUrl.split(",");
        // For attachUrl "A,B,C" and index 1, newStr is [A, C].
        String[] newStr = delete(fPosition,tempAttachUrl);
        attachUrl="";
          // The loop joins newStr with commas and no trailing comma, so [A, C] gives "A,C". If no
          // file is left, the loop does not run and attachUrl stays empty.
          for(int i=0;i<newStr.length;i++){
              // With one entry left, attachUrl is just that URL.
              if(newStr.length==1){
                  attachUrl=newStr[0];
              }else {
                  if(newStr.length-1==i){
                      attachUrl=attachUrl+newStr[i];

                  }else
                 attachUrl=attachUrl+newStr[i]+",";
              }

          }
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Each getter returns the field's text at the moment it is called, so edits made before submit
     * are included; an empty field gives "".
     */
    @Override
    public String getEmail() {
        return etEmailMy.getText().toString();
    }

    @Override
    public String getAddress() {
        return etAddress.getText().toString();
    }

    @Override
    public String getUserName() {
        return etName.getText().toString();
    }

    @Override
    public String getPhone() {
        return etPhoneNum.getText().toString();
    }

    @Override
    public String getCardId() {
        return cardId;
    }

    @Override
    public String getPosition() {
        return etPosition.getText().toString();
    }

    @Override
    public String getCompany() {
        return etCompanyName.getText().toString();
    }

    @Override
    public String getPublicNum() {
        return etPublicName.getText().toString();
    }

    @Override
    public String getPublicID() {
        return etPublicCode.getText().toString();
    }

    @Override
    public String getAppName() {
        return etAppname.getText().toString();
    }

    @Override
    public String getAppUrl() {
        return etAapUrl.getText().toString();
    }

    @Override
    public String getApplet() {
        return etApplet.getText().toString();
    }

    @Override
    public String getAppletCode() {
        return etAppletCode.getText().toString();
    }

    @Override
    public String getWebset() {
        return etWetsiteUrl.getText().toString();
    }

    @Override
    public String getEmailDown() {
        return etEmailDown.getText().toString();
    }

    /**
     * Empty until the QR upload has been answered, for example when the image was picked while
     * there was no network.
     */
    @Override
    public String getQrCode() {
        return qrCodeUrl;
    }

    @Override
    public String getAttach() {
        // Comma-joined list kept in step by requestFile and requestDelFile.
        return attachUrl;
    }
    public void  selectFile(){
        // Any MIME type is allowed; CATEGORY_OPENABLE limits the choice to content that can be
        // opened as a stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // 设置参数，打开多分类 文件夹
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // 如果设备中没有支持上面intent的应用，下面的函数会抛出一个异常，我们可以在这里处理这个异常。
        try {
            // 345 is the request code that onActivityResult uses to pick up the chosen file.
            startActivityForResult(Intent.createChooser(intent, "选择文件上传"), 345);
        } catch (ActivityNotFoundException ex) {//无可用的文件管理器
            ToastUtils.onToast("请安装一个文件管理器.");
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 345) {
            // 未选择文件时不返回数据
            if (data == null || data.getData() == null) {
                return;
            }
            Uri uri  = data.getData();
            // Turns the content URI into a file path so that a File can be uploaded.
            String path = UriUtils.getPath(getActivity(), uri);
            File file = new File(path);
            // The extension is the lowercased text after the last dot: "Plan.PDF" gives "pdf". A
            // name with no dot gives lastIndexOf -1, then 0, so the whole name is used.
            String FileEx = file.getName().substring
                    (file.getName().lastIndexOf(".") + 1, file.getName().length()).toLowerCase();

            // Shows the uploading indicator; requestFile hides it again.
            tvUploadType.setVisibility(View.VISIBLE);
            Map<String, String> map = new HashMap<>();
            // The extension is sent under "file_limit" together with the file.
            map.put("file_limit",FileEx);
            try {
                ipresenter.uploadFile(map, file);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("zhi行","执行");
        } else if (requestCode == 1000) {
            // Only the first picked item is used, and its compressed path is what gets read.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() != 0) {

                String fileNameString = selectList.get(0).getCompressPath();

                try {
                    String pPath = Environment.getExternalStorageDirectory() + "/qk100/";
                    // The current milliseconds keep each saved name distinct.
                    String fileName = System.currentTimeMillis() + "001.jpg";
                    File filePath = new File(pPath);
                    // Clears the folder before writing, so it only ever holds the latest QR image.
                    FileUtils.deleteAllInDir(filePath);
                    if (!filePath.exists()) {
                        filePath.mkdirs();
                    }
                    File file = new File(fileNameString);
                    String fileNameString1 = file.getAbsolutePath();
                    Bitmap bmp = ImageUtils.getBitmap(file);
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(pPath+fileName));
                    Bitmap nwBmp;
                    try {
                        nwBmp = ImageUtils.compressImage(bmp, 200);
                        // Writes the compressed bitmap as a JPEG at quality 100; the finally block
                        // closes the stream even if compression throws.
                        nwBmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    } finally {
                        bos.close();
                    }
                    Drawable drawable = null;
                    drawable = new BitmapDrawable(nwBmp);//得到一个可以拿来赋值的背景了
                    tvQrcode.setText("");
                    // The picked image replaces the prompt text as the row's background, so it
                    // shows before the upload is answered.
                    llQrcode.setBackground(drawable);
                    Map<String, String> map = new HashMap<>();
                    // The stored login token is sent with the image.
                    map.put("token", SharedTools.getInstance(getActivity()).onGetString("token"));
                    // With no network the image is only shown, and qrCodeUrl keeps its earlier
                    // value.
                    if (ipresenter.network()) {
                        ipresenter.onVipWechatCode(map, new File(pPath+fileName));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }




            }
        }

    }
    /**
     * Records the tapped index and asks the server to delete that file. The lists change only in
     * requestDelFile.
     */
    OnRecyclerListener listener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            fPosition = position;
            Map<String, String> map = new HashMap<>();
            // Sends the tapped row's server path; the answer arrives in requestDelFile.
            map.put("path", filePathList.get(position));
          try {
              ipresenter.delePathFile(map);
          }catch (Exception e){
              e.printStackTrace();
          }

        }
    };
    /**
     * Moves the elements after index down by one in strs itself, then copies the first length-1 of
     * them into a new array. For [A,B,C] and index 1, strs becomes [A,C,C] and [A,C] is returned.
     */
    public String[] delete(int index, String[] strs) {
        int num = strs.length - 1;
        String[] strs2 = new String[num];
        for (int i = index; i < strs.length - 1; i++) {
            strs[i] = strs[i + 1];
        }
        System.arraycopy(strs, 0, strs2, 0, strs2.length);
        return strs2;
    }

}
