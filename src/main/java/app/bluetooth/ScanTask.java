/*
 * Holds the target address and callback shared by scan tasks. It forwards results and completion
 * to the callback only while one is set, and clears both on release.
 */
package app.bluetooth;

import app.callback.TaskCallback;
import scan.ScanResult;

public abstract class ScanTask implements ScanController {
	public TaskCallback listener;
	public String address;

	public void notifyResult(ScanResult scanResult) {
		if (this.listener != null) {
			this.listener.onScanResult(scanResult);
		}

	}

	public void notifyFinished() {
		if (this.listener != null) {
			this.listener.onScanFinished();
		}

	}

	public void release() {
		this.address = null;
		this.listener = null;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setListener(TaskCallback listener) {
		this.listener = listener;
	}
}
