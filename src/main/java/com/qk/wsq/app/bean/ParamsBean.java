/*
 * Holds request parameters for an activity or order: a type, whether to cache, a name, an id and a
 * focus flag. Every field has a default, so a new instance can be used without calling any setter.
 */
package com.qk.wsq.app.bean;

import java.io.Serializable;

public class ParamsBean implements Serializable {
    /**活动类型（1 ，和包票订单， 2，和包年费订单）**/
    private int type=0;
    /**是否缓存**/
    private boolean isCache=true;
    /**活动名称**/
    private String name="";
    /**活动或订单id**/
    private String id= "";
    private boolean isFocus =false;

    public int getType() {
        return type;
    }

    public boolean isCache() {
        return isCache;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }
}
