/*
 * Exercises RegexUtils' mobile, email and URL checks, each with accepted and rejected inputs. It
 * also exercises StringToMap.onString2Map, which turns a JSON text into nested Java maps and
 * lists. The JSON case pins the value types: whole numbers come back as Integer, decimals as
 * Double and true as Boolean. A JSON null becomes a present key holding null, and nested arrays
 * become Lists.
 */
package com.example.wsq.library.utils;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 正则校验与 JSON 转 Map
 */
public class TextParseTest {

    @Test
    public void regexChecks() {
        assertTrue(RegexUtils.isMobileExact("13800138000"));
        // Refused for its second digit, 2. The next line is one digit short at ten, and the one
        // after carries a country prefix, so only the bare eleven-digit form passes here.
        assertFalse(RegexUtils.isMobileExact("12800138000"));
        assertFalse(RegexUtils.isMobileExact("1380013800"));
        assertFalse(RegexUtils.isMobileExact("+8613800138000"));

        assertTrue(RegexUtils.isEmail("li.si@mail.example.com"));
        assertFalse(RegexUtils.isEmail("li.si@"));
        // A space inside the local part is enough to fail the check.
        assertFalse(RegexUtils.isEmail("li si@mail.com"));

        assertTrue(RegexUtils.isURL("https://www.example.com/a?b=1"));
        assertTrue(RegexUtils.isURL("http://127.0.0.1:8080"));
        // Without a scheme the text is refused, even though its host is like the accepted one
        // above.
        assertFalse(RegexUtils.isURL("www.example.com"));
        assertFalse(RegexUtils.isURL("http://a b"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void jsonBecomesNestedMapsAndLists() {
        Map<String, Object> map = StringToMap.onString2Map(
                "{\"code\":100,\"ok\":true,\"none\":null,\"data\":{\"user\":{\"id\":7,\"name\":\"张三\"},"
                        + "\"list\":[{\"x\":1.5},[2,\"b\"]]}}");
        // assertEquals(Object, Object) compares against 100 boxed as Integer, so a Long or Double
        // from the parser would fail here.
        assertEquals(100, map.get("code"));
        assertEquals(Boolean.TRUE, map.get("ok"));
        assertTrue(map.containsKey("none"));
        assertNull(map.get("none"));
        Map<String, Object> data = (Map<String, Object>) map.get("data");
        Map<String, Object> user = (Map<String, Object>) data.get("user");
        assertEquals(Integer.valueOf(7), user.get("id"));
        assertEquals("张三", user.get("name"));
        List<Object> list = (List<Object>) data.get("list");
        // 1.5 is compared as a Double. list.get(1) then shows that an array inside an array
        // becomes a List mixing Integer and String.
        assertEquals(1.5, ((Map<String, Object>) list.get(0)).get("x"));
        assertEquals(Arrays.asList(2, "b"), list.get(1));
        // An empty input gives an empty map rather than an exception.
        assertTrue(StringToMap.onString2Map("").isEmpty());
    }
}
