/*
 * Connects the title and list fields of AllCardPackageFragment to views in its layout and sends
 * back-control clicks, debounced, to onClick. unbind clears the fields and the listener and must
 * run only once.
 */
package com.qk.wsq.app.fragment.user.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class AllCardPackageFragment_ViewBinding implements Unbinder {

    private AllCardPackageFragment target;

    /**
     * This is the only click source. It is kept so unbind can remove its listener.
     */
    private View view2131296573;

    @UiThread
    public AllCardPackageFragment_ViewBinding(final AllCardPackageFragment target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", RecyclerView.class);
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
        AllCardPackageFragment target = this.target;
        // A second unbind call fails here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rv_RecyclerView = null;

        // Detaching the listener stops the back view from holding the fragment.
        view2131296573.setOnClickListener(null);
        view2131296573 = null;
    }
}
