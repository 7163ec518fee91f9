/*
 * Finds left and right guard patterns in a black-and-white matrix by scanning rows for runs whose
 * widths match fixed ratios. findGuardRun tests one row, findEdgePattern follows a match down the
 * rows to get its top and bottom edges, findEdgePatternsAt looks for the left pattern and then for
 * the right one from its end, and collectPatterns repeats this across and down the image. detect
 * runs the search and, if nothing is found, repeats it on a rotated copy. Each group is eight
 * points, four per side.
 */
package detector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

/**
 * 通过对请求的图像进行扫描来检测条形码的边缘。
 */
public final class FinderDetector
{
    /**
     * 左、右两侧找到的点在结果数组中存放的位置。
     */
    public static final int[] leftSlots = {0, 4, 1, 5};
    /**
     * A pattern's points arrive as top start, top end, bottom start, bottom end; leftSlots puts
     * them in 0, 4, 1, 5 and rightSlots in 6, 2, 7, 3.
     */
    public static final int[] rightSlots = {6, 2, 7, 3};
    
    /**
     * 扫描左、右两侧时使用的模式比例。
     */
    public static final int[] leftScanOffsets = {8, 1, 1, 1, 1, 1, 1, 3};
    /**
     * Relative run widths starting with a black run; the left pattern has 8 runs totalling 17
     * units, the right 9 runs totalling 18.
     */
    public static final int[] rightScanOffsets = {7, 1, 1, 3, 1, 1, 1, 2, 1};
    
    /**
     * 按 slots 给出的位置，把 points 中的点放入 result。
     */
    public static void scatterPoints(final ResultPoint[] result, final ResultPoint[] points, final int[] slots) {
        // Copies slots.length points, nulls included, so a missing pattern clears its slots;
        // points must be at least that long.
        for (int i = 0; i < slots.length; ++i) {
            result[slots[i]] = points[i];
        }
    }
    
    /**
     * @param multiple  是否继续查找更多条码
     * @param bitMatrix 要查找的二维条码的图片
     */
    public static List<ResultPoint[]> collectPatterns(final boolean multiple, final BitMatrix bitMatrix) {
        final List<ResultPoint[]> points = new ArrayList<ResultPoint[]>();
        int row = 0;
        boolean foundInRow = false;
        int column = 0;
        while (row < bitMatrix.getHeight()) {
            final ResultPoint[] patternsAt = findEdgePatternsAt(bitMatrix, row, column);
            // Both are null only when neither side matched, because findEdgePattern fills all four
            // of its points or none.
            if (patternsAt[0] == null && patternsAt[3] == null) {
                if (!foundInRow) {
                    // A miss before any hit in the current band ends the search, so nothing below
                    // it is scanned.
                    break;
                }
                // 跳过已找到的条码所占的行
                for (final ResultPoint[] coordinates : points) {
                    // Slots 1 and 3 are bottom-row points, giving the lowest row each found group
                    // reaches.
                    if (coordinates[1] != null) {
                        row = (int)Math.max(row, coordinates[1].getY());
                    }
                    if (coordinates[3] != null) {
                        row = Math.max(row, (int)coordinates[3].getY());
                    }
                }
                // Resumes 5 rows below that lowest row, back at the left edge.
                row += 5;
                column = 0;
                foundInRow = false;
            }
            else {
                points.add(patternsAt);
                if (multiple) {
                    foundInRow = true;
                    // One of these is set, since a side matched: slot 2 is the right pattern's top
                    // end, slot 4 the left's; the next pass searches to the right on that row.
                    if (patternsAt[2] != null) {
                        column = (int)patternsAt[2].getX();
                        row = (int)patternsAt[2].getY();
                    }
                    else {
                        column = (int)patternsAt[4].getX();
                        row = (int)patternsAt[4].getY();
                    }
                }
                else {
                    // Single mode stops at the first group.
                    break;
                }
            }
        }
        return points;
    }
    
    public static DetectorResult detect(final BinaryBitmap image, final Map<DecodeHintType, ?> hints, final boolean multiple) throws NotFoundException {
        BitMatrix bitMatrix = image.getBlackMatrix();
        List<ResultPoint[]> collectPatterns = collectPatterns(multiple, bitMatrix);
        if (collectPatterns.isEmpty()) {
            // 未找到时在变换后的副本上再找一次
            bitMatrix = bitMatrix.clone();
            bitMatrix.rotate180();
            collectPatterns = collectPatterns(multiple, bitMatrix);
        }
        return new DetectorResult(bitMatrix, collectPatterns);
    }
    
