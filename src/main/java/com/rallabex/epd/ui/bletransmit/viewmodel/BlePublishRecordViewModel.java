/*
 * Loads, cancels and deletes publish records for a device. loadRecords pages records into
 * recordsLiveData. loadRecord fetches the latest record for an id, keeps it in currentRecord and
 * turns its transfer list into transfersLiveData. The transfer list comes from the record's JSON
 * data, which saveRecord in WifiPublishViewModel writes. When that data is empty, a single entry
 * built from the save path is used instead.
 */
package com.rallabex.epd.ui.bletransmit.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.rallabex.core.mvvm.BaseViewModel;
import com.rallabex.epd.db.entity.EpdPublishRecord;
import com.rallabex.epd.device.entity.FileTransfer;
import com.rallabex.epd.entity.request.ResourcesPublishRecordQueryReq;

import app.device.JsonUtils;

import app.log.LazyLogger;

import dateutil.DateUtils;

import o4.EpdPublishRecordRepository;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BlePublishRecordViewModel extends BaseViewModel {
  /**
   * Overwritten by each loadRecord call, and becomes null when no record is found for the id.
   */
  public EpdPublishRecord currentRecord;
  public final MutableLiveData<List<EpdPublishRecord>> recordsLiveData = new MutableLiveData<>();
  public final MutableLiveData<List<FileTransfer>> transfersLiveData = new MutableLiveData<>();

  public MutableLiveData<List<EpdPublishRecord>> getRecordsLiveData() {
    return recordsLiveData;
  }

  public MutableLiveData<List<FileTransfer>> getTransfersLiveData() {
    return transfersLiveData;
  }

  public EpdPublishRecord getCurrentRecord() {
    return currentRecord;
  }

  /**
   * Only the device id, page number and page size of the request are used. The flag argument is
   * fixed at 4, the same source flag that saveRecord writes. setValue requires the caller to be on
   * the main thread.
   */
  public void loadRecords(ResourcesPublishRecordQueryReq req) {
    int pageNum = req.getPageNum();
    int pageSize = req.getPageSize();
    List<EpdPublishRecord> ret =
        EpdPublishRecordRepository.queryPage(req.getDevId(), 4, pageNum, pageSize);
    getRecordsLiveData().setValue(ret);
  }

  public void loadRecord(String id) {
    EpdPublishRecord ret = EpdPublishRecordRepository.findLatest(id, 4);
    currentRecord = ret;
    // Transfers are published only for status 2, the value saveRecord sets when the upload
    // succeeded and was not cancelled. A missing record or any other status yields an empty list.
    if (ret != null && ret.getStatus() == 2) {
      List<FileTransfer> transfers;
      String data = currentRecord.getData();
      if (!TextUtils.isEmpty(data)) {
        transfers = JsonUtils.fromJsonType(data, new TypeToken<List<FileTransfer>>() {}.getType());
      } else {
        transfers = new ArrayList<>();
        // Fallback for records without JSON data: one entry sized from the file at savePath, with
        // -1 for interval, width and height.
        File file = new File(currentRecord.getSavePath());
        FileTransfer fileTransfer = new FileTransfer(file.getAbsolutePath(), file.length());
        fileTransfer.setIntervalTime(-1);
        fileTransfer.setWidth(-1);
        fileTransfer.setHeight(-1);
        transfers.add(fileTransfer);
      }
      getTransfersLiveData().setValue(transfers);
    } else {
      getTransfersLiveData().setValue(Collections.EMPTY_LIST);
    }
  }

  public void cancelPublish(EpdPublishRecord record) {
    if (record != null) {
      record.setStatus(5);
      record.setRemark(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
      EpdPublishRecordRepository.update(record);
    }
  }

  public void deleteFiles(EpdPublishRecord record) {
    // record must not be null. Files listed in the JSON data are deleted when present; otherwise
    // only the savePath file is. The database row is removed in every case, even when a file
    // delete returns false.
    LazyLogger.info("ret:" + EpdPublishRecordRepository.toLogString(record));
    String data = record.getData();
    if (!TextUtils.isEmpty(data)) {
      List<FileTransfer> transfers =
          JsonUtils.fromJsonType(data, new TypeToken<List<FileTransfer>>() {}.getType());
      for (FileTransfer transfer : transfers) {
        File file = new File(transfer.getFilePath());
        if (file.exists()) {
          file.delete();
        }
      }
    } else if (!TextUtils.isEmpty(record.getSavePath())) {
      File file = new File(record.getSavePath());
      if (file.exists()) {
        file.delete();
      }
    }
    EpdPublishRecordRepository.deleteById(record.getId());
  }
}
