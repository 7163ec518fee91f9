/*
 * Prepares a bitmap for a given screen type and returns a new bitmap. loadAndConvert decodes a
 * file and hands it to convertBitmap. convertBitmap sends the two E6 screen types to
 * E6BitmapConverter. For the kaleidoscope type it first mirrors the image horizontally. That type
 * and every other type then go to the native colorMapAndDither, whose pixel array is rebuilt into
 * an ARGB_8888 bitmap of the input's size.
 */
package com.rallabex.device.t1000;

import imaging.E6BitmapConverter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.rallabex.epd.entity.ScreenType;

public class T1000Core {
    static {
        // Runs once when the class initializes; if the library can't be loaded, loadLibrary throws
        // and the class can't be used.
        System.loadLibrary("T1000Core");
    }

    public static Bitmap loadAndConvert(int screenType, String inputPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap sourceBitmap = BitmapFactory.decodeFile(inputPath, options);
        // decodeFile yields null for a missing or undecodable file, so this fails here instead of
        // passing null on.
        if (sourceBitmap == null) {
            throw new RuntimeException("Failed to convert File to Bitmap，outputPath：" + inputPath);
        }
        return convertBitmap(screenType, sourceBitmap);
    }

    public static Bitmap convertBitmap(int screenType, Bitmap input) {
        if (screenType == ScreenType.SCREEN_25_3_KALEIDOSCOPE.type) {
            input = mirrorBitmap(input);
        } else if (screenType == ScreenType.SCREEN_25_3_E6V3.type || screenType == ScreenType.SCREEN_25_3_E6_T2000.type) {
            return E6BitmapConverter.convert(input, 1);
        }
        int[] pixels = colorMapAndDither(screenType, input);
        if (pixels == null) {
            throw new RuntimeException("pixelArray is null");
        }
        // setPixels reads width values per row, so the array needs at least width × height
        // entries.
        Bitmap output = createBitmapFromPixels(input.getWidth(), input.getHeight(), pixels);
        return output;
    }

    public static Bitmap createBitmapFromPixels(int width, int height, int[] pixels) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static Bitmap mirrorBitmap(Bitmap original) {
        // 获取原图的宽度和高度
        int width = original.getWidth();
        int height = original.getHeight();

        // 创建 Matrix 对象并设置水平翻转
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1); // 水平翻转

        // 使用 Matrix 对象来创建翻转后的 Bitmap
        return Bitmap.createBitmap(original, 0, 0, width, height, matrix, true);
    }

    public static native int[] colorMapAndDither(int screenType, Object sourceBitmap);

}
