/*
 * A map callback for collecting a card and a String focus-state callback, over BaseView.
 */
package com.qk.wsq.app.mvp.view;

import java.util.Map;

public interface ScanCardView extends BaseView {

    void onAddCARDCollect(Map<String, Object> data);
    void onFocusStateResponse(String data);

}
