package h4;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.rallabex.epd.entity.ScreenType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Encodes a picture file for the device: compressed, the file's own (PNG) bytes; otherwise its
 * pixels as RGB bytes, row by row, at most the screen's size.
 */
public class ImageEncoder {
    public final boolean compressed;

    public ImageEncoder(boolean compressed) {
        this.compressed = compressed;
    }

    public byte[] encode(ScreenType screenType, File file) throws IOException {
        if (compressed) {
            return Files.readAllBytes(file.toPath());
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        int w = Math.min(bitmap.getWidth(), screenType.width);
        int h = Math.min(bitmap.getHeight(), screenType.height * screenType.screenNum);
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] out = new byte[w * h * 3];
        for (int i = 0; i < pixels.length; i++) {
            out[i * 3] = (byte) (pixels[i] >> 16);
            out[i * 3 + 1] = (byte) (pixels[i] >> 8);
            out[i * 3 + 2] = (byte) pixels[i];
        }
        return out;
    }
}
