/*
 * Hosts a two-tab scan screen: a radio group swaps a content container between a QR-scanner child
 * and a card-camera child, and passes the host's hidden and visible callbacks on to whichever
 * child is showing. initView fetches the activity's fragment manager, then onInitData checks one
 * radio button, which fires onCheckedChanged and does the first replace. mSelectedIndex and
 * curFragment record the current child; onHidden and onVisible read curFragment, and onDestroyView
 * reads mSelectedIndex to remove that child by tag.
 */
package com.qk.wsq.app.fragment.scan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.mvp.presenter.BasePresenter;
import com.qk.wsq.app.tools.ViewSize;

public class ScanFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    public static final String TAG = ScanFragment.class.getName();
    /**
     * Built by prefixing the fully qualified class name with an inherited constant, so the key is
     * specific to this class.
     */
    public static final String FINISH_CURRENT = _INTERFACE_WITHP + TAG;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rg_scan_layout)
    RadioGroup rg_scan_layout;
    @BindView(R.id.rb_second_code)
    RadioButton rb_second_code;
    @BindView(R.id.rb_scan_card)
    RadioButton rb_scan_card;
    @BindView(R.id.view_camera)
    View view_camera;
    private FragmentManager fragmentManager;
    /**
     * Index 0 is the QR scanner and index 1 the card camera. tags and mSelectedIndex use the same
     * indices, so the three must stay in step.
     */
    private Fragment[] fragments = {QRcodeScanFragment.getInstance(), BusinessCardCameraFragment.getInstance()};
    private String[] tags = {QRcodeScanFragment.TAG, BusinessCardCameraFragment.TAG};
    /**
     * Updated only in onCheckedChanged; onDestroyView uses it to look up the tag of the child to
     * remove.
     */
    private int mSelectedIndex = 0;
    /**
     * Null until the first radio check, and while it is null onHidden and onVisible do nothing,
     * because instanceof is false for null.
     */
    private Fragment curFragment;


    public static ScanFragment getInstance() {
        return new ScanFragment();
    }

    @Override
    protected void initView() {
        // Children are placed through the activity's manager, not this fragment's child manager,
        // so they outlive this view unless removed, which onDestroyView does.
        fragmentManager = getActivity().getSupportFragmentManager();
        onInitData();
    }

    private void onInitData() {
        ViewSize.onSetRadioButtonSize(getContext(), rb_second_code, R.drawable.selector_second_qcode);
        ViewSize.onSetRadioButtonSize(getContext(), rb_scan_card,R.drawable.selector_scan_card);
        // The listener must be registered before setChecked below, so the initial check triggers
        // onCheckedChanged and loads a child; with the order reversed the container would stay
        // empty.
        rg_scan_layout.setOnCheckedChangeListener(this);
        // An argument type of 1 opens the QR tab, any other value opens the card tab, and with no
        // arguments or no type key the QR tab is the default.
        if (getArguments() != null && getArguments().containsKey("type")) {
            int type = getArguments().getInt("type");
            if (type == 1) {
                rb_second_code.setChecked(true);
            } else {
                rb_scan_card.setChecked(true);
            }
        } else {
            rb_second_code.setChecked(true);
        }

        // Returning false leaves every touch unconsumed, so events continue to the view's normal
        // handling.
        view_camera.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        // Each child has its own pause method, so the call is chosen by the child's runtime type.
        if (curFragment instanceof QRcodeScanFragment) {
            ((QRcodeScanFragment) curFragment).onStopScan();
        } else if (curFragment instanceof BusinessCardCameraFragment) {
            ((BusinessCardCameraFragment) curFragment).onHidden();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (curFragment instanceof QRcodeScanFragment) {
            ((QRcodeScanFragment) curFragment).onReVisible();
        } else if (curFragment instanceof BusinessCardCameraFragment) {
            ((BusinessCardCameraFragment) curFragment).onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // commitAllowingStateLoss lets the removal go through even if the activity state was
        // already saved during teardown, where commit would throw.
        fragmentManager.beginTransaction()
                .remove(fragmentManager.findFragmentByTag(tags[mSelectedIndex]))
                .commitAllowingStateLoss();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the two buttons falls through without changing the title, child or
        // index.
        switch (checkedId) {
            case R.id.rb_second_code:
                tv_title.setText("二维码");
                onEnter(fragments[0], tags[0]);
                mSelectedIndex = 0;
                curFragment = fragments[0];
                break;
            case R.id.rb_scan_card:
                tv_title.setText("名片");
                // The card child gets a new argument bundle each time its tab is chosen: business
                // title hidden and cardType 0.
                Fragment scanCardFragment = fragments[1];
                Bundle bundle = new Bundle();
                bundle.putBoolean("showBusinessTitle", false);
                bundle.putInt("cardType", 0);
                scanCardFragment.setArguments(bundle);
                onEnter(scanCardFragment, tags[1]);
                mSelectedIndex = 1;
                curFragment = fragments[1];
                break;
        }
    }

    private void onEnter(Fragment f, String tag) {
        // replace drops whatever is in ll_layout_content and adds f under tag; commit is
        // asynchronous, so f is not yet attached when this returns.
        fragmentManager.beginTransaction()
                .replace(R.id.ll_layout_content, f, tag)
                .commit();
    }

    @OnClick(R.id.ll_back)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            // Back navigation is delegated to the inherited function manager instead of being
            // handled here.
            mFunctionsManage.invokeFunction(INTERFACE_BACK);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_scan;
    }

}
