/*
 * Delivers type lists and class data as maps; the screen in turn supplies type, a company filter
 * map, city and an int recommend flag.
 */
package com.qk.wsq.app.mvp.view;

import java.util.Map;

public interface TypeFilterView extends BaseView {

    void onLoadClassTypeResponse(Map<String, Object> data);

    void onLoadWholesaleTypeResponse(Map<String, Object> data);

    void onLoadClassDataResponse(Map<String, Object> data);

    String getType();

    Map<String, Object> onCompanyFilter();
     String onCity();
     int onIsRecommend();
}
