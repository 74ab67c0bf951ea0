/*
 * Drives a business-card form that either creates a card or edits a serialized ContactBean passed
 * in the "data" argument, showing or hiding sections by the "cardType" argument and the contact's
 * format type. Media flows one way: a pick is started with a request code, onActivityResult
 * compresses or checks the file and hands it to the presenter, and the presenter's callbacks later
 * store the returned server paths in the String url fields. On submit the presenter pulls every
 * value back through the AddCardView getters, so the url fields, the two image lists and the
 * website rows must stay current. hPosition and pPosition are set when a grid slot is tapped and
 * read only when that slot's upload returns. The AMap client only fills the address text, and
 * onDestroyView saves the contact and releases the client.
 */
package com.qk.wsq.app.fragment.user.card;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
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
import com.example.wsq.library.okhttp.HttpRequest;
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
import com.qk.wsq.app.adapter.HonorShowAdapter;
import com.qk.wsq.app.adapter.ProductAdapter;
import com.qk.wsq.app.adapter.SelectBackgroundAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.BackgroundResouce;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.AddCardView;
import com.qk.wsq.app.tools.FragmentDataSave;
import com.qk.wsq.app.tools.OpenCamera;
import com.qk.wsq.app.tools.UriUtils;
import com.qk.wsq.app.tools.WebsiteItemView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements AddCardView so the presenter can read form values and push results back, and
 * AMapLocationListener so onLocationChanged receives fixes from mlocationClient; the RadioGroup
 * callback has an empty body.
 */
public class EditCardFragment extends BaseFragment<AddCardView, UserPresenter<AddCardView>>implements AddCardView, RadioGroup.OnCheckedChangeListener,AMapLocationListener {

    /**
     * Used as the key under which onDestroyView saves the current contact through
     * FragmentDataSave.
     */
    public static final String TAG = EditCardFragment.class.getName();


