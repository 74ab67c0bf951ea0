/*
 * Connects LoginFragment's annotated view fields and its onClick method to the views of an
 * inflated layout, and later releases them. The constructor finds each view in source by id, casts
 * it to the field's type and stores it on the target. The seven click targets also get a
 * DebouncingOnClickListener that forwards to target.onClick, and are kept in the view fields of
 * this class so unbind can detach them. unbind may run once: it clears the target reference, nulls
 * the fields and removes the listeners, and a second call throws IllegalStateException.
 */
package com.qk.wsq.app.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Set back to null by unbind, which also serves as the marker that the bindings were already
     * cleared.
     */
    private LoginFragment target;

    private View view7f08022d;
    private View view7f0801a4;
    private View view7f0802d9;
    private View view7f08038a;
    private View view7f080367;
    private View view7f0802c2;
    private View view7f080366;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);
        // A view that is both a field and a click target is looked up once, then cast for the
        // field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_cut_login_type, "field 'tv_cut_login_type' and method 'onClick'");
        target.tv_cut_login_type = Utils.castView(view, R.id.tv_cut_login_type, "field 'tv_cut_login_type'", TextView.class);
        view7f080367 = view;
        // The debouncing listener filters rapid repeated clicks before handing the view to the
        // fragment's shared onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_validate_layout = Utils.findRequiredViewAsType(source, R.id.ll_validate_layout, "field 'll_validate_layout'", LinearLayout.class);
        target.ll_password_layout = Utils.findRequiredViewAsType(source, R.id.ll_password_layout, "field 'll_password_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_layout_eye, "field 'll_layout_eye' and method 'onClick'");
        target.ll_layout_eye = Utils.castView(view, R.id.ll_layout_eye, "field 'll_layout_eye'", LinearLayout.class);
        view7f08022d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.im_eye = Utils.findRequiredViewAsType(source, R.id.im_eye, "field 'im_eye'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_get_validate_code, "field 'tv_get_validate_code' and method 'onClick'");
        target.tv_get_validate_code = Utils.castView(view, R.id.tv_get_validate_code, "field 'tv_get_validate_code'", TextView.class);
        view7f080366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_Male, "field 'rbMale'", CheckBox.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        // tv_login, tv_register, tv_forget_password and ll_wechat_login have no field, only a
        // click listener, so they are stored here alone.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
        view7f0802c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        view7f0802d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
        view7f08038a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat_login, "method 'onClick'");
        view7f0801a4 = view;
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
        LoginFragment target = this.target;
        // Rejects a second unbind, since the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_mobile = null;
        target.et_password = null;
        target.et_validate_code = null;
        target.tv_cut_login_type = null;
        target.ll_validate_layout = null;
        target.ll_password_layout = null;
        target.ll_layout_eye = null;
        target.im_eye = null;
        target.tv_get_validate_code = null;
        target.rbMale = null;
        target.tvService = null;

        // Each listener is detached before its reference is dropped, so those views no longer hold
        // a callback into the fragment.
        view7f080367.setOnClickListener(null);
        view7f080367 = null;
        view7f08022d.setOnClickListener(null);
        view7f08022d = null;
        view7f080366.setOnClickListener(null);
        view7f080366 = null;
        view7f0802c2.setOnClickListener(null);
        view7f0802c2 = null;
        view7f0802d9.setOnClickListener(null);
        view7f0802d9 = null;
        view7f08038a.setOnClickListener(null);
        view7f08038a = null;
        view7f0801a4.setOnClickListener(null);
        view7f0801a4 = null;
    }
}
