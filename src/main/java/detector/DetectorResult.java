package detector;

import java.util.List;

import r1.p_2;
import v1.b_2;

/**
 * 封装检测所用的 BitMatrix 和找到的各组点。
 */
public final class DetectorResult
{
    public final b_2 bits;
    public final List<p_2[]> points;
    
    public DetectorResult(final b_2 bits, final List<p_2[]> points) {
        this.bits = bits;
        this.points = points;
    }
    
    public b_2 getBits() {
        return this.bits;
    }
    
    public List<p_2[]> getPoints() {
        return this.points;
    }
}
