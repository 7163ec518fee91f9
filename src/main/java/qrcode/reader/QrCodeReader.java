/*
 * Decodes a QR code from a binarized image through ZXing's Reader interface. decode either locates
 * the symbol with ZXing's Detector or, when the PURE_BARCODE hint is present, samples the grid
 * directly with extractPureBits, which takes its module pitch from moduleSize. Both paths feed one
 * shared Decoder and turn its DecoderResult into a Result carrying the text, raw bytes, points and
 * any metadata the decoder supplied.
 */
package qrcode.reader;

import java.util.List;
import java.util.Map;

import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;

import com.google.zxing.qrcode.detector.Detector;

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

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;

public class QrCodeReader implements Reader {
    /**
     * Shared empty point array used for pure-barcode results, which have no located corners.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * One Decoder instance, created with the reader, serves every decode call.
     */
    public final Decoder decoder = new Decoder();

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        // With no hints, the Detector path is always taken.
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the key's presence is checked, so PURE_BARCODE mapped to any value, even false,
        // selects the direct sampling path.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            Detector detector = new Detector(image.getBlackMatrix());
            DetectorResult detectorResult = detector.detect(hints);
            decoderResult = this.decoder.decode(detectorResult.getBits(), hints);
            points = detectorResult.getPoints();
        } else {
            decoderResult = this.decoder.decode(extractPureBits(image.getBlackMatrix()), hints);
            points = NO_POINTS;
        }
        // When the decoder reports QRCodeDecoderMetaData, the points are corrected for a mirrored
        // symbol before they go into the Result.
        if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
            ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
        }
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.QR_CODE);
        // Byte segments, error-correction level and structured-append fields become metadata only
        // when the decoder supplied them.
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        if (decoderResult.hasStructuredAppend()) {
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, Integer.valueOf(decoderResult.getStructuredAppendSequenceNumber()));
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, Integer.valueOf(decoderResult.getStructuredAppendParity()));
        }
        return result;
    }

    @Override
    public void reset() {
    }

    /**
     * Assumes the image holds only the symbol, axis-aligned, with its bounds given by the first
     * and last set pixels. Example: on-bits from (10,10) to (219,219) with a module size of 10
     * give 210/10 = 21 modules each way and a nudge of 5, so samples fall at 15, 25, … 215.
     */
    public static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {
        int[] topLeft = image.getTopLeftOnBit();
        int[] bottomRight = image.getBottomRightOnBit();
        if (topLeft == null || bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        float moduleSize = moduleSize(topLeft, image);
        int top = topLeft[1];
        int bottom = bottomRight[1];
        int left = topLeft[0];
        int right = bottomRight[0];
        if (left >= right || top >= bottom) {
            throw NotFoundException.getNotFoundInstance();
        }
        // force a square region
        if (bottom - top != right - left) {
            // Width is forced to match the height; if that pushes right past the image edge, no
            // square fits and the search fails.
            right = (bottom - top) + left;
            if (right >= image.getWidth()) {
                throw NotFoundException.getNotFoundInstance();
            }
        }
        int matrixWidth = Math.round(((right - left) + 1) / moduleSize);
        int matrixHeight = Math.round(((bottom - top) + 1) / moduleSize);
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Rounding can still give different counts each way, and the grid must be square, so a
        // mismatch fails.
        if (matrixHeight != matrixWidth) {
            throw NotFoundException.getNotFoundInstance();
        }
        // sample from the middle of each module
        int nudge = (int) (moduleSize / 2.0f);
        int sampleTop = top + nudge;
        int sampleLeft = left + nudge;
        // Checks where the last sample column lands; in the example 20×10 + 15 − 219 = −4, so
        // there is no shift. An overshoot of up to nudge is pulled back left, and a larger
        // overshoot fails. The vertical check below works the same way.
        int nudgedTooFarRight = (((int) ((matrixWidth - 1) * moduleSize)) + sampleLeft) - right;
        if (nudgedTooFarRight > 0) {
            if (nudgedTooFarRight > nudge) {
                throw NotFoundException.getNotFoundInstance();
            }
            sampleLeft -= nudgedTooFarRight;
        }
        int nudgedTooFarDown = (((int) ((matrixHeight - 1) * moduleSize)) + sampleTop) - bottom;
        if (nudgedTooFarDown > 0) {
            if (nudgedTooFarDown > nudge) {
                throw NotFoundException.getNotFoundInstance();
            }
            sampleTop -= nudgedTooFarDown;
        }
        BitMatrix bitMatrix = new BitMatrix(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            // Sample positions are truncated to whole pixels, module by module from the nudged
            // origin.
            int iOffset = ((int) (y * moduleSize)) + sampleTop;
            for (int x = 0; x < matrixWidth; x++) {
                if (image.get(((int) (x * moduleSize)) + sampleLeft, iOffset)) {
                    bitMatrix.set(x, y);
                }
            }
        }
        return bitMatrix;
    }

    /**
     * Walks the diagonal from the top-left black pixel across the 7-module-wide finder pattern
     * (black, white, 3 black, white, black). The fifth color change marks leaving it, so the
     * distance covered divided by 7 is one module's width. Example: a fifth change 70 pixels from
     * the start gives 10.
     */
    public static float moduleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
        int height = image.getHeight();
        int width = image.getWidth();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        boolean inBlack = true;
        int transitions = 0;
        // walk the diagonal until five color changes have been seen
        while (x < width && y < height) {
            if (inBlack != image.get(x, y)) {
                transitions++;
                if (transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        // Reaching the image edge before five changes means no finder pattern was crossed.
        if (x == width || y == height) {
            throw NotFoundException.getNotFoundInstance();
        }
        return (x - leftTopBlack[0]) / 7.0f;
    }
}
