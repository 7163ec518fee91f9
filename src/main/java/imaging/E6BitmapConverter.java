package imaging;

import android.graphics.Bitmap;

import com.torsatec.Eink_Spectra6_render;

/**
 * Renders a picture in the six Spectra 6 colours through the panel maker's library: RGB bytes in,
 * RGB bytes of the palette colours out.
 */
public class E6BitmapConverter {

    /**
     * mode 1 is the library's error-diffusion rendering, the one used.
     */
    public static Bitmap convert(Bitmap input, int mode) {
        int w = input.getWidth();
        int h = input.getHeight();
        int[] pixels = new int[w * h];
        input.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] in = new byte[w * h * 3];
        for (int i = 0; i < pixels.length; i++) {
            in[i * 3] = (byte) (pixels[i] >> 16);
            in[i * 3 + 1] = (byte) (pixels[i] >> 8);
            in[i * 3 + 2] = (byte) pixels[i];
        }
        byte[] out = new byte[in.length];
        Eink_Spectra6_render render = new Eink_Spectra6_render();
        render.Eink_Spectra6_render_init(out, out.length);
        if (render.Eink_Spectra6_render(out, out.length, in, in.length, w, h, 0, 0) != 0) {
            throw new RuntimeException("Spectra 6 rendering failed");
        }
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | (out[i * 3] & 0xff) << 16 | (out[i * 3 + 1] & 0xff) << 8 | (out[i * 3 + 2] & 0xff);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
