/*
 * Connects a WarmPromptFragment to the views of its layout, then releases those links on unbind.
 * The constructor finds each required view in source by id and stores it in a field of the
 * fragment. It also makes the submit and back views forward their clicks to the fragment's single
 * onClick. unbind clears the fields and removes both listeners, and it may run only once per
 * binding.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class WarmPromptFragment_ViewBinding implements Unbinder {
  private WarmPromptFragment target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View tvSubmitView;

  private View llBackView;

  @UiThread
  public WarmPromptFragment_ViewBinding(final WarmPromptFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is not found in source or
    // the view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_auth_code = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'et_auth_code'", EditText.class);
    target.isServerOk = Utils.findRequiredViewAsType(source, R.id.is_server_ok, "field 'isServerOk'", TextView.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_Male, "field 'rbMale'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    // The debouncing listener drops rapid repeat clicks. Both views share target.onClick, so that
    // method must tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarmPromptFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here and does not clear
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_detail = null;
    target.et_userName = null;
    target.et_mobile = null;
    target.et_auth_code = null;
    target.isServerOk = null;
    target.rbMale = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // fragment reachable.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
