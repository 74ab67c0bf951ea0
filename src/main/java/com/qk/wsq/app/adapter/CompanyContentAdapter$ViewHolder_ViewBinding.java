/*
 * Connects a CompanyContentAdapter.ViewHolder to one company row's views. The constructor fills
 * eight holder fields by id. For five of those views (the collect checkbox, the row layout and the
 * three tab labels) it installs a debouncing click listener that calls the holder's onClick.
 * unbind undoes this once: it nulls every holder field and detaches each of the five listeners.
 */
package com.qk.wsq.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.itheima.roundedimageview.RoundedImageView;
import com.qk.wsq.app.R;

public class CompanyContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyContentAdapter.ViewHolder target;

  /**
   * One field per clickable view, kept so unbind can clear the listener on the exact view it was
   * set on.
   */
  private View cbCollectView;

  private View llItemLayoutView;

  private View tvWholesaleView;

  private View tvInviteView;

  private View tvAttractView;

  @UiThread
  public CompanyContentAdapter$ViewHolder_ViewBinding(CompanyContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the row layout or the view has a different
    // class, so the layout must define all eight ids.
    View view;
    target.image_company_icon = Utils.findRequiredViewAsType(source, R.id.image_company_icon, "field 'image_company_icon'", RoundedImageView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_company_intro = Utils.findRequiredViewAsType(source, R.id.tv_company_intro, "field 'tv_company_intro'", TextView.class);
    // The field and the click target share one lookup, and castView then checks that the found
    // view is a CheckBox.
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cb_collect' and method 'onClick'");
    target.cb_collect = Utils.castView(view, R.id.cb_collect, "field 'cb_collect'", CheckBox.class);
    cbCollectView = view;
    // A CheckBox has already toggled itself when its click listener runs, so the holder's onClick
    // sees the new checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_layout, "field 'll_item_layout' and method 'onClick'");
    target.ll_item_layout = Utils.castView(view, R.id.ll_item_layout, "field 'll_item_layout'", LinearLayout.class);
    llItemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wholesale, "field 'tv_wholesale' and method 'onClick'");
    target.tv_wholesale = Utils.castView(view, R.id.tv_wholesale, "field 'tv_wholesale'", TextView.class);
    tvWholesaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tv_invite' and method 'onClick'");
    target.tv_invite = Utils.castView(view, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attract, "field 'tv_attract' and method 'onClick'");
    target.tv_attract = Utils.castView(view, R.id.tv_attract, "field 'tv_attract'", TextView.class);
    tvAttractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyContentAdapter.ViewHolder target = this.target;
    // Unbinding twice fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder fields lets the item views be released if the holder outlives them.
    target.image_company_icon = null;
    target.tv_company_name = null;
    target.tv_company_intro = null;
    target.cb_collect = null;
    target.ll_item_layout = null;
    target.tv_wholesale = null;
    target.tv_invite = null;
    target.tv_attract = null;

    // Listeners are removed through the saved views, not the holder fields, because those fields
    // were just nulled above.
    cbCollectView.setOnClickListener(null);
    cbCollectView = null;
    llItemLayoutView.setOnClickListener(null);
    llItemLayoutView = null;
    tvWholesaleView.setOnClickListener(null);
    tvWholesaleView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    tvAttractView.setOnClickListener(null);
    tvAttractView = null;
  }
}
