/*
 * Checks PinyinUtils.getPingYin, which gives one lower-case syllable per character joined by
 * commas, with Latin letters kept one per letter. Also checks PinyinComparator, which puts the #
 * group first, then orders by the letters field and, within a group, by pinyin.
 */
package com.example.wsq.library.view.index;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.utils.PinyinUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * 拼音（逗号分隔的音节）与通讯录排序
 */
public class ContactSortTest {

    @Test
    public void pinyinIsOneLowerCaseSyllablePerCharacter() {
        assertEquals("zhang,san", PinyinUtils.getPingYin("张三"));
        // 吕 gives lv, using v for the ü vowel.
        assertEquals("lv", PinyinUtils.getPingYin("吕"));
        assertEquals("a,l,i,zhou", PinyinUtils.getPingYin("Ali周"));
    }

    /**
     * The letters group is set by hand, apart from the pinyin, so the sort can be tested on both
     * fields separately.
     */
    private static ContactBean bean(String name, String letters) {
        ContactBean bean = new ContactBean();
        bean.setName(name);
        bean.setPinyin(PinyinUtils.getPingYin(name));
        bean.setLetters(letters);
        return bean;
    }

    private static List<String> names(List<ContactBean> list) {
        List<String> names = new ArrayList<>();
        for (ContactBean bean : list) names.add(bean.getName());
        return names;
    }

    @Test
    public void focusGroupFirstThenLettersThenPinyin() {
        List<ContactBean> list = new ArrayList<>(Arrays.asList(
                bean("赵六", "Z"), bean("张三", "Z"), bean("王五", "#"), bean("李四", "L"), bean("艾米", "#"), bean("安娜", "A")));
        Collections.sort(list, new PinyinComparator());
        // Trace: the two # beans come first, ai,mi before wang,wu. A and then L follow. The two Z
        // beans are split by pinyin, zhang before zhao.
        assertEquals(Arrays.asList("艾米", "王五", "安娜", "李四", "张三", "赵六"), names(list));
    }
}
