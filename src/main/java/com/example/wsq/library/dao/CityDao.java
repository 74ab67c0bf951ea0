/*
 * Makes a bundled region database available as a SQLite file under the app's databases directory
 * and reads its region table into beans. openDatabase supplies the handle that getData takes, and
 * a stored version equal to DB_VERSION marks a file as ready. Any other version causes the file to
 * be deleted and copied again from assets.
 */
package com.example.wsq.library.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.wsq.library.bean.CityInfoBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityDao   {
    private Context mContext;

    public static String DB_NAME = "address.db";
    public static final int DB_VERSION = 2;


    public CityDao(Context context){
        this.mContext=context;
    }


    /**
     * 打开应用数据库目录中的地区数据库；版本不符时删除，缺失时从 assets 复制
     */
    public SQLiteDatabase openDatabase(String packageName){
        // Context.deleteDatabase below acts on the context's own databases directory, so it
        // removes this same file only when packageName is this app's package.
        String path = "/data/data/" + packageName + "/databases/" + DB_NAME;
        try {
            // A missing file makes this throw; the catch then falls through to the copy.
            SQLiteDatabase database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
            if (database!=null)
                if (database.getVersion()==DB_VERSION ){
                    return database;
                }else{
                    Log.e("database","删除旧的数据库");
                    database.close();
                    mContext.deleteDatabase(DB_NAME);
                }
        }catch (Exception e){
            e.printStackTrace();
        }

        boolean copyFailed = false;
        File f = new File(path);
        if (!f.exists()){
            f.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(path);
                 InputStream is = mContext.getAssets().open("db/"+DB_NAME)) {
                byte[] buffer = new byte[1024];
                int count;
                while((count = is.read(buffer)) != -1){
                    os.write(buffer,0,count);
                }
            }catch(IOException e){
                e.printStackTrace();
                // Removing the partial file lets the next call's exists check trigger a fresh
                // copy.
                f.delete();
                copyFailed = true;
            }
        }

        // After a failed copy this opens a new empty database at the path.
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(path, null);
        // Once stamped, later calls return this file as is; a failed copy stays unstamped so the
        // next call retries it.
        if (!copyFailed) {
            database.setVersion(DB_VERSION);
        }

        return database;
    }



    /**
     * 查询所有地区数据
     *
     */
    public synchronized List<CityInfoBean> getData(SQLiteDatabase database) {
        List<CityInfoBean> list = new ArrayList<>();
        // With no selection, grouping or ordering, every row of tp_region is returned in the order
        // SQLite yields them.
        Cursor cursor = database.query("tp_region", new String[]{"id", "name", "parent_id", "areaCode"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            CityInfoBean city = new CityInfoBean();
            city.setId(cursor.getInt(cursor.getColumnIndex("id")));
            city.setName(cursor.getString(cursor.getColumnIndex("name")));
            city.setParent_id(cursor.getInt(cursor.getColumnIndex("parent_id")));
            city.setArea_code(cursor.getString(cursor.getColumnIndex("areaCode")));
            list.add(city);
        }
        // Only the cursor is closed; the caller keeps the database open.
        cursor.close();
        return list;
    }




}
