/*
 * Binds a CollectAttractFragment to its layout. The constructor fills the title, refresh layout,
 * list and empty-state fields from the source view, and sends back-row clicks to the fragment's
 * onClick. unbind clears all of them again.
 */
package com.qk.wsq.app.fragment.user.collect;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectAttractFragment_ViewBinding implements Unbinder {
  private CollectAttractFragment target;

  private View llBackView;

  @UiThread
  public CollectAttractFragment_ViewBinding(final CollectAttractFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.ll_layout_no_data = Utils.findRequiredViewAsType(source, R.id.ll_layout_no_data, "field 'll_layout_no_data'", LinearLayout.class);
    // The back row is only a click target here, not a field. It is kept in llBackView solely so
    // its listener can be removed on unbind.
    View view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // The debouncing listener drops rapid repeat clicks on the back row.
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
    CollectAttractFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.refreshLayout = null;
    target.rv_RecyclerView = null;
    target.ll_layout_no_data = null;

    // Removing the listener drops the view's hold on the fragment.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
