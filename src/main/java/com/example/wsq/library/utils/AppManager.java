/*
 * Reports and clears the app's cache folders and reads package details through the platform
 * PackageManager. Cache size adds up the internal and external cache directories recursively, then
 * formats the byte total in steps of 1024. Clearing hands each directory to
 * FileUtils.deleteAllInDir. The methods without a Context parameter reach the PackageManager
 * through Utils.getContext(), so Utils.init must have run before them.
 */
package com.example.wsq.library.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用信息与缓存（不带 Context 的方法用 Utils.init 保存的应用 Context）
 */
public class AppManager {

    /**
     * 清除内部与外部缓存目录的内容
     */
    public static void clearAllCache(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; deleteAllInDir
        // then returns false and only the internal cache is emptied.
        FileUtils.deleteAllInDir(context.getCacheDir());
        FileUtils.deleteAllInDir(context.getExternalCacheDir());
    }

    /**
     * 内部与外部缓存目录的大小，如 "0K"、"12.5KB"、"3.21MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * A plain file contributes its length and a directory the sum of its children. A null or
     * missing path, such as an absent external cache, counts as 0, and a directory whose listFiles
     * returns null counts as empty.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * Divides by 1024 once to get KB, then again while the value is at least 1024 and a larger
     * unit remains, so TB is the cap. Example: 3,365,929 bytes is 3287.04 KB, which becomes 3.21
     * after one more step, giving "3.21MB".
     */
    private static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) return "0K";
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        while (kb >= 1024 && i < units.length - 1) {
            kb /= 1024;
            i++;
        }
        // Rounds to two places half-up and then strips trailing zeros, so 3.00 prints as "3".
        return new BigDecimal(kb).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + units[i];
    }

    public static String getAppPackageName() {
        return Utils.getContext().getPackageName();
    }

    /**
     * 读不到时返回 -1
     */
    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo(getAppPackageName());
        return info == null ? -1 : info.versionCode;
    }

    /**
     * 读不到时返回 ""
     */
    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo(getAppPackageName());
        return info == null ? "" : info.versionName;
    }

    public static boolean isInstallApp(String packageName) throws Exception {
        return getPackageInfo(packageName) != null;
    }

    /**
     * Flags 0 asks only for basic package info. An unknown name raises NameNotFoundException,
     * which becomes null here; the callers above turn that into -1, "" or false.
     */
    private static PackageInfo getPackageInfo(String packageName) {
        try {
            return Utils.getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
