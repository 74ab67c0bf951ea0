/*
 * Connects a SelectBackgroundAdapter.ViewHolder to its item view by finding the background image
 * and its check-mark image and storing both in the holder. No click handling is attached here.
 * unbind nulls both fields and throws if it is called a second time.
 */
package com.qk.wsq.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class SelectBackgroundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectBackgroundAdapter.ViewHolder target;

  @UiThread
  public SelectBackgroundAdapter$ViewHolder_ViewBinding(SelectBackgroundAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view found is not an ImageView.
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
    target.iv_background_check = Utils.findRequiredViewAsType(source, R.id.iv_background_check, "field 'iv_background_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBackgroundAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_background = null;
    target.iv_background_check = null;
  }
}
