/*
 * Connects a CardDetailsAdapter.ViewHolder to the views of one inflated item. The constructor
 * looks up five views by id, stores them in the holder's fields, and routes clicks on tv_content
 * and ll_layout_right to the holder's onClick. unbind reverses this once: it nulls the holder
 * fields and detaches both click listeners.
 */
package com.qk.wsq.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class CardDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardDetailsAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View tvContentView;

  private View llLayoutRightView;

  @UiThread
  public CardDetailsAdapter$ViewHolder_ViewBinding(CardDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the item layout or the view has a different
    // class, so the layout must contain every id below.
    View view;
    target.iv_image_icon = Utils.findRequiredViewAsType(source, R.id.iv_image_icon, "field 'iv_image_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'onClick'");
    target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", TextView.class);
    tvContentView = view;
    // The debouncing wrapper suppresses rapid repeated clicks before they reach the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_right, "field 'll_layout_right' and method 'onClick'");
    target.ll_layout_right = Utils.castView(view, R.id.ll_layout_right, "field 'll_layout_right'", LinearLayout.class);
    llLayoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
    target.tv_right_name = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tv_right_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailsAdapter.ViewHolder target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image_icon = null;
    target.tv_content = null;
    target.ll_layout_right = null;
    target.iv_right_icon = null;
    target.tv_right_name = null;

    tvContentView.setOnClickListener(null);
    tvContentView = null;
    llLayoutRightView.setOnClickListener(null);
    llLayoutRightView = null;
  }
}
