package callback;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;

import java.util.Collection;

/**
 * What the Wi-Fi Direct broadcasts tell: P2P on/off, the peers found, the connection formed or
 * lost, and this phone's own P2P device.
 */
public interface WifiP2pCallback {
    void setP2pEnabled(boolean enabled);

    void onPeersAvailable(Collection<WifiP2pDevice> deviceList);

    void onConnectionInfoAvailable(WifiP2pInfo info);

    void onDisconnection();

    void onSelfDeviceChanged(WifiP2pDevice device);
}
