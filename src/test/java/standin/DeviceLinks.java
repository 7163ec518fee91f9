/*
 * Connects a registry of BleDevice objects to Robolectric's Bluetooth and Wi-Fi P2P shadows.
 * attach enables the adapter and names the device for its address. It also makes any GATT
 * connection to that device expose the device's service, then adds it to DEVICES.
 * DiscoveringAdapter broadcasts one ACTION_FOUND per registered device when discovery starts.
 * P2pManager answers peer discovery through BleDevice.broadcastPeers and passes each connect to
 * the device in BleDevice.P2P_ON_AIR whose P2P address matches. detachAll stops every device and
 * empties both lists, so no device carries into the next test.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowWifiP2pManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Puts BleDevice stand-ins on air under Robolectric: Bluetooth discovery finds them, a GATT
 * connection to one reaches its service, and Wi-Fi P2P discovery and connection reach the ones
 * whose P2P is on.
 */
public class DeviceLinks {
    /**
     * A CopyOnWriteArrayList lets the discovery loop iterate over a snapshot, so adding or
     * clearing devices meanwhile throws no ConcurrentModificationException.
     */
    public static final List<BleDevice> DEVICES = new CopyOnWriteArrayList<>();

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static BluetoothAdapter adapter() {
        return ((BluetoothManager) context().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    public static BleDevice attach(BleDevice device) {
        // The adapter is switched on before the remote device is looked up and configured.
        shadowOf(adapter()).setEnabled(true);
        BluetoothDevice bt = adapter().getRemoteDevice(device.address);
        ShadowBluetoothDevice shadow = Shadow.extract(bt);
        shadow.setName(device.name);
        // Runs when a GATT connection to this device is made. It registers the device's service as
        // discoverable and then connects, so service discovery can find that service.
        shadow.setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
            shadowGatt.addDiscoverableService(device.service);
            gatt.connect();
        });
        DEVICES.add(device);
        return device;
    }

    /**
     * Each device is stopped before the lists are cleared, covering both the Bluetooth registry
     * and the P2P list.
     */
    public static void detachAll() {
        for (BleDevice d : DEVICES) {
            d.stop();
        }
        DEVICES.clear();
        BleDevice.P2P_ON_AIR.clear();
    }

    /** Bluetooth discovery reports every attached device. */
    @Implements(BluetoothAdapter.class)
    public static class DiscoveringAdapter extends ShadowBluetoothAdapter {
        @Implementation
        protected boolean startDiscovery() {
            // The shadow's normal discovery start runs first, and its result is returned
            // unchanged.
            boolean started = super.startDiscovery();
            // RSSI drops by 10 per device in registration order: the first reports -40, the second
            // -50, the third -60.
            int rssi = -40;
            for (BleDevice d : DEVICES) {
                Intent intent = new Intent(BluetoothDevice.ACTION_FOUND);
                intent.putExtra(BluetoothDevice.EXTRA_DEVICE, adapter().getRemoteDevice(d.address));
                // The cast to short matches the type Android uses for the EXTRA_RSSI extra.
                intent.putExtra(BluetoothDevice.EXTRA_RSSI, (short) rssi);
                rssi -= 10;
                context().sendBroadcast(intent);
            }
            return started;
        }
    }

    /** Wi-Fi P2P discovery and connection reach the devices whose P2P is on. */
    @Implements(WifiP2pManager.class)
    public static class P2pManager extends ShadowWifiP2pManager {
        @Implementation
        protected void discoverPeers(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
            // Success is reported before the peer broadcast is sent.
            listener.onSuccess();
            BleDevice.broadcastPeers(context());
        }

        @Implementation
        protected void connect(WifiP2pManager.Channel channel, WifiP2pConfig config, WifiP2pManager.ActionListener listener) {
            // The shadow's own connect runs first. Then every P2P device whose p2pAddress equals
            // the requested address accepts the connection.
            super.connect(channel, config, listener);
            for (BleDevice d : BleDevice.P2P_ON_AIR) {
                if (d.p2pAddress.equals(config.deviceAddress)) {
                    d.acceptConnection(context());
                }
            }
        }

        @Implementation
        protected void cancelConnect(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
            // A null listener is allowed, and when one is given it is always told the cancel
            // succeeded.
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }
}
