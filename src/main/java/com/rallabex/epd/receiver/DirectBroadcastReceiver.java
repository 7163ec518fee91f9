/*
 * Translates the four Wi-Fi Direct system broadcasts into calls on one WifiP2pCallback.
 * getIntentFilter returns exactly the actions that onReceive handles, so the receiver is meant to
 * be registered with that filter. The manager and channel are kept for the one case where the peer
 * list has to be fetched instead of read from the intent.
 */
package com.rallabex.epd.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import callback.WifiP2pCallback;

/**
 * Turns the Wi-Fi Direct broadcasts into WifiP2pCallback calls.
 */
@SuppressWarnings("MissingPermission")
public class DirectBroadcastReceiver extends BroadcastReceiver {
    public final WifiP2pManager wifiP2pManager;
    public final WifiP2pManager.Channel channel;
    public final WifiP2pCallback callback;

    public DirectBroadcastReceiver(WifiP2pManager wifiP2pManager, WifiP2pManager.Channel channel, WifiP2pCallback callback) {
        this.wifiP2pManager = wifiP2pManager;
        this.channel = channel;
        this.callback = callback;
    }

    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
            // -1 is the default when the extra is missing, and it never equals
            // WIFI_P2P_STATE_ENABLED, so a missing state reports P2P as disabled.
            int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1);
            callback.setP2pEnabled(state == WifiP2pManager.WIFI_P2P_STATE_ENABLED);
        } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
            WifiP2pDeviceList list = intent.getParcelableExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST);
            if (list != null) {
                callback.onPeersAvailable(list.getDeviceList());
            } else {
                // When the broadcast carries no list, the peers are requested from the manager.
                // The answer arrives later and goes to the same callback method.
                wifiP2pManager.requestPeers(channel, new WifiP2pManager.PeerListListener() {
                    @Override
                    public void onPeersAvailable(WifiP2pDeviceList peers) {
                        callback.onPeersAvailable(peers.getDeviceList());
                    }
                });
            }
        } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
            WifiP2pInfo info = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);
            // A null info, or one without a formed group, is reported as a disconnection, so every
            // connection broadcast leads to exactly one of these two callbacks.
            if (info != null && info.groupFormed) {
                callback.onConnectionInfoAvailable(info);
            } else {
                callback.onDisconnection();
            }
        } else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
            WifiP2pDevice device = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE);
            // A self-device broadcast without a device extra is dropped without any callback.
            if (device != null) {
                callback.onSelfDeviceChanged(device);
            }
        }
    }
}
