/*
 * Wires a WebFragment to its inflated layout. The constructor looks up each required view under
 * the source root and stores it into the fragment's fields. Click targets get listeners that all
 * forward to the fragment's single onClick. Views with a listener are also kept in this object so
 * unbind can detach those listeners and drop every reference, after which the binding cannot be
 * used again.
 */
package com.qk.wsq.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class WebFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private WebFragment target;

    /**
     * Each holds one view that got a click listener in the constructor, kept only so unbind can
     * remove it; four are also fragment fields, three exist only here.
     */
    private View view2131296584;
    private View view2131296642;
    private View view2131296323;
    private View view2131296573;
    private View view2131296599;
    private View view2131296671;
    private View view2131296670;

    @UiThread
    public WebFragment_ViewBinding(final WebFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has another type; the quoted text names the field in that message.
        target.wv_WebView = Utils.findRequiredViewAsType(source, R.id.wv_WebView, "field 'wv_WebView'", WebView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_down_layout = Utils.findRequiredViewAsType(source, R.id.ll_down_layout, "field 'll_down_layout'", LinearLayout.class);
        // A view that is both a field and a click target is found once, cast, stored on the
        // fragment, then remembered here for unbind.
        view = Utils.findRequiredView(source, R.id.ll_collect_card, "field 'll_collect_card' and method 'onClick'");
        target.ll_collect_card = Utils.castView(view, R.id.ll_collect_card, "field 'll_collect_card'", LinearLayout.class);
        view2131296584 = view;
        // DebouncingOnClickListener drops clicks arriving in quick succession, then passes the
        // clicked view on to target.onClick, the one method every listener here calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_card, "field 'll_share_card' and method 'onClick'");
        target.ll_share_card = Utils.castView(view, R.id.ll_share_card, "field 'll_share_card'", LinearLayout.class);
        view2131296671 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        target.rl_web_layout = Utils.findRequiredViewAsType(source, R.id.rl_web_layout, "field 'rl_web_layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
        target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        view2131296670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.web_title_bar = Utils.findRequiredViewAsType(source, R.id.web_title_bar, "field 'web_title_bar'", LinearLayout.class);
        target.ll_focus = Utils.findRequiredViewAsType(source, R.id.ll_focus, "field 'll_focus'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cb_check_focus, "field 'cb_check_focus' and method 'onClick'");
        target.cb_check_focus = Utils.castView(view, R.id.cb_check_focus, "field 'cb_check_focus'", CheckBox.class);
        view2131296323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views are never stored on the fragment; this binding holds their only
        // reference, just to attach and later remove the click forwarder.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view2131296573 = view;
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
        view = Utils.findRequiredView(source, R.id.ll_detail, "method 'onClick'");
        view2131296599 = view;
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
        WebFragment target = this.target;
        // A second call finds target already null and throws, so unbind must run once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's view references; the fragment must not use these fields after
        // unbinding.
        target.wv_WebView = null;
        target.tv_title = null;
        target.ll_down_layout = null;
        target.ll_collect_card = null;
        target.ll_share_card = null;
        target.ll_layout = null;
        target.rl_web_layout = null;
        target.llShare = null;
        target.web_title_bar = null;
        target.ll_focus = null;
        target.cb_check_focus = null;

        // Each listener captures the fragment, so it is detached before the view is forgotten,
        // leaving the view holding no path back to the fragment.
        view2131296584.setOnClickListener(null);
        view2131296584 = null;
        view2131296671.setOnClickListener(null);
        view2131296671 = null;
        view2131296670.setOnClickListener(null);
        view2131296670 = null;
        view2131296323.setOnClickListener(null);
        view2131296323 = null;
        view2131296573.setOnClickListener(null);
        view2131296573 = null;
        view2131296642.setOnClickListener(null);
        view2131296642 = null;
        view2131296599.setOnClickListener(null);
        view2131296599 = null;
    }
}
