/*
 * Connects InviteFragment's fields to views found in the given layout and sends clicks on four of
 * those views to InviteFragment.onClick. The constructor does all lookups and listener setup at
 * once. unbind reverses it: it clears the fields, detaches the listeners, and can be called only
 * once.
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
import com.qk.wsq.app.view.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Keeps the fragment and the four clickable views so unbind can reach them later.
 */
public class InviteFragment_ViewBinding implements Unbinder {
  private InviteFragment target;

  /**
   * Holds the tv_search view only so unbind can remove its click listener.
   */
  private View view2131297092;

  /**
   * Holds the ll_more_type view for the same reason.
   */
  private View view2131296640;

  /**
   * Holds the iv_image_logo view for the same reason.
   */
  private View view2131296520;

  /**
   * Holds the ll_scan_code view, which has a listener but no field in the fragment.
   */
  private View view2131296667;

  @UiThread
  public InviteFragment_ViewBinding(final InviteFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when the id is missing from the layout or the view has
    // the wrong type.
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // The view is found and cast in two steps because the same view gets both a field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131297092 = view;
    // A ButterKnife listener that filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_type, "field 'll_more_type' and method 'onClick'");
    target.ll_more_type = Utils.castView(view, R.id.ll_more_type, "field 'll_more_type'", LinearLayout.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sv_ScrollView = Utils.findRequiredViewAsType(source, R.id.sv_ScrollView, "field 'sv_ScrollView'", ObservableScrollView.class);
    target.ll_layout_scale = Utils.findRequiredViewAsType(source, R.id.ll_layout_scale, "field 'll_layout_scale'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_image_logo, "field 'iv_image_logo' and method 'onClick'");
    target.iv_image_logo = Utils.castView(view, R.id.iv_image_logo, "field 'iv_image_logo'", ImageView.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_scan_code, "method 'onClick'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this the fragment holds no views; a second call throws instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    InviteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_search = null;
    target.iv_image = null;
    target.tv_search = null;
    target.ll_more_type = null;
    target.banner = null;
    target.rv_RecyclerView = null;
    target.refreshLayout = null;
    target.sv_ScrollView = null;
    target.ll_layout_scale = null;
    target.iv_image_logo = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
