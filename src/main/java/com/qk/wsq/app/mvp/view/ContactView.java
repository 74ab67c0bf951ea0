/*
 * List and search callbacks: loading delivers a raw map, while search delivers an already built
 * ContactBean list.
 */
package com.qk.wsq.app.mvp.view;

import com.example.wsq.library.bean.ContactBean;

import java.util.List;
import java.util.Map;

public interface ContactView extends BaseView{

    void onLoadContactList(Map<String,Object> data);

    void onSearchContactList(List<ContactBean> data);

    void onRemoveContactsResponse(int childPosition,Map<String,Object> data);

    void onFocusStateResponse(String data);
}
