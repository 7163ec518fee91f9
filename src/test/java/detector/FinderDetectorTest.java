/*
 * Encodes a PDF417 barcode with ZXing and rebuilds it as an ARGB image. It then binarises the
 * image and checks that FinderDetector.detect returns one point set. That point set must match the
 * one from ZXing's own PDF417 Detector on the same image.
 */
package detector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.pdf417.detector.Detector;

import org.junit.Test;

public class FinderDetectorTest {

    @Test
    public void findsTheEightCornersOfAPdf417Code() throws Exception {
        // 300x120 is only the requested size, so the real matrix width and height are read back
        // below.
        BitMatrix code = new PDF417Writer().encode("e-paper display", BarcodeFormat.PDF_417, 300, 120);
        int width = code.getWidth();
        int height = code.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each set module becomes opaque black and every other pixel opaque white, giving
                // the luminance source clear contrast.
                pixels[y * width + x] = code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        // Null hints and false, meaning a single code, match the arguments passed to ZXing's
        // Detector below, so both results are comparable.
        DetectorResult result = FinderDetector.detect(image, null, false);
        assertEquals(1, result.getPoints().size());
        // the corners of the start and stop patterns, each in its slot, as the library's own detector finds them
        assertArrayEquals(Detector.detect(image, null, false).getPoints().get(0), result.getPoints().get(0));
    }
}
