/*
 * Holds one row of entered card detail: an id, a label, an icon value and its content, plus
 * optional right-hand data. Each constructor fills a different set of the right-hand fields,
 * either a website or a right name with its icon, and leaves the others at null or 0. The setters
 * can change any field afterwards.
 */
package com.qk.wsq.app.bean;

public class CardDetailsBean {

    private int id;
    /**录入信息名**/
    private String name;
    /**录入信息图标**/
    private int imageIcon;
    /**录入信息内容**/
    private String  content;

    /**
     * Set by every constructor except the empty one; nothing here gives its values a meaning, so
     * the caller decides how it is read.
     */
    private int rightType;

    /**
     * Filled only by the six-argument constructor or setWebsite; every other constructor leaves it
     * null.
     */
    private String website;

    public int getRightType() {
        return rightType;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setRightType(int rightType) {
        this.rightType = rightType;
    }

    /**录入信息右边图标**/
    private int rightImageIcon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageIcon() {
        return imageIcon;
    }

    public void setImageIcon(int imageIcon) {
        this.imageIcon = imageIcon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRightImageIcon() {
        return rightImageIcon;
    }

    public void setRightImageIcon(int rightImageIcon) {
        this.rightImageIcon = rightImageIcon;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    /**录入右边信息名**/
    private String rightName;


    public CardDetailsBean() {
    }

    public CardDetailsBean(int id,String name, int imageIcon, String content, int rightType, String website) {
        this.id = id;
        this.name = name;
        this.imageIcon = imageIcon;
        this.content = content;
        this.rightType = rightType;
        this.website = website;
    }

    /**
     * Sets the right name and right icon but not website, which stays null.
     */
    public CardDetailsBean(int id,String name, int imageIcon, String content, int rightType,String rightName, int rightImageIcon) {
        this.id = id;
        this.name = name;
        this.imageIcon = imageIcon;
        this.content = content;
        this.rightImageIcon = rightImageIcon;
        this.rightName = rightName;
        this.rightType = rightType;
    }

    /**
     * Leaves website, rightName and rightImageIcon at null or 0.
     */
    public CardDetailsBean(int id,String name, int imageIcon, String content, int rightType) {
      this.id=id;
        this.name = name;
        this.imageIcon = imageIcon;
        this.content = content;
        this.rightType = rightType;
    }
}
