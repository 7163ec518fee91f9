/*
 * Manages one Bluetooth LE link to a device whose service and characteristic UUIDs come from
 * string resources. connect turns the adapter on if needed and can scan for the address first. It
 * then builds a GattConnection through initGatt and calls discoverServices up to five times. The
 * service-discovery listener sets the shared volatile connected flag, which connect polls to
 * decide success. disconnect and initGatt are synchronized and replace the gatt field that the
 * other methods read, and requestMtu, readService and writeData each wrap a command entity and
 * send it through execute.
 */
package ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.os.SystemClock;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import com.melrotro.core.app.BaseApplication;
import com.rallabex.epd.R;

import bluetooth.BluetoothHelper;
import app.callback.TaskCallback;
import connection.GattConnection;
import app.entity.CountEntity;
import app.entity.IdentifiedEntity;
import app.entity.PayloadEntity;
import entity.ServiceEntity;
import handler.DeviceCallback;
import listener.NotifyListener;
import listener.ServiceDiscoveryListener;
import app.log.LazyLogger;
import response.GattResult;
import scan.ScanResult;
import scanner.BluetoothScanner;
import g4.ConditionWaiter;

public class BleClient {

    /*--------------通用规约--------------*/
    public static final java.util.UUID SERVICE_UUID = java.util.UUID.fromString(BaseApplication.getContext().getString(R.string.ble_service_uuid));
    /**
     * All three UUIDs are parsed from string resources when the class loads, so BaseApplication
     * must already hold a context; a malformed string makes UUID.fromString throw
     * IllegalArgumentException and class initialization fail.
     */
    public static final java.util.UUID WRITE_CHAR_UUID = java.util.UUID.fromString(BaseApplication.getContext().getString(R.string.ble_write_char_uuid));
    public static final java.util.UUID NOTIFY_CHAR_UUID = java.util.UUID.fromString(BaseApplication.getContext().getString(R.string.ble_notify_char_uuid));


    /**
     * Current connection, replaced by initGatt and cleared by disconnect; readers copy it to a
     * local first so a concurrent disconnect cannot null it between their check and their call.
     */
    public GattConnection gatt;
    /**
     * Timeout in milliseconds passed with every command to GattConnection.transfer.
     */
    public int timeoutMs = 12000;
    public static BleClient instance;
    /**
     * Written by the service-discovery listener and by disconnect, read by the wait in connect;
     * volatile makes the listener's write visible to the connecting thread.
     */
    public volatile boolean connected = false;

    /**
     * Lazily creates the one shared client, taking the class lock only while none exists yet.
     */
    public static BleClient getInstance() {
        if (null == instance) {
            synchronized (BleClient.class) {
                if (null == instance) {
                    instance = new BleClient();
                }
            }
        }
        return instance;
    }

    /**
     * Clears connected before closing, so a wait in connect cannot see true for a closed link;
     * with no connection it only clears the flag.
     */
    public synchronized void disconnect() {
        connected = false;
        if (gatt != null) {
            gatt.close();
            this.gatt = null;
            LazyLogger.info("");
        }
    }

    /**
     * Returns 0 on success or a negative code: -9 with no adapter, -16 if the adapter is still off
     * after enabling, -11 if the scan ends without the address, -99 after five failed attempts.
     * Blocks the calling thread through the scan, sleeps and waits.
     */
    public int connect(final String bleAddress, boolean scan) {
        ///判断是否已连接
        if (getGattState() == 0) {
            return 0;
        }
        if (BluetoothHelper.getAdapter() == null) {
            return -9;
        }

        if (!BluetoothHelper.isEnabled()) {
            BluetoothHelper.enable();
            // wait up to 10 seconds for the adapter to be enabled
            ConditionWaiter.waitFor(10000L, new ConditionWaiter.Condition<Boolean>() {
                @Override
                public Boolean call() {
                    boolean enabled = BluetoothHelper.isEnabled();
                    if (!enabled) {
                        // Sleeps between polls so the condition is not re-checked in a tight loop.
                        SystemClock.sleep(200);
                    }
                    return enabled;
                }
            });
            if (!BluetoothHelper.isEnabled()) {
                return -16;
            }
        }
        // One-element array so the anonymous scan callback can set the outcome that this method
        // reads after the latch opens.
        final boolean[] discoveryResult = {false};
        if (scan) {
            ///蓝牙搜索先启动
            final CountDownLatch latch = new CountDownLatch(1);
            BluetoothScanner.getInstance().setTimeout(10 * 1000);
            LazyLogger.info("开始蓝牙扫描bleAddress:" + bleAddress);
            BluetoothScanner.getInstance().scan(bleAddress, new TaskCallback() {
                @Override
                public void onScanResult(ScanResult result) {
                    BluetoothDevice device = result.getDevice();
                    final String foundAddress = device.getAddress();
                    LazyLogger.info("name:" + device.getName() + ",address:" + foundAddress);
                    // Exact, case-sensitive string match against the address the scanner reports.
                    if (foundAddress.equals(bleAddress)) {
                        LazyLogger.info("");
                        // Set before the latch opens, so the waiting thread sees it.
                        discoveryResult[0] = true;
                        long pending = latch.getCount();
                        LazyLogger.info(String.valueOf(pending));
                        if (pending > 0){
                            latch.countDown();
                        }
                    }
                }
                @Override
                public void onScanFinished() {
                    // When the scan ends without a match the latch opens with discoveryResult
                    // still false, and connect returns -11.
                    long pending = latch.getCount();
                    LazyLogger.info(String.valueOf(pending));
                    if (pending > 0){
                        latch.countDown();
                    }
                }
            });
            try {
                latch.await();
            } catch (InterruptedException e) {
            }
        } else {
            // Without scanning the device is assumed present and the connection is attempted
            // directly.
            discoveryResult[0] = true;
        }
        if (discoveryResult[0]) {
            ///开始连接设备
            initGatt(bleAddress);
            int ret;
            int connectCount = 0;
            // Each failed attempt rebuilds the connection through initGatt, which also resets
            // connected, and counts toward the limit of five; a 500 ms pause follows every attempt
            // that does not break out.
            while (connectCount < 5) {
                ret = discoverServices();
                if (ret == 0) {
                    LazyLogger.info("蓝牙连接成功");
                    // 最多等待3秒，直到服务发现回调
                    ConditionWaiter.waitFor(3000L, new ConditionWaiter.Condition<Boolean>() {
                        @Override
                        public Boolean call() {
                            return isConnected(BleClient.this);
                        }
                    });
                    // True only if the discovery listener reported at least one service within the
                    // wait.
                    if (connected) {
                        LazyLogger.info("发现蓝牙服务");
                        break;
                    } else {
                        initGatt(bleAddress);
                        connectCount++;
                        LazyLogger.info("未发现蓝牙服务，ret:-17,开始重连count：" + connectCount);
                    }
                } else {
                    initGatt(bleAddress);
                    connectCount++;
                    LazyLogger.info("" + ret + "" + connectCount);
                }
                SystemClock.sleep(500);
            }
            if (connected) {
                return 0;
            }
            return -99;
        } else {
            LazyLogger.warn("未发现蓝牙设备");
            return -11;
        }
    }

