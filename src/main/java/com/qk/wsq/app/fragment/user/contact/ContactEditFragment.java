/*
 * Drives a contact-card form in add mode (cardType 0) or edit mode (cardType 1). It fills the form
 * from a ContactBean passed in the arguments or loaded through the UserPresenter, and offers the
 * form values through the AddCardView getters. The presenter reports back through the view
 * callbacks: card details, background presets, upload paths and the save result. Picked images
 * come back through onActivityResult, are recompressed into a folder on external storage, shown,
 * and uploaded; the server paths end up in wechatUrl and bkgimageUrl. A one-shot AMap location can
 * fill the address field, and up to five phone numbers are held in a main field plus four hideable
 * rows joined by commas.
 */
package com.qk.wsq.app.fragment.user.contact;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.tools.DividerGridItemDecoration;
import com.example.wsq.library.utils.FileUtils;
import com.example.wsq.library.utils.ImageUtils;
import com.example.wsq.library.utils.LogUtils;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.popup.CustomPopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.SelectBackgroundAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.BackgroundResouce;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.AddCardView;
import com.qk.wsq.app.tools.OpenCamera;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves both as the AddCardView that the UserPresenter reports to and as the AMapLocationListener
 * for its own location client created in initView.
 */
public class ContactEditFragment extends BaseFragment<AddCardView, UserPresenter<AddCardView>> implements AddCardView, AMapLocationListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_userName)
    EditText et_userName;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_companyName)
    EditText et_companyName;
    @BindView(R.id.et_duty)
    EditText et_duty;
    @BindView(R.id.et_email)
    EditText et_email;
    /**
     * Typed as an EditText, so the address can be typed in by hand as well as filled from the
     * stored card in onSetData or from a location fix in onLocationChanged; getAddress reads it
     * back.
     */
    @BindView(R.id.tv_address)
    EditText tv_address;
    @BindView(R.id.et_firm_product_images_title)
    EditText etFirmProductImagesTitle;
    @BindView(R.id.rc_product)
    RecyclerView rcProduct;
    @BindView(R.id.et_idea)
    EditText etIdea;
    @BindView(R.id.rc_honor_show)
    RecyclerView rcHonorShow;
    @BindView(R.id.tv_company_addvideo)
    TextView tvCompanyAddvideo;
    @BindView(R.id.ll_vip_add)
    LinearLayout llVipAdd;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.et_individual_resume)
    EditText etIndividualResume;
    @BindView(R.id.ll_website_content)
    LinearLayout ll_website_content;
    @BindView(R.id.ll_company_net)
    LinearLayout llCompanyNet;
    @BindView(R.id.et_website)
    EditText et_website;
    @BindView(R.id.et_company_profile)
    EditText etCompanyProfile;
    @BindView(R.id.view_background)
    View view_background;
    @BindView(R.id.tv_addCard_bgk)
    TextView tvAddCardBgk;
    @BindView(R.id.tv_card_bgk)
    ImageView tvCardBgk;
    @BindView(R.id.tv_add_weacht_icon)
    TextView tvAddWeachtIcon;
    @BindView(R.id.tv_qcode)
    ImageView tvQcode;
    @BindView(R.id.tv_submit_card)
    TextView tvSubmitCard;
    /**
     * The four telephone rows are extra phone slots. onSetData shows one row for each stored
     * number past the first, the add and remove icons toggle them, and getMobile reads only rows
     * that are VISIBLE.
     */
    @BindView(R.id.ll_telephone_one)
    LinearLayout llTelephoneOne;
    @BindView(R.id.et_mobileone)
    EditText etMobileone;
    @BindView(R.id.iv_phone_add_one)
    ImageView ivPhoneAddOne;
    @BindView(R.id.iv_phone_rm_two)
    ImageView ivPhoneRmTwo;
    @BindView(R.id.ll_telephone_two)
    LinearLayout llTelephoneTwo;
    @BindView(R.id.et_mobiletwo)
    EditText etMobiletwo;
    @BindView(R.id.iv_phone_add_two)
    ImageView ivPhoneAddTwo;
    @BindView(R.id.iv_phone_rm_three)
    ImageView ivPhoneRmThree;
    @BindView(R.id.ll_telephone_three)
    LinearLayout llTelephoneThree;
    @BindView(R.id.et_mobilethree)
    EditText etMobilethree;
    @BindView(R.id.iv_phone_add_three)
    ImageView ivPhoneAddThree;
    @BindView(R.id.iv_phone_rm_four)
    ImageView ivPhoneRmFour;
    @BindView(R.id.ll_telephone_four)
    LinearLayout llTelephoneFour;
    @BindView(R.id.et_mobilefour)
    EditText etMobilefour;
    @BindView(R.id.iv_phone_add_four)
    ImageView ivPhoneAddFour;
    @BindView(R.id.iv_phone_rm_five)
    ImageView ivPhoneRmFive;
    @BindView(R.id.ll_my_cardall)
    LinearLayout llMyCardall;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_plug)
    LinearLayout llPlug;
    @BindView(R.id.ll_edit_othercard)
    LinearLayout llEditOthercard;
    LinearLayout ll_card_type;
    /**
     * Held in a field so the popup's own click listeners can reach it to dismiss it.
     */
    CustomPopup customPopup;
    List<Map<String, Object>> mData;
    @BindView(R.id.et_other_name)
    EditText etOtherName;
    @BindView(R.id.et_other_duty)
    EditText etOtherDuty;
    @BindView(R.id.et_other_companyName)
    EditText etOtherCompanyName;

    String videoUrl = "";
    /**
     * Background or logo path returned by getCompanyLogo. It is set from the stored card, the
     * first preset, a preset picked in the popup, or the upload response in getCardBkg.
     */
    String bkgimageUrl = "";
    String pImageUrl = "";
    String hImageUrl = "";
    /**
     * WeChat QR path returned by getWeixinQrcode. Empty means no QR, and that decides whether
     * tapping tvQcode opens the picker or offers deletion.
     */
    String wechatUrl = "";
    public static final String TAG = ContactEditFragment.class.getName();

    /**
     * Returns a fragment with no arguments, so cardType stays 0 and the form opens in add mode
     * unless the caller sets arguments.
     */
    public static ContactEditFragment getInstance() {
        return new ContactEditFragment();
    }

    @BindView(R.id.v_startlocation)
    View vStartlocation;
    Unbinder unbinder;
    @BindView(R.id.ll_other_card)
    LinearLayout llOtherCard;
    private List<BackgroundResouce> mListResource;
    public AMapLocationClient mlocationClient;
    /**
     * Stays null in add mode when no "data" argument is given; initView and the click handlers
     * test for null before reading it.
     */
    private ContactBean contactBean = null;

    @Override
    protected UserPresenter<AddCardView> createPresenter() {
        return new UserPresenter<>();
    }

    /**
     * 0 is add mode and 1 is edit mode, read from the "cardType" argument. Any other value skips
     * both branches in initView and makes the submit button do nothing.
     */
    private int cardType = 0;
    private String id = "";
    private boolean isOtherEdit = false;

    @Override
    protected void initView() {
        // The other-card block starts hidden; in edit mode a card whose type is not 1 shows
        // llEditOthercard instead of the full layout.
        llOtherCard.setVisibility(View.GONE);
        mData = new ArrayList<>();
        // The check guards both a missing bundle and a missing key; with either one missing,
        // cardType keeps its default of 0.
        if (getArguments() != null && getArguments().containsKey("cardType")) {
            cardType = getArguments().getInt("cardType");
        }
        llPlug.setVisibility(View.GONE);
        if (cardType == 0) {
            // 显示添加名片页面
            tv_title.setText("添加名片");
            // In add mode a passed card fills the form straight away, with no server request.
            if (getArguments() != null && getArguments().containsKey("data")) {
                contactBean = (ContactBean) getArguments().getSerializable("data");
                onSetData();
            }
        } else if (cardType == 1) {//编辑名片
            tv_title.setText("编辑名片");
            // In edit mode the passed card only supplies ids and the other-card values. The full
            // card is requested by its b_id, and the form fills later, when
            // onGetCardDetialsResponse calls onSetData.
            if (getArguments() != null && getArguments().containsKey("data")) {
                contactBean = (ContactBean) getArguments().getSerializable("data");
                // list_id and cardTypeOther are the two values onEditContactCard receives on
                // submit; they come from this argument bean, not from the server copy.
                list_id = contactBean.getId();
                otherNameString = contactBean.getNickname();
                otherDutyString = contactBean.getDuty();
                otherCompanyNameString = contactBean.getCompanyName();
                cardTypeOther = contactBean.getType();
                Map<String, String> map = new HashMap<>();
                map.put("id", contactBean.getB_id());
                // An exception from the request is printed and swallowed, so the screen still
                // opens, with empty fields.
                try {
                    ipresenter.onGetCradContactedit(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The type is turned into a string before the compare. Type 1 marks the user's own
                // card (我的名片 in the getters' comments) and shows the full layout; any other type
                // shows only the reduced other-card section, which getUserName, getDuty and
                // getComapnyName then read.
                if ("1".equals("" + contactBean.getType())) {
                    llMyCardall.setVisibility(View.VISIBLE);
                    llEditOthercard.setVisibility(View.GONE);
                    llOtherCard.setVisibility(View.GONE);
                } else {
                    llMyCardall.setVisibility(View.GONE);
                    llEditOthercard.setVisibility(View.VISIBLE);
                }
            }
        }
        // The business-number check runs only for a card with no id, meaning a new card; the
        // matching onCheckBusinessNum callback here has an empty body.
        if (contactBean == null || TextUtils.isEmpty(contactBean.getId())) {
            try {
                ipresenter.onCheckBusinessNum();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The list is created before the request, so onLoadBackGroundResource can addAll into it.
        // Without a network the background popup still opens, but with an empty list.
        mListResource = new ArrayList<>();
        try {
            // Without a network no presets are loaded, so no default background is applied either.
            if (ipresenter.network()) {
                ipresenter.onLoadBackgroundResource();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化定位
        mlocationClient = new AMapLocationClient(getActivity());
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mlocationClient.setLocationOption(mLocationOption);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setLocationCacheEnable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }


    /**
     * Copies contactBean into the widgets. It is called from initView in add mode and from
     * onGetCardDetialsResponse in edit mode, and needs contactBean to be non-null.
     */
    private void onSetData() {
        id = contactBean.getId();
        tv_address.setText(contactBean.getCompanyAddress());
        et_companyName.setText(contactBean.getCompanyName());
        et_duty.setText(contactBean.getDuty());
        et_email.setText(contactBean.getEmail());
        // The other-card fields take the strings captured in initView's edit branch; in add mode
        // those are still empty, so these fields are set to empty text.
        etOtherDuty.setText(otherDutyString);
        etOtherCompanyName.setText(otherCompanyNameString);
        etOtherName.setText(otherNameString);
        if (!TextUtils.isEmpty(contactBean.getMobile())) {
            //电话多个切割
            String[] str = contactBean.getMobile().split(",");
            Log.e("电话的个数是", "" + str.length);
            switch (str.length) {
                case 1:
                    et_mobile.setText(str[0]);
                    break;
                case 2:
                    et_mobile.setText(str[0]);
                    llTelephoneOne.setVisibility(View.VISIBLE);
                    etMobileone.setText(str[1]);
                    break;
                case 3:
                    et_mobile.setText(str[0]);
                    llTelephoneOne.setVisibility(View.VISIBLE);
                    etMobileone.setText(str[1]);
                    llTelephoneTwo.setVisibility(View.VISIBLE);
                    etMobiletwo.setText(str[2]);
                    break;
                case 4:
                    et_mobile.setText(str[0]);
                    llTelephoneOne.setVisibility(View.VISIBLE);
                    etMobileone.setText(str[1]);
                    llTelephoneTwo.setVisibility(View.VISIBLE);
                    etMobiletwo.setText(str[2]);
                    llTelephoneThree.setVisibility(View.VISIBLE);
                    etMobilethree.setText(str[3]);
                    break;
                case 5:
                    et_mobile.setText(str[0]);
                    llTelephoneOne.setVisibility(View.VISIBLE);
                    etMobileone.setText(str[1]);
                    llTelephoneTwo.setVisibility(View.VISIBLE);
                    etMobiletwo.setText(str[2]);
                    llTelephoneThree.setVisibility(View.VISIBLE);
                    etMobilethree.setText(str[3]);
                    llTelephoneFour.setVisibility(View.VISIBLE);
                    etMobilefour.setText(str[4]);
                    break;
                default:
                    break;
            }
        }
        et_userName.setText(contactBean.getName());
        // The stored logo becomes bkgimageUrl, so saving without picking a new background keeps
        // it; onLoadBackGroundResource only replaces it when the logo is empty.
        bkgimageUrl = contactBean.getLogo();
        wechatUrl = contactBean.getWeixin_qrcode();
        // The add-QR hint is visible only while no QR path is stored.
        if (TextUtils.isEmpty(wechatUrl)) {
            tvAddWeachtIcon.setVisibility(View.VISIBLE);
        } else {
            tvAddWeachtIcon.setVisibility(View.GONE);
        }
        Glide.with(getActivity())
                .load(Urls.getImagePath(contactBean.getWeixin_qrcode()))
                .into(tvQcode);
        Glide.with(getActivity())
                .load(Urls.getImagePath(contactBean.getLogo()))
                .into(tvCardBgk);
        Log.e("第二次传类型", "" + cardType);
    }

    @Override
    public void onGetCardDetialsResponse(ContactBean data) {
        // Replaces the argument bean with the server copy before filling the form; list_id and
        // cardTypeOther keep the values taken from the argument bean.
        contactBean = data;
        onSetData();
    }


    @Override
    public void onLoadBackGroundResource(Map<String, Object> data) {
        // The "data" entry is cast to a list of BackgroundResouce without a check, and every
        // preset is added to the list the picker popup uses.
        List<BackgroundResouce> listResources = (List<BackgroundResouce>) data.get("data");
        LogUtils.d(listResources.toString());
        mListResource.addAll(listResources);
        // The first preset becomes the default background only for a card without a logo; this
        // step needs at least one resource in the response. top_Url is also set, so closing the
        // popup without a pick still has a preset to fall back on.
        if (contactBean == null || TextUtils.isEmpty(contactBean.getLogo())) {
            bkgimageUrl = listResources.get(0).getBackground_whole();
            top_Url = listResources.get(0).getBackground_whole();
            Glide.with(getActivity())
                    .load(Urls.getImagePath(top_Url))
                    .into(tvCardBgk);
        }

    }

    @Override
    public void onCheckBusinessNum(Map<String, Object> checkVipBean) {
    }


    @Override
    public void onCardResponse(Map<String, Object> data) {
        String message = (String) data.get("message");
        ToastUtils.onToast("保存成功！");
        mFunctionsManage.invokeFunction(BaseFragment.INTERFACE_BACK);
    }


    @Override
    public String getCompanyNet() {
        return null;
    }

    @Override
    public String getFormatType() {
        return null;
    }

    @Override
    public String getSeverIdea() {
        return null;
    }

    @Override
    public String getPersonDescription() {
        return null;
    }

    @Override
    public String getSeverIdeaTitle() {
        return null;
    }

    @Override
    public String getFirmAddArea() {
        return null;
    }

    @Override
    public String getWeixinQrcode() {
        // Holds either the stored QR path or, after an upload, the host-prefixed path set in
        // getWechatImage; it is empty after a deletion in onDeleWacht.
        return wechatUrl;
    }

    @Override
    public String getCompanyLogo() {
        // Returns whichever background path was set last: stored logo, default preset, picked
        // preset, or uploaded image.
        return bkgimageUrl;
    }

    @Override
    public String getProductImages() {
        return null;
    }

    @Override
    public String getLat() {
        return null;
    }

    @Override
    public String getContactId() {
        return null;
    }

    @Override
    public String getIosApp() {
        return null;
    }

    @Override
    public boolean isEditOthers() {
        return false;
    }

    @Override
    public String getFirmDescriptionTitle() {
        return null;
    }

    @Override
    public String getLong() {
        return null;
    }

    @Override
    public String getFirmVideoTitle() {
        return null;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public String getFirmDescription() {
        return null;
    }

    @Override
    public String getPersonDescriptionTitle() {
        return null;
    }

    @Override
    public String getFirmHonorImagesTitle() {
        return null;
    }

    @Override
    public String getSubmitAttachType() {
        return null;
    }

    @Override
    public String getAppLink() {
        return null;
    }

    @Override
    public String getFirmHonorImages() {
        return null;
    }

    @Override
    public String getFirmVideo() {
        return null;
    }

    @Override
    public String getLink() {
        return null;
    }

    @Override
    public String getAttach() {
        return null;
    }

    @Override
    public String getAttachEmail() {
        return null;
    }

    @Override
    public String getSmallCode() {
        return null;
    }

    @Override
    public String getSmallName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_card_edit;
    }

    @Override
    public String getUserName() {
        String name = "";
        if (cardType == 0) {//添加名片
            name = et_userName.getText().toString();
        } else {
            if (1 == cardTypeOther) {//我的名片
                name = et_userName.getText().toString();
            } else {
                name = etOtherName.getText().toString();
            }
        }
        return name;
    }

    @Override
    public String getPublicCode() {
        return null;
    }

    @Override
    public String getMobile() {
        // Builds a comma-joined list from the main field and every visible row with non-blank
        // trimmed text. Example: main "111", row one visible with "222", row two visible but
        // blank, row three hidden holding "444" gives "111,222". The main field is added even when
        // it is empty.
        String phoneStr = "";
        phoneStr = et_mobile.getText().toString().trim();
        if (llTelephoneOne.getVisibility() == View.VISIBLE) {
            String item = etMobileone.getText().toString().trim();
            if (!TextUtils.isEmpty(item)) {
                phoneStr = phoneStr + "," + item;
            }
        }
        if (llTelephoneTwo.getVisibility() == View.VISIBLE) {
            String item = etMobiletwo.getText().toString().trim();
            if (!TextUtils.isEmpty(item)) {
                phoneStr = phoneStr + "," + item;
            }
        }
        if (llTelephoneThree.getVisibility() == View.VISIBLE) {
            String item = etMobilethree.getText().toString().trim();
            if (!TextUtils.isEmpty(item)) {
                phoneStr = phoneStr + "," + item;
            }
        }
        if (llTelephoneFour.getVisibility() == View.VISIBLE) {
            String item = etMobilefour.getText().toString().trim();
            if (!TextUtils.isEmpty(item)) {
                phoneStr = phoneStr + "," + item;
            }
        }
        return phoneStr;
    }

    @Override
    public String getProductImagesTitle() {
        return null;
    }

    @Override
    public String getEmail() {
        return et_email.getText().toString();
    }

    @Override
    public String getDuty() {
        String Duty = "";
        if (cardType == 0) {//添加名片
            Duty = et_duty.getText().toString();
        } else {
            if (1 == cardTypeOther) {//我的名片
                Duty = et_duty.getText().toString();
            } else {
                Duty = etOtherDuty.getText().toString();
            }
        }
        return Duty;
    }

    @Override
    public String getComapnyName() {
        String companyName = "";
        if (cardType == 0) {//添加名片
            companyName = et_companyName.getText().toString();
        } else {
            if (1 == cardTypeOther) {//我的名片
                companyName = et_companyName.getText().toString();
            } else {
                companyName = etOtherCompanyName.getText().toString();
            }
        }
        return companyName;
    }

    @Override
    public String getAddress() {
        return tv_address.getText().toString();
    }

    @Override
    public String getPublicName() {
        return null;
    }

    @Override
    public int getCardType() {
        return 0;
    }

    @Override
    public void onDeleHResponse(Map<String, Object> data) {

    }

    @Override
    public void onDeleWachtResponse(Map<String, Object> data) {

    }

    @Override
    public void onDelePResponse(Map<String, Object> data) {

    }

    @Override
    public void getCardBkg(Map<String, Object> data) {
        bkgimageUrl = "" + ((Map) data.get("data")).get("path");
        bkgimageUrl = "https://cards.example/" + bkgimageUrl;
    }

    @Override
    public void getWechatImage(Map<String, Object> data) {
        wechatUrl = "" + ((Map) data.get("data")).get("path");
        wechatUrl = "https://cards.example/" + wechatUrl;
    }

    @Override
    public void getCompanyPPhoto(Map<String, Object> data) {
    }

    @Override
    public void getCompanyHPhoto(Map<String, Object> data) {
    }

    @Override
    public void getVideo(Map<String, Object> data) {
    }

    @Override
    public void getSmallImage(Map<String, Object> data) {
    }

    @Override
    public void onDeleSmallResponse(Map<String, Object> data) {

    }

    @Override
    public void onResetBGK(int colorId, int userId) {

    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 means success. Only the address text reaches the form; on a nonzero
        // code the field keeps its text, and the code and info are logged.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                String locationType = aMapLocation.getLocationType() + "";// 获取当前定位结果来源，如网络定位结果，详见定位类型表
                String latitude = "" + aMapLocation.getLatitude();// 获取纬度
                String longitude = "" + aMapLocation.getLongitude();// 获取经度
                String accuracy = "" + aMapLocation.getAccuracy();// 精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 定位时间
                String date = df.format(new Date(aMapLocation.getTime()));
                tv_address.setText(aMapLocation.getAddress());
            } else {
                // 定位失败:记录错误码，错误描述到log日志文件中，便于开发人员定位错误原因
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Map<String, String> params;
        if (requestCode == 1000) {
            // An empty result means nothing was picked, so the method returns before any file is
            // touched.
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images.size() == 0) {
                return;
            }
            String compressPath = images.get(0).getCompressPath();
            try {
                String filePath = Environment.getExternalStorageDirectory() + "/qk100/";
                // The "001" suffix keeps QR file names apart from background names; both start
                // with the current time in milliseconds.
                String fileName = System.currentTimeMillis() + "001" + ".jpg";
                File E_file = new File(filePath);
                // Emptying the folder first leaves only the newest picked file; mkdirs afterwards
                // creates the folder if it does not exist yet.
                FileUtils.deleteAllInDir(E_file);
                if (!E_file.exists()) {
                    E_file.mkdirs();
                }
                File file = new File(compressPath);
                String abPath = file.getAbsolutePath();
                Bitmap bmb = ImageUtils.getBitmap(file);
                Bitmap bitmap = ImageUtils.compressImage(bmb, 200);
                // The stream is closed in finally, so the file handle is released even if compress
                // throws, and the file is complete before it is uploaded.
                BufferedOutputStream bos = new BufferedOutputStream(
                        new FileOutputStream(filePath + fileName));
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                } finally {
                    bos.close();
                }
                BitmapDrawable bd = new BitmapDrawable(bitmap);
                // Clearing the resource, the drawable and the background removes any placeholder
                // shape, so only the new bitmap is shown as the background.
                tvQcode.setBackgroundResource(0);
                tvQcode.setImageDrawable(null);
                tvQcode.setBackground(null);
                tvQcode.setBackground(bd);

                tvAddWeachtIcon.setVisibility(View.GONE);

                params = new HashMap<>();
                // The token is read from shared storage under "token". Without a network the image
                // is shown locally but not uploaded, and wechatUrl stays as it was.
                String token = SharedTools.getInstance(getActivity()).onGetString("token");
                params.put("token", token);
                if (ipresenter.network()){
                    ipresenter.onWechatCode(params, new File(filePath + fileName));
                }
            } catch (Exception e) {
                // A failure at any step is printed, and the QR view may be left partly updated.
                e.printStackTrace();
            }
        }else if (requestCode == 2023) {//选择背景图
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images.size() == 0) {
                return;
            }
            String compressPath = images.get(0).getCompressPath();
            try {
                // The change-background button is hidden while the image is processed; it is shown
                // again on success and in the catch block.
                tvAddCardBgk.setVisibility(View.GONE);
                String filePath = Environment.getExternalStorageDirectory() + "/qk100/";
                String fileName = System.currentTimeMillis() + ".jpg";
                File E_file = new File(filePath);
                FileUtils.deleteAllInDir(E_file);
                if (!E_file.exists()) {
                    E_file.mkdirs();
                }
                File file = new File(compressPath);
                String abPath = file.getAbsolutePath();
                Bitmap bmb = ImageUtils.getBitmap(file);
                Bitmap bitmap = ImageUtils.compressImage(bmb, 200);
                LogUtils.d("压缩大小:" + bitmap.getByteCount());
                BufferedOutputStream bos = new BufferedOutputStream(
                        new FileOutputStream(filePath + fileName));
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                } finally {
                    bos.close();
                }
                if (requestCode == 2023) {
                    BitmapDrawable bd = new BitmapDrawable(bitmap);
                    tvCardBgk.setBackgroundResource(0);
                    tvCardBgk.setImageDrawable(null);
                    tvCardBgk.setBackground(null);
                    tvCardBgk.setBackground(bd);
                    tvAddCardBgk.setVisibility(View.VISIBLE);
                    params = new HashMap<>();
                    String token = SharedTools.getInstance(getActivity()).onGetString("token");
                    params.put("token", token);
                    if (ipresenter.network()){
                        // The upload's answer arrives in getCardBkg, which sets bkgimageUrl.
                        ipresenter.onUploadCardbkg(params, new File(filePath + fileName));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                tvAddCardBgk.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.iv_phone_add_one, R.id.iv_phone_add_two,
            R.id.iv_phone_add_three, R.id.iv_phone_add_four, R.id.iv_phone_rm_two,
            R.id.iv_phone_rm_three, R.id.iv_phone_rm_four, R.id.iv_phone_rm_five})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_phone_add_one:
                llTelephoneOne.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_phone_add_two:
                llTelephoneTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_phone_add_three:
                llTelephoneThree.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_phone_add_four:
                llTelephoneFour.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_phone_rm_two:
                llTelephoneOne.setVisibility(View.GONE);
                break;
            case R.id.iv_phone_rm_three:
                llTelephoneTwo.setVisibility(View.GONE);
                break;
            case R.id.iv_phone_rm_four:
                llTelephoneThree.setVisibility(View.GONE);
                break;
            case R.id.iv_phone_rm_five:
                llTelephoneFour.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.ll_back, R.id.tv_submit_card, R.id.tv_address, R.id.tv_company_addvideo, R.id.tv_addCard_bgk, R.id.tv_qcode, R.id.v_startlocation})
    public void OnClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.v_startlocation://定位
                    // Starts a single fix, which arrives in onLocationChanged.
                    mlocationClient.startLocation();
                    break;
                case R.id.tv_addCard_bgk://选择背景
                    // The second argument is the adapter's starting selection: 0 for a new card,
                    // otherwise the card's template id.
                    if (contactBean == null) {
                        onSetBackgroundView(mListResource, ll_layout, 0);
                    } else {
                        onSetBackgroundView(mListResource, ll_layout, contactBean.getCard_template_id());
                    }
                    break;
                case R.id.tv_qcode://微信二维码
                    // With no QR the picker opens with code 1000, handled in onActivityResult;
                    // with a QR the delete popup is offered instead.
                    if (TextUtils.isEmpty(wechatUrl)) {
                        int requestCode = 1000;
                        openC(requestCode);
                    } else {
                        onDeleWacht();
                    }
                    break;
                case R.id.tv_submit_card:
                    // Add mode calls onAddContactCard, and edit mode calls onEditContactCard with
                    // the type and id captured in initView; the save result arrives in
                    // onCardResponse.
                    if (cardType == 0) {//添加名片
                        //保存添加名片
                        ipresenter.onAddContactCard();
                    } else if (cardType == 1) {//编辑名片
                        if ("1".equals("" + contactBean.getType())) {
                            ipresenter.onEditContactCard(cardTypeOther, list_id);
                        } else {
                            ipresenter.onEditContactCard(cardTypeOther, list_id);
                        }

                    }
                    break;
                case R.id.ll_back://返回
                    mFunctionsManage.invokeFunction(BaseFragment.INTERFACE_BACK);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除微信二维码
     */
    public void onDeleWacht() {
        // Shows a one-item popup. Choosing 删除 (delete) puts the placeholder shape back, clears
        // wechatUrl and shows the add hint, all locally, with no server call made here. The first
        // listener only dismisses the popup.
        List<String> data = new ArrayList<>();
        data.add("删除");
        customPopup = new CustomPopup(getActivity(), data, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customPopup.dismiss();
            }
        }, new CustomPopup.PopupItemListener() {
            @Override
            public void onClickItemListener(int position, String data) {
                if (position == 0) {//删除
                    tvQcode.setBackgroundResource(R.drawable.shape_line_xx);
                    tvQcode.setImageDrawable(null);
                    wechatUrl = "";
                    tvAddWeachtIcon.setVisibility(View.VISIBLE);
                }
                customPopup.dismiss();
            }
        });
        customPopup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    public void openC(int type) {
        // Passes this fragment and the given code to OpenCamera; the code is the one
        // onActivityResult switches on.
        OpenCamera camera = new OpenCamera(getActivity(), this, type, ll_layout, true);
        camera.onCameraPopup("");
    }


    /**
     * 选择背景弹窗
     */
    public void onSetBackgroundView(final List<BackgroundResouce> listResources, LinearLayout ll, int position) throws Exception {
        // The one-element arrays let the anonymous listeners change these values. type[0] is -1
        // until something is chosen, 0 after a preset is tapped, and 1 after the custom button.
        final int[] type = {-1};
        final int[] colorId = new int[1];
        colorId[0] = 0;
        final String[] file_abPath = {"0"};
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_selector_background, null, false);
        final PopupWindow pop = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_RecyclerView);
        TextView tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        // The adapter gets the starting selection. Tapping a preset previews it at once in
        // tvCardBgk and saves its unprefixed path in top_Url, which onDismiss reads.
        SelectBackgroundAdapter selectBackgroundAdapter = new SelectBackgroundAdapter(getActivity(), listResources, position, new OnRecyclerListener() {
            @Override
            public void onListener(int index, View view1) {
                type[0] = 0;
                BackgroundResouce data = listResources.get(index);
                LogUtils.d("背景资源： " + data.toString());
                colorId[0] = data.getId();
                top_Url = data.getBackground_whole();
                tvCardBgk.setBackgroundResource(0);
                tvCardBgk.setImageDrawable(null);
                tvCardBgk.setBackground(null);
                Glide.with(getActivity())
                        .load(Urls.getImagePath(top_Url))
                        .into(tvCardBgk);
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type[0] is set to 1 before dismiss, so onDismiss does not commit a preset;
                // setbgk then opens the picker for a custom image.
                type[0] = 1;
                pop.dismiss();
                setbgk();
            }
        });
        rv.setAdapter(selectBackgroundAdapter);
        // A background drawable together with setFocusable lets the popup close on a touch outside
        // it or on back, and either way onDismiss runs.
        Bitmap bitmap = BitmapFactory
                .decodeResource(getActivity().getResources(), R.drawable.shape_default_stroke);
        pop.setBackgroundDrawable(new BitmapDrawable(getActivity().getResources(), bitmap));
        pop.setFocusable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Once a preset is picked, the last preview becomes the logo on dismiss, stored with
                // the full image path. Closing without a pick keeps the logo. After the custom
                // button the logo is set only when the upload answers in getCardBkg.
                if (type[0] == 0) {
                    bkgimageUrl = Urls.getImagePath(top_Url);
                }
            }
        });
        pop.showAtLocation(ll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * 设置背景
     */
    public void setbgk() {
        // Opens the picker with code 2023, which onActivityResult handles in its background
        // branch.
        OpenCamera camera = new OpenCamera(getActivity(), this, 2023, ll_layout, true);
        camera.onCameraPopup("");
    }


    /**
     * Path of the most recently shown preset, without the host prefix. onLoadBackGroundResource
     * and the preset tap write it, and the popup's onDismiss turns it into bkgimageUrl.
     */
    String top_Url = "";
    /**
     * Copy of the edited card's type; 1 means the user's own card. In add mode it stays 0, and the
     * getters never read it in that mode.
     */
    int cardTypeOther = 0;
    /**
     * Card id captured in initView's edit branch and passed to onEditContactCard.
     */
    String list_id = "";
    /**
     * These three strings are captured from the argument bean in edit mode, and onSetData writes
     * them into the other-card fields.
     */
    String otherNameString = "";
    String otherDutyString = "";
    String otherCompanyNameString = "";
    /**
     * Created in initView and applied to mlocationClient there.
     */
    public AMapLocationClientOption mLocationOption = null;


}
