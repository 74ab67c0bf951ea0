/*
 * Builds a fixed in-memory list of tab entries, each a map of type index, icon resource and
 * Chinese label, and delivers it synchronously through the callback without any network or storage
 * access.
 */
package com.qk.wsq.app.mvp.model.impl;

import com.qk.wsq.app.R;
import com.qk.wsq.app.constant.TabType;
import com.qk.wsq.app.mvp.callback.Callback;
import com.qk.wsq.app.mvp.model.inter.DefaultModelInter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultModelImpl implements DefaultModelInter {

    @Override
    public void onMyCollectType(Callback<Map<String, Object>> callback) {
        Map<String, Object> data = new HashMap<>();
        List<Map<String, Object>> arrayList = new ArrayList<>();
        String[] name = new String[]{"企业", "商品", "招商", "招募"};

        int[] res = new int[]{R.mipmap.image_home_icon, R.mipmap.image_wholesale_icon, R.mipmap.image_attract_invest_icon, R.mipmap.image_invite_icon, R.mipmap.image_trade_show_icon};
        TabType[] types = {TabType.COMPANY, TabType.WHOLESALE, TabType.ATTRACT, TabType.INVITE_JOB, TabType.TRADE_SHOW};

        // Bounded by the label array, so four entries are built; entry i pairs label i with the
        // icon and tab type at the same index i.
        for (int i = 0; i < name.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", types[i].getIndex());
            map.put("icon", res[i]);
            map.put("c_name", name[i]);
            arrayList.add(map);
        }
        data.put("data", arrayList);
        // Success and completion both fire on the calling thread before this method returns;
        // failure and error are never raised here.
        callback.onSuccess(data);
        callback.onComplete();
    }
}
