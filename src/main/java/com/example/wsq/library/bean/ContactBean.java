/*
 * Holds one contact's card details together with the state the contact list needs. onContact fills
 * the card fields from a server map, and derives surname, pinyin and initials from the name. The
 * list state is set only through setters: the letters and match fields, the search flag, and the
 * group title and icon. toJSON writes the name, contact details and list state out as a JSON
 * string, and leaves ids, images and links out. focus and isFocus are brought into step only by
 * onContact.
 */
package com.example.wsq.library.bean;

import com.example.wsq.library.utils.PinyinUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 联系人 / 名片持有人：名片字段，加上通讯录排序、搜索高亮和分组标题的状态
 */
public class ContactBean implements Serializable {

    private String id;
    private String b_id;
    private String name;
    private String nickname;
    /**
     * Set by onContact to the first character of name, and only when name is non-empty; otherwise
     * it keeps its old value.
     */
    private String surname;
    private String pinyin;
    /**
     * Initials built from pinyin: the first character of each comma-separated piece.
     */
    private String spell;
    private String letters;
    /**
     * letters and the three match fields are written only through setters and read by toJSON;
     * onContact never touches them.
     */
    private String match_start;
    private String match_center;
    private String match_end;
    private String duty;
    private String companyName;
    private String companyAddress;
    private String mobile;
    private String phone2;
    private String email;
    private String logo;
    private String avatar;
    private String qrcode_url;
    private String weixin_qrcode;
    private String custom_detail_url;
    private String format_type;
    private String description;
    private String server_idea;
    private String aBstract;
    /**
     * These image, video and URL fields are held as single strings exactly as received; nothing in
     * this class splits them.
     */
    private String firm_honor_images;
    private String product_images;
    private String firm_video;
    private String firm_small_procedure_image;
    private String firm_small_procedure_name;
    private String firm_weixin_public_account;
    private String firm_weixin_public_account_url;
    private String firm_app_name;
    private String firm_app_download_url;
    private String firm_app_download_url_ios;
    private String person_abstract_title;
    private String firm_dec_description_title;
    private String firm_dec_firm_video_title;
    private String firm_dec_product_images_title;
    private String firm_dec_firm_honor_images_title;
    private String firm_dec_server_idea_title;
    private String latitude;
    private String longitude;
    /**
     * childTitle, drawableId and the three boolean flags below are list state as well; of them
     * only isFocus is ever set by onContact.
     */
    private String childTitle;
    private String original_photo;
    private String website;
    private String attach;
    private String source_id;
    private String small_procedure_code;
    private String firm_dec_id;
    private String person_dec_id;
    private String invoice_status;
    private String template_name;
    private String person_dec_image_urls;
    private String firm_add_area;
    /**
     * type, focus, card_template_id and privilege come through toInt, so a missing or non-integer
     * value lands as 0. product_id is set only by its setter.
     */
    private int type;
    private int focus;
    private int card_template_id;
    private int privilege;
    private int product_id;
    /** 分组标题图标，-1 表示无 **/
    private int drawableId;
    /** 特别关注 **/
    private boolean isFocus;
    /** 搜索命中 **/
    private boolean isSearch;
    /** 是否显示分组标题 **/
    private boolean isShowChildTitle;
    /** 链接列表 {type, name, url} **/
    private List<Map<String, Object>> name_url;

