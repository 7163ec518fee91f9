package app.callback;

import scan.ScanResult;

/**
 * onScanResult gets each device found; onScanFinished runs when the scan ends.
 */
public interface TaskCallback {
    public void onScanFinished();

    public void onScanResult(ScanResult scanResult);
}
