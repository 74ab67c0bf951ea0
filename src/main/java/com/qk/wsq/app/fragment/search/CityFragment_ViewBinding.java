/*
 * Binds CityFragment's views by id when constructed and undoes it in unbind. Eight fields are
 * assigned; ll_setting and tv_cur_selector_city are both a field and a click target, while ll_back
 * is only a click target. All three clicks forward to onClick, which switches on the view id.
 * unbind clears target first, so a second call throws.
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

public class CityFragment_ViewBinding implements Unbinder {
  private CityFragment target;

  private View llSettingView;

  private View tvCurSelectorCityView;

  private View llBackView;

  @UiThread
  public CityFragment_ViewBinding(final CityFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_RecyclerView_province = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView_province, "field 'rv_RecyclerView_province'", RecyclerView.class);
    target.rv_RecyclerView_city = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView_city, "field 'rv_RecyclerView_city'", RecyclerView.class);
    target.rv_RecyclerView_constant = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView_constant, "field 'rv_RecyclerView_constant'", RecyclerView.class);
    target.rv_RecyclerView_hot = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView_hot, "field 'rv_RecyclerView_hot'", RecyclerView.class);
    target.ll_hot_city = Utils.findRequiredViewAsType(source, R.id.ll_hot_city, "field 'll_hot_city'", LinearLayout.class);
    // A single lookup serves both the field and the listener; castView then checks the type, and
    // the description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'll_setting' and method 'onClick'");
    target.ll_setting = Utils.castView(view, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    // Held so unbind can detach the listener after the fragment's field is nulled.
    llSettingView = view;
    // The debouncing listener swallows rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cur_selector_city, "field 'tv_cur_selector_city' and method 'onClick'");
    target.tv_cur_selector_city = Utils.castView(view, R.id.tv_cur_selector_city, "field 'tv_cur_selector_city'", TextView.class);
    tvCurSelectorCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the listener needs this view, so it is kept in llBackView and not assigned to any
    // field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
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
    CityFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_RecyclerView_province = null;
    target.rv_RecyclerView_city = null;
    target.rv_RecyclerView_constant = null;
    target.rv_RecyclerView_hot = null;
    target.ll_hot_city = null;
    target.ll_setting = null;
    target.tv_cur_selector_city = null;

    // The listeners are detached through the saved references, which stay valid after the
    // fragment's fields are set to null above.
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    tvCurSelectorCityView.setOnClickListener(null);
    tvCurSelectorCityView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
