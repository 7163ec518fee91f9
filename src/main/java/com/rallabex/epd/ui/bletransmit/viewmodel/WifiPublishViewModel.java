/*
 * Sends a set of images to a device. publish first checks every image against the screen area,
 * optionally scaling it to fit. It then connects over BLE, makes sure the phone's Wi-Fi is on and
 * converts each image unless enableDiffer is set. Next it asks the device over BLE to start Wi-Fi
 * P2P, finds and joins the peer through WifiDirectManager, sends the files and saves a publish
 * record. Steps 0 to 4 go to progressLiveData, byte progress to uploadInfoLiveData and the final
 * DataResponse to publishResult. testConnection runs only the BLE steps and reports to
 * connectResult. setConnectionInfo must be called before publish, which reads the address and scan
 * flag it stores.
 */
package com.rallabex.epd.ui.bletransmit.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import com.melrotro.core.app.BaseApplication;
import com.rallabex.core.mvvm.BaseViewModel;
import com.rallabex.device.t1000.T1000Core;
import com.rallabex.epd.R;
import com.rallabex.epd.db.entity.EpdDevice;
import com.rallabex.epd.db.entity.EpdPublishRecord;
import com.rallabex.epd.device.entity.FileTransfer;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.DeviceMode;
import com.rallabex.epd.entity.ImageItemWrap;
import com.rallabex.epd.entity.ScreenType;
import com.rallabex.epd.entity.UploadInfo;
import com.rallabex.epd.entity.response.DeviceInfo;

import io.reactivex.Observable;

import dateutil.DateUtils;

import scheduler.IoSchedulers;

import upload.TransferListener;

import g4.ConditionWaiter;

import app.device.IdGenerator;
import app.device.JsonUtils;
import app.device.ResourceUtils;

import i3.BitmapSaver;
import i3.StopWatch;

import io.reactivex.functions.Consumer;

import app.storage.StoragePaths;

import ble.BleClient;
import ble.BleCommands;
import ble.WifiDirectManager;

import files.FileUtils;

import app.log.LazyLogger;
import app.log.LogHolder;

import repository.EpdDeviceRepository;
import o4.EpdPublishRecordRepository;

import top.zibin.luban.Luban;

