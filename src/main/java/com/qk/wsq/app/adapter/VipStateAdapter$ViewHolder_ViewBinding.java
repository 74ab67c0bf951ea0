/*
 * Binds VipStateAdapter.ViewHolder's image and text fields to the item layout, and unbind nulls
 * them again. unbind may run only once.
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

public class VipStateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipStateAdapter.ViewHolder target;

  @UiThread
  public VipStateAdapter$ViewHolder_ViewBinding(VipStateAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field ivContent is bound as a TextView, not as an image view. A view of any other type
    // with that id fails the lookup.
    target.ivLeftimg = Utils.findRequiredViewAsType(source, R.id.iv_leftimg, "field 'ivLeftimg'", ImageView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipStateAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws here, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftimg = null;
    target.ivContent = null;
  }
}