    /**
     * 用一张名片的数据填充（键名同 UserModelImpl.onContact，"data" 里的单个名片 map）。
     * 缺少的键成为文字 "null"，与 UserModelImpl 一致。
     */
    public void onContact(Map<String, Object> item) {
        // Only an empty string skips the block below. A missing name arrives as the text null and
        // is processed like any other name, giving surname n. When the block is skipped, surname,
        // pinyin and spell keep their previous values, which are null on a fresh object.
        name = "" + item.get("name");
        if (name.length() > 0) {
            // substring(0, 1) takes one UTF-16 unit, which is a whole character for names in the
            // Basic Multilingual Plane.
            surname = name.substring(0, 1);
            //设置姓名汉语拼音
            pinyin = PinyinUtils.getPingYin(name);
            // Builds the initials from the pinyin text split at commas and skips empty pieces. A
            // result of zhang,san gives zs, and zhang,,san also gives zs.
            StringBuilder sb = new StringBuilder();
            for (String s : pinyin.split(",")) {
                if (s.length() > 0) sb.append(s.charAt(0));
            }
            spell = sb.toString();
        }
        // id and b_id hold the text form of whatever object the map has, so an Integer 12 becomes
        // 12 but a Double 12.0 becomes 12.0.
        id = "" + item.get("id");
        b_id = "" + item.get("b_id");
        // An Integer 2 or the string 2 gives 2; a Double 2.0, a blank or a missing key gives 0.
        type = toInt(item.get("type"));
        focus = toInt(item.get("focus"));
        // Derived once here: only focus exactly 1 makes isFocus true, so 0 or 2 both give false.
        // Later setFocus and setisFocus calls do not keep the two in step.
        isFocus = focus == 1;
        card_template_id = toInt(item.get("card_template_id"));
        privilege = toInt(item.get("privilege"));
        // For several fields the map key differs from the field name. position feeds duty,
        // firm_name feeds companyName, phone feeds mobile and firm_add feeds companyAddress.
        // Further down, person_abstract feeds aBstract, the firm_dec_* keys feed the image, video,
        // description and idea fields, and firm_app_download_url_android feeds
        // firm_app_download_url.
        duty = "" + item.get("position");
        companyName = "" + item.get("firm_name");
        mobile = "" + item.get("phone");
        email = "" + item.get("email");
        companyAddress = "" + item.get("firm_add");
        firm_add_area = "" + item.get("firm_add_area");
        latitude = "" + item.get("latitude");
        longitude = "" + item.get("longitude");
        logo = "" + item.get("logo");
        avatar = "" + item.get("avatar");
        original_photo = "" + item.get("original_photo");
        qrcode_url = "" + item.get("qrcode_url");
        website = "" + item.get("website");
        custom_detail_url = "" + item.get("custom_detail_url");
        weixin_qrcode = "" + item.get("weixin_qrcode");
        attach = "" + item.get("attach");
        source_id = "" + item.get("source_id");
        small_procedure_code = "" + item.get("small_procedure_code");
        firm_dec_id = "" + item.get("firm_dec_id");
        person_dec_id = "" + item.get("person_dec_id");
        format_type = "" + item.get("format_type");
        invoice_status = "" + item.get("invoice_status");
        template_name = "" + item.get("template_name");
        person_dec_image_urls = "" + item.get("person_dec_image_urls");
        aBstract = "" + item.get("person_abstract");
        firm_honor_images = "" + item.get("firm_dec_firm_honor_images");
        product_images = "" + item.get("firm_dec_product_images");
        firm_video = "" + item.get("firm_dec_firm_video");
        description = "" + item.get("firm_dec_description");
        server_idea = "" + item.get("firm_dec_server_idea");
        person_abstract_title = "" + item.get("person_abstract_title");
        firm_dec_description_title = "" + item.get("firm_dec_description_title");
        firm_dec_firm_video_title = "" + item.get("firm_dec_firm_video_title");
        firm_dec_product_images_title = "" + item.get("firm_dec_product_images_title");
        firm_dec_firm_honor_images_title = "" + item.get("firm_dec_firm_honor_images_title");
        firm_dec_server_idea_title = "" + item.get("firm_dec_server_idea_title");
        firm_weixin_public_account = "" + item.get("firm_weixin_public_account");
        firm_weixin_public_account_url = "" + item.get("firm_weixin_public_account_url");
        firm_app_name = "" + item.get("firm_app_name");
        firm_app_download_url = "" + item.get("firm_app_download_url_android");
        firm_app_download_url_ios = "" + item.get("firm_app_download_url_ios");
        firm_small_procedure_name = "" + item.get("firm_small_procedure_name");
        firm_small_procedure_image = "" + item.get("firm_small_procedure_image");
        // nickname changes only when the key exists. An absent key keeps the previous value, while
        // a key mapped to null sets the text null.
        if (item.containsKey("nickname")) nickname = "" + item.get("nickname");
        // Stores the map's own list object, so later changes to that list show here too. A missing
        // key leaves null, and a value that is not a List throws ClassCastException at this
        // assignment. The element types are not checked.
        name_url = (List<Map<String, Object>>) item.get("name_url");
    }

