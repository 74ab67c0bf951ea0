/*
 * Splits the query part of a URL into a key/value map without URL-decoding anything.
 */
package com.example.wsq.library.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 网址 "?" 后的参数：a=1&b=2 -> {a=1, b=2}；没有 "=" 的参数值为 ""
     */
    public static Map<String, String> URLRequest(String url) throws Exception {
        Map<String, String> map = new HashMap<>();
        int index = url.indexOf('?');
        if (index == -1) return map;
        // Everything after the first '?' is used, including any #fragment, so "?q=a%20b#x" maps q
        // to "a%20b#x". Empty pieces from "&&" are skipped.
        for (String pair : url.substring(index + 1).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            if (eq == -1) {
                map.put(pair, "");
            } else {
                // Splits at the first '=' only, so "k=a=b" maps k to "a=b". A repeated key keeps
                // its last value.
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }
}
