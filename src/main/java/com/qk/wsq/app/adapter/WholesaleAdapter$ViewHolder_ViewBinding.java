/*
 * Connects a WholesaleAdapter.ViewHolder to the views of one inflated row. The constructor finds
 * each view by id in source and stores it in the matching holder field. unbind later clears those
 * same fields. The holder is kept in target between the two calls, so unbind can succeed only
 * once.
 */
package com.qk.wsq.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;
import com.qk.wsq.app.view.LabelImageView;

public class WholesaleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WholesaleAdapter.ViewHolder target;

  @UiThread
  public WholesaleAdapter$ViewHolder_ViewBinding(WholesaleAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name is used in that error message.
    target.tv_goods_icon = Utils.findRequiredViewAsType(source, R.id.tv_goods_icon, "field 'tv_goods_icon'", LabelImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_second_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_second_name, "field 'tv_goods_second_name'", TextView.class);
    target.cb_collect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cb_collect'", CheckBox.class);
    target.ll_goods_details = Utils.findRequiredViewAsType(source, R.id.ll_goods_details, "field 'll_goods_details'", LinearLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goods_icon = null;
    target.tv_goods_name = null;
    target.tv_goods_price = null;
    target.tv_goods_second_name = null;
    target.cb_collect = null;
    target.ll_goods_details = null;
    target.llLayout = null;
  }
}
