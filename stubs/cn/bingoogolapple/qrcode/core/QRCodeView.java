// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.core.QRCodeView), not served by Maven Central:
// the scanner view. There is no camera here: the camera is a stand-in that is handed frames
// (onPreviewFrame); while spotting, each frame is decoded and a result reported to the Delegate,
// and the frame's brightness tells the Delegate when the light is too low.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    public Delegate delegate;
    public final ScanBoxView scanBoxView;
    public boolean cameraOpen, spotting, flashlight, dark;
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Decodes one picture; null when it holds no code. */
    public abstract String processBitmapData(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpot();
        closeFlashlight();
        cameraOpen = false;
    }

    public void startSpot() {
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        scanBoxView.setVisibility(VISIBLE);
    }

    public void openFlashlight() {
        flashlight = cameraOpen;
    }

    public void closeFlashlight() {
        flashlight = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** A frame from the (stand-in) camera. */
    public void onPreviewFrame(Bitmap frame) {
        if (!cameraOpen || delegate == null) {
            return;
        }
        boolean isDark = averageLuminance(frame) < 60;
        if (isDark != dark) {
            dark = isDark;
            delegate.onCameraAmbientBrightnessChanged(isDark);
        }
        if (spotting) {
            String result = processBitmapData(frame);
            if (!TextUtils.isEmpty(result)) {
                spotting = false;
                delegate.onScanQRCodeSuccess(result);
            }
        }
    }

    /** Decodes the picture file off the main thread and reports the text (null when none). */
    public void decodeQRCode(final String picturePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = picturePath == null ? null : BitmapFactory.decodeFile(picturePath);
                final String result = bitmap == null ? null : processBitmapData(bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate != null) {
                            delegate.onScanQRCodeSuccess(result);
                        }
                    }
                });
            }
        }).start();
    }

    static int averageLuminance(Bitmap frame) {
        int step = Math.max(1, Math.min(frame.getWidth(), frame.getHeight()) / 20);
        long sum = 0, n = 0;
        for (int y = 0; y < frame.getHeight(); y += step) {
            for (int x = 0; x < frame.getWidth(); x += step) {
                int c = frame.getPixel(x, y);
                sum += (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                n++;
            }
        }
        return n == 0 ? 255 : (int) (sum / n);
    }
}
