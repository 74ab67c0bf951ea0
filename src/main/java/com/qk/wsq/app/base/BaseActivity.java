/*
 * Base activity for screens with an optional presenter. onCreate sets the layout, binds views with
 * ButterKnife, creates and attaches the presenter and then calls initView, in that order, so
 * initView can use both the views and the presenter. It also provides alert dialogs, permission
 * requests through HiPermission, a loading dialog that is reused, and the BaseView callbacks.
 * BaseFragment hands dialogs and loading work to its host through these methods.
 */
package com.qk.wsq.app.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.example.wsq.library.struct.FunctionsManage;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.loadding.LoadingDialog;
import com.qk.wsq.app.R;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.mvp.presenter.BasePresenter;
import com.qk.wsq.app.mvp.view.BaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

/**
 * Activity基类：加载布局、绑定控件、创建并关联presenter，然后调用initView。
 * 对话框、权限申请和加载框也在这里，BaseFragment交给所在的Activity来显示。
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends FragmentActivity implements BaseView {

    /**
     * Null when createPresenter returns null, and every use here checks for that first.
     */
    protected P ipresenter;
    /**
     * Created on the first showLoadding call and reused after that, so repeated calls show one
     * dialog and do not stack several.
     */
    private LoadingDialog mLoading;

    /**
     * 权限申请结果
     */
    public interface OnPermissionListener {
        /**
         * onFinish is called when the permission flow finishes and onFail when the user closes it.
         * Individual denials are not passed on.
         */
        void onFinish();

        void onFail();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 可以返回null，此时不关联presenter
     */
    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // The cast on the next lines assumes the subclass implements V. A mismatch causes a
        // ClassCastException wherever the presenter uses the view as V.
        ipresenter = createPresenter();
        if (ipresenter != null) {
            ipresenter.attachView((V) this);
        }
        // initView runs last, after the views and the presenter are ready.
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached after the framework's teardown, so late callbacks from the
        // presenter stop reaching this activity.
        super.onDestroy();
        if (ipresenter != null) {
            ipresenter.deachView();
        }
    }

    /**
     * The two shorter overloads fill the missing cancel arguments with null, which gives a dialog
     * with only the positive button.
     */
    public void onShowDialog(String title, String msg, String ok, DialogInterface.OnClickListener okListener) {
        onShowDialog(title, msg, ok, okListener, null, null);
    }

    public void onShowDialog(String title, String msg, String ok, DialogInterface.OnClickListener okListener, String cancel) {
        onShowDialog(title, msg, ok, okListener, cancel, null);
    }

    /**
     * cancel为null时只有确定按钮；按钮的监听为null时点击只关闭对话框
     */
    public void onShowDialog(String title, String msg, String ok, DialogInterface.OnClickListener okListener,
                             String cancel, DialogInterface.OnClickListener cancelListener) {
        // Each call builds and shows a new dialog, so calling it twice shows two dialogs on top of
        // each other.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(ok, okListener);
        // The cancel text decides whether the negative button exists, while cancelListener alone
        // does not.
        if (cancel != null) {
            builder.setNegativeButton(cancel, cancelListener);
        }
        builder.create().show();
    }

    /**
     * 申请权限，每项的键为 permission、permission_name、permission_icon
     */
    public void onRequestPermission(List<Map<String, Object>> permissions, final OnPermissionListener listener) {
        // Each map needs all three keys. permission_icon is unboxed to int, so a missing or
        // non-Integer value throws before any request is made.
        List<PermissionItem> items = new ArrayList<>();
        for (Map<String, Object> map : permissions) {
            items.add(new PermissionItem((String) map.get("permission"), (String) map.get("permission_name"), (int) map.get("permission_icon")));
        }
        // The list is converted in order, so the position values HiPermission reports match the
        // indexes in the input list.
        HiPermission.create(this).permissions(items).checkMutiPermission(new PermissionCallback() {
            @Override
            public void onClose() {
                // Closing the permission dialog counts as failure for the caller.
                listener.onFail();
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }

            // Per-permission results are ignored, and the caller only hears the overall onFinish
            // or onFail.
            @Override
            public void onDeny(String permission, int position) {
            }

            @Override
            public void onGuarantee(String permission, int position) {
            }
        });
    }

    @Override
    public void showLoadding() {
        // The dialog is built on first use with the shared loading animation.
        if (mLoading == null) {
            mLoading = new LoadingDialog(this, R.drawable.anim_loading_progress);
        }
        mLoading.show();
    }

    @Override
    public void dismissLoadding() {
        // Calling this before any showLoadding does nothing.
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    /**
     * 打开登录页
     */
    @Override
    public void onReLogin() {
        // Goes through the shared FunctionsManage instance with the same "open page" key that
        // fragments use, here with the login page id and an empty argument.
        FunctionsManage.getInstance().invokeFunction(BaseFragment._INTERFACE_WITHP, FragmentIDs.F_LoginFragment, "");
    }

    @Override
    public void loadFail(String message) {
        ToastUtils.onToast(message);
    }

    /**
     * Returns the activity itself as the context for presenters that reach it through BaseView.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
