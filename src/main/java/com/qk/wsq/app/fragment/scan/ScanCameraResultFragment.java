/*
 * Displays the photo taken on the business-card camera screen and sends it for recognition. The
 * path comes from the "url" argument or, when that is absent, from the value FragmentDataSave
 * stored under TAG in onDestroyView, so the picture survives the view being rebuilt. Recognition
 * runs only with a saved token and a network connection. The presenter then calls onXfResponse or
 * onTencentResponse, which opens the contact edit screen with the ContactBean and 0.
 */
package com.qk.wsq.app.fragment.scan;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.utils.ImageUtils;
import com.example.wsq.library.utils.SharedTools;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.mvp.presenter.UserPresenter;
import com.qk.wsq.app.mvp.view.BusinessCardView;
import com.qk.wsq.app.tools.FragmentDataSave;

/**
 * 名片-拍摄后的照片界面
 */

public class ScanCameraResultFragment extends BaseFragment<BusinessCardView, UserPresenter<BusinessCardView>> implements BusinessCardView {
	public final static String TAG = ScanCameraResultFragment.class.getName();
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.iv_camera_result)
	ImageView iv_camera_result;
	private String picturePath;

	public static ScanCameraResultFragment getInstance() {
		return new ScanCameraResultFragment();
	}

	@Override
	protected UserPresenter<BusinessCardView> createPresenter() {
		return new UserPresenter<BusinessCardView>();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_fragment_camera_rersult;
	}

	@Override
	protected void initView() {
		tv_title.setText("照片");
		// Arguments take priority; the saved string is the fallback when the view is rebuilt
		// without them.
		if (getArguments() != null && getArguments().containsKey("url")) {
			picturePath = getArguments().getString("url");
		} else {
			picturePath = FragmentDataSave.getInstance(getActivity()).onGetString(TAG);
		}
		// If getBitmap returns null, the image view is left empty and no size is logged.
		Bitmap bitmap = ImageUtils.getBitmap(picturePath);
		if (bitmap != null) {
			Log.e("图片的大小", bitmap.getByteCount() + "");
			iv_camera_result.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The path is saved on teardown so that the next initView can recover it with
		// onGetString(TAG).
		FragmentDataSave.getInstance(getActivity()).onSaveStr(TAG, picturePath);
	}

	@OnClick({R.id.ll_back, R.id.tv_retake_picture, R.id.tv_start_recognize})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_back:
			// Back and retake share one branch: both pop this screen, returning to the previous
			// one.
			case R.id.tv_retake_picture:
				mFunctionsManage.invokeFunction(INTERFACE_BACK);
				break;
			case R.id.tv_start_recognize:
				// An empty or missing token sends the user to log in instead of calling the
				// recognition API.
				if (TextUtils.isEmpty(SharedTools.getInstance(getActivity()).onGetString("token"))) {
					onReLogin();
				} else {
					try{
						// When network() is false nothing happens; exceptions from the call are
						// only printed.
						if(ipresenter.network()){
							ipresenter.onApiCardxf(picturePath);
						}
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onXfResponse(ContactBean contactBean) {
		// The token is checked again when the response arrives, and if it is empty the user goes
		// to login instead of the edit screen.
		if (TextUtils.isEmpty(SharedTools.getInstance(getActivity()).onGetString("token"))) {
			onReLogin();
		} else {
			mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_ContactEditFragment, contactBean, Integer.valueOf(0));
		}
	}

	@Override
	public void onTencentResponse(ContactBean contactBean) {
		// Unlike onXfResponse, this path opens the edit screen without checking the token.
		mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_ContactEditFragment, contactBean, Integer.valueOf(0));
	}
}
