// Stand-in for Luban (top.zibin.luban.Luban), not served by Maven Central: compresses pictures.
// Each file is decoded with Bitmap at a power-of-two sample size that keeps its shorter side at
// least 1280 px, and written again (JPEG 60, PNG kept PNG) into the cache folder.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        final Context context;
        final List<File> files = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(List<File> list) {
            files.addAll(list);
            return this;
        }

        public List<File> get() throws IOException {
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            dir.mkdirs();
            List<File> results = new ArrayList<>();
            for (File file : files) {
                results.add(compress(file, dir));
            }
            return results;
        }

        /**
         * Every file is decoded and written again here, small ones included and with no EXIF
         * rotation; Luban by default leaves files of 100 KB or less as they are and turns JPEGs by
         * their orientation tag.
         */
        File compress(File file, File dir) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int shorter = Math.min(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (shorter / (options.inSampleSize * 2) >= 1280) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("not a picture: " + file);
            }
            boolean png = file.getName().toLowerCase().endsWith(".png");
            File out = new File(dir, System.nanoTime() + (png ? ".png" : ".jpg"));
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, stream);
            }
            bitmap.recycle();
            return out;
        }
    }
}
