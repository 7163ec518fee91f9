/*
 * Decodes a barcode from an Android Bitmap with ZXing and holds ready-made hint maps that limit
 * which formats a reader searches for. Each map sets POSSIBLE_FORMATS, TRY_HARDER and a UTF-8
 * character set, and all of them are built once in the static initializer. decodeBitmap turns the
 * bitmap into a luminance source and tries the hybrid binarizer first. If that attempt throws, it
 * retries the same source with the global histogram binarizer, and it returns the decoded text or
 * null.
 */
package app.barcode;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;

import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

public class BarcodeDecoder {


    /**
     * Covers every format listed in the static block, and is the map decodeBitmap passes to both
     * attempts.
     */
    public static final Map<DecodeHintType, Object> ALL_FORMAT_HINTS;
    public static final Map<DecodeHintType, Object> ONE_D_HINTS;
    public static final Map<DecodeHintType, Object> MATRIX_HINTS;
    public static final Map<DecodeHintType, Object> QR_HINTS;
    public static final Map<DecodeHintType, Object> CODE128_HINTS;
    public static final Map<DecodeHintType, Object> EAN13_HINTS;
    public static final Map<DecodeHintType, Object> PRODUCT_HINTS;


    static {

        ALL_FORMAT_HINTS = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        List<BarcodeFormat> list = new ArrayList<BarcodeFormat>();
        list.add(BarcodeFormat.AZTEC);
        list.add(BarcodeFormat.CODABAR);
        list.add(BarcodeFormat.CODE_39);
        list.add(BarcodeFormat.CODE_93);
        list.add(BarcodeFormat.CODE_128);
        list.add(BarcodeFormat.DATA_MATRIX);
        list.add(BarcodeFormat.EAN_8);
        list.add(BarcodeFormat.EAN_13);
        list.add(BarcodeFormat.ITF);
        list.add(BarcodeFormat.MAXICODE);
        list.add(BarcodeFormat.PDF_417);
        list.add(BarcodeFormat.QR_CODE);
        list.add(BarcodeFormat.RSS_14);
        list.add(BarcodeFormat.RSS_EXPANDED);
        list.add(BarcodeFormat.UPC_A);
        list.add(BarcodeFormat.UPC_E);
        list.add(BarcodeFormat.UPC_EAN_EXTENSION);

        // The maps are ordinary mutable EnumMaps, so a put by any caller changes the shared
        // constant for every other user.
        ALL_FORMAT_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, list);
        // TRY_HARDER makes ZXing spend more time searching for a code, trading speed for accuracy,
        // and every map here sets it.
        ALL_FORMAT_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        ALL_FORMAT_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");

        ONE_D_HINTS = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        List<BarcodeFormat> oneFormatList = new ArrayList<BarcodeFormat>();
        oneFormatList.add(BarcodeFormat.CODABAR);
        oneFormatList.add(BarcodeFormat.CODE_39);
        oneFormatList.add(BarcodeFormat.CODE_93);
        oneFormatList.add(BarcodeFormat.CODE_128);
        oneFormatList.add(BarcodeFormat.EAN_8);
        oneFormatList.add(BarcodeFormat.EAN_13);
        oneFormatList.add(BarcodeFormat.ITF);
        oneFormatList.add(BarcodeFormat.PDF_417);
        oneFormatList.add(BarcodeFormat.RSS_14);
        oneFormatList.add(BarcodeFormat.RSS_EXPANDED);
        oneFormatList.add(BarcodeFormat.UPC_A);
        oneFormatList.add(BarcodeFormat.UPC_E);
        oneFormatList.add(BarcodeFormat.UPC_EAN_EXTENSION);
        ONE_D_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, oneFormatList);
        ONE_D_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        ONE_D_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");

        MATRIX_HINTS = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        List<BarcodeFormat> matrixFormatlist = new ArrayList<BarcodeFormat>();
        matrixFormatlist.add(BarcodeFormat.AZTEC);
        matrixFormatlist.add(BarcodeFormat.DATA_MATRIX);
        matrixFormatlist.add(BarcodeFormat.MAXICODE);
        matrixFormatlist.add(BarcodeFormat.QR_CODE);
        MATRIX_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, matrixFormatlist);
        MATRIX_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MATRIX_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");

        QR_HINTS = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // A single-format map lets the reader skip every other decoder; Collections.singletonList
        // is immutable, unlike the ArrayList lists in the larger maps.
        QR_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        QR_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        QR_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");

        CODE128_HINTS = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        CODE128_HINTS.put(DecodeHintType.POSSIBLE_FORMATS,
                Collections.singletonList(BarcodeFormat.CODE_128));
        CODE128_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        CODE128_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");


        EAN13_HINTS = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        EAN13_HINTS.put(DecodeHintType.POSSIBLE_FORMATS,
                Collections.singletonList(BarcodeFormat.EAN_13));
        EAN13_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        EAN13_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");


        PRODUCT_HINTS = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        List<BarcodeFormat> productList = new ArrayList<BarcodeFormat>();
        productList.add(BarcodeFormat.QR_CODE);
        productList.add(BarcodeFormat.UPC_A);
        productList.add(BarcodeFormat.EAN_13);
        productList.add(BarcodeFormat.CODE_128);
        PRODUCT_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, productList);
        PRODUCT_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        PRODUCT_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");

    }


    public static String decodeBitmap(Bitmap bitmap) {

        // Declared outside the try so the fallback block can reuse the source built in the first
        // attempt; it stays null when the failure came before construction, such as a null bitmap
        // or a failed getPixels call.
        RGBLuminanceSource source = null;

        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One ARGB int per pixel, so a 640x480 bitmap needs 307,200 ints; with the stride
            // equal to width, getPixels writes rows one after another from offset 0.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);
            // HybridBinarizer chooses a black/white threshold per local block, which copes with
            // uneven lighting.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            MultiFormatReader reader = new MultiFormatReader();
            // decode throws, typically NotFoundException, when no barcode is found; the catch
            // below turns that into the fallback attempt rather than a failure.
            return reader.decode(binaryBitmap, ALL_FORMAT_HINTS).getText();
        } catch (Exception e){
            e.printStackTrace();
        }

        // Retry with the global histogram binarizer when the hybrid one fails
        try {
            // Skipped when the first attempt failed before building the source, so the method goes
            // straight to returning null.
            if(source != null) {
                // GlobalHistogramBinarizer uses one threshold for the whole image, so it can
                // succeed where the per-block threshold did not.
                BinaryBitmap fallbackBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));
                MultiFormatReader fallbackReader = new MultiFormatReader();
                return fallbackReader.decode(fallbackBitmap, ALL_FORMAT_HINTS).getText();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Reached when both attempts throw or no source could be built; callers must handle null
        // rather than an exception.
        return null;
    }

}