    /**
     * 获取连接状态
     *
     * @return 状态
     */
    public int getGattState() {
        // Returns the connection's own state, or -5 when no connection exists.
        GattConnection current = gatt;
        if (null != current) {
            return current.getState();
        }
        return -5;
    }

    /**
     * 初始化gatt实例
     */
    public synchronized void initGatt(String bleAddress) {
        // Closes any previous connection first, so at most one GattConnection is held at a time.
        disconnect();
        ///初始化连接
        gatt = new GattConnection(bleAddress);
        // A new DeviceCallback is registered with the scanner on every call.
        BluetoothScanner.getInstance().registerCallback(new DeviceCallback());
    }

    /**
     * 发现服务，并设置监听
     */
    public int discoverServices() {
        final int ret = getGattState();
        // When the state is already 0, services are not requested and no listeners are attached.
        if (ret == 0) {
            return ret;
        }
        //请求发现服务
        int result = gatt.requestServices();
        // Listeners are attached only when the request returned 0; any other result goes back
        // unchanged so connect can retry.
        if (result == 0) {
            //如果发现服务成功了 需要设置notify接受监听和 service 监听
            gatt.setNotifyListener(new NotifyListener() {
                // Incoming notifications are only logged, decoded with the platform default
                // charset.
                @Override
                public void onNotify(final UUID service, final UUID characteristic, final byte[] data) {
                    /////监听到服务端主动发过来信息
                    LazyLogger.info("收到服务端信息：" + new String(data));
                }
            });
            gatt.setServiceListener(new ServiceDiscoveryListener() {
                @Override
                public void onServicesDiscovered(final int status, final List<BluetoothGattService> gattServices) {
                    // The status is not consulted: one or more services marks the client
                    // connected, an empty list marks it disconnected.
                    setConnected(BleClient.this, gattServices.size() > 0);
                }
            });
        }
        return result;
    }

    /**
     * Without a connection it returns without sending, leaving result as constructed.
     */
    public final void execute(final IdentifiedEntity cmd, GattResult result) throws InterruptedException, ExecutionException {
        GattConnection current = gatt;
        if (current == null) {
            return;
        }
        // Sends the command, filling result and waiting up to timeoutMs; its exceptions pass
        // straight to the caller.
        current.transfer(cmd, result, timeoutMs);
    }


    /**
     * Wraps the requested MTU in a CountEntity and returns the result object filled by execute.
     */
    public GattResult requestMtu(int mtu) throws InterruptedException, ExecutionException {
        CountEntity cmd = new CountEntity();
        cmd.setCount(mtu);
        GattResult result = new GattResult();
        execute(cmd, result);
        return result;
    }


    /**
     * Addresses the notify characteristic of the service.
     */
    public GattResult readService() throws InterruptedException, ExecutionException {
        IdentifiedEntity cmd = new ServiceEntity();
        cmd.setServiceUuid(SERVICE_UUID);
        cmd.setCharacteristicUuid(NOTIFY_CHAR_UUID);
        GattResult result = new GattResult();
        execute(cmd, result);
        return result;
    }

    /**
     * Sends the bytes to the write characteristic of the service.
     */
    public GattResult writeData(byte[] payload) throws InterruptedException, ExecutionException {
        PayloadEntity cmd = new PayloadEntity();
        cmd.setServiceUuid(SERVICE_UUID);
        cmd.setCharacteristicUuid(WRITE_CHAR_UUID);
        cmd.setPayload(payload);
        GattResult result = new GattResult();
        execute(cmd, result);
        return result;
    }

    public static boolean isConnected(BleClient bleClient) {
        return bleClient.connected;
    }

    /**
     * Returns the value it assigned.
     */
    public static boolean setConnected(BleClient bleClient, boolean connected) {
        return bleClient.connected = connected;
    }

}
