/*
 * Declares user-side operations: keyword search over a contact list, and loading VIP state, order
 * details and card-package data through Callbacks. It also declares two methods that return their
 * result directly from a map argument.
 */
package com.qk.wsq.app.mvp.model.inter;

import com.example.wsq.library.bean.ContactBean;
import com.qk.wsq.app.bean.OrderDetailsBean;
import com.qk.wsq.app.bean.VipStateBean;
import com.qk.wsq.app.mvp.callback.Callback;

import java.util.List;
import java.util.Map;

public interface UserModel {

    void onSearchContact(List<ContactBean> contactBeans, String keyvord, Callback<List<ContactBean>> callback) throws Exception;

    void onLoadVipState(int id, Callback<VipStateBean> callback);

    void onLoadOrderDetial(String id, Callback<OrderDetailsBean> callback);

    void onLoadCardPackage(Map<String,String> map, Callback<Map<String,Object>> callback);

    Map<String, Object> onContactSort(Map<String, Object> map);

    ContactBean onContact(Map<String, Object> map);

}
