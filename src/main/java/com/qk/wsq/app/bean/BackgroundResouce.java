/*
 * Holds one card background template as plain fields with getters and setters, and prints all of
 * them in toString. The image fields are stored as strings, and the top and foot images sit beside
 * a separate whole-image field. Nothing here checks which of them are set or whether they agree.
 */
package com.qk.wsq.app.bean;

/**
 * 名片背景模板
 */
public class BackgroundResouce {

    private int id;
    private String name;
    private String thumbnail;
    private String background_image_top;
    private String background_image_foot;
    /**
     * 整张背景图
     */
    private String background_whole;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getBackground_image_top() {
        return background_image_top;
    }

    public void setBackground_image_top(String background_image_top) {
        this.background_image_top = background_image_top;
    }

    public String getBackground_image_foot() {
        return background_image_foot;
    }

    public void setBackground_image_foot(String background_image_foot) {
        this.background_image_foot = background_image_foot;
    }

    public String getBackground_whole() {
        return background_whole;
    }

    public void setBackground_whole(String background_whole) {
        this.background_whole = background_whole;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in quotes, so a null field prints as 'null' inside them.
        // For example, an unset name gives name='null'.
        return "BackgroundResouce{id=" + id + ", name='" + name + "', thumbnail='" + thumbnail
                + "', background_image_top='" + background_image_top + "', background_image_foot='"
                + background_image_foot + "', background_whole='" + background_whole + "'}";
    }
}
