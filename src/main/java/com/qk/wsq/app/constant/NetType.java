/*
 * Maps each website type to a display name and a 1-based index. fromIndex walks values() in
 * declaration order and returns the first match.
 */
package com.qk.wsq.app.constant;

/**
 * 网站类型，index 从1开始，对应选择列表 官网、商城、其他
 */
public enum NetType {

    NET("官网", 1),
    SHOP("商城", 2),
    OTHER("其他", 3),
    ;

    private String name;
    private int index;

    NetType(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    /**
     * 按index查找，找不到返回null
     */
    public static NetType fromIndex(int index) {
        for (NetType type : NetType.values()) {
            if (type.getIndex() == index) {
                return type;
            }
        }
        // Any index outside 1..3, such as 0 or 4, ends here, so callers must handle null.
        return null;
    }
}
