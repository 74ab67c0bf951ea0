/*
 * Connects a SearchRecordsAdapter.ViewHolder to its item view. The keyword TextView and the delete
 * LinearLayout are found, stored in the holder, and both routed to the holder's single onClick,
 * which tells them apart by view id. unbind clears the holder fields and both listeners, and it
 * can succeed only once.
 */
package com.qk.wsq.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class SearchRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchRecordsAdapter.ViewHolder target;

  private View tvSearchNameClickView;

  private View llDeleteClickView;

  @UiThread
  public SearchRecordsAdapter$ViewHolder_ViewBinding(final SearchRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One local variable is reused for each lookup, and each found view is also kept in its own
    // field because unbind needs it after the holder fields are nulled.
    view = Utils.findRequiredView(source, R.id.tv_search_name, "field 'tv_search_name' and method 'onClick'");
    target.tv_search_name = Utils.castView(view, R.id.tv_search_name, "field 'tv_search_name'", TextView.class);
    tvSearchNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onClick'");
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    llDeleteClickView = view;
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
    SearchRecordsAdapter.ViewHolder target = this.target;
    // target is nulled by the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search_name = null;
    target.ll_delete = null;

    tvSearchNameClickView.setOnClickListener(null);
    tvSearchNameClickView = null;
    llDeleteClickView.setOnClickListener(null);
    llDeleteClickView = null;
  }
}
