/*
 * Binds a ShowCardFragment to its layout. The constructor looks up six views in the source view,
 * stores them in the fragment's fields, and sends clicks on the back row to the fragment's
 * onClick. unbind undoes all of this.
 */
package com.qk.wsq.app.fragment.user.card;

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

public class ShowCardFragment_ViewBinding implements Unbinder {
  /**
   * unbind nulls this, so a second unbind call can tell the bindings are already gone.
   */
  private ShowCardFragment target;

  private View llBackView;

  @UiThread
  public ShowCardFragment_ViewBinding(final ShowCardFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back row is looked up once and used both as a field and as the click source. A missing
    // view makes the lookup throw, using the quoted description in the message.
    View view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not run the fragment's
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.iv_details = Utils.findRequiredViewAsType(source, R.id.iv_details, "field 'iv_details'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.llDetail = null;
    target.llSetting = null;
    target.rvRecyclerView = null;
    target.iv_details = null;

    // Removing the listener drops the view's reference to the fragment.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
