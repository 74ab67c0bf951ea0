/*
 * Connects the result fragment's title and image fields to its layout. Clicks on the back,
 * start-recognize and retake views go to the fragment's single onClick, which branches on view id.
 * Each clickable view is held in its own field so unbind can detach its listener, and unbind also
 * nulls the two bound fields.
 */
package com.qk.wsq.app.fragment.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;

public class ScanCameraResultFragment_ViewBinding implements Unbinder {
  private ScanCameraResultFragment target;

  private View view2131296573;

  private View view2131297107;

  private View view2131297088;

  @UiThread
  public ScanCameraResultFragment_ViewBinding(final ScanCameraResultFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_camera_result = Utils.findRequiredViewAsType(source, R.id.iv_camera_result, "field 'iv_camera_result'", ImageView.class);
    // The back view has only a method binding, so it is found as a plain View and kept just for
    // removing its listener later.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_recognize, "method 'onClick'");
    view2131297107 = view;
    // The debounced listener drops rapid repeated clicks, so a quick double tap on start-recognize
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retake_picture, "method 'onClick'");
    view2131297088 = view;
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
    ScanCameraResultFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_camera_result = null;

    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
  }
}
