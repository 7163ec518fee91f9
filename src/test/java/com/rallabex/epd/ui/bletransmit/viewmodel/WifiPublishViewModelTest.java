/*
 * Checks that WifiPublishViewModel turns a bad picture into a distinct result code before any
 * device link. publish builds one model-9 device and one picture placed at x, y, then calls
 * publish. It then pumps the main looper until getPublishResult holds a value, and returns that
 * value's code. The test feeds three pictures in turn: a path with no file, a file one byte over
 * 20 MiB, and a valid 400 by 300 PNG placed too far right. It expects -1, -2 and -3 in that order.
 */
package com.rallabex.epd.ui.bletransmit.viewmodel;

import static com.rallabex.epd.ui.device.viewmodel.DeviceNetLinkViewModelTest.resumedOwner;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.ImageItemWrap;
import com.rallabex.epd.entity.response.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import ble.BleClient;

/** A publish whose pictures are missing, too large or off the screen fails before any link. */
@RunWith(RobolectricTestRunner.class)
public class WifiPublishViewModelTest {

    static int publish(File picture, int x, int y) throws InterruptedException {
        WifiPublishViewModel viewModel = new WifiPublishViewModel();
        viewModel.setLifecycleOwner(resumedOwner());
        DeviceInfo device = new DeviceInfo();
        device.setDevId("XTBLE01");
        device.setDevModelId(9L);
        ImageItemWrap wrap = new ImageItemWrap();
        wrap.setPath(picture.getAbsolutePath());
        wrap.setStartX(x);
        wrap.setStartY(y);
        ArrayList<ImageItemWrap> images = new ArrayList<>();
        images.add(wrap);
        viewModel.publish(device, images, false);
        // Waits at most 500 rounds of 10 ms, idling the main looper each round so a result posted
        // from another thread reaches the LiveData value; the loop stops as soon as the value is
        // non-null.
        for (int i = 0; i < 500 && viewModel.getPublishResult().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        DataResponse result = viewModel.getPublishResult().getValue();
        return result.getCode();
    }

    @Test
    public void badPicturesFailBeforeTheDeviceIsReached() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        assertEquals(-1, publish(new File(dir, "missing.png"), 0, 0));

        File huge = new File(dir, "huge.png");
        try (RandomAccessFile file = new RandomAccessFile(huge, "rw")) {
            // 20 * 1024 * 1024 + 1 = 20,971,521 bytes, one byte past 20 MiB; setLength grows the
            // file without writing any image content, so only the length is being tested here.
            file.setLength(20 * 1024 * 1024 + 1);
        }
        assertEquals(-2, publish(huge, 0, 0));

        File picture = new File(dir, "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the screen is 3200 wide: 2800 + 400 touches its edge, 2801 is past it
        assertEquals(-3, publish(picture, 2801, 0));
        // no link was made
        assertEquals(-5, BleClient.getInstance().getGattState());
    }
}
