/*
 * Connects CollectTradeShowFragment to its inflated view. The constructor finds the title, refresh
 * layout, list and no-data layout by id, stores them in the fragment's fields, and sends debounced
 * clicks on the back row to the fragment's onClick. unbind clears those fields and removes the
 * click listener. Calling it twice throws IllegalStateException, because target is already null.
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

public class CollectTradeShowFragment_ViewBinding implements Unbinder {
  private CollectTradeShowFragment target;

  /**
   * Held only so that unbind can detach its click listener.
   */
  private View llBackView;

  @UiThread
  public CollectTradeShowFragment_ViewBinding(final CollectTradeShowFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the view or the view is not of the given type,
    // and the quoted text names the field in the error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.ll_layout_no_data = Utils.findRequiredViewAsType(source, R.id.ll_layout_no_data, "field 'll_layout_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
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
    CollectTradeShowFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any repeat call fail the check above.
    this.target = null;

    target.tv_title = null;
    target.refreshLayout = null;
    target.rv_RecyclerView = null;
    target.ll_layout_no_data = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
