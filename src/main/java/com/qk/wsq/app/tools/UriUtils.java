/*
 * Turns a Uri into a local file path the app can open. getPath tries three sources in order: the
 * Uri's own path for file Uris, then the media data column when it names an existing file, and
 * finally a copy of the content in the app cache directory. onQuery serves both the data-column
 * lookup and the display-name lookup, and closes its cursor on every path.
 */
package com.qk.wsq.app.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uri 转文件路径
 */
public class UriUtils {

    /**
     * file Uri 直接取路径；content Uri 先查 _data 列，查不到时复制到缓存目录。失败返回 null。
     */
    public static String getPath(Context context, Uri uri) {
        // The scheme comparison ignores case; a file Uri's path is returned without checking that
        // the file exists.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = onQuery(context, uri, MediaStore.MediaColumns.DATA);
        // The data column can be missing, empty, or point to a file this process cannot reach, so
        // the path is used only when the file exists.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        return onCopyToCache(context, uri);
    }

    /**
     * Returns the first row's value of one column. It returns null when the query throws, yields
     * no row, or lacks the column; exceptions are logged and swallowed.
     */
    private static String onQuery(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String onCopyToCache(Context context, Uri uri) {
        String name = onQuery(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name != null) {
            // Only the last path segment is kept, so a display name such as a/b.jpg cannot put the
            // copy outside the cache directory.
            name = new File(name).getName();
        }
        // Empty names and the dot entries would not name a writable file, so a timestamp-based
        // name is used instead.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = "file_" + System.currentTimeMillis();
        }
        // A later copy with the same display name overwrites the earlier file in the cache.
        File file = new File(context.getCacheDir(), name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                // Some providers give no stream; that is treated like any other failure and
                // returns null.
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
