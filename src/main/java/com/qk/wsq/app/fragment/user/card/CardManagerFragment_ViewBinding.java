/*
 * Connects CardManagerFragment's annotated view fields and its onClick handler to the inflated
 * layout, and undoes both on unbind. The constructor finds each required view in source and casts
 * it where a field needs a specific widget type. Each of the nine clickable views gets a
 * DebouncingOnClickListener that forwards to target.onClick, and the view is kept in a field so
 * unbind can detach it. unbind may run once per instance; a second call throws
 * IllegalStateException.
 */
package com.qk.wsq.app.fragment.user.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class CardManagerFragment_ViewBinding implements Unbinder {
  private CardManagerFragment target;

  private View view2131296525;

  private View view2131296544;

  private View view2131296573;

  private View view2131296599;

  private View view2131296671;

  private View view2131296577;

  private View view2131296579;

  private View view2131296633;

  private View view2131296597;

  @UiThread
  public CardManagerFragment_ViewBinding(final CardManagerFragment target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout, or of the wrong type, throws at once. The quoted
    // description names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.vp_ViewPager = Utils.findRequiredViewAsType(source, R.id.vp_ViewPager, "field 'vp_ViewPager'", ViewPager.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // This view is both a field and a click source, so it is looked up once, cast for the field,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_next_page, "field 'iv_next_page' and method 'onClick'");
    target.iv_next_page = Utils.castView(view, R.id.iv_next_page, "field 'iv_next_page'", ImageView.class);
    // The view is kept so that unbind can remove its listener.
    view2131296525 = view;
    // The debouncing listener drops a click that arrives right after another, so one tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_up_page, "field 'iv_up_page' and method 'onClick'");
    target.iv_up_page = Utils.castView(view, R.id.iv_up_page, "field 'iv_up_page'", ImageView.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "method 'onClick'");
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_card, "method 'onClick'");
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_edit, "method 'onClick'");
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_style, "method 'onClick'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_vip, "method 'onClick'");
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete_card, "method 'onClick'");
    view2131296597 = view;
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
    CardManagerFragment target = this.target;
    // target doubles as the bound flag; it is nulled below so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references lets the layout be released while the fragment
    // itself lives on.
    target.tv_title = null;
    target.vp_ViewPager = null;
    target.ll_layout = null;
    target.iv_next_page = null;
    target.iv_up_page = null;

    // Listeners are detached first, so a click after unbind no longer reaches the fragment, and
    // then the stored views are dropped.
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
