/*
 * Connects RecommendView's annotated fields to views found in the source layout and routes clicks
 * on the three rows to RecommendView.onClick; unbind undoes both. Each lookup throws if the id is
 * missing or the view has the wrong type, and the message names the field or method involved. The
 * three clickable views are kept in fields so that unbind can clear their listeners after it nulls
 * the target's fields.
 */
package com.qk.wsq.app.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class RecommendView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private RecommendView target;

  private View view2131296659;

  private View view2131296643;

  private View view2131296570;

  @UiThread
  public RecommendView_ViewBinding(final RecommendView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_recommend_item, "field 'll_recommend_item' and method 'onClick'");
    target.ll_recommend_item = Utils.castView(view, R.id.ll_recommend_item, "field 'll_recommend_item'", LinearLayout.class);
    view2131296659 = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap produces one onClick and one dismissal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_recommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'iv_recommend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_news, "field 'll_news' and method 'onClick'");
    target.ll_news = Utils.castView(view, R.id.ll_news, "field 'll_news'", LinearLayout.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_news = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'iv_news'", ImageView.class);
    target.iv_all = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'iv_all'", ImageView.class);
    // The ll_all row has no field on the target, only a click handler, so this holder is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    view2131296570 = view;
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
    RecommendView target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_recommend_item = null;
    target.iv_recommend = null;
    target.ll_news = null;
    target.iv_news = null;
    target.iv_all = null;

    // Listeners are removed so the retained views no longer point back at the target.
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
  }
}
