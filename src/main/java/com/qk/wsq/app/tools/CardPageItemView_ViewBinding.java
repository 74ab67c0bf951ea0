/*
 * Wires a CardPageItemView's view fields to the children of a given root View and later releases
 * them. The constructor looks each id up in source and casts it to the field's declared type;
 * unbind clears every one of those fields and the held target, and may run only once. Any field
 * added to CardPageItemView for binding needs both a matching lookup here and a matching null-out
 * in unbind.
 */
package com.qk.wsq.app.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Implements Unbinder so the owner can release all the views through one unbind call.
 */
public class CardPageItemView_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is what makes a second unbind throw.
   */
  private CardPageItemView target;

  /**
   * Annotated for the UI thread, since it reads the view hierarchy.
   */
  @UiThread
  public CardPageItemView_ViewBinding(CardPageItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // is not of the given class; the quoted string is the field description used in that message,
    // so it should name the field being set.
    target.iv_background_top = Utils.findRequiredViewAsType(source, R.id.iv_background_top, "field 'iv_background_top'", ImageView.class);
    target.iv_background_foot = Utils.findRequiredViewAsType(source, R.id.iv_background_foot, "field 'iv_background_foot'", ImageView.class);
    target.image_header = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'image_header'", ImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.iv_vip_auth = Utils.findRequiredViewAsType(source, R.id.iv_vip_auth, "field 'iv_vip_auth'", ImageView.class);
    target.tv_duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tv_duty'", TextView.class);
    // The WebView, like the JCVideoPlayerStandard at the end, is only bound here; this class does
    // no setup on either.
    target.wv_WebView = Utils.findRequiredViewAsType(source, R.id.wv_WebView, "field 'wv_WebView'", WebView.class);
    // Id prefix and type disagree here: ll_detail_content is bound as a RelativeLayout, so the
    // layout element must be a RelativeLayout or the type check fails.
    target.ll_detail_content = Utils.findRequiredViewAsType(source, R.id.ll_detail_content, "field 'll_detail_content'", RelativeLayout.class);
    target.ll_layout_child_view = Utils.findRequiredViewAsType(source, R.id.ll_layout_child_view, "field 'll_layout_child_view'", LinearLayout.class);
    // Bound as a ScrollView despite the ll prefix; the same type rule applies.
    target.ll_layout_card_details = Utils.findRequiredViewAsType(source, R.id.ll_layout_card_details, "field 'll_layout_card_details'", ScrollView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.rl_web_layout = Utils.findRequiredViewAsType(source, R.id.rl_web_layout, "field 'rl_web_layout'", RelativeLayout.class);
    target.tvPersonAbstract = Utils.findRequiredViewAsType(source, R.id.tv_person_abstract, "field 'tvPersonAbstract'", TextView.class);
    target.tvCompanyAbstract = Utils.findRequiredViewAsType(source, R.id.tv_company_abstract, "field 'tvCompanyAbstract'", TextView.class);
    target.tvIdea = Utils.findRequiredViewAsType(source, R.id.tv_idea, "field 'tvIdea'", TextView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llVideoShow = Utils.findRequiredViewAsType(source, R.id.ll_video_show, "field 'llVideoShow'", LinearLayout.class);
    // tvQcode is an ImageView, not a TextView, in both the field and the lookup.
    target.tvQcode = Utils.findRequiredViewAsType(source, R.id.tv_qcode, "field 'tvQcode'", ImageView.class);
    target.rcProduct = Utils.findRequiredViewAsType(source, R.id.rc_product, "field 'rcProduct'", RecyclerView.class);
    target.rcHonorShow = Utils.findRequiredViewAsType(source, R.id.rc_honor_show, "field 'rcHonorShow'", RecyclerView.class);
    target.llVipGo = Utils.findRequiredViewAsType(source, R.id.ll_vip_go, "field 'llVipGo'", LinearLayout.class);
    target.llProductShow = Utils.findRequiredViewAsType(source, R.id.ll_product_show, "field 'llProductShow'", LinearLayout.class);
    target.llIdeaTextshow = Utils.findRequiredViewAsType(source, R.id.ll_idea_textshow, "field 'llIdeaTextshow'", LinearLayout.class);
    target.llIdeaShow = Utils.findRequiredViewAsType(source, R.id.ll_idea_show, "field 'llIdeaShow'", LinearLayout.class);
    target.llHonnerShow = Utils.findRequiredViewAsType(source, R.id.ll_honner_show, "field 'llHonnerShow'", LinearLayout.class);
    target.llPersonText = Utils.findRequiredViewAsType(source, R.id.ll_person_text, "field 'llPersonText'", LinearLayout.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.llCompanyText = Utils.findRequiredViewAsType(source, R.id.ll_company_text, "field 'llCompanyText'", LinearLayout.class);
    target.llCompanycon = Utils.findRequiredViewAsType(source, R.id.ll_companycon, "field 'llCompanycon'", LinearLayout.class);
    target.tvQrcodeText = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_text, "field 'tvQrcodeText'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.llSmallApp = Utils.findRequiredViewAsType(source, R.id.ll_small_app, "field 'llSmallApp'", LinearLayout.class);
    target.llPublicNum = Utils.findRequiredViewAsType(source, R.id.ll_public_num, "field 'llPublicNum'", LinearLayout.class);
    target.llAppDownload = Utils.findRequiredViewAsType(source, R.id.ll_app_download, "field 'llAppDownload'", LinearLayout.class);
    target.tvPersonDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_person_description_title, "field 'tvPersonDescriptionTitle'", TextView.class);
    target.tvFirmDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_firm_description_title, "field 'tvFirmDescriptionTitle'", TextView.class);
    target.tvFirmVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_firm_video_title, "field 'tvFirmVideoTitle'", TextView.class);
    target.tvFirmProductImagesTitle = Utils.findRequiredViewAsType(source, R.id.tv_firm_product_images_title, "field 'tvFirmProductImagesTitle'", TextView.class);
    target.tvFirmServerIdeaTitle = Utils.findRequiredViewAsType(source, R.id.tv_firm_server_idea_title, "field 'tvFirmServerIdeaTitle'", TextView.class);
    target.tvFirmHonorImagesTitle = Utils.findRequiredViewAsType(source, R.id.tv_firm_honor_images_title, "field 'tvFirmHonorImagesTitle'", TextView.class);
    target.llPlug = Utils.findRequiredViewAsType(source, R.id.ll_plug, "field 'llPlug'", LinearLayout.class);
    // Last lookup; a failure in any earlier line leaves the later fields unset, because the
    // constructor stops at that exception.
    target.jcVideo = Utils.findRequiredViewAsType(source, R.id.jc_video, "field 'jcVideo'", JCVideoPlayerStandard.class);
  }

  /**
   * CallSuper obliges any overriding subclass to call this method, so the field clearing still
   * happens.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still has the object to
    // work on.
    CardPageItemView target = this.target;
    // A second call finds the field null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer references the CardPageItemView even while its
    // fields are being reset.
    this.target = null;

    // Each field bound in the constructor is set back to null, in the same order, so the target
    // holds no views from the old hierarchy.
    target.iv_background_top = null;
    target.iv_background_foot = null;
    target.image_header = null;
    target.tv_userName = null;
    target.iv_vip_auth = null;
    target.tv_duty = null;
    target.wv_WebView = null;
    target.ll_detail_content = null;
    target.ll_layout_child_view = null;
    target.ll_layout_card_details = null;
    target.rv_RecyclerView = null;
    target.rl_web_layout = null;
    target.tvPersonAbstract = null;
    target.tvCompanyAbstract = null;
    target.tvIdea = null;
    target.llVideo = null;
    target.llVideoShow = null;
    target.tvQcode = null;
    target.rcProduct = null;
    target.rcHonorShow = null;
    target.llVipGo = null;
    target.llProductShow = null;
    target.llIdeaTextshow = null;
    target.llIdeaShow = null;
    target.llHonnerShow = null;
    target.llPersonText = null;
    target.llPerson = null;
    target.llCompanyText = null;
    target.llCompanycon = null;
    target.tvQrcodeText = null;
    target.llLayout = null;
    target.llSmallApp = null;
    target.llPublicNum = null;
    target.llAppDownload = null;
    target.tvPersonDescriptionTitle = null;
    target.tvFirmDescriptionTitle = null;
    target.tvFirmVideoTitle = null;
    target.tvFirmProductImagesTitle = null;
    target.tvFirmServerIdeaTitle = null;
    target.tvFirmHonorImagesTitle = null;
    target.llPlug = null;
    target.jcVideo = null;
  }
}
