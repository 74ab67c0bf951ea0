/*
 * Runs a live QR-code scanner and routes each decoded code by its parsed type. initView requests
 * camera and storage permission and, without waiting for the answer, configures the ScannerView.
 * The setup covers the frame, the laser, the tip text and QR-only mode, registers this fragment as
 * the completion listener and starts the preview. Each result arrives in onScannerCompletion:
 * links open the web screen, with an extra parameter when the link matches a card-share path, and
 * text is shown in a toast. After every result the phone vibrates and the preview restarts after
 * three seconds. onStopScan, onReVisible and onDestroyView pause or resume the scanner.
 */
package com.qk.wsq.app.fragment.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;

import butterknife.BindView;

import com.example.wsq.library.utils.LogUtils;
import com.example.wsq.library.utils.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.ISBNParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ProductParsedResult;
import com.google.zxing.client.result.TextParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;
import com.mylhyl.zxing.scanner.result.AddressBookResult;
import com.mylhyl.zxing.scanner.result.ISBNResult;
import com.mylhyl.zxing.scanner.result.ProductResult;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.bean.ParamsBean;
import com.qk.wsq.app.constant.Constant;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.mvp.presenter.CardPresenter;
import com.qk.wsq.app.mvp.view.ScanCardView;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

/**
 * 二维码扫描页面
 */

public class QRcodeScanFragment extends BaseFragment implements OnScannerCompletionListener{
	public final static String TAG = QRcodeScanFragment.class.getName();
	boolean showThumbnail = false;
	@BindView(R.id.scanner_view)
	ScannerView scanner_view;
	public static QRcodeScanFragment getInstance() {
		return new QRcodeScanFragment();
	}
	@Override
	protected int getLayoutId() {
		return R.layout.layout_fragment_scan_qr;
	}
	@Override
	protected CardPresenter<ScanCardView> createPresenter() {
		return new CardPresenter<ScanCardView>();
	}
	@Override
	protected void initView() {
		// The permission dialog does not block, so scanner setup runs immediately; any exception
		// during setup is only printed, which leaves the scanner unconfigured.
		onRequestPermission();
		try{
			onScanListener();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	@Override
	public void onDestroyView() {
		if(scanner_view != null){
			scanner_view.onPause();
		}
		super.onDestroyView();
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
						// Closing the permission dialog without finishing it pops the scan screen.
						mFunctionsManage.invokeFunction(INTERFACE_BACK);
					}

					@Override
					public void onFinish() {
						LogUtils.d("所有权限申请完成");
					}

					@Override
					public void onDeny(String permission, int position) {
					}

					@Override
					public void onGuarantee(String permission, int position) {
					}
				});
	}
	private void onScanListener(){
		ScannerOptions.Builder builder = new ScannerOptions.Builder();
		// The frame is 256 by 256 with corners drawn inside it. setScanMode limits decoding to
		// BarcodeFormat.QR_CODE, so other barcode formats are not requested.
		ScannerOptions scanOptions = builder.setFrameSize(256, 256)
				.setFrameCornerLength(22)   //边长
				.setFrameCornerWidth(2)    //边宽
				.setFrameCornerColor(0xFF06C1AE)  //四角边颜色
				.setFrameCornerInside(true)       //是否在框内
				.setLaserStyle(ScannerOptions.LaserStyle.RES_GRID, R.mipmap.zfb_grid_scan_line) //激光样式
				.setFrameCornerColor(0xFF26CEFF)
				.setScanFullScreen(true)
				.setFrameCornerHide(false)
				.setScanMode(BarcodeFormat.QR_CODE)
				.setTipText("请将二维码至于扫描框中")
				.setTipTextSize(14)
				.setTipTextColor(getResources().getColor(R.color.colorAccent))
				.build();
		scanner_view.setScannerOptions(scanOptions);
		scanner_view.setOnScannerCompletionListener(this);
		// onResume starts the preview; it is paired with onPause in onStopScan and onDestroyView,
		// and with onResume again in onReVisible.
		scanner_view.onResume();

	}

	@SuppressLint("MissingPermission")
	private void vibrate() {
		// The system service is taken from the activity, so this needs the fragment to be
		// attached; each call vibrates for 200 ms.
		Vibrator vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
		vibrator.vibrate(200);
	}
	@Override
	public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
		Intent resultIntent = new Intent();
		Bundle bundle = new Bundle();
		// The switch branches on the ZXing parsed type. Types not listed here get only the
		// vibration and the delayed restart below.
		ParsedResultType type = parsedResult.getType();
		switch (type){
			case ADDRESSBOOK:
				AddressBookParsedResult addressResult = (AddressBookParsedResult) parsedResult;
				bundle.putSerializable("SCAN_RESULT", new AddressBookResult(addressResult));
				break;
			case PRODUCT:
				ProductParsedResult productResult = (ProductParsedResult) parsedResult;
				bundle.putSerializable("SCAN_RESULT", new ProductResult(productResult));
				break;
			case URI:
				String uri = ((URIParsedResult) parsedResult).getURI();
				boolean isCardSharePath = false;
				// A URI counts as a card-share link if it contains any entry of
				// Constant.CARD_SHARE_PATH as a substring; the first hit ends the loop.
				for(String key:Constant.CARD_SHARE_PATH){
					if(uri.contains(key)){
						isCardSharePath = true;
						break;
					}
				}
				if(isCardSharePath){
					ParamsBean paramsBean = new ParamsBean();
					// Card-share links open the web screen with a ParamsBean of type 2 as an extra
					// parameter; other links open with the URI alone.
					paramsBean.setType(2);
					mFunctionsManage.invokeFunction(_INTERFACE_WITHP,FragmentIDs.F_WebFragment, uri, paramsBean);
				}else{
					mFunctionsManage.invokeFunction(_INTERFACE_WITHP,FragmentIDs.F_WebFragment, uri);
				}
				break;
			case ISBN:
				ISBNParsedResult isbnParsedResult = (ISBNParsedResult) parsedResult;
				bundle.putSerializable("SCAN_RESULT", new ISBNResult(isbnParsedResult));
				break;
			case TEXT:
				// The raw decoded text is shown to the user in a toast before the parsed text is
				// stored.
				ToastUtils.onToast(rawResult.getText());
				TextParsedResult textResult = (TextParsedResult) parsedResult;
				bundle.putString("SCAN_RESULT", textResult.getText());
				break;
		}
		vibrate();
		// Waits 3000 ms before restarting the preview, which spaces out repeated reports of a code
		// held in view.
		scanner_view.restartPreviewAfterDelay(3000);
	}

	/**
	 * Public hook for the host to pause scanning, for example when this page is not shown; the
	 * null check covers calls outside the bound view's lifetime.
	 */
	public void onStopScan(){
		if(scanner_view != null){
			scanner_view.onPause();
		}
	}

	/**
	 * Counterpart of onStopScan that resumes the preview when the page is shown again.
	 */
	public void onReVisible(){
		if(scanner_view != null){
			scanner_view.onResume();
		}
	}
}
