/*
 * Binds ForGetPasswordFragment's annotated fields to views in the inflated layout and routes
 * clicks on the request-code, back and submit views to its onClick. The constructor looks up each
 * required view and fails with a message naming the field if the view is missing or of the wrong
 * type. unbind reverses this by clearing the fields and detaching each listener, and it can run
 * only once per instance.
 */
package com.qk.wsq.app.fragment.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class ForGetPasswordFragment_ViewBinding implements Unbinder {
  private ForGetPasswordFragment target;

  /**
   * Together with the next two fields, these keep the request-code, back and submit views that
   * were given listeners, so unbind can detach them.
   */
  private View view2131297025;

  private View view2131296573;

  private View view2131297109;

  @UiThread
  public ForGetPasswordFragment_ViewBinding(final ForGetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);
    // Looked up untyped first because this view is both a field and a click source. It is then
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_validate_code, "field 'tv_get_validate_code' and method 'onClick'");
    target.tv_get_validate_code = Utils.castView(view, R.id.tv_get_validate_code, "field 'tv_get_validate_code'", TextView.class);
    view2131297025 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous
    // debounced click has finished dispatching, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_password_0 = Utils.findRequiredViewAsType(source, R.id.et_password_0, "field 'et_password_0'", EditText.class);
    target.et_password_1 = Utils.findRequiredViewAsType(source, R.id.et_password_1, "field 'et_password_1'", EditText.class);
    // The back and submit views only receive listeners; no fragment field is assigned from them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131297109 = view;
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
    ForGetPasswordFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these views gets a NullPointerException instead of a
    // view from a destroyed layout.
    target.tv_title = null;
    target.et_mobile = null;
    target.et_validate_code = null;
    target.tv_get_validate_code = null;
    target.et_password_0 = null;
    target.et_password_1 = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer keep it
    // reachable.
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
  }
}
