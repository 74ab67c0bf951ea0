/*
 * Connects ContactFragment's bound fields and click method to the views of its layout, and undoes
 * that on unbind. The constructor looks up each view by id in source and assigns it to the
 * fragment. ll_search and ll_back also get a debouncing click listener that forwards to
 * target.onClick. unbind nulls every field, detaches both listeners, and may run only once.
 */
package com.qk.wsq.app.fragment.user.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.wsq.library.view.index.WaveSideBar;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.qk.wsq.app.R;

public class ContactFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private ContactFragment target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View searchView;
    private View backView;

    @UiThread
    public ContactFragment_ViewBinding(final ContactFragment target, View source) {
        this.target = target;

        View view;
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        // ll_search is both a field and a click target, so it is found as a plain View first and
        // then cast for the field; the description strings go into the error raised when a
        // required view is missing.
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
        target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_right_icon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'iv_right_icon'", ImageView.class);
        target.rv_RecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_RecyclerView, "field 'rv_RecyclerView'", EasyRecyclerView.class);
        target.ws_sideBar = Utils.findRequiredViewAsType(source, R.id.ws_sideBar, "field 'ws_sideBar'", WaveSideBar.class);
        target.ll_layout_no_data = Utils.findRequiredViewAsType(source, R.id.ll_layout_no_data, "field 'll_layout_no_data'", LinearLayout.class);
        target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
        // ll_back has no field, only the click handler.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactFragment target = this.target;
        // A second unbind fails here instead of touching views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
        target.tv_cancel = null;
        target.ll_search = null;
        target.iv_right_icon = null;
        target.rv_RecyclerView = null;
        target.ws_sideBar = null;
        target.ll_layout_no_data = null;
        target.ll_layout = null;

        searchView.setOnClickListener(null);
        searchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