    @BindView(R.id.tv_addCard_bgk)
    TextView tvAddCardBgk;
    /**
     * Shows the public-account QR image; a tap picks a new image with code 1000 while wechatUrl is
     * empty and offers deletion once it is set.
     */
    @BindView(R.id.tv_qcode)//公众号
    ImageView tvQcode;
    @BindView(R.id.tv_add_weacht_icon)//公众号
    TextView tvAddWeachtIcon;
    /**
     * Shows the mini-program QR image; a tap picks with code 2000 while smallUrl is empty and
     * offers deletion once it is set.
     */
    @BindView(R.id.tv_small_qcode)//小程序
    ImageView tvSmallQcode;
    @BindView(R.id.tv_add_small_icon)//小程序
    TextView tvAddSmallIcon;
    @BindView(R.id.tv_company_addvideo)
    TextView tvCompanyAddvideo;
    @BindView(R.id.tv_select_video)
    TextView tvSelectVideo;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_background)
    View view_background;
    @BindView(R.id.et_companyName)//名称
    EditText et_companyName;
    @BindView(R.id.ll_vip_add)
    LinearLayout llVipAdd;
    @BindView(R.id.et_duty)//职务
    EditText et_duty;
    @BindView(R.id.et_email)//邮箱
    EditText et_email;
    @BindView(R.id.tv_address)//公司地址
    EditText tv_address;
    @BindView(R.id.et_userName)//姓名
    EditText et_userName;
    @BindView(R.id.et_mobile)//个人电话
    EditText et_mobile;
    @BindView(R.id.et_website)//公司网址
    EditText et_website;
    /**
     * Empty means no video; OnClick uses that to choose between the picker and the delete popup.
     * getVideo fills it with the full server address after an upload, and getFirmVideo submits it.
     */
    String videoUrl = "";
    PopupWindow videoPup;
    /**
     * Background address submitted as the card logo. It is set from the contact, from the first
     * loaded background, from a picker choice on dismissal, or from getCardBkg after an upload.
     */
    String bkgimageUrl = "";
    /**
     * Comma-joined product image addresses, kept in the same order as mData; getCompanyPPhoto and
     * onDelePCard rebuild it whenever that list changes.
     */
    String pImageUrl = "";
    /**
     * Comma-joined honor image addresses, kept in the same order as mDatahonor and rebuilt by
     * getCompanyHPhoto and onDeleHCard.
     */
    String    hImageUrl = "";
    /**
     * Server address of the public-account QR; empty makes the add icon visible and makes the next
     * tap open the picker.
     */
    String wechatUrl = "";
    /**
     * Server address of the mini-program QR, returned by getSmallCode rather than the etAppletCode
     * text.
     */
    String smallUrl = "";
    /**
     * Background choices appended by onLoadBackGroundResource and shown by onSetBackgroundView.
     */
    private List<BackgroundResouce> mListResource;
    /**
     * Created in initView, started only by the v_startlocation tap, and destroyed in
     * onDestroyView.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.v_startlocation)
    View vStartlocation;
    @BindView(R.id.et_other_companyName)
    EditText etOtherCompanyName;
    @BindView(R.id.et_other_name)
    EditText etOtherName;
    @BindView(R.id.et_other_duty)
    EditText etOtherDuty;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.et_firm_description_title)
    EditText etFirmDescriptionTitle;
    @BindView(R.id.et_company_profile)
    EditText etCompanyProfile;//描述
    @BindView(R.id.et_firm_product_images_title)
    EditText etFirmProductImagesTitle;
    @BindView(R.id.rc_product)
    RecyclerView rcProduct;
    @BindView(R.id.et_firm_server_idea_title)
    EditText etFirmServerIdeaTitle;
    @BindView(R.id.et_idea)
    EditText etIdea;
    @BindView(R.id.et_firm_video_title)
    EditText etFirmVideoTitle;

    @BindView(R.id.ll_company_net)
    LinearLayout llCompanyNet;
    @BindView(R.id.ll_plug)
    LinearLayout llPlug;

    @BindView(R.id.et_firm_honor_images_title)
    EditText etFirmHonorImagesTitle;
    @BindView(R.id.rc_honor_show)
    RecyclerView rcHonorShow;
    @BindView(R.id.et_person_description_title)
    EditText etPersonDescriptionTitle;
    @BindView(R.id.et_individual_resume)
    EditText etIndividualResume;

    @BindView(R.id.ll_other_card)
    LinearLayout llOtherCard;
    @BindView(R.id.ll_edit_othercard)
    LinearLayout llEditOthercard;//编辑别人的名片
    @BindView(R.id.ll_my_cardall)
    LinearLayout llMyCardall;//编辑自己的名片
    /*
    * 电话简述
    * */
    @BindView(R.id.et_mobileone)
    EditText etMobileone;
    @BindView(R.id.iv_phone_add_one)
    ImageView ivPhoneAddOne;
    @BindView(R.id.ll_telephone_one)
    LinearLayout llTelephoneOne;
    @BindView(R.id.et_mobiletwo)
    EditText etMobiletwo;
    @BindView(R.id.iv_phone_add_two)
    ImageView ivPhoneAddTwo;
    @BindView(R.id.ll_telephone_two)
    LinearLayout llTelephoneTwo;
    @BindView(R.id.et_mobilethree)
    EditText etMobilethree;
    @BindView(R.id.iv_phone_add_three)
    ImageView ivPhoneAddThree;
    @BindView(R.id.ll_telephone_three)
    LinearLayout llTelephoneThree;
    @BindView(R.id.et_mobilefour)
    EditText etMobilefour;
    @BindView(R.id.iv_phone_add_four)
    ImageView ivPhoneAddFour;
    @BindView(R.id.ll_telephone_four)
    LinearLayout llTelephoneFour;
    @BindView(R.id.iv_phone_rm_two)
    ImageView ivPhoneRmTwo;
    @BindView(R.id.iv_phone_rm_three)
    ImageView ivPhoneRmThree;
    @BindView(R.id.iv_phone_rm_four)
    ImageView ivPhoneRmFour;
    @BindView(R.id.iv_phone_rm_five)
    ImageView ivPhoneRmFive;
    @BindView(R.id.ll_website_content)
    LinearLayout ll_website_content;
    @BindView(R.id.et_appname)
    EditText etAppname;
    @BindView(R.id.et_aap_url)//安卓
    EditText etAapUrl;
    @BindView(R.id.et_applet)//小程序名称
    EditText etApplet;
    @BindView(R.id.et_applet_code)//小程序二维码
    EditText etAppletCode;
    @BindView(R.id.et_public_name)//公众号名称
    EditText etPublicName;
    @BindView(R.id.et_public_code)//公众号二维码
    EditText etPublicCode;
    @BindView(R.id.tv_card_bgk)
    ImageView  tvCardBgk;
    @BindView(R.id.et_ios_url)
    EditText etIosUrl;
    /**
     * Null when no "data" argument was given, which is the add path; getters dereference it only
     * after checking that the argument exists.
     */
    private ContactBean contactBean = null;
    /**
     * Starts as the "cardType" argument, then onSetData replaces it with the contact's own type;
     * getCardType submits it and onCardResponse uses it to choose how to leave.
     */
    private int cardType = 0;
    private int vip_level = 0;
    /**
     * Contact id copied by onSetData; it stays empty for a new card and is sent through
     * getContactId.
     */
    private String id = "";
    /**
     * Kept as strings; only onSetData and getLatLng write these coordinates.
     */
    private String latitude = "";
    private String longitude = "";
    HonorShowAdapter hAdapter;
    ProductAdapter mAdapter;
    /**
     * Backing list of the product grid; each entry is a map with the single key "image". The
     * adapter holds this same list, so updates are made in place.
     */
    List<Map<String, Object>> mData;
    /**
     * Backing list of the honor grid, in the same "image" map form as mData.
     */
    List<Map<String, Object>> mDatahonor;
    Unbinder unbinder;
    @BindView(R.id.tv_submit_card)
    TextView tvSubmitCard;
    CustomPopup customPopup;
    /**
     * Index of the honor slot last tapped; the upload callback and the delete popup both read it.
     */
    int hPosition;
    int pPosition;
    /**
     * Inflated website rows, in the same order as the children of ll_website_content; the row
     * callbacks keep the count between 1 and 5.
     */
    private List<View> mWebsiteData;
    /**
     * Set by onSetData for a saved contact whose type is not 1, and reported to the presenter
     * through isEditOthers.
     */
    private boolean isOtherEdit  = false;
    LinearLayout ll_card_type;
    /**
     * Raw path of the background currently previewed, before Urls.getImagePath is applied.
     */
    String top_Url = "";
    /**
     * Keeps the original argument value, because cardType is overwritten in onSetData; the name,
     * company and duty getters use this copy.
     */
    int cardTypeOther = 0;
    public static EditCardFragment getInstance() {
        return new EditCardFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_card_edit;
    }

    @Override
    protected UserPresenter<AddCardView> createPresenter() {
        return new UserPresenter<>();
    }

    /**
     * Reads the arguments, picks which sections are visible, fills the form for an existing
     * contact, checks the card quota for new cards, requests background choices and prepares the
     * location client.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void initView() {
        mWebsiteData = new ArrayList<>();

        // Both fields take the same argument; only cardType is later replaced by the contact's
        // type.
        if (getArguments() != null && getArguments().containsKey("cardType")) {
            cardType = getArguments().getInt("cardType");
            cardTypeOther =getArguments().getInt("cardType");
        }
        vip_level = SharedTools.getInstance(getActivity()).onGetInt("business_card_vip_level");

        mData = new ArrayList<>();
        mDatahonor = new ArrayList<>();
        if (getArguments() != null && getArguments().containsKey("data")) {
            contactBean = (ContactBean) getArguments().getSerializable("data");

           int product_id =  contactBean.getProduct_id();
           String format_type =  contactBean.getFormat_type();

            // For cardType 1, format "1" hides the VIP section, while formats "0" and "3" hide the
            // other-card and plug sections; format "3" also hides the first add-phone button.
            if(cardType == 1) {
                //编辑自己的企业或者团队
                if(format_type.equals("1")) {
                    llVipAdd.setVisibility(View.GONE);

                }else {//否则是个人版  将企业相关的控件隐藏掉
                    if (format_type.equals("0")) {
                        llOtherCard.setVisibility(View.GONE);
                        llPlug.setVisibility(View.GONE);
                    }else if(format_type.equals("3")){
                        llOtherCard.setVisibility(View.GONE);
                        llPlug.setVisibility(View.GONE);
                        ivPhoneAddOne.setVisibility(View.GONE);
                    }
                }
                // A product_id of 1 hides the VIP section whatever the format type is.
                if(product_id==1){
                    llVipAdd.setVisibility(View.GONE);
                }

                // A contact that has an id is an edit and is filled from the bean; one without an
                // id keeps the add title.
                if(contactBean.getId()!=null){
                    tv_title.setText("编辑名片");
                    onSetData();
                }else{//添加名片
                    tv_title.setText("添加名片");
                    if(cardType==3){
                        onSetData();
                    }

                }

            }else {
                // For cardType 0, format "0" shows the own-card layout; any other format shows the
                // layout for someone else's card, whose fields the getters then read.
                if(cardType== 0){
                    tv_title.setText("编辑名片");
                    if(format_type.equals("0")){//编辑自己的名片
                        llMyCardall.setVisibility(View.VISIBLE);
                        llEditOthercard.setVisibility(View.GONE);
                        llOtherCard.setVisibility(View.GONE);
                    }else{
                        llMyCardall.setVisibility(View.GONE);
                        llEditOthercard.setVisibility(View.VISIBLE);
                    }
                    onSetData();
                }
            }
        } else {
            //添加名片
            tv_title.setText("添加名片");
            // With no contact, card types 0 and 3 hide the other-card section.
            if(cardType== 0){
                llOtherCard.setVisibility(View.GONE);
            }
            if(cardType== 3)  llOtherCard.setVisibility(View.GONE);

        }
        // Not focusable, so it cannot be typed into; the mini-program code submitted is smallUrl
        // from the image upload.
        etAppletCode.setFocusable(false);
        // The quota check runs only for a new card; onCheckBusinessNum goes back when the limit is
        // reached.
        if (contactBean == null || TextUtils.isEmpty(contactBean.getId())) {//先查询剩余的名片数量
            try {
                ipresenter.onCheckBusinessNum();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mListResource = new ArrayList<>();
        try {
            // Background choices are requested only when the presenter reports a network
            // connection; the list arrives in onLoadBackGroundResource.
            if(ipresenter.network()){
                ipresenter.onLoadBackgroundResource();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化定位
        mlocationClient = new AMapLocationClient(getActivity());
//设置定位回调监听
        mlocationClient.setLocationListener(this);

//初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
//设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocation(true);
        // These flags are set on the same option object that was handed to the client a few lines
        // above.
        mLocationOption.setLocationCacheEnable(false);

    }
    /**
     * Builds two-column grids for products and honors over mData and mDatahonor. Only onSetData
     * calls it, after both lists are filled; later changes replace the lists' contents and call
     * notifyDataSetChanged.
     */
    private void onInitRecyclerView() {
        onInitRecyclerView_G(rcProduct, 2);
        mAdapter = new ProductAdapter(getActivity(), mData, productImageListener,2);
        rcProduct.setAdapter(mAdapter);

        onInitRecyclerView_G(rcHonorShow, 2);
        hAdapter = new HonorShowAdapter(getActivity(), mDatahonor, honorImageListener,2);
        rcHonorShow.setAdapter(hAdapter);
    }
