/*
 * Connects WebsiteItemView's annotated fields to views found in a source view, and routes taps on
 * three of them to its onClick. The constructor looks up each required view by id, casts it and
 * stores it on the target. unbind later clears those fields and detaches the listeners, and it may
 * run only once.
 */
package com.qk.wsq.app.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class WebsiteItemView_ViewBinding implements Unbinder {
  private WebsiteItemView target;

  /**
   * Each clickable view is kept here so that unbind can remove its click listener.
   */
  private View view2131297133;

  private View view2131296598;

  private View view2131296568;

  @UiThread
  public WebsiteItemView_ViewBinding(final WebsiteItemView target, View source) {
    this.target = target;

    View view;
    target.tv_website_type = Utils.findRequiredViewAsType(source, R.id.tv_website_type, "field 'tv_website_type'", TextView.class);
    // findRequiredView fails when the id is absent, and this description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_website, "field 'tv_website' and method 'onClick'");
    target.tv_website = Utils.castView(view, R.id.tv_website, "field 'tv_website'", TextView.class);
    view2131297133 = view;
    // The listener forwards to target.onClick, which switches on the view id, so the same
    // forwarding serves all three clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete_website, "field 'll_delete_website' and method 'onClick'");
    target.ll_delete_website = Utils.castView(view, R.id.ll_delete_website, "field 'll_delete_website'", LinearLayout.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_website, "field 'll_add_website' and method 'onClick'");
    target.ll_add_website = Utils.castView(view, R.id.ll_add_website, "field 'll_add_website'", LinearLayout.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text fields get no listeners, so unbind only has to null their fields.
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_address_name = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'et_address_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebsiteItemView target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_website_type = null;
    target.tv_website = null;
    target.ll_delete_website = null;
    target.ll_add_website = null;
    target.et_address = null;
    target.et_address_name = null;

    // Removing the listeners drops the anonymous classes' references to the target.
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
  }
}
