/*
 * Describes one purchasable product for display: a title, a description, an icon, yearly, basic
 * and customisation prices as strings, and three colour values. Values come in through the
 * nine-argument constructor or the setters. toJSON writes all nine fields into a JSON string under
 * keys that match the field names. Because the class is Serializable, it can also be passed whole
 * as a serialised object.
 */
package com.qk.wsq.app.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsBean implements Serializable{
    /**产品名称**/
    private  String title;

    /**描述**/
    private String  content;

    /**产品图标**/

    private int iconImg;
    /**年费**/
    private String  yearMoney;

    /**
     * Arguments go title, content, icon, year money, background colour, basic money, customisation
     * money, RadioButton colour, then button colour. Title and content, the two money values after
     * color, and the last two colours each share a type, so swapping either member of such a pair
     * still compiles.
     */
    public OrderDetailsBean(String title, String content, int iconImg, String yearMoney, int color, String basicMoney, String individualityMoney, int rbColor, int btnColor) {
        this.title = title;
        this.content = content;
        this.iconImg = iconImg;
        this.yearMoney = yearMoney;
        this.color = color;
        this.basicMoney = basicMoney;
        this.individualityMoney = individualityMoney;
        this.rbColor = rbColor;
        this.btnColor = btnColor;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getIconImg() {
        return iconImg;
    }

    public String getYearMoney() {
        return yearMoney;
    }

    public int getColor() {
        return color;
    }

    public String getBasicMoney() {
        return basicMoney;
    }

    public String getIndividualityMoney() {
        return individualityMoney;
    }

    public int getRbColor() {
        return rbColor;
    }

    public int getBtnColor() {
        return btnColor;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIconImg(int iconImg) {
        this.iconImg = iconImg;
    }

    public void setYearMoney(String yearMoney) {
        this.yearMoney = yearMoney;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setBasicMoney(String basicMoney) {
        this.basicMoney = basicMoney;
    }

    public void setIndividualityMoney(String individualityMoney) {
        this.individualityMoney = individualityMoney;
    }

    public void setRbColor(int rbColor) {
        this.rbColor = rbColor;
    }

    public void setBtnColor(int btnColor) {
        this.btnColor = btnColor;
    }


    /**背景颜色**/
    private int color;
    /**基础费用**/
    private String  basicMoney;

    /**个性定制费用**/
    private String individualityMoney;

    /**RadioButton按钮背景色**/
    private int rbColor;

    /**购买按钮背景色**/
    private int btnColor;

    public OrderDetailsBean() {
    }

    /**
     * Builds a fresh JSONObject on each call. Int fields always appear, while a String field left
     * null is dropped, because JSONObject.put with a null value removes the key. A JSONException
     * is only printed, and whatever was put before it is still returned as text.
     */
    public String toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", title);
            jsonObject.put("content", content);
            jsonObject.put("iconImg", iconImg);
            jsonObject.put("yearMoney", yearMoney);
            jsonObject.put("color", color);
            jsonObject.put("basicMoney",  basicMoney );
            jsonObject.put("individualityMoney", individualityMoney);
            jsonObject.put("rbColor", rbColor);
            jsonObject.put("btnColor", btnColor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
