/*
 * Builds one business-card page from a map of card fields. When format_type is "3" it loads a
 * custom URL in a WebView; for any other value it fills a native layout, hiding each section whose
 * field is empty. The constructor binds the views, stores its arguments and calls onUpdateData
 * once. Detail rows (phones, email, address, company, links) go to a CardDetailsAdapter, whose
 * clicks come back through the listener field and lead to dialing, mail, a web fragment or
 * geocoding. A successful geocode writes dlat and dlong and then opens the navigation popup, so
 * those two fields only hold real coordinates after a search has returned.
 */
package com.qk.wsq.app.tools;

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
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.IntentUtils;
import com.example.wsq.library.utils.RegexUtils;
import com.example.wsq.library.utils.ScreenUtils;
import com.example.wsq.library.utils.SharedTools;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.utils.WebViewTools;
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
import com.qk.wsq.app.fragment.user.card.CardManagerFragment;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardPageItemView {

    @BindView(R.id.image_header)
    ImageView image_header;
    //渐变空间
    @BindView(R.id.iv_background_foot)
    ImageView iv_background_foot;
    //顶部背景图
    @BindView(R.id.iv_background_top)
    ImageView iv_background_top;
    //用户名称
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    //用户职务
    @BindView(R.id.tv_duty)
    TextView tv_duty;
    //Qcode二维码地址
    @BindView(R.id.tv_qcode)
    ImageView tvQcode;

    //开通vip 权益入口
    @BindView(R.id.ll_vip_go)
    LinearLayout llVipGo;
    //vip_auth 认证
    @BindView(R.id.iv_vip_auth)
    ImageView iv_vip_auth;

    //公众号
    @BindView(R.id.ll_public_num)
    LinearLayout llPublicNum;
    //小程序
    @BindView(R.id.ll_small_app)
    LinearLayout llSmallApp;
    //APP下载
    @BindView(R.id.ll_app_download)
    LinearLayout llAppDownload;

    //公司介绍标题
    @BindView(R.id.tv_firm_description_title)
    TextView tvFirmDescriptionTitle;
    //公司介绍摘要
    @BindView(R.id.tv_company_abstract)
    TextView tvCompanyAbstract;

    //视频介绍标题
    @BindView(R.id.tv_firm_video_title)
    TextView tvFirmVideoTitle;
    //视频介绍Video
    @BindView(R.id.jc_video)
    JCVideoPlayerStandard jcVideo;

    //个人介绍标题
    @BindView(R.id.tv_person_description_title)
    TextView tvPersonDescriptionTitle;
    //个人介绍摘要
    @BindView(R.id.tv_person_abstract)
    TextView tvPersonAbstract;

    //服务理念标题
    @BindView(R.id.tv_firm_server_idea_title)
    TextView tvFirmServerIdeaTitle;
    //服务理念详情
    @BindView(R.id.tv_idea)
    TextView tvIdea;

    //荣誉展示标题
    @BindView(R.id.tv_firm_honor_images_title)
    TextView tvFirmHonorImagesTitle;
    //荣誉展示的View
    @BindView(R.id.rc_honor_show)
    RecyclerView rcHonorShow;
    //荣誉对象
    HonorShowAdapter honorShowAdapter;

    //产品列表标题
    @BindView(R.id.tv_firm_product_images_title)
    TextView tvFirmProductImagesTitle;
    //产品列表
    @BindView(R.id.rc_product)
    RecyclerView rcProduct;
    //产品列表对象
    ProductAdapter productAdapter;

    //详情列表
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    //VIP道具入口
    @BindView(R.id.ll_plug)
    LinearLayout llPlug;

    //插入布局
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    //插入子view 布局
    @BindView(R.id.ll_layout_child_view)
    LinearLayout ll_layout_child_view;

    //名片对象
    private CardManagerFragment mFragment;
    //名片数据
    private Map<String, Object> mData;
    //上下文对象
    private Context mContext;

    /**
     * Latitude from the last successful geocode. It stays 0.0 until getLatlon's callback writes
     * it, and onOpenMapPopup reads it.
     */
    private double dlat;
    /**
     * Longitude counterpart of dlat, written in the same callback just before onOpenMapPopup runs.
     */
    private double dlong;

    /**
     * Holds the popup from showFirstWindow so that its close and confirm handlers can dismiss it;
     * each call replaces it.
     */
    PopupWindow window;

    /**
     * Shared by the call popup and the map popup. Their handlers dismiss through this field, so
     * they act on whichever popup was created most recently.
     */
    private CustomPopup popup;
    /**
     * Anchor view passed in by the caller; both bottom-aligned popups are shown relative to it.
     */
    private LinearLayout popup_position;

    //名片的滑动
    @BindView(R.id.ll_layout_card_details)
    ScrollView ll_layout_card_details;

    //公司介绍
    @BindView(R.id.ll_companycon)
    LinearLayout llCompanycon;
    /**
     * Hidden together with llCompanycon when firm_dec_description is missing or empty.
     */
    @BindView(R.id.ll_company_text)
    LinearLayout llCompanyText;

    //个人简介
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    /**
     * Hidden together with llPerson when person_abstract is missing or empty.
     */
    @BindView(R.id.ll_person_text)
    LinearLayout llPersonText;

    //视频布局
    @BindView(R.id.ll_video)
    LinearLayout llVideo;

    /**
     * Hidden together with llVideo when firm_dec_firm_video is missing or empty.
     */
    @BindView(R.id.ll_video_show)
    LinearLayout llVideoShow;

    //服务理念
    @BindView(R.id.ll_idea_show)
    LinearLayout llIdeaShow;
    /**
     * Hidden together with llIdeaShow when firm_dec_server_idea is missing or empty.
     */
    @BindView(R.id.ll_idea_textshow)
    LinearLayout llIdeaTextshow;

    //荣誉展示
    @BindView(R.id.ll_honner_show)
    LinearLayout llHonnerShow;

    //产品展示
    @BindView(R.id.ll_product_show)
    LinearLayout llProductShow;

    //背景界面
    @BindView(R.id.ll_detail_content)
    RelativeLayout ll_detail_content;
    /*加载网页的id*/
    @BindView(R.id.wv_WebView)
    WebView wv_WebView;
    /**
     * Shown instead of ll_layout_card_details only when format_type is "3".
     */
    @BindView(R.id.rl_web_layout)
    RelativeLayout rl_web_layout;
    @BindView(R.id.tv_qrcode_text)
    TextView tvQrcodeText;

    //VIP标志
    private int vip_level = 0;

    /**
     * Screen height in pixels, captured once in the constructor.
     */
    private int height;

    /**
     * The arguments are stored before onUpdateData runs because the click handlers it installs
     * read mFragment, mData, mContext and mListener.
     */
    @RequiresApi(api = 17)
    public CardPageItemView(View view, CardManagerFragment mFragment, Map<String, Object> mData, Context mContext,
                            LinearLayout popup_position, OnCardBtnClickListener mListener) {
        // Fills every @BindView field from the given view. It must run first, because onUpdateData
        // touches those fields immediately.
        ButterKnife.bind(this, view);
        this.mFragment = mFragment;
        this.mData = mData;
        this.mContext = mContext;
        this.mListener = mListener;
        this.popup_position = popup_position;

        vip_level = SharedTools.getInstance(mFragment.getActivity()).onGetInt("business_card_vip_level");

        height = ScreenUtils.getScreenHeight(mFragment.getActivity());
        // Any exception from onUpdateData is printed and swallowed. A malformed field therefore
        // leaves the page partly filled: every step after the failing one is skipped, but
        // construction still completes.
        try {
            //设置基础的内容
            onUpdateData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /***
     *  将数据设置到内容
     */
    @RequiresApi(api = 17)
    private void onUpdateData() throws Exception {
        // Appending an empty string turns a missing value into the text "null" rather than a Java
        // null, so the string calls below do not throw on absent keys.
        String strUrl = mData.get("custom_detail_url") + "";
        String format_type = mData.get("format_type") + "";
        // Any value other than "3" selects the native layout, including the "null" text produced
        // by a missing key.
        if (!format_type.equals("3")) {
            /*设置名片的样子*/
            ll_layout_card_details.setVisibility(View.VISIBLE);
            rl_web_layout.setVisibility(View.GONE);
            // This compares the raw map value, so the VIP entry is hidden only when the stored
            // object equals the String "1".
            if (mData.get("format_type").equals("1")) {//不是高级认证用户不开启 VIP功能
                llVipGo.setVisibility(View.GONE);
            }

            //设置图片
            RequestOptions options = new RequestOptions();
            // The placeholder is shown in iv_background_top whenever the logo load fails.
            options.error(R.mipmap.img_defautl_bkg);
            // Glide.with(mFragment) ties the request to the fragment's lifecycle, so the load
            // stops when the fragment is destroyed.
            Glide.with(mFragment)
                    .load(Urls.getImagePath(mData.get("logo") + ""))
                    .apply(options)
                    .into(iv_background_top);

            tv_userName.setText(mData.get("name") + "");//显示姓名

            // The explicit null check comes first because the concatenated form of a missing key,
            // "null", is not empty. The same pattern guards each section below, and each hides
            // both its title and body containers together.
            if (mData.get("firm_dec_description") != null && !TextUtils.isEmpty(mData.get("firm_dec_description") + "")) {
                tvCompanyAbstract.setText(mData.get("firm_dec_description") + "");//公司摘要
                tvFirmDescriptionTitle.setText(mData.get("firm_dec_description_title") + "");//介绍标题
            } else {
                llCompanycon.setVisibility(View.GONE);
                llCompanyText.setVisibility(View.GONE);
            }

            if (mData.get("firm_dec_firm_video") != null && !TextUtils.isEmpty(mData.get("firm_dec_firm_video") + "")) {
                tvFirmVideoTitle.setText(mData.get("firm_dec_firm_video_title") + "");//视频标题
                // Hands the stored URL to the player; the thumbnail is filled in separately below.
                jcVideo.setUp(mData.get("firm_dec_firm_video") + "", 0, "");//视频播放地址

                // The frame is read off the main thread and set on it when it arrives.
                final String video = mData.get("firm_dec_firm_video") + "";
                new Thread(() -> {
                    // createVideoThumbnail catches the retriever's errors and returns null when
                    // the source cannot be read, so the drawable may carry no bitmap.
                    Bitmap bitmap = createVideoThumbnail(video, 800, 600);
                    // post() runs the block on the UI thread, the only thread allowed to change
                    // the ImageView.
                    jcVideo.post(() -> {
                        BitmapDrawable bddraw = new BitmapDrawable(bitmap);
                        jcVideo.thumbImageView.setImageDrawable(bddraw);
                    });
                }).start();
            } else {
                llVideo.setVisibility(View.GONE);
                llVideoShow.setVisibility(View.GONE);
            }

            if (mData.get("firm_dec_server_idea") != null && !TextUtils.isEmpty(mData.get("firm_dec_server_idea") + "")) {
                tvIdea.setText(mData.get("firm_dec_server_idea") + "");//服务理念
                tvFirmServerIdeaTitle.setText(mData.get("firm_dec_server_idea_title") + "");//服务理念标题
            } else {
                llIdeaShow.setVisibility(View.GONE);
                llIdeaTextshow.setVisibility(View.GONE);
            }

            if (mData.get("person_abstract") != null && !TextUtils.isEmpty(mData.get("person_abstract") + "")) {
                tvPersonAbstract.setText(mData.get("person_abstract") + "");//个人介绍摘要
                tvPersonDescriptionTitle.setText(mData.get("person_abstract_title") + "");//个人介绍标题
            } else {
                llPerson.setVisibility(View.GONE);
                llPersonText.setVisibility(View.GONE);
            }

            // When no QR image is set, the caption is hidden along with the image so that no empty
            // label is left behind.
            if (mData.get("weixin_qrcode") != null && !TextUtils.isEmpty(mData.get("weixin_qrcode") + "")) {
                Glide.with(mFragment).load(Urls.getImagePath(mData.get("weixin_qrcode") + "")).into(tvQcode);
            } else {
                tvQcode.setVisibility(View.GONE);
                tvQrcodeText.setVisibility(View.GONE);
            }

            // Tapping the small code opens a larger, centered copy of the same image through
            // onSetQRCodeView, anchored on llLayout.
            tvQcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        onSetQRCodeView(llLayout, mData.get("weixin_qrcode") + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            //设置详情内容
            onShowCardDetails(mData);

            // Only the text "1" shows the VIP icon; any other value, including a missing key,
            // shows the non-VIP icon.
            String vip = mData.get("privilege") + "";
            iv_vip_auth.setBackgroundResource(vip.equals("1") ?
                    R.mipmap.image_icon_vip : R.mipmap.image_not_vip);

            //放着荣誉图片的集合
            List<Map<String, Object>> mHonorData = new ArrayList<>();
            // Honor images arrive as one comma-separated string. For example, "a.png,b.png"
            // becomes two maps, each holding one name under "image". String.split drops trailing
            // empty pieces but keeps empty ones in the middle.
            String firm_dec_firm_honor_images = mData.get("firm_dec_firm_honor_images") + "";
            if (!TextUtils.isEmpty(firm_dec_firm_honor_images)) {
                tvFirmHonorImagesTitle.setText(mData.get("firm_dec_firm_honor_images_title") + "");//荣誉展示标题

                String[] split_image = firm_dec_firm_honor_images.split(",");
                for (int i = 0; i < split_image.length; i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("image", split_image[i]);
                    mHonorData.add(map);
                }

                // The fragment sets up the layout for the RecyclerView before the adapter is
                // attached.
                mFragment.onInitRecyclerView_G(rcHonorShow, 2);
                // plistener has an empty body, so taps on honor images do nothing.
                honorShowAdapter = new HonorShowAdapter(mContext, mHonorData, plistener, 1);
                rcHonorShow.setAdapter(honorShowAdapter);
            } else {
                rcHonorShow.setVisibility(View.GONE);
                llHonnerShow.setVisibility(View.GONE);
            }

            // Each link row is hidden when its field is empty; otherwise the row stays visible and
            // its click handler below uses the same field.
            if (TextUtils.isEmpty(mData.get("firm_app_download_url_android") + "")) {
                llAppDownload.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(mData.get("firm_weixin_public_account_url") + "")) {
                llPublicNum.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(mData.get("firm_small_procedure_image") + "")) {
                llSmallApp.setVisibility(View.GONE);
            }

            //放着产品图片的集合
            List<Map<String, Object>> mProductData = new ArrayList<>();
            String firm_dec_product_images = mData.get("firm_dec_product_images") + "";
            if (!TextUtils.isEmpty(firm_dec_product_images)) {
                tvFirmProductImagesTitle.setText(mData.get("firm_dec_product_images_title") + "");//产品列表标题

                String[] split_image = firm_dec_product_images.split(",");

                for (int j = 0; j < split_image.length; j++) {
                    Map<String, Object> mapP = new HashMap<>();
                    mapP.put("image", split_image[j]);
                    mProductData.add(mapP);
                }

                // The product grid is set up exactly like the honor grid, sharing the same no-op
                // listener.
                mFragment.onInitRecyclerView_G(rcProduct, 2);
                productAdapter = new ProductAdapter(mContext, mProductData, plistener, 1);
                rcProduct.setAdapter(productAdapter);
            } else {
                rcProduct.setVisibility(View.GONE);
                llProductShow.setVisibility(View.GONE);
            }

            // Copies the mini-program name to the clipboard before showing the hint popup.
            // showFirstWindow(2) selects the mini-program wording, while 1 selects the
            // public-account wording.
            llSmallApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(mData.get("firm_small_procedure_name") + "");
                    showFirstWindow(2);
                }
            });

            llPublicNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(mData.get("firm_weixin_public_account") + "");
                    showFirstWindow(1);
                }
            });

            llAppDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String webaddress = mData.get("firm_app_download_url_android") + "";
                    if (!webaddress.startsWith("http")) {
                        webaddress = "http://" + webaddress;
                    }
                    Uri uri = Uri.parse(webaddress); //指定网址
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mFragment.startActivity(intent);
                }
            });

            // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredHeight reports the content's
            // natural height rather than a height limited by a parent.
            ll_detail_content.measure(0, 0);
            int mindHeight = height;
            int mindMaxHeight = DensityUtil.dp2px(mFragment.getActivity(), 160);
            int maxHeight = ll_detail_content.getMeasuredHeight();
            // Sets the duty text only when a position is present; otherwise the layout's own text
            // stays.
            if (!TextUtils.isEmpty(mData.get("position") + "")) {
                tv_duty.setText(mData.get("position") + "");
            }
        } else {
            /*设置网页的样子*/
            ll_layout_card_details.setVisibility(View.GONE);
            rl_web_layout.setVisibility(View.VISIBLE);

            // The WebView is configured by the shared helper before the clients below replace its
            // handlers.
            WebViewTools.init(mContext, wv_WebView, false);

            // When a page asks for location, the fragment's dialog decides. The third argument
            // true tells WebView to retain the answer for that origin, so the prompt is not
            // repeated for it.
            wv_WebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                    Log.e("位置信息", "允许获取您的位置信息吗");
                    mFragment.onShowDialog("位置信息", "允许获取您的位置信息吗?",
                            "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.invoke(origin, true, true);
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.invoke(origin, false, true);
                                }
                            });
                }
            });

            // The same scheme rule as the download link: a URL without a leading "http" is treated
            // as plain http.
            if (!strUrl.startsWith("http")) {
                strUrl = "http://" + strUrl;
            }
            wv_WebView.loadUrl(strUrl);
            // Exposes an object named "page" to scripts. Its only callable method, onPlatform,
            // returns true for any argument.
            wv_WebView.addJavascriptInterface(new JavascriptInterface(), "page");
            wv_WebView.setWebViewClient(new MyWebViewClient());
        }
    }

    /***
     * 设置名片详情列表（电话、邮箱、地址、公司、网址）
     */
    private void onShowCardDetails(Map<String, Object> map) throws Exception {
        // Rows are added in a fixed order: phones, email, address, company, then links. The first
        // argument of each row is its id: phones get 0, 1, …, and email, address and company get
        // 5, 6 and 7.
        List mDetailsData = new ArrayList<>();
        if (!TextUtils.isEmpty(map.get("phone") + "")) {
            // Multiple phone numbers are comma-separated; two numbers give two rows with ids 0 and
            // 1.
            String[] phones = (map.get("phone") + "").split(",");
            for (int i = 0; i < phones.length; i++) {
                mDetailsData.add(new CardDetailsBean(i, "手机", R.mipmap.image_telephone_icon, phones[i], 0));
            }
        }
        if (!TextUtils.isEmpty(map.get("email") + "")) {
            mDetailsData.add(new CardDetailsBean(5, "邮箱", R.mipmap.image_email_icon, map.get("email") + "", 0));
        }
        if (!TextUtils.isEmpty(map.get("firm_add") + "")) {
            mDetailsData.add(new CardDetailsBean(6, "地址", R.mipmap.image_location_icon, map.get("firm_add") + "", 0));
        }
        if (!TextUtils.isEmpty(map.get("firm_name") + "")) {
            mDetailsData.add(new CardDetailsBean(7, "公司", R.mipmap.image_company_icon, map.get("firm_name") + "", 0));
        }

        //网址列表
        List urlList = (List) mData.get("name_url");
        // The row count is captured before the loop so that link ids continue after the fixed
        // rows. For example, two phones plus an email give size 3, so the first link gets id 3 and
        // the second gets 4.
        int size = mDetailsData.size();
        for (int i = 0; urlList != null && i < urlList.size(); i++) {
            Map urlMap = (Map) urlList.get(i);
            int type;
            // A missing "type" key or a non-numeric value both fall back to type 0.
            if (urlMap.containsKey("type")) {
                try {
                    type = Integer.parseInt(urlMap.get("type") + "");
                } catch (Exception e) {
                    e.printStackTrace();
                    type = 0;
                }
            } else {
                type = 0;
            }
            if (type != NetType.NET.getIndex()) {
                NetType.SHOP.getIndex();
            }
            // NET's index gives the official-site label and SHOP's index gives the mall label; any
            // other type is labeled as other. Each link row also carries its "url" value, which
            // the plain rows do not have.
            String title = type == NetType.NET.getIndex() ? "官网" : type == NetType.SHOP.getIndex() ? "商城" : "其他";
            mDetailsData.add(new CardDetailsBean(size + i, title, R.mipmap.img_shop_logo, urlMap.get("name") + "", 3,
                    urlMap.get("url") + ""));
        }

        // Disabling nested scrolling lets the list move with the outer ScrollView instead of
        // scrolling on its own.
        rv_RecyclerView.setHasFixedSize(true);
        rv_RecyclerView.setNestedScrollingEnabled(false);
        rv_RecyclerView.setLayoutManager(new LinearLayoutManager(mFragment.getActivity()));
        // Passing the listener field is how row taps reach onClickContent, onOpenMap and
        // onOpenWebsite below.
        mAdapter = new CardDetailsAdapter(mFragment, mDetailsData, listener);
        rv_RecyclerView.setAdapter(mAdapter);
    }

    /*设置网页请求链接的拦截*/
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // JavaScript is switched on at both the start and the end of every page load, whatever
            // the shared init set.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webivew, String url) {
            // http and https links load in the same WebView, and returning true suppresses the
            // default handling. For "tel:", the four-character prefix is stripped and the rest
            // goes through listener.onClickContent: "tel:12345" opens the call popup, while
            // "tel:+12345" fails isDigit and does nothing. mailto passes the whole URL to the mail
            // intent. Any other scheme returns false and is left to WebView.
            if (url.startsWith("http")) {
                webivew.loadUrl(url);
                return true;
            } else if (url.startsWith("tel:")) {//点击拨打电话
                listener.onClickContent(url.substring(4));
                return true;
            } else if (url.startsWith("mailto:")) {//点击邮箱
                mFragment.getActivity().startActivity(IntentUtils.getEmailIntent(url));
                return true;
            }
            return false;
        }
    }

    //js 调用 app 中的方法
    class JavascriptInterface {
        public JavascriptInterface() {
        }

        /**
         * On API 17 and later, only methods carrying this annotation can be called from page
         * scripts.
         */
        @android.webkit.JavascriptInterface
        public boolean onPlatform(String platform) {
            return true;
        }
    }

    /***获得监听对象***/
    public interface OnCardBtnClickListener {

        //点击当前是那个页面的条目
        void onPageClickListener(String url);

        //点击当前是那个页面
        void onItemSelect(int index);

        /***
         * 返回首页
         */
        void onBackPage();

        /***
         * 打开页面
         */
        void onOpenPage(String activity_url);
    }


    /*图片列表的监听*/
    OnRecyclerListener plistener = new OnRecyclerListener() {
        // The empty handler means image taps in the honor and product grids have no effect.
        @Override
        public void onListener(int position, View view) {

        }
    };

    /**
     * Of its four methods, only onOpenPage is called in this class, from onOpenWebsite.
     */
    private OnCardBtnClickListener mListener;

    //是否是数字
    public boolean isDigit(String string) {
        // Requires the whole string to be one or more ASCII digits: "123" passes, while "", "+123"
        // and "12 3" fail.
        return string.matches("[0-9]{1,}");
    }

    /*详情列表的适配器*/
    private CardDetailsAdapter mAdapter;


    /*详情的监听*/
    OnCardDetailsRightListener listener = new OnCardDetailsRightListener() {
        // The checks run in order: email, then URL, then the digits-only phone test. Content that
        // matches none of them is ignored without feedback.
        @Override
        public void onClickContent(String content) {//点击了内容
            //判断点击条目的类型
            if (RegexUtils.isEmail(content)) {//跳转到邮箱
                mFragment.getActivity().startActivity(IntentUtils.getEmailIntent(content));
            } else if (RegexUtils.isURL(content)) {//跳转到网页
                // Asks the fragment's function manager to show the fragment registered as
                // FragmentIDs.F_WebFragment, passing the content as its argument.
                mFragment.mFunctionsManage.invokeFunction(BaseFragment._INTERFACE_WITHP, new Serializable[]{FragmentIDs.F_WebFragment, content});
            } else {//跳转到电话
                if (isDigit(content)) {
                    onCallPhone(content);
                }
            }
        }

        @Override
        public void onOpenMap() {//点击了打开地图
            // An empty address shows a toast. Otherwise geocoding starts, and the map popup
            // appears only after the asynchronous search succeeds.
            if (!mData.get("firm_add").toString().isEmpty()) {
                getLatlon(mData.get("firm_add") + "");
            } else {
                ToastUtils.onToast("请完善地址信息");
            }
        }

        //点击了打开网址
        @Override
        public void onOpenWebsite(String webaddress) {
            mListener.onOpenPage(webaddress);
        }

        /**
         * 点击了查看二维码
         */
        @Override
        public void onClickQRcode() {
        }

        @Override
        public void onClickStype() {
        }
    };

    /**
     * Called from getLatlon's success callback, after dlat and dlong have been set. The two menu
     * entries map to indexes 0 and 1 in the order they are added.
     */
    private void onOpenMapPopup() {
        List<String> data = new ArrayList<>();
        data.add("高德导航");
        data.add("百度导航");

        try {
            // The address is read again here and captured final so that the item handler can pass
            // it along with the coordinates.
            final String companyAddress = mData.get("firm_add") + "";
            popup = new CustomPopup(mFragment.getActivity(), data,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popup.dismiss();
                        }
                    },
                    new CustomPopup.PopupItemListener() {
                        @Override
                        public void onClickItemListener(int index, String name) {
                            switch (index) {
                                case 0://高德导航
                                    // Navigation starts only when the matching app is found.
                                    // Otherwise a dialog offers to open an install page in the
                                    // browser.
                                    if (MapNaviUtils.isGdMapInstalled()) {
                                        MapNaviUtils.openGaoDeNavi(mFragment.getActivity(),
                                                0, 0,
                                                null,
                                                dlat,
                                                dlong,
                                                companyAddress);
                                    } else {
                                        mFragment.onShowDialog("提示", "您还没有安装高德地图，" +
                                                        "是否需要安装?", "安装",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        mFragment.getActivity().startActivity(new Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse("http://www.autonavi.com/")));
                                                    }
                                                },
                                                "取消");
                                    }
                                    break;
                                case 1://百度导航
                                    if (MapNaviUtils.isBaiduMapInstalled()) {
                                        MapNaviUtils.openBaiDuNavi(mFragment.getActivity(),
                                                0, 0,
                                                null,
                                                dlat,
                                                dlong,
                                                companyAddress);
                                    } else {
                                        mFragment.onShowDialog("提示", "您还没有安装百度地图，" +
                                                        "是否需要安装?", "安装",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        mFragment.getActivity().startActivity(new Intent(
                                                                Intent.ACTION_VIEW,
                                                                Uri.parse("http://map.baidu.com/zt/client/index/")));
                                                    }
                                                },
                                                "取消");
                                    }
                                    break;
                            }
                            // Dismisses the popup after either entry, whether navigation started
                            // or the install dialog was shown.
                            popup.dismiss();
                        }
                    });

            // Shown at the bottom, centered horizontally over popup_position.
            popup.showAtLocation(popup_position, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } catch (Exception e) {
            // Any exception while building or showing the popup is reported to the user as
            // incomplete address data.
            ToastUtils.onToast("请完善地址信息");
            e.printStackTrace();
        }

    }

    //拨打电话
    private void onCallPhone(final String phone) {
        // The three actions map to indexes 0, 1 and 2 in the order added: dial, copy, save to
        // contacts.
        List<String> data = new ArrayList<>();
        data.add("拨号");
        data.add("复制");
        data.add("添加手机通讯录");

        popup = new CustomPopup(mFragment.getActivity(), data,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                },
                new CustomPopup.PopupItemListener() {
                    @Override
                    public void onClickItemListener(int index, String name) {
                        if (index == 0) {
                            mFragment.getActivity().startActivity(IntentUtils.getCallIntent(phone));
                        } else if (index == 1) {
                            ClipboardManager cm = (ClipboardManager)
                                    mFragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            // The first argument is only the clip's label; the clipboard text is
                            // the tapped phone number.
                            cm.setPrimaryClip(ClipData.newPlainText("copy from demo", phone));
                            ToastUtils.onToast("复制成功");
                        } else if (index == 2) {
                            // The contact is filled from the whole card map, then its mobile is
                            // overwritten with the tapped number, so a card with several phones
                            // saves the one chosen. The save runs only when the presenter reports
                            // a network connection.
                            ContactBean mContactBean = new ContactBean();
                            mContactBean.onContact(mData);
                            mContactBean.setMobile(phone);
                            if (mFragment.ipresenter.network())
                                mFragment.ipresenter.onSaveNativeContacts(mFragment, 0, mContactBean, null);
                        }
                        popup.dismiss();
                    }
                });

        // Shown at the same bottom anchor as the map popup, replacing the shared popup field.
        popup.showAtLocation(popup_position, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Returns getFrameAtTime() with no time argument, or null when the source cannot be read. The
     * overload taking a header map (API 14 and later) accepts remote URLs; here it gets empty
     * headers. release() runs in finally so the retriever is freed on every path.
     */
    private Bitmap createVideoThumbnail(String uri, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                retriever.setDataSource(uri, new HashMap());
            } else {
                retriever.setDataSource(uri);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        return bitmap;
    }

    /**
     * Shows the image full width and wrap-content high in the center of the window; tapping the
     * image closes it. Being focusable, the popup takes key focus, so the back key dismisses it.
     */
    public void onSetQRCodeView(LinearLayout parent, String url) throws Exception {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_qrcode, null, false);
        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView iv_get_qrcode = (ImageView) view.findViewById(R.id.iv_get_qrcode);

        Glide.with(mFragment).load(Urls.getImagePath(url)).into(iv_get_qrcode);
        iv_get_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        //设置可以获取焦点
        popup.setFocusable(true);
        popup.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Geocodes the trimmed address asynchronously. Only result code 1000 is handled: the first
     * match writes dlat and dlong and opens the map popup, an empty result list shows a toast, and
     * any other code gives no feedback.
     */
    private void getLatlon(String address) {
        //构造 GeocodeSearch 对象，并设置监听
        GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                //解析result获取坐标信息
                if (rCode == 1000) {
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();
                        double longititude = address.getLatLonPoint().getLongitude();
                        Log.e("dev地理编码", address.getAdcode() + "");
                        Log.e("dev纬度latitude", latitude + "");
                        Log.e("dev经度longititude", longititude + "");
                        // Both coordinates are written before onOpenMapPopup, because that popup
                        // reads them from these fields.
                        dlat = latitude;
                        dlong = longititude;
                        onOpenMapPopup();
                    } else {
                        ToastUtils.onToast("地址名出错");
                    }
                }
            }
        });
        //第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        GeocodeQuery query = new GeocodeQuery(address.trim(), "29");
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * Shows a full-screen hint saying the name was copied; type 1 picks the public-account wording
     * and any other value picks the mini-program wording. The window field is replaced on every
     * call.
     */
    public void showFirstWindow(int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_popu_firstcheck, null, false);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_copy_text = (TextView) view.findViewById(R.id.tv_copy_text);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        String wexinName = "公众号“" + mData.get("firm_weixin_public_account") + "”名称已复制，请打开微信粘贴搜索";
        String appletName = "小程序“" + mData.get("firm_small_procedure_name") + "”名称已复制，请打开微信粘贴搜索";
        tv_copy_text.setText(type == 1 ? wexinName : appletName);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        //看到了，去开启微信
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The messaging app is launched before the hint closes; if it is missing,
                // openWechat shows a toast and the window still closes.
                openWechat();
                window.dismiss();
            }
        });

        //设置可以获取焦点
        window.setFocusable(true);
        //设置点击其他响应外部事件
        window.setOutsideTouchable(true);
        window.showAtLocation(llLayout, Gravity.CENTER, 0, 0);
    }

    // 打开微信，未安装时提示
    private void openWechat() {
        // Launches the named package's launcher activity directly. FLAG_ACTIVITY_NEW_TASK starts
        // it in its own task. If the package is absent, startActivity throws
        // ActivityNotFoundException and a toast is shown instead.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            mFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.onToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /***
     * 监听消息
     */
    public interface OnCardDetailsRightListener {

        /***
         * 点击了内容
         */
        void onClickContent(String content);

        /***
         * 点击了打开地图
         */
        void onOpenMap();

        // 点击打开网址
        void onOpenWebsite(String webaddress);

        /***
         * 点击生成二维码
         */
        void onClickQRcode();

        /***
         * 设置展示样式
         */
        void onClickStype();

    }


}
