/*
 * Binds SettingFragment's annotated fields to views in the inflated layout and sends clicks on
 * seven views to its single onClick. The constructor looks up each required view and throws with a
 * message naming the field when the view is missing or of the wrong type. Views that are also
 * fields are cast after lookup. Every view given a listener is kept in a field of its own so that
 * unbind can detach it. unbind clears all the fragment's fields and listeners and can run only
 * once.
 */
package com.qk.wsq.app.fragment.user.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * The seven View fields each keep one view that receives a click listener below, so unbind can
   * later remove that listener.
   */
  private View view2131297124;

  private View view2131297119;

  private View view2131296545;

  private View view2131296573;

  private View view2131296691;

  private View view2131296582;

  private View view2131296581;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
    // tv_user_name, tv_upload_head and iv_user_head are both fields and click sources. Each is
    // found untyped, cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name' and method 'onClick'");
    target.tv_user_name = Utils.castView(view, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    view2131297124 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous
    // debounced click has finished dispatching, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_layout is bound as a field only and gets no listener.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_head, "field 'tv_upload_head' and method 'onClick'");
    target.tv_upload_head = Utils.castView(view, R.id.tv_upload_head, "field 'tv_upload_head'", TextView.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head' and method 'onClick'");
    target.iv_user_head = Utils.castView(view, R.id.iv_user_head, "field 'iv_user_head'", CircleImageView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVersioncode = Utils.findRequiredViewAsType(source, R.id.tv_versioncode, "field 'tvVersioncode'", TextView.class);
    // The back, password, cache and version rows only receive listeners; no fragment field is
    // assigned from them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_password, "method 'onClick'");
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_version, "method 'onClick'");
    view2131296581 = view;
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
    SettingFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these views gets a NullPointerException instead of a
    // view from a destroyed layout.
    target.tv_title = null;
    target.tv_cache_size = null;
    target.tv_user_name = null;
    target.ll_layout = null;
    target.tv_upload_head = null;
    target.iv_user_head = null;
    target.tvVersioncode = null;

    // Each listener is removed and its field nulled in the same order the listeners were set. This
    // drops the views' references to the fragment.
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}
