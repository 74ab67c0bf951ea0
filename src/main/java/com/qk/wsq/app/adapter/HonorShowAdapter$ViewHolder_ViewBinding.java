/*
 * Fills a HonorShowAdapter.ViewHolder's two view fields by id and, on unbind, nulls them once. A
 * missing id or a different view class makes the constructor throw, and a second unbind throws.
 */
package com.qk.wsq.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class HonorShowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HonorShowAdapter.ViewHolder target;

  @UiThread
  public HonorShowAdapter$ViewHolder_ViewBinding(HonorShowAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvAddHonor = Utils.findRequiredViewAsType(source, R.id.tv_add_honor, "field 'tvAddHonor'", TextView.class);
    // The view with id tv_show_honor must be an ImageView; the typed lookup rejects any other
    // class.
    target.tvShowHonor = Utils.findRequiredViewAsType(source, R.id.tv_show_honor, "field 'tvShowHonor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorShowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddHonor = null;
    target.tvShowHonor = null;
  }
}
