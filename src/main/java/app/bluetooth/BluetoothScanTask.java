/*
 * Looks for one Bluetooth device by address. A bonded device with that address is reported at
 * once; otherwise discovery runs and the inner receiver passes each found device to the listener
 * held by ScanTask. A discovery match, or a call to stopScan, unregisters the receiver, cancels
 * discovery, reports the end and clears the address and listener.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.melrotro.core.app.BaseApplication;
import scan.ScanResult;
import bluetooth.BluetoothHelper;
import app.log.LazyLogger;

public class BluetoothScanTask extends ScanTask {
	/**
	 * Set by registerReceiver and nulled by unregisterReceiver, whose null check skips
	 * unregistering when nothing is registered.
	 */
	public BroadcastReceiver receiver;

	@Override
	public void startScan() {
		// An already bonded device with the wanted address is reported at once
		for (BluetoothDevice device : BluetoothHelper.getBondedDevices()) {
			if (device.getAddress().equals(this.address)) {
				this.notifyResult(new ScanResult(device, -1, null));
				this.notifyFinished();
				// This path reports finished without registering a receiver or calling release, so
				// the address and listener stay set.
				return;
			}
		}

		// Without a bonded match, discovery starts and reports each found device.
		this.registerReceiver();
		BluetoothAdapter adapter = BluetoothHelper.getAdapter();
		// A discovery that is already running is cancelled first, so startDiscovery begins a fresh
		// cycle.
		if (adapter.isDiscovering()) {
			adapter.cancelDiscovery();
		}

		adapter.startDiscovery();
	}

	@Override
	public void stopScan() {
		this.unregisterReceiver();
		BluetoothAdapter adapter = BluetoothHelper.getAdapter();
		if (adapter != null && adapter.isDiscovering()) {
			adapter.cancelDiscovery();
		}

		// The listener is told of the end before release clears it; reversing these two calls
		// would drop that callback.
		this.notifyFinished();
		this.release();
	}

	public void registerReceiver() {
		Context context = BaseApplication.getContext();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.bluetooth.device.action.FOUND");
		filter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
		filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
		filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
		this.receiver = new BluetoothScanTask.ScanReceiver();
		context.registerReceiver(this.receiver, filter);
	}

	public void unregisterReceiver() {
		Context context = BaseApplication.getContext();
		if (this.receiver != null) {
			context.unregisterReceiver(this.receiver);
			this.receiver = null;
		}

		// After any stop the address is null, so it must be set again before the next startScan.
		this.setAddress(null);
	}

	public final class ScanReceiver extends BroadcastReceiver {
		public ScanReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("android.bluetooth.device.action.FOUND".equals(action)) {
				BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getExtras()
						.get("android.bluetooth.device.extra.DEVICE");
				// Short.MIN_VALUE is the fallback when the broadcast carries no RSSI extra.
				short rssi = intent.getShortExtra("android.bluetooth.device.extra.RSSI", (short) -32768);
				LazyLogger.info("BluetoothDevice:" + bluetoothDevice.getName() + ",address:" + bluetoothDevice.getAddress());
				BluetoothScanTask.this.notifyResult(new ScanResult(bluetoothDevice, rssi, null));
				// Every found device is reported first. With an empty address discovery just runs
				// on, while a match ends the scan from inside this callback.
				if (!TextUtils.isEmpty(BluetoothScanTask.this.address) && BluetoothScanTask.this.address
						.equals(bluetoothDevice.getAddress())) {
					BluetoothScanTask.this.stopScan();
				}
			} else if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED".equals(action)) {
				LazyLogger.info("\u84dd\u7259\u626b\u63cf\u5b8c\u6bd5");
				BluetoothScanTask.this.notifyFinished();
			}

		}
	}
}
