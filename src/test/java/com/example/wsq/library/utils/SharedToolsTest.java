/*
 * Checks SharedTools against the Robolectric application. Keys that were never written read back
 * as false, an empty string or 0, depending on the getter. Values stored with onPutData come back
 * through the getter that matches their type. The second test stores four keys and clears a list
 * of three, one of them never stored, and shows that unlisted keys survive. It then shows that
 * onClearWXType empties openVipType.
 */
package com.example.wsq.library.utils;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * SharedTools：未保存的键的默认值，按类型保存，退出登录清除
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedToolsTest {

    @Test
    public void absentKeysGiveDefaultsAndValuesKeepTheirType() {
        SharedTools tools = SharedTools.getInstance(RuntimeEnvironment.getApplication());
        // These reads come before any put in this test, so each getter answers with its own
        // default for a missing key.
        assertFalse(tools.onGetBoolean("ISOk"));
        assertEquals("", tools.onGetString("banner"));
        assertEquals(0, tools.onGetInt("business_card_vip_level"));

        tools.onPutData("ISOk", true);
        tools.onPutData("business_card_vip_level", 2);
        tools.onPutData("city_Name", "杭州");
        assertTrue(tools.onGetBoolean("ISOk"));
        assertEquals(2, tools.onGetInt("business_card_vip_level"));
        assertEquals("杭州", tools.onGetString("city_Name"));
    }

    @Test
    public void clearUserInfoRemovesOnlyTheGivenKeys() {
        Context context = RuntimeEnvironment.getApplication();
        SharedTools tools = SharedTools.getInstance(context);
        tools.onPutData("token", "abc");
        tools.onPutData("name", "张三");
        tools.onPutData("search_keywords", "名片");
        tools.onPutData("openVipType", "1");

        // "mobile" was never stored in this test, so the list may name absent keys without the
        // call failing.
        tools.onClearUserInfo(new String[]{"token", "name", "mobile"});
        assertEquals("", tools.onGetString("token"));
        assertEquals("", tools.onGetString("name"));
        // search_keywords is not in the list, so its value must outlast the clear.
        assertEquals("名片", tools.onGetString("search_keywords"));

        // openVipType was not in the cleared list either; it is emptied only by this separate
        // call.
        tools.onClearWXType();
        assertEquals("", tools.onGetString("openVipType"));
    }
}
