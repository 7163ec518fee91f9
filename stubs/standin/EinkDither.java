// Stand-in for the native colour mapping of the panel libraries, which can't be had here:
// libT1000Core's colorMapAndDither and libEink_Spectra6_render_JNI's render. Maps each pixel to
// the nearest colour of the screen type's palette with Floyd-Steinberg error diffusion.
// Robolectric shadows in src/test/java/standin route the native methods here.
package standin;

public class EinkDither {
    public static final int[] SPECTRA6 = {0x000000, 0xffffff, 0xffff00, 0xff0000, 0x0000ff, 0x00ff00};
    public static final int[] GALLERY7 = {0x000000, 0xffffff, 0xffff00, 0xff0000, 0x0000ff, 0x00ff00, 0xff8000};
    /** 16 levels per channel; its nearest colour is found per channel. */
    public static final int[] KALEIDOSCOPE = levels(16, true);
    public static final int[] GREYS = levels(16, false);

    /**
     * The palette of a screen type (ScreenType.type): EG 7 colours, E5/E6 Spectra 6, EK 16 levels
     * per channel, monochrome 16 greys.
     */
    public static int[] palette(int screenType) {
        switch (screenType) {
            case 0: case 5:
                return GALLERY7;
            case 4: case 6: case 11: case 12: case 51: case 55:
                return SPECTRA6;
            case 8: case 9:
                return KALEIDOSCOPE;
            default:
                return GREYS;
        }
    }

    static int[] levels(int n, boolean colour) {
        int[] p = new int[colour ? n * n * n : n];
        for (int i = 0; i < p.length; i++) {
            int r = i % n * 255 / (n - 1);
            int g = colour ? i / n % n * 255 / (n - 1) : r;
            int b = colour ? i / n / n * 255 / (n - 1) : r;
            p[i] = r << 16 | g << 8 | b;
        }
        return p;
    }

    /** ARGB pixels in, opaque ARGB pixels of palette colours out. */
    public static int[] dither(int[] argb, int w, int h, int[] palette) {
        float[] err = new float[w * h * 3];
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                float[] c = new float[3];
                for (int k = 0; k < 3; k++) {
                    c[k] = Math.max(0, Math.min(255, (argb[i] >> (16 - 8 * k) & 0xff) + err[i * 3 + k]));
                }
                int best = nearest(c, palette);
                out[i] = 0xff000000 | best;
                for (int k = 0; k < 3; k++) {
                    float e = c[k] - (best >> (16 - 8 * k) & 0xff);
                    spread(err, w, h, x + 1, y, k, e * 7 / 16);
                    spread(err, w, h, x - 1, y + 1, k, e * 3 / 16);
                    spread(err, w, h, x, y + 1, k, e * 5 / 16);
                    spread(err, w, h, x + 1, y + 1, k, e / 16);
                }
            }
        }
        return out;
    }

    static int nearest(float[] c, int[] palette) {
        int best = 0;
        if (palette == KALEIDOSCOPE) {
            for (int k = 0; k < 3; k++) {
                best |= Math.round(c[k] / 17) * 17 << (16 - 8 * k);
            }
            return best;
        }
        float bestD = Float.MAX_VALUE;
        for (int p : palette) {
            float d = 0;
            for (int k = 0; k < 3; k++) {
                float e = c[k] - (p >> (16 - 8 * k) & 0xff);
                d += e * e;
            }
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    static void spread(float[] err, int w, int h, int x, int y, int k, float e) {
        if (x >= 0 && x < w && y < h) {
            err[(y * w + x) * 3 + k] += e;
        }
    }

    /** RGB bytes in, RGB bytes of palette colours out, as the Spectra 6 library renders. */
    public static void renderRgb(byte[] in, byte[] out, int w, int h) {
        int[] argb = new int[w * h];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = (in[i * 3] & 0xff) << 16 | (in[i * 3 + 1] & 0xff) << 8 | (in[i * 3 + 2] & 0xff);
        }
        int[] res = dither(argb, w, h, SPECTRA6);
        for (int i = 0; i < res.length; i++) {
            out[i * 3] = (byte) (res[i] >> 16);
            out[i * 3 + 1] = (byte) (res[i] >> 8);
            out[i * 3 + 2] = (byte) res[i];
        }
    }
}
