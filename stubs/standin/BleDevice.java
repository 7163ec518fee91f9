// Stand-in for the e-paper display device on its direct links (the device itself can't be had
// here): a GATT service answering the frames of ble/BleCommands, a Wi-Fi Direct peer that is the
// group owner at 127.0.0.1, and the picture receiver on 127.0.0.1:5854 that reads each
// FileTransfer and the file's bytes. src/test/java/standin/DeviceLinks attaches it to
// Robolectric's Bluetooth and Wi-Fi P2P shadows.
package standin;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import com.rallabex.epd.ble.entity.BleProtocol;
import com.rallabex.epd.device.entity.FileTransfer;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ble.BleClient;

public class BleDevice {
    /** Devices whose Wi-Fi P2P is on, as discovery finds them. */
    public static final List<BleDevice> P2P_ON_AIR = new CopyOnWriteArrayList<>();

    public final String name;
    public final String address;
    public final String p2pAddress;
    public final BluetoothGattService service;
    public final BluetoothGattCharacteristic statusChar;
    /** false: the device never answers a network setup. */
    public boolean answersNetConfig = true;
    public final List<byte[]> frames = new CopyOnWriteArrayList<>();
    public volatile String wifiSettings;
    /** each picture's transfer, added once its bytes are in pictures */
    public final List<FileTransfer> received = new CopyOnWriteArrayList<>();
    public final List<byte[]> pictures = new CopyOnWriteArrayList<>();
    public ServerSocket server;

    public BleDevice(String name, String address, String p2pAddress) {
        this.name = name;
        this.address = address;
        this.p2pAddress = p2pAddress;
        service = new BluetoothGattService(BleClient.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // BleClient writes commands to WRITE_CHAR_UUID and reads the status from NOTIFY_CHAR_UUID.
        statusChar = new BluetoothGattCharacteristic(BleClient.NOTIFY_CHAR_UUID,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        statusChar.setValue(new byte[0]);
        BluetoothGattCharacteristic commandChar = new BluetoothGattCharacteristic(BleClient.WRITE_CHAR_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                super.setValue(value);
                onFrame(value);
                return true;
            }
        };
        service.addCharacteristic(statusChar);
        service.addCharacteristic(commandChar);
    }

    /**
     * Unlike the display device, this only records frames and answers commands 0x01 and 0x20: the
     * Wi-Fi settings of 0x01 are only kept in wifiSettings and no network is joined, yet the 0x02
     * reply is sent whenever answersNetConfig is true.
     */
    public void onFrame(byte[] frame) {
        BleProtocol protocol = new BleProtocol();
        if (frame == null || !BleProtocol.parse(frame, protocol)) {
            return;
        }
        frames.add(frame);
        if (protocol.cmd == 0x01) {
            wifiSettings = new String(protocol.data, StandardCharsets.UTF_8);
            if (answersNetConfig) {
                BleProtocol reply = new BleProtocol();
                reply.cmd = 0x02;
                reply.data = new byte[]{0x00};
                statusChar.setValue(reply.toByteArray());
            }
        } else if (protocol.cmd == 0x20) {
            if (protocol.data[0] == 1) {
                startReceiver();
                if (!P2P_ON_AIR.contains(this)) {
                    P2P_ON_AIR.add(this);
                }
            } else {
                P2P_ON_AIR.remove(this);
            }
        }
    }

    public WifiP2pDevice p2pDevice() {
        WifiP2pDevice device = new WifiP2pDevice();
        device.deviceName = "Android_" + name;
        device.deviceAddress = p2pAddress;
        device.status = WifiP2pDevice.AVAILABLE;
        return device;
    }

    /** Reports the P2P devices on air, as a peer discovery does. */
    public static void broadcastPeers(Context context) {
        ArrayList<WifiP2pDevice> devices = new ArrayList<>();
        for (BleDevice d : P2P_ON_AIR) {
            devices.add(d.p2pDevice());
        }
        WifiP2pDeviceList list = new WifiP2pDeviceList(devices);
        Intent intent = new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        intent.putExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST, list);
        context.sendBroadcast(intent);
    }

    /** Accepts the phone's P2P connection as group owner at 127.0.0.1. */
    public void acceptConnection(Context context) {
        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = true;
        info.isGroupOwner = false;
        info.groupOwnerAddress = InetAddress.getLoopbackAddress();
        Intent intent = new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        intent.putExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO, info);
        context.sendBroadcast(intent);
    }

    public synchronized void startReceiver() {
        if (server != null) {
            return;
        }
        try {
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress("127.0.0.1", 5854));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        final ServerSocket listening = server;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!listening.isClosed()) {
                    try (Socket socket = listening.accept()) {
                        receive(socket.getInputStream());
                    } catch (Exception ignore) {
                    }
                }
            }
        }, "p2p-receiver");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Unlike the display device, the received pictures are only kept as bytes in pictures, beside
     * their transfers in received; nothing is rendered on a panel.
     */
    public void receive(InputStream in) throws Exception {
        ObjectInputStream ois = new ObjectInputStream(in);
        while (true) {
            FileTransfer ft;
            try {
                ft = (FileTransfer) ois.readObject();
            } catch (EOFException end) {
                return;
            }
            byte[] bytes = new byte[(int) ft.getFileLength()];
            new DataInputStream(in).readFully(bytes);
            pictures.add(bytes);
            received.add(ft);
        }
    }

    public synchronized void stop() {
        P2P_ON_AIR.remove(this);
        try {
            if (server != null) {
                server.close();
            }
        } catch (Exception ignore) {
        }
        server = null;
    }
}
