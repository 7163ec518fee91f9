/*
 * Receives the status and the GATT services found when discovery ends.
 */
package listener;

import android.bluetooth.BluetoothGattService;

import java.util.List;

public interface ServiceDiscoveryListener {
    void onServicesDiscovered(int status, List<BluetoothGattService> gattServices);
}
