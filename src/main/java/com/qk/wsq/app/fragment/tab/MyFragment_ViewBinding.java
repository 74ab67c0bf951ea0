/*
 * Connects MyFragment's view fields to views found under a source view and sends clicks from eight
 * of them to the fragment's onClick. The constructor looks up each view by id and casts it to the
 * field's type. For clickable views it also keeps the view in a holder field and installs a
 * debounced listener that forwards the clicked view. unbind undoes both halves: it clears the
 * fragment's fields, then removes every listener through the holders.
 */
package com.qk.wsq.app.fragment.tab;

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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MyFragment's views and its onClick. unbind reverses this and may run only once.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. unbind copies it to a local and then sets this field to
   * null, so null means the bindings are already gone.
   */
  private MyFragment target;

  /**
   * Holds each clicked view so unbind can remove its listener. The five entries (ll_about,
   * ll_card_page, ll_setting, ll_my_contact, ll_tools_package) have no field on the fragment.
   */
  private View view2131296332;

  /**
   * Holds tv_login, which is also stored in the fragment's tv_login field.
   */
  private View view2131297044;

  /**
   * Holds ll_layout, which is also stored in the fragment's ll_layout field.
   */
  private View view2131296666;

  /**
   * Holds ll_about.
   */
  private View view2131296549;

  /**
   * Holds ll_card_page.
   */
  private View view2131296578;

  /**
   * Holds ll_setting.
   */
  private View view2131296669;

  /**
   * Holds ll_my_contact.
   */
  private View view2131296642;

  /**
   * Holds ll_tools_package.
   */
  private View view2131296688;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails rather than returning null when the id is absent from source, and
    // castView checks the view's type. A layout change therefore shows up here, at bind time.
    view = Utils.findRequiredView(source, R.id.cv_image_head, "field 'cv_image_head' and method 'onClick'");
    target.cv_image_head = Utils.castView(view, R.id.cv_image_head, "field 'cv_image_head'", CircleImageView.class);
    view2131296332 = view;
    // Clicks are debounced. Every clickable view routes to the same onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three fields are bound for display only and get no listener.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
    target.rcWeb = Utils.findRequiredViewAsType(source, R.id.rc_web, "field 'rcWeb'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout takes clicks too (id 2131296666 in @OnClick); onClick has no case for it.
    view = Utils.findRequiredView(source, R.id.ll_layout, "field 'll_layout' and method 'onClick'");
    target.ll_layout = Utils.castView(view, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, each view is required only for its listener. A missing id still fails the
    // whole binding even though the fragment never stores the view.
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_page, "method 'onClick'");
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_contact, "method 'onClick'");
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tools_package, "method 'onClick'");
    view2131296688 = view;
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
    MyFragment target = this.target;
    // The check and the clearing come first, so a second call throws at once instead of calling
    // setOnClickListener on holders that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set on the fragment, so the fragment keeps no view
    // references after unbind.
    target.cv_image_head = null;
    target.tv_user_name = null;
    target.rv_RecyclerView = null;
    target.rcWeb = null;
    target.tv_login = null;
    target.ll_layout = null;

    // Each listener captures the fragment. Removing it stops late clicks from reaching a fragment
    // whose fields are now null, and drops the views' hold on it.
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
  }
}
