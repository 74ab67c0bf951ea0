/*
 * Binds AttractInvestFragment's annotated fields to views under source and routes clicks on
 * tv_search, ll_more_type, iv_image_logo and ll_scan_code to its onClick. The constructor must run
 * before the fragment uses any bound field. unbind, called once, clears those fields and detaches
 * the four click listeners.
 */
package com.qk.wsq.app.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;
import com.qk.wsq.app.view.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class AttractInvestFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared.
   */
  private AttractInvestFragment target;

  private View tvSearchView;

  private View llMoreTypeView;

  private View ivImageLogoView;

  private View llScanCodeView;

  @UiThread
  public AttractInvestFragment_ViewBinding(final AttractInvestFragment target, View source) {
    this.target = target;

    View view;
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // tv_search is both a field and a click target, so it is looked up once, cast to TextView for
    // the field, and the uncast View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    // The debouncing listener lets one click through and ignores any that arrive before it is
    // released, so a double tap on search opens the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.svScrollView = Utils.findRequiredViewAsType(source, R.id.sv_ScrollView, "field 'svScrollView'", ObservableScrollView.class);
    // ll_more_type, iv_image_logo and ll_scan_code have no field in the fragment; only their
    // listeners and these references exist.
    view = Utils.findRequiredView(source, R.id.ll_more_type, "method 'onClick'");
    llMoreTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_logo, "method 'onClick'");
    ivImageLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_code, "method 'onClick'");
    llScanCodeView = view;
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
    AttractInvestFragment target = this.target;
    // A second unbind throws here, before any view reference that was already nulled is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_search = null;
    target.iv_image = null;
    target.tv_search = null;
    target.banner = null;
    target.rv_RecyclerView = null;
    target.refreshLayout = null;
    target.svScrollView = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views stop
    // referencing the fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llMoreTypeView.setOnClickListener(null);
    llMoreTypeView = null;
    ivImageLogoView.setOnClickListener(null);
    ivImageLogoView = null;
    llScanCodeView.setOnClickListener(null);
    llScanCodeView = null;
  }
}