    /** Integer 或数字字符串；其它为 0 */
    private static int toInt(Object value) {
        try {
            // The value is turned into text first, so null becomes null and fails to parse.
            // Traces: an Integer 7 or the string 7 gives 7. The text 7.0, digits with a leading
            // space, or 3000000000 (beyond int range) each throw NumberFormatException and give 0.
            return Integer.parseInt("" + value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 通讯录列表状态（FragmentDataSave.onGetContact 按这些键读回）
     */
    public String toJSON() {
        // org.json drops a key whose value is null, so a string field that is still null is left
        // out of the output instead of being written as null. For example, letters is null until
        // setLetters is called. The int and boolean entries are written every time.
        JSONObject jsonObject = new JSONObject();
        try {
            // Only name, contact details, pinyin data and list state are written. id, b_id, type,
            // images and links are not, so this string cannot restore a full card.
            jsonObject.put("name", name);
            jsonObject.put("surname", surname);
            jsonObject.put("duty", duty);
            jsonObject.put("companyName", companyName);
            jsonObject.put("mobile", mobile);
            jsonObject.put("email", email);
            jsonObject.put("companyAddress", companyAddress);
            jsonObject.put("pinyin", pinyin);
            jsonObject.put("spell", spell);
            jsonObject.put("letters", letters);
            jsonObject.put("match_start", match_start);
            jsonObject.put("match_center", match_center);
            jsonObject.put("match_end", match_end);
            jsonObject.put("isSearch", isSearch);
            jsonObject.put("focus", focus);
            jsonObject.put("isFocus", isFocus);
            jsonObject.put("isShowChildTitle", isShowChildTitle);
            jsonObject.put("childTitle", childTitle);
            jsonObject.put("drawableId", drawableId);
        } catch (JSONException e) {
            // On an exception the stack trace is printed, and the entries added so far are still
            // returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getB_id() {
        return b_id;
    }

    public void setB_id(String b_id) {
        this.b_id = b_id;
    }

    public String getName() {
        return name;
    }

    /**
     * Sets only name: surname, pinyin and spell are derived in onContact and are not recomputed
     * here.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getMatch_start() {
        return match_start;
    }

    public void setMatch_start(String match_start) {
        this.match_start = match_start;
    }

    public String getMatch_center() {
        return match_center;
    }

    public void setMatch_center(String match_center) {
        this.match_center = match_center;
    }

    public String getMatch_end() {
        return match_end;
    }

    public void setMatch_end(String match_end) {
        this.match_end = match_end;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public String getWeixin_qrcode() {
        return weixin_qrcode;
    }

    public void setWeixin_qrcode(String weixin_qrcode) {
        this.weixin_qrcode = weixin_qrcode;
    }

    public String getCustom_detail_url() {
        return custom_detail_url;
    }

    public void setCustom_detail_url(String custom_detail_url) {
        this.custom_detail_url = custom_detail_url;
    }

    public String getFormat_type() {
        return format_type;
    }

    public void setFormat_type(String format_type) {
        this.format_type = format_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getServer_idea() {
        return server_idea;
    }

    public void setServer_idea(String server_idea) {
        this.server_idea = server_idea;
    }

    public String getaBstract() {
        return aBstract;
    }

    public void setaBstract(String aBstract) {
        this.aBstract = aBstract;
    }

    public String getFirm_honor_images() {
        return firm_honor_images;
    }

    public void setFirm_honor_images(String firm_honor_images) {
        this.firm_honor_images = firm_honor_images;
    }

    public String getProduct_images() {
        return product_images;
    }

    public void setProduct_images(String product_images) {
        this.product_images = product_images;
    }

    public String getFirm_video() {
        return firm_video;
    }

    public void setFirm_video(String firm_video) {
        this.firm_video = firm_video;
    }

    public String getFirm_small_procedure_image() {
        return firm_small_procedure_image;
    }

    public void setFirm_small_procedure_image(String firm_small_procedure_image) {
        this.firm_small_procedure_image = firm_small_procedure_image;
    }

    public String getFirm_small_procedure_name() {
        return firm_small_procedure_name;
    }

    public void setFirm_small_procedure_name(String firm_small_procedure_name) {
        this.firm_small_procedure_name = firm_small_procedure_name;
    }

    public String getFirm_weixin_public_account() {
        return firm_weixin_public_account;
    }

    public void setFirm_weixin_public_account(String firm_weixin_public_account) {
        this.firm_weixin_public_account = firm_weixin_public_account;
    }

    public String getFirm_weixin_public_account_url() {
        return firm_weixin_public_account_url;
    }

    public void setFirm_weixin_public_account_url(String firm_weixin_public_account_url) {
        this.firm_weixin_public_account_url = firm_weixin_public_account_url;
    }

    public String getFirm_app_name() {
        return firm_app_name;
    }

    public void setFirm_app_name(String firm_app_name) {
        this.firm_app_name = firm_app_name;
    }

    public String getFirm_app_download_url() {
        return firm_app_download_url;
    }

    public void setFirm_app_download_url(String firm_app_download_url) {
        this.firm_app_download_url = firm_app_download_url;
    }

    public String getFirm_app_download_url_ios() {
        return firm_app_download_url_ios;
    }

    public void setFirm_app_download_url_ios(String firm_app_download_url_ios) {
        this.firm_app_download_url_ios = firm_app_download_url_ios;
    }

    public String getPerson_abstract_title() {
        return person_abstract_title;
    }

    public void setPerson_abstract_title(String person_abstract_title) {
        this.person_abstract_title = person_abstract_title;
    }

    public String getFirm_dec_description_title() {
        return firm_dec_description_title;
    }

    public void setFirm_dec_description_title(String firm_dec_description_title) {
        this.firm_dec_description_title = firm_dec_description_title;
    }

    public String getFirm_dec_firm_video_title() {
        return firm_dec_firm_video_title;
    }

    public void setFirm_dec_firm_video_title(String firm_dec_firm_video_title) {
        this.firm_dec_firm_video_title = firm_dec_firm_video_title;
    }

    public String getFirm_dec_product_images_title() {
        return firm_dec_product_images_title;
    }

    public void setFirm_dec_product_images_title(String firm_dec_product_images_title) {
        this.firm_dec_product_images_title = firm_dec_product_images_title;
    }

    public String getFirm_dec_firm_honor_images_title() {
        return firm_dec_firm_honor_images_title;
    }

    public void setFirm_dec_firm_honor_images_title(String firm_dec_firm_honor_images_title) {
        this.firm_dec_firm_honor_images_title = firm_dec_firm_honor_images_title;
    }

    public String getFirm_dec_server_idea_title() {
        return firm_dec_server_idea_title;
    }

    public void setFirm_dec_server_idea_title(String firm_dec_server_idea_title) {
        this.firm_dec_server_idea_title = firm_dec_server_idea_title;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getChildTitle() {
        return childTitle;
    }

    public void setChildTitle(String childTitle) {
        this.childTitle = childTitle;
    }

    public void setOriginal_photo(String original_photo) {
        this.original_photo = original_photo;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public void setSmall_procedure_code(String small_procedure_code) {
        this.small_procedure_code = small_procedure_code;
    }

    public void setFirm_dec_id(String firm_dec_id) {
        this.firm_dec_id = firm_dec_id;
    }

    public void setPerson_dec_id(String person_dec_id) {
        this.person_dec_id = person_dec_id;
    }

    public void setInvoice_status(String invoice_status) {
        this.invoice_status = invoice_status;
    }

    public void setTemplate_name(String template_name) {
        this.template_name = template_name;
    }

    public void setPerson_dec_image_urls(String person_dec_image_urls) {
        this.person_dec_image_urls = person_dec_image_urls;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFocus() {
        return focus;
    }

    /**
     * Changes only the number; isFocus keeps its value, and toJSON writes both.
     */
    public void setFocus(int focus) {
        this.focus = focus;
    }

    public int getCard_template_id() {
        return card_template_id;
    }

    public int getPrivilege() {
        return privilege;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getDrawableId() {
        return drawableId;
    }

    /**
     * A fresh object holds 0 here and onContact does not set it, so -1 appears only once it is
     * passed in.
     */
    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setfirm_add_area(String firm_add_area) {
        this.firm_add_area = firm_add_area;
    }

    public boolean isFocus() {
        return isFocus;
    }

    /**
     * Changes only the flag; focus keeps its number, so the two can disagree in toJSON output.
     */
    public void setisFocus(boolean isFocus) {
        this.isFocus = isFocus;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    public boolean isShowChildTitle() {
        return isShowChildTitle;
    }

    public void setShowChildTitle(boolean isShowChildTitle) {
        this.isShowChildTitle = isShowChildTitle;
    }

    public List<Map<String, Object>> getName_url() {
        return name_url;
    }

    /**
     * Stores the given list itself; null is accepted and handed back unchanged by getName_url.
     */
    public void setName_url(List<Map<String, Object>> name_url) {
        this.name_url = name_url;
    }
}
