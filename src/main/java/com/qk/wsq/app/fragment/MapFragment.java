/*
 * Lets the user edit an address and a latitude/longitude pair, prefilled from the arguments. When
 * only an address arrives, an asynchronous AMap geocode lookup fills the coordinates. initView
 * wires the back and confirm buttons. onConfirm parses both coordinates and, only if both parse,
 * hands them with the address to the host through mFunctionsManage before going back.
 */
package com.qk.wsq.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.wsq.library.utils.ToastUtils;
import com.qk.wsq.app.R;
import com.qk.wsq.app.base.BaseFragment;
import com.qk.wsq.app.constant.FragmentIDs;
import com.qk.wsq.app.mvp.presenter.BasePresenter;

/**
 * 选择位置：地址和经纬度，确定后以页面id 39 返回 (纬度, 经度, 地址) 并关闭。
 * 参数 address、latitude、longitude 均可省略；只有地址时用高德地理编码补全经纬度。
 */
public class MapFragment extends BaseFragment {

    public static final String TAG = MapFragment.class.getName();
    private EditText et_address;
    private EditText et_latitude;
    private EditText et_longitude;

    public static MapFragment getInstance() {
        return new MapFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_map;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        View view = getView();
        ((TextView) view.findViewById(R.id.tv_title)).setText("选择位置");
        et_address = view.findViewById(R.id.et_address);
        et_latitude = view.findViewById(R.id.et_latitude);
        et_longitude = view.findViewById(R.id.et_longitude);
        Bundle args = getArguments();
        if (args != null) {
            String address = args.getString("address");
            et_address.setText(address);
            // Stored coordinates are used only when both keys are present, and they are shown
            // through string concatenation, so 31.23 becomes "31.23". With one key or none, the
            // coordinates stay empty unless a non-empty address starts a geocode.
            if (args.containsKey("latitude") && args.containsKey("longitude")) {
                et_latitude.setText("" + args.getDouble("latitude"));
                et_longitude.setText("" + args.getDouble("longitude"));
            } else if (!TextUtils.isEmpty(address)) {
                onGeocode(address);
            }
        }
        view.findViewById(R.id.ll_back).setOnClickListener(v -> mFunctionsManage.invokeFunction(INTERFACE_BACK));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirm());
    }

    private void onConfirm() {
        Double latitude, longitude;
        try {
            // Both fields are trimmed and parsed. An empty or non-numeric field such as "31.2a"
            // throws, shows the toast and leaves the page open so the user can correct it.
            latitude = Double.valueOf(et_latitude.getText().toString().trim());
            longitude = Double.valueOf(et_longitude.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.onToast("请输入正确的经纬度");
            return;
        }
        // The result is delivered before the page closes. The address is not checked and may be an
        // empty string.
        mFunctionsManage.invokeFunction(_INTERFACE_WITHP, FragmentIDs.F_Map, latitude, longitude, et_address.getText().toString().trim());
        mFunctionsManage.invokeFunction(INTERFACE_BACK);
    }

    /**
     * 地址转经纬度，成功后填入
     */
    private void onGeocode(String address) {
        // A new search object is created for each call. The lookup is asynchronous, so initView
        // returns before the coordinates are filled.
        GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // Only the first match is used, and only when rCode is 1000 and the list is
                // non-empty. Otherwise the fields keep what they held, and confirm rejects them if
                // they are empty. A late reply overwrites coordinates the user typed in the
                // meantime.
                if (rCode == 1000 && result != null && result.getGeocodeAddressList() != null
                        && result.getGeocodeAddressList().size() > 0) {
                    LatLonPoint point = result.getGeocodeAddressList().get(0).getLatLonPoint();
                    et_latitude.setText("" + point.getLatitude());
                    et_longitude.setText("" + point.getLongitude());
                }
            }
        });
        geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(address, ""));
    }
}
