/*
 * Finds PDF417 symbols in a binarized image with the ZXing detector and decodes each detected
 * symbol into a Result. decodeAll handles every point set the detector returns. It passes four of
 * the points and codeword width bounds to the scanning decoder, then attaches the error-correction
 * level and any Pdf417Metadata. The single-result decode methods call decodeAll with book set to
 * false and return the first result. maxWidth and minWidth derive the width bounds from horizontal
 * distances between paired points.
 */
package pdf417;

import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.DecoderResult;

/**
 * This implementation can detect and decode PDF417 codes in an image.
 */
public final class Pdf417Reader implements Reader {

    /**
     * Locates and decodes a PDF417 code in an image.
     *
     * @return the result of the first PDF417 code found
     * @throws NotFoundException if a PDF417 code cannot be found,
     * @throws FormatException if a PDF417 cannot be decoded
     */
    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException, ChecksumException {
        Result[] result = decodeAll(image, hints, false);
        // If the detector reports no point sets, the array is empty, and that becomes a
        // NotFoundException rather than an index error.
        if (result == null || result.length == 0 || result[0] == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        return result[0];
    }

    public static Result[] decodeAll(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean book) throws NotFoundException, FormatException, ChecksumException {
        List<Result> results = new ArrayList<>();

        PDF417DetectorResult detectorResult =
                Detector.detect(image, hints, book);
        for (ResultPoint[] points : detectorResult.getPoints()) {
            // Points 4 to 7 fill the scanning decoder's four corner parameters, and the width
            // bounds come from the same point set.
            DecoderResult decoderResult =
                    PDF417ScanningDecoder.decode(detectorResult.getBits(), points[4], points[5], points[6], points[7], minWidth(points),
                            maxWidth(points));
            Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points,
                    BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
            // The cast needs the decoder's extra object to be a Pdf417Metadata or null; any other
            // type throws ClassCastException.
            Pdf417Metadata pdf417ResultMetadata = (Pdf417Metadata) decoderResult.getOther();
            if (pdf417ResultMetadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
            }
            results.add(result);
        }
        return results.toArray(new Result[results.size()]);
    }

    @Override
    public void reset() {
        // nothing needs to be reset
    }

    /**
     * Horizontal distance only, truncated to int; a null point gives 0, which can never be larger
     * than a real span in maxWidth.
     */
    public static int pairDistance(ResultPoint a, ResultPoint b) {
        if (a == null || b == null) {
            return 0;
        }
        return (int) Math.abs(a.getX() - b.getX());
    }

    /**
     * Largest horizontal span over four point pairs, with the (6,2) and (7,3) spans scaled by
     * 17/18 using integer division. Example: span (0,4) is 90, span (6,2) is 180 and the other
     * points are null: 180*17/18 = 170, so the result is 170.
     */
    public static int maxWidth(ResultPoint[] p) {
        return Math.max(Math.max(pairDistance(p[0], p[4]), pairDistance(p[6], p[2]) * 17 / 18),
                Math.max(pairDistance(p[1], p[5]), pairDistance(p[7], p[3]) * 17 / 18));
    }

    /**
     * Same distance as pairDistance, but a null point gives Integer.MAX_VALUE instead of 0 so that
     * it is not picked as the minimum.
     */
    public static int pairMinDistance(ResultPoint a, ResultPoint b){
        if (a == null || b == null) {
            return Integer.MAX_VALUE;
        }
        return (int) Math.abs(a.getX() - b.getX());
    }

    /**
     * Example with all pairs present: (0,4)=90, (6,2)=180 giving 170, (1,5)=100, and (7,3)=108
     * giving 1836/18 = 102; the minimum is 90.
     */
    public static int minWidth(ResultPoint[] p){
        return Math.min(Math.min(pairMinDistance(p[0], p[4]), pairMinDistance(p[6], p[2]) * 17 / 18),
                Math.min(pairMinDistance(p[1], p[5]), pairMinDistance(p[7], p[3]) * 17 / 18));
    }
}
