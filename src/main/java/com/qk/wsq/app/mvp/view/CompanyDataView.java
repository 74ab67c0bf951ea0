/*
 * Declares the same three map callbacks as HomeView, plus onAppList, without extending HomeView.
 */
package com.qk.wsq.app.mvp.view;

import java.util.Map;

public interface CompanyDataView extends BaseView {
    void onShowCompany(Map<String,Object> data);

    void onBannerResponse(Map<String,Object> data);

    void onCollectResponse(Map<String,Object> data);

    void onAppList(Map<String,Object> data);
}
