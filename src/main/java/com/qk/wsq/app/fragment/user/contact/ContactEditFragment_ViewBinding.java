/*
 * Connects a ContactEditFragment to the views of its inflated layout. The constructor looks up
 * each required view by resource id inside the given source view and stores it in a field of the
 * fragment. It also attaches click listeners to fifteen views, and those listeners forward to the
 * fragment's OnClick or onClick handler. The same fifteen views are kept in this object's own
 * fields, because unbind clears the fragment's fields before it detaches the listeners, and the
 * back layout is never stored on the fragment at all. The constructor runs once, and unbind may
 * then run only once, since a second call throws.
 */
package com.qk.wsq.app.fragment.user.contact;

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

public class ContactEditFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views. It becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  private ContactEditFragment target;

  /**
   * Each field from here to llBackView holds one clickable view, so unbind can still remove its
   * listener after the fragment's own field has been nulled. The back layout is reachable only
   * through llBackView.
   */
  private View tvAddressView;
  private View tvCompanyAddvideoView;
  private View tvAddCardBgkView;
  private View tvQcodeView;
  private View ivPhoneAddOneView;
  private View ivPhoneAddTwoView;
  private View ivPhoneRmTwoView;
  private View ivPhoneAddThreeView;
  private View ivPhoneRmThreeView;
  private View ivPhoneAddFourView;
  private View ivPhoneRmFourView;
  private View ivPhoneRmFiveView;
  private View tvSubmitCardView;
  private View vStartlocationView;
  private View llBackView;

  /**
   * Must be called on the main thread, since it touches and wires views. Every lookup is required.
   * If an id is absent from source, the lookup throws, with the quoted field and method
   * description in its message. A view of the wrong class fails in the cast. So a layout edit that
   * removes or retypes any of these ids breaks at binding time rather than at first use.
   */
  @UiThread
  public ContactEditFragment_ViewBinding(final ContactEditFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener. Each such
    // view is looked up once untyped, cast for the fragment field, saved for unbind, then given
    // its listener.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_companyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'et_companyName'", EditText.class);
    target.et_website = Utils.findRequiredViewAsType(source, R.id.et_website, "field 'et_website'", EditText.class);
    target.et_duty = Utils.findRequiredViewAsType(source, R.id.et_duty, "field 'et_duty'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'OnClick'");
    // The view under tv_address is cast to EditText, so the layout must declare an EditText or a
    // subclass of it under this id. A plain TextView there would fail the cast.
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", EditText.class);
    tvAddressView = view;
    // The fragment's handler receives the clicked view, so it can tell which of the several views
    // wired to it fired. The debouncing base class drops a click that arrives while the reset from
    // an earlier click is still pending, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.ll_website_content = Utils.findRequiredViewAsType(source, R.id.ll_website_content, "field 'll_website_content'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.view_background = Utils.findRequiredView(source, R.id.view_background, "field 'view_background'");
    view = Utils.findRequiredView(source, R.id.tv_company_addvideo, "field 'tvCompanyAddvideo' and method 'OnClick'");
    target.tvCompanyAddvideo = Utils.castView(view, R.id.tv_company_addvideo, "field 'tvCompanyAddvideo'", TextView.class);
    tvCompanyAddvideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addCard_bgk, "field 'tvAddCardBgk' and method 'OnClick'");
    target.tvAddCardBgk = Utils.castView(view, R.id.tv_addCard_bgk, "field 'tvAddCardBgk'", TextView.class);
    tvAddCardBgkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvCardBgk = Utils.findRequiredViewAsType(source, R.id.tv_card_bgk, "field 'tvCardBgk'", ImageView.class);
    target.rcProduct = Utils.findRequiredViewAsType(source, R.id.rc_product, "field 'rcProduct'", RecyclerView.class);
    target.rcHonorShow = Utils.findRequiredViewAsType(source, R.id.rc_honor_show, "field 'rcHonorShow'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_qcode, "field 'tvQcode' and method 'OnClick'");
    target.tvQcode = Utils.castView(view, R.id.tv_qcode, "field 'tvQcode'", ImageView.class);
    tvQcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    target.etIndividualResume = Utils.findRequiredViewAsType(source, R.id.et_individual_resume, "field 'etIndividualResume'", EditText.class);
    target.etCompanyProfile = Utils.findRequiredViewAsType(source, R.id.et_company_profile, "field 'etCompanyProfile'", EditText.class);
    target.etIdea = Utils.findRequiredViewAsType(source, R.id.et_idea, "field 'etIdea'", EditText.class);
    target.llVipAdd = Utils.findRequiredViewAsType(source, R.id.ll_vip_add, "field 'llVipAdd'", LinearLayout.class);
    // From here the phone add and remove icons forward to onClick, with a lower-case o. That is a
    // different method from the OnClick used by the address, video, background, code, submit,
    // location and back views. Moving a view between the two groups changes which handler it
    // reaches.
    view = Utils.findRequiredView(source, R.id.iv_phone_add_one, "field 'ivPhoneAddOne' and method 'onClick'");
    target.ivPhoneAddOne = Utils.castView(view, R.id.iv_phone_add_one, "field 'ivPhoneAddOne'", ImageView.class);
    ivPhoneAddOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etMobileone = Utils.findRequiredViewAsType(source, R.id.et_mobileone, "field 'etMobileone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_add_two, "field 'ivPhoneAddTwo' and method 'onClick'");
    target.ivPhoneAddTwo = Utils.castView(view, R.id.iv_phone_add_two, "field 'ivPhoneAddTwo'", ImageView.class);
    ivPhoneAddTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_rm_two, "field 'ivPhoneRmTwo' and method 'onClick'");
    target.ivPhoneRmTwo = Utils.castView(view, R.id.iv_phone_rm_two, "field 'ivPhoneRmTwo'", ImageView.class);
    ivPhoneRmTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTelephoneOne = Utils.findRequiredViewAsType(source, R.id.ll_telephone_one, "field 'llTelephoneOne'", LinearLayout.class);
    target.etMobiletwo = Utils.findRequiredViewAsType(source, R.id.et_mobiletwo, "field 'etMobiletwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_add_three, "field 'ivPhoneAddThree' and method 'onClick'");
    target.ivPhoneAddThree = Utils.castView(view, R.id.iv_phone_add_three, "field 'ivPhoneAddThree'", ImageView.class);
    ivPhoneAddThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_rm_three, "field 'ivPhoneRmThree' and method 'onClick'");
    target.ivPhoneRmThree = Utils.castView(view, R.id.iv_phone_rm_three, "field 'ivPhoneRmThree'", ImageView.class);
    ivPhoneRmThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etMobilethree = Utils.findRequiredViewAsType(source, R.id.et_mobilethree, "field 'etMobilethree'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_add_four, "field 'ivPhoneAddFour' and method 'onClick'");
    target.ivPhoneAddFour = Utils.castView(view, R.id.iv_phone_add_four, "field 'ivPhoneAddFour'", ImageView.class);
    ivPhoneAddFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_rm_four, "field 'ivPhoneRmFour' and method 'onClick'");
    target.ivPhoneRmFour = Utils.castView(view, R.id.iv_phone_rm_four, "field 'ivPhoneRmFour'", ImageView.class);
    ivPhoneRmFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etMobilefour = Utils.findRequiredViewAsType(source, R.id.et_mobilefour, "field 'etMobilefour'", EditText.class);
    // The remove icon for five has no matching add icon, just as the add icon for one has no
    // matching remove icon. Two, three and four each have both.
    view = Utils.findRequiredView(source, R.id.iv_phone_rm_five, "field 'ivPhoneRmFive' and method 'onClick'");
    target.ivPhoneRmFive = Utils.castView(view, R.id.iv_phone_rm_five, "field 'ivPhoneRmFive'", ImageView.class);
    ivPhoneRmFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTelephoneTwo = Utils.findRequiredViewAsType(source, R.id.ll_telephone_two, "field 'llTelephoneTwo'", LinearLayout.class);
    target.llTelephoneThree = Utils.findRequiredViewAsType(source, R.id.ll_telephone_three, "field 'llTelephoneThree'", LinearLayout.class);
    target.llTelephoneFour = Utils.findRequiredViewAsType(source, R.id.ll_telephone_four, "field 'llTelephoneFour'", LinearLayout.class);
    target.llCompanyNet = Utils.findRequiredViewAsType(source, R.id.ll_company_net, "field 'llCompanyNet'", LinearLayout.class);
    // The submit view goes back to the upper-case OnClick handler, like the address view.
    view = Utils.findRequiredView(source, R.id.tv_submit_card, "field 'tvSubmitCard' and method 'OnClick'");
    target.tvSubmitCard = Utils.castView(view, R.id.tv_submit_card, "field 'tvSubmitCard'", TextView.class);
    tvSubmitCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llOtherCard = Utils.findRequiredViewAsType(source, R.id.ll_other_card, "field 'llOtherCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_startlocation, "field 'vStartlocation' and method 'OnClick'");
    // Stored on the fragment as a plain View without a cast, unlike the other clickable views.
    target.vStartlocation = view;
    vStartlocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llMyCardall = Utils.findRequiredViewAsType(source, R.id.ll_my_cardall, "field 'llMyCardall'", LinearLayout.class);
    target.etOtherName = Utils.findRequiredViewAsType(source, R.id.et_other_name, "field 'etOtherName'", EditText.class);
    target.etOtherCompanyName = Utils.findRequiredViewAsType(source, R.id.et_other_companyName, "field 'etOtherCompanyName'", EditText.class);
    target.etOtherDuty = Utils.findRequiredViewAsType(source, R.id.et_other_duty, "field 'etOtherDuty'", EditText.class);
    target.llEditOthercard = Utils.findRequiredViewAsType(source, R.id.ll_edit_othercard, "field 'llEditOthercard'", LinearLayout.class);
    target.llPlug = Utils.findRequiredViewAsType(source, R.id.ll_plug, "field 'llPlug'", LinearLayout.class);
    target.etFirmProductImagesTitle = Utils.findRequiredViewAsType(source, R.id.et_firm_product_images_title, "field 'etFirmProductImagesTitle'", EditText.class);
    target.tvAddWeachtIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_weacht_icon, "field 'tvAddWeachtIcon'", TextView.class);
    // The back layout gets a listener but no fragment field, so only the description's method part
    // appears. The saved llBackView is therefore the only way unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Overrides must call this implementation. The target is read into a local and the field is
   * nulled first, so a second call fails with IllegalStateException instead of clearing fields on
   * a fragment already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ContactEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each fragment field drops the fragment's hold on the view tree. Fragment code that
    // reads any of these fields after unbind sees null.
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
    target.llPlug = null;
    target.etFirmProductImagesTitle = null;
    target.tvAddWeachtIcon = null;

    // Listeners are removed through this object's saved references, because each anonymous
    // listener captures target and would otherwise keep the fragment reachable from its view. Each
    // saved reference is nulled right after its listener is cleared.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvCompanyAddvideoView.setOnClickListener(null);
    tvCompanyAddvideoView = null;
    tvAddCardBgkView.setOnClickListener(null);
    tvAddCardBgkView = null;
    tvQcodeView.setOnClickListener(null);
    tvQcodeView = null;
    ivPhoneAddOneView.setOnClickListener(null);
    ivPhoneAddOneView = null;
    ivPhoneAddTwoView.setOnClickListener(null);
    ivPhoneAddTwoView = null;
    ivPhoneRmTwoView.setOnClickListener(null);
    ivPhoneRmTwoView = null;
    ivPhoneAddThreeView.setOnClickListener(null);
    ivPhoneAddThreeView = null;
    ivPhoneRmThreeView.setOnClickListener(null);
    ivPhoneRmThreeView = null;
    ivPhoneAddFourView.setOnClickListener(null);
    ivPhoneAddFourView = null;
    ivPhoneRmFourView.setOnClickListener(null);
    ivPhoneRmFourView = null;
    ivPhoneRmFiveView.setOnClickListener(null);
    ivPhoneRmFiveView = null;
    tvSubmitCardView.setOnClickListener(null);
    tvSubmitCardView = null;
    vStartlocationView.setOnClickListener(null);
    vStartlocationView = null;
    // Detached last. Its view was never on the fragment, so this saved reference is the only link
    // being dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
