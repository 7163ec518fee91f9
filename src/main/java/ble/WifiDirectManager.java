/*
 * Manages a Wi-Fi Direct session: it finds nearby peers, joins a group with one of them and
 * streams files to the group owner over a TCP socket. The calls are expected in this order. First,
 * reset or registerReceiver installs DirectBroadcastReceiver, which reports peer, self-device and
 * connection events back through the WifiP2pCallback methods. Next, discoverPeers is called with a
 * preferred address, then connect once peers have arrived, then sendFiles once connectionInfo is
 * stored, and finally disconnect. The fields peers, targetDevice, failedDevices and connectionInfo
 * carry state between these steps and the callbacks. The blocking methods wait on a latch for the
 * framework's asynchronous answer.
 */
package ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.melrotro.core.app.BaseApplication;
import com.rallabex.epd.device.entity.FileTransfer;
import com.rallabex.epd.receiver.DirectBroadcastReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.log.LazyLogger;
import callback.WifiP2pCallback;
import digest.Md5Utils;
import io.IoUtils;
import upload.TransferListener;

public class WifiDirectManager implements WifiP2pManager.ChannelListener, WifiP2pCallback {
    /**
     * The single shared instance, created lazily by getInstance. Its constructor needs the context
     * from BaseApplication.
     */
    public static WifiDirectManager instance;
    public Context context;
    public WifiP2pManager wifiP2pManager;
    public WifiP2pManager.Channel channel;

    public BroadcastReceiver receiver;
    public boolean p2pEnabled = false;

    /**
     * Candidate peers from the latest onPeersAvailable, holding only devices whose names pass
     * isAndroidDevice. It is emptied on disconnection and by reset.
     */
    public List<WifiP2pDevice> peers = new ArrayList<>();

    /**
     * Maps the address to the device name for each peer whose connect request failed. connect
     * skips these entries, a later successful connect removes one, and disconnect or reset clears
     * them all.
     */
    public Map<String, String> failedDevices = new LinkedHashMap<>();

    /**
     * Marked volatile because cancelTransfer may run on another thread while sendFiles reads the
     * flag once per chunk.
     */
    public volatile boolean cancelled = false;
    /**
     * Set only when a group has formed with this device as a client. sendFiles takes the owner's
     * address from it.
     */
    public WifiP2pInfo connectionInfo;
    public String targetAddress;
    public WifiP2pDevice targetDevice;
    public Socket socket = null;
    public OutputStream outputStream = null;
    public ObjectOutputStream objectOutputStream = null;
    /**
     * True only after connect received onSuccess; disconnect does nothing while it is false.
     */
    public boolean groupConnected = false;

    public WifiDirectManager() {
        context = BaseApplication.getContext();
        wifiP2pManager = (WifiP2pManager) context.getSystemService(Context.WIFI_P2P_SERVICE);
        // ActionListener results and channel events are delivered on the main looper. This object
        // hears through onChannelDisconnected if the framework drops the channel.
        channel = wifiP2pManager.initialize(context, Looper.getMainLooper(), this);
    }

