/*
 * Holds what is shown for one VIP tier: its name, a state text, first and later prices as strings,
 * three background values and a list of SearchRecordInf items. Values go in through the
 * eight-argument constructor or the setters and are read back unchanged through the getters.
 */
package com.qk.wsq.app.bean;

import java.util.List;

public class VipStateBean {

    private String vipName;
    private String vipstate;
    private String firstPrice;
    private String nextPrice;
    private int  titleBgk;//标题背景
    private int  vipBgk;//VIP功能背景
    private int  buttonBgk;//VIP购买按钮背景
   /**
    * Both the constructor and setList store the caller's list itself, not a copy, so later changes
    * to that list show up here. The field is null on an instance built with the empty constructor.
    */
   private List<SearchRecordInf> list;

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getVipstate() {
        return vipstate;
    }

    public void setVipstate(String vipstate) {
        this.vipstate = vipstate;
    }

    public String getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(String firstPrice) {
        this.firstPrice = firstPrice;
    }

    public String getNextPrice() {
        return nextPrice;
    }

    public void setNextPrice(String nextPrice) {
        this.nextPrice = nextPrice;
    }

    public int getTitleBgk() {
        return titleBgk;
    }

    public void setTitleBgk(int titleBgk) {
        this.titleBgk = titleBgk;
    }

    public int getVipBgk() {
        return vipBgk;
    }

    public void setVipBgk(int vipBgk) {
        this.vipBgk = vipBgk;
    }

    public int getButtonBgk() {
        return buttonBgk;
    }

    public void setButtonBgk(int buttonBgk) {
        this.buttonBgk = buttonBgk;
    }

    public List<SearchRecordInf> getList() {
        return list;
    }

    public void setList(List<SearchRecordInf> list) {
        this.list = list;
    }

    /**
     * The first parameter is stored as vipName, and the three ints go to titleBgk, vipBgk and
     * buttonBgk in that order.
     */
    public VipStateBean(String name, String vipstate, String firstPrice, String nextPrice,
                        int titleBgk, int vipBgk, int buttonBgk,
                        List<SearchRecordInf> list) {
        this.vipName = name;
        this.vipstate = vipstate;
        this.firstPrice = firstPrice;
        this.nextPrice = nextPrice;
        this.titleBgk = titleBgk;
        this.vipBgk = vipBgk;
        this.buttonBgk = buttonBgk;
        this.list=list;
    }
    public VipStateBean() {

    }


}
