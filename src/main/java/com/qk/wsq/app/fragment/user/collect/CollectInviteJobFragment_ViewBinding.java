/*
 * Connects CollectInviteJobFragment to its inflated view. The constructor looks up the four
 * required views by id, stores them in the fragment's fields, and routes clicks on the back row
 * through a debouncing listener to the fragment's onClick. unbind reverses this by clearing those
 * fields and the click listener. It may run only once, because a second call finds target null and
 * throws IllegalStateException.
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

public class CollectInviteJobFragment_ViewBinding implements Unbinder {
  private CollectInviteJobFragment target;

  /**
   * Kept so that unbind can remove the click listener from the back row.
   */
  private View llBackView;

  @UiThread
  public CollectInviteJobFragment_ViewBinding(final CollectInviteJobFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has the wrong type, and the description
    // string names the field in that error.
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
    CollectInviteJobFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so any later call fails the null check above.
    this.target = null;

    target.tv_title = null;
    target.refreshLayout = null;
    target.rv_RecyclerView = null;
    target.ll_layout_no_data = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
