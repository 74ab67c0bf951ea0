/*
 * Connects BillMessageFragment's title, back row, three input fields and two buttons to its
 * fields, and routes clicks on the back row and both buttons to its onclick method. The three
 * clickable views are also held here so that unbind can detach their listeners. unbind then clears
 * every bound field, and calling it a second time throws.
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

public class BillMessageFragment_ViewBinding implements Unbinder {
  private BillMessageFragment target;

  /**
   * These three fields hold the back row, the save button and the cancel button respectively, kept
   * only so unbind can remove their listeners.
   */
  private View view7f080551;

  private View view7f080687;

  private View view7f080080;

  @UiThread
  public BillMessageFragment_ViewBinding(final BillMessageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view is of another type, so the layout
    // must contain all seven views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onclick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f080551 = view;
    // Clicks are debounced, and each one passes the clicked view so onclick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.etBillName = Utils.findRequiredViewAsType(source, R.id.et_bill_name, "field 'etBillName'", EditText.class);
    target.etBillTelenum = Utils.findRequiredViewAsType(source, R.id.et_bill_telenum, "field 'etBillTelenum'", EditText.class);
    target.etBillAddress = Utils.findRequiredViewAsType(source, R.id.et_bill_address, "field 'etBillAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_seave_bill, "field 'tvSeaveBill' and method 'onclick'");
    target.tvSeaveBill = Utils.castView(view, R.id.tv_seave_bill, "field 'tvSeaveBill'", TextView.class);
    view7f080687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_bill, "field 'tvCancelBill' and method 'onclick'");
    target.tvCancelBill = Utils.castView(view, R.id.tv_cancel_bill, "field 'tvCancelBill'", TextView.class);
    view7f080080 = view;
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
    BillMessageFragment target = this.target;
    // A null target means the bindings were already cleared, which stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.etBillName = null;
    target.etBillTelenum = null;
    target.etBillAddress = null;
    target.tvSeaveBill = null;
    target.tvCancelBill = null;

    // Dropping the listeners matters because each one captures the fragment.
    view7f080551.setOnClickListener(null);
    view7f080551 = null;
    view7f080687.setOnClickListener(null);
    view7f080687 = null;
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
  }
}
