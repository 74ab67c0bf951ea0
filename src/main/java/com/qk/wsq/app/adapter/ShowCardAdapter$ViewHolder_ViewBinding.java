/*
 * Connects a ShowCardAdapter.ViewHolder to its item view by finding iv_showcard as a
 * RoundImageView and storing it in the holder. unbind nulls it again, and it throws if the
 * bindings were already cleared.
 */
package com.qk.wsq.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;
import com.qk.wsq.app.view.RoundImageView;

public class ShowCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowCardAdapter.ViewHolder target;

  @UiThread
  public ShowCardAdapter$ViewHolder_ViewBinding(ShowCardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found is not a RoundImageView.
    target.ivShowcard = Utils.findRequiredViewAsType(source, R.id.iv_showcard, "field 'ivShowcard'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShowcard = null;
  }
}
