package ble;

/**
 * Lock guarding the creation of the single WifiDirectManager.
 */
public class WifiP2pLock {
}
