/*
 * Converts a string to comma-separated, lowercase, toneless pinyin with pinyin4j, producing one
 * entry per char.
 */
package com.example.wsq.library.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 */
public class PinyinUtils {

    /**
     * 每个字一个音节，逗号分隔，小写无声调："张三" -> "zhang,san"，"A张" -> "a,zhang"。
     * 多音字取第一个读音；非汉字原样（字母转小写）。
     */
    public static String getPingYin(String src) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 绿 gives "lv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        // Works char by char, so a character outside the Basic Multilingual Plane becomes two
        // entries, one per surrogate. A null src throws, and an empty one returns "".
        for (int i = 0; i < src.length(); i++) {
            char c = src.charAt(i);
            String[] pinyins = null;
            try {
                // pinyin4j returns null for characters it has no reading for, such as digits or
                // Latin letters, and they fall to the else branch. A format error is only printed
                // and also leaves pinyins null.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // The comma goes before every entry except the first, so "3号" gives "3,hao".
            if (i > 0) sb.append(',');
            if (pinyins != null && pinyins.length > 0) {
                sb.append(pinyins[0]);
            } else {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }
}
