/*
 * Keeps one shared scanner that runs a BluetoothScanTask for a target address and ends it after a
 * timeout. scan posts its work to the main handler. There, any running scan is stopped first, a
 * new task is set up, and the timeout runnable is scheduled before scanning starts. stopScan
 * cancels that runnable and stops the current task.
 */
package scanner;

import org.greenrobot.eventbus.EventBus;

import com.melrotro.core.app.BaseApplication;

import app.bluetooth.BluetoothScanTask;
import app.bluetooth.ScanStartEvent;
import app.callback.TaskCallback;
import handler.DeviceCallback;

/**
 * Runs one Bluetooth scan at a time and stops it when the timeout has passed.
 */
public class BluetoothScanner {
    public static BluetoothScanner instance;
    /**
     * In milliseconds; it is read inside the posted runnable, so setTimeout affects scans that
     * have not started yet.
     */
    public long timeout = 10000;
    public BluetoothScanTask task;
    public DeviceCallback callback;
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    public static synchronized BluetoothScanner getInstance() {
        if (instance == null) {
            instance = new BluetoothScanner();
        }
        return instance;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void registerCallback(DeviceCallback callback) {
        this.callback = callback;
    }

    public void postEvent(ScanStartEvent event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Reports each device found to the callback, and calls its onScanFinished() when the scan ends:
     * target found, discovery finished or timeout.
     */
    public void scan(final String address, final TaskCallback taskCallback) {
        BaseApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Stopping first ensures only one task runs and removes any earlier pending
                // timeout.
                stopScan();
                task = new BluetoothScanTask();
                task.setAddress(address);
                task.setListener(taskCallback);
                BaseApplication.getMainHandler().postDelayed(timeoutTask, timeout);
                task.startScan();
            }
        });
    }

    public void stopScan() {
        BaseApplication.getMainHandler().removeCallbacks(timeoutTask);
        if (task != null) {
            BluetoothScanTask current = task;
            // task is cleared before current.stopScan(), so a nested stopScan call during the stop
            // finds no task.
            task = null;
            current.stopScan();
        }
    }
}
