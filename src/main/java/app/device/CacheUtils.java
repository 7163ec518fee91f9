/*
 * Clears and measures the app's cache directories. Both clearCache and getCacheSizeText handle the
 * internal cache directory, and they handle the external cache directory only when external
 * storage reports MEDIA_MOUNTED. deleteRecursive removes children before their parent, because
 * File.delete fails on a non-empty directory. getFolderSize sums file lengths through every
 * subdirectory, and FileUtils.formatSize turns the byte total into display text.
 */
package app.device;

import android.content.Context;
import android.os.Environment;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;

import files.FileUtils;

public class CacheUtils {

    /**
     * 清除app内部缓存（手机目录data/data/包名/cache）
     * 清除app外部缓存(sd卡目录data/包名/cache)
     */
    public static void clearCache(Context context) {
        /* 清除app内部缓存(/data/data/com.xxx.xxx/cache) */
        deleteRecursive(context.getCacheDir());

        /* 清除app外部缓存 sd卡目录/包名/cache */
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null, and deleteRecursive answers a null file with
            // false instead of throwing.
            deleteRecursive(context.getExternalCacheDir());
        }
    }

    /**
     * 递归删除
     */
    public static boolean deleteRecursive(File file) {
        if (file == null) return false;
        if (file.isDirectory()) {
            String[] childrenDir = file.list();
            // When list() gives null because the directory can't be read, nothing inside it is
            // deleted and false is returned.
            if (childrenDir == null) return false;
            for (String children : childrenDir) {
                // The children's results are ignored; the parent's delete below reports overall
                // success, and it fails if any child is left.
                deleteRecursive(new File(file, children));
            }
            return file.delete();
        } else {
            return file.delete();
        }
    }

    /**
     * 获取缓存目录空间大小
     */
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            // listFiles gives null for a path that is not a readable directory, which counts as
            // size 0. A null file throws NullPointerException on the call above; the catch reports
            // it, and the method returns 0.
            if (fileList == null) return 0;
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            // On an exception the bytes counted before the failure are still returned.
            CrashReport.postCatchedException(e);
        }
        return size;
    }

    /**
     * 统计缓存大小
     */
    public static String getCacheSizeText(Context context) {
        long totalSize = 0;
        /* 内部缓存 */
        File cacheDir = context.getCacheDir();
        totalSize += getFolderSize(cacheDir);
        /* 外部缓存 */
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalCacheDir = context.getExternalCacheDir();
            totalSize += getFolderSize(externalCacheDir);
        }
        return FileUtils.formatSize(totalSize);
    }
}
