/*
 * Stores small values and beans as JSON strings in one private SharedPreferences file, and reads
 * them back into new bean objects. Access goes through a lazily created singleton whose
 * preferences are opened on the first getInstance call, so that call must come before any instance
 * method. Every save uses commit, which writes synchronously. When a key is absent, readers return
 * a default: an empty string, true, 0, or a bean whose fields were not filled.
 */
package com.qk.wsq.app.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.wsq.library.bean.ContactBean;
import com.qk.wsq.app.bean.OrderDetailsBean;
import com.qk.wsq.app.bean.VipListBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：对Fragment  非refresh 数据保存类<br/>
 */
public class FragmentDataSave {

    public static FragmentDataSave fragmentDataSave;
    public static final String SHARED_NAME = "FragmentDataSave";
    /**
     * This field is assigned only inside getInstance, so every instance method depends on that
     * call having run first.
     */
    public static SharedPreferences shared;

    /**
     * Only the first call's context opens the preferences. Later calls ignore their argument and
     * return the same instance.
     */
    public static FragmentDataSave getInstance(Context mContext) {
        if (fragmentDataSave == null) {
            fragmentDataSave = new FragmentDataSave();
            shared = mContext.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        }
        return fragmentDataSave;
    }

    public void onSaveStr(String key, String value) {
        shared.edit().putString(key, value).commit();
    }

    public String onGetString(String key) {
        return shared.getString(key, "");
    }

    /**
     * A missing key reads as true, not false.
     */
    public Boolean onGetBoolean(String key) {
        return shared.getBoolean(key, true);
    }

    public void onSaveBoolean(String key, Boolean bool) {
        shared.edit().putBoolean(key, bool).commit();
    }

    //联系人
    public void onSaveContact(String key, ContactBean value) {
        shared.edit().putString(key, value.toJSON()).commit();
    }

    //vip模块
    public void onSaveVipListBean(String key, VipListBean vipListBean) {
        shared.edit().putString(key, vipListBean.toJSON()).commit();
    }

    public void onSeaveInt(String key, int index) {
        shared.edit().putInt(key, index).commit();
    }

    public void onSeaveOrderDetails(String key, OrderDetailsBean orderDetailsBean) {
        shared.edit().putString(key, orderDetailsBean.toJSON()).commit();
    }

    /**
     * A missing key yields an empty string, which JSONObject rejects, so an empty bean comes back.
     * getString and getInt throw on the first absent field. That field and every later one stay
     * unset, while the earlier fields keep the values already read.
     */
    public OrderDetailsBean onGetOrderDetails(String key) {
        OrderDetailsBean orderDetailsBean = new OrderDetailsBean();

        try {
            JSONObject object = new JSONObject(shared.getString(key, ""));
            orderDetailsBean.setTitle(object.getString("title"));
            orderDetailsBean.setContent(object.getString("content"));
            orderDetailsBean.setIconImg(object.getInt("iconImg"));
            orderDetailsBean.setYearMoney(object.getString("yearMoney"));
            orderDetailsBean.setColor(object.getInt("color"));
            orderDetailsBean.setBasicMoney(object.getString("basicMoney"));
            orderDetailsBean.setIndividualityMoney(object.getString("individualityMoney"));
            orderDetailsBean.setRbColor(object.getInt("rbColor"));
            orderDetailsBean.setBtnColor(object.getInt("btnColor"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderDetailsBean;
    }


    public int onGetInt(String key) {
        return shared.getInt(key, 0);
    }


    /**
     * Parses the same way as onGetOrderDetails. A strict getter stops at the first missing key,
     * and the rest of the bean keeps its defaults.
     */
    public VipListBean onGetVipListBean(String key) {
        VipListBean vipBean = new VipListBean();
        try {
            JSONObject object = new JSONObject(shared.getString(key, ""));
            vipBean.setId(object.getInt("id"));
            vipBean.setIcon(object.getString("icon"));
            vipBean.setName(object.getString("name"));
            vipBean.setType(object.getInt("type"));
            vipBean.setPrice_first_year(object.getString("price_first_year"));
            vipBean.setExtra_fee(object.getString("extra_fee"));
            vipBean.setExtra_name(object.getString("extra_name"));
            vipBean.setPrice_renew(object.getString("price_renew"));
            vipBean.setTip(object.getString("tip"));
            vipBean.setDescription(object.getString("description"));
            vipBean.setCreate_at(object.getString("create_at"));
            vipBean.setUpdated_at(object.getString("updated_at"));
            vipBean.setWebsite_fee(object.getString("website_fee"));
            vipBean.setWebsite_tip(object.getString("website_tip"));
            vipBean.setTotal_fee_first_year(object.getString("total_fee_first_year"));
            vipBean.setTotal_fee_renew(object.getString("total_fee_renew"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vipBean;
    }

    //联系人
    public ContactBean onGetContact(String key) {
        // Unlike the other readers, this one uses optString, optBoolean and optInt, which return
        // "", false or 0 for a missing key instead of throwing. Only an absent or unparsable
        // stored string reaches the catch. The key names must match those written by onSaveContact
        // for a value to round-trip.
        ContactBean bean = new ContactBean();

        try {

            JSONObject object = new JSONObject(shared.getString(key, ""));

            bean.setName(object.optString("name"));
            bean.setSurname(object.optString("surname"));
            bean.setDuty(object.optString("duty"));
            bean.setCompanyName(object.optString("companyName"));
            bean.setMobile(object.optString("mobile"));
            bean.setEmail(object.optString("email"));
            bean.setCompanyAddress(object.optString("companyAddress"));
            bean.setPinyin(object.optString("pinyin"));
            bean.setSpell(object.optString("spell"));
            bean.setLetters(object.optString("letters"));
            bean.setMatch_start(object.optString("match_start"));
            bean.setMatch_center(object.optString("match_center"));
            bean.setMatch_end(object.optString("match_end"));
            bean.setSearch(object.optBoolean("isSearch"));
            bean.setFocus(object.optInt("focus"));
            bean.setisFocus(object.optBoolean("isFocus"));
            bean.setShowChildTitle(object.optBoolean("isShowChildTitle"));
            bean.setChildTitle(object.optString("childTitle"));
            bean.setDrawableId(object.optInt("drawableId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bean;

    }

}
