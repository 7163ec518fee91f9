package com.rallabex.epd.ui.bletransmit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.rallabex.epd.entity.response.DeviceInfo;

import com.rallabex.epd.ui.device.activity.BluetoothListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.device.DialogHelper;
import ble.BleClient;
import standin.BleDevice;
import standin.DeviceLinks;

/** The BLE jobs through the app's screens, against the BLE/Wi-Fi Direct device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BleScreensTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DialogHelper.getRequiredPermissions());
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        BleClient.getInstance().disconnect();
        DeviceLinks.detachAll();
    }

    @Test
    public void scanListsOnlyDeviceNamesOfTheRangeWithTheTargetFirst() {
        // the target is found last: finding it ends the scan
        DeviceLinks.attach(new BleDevice("XT_10003", "AA:BB:CC:DD:EE:03", "02:00:00:00:00:03"));
        DeviceLinks.attach(new BleDevice("Phone", "AA:BB:CC:DD:EE:02", "02:00:00:00:00:02"));
        DeviceLinks.attach(new BleDevice("XT_S0001", MAC, "02:00:00:00:00:01"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BluetoothListActivity.class);
        intent.putExtra("device_info", deviceInfo());
        intent.putExtra("operate_type", 0);
        BluetoothListActivity list = (BluetoothListActivity) start(intent);
        await(() -> list.adapter.getData().size() == 2);
        // sorted by signal strength; the target is marked as such
        assertEquals("AA:BB:CC:DD:EE:03", list.adapter.getData().get(0).bluetoothScanResult.getMac());
        assertEquals(1, list.adapter.getData().get(0).itemType);
        assertEquals(MAC, list.adapter.getData().get(1).bluetoothScanResult.getMac());
        assertEquals(0, list.adapter.getData().get(1).itemType);
    }

    private static DeviceInfo deviceInfo() {
        DeviceInfo info = new DeviceInfo();
        info.setDevId("XTBLE01");
        info.setDevName("Hall");
        info.setDevModelId(9L);
        info.setBluetoothAddress(MAC);
        info.setRatio("800*480");
        return info;
    }

    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 30 s");
    }
}
