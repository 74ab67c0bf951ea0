/*
 * Turns raw user maps from a response into ContactBean objects for a contact list and searches
 * that list by name, initials or full pinyin. onContactSort and onSearchContact share one grouping
 * step: beans with focus set go first, the rest after, each group sorted with PinyinComparator,
 * and the first bean of each group carries a header title and icon. onContact builds one detailed
 * bean from a single map, while onLoadCardPackage and getVipStateBean build list data locally from
 * their arguments. Beans are changed in place, so search hits are the same objects the caller
 * passed in.
 */
package com.qk.wsq.app.mvp.model.impl;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.utils.PinyinUtils;
import com.example.wsq.library.utils.RegexUtils;
import com.example.wsq.library.view.index.PinyinComparator;
import com.qk.wsq.app.R;
import com.qk.wsq.app.bean.OrderDetailsBean;
import com.qk.wsq.app.bean.SearchRecordInf;
import com.qk.wsq.app.bean.VipStateBean;
import com.qk.wsq.app.mvp.callback.Callback;
import com.qk.wsq.app.mvp.model.inter.UserModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no fields; every method works only on its arguments and the beans inside them.
 */
public class UserModelImpl implements UserModel {

    /**
     * Expects "data" to be a List of Maps, each with a non-empty nickname and with type and focus
     * stored as Integer objects; a wrong type throws ClassCastException. Replaces "data" with the
     * grouped List<ContactBean> and returns the same map object.
     */
    @Override
    public Map<String, Object> onContactSort(Map<String, Object> resultMap) {
        List<Map<String,Object>> users = (List<Map<String, Object>>) resultMap.get("data");
        List<ContactBean> otherList = new ArrayList<>();
        List<ContactBean> focusList = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            Map<String,Object> user = users.get(i);
            ContactBean contactBean = new ContactBean();
            // Concatenating with "" turns a missing nickname into the text "null" instead of
            // throwing. An empty nickname, though, makes substring(0,1) throw
            // StringIndexOutOfBoundsException.
            String name = ""+user.get("nickname");
            String firstName = name.substring(0,1);
            contactBean.setId(""+user.get("id"));
            contactBean.setB_id(""+user.get("b_id"));
            contactBean.setName(name);
            contactBean.setSurname(firstName);
            //设置姓名汉语拼音
            String pinyin = PinyinUtils.getPingYin(name);
            contactBean.setPinyin(pinyin);
            // The pinyin is split on commas, one piece per syllable, and the first letter of each
            // piece is kept, so "zhang,san" gives the spell "zs". An empty piece would make
            // substring throw.
            String[] pinyins = pinyin.split(",");
            StringBuffer spell = new StringBuffer();
            for (int j = 0; j < pinyins.length; j++) {
                spell.append(pinyins[j].substring(0, 1));
            }
            contactBean.setSpell(spell.toString());
            contactBean.setType((Integer) user.get("type"));
            contactBean.setDuty("" + user.get("position"));
            contactBean.setCompanyName("" + user.get("firm_name"));
            contactBean.setCustom_detail_url("" + user.get("custom_detail_url"));
            contactBean.setFormat_type("" + user.get("format_type"));
            // parseInt would accept a numeric string here, but the Integer cast on focus a few
            // lines below still requires an Integer object.
            contactBean.setFocus(Integer.parseInt(""+user.get("focus")));
            if(user.containsKey("nickname"))contactBean.setNickname(""+user.get("nickname"));
            contactBean.setName_url((List) user.get("name_url"));
            // The first letter of the pinyin becomes the upper-case index letter, for example
            // "zhang,san" gives "Z", unless the contact is focused.
            String letter = pinyin.substring(0, 1);
            int type = (Integer) user.get("type");
            int focus = (Integer) user.get("focus");
            // Only focus equal to 1 counts as focused and is filed under "#". Every other value, 0
            // included, goes to the other group.
            if (focus==1){
                contactBean.setisFocus(true);
                contactBean.setLetters("#");
            }else {
                contactBean.setLetters(letter.toUpperCase());
            }
            if(contactBean.isFocus()){
                focusList.add(contactBean);
            }else {
                otherList.add(contactBean);
            }
        }
        // 根据a-z进行排序源数据
        Collections.sort(focusList,new PinyinComparator());
        Collections.sort(otherList,new PinyinComparator());
        // The header is set after sorting, so it lands on whichever bean sorts first in its group.
        if(focusList.size()>0){
            focusList.get(0).setShowChildTitle(true);
            focusList.get(0).setChildTitle("特别关注");
            focusList.get(0).setDrawableId(R.mipmap.image_my_collect_icon);
        }
        if(otherList.size()>0){
            otherList.get(0).setShowChildTitle(true);
            otherList.get(0).setChildTitle("我的收藏");
            otherList.get(0).setDrawableId(R.mipmap.image_tbgz_icon);
        }

