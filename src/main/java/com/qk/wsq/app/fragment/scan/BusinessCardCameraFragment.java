/*
 * Shows a live camera preview for photographing a business card, with a looping scan-line
 * animation over the card frame. initView asks for camera and storage permission through
 * HiPermission. Closing that dialog navigates back, and finishing it starts the animation on
 * iv_scan_card. The shutter calls takePicture on the CameraSurfaceView, which reports back through
 * onSuccess with the picture path; onSuccess then closes this screen and opens the scan result
 * screen with that path. onVisible and onHidden show and hide the camera along with the fragment.
 */
package com.qk.wsq.app.fragment.scan;

import android.Manifest;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.utils.LogUtils;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.BusinessCardView;
import com.qk.wsq.app.view.CameraSurfaceView;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

/**
 * 名片-拍摄界面
 */

public class BusinessCardCameraFragment extends BaseFragment implements CameraSurfaceView.OnCameraTakePhotoListener {
	public final static String TAG = BusinessCardCameraFragment.class.getName();
	@BindView(R.id.cameraSurfaceView)
	CameraSurfaceView cameraSurfaceView;
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.ll_layout_title)
	LinearLayout ll_layout_title;
	@BindView(R.id.iv_scan_card)
	ImageView iv_scan_card;
	@BindView(R.id.ll_scan_area)
	RelativeLayout ll_scan_area;
	@BindView(R.id.iv_camera)
	ImageView iv_camera;

	public static BusinessCardCameraFragment getInstance() {
		return new BusinessCardCameraFragment();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_fragment_business_camera;
	}

	@Override
	protected UserPresenter<BusinessCardView> createPresenter() {
		return new UserPresenter<BusinessCardView>();
	}

	@Override
	protected void initView() {
		// The permission request is asynchronous, so the rest of initView runs right away; the
		// scan animation starts only when the permission flow reports onFinish.
		onRequestPermission();
		tv_title.setText("拍名片");
		cameraSurfaceView.setTakePhotoListener(this);
		// The title bar keeps its layout default unless the caller passes "showBusinessTitle";
		// when it is present, false hides the bar with GONE so it also takes no space.
		if (getArguments() != null && getArguments().containsKey("showBusinessTitle")) {
			ll_layout_title.setVisibility(getArguments().getBoolean("showBusinessTitle", false) ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 请求权限
	 */
	private void onRequestPermission() {
		List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
		permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
		permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_storage));
		HiPermission.create(getActivity())
				.permissions(permissionItems)
				.checkMutiPermission(new PermissionCallback() {
					@Override
					public void onClose() {
						LogUtils.d("用户关闭权限申请");
						// Closing the permission dialog before it finishes pops this screen
						// instead of leaving a preview without granted access.
						mFunctionsManage.invokeFunction(INTERFACE_BACK);
					}

					@Override
					public void onFinish() {
						LogUtils.d("所有权限申请完成");
						onStartAnimation();
					}

					@Override
					public void onDeny(String permission, int position) {
					}

					@Override
					public void onGuarantee(String permission, int position) {
					}
				});
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		// The null check covers calls that come before the views are bound or after unbind has set
		// the fields back to null.
		if (cameraSurfaceView != null) {
			cameraSurfaceView.onShowCamera();
		}
	}

	@Override
	protected void onHidden() {
		super.onHidden();
		LogUtils.d("执行隐藏。。。。。。。。。");
		if (cameraSurfaceView != null) {
			cameraSurfaceView.onHiddenCamera();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@OnClick({R.id.iv_camera, R.id.ll_back})
	public void onClick(View view) {
		try {
			switch (view.getId()) {
				case R.id.iv_camera:
					// Any exception from takePicture is caught below and only printed, so a failed
					// capture leaves the screen unchanged.
					cameraSurfaceView.takePicture();
					break;
				case R.id.ll_back:
					mFunctionsManage.invokeFunction(INTERFACE_BACK);
					break;
				default:
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSuccess(String pictureUrl) {
		// The camera screen is popped before the result screen is pushed, so the camera does not
		// stay under the result screen on the stack.
		mFunctionsManage.invokeFunction(INTERFACE_BACK);
		mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_ScanCameraResultFragment, pictureUrl);
	}

	/**
	 * 开启扫描动画
	 */
	private void onStartAnimation() {
		// X stays at 1.0 while Y grows from 0 to 1 around the default top-left pivot, so the scan
		// image unrolls from top to bottom. With RESTART it snaps back to zero height at the start
		// of each 3000 ms cycle instead of shrinking back.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f);//从上到下扫描，所以Y轴从0.0到1.0
		scaleAnimation.setRepeatCount(Animation.INFINITE);//设置一直重复
		scaleAnimation.setRepeatMode(Animation.RESTART);//重复模式:从头开始
		scaleAnimation.setInterpolator(new LinearInterpolator());//匀速
		scaleAnimation.setDuration(3000);//动画时间
		iv_scan_card.startAnimation(scaleAnimation);
	}
}
