/*
 * Connects SearchFragment's annotated fields to views found in the source view. Clicks on
 * tv_cancel and ll_back are routed to the fragment's onClick. unbind clears the fields and both
 * click listeners, and a second call throws IllegalStateException.
 */
package com.qk.wsq.app.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.qk.wsq.app.R;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null in unbind, which marks the binding as cleared.
   */
  private SearchFragment target;

  /**
   * Views that carry click listeners are kept so unbind can detach them.
   */
  private View tvCancelView;
  private View llBackView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // tv_cancel is both a field and a click source, so it is looked up once and reused for both. A
    // missing view makes findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tagcontainerLayout = Utils.findRequiredViewAsType(source, R.id.tagcontainerLayout, "field 'tagcontainerLayout'", TagContainerLayout.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.ll_layout_hot = Utils.findRequiredViewAsType(source, R.id.ll_layout_hot, "field 'll_layout_hot'", LinearLayout.class);
    // ll_back has no field, only the click handler. It is still stored so unbind can remove that
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // Guards against a second unbind. The target is captured before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.et_search = null;
    target.tagcontainerLayout = null;
    target.rv_RecyclerView = null;
    target.ll_layout_hot = null;

    // Detaching the listeners removes their references to the fragment.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
