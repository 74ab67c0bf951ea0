/*
 * Checks mobile numbers, emails, URLs and all-Chinese text, each by a regex that must match the
 * whole string.
 */
package com.example.wsq.library.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    /** 手机号：1 开头，第二位 3-9，共 11 位 **/
    public static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    public static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
    /** 带协议的网址，如 http://、https:// **/
    public static final String REGEX_URL = "^[a-zA-Z][a-zA-Z0-9+.-]*://[^\\s]+$";
    /** 全部为汉字 **/
    public static final String REGEX_CHZ = "^[\\u4e00-\\u9fa5]+$";

    public static boolean isMobileExact(String input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isEmail(String input) {
        return isMatch(REGEX_EMAIL, input);
    }

    public static boolean isURL(String input) {
        return isMatch(REGEX_URL, input);
    }

    /**
     * The range covers only the basic CJK block, so Chinese punctuation such as "，" makes the
     * check fail.
     */
    public static boolean isChinese(String input) {
        return isMatch(REGEX_CHZ, input);
    }

    private static boolean isMatch(String regex, String input) {
        // Null and empty input are rejected before matching. Pattern.matches compiles the regex
        // again on every call.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
