/*
 * Wraps one BluetoothGatt client and is also its callback, turning Android's asynchronous GATT
 * operations into blocking calls. The constructor connects at once. onConnectionStateChange
 * releases connectLatch, so requestServices can wait for the link before it starts discovery.
 * onServicesDiscovered stores the services and passes them to a listener. transfer is
 * synchronized, so only one operation is outstanding at a time: it sets up a latch and a result,
 * start issues the Android call chosen by the command's entity type, and the matching callback
 * calls finish to fill the result and release the waiting thread. Notifications from the device go
 * to the NotifyListener.
 */
package connection;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.melrotro.core.app.BaseApplication;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.entity.ActiveEntity;
import app.entity.ContentEntity;
import app.entity.CountEntity;
import app.entity.EnabledEntity;
import app.entity.IdentifiedEntity;
import app.entity.PayloadEntity;
import app.entity.ReferenceEntity;
import bluetooth.BluetoothHelper;
import entity.ServiceEntity;
import listener.NotifyListener;
import listener.ServiceDiscoveryListener;
import response.GattResult;

/**
 * A GATT client link to one device, with each operation run synchronously: transfer() starts it
 * and waits for its callback.
 */
@SuppressWarnings("MissingPermission")
public class GattConnection extends BluetoothGattCallback {
    public final BluetoothGatt gatt;
    /**
     * volatile because the Bluetooth callback thread writes it while other threads read it.
     */
    public volatile int state = BluetoothProfile.STATE_DISCONNECTED;
    public volatile List<BluetoothGattService> services;
    public volatile int discoveryStatus;
    public NotifyListener notifyListener;
    public ServiceDiscoveryListener serviceListener;
    /**
     * Counted down by the first connection state change. A CountDownLatch cannot be reset, so
     * later state changes leave it open.
     */
    public CountDownLatch connectLatch = new CountDownLatch(1);
    public CountDownLatch pending;
    public GattResult pendingResult;

    public GattConnection(String address) {
        BluetoothDevice device = BluetoothHelper.getAdapter().getRemoteDevice(address);
        gatt = device.connectGatt(BaseApplication.getContext(), false, this);
    }

    /**
     * 0 when connected with its services found, ready for transfers.
     */
    public int getState() {
        // Returns only 0 or -1, never the raw state, so a link that is up but not yet discovered
        // still counts as not ready.
        return state == BluetoothProfile.STATE_CONNECTED && services != null && !services.isEmpty() ? 0 : -1;
    }

    /**
     * Waits up to 10 s for the link, then starts service discovery; 0 when it started.
     */
    public int requestServices() {
        try {
            // The await result is not checked. After a timeout, the state check below returns -3
            // if the link is still not connected.
            connectLatch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            return -2;
        }
        if (gatt == null || state != BluetoothProfile.STATE_CONNECTED) {
            return -3;
        }
        return gatt.discoverServices() ? 0 : -4;
    }

    public void setNotifyListener(NotifyListener notifyListener) {
        this.notifyListener = notifyListener;
    }

    /**
     * A listener set after the services were found hears of them at once.
     */
    public void setServiceListener(ServiceDiscoveryListener serviceListener) {
        this.serviceListener = serviceListener;
        if (services != null) {
            // Runs on the caller's thread when services are already stored. A listener set earlier
            // is called from onServicesDiscovered instead.
            serviceListener.onServicesDiscovered(discoveryStatus, services);
        }
    }

    public synchronized void transfer(IdentifiedEntity cmd, GattResult result, int timeoutMs) throws InterruptedException {
        // A new latch and result for each call, read by finish on the callback thread. The
        // method's lock stops a second transfer from replacing them while one is waiting.
        pending = new CountDownLatch(1);
        pendingResult = result;
        // Result codes: -1 means timed out, -2 means the operation could not start, and any other
        // value is the GATT status from the callback.
        result.code = -1;
        boolean started = start(cmd);
        if (!started) {
            result.code = -2;
        } else if (!pending.await(timeoutMs, TimeUnit.MILLISECONDS)) {
            result.code = -1;
        }
        // Cleared so that a callback arriving after a timeout finds no pending result and finish
        // ignores it.
        pending = null;
        pendingResult = null;
    }

