/*
 * Finds the single tv_item_all TextView in a WholesaleSall.ViewHolder row and stores it in
 * tvItemAll. unbind clears the field and throws if it is called a second time.
 */
package com.qk.wsq.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class WholesaleSall$ViewHolder_ViewBinding implements Unbinder {
  private WholesaleSall.ViewHolder target;

  @UiThread
  public WholesaleSall$ViewHolder_ViewBinding(WholesaleSall.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a TextView.
    target.tvItemAll = Utils.findRequiredViewAsType(source, R.id.tv_item_all, "field 'tvItemAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleSall.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemAll = null;
  }
}
