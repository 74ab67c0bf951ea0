/*
 * Connects an EditCardFragment to the views of its inflated layout and routes their clicks back
 * into it, following ButterKnife's Unbinder contract. The constructor looks up each required view
 * id under the given source view and stores it, cast to its expected widget type, in a field of
 * the fragment. For clickable views it also installs a debouncing listener that forwards to one of
 * the fragment's two handlers, OnClick or onClick. Every view that gets a listener is kept in a
 * private field here, so unbind can later detach exactly those listeners. The constructor must run
 * on the UI thread after the layout exists, and unbind may run only once per binding, after which
 * the fragment's view fields are null again.
 */
package com.qk.wsq.app.fragment.user.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

/**
 * Holds the fragment as target plus one reference per clicked view. These references exist so
 * unbind can still remove the listeners, because some clicked views have no fragment field at all
 * and the rest are cleared from the fragment before the listeners are removed.
 */
public class EditCardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private EditCardFragment target;

  /**
   * Each of these twenty fields is written once in the constructor and read only in unbind, where
   * its listener is set to null and the reference is dropped.
   */
  private View addressClickView;
  private View companyAddVideoClickView;
  private View addCardBgkClickView;
  private View qcodeClickView;
  private View phoneAddOneClickView;
  private View phoneAddTwoClickView;
  private View phoneRmTwoClickView;
  private View phoneAddThreeClickView;
  private View phoneRmThreeClickView;
  private View phoneAddFourClickView;
  private View phoneRmFourClickView;
  private View phoneRmFiveClickView;
  private View submitCardClickView;
  private View startLocationClickView;
  private View appletCodeClickView;
  private View smallQcodeClickView;
  private View backClickView;
  private View getAppClickView;
  private View getPublicClickView;
  private View getSmallClickView;

  /**
   * Must be called on the main thread with source being a root that contains every id listed
   * below. The lookups run in the order written, and the first missing id or wrong widget type
   * throws an IllegalStateException built from the quoted description string. Any fields assigned
   * before that point stay set on the fragment.
   */
  @UiThread
  public EditCardFragment_ViewBinding(final EditCardFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that is both stored and clicked, so the same instance
    // is cast into the fragment field and kept for listener removal.
    View view;
    // findRequiredViewAsType combines lookup and cast; the quoted text only feeds the error
    // message that names the fragment field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_companyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'et_companyName'", EditText.class);
    target.et_website = Utils.findRequiredViewAsType(source, R.id.et_website, "field 'et_website'", EditText.class);
    target.et_duty = Utils.findRequiredViewAsType(source, R.id.et_duty, "field 'et_duty'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    // For clickable views the lookup and cast are split because the untyped View is needed for the
    // listener and for the removal reference, while the fragment receives the typed one.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'OnClick'");
    // tv_address is cast to EditText, so the layout must declare an EditText or a subclass under
    // that id, or castView throws.
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", EditText.class);
    addressClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // with an earlier click from any such listener, so a rapid double tap reaches the fragment
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets the one shared OnClick handler tell the many views
        // routed to it apart by id.
        target.OnClick(p0);
      }
    });
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.ll_website_content = Utils.findRequiredViewAsType(source, R.id.ll_website_content, "field 'll_website_content'", LinearLayout.class);
    // view_background is stored as a plain View without a cast, so any widget type is accepted
    // under that id.
    target.view_background = Utils.findRequiredView(source, R.id.view_background, "field 'view_background'");
    // The video, card background and QR views below follow the same split pattern: one lookup, a
    // typed field for the fragment, and an untyped reference kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_company_addvideo, "field 'tvCompanyAddvideo' and method 'OnClick'");
    target.tvCompanyAddvideo = Utils.castView(view, R.id.tv_company_addvideo, "field 'tvCompanyAddvideo'", TextView.class);
    companyAddVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addCard_bgk, "field 'tvAddCardBgk' and method 'OnClick'");
    target.tvAddCardBgk = Utils.castView(view, R.id.tv_addCard_bgk, "field 'tvAddCardBgk'", TextView.class);
    addCardBgkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCardBgk = Utils.findRequiredViewAsType(source, R.id.tv_card_bgk, "field 'tvCardBgk'", ImageView.class);
    target.rcProduct = Utils.findRequiredViewAsType(source, R.id.rc_product, "field 'rcProduct'", RecyclerView.class);
    target.rcHonorShow = Utils.findRequiredViewAsType(source, R.id.rc_honor_show, "field 'rcHonorShow'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_qcode, "field 'tvQcode' and method 'OnClick'");
    target.tvQcode = Utils.castView(view, R.id.tv_qcode, "field 'tvQcode'", ImageView.class);
    qcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    target.etIndividualResume = Utils.findRequiredViewAsType(source, R.id.et_individual_resume, "field 'etIndividualResume'", EditText.class);
    target.etCompanyProfile = Utils.findRequiredViewAsType(source, R.id.et_company_profile, "field 'etCompanyProfile'", EditText.class);
    target.etIdea = Utils.findRequiredViewAsType(source, R.id.et_idea, "field 'etIdea'", EditText.class);
    target.llVipAdd = Utils.findRequiredViewAsType(source, R.id.ll_vip_add, "field 'llVipAdd'", LinearLayout.class);
    // The phone add and remove icons, from here through iv_phone_rm_five, route to the lower-case
    // onClick instead of OnClick, so changes to their behaviour belong in that other handler.
    view = Utils.findRequiredView(source, R.id.iv_phone_add_one, "field 'ivPhoneAddOne' and method 'onClick'");
    target.ivPhoneAddOne = Utils.castView(view, R.id.iv_phone_add_one, "field 'ivPhoneAddOne'", ImageView.class);
    phoneAddOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add icons and the mobile EditTexts are interleaved here, but the order only decides
    // which error surfaces first when several ids are missing.
    target.etMobileone = Utils.findRequiredViewAsType(source, R.id.et_mobileone, "field 'etMobileone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_add_two, "field 'ivPhoneAddTwo' and method 'onClick'");
    target.ivPhoneAddTwo = Utils.castView(view, R.id.iv_phone_add_two, "field 'ivPhoneAddTwo'", ImageView.class);
    phoneAddTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_rm_two, "field 'ivPhoneRmTwo' and method 'onClick'");
    target.ivPhoneRmTwo = Utils.castView(view, R.id.iv_phone_rm_two, "field 'ivPhoneRmTwo'", ImageView.class);
    phoneRmTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTelephoneOne = Utils.findRequiredViewAsType(source, R.id.ll_telephone_one, "field 'llTelephoneOne'", LinearLayout.class);
    target.etMobiletwo = Utils.findRequiredViewAsType(source, R.id.et_mobiletwo, "field 'etMobiletwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_add_three, "field 'ivPhoneAddThree' and method 'onClick'");
    target.ivPhoneAddThree = Utils.castView(view, R.id.iv_phone_add_three, "field 'ivPhoneAddThree'", ImageView.class);
    phoneAddThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_rm_three, "field 'ivPhoneRmThree' and method 'onClick'");
    target.ivPhoneRmThree = Utils.castView(view, R.id.iv_phone_rm_three, "field 'ivPhoneRmThree'", ImageView.class);
    phoneRmThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMobilethree = Utils.findRequiredViewAsType(source, R.id.et_mobilethree, "field 'etMobilethree'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_add_four, "field 'ivPhoneAddFour' and method 'onClick'");
    target.ivPhoneAddFour = Utils.castView(view, R.id.iv_phone_add_four, "field 'ivPhoneAddFour'", ImageView.class);
    phoneAddFourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_rm_four, "field 'ivPhoneRmFour' and method 'onClick'");
    target.ivPhoneRmFour = Utils.castView(view, R.id.iv_phone_rm_four, "field 'ivPhoneRmFour'", ImageView.class);
    phoneRmFourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMobilefour = Utils.findRequiredViewAsType(source, R.id.et_mobilefour, "field 'etMobilefour'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_rm_five, "field 'ivPhoneRmFive' and method 'onClick'");
    target.ivPhoneRmFive = Utils.castView(view, R.id.iv_phone_rm_five, "field 'ivPhoneRmFive'", ImageView.class);
    phoneRmFiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTelephoneTwo = Utils.findRequiredViewAsType(source, R.id.ll_telephone_two, "field 'llTelephoneTwo'", LinearLayout.class);
    target.llTelephoneThree = Utils.findRequiredViewAsType(source, R.id.ll_telephone_three, "field 'llTelephoneThree'", LinearLayout.class);
    target.llTelephoneFour = Utils.findRequiredViewAsType(source, R.id.ll_telephone_four, "field 'llTelephoneFour'", LinearLayout.class);
    target.llCompanyNet = Utils.findRequiredViewAsType(source, R.id.ll_company_net, "field 'llCompanyNet'", LinearLayout.class);
    // Submit goes back to the capitalised OnClick handler, as does every clickable view outside
    // the phone group.
    view = Utils.findRequiredView(source, R.id.tv_submit_card, "field 'tvSubmitCard' and method 'OnClick'");
    target.tvSubmitCard = Utils.castView(view, R.id.tv_submit_card, "field 'tvSubmitCard'", TextView.class);
    submitCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llOtherCard = Utils.findRequiredViewAsType(source, R.id.ll_other_card, "field 'llOtherCard'", LinearLayout.class);
    // v_startlocation is assigned directly as a View with no castView, so its widget type in the
    // layout is unconstrained.
    view = Utils.findRequiredView(source, R.id.v_startlocation, "field 'vStartlocation' and method 'OnClick'");
    target.vStartlocation = view;
    startLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llMyCardall = Utils.findRequiredViewAsType(source, R.id.ll_my_cardall, "field 'llMyCardall'", LinearLayout.class);
    target.etOtherName = Utils.findRequiredViewAsType(source, R.id.et_other_name, "field 'etOtherName'", EditText.class);
    target.etOtherCompanyName = Utils.findRequiredViewAsType(source, R.id.et_other_companyName, "field 'etOtherCompanyName'", EditText.class);
    target.etOtherDuty = Utils.findRequiredViewAsType(source, R.id.et_other_duty, "field 'etOtherDuty'", EditText.class);
    target.llEditOthercard = Utils.findRequiredViewAsType(source, R.id.ll_edit_othercard, "field 'llEditOthercard'", LinearLayout.class);
    target.etPublicName = Utils.findRequiredViewAsType(source, R.id.et_public_name, "field 'etPublicName'", EditText.class);
    target.etPublicCode = Utils.findRequiredViewAsType(source, R.id.et_public_code, "field 'etPublicCode'", EditText.class);
    target.etAppname = Utils.findRequiredViewAsType(source, R.id.et_appname, "field 'etAppname'", EditText.class);
    target.etAapUrl = Utils.findRequiredViewAsType(source, R.id.et_aap_url, "field 'etAapUrl'", EditText.class);
    target.etApplet = Utils.findRequiredViewAsType(source, R.id.et_applet, "field 'etApplet'", EditText.class);
    // et_applet_code is an EditText that also carries a click listener; it is cast and stored like
    // the other clickable fields.
    view = Utils.findRequiredView(source, R.id.et_applet_code, "field 'etAppletCode' and method 'OnClick'");
    target.etAppletCode = Utils.castView(view, R.id.et_applet_code, "field 'etAppletCode'", EditText.class);
    appletCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etPersonDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.et_person_description_title, "field 'etPersonDescriptionTitle'", EditText.class);
    target.etFirmDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.et_firm_description_title, "field 'etFirmDescriptionTitle'", EditText.class);
    target.etFirmVideoTitle = Utils.findRequiredViewAsType(source, R.id.et_firm_video_title, "field 'etFirmVideoTitle'", EditText.class);
    target.etFirmProductImagesTitle = Utils.findRequiredViewAsType(source, R.id.et_firm_product_images_title, "field 'etFirmProductImagesTitle'", EditText.class);
    target.etFirmServerIdeaTitle = Utils.findRequiredViewAsType(source, R.id.et_firm_server_idea_title, "field 'etFirmServerIdeaTitle'", EditText.class);
    target.etFirmHonorImagesTitle = Utils.findRequiredViewAsType(source, R.id.et_firm_honor_images_title, "field 'etFirmHonorImagesTitle'", EditText.class);
    target.llPlug = Utils.findRequiredViewAsType(source, R.id.ll_plug, "field 'llPlug'", LinearLayout.class);
    target.etIosUrl = Utils.findRequiredViewAsType(source, R.id.et_ios_url, "field 'etIosUrl'", EditText.class);
    target.tvAddWeachtIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_weacht_icon, "field 'tvAddWeachtIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_small_qcode, "field 'tvSmallQcode' and method 'OnClick'");
    target.tvSmallQcode = Utils.castView(view, R.id.tv_small_qcode, "field 'tvSmallQcode'", ImageView.class);
    smallQcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvAddSmallIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_small_icon, "field 'tvAddSmallIcon'", TextView.class);
    target.tvSelectVideo = Utils.findRequiredViewAsType(source, R.id.tv_select_video, "field 'tvSelectVideo'", TextView.class);
    // The last four views are bound for clicks only: the description names just the method, the
    // fragment gets no field, and the ClickView field here is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_app, "method 'OnClick'");
    getAppClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_public, "method 'OnClick'");
    getPublicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_small, "method 'OnClick'");
    getSmallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCardFragment target = this.target;
    // A second call throws here before reaching the listener fields. Those fields were nulled by
    // the first call, so without this check it would fail with a NullPointerException at
    // addressClickView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes so the binding stops referencing the fragment; the local
    // copy keeps the fragment reachable for the rest of this method.
    this.target = null;

    // Only fields this binding assigned are cleared. The four click-only views have no fragment
    // field, so they appear only in the listener section below.
    target.tv_title = null;
    target.et_userName = null;
    target.et_mobile = null;
    target.et_companyName = null;
    target.et_website = null;
    target.et_duty = null;
    target.et_email = null;
    target.tv_address = null;
    target.ll_layout = null;
    target.ll_website_content = null;
    target.view_background = null;
    target.tvCompanyAddvideo = null;
    target.tvAddCardBgk = null;
    target.tvCardBgk = null;
    target.rcProduct = null;
    target.rcHonorShow = null;
    target.tvQcode = null;
    target.llSetting = null;
    target.etIndividualResume = null;
    target.etCompanyProfile = null;
    target.etIdea = null;
    target.llVipAdd = null;
    target.ivPhoneAddOne = null;
    target.etMobileone = null;
    target.ivPhoneAddTwo = null;
    target.ivPhoneRmTwo = null;
    target.llTelephoneOne = null;
    target.etMobiletwo = null;
    target.ivPhoneAddThree = null;
    target.ivPhoneRmThree = null;
    target.etMobilethree = null;
    target.ivPhoneAddFour = null;
    target.ivPhoneRmFour = null;
    target.etMobilefour = null;
    target.ivPhoneRmFive = null;
    target.llTelephoneTwo = null;
    target.llTelephoneThree = null;
    target.llTelephoneFour = null;
    target.llCompanyNet = null;
    target.tvSubmitCard = null;
    target.llOtherCard = null;
    target.vStartlocation = null;
    target.llMyCardall = null;
    target.etOtherName = null;
    target.etOtherCompanyName = null;
    target.etOtherDuty = null;
    target.llEditOthercard = null;
    target.etPublicName = null;
    target.etPublicCode = null;
    target.etAppname = null;
    target.etAapUrl = null;
    target.etApplet = null;
    target.etAppletCode = null;
    target.etPersonDescriptionTitle = null;
    target.etFirmDescriptionTitle = null;
    target.etFirmVideoTitle = null;
    target.etFirmProductImagesTitle = null;
    target.etFirmServerIdeaTitle = null;
    target.etFirmHonorImagesTitle = null;
    target.llPlug = null;
    target.etIosUrl = null;
    target.tvAddWeachtIcon = null;
    target.tvSmallQcode = null;
    target.tvAddSmallIcon = null;
    target.tvSelectVideo = null;

    // Each anonymous listener captures the final target parameter, so removing it means a view
    // that outlives the binding no longer reaches the fragment. Nulling the field afterwards
    // releases the view itself.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    companyAddVideoClickView.setOnClickListener(null);
    companyAddVideoClickView = null;
    addCardBgkClickView.setOnClickListener(null);
    addCardBgkClickView = null;
    qcodeClickView.setOnClickListener(null);
    qcodeClickView = null;
    phoneAddOneClickView.setOnClickListener(null);
    phoneAddOneClickView = null;
    phoneAddTwoClickView.setOnClickListener(null);
    phoneAddTwoClickView = null;
    phoneRmTwoClickView.setOnClickListener(null);
    phoneRmTwoClickView = null;
    phoneAddThreeClickView.setOnClickListener(null);
    phoneAddThreeClickView = null;
    phoneRmThreeClickView.setOnClickListener(null);
    phoneRmThreeClickView = null;
    phoneAddFourClickView.setOnClickListener(null);
    phoneAddFourClickView = null;
    phoneRmFourClickView.setOnClickListener(null);
    phoneRmFourClickView = null;
    phoneRmFiveClickView.setOnClickListener(null);
    phoneRmFiveClickView = null;
    submitCardClickView.setOnClickListener(null);
    submitCardClickView = null;
    startLocationClickView.setOnClickListener(null);
    startLocationClickView = null;
    appletCodeClickView.setOnClickListener(null);
    appletCodeClickView = null;
    smallQcodeClickView.setOnClickListener(null);
    smallQcodeClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    getAppClickView.setOnClickListener(null);
    getAppClickView = null;
    getPublicClickView.setOnClickListener(null);
    getPublicClickView = null;
    getSmallClickView.setOnClickListener(null);
    getSmallClickView = null;
  }
}
