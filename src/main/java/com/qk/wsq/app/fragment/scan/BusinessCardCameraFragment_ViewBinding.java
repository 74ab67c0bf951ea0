/*
 * Wires the camera fragment's annotated fields to views found in its layout and forwards clicks on
 * the shutter and back views to the fragment's onClick. The constructor looks up each required
 * view by id and fails if one is missing or has the wrong type. unbind reverses all of this,
 * nulling the fields and removing both click listeners. The two View fields hold the clickable
 * views only so their listeners can be cleared later.
 */
package com.qk.wsq.app.fragment.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qk.wsq.app.R;
import com.qk.wsq.app.view.CameraSurfaceView;

public class BusinessCardCameraFragment_ViewBinding implements Unbinder {
  private BusinessCardCameraFragment target;

  private View view2131296505;

  private View view2131296573;

  @UiThread
  public BusinessCardCameraFragment_ViewBinding(final BusinessCardCameraFragment target,
      View source) {
    this.target = target;

    View view;
    target.cameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraSurfaceView, "field 'cameraSurfaceView'", CameraSurfaceView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_layout_title = Utils.findRequiredViewAsType(source, R.id.ll_layout_title, "field 'll_layout_title'", LinearLayout.class);
    target.iv_scan_card = Utils.findRequiredViewAsType(source, R.id.iv_scan_card, "field 'iv_scan_card'", ImageView.class);
    target.ll_scan_area = Utils.findRequiredViewAsType(source, R.id.ll_scan_area, "field 'll_scan_area'", RelativeLayout.class);
    // iv_camera is both a bound field and a click target, so it is found once as a plain View and
    // then cast; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'iv_camera' and method 'onClick'");
    target.iv_camera = Utils.castView(view, R.id.iv_camera, "field 'iv_camera'", ImageView.class);
    view2131296505 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on the shutter
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view2131296573 = view;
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
    BusinessCardCameraFragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraSurfaceView = null;
    target.tv_title = null;
    target.ll_layout_title = null;
    target.iv_scan_card = null;
    target.ll_scan_area = null;
    target.iv_camera = null;

    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
  }
}
