/*
 * Connects OpenVipFragment's annotated fields to the views in its layout and forwards clicks on
 * seven of those views to its onClick. The constructor finds each view under source and casts it
 * to the field's type, and for each clickable view it also keeps the view in a field of its own.
 * unbind reverses this by nulling the fragment's fields and removing those listeners. A second
 * unbind throws.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class OpenVipFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private OpenVipFragment target;

    /**
     * Every lookup is required, so a layout without one of these ids fails here with an exception
     * that includes the description string naming the field and method.
     */
    @UiThread
    public OpenVipFragment_ViewBinding(final OpenVipFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        // Kept so unbind can detach the listener; every clicked view below is handled the same
        // way.
        view2131296573 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click method are found and cast in one step.
        target.tvWebFee = Utils.findRequiredViewAsType(source, R.id.tv_web_fee, "field 'tvWebFee'", TextView.class);
        target.tvSPrice = Utils.findRequiredViewAsType(source, R.id.tv_s_price, "field 'tvSPrice'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvVipTotal = Utils.findRequiredViewAsType(source, R.id.tv_vip_total, "field 'tvVipTotal'", TextView.class);
        target.tvVipTotalmoeny = Utils.findRequiredViewAsType(source, R.id.tv_vip_totalmoeny, "field 'tvVipTotalmoeny'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_Male, "field 'rbMale' and method 'onClick'");
        target.rbMale = Utils.castView(view, R.id.rb_Male, "field 'rbMale'", CheckBox.class);
        view2131296771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_FeMale, "field 'rbFeMale' and method 'onClick'");
        target.rbFeMale = Utils.castView(view, R.id.rb_FeMale, "field 'rbFeMale'", CheckBox.class);
        view2131296770 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvOpenVipSum = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_sum, "field 'tvOpenVipSum'", TextView.class);
        // The pay button goes through onClick, which checks the agreement box before sending the
        // order request.
        view = Utils.findRequiredView(source, R.id.tv_openvip_startpay, "field 'tvOpenvipStartpay' and method 'onClick'");
        target.tvOpenvipStartpay = Utils.castView(view, R.id.tv_openvip_startpay, "field 'tvOpenvipStartpay'", TextView.class);
        view2131297067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_update_bill, "field 'tvUpdateBill' and method 'onClick'");
        target.tvUpdateBill = Utils.castView(view, R.id.tv_update_bill, "field 'tvUpdateBill'", TextView.class);
        view2131297118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
        target.rvVipState = Utils.findRequiredViewAsType(source, R.id.rv_vip_state, "field 'rvVipState'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_message_detail, "field 'tvMessageDetail' and method 'onClick'");
        target.tvMessageDetail = Utils.castView(view, R.id.tv_message_detail, "field 'tvMessageDetail'", TextView.class);
        view2131297052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // cb_read also goes through onClick, where cbType decides its checked state.
        view = Utils.findRequiredView(source, R.id.cb_read, "field 'cbRead' and method 'onClick'");
        target.cbRead = Utils.castView(view, R.id.cb_read, "field 'cbRead'", CheckBox.class);
        view2131296329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvReadStr has no click binding here; its link clicks come from the span and movement
        // method set in the fragment.
        target.tvReadStr = Utils.findRequiredViewAsType(source, R.id.tv_read_str, "field 'tvReadStr'", TextView.class);
    }

    /**
     * Releases the fragment: nulls every bound field, then removes the seven click listeners so
     * those views no longer reach it through the listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        OpenVipFragment target = this.target;
        // Throws if the bindings were already released, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvWebFee = null;
        target.tvSPrice = null;
        target.llPrice = null;
        target.tvVipTotal = null;
        target.tvVipTotalmoeny = null;
        target.rbMale = null;
        target.rbFeMale = null;
        target.tvOpenVipSum = null;
        target.tvOpenvipStartpay = null;
        target.llPay = null;
        target.tvUpdateBill = null;
        target.tvBillType = null;
        target.rvVipState = null;
        target.tvMessageDetail = null;
        target.cbRead = null;
        target.tvReadStr = null;

        // A null listener drops the anonymous listener that captured target.
        view2131296573.setOnClickListener(null);
        view2131296573 = null;
        view2131296771.setOnClickListener(null);
        view2131296771 = null;
        view2131296770.setOnClickListener(null);
        view2131296770 = null;
        view2131297067.setOnClickListener(null);
        view2131297067 = null;
        view2131297118.setOnClickListener(null);
        view2131297118 = null;
        view2131297052.setOnClickListener(null);
        view2131297052 = null;
        view2131296329.setOnClickListener(null);
        view2131296329 = null;
    }

    /**
     * One field per clicked view, held only between construction and unbind.
     */
    private View view2131296573;
    private View view2131296771;
    private View view2131296770;
    private View view2131297067;
    private View view2131297118;
    private View view2131297052;
    private View view2131296329;
}
