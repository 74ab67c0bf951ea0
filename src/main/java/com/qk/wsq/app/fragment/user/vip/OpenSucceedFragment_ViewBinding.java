/*
 * Connects the open-success fragment to its inflated layout. The constructor assigns the title,
 * logo, amount, payment-type and "完成" label views to the fragment. It sends clicks on the settings
 * row and the back row to the fragment's onClick through debouncing listeners. unbind clears all
 * of this and can run only once.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

/**
 * 开通成功页面
 *
 *
 */
public class OpenSucceedFragment_ViewBinding implements Unbinder {
    private OpenSucceedFragment target;

    @UiThread
    public OpenSucceedFragment_ViewBinding(final OpenSucceedFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivPaySucesslogo = Utils.findRequiredViewAsType(source, R.id.iv_pay_sucesslogo, "field 'ivPaySucesslogo'", ImageView.class);
        target.tvSucessMoney = Utils.findRequiredViewAsType(source, R.id.tv_sucess_money, "field 'tvSucessMoney'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        // The settings row is both a field and a click source, so it is looked up untyped and then
        // cast.
        view = Utils.findRequiredView(source, R.id.ll_setting, "field 'll_setting' and method 'onClick'");
        target.ll_setting = Utils.castView(view, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
        view2131296669 = view;
        // The debouncing listener drops rapid repeat taps, so the fragment does not invoke its
        // next screen twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tv_setting'", TextView.class);
        // The back row only gets a listener; the success fragment keeps no field for it.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view2131296573 = view;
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
        OpenSucceedFragment target = this.target;
        // After the first unbind the target is null, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivPaySucesslogo = null;
        target.tvSucessMoney = null;
        target.tvPayType = null;
        target.ll_setting = null;
        target.tv_setting = null;

        // Removing the listeners drops their reference to the fragment, so the view tree no longer
        // holds it.
        view2131296669.setOnClickListener(null);
        view2131296669 = null;
        view2131296573.setOnClickListener(null);
        view2131296573 = null;
    }

    /**
     * These keep the clickable views so unbind can remove their listeners.
     */
    private View view2131296669;
    private View view2131296573;
}
