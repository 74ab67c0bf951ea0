/*
 * Card-list callbacks: loaded data and backgrounds arrive as maps, removal as a String, and
 * background reset as two ints.
 */
package com.qk.wsq.app.mvp.view;

import java.util.Map;

public interface CardManagerView extends BaseView {

    void onLoadBusinessCard(Map<String,Object> data);

    void onRemoveBusiness(String param);

    void onLoadBackGroundResource(Map<String, Object> data);

    void onResetBGK(int id, int bg);
}
