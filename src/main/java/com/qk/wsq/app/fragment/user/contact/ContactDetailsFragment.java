/*
 * Shows another person's business card. initView reads the passed ContactBean and asks the
 * presenter for the full card by its b_id. The presenter's reply in onGetCardDetialsResponse
 * stores the card in contactBean and runs onShowData, which fills the header, contact rows, text
 * sections, image lists and video. Most click handlers then read that shared contactBean, so they
 * expect the card to have arrived. Row taps go through listener to dialing, mail, web pages or a
 * map lookup that stores coordinates in dlat and dlong before the navigation popup opens. The
 * focus checkbox posts its state to the server, and onFocusStateResponse rolls back a refused
 * change.
 */
package com.qk.wsq.app.fragment.user.contact;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.IntentUtils;
import com.example.wsq.library.utils.RegexUtils;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.StringToMap;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.popup.CustomPopup;
import com.qk.wsq.app.R;
import com.qk.wsq.app.adapter.CardDetailsAdapter;
import com.qk.wsq.app.adapter.HonorShowAdapter;
import com.qk.wsq.app.adapter.ProductAdapter;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.CardDetailsBean;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.constant.NetType;
import com.qk.wsq.app.constant.Urls;
import com.qk.wsq.app.constant.VipLevel;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.ContactInfoView;
import com.qk.wsq.app.tools.CardPageItemView;
import com.qk.wsq.app.tools.FragmentDataSave;
import com.qk.wsq.app.tools.MapNaviUtils;
import com.qk.wsq.app.tools.ViewSize;
import com.qk.wsq.app.view.popup.SharePopup;

import fm.jiecao.jcvideoplayer_lib.JCUserActionStandard;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 某人名片详情 类
 */
public class ContactDetailsFragment extends BaseFragment<ContactInfoView, UserPresenter<ContactInfoView>> implements ContactInfoView, CompoundButton.OnCheckedChangeListener {

    /**
     * Key under which onDestroyView saves the card and under which onShowData reads it back
     * through FragmentDataSave.
     */
    public static final String TAG = ContactDetailsFragment.class.getName();

    /**
     * Returns a fragment with no arguments. Unless a caller adds a "data" ContactBean argument
     * before initView runs, no card request is sent and the page stays unfilled.
     */
    public static ContactDetailsFragment getInstance() {
        return new ContactDetailsFragment();
    }

