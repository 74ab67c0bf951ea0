/*
 * Levels with a display name and an index from 0 to 6, the indices following declaration order;
 * fromIndex maps an index back to its level.
 */
package com.qk.wsq.app.constant;

public enum VipLevel {

    DEFAULT("默认版", 0),
    BASE("基础版", 1),
    ADVANCE("进阶版", 2),
    ENTREPRENUEUR("创业版", 3),
    STANDARD("标准版", 4),
    ADVANCED("高级版", 5),
    EXALTED("尊贵版", 6),
    ;

    private String name;
    private int index;

    VipLevel(String name, int index) {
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

    public void setIndex(int index) {
        this.index = index;
    }


    /**
     * Linear scan: fromIndex(0) gives DEFAULT, fromIndex(6) gives EXALTED, and any index outside 0
     * to 6 gives null.
     */
    public static VipLevel fromIndex(int index) {
        for (VipLevel status : VipLevel.values()) {
            if (status.getIndex() == index) {
                return status;
            }
        }
        return null;
    }

}
