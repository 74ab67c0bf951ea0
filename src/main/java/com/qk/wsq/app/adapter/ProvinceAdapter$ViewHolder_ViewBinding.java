/*
 * Connects a ProvinceAdapter.ViewHolder to its item view: the constructor finds the tv_type_name
 * TextView, stores it in the holder and routes its clicks to the holder's onClick, and unbind
 * undoes both. The view is also kept in its own field so unbind can still clear its listener after
 * the holder's field is nulled.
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

public class ProvinceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProvinceAdapter.ViewHolder target;

  private View tvTypeNameClickView;

  @UiThread
  public ProvinceAdapter$ViewHolder_ViewBinding(final ProvinceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if the item layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name' and method 'onClick'");
    target.tv_type_name = Utils.castView(view, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    tvTypeNameClickView = view;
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
    ProvinceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type_name = null;

    tvTypeNameClickView.setOnClickListener(null);
    tvTypeNameClickView = null;
  }
}
