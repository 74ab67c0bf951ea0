/*
 * Connects WholesaleFragment's fields to views found under a source view: a scroll view, search
 * views, a banner, a list, a refresh layout and two copies of a four-tab bar. Clicks from twelve
 * of these views are forwarded to the fragment's onClick. The constructor looks each view up by id
 * and casts it to the field's type. For clickable views it also keeps a holder and installs a
 * debounced listener. unbind clears all fragment fields first, then removes the listeners through
 * the holders, so the binding and the fragment end up referencing neither each other nor the
 * views.
 */
package com.qk.wsq.app.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;
import com.qk.wsq.app.view.MScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds WholesaleFragment's views and click handlers. unbind reverses this and may run only once.
 */
public class WholesaleFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. unbind copies it to a local and then sets this field to
   * null, so null marks a binding already released.
   */
  private WholesaleFragment target;

  /**
   * Holds a clicked view so unbind can remove its listener. ll_scan_code has no field on the
   * fragment, so its holder is the only reference kept to it.
   */
  private View view2131297092;

  /**
   * Holds ll_all, the first tab of the first bar, which is also stored in llAll.
   */
  private View view2131296570;

  /**
   * Holds ll_wholesale, which is also stored in llWholesale.
   */
  private View view2131296700;

  /**
   * Holds ll_retail, which is also stored in llRetail.
   */
  private View view2131296661;

  /**
   * Holds ll_message, which is also stored in llMessage.
   */
  private View view2131296636;

  /**
   * Holds iv_image_logo, which is also stored in the field of the same name.
   */
  private View view2131296520;

  /**
   * Holds ll_all1, the first tab of the second bar, which is also stored in llAll1.
   */
  private View view2131296571;

  /**
   * Holds ll_wholesale1, which is also stored in llWholesale1.
   */
  private View view2131296701;

  /**
   * Holds ll_retail1, which is also stored in llRetail1.
   */
  private View view2131296662;

  /**
   * Holds ll_message1, which is also stored in llMessage1.
   */
  private View view2131296637;

  /**
   * Holds ll_more_type, which is also stored in the field of the same name.
   */
  private View view2131296640;

  /**
   * Holds ll_scan_code.
   */
  private View view2131296667;

  @UiThread
  public WholesaleFragment_ViewBinding(final WholesaleFragment target, View source) {
    this.target = target;

    View view;
    // This view is bound first and is display-only. The cast requires the project's MScrollView
    // class rather than any scroll view.
    target.sv_ScrollView = Utils.findRequiredViewAsType(source, R.id.sv_ScrollView, "field 'sv_ScrollView'", MScrollView.class);
    // findRequiredView fails when the id is absent from source, and castView fails when the view's
    // type does not fit the field. Layout mismatches therefore surface here, at bind time.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131297092 = view;
    // Clicks are debounced. The tab entries of both bars, the search views and ll_more_type all
    // route to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_search and the views that follow, up to iv_image, are bound for display only, with no
    // listener.
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.ll_layout_scale = Utils.findRequiredViewAsType(source, R.id.ll_layout_scale, "field 'll_layout_scale'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // In the first tab bar, each tab is a clickable LinearLayout. Its TextView and underline are
    // bound as fields only, and the line views come from findRequiredView, so they are typed as
    // plain View.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.vAllLine = Utils.findRequiredView(source, R.id.v_all_line, "field 'vAllLine'");
    view = Utils.findRequiredView(source, R.id.ll_wholesale, "field 'llWholesale' and method 'onClick'");
    target.llWholesale = Utils.castView(view, R.id.ll_wholesale, "field 'llWholesale'", LinearLayout.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWholesale = Utils.findRequiredViewAsType(source, R.id.tv_wholesale, "field 'tvWholesale'", TextView.class);
    target.vWholesaleLine = Utils.findRequiredView(source, R.id.v_wholesale_line, "field 'vWholesaleLine'");
    view = Utils.findRequiredView(source, R.id.ll_retail, "field 'llRetail' and method 'onClick'");
    target.llRetail = Utils.castView(view, R.id.ll_retail, "field 'llRetail'", LinearLayout.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRetail = Utils.findRequiredViewAsType(source, R.id.tv_retail, "field 'tvRetail'", TextView.class);
    target.vRetailLine = Utils.findRequiredView(source, R.id.v_retail_line, "field 'vRetailLine'");
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onClick'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.vMessageLine = Utils.findRequiredView(source, R.id.v_message_line, "field 'vMessageLine'");
    // Binding order has no effect on behaviour. iv_image_logo sits between the two bars in this
    // sequence and is forwarded to the same onClick.
    view = Utils.findRequiredView(source, R.id.iv_image_logo, "field 'iv_image_logo' and method 'onClick'");
    target.iv_image_logo = Utils.castView(view, R.id.iv_image_logo, "field 'iv_image_logo'", ImageView.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second tab bar mirrors the first, with a 1 suffix. Here each text and line is bound
    // before its layout, which changes nothing because each lookup is independent.
    target.tvAll1 = Utils.findRequiredViewAsType(source, R.id.tv_all1, "field 'tvAll1'", TextView.class);
    target.vAllLine1 = Utils.findRequiredView(source, R.id.v_all_line1, "field 'vAllLine1'");
    view = Utils.findRequiredView(source, R.id.ll_all1, "field 'llAll1' and method 'onClick'");
    target.llAll1 = Utils.castView(view, R.id.ll_all1, "field 'llAll1'", LinearLayout.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWholesale1 = Utils.findRequiredViewAsType(source, R.id.tv_wholesale1, "field 'tvWholesale1'", TextView.class);
    target.vWholesaleLine1 = Utils.findRequiredView(source, R.id.v_wholesale_line1, "field 'vWholesaleLine1'");
    view = Utils.findRequiredView(source, R.id.ll_wholesale1, "field 'llWholesale1' and method 'onClick'");
    target.llWholesale1 = Utils.castView(view, R.id.ll_wholesale1, "field 'llWholesale1'", LinearLayout.class);
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRetail1 = Utils.findRequiredViewAsType(source, R.id.tv_retail1, "field 'tvRetail1'", TextView.class);
    target.vRetailLine1 = Utils.findRequiredView(source, R.id.v_retail_line1, "field 'vRetailLine1'");
    view = Utils.findRequiredView(source, R.id.ll_retail1, "field 'llRetail1' and method 'onClick'");
    target.llRetail1 = Utils.castView(view, R.id.ll_retail1, "field 'llRetail1'", LinearLayout.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'tvMessage1'", TextView.class);
    target.vMessageLine1 = Utils.findRequiredView(source, R.id.v_message_line1, "field 'vMessageLine1'");
    view = Utils.findRequiredView(source, R.id.ll_message1, "field 'llMessage1' and method 'onClick'");
    target.llMessage1 = Utils.castView(view, R.id.ll_message1, "field 'llMessage1'", LinearLayout.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both bar containers are bound as plain fields with no listener.
    target.llTabWholesale = Utils.findRequiredViewAsType(source, R.id.ll_tab_wholesale, "field 'llTabWholesale'", LinearLayout.class);
    target.llTabWholesale1 = Utils.findRequiredViewAsType(source, R.id.ll_tab_wholesale1, "field 'llTabWholesale1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_more_type, "field 'll_more_type' and method 'onClick'");
    target.ll_more_type = Utils.castView(view, R.id.ll_more_type, "field 'll_more_type'", LinearLayout.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_scan_code is required only for its listener, so a missing id still fails the whole
    // binding.
    view = Utils.findRequiredView(source, R.id.ll_scan_code, "method 'onClick'");
    view2131296667 = view;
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
    WholesaleFragment target = this.target;
    // The check and the clearing come before any holder is used, so a second unbind throws instead
    // of calling setOnClickListener on a null holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, including the display-only ones, so the fragment
    // holds no view after unbind.
    target.sv_ScrollView = null;
    target.tv_search = null;
    target.iv_search = null;
    target.ll_layout_scale = null;
    target.banner = null;
    target.rv_RecyclerView = null;
    target.refreshLayout = null;
    target.iv_image = null;
    target.llAll = null;
    target.tvAll = null;
    target.vAllLine = null;
    target.llWholesale = null;
    target.tvWholesale = null;
    target.vWholesaleLine = null;
    target.llRetail = null;
    target.tvRetail = null;
    target.vRetailLine = null;
    target.llMessage = null;
    target.tvMessage = null;
    target.vMessageLine = null;
    target.iv_image_logo = null;
    target.tvAll1 = null;
    target.vAllLine1 = null;
    target.llAll1 = null;
    target.tvWholesale1 = null;
    target.vWholesaleLine1 = null;
    target.llWholesale1 = null;
    target.tvRetail1 = null;
    target.vRetailLine1 = null;
    target.llRetail1 = null;
    target.tvMessage1 = null;
    target.vMessageLine1 = null;
    target.llMessage1 = null;
    target.llTabWholesale = null;
    target.llTabWholesale1 = null;
    target.ll_more_type = null;

    // Removing each listener drops the fragment reference the views captured. It also stops
    // debounced clicks from reaching a fragment whose fields are now null.
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
