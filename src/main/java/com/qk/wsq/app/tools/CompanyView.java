/*
 * Drives a filter panel shown in a PopupWindow. The panel has three RadioGroups, and the class
 * turns each group's checked button into a string code that it passes to an
 * OnCompanyChangeListener. The constructor binds the views under the given root and checks each
 * group's "all" button, and only then registers itself as the change listener. onCheckedChanged
 * keeps the three codes current as the user taps. onClick sends the codes when the reset or OK
 * view is pressed, and only OK closes the window.
 */
package com.qk.wsq.app.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qk.wsq.app.R;

/**
 * 类描述：企业初始化类<br/>
 */
public class CompanyView implements RadioGroup.OnCheckedChangeListener {

    private Context mContext;
    private PopupWindow window;

    @BindView(R.id.rb_state_all)
    RadioButton rb_state_all;
    @BindView(R.id.rb_scale_all)
    RadioButton rb_scale_all;
    @BindView(R.id.rb_industry_all)
    RadioButton rb_industry_all;

    @BindView(R.id.rg_company_state)
    RadioGroup rg_company_state;
    @BindView(R.id.rg_company_scale)
    RadioGroup rg_company_scale;
    @BindView(R.id.rg_company_industry)
    RadioGroup rg_company_industry;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_ok)
    TextView tv_ok;


    /**
     * Order matters here. A button's position in its array plus one becomes the code for that
     * group, so reordering these ids changes the codes sent.
     */
    private int[] YZ_id = {R.id.rb_state_wrz, R.id.rb_state_yss, R.id.rb_state_yrz};
    private int[] GM_id = {R.id.rb_scale_1, R.id.rb_scale_2, R.id.rb_scale_3, R.id.rb_scale_4, R.id.rb_scale_5, R.id
            .rb_scale_6};
    private int[] HY_id = {R.id.rb_industry_1, R.id.rb_industry_2, R.id.rb_industry_3, R.id.rb_industry_4, R.id
            .rb_industry_5, R.id.rb_industry_6, R.id.rb_industry_7, R.id.rb_industry_8};

    /**
     * Each code is "-1" while no button from the matching array is checked in its group, and that
     * is also the start state.
     */
    private String mCompanyYZ = "-1";
    private String mCompanyGM = "-1";
    private String mCompanyHY = "-1";

    /**
     * The three codes arrive in YZ, GM, HY order, whatever order onClick assigns them in.
     */
    public interface OnCompanyChangeListener {
        void onComanyFilter(String mCompanyYZ, String mCompanyGM, String mCompanyHY);
    }

    private OnCompanyChangeListener mListener;

    public CompanyView(View view, Context mContext, PopupWindow window, OnCompanyChangeListener mListener) {
        ButterKnife.bind(this, view);
        this.mContext = mContext;
        this.window = window;
        this.mListener = mListener;

        //默认不限
        rb_state_all.setChecked(true);
        rb_scale_all.setChecked(true);
        rb_industry_all.setChecked(true);

        // The listeners are attached after the default checks, so those checks do not run
        // onCheckedChanged, and the codes keep their "-1" start values.
        rg_company_state.setOnCheckedChangeListener(this);
        rg_company_scale.setOnCheckedChangeListener(this);
        rg_company_industry.setOnCheckedChangeListener(this);
    }

    /**
     * Reset restores the "all" buttons and the "-1" codes and notifies the listener, but it leaves
     * the popup open. OK sends the current codes and dismisses the popup.
     */
    @OnClick({R.id.tv_reset, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                rb_state_all.setChecked(true);
                rb_scale_all.setChecked(true);
                rb_industry_all.setChecked(true);
                mCompanyYZ = "-1";
                mCompanyHY = "-1";
                mCompanyGM = "-1";
                mListener.onComanyFilter(mCompanyYZ, mCompanyGM, mCompanyHY);
                break;
            case R.id.tv_ok:
                mListener.onComanyFilter(mCompanyYZ, mCompanyGM, mCompanyHY);
                window.dismiss();
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {


        if (group.getId() == R.id.rg_company_state) {
            mCompanyYZ = "";
            for (int i = 0; i < YZ_id.length; i++) {
                if (checkedId == YZ_id[i]) {
                    mCompanyYZ = (i + 1) + "";
                }
            }
            if (TextUtils.isEmpty(mCompanyYZ)) {
                mCompanyYZ = "-1";
            }
        }

        if (group.getId() == R.id.rg_company_scale) {
            mCompanyGM = "";
            for (int i = 0; i < GM_id.length; i++) {
                if (checkedId == GM_id[i]) {
                    mCompanyGM = (i + 1) + "";
                }
            }
            if (TextUtils.isEmpty(mCompanyGM)) {
                mCompanyGM = "-1";
            }
        }

        if (group.getId() == R.id.rg_company_industry) {
            mCompanyHY = "";
            for (int i = 0; i < HY_id.length; i++) {
                if (checkedId == HY_id[i]) {
                    mCompanyHY = (i + 1) + "";
                }
            }
            if (TextUtils.isEmpty(mCompanyHY)) {
                mCompanyHY = "-1";
            }
        }
    }
}
