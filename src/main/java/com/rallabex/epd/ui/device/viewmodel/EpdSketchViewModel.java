/*
 * Converts a bitmap into the byte format of a device's screen type and sends it to that device
 * through DeviceControlApi in chunks. For colour and kaleidoscope screens, sendImage first
 * converts the bitmap with T1000Core. It writes the image to a PNG file, encodes that file and
 * stores the bytes in the caller's MqttImageTransfer. It then Java-serializes the whole object
 * with serialize and splits it into 1024-byte chunks sent 200 ms apart. The outcome goes to
 * result; a thrown error becomes code -99 with the request_exception text and a Bluetooth
 * disconnect.
 */
package com.rallabex.epd.ui.device.viewmodel;

import android.graphics.Bitmap;
import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import com.rallabex.core.mvvm.BaseViewModel;
import com.rallabex.device.t1000.T1000Core;
import com.rallabex.epd.R;
import com.rallabex.epd.device.entity.MqttImageTransfer;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.DeviceMode;
import com.rallabex.epd.entity.ScreenType;
import com.rallabex.epd.mqtt.entity.message.request.MessageSendReq;

import io.reactivex.Observable;

import scheduler.IoSchedulers;

import app.device.IdGenerator;
import app.device.ResourceUtils;

import h4.ImageEncoder;

import i3.BitmapSaver;
import i3.StopWatch;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.concurrent.Callable;

import app.storage.StoragePaths;

import ble.BleClient;

import app.log.LazyLogger;

import api.DeviceControlApi;

public class EpdSketchViewModel extends BaseViewModel {
    // 结果
    public final MutableLiveData<DataResponse> result = new MutableLiveData<>();



    public MutableLiveData<DataResponse> getResult() {
        return result;
    }



    /**
     * Uses standard Java serialization of obj, so every object it reaches must be Serializable or
     * writeObject throws NotSerializableException. The bytes include the stream header and class
     * descriptors, not just the fields.
     */
    public static byte[] serialize(Serializable obj) throws IOException {
        // 创建一个 ByteArrayOutputStream 对象
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 创建一个 ObjectOutputStream 对象
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        // 将对象序列化成字节数组
        oos.writeObject(obj);
        // 刷新输出流
        oos.flush();
        // 将字节数组返回
        byte[] bytes = baos.toByteArray();
        baos.close();
        return bytes;
    }
    public void sendImage(String deviceId, int deviceModeId, MqttImageTransfer mqttImageTransfer, Bitmap sourceBitmap) {
        Observable.fromCallable(new Callable<DataResponse>() {
            @Override
            public DataResponse call() throws IOException {
                DeviceMode mode = DeviceMode.parseById(deviceModeId);
                ScreenType screenType = mode.screenType;
                // The file name is fixed, so each send overwrites the same PNG in mqttImgDirPath.
                String fileName = "mqttImg" + "." + "png";

                Bitmap bitmap = sourceBitmap;
                File bitmapFile = new File(StoragePaths.mqttImgDirPath, fileName);
                // 彩屏先进行抖点再转图片
                if (ScreenType.isColorsScreen(screenType) || ScreenType.isKaleidoscopeScreen(screenType)) {
                    StopWatch stopWatch = new StopWatch("mqtt 传图");
                    stopWatch.start();
                    // Other screen types skip conversion, and the source bitmap is saved and
                    // encoded as given.
                    bitmap = T1000Core.convertBitmap(screenType.type, sourceBitmap);
                    bitmapFile = new File(StoragePaths.mqttImgDirPath, fileName);
                    stopWatch.stop();
                    LazyLogger.info("抖点耗时：" + stopWatch.getElapsedTime());
                }
                if(!bitmapFile.getParentFile().exists()){
                    bitmapFile.getParentFile().mkdirs();
                }
                // The caller's transfer object is modified: it gets a new batch id, resource id 1
                // and, below, the encoded image bytes.
                mqttImageTransfer.setBatchNo(IdGenerator.generateId());
                mqttImageTransfer.setResourceId(1L);
                // Must come before encoding, because the encoder reads the image back from this
                // file, not from bitmap.
                BitmapSaver.save(bitmap, bitmapFile.getAbsolutePath(), 100);

                ImageEncoder encoder =  new ImageEncoder(true);
                byte[] imageByte = encoder.encode(screenType, bitmapFile);
                mqttImageTransfer.setData(imageByte);
                // 序列化
                byte[] data = serialize(mqttImageTransfer);

                MessageSendReq messageSendReq = new MessageSendReq();
                messageSendReq.setLength(data.length);
                int chunkSize = 1024; // 最大块大小
                // Rounds up so the last, shorter piece is sent too: 2500 bytes give ceil(2.44) = 3
                // chunks of 1024, 1024 and 452 bytes.
                int chunkCount = (int) Math.ceil((double) data.length / chunkSize);

                messageSendReq.setChunkCount(chunkCount);
                for (int i = 0; i < chunkCount; i++) {
                    if (i == 0) {
                        // Only the first chunk is flagged. The same request object is reused and
                        // its fields overwritten for each chunk, with the total length and chunk
                        // count set once above.
                        messageSendReq.setFirst(true);
                    } else {
                        messageSendReq.setFirst(false);
                    }
                    int startIndex = i * chunkSize;
                    int endIndex = Math.min(startIndex + chunkSize, data.length);
                    byte[] chunk = Arrays.copyOfRange(data, startIndex, endIndex);
                    messageSendReq.setChunkLength(endIndex - startIndex);
                    messageSendReq.setChunkContent(chunk);
                    DeviceControlApi.sendMessage(deviceId, messageSendReq);
                    // Each chunk is followed by a 200 ms pause, so a 3-chunk image takes at least
                    // 600 ms in this loop besides the sends.
                    SystemClock.sleep(200);
                }

                // Completion always yields code 0; failures reach the error consumer as exceptions
                // instead.
                return DataResponse.build(0);
            }
        }).compose(IoSchedulers.io()).as(getLifecycleScope()).subscribe(new Consumer<DataResponse>() {
            @Override
            public void accept(DataResponse dataResponse) {
                getResult().setValue(dataResponse);
                if(dataResponse.getCode() != 0){
                    // 发送失败，断开连接
                    BleClient.getInstance().disconnect();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LazyLogger.error("发送数据异常", throwable);
                getResult().setValue(DataResponse.build(-99, ResourceUtils.getStringRes(R.string.request_exception)));
                BleClient.getInstance().disconnect();
            }
        });
    }
}
