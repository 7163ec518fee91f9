/*
 * Receives transfer progress for one file of a batch upload and forwards it to the
 * ResourceAddViewModel on the main thread. Each instance holds its file's index and the batch
 * total, so only the instance for the last file can set allDone. The error and completion
 * callbacks do nothing.
 */
package com.rallabex.epd.ui.resource.viewmodel;

import com.rallabex.epd.app.MyApplication;
import com.rallabex.epd.entity.UploadInfo;

import upload.TransferListener;

import java.io.File;

public class UploadCallback implements TransferListener {
  public final ResourceAddViewModel model;
  public final File file;
  public final int index;
  public final int total;

  public UploadCallback(ResourceAddViewModel model, File file, int index, int total) {
    this.model = model;
    this.file = file;
    this.index = index;
    this.total = total;
  }

  @Override
  public void onError(Throwable t) {

  }

  @Override
  public void onProgress(int percent, long totalBytes, long speed, int process) {
    // Progress is wrapped in an UploadInfo built from process, file, percent, speed and
    // totalBytes, with the last argument fixed at 0.
    final UploadInfo info =
        new UploadInfo(process, file, percent, speed, totalBytes, 0);
    // setValue must run on the main thread, so progress is delivered there.
    MyApplication.getInstance().getMainThreadExecutor().execute(() -> {
      model.getProgress().setValue(info);
      // Last file finished: the whole upload is done
      if (index == total - 1 && info.isDone()) {
        model.getAllDone().setValue(true);
      }
    });
  }

  @Override
  public void onComplete(Object tag) {

  }
}