import response.GattResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class WifiPublishViewModel extends BaseViewModel {
  public final MutableLiveData<DataResponse> publishResult = new MutableLiveData<>();
  public final MutableLiveData<DataResponse> connectResult = new MutableLiveData<>();
  /**
   * When false, each image is converted and saved before sending; when true, the image is sent as
   * it is. The value is also copied into every FileTransfer.
   */
  public boolean enableDiffer = false;
  public String bluetoothAddress;
  public boolean needScan;
  /**
   * volatile because cancel can run on a different thread from the io worker that reads the flag
   * in publish and saveRecord.
   */
  public volatile boolean cancelled = false;
  public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
  public final MutableLiveData<UploadInfo> uploadInfoLiveData = new MutableLiveData<>();

  /**
   * Stops only the Wi-Fi P2P side. When publish then returns -10, its subscriber disconnects BLE.
   */
  public void cancel() {
    cancelled = true;
    WifiDirectManager.getInstance().cancelTransfer();
    WifiDirectManager.getInstance().disconnect();
  }

  /**
   * Returns true when the w by h image placed at (x, y) does not lie fully inside the width by
   * height area, or when either size is zero or negative. For example, with a 400x300 area and a
   * 200x100 image at (250, 0), the right edge is 450, so the image is out of bounds. At (200, 0)
   * the right edge is 400 and it fits. The size check also catches the -1 that BitmapFactory
   * reports when bounds cannot be read.
   */
  public boolean isOutOfBounds(int width, int height, int x, int y, int w, int h) {
    // 创建 Rect 对象表示固定区域的矩形
    Rect deviceRect = new Rect(0, 0, width, height);
    // 创建 Rect 对象表示图片占据的矩形区域
    Rect customRect = new Rect(x, y, x + w, y + h);
    // 判断 deviceRect 是否完全包含 customRect
    return w <= 0 || h <= 0
        || !deviceRect.contains(customRect.left, customRect.top, customRect.right, customRect.bottom);
  }

  /**
   * Uses the address from deviceInfo, not the stored bluetoothAddress field, and never scans.
   * Steps run in order and the first failure decides the code: -8 for connect, -9 for the MTU
   * request or the query write, and 0 when all pass.
   */
  public void testConnection(final DeviceInfo deviceInfo) {
    final BleClient bleClient = BleClient.getInstance();
    Observable.fromCallable(
            new Callable<DataResponse>() {
              @Override
              public DataResponse call() throws InterruptedException, ExecutionException {
                // 连接
                String bluetoothAddress = deviceInfo.getBluetoothAddress();
                if (bleClient.connect(bluetoothAddress, false) != 0) {
                  LazyLogger.error("ble连接失败");
                  return DataResponse.build(-8, ResourceUtils.getStringRes(R.string.error_ble_conn));
                }
                GattResult bleResponse = bleClient.requestMtu(0x80);
                LazyLogger.info("sendMtuRequest -> bluetoothLeResponse：" + bleResponse);
                if (bleResponse.getResultCode() != 0) {
                  return DataResponse.build(-9, ResourceUtils.getStringRes(R.string.error_ble_common));
                }
                byte[] cmdData = BleCommands.buildQueryCommand();
                GattResult bluetoothLeResponse = bleClient.writeData(cmdData);
                if (bluetoothLeResponse.getResultCode() != 0) {
                  return DataResponse.build(-9, ResourceUtils.getStringRes(R.string.error_ble_common));
                }
                return DataResponse.build(0);
              }
            })
        .compose(IoSchedulers.io())
        .as(getLifecycleScope())
        .subscribe(
            new Consumer<DataResponse>() {
              @Override
              public void accept(DataResponse responseInfo) {
                getConnectResult().setValue(responseInfo);
                // Only a failure disconnects; after a successful test the BLE link stays open.
                if (responseInfo.getCode() != 0) {
                  BleClient.getInstance().disconnect();
                }
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable err) {
                LazyLogger.error("发送数据异常",err);
                // Any exception from the callable, such as an interrupted or failed wait, becomes
                // -99 and also disconnects.
                getConnectResult().setValue(DataResponse.build(-99, ResourceUtils.getStringRes(R.string.error_send_failed)));
                BleClient.getInstance().disconnect();
              }
            });
  }

  /**
   * Blocks the calling thread: if Wi-Fi is off it asks for it to be enabled and polls for up to 8
   * seconds. It returns false when there is no WifiManager. It must run off the main thread, as it
   * does inside publish.
   */
  public final boolean enableWifi() {
    Context context = BaseApplication.getContext().getApplicationContext();
    WifiManager wifiService = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    if (wifiService == null) {
      LogHolder.error("不支持Wifi");
      return false;
    }
    boolean isWifiEnabled = wifiService.isWifiEnabled();
    if (!isWifiEnabled) {
      wifiService.setWifiEnabled(true);
      ConditionWaiter.waitFor(
          8 * 1000,
          new ConditionWaiter.Condition<Boolean>() {
            @Override
            public Boolean call() {
              return wifiService.isWifiEnabled();
            }
          });
      // Re-reads the state after the wait, because the waiter's own return value is not used; this
      // read decides the result.
      isWifiEnabled = wifiService.isWifiEnabled();
    }
    return isWifiEnabled;
  }

  public MutableLiveData<DataResponse> getPublishResult() {
    return publishResult;
  }

  public MutableLiveData<DataResponse> getConnectResult() {
    return connectResult;
  }


  public MutableLiveData<Integer> getProgressLiveData() {
    return progressLiveData;
  }

  public MutableLiveData<UploadInfo> getUploadInfoLiveData() {
    return uploadInfoLiveData;
  }

  /**
   * publish connects with exactly these values, not with an address taken from DeviceInfo.
   */
  public void setConnectionInfo(String bluetoothAddress, boolean needScan) {
    this.bluetoothAddress = bluetoothAddress;
    this.needScan = needScan;
  }

  /**
   * Runs on the io worker after the transfer. Luban compresses each source, and each result is
   * copied into the BLE image directory under a millisecond timestamp name followed by _ and its
   * index, keeping the original extension. Entry i of transfers is then pointed at that copy, so
   * transfers must line up with sources by index and hold at least as many entries.
   */
  public final void saveRecord(
      DeviceInfo deviceInfo,
      String bluetoothAddress,
      List<FileTransfer> transfers,
      List<File> sources,
      boolean success)
      throws IOException {
    EpdPublishRecord record = new EpdPublishRecord();
    record.setDeviceId(deviceInfo.getDevId());
    record.setBluetoothAddress(bluetoothAddress);
    record.setSourceFlag(4);
    record.setCreateTime(System.currentTimeMillis());

    List<File> destList = Luban.with(BaseApplication.getContext()).load(sources).get();
    StringBuilder stringBuilder = new StringBuilder();
    for (int i = 0; i < destList.size(); i++) {
      File dest = destList.get(i);
      String filePath = dest.getAbsolutePath();
      // The suffix includes the dot. A path with no dot makes lastIndexOf return -1, and substring
      // then throws.
      String suffix = filePath.substring(filePath.lastIndexOf("."));
      String fileName =
          DateUtils.formatDate(new Date(), "yyyyMMddHHmmssSSS_" + i);
      File saveFile = new File(StoragePaths.instance.getBleImgDir(), fileName + suffix);
      FileUtils.copy(dest, saveFile);
      // Paths are joined by ";" with no trailing separator; two files give "a.png;b.png".
      if (i == destList.size() - 1) {
        stringBuilder.append(saveFile.getAbsolutePath());
      } else {
        stringBuilder.append(saveFile.getAbsolutePath());
        stringBuilder.append(";");
      }
      // The JSON saved in the record lists these compressed copies, not the temporary or converted
      // files. BlePublishRecordViewModel later reads and deletes these copies.
      transfers.get(i).setFilePath(saveFile.getAbsolutePath());
    }
    record.setSavePath(stringBuilder.toString());
    String data = JsonUtils.toJson(transfers);
    record.setData(data);
    // A cancel overrides the transfer outcome: status 4 when cancelled, otherwise 2 on success and
    // 3 on failure.
    if (this.cancelled) {
      record.setStatus(4);
    } else {
      if (success) {
        record.setStatus(2);
      } else {
        record.setStatus(3);
      }
    }
    EpdPublishRecordRepository.update(record);
  }

  /**
   * Runs the whole pipeline on the io scheduler, and the first failing step returns its own code.
   * The codes are: -1 for a missing file, -2 for a file over 20 MB, -3 for out of bounds without
   * autoScale, -8 for BLE connect, -9 for a failed MTU request, BLE write or transfer, -12 for
   * Wi-Fi, -13 for no peer or no connection info, -11 for a failed P2P connect, -10 for cancelled,
   * and 0 for success. Scaled images change the wraps in place.
   */
  public void publish(
      final DeviceInfo deviceInfo, final ArrayList<ImageItemWrap> images, boolean autoScale) {
    // Reset so that a cancel from an earlier run does not mark this run as cancelled.
    this.cancelled = false;
    final BleClient bleClient = BleClient.getInstance();
    Observable.fromCallable(
            new Callable<DataResponse>() {
              @Override
              public DataResponse call() throws IOException, InterruptedException, ExecutionException {
                ScreenType screenType = DeviceMode.parseById(deviceInfo.getDevModelId()).screenType;
                // postValue, not setValue, because this code runs on the worker thread.
                getProgressLiveData().postValue(0);
                // This first pass checks every image before any connection is made, so a bad image
                // fails with no BLE or Wi-Fi activity.
                for (ImageItemWrap imageItemWrap : images) {
                  // 检查图片是否存在
                  File imagePath = new File(imageItemWrap.getPath());
                  if (!imagePath.exists()) {
                    LazyLogger.error("图片不存在");
                    return DataResponse.build(-1, ResourceUtils.getStringRes(R.string.error_bitmap_not_exists));
                  }
                  // 检查图片文件的大小 不能超过20M
                  if (imagePath.length() > 20 * 1024 * 1024) {
                    LazyLogger.error("图片过大，超出20M");
                    return DataResponse.build(-2, ResourceUtils.getStringRes(R.string.error_bitmap_max_size));
                  }
                  String fileName = imagePath.getName();
                  LazyLogger.info(fileName + "图片大小：" + FileUtils.formatSize(imagePath.length()));
                  // 检查图片是否超出屏幕边界
                  String filePath = imagePath.getAbsolutePath();
                  // inJustDecodeBounds fills only outWidth and outHeight, without allocating
                  // pixels.
                  BitmapFactory.Options options = new BitmapFactory.Options();
                  options.inJustDecodeBounds = true;
                  BitmapFactory.decodeFile(filePath, options);
                  int imgW = options.outWidth;
                  int imgH = options.outHeight;
                  int screenWidth = screenType.width;
                  // The check area is screenNum screen heights tall; for example, height 480 with
                  // screenNum 2 gives 960.
                  int screenHeight = screenType.height * screenType.screenNum;
                  boolean outOfBounds =
                      isOutOfBounds(
                          screenWidth,
                          screenHeight,
                          imageItemWrap.getStartX(),
                          imageItemWrap.getStartY(),
                          imgW,
                          imgH);
                  if (outOfBounds) {
                    if (autoScale) {
                      Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                      // Scales to fit, then centres. A 1600x1200 image on an 800x480 area gives
                      // ratios 0.5 and 0.4. The smaller ratio, 0.4, yields 640x480, placed at (80,
                      // 0).
                      bitmap = scaleBitmap(bitmap, screenWidth, screenHeight);
                      int newImgW = bitmap.getWidth();
                      int newImgH = bitmap.getHeight();
                      // 修改图片尺寸
                      imageItemWrap.setWidth(newImgW);
                      imageItemWrap.setHeight(newImgH);
                      // 修改偏移量
                      int newStartX = (screenWidth - newImgW) / 2;
                      int newStartY = (screenHeight - newImgH) / 2;
                      imageItemWrap.setStartX(newStartX);
                      imageItemWrap.setStartY(newStartY);
                      LazyLogger.info(
                          "imgW:"
                              + imgW
                              + ",imgH:"
                              + imgH
                              + ",newImgW:"
                              + newImgW
                              + ",newImgH:"
                              + newImgH);
                      // 从bitmap对象转为文件
                      String baseName = fileName.substring(0, fileName.lastIndexOf("."));
                      // The scaled PNG goes to the temp directory under the original base name.
                      // The wrap now points to it, so the second pass and the record both use the
                      // scaled file.
                      File destFile = new File(StoragePaths.instance.getTempDir(), baseName + ".png");
                      BitmapSaver.save(bitmap, destFile.getAbsolutePath(), 100);
                      imageItemWrap.setPath(destFile.getAbsolutePath());
                    } else {
                      return DataResponse.build(-3, ResourceUtils.getStringRes(R.string.error_bitmap_out_of_bounds));
                    }
                  }
                }
                getProgressLiveData().postValue(1);
                // 连接
                String bluetoothAddress = WifiPublishViewModel.this.bluetoothAddress;
                // Uses the field set by setConnectionInfo and the needScan field, not the address
                // inside deviceInfo.
                if (bleClient.connect(bluetoothAddress, needScan) != 0) {
                  LazyLogger.error("ble连接失败");
                  return DataResponse.build(-8, ResourceUtils.getStringRes(R.string.error_ble_conn));
                }
                GattResult bleResponse = bleClient.requestMtu(0x80);
                LazyLogger.info("sendMtuRequest -> bluetoothLeResponse：" + bleResponse);
                if (bleResponse.getResultCode() != 0) {
                  return DataResponse.build(-9, ResourceUtils.getStringRes(R.string.error_ble_send));
                }

                // 校验Wifi是否打开
                if (!enableWifi()) {
                  LogHolder.error("打开wifi失败");
                  return DataResponse.build(-12, ResourceUtils.getStringRes(R.string.error_open_wifi));
                }
                getProgressLiveData().postValue(2);

                List<FileTransfer> transfers = new ArrayList<>();
                List<File> sources = new ArrayList<>();
                // All transfers share one batch number, and resourceId counts from 1 in image
                // order.
                String batchNo = IdGenerator.generateId();
                long order = 1;

                for (ImageItemWrap imageItemWrap : images) {
                  File imagePath = new File(imageItemWrap.getPath());
                  // The file is added before conversion reassigns imagePath, so the record keeps
                  // the unconverted image while the transfer carries the converted one.
                  sources.add(imagePath);
                  // 抖点
                  String filePath;
                  // Converts with the screen type and writes baseName_bleDither.png into
                  // ditherDir, creating the directory when missing. Because imagePath is
                  // reassigned, the transfer below uses the converted file's path, name and size.
                  if (!enableDiffer) {
                    filePath = imagePath.getAbsolutePath();
                    String fileName = imagePath.getName();
                    String baseName = fileName.substring(0, fileName.lastIndexOf("."));
                    StopWatch stopWatch = new StopWatch("Wifi P2P传图");
                    stopWatch.start();

                    // 加载图片并转换
                    Bitmap bleDithered =
                        T1000Core.loadAndConvert(
                            screenType.type, // 屏幕类型
                            filePath // 输入图片路径
                            );

                    // 保存处理后的图片
                    imagePath =
                        new File(
                            StoragePaths.ditherDir, baseName + "_bleDither.png");
                    File parentFile = imagePath.getParentFile();
                    if (!parentFile.exists()) {
                      parentFile.mkdirs();
                    }
                    BitmapSaver.save(bleDithered, imagePath.getAbsolutePath(), 100);
                    stopWatch.stop();
                    LazyLogger.info(
                        fileName
                            + "抖点耗时："
                            + stopWatch.getElapsedTime()
                            + ",抖点之后图片大小："
                            + FileUtils.formatSize(imagePath.length()));
                  }
                  FileTransfer transfer = new FileTransfer(imagePath.getAbsolutePath(), imagePath.length());
                  transfer.setBatchNo(batchNo);
                  transfer.setResourceId(order);
                  transfer.setFilename(imagePath.getName());
                  transfer.setEnableDiffer(WifiPublishViewModel.this.enableDiffer);
                  // 图片属性
                  transfer.setStartX(imageItemWrap.getStartX());
                  transfer.setStartY(imageItemWrap.getStartY());
                  // The wrap holds the scaled size only when autoScale ran; otherwise these are
                  // whatever values the caller set.
                  transfer.setWidth(imageItemWrap.getWidth());
                  transfer.setHeight(imageItemWrap.getHeight());
                  // 播放属性
                  transfer.setClearDisplay(imageItemWrap.isClearDisplay());
                  transfer.setIntervalTime(imageItemWrap.getIntervalTime());
                  transfer.setRefreshMode(imageItemWrap.getRefreshMode());
                  transfers.add(transfer);
                  order++;
                }

                getProgressLiveData().postValue(3);

                // 板端wifi 打开,建立Wifi热点
                byte[] cmdData = BleCommands.buildPowerCommand(true);
                GattResult bluetoothLeResponse = bleClient.writeData(cmdData);
                LazyLogger.info("打开enableWifiP2P -> bluetoothLeResponse：" + bluetoothLeResponse);
                // After a successful command write, a fixed 2.5 second sleep comes before peer
                // discovery. A failed write returns -9 before any Wi-Fi P2P call.
                if (bluetoothLeResponse.getResultCode() == 0) {
                  SystemClock.sleep(2500);
                } else {
                  return DataResponse.build(-9, ResourceUtils.getStringRes(R.string.error_ble_send));
                }
                // The device must already be stored in the repository; its saved P2P address
                // targets discovery.
                EpdDevice deviceInDb = EpdDeviceRepository.getDevice(deviceInfo.getDevId());
                String wifiP2pAddress = deviceInDb.getWifiP2pAddress();
                LazyLogger.info("wifiP2pAddress:" + wifiP2pAddress);
                final WifiDirectManager wiFiDirectMgr = WifiDirectManager.getInstance();
                boolean discoverSuccess = wiFiDirectMgr.discoverPeers(wifiP2pAddress);
                if (!discoverSuccess) {
                  return DataResponse.build(-13, ResourceUtils.getStringRes(R.string.error_no_wifi_info));
                }

                // Waits up to 12 seconds for peers, then re-checks because the waiter's result is
                // not used. The same pattern allows 15 seconds for connection info after
                // connecting.
                ConditionWaiter.waitFor(
                    12 * 1000,
                    new ConditionWaiter.Condition<Boolean>() {
                      @Override
                      public Boolean call() {
                        return wiFiDirectMgr.hasPeers();
                      }
                    });

                if (!wiFiDirectMgr.hasPeers()) {
                  LazyLogger.warn("未发现设备");
                  return DataResponse.build(-13, ResourceUtils.getStringRes(R.string.error_no_wifi_info));
                }
                boolean peerConnected = wiFiDirectMgr.connect();
                if (!peerConnected) {
                  return DataResponse.build(-11, ResourceUtils.getStringRes(R.string.error_unknow));
                }
                ConditionWaiter.waitFor(
                    15 * 1000,
                    new ConditionWaiter.Condition<Boolean>() {
                      @Override
                      public Boolean call() {
                        return wiFiDirectMgr.hasConnectionInfo();
                      }
                    });
                if (!wiFiDirectMgr.hasConnectionInfo()) {
                  LazyLogger.warn("没可用的wifi p2p连接信息");
                  return DataResponse.build(-13, ResourceUtils.getStringRes(R.string.error_no_wifi_info));
                }

                getProgressLiveData().postValue(4);

                // Stores the address of the peer actually joined, so the next discovery targets
                // it.
                deviceInDb.setWifiP2pAddress(wiFiDirectMgr.getTargetDevice().deviceAddress);
                EpdDeviceRepository.saveDevice(deviceInDb);
                // 上传图片到板端
                final UploadInfo uploadInfo = new UploadInfo(0);
                StopWatch stopWatch = new StopWatch("Wifi P2P传图");
                stopWatch.start();
                boolean success =
                    wiFiDirectMgr.sendFiles(
                        transfers,
                        new TransferListener() {
                          @Override
                          public void onProgress(
                              int percent, long totalBytes, long speed, int transmitId) {
                            uploadInfo.setId(transmitId);
                            uploadInfo.setPercent(String.valueOf(percent));
                            uploadInfo.setSpeed(speed);
                            // The listener's totalBytes is kept as the total, and the sent count
                            // is derived from percent: 2,000,000 at 25 gives 500,000 sent.
                            uploadInfo.setSoFarBytes(
                                (long) (totalBytes * ((double) percent / 100)));
                            uploadInfo.setTotalBytes(totalBytes);
                            getUploadInfoLiveData().postValue(uploadInfo);
                          }

                          @Override
                          public void onError(Throwable throwable) {}

                          @Override
                          public void onComplete(Object object) {}
                        });
                stopWatch.stop();
                LazyLogger.info(
                    "Wifi P2P传图耗时：" + stopWatch.getElapsedTime() + ",result:" + success);
                // The record is saved whether the transfer succeeded, failed or was cancelled. An
                // IOException here reaches the error consumer and is reported as -99.
                saveRecord(
                    deviceInfo,
                    WifiPublishViewModel.this.bluetoothAddress,
                    transfers,
                    sources,
                    success);
                // Cancel is checked before success, so a cancelled run reports -10 even if
                // sendFiles returned true.
                if (cancelled) {
                  return DataResponse.build(-10, ResourceUtils.getStringRes(R.string.error_transfer_cancelled));
                }
                if (!success) {
                  return DataResponse.build(-9, ResourceUtils.getStringRes(R.string.error_ble_send));
                }
                return DataResponse.build(0);
              }
            })
        .compose(IoSchedulers.io())
        .as(getLifecycleScope())
        .subscribe(
            new Consumer<DataResponse>() {
              @Override
              public void accept(DataResponse responseInfo) {
                getPublishResult().setValue(responseInfo);
                // Any failure disconnects BLE. On success the BLE link stays open, and the Wi-Fi
                // P2P connection is not closed here either.
                if (responseInfo.getCode() != 0) {
                  BleClient.getInstance().disconnect();
                }
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable err) {
                LazyLogger.error("发送数据异常",err);
                // Exceptions from any step, including IOException from saveRecord, become -99
                // followed by a BLE disconnect.
                getPublishResult().setValue(DataResponse.build(-99, ResourceUtils.getStringRes(R.string.error_send_failed)));
                BleClient.getInstance().disconnect();
              }
            });
  }

  /**
   * Rotates about the bitmap's centre, using integer halves of width and height. For a 90 degree
   * turn, a 400x300 bitmap becomes 300x400.
   */
  public Bitmap rotateBitmap(Bitmap bitmap, float degree) {
    Matrix matrix = new Matrix();
    matrix.setRotate(degree, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    Bitmap rotatedBitmap =
        Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    return rotatedBitmap;
  }

  /**
   * Keeps the aspect ratio by using the smaller of the two ratios, and enlarges as well as
   * shrinks. Truncating to int keeps both sides within the screen; for example, 1000x700 on
   * 800x480 gives scale 0.6857, so 685x480.
   */
  public Bitmap scaleBitmap(Bitmap originalBitmap, int screenWidth, int screenHeight) {
    // 获取图片的宽度和高度
    int width = originalBitmap.getWidth();
    int height = originalBitmap.getHeight();
    // 计算宽度和高度的缩放比例
    double widthScale = (double) screenWidth / width;
    double heightScale = (double) screenHeight / height;
    // 使用较小的缩放比例
    double scale = Math.min(widthScale, heightScale);
    // 计算新的宽度和高度
    int newWidth = (int) (width * scale);
    int newHeight = (int) (height * scale);
    // 缩放图片
    Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);
    return scaledBitmap;
  }
}
