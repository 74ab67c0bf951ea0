/*
 * Orders contacts for the indexed list: entries whose letter is "#" come first, then the rest
 * sorted by letter text, with ties broken by pinyin text.
 */
package com.example.wsq.library.view.index;

import com.example.wsq.library.bean.ContactBean;

import java.util.Comparator;

/**
 * 通讯录排序：首字母为 "#" 的（特别关注）在前，其余按首字母 A-Z，同字母按拼音
 */
public class PinyinComparator implements Comparator<ContactBean> {

    @Override
    public int compare(ContactBean o1, ContactBean o2) {
        // Two "#" entries fall through the check below and are ordered by their pinyin.
        boolean focus1 = "#".equals(o1.getLetters());
        boolean focus2 = "#".equals(o2.getLetters());
        if (focus1 != focus2) {
            return focus1 ? -1 : 1;
        }
        // Concatenating with "" turns a null letter or pinyin into "null" instead of throwing;
        // "null" then sorts as ordinary text, after "Z" because lowercase follows uppercase.
        int result = ("" + o1.getLetters()).compareTo("" + o2.getLetters());
        if (result != 0) {
            return result;
        }
        return ("" + o1.getPinyin()).compareTo("" + o2.getPinyin());
    }
}
