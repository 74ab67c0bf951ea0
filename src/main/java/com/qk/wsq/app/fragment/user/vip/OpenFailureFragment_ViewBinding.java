/*
 * Connects the failed-activation fragment to its inflated layout. The constructor stores the
 * fragment, looks up the title view, the back row and the re-pay button in the source view, and
 * routes clicks on the back row and re-pay button to the fragment's onClick. unbind undoes this
 * exactly once.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

/**
 * 开通失败页面
 *
 *
 */
public class OpenFailureFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set to null by unbind, which is how a second unbind call is detected.
     */
    private OpenFailureFragment target;

    @UiThread
    public OpenFailureFragment_ViewBinding(final OpenFailureFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The back row is both assigned to a field and given a click listener, so it is looked up
        // untyped first and then cast.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view2131296573 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The re-pay button only gets a listener; the fragment keeps no field for it.
        view = Utils.findRequiredView(source, R.id.tv_re_pay, "method 'onClick'");
        view2131297082 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenFailureFragment target = this.target;
        // A second unbind call fails here instead of nulling fields on an already released
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llBack = null;

        // Listeners are removed so the views no longer refer back to the fragment.
        view2131296573.setOnClickListener(null);
        view2131296573 = null;
        view2131297082.setOnClickListener(null);
        view2131297082 = null;
    }

    private View view2131296573;
    private View view2131297082;
}
