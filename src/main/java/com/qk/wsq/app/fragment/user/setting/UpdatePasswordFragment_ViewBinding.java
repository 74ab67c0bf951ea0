/*
 * Connects UpdatePasswordFragment's annotated fields and its onClick handler to views found under
 * the given source view, and undoes that in unbind. Each of the three clickable views gets a
 * DebouncingOnClickListener that forwards to target.onClick. The views are kept in fields so
 * unbind can detach their listeners later. unbind may run once; a second call throws
 * IllegalStateException because target is already null.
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

public class UpdatePasswordFragment_ViewBinding implements Unbinder {
  private UpdatePasswordFragment target;

  /**
   * Kept only so unbind can remove the ll_back listener.
   */
  private View view2130969844;

  /**
   * Kept only so unbind can remove the tv_submit listener.
   */
  private View view2130969846;

  /**
   * Kept only so unbind can remove the iv_forget_password listener.
   */
  private View view2130969940;

  @UiThread
  public UpdatePasswordFragment_ViewBinding(final UpdatePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is missing or has another type; the quoted text names the
    // field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_password_old = Utils.findRequiredViewAsType(source, R.id.et_password_old, "field 'et_password_old'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2130969844 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
     view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
     view2130969846 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
     view = Utils.findRequiredView(source, R.id.iv_forget_password, "method 'onClick'");
     view2130969940 = view;
     view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Array order matches the @BindViews order, which onGetPassword relies on for index 0 and
    // index 1.
    target.et_password = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'et_password'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_password_old = null;
    target.et_password = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // fragment.
    view2130969844.setOnClickListener(null);
    view2130969844 = null;
    view2130969846.setOnClickListener(null);
    view2130969846 = null;
    view2130969940.setOnClickListener(null);
    view2130969940 = null;
  }
}
