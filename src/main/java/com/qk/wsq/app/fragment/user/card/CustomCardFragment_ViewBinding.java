/*
 * Wires CustomCardFragment's title and list fields and its back button to the inflated layout, and
 * clears them again on unbind. The back view gets a DebouncingOnClickListener that forwards to
 * target.onClick and is kept so unbind can detach it. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.qk.wsq.app.fragment.user.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CustomCardFragment_ViewBinding implements Unbinder {
  private CustomCardFragment target;

  private View view2131296573;

  @UiThread
  public CustomCardFragment_ViewBinding(final CustomCardFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smrv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.smrv_RecyclerView, "field 'smrv_RecyclerView'", SwipeMenuRecyclerView.class);
    // The back view has no field and is looked up only to attach its click handler. If it is
    // missing from the layout, this throws.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCardFragment target = this.target;
    // target is nulled below, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.smrv_RecyclerView = null;

    // Removing the listener stops later clicks from reaching the fragment before the view
    // reference is dropped.
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
  }
}