    public static WifiDirectManager getInstance() {
        if (instance == null) {
            synchronized (WifiP2pLock.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new WifiDirectManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void setP2pEnabled(boolean enabled) {
        this.p2pEnabled = enabled;
    }

    @Override
    public void onDisconnection() {
        LazyLogger.error("onDisconnection");
        peers.clear();

    }

    @Override
    public void onPeersAvailable(Collection<WifiP2pDevice> deviceList) {
        // 在扫描到WiFi Direct设备的回调方法中
        List<WifiP2pDevice> list = new ArrayList<>();
        // A fresh list is built so that peers is replaced in one clear-and-add step, which drops
        // devices that disappeared since the previous scan.
        for (WifiP2pDevice device : deviceList) {
            LazyLogger.info("onPeersAvailable" + " DeviceName: " + device.deviceName + ",DeviceAddress: " + device.deviceAddress + ",Status: " + device.status + ",isGroupOwner:" + device.isGroupOwner() + ",Status Text: " + getStatusText(device.status));
            if (!isAndroidDevice(device)) {
                continue;
            }

            list.add(device);

        }

        peers.clear();
        peers.addAll(list);

    }

    @Override
    public void onSelfDeviceChanged(WifiP2pDevice device) {
        LazyLogger.info("自身设备" + "DeviceName: " + device.toString());
        LazyLogger.info("DeviceAddress: " + device.deviceAddress);
        LazyLogger.info("Status: " + device.status);
        LazyLogger.info("Status Text: " + getStatusText(device.status));
    }

    public void cancelTransfer() { // 设置取消发送标识
        this.cancelled = true;
    }

    /**
     * Picks a peer and requests a group with it, blocking until the framework accepts or rejects
     * the request. onSuccess only means the request was accepted; the group address arrives later
     * through onConnectionInfoAvailable. The answer is delivered on the main looper, so this must
     * be called from another thread or the latch is never released.
     */
    public boolean connect() {
        if (!hasPeers()) {
            LazyLogger.warn("无可用设备");
            return false;
        }

        List<WifiP2pDevice> list = new ArrayList<>();
        // Peers are walked in list order: non-Android names and failed addresses are skipped, a
        // match with targetAddress ends the loop, and every other survivor becomes a fallback. For
        // example, with peers A, B (failed) and C (target), C is chosen and only A is in list.
        for (WifiP2pDevice device : peers) {
            String deviceName = device.deviceName;
            String deviceAddress = device.deviceAddress;
            LazyLogger.info("connect" + " DeviceName: " + deviceName + ",DeviceAddress: " + deviceAddress + ",isGroupOwner:" + device.isGroupOwner() + ",Status: " + device.status + ",Status Text: " + getStatusText(device.status));

            if (!isAndroidDevice(device)) {
                continue;
            }

            String value = failedDevices.get(deviceAddress);
            if (value != null) {
                LazyLogger.warn("该设备" + value + "不是目标设备" + ",deviceAddress:" + deviceAddress);
                continue;
            }

            if (TextUtils.equals(targetAddress, deviceAddress)) {
                LazyLogger.info("发现目标设备：" + deviceAddress);
                targetDevice = device;
                break;
            }
            list.add(device);
        }

        // Without a match, the first fallback is used. A targetDevice left over from an earlier
        // call without discoverPeers is kept as it is.
        if (targetDevice == null) {
            if (list.size() == 0) {
                LazyLogger.warn("无可用设备");
                return false;
            } else {
                targetDevice = list.get(0);
                LazyLogger.warn("未找到可用设备," + "尝试使用" + targetDevice.deviceName + "进行连接");
            }
        }

        WifiP2pConfig config = new WifiP2pConfig();
        config.deviceAddress = targetDevice.deviceAddress;
        config.wps.setup = WpsInfo.PBC; // PBC是一种WPS连接方式，简化了连接的流程，不需要对设备进行手动配置，只需要在两台设备上按下连接按钮即可

        LazyLogger.info("正在连接 " + targetDevice.deviceName);
        CountDownLatch latch = new CountDownLatch(1);
        final boolean[] result = {false};
        wifiP2pManager.connect(channel, config, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                LazyLogger.info("connect success");
                result[0] = true;
                latch.countDown();
                // The address is recorded or cleared here, so the next connect call skips a device
                // that refused but may try again one that accepted.
                failedDevices.remove(targetDevice.deviceAddress);
            }

            @Override
            public void onFailure(int reason) {
                LazyLogger.error("connect failure " + reason);
                result[0] = false;
                latch.countDown();
                failedDevices.put(targetDevice.deviceAddress, targetDevice.deviceName);
            }
        });
        // If the wait is interrupted, the method returns false unless a callback has already run.
        try {
            latch.await();
        } catch (InterruptedException ignore) {
        }

        groupConnected = result[0];
        return result[0];
    }

    public void disconnect() {
        // 断开连接
        if (!groupConnected) {
            return;
        }

        // Closing the socket first makes any write still running in sendFiles fail before the
        // group is torn down.
        IoUtils.close(socket);
        // cancelConnect and removeGroup are asynchronous and their results are only logged. The
        // fields below are reset at once without waiting for them.
        wifiP2pManager.cancelConnect(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                LazyLogger.info("cancelConnect success");
            }

            @Override
            public void onFailure(int i) {
                LazyLogger.error("cancelConnect reason:" + i);
            }
        });
        wifiP2pManager.removeGroup(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                LazyLogger.info("removeGroup success");
            }

