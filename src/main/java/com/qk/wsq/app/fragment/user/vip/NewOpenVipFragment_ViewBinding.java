/*
 * Binds NewOpenVipFragment's title and four other text views, and gives five views a debounced
 * click listener: those four text views plus the back row. Each listener forwards to the
 * fragment's onClick. Every clickable view is kept in a private field so unbind can later remove
 * its listener. unbind clears the five bound fields and all five listeners and may run only once;
 * a second call throws.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class NewOpenVipFragment_ViewBinding implements Unbinder {
  private NewOpenVipFragment target;

  /**
   * These five fields hold the click targets only so unbind can reach them: the open button, type
   * one, type two, type three and the back row, in that order.
   */
  private View view7f080686;

  private View view7f080689;

  private View view7f08068a;

  private View view7f080688;

  private View view7f080551;

  @UiThread
  public NewOpenVipFragment_ViewBinding(final NewOpenVipFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Finding the view once and then casting it lets the field and the listener share one
    // instance. A missing id, or a view of another class, makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenVip' and method 'onClick'");
    target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    view7f080686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_viptype_one, "field 'tvViptypeOne' and method 'onClick'");
    target.tvViptypeOne = Utils.castView(view, R.id.tv_viptype_one, "field 'tvViptypeOne'", TextView.class);
    view7f080689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_viptype_two, "field 'tvViptypeTwo' and method 'onClick'");
    target.tvViptypeTwo = Utils.castView(view, R.id.tv_viptype_two, "field 'tvViptypeTwo'", TextView.class);
    view7f08068a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_viptype_three, "field 'tvViptypeThree' and method 'onClick'");
    target.tvViptypeThree = Utils.castView(view, R.id.tv_viptype_three, "field 'tvViptypeThree'", TextView.class);
    view7f080688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back row is looked up only to receive a listener, since the fragment has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f080551 = view;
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
    NewOpenVipFragment target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOpenVip = null;
    target.tvViptypeOne = null;
    target.tvViptypeTwo = null;
    target.tvViptypeThree = null;

    // Each listener holds a reference to target, so the listeners are detached before the views
    // are released.
    view7f080686.setOnClickListener(null);
    view7f080686 = null;
    view7f080689.setOnClickListener(null);
    view7f080689 = null;
    view7f08068a.setOnClickListener(null);
    view7f08068a = null;
    view7f080688.setOnClickListener(null);
    view7f080688 = null;
    view7f080551.setOnClickListener(null);
    view7f080551 = null;
  }
}
