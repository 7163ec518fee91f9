package app.callback;

import scan.ScanResult;

/**
 * execute runs the task; setListener hands it a ScanResult.
 */
public interface TaskCallback {
    public void execute();

    public void setListener(ScanResult ScanResult);
}
