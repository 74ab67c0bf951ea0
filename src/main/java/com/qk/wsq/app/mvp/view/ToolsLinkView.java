/*
 * Load, add and delete link results, each delivered as a String-keyed map.
 */
package com.qk.wsq.app.mvp.view;

import java.util.Map;

public interface ToolsLinkView extends BaseView{
    void onLoadLinkData(Map<String,Object> data);
    void onAddLinkResponse(Map<String,Object> data);
    void onDeleteLinkResponse(Map<String,Object> data);
}
