/*
 * Binds the scanner fragment's single ScannerView field to the view with id scanner_view in the
 * given layout, and clears it again on unbind; there are no click bindings here.
 */
package com.qk.wsq.app.fragment.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.zxing.scanner.ScannerView;
import com.qk.wsq.app.R;

public class QRcodeScanFragment_ViewBinding implements Unbinder {
  private QRcodeScanFragment target;

  @UiThread
  public QRcodeScanFragment_ViewBinding(QRcodeScanFragment target, View source) {
    this.target = target;

    target.scanner_view = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scanner_view'", ScannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRcodeScanFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanner_view = null;
  }
}