/**
 * Opens the camera or gallery popup with the given request code; the result comes back in
 * onActivityResult, where 1 means product, 2 honor, 1000 public-account QR, 2000 mini-program QR
 * and 2023 background.
 */
public void  openC(int code){
    new OpenCamera(
    getActivity(),this, code, ll_layout, true
    ).onCameraPopup("");
}
    /**
     * Saves the contact under TAG so it can be restored, then unbinds views and destroys the
     * location client if one was created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (contactBean != null) {
            FragmentDataSave.getInstance(getActivity()).onSaveContact(TAG, contactBean);
        }
        if (unbinder != null) unbinder.unbind();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.ll_back,R.id.tv_get_public, R.id.tv_get_app, R.id.tv_small_qcode, R.id.tv_qcode,
            R.id.tv_submit_card,R.id.tv_company_addvideo,R.id.tv_get_small,R.id.v_startlocation,R.id.tv_addCard_bgk})
    public void OnClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ll_back:
                    mFunctionsManage.invokeFunction(BaseFragment.INTERFACE_BACK);
                    break;
                case R.id.tv_get_app://安卓和IOS下载二维码
                    // Opens the web fragment through _INTERFACE_WITHP with the fragment id and a
                    // page address.
                    mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_WebFragment, "https://www.cardhost.example/home/getAppDownloadUrl"});

                    break;
                case R.id.tv_get_small:
                    mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_WebFragment, "https://www.cardhost.example/home/getWechatSPCode"});

                    break;
                case R.id.tv_get_public:
                    mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_WebFragment, "https://www.cardhost.example/home/getWechatMpHomeUrl"});

                    break;
                case R.id.tv_small_qcode://小程序二维码
                    // While smallUrl is empty the tap picks an image with code 2000; otherwise it
                    // offers to delete the current one.
                    if(TextUtils.isEmpty(smallUrl)) openC(2000);
                    else onDeleSmallCard();
                    break;
                case R.id.tv_qcode://公众号二维码
                    if(TextUtils.isEmpty(wechatUrl)) openC(1000);
                    else onDeleWacht();
                    break;
                case R.id.tv_company_addvideo:
                    // Video is chosen through the system content picker with request code 100, and
                    // only while no video is set; once set, the tap offers deletion instead.
                    if (TextUtils.isEmpty(videoUrl)) {
                        Intent intent = new Intent();
                        intent.setType("video/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);//这里是设置媒体的显示类型
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(intent, 100);
                    }else{
                        onDelevideo();
                    }
                    break;
                case R.id.tv_submit_card:

                    // The presenter gathers every field through the AddCardView getters; on
                    // success onCardResponse is called.
                    ipresenter.onAddBusnessCard();
                    break;

                case R.id.v_startlocation:
                    // The fix arrives asynchronously in onLocationChanged.
                    mlocationClient.startLocation();
                    break;
                case R.id.tv_addCard_bgk:
                    // The picker marks the contact's template id as current, or 0 when adding a
                    // new card.
                    if (contactBean == null) {
                        onSetBackgroundView(mListResource, ll_layout, 0);

                    } else {
                        onSetBackgroundView(mListResource, ll_layout, contactBean.getCard_template_id());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void onSetData(){
        if(contactBean!=null){
            longitude =contactBean.getLongitude();
            latitude =contactBean.getLatitude();
        }
        id = contactBean.getId();
        tv_address.setText(contactBean.getCompanyAddress());
        et_companyName.setText(contactBean.getCompanyName());
        et_duty.setText(contactBean.getDuty());
        et_email.setText(contactBean.getEmail());
        etOtherDuty.setText(contactBean.getDuty());
        etOtherCompanyName.setText(contactBean.getCompanyName());
        etOtherName.setText(contactBean.getName());
        // The mobile string is split on commas, and its count decides how many extra rows are
        // shown. For example, "111,222,333" gives 3 parts: the main field gets 111, and rows one
        // and two are shown with 222 and 333. A count above 5 matches no case and leaves every
        // phone field empty.
        if(!TextUtils.isEmpty(contactBean.getMobile())){
            String mobile[] =  contactBean.getMobile().split(",");
            Log.e("电话的个数是",""+mobile.length);
            switch (mobile.length){
                case 5:
                    et_mobile.setText(mobile[0]);
                    llTelephoneOne.setVisibility(View.VISIBLE);
                    etMobileone.setText(mobile[1]);
                    llTelephoneTwo.setVisibility(View.VISIBLE);
                    etMobiletwo.setText(mobile[2]);
                    llTelephoneThree.setVisibility(View.VISIBLE);
                    etMobilethree.setText(mobile[3]);
                    llTelephoneFour.setVisibility(View.VISIBLE);
                    etMobilefour.setText(mobile[4]);
                    break;
                case 4:
                    et_mobile.setText(mobile[0]);
                    llTelephoneOne.setVisibility(View.VISIBLE);
                    etMobileone.setText(mobile[1]);
                    llTelephoneTwo.setVisibility(View.VISIBLE);
                    etMobiletwo.setText(mobile[2]);
                    llTelephoneThree.setVisibility(View.VISIBLE);
                    etMobilethree.setText(mobile[3]);
                    break;
                case 3:
                    et_mobile.setText(mobile[0]);
                    llTelephoneOne.setVisibility(View.VISIBLE);
                    etMobileone.setText(mobile[1]);
                    llTelephoneTwo.setVisibility(View.VISIBLE);
                    etMobiletwo.setText(mobile[2]);
                    break;
                case 2:
                    et_mobile.setText(mobile[0]);
                    llTelephoneOne.setVisibility(View.VISIBLE);
                    etMobileone.setText(mobile[1]);

                    break;
                case 1:
                    et_mobile.setText(mobile[0]);
                    break;
            }
        }
        et_userName.setText(contactBean.getName());

        etAppname.setText(contactBean.getFirm_app_name());
        etAapUrl.setText(contactBean.getFirm_app_download_url());
        etIosUrl.setText(contactBean.getFirm_app_download_url_ios());
        etApplet.setText(contactBean.getFirm_small_procedure_name());
        etPublicName.setText(contactBean.getFirm_weixin_public_account());
        etPublicCode.setText(contactBean.getFirm_weixin_public_account_url());
        // Each title is set as both text and hint, so if the user clears a field the server title
        // still shows as a hint.
        etFirmDescriptionTitle.setText(contactBean.getFirm_dec_description_title());
        etFirmDescriptionTitle.setHint(contactBean.getFirm_dec_description_title());
        etFirmVideoTitle.setText(contactBean.getFirm_dec_firm_video_title());
        etFirmVideoTitle.setHint(contactBean.getFirm_dec_firm_video_title());
        etPersonDescriptionTitle.setText(contactBean.getPerson_abstract_title());
        etPersonDescriptionTitle.setHint(contactBean.getPerson_abstract_title());
        etFirmHonorImagesTitle.setText(contactBean.getFirm_dec_firm_honor_images_title());
        etFirmHonorImagesTitle.setHint(contactBean.getFirm_dec_firm_honor_images_title());
        etFirmProductImagesTitle.setText(contactBean.getFirm_dec_product_images_title());
        etFirmProductImagesTitle.setHint(contactBean.getFirm_dec_product_images_title());
        etFirmServerIdeaTitle.setText(contactBean.getFirm_dec_server_idea_title());
        etFirmServerIdeaTitle.setHint(contactBean.getFirm_dec_server_idea_title());
        etCompanyProfile.setText(contactBean.getDescription());////描述
        etIdea.setText(contactBean.getServer_idea());
        etIndividualResume.setText(contactBean.getaBstract());

        // From here on cardType is the contact's stored type, which getCardType submits and
        // onCardResponse reads.
        cardType = contactBean.getType();
        videoUrl = contactBean.getFirm_video();
        if(!TextUtils.isEmpty(contactBean.getFirm_video())){
            // The thumbnail covers the add-video button. Because videoUrl is now set, tapping that
            // button offers delete instead of a new pick. The frame is read off the main thread;
            // it is set only if the same video is still the card's when it arrives.
            final TextView addVideo = tvCompanyAddvideo;
            final String video = videoUrl;
            new Thread(() -> {
                Bitmap bitmap = createVideoThumbnail(video,800,600);
                addVideo.post(() -> {
                    if (video.equals(videoUrl)) {
                        BitmapDrawable bd = new BitmapDrawable(bitmap);
                        addVideo.setBackground(bd);
                    }
                });
            }).start();
            tvSelectVideo.setVisibility(View.GONE);
        }


        // The url fields start as the saved values, so the add icons below and the pick-or-delete
        // choice in OnClick follow what the contact already has.
        bkgimageUrl = contactBean.getLogo();
        wechatUrl = contactBean.getWeixin_qrcode();
        pImageUrl = contactBean.getProduct_images();
        hImageUrl = contactBean.getFirm_honor_images();
        smallUrl = contactBean.getFirm_small_procedure_image();
        if(TextUtils.isEmpty(wechatUrl)) tvAddWeachtIcon.setVisibility(View.VISIBLE);
        else tvAddWeachtIcon.setVisibility(View.GONE);

        if(TextUtils.isEmpty(smallUrl)) tvAddSmallIcon.setVisibility(View.VISIBLE);
        else tvAddSmallIcon.setVisibility(View.GONE);
        // Glide loads the full addresses built by Urls.getImagePath from the stored values.
        Glide.with(getActivity()).load(Urls.getImagePath(contactBean.getWeixin_qrcode())).into(tvQcode);
        Glide.with(getActivity()).load(Urls.getImagePath(contactBean.getFirm_small_procedure_image())).into(tvSmallQcode);
        Glide.with(getActivity()).load(Urls.getImagePath(contactBean.getLogo())).into(tvCardBgk);

        Log.e("第二次传类型",""+cardType);
//荣誉
        if(!TextUtils.isEmpty(hImageUrl))
        {
            Log.e("荣誉",hImageUrl);
            String [] hw = hImageUrl.split(",");
            for (int i = 0; i < hw.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("image", hw[i]);
                mDatahonor.add(map);
            }
        }
        //产品
        if(!TextUtils.isEmpty(pImageUrl))
        {
            Log.e("产品",pImageUrl);
            String [] pw = pImageUrl.split(",");
            for (int i = 0; i < pw.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("image", pw[i]);
                mData.add(map);
            }
        }
        // The grids are built only now, after both lists have been filled.
        onInitRecyclerView();
        //填充网址或文件 信息
        if(contactBean.getId()!=null&&cardType!=1){
           if(TextUtils.isEmpty(contactBean.getCustom_detail_url())){
            isOtherEdit = true;
            //编辑别人的名片
            ll_website_content.setVisibility(View.GONE);
            ll_website_content.removeAllViews();
            mWebsiteData.clear();

           }else{
               isOtherEdit = true;
               ll_website_content.setVisibility(View.GONE);
               ll_website_content.removeAllViews();
               mWebsiteData.clear();
           }
        }
        // One row is added for each saved link map; when there are none, a single empty row is
        // added, so the website list is never empty.
        List<Map<String, Object>> link = contactBean.getName_url();
        if (link != null) {
            for (int i = 0; i <link.size(); i++) {
                onAddWebsite(link.get(i));
            }
        }
        if (link == null || link.size() == 0) {
            onAddWebsite(null);
        }
    }

    @Override
    public void onLoadBackGroundResource(Map<String, Object> result) {
        List<BackgroundResouce>  Datas = (List<BackgroundResouce>) result.get("data");
        LogUtils.d(Datas.toString());
        mListResource.addAll(Datas);
        //设置默认的背景
        if (contactBean == null||TextUtils.isEmpty(contactBean.getLogo()) ) {
            bkgimageUrl = Datas.get(0).getBackground_whole();
            top_Url = Datas.get(0).getBackground_whole();
           Glide.with(getActivity()).load(Urls.getImagePath(top_Url)).into(tvCardBgk);
        }
    }

    @Override
    public void onCardResponse(Map<String, Object> result) {
        ToastUtils.onToast("保存成功！");
        if(cardType==1){
            mFunctionsManage.invokeFunction(CardManagerFragment.FINISH_CURRENT);
        }else{
            mFunctionsManage.invokeFunction(BaseFragment.INTERFACE_BACK);
        }

    }


    /*
     * 判断名片剩余数量
     * */
    @Override
    public void onCheckBusinessNum(Map<String, Object> bean) {
        int code = (int) bean.get("code");
        if (code == HttpRequest.CODE_CARD_LIMIT) {
            onShowDialog("提示", bean.get("message") + ""
                    , "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mFunctionsManage.invokeFunction(BaseFragment.INTERFACE_BACK);
                }
            });
        }
    }
    @Override
    public boolean isEditOthers() {
        return isOtherEdit;
    }

    /**
     * Always returns null, as do getAttachEmail, getFirmAddArea and getSubmitAttachType.
     */
    @Override
    public String getAttach() {
        return null;
    }

    @Override
    public String getAttachEmail() {
        return null;
    }

    @Override
    public String getFirmAddArea() {
        return null;
    }

    @Override
    public String getContactId() {
        return id;
    }

    /**
     * When a contact was passed, the original card type is 0 and the format is not "0", the name
     * comes from the other-card field. For example, cardTypeOther 0 with format "1" reads
     * etOtherName. Every other case reads et_userName. getComapnyName and getDuty follow the same
     * rule.
     */
    @Override
    public String getUserName() {
        if(getArguments() != null && getArguments().containsKey("data")) {
            if(cardTypeOther==0&&!contactBean.getFormat_type().equals("0")){
                return etOtherName.getText().toString().trim();
            }else{
                return   et_userName .getText().toString().trim();
            }
        }else return et_userName.getText().toString().trim();
    }

    @Override
    public int getCardType() {
        return cardType;
    }

    /**
     * Starts from the main number and appends each visible extra row that is not empty. For
     * example, main "111", row one visible with "222", row two visible but empty, and row three
     * hidden with "333" gives "111,222". An empty main field with row one "222" gives ",222".
     */
    @Override
    public String getMobile() {
      String phone =   et_mobile.getText().toString().trim();
      if(llTelephoneOne.getVisibility()==View.VISIBLE){
          String url =   etMobileone.getText().toString().trim();
          if (!TextUtils.isEmpty(url)) {
              phone = phone+","+url;
          }
      }
      if(llTelephoneTwo.getVisibility()==View.VISIBLE){
           String url =  etMobiletwo.getText().toString().trim();
          if (!TextUtils.isEmpty(url)) {
              phone = phone+","+url;
          }
      }

      if(llTelephoneThree.getVisibility()==View.VISIBLE){
          String url =    etMobilethree.getText().toString().trim();
          if (!TextUtils.isEmpty(url)) {
              phone = phone+","+url;
          }
      }

      if(llTelephoneFour.getVisibility()==View.VISIBLE){
          String url =   etMobilefour.getText().toString().trim();
          if (!TextUtils.isEmpty(url)) {
              phone = phone+","+url;
          }
      }
       return phone;
    }

    @Override
    public String getComapnyName() {
        if (getArguments() != null && getArguments().containsKey("data")) {
           if(cardTypeOther==0&&!contactBean.getFormat_type().equals("0")){
               return etOtherCompanyName.getText().toString().trim();
           }else{
               return et_companyName.getText().toString().trim();
           }
        }else    return et_companyName.getText().toString().trim();
    }

    @Override
    public String getCompanyNet() {
        return et_website.getText().toString().trim();
    }

    @Override
    public String getDuty() {
        if (getArguments() != null && getArguments().containsKey("data")) {
            if(cardTypeOther==0&&!contactBean.getFormat_type().equals("0")){
                return etOtherDuty.getText().toString().trim();
            }else{
                return et_duty.getText().toString().trim();
            }
        }else   return et_duty.getText().toString().trim();
    }

    @Override
    public String getEmail() {
        return et_email.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return tv_address.getText().toString().trim();
    }

    /**
     * Builds a JSON array with one object for each row whose name or address is filled, for
     * example {"name":"Shop","url":"x","type":1}; rows with both fields empty are skipped. type is
     * parsed from tv_website_type, and a parse failure stops the loop inside the catch, returning
     * only the rows added before it. Each row's text views also have their visibility switched
     * here.
     */
    @Override
    public String getLink() {
        JSONArray links =  new JSONArray();
        try {
            for (int i = 0; i < mWebsiteData.size(); i++) {
                View website_view = mWebsiteData.get(i);
                TextView tv_website_type = website_view.findViewById(R.id.tv_website_type);
                TextView tv_website = website_view.findViewById(R.id.tv_website);
                TextView tv_website_text = website_view.findViewById(R.id.tv_website_text);
                tv_website_text.setVisibility(View.VISIBLE);
                tv_website.setVisibility(View.GONE);
                EditText et_address_name = website_view.findViewById(R.id.et_address_name);
                EditText et_address = website_view.findViewById(R.id.et_address);
                if (!TextUtils.isEmpty(et_address.getText().toString().trim())||!TextUtils.isEmpty(et_address_name.getText().toString().trim())) {
                    JSONObject customLink = new JSONObject();
                    customLink.put("name", "" + et_address_name.getText().toString().trim());
                    customLink.put("url", "" + et_address.getText().toString().trim());
                    customLink.put("type", Integer.parseInt(tv_website_type.getText().toString().trim()));
                    links.put(customLink);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return links.toString();
    }

    @Override
    public String getLat() {
        return latitude;
    }

    @Override
    public String getLong() {
        return longitude;
    }

    @Override
    public String getCompanyLogo() {
        return bkgimageUrl;
    }

    /**
     * Compares the title with the text that initView sets on the add path: a new card reports
     * format "0", and an edit reports the contact's own format type.
     */
    @Override
    public String getFormatType() {
        if(!tv_title.getText().equals("添加名片")){
            return contactBean.getFormat_type();
        }else{
            return "0";
        }
    }

    @Override
    public String getWeixinQrcode() {
        return wechatUrl;
    }

    @Override
    public String getPersonDescription() {
        return etIndividualResume.getText().toString();
    }

    @Override
    public String getPersonDescriptionTitle() {
        return etPersonDescriptionTitle.getText().toString();
    }

    @Override
    public String getFirmDescriptionTitle() {
        return etFirmDescriptionTitle.getText().toString();
    }

    @Override
    public String getFirmDescription() {
        return etCompanyProfile.getText().toString();
    }

    @Override
    public String getProductImagesTitle() {
        return etFirmProductImagesTitle.getText().toString();
    }

    /**
     * Returns the comma-joined product addresses, which stay in step with the grid.
     */
    @Override
    public String getProductImages() {
        return pImageUrl;
    }

    @Override
    public String getSeverIdeaTitle() {
        return  etFirmServerIdeaTitle.getText().toString();
    }

    @Override
    public String getSeverIdea() {
        return etIdea.getText().toString();
    }

    @Override
    public String getFirmHonorImagesTitle() {
        return  etFirmHonorImagesTitle.getText().toString();
    }

    @Override
    public String getFirmHonorImages() {
        return hImageUrl;
    }

    @Override
    public String getFirmVideoTitle() {
        return etFirmVideoTitle.getText().toString();
    }

    @Override
    public String getFirmVideo() {
        return videoUrl;
    }

    @Override
    public String getSubmitAttachType() {
            return  null;
    }

    /**
     * Inflates a website row, builds a WebsiteItemView for it, stores that view as the row's tag
     * for onUpdateState, and appends the row to both the container and mWebsiteData. A null map
     * gives an empty row.
     */
    private void onAddWebsite(Map<String, Object> map) {
        View website_view = LayoutInflater.from(getActivity()).inflate(R.layout.item_layout_website, null, false);
        final TextView tv_website = website_view.findViewById(R.id.tv_website);
        final TextView tv_website_text = website_view.findViewById(R.id.tv_website_text);
        tv_website.setVisibility(View.GONE);
        tv_website_text.setVisibility(View.VISIBLE);
        website_view.setTag(new WebsiteItemView(EditCardFragment.this, website_view, map,
                ll_layout, new WebsiteItemView.OnWebsiteItemClick() {
            @Override
            public void onAddWebSite(View view) {
                // With fewer than 5 rows a new empty row is added; otherwise a toast reports the
                // limit, so the list never passes 5.
                if (mWebsiteData.size() < 5) {
                    onAddWebsite(null);
                } else {
                    ToastUtils.onToast("最多添加 5个");
                }
            }
            @Override
            public void onDelWebSite(View view) {
                // A delete is ignored when only one row is left, which keeps at least one row for
                // input.
                if (mWebsiteData.size() != 1) {
                    ll_website_content.removeView(view);
                    mWebsiteData.remove(view);
                    onUpdateState();
                }
            }
        }));
        ll_website_content.addView(website_view);
        mWebsiteData.add(website_view);
        onUpdateState();
    }

    /**
     * Gives the last row both the add and delete controls and every earlier row only delete. For
     * example, with 3 rows, rows 0 and 1 get onShowDel and row 2 gets onAllShow.
     */
    private void onUpdateState() {
        for (int i = 0; i < mWebsiteData.size(); i++) {
            WebsiteItemView itemView = (WebsiteItemView) mWebsiteData.get(i).getTag();
            if (mWebsiteData.size() == i + 1) {
                itemView.onAllShow();
            } else {
                itemView.onShowDel();
            }
        }
    }
    @Override
    public void onResetBGK(int which, int type) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    /**
     * 地图返回经纬度
     *
     * @param latitudeStr  纬度
     * @param longitudeStr 经度
     */
    public void getLatLng(Double latitudeStr, Double longitudeStr, String address) {
        latitude = "" + latitudeStr;
        longitude = "" + longitudeStr;
        tv_address.setText(address);
    }

    @OnClick({R.id.iv_phone_rm_five,R.id.iv_phone_rm_four,R.id.iv_phone_rm_three,R.id.iv_phone_rm_two,R.id.iv_phone_add_one,R.id.iv_phone_add_two,R.id.iv_phone_add_three,R.id.iv_phone_add_four})
    public void onClick(View view){
        switch (view.getId()){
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
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The video branch returns on null data. Otherwise it resolves the file path, reads the
        // first frame and the duration, and rejects videos longer than 5 * 60 * 1000 = 300000 ms;
        // a video of 301000 ms shows the toast. videoUrl is set only later, in getVideo.
        if (requestCode == 100) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            String realPath = UriUtils.getPath(getActivity(), uri);
            File file = new File(realPath);
            //拿到视频的缩略图
            MediaMetadataRetriever mMediaMetadataRetriever = new MediaMetadataRetriever();
            mMediaMetadataRetriever.setDataSource(file.getAbsolutePath());
            Bitmap bitmap = mMediaMetadataRetriever.getFrameAtTime();
            //这里是获取到视频的时长
            String videotime = mMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            try {
                mMediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("ddd", "duration==" + videotime);
            int time = Integer.parseInt(videotime);
            //视频时长超过5分钟时提示重新选择
            if (time > 5 * 60 * 1000) {
                ToastUtils.onToast("视频时长已超过5分钟，请重新选择");
                return;
            }
            // The thumbnail preview is set before the upload, so it shows even if the upload then
            // fails.
            BitmapDrawable bd = new BitmapDrawable(bitmap);
            tvCompanyAddvideo.setBackground(bd);
            tvSelectVideo.setVisibility(View.GONE);
            HashMap<String, String> param = new HashMap();
            try {
                ipresenter.uploadVideo(param,file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else  if (requestCode==1) {
            List<LocalMedia> serlists =  PictureSelector.obtainMultipleResult(data);
            // 图片、视频、音频选择结果回调
            if(serlists.size()!=0){
                String  filePath =  serlists.get(0).getCompressPath();
                try {
                    String dir = Environment.getExternalStorageDirectory() +  "/qk100/";
                    // The name is the current time in milliseconds followed by the request code
                    // and ".jpg", so a product image ends in "1.jpg".
                    String FileName = "" + System.currentTimeMillis() + requestCode+ ".jpg";
                    File file = new File(dir);
                    // The folder is emptied before each write, so it holds only the newest copy;
                    // every image branch uses the same folder.
                    FileUtils.deleteAllInDir(file);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File soureFile = new File(filePath);
                    Bitmap photoBitmap = null;
                    String filename = soureFile.getAbsolutePath();
                    photoBitmap = ImageUtils.getBitmap(soureFile);
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(dir + FileName));
                    try {
                        // ImageUtils.compressImage shrinks the bitmap with a limit of 200, and the
                        // result is then written at JPEG quality 100.
                        photoBitmap = ImageUtils.compressImage(photoBitmap,  200);  //品质压缩
                        LogUtils.d("发送图片"+photoBitmap.getByteCount());
                        photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    } finally {
                        // The stream is closed in finally, so a failed compress still releases the
                        // file before the outer catch prints the error.
                        bos.close();
                    }
                    Map<String, String> param = new HashMap<>();
                    param.put("token", SharedTools.getInstance(getActivity()).onGetString("token"));
                    if(ipresenter.network()){
                        ipresenter.onUploadPPhoto(param, new  File(dir + FileName));
                    }
                    Log.e("zhi行","执行");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else if(requestCode == 1000){
            List<LocalMedia> serlists =  PictureSelector.obtainMultipleResult(data);
            // 图片、视频、音频选择结果回调
            if(serlists.size()!=0){
                String  filePath =  serlists.get(0).getCompressPath();
                try {
                    String dir = Environment.getExternalStorageDirectory() + "/qk100/";
                    String FileName = "" + System.currentTimeMillis() + "001.jpg";
                    File file = new File(dir);
                    FileUtils.deleteAllInDir(file);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File soureFile = new File(filePath);
                    Bitmap photoBitmap = null;
                    String filename = soureFile.getAbsolutePath();
                    photoBitmap = ImageUtils.getBitmap(soureFile);
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(dir + FileName));
                    try {
                        photoBitmap = ImageUtils.compressImage(photoBitmap,  200);  //品质压缩
                        photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    } finally {
                        bos.close();
                    }
                    BitmapDrawable bd = new BitmapDrawable(photoBitmap);
                    // The resource, image and background are all cleared before the new drawable
                    // is set, so no earlier Glide image or placeholder stays on top.
                    tvQcode.setBackgroundResource(0);
                    tvQcode.setImageDrawable(null);
                    tvQcode.setBackground(null);
                    tvQcode.setBackground(bd);
                    tvAddWeachtIcon.setVisibility(View.GONE);
                    Map<String, String> param = new HashMap<>();
                    param.put("token", SharedTools.getInstance(getActivity()).onGetString("token"));
                    if(ipresenter.network()){
                        ipresenter.onWechatCode(param, new  File(dir + FileName));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else if(requestCode == 2){
            List<LocalMedia> serlists =  PictureSelector.obtainMultipleResult(data);
            // 图片、视频、音频选择结果回调
            if(serlists.size()!=0){
                String  filePath =  serlists.get(0).getCompressPath();
                try {
                    String dir = Environment.getExternalStorageDirectory() + "/qk100/";
                    String FileName = "" + System.currentTimeMillis() + requestCode+ ".jpg";
                    File file = new File(dir);
                    FileUtils.deleteAllInDir(file);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File soureFile = new File(filePath);
                    Bitmap photoBitmap = null;
                    String filename = soureFile.getAbsolutePath();
                    photoBitmap = ImageUtils.getBitmap(soureFile);
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(dir + FileName));
                    try {
                        photoBitmap = ImageUtils.compressImage(photoBitmap,  200);  //品质压缩
                        LogUtils.d("发送图片"+photoBitmap.getByteCount());
                        photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    } finally {
                        bos.close();
                    }

                    Map<String, String> param = new HashMap<>();
                    param.put("token", SharedTools.getInstance(getActivity()).onGetString("token"));
                    if(ipresenter.network()){
                        ipresenter.onUploadHPhoto(param, new  File(dir + FileName));
                    }
                    Log.e("zhi行","执行");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else if(requestCode == 2023){
            List<LocalMedia> serlists =  PictureSelector.obtainMultipleResult(data);
            // 图片、视频、音频选择结果回调
            if(serlists.size()!=0){
                String  filePath =  serlists.get(0).getCompressPath();
                try {
                    tvAddCardBgk.setVisibility(View.GONE);
                    String dir = Environment.getExternalStorageDirectory() + "/qk100/";
                    String FileName = "" + System.currentTimeMillis()+ ".jpg";
                    File file = new File(dir);
                    FileUtils.deleteAllInDir(file);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File soureFile = new File(filePath);
                    Bitmap photoBitmap = null;
                    String filename = soureFile.getAbsolutePath();
                    photoBitmap = ImageUtils.getBitmap(soureFile);
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(dir + FileName));
                    try {
                        photoBitmap = ImageUtils.compressImage(photoBitmap,  200);  //品质压缩
                        LogUtils.d("压缩大小:"+photoBitmap.getByteCount());
                        photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    } finally {
                        bos.close();
                    }
                    // This inner check repeats the outer one and so is true whenever this branch
                    // runs.
                    if(requestCode == 2023){
                        BitmapDrawable bd = new BitmapDrawable(photoBitmap);
                        tvCardBgk.setBackgroundResource(0);
                        tvCardBgk.setImageDrawable(null);
                        tvCardBgk.setBackground(null);
                        tvCardBgk.setBackground(bd);
                        tvAddCardBgk.setVisibility(View.VISIBLE);
                        Map<String, String> param = new HashMap<>();
                        param.put("token", SharedTools.getInstance(getActivity()).onGetString("token"));
                        if(ipresenter.network()){
                            ipresenter.onUploadCardbkg(param, new  File(dir + FileName));
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }else if(requestCode == 2000){
            List<LocalMedia> serlists =  PictureSelector.obtainMultipleResult(data);
            // 图片、视频、音频选择结果回调
            if(serlists.size()!=0){
                String  filePath =  serlists.get(0).getCompressPath();
                try {
                    String dir = Environment.getExternalStorageDirectory() + "/qk100/";
                    String FileName = "" + System.currentTimeMillis() + "002.jpg";
                    File file = new File(dir);
                    FileUtils.deleteAllInDir(file);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File soureFile = new File(filePath);
                    Bitmap photoBitmap = null;
                    String filename = soureFile.getAbsolutePath();
                    photoBitmap = ImageUtils.getBitmap(soureFile);
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(dir + FileName));
                    try {
                        photoBitmap = ImageUtils.compressImage(photoBitmap,  200);  //品质压缩
                        photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    } finally {
                        bos.close();
                    }
                    BitmapDrawable bd = new BitmapDrawable(photoBitmap);
                    tvSmallQcode.setBackgroundResource(0);
                    tvSmallQcode.setImageDrawable(null);
                    tvSmallQcode.setBackground(null);
                    tvSmallQcode.setBackground(bd);
                    tvAddSmallIcon.setVisibility(View.GONE);

                    Map<String, String> param = new HashMap<>();
                    param.put("token", SharedTools.getInstance(getActivity()).onGetString("token"));
                    if(ipresenter.network()){
                        ipresenter.onSmallCode(param, new  File(dir + FileName));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }


    /**
     * Appends each item followed by the separator, then drops the last character. For example,
     * ["a","b"] gives "a,b," and then "a,b". The list must not be empty, because then substring is
     * asked to end at -1; both callers check size above 0 first.
     */
    public String listToString(List stringList,char separator) {
        StringBuilder result = new StringBuilder();
        for (int i=0;i<stringList.size();i++){
            result.append(stringList.get(i));
            result.append(separator);
        }
        return result.toString().substring(0,result.toString().length()-1);
    }
    /**
     * Returns the first frame of the video at the given address, or null if the retriever throws a
     * RuntimeException; the retriever is released in every case. On API 14 and above the data
     * source is set with an empty header map.
     */
    private Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= 14) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {

        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
            }
        }
        return bitmap;
    }
    /**
     * A tap on the delete view records the slot and opens the delete popup; any other view opens
     * the picker with code 2 and records the slot. Setting hPosition after openC is fine because
     * the result only arrives later.
     */
    OnRecyclerListener honorImageListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
                if(view.getId() == R.id.tv_show_honor){//删除集合中的数据
                    hPosition = position;
                    onDeleHCard();
                }else{
                    openC(2);
                    hPosition = position;
                    Log.e("第几个hPosition",""+hPosition);
                }
        }
    };
    /**
     * The same as honorImageListener, for product images, with request code 1 and pPosition.
     */
    OnRecyclerListener productImageListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            if(view.getId() == R.id.tv_show_product){

                pPosition = position;
                onDelePCard();
            }else{
                openC(1);
                pPosition = position;
                Log.e("第几个pPosition",""+pPosition);
            }
        }
    };

    @Override
    public void onDeleHResponse(Map<String, Object> result) {

    }

    @Override
    public void onDelePResponse(Map<String, Object> result) {

    }

    @Override
    public void onDeleSmallResponse(Map<String, Object> result) {

    }

    @Override
    public void onDeleWachtResponse(Map<String, Object> result) {

    }

    /**
     * Shows a one-item popup. Choosing it removes the honor entry at hPosition and rebuilds
     * hImageUrl from what is left; for example, "a,b,c" with hPosition 1 becomes "a,c", and
     * removing the only entry gives "". Cancel just closes the popup.
     */
    public void onDeleHCard(){
        List list1 = new ArrayList();
        list1.add("删除");
        customPopup =  new  CustomPopup(getActivity(), list1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                customPopup.dismiss();
            }
        }, new CustomPopup.PopupItemListener() {
            @Override
            public void onClickItemListener(int position, String content) {
                if(position ==0){

                    mDatahonor.remove(hPosition);
                    hAdapter.notifyDataSetChanged();
                    List<String> hW = new ArrayList<>();
                    for (int i = 0; i <mDatahonor.size() ; i++) {
                        hW.add(""+mDatahonor.get(i).get("image"));
                    }
                    if(mDatahonor.size()>0){
                        hImageUrl = listToString(hW,',');
                    }else{
                        hImageUrl ="";
                    }
                }
                customPopup.dismiss();
            }
        });
        customPopup.showAtLocation(ll_layout, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * On confirm, restores the placeholder and clears smallUrl, so the add icon returns and the
     * next tap opens the picker.
     */
    public void onDeleSmallCard(){
        List list1 = new ArrayList();
        list1.add("删除");
        customPopup =  new  CustomPopup(getActivity(), list1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                customPopup.dismiss();
            }
        }, new CustomPopup.PopupItemListener() {
            @Override
            public void onClickItemListener(int position, String content) {
                if(position ==0){
                    tvSmallQcode.setBackgroundResource(R.drawable.shape_line_xx);
                    tvSmallQcode.setImageDrawable(null);
                    smallUrl = "";
                    tvAddSmallIcon.setVisibility(View.VISIBLE);
                }
                customPopup.dismiss();
            }
        });
        customPopup.showAtLocation(ll_layout, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * Same as onDeleHCard but for the product list: it removes mData at pPosition and rebuilds
     * pImageUrl, or sets "" when none are left.
     */
    public void onDelePCard(){
        List list1 = new ArrayList();
        list1.add("删除");
        customPopup =  new  CustomPopup(getActivity(), list1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                customPopup.dismiss();
            }
        }, new CustomPopup.PopupItemListener() {
            @Override
            public void onClickItemListener(int position, String content) {
                if(position ==0){
                    mData.remove(pPosition);
                    mAdapter.notifyDataSetChanged();
                    List<String> pW = new ArrayList<>();
                    for (int i = 0; i <mData.size() ; i++) {
                        pW.add(""+mData.get(i).get("image"));
                    }
                    if(mData.size()>0){
                        pImageUrl = listToString(pW,',');
                    }else{
                        pImageUrl ="";
                    }
                }
                customPopup.dismiss();
            }
        });
        customPopup.showAtLocation(ll_layout, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * On confirm, restores the placeholder and clears videoUrl, so the next tap on the video
     * button opens the picker again.
     */
    public void onDelevideo(){
        List list1 = new ArrayList();
        list1.add("删除");
        customPopup =  new  CustomPopup(getActivity(), list1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                customPopup.dismiss();
            }
        }, new CustomPopup.PopupItemListener() {
            @Override
            public void onClickItemListener(int position, String content) {
                if(position ==0){
                    tvCompanyAddvideo.setBackgroundResource(R.drawable.shape_line_xx);
                    videoUrl = "";
                    tvSelectVideo.setVisibility(View.VISIBLE);
                }
                customPopup.dismiss();
            }
        });
        customPopup.showAtLocation(ll_layout, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * On confirm, restores the placeholder and clears wechatUrl, so the add icon shows and the
     * next tap picks a new QR image.
     */
    public void onDeleWacht(){
        List list1 = new ArrayList();
        list1.add("删除");
        customPopup =  new  CustomPopup(getActivity(), list1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                customPopup.dismiss();
            }
        }, new CustomPopup.PopupItemListener() {
            @Override
            public void onClickItemListener(int position, String content) {
                if(position ==0){
                    tvQcode.setBackgroundResource(R.drawable.shape_line_xx);
                    tvQcode.setImageDrawable(null);
                    wechatUrl = "";
                    tvAddWeachtIcon.setVisibility(View.VISIBLE);
                }
                customPopup.dismiss();
            }
        });
        customPopup.showAtLocation(ll_layout, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onGetCardDetialsResponse(ContactBean result) {

    }

    @Override
    public void getVideo(Map<String, Object> result) {
        videoUrl = "" + ((Map) result.get("data")).get("path");
        videoUrl = "https://www.cardhost.example/" + videoUrl;
    }

    @Override
    public void getCompanyHPhoto(Map<String, Object> result) {

        List<Map<String, Object>> mD = new ArrayList<>();
        String hPhotoUrl = "" + ((Map) result.get("data")).get("path");
        hPhotoUrl = "https://www.cardhost.example/" + hPhotoUrl;
        Log.e("hPhotoUrl", hPhotoUrl);
        if (!TextUtils.isEmpty(hImageUrl)) {
            String[] hnames = hImageUrl.split(",");
            List<String> hW = new ArrayList<>();
            for (int i = 0; i < hnames.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("image", hnames[i]);
                mD.add(map);
                hW.add(hnames[i]);
            }
            if (hW.size() < hPosition) {
                hW.set(hPosition, hPhotoUrl);
                Map<String, Object> map = new HashMap<>();
                map.put("image", hPhotoUrl);
                mD.set(hPosition, map);
            } else {
                hW.add(hPosition, hPhotoUrl);
                Map<String, Object> map = new HashMap<>();
                map.put("image", hPhotoUrl);
                mD.add(hPosition, map);
            }

            hImageUrl = listToString(hW, ',');
            Log.e("荣誉url", hImageUrl);

        } else {
            hImageUrl = hPhotoUrl;
            Map<String, Object> map = new HashMap<>();
            map.put("image", hImageUrl);
            mD.add(map);
        }
        // The contents are replaced in place instead of assigning a new list, because the adapter
        // holds this same list object.
        mDatahonor.clear();
        mDatahonor.addAll(mD);
        hAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCompanyPPhoto(Map<String, Object> result) {
        List<Map<String, Object>> mptData = new ArrayList<>();//接收产品返回的数据
        String companypPhotoUrl = "" + ((Map) result.get("data")).get("path");
        companypPhotoUrl = "https://www.cardhost.example/" + companypPhotoUrl;
        Log.e("companypPhotoUrl", companypPhotoUrl);
        if (!TextUtils.isEmpty(pImageUrl)) {

            String[] names = pImageUrl.split(",");
            List<String> pW = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("image", names[i]);
                mptData.add(map);
                pW.add(names[i]);
            }
            if (pW.size() < pPosition) {
                pW.set(pPosition, companypPhotoUrl);
                Map<String, Object> map = new HashMap<>();
                map.put("image", companypPhotoUrl);
                mptData.set(pPosition, map);
            } else {
                pW.add(pPosition, companypPhotoUrl);
                Map<String, Object> map = new HashMap<>();
                map.put("image", companypPhotoUrl);
                mptData.add(pPosition, map);
            }

            pImageUrl = listToString(pW, ',');
            Log.e("产品url", pImageUrl);
        } else {
            pImageUrl = companypPhotoUrl;
            Map<String, Object> map = new HashMap<>();
            map.put("image", pImageUrl);
            mptData.add(map);
        }
        mData.clear();
        mData.addAll(mptData);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void getCardBkg(Map<String, Object> result) {//名片背景
        bkgimageUrl = "" + ((Map) result.get("data")).get("path");
    bkgimageUrl =   "https://www.cardhost.example/" + bkgimageUrl;
    }

    @Override
    public void getWechatImage(Map<String, Object> result) {
        wechatUrl = "" + ((Map) result.get("data")).get("path");
        wechatUrl =   "https://www.cardhost.example/" + wechatUrl;
    }

    @Override
    public void getSmallImage(Map<String, Object> result) {
        smallUrl = "" + ((Map) result.get("data")).get("path");
        smallUrl =   "https://www.cardhost.example/" + smallUrl;
    }

    @Override
    public String getPublicName() {
        return etPublicName.getText().toString();
    }

    @Override
    public String getPublicCode() {
        return etPublicCode.getText().toString();
    }

    @Override
    public String getAppName() {
        return etAppname.getText().toString();
    }

    @Override
    public String getAppLink() {
        return etAapUrl.getText().toString();
    }

    @Override
    public String getSmallName() {
        return etApplet.getText().toString();
    }

    @Override
    public String getSmallCode() {
        return smallUrl;
    }

    /*
* 		et_appname
* et_aap_url
*		et_applet
		* et_applet_code
		* et_public_name
		* et_public_code
		* */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见官方定位类型表
                double currentLatitude = aMapLocation.getLatitude();//获取纬度
                double  currentLongitude = aMapLocation.getLongitude();//获取经度
                float accuracy = aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                String  customize_address = aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                tv_address.setText(customize_address);

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public String getIosApp() {
        return ""+etIosUrl.getText().toString();
    }
    /**
     * Opens the camera or gallery popup with code 2023; onActivityResult previews the image and
     * uploads it as the background.
     */
    public void setbgk(){
        new OpenCamera(
                getActivity(),this  ,2023, ll_layout, true
        ).onCameraPopup("");
    }
/**
 * Shows the background picker. type[0] records how it closed: -1 means nothing was chosen, 0 means
 * a list item was chosen, 1 means the user went on to upload a picture. The one-element arrays exist because
 * anonymous listeners can only capture effectively final locals.
 */
public void   onSetBackgroundView(final List<BackgroundResouce> mListResource, LinearLayout mViewRoot, final int defurlId) throws Exception {


    final String[] url = {"0"};
    // Starts at -1, so closing the popup without any action leaves bkgimageUrl as it was.
    final int[] type = {-1};
     View   view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_selector_background, null, false);
    final PopupWindow   window = new   PopupWindow(view,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    RecyclerView rv_RecyclerView = view.findViewById(R.id.rv_RecyclerView);

   TextView tv_submit = view.findViewById(R.id.tv_submit);
final    SelectBackgroundAdapter      mAdapter;
    final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    //创建recylerView
    rv_RecyclerView.setLayoutManager(manager);
    rv_RecyclerView.setHasFixedSize(true);
    rv_RecyclerView.setNestedScrollingEnabled(false);
    DividerGridItemDecoration decoration = new DividerGridItemDecoration(getActivity());
    rv_RecyclerView.addItemDecoration(decoration);

    final int[] selectedBackgroundId = {0};
    // The adapter is told defurlId so it can mark the current background. Tapping an item sets
    // type to 0, stores the raw path in top_Url and previews it through Glide at once, but
    // bkgimageUrl is only updated when the popup closes.
    mAdapter = new SelectBackgroundAdapter(getActivity(), mListResource,defurlId,new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {
            type[0] = 0;
               BackgroundResouce item = mListResource.get(position);
            LogUtils.d("背景资源： " + item.toString());
            selectedBackgroundId[0] = item.getId();
            top_Url = item.getBackground_whole();

           tvCardBgk.setBackgroundResource(0);
            tvCardBgk.setImageDrawable(null);
            tvCardBgk.setBackground(null);
            Glide.with(getActivity()).load(Urls.getImagePath(top_Url)).into(tvCardBgk);
        }
    });

    // The upload button sets type to 1 and closes the popup before opening the 2023 picker, so the
    // dismiss listener leaves bkgimageUrl for getCardBkg to fill.
    tv_submit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            type[0] = 1;
                window.dismiss();
               setbgk();
        }
    });
    rv_RecyclerView.setAdapter(mAdapter);

    Bitmap bitmap  = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.shape_default_stroke);
    //设置背景才能监听
    window.setBackgroundDrawable(new BitmapDrawable(getActivity().getResources(), bitmap));
    //flase与true的区别是获取焦点与失去焦点，一般都是true
    window.setFocusable(true);//获得焦点监听时间才生效
    //关闭时若选的是列表中的背景则记下其地址
    window.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Here the stored value is the full address from Urls.getImagePath, while
            // onLoadBackGroundResource stores the raw background_whole.
            if (type[0] == 0) {
                bkgimageUrl = Urls.getImagePath(top_Url);
            }

        }
    });
    // The popup is anchored at the bottom center of the given root view, as the delete popups are.
    window.showAtLocation(mViewRoot, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
}
}
