/*
 * Three map callbacks, mirrored by CompanyDataView, layered on BaseView.
 */
package com.qk.wsq.app.mvp.view;

import java.util.Map;

public interface HomeView extends BaseView {
    void onShowCompany(Map<String,Object> obj);

    void onBannerResponse(Map<String,Object> data);

    void onCollectResponse(Map<String,Object> data);
}
