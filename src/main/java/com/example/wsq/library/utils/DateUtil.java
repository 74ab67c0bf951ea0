/*
 * Reformats a date string by parsing it with one pattern and printing it with another, both using
 * the China locale.
 */
package com.example.wsq.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期格式转换
 */
public class DateUtil {

    /**
     * 按 fromFormat 解析，再按 toFormat 输出："2019-05-06 10:00:00" -> "05-06"。解析失败时原样返回。
     */
    public static String onStrFormatToStrFormat(String date, String fromFormat, String toFormat) {
        // Fresh SimpleDateFormat objects are made on each call, so no formatter is shared between
        // threads; only ParseException is caught.
        try {
            return new SimpleDateFormat(toFormat, Locale.CHINA)
                    .format(new SimpleDateFormat(fromFormat, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
