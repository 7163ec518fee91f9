// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.zxing.ZXingView), not served by Maven Central:
// the scanner view that decodes with zxing, through the project's BarcodeDecoder.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import app.barcode.BarcodeDecoder;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String processBitmapData(Bitmap bitmap) {
        return BarcodeDecoder.decodeBitmap(bitmap);
    }
}
