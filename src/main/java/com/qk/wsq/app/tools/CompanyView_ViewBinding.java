/*
 * Connects a CompanyView to its layout. The constructor looks up each bound view under source by
 * id, stores it in the target's fields, and routes taps on the reset and OK views to
 * target.onClick through debouncing listeners. unbind reverses all of this once, clearing the
 * fields and detaching the two click listeners.
 */
package com.qk.wsq.app.tools;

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

public class CompanyView_ViewBinding implements Unbinder {
  private CompanyView target;

  /**
   * The two clickable views are kept here so that unbind can still detach their listeners after
   * the target's fields have been cleared.
   */
  private View view2131297085;

  private View view2131297061;

  @UiThread
  public CompanyView_ViewBinding(final CompanyView target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has another type, so the layout must contain every one of these ids.
    target.rb_state_all = Utils.findRequiredViewAsType(source, R.id.rb_state_all, "field 'rb_state_all'", RadioButton.class);
    target.rb_scale_all = Utils.findRequiredViewAsType(source, R.id.rb_scale_all, "field 'rb_scale_all'", RadioButton.class);
    target.rb_industry_all = Utils.findRequiredViewAsType(source, R.id.rb_industry_all, "field 'rb_industry_all'", RadioButton.class);
    target.rg_company_state = Utils.findRequiredViewAsType(source, R.id.rg_company_state, "field 'rg_company_state'", RadioGroup.class);
    target.rg_company_scale = Utils.findRequiredViewAsType(source, R.id.rg_company_scale, "field 'rg_company_scale'", RadioGroup.class);
    target.rg_company_industry = Utils.findRequiredViewAsType(source, R.id.rg_company_industry, "field 'rg_company_industry'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onClick'");
    target.tv_reset = Utils.castView(view, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    view2131297085 = view;
    // The debouncing listener filters out repeated taps that arrive in quick succession before
    // forwarding a tap to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131297061 = view;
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
    CompanyView target = this.target;
    // Bindings can be cleared only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_state_all = null;
    target.rb_scale_all = null;
    target.rb_industry_all = null;
    target.rg_company_state = null;
    target.rg_company_scale = null;
    target.rg_company_industry = null;
    target.tv_reset = null;
    target.tv_ok = null;

    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
