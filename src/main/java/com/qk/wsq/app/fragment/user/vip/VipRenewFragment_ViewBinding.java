/*
 * Connects VipRenewFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it in the fragment. The seven clickable views get
 * listeners that forward to the fragment's onClick. unbind reverses this by clearing the fields
 * and removing those listeners.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class VipRenewFragment_ViewBinding implements Unbinder {
  private VipRenewFragment target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View view2131296573;

  private View view2131296783;

  private View view2131296802;

  private View view2131296801;

  private View view2131296771;

  private View view2131296770;

  private View view2131297067;

  @UiThread
  public VipRenewFragment_ViewBinding(final VipRenewFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field text if the id is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The text names both the field and the onClick method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296573 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick, which keeps a
    // double tap from sending two pay orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llPrice is only bound and gets no click listener.
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_oneyear, "field 'rbOneyear' and method 'onClick'");
    target.rbOneyear = Utils.castView(view, R.id.rb_oneyear, "field 'rbOneyear'", RadioButton.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_twoyear, "field 'rbTwoyear' and method 'onClick'");
    target.rbTwoyear = Utils.castView(view, R.id.rb_twoyear, "field 'rbTwoyear'", RadioButton.class);
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_threeyear, "field 'rbThreeyear' and method 'onClick'");
    target.rbThreeyear = Utils.castView(view, R.id.rb_threeyear, "field 'rbThreeyear'", RadioButton.class);
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_Male, "field 'rbMale' and method 'onClick'");
    target.rbMale = Utils.castView(view, R.id.rb_Male, "field 'rbMale'", CheckBox.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_FeMale, "field 'rbFeMale' and method 'onClick'");
    target.rbFeMale = Utils.castView(view, R.id.rb_FeMale, "field 'rbFeMale'", CheckBox.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOpenVipSum = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_sum, "field 'tvOpenVipSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_openvip_startpay, "field 'tvOpenvipStartpay' and method 'onClick'");
    target.tvOpenvipStartpay = Utils.castView(view, R.id.tv_openvip_startpay, "field 'tvOpenvipStartpay'", TextView.class);
    view2131297067 = view;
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
    // A local copy keeps the fragment reachable while the field is cleared.
    VipRenewFragment target = this.target;
    // A second unbind throws instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after unbind.
    target.tvTitle = null;
    target.llBack = null;
    target.llPrice = null;
    target.rbOneyear = null;
    target.rbTwoyear = null;
    target.rbThreeyear = null;
    target.rbMale = null;
    target.rbFeMale = null;
    target.tvOpenVipSum = null;
    target.tvOpenvipStartpay = null;

    // Each listener is removed before its view reference is dropped, since the listeners still
    // point at the fragment.
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
  }
}
