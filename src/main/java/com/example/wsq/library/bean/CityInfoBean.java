/*
 * Carries one region record: its own id, the id of the region it sits under, a name and an area
 * code. Each is reached through a plain getter and setter with no checks.
 */
package com.example.wsq.library.bean;

/**
 * 省市区域 (one row of tp_region in assets/db/address.db)
 */
public class CityInfoBean {

    private int id;
    private int parent_id;
    private String name;
    private String area_code;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }
}
