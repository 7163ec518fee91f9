/*
 * Exercises BleClient, BleProtocol framing and WifiDirectManager against a BleDevice attached
 * through DeviceLinks. Framing tests build frames with frame() and parse them back. Link tests
 * connect by address, write a frame and read the device's answer, or send a picture over Wi-Fi
 * Direct. offMainThread runs calls that wait on the main looper from a worker thread while
 * advancing that looper, and waitFor polls a condition. tearDown disconnects, detaches the devices
 * and clears the WifiDirectManager singleton so each test starts fresh.
 */
package ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melrotro.core.app.BaseApplication;
import com.rallabex.epd.ble.entity.BleProtocol;
import com.rallabex.epd.device.entity.FileTransfer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import standin.BleDevice;
import standin.DeviceLinks;
import upload.TransferListener;

/** The BLE link and the Wi-Fi Direct transfer against the device stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BleLinkTest {
    public static final String MAC = "AA:BB:CC:DD:EE:01";

    @After
    public void tearDown() {
        BleClient.getInstance().disconnect();
        DeviceLinks.detachAll();
        // Clearing the static instance makes the next getInstance build a new manager instead of
        // reusing this test's state.
        WifiDirectManager.instance = null;
    }

    /**
     * Builds a frame for a command byte and payload through BleProtocol's own serialiser.
     */
    static byte[] frame(int cmd, byte... data) {
        BleProtocol p = new BleProtocol();
        p.cmd = (byte) cmd;
        p.data = data;
        return p.toByteArray();
    }

    @Test
    public void framesCarryLengthAndXorCheck() {
        // The third byte equals the frame's total length, and the last byte is the XOR of every
        // byte before it: 0x58^0x54 = 0x0C, ^0x06 = 0x0A, ^0x22 = 0x28, ^0x00 = 0x28.
        assertArrayEquals(new byte[]{0x58, 0x54, 0x06, 0x22, 0x00, 0x28}, frame(0x22, (byte) 0));
        assertArrayEquals(new byte[]{0x58, 0x54, 0x07, 0x20, 0x01, 0x00, 0x2A}, frame(0x20, (byte) 1, (byte) 0));
        BleProtocol parsed = new BleProtocol();
        assertTrue(BleProtocol.parse(new byte[]{0x58, 0x54, 0x06, 0x02, 0x00, 0x08}, parsed));
        assertEquals(2, parsed.cmd);
        assertArrayEquals(new byte[]{0}, parsed.data);
        // a wrong check byte, a wrong head, a short frame
        assertFalse(BleProtocol.parse(new byte[]{0x58, 0x54, 0x06, 0x02, 0x00, 0x09}, new BleProtocol()));
        // This frame's check byte is right for its own bytes (0x57^0x54^0x06^0x02^0x00 = 0x07), so
        // only the changed head can make it fail.
        assertFalse(BleProtocol.parse(new byte[]{0x57, 0x54, 0x06, 0x02, 0x00, 0x07}, new BleProtocol()));
        // The length byte claims more bytes than the three present.
        assertFalse(BleProtocol.parse(new byte[]{0x58, 0x54, 0x0C}, new BleProtocol()));
        // the two-byte length form is read when the one-byte form can't be
        BleProtocol big = new BleProtocol();
        big.cmd = 0x01;
        big.data = new byte[200];
        BleProtocol back = new BleProtocol();
        assertTrue(BleProtocol.parse(big.toByteArrayWithShortLength(), back));
        assertEquals(200, back.data.length);
    }

    @Test
    public void networkSetupFrameIsAnsweredByTheDevice() throws Exception {
        BleDevice device = DeviceLinks.attach(new BleDevice("XT_S0001", MAC, "02:00:00:00:00:01"));
        BleClient client = BleClient.getInstance();
        // A result of 0 from connect means success; the later steps need the link.
        assertEquals(0, client.connect(MAC, false));
        assertEquals(0, client.requestMtu(256).getResultCode());
        byte[] json = "{\"ssid\":\"Home\",\"pwd\":\"12345678\"}".getBytes();
        // The device answers the setup command with command 2 and a first data byte of 0, and
        // keeps the JSON payload byte for byte.
        assertEquals(0, client.writeData(frame(0x01, json)).getResultCode());
        BleProtocol reply = new BleProtocol();
        assertTrue(BleProtocol.parse(client.readService().getData(), reply));
        assertEquals(2, reply.cmd);
        assertEquals(0, reply.data[0]);
        assertEquals(new String(json), device.wifiSettings);
    }

    @Test
    public void picturesGoOverWifiDirectToTheGroupOwner() throws Exception {
        BleDevice device = DeviceLinks.attach(new BleDevice("XT_S0001", MAC, "02:00:00:00:00:01"));
        BleClient client = BleClient.getInstance();
        assertEquals(0, client.connect(MAC, false));
        // This command is written over BLE before the Wi-Fi Direct steps run.
        assertEquals(0, client.writeData(frame(0x20, (byte) 1, (byte) 0)).getResultCode());
        File picture = File.createTempFile("pic", ".png");
        // 50,000 zero bytes; only their length and MD5 are compared afterwards.
        Files.write(picture.toPath(), new byte[50_000]);
        FileTransfer transfer = new FileTransfer(picture.getAbsolutePath(), picture.length());
        transfer.setResourceId(1L);

        WifiDirectManager manager = WifiDirectManager.getInstance();
        manager.reset();
        // The && chain stops at the first step that fails, so the result is true only if
        // discovery, peer listing, connection, connection info and sending all succeed in this
        // order.
        assertTrue(offMainThread(1, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return manager.discoverPeers("02:00:00:00:00:01")
                        && waitFor(manager::hasPeers) && manager.connect()
                        && waitFor(manager::hasConnectionInfo)
                        && manager.sendFiles(Collections.singletonList(transfer), new TransferListener<File>() {
                    public void onProgress(int percent, long totalBytes, long speed, int index) {}
                    public void onError(Throwable throwable) {}
                    public void onComplete(File tag) {}
                });
            }
        }));
        assertEquals("127.0.0.1", manager.connectionInfo.groupOwnerAddress.getHostAddress());
        // Sending may finish before the device has stored the file, so its receipt is polled.
        assertTrue(waitFor(() -> device.received.size() == 1));
        assertEquals(picture.length(), device.pictures.get(0).length);
        // The device's record carries the same MD5 the transfer computed for the file.
        assertEquals(transfer.getMd5(), device.received.get(0).getMd5());
    }

    @Test
    public void connectingWithScanFindsTheDeviceOrGivesMinus11() throws Exception {
        DeviceLinks.attach(new BleDevice("XT_S0001", MAC, "02:00:00:00:00:01"));
        // Connecting with scan waits on the main looper, so it runs off the main thread with the
        // looper clock at five times real time.
        assertEquals(0, (int) offMainThread(5, () -> BleClient.getInstance().connect(MAC, true)));
        BleClient.getInstance().disconnect();
        // With scan, an address no attached device has yields -11 instead of blocking.
        assertEquals(-11, (int) offMainThread(5, () -> BleClient.getInstance().connect("AA:BB:CC:DD:EE:99", true)));
    }

    /**
     * Runs a call that waits on the main looper, idling the looper meanwhile; its clock runs at
     * the given multiple of real time.
     */
    static <T> T offMainThread(int speed, Callable<T> call) throws Exception {
        // A single worker thread runs the call while this thread keeps the main looper moving.
        ExecutorService io = Executors.newSingleThreadExecutor();
        Future<T> result = io.submit(call);
        long last = System.nanoTime();
        while (!result.isDone()) {
            Thread.sleep(10);
            long now = System.nanoTime();
            // The looper advances by the real time elapsed times speed, e.g. 10 ms at speed 5
            // moves it 50 ms.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofNanos((now - last) * speed));
            last = now;
        }
        io.shutdown();
        // get() returns the call's result, or rethrows its failure wrapped in an
        // ExecutionException.
        return result.get();
    }

    /**
     * Polls every 10 ms for at most 3000 tries, about 30 seconds, and returns the condition's
     * value at one last check.
     */
    static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 3000 && !condition.call(); i++) {
            Thread.sleep(10);
        }
        return condition.call();
    }
}
