/*
 * Tracks the state of one file upload, with Lombok generating getters and setters; a status of 1
 * marks the upload as done.
 */
package com.rallabex.epd.entity;

import java.io.File;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UploadInfo {
    private int id;
    private File file;
    private String percent;
    private int progress;
    private long totalBytes;
    private long speed;
    private long remainingTime;
    private long soFarBytes;
    private int status = -1;

    public boolean isDone() {
        return status == 1;
    }

    public UploadInfo(long totalSizes) {
        totalBytes = totalSizes;
    }

    public UploadInfo(int id, File file, int progress, long speed, long totalSizes, int status) {
        this.id = id;
        this.file = file;
        this.progress = progress;
        this.speed = speed;
        // Derives bytes sent from the percentage: progress 40 with 1000 total bytes gives 400, and
        // the cast drops any fraction.
        soFarBytes = (long) (progress / 100.0 * totalSizes);
        this.totalBytes = totalSizes;
        // 进度满 100 时视为已完成
        if (progress == 100) {
            this.status = 1;
        } else {
            this.status = status;
        }
    }

    /**
     * Leaves progress, speed and bytes sent at zero and status at -1, so isDone stays false until
     * status is set to 1.
     */
    public UploadInfo(int id, File file, long totalSizes) {
        this.id = id;
        this.file = file;
        this.totalBytes = totalSizes;
    }
}
