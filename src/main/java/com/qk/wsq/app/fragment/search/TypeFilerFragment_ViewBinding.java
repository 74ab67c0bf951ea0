/*
 * Binds TypeFilerFragment to the views under source. The constructor looks up each required view
 * by id and stores it in the fragment's field. Clicks on six views are routed to the fragment's
 * single onClick. This object keeps its own references to the clickable views so that unbind can
 * detach their listeners. unbind must follow the constructor and may run only once; a second call
 * throws.
 */
package com.qk.wsq.app.fragment.search;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TypeFilerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private TypeFilerFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in the
   * fragment's ll_recommend.
   */
  private View llRecommendView;

  private View llCompanyView;

  private View llWholesaleView;

  private View llBackView;

  private View llSearchView;

  private View llLocationView;

  @UiThread
  public TypeFilerFragment_ViewBinding(final TypeFilerFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id, and the message names the field, so a
    // layout that drops one of these ids fails at bind time rather than later.
    target.rv_RecyclerView_type = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView_type, "field 'rv_RecyclerView_type'", RecyclerView.class);
    target.rv_RecyclerView_content = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView_content, "field 'rv_RecyclerView_content'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A view that is both a field and a click target is found once and then cast to LinearLayout
    // for the field, while the uncast View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'll_recommend' and method 'onClick'");
    target.ll_recommend = Utils.castView(view, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    llRecommendView = view;
    // The debouncing listener ignores a click that arrives before an earlier debounced click has
    // been released, so a quick double tap reaches onClick once. Every listener here forwards to
    // the same onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'll_company' and method 'onClick'");
    target.ll_company = Utils.castView(view, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_layout_no_data = Utils.findRequiredViewAsType(source, R.id.ll_layout_no_data, "field 'll_layout_no_data'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wholesale, "field 'llWholesale' and method 'onClick'");
    target.llWholesale = Utils.castView(view, R.id.ll_wholesale, "field 'llWholesale'", LinearLayout.class);
    llWholesaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vWholesale stays a plain View, so no cast is done.
    target.vWholesale = Utils.findRequiredView(source, R.id.v_wholesale, "field 'vWholesale'");
    target.tvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
    target.tvWholesaleSname = Utils.findRequiredViewAsType(source, R.id.tv_wholesale_sname, "field 'tvWholesaleSname'", TextView.class);
    // ll_back, ll_search and ll_location have no field in the fragment; only their listener and
    // this object's reference exist.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    llLocationView = view;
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
    TypeFilerFragment target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind throw
    // instead of calling setOnClickListener on view references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_RecyclerView_type = null;
    target.rv_RecyclerView_content = null;
    target.refreshLayout = null;
    target.ll_recommend = null;
    target.ll_company = null;
    target.ll_layout_no_data = null;
    target.tv_title = null;
    target.llWholesale = null;
    target.vWholesale = null;
    target.tvSelectName = null;
    target.tvWholesaleSname = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable through them.
    llRecommendView.setOnClickListener(null);
    llRecommendView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llWholesaleView.setOnClickListener(null);
    llWholesaleView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
