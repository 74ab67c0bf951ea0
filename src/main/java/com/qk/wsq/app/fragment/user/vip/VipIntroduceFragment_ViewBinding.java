/*
 * Connects VipIntroduceFragment's eleven view fields to their layout ids and sends clicks on the
 * back and open views to its single onClick. The back and open views are both fields and click
 * targets, so each is looked up once, cast for the field and also kept for unbind. unbind may run
 * only once; it nulls every field and detaches both listeners.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class VipIntroduceFragment_ViewBinding implements Unbinder {
  private VipIntroduceFragment target;

  /**
   * Kept only so unbind can remove the listener it attached.
   */
  private View llBackView;

  /**
   * Same role as llBackView, for the open button.
   */
  private View tvOpenView;

  @UiThread
  public VipIntroduceFragment_ViewBinding(final VipIntroduceFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description text names both uses and appears in the error raised when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    // Looking the view up once and then casting it lets the same object serve as the field and the
    // click source.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Both click listeners call the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.tvVipVersion = Utils.findRequiredViewAsType(source, R.id.tv_vip_version, "field 'tvVipVersion'", TextView.class);
    target.tvLineBlue = Utils.findRequiredViewAsType(source, R.id.tv_line_blue, "field 'tvLineBlue'", TextView.class);
    target.llHeadBkg = Utils.findRequiredViewAsType(source, R.id.ll_head_bkg, "field 'llHeadBkg'", LinearLayout.class);
    target.tvFirstYear = Utils.findRequiredViewAsType(source, R.id.tv_first_year, "field 'tvFirstYear'", TextView.class);
    target.tvNextYear = Utils.findRequiredViewAsType(source, R.id.tv_next_year, "field 'tvNextYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only views follow the same required lookup, which throws if the id is missing or the
    // type does not match.
    target.rvVip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'rvVip'", RecyclerView.class);
    target.tvListLine = Utils.findRequiredViewAsType(source, R.id.tv_list_line, "field 'tvListLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipIntroduceFragment target = this.target;
    // Calling unbind twice fails here rather than clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views that belong to the destroyed
    // layout.
    target.tv_title = null;
    target.llBack = null;
    target.llDetail = null;
    target.tvVipVersion = null;
    target.tvLineBlue = null;
    target.llHeadBkg = null;
    target.tvFirstYear = null;
    target.tvNextYear = null;
    target.tvOpen = null;
    target.rvVip = null;
    target.tvListLine = null;

    // The anonymous listeners capture target, so detaching them releases that reference from the
    // views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
