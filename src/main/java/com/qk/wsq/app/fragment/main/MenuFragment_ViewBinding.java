/*
 * Binds MenuFragment's radio group and its five radio buttons from the layout; unbind clears both
 * references and may run only once.
 */
package com.qk.wsq.app.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class MenuFragment_ViewBinding implements Unbinder {
    private MenuFragment target;

    @UiThread
    public MenuFragment_ViewBinding(MenuFragment target, View source) {
        this.target = target;

        target.rg_menu = Utils.findRequiredViewAsType(source, R.id.rg_menu, "field 'rg_menu'", RadioGroup.class);
        // arrayOf keeps this order, so index 0 is rb_home up to 4 for rb_my, the order the menu's
        // icons and menu_poi rely on.
        target.rb_Radio = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_Radio'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.rb_pf, "field 'rb_Radio'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.rb_zs, "field 'rb_Radio'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.rb_zp, "field 'rb_Radio'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rb_Radio'", RadioButton.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuFragment target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg_menu = null;
        target.rb_Radio = null;
    }
}
