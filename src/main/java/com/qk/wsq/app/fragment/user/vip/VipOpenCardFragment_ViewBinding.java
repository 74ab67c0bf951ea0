/*
 * Binds VipOpenCardFragment's views for ButterKnife. The constructor looks up each required view
 * by id and stores it in the fragment's matching field. Four views, for file selection, submit,
 * the QR row and the back row, get debouncing click listeners that all forward to the fragment's
 * single onClick, which tells them apart by id. Those four views are also kept here so that unbind
 * can remove their listeners. unbind nulls every field it set and every listener it added, and may
 * be called only once.
 */
package com.qk.wsq.app.fragment.user.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class VipOpenCardFragment_ViewBinding implements Unbinder {
  private VipOpenCardFragment target;

  private View tvSelectFileView;

  private View tvSubmitView;

  private View llQrcodeView;

  private View llBackView;

  @UiThread
  public VipOpenCardFragment_ViewBinding(final VipOpenCardFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so that the same instance serves as both the field and the
    // listener holder.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etEmailMy = Utils.findRequiredViewAsType(source, R.id.et_email_my, "field 'etEmailMy'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPublicName = Utils.findRequiredViewAsType(source, R.id.et_public_name, "field 'etPublicName'", EditText.class);
    target.etPublicCode = Utils.findRequiredViewAsType(source, R.id.et_public_code, "field 'etPublicCode'", EditText.class);
    target.etAppname = Utils.findRequiredViewAsType(source, R.id.et_appname, "field 'etAppname'", EditText.class);
    target.etAapUrl = Utils.findRequiredViewAsType(source, R.id.et_aap_url, "field 'etAapUrl'", EditText.class);
    target.etApplet = Utils.findRequiredViewAsType(source, R.id.et_applet, "field 'etApplet'", EditText.class);
    target.etAppletCode = Utils.findRequiredViewAsType(source, R.id.et_applet_code, "field 'etAppletCode'", EditText.class);
    target.tvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'tvQrcode'", TextView.class);
    target.etWetsiteUrl = Utils.findRequiredViewAsType(source, R.id.et_wetsite_url, "field 'etWetsiteUrl'", EditText.class);
    target.tvUploadStatus = Utils.findRequiredViewAsType(source, R.id.tv_upload_status, "field 'tvUploadStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_file, "field 'tvSelectFile' and method 'onClick'");
    target.tvSelectFile = Utils.castView(view, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
    // Kept only so that unbind can detach this listener.
    tvSelectFileView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // does not start the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etEmailDown = Utils.findRequiredViewAsType(source, R.id.et_email_down, "field 'etEmailDown'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Guards submit the same way, so a double tap does not send the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'llQrcode' and method 'onClick'");
    target.llQrcode = Utils.castView(view, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    llQrcodeView = view;
    // The QR row is both a bound field and a click source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These remaining views are only stored; they get no listener.
    target.llViplayout = Utils.findRequiredViewAsType(source, R.id.ll_viplayout, "field 'llViplayout'", LinearLayout.class);
    target.rcFileList = Utils.findRequiredViewAsType(source, R.id.rc_file_list, "field 'rcFileList'", RecyclerView.class);
    target.tvUploadType = Utils.findRequiredViewAsType(source, R.id.tv_upload_type, "field 'tvUploadType'", TextView.class);
    // The back row has no field in the fragment, so only the click is bound and llBackView is the
    // sole reference to it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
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
    VipOpenCardFragment target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above trips on any later call.
    this.target = null;

    // Every field the constructor assigned is set back to null, so the fragment no longer holds
    // the destroyed views.
    target.tvTitle = null;
    target.etName = null;
    target.etPosition = null;
    target.etCompanyName = null;
    target.etPhoneNum = null;
    target.etEmailMy = null;
    target.etAddress = null;
    target.etPublicName = null;
    target.etPublicCode = null;
    target.etAppname = null;
    target.etAapUrl = null;
    target.etApplet = null;
    target.etAppletCode = null;
    target.tvQrcode = null;
    target.etWetsiteUrl = null;
    target.tvUploadStatus = null;
    target.tvSelectFile = null;
    target.etEmailDown = null;
    target.tvSubmit = null;
    target.llQrcode = null;
    target.llViplayout = null;
    target.rcFileList = null;
    target.tvUploadType = null;

    // Each listener is removed and the view reference dropped, so the views no longer call back
    // into the fragment.
    tvSelectFileView.setOnClickListener(null);
    tvSelectFileView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llQrcodeView.setOnClickListener(null);
    llQrcodeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
