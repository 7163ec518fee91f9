/*
 * Checks that DeviceNetLinkViewModel's Wi-Fi setup over BLE reports failure when the attached BLE
 * device is set not to answer the network config, while the connection itself succeeds.
 */
package com.rallabex.epd.ui.device.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ble.BleClient;
import standin.BleDevice;
import standin.DeviceLinks;

/** Network setup over BLE with a device that never answers the Wi-Fi frame. */
@RunWith(RobolectricTestRunner.class)
public class DeviceNetLinkViewModelTest {
    public static final String MAC = "AA:BB:CC:DD:EE:01";

    @After
    public void tearDown() {
        // The BLE client is a singleton and the attached devices are held statically, so both are
        // reset after each test.
        BleClient.getInstance().disconnect();
        DeviceLinks.detachAll();
    }

    /** A lifecycle owner in the resumed state, as a shown screen is, for a view model under test. */
    public static LifecycleOwner resumedOwner() {
        // The registry is moved to resumed at creation, so observers tied to this owner count as
        // active from the start.
        return new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            { registry.setCurrentState(Lifecycle.State.RESUMED); }

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
    }

    /**
     * Polls up to 2000 rounds, each moving the main looper 50 ms and sleeping 10 ms, so up to 100
     * s of looper time; it returns null if no send result came, after asserting connect result 0.
     */
    static Boolean send(BleDevice device) throws InterruptedException {
        DeviceNetLinkViewModel viewModel = new DeviceNetLinkViewModel();
        viewModel.setLifecycleOwner(resumedOwner());
        viewModel.connectDevice(MAC, false);
        viewModel.sendWifiConfig("Home", "12345678");
        for (int i = 0; i < 2000 && viewModel.getSendResult().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(Integer.valueOf(0), viewModel.getConnectResult().getValue());
        return viewModel.getSendResult().getValue();
    }

    @Test
    public void aDeviceThatNeverAnswersFails() throws Exception {
        BleDevice device = DeviceLinks.attach(new BleDevice("XT_S0001", MAC, "02:00:00:00:00:01"));
        device.answersNetConfig = false;
        assertFalse(send(device));
    }
}
