/*
 * Binds a TypeContentAdapter.ViewHolder to the views of one inflated item layout by assigning its
 * four view fields, and unbind releases them. The constructor must run before unbind, and unbind
 * may run only once on each instance.
 */
package com.qk.wsq.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.qk.wsq.app.R;

public class TypeContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeContentAdapter.ViewHolder target;

  @UiThread
  public TypeContentAdapter$ViewHolder_ViewBinding(TypeContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the given source view for the id and casts the result to the requested
    // class. If the view is missing or has the wrong type, it throws an exception whose message
    // includes the quoted field name.
    target.image_company_icon = Utils.findRequiredViewAsType(source, R.id.image_company_icon, "field 'image_company_icon'", RoundedImageView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.cb_collect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cb_collect'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeContentAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call fails here
    // instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_company_icon = null;
    target.tv_company_name = null;
    target.tv_location = null;
    target.cb_collect = null;
  }
}
