/*
 * Binds AwaitServiceFragment's tv_title and ll_detail fields and routes clicks on ll_back and
 * tv_break to its onClick. Each click goes through a DebouncingOnClickListener, and both clickable
 * views are kept in fields so unbind can clear their listeners. unbind nulls target first, so
 * calling it twice throws IllegalStateException.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class AwaitServiceFragment_ViewBinding implements Unbinder {
  private AwaitServiceFragment target;

  private View view2130969844;

  private View view2130969928;

  @UiThread
  public AwaitServiceFragment_ViewBinding(final AwaitServiceFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws, naming the field from the quoted text, if the view is missing or of
    // another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2130969844 = view;
    // Rapid repeat clicks are dropped before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
     view = Utils.findRequiredView(source, R.id.tv_break, "method 'onClick'");
     view2130969928 = view;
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
    AwaitServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_detail = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // fragment.
    view2130969844.setOnClickListener(null);
    view2130969844 = null;
    view2130969928.setOnClickListener(null);
    view2130969928 = null;
  }
}
