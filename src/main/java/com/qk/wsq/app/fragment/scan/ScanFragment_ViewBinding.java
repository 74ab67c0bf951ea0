/*
 * Binds ScanFragment's views by id when constructed and undoes it in unbind. Four required views
 * are assigned to the fragment's fields, and the back container gets a debounced click listener
 * that forwards to onClick. unbind clears target first, so a second call throws.
 */
package com.qk.wsq.app.fragment.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class ScanFragment_ViewBinding implements Unbinder {
  private ScanFragment target;

  private View llBackView;

  @UiThread
  public ScanFragment_ViewBinding(final ScanFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given type; the string names the field
    // in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rg_scan_layout = Utils.findRequiredViewAsType(source, R.id.rg_scan_layout, "field 'rg_scan_layout'", RadioGroup.class);
    target.rb_second_code = Utils.findRequiredViewAsType(source, R.id.rb_second_code, "field 'rb_second_code'", RadioButton.class);
    target.rb_scan_card = Utils.findRequiredViewAsType(source, R.id.rb_scan_card, "field 'rb_scan_card'", RadioButton.class);
    target.view_camera = Utils.findRequiredView(source, R.id.view_camera, "field 'view_camera'");
    // Kept in llBackView only so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // The debouncing listener swallows rapid repeat clicks before forwarding to onClick.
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
    ScanFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rg_scan_layout = null;
    target.rb_second_code = null;
    target.rb_scan_card = null;
    target.view_camera = null;

    // The saved reference lets the listener be removed even though the fragment has no field for
    // this view.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
