/*
 * Binds VipListAdapter.ViewHolder's checkbox, name and price fields to views in the item layout,
 * and unbind nulls them again. unbind can be called only once.
 */
package com.qk.wsq.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class VipListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipListAdapter.ViewHolder target;

  @UiThread
  public VipListAdapter$ViewHolder_ViewBinding(VipListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field name cbLowVersion differs from the id cb_low_version. The quoted string used in
    // error messages follows the field name.
    target.cbLowVersion = Utils.findRequiredViewAsType(source, R.id.cb_low_version, "field 'cbLowVersion'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipListAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbLowVersion = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
