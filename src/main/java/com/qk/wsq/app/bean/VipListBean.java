/*
 * Describes one VIP plan and its prices, read from a key-value map and written back out as JSON.
 * onMapToBean fills the fields from a Map<String,Object> and turns every value except id and type
 * into a string. toJSON emits all sixteen fields under keys equal to the field names. Prices stay
 * strings throughout, so no arithmetic happens here. The create and update times are set only
 * through their setters, since onMapToBean does not read them.
 */
package com.qk.wsq.app.bean;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VipListBean implements Serializable {

    /** id**/
    private int id;
    /** ic_year_vip 图标**/
    private String  icon;
    /**char 220   名称**/
    private String name;
    /**tinyint 1  类型 (1,网站，2，小程序)**/
    private int type=0;
    /**decimal 8,2  年费价格**/
    private String price_first_year;
    /**decimal 8,2   附加费用（小程序 专属域名）**/
    private String extra_fee;
    /**char 50     附加费名称（小程序 专属域名）**/
    private String extra_name;
    /**decimal 8,2    以后每年续费金额**/
    private String price_renew;
    /**text     首次购买提示（例如联系客服）**/
    private String tip;
    /**varchar 2048    简短说明（供展示使用）**/
    private String description;
    /**int 11          记录创建时间**/
    private  String create_at;
    /**int 11   记录更新时间**/
    private String updated_at;
    /**网站 附加费用**/
    private String website_fee;
    /**网站 附加费名称**/
    private String website_tip;
    /**网站 总价**/
    private String total_fee_first_year;
    /**网站续费 总全**/
    private String total_fee_renew;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrice_first_year() {
        return price_first_year;
    }

    public void setPrice_first_year(String price_first_year) {
        this.price_first_year = price_first_year;
    }

    public String getExtra_fee() {
        return extra_fee;
    }

    public void setExtra_fee(String extra_fee) {
        this.extra_fee = extra_fee;
    }

    public String getExtra_name() {
        return extra_name;
    }

    public void setExtra_name(String extra_name) {
        this.extra_name = extra_name;
    }

    public String getPrice_renew() {
        return price_renew;
    }

    public void setPrice_renew(String price_renew) {
        this.price_renew = price_renew;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getWebsite_fee() {
        return website_fee;
    }

    public String getWebsite_tip() {
        return website_tip;
    }

    public String getTotal_fee_first_year() {
        return total_fee_first_year;
    }

    public String getTotal_fee_renew() {
        return total_fee_renew;
    }

    public void setWebsite_fee(String website_fee) {
        this.website_fee = website_fee;
    }

    public void setWebsite_tip(String website_tip) {
        this.website_tip = website_tip;
    }

    public void setTotal_fee_first_year(String total_fee_first_year) {
        this.total_fee_first_year = total_fee_first_year;
    }

    public void setTotal_fee_renew(String total_fee_renew) {
        this.total_fee_renew = total_fee_renew;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Overwrites the fields from map in place and keeps no reference to it. The map must hold id
     * and type as Integer values, because the (int) casts unbox them: a missing key throws
     * NullPointerException, and a Long or Double throws ClassCastException.
     */
    public void onMapToBean(Map<String,Object> map) {
        this.id = (int)map.get("id");
        // Appending "" turns any value into its string form, so a missing or null entry becomes
        // the text "null" rather than a null field; for example, a numeric price 99.5 becomes
        // "99.5".
        this.icon = map.get("icon")+"";
        this.name = map.get("name")+"";
        this.type =  (int)map.get("type");
        this.price_first_year=map.get("price_first_year")+"";
        this.extra_fee = map.get("extra_fee")+"";
        this.extra_name = map.get("extra_name")+"";
        this.price_renew=map.get("price_renew")+"";
        this.tip= map.get("tip")+"";
        this.description=map.get("description")+"";
        // create_at and updated_at are not read here, so they keep whatever the object held
        // before, which is null on a new instance.
        this.website_fee=map.get("website_fee")+"";
        this.website_tip=map.get("website_tip")+"";
        this.total_fee_first_year=map.get("total_fee_first_year")+"";
        this.total_fee_renew=map.get("total_fee_renew")+"";
    }

    /**
     * Returns Object's default class-name-and-hash text, not the field values; use toJSON to see
     * the contents.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Ints are always written, a null String field leaves its key out, and a JSONException is only
     * printed before the partial object is returned. After onMapToBean every mapped String field
     * is non-null, so those keys are present, but create_at and updated_at can still be missing.
     */
    public String toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("icon", icon);
            jsonObject.put("name", name);
            jsonObject.put("type", type);
            jsonObject.put("price_first_year", price_first_year);
            jsonObject.put("extra_fee", extra_fee);
            jsonObject.put("extra_name", extra_name);
            jsonObject.put("price_renew", price_renew);
            jsonObject.put("tip", tip);
            jsonObject.put("description", description);
            jsonObject.put("create_at", create_at);
            jsonObject.put("updated_at", updated_at);
            jsonObject.put("website_fee", website_fee);
            jsonObject.put("website_tip", website_tip);
            jsonObject.put("total_fee_first_year", total_fee_first_year);
            jsonObject.put("total_fee_renew", total_fee_renew);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
