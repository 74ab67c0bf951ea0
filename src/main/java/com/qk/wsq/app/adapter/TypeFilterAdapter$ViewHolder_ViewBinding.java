/*
 * Binds TypeFilterAdapter.ViewHolder's text field to the tv_type_name view and routes clicks on
 * that view to the holder's onClick. unbind removes the click listener and clears both references,
 * and can succeed only once.
 */
package com.qk.wsq.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class TypeFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeFilterAdapter.ViewHolder target;

  private View viewTypeName;

  @UiThread
  public TypeFilterAdapter$ViewHolder_ViewBinding(final TypeFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name' and method 'onClick'");
    target.tv_type_name = Utils.castView(view, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    viewTypeName = view;
    // The debouncing listener drops clicks that arrive too soon after a previous click, so rapid
    // taps lead to a single onClick.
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
    TypeFilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type_name = null;

    // The listener is detached before the view reference is dropped, so the view no longer calls
    // into a holder that has been released.
    viewTypeName.setOnClickListener(null);
    viewTypeName = null;
  }
}
