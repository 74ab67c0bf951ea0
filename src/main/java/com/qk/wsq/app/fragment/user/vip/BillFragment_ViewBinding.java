/*
 * Binds the views of a BillFragment layout to the fragment's fields and routes clicks on seven
 * views to its single onclick method, following ButterKnife's Unbinder contract. The constructor
 * looks up each view by resource id inside source, casts it to the field's type, and keeps every
 * clickable view in a private field. Those saved views let unbind detach their listeners later.
 * unbind must follow a binding exactly once: it clears the fragment's view fields and the
 * listeners, and a second call throws.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class BillFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private BillFragment target;

  /**
   * Each of these seven fields holds one view that was given a click listener, kept only so unbind
   * can remove that listener and drop the reference.
   */
  private View view7f080551;

  private View view7f080504;

  private View view7f080507;

  private View view7f0800a2;

  private View view7f080687;

  private View view7f080080;

  private View view7f08024a;

  @UiThread
  public BillFragment_ViewBinding(final BillFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onclick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f080551 = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap reaches onclick once. Every click target here forwards to the
    // same onclick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llLayoutTitle = Utils.findRequiredViewAsType(source, R.id.ll_layout_title, "field 'llLayoutTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_invoice, "field 'cbInvoice' and method 'onclick'");
    target.cbInvoice = Utils.castView(view, R.id.cb_invoice, "field 'cbInvoice'", CheckBox.class);
    view7f080504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_s_invoice, "field 'rbSInvoice' and method 'onclick'");
    target.rbSInvoice = Utils.castView(view, R.id.rb_s_invoice, "field 'rbSInvoice'", CheckBox.class);
    view7f080507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llThisBill = Utils.findRequiredViewAsType(source, R.id.ll_this_bill, "field 'llThisBill'", LinearLayout.class);
    target.tvBillAfter = Utils.findRequiredViewAsType(source, R.id.tv_bill_after, "field 'tvBillAfter'", TextView.class);
    target.tvBillContent = Utils.findRequiredViewAsType(source, R.id.tv_bill_content, "field 'tvBillContent'", TextView.class);
    target.llSBill = Utils.findRequiredViewAsType(source, R.id.ll_s_bill, "field 'llSBill'", LinearLayout.class);
    target.ivDetails = Utils.findRequiredViewAsType(source, R.id.iv_details, "field 'ivDetails'", ImageView.class);
    target.etBillTitle = Utils.findRequiredViewAsType(source, R.id.et_bill_title, "field 'etBillTitle'", EditText.class);
    target.etPeoNum = Utils.findRequiredViewAsType(source, R.id.et_peo_num, "field 'etPeoNum'", EditText.class);
    target.etPeoPhone = Utils.findRequiredViewAsType(source, R.id.et_peo_phone, "field 'etPeoPhone'", EditText.class);
    target.etPeoEmail = Utils.findRequiredViewAsType(source, R.id.et_peo_email, "field 'etPeoEmail'", EditText.class);
    target.etCompanyBill = Utils.findRequiredViewAsType(source, R.id.et_company_bill, "field 'etCompanyBill'", EditText.class);
    target.etPeoBillnum = Utils.findRequiredViewAsType(source, R.id.et_peo_billnum, "field 'etPeoBillnum'", EditText.class);
    target.etAddressBill = Utils.findRequiredViewAsType(source, R.id.et_address_bill, "field 'etAddressBill'", EditText.class);
    target.etRegistPhone = Utils.findRequiredViewAsType(source, R.id.et_regist_phone, "field 'etRegistPhone'", EditText.class);
    target.etOpenBand = Utils.findRequiredViewAsType(source, R.id.et_open_band, "field 'etOpenBand'", EditText.class);
    target.etBankUser = Utils.findRequiredViewAsType(source, R.id.et_bank_user, "field 'etBankUser'", EditText.class);
    // tv_seave, tv_cancel, et_com_seave and et_con_cancel have no matching field on the fragment.
    // Only their listener is set, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_seave, "method 'onclick'");
    view7f080687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
    view7f080080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_com_seave, "method 'onclick'");
    view7f0800a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_con_cancel, "method 'onclick'");
    view7f08024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails at
    // once instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view hierarchy be released while the
    // fragment object itself may live on.
    target.tvTitle = null;
    target.llBack = null;
    target.llLayoutTitle = null;
    target.cbInvoice = null;
    target.rbSInvoice = null;
    target.llThisBill = null;
    target.tvBillAfter = null;
    target.tvBillContent = null;
    target.llSBill = null;
    target.ivDetails = null;
    target.etBillTitle = null;
    target.etPeoNum = null;
    target.etPeoPhone = null;
    target.etPeoEmail = null;
    target.etCompanyBill = null;
    target.etPeoBillnum = null;
    target.etAddressBill = null;
    target.etRegistPhone = null;
    target.etOpenBand = null;
    target.etBankUser = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the fragment reachable from its view.
    view7f080551.setOnClickListener(null);
    view7f080551 = null;
    view7f080504.setOnClickListener(null);
    view7f080504 = null;
    view7f080507.setOnClickListener(null);
    view7f080507 = null;
    view7f080687.setOnClickListener(null);
    view7f080687 = null;
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
    view7f0800a2.setOnClickListener(null);
    view7f0800a2 = null;
    view7f08024a.setOnClickListener(null);
    view7f08024a = null;
  }
}
