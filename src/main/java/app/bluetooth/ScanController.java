/*
 * Starting and stopping a scan, for whichever component runs it.
 */
package app.bluetooth;

public interface ScanController {
	void startScan();

	void stopScan();
}