        // Focused contacts come before all others in the combined list.
        List<ContactBean> list = new ArrayList<>();
        list.addAll(focusList);
        list.addAll(otherList);

        resultMap.put("data",list);

        return resultMap;
    }

    /**
     * Reads "data" as one Map rather than a list. The display name comes from "name", not
     * "nickname", and it must be non-empty for the surname substring. Keys that are missing become
     * the text "null". No focus, letter or header fields are set here.
     */
    @Override
    public ContactBean onContact(Map<String, Object> resultMap) {
        Map<String,Object> user = (Map<String, Object>) resultMap.get("data");
            ContactBean contactBean = new ContactBean();
            String name = ""+user.get("name");
            String firstName = name.substring(0,1);
            contactBean.setId(""+user.get("id"));
            contactBean.setB_id(""+user.get("b_id"));
            contactBean.setName(name);
            contactBean.setSurname(firstName);
            //设置姓名汉语拼音
            String pinyin = PinyinUtils.getPingYin(name);
            contactBean.setPinyin(pinyin);
            String[] pinyins = pinyin.split(",");
            StringBuffer spell = new StringBuffer();
            for (int j = 0; j < pinyins.length; j++) {
                spell.append(pinyins[j].substring(0, 1));
            }
            contactBean.setSpell(spell.toString());
            contactBean.setType((Integer) user.get("type"));
            contactBean.setDuty("" + user.get("position"));
            contactBean.setCompanyName("" + user.get("firm_name"));
            contactBean.setMobile("" + user.get("phone"));
            contactBean.setEmail("" + user.get("email"));
            contactBean.setCompanyAddress("" + user.get("firm_add"));
            contactBean.setLogo("" + user.get("logo"));
            contactBean.setAvatar("" + user.get("avatar"));
            contactBean.setOriginal_photo("" + user.get("original_photo"));
            contactBean.setQrcode_url("" + user.get("qrcode_url"));
            contactBean.setWebsite("" + user.get("website"));
            contactBean.setfirm_add_area(""+ user.get("firm_add_area"));
            contactBean.setCustom_detail_url("" + user.get("custom_detail_url"));
            contactBean.setAvatar("" + user.get("avatar"));
            contactBean.setWeixin_qrcode(""+ user.get("weixin_qrcode"));
            contactBean.setAttach(""+user.get("attach"));
            contactBean.setSource_id(""+user.get("source_id"));
            contactBean.setSmall_procedure_code(""+user.get("small_procedure_code"));
            contactBean.setFirm_dec_id(""+user.get("firm_dec_id"));
            contactBean.setPerson_dec_id(""+user.get("person_dec_id"));
            contactBean.setFormat_type(user.get("format_type")+"");
            contactBean.setInvoice_status(""+user.get("invoice_status"));
            contactBean.setTemplate_name(""+user.get("template_name"));
            contactBean.setPerson_dec_image_urls(""+user.get("person_dec_image_urls"));
            contactBean.setaBstract(""+user.get("person_abstract"));
            contactBean.setFirm_honor_images(""+user.get("firm_dec_firm_honor_images"));
            contactBean.setProduct_images(""+user.get("firm_dec_product_images"));
            contactBean.setFirm_video(""+user.get("firm_dec_firm_video"));
            contactBean.setDescription(""+user.get("firm_dec_description"));
            contactBean.setServer_idea(""+user.get("firm_dec_server_idea"));
            contactBean.setPerson_abstract_title(""+user.get("person_abstract_title"));
            contactBean.setFirm_dec_description_title(""+user.get("firm_dec_description_title"));
            contactBean.setFirm_dec_firm_video_title(""+user.get("firm_dec_firm_video_title"));
            contactBean.setFirm_dec_product_images_title(""+user.get("firm_dec_product_images_title"));
            contactBean.setFirm_dec_firm_honor_images_title(""+user.get("firm_dec_firm_honor_images_title"));
            contactBean.setFirm_dec_server_idea_title(""+user.get("firm_dec_server_idea_title"));
            contactBean.setFirm_weixin_public_account(""+user.get("firm_weixin_public_account"));
            contactBean.setFirm_weixin_public_account_url(""+user.get("firm_weixin_public_account_url"));
            contactBean.setFirm_app_name(""+user.get("firm_app_name"));
            // The Android download URL key is stored through the plain setFirm_app_download_url
            // setter, and the iOS one through its own setter.
            contactBean.setFirm_app_download_url(""+user.get("firm_app_download_url_android"));
            contactBean.setFirm_app_download_url_ios(""+user.get("firm_app_download_url_ios"));
            contactBean.setFirm_small_procedure_name(""+user.get("firm_small_procedure_name"));
            contactBean.setFirm_small_procedure_image(""+user.get("firm_small_procedure_image"));
            if(user.containsKey("nickname"))contactBean.setNickname(""+user.get("nickname"));
            contactBean.setName_url((List) user.get("name_url"));
        return contactBean;
        }

    /**
     * Expects beans built by onContactSort, with name, pinyin and spell set, and a non-null key.
     * The key's type chooses one of three matches. A hit splits the name into start, center and
     * end parts for highlighting. If substring throws on any bean, the exception propagates and
     * the callback is never called.
     */
    @Override
    public void onSearchContact(List<ContactBean> contacts, String key, Callback<List<ContactBean>> callback) throws Exception {
        //1、数据处理 搜索
        List<ContactBean> listDataTemp = new ArrayList<>();
        int keyLength = key.length();
        for (int i = 0; i < contacts.size(); i++) {
            ContactBean contactBean = contacts.get(i);
            String pinyin = contactBean.getPinyin();
            String spell = contactBean.getSpell();
            String name = contactBean.getName();
            // A Chinese key is found directly in the name at its first occurrence. For name "张三丰"
            // and key "三", the start is "张", the center is "三" and the end is "丰".
            if(RegexUtils.isChinese(key)){
                int index = name.indexOf(key);
                if(index!=-1){
                    contactBean.setMatch_start(name.substring(0,index));
                    contactBean.setMatch_center(key);
                    contactBean.setMatch_end(name.substring(index+keyLength));
                    contactBean.setSearch(true);
                    listDataTemp.add(contactBean);
                }
            }else{
                // Another key is matched against the initials. A spell position is used as a name
                // position, which holds when each character has one initial. For spell "zsf" and
                // key "sf", indexOf returns 1, so the start is "张", the center is "三丰" and the end
                // is empty.
                int indexOf = spell.indexOf(key);
                if(indexOf!=-1){
                    contactBean.setMatch_start(name.substring(0,indexOf));
                    contactBean.setMatch_center(name.substring(indexOf,indexOf+keyLength));
                    contactBean.setMatch_end(name.substring(indexOf+keyLength));
                    contactBean.setSearch(true);
                    listDataTemp.add(contactBean);
                }else {
                    //  获取拼音，进行姓名匹配
                    int start = -1;
                    int end = -1;
                    String pinyinNoComma = pinyin.replace(",","");
                    String[] pinyins = pinyin.split(",");
                    int index2 = pinyinNoComma.indexOf(key);
                    if(index2!=-1){
                        for (int j = 0; j < pinyins.length; j++) {
                            // If several syllables qualify, the last one wins. A key that stops
                            // partway through a syllable, such as "sanfe", never sets end and
                            // gives no hit.
                            if(key.startsWith(pinyins[j])){
                                start = j;
                            }
                            if(key.endsWith(pinyins[j])){
                                end  =j+1;
                            }
                        }
                        if(start!=-1&&end!=-1){
                            // A match at pinyin offset 0 forces an empty prefix, whatever start
                            // was found.
                            contactBean.setMatch_start(index2==0?"":name.substring(0,start));
                            contactBean.setMatch_center(name.substring(start,end));
                            contactBean.setMatch_end(name.substring(end));
                            contactBean.setSearch(true);
                            listDataTemp.add(contactBean);
                        }
                    }
                }
            }
        }
        //2、数据排序
        List<ContactBean> otherList = new ArrayList<>();
        List<ContactBean> focusList = new ArrayList<>();
        for (int i = 0; i < listDataTemp.size(); i++) {
            ContactBean contactBean = listDataTemp.get(i);
            // The beans come from an earlier grouped list and may still carry a header. Clearing
            // it here leaves only the new first bean of each group with one, and -1 clears the
            // icon.
            contactBean.setShowChildTitle(false);
            contactBean.setChildTitle("");
            contactBean.setDrawableId(-1);
            if(contactBean.isFocus()){
                focusList.add(contactBean);
            }else {
                otherList.add(contactBean);
            }
        }
        // 根据a-z进行排序源数据
        Collections.sort(focusList,new PinyinComparator());
        Collections.sort(otherList,new PinyinComparator());
        if(focusList.size()>0){
            focusList.get(0).setShowChildTitle(true);
            focusList.get(0).setChildTitle("特别关注");
            focusList.get(0).setDrawableId(R.mipmap.image_my_collect_icon);
        }
        if(otherList.size()>0){
            otherList.get(0).setShowChildTitle(true);
            otherList.get(0).setChildTitle("我的收藏");
            otherList.get(0).setDrawableId(R.mipmap.image_tbgz_icon);
        }

        List<ContactBean> list = new ArrayList<>();
        list.addAll(focusList);
        list.addAll(otherList);
        //3、结果反馈
        callback.onSuccess(list);
        callback.onComplete();
    }

    @Override
    public void onLoadVipState(int code, Callback<VipStateBean> callback) {
        //        TODO  解析结果数据
    }

    @Override
    public void onLoadOrderDetial(String order_num, Callback<OrderDetailsBean> callback) {
        //        TODO  解析结果数据
    }

    /**
     * Builds two lists, "data" and "data2", each holding 2 fixed card entries with icon, card_name
     * and background keys, or 10 entries when is_all is "1". Nothing else from data is read. Both
     * lists always have the same length.
     */
    @Override
    public void onLoadCardPackage(Map<String, String> data, Callback<Map<String, Object>> callback) {
        //        TODO  解析结果数据
        Map<String,Object> map = new HashMap<String, Object>();
        int len = 2;
        // If "is_all" is present but maps to null, calling equals on it throws
        // NullPointerException.
        if(data.containsKey("is_all")&&data.get("is_all").equals("1")){len=10;}

        List<Map<String,Object>> list = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            Map<String,Object> m = new HashMap<>();
            m.put("icon","http://www.uimaker.com/uploads/allimg/20150109/1420772551941105.png");
            m.put("card_name","端午节纪念卡");
            m.put("background","http://img.zcool.cn/community/0166e959ac1386a801211d25c63563.jpg@1280w_1l_2o_100sh.jpg");
            list.add(m);
        }
        List<Map<String,Object>> list2 = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            Map<String,Object> m = new HashMap<>();
            m.put("icon","http://img.zcool.cn/community/0104ff57997f300000018c1bba42fa.jpg");
            m.put("card_name","唯美度8折优惠券");
            m.put("background","http://img.zcool.cn/community/0166e959ac1386a801211d25c63563.jpg@1280w_1l_2o_100sh.jpg");
            list2.add(m);
        }
        map.put("data",list);
        map.put("data2",list2);
        callback.onSuccess(map);
        callback.onComplete();

    }

    //  处理 vip 功能描述
    public List<SearchRecordInf> getVipStateBean(List<SearchRecordInf> infos, int length, String[] strings, int[] flag, int code) {
        // Empties the caller's list and refills it in place with length entries, each pairing
        // flag[i] with strings[i], and returns the same list. Because the list was just cleared,
        // add at index i simply appends. A code other than 1 to 6 leaves the list empty.
        infos.clear();
        if(code==1||code==2){
            // For code 1 or 2 with length 7, entries 0 to 5 use indexes 0 to 5 and entry 6 uses
            // index 7. Index 6 is skipped, so both arrays need at least 8 elements.
            if(length==7){
                for (int i = 0; i < length; i++) {
                    if(i==6){
                        infos.add(i,new SearchRecordInf(flag[i+1],strings[i+1]));
                    }else{
                        infos.add(i,new SearchRecordInf(flag[i],strings[i]));
                    }
                }
            }else {

                for (int i = 0; i < length; i++) {
                    infos.add(i,new SearchRecordInf(flag[i],strings[i]));
                }
            }
        }else if(code==3){
            for (int i = 0; i < length; i++) {
                if(i==0){
                    // The first entry is replaced with HTML text that colours the count 20. Its
                    // flag is still taken from flag[0].
                    infos.add(i,new SearchRecordInf(flag[i],"<font color='#27b6e2'>"+20+"</font>张企业员工名片"));
                }else {
                    infos.add(i,new SearchRecordInf(flag[i],strings[i]));
                }
            }
        }else if(code==4){
            // Code 4 copies the arrays straight across, with no entry replaced.
            for (int i = 0; i < length; i++) {
                infos.add(i,new SearchRecordInf(flag[i],strings[i]));
            }
        }else if(code==5){
            for (int i = 0; i < length; i++) {
                if(i==0){
                    // Codes 5 and 6 behave the same way: the first entry shows the count 100 in
                    // the same coloured HTML, and the rest are copied unchanged.
                    infos.add(i,new SearchRecordInf(flag[i],"<font color='#27b6e2'>"+100+"</font>张企业员工名片"));
                }else {
                    infos.add(i,new SearchRecordInf(flag[i],strings[i]));
                }
            }
        }else if(code==6){
            for (int i = 0; i < length; i++) {
                if(i==0){
                    infos.add(i,new SearchRecordInf(flag[i],"<font color='#27b6e2'>"+100+"</font>张企业员工名片"));
                }else {
                    infos.add(i,new SearchRecordInf(flag[i],strings[i]));
                }
            }
        }
        return infos;
    }
}
