/*
 * Connects ToolsFragment's annotated fields to views in its inflated layout and sends clicks on
 * the add icon and the back control to its onClick. unbind undoes this. Every lookup is required,
 * so construction fails if an id is missing from the layout. A second unbind throws
 * IllegalStateException.
 */
package com.qk.wsq.app.fragment.user;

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

public class ToolsFragment_ViewBinding implements Unbinder {

    private ToolsFragment target;

    /**
     * The two click sources are kept so unbind can detach their listeners. The back control has no
     * field on the fragment, so this reference is the only handle to it.
     */
    private View view2131296513;
    private View view2131296573;

    @UiThread
    public ToolsFragment_ViewBinding(final ToolsFragment target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
        // iv_details is both a field and a click source. It is looked up once as a plain View,
        // cast for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_details, "field 'iv_details' and method 'onClick'");
        target.iv_details = Utils.castView(view, R.id.iv_details, "field 'iv_details'", ImageView.class);
        view2131296513 = view;
        // The debouncing listener filters rapid repeat clicks before it forwards the view to the
        // fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
        target.ll_layout_no_data = Utils.findRequiredViewAsType(source, R.id.ll_layout_no_data, "field 'll_layout_no_data'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view2131296573 = view;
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
        ToolsFragment target = this.target;
        // Clearing target before the other fields makes a repeated unbind fail at once instead of
        // acting on a fragment that is already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.llDetail = null;
        target.iv_details = null;
        target.rv_RecyclerView = null;
        target.ll_layout_no_data = null;

        // Removing the listeners stops these views from holding the fragment through the anonymous
        // listener classes.
        view2131296513.setOnClickListener(null);
        view2131296513 = null;
        view2131296573.setOnClickListener(null);
        view2131296573 = null;
    }
}
