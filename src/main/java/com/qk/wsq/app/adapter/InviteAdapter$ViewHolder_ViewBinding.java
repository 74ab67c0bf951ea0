/*
 * Links the nine child views of one invite row to the fields of InviteAdapter.ViewHolder, and
 * later releases them. The constructor looks up each id in the row view and casts it to the
 * expected class. unbind sets the same fields and the stored target to null, so it works once per
 * binding.
 */
package com.qk.wsq.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class InviteAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * Holder whose fields get filled; unbind sets this to null, which marks the binding as released.
   */
  private InviteAdapter.ViewHolder target;

  @UiThread
  public InviteAdapter$ViewHolder_ViewBinding(InviteAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // class; the quoted field name appears in that error.
    target.tv_invate_name = Utils.findRequiredViewAsType(source, R.id.tv_invate_name, "field 'tv_invate_name'", TextView.class);
    target.tv_invate_wage = Utils.findRequiredViewAsType(source, R.id.tv_invate_wage, "field 'tv_invate_wage'", TextView.class);
    target.tv_invate_address = Utils.findRequiredViewAsType(source, R.id.tv_invate_address, "field 'tv_invate_address'", TextView.class);
    target.tv_invate_year = Utils.findRequiredViewAsType(source, R.id.tv_invate_year, "field 'tv_invate_year'", TextView.class);
    target.tv_invate_diploma = Utils.findRequiredViewAsType(source, R.id.tv_invate_diploma, "field 'tv_invate_diploma'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_company_icon = Utils.findRequiredViewAsType(source, R.id.tv_company_icon, "field 'tv_company_icon'", ImageView.class);
    target.cb_collect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cb_collect'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_invate_name = null;
    target.tv_invate_wage = null;
    target.tv_invate_address = null;
    target.tv_invate_year = null;
    target.tv_invate_diploma = null;
    target.tv_company_name = null;
    target.tv_date = null;
    target.tv_company_icon = null;
    target.cb_collect = null;
  }
}
