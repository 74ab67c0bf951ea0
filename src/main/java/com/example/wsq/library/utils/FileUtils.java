/*
 * Recursively empties a directory, reporting whether every deletion succeeded.
 */
package com.example.wsq.library.utils;

import java.io.File;

/**
 * 文件操作
 */
public class FileUtils {

    /**
     * 删除目录里的全部内容，保留目录本身；目录不存在时返回 true
     */
    public static boolean deleteAllInDir(File dir) {
        if (dir == null) return false;
        if (!dir.exists()) return true;
        File[] files = dir.listFiles();
        // listFiles returns null for a path that isn't a directory or can't be read, and that is
        // reported as failure.
        if (files == null) return false;
        boolean ok = true;
        for (File file : files) {
            if (file.isDirectory()) {
                // A directory is emptied before its own delete call because File.delete fails on a
                // non-empty directory. A failure sets ok to false, but the loop still tries the
                // remaining entries.
                ok &= deleteAllInDir(file);
            }
            ok &= file.delete();
        }
        return ok;
    }
}
