/*
 * Three map callbacks over BaseView; onAddCARDCollect also appears, with the same signature, in
 * ScanCardView.
 */
package com.qk.wsq.app.mvp.view;

import java.util.Map;

public interface DefaultView extends BaseView {
    void showData(Map<String, Object> data);


    void onAddCARDCollect(Map<String, Object> data);
    void onWeb(Map<String, Object> data);
}
