/*
 * Stores search records through LitePal's DataSupport base and also serves as a row holder built
 * from (flag, text). Each constructor fills only its own fields and leaves the others at null or
 * 0.
 */
package com.qk.wsq.app.bean;

import org.litepal.crud.DataSupport;

/**
 * 搜索记录（LitePal表，列 type、keywords）；
 * (flag, text) 构造用于会员权益列表的一行：图标标记和HTML文字
 */
public class SearchRecordInf extends DataSupport {

    private String type;
    private String keywords;
    private int flag;
    private String text;

    public SearchRecordInf() {
    }

    public SearchRecordInf(int flag, String text) {
        this.flag = flag;
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
