/*
 * Binds the fragment's title, refresh layout, list and empty-state views from an inflated layout,
 * and routes back-button clicks to the fragment. The constructor fills each view field by looking
 * it up by resource id and casting it, then gives the ll_back view a debounced listener that calls
 * target.onClick. The back view is kept in view2131296573 so that unbind can remove that listener
 * later. unbind clears the stored target first, so it may run only once; a second call throws.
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

public class CollectWholesaleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as the "still bound" flag.
   */
  private CollectWholesaleFragment target;

  /**
   * Holds the ll_back view only so unbind can detach its listener; it has no matching field on the
   * target.
   */
  private View view2131296573;

  @UiThread
  public CollectWholesaleFragment_ViewBinding(final CollectWholesaleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent from source or the view is not of the given class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.ll_layout_no_data = Utils.findRequiredViewAsType(source, R.id.ll_layout_no_data, "field 'll_layout_no_data'", LinearLayout.class);
    // Only the click is bound here, so no target field is set and the view is kept locally.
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
    CollectWholesaleFragment target = this.target;
    // Guards against a second unbind or use after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.refreshLayout = null;
    target.rv_RecyclerView = null;
    target.ll_layout_no_data = null;

    // Detaching the listener drops the anonymous class's reference to the target, so a retained
    // view can no longer call back into a torn-down fragment.
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
  }
}
