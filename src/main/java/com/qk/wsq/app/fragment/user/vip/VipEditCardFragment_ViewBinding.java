/*
 * Connects the views in a VipEditCardFragment's layout to its fields and click handler, and undoes
 * that connection on unbind. The constructor looks up each required view by id in the source view,
 * casting where the field type needs it. Clicks on tv_addCard and ll_back are routed to
 * target.onClick through debouncing listeners. Those two clicked views are kept in fields so
 * unbind can detach their listeners later.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class VipEditCardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null.
   */
  private VipEditCardFragment target;

  /**
   * Holds the tv_addCard view so unbind can remove its click listener.
   */
  private View view2131296925;

  /**
   * Holds the ll_back view for the same reason.
   */
  private View view2131296555;

  @UiThread
  public VipEditCardFragment_ViewBinding(final VipEditCardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source view, so the layout must contain all
    // of these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", EditText.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.etDuty = Utils.findRequiredViewAsType(source, R.id.et_duty, "field 'etDuty'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // tv_addCard is both a field and a click source, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_addCard, "field 'tvAddCard' and method 'onClick'");
    target.tvAddCard = Utils.castView(view, R.id.tv_addCard, "field 'tvAddCard'", TextView.class);
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.llWebsiteContent = Utils.findRequiredViewAsType(source, R.id.ll_website_content, "field 'llWebsiteContent'", LinearLayout.class);
    // ll_back has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296555 = view;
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
    VipEditCardFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.tvTitle = null;
    target.etUserName = null;
    target.etMobile = null;
    target.llPhone = null;
    target.etCompanyName = null;
    target.llCompany = null;
    target.etDuty = null;
    target.etEmail = null;
    target.llEmail = null;
    target.etAddress = null;
    target.llAddress = null;
    target.tvAddCard = null;
    target.viewBackground = null;
    target.llLayout = null;
    target.llWebsiteContent = null;

    // Listeners are removed from the kept views so they no longer call into the fragment.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
  }
}
