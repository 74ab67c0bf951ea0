/*
 * Connects MyVipFragment's three view fields to their layout ids and sends clicks on the back view
 * to its onClick. unbind reverses this exactly once, dropping the field references and the
 * listener.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class MyVipFragment_ViewBinding implements Unbinder {
  private MyVipFragment target;

  private View llBackView;

  @UiThread
  public MyVipFragment_ViewBinding(final MyVipFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.rvRecyclerViewVips = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView_vips, "field 'rvRecyclerViewVips'", RecyclerView.class);
    // The back view is a click target only, with no field, so it is kept in llBackView for unbind
    // to detach.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another is still being
    // handled.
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
    MyVipFragment target = this.target;
    // A second unbind call fails here instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_detail = null;
    target.rvRecyclerViewVips = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
