/*
 * Loads device models and use scenarios from the server, offers them as single-choice lists, and
 * queries device lists for display. The two choice lists are static, so every instance shares
 * them: loadDeviceTypes refills them on success and onDestroy of any instance empties them. The
 * static lookups fall back when a list is empty. Scenarios fall back to the defaults held in
 * AppCache, and modes to the records loadDeviceTypes saved in EpdModeRepository, so both still
 * answer after the lists are cleared or before a load finishes. Query results go to deviceList or
 * filteredDeviceList, and server errors from the load and the plain query go to result.
 */
package com.rallabex.epd.ui.device.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.rallabex.core.mvvm.BaseViewModel;
import com.rallabex.epd.db.entity.EpdMode;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.SingleChoiceInfo;
import com.rallabex.epd.entity.request.DeviceQueryReq;
import com.rallabex.epd.entity.response.DeviceInfo;
import com.rallabex.epd.entity.response.DeviceType;

import scheduler.IoSchedulers;

import app.device.AppCache;

import io.reactivex.functions.Function;

import collection.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o4.EpdModeRepository;

import observer.TimerObserver;

import v4.DeviceApi;

public class DeviceViewModel extends BaseViewModel {

    /**
     * Shared by all instances and read by the static helpers below; filled only in the success
     * callback of loadDeviceTypes.
     */
    public final static List<SingleChoiceInfo> modeChoices = new ArrayList<>();

    public final static List<SingleChoiceInfo> scenarioChoices = new ArrayList<>();

    public final MutableLiveData<List<DeviceInfo>> deviceList = new MutableLiveData<>();

    public final MutableLiveData<DataResponse> result = new MutableLiveData<>();

    public final MutableLiveData<List<DeviceInfo>> filteredDeviceList = new MutableLiveData<>();




    public MutableLiveData<List<DeviceInfo>> getDeviceList() {
        return deviceList;
    }

    public MutableLiveData<List<DeviceInfo>> getFilteredDeviceList() {
        return filteredDeviceList;
    }

    public MutableLiveData<DataResponse> getResult() {
        return result;
    }

