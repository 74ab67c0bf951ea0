/*
 * Tab kinds, each pairing a label with a unique index from 1 to 9; fromIndex maps an index back to
 * its constant.
 */
package com.qk.wsq.app.constant;

public enum TabType {

    COMPANY("公司", 1),
    WHOLESALE("商品", 2),
    TRADE_SHOW("展会", 3),
    INVITE_JOB("招募", 4),
    ATTRACT("招商", 5),
    COMPANY_F("公司", 6),
    WHOLESALE_F("商品", 7),
    INVITE_JOB_F("招募", 8),
    ATTRACT_F("招商", 9),
    ;

    private String name;
    private int index;

    TabType(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Enum constants are single shared instances, so setIndex changes the index that every caller
     * and fromIndex see.
     */
    public void setIndex(int index) {
        this.index = index;
    }


    /**
     * Linear scan over values(): for example, fromIndex(6) returns COMPANY_F, while 0 or 10
     * returns null, so callers must handle null.
     */
    public static TabType fromIndex(int index) {
        for (TabType status : TabType.values()) {
            if (status.getIndex() == index) {
                return status;
            }
        }
        return null;
    }

}
