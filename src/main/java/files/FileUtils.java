/*
 * File helpers: size formatting, whole-file byte and UTF-8 text reads and writes (copy is a read
 * followed by a write), recursive emptying of a directory, and resolving a file or content Uri to
 * a filesystem path through the MediaStore data column.
 */
package files;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;

public class FileUtils {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Bytes in the largest unit that keeps the value at 1 or more, e.g. 1536 gives "1.5KB".
     */
    public static String formatSize(long size) {
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value drops below 1024 or the unit reaches TB, the last entry:
        // 2048 TB stays "2048TB".
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // "0.##" keeps up to two decimals and drops trailing zeros, so 1024 gives "1KB" and 1000
        // gives "1000B"; the decimal separator follows the default locale.
        return new DecimalFormat("0.##").format(value) + UNITS[unit];
    }

    public static void writeBytes(File file, byte[] bytes) throws IOException {
        // FileOutputStream creates the file or truncates an existing one.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    private static byte[] readBytes(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The whole file is held in memory, and so is the file in copy().
            return out.toByteArray();
        }
    }

    public static String readText(File file) throws IOException {
        return new String(readBytes(file), StandardCharsets.UTF_8);
    }

    public static void writeText(File file, String text) throws IOException {
        writeBytes(file, text.getBytes(StandardCharsets.UTF_8));
    }

    public static void copy(File src, File dest) throws IOException {
        writeBytes(dest, readBytes(src));
    }

    /**
     * Deletes everything inside the directory and keeps the directory itself.
     */
    public static void clearDirectory(File dir) throws IOException {
        // listFiles gives null when dir is not a directory or can't be listed, and then nothing
        // happens.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A subdirectory is emptied first, because File.delete fails on a non-empty
                // directory.
                clearDirectory(child);
            }
            // Stops at the first failure, and files deleted before it stay deleted.
            if (!child.delete()) {
                throw new IOException("Cannot delete " + child);
            }
        }
    }

    /**
     * The file path behind a picked content or file Uri, or null if it has none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other schemes are looked up in the MediaStore data column; a null cursor or an empty
        // result gives null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