    public boolean start(IdentifiedEntity cmd) {
        if (cmd instanceof CountEntity) {
            // An MTU request needs no characteristic. Its result arrives in onMtuChanged with no
            // data.
            return gatt.requestMtu(((CountEntity) cmd).getCount());
        }
        BluetoothGattService service = gatt.getService(cmd.getServiceUuid());
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(cmd.getCharacteristicUuid());
        if (characteristic == null) {
            return false;
        }
        // The type checks run in this order, so a command that implements several entity types
        // takes the first branch that matches.
        if (cmd instanceof PayloadEntity) {
            characteristic.setValue(((PayloadEntity) cmd).getPayload());
            return gatt.writeCharacteristic(characteristic);
        }
        if (cmd instanceof ServiceEntity) {
            return gatt.readCharacteristic(characteristic);
        }
        if (cmd instanceof EnabledEntity || cmd instanceof ActiveEntity) {
            boolean on = cmd instanceof EnabledEntity ? ((EnabledEntity) cmd).isEnabled() : ((ActiveEntity) cmd).isActive();
            if (!gatt.setCharacteristicNotification(characteristic, on)) {
                return false;
            }
            // This is the standard Client Characteristic Configuration descriptor, which the peer
            // reads to turn notifications or indications on or off.
            BluetoothGattDescriptor cccd = characteristic.getDescriptor(java.util.UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            // Without that descriptor, only the local notification flag is set. finish runs here,
            // before start returns, so transfer's wait ends at once with status 0.
            if (cccd == null) {
                finish(0, null);
                return true;
            }
            // Turning off writes the disable value. Turning on writes the notification value for
            // EnabledEntity and the indication value for ActiveEntity.
            byte[] value = !on ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                    : cmd instanceof EnabledEntity ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
            cccd.setValue(value);
            return gatt.writeDescriptor(cccd);
        }
        if (cmd instanceof ReferenceEntity) {
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(((ReferenceEntity) cmd).getReferenceId());
            return descriptor != null && gatt.readDescriptor(descriptor);
        }
        if (cmd instanceof ContentEntity) {
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(((ContentEntity) cmd).getContentId());
            if (descriptor == null) {
                return false;
            }
            descriptor.setValue(((ContentEntity) cmd).getContent());
            return gatt.writeDescriptor(descriptor);
        }
        return false;
    }

    public void finish(int status, byte[] data) {
        // Copies the fields to locals first, because transfer may clear them on its own thread at
        // the same time.
        GattResult result = pendingResult;
        CountDownLatch latch = pending;
        // A callback with no waiting transfer, such as one arriving after a timeout, is ignored.
        if (result != null && latch != null) {
            result.code = status;
            result.data = data;
            latch.countDown();
        }
    }

    public void close() {
        state = BluetoothProfile.STATE_DISCONNECTED;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        // A failed status counts as disconnected whatever newState says.
        state = status == BluetoothGatt.GATT_SUCCESS ? newState : BluetoothProfile.STATE_DISCONNECTED;
        connectLatch.countDown();
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        discoveryStatus = status;
        // Stored even when the status is a failure, so services can be an empty list. getState
        // still reports -1 in that case.
        services = g.getServices();
        ServiceDiscoveryListener listener = serviceListener;
        if (listener != null) {
            listener.onServicesDiscovered(status, services);
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
        finish(status, null);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
        finish(status, characteristic.getValue());
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
        finish(status, characteristic.getValue());
    }

    /**
     * Newer Android versions call this overload with the value, and older ones call the one above,
     * so both paths end in finish.
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
        finish(status, value);
    }

    @Override
    public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
        finish(status, descriptor.getValue());
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
        finish(status, descriptor.getValue());
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
        NotifyListener listener = notifyListener;
        if (listener != null) {
            // Passes the service and characteristic UUIDs with the value. Notifications do not go
            // through the pending-transfer path.
            listener.onNotify(characteristic.getService().getUuid(), characteristic.getUuid(), characteristic.getValue());
        }
    }
}