    /**
     * 在一行中从 column 开始查找与 pattern 比例相符的黑白交替段。
     *
     * @return 起始和结束列，或者 null
     */
    public static int[] findGuardRun(final BitMatrix bitMatrix, int column, final int row, final int right, boolean isWhite, final int[] pattern, final int[] counters) {
        // counters must have pattern.length entries; clearing drops counts from the previous call.
        Arrays.fill(counters, 0, counters.length, 0);
        int moved = 0;
        // 最多向左回退3个黑色像素
        while (bitMatrix.get(column, row) && column > 0) {
            if (moved++ >= 3) {
                break;
            }
            --column;
        }
        final int length = pattern.length;
        int position = 0;
        int patternStart = column;
        // Counts consecutive pixels of the current colour, first black since callers pass isWhite
        // false; each colour change moves to the next run.
        for (; column < right; ++column) {
            if (bitMatrix.get(column, row) != isWhite) {
                ++counters[position];
            }
            else {
                // All runs are filled: test the window, and on failure drop its first two runs so
                // it still starts on black, with the new pixel opening the next run.
                if (position == length - 1) {
                    if (computeRatioError(counters, pattern, 0.8f) < 0.42f) {
                        // The end returned here is the first column after the pattern.
                        return new int[] { patternStart, column };
                    }
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, position - 1);
                    counters[position - 1] = 0;
                    counters[position] = 0;
                    --position;
                }
                else {
                    ++position;
                }
                counters[position] = 1;
                isWhite = !isWhite;
            }
        }
        // A pattern that reaches the right limit is tested once more; its end is the last scanned
        // column.
        if (position == length - 1 && computeRatioError(counters, pattern, 0.8f) < 0.42f) {
            return new int[] { patternStart, column - 1 };
        }
        return null;
    }
    
    /**
     * 从 startRow 开始按行查找 pattern，返回起始行和结束行上找到的点；
     * 两者相距不足10行时全部为 null。
     */
    public static ResultPoint[] findEdgePattern(final BitMatrix bitMatrix, final int height, final int width, int startRow, final int startColumn, final int[] pattern) {
        final ResultPoint[] result = new ResultPoint[4];
        final int[] counters = new int[pattern.length];
        boolean found = false;
        // Samples every fifth row until one matches.
        while (startRow < height) {
            int[] guardRun = findGuardRun(bitMatrix, startColumn, startRow, width, false, pattern, counters);
            if (guardRun != null) {
                // 向上回退到仍能找到模式的第一行
                while (startRow > 0) {
                    // Walks up one row at a time; at the first row without a match it steps back,
                    // leaving startRow on the topmost matching row.
                    final int[] previous = findGuardRun(bitMatrix, startColumn, --startRow, width, false, pattern, counters);
                    if (previous == null) {
                        ++startRow;
                        break;
                    }
                    guardRun = previous;
                }
                result[0] = new ResultPoint((float)guardRun[0], (float)startRow);
                result[1] = new ResultPoint((float)guardRun[1], (float)startRow);
                found = true;
                break;
            }
            startRow += 5;
        }
        int stopRow = startRow + 1;
        if (found) {
            int[] previousRun = {(int) result[0].getX(), (int) result[1].getX()};
            int skipped = 0;
            // Follows the pattern downward, starting each row's search at the last accepted start
            // column.
            for (; stopRow < height; ++stopRow) {
                final int[] guardRun = findGuardRun(bitMatrix, previousRun[0], stopRow, width, false, pattern, counters);
                // A row counts only if both ends lie within 4 pixels of the last accepted row, so
                // the edges may drift gradually.
                if (guardRun != null && Math.abs(previousRun[0] - guardRun[0]) < 5 && Math.abs(previousRun[1] - guardRun[1]) < 5) {
                    previousRun = guardRun;
                    skipped = 0;
                }
                else {
                    // Gives up after 26 misses in a row; any accepted row resets the count.
                    if (skipped > 25) {
                        break;
                    }
                    ++skipped;
                }
            }
            // Steps back over the misses and the row that ended the loop; e.g. last accept at row
            // 100, misses to 126, break at 127 with skipped 26, and 127 - 27 = 100.
            stopRow -= skipped + 1;
            result[2] = new ResultPoint((float)previousRun[0], (float)stopRow);
            result[3] = new ResultPoint((float)previousRun[1], (float)stopRow);
        }
        // Patterns spanning fewer than 10 rows are discarded; when nothing matched the span is 1.
        if (stopRow - startRow < 10) {
            Arrays.fill(result, null);
        }
        return result;
    }
    
    /**
     * 先查找左侧模式，再从其结果处查找右侧模式，合并为8个点。
     */
    public static ResultPoint[] findEdgePatternsAt(final BitMatrix bitMatrix, int row, int column) {
        final int height = bitMatrix.getHeight();
        final int width = bitMatrix.getWidth();
        final ResultPoint[] result = new ResultPoint[8];
        scatterPoints(result, findEdgePattern(bitMatrix, height, width, row, column, FinderDetector.leftScanOffsets), FinderDetector.leftSlots);
        // The right pattern is searched from the left pattern's top end on its top row, or from
        // the original start if the left is missing.
        if (result[4] != null) {
            column = (int)result[4].getX();
            row = (int)result[4].getY();
        }
        scatterPoints(result, findEdgePattern(bitMatrix, height, width, row, column, FinderDetector.rightScanOffsets), FinderDetector.rightSlots);
        return result;
    }
    
    /**
     * 计算实际计数与给定模式比例之间的平均偏差；
     * 任一单元的偏差超过 maxVarianceRatio 倍单元宽度时返回无穷大。
     */
    public static float computeRatioError(final int[] counters, final int[] pattern, final float maxVarianceRatio) {
        final int length = counters.length;
        int total = 0;
        int patternTotal = 0;
        for (int i = 0; i < length; ++i) {
            total += counters[i];
            patternTotal += pattern[i];
        }
        // Fewer pixels than pattern units would mean a unit narrower than one pixel.
        if (total < patternTotal) {
            return Float.POSITIVE_INFINITY;
        }
        final float unitWidth = total / (float)patternTotal;
        final float maxVariance = maxVarianceRatio * unitWidth;
        float totalVariance = 0.0f;
        for (int j = 0; j < length; ++j) {
            final int count = counters[j];
            final float expected = pattern[j] * unitWidth;
            float variance;
            if (count > expected) {
                variance = count - expected;
            }
            else {
                variance = expected - count;
            }
            if (variance > maxVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        // Example with leftScanOffsets: counters {17,2,2,2,2,2,2,5} total 34 over 17 units, unit
        // width 2, deviations 1 and 1 against limit 1.6, result 2/34 ≈ 0.06, under the 0.42 that
        // findGuardRun accepts.
        return totalVariance / total;
    }
}
