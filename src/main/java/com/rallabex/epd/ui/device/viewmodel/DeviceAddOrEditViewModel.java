/*
 * Sends device add, update and delete requests through DeviceApi and reports each outcome through
 * LiveData that the screen observes. A successful reply's string goes to message for add and
 * update, and to deleteMessage for delete. A failure from any of the three calls lands in result
 * as a DataResponse holding the error code and text. Only addDevice also writes a local EpdDevice
 * record, and only after the server accepts it.
 */
package com.rallabex.epd.ui.device.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.rallabex.core.mvvm.BaseViewModel;
import com.rallabex.epd.db.entity.EpdDevice;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.request.DeviceAddReq;

import scheduler.IoSchedulers;

import repository.EpdDeviceRepository;

import observer.TimerObserver;

import v4.DeviceApi;

public class DeviceAddOrEditViewModel extends BaseViewModel {
    public final MutableLiveData<DataResponse> result = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<String> deleteMessage = new MutableLiveData<>();



    public MutableLiveData<String> getDeleteMessage() {
        return deleteMessage;
    }


    public MutableLiveData<DataResponse> getResult() {
        return result;
    }

    public MutableLiveData<String> getMessage() {
        return message;
    }

    /**
     * bleAddress is not part of the request; it is only kept for the local record written on
     * success.
     */
    public void addDevice(String devId, String devName, int devModelId, int useScenario, String bleAddress){

        DeviceAddReq req = new DeviceAddReq();
        req.setDevId(devId);
        req.setDevModelId(devModelId);
        req.setDevName(devName);
        req.setUseScenario(useScenario);

        DeviceApi.addDevice(req).compose(IoSchedulers.io()).as(this.getLifecycleScope())
                .subscribe(new TimerObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        getMessage().setValue(s);
                        EpdDevice device = new EpdDevice();
                        device.setDeviceId(devId);
                        device.setDeviceName(devName);
                        device.setDeviceModelId((long) devModelId);
                        device.setBluetoothAddress(bleAddress);
                        // The local copy carries the id, the name, the model id widened to long
                        // and the Bluetooth address; the use scenario goes only to the server.
                        // Nothing is saved when the request fails.
                        EpdDeviceRepository.saveDevice(device);
                    }

                    @Override
                    public void onError(int i, String errorMessage) {
                        getResult().setValue(new DataResponse<>(i, errorMessage));
                    }
                });

    }

    /**
     * Only id, name and scenario are sent, and no local EpdDevice is changed here, even on
     * success.
     */
    public void updateDevice(Long id, String devName, Integer useScenario){
        DeviceAddReq req = new DeviceAddReq();
        req.setId(id);
        req.setDevName(devName);
        req.setUseScenario(useScenario);

        DeviceApi.updateDevice(req).compose(IoSchedulers.io()).as(this.getLifecycleScope())
                .subscribe(new TimerObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        getMessage().setValue(s);
                    }

                    @Override
                    public void onError(int i, String errorMessage) {
                        getResult().setValue(new DataResponse<>(i, errorMessage));
                    }
                });

    }

    public void deleteDevice(Long id){
        DeviceApi.deleteDevice(id).compose(IoSchedulers.io()).as(this.getLifecycleScope())
                .subscribe(new TimerObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Delete replies use their own LiveData, so an observer of message never
                        // sees a delete succeed.
                        getDeleteMessage().setValue(s);
                    }

                    @Override
                    public void onError(int i, String errorMessage) {
                        getResult().setValue(new DataResponse<>(i, errorMessage));
                    }
                });
    }
}