    @BindView(R.id.rc_product)
    RecyclerView rcProduct;
    @BindView(R.id.ll_app_download)
    LinearLayout llAppDownload;
    @BindView(R.id.jc_video)
    JCVideoPlayerStandard jcVideo;
    /**
     * Anchor view for every popup opened here: share, phone actions, map choice, enlarged QR code
     * and the copy prompt.
     */
    @Nullable
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_vip_go)
    LinearLayout llVipGo;
    @Nullable
    @BindView(R.id.iv_vip_auth)
    ImageView iv_vip_auth;
    @Nullable
    @BindView(R.id.ll_small_app)
    LinearLayout llSmallApp;
    @Nullable
    @BindView(R.id.ll_public_num)
    LinearLayout llPublicNum;

    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    @BindView(R.id.rc_honor_show)
    RecyclerView rcHonorShow;
    @BindView(R.id.ll_honner_show)
    LinearLayout llHonnerShow;
    @BindView(R.id.ll_product_show)
    LinearLayout llProductShow;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_video_show)
    LinearLayout llVideoShow;

    @Nullable
    @BindView(R.id.iv_background_top)
    ImageView iv_background_top;
    @Nullable
    @BindView(R.id.iv_background_foot)
    ImageView iv_background_foot;
    @Nullable
    @BindView(R.id.image_header)
    ImageView image_header;
    @Nullable
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @Nullable
    @BindView(R.id.tv_title)
    TextView tv_title;
    @Nullable
    @BindView(R.id.tv_duty)
    TextView tv_duty;
    @Nullable
    @BindView(R.id.ll_plug)
    LinearLayout llPlug;
    @Nullable
    @BindView(R.id.tv_qrcode_text)
    TextView tvQrcodeText;
    @Nullable
    @BindView(R.id.tv_qcode)
    ImageView tvQcode;
    @Nullable
    @BindView(R.id.ll_my_contact)
    LinearLayout llMyContact;
    @Nullable
    @BindView(R.id.ll_share_card)
    LinearLayout llShareCard;
    @BindView(R.id.ll_other_card)
    LinearLayout llOtherCard;
    @BindView(R.id.ll_person_text)
    LinearLayout llPersonText;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_idea_textshow)
    LinearLayout llIdeaTextshow;
    @BindView(R.id.ll_idea_show)
    LinearLayout llIdeaShow;
    @BindView(R.id.ll_companycon)
    LinearLayout llCompanycon;
    @BindView(R.id.ll_company_text)
    LinearLayout llCompanyText;
    @BindView(R.id.ll_layout_card_details)
    ScrollView llLayoutCardDetails;
    @BindView(R.id.ll_down_layout)
    LinearLayout llDownLayout;
    @BindView(R.id.ll_detail_content)
    RelativeLayout ll_detail_content;
    @BindView(R.id.ll_layout_title)
    LinearLayout llLayoutTitle;
    @BindView(R.id.ll_layout_child_view)
    LinearLayout llLayoutChildView;

    @BindView(R.id.tv_firm_description_title)
    TextView tvFirmDescriptionTitle;
    @BindView(R.id.tv_company_abstract)
    TextView tvCompanyAbstract;
    @BindView(R.id.tv_person_description_title)
    TextView tvPersonDescriptionTitle;
    @BindView(R.id.tv_person_abstract)
    TextView tvPersonAbstract;
    @BindView(R.id.tv_idea)
    TextView tvIdea;
    @BindView(R.id.tv_firm_server_idea_title)
    TextView tvFirmServerIdeaTitle;
    @BindView(R.id.tv_firm_honor_images_title)
    TextView tvFirmHonorImagesTitle;
    @BindView(R.id.tv_firm_product_images_title)
    TextView tvFirmProductImagesTitle;
    /**
     * Its change listener is attached only at the end of onShowData, and onFocusStateResponse
     * detaches it for a moment while it restores the previous state.
     */
    @BindView(R.id.cb_check_focus)
    CheckBox cb_check_focus;
    @BindView(R.id.tv_firm_video_title)
    TextView tvFirmVideoTitle;
    /**
     * Card shown on the page. It is null until the presenter replies, and every click handler that
     * reads it runs after that point.
     */
    private ContactBean contactBean;
    HonorShowAdapter honorShowAdapter;
    ProductAdapter productAdapter;
    PopupWindow window;
    /**
     * Taken from the passed bean's getId, not the getB_id used for the card request; it is the id
     * sent with each focus update.
     */
    String list_id = "";
    /**
     * Focus state carried by the passed bean, applied to the checkbox once the card is shown.
     */
    boolean focus = false;
    /**
     * Shared by the phone popup and the map popup. Each new popup replaces the field, and their
     * dismiss handlers read the field, so they close the most recent one.
     */
    private CustomPopup customPopup;
    private CardDetailsAdapter mAdapter;
    private SharePopup popup;
    /**
     * Read from shared preferences; onShowCardDetails compares it with the default level to decide
     * whether link rows appear.
     */
    private int vip_level;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_contact_details;
    }

    @Override
    protected UserPresenter<ContactInfoView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() {
        // Read before the card request goes out, so the value is in place when the reply reaches
        // onShowCardDetails.
        vip_level = SharedTools.getInstance(getActivity()).onGetInt("business_card_vip_level");
        ViewSize.onSetCheckBoxImageSize(getActivity(), cb_check_focus, R.drawable.selector_focus);
        // The card is requested by the passed bean's b_id. An exception from the call is only
        // printed, and the page then stays empty.
        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                ContactBean bean = (ContactBean) getArguments().getSerializable("data");
                focus = bean.isFocus();
                list_id = bean.getId();
                Map<String, String> map = new HashMap<>();
                map.put("id", bean.getB_id());
                try {
                    ipresenter.onGetCradContact(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Copies the small-program name and opens the prompt with type 2; like the two handlers
        // below, it reads contactBean and so relies on the card having arrived.
        llSmallApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                //将文本数据复制到剪贴板
                cm.setText(contactBean.getFirm_small_procedure_name());
                showFirstWindow(2);
            }
        });

        // Copies the public-account name and opens the prompt with type 1.
        llPublicNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                //将文本数据复制到剪贴板
                cm.setText(contactBean.getFirm_weixin_public_account());
                showFirstWindow(1);
            }
        });

        //下載地址
        llAppDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String gotoUrl = contactBean.getFirm_app_download_url();
                if (!gotoUrl.startsWith("http")) {
                    gotoUrl = "http://" + gotoUrl;
                }
                Uri uri = Uri.parse(gotoUrl);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                getActivity().startActivity(it);
            }
        });
    }


    /**
     * Saves the card only when one has arrived, so an empty page never overwrites a card saved
     * earlier under TAG.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (contactBean != null) {
            FragmentDataSave.getInstance(getActivity()).onSaveContact(TAG, contactBean);
        }
    }


    @OnClick({R.id.ll_back, R.id.ll_my_contact, R.id.ll_share_card})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ll_back:
                mFunctionsManage.invokeFunction(INTERFACE_BACK);
                break;
            //保存至通讯录
            case R.id.ll_my_contact:
                // Saving to contacts is only tried with network available and once the card has
                // arrived; otherwise the tap does nothing.
                if (ipresenter.network() && contactBean != null) {
                    ipresenter.onSaveNativeContacts(this, contactBean);
                }
                break;
            case R.id.ll_share_card:
                // A new popup is built on every tap and replaces the previous one in the field.
                // Before the card has arrived there is nothing to share, and the tap does nothing.
                if (contactBean != null) {
                    popup = new SharePopup(getActivity(), contactBean, 1);
                    popup.showAtLocation(ll_layout, Gravity.CENTER, 0, 0);
                }
                break;

        }
    }


    /**
     * Fills the page from contactBean; called only from onGetCardDetialsResponse, so the caller
     * catches anything it throws.
     */
    private void onShowData() throws Exception {
        // With a "data" argument, the section layout follows format_type: "2" shows llVipGo,
        // llOtherCard and llPlug, "1" shows only the last two, and "0" or any other value changes
        // none. Without the argument, the card is replaced by the copy onDestroyView stored under
        // TAG, and section visibility stays as the layout sets it.
        if (getArguments() != null && getArguments().containsKey("data")) {
            tv_title.setText(contactBean.getName() + "名片,敬请惠存");
            if (contactBean.getFormat_type().equals("1")) {
                llOtherCard.setVisibility(View.VISIBLE);
                llPlug.setVisibility(View.VISIBLE);
            } else if (contactBean.getFormat_type().equals("0")) {

            } else if (contactBean.getFormat_type().equals("2")) {
                llVipGo.setVisibility(View.VISIBLE);
                llOtherCard.setVisibility(View.VISIBLE);
                llPlug.setVisibility(View.VISIBLE);
            }
        } else {
            contactBean = FragmentDataSave.getInstance(getActivity()).onGetContact(TAG);
        }

        // The name is always written. The duty is written only when it is non-empty, so an empty
        // duty keeps whatever text the layout holds.
        tv_userName.setText(contactBean.getName());
        if (!TextUtils.isEmpty(contactBean.getDuty()))
            tv_duty.setText(contactBean.getDuty());
        // Contact rows are built first, and each call replaces the list adapter.
        onShowCardDetails(contactBean);
        // A privilege of exactly 1 shows the member icon; any other value shows the non-member
        // icon.
        iv_vip_auth.setBackgroundResource(contactBean.getPrivilege() == 1 ? R.mipmap.image_icon_vip : R.mipmap.image_not_vip);

        //加载logo
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.img_defautl_bkg);
        Glide.with(getActivity()).load(Urls.getImagePath(contactBean.getLogo())).apply(options).into(iv_background_top);

        // Without a QR code, the image and its caption are both hidden. The click listener below
        // is still attached; it shows the code enlarged in a popup.
        if (!TextUtils.isEmpty(contactBean.getWeixin_qrcode())) {
            Glide.with(getActivity()).load(Urls.getImagePath(contactBean.getWeixin_qrcode())).into(tvQcode);
        } else {
            tvQcode.setVisibility(View.GONE);
            tvQrcodeText.setVisibility(View.GONE);
        }
        tvQcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onSetQRCodeView(ll_layout, contactBean.getWeixin_qrcode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // These three entries are only switched on here, never hidden, so their starting
        // visibility comes from the layout.
        if (!TextUtils.isEmpty(contactBean.getFirm_app_download_url())) {
            llAppDownload.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(contactBean.getFirm_weixin_public_account_url())) {
            llPublicNum.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(contactBean.getFirm_small_procedure_image())) {
            llSmallApp.setVisibility(View.VISIBLE);
        }

        //个人描述, 个人气息
        if (!TextUtils.isEmpty(contactBean.getaBstract())) {
            tvPersonAbstract.setText(contactBean.getaBstract());
            tvPersonDescriptionTitle.setText(contactBean.getPerson_abstract_title());
        } else {
            llPerson.setVisibility(View.GONE);
            llPersonText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contactBean.getServer_idea())) {
            tvIdea.setText(contactBean.getServer_idea());
            tvFirmServerIdeaTitle.setText(contactBean.getFirm_dec_server_idea_title());
        } else {
            llIdeaShow.setVisibility(View.GONE);
            llIdeaTextshow.setVisibility(View.GONE);
        }

        //公司简介
        if (!TextUtils.isEmpty(contactBean.getDescription())) {
            tvFirmDescriptionTitle.setText(contactBean.getFirm_dec_description_title());
            tvCompanyAbstract.setText(contactBean.getDescription());
        } else {
            llCompanycon.setVisibility(View.GONE);
            llCompanyText.setVisibility(View.GONE);
        }

        //公司荣誉
        List<Map<String, Object>> itemsData = new ArrayList<>();
        String honnor_images = contactBean.getFirm_honor_images();
        if (!TextUtils.isEmpty(honnor_images)) {
            tvFirmHonorImagesTitle.setText(contactBean.getFirm_dec_firm_honor_images_title());
            //逗号分隔的字符串
            Log.e("荣誉", honnor_images);
            String[] str = honnor_images.split(",");
            for (int i = 0; i < str.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("image", str[i]);
                itemsData.add(map);
            }
            onInitRecyclerView_G(rcHonorShow, 2);
            honorShowAdapter = new HonorShowAdapter(getActivity(), itemsData, plistener, 1);
            rcHonorShow.setAdapter(honorShowAdapter);
        } else {
            rcHonorShow.setVisibility(View.GONE);
            llHonnerShow.setVisibility(View.GONE);
        }

        //公司产品
        List<Map<String, Object>> itemsData_product = new ArrayList<>();
        String product_images = contactBean.getProduct_images();
        if (!TextUtils.isEmpty(product_images)) {
            tvFirmProductImagesTitle.setText(contactBean.getFirm_dec_product_images_title());
            //逗号分隔的字符串
            Log.e("产品", product_images);
            String[] str = product_images.split(",");
            for (int i = 0; i < str.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("image", str[i]);
                itemsData_product.add(map);
            }
            onInitRecyclerView_G(rcProduct, 2);
            productAdapter = new ProductAdapter(getActivity(), itemsData_product, plistener, 1);
            rcProduct.setAdapter(productAdapter);
        } else {
            rcProduct.setVisibility(View.GONE);
            llProductShow.setVisibility(View.GONE);
        }
        // Set before the listener is attached at the end, so showing the stored state sends no
        // update to the server.
        cb_check_focus.setChecked(focus);

        // The player gets the video URL at once. setJcUserAction is a static call, so the logger
        // below applies to the player class as a whole, not just this view.
        if (!TextUtils.isEmpty(contactBean.getFirm_video())) {
            tvFirmVideoTitle.setText(contactBean.getFirm_dec_firm_video_title());
            jcVideo.setUp(contactBean.getFirm_video()
                    , 0, "");
            // The frame is read on a thread of its own, so a slow video source does not hold up
            // the page; the thumbnail is set on the main thread when it arrives.
            final JCVideoPlayerStandard player = jcVideo;
            final String video = contactBean.getFirm_video();
            new Thread(() -> {
                Bitmap bitmap = createVideoThumbnail(video, 800, 600);
                player.post(() -> {
                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    player.thumbImageView.setImageDrawable(drawable);
                });
            }).start();
            JCVideoPlayer.setJcUserAction(new MyUserActionStandard());
        } else {
            llVideo.setVisibility(View.GONE);
            llVideoShow.setVisibility(View.GONE);
        }
        // Attached last, so every later user toggle goes through onCheckedChanged.
        cb_check_focus.setOnCheckedChangeListener(this);
    }

    /**
     * 名片详情条目
     */
    private void onShowCardDetails(ContactBean bean) throws Exception {
        List<CardDetailsBean> list = new ArrayList<>();
        //设置电话号码
        if (!TextUtils.isEmpty(bean.getMobile()) && !TextUtils.isEmpty(bean.getMobile())) {
            String[] mobile = bean.getMobile().split(",");
            for (int i = 0; i < mobile.length; i++) {
                list.add(new CardDetailsBean(i, "手机", R.mipmap.image_telephone_icon, mobile[i], 0));
            }
        }
        //设置邮箱
        if (!TextUtils.isEmpty(bean.getEmail())) {
            list.add(new CardDetailsBean(1, "邮箱", R.mipmap.image_email_icon, bean.getEmail(), 0));
        }

        //设置地址
        if (!TextUtils.isEmpty(bean.getCompanyAddress())) {
            list.add(new CardDetailsBean(3, "地址", R.mipmap.image_location_icon, bean.getCompanyAddress(), 0));
        }

        //公司
        if (!TextUtils.isEmpty(bean.getCompanyName())) {
            list.add(new CardDetailsBean(4, "公司", R.mipmap.image_company_icon, bean.getCompanyName(), 0));
        }
        //判断是否是会员
        if (vip_level > VipLevel.DEFAULT.getIndex()) {
            List<Map<String, Object>> url = bean.getName_url();
            int id = list.size();
            for (int i = 0; i < url.size(); i++) {
                Map<String, Object> map = url.get(i);
                // The type is turned into text before parsing, so a value that prints as a plain
                // integer works whether it was stored as a number or a string.
                int type = Integer.parseInt(map.get("type") + "");
                if (type != NetType.NET.getIndex()) {
                    if (type == NetType.SHOP.getIndex()) {

                    }
                }
                // The row label comes from the link type: the NET index, the SHOP index, or
                // anything else. The row is created with kind 3 instead of 0 and carries the
                // link's URL.
                String text = "";
                if (type == NetType.NET.getIndex()) {
                    text = "官网";
                } else if (type == NetType.SHOP.getIndex()) {
                    text = "商城";
                } else {
                    text = "其他";
                }
                list.add(new CardDetailsBean(id + i, text, R.mipmap.img_shop_logo, map.get("name") + "", 3, map.get("url") + ""));
            }
        }


        //地址是否大于1
        int add_size = list.size();

        // Nested scrolling is off, and a new adapter replaces any earlier rows on every call.
        rv_RecyclerView.setHasFixedSize(true);
        rv_RecyclerView.setNestedScrollingEnabled(false);
        rv_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CardDetailsAdapter(this, list, listener);
        rv_RecyclerView.setAdapter(mAdapter);

    }

    /**
     * Callbacks from the contact rows. They read contactBean, which is set once rows exist.
     */
    CardPageItemView.OnCardDetailsRightListener listener = new CardPageItemView.OnCardDetailsRightListener() {
        @Override
        public void onClickStype() {
        }

        @Override
        public void onOpenWebsite(String url) {
            mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_WebFragment, url);
        }

        @Override
        public void onOpenMap() {
            if (!contactBean.getCompanyAddress().isEmpty()) {
                getLatlon(contactBean.getCompanyAddress());
            } else {
                ToastUtils.onToast("请完善地址信息");
            }
        }

        @Override
        public void onClickQRcode() {

        }

        @Override
        public void onClickContent(String content) {

            if (RegexUtils.isEmail(content)) {
                // The mail intent is resolved before it starts, so a device with no mail app gets
                // a toast instead of an ActivityNotFoundException.
                if (IntentUtils.getEmailIntent(content.trim()).resolveActivity(getActivity().getPackageManager()) != null) {
                    System.out.println(content);
                    getActivity().startActivity(IntentUtils.getEmailIntent(content.trim()));
                } else {
                    ToastUtils.onToast("请下载电子邮件APP");
                }
            } else if (RegexUtils.isURL(content)) {
                mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_WebFragment, content);
            } else if (isDigit(content)) {
                onCallPhone(content);
            }

        }


    };


    /**
     * Offers dial, copy and save-to-contacts for one number. Each choice dismisses the popup.
     */
    private void onCallPhone(String bean) {
        List<String> lists = new ArrayList<>();
        lists.add("拨号");
        lists.add("复制");
        lists.add("添加手机通讯录");
        customPopup = new CustomPopup(getActivity(), lists, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopup.dismiss();
            }
        }, new CustomPopup.PopupItemListener() {
            @Override
            public void onClickItemListener(int position, String content) {

                if (position == 0) {
                    getActivity().startActivity(IntentUtils.getCallIntent(bean));
                } else if (position == 1) {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("copy from demo", bean));
                    ToastUtils.onToast("复制成功");
                } else if (position == 2) {
                    // Saving replaces the card's mobile with this single number first. The contact
                    // saved on the device, the card in memory and the copy stored on destroy then
                    // all hold only this number.
                    if (ipresenter.network()) {
                        contactBean.setMobile(bean);
                        ipresenter.onSaveNativeContacts(ContactDetailsFragment.this, contactBean);
                    }
                }
                customPopup.dismiss();
            }
        });
        customPopup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * True only when the whole string is one or more ASCII digits: "13800000000" passes, while
     * "+86 138", "138-0000" and "" fail.
     */
    public boolean isDigit(String str) {
        return str.matches("[0-9]{1,}");
    }

    /**
     * Filled by the geocoding callback just before onOpenMapPopup and read when a navigation item
     * is tapped.
     */
    private double dlat, dlong;


    /**
     * Offers two navigation apps. If the chosen app is installed, it navigates to dlat and dlong
     * with the address as the destination name, passing zero and null for the origin fields.
     * Otherwise a dialog offers to open that app's site.
     */
    private void onOpenMapPopup() {
        List<String> lists = new ArrayList<>();
        lists.add("高德导航");
        lists.add("百度导航");
        try {
            String address = contactBean.getCompanyAddress();
            customPopup = new CustomPopup(getActivity(), lists, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customPopup.dismiss();
                }
            }, new CustomPopup.PopupItemListener() {
                @Override
                public void onClickItemListener(int position, String content) {
                    switch (position) {
                        case 0:
                            if (MapNaviUtils.isGdMapInstalled()) {
                                MapNaviUtils.openGaoDeNavi(getActivity(), 0, 0, null, dlat, dlong, address);
                            } else {
                                onShowDialog("提示", "您还没有安装高德地图，是否需要安装?", "安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getActivity().startActivity(new Intent("android.intent.action.VIEW",
                                                Uri.parse("http://www.autonavi.com/")));
                                    }

                                }, "取消");
                            }
                            break;
                        case 1:
                            if (MapNaviUtils.isBaiduMapInstalled()) {
                                MapNaviUtils.openBaiDuNavi(getActivity(), 0, 0, null, dlat, dlong, address);
                            } else {
                                onShowDialog("提示", "您还没有安装百度地图，是否需要安装?", "安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getActivity().startActivity(new Intent("android.intent.action.VIEW",
                                                Uri.parse("http://map.baidu.com/zt/client/index/")));
                                    }

                                }, "取消");
                            }
                            break;
                    }
                    customPopup.dismiss();
                }
            });
            customPopup.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            ToastUtils.onToast("请通知本人完善信息");
        }

    }


    /**
     * Sends list_id, the saved token and "1" or "0" for the new state. Without network nothing is
     * sent, and the box keeps its new state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("id", list_id);
            map.put("token", SharedTools.getInstance(getActivity()).onGetString("token"));
            map.put("focus", isChecked ? "1" : "0");
            if (ipresenter.network()) {
                ipresenter.onUpdateFocusState(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The code is compared as text, so any value that prints as "100" counts as success. Any other
     * code flips the box back; for example, a checked box answered with "101" becomes unchecked.
     * The server's message is shown either way.
     */
    @Override
    public void onFocusStateResponse(String reuslt) {
        Map<String, Object> map = StringToMap.onString2Map(reuslt);
        if (!("" + map.get("code")).equals("100")) {
            // Any other code puts the box back. The listener is off meanwhile: going through
            // onCheckedChanged would send the restored value, and a second refusal would flip it
            // again, without end.
            cb_check_focus.setOnCheckedChangeListener(null);
            if (cb_check_focus.isChecked()) {
                cb_check_focus.setChecked(false);
            } else {
                cb_check_focus.setChecked(true);
            }
            cb_check_focus.setOnCheckedChangeListener(this);
        }
        ToastUtils.onToast(map.get("message") + "");
    }

    /**
     * Shows the server's message and leaves the page.
     */
    @Override
    public void onRemoveBusinessResponse(Map<String, Object> result) {
        ToastUtils.onToast(result.get("message") + "");
        mFunctionsManage.invokeFunction(INTERFACE_BACK);
    }

    /**
     * Stores the card before rendering, since onShowData and the click handlers read the field. A
     * rendering failure is only printed, so the page may be left partly filled.
     */
    @Override
    public void onGetCardDetialsResponse(ContactBean data) {
        contactBean = data;
        try {
            onShowData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs each player event by name, with the first extra object as the title (or empty if there
     * is none), the URL and the screen value. Unlisted types are logged as "unknow".
     */
    class MyUserActionStandard implements JCUserActionStandard {
        @Override
        public void onEvent(int type, String url, int screen, Object... objects) {
            switch (type) {
                case 0:
                    Log.i("USER_EVENT", "ON_CLICK_START_ICON" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 1:
                    Log.i("USER_EVENT", "ON_CLICK_START_ERROR" + " title is : " + (objects.length == 0 ? "" : objects[0])  + " url is : " + url + " screen is : " + screen);
                    break;
                case 2:
                    Log.i("USER_EVENT", "ON_CLICK_START_AUTO_COMPLETE" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 102:
                    Log.i("USER_EVENT", "ON_CLICK_BLANK" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 101:
                    Log.i("USER_EVENT", "ON_CLICK_START_THUMB" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 3:
                    Log.i("USER_EVENT", "ON_CLICK_PAUSE" + " title is : " + (objects.length == 0 ? "" : objects[0])  + " url is : " + url + " screen is : " + screen);
                    break;
                case 4:
                    Log.i("USER_EVENT", "ON_CLICK_RESUME" + " title is : " + (objects.length == 0 ? "" : objects[0])  + " url is : " + url + " screen is : " + screen);
                    break;
                case 5:
                    Log.i("USER_EVENT", "ON_SEEK_POSITION" + " title is : " + (objects.length == 0 ? "" : objects[0])  + " url is : " + url + " screen is : " + screen);
                    break;
                case 6:
                    Log.i("USER_EVENT", "ON_AUTO_COMPLETE" + " title is : " + (objects.length == 0 ? "" : objects[0])  + " url is : " + url + " screen is : " + screen);
                    break;
                case 7:
                    Log.i("USER_EVENT", "ON_ENTER_FULLSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;

                case 8:
                    Log.i("USER_EVENT", "ON_QUIT_FULLSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0])  + " url is : " + url + " screen is : " + screen);
                    break;
                case 9:
                    Log.i("USER_EVENT", "ON_ENTER_TINYSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 10:
                    Log.i("USER_EVENT", "ON_QUIT_TINYSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0])  + " url is : " + url + " screen is : " + screen);
                    break;
                case 11:
                    Log.i("USER_EVENT", "ON_TOUCH_SCREEN_SEEK_VOLUME" + " title is : " + (objects.length == 0 ? "" : objects[0])  + " url is : " + url + " screen is : " + screen);
                    break;
                case 12:
                    Log.i("USER_EVENT", "ON_TOUCH_SCREEN_SEEK_POSITION" + " title is : " + (objects.length == 0 ? "" : objects[0])  + " url is : " + url + " screen is : " + screen);
                    break;
                default:
                    Log.i("USER_EVENT", "unknow");
                    break;
            }
        }
    }


    /**
     * Reads one frame from the video. From SDK 14 on it uses the overload that takes a header map,
     * here empty; the no-argument getFrameAtTime lets the retriever pick the frame. Any failure
     * leaves the result null, and the retriever is released in finally with release errors
     * ignored.
     */
    private Bitmap createVideoThumbnail(String filePath, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= 14) {
                retriever.setDataSource(filePath, new HashMap<String, String>());
            } else {
                retriever.setDataSource(filePath);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
        } catch (RuntimeException ex) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
            }
        }
        return bitmap;
    }


    /**
     * Shows the image full width in a popup that closes when the image is tapped. Being focusable,
     * the popup takes key events, so Back also closes it.
     */
    public void onSetQRCodeView(LinearLayout parent, String img) throws Exception {
        final PopupWindow window;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_qrcode, null, false);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView iv_get_qrcode = (ImageView) view.findViewById(R.id.iv_get_qrcode);
        Glide.with(getActivity()).load(Urls.getImagePath(img)).into(iv_get_qrcode);
        iv_get_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setFocusable(true);
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }


    /**
     * Does nothing; both image adapters get it, so taps on honor and product images have no
     * effect.
     */
    OnRecyclerListener plistener = new OnRecyclerListener() {
        @Override
        public void onListener(int id, View view) {

        }
    };

    /**
     * Starts an asynchronous lookup. Only result code 1000 with at least one match is used: the
     * first match's coordinates go into dlat and dlong, then the map popup opens. An empty result
     * shows a toast, and any other code does nothing.
     */
    private void getLatlon(String address) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(getActivity());

        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                //地理编码
                if (rCode == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                            geocodeResult.getGeocodeAddressList().size() > 0) {

                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();//纬度
                        double longititude = address.getLatLonPoint().getLongitude();//经度
                        //根据一个地址获取坐标
                        Log.e("lgq地理编码", address.getAdcode() + "");
                        Log.e("lgq纬度latitude", latitude + "");
                        Log.e("lgq经度longititude", longititude + "");
                        Log.i("lgq", "dddwww====" + longititude);
                        dlat = latitude;
                        dlong = longititude;
                        onOpenMapPopup();
                    } else {
                        ToastUtils.onToast("地址名出错");
                    }
                }
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }
        });

        // The address is trimmed before the query, and the second argument is passed as given.
        GeocodeQuery query = new GeocodeQuery(address.trim(), "29");
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 调用微信
     */
    private void openWechat() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.onToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * Type 1 shows the public-account text; any other value shows the small-program text. The
     * popup fills the screen. Close only dismisses it, while OK launches the chat app and then
     * dismisses it. The field is replaced on every call, and the handlers read the field, so they
     * close the latest popup.
     */
    public void showFirstWindow(int type) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popu_firstcheck, null,
                false);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_copy_text = (TextView) view.findViewById(R.id.tv_copy_text);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        final String pub_name = contactBean.getFirm_weixin_public_account();
        final String sma_pro_name = contactBean.getFirm_small_procedure_name();
        //1 公众号 2是小程序
        String pub_text = "公众号“" + pub_name + "”名称已复制，请打开微信粘贴搜索";
        String small_pro_text = "小程序“" + sma_pro_name + "”名称已复制，请打开微信粘贴搜索";
        String result_text = type == 1 ? pub_text : small_pro_text;
        tv_copy_text.setText(result_text);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                window.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                openWechat();
                window.dismiss();
            }
        });
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.showAtLocation(ll_layout, Gravity.CENTER, 0, 0);
    }
}
