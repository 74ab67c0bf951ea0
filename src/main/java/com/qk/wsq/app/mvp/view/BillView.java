/*
 * Adds to BaseView one callback that receives its result as a String-keyed map.
 */
package com.qk.wsq.app.mvp.view;

import java.util.Map;

public interface BillView extends BaseView{

    void showData(Map<String, Object> data);
}
