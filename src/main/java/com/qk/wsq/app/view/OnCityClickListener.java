/*
 * Callback for a picked province or city, with type TYPE_P or TYPE_C.
 */
package com.qk.wsq.app.view;

import com.example.wsq.library.bean.CityInfoBean;

public interface OnCityClickListener {
    /*选择的市*/
    public static final int TYPE_C = 2;
    /*选择的省*/
    public static final int TYPE_P = 1;
    void onSelectCity(int index, CityInfoBean city, int type);
}
