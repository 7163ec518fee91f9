/*
 * Holds the bit matrix that was searched together with the point groups found in it, so callers
 * get the matrix those coordinates refer to, possibly a rotated copy.
 */
package detector;

import java.util.List;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

/**
 * 封装检测所用的 BitMatrix 和找到的各组点。
 */
public final class DetectorResult
{
    public final BitMatrix bits;
    public final List<ResultPoint[]> points;
    
    public DetectorResult(final BitMatrix bits, final List<ResultPoint[]> points) {
        this.bits = bits;
        this.points = points;
    }
    
    public BitMatrix getBits() {
        return this.bits;
    }
    
    public List<ResultPoint[]> getPoints() {
        return this.points;
    }
}