            @Override
            public void onFailure(int i) {
                LazyLogger.error("removeGroup failure:" + i);
            }
        });

        groupConnected = false;
        failedDevices.clear();

        LazyLogger.info("WifiP2p disconnect");
    }

    /**
     * Clears the per-run state and stores the preferred address for connect. It then blocks until
     * the scan request is accepted or refused, under the same main-looper rule as connect. The
     * devices found arrive later through onPeersAvailable.
     */
    public boolean discoverPeers(String targetAddress) {
        cancelled = false;
        connectionInfo = null;
        targetDevice = null;
        this.targetAddress = targetAddress;
        LazyLogger.info("targetWifiP2pAddress:" + targetAddress);

        CountDownLatch latch = new CountDownLatch(1);
        final boolean[] result = {false};
        wifiP2pManager.discoverPeers(channel, new WifiP2pManager.ActionListener() {
            // 在这里处理扫描命令发送成功的结果
            @Override
            public void onSuccess() {
                LazyLogger.info("discoverPeers success");
                result[0] = true;
                latch.countDown();
            }

            @Override
            public void onFailure(int reasonCode) {
                // 在这里处理扫描命令发送失败的结果
                LazyLogger.error("discoverPeers failure," + "reasonCode:" + reasonCode);
                result[0] = false;
                latch.countDown();
            }

        });

        try {
            latch.await();
        } catch (InterruptedException ignore) {
        }

        return result[0];
    }

    public WifiP2pDevice getTargetDevice() {
        return targetDevice;
    }

    public boolean hasConnectionInfo() {
        return this.connectionInfo != null;
    }

    public boolean hasPeers() {
        return this.peers.size() != 0;
    }

    @Override
    public void onChannelDisconnected() {
        LazyLogger.error("onChannelDisconnected");
    }

    @Override
    public void onConnectionInfoAvailable(WifiP2pInfo info) {
        LazyLogger.info("onConnectionInfoAvailable ,groupFormed: " + info.groupFormed + ",isGroupOwner: " + info.isGroupOwner + ",getHostAddress: " + info.groupOwnerAddress.getHostAddress());

        StringBuilder sb = new StringBuilder();

        if (targetDevice != null) {
            sb.append("连接的设备名：").append(targetDevice.deviceName).append("\n")
                    .append("连接的设备的地址：").append(targetDevice.deviceAddress);
        }

        LazyLogger.info(sb.append("\n")
                .append("是否群主：").append(info.isGroupOwner ? "是群主" : "非群主").append("\n")
                .append("群主IP地址：").append(info.groupOwnerAddress.getHostAddress())
                .toString());
        // Only a formed group in which this device is a client is kept, because sendFiles connects
        // out to the owner. When this device is the owner, connectionInfo stays null and sendFiles
        // returns false.
        if (info.groupFormed && !info.isGroupOwner) {
            this.connectionInfo = info;
        }
    }

    /**
     * A case-insensitive substring test: "My Android Phone" passes, while "Printer" and a null or
     * empty name fail.
     */
    public final boolean isAndroidDevice(WifiP2pDevice device) {
        String deviceName = device.deviceName;
        return !TextUtils.isEmpty(deviceName) && deviceName.toLowerCase().contains("android");
    }

    public void registerReceiver() {
        receiver = new DirectBroadcastReceiver(wifiP2pManager, channel, this);
        // From API level 34 the receiver is registered with the RECEIVER_EXPORTED flag; lower
        // levels use the two-argument form.
        if (Build.VERSION.SDK_INT > 33) {
            context.registerReceiver(receiver, DirectBroadcastReceiver.getIntentFilter(), Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, DirectBroadcastReceiver.getIntentFilter());
        }
    }

    /**
     * Streams every file in order over one socket and returns true only if all of them were sent.
     * It needs peers and connectionInfo, and returns false at once for an empty list.
     */
    public boolean sendFiles(List<FileTransfer> fts, TransferListener<File> transListener) {
        if (!hasPeers()) {
            return false;
        }
        int size = fts.size();
        if (size <= 0 || connectionInfo == null) {
            return false;
        }

        String hostAddress = connectionInfo.groupOwnerAddress.getHostAddress();
        LazyLogger.info("hostAddress：" + hostAddress);
        InputStream inputStream = null;
        try {
            // 发送文件给服务器
            socket = new Socket();
            socket.bind(null);
            // Connects to the group owner on a fixed port, with a connect timeout of 10000 ms.
            socket.connect(new InetSocketAddress(hostAddress, 5854), 10000);
            outputStream = socket.getOutputStream();
            objectOutputStream = new ObjectOutputStream(outputStream);
            for (int i = 0; i < size; i++) {
                FileTransfer ft = fts.get(i);
                LazyLogger.info("待发送的文件：" + ft);

                long elapsedSeconds;
                long beginMills;
                int len;
                int progress;
                long fileSize;
                File f = new File(ft.getFilePath());
                ft.setMd5(Md5Utils.getFileMd5(f));
                LazyLogger.info("文件的MD5码值是：" + ft.getMd5());
                // Each file goes out as its serialized FileTransfer, carrying the freshly computed
                // MD5, followed by its raw bytes on the same socket stream.
                objectOutputStream.writeObject(ft);

                inputStream = new FileInputStream(f);
                // Progress and speed are measured against the length stored in FileTransfer, not
                // the size of the file on disk.
                fileSize = ft.getFileLength();
                long count = 0;
                byte[] bytes = new byte[20480];

                beginMills = System.currentTimeMillis();
                while ((len = inputStream.read(bytes)) != -1) {
                    // The flag is checked before each write of up to 20480 bytes, so a cancel
                    // takes effect within one chunk and ends in onError and a false result.
                    if (cancelled) { // 取消发送标识
                        throw new Exception("文件取消发送");
                    }
                    outputStream.write(bytes, 0, len);
                    count += len;
                    // For example, after 10240 of 40960 bytes the progress is 25.
                    progress = ((int) (count * 100 / fileSize));
                    // Elapsed time is counted in whole seconds and raised to at least 1, so the
                    // speed reported is bytes per second. For example, 61440 bytes after 3 s gives
                    // 20480.
                    elapsedSeconds = (System.currentTimeMillis() - beginMills) / 1000;
                    if (elapsedSeconds == 0) {
                        elapsedSeconds = 1;
                    }
                    transListener.onProgress(progress, fileSize, (int) (count / elapsedSeconds), i + 1);
                }

                transListener.onComplete(f);
                IoUtils.close(inputStream);
                LazyLogger.info(i + ":" + f.getName() + "文件发送成功");
            }
            LazyLogger.info("所有文件发送成功");
            SystemClock.sleep(2000);
        } catch (Exception e) {
            LazyLogger.error("文件发送异常", e);
            transListener.onError(e);
            return false;
        } finally {
            IoUtils.close(inputStream);
            IoUtils.close(outputStream);
            IoUtils.close(objectOutputStream);
        }
        return true;
    }

    /**
     * Starts a publish afresh: forgets the peers, target and cancel flag, and (re)registers the
     * P2P receiver.
     */
    public void reset() {
        cancelled = false;
        connectionInfo = null;
        targetAddress = null;
        targetDevice = null;
        peers.clear();
        failedDevices.clear();
        // Unregistering first means a repeated reset leaves exactly one receiver registered.
        unregisterReceiver();
        registerReceiver();
    }

    public void unregisterReceiver() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Clearing the field makes a second call skip unregisterReceiver, which Android
            // rejects for a receiver that is not registered.
            receiver = null;
        }
    }


    /**
     * Maps the WifiP2pDevice status codes 0 to 4 (connected, invited, failed, available,
     * unavailable) to Chinese labels for the logs. Any other value gets the "unknown" label.
     */
    public static String getStatusText(int status) {
        String option;
        switch (status) {
            case 0:
                option = "已连接";
                break;
            case 1:
                option = "邀请中";
                break;
            case 2:
                option = "失败的";
                break;
            case 3:
                option = "可用的";
                break;
            case 4:
                option = "不可用的";
                break;
            default:
                option = "未知";
                break;
        }
        return option;
    }
}
