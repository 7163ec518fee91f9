/*
 * Static helpers over the system Bluetooth service, reached through the application context. Each
 * one tolerates a missing BluetoothManager or adapter by returning null, false or an empty set, or
 * by doing nothing.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.melrotro.core.app.BaseApplication;

import java.util.Collections;
import java.util.Set;

/**
 * The phone's Bluetooth adapter.
 */
public class BluetoothHelper {

    public static BluetoothManager getConnection() {
        return (BluetoothManager) BaseApplication.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
    }

    public static BluetoothAdapter getAdapter() {
        BluetoothManager manager = getConnection();
        // Null when either the service or its adapter is absent, as on a device without Bluetooth.
        return manager == null ? null : manager.getAdapter();
    }

    public static boolean isEnabled() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @SuppressWarnings("MissingPermission")
    public static void enable() {
        BluetoothAdapter adapter = getAdapter();
        if (adapter != null) {
            // The boolean result of enable() is discarded, so callers can't tell from here whether
            // the request was accepted.
            adapter.enable();
        }
    }

    @SuppressWarnings("MissingPermission")
    public static Set<BluetoothDevice> getBondedDevices() {
        BluetoothAdapter adapter = getAdapter();
        Set<BluetoothDevice> devices = adapter == null ? null : adapter.getBondedDevices();
        // Returns an empty set instead of null, so callers can iterate without a check.
        return devices == null ? Collections.<BluetoothDevice>emptySet() : devices;
    }
}
