/*
 * Writes a name and phone number into the system contacts through the com.android.contacts content
 * provider. writeContacts does this by inserting rows directly, while toContacts opens the
 * platform's insert screen with prefilled extras. toContacts first asks onIsExist whether any
 * contact already matches the mobile number, and it stops there when one does. A toast reports a
 * direct write or a duplicate that was found.
 */
package com.qk.wsq.app.tools;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.utils.ToastUtils;

/**
 * 类描述：联系人写入通讯录类<br/>
 */
public class ContactUtils {
    /**
     * Inserts directly into the raw_contacts and data tables. The new id is the last row's _id
     * plus one, so 41 becomes 42. The phone and name rows then refer to the inserted row's id through
     * raw_contact_id.
     */
    public static void writeContacts(Context mContext, String name, String phone) {
        // 获取数据解析者对象
        ContentResolver resolver = mContext.getContentResolver();
        Uri url_insert_raw_contacts = Uri.parse("content://com.android.contacts/raw_contacts");
        Uri url_insert_data = Uri.parse("content://com.android.contacts/data");
        // 获取raw_contacts表的id值
        Cursor cursor = resolver.query(url_insert_raw_contacts, new String[]{"_id"}, null, null, null);
        // moveToLast returns false on an empty table, so the base becomes 0 and the first id
        // written is 1.
        int contact_id = cursor.moveToLast() ? cursor.getInt(0) : 0;
        cursor.close();
        contact_id++;
        // 在raw_contacts表中插入一条数据，并把其contact_id设置为contact_id
        ContentValues values = new ContentValues();
        values.put("contact_id", contact_id);
        // The provider returns the new row's uri. parseId reads the trailing number of that uri,
        // and both data rows below use it as raw_contact_id.
        long raw_contact_id = ContentUris.parseId(resolver.insert(url_insert_raw_contacts, values));

        // 插入data表
        values = new ContentValues();
        // 添加数据的位置
        values.put("raw_contact_id", raw_contact_id);
        // This row holds the phone number in data1. The name row below uses the same layout with a
        // different mimetype.
        values.put("mimetype", "vnd.android.cursor.item/phone_v2");
        values.put("data1", phone);
        resolver.insert(url_insert_data, values);

        // 插入名字
        values = new ContentValues();
        values.put("raw_contact_id", raw_contact_id);
        values.put("mimetype", "vnd.android.cursor.item/name");
        values.put("data1", name);
        resolver.insert(url_insert_data, values);
        ToastUtils.onToast("写联系人成功");
    }


    public static boolean onIsExist(Context context, String mobile) {
        // The number is appended to the filter path, so the provider does the phone matching, and
        // any row it returns counts as an existing contact.
        Uri arrUrl = Uri.parse("content://com.android.contacts/data/phones/filter/" + mobile);
        Cursor c = context.getContentResolver().query(arrUrl, new String[]{"display_name"}, null, null, null);
        int count = c.getCount();
        c.close();
        if (count > 0) {
            ToastUtils.onToast("联系人已存在！");
            return true;
        }
        return false;
    }

    /**
     * Returns without opening anything when the mobile number is already known. Otherwise the user
     * completes and saves the contact in the launched screen, so this method itself writes
     * nothing.
     */
    public static void toContacts(final Context context, ContactBean bean) {

            if (onIsExist(context, bean.getMobile())) {
                return;
            }

            Intent intent2 = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri
                    .parse("content://com.android.contacts"), "contacts"));
            intent2.setType("vnd.android.cursor.dir/person");
            intent2.putExtra("name", bean.getName());//姓名
            intent2.putExtra("company", bean.getCompanyName());//公司
            intent2.putExtra("email", bean.getEmail());//邮箱
            intent2.putExtra("phone", bean.getMobile());//手机
            intent2.putExtra("secondary_phone", bean.getPhone2());//座机
            // The job title is always this fixed text, not a value taken from the bean.
            intent2.putExtra("job_title", "示例名片");//职位
            context.startActivity(intent2);

    }
}
