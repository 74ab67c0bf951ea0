/*
 * Connects ContactDetailsFragment2 to its inflated view. The constructor looks up each bound view
 * by id inside source, assigns it to the matching fragment field, and routes clicks on five views
 * to the fragment's onClick. unbind reverses this, clearing the fields and detaching the listeners
 * so the fragment no longer holds the views. The constructor belongs on the UI thread after
 * inflation, and unbind may run only once per instance.
 */
package com.qk.wsq.app.fragment.user.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class ContactDetailsFragment2_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. Set to null by unbind, which is how a second unbind is detected.
   */
  private ContactDetailsFragment2 target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View viewBack;
  private View viewCutStyle;
  private View viewShareCard;
  private View viewEditCard;
  private View viewRemoveBusness;

  @UiThread
  public ContactDetailsFragment2_ViewBinding(final ContactDetailsFragment2 target, View source) {
    this.target = target;

    // Reused for each clickable view looked up below.
    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent from source
    // or the view has a different type. The layout must therefore contain every id listed here.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_default_style = Utils.findRequiredViewAsType(source, R.id.ll_default_style, "field 'll_default_style'", LinearLayout.class);
    target.ll_banner_stype = Utils.findRequiredViewAsType(source, R.id.ll_banner_stype, "field 'll_banner_stype'", LinearLayout.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tv_duty'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_userName2 = Utils.findRequiredViewAsType(source, R.id.tv_userName2, "field 'tv_userName2'", TextView.class);
    target.tv_company_name2 = Utils.findRequiredViewAsType(source, R.id.tv_company_name2, "field 'tv_company_name2'", TextView.class);
    target.tv_duty2 = Utils.findRequiredViewAsType(source, R.id.tv_duty2, "field 'tv_duty2'", TextView.class);
    target.tv_mobile2 = Utils.findRequiredViewAsType(source, R.id.tv_mobile2, "field 'tv_mobile2'", TextView.class);
    target.tv_email2 = Utils.findRequiredViewAsType(source, R.id.tv_email2, "field 'tv_email2'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_company_logo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'iv_company_logo'", ImageView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.cb_check_focus = Utils.findRequiredViewAsType(source, R.id.cb_check_focus, "field 'cb_check_focus'", CheckBox.class);
    target.ll_layout_duty = Utils.findRequiredViewAsType(source, R.id.ll_layout_duty, "field 'll_layout_duty'", LinearLayout.class);
    target.ll_layout_mobile = Utils.findRequiredViewAsType(source, R.id.ll_layout_mobile, "field 'll_layout_mobile'", LinearLayout.class);
    target.ll_layout_email = Utils.findRequiredViewAsType(source, R.id.ll_layout_email, "field 'll_layout_email'", LinearLayout.class);
    target.ll_layout_address = Utils.findRequiredViewAsType(source, R.id.ll_layout_address, "field 'll_layout_address'", LinearLayout.class);
    target.ll_layout_userName2 = Utils.findRequiredViewAsType(source, R.id.ll_layout_userName2, "field 'll_layout_userName2'", LinearLayout.class);
    target.ll_layout_company_name2 = Utils.findRequiredViewAsType(source, R.id.ll_layout_company_name2, "field 'll_layout_company_name2'", LinearLayout.class);
    target.ll_layout_duty2 = Utils.findRequiredViewAsType(source, R.id.ll_layout_duty2, "field 'll_layout_duty2'", LinearLayout.class);
    target.ll_layout_mobile2 = Utils.findRequiredViewAsType(source, R.id.ll_layout_mobile2, "field 'll_layout_mobile2'", LinearLayout.class);
    target.ll_layout_email2 = Utils.findRequiredViewAsType(source, R.id.ll_layout_email2, "field 'll_layout_email2'", LinearLayout.class);
    // Looked up without a cast, since only setOnClickListener is needed; the description names the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap does not, for example, open two delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the fragment's switch on getId can tell the five
        // buttons apart.
        target.onClick(p0);
      }
    });
    // Style toggle button, routed to the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_cut_style, "method 'onClick'");
    viewCutStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Share button, routed to the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_share_card, "method 'onClick'");
    viewShareCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Edit button, routed to the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_edit_card, "method 'onClick'");
    viewEditCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Delete button, routed to the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_remove_busness, "method 'onClick'");
    viewRemoveBusness = view;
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
    ContactDetailsFragment2 target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the instance counts as unbound even if a later step throws.
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.tv_title = null;
    target.ll_default_style = null;
    target.ll_banner_stype = null;
    target.tv_userName = null;
    target.tv_company_name = null;
    target.tv_duty = null;
    target.tv_mobile = null;
    target.tv_email = null;
    target.tv_address = null;
    target.tv_userName2 = null;
    target.tv_company_name2 = null;
    target.tv_duty2 = null;
    target.tv_mobile2 = null;
    target.tv_email2 = null;
    target.iv_image = null;
    target.iv_company_logo = null;
    target.ll_layout = null;
    target.cb_check_focus = null;
    target.ll_layout_duty = null;
    target.ll_layout_mobile = null;
    target.ll_layout_email = null;
    target.ll_layout_address = null;
    target.ll_layout_userName2 = null;
    target.ll_layout_company_name2 = null;
    target.ll_layout_duty2 = null;
    target.ll_layout_mobile2 = null;
    target.ll_layout_email2 = null;

    // Each listener captures target, so removing them also drops the views' references back to the
    // fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCutStyle.setOnClickListener(null);
    viewCutStyle = null;
    viewShareCard.setOnClickListener(null);
    viewShareCard = null;
    viewEditCard.setOnClickListener(null);
    viewEditCard = null;
    viewRemoveBusness.setOnClickListener(null);
    viewRemoveBusness = null;
  }
}
