/*
 * Declares one call that delivers its map result through a Callback.
 */
package com.qk.wsq.app.mvp.model.inter;

import com.qk.wsq.app.mvp.callback.Callback;

import java.util.Map;

public interface DefaultModelInter {
    //获取我的收藏类型
    void onMyCollectType(Callback<Map<String, Object>> callback);

}
