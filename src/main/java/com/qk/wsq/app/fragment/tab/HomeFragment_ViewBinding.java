/*
 * Connects HomeFragment's annotated view fields to views found in the source view, and routes
 * clicks on four views to HomeFragment.onClick. The constructor has to run before the fragment
 * touches those fields. unbind undoes both steps: it nulls the fields and detaches the listeners,
 * and it may be called only once.
 */
package com.qk.wsq.app.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;
import com.qk.wsq.app.view.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker that the bindings are already cleared.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131297092;

  private View view2131296520;

  private View view2131296640;

  private View view2131296667;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail with an exception when a view is missing from the layout, and
    // the message names the field or method concerned.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131297092 = view;
    // A DebouncingOnClickListener drops rapid repeated clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.rg_qk = Utils.findRequiredViewAsType(source, R.id.rg_qk, "field 'rg_qk'", RadioGroup.class);
    target.rb_qk = Utils.findRequiredViewAsType(source, R.id.rb_qk, "field 'rb_qk'", RadioButton.class);
    target.ll_qg = Utils.findRequiredViewAsType(source, R.id.ll_qg, "field 'll_qg'", LinearLayout.class);
    target.rvAppdown = Utils.findRequiredViewAsType(source, R.id.rv_appdown, "field 'rvAppdown'", RecyclerView.class);
    target.svDownView = Utils.findRequiredViewAsType(source, R.id.sv_downView, "field 'svDownView'", ObservableScrollView.class);
    target.ivAppDown = Utils.findRequiredViewAsType(source, R.id.iv_app_down, "field 'ivAppDown'", ImageView.class);
    // ll_scan_code and ll_more_type are bound only for clicks, with no field in the fragment, but
    // their views are still stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_scan_code, "method 'onClick'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_type, "method 'onClick'");
    view2131296640 = view;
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
    HomeFragment target = this.target;
    // A second unbind throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is released.
    target.banner = null;
    target.tv_search = null;
    target.rv_RecyclerView = null;
    target.refreshLayout = null;
    target.sv_ScrollView = null;
    target.ll_layout_scale = null;
    target.iv_image_logo = null;
    target.rg_qk = null;
    target.rb_qk = null;
    target.ll_qg = null;
    target.rvAppdown = null;
    target.svDownView = null;
    target.ivAppDown = null;

    // The listeners refer to target, so they are detached as well as dropped.
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
  }
}
