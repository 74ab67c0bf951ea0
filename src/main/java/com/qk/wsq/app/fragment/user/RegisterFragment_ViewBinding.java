/*
 * Connects RegisterFragment's fields to views in its inflated layout and sends clicks from three
 * views to its onClick through debouncing listeners. The get-code view is both a field and a click
 * source. The back and register views only get listeners, and are kept so unbind can detach them.
 * The two password fields are gathered into one array. unbind nulls every field and listener, and
 * throws if it is called twice.
 */
package com.qk.wsq.app.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * These fields keep the get-code, back and register views only so unbind can remove their
   * listeners.
   */
  private View view2131297025;

  private View view2131296573;

  private View view2131297084;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_validate_code, "field 'tv_get_validate_code' and method 'onClick'");
    target.tv_get_validate_code = Utils.castView(view, R.id.tv_get_validate_code, "field 'tv_get_validate_code'", TextView.class);
    view2131297025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_Male, "field 'rbMale'", CheckBox.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    // This view is bound only for its click, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The array order (et_password first, et_password2 second) fixes the indexes that getPassword
    // returns.
    target.et_password = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class), Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'et_password'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_get_validate_code = null;
    target.et_userName = null;
    target.et_mobile = null;
    target.et_validate_code = null;
    target.rbMale = null;
    target.tvService = null;
    // The password array is cleared as one field; its two views are not nulled one by one.
    target.et_password = null;

    // Removing the listeners drops their captured reference to the fragment.
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
  }
}
