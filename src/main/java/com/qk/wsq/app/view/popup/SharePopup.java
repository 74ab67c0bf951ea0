/*
 * Builds a full-screen popup for sharing a contact card. The constructor first picks the share URL
 * and the title and content texts. It then fills the card views from the bean and loads the
 * avatar. Last, it calls initPopup to set up the window and onshowData to draw the URL as a QR
 * code. Clicks on the five share rows pass the same title, content and URL to ShareTools.onShare,
 * each with its own integer, and cancel dismisses the popup.
 */
package com.qk.wsq.app.view.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.utils.SharedTools;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.qk.wsq.app.R;
import com.qk.wsq.app.tools.ShareTools;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Popup that is its own click listener. mShareTitle, mShareContent and mShareUrl are set only in
 * the constructor and are read by every share click.
 */
public class SharePopup extends PopupWindow implements View.OnClickListener {
    private Activity mContext;
    private String mId;
    private ContactBean mBean;
    private View popupView;
    private ShareTools shareTools;
    private ImageView iv_code;
    private LinearLayout ll_share_qq, ll_share_wechat, ll_share_sina, ll_share_friends, ll_share_qzone;
    private TextView tv_user_name;
    private CircleImageView cv_user_head;
    private TextView tv_duty;
    private TextView tv_company;
    private LinearLayout ll_codeshare;
    private TextView tv_share_title;
    private TextView tv_cancel;
    private String mShareTitle = "";
    private String mShareContent = "";
    private String mShareUrl = "";
    int type = 0;
    public SharePopup(Activity context, ContactBean bean, int type) {
        this.mContext = context;
        this.mBean = bean;
        // The bean must be non-null, since its id is read right away.
        mId = mBean.getId();
        this.type = type;
        //类型1分享名片详情页，其他分享二维码地址
        if(type==1){
            mShareUrl = "https://www.cardshare.example/home/b_card_detail?id="+bean.getId();
        }else{
            // Any type other than 1, including the default 0, shares the URL the bean itself
            // carries.
            mShareUrl = mBean.getQrcode_url();
        }
        shareTools = new ShareTools(mContext);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_share, null);
        iv_code = popupView.findViewById(R.id.iv_code);
        ll_share_qq = popupView.findViewById(R.id.ll_share_qq);
        ll_share_wechat = popupView.findViewById(R.id.ll_share_wechat);
        ll_share_sina = popupView.findViewById(R.id.ll_share_sina);
        ll_share_friends = popupView.findViewById(R.id.ll_share_friends);
        ll_share_qzone = popupView.findViewById(R.id.ll_share_qzone);
        tv_user_name = popupView.findViewById(R.id.tv_user_name);
        cv_user_head = popupView.findViewById(R.id.cv_user_head);
        tv_duty = popupView.findViewById(R.id.tv_duty);
        tv_company = popupView.findViewById(R.id.tv_company);
        ll_codeshare = popupView.findViewById(R.id.ll_codeshare);
        tv_share_title = popupView.findViewById(R.id.tv_share_title);
        tv_cancel = popupView.findViewById(R.id.tv_cancel);
        // A bean whose avatar equals this marker string is treated as a tool share. The card area
        // is hidden, the title line becomes invisible and the bare name is the share title.
        // Otherwise the name gets a suffix. Both branches use the same content text.
        if (mBean.getAvatar().equals("工具箱分享")) {
            ll_codeshare.setVisibility(View.GONE);
            tv_share_title.setVisibility(View.INVISIBLE);
            mShareTitle = mBean.getName();
            mShareContent = "卡享致力于打造个性名片定制，专注于企业信息互联网化。";
        } else {
            mShareContent = "卡享致力于打造个性名片定制，专注于企业信息互联网化。";
            mShareTitle = mBean.getName() + "名片,敬请惠存";
        }
        tv_user_name.setText(mBean.getName());
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.image_header_default);
        // The avatar comes from the stored preference, not from the bean, and is loaded only for
        // card type 1. Other types keep whatever image the layout gives the head view. A stored
        // value that doesn't start with http gets the site root prepended, so a stored relative
        // path becomes the site root followed by that path.
        String avatarUrl = SharedTools.getInstance(mContext).onGetString("avatar");
        Log.e("名片的类型", "" + mBean.getType());
        if (mBean.getType() == 1) {
            if(!avatarUrl.startsWith("http")){
                avatarUrl = "https://www.cardshare.example/" + avatarUrl;
            }
            Glide.with(mContext).load(avatarUrl).apply(options).into(cv_user_head);
        }
        tv_duty.setText(mBean.getDuty());
        tv_company.setText(mBean.getCompanyName());

        ll_share_qq.setOnClickListener(this);
        ll_share_wechat.setOnClickListener(this);
        ll_share_sina.setOnClickListener(this);
        ll_share_friends.setOnClickListener(this);
        ll_share_qzone.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // These calls run last because they need popupView and every view lookup in place, and
        // onshowData also needs mShareUrl to be chosen.
        initPopup();
        onshowData();
    }

    /**
     * popup
     */
    public void initPopup() {
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        int height = mContext.getResources().getDisplayMetrics().heightPixels;
        //设置弹出窗体的View
        this.setContentView(popupView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // Together with the adjust-resize soft input mode set in the constructor, this lets the
        // popup work with the keyboard.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //触摸效果
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // For the tool share, any unhandled touch on the content view dismisses the popup,
                // and false leaves the event unconsumed. For normal cards, true consumes the touch
                // so the popup stays open.
                if(mBean.getAvatar().equals("工具箱分享")){
                    dismiss();
                    return false;
                }
                return true;
            }
        });
    }

    private void onshowData() {
        // The QR code encodes the chosen share URL with a one-module margin and a logo decoded
        // from resources. The bitmap is built on the calling thread when the popup is constructed.
        QREncode.Builder qrBuilder = new QREncode.Builder(mContext);
        qrBuilder.setContents(mShareUrl);
        qrBuilder.setMargin(1);
        qrBuilder.setLogoBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.image_code_icon));
        Bitmap icon = qrBuilder.build().encodeAsBitmap();
        iv_code.setImageBitmap(icon);
    }

    @Override
    public void onClick(View v) {
        // Each share row passes its own integer as onShare's first argument, together with the
        // same title, content and URL. Views not listed here do nothing.
        switch (v.getId()) {
            case R.id.ll_share_qq:
                shareTools.onShare(3, mShareTitle, mShareContent, mShareUrl);
                break;
            case R.id.ll_share_wechat:
                shareTools.onShare(1, mShareTitle, mShareContent, mShareUrl);
                break;
            case R.id.ll_share_sina:
                shareTools.onShare(5, mShareTitle, mShareContent, mShareUrl);
                break;
            case R.id.ll_share_friends:
                shareTools.onShare(2, mShareTitle, mShareContent, mShareUrl);
                break;
            case R.id.ll_share_qzone:
                shareTools.onShare(4, mShareTitle, mShareContent, mShareUrl);
                break;
            case R.id.tv_cancel:
                // Cancel only dismisses the popup, without sharing anything.
                dismiss();
                break;
        }
    }

}
