package app.bluetooth;

/**
 * Posted on the event bus when a Bluetooth scan starts.
 */
public class ScanStartEvent {
}
