/*
 * Binds about fifty views of the contact-details layout into the fragment's fields and wires three
 * clickable views to the fragment's single onClick method. The constructor runs on the UI thread,
 * looks up each view by resource id and casts it to the declared field type; any missing or
 * mistyped view throws before the fragment can use partly bound fields. Share-card and my-contact
 * views are both stored in a target field and given a listener, while ll_back only gets a
 * listener. Each clickable view is also kept in its own view2131… field so that unbind can detach
 * all three listeners after nulling every target field. unbind is one-shot: it clears target first
 * and throws if called again.
 */
package com.qk.wsq.app.fragment.user.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class ContactDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null value means the bindings are
   * already gone.
   */
  private ContactDetailsFragment target;

  /**
   * The three view fields below keep the clickable views for unbind only, because ll_back has no
   * target field to reach it through.
   */
  private View view2131296642;

  private View view2131296671;

  private View view2131296573;

  @UiThread
  public ContactDetailsFragment_ViewBinding(final ContactDetailsFragment target, View source) {
    // Stored before any lookup, so a failure part-way still leaves target set, although the
    // exception also ends construction.
    this.target = target;

    View view;
    // Every lookup here is required: a layout that omits any of these ids makes construction throw
    // IllegalStateException, with the quoted field name in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.cb_check_focus = Utils.findRequiredViewAsType(source, R.id.cb_check_focus, "field 'cb_check_focus'", CheckBox.class);
    target.iv_background_top = Utils.findRequiredViewAsType(source, R.id.iv_background_top, "field 'iv_background_top'", ImageView.class);
    target.iv_background_foot = Utils.findRequiredViewAsType(source, R.id.iv_background_foot, "field 'iv_background_foot'", ImageView.class);
    target.image_header = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'image_header'", ImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.iv_vip_auth = Utils.findRequiredViewAsType(source, R.id.iv_vip_auth, "field 'iv_vip_auth'", ImageView.class);
    target.tv_duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tv_duty'", TextView.class);
    target.ll_detail_content = Utils.findRequiredViewAsType(source, R.id.ll_detail_content, "field 'll_detail_content'", RelativeLayout.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    // Bound as ImageView, so the layout must hold an ImageView, or a subclass of it, at tv_qcode;
    // any other class makes the cast throw.
    target.tvQcode = Utils.findRequiredViewAsType(source, R.id.tv_qcode, "field 'tvQcode'", ImageView.class);
    target.llLayoutChildView = Utils.findRequiredViewAsType(source, R.id.ll_layout_child_view, "field 'llLayoutChildView'", LinearLayout.class);
    target.llPersonText = Utils.findRequiredViewAsType(source, R.id.ll_person_text, "field 'llPersonText'", LinearLayout.class);
    target.tvPersonAbstract = Utils.findRequiredViewAsType(source, R.id.tv_person_abstract, "field 'tvPersonAbstract'", TextView.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.llCompanyText = Utils.findRequiredViewAsType(source, R.id.ll_company_text, "field 'llCompanyText'", LinearLayout.class);
    target.tvCompanyAbstract = Utils.findRequiredViewAsType(source, R.id.tv_company_abstract, "field 'tvCompanyAbstract'", TextView.class);
    target.llCompanycon = Utils.findRequiredViewAsType(source, R.id.ll_companycon, "field 'llCompanycon'", LinearLayout.class);
    target.llVideoShow = Utils.findRequiredViewAsType(source, R.id.ll_video_show, "field 'llVideoShow'", LinearLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llProductShow = Utils.findRequiredViewAsType(source, R.id.ll_product_show, "field 'llProductShow'", LinearLayout.class);
    target.rcProduct = Utils.findRequiredViewAsType(source, R.id.rc_product, "field 'rcProduct'", RecyclerView.class);
    target.llIdeaTextshow = Utils.findRequiredViewAsType(source, R.id.ll_idea_textshow, "field 'llIdeaTextshow'", LinearLayout.class);
    target.tvIdea = Utils.findRequiredViewAsType(source, R.id.tv_idea, "field 'tvIdea'", TextView.class);
    target.llIdeaShow = Utils.findRequiredViewAsType(source, R.id.ll_idea_show, "field 'llIdeaShow'", LinearLayout.class);
    target.llHonnerShow = Utils.findRequiredViewAsType(source, R.id.ll_honner_show, "field 'llHonnerShow'", LinearLayout.class);
    target.rcHonorShow = Utils.findRequiredViewAsType(source, R.id.rc_honor_show, "field 'rcHonorShow'", RecyclerView.class);
    target.llVipGo = Utils.findRequiredViewAsType(source, R.id.ll_vip_go, "field 'llVipGo'", LinearLayout.class);
    target.llLayoutCardDetails = Utils.findRequiredViewAsType(source, R.id.ll_layout_card_details, "field 'llLayoutCardDetails'", ScrollView.class);
    // Looked up untyped first because the same view is needed twice: cast into llShareCard and
    // given a listener. The description names both uses so that an error message shows which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.ll_share_card, "field 'llShareCard' and method 'onClick'");
    // castView throws if the view is not a LinearLayout, so the listener below is attached only
    // after the field is assigned.
    target.llShareCard = Utils.castView(view, R.id.ll_share_card, "field 'llShareCard'", LinearLayout.class);
    view2131296671 = view;
    // The debounced listener ignores clicks that arrive again before it re-enables itself, so
    // quick repeat taps do not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same target.onClick and pass the clicked view as p0.
        target.onClick(p0);
      }
    });
    // Same pattern as ll_share_card: one lookup feeds both the llMyContact field and the click
    // listener kept in view2131296642.
    view = Utils.findRequiredView(source, R.id.ll_my_contact, "field 'llMyContact' and method 'onClick'");
    target.llMyContact = Utils.castView(view, R.id.ll_my_contact, "field 'llMyContact'", LinearLayout.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDownLayout = Utils.findRequiredViewAsType(source, R.id.ll_down_layout, "field 'llDownLayout'", LinearLayout.class);
    target.llLayoutTitle = Utils.findRequiredViewAsType(source, R.id.ll_layout_title, "field 'llLayoutTitle'", LinearLayout.class);
    target.llOtherCard = Utils.findRequiredViewAsType(source, R.id.ll_other_card, "field 'llOtherCard'", LinearLayout.class);
    target.tvQrcodeText = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_text, "field 'tvQrcodeText'", TextView.class);
    // Requires the layout to contain the video player class from the jcvideoplayer library at
    // jc_video.
    target.jcVideo = Utils.findRequiredViewAsType(source, R.id.jc_video, "field 'jcVideo'", JCVideoPlayerStandard.class);
    target.llPublicNum = Utils.findRequiredViewAsType(source, R.id.ll_public_num, "field 'llPublicNum'", LinearLayout.class);
    target.llSmallApp = Utils.findRequiredViewAsType(source, R.id.ll_small_app, "field 'llSmallApp'", LinearLayout.class);
    target.llAppDownload = Utils.findRequiredViewAsType(source, R.id.ll_app_download, "field 'llAppDownload'", LinearLayout.class);
    target.llPlug = Utils.findRequiredViewAsType(source, R.id.ll_plug, "field 'llPlug'", LinearLayout.class);
    target.tvPersonDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_person_description_title, "field 'tvPersonDescriptionTitle'", TextView.class);
    target.tvFirmDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_firm_description_title, "field 'tvFirmDescriptionTitle'", TextView.class);
    target.tvFirmVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_firm_video_title, "field 'tvFirmVideoTitle'", TextView.class);
    target.tvFirmProductImagesTitle = Utils.findRequiredViewAsType(source, R.id.tv_firm_product_images_title, "field 'tvFirmProductImagesTitle'", TextView.class);
    target.tvFirmServerIdeaTitle = Utils.findRequiredViewAsType(source, R.id.tv_firm_server_idea_title, "field 'tvFirmServerIdeaTitle'", TextView.class);
    target.tvFirmHonorImagesTitle = Utils.findRequiredViewAsType(source, R.id.tv_firm_honor_images_title, "field 'tvFirmHonorImagesTitle'", TextView.class);
    // Bound only for its click, so no target field is assigned; view2131296573 is the sole
    // reference to it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDetailsFragment target = this.target;
    // Reading this.target into a local first lets the check and the clearing below act on a single
    // value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails fast at the check above.
    this.target = null;

    // Nulling every bound field releases the fragment's references to the view tree, for example
    // after its view is destroyed; every field the constructor assigned is cleared here.
    target.tv_title = null;
    target.ll_layout = null;
    target.cb_check_focus = null;
    target.iv_background_top = null;
    target.iv_background_foot = null;
    target.image_header = null;
    target.tv_userName = null;
    target.iv_vip_auth = null;
    target.tv_duty = null;
    target.ll_detail_content = null;
    target.rv_RecyclerView = null;
    target.tvQcode = null;
    target.llLayoutChildView = null;
    target.llPersonText = null;
    target.tvPersonAbstract = null;
    target.llPerson = null;
    target.llCompanyText = null;
    target.tvCompanyAbstract = null;
    target.llCompanycon = null;
    target.llVideoShow = null;
    target.llVideo = null;
    target.llProductShow = null;
    target.rcProduct = null;
    target.llIdeaTextshow = null;
    target.tvIdea = null;
    target.llIdeaShow = null;
    target.llHonnerShow = null;
    target.rcHonorShow = null;
    target.llVipGo = null;
    target.llLayoutCardDetails = null;
    // llShareCard and llMyContact are nulled here as fields; their listeners are removed
    // separately below through the kept view references.
    target.llShareCard = null;
    target.llMyContact = null;
    target.llDownLayout = null;
    target.llLayoutTitle = null;
    target.llOtherCard = null;
    target.tvQrcodeText = null;
    target.jcVideo = null;
    target.llPublicNum = null;
    target.llSmallApp = null;
    target.llAppDownload = null;
    target.llPlug = null;
    target.tvPersonDescriptionTitle = null;
    target.tvFirmDescriptionTitle = null;
    target.tvFirmVideoTitle = null;
    target.tvFirmProductImagesTitle = null;
    target.tvFirmServerIdeaTitle = null;
    target.tvFirmHonorImagesTitle = null;

    // Each listener is an anonymous class that captured target, so it is set to null to break the
    // view-to-fragment reference.
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    // The back view is reachable only through this field, so this is the only place its listener
    // can be detached.
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
  }
}
