/*
 * Shows the tab bar. initView sizes each radio button with its icon, registers this fragment as
 * the group's listener and checks the button named by menu_poi. Each check becomes a tab index 0
 * to 4 passed to mFunctionsManage under INTERFACE_WITHP.
 */
package com.qk.wsq.app.fragment.main;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.BindViews;

import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.mvp.presenter.BasePresenter;
import com.qk.wsq.app.tools.ViewSize;

public class MenuFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    public static final String TAG = MenuFragment.class.getName();
    public static final String INTERFACE_WITHP = TAG + _INTERFACE_WITHP;
    @BindView(R.id.rg_menu)
    RadioGroup rg_menu;
    @BindViews({R.id.rb_home, R.id.rb_pf, R.id.rb_zs, R.id.rb_zp, R.id.rb_my})
    RadioButton[] rb_Radio;
    /**
     * Same order as rb_Radio; initView loops over this array's length, so both need five entries.
     */
    private int[] drawableId = new int[]{
            R.mipmap.image_home_icon, R.mipmap.image_wholesale_icon, R.mipmap.image_attract_invest_icon,
            R.mipmap.image_invite_icon, R.mipmap.image_my_icon
    };

    public static MenuFragment getInstance() {
        return new MenuFragment();
    }

    @Override
    protected void initView() {
        for (int index = 0; index < drawableId.length; index++) {
            ViewSize.onSetRadioButtonSize(getContext(), rb_Radio[index], drawableId[index]);
        }
        // Registered before the initial setChecked so the starting button also fires
        // onCheckedChanged; menu_poi 2, for example, checks rb_zs and passes 2.
        rg_menu.setOnCheckedChangeListener(this);
        int menu_poi = getArguments().getInt("menu_poi");
        rb_Radio[menu_poi].setChecked(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_menu;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Errors from invokeFunction are caught and printed; ids other than the five buttons do
        // nothing.
        try {
            switch (checkedId) {
                case R.id.rb_home:
                    mFunctionsManage.invokeFunction(INTERFACE_WITHP, 0);
                    break;
                case R.id.rb_pf:
                    mFunctionsManage.invokeFunction(INTERFACE_WITHP, 1);
                    break;
                case R.id.rb_zs:
                    mFunctionsManage.invokeFunction(INTERFACE_WITHP, 2);
                    break;
                case R.id.rb_zp:
                    mFunctionsManage.invokeFunction(INTERFACE_WITHP, 3);
                    break;
                case R.id.rb_my:
                    mFunctionsManage.invokeFunction(INTERFACE_WITHP, 4);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
