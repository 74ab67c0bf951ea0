/*
 * Connects OnlineFragment's fields to views in its inflated layout and sends clicks to its
 * onClick. The constructor looks up each required id under source, casts the view to the expected
 * type and stores it in the target. It gives the back, get-code and submit views a debouncing
 * listener that forwards to onClick, and keeps those views so unbind can detach the listeners.
 * unbind clears every field and listener, and a second call throws IllegalStateException.
 */
package com.qk.wsq.app.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class OnlineFragment_ViewBinding implements Unbinder {
  private OnlineFragment target;

  /**
   * These three fields keep the back, get-code and submit views, in that order of binding, only so
   * that unbind can remove their click listeners.
   */
  private View view2131296573;

  private View view2131296986;

  private View view2131297091;

  @UiThread
  public OnlineFragment_ViewBinding(final OnlineFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the layout lacks this id, so a
    // missing view fails at bind time and not at first use.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296573 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has handled the previous one, so a double tap does not run onClick twice back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the typed cast in one step, and fails if the view
    // is missing or has another type.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etOnelineWeb = Utils.findRequiredViewAsType(source, R.id.et_oneline_web, "field 'etOnelineWeb'", EditText.class);
    target.cbOne = Utils.findRequiredViewAsType(source, R.id.cb_one, "field 'cbOne'", CheckBox.class);
    target.cbTwo = Utils.findRequiredViewAsType(source, R.id.cb_two, "field 'cbTwo'", CheckBox.class);
    target.cbThree = Utils.findRequiredViewAsType(source, R.id.cb_three, "field 'cbThree'", CheckBox.class);
    target.cbFour = Utils.findRequiredViewAsType(source, R.id.cb_four, "field 'cbFour'", CheckBox.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", EditText.class);
    target.etLinkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'etLinkman'", EditText.class);
    target.etLinkphone = Utils.findRequiredViewAsType(source, R.id.et_linkphone, "field 'etLinkphone'", EditText.class);
    target.etCheckNum = Utils.findRequiredViewAsType(source, R.id.et_check_num, "field 'etCheckNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_click_get, "field 'tvClickGet' and method 'onClick'");
    target.tvClickGet = Utils.castView(view, R.id.tv_click_get, "field 'tvClickGet'", TextView.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sbumit_all, "field 'tvSbumitAll' and method 'onClick'");
    target.tvSbumitAll = Utils.castView(view, R.id.tv_sbumit_all, "field 'tvSbumitAll'", TextView.class);
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llLayout is bound without a listener; the fragment uses it as the popup anchor.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineFragment target = this.target;
    // Guards against a second unbind, since by then the target and the view fields are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first leaves this binding holding no reference to the fragment once it
    // returns.
    this.target = null;

    target.llBack = null;
    target.etCompanyName = null;
    target.etOnelineWeb = null;
    target.cbOne = null;
    target.cbTwo = null;
    target.cbThree = null;
    target.cbFour = null;
    target.tvIntroduce = null;
    target.etLinkman = null;
    target.etLinkphone = null;
    target.etCheckNum = null;
    target.tvClickGet = null;
    target.tvSbumitAll = null;
    target.llLayout = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from keeping
    // it reachable.
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
  }
}