    public void loadDeviceTypes(){
        // Rebuilds both choice lists from the server reply, saves the modes locally and caches the
        // scenarios. The new lists replace both choice lists on success, so a repeated load does not
        // duplicate entries.
        final List<SingleChoiceInfo> newModes = new ArrayList<>();
        final List<SingleChoiceInfo> newScenarios = new ArrayList<>();
        DeviceApi.loadDeviceTypes().map(new Function<DeviceType, Boolean>() {
            @Override
            public Boolean apply(DeviceType deviceType) throws Exception {

                // 1、构建设备模式信息
                List<EpdMode> modes = new ArrayList<>(deviceType.getDeviceModelList().size());
                List<DeviceType.DeviceDeviceMode> deviceModelList = deviceType.getDeviceModelList();
                for (DeviceType.DeviceDeviceMode deviceDeviceMode : deviceModelList) {
                    newModes.add(new SingleChoiceInfo(deviceDeviceMode.getName(), deviceDeviceMode.getId()));
                    modes.add(convertMode(deviceDeviceMode));
                }
                // Modes are written to the local repository before scenarios are parsed;
                // buildModeChoices later reads them back when modeChoices is empty.
                EpdModeRepository.saveModes(modes);
                // 2、构建使用场景信息
                for (DeviceType.DeviceUseScenarioList scenarioList : deviceType.getDeviceUseScenarioList()) {
                    // dictValue goes through Integer.parseInt, so a non-numeric value throws. That
                    // stops the loop, so neither choice list is updated and the scenarios are not
                    // cached, even though the modes were already saved.
                    SingleChoiceInfo singleChoiceInfo = new SingleChoiceInfo(scenarioList.getDictLabel(), Integer.parseInt(scenarioList.getDictValue()));
                    singleChoiceInfo.setSecondText(scenarioList.getDictLabelEn());
                    newScenarios.add(singleChoiceInfo);
                }
                // Only modes are sorted, by SingleChoiceInfo's own ordering; scenarios keep server
                // order, which is the order indexOfScenario indexes.
                Collections.sort(newModes);

                AppCache.INSTANCE.saveScenarios(newScenarios);
                return true;
            }
        }).compose(IoSchedulers.io()).as(getLifecycleScope()).subscribe(new TimerObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean aboolean) {
                // Clearing before addAll replaces the shared lists in place, so references handed
                // out by getModeChoices and getScenarioChoices see the new entries.
                modeChoices.clear();
                modeChoices.addAll(newModes);
                scenarioChoices.clear();
                scenarioChoices.addAll(newScenarios);
            }

            @Override
            public void onError(int i, String errorMessage) {
                getResult().setValue(new DataResponse<>(i, errorMessage));
            }
        });
    }

    public final EpdMode convertMode(DeviceType.DeviceDeviceMode deviceDeviceMode) {
        EpdMode epdMode = new EpdMode();
        epdMode.setId(deviceDeviceMode.getId());
        epdMode.setName(deviceDeviceMode.getName());
        epdMode.setRatio(deviceDeviceMode.getRatio());
        // Only an isSplicing value of exactly 1 means splicing; 0, 2 or any other value maps to
        // false.
        epdMode.setSplicing(deviceDeviceMode.getIsSplicing() == 1);
        epdMode.setSplicingRow(deviceDeviceMode.getSplicingRow());
        epdMode.setSplicingColumn(deviceDeviceMode.getSplicingColumn());
        epdMode.setStatus(0);
        return epdMode;
    }

    public static List getModeChoices() {
        return modeChoices;
    }

    public static List getScenarioChoices() {
        return scenarioChoices;
    }

    /**
     * Returns the position of the first entry whose value equals scenario, or -1 if none does. For
     * example, with choices valued 3, 5, 7, a scenario of 5 gives 1 and 4 gives -1. Null entries
     * are skipped.
     */
    public static int indexOfScenario(int scenario){
        List<SingleChoiceInfo> scenarioChoices = getScenarioChoicesOrDefault();
        for (int i = 0; i < scenarioChoices.size(); i++) {
            SingleChoiceInfo info = scenarioChoices.get(i);
            if (info != null && info.getValue() == scenario){
                return i;
            }
        }
        return -1;
    }

    public static List<SingleChoiceInfo> getScenarioChoicesOrDefault() {
        // When the shared list has no entries, the AppCache defaults are used, so results can
        // differ before and after a load.
        return ListUtils.isEmpty(scenarioChoices) ? AppCache.INSTANCE.getDefaultScenarios() : scenarioChoices;
    }

    /**
     * Uses the same first-match search as indexOfScenario, but returns the entry's text, or
     * defText when nothing matches.
     */
    public static String getScenarioText(int scenarioValue, String defText) {
        List<SingleChoiceInfo> scenarioChoices = getScenarioChoicesOrDefault();
        for (int i = 0; i < scenarioChoices.size(); i++) {
            SingleChoiceInfo info = scenarioChoices.get(i);
            if (info != null && info.getValue() == scenarioValue){
                return info.getText();
            }
        }
        return defText;
    }

    public static List<SingleChoiceInfo> getModeChoicesOrDefault() {
        // Builds a fresh list from the database on every call while modeChoices is empty; the
        // result is not stored back.
        return ListUtils.isEmpty(modeChoices) ? buildModeChoices() : modeChoices;
    }

    public static List<SingleChoiceInfo> buildModeChoices() {
        List<EpdMode> modes = EpdModeRepository.getAll();
        List<SingleChoiceInfo> mods = new ArrayList<>(modes.size());
        for (EpdMode mode : modes) {
            // The Long id is narrowed to int with intValue to fit SingleChoiceInfo's value.
            mods.add(new SingleChoiceInfo(mode.getName(), mode.getId().intValue()));
        }
        Collections.sort(mods);
        return mods;
    }

    public void queryDevices(DeviceQueryReq req) {
        DeviceApi.queryDevices(req).compose(IoSchedulers.io()).as(this.getLifecycleScope())
                .subscribe(new TimerObserver<List<DeviceInfo>>() {
                    @Override
                    public void onSuccess(List<DeviceInfo> deviceInfos) {
                        getDeviceList().setValue(deviceInfos);
                    }

                    @Override
                    public void onError(int i, String errorMessage) {
                        getResult().setValue(new DataResponse<>(i, errorMessage));
                    }
                });
    }

    public void queryFilteredDevices(DeviceQueryReq req) {
        // Sends the same request as queryDevices, but the reply goes to filteredDeviceList, so a
        // filtered search does not replace the main list.
        DeviceApi.queryDevices(req).compose(IoSchedulers.io()).as(this.getLifecycleScope())
                .subscribe(new TimerObserver<List<DeviceInfo>>() {
                    @Override
                    public void onSuccess(List<DeviceInfo> deviceInfos) {
                        getFilteredDeviceList().setValue(deviceInfos);
                    }

                    @Override
                    public void onError(int i, String errorMessage) {

                    }
                });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // The lists are static, so destroying any one instance empties them for every other user
        // until the next successful load.
        modeChoices.clear();
        scenarioChoices.clear();
        super.onDestroy(owner);
    }
}
