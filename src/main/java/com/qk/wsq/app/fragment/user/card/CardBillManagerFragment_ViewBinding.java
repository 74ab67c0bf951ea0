/*
 * Connects the fourteen annotated fields of CardBillManagerFragment to views in its layout. It
 * also attaches debounced click listeners to the five views that onClick handles and keeps a
 * reference to each, so unbind can detach them. Every lookup is required, so the layout must
 * contain each id or construction fails. unbind nulls all fields and listeners and throws if
 * called a second time.
 */
package com.qk.wsq.app.fragment.user.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class CardBillManagerFragment_ViewBinding implements Unbinder {

    private CardBillManagerFragment target;

    /**
     * There is one reference per click source. The back control has no fragment field, so its
     * reference here is the only handle to it.
     */
    private View view2131296573;
    private View view2131296984;
    private View view2131296981;
    private View view2131296686;
    private View view2131296979;

    @UiThread
    public CardBillManagerFragment_ViewBinding(final CardBillManagerFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
        // Views that are both fields and click sources are found once as plain Views. Each is cast
        // for the field and reused for its listener.
        view = Utils.findRequiredView(source, R.id.tv_card_vipdele, "field 'tvCardVipdele' and method 'onClick'");
        target.tvCardVipdele = Utils.castView(view, R.id.tv_card_vipdele, "field 'tvCardVipdele'", TextView.class);
        view2131296984 = view;
        // All five listeners forward to the same onClick, which picks the action by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_card_gonovip, "field 'tvCardGonovip' and method 'onClick'");
        target.tvCardGonovip = Utils.castView(view, R.id.tv_card_gonovip, "field 'tvCardGonovip'", TextView.class);
        view2131296981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
        target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
        target.tvPayDetail = Utils.findRequiredViewAsType(source, R.id.tv_pay_detail, "field 'tvPayDetail'", TextView.class);
        // A click on this row toggles the expanded timeout message in the fragment.
        view = Utils.findRequiredView(source, R.id.ll_timeout, "field 'llTimeout' and method 'onClick'");
        target.llTimeout = Utils.castView(view, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
        view2131296686 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_canopen, "field 'tvCanopen' and method 'onClick'");
        target.tvCanopen = Utils.castView(view, R.id.tv_canopen, "field 'tvCanopen'", TextView.class);
        view2131296979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvOpened = Utils.findRequiredViewAsType(source, R.id.tv_opened, "field 'tvOpened'", TextView.class);
        target.tvTimeoutMessage = Utils.findRequiredViewAsType(source, R.id.tv_timeout_message, "field 'tvTimeoutMessage'", TextView.class);
        target.llTimeoutMessage = Utils.findRequiredViewAsType(source, R.id.ll_timeout_message, "field 'llTimeoutMessage'", LinearLayout.class);
        target.tvOpending = Utils.findRequiredViewAsType(source, R.id.tv_opending, "field 'tvOpending'", TextView.class);
        target.tvTimeout = Utils.findRequiredViewAsType(source, R.id.tv_timeout, "field 'tvTimeout'", TextView.class);
        // The back control is looked up only for its click, since the fragment declares no field
        // for it.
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
        CardBillManagerFragment target = this.target;
        // Clearing target first makes a repeated unbind fail at once instead of acting on an
        // unbound fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fourteen fields are nulled, so the fragment no longer references views from a
        // destroyed layout.
        target.tvTitle = null;
        target.tvCardType = null;
        target.tvCardVipdele = null;
        target.tvCardGonovip = null;
        target.tvOpenTime = null;
        target.tvEndtime = null;
        target.tvPayDetail = null;
        target.llTimeout = null;
        target.tvCanopen = null;
        target.tvOpened = null;
        target.tvTimeoutMessage = null;
        target.llTimeoutMessage = null;
        target.tvOpending = null;
        target.tvTimeout = null;

        // Each of the five listeners is removed before its reference is dropped, so no view keeps
        // the fragment alive through a listener.
        view2131296984.setOnClickListener(null);
        view2131296984 = null;
        view2131296981.setOnClickListener(null);
        view2131296981 = null;
        view2131296686.setOnClickListener(null);
        view2131296686 = null;
        view2131296979.setOnClickListener(null);
        view2131296979 = null;
        view2131296573.setOnClickListener(null);
        view2131296573 = null;
    }
}
