/*
 * Robolectric shadow for Eink_Spectra6_render. It replaces the class's static initialiser with
 * nothing so the class loads here, and makes init a no-op returning 0. Render checks buffer sizes
 * and then dithers in Java through EinkDither.renderRgb.
 */
package standin;

import com.torsatec.Eink_Spectra6_render;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Runs the Spectra 6 library's rendering in Java (EinkDither); its library can't be loaded here. */
@Implements(Eink_Spectra6_render.class)
public class ShadowEinkSpectra6Render {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected int Eink_Spectra6_render_init(byte[] obuffer, int length) {
        return 0;
    }

    @Implementation
    protected int Eink_Spectra6_render(byte[] obuffer, int olength, byte[] ibuffer, int ilength, int width, int height, int x, int y) {
        // Both buffers need width × height × 3 bytes; a 4x2 image, for example, needs 24 each. If
        // either is shorter, the call returns -1 without rendering.
        if (olength < width * height * 3 || ilength < width * height * 3) {
            return -1;
        }
        EinkDither.renderRgb(ibuffer, obuffer, width, height);
        return 0;
    }
}
