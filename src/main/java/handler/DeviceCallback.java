package handler;

/**
 * Registered with the scanner for the device being connected.
 */
public class DeviceCallback {
}
