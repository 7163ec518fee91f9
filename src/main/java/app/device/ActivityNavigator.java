/*
 * Launches the app's screens by packing arguments into a fresh Bundle under fixed string keys,
 * then passing the target activity class and that bundle to startActivityWithBundle on the calling
 * MyBaseActivity or MyBaseFragment. No method keeps state, so calls are independent and may come
 * in any order. The key strings and value types are the contract with each target screen. Several
 * screens are reached by more than one method, and these differ only in the caller type or in
 * which keys they add. Null arguments are stored as null bundle entries, except where a method
 * dereferences or casts them.
 */
package app.device;

import android.os.Bundle;
import android.os.Parcelable;

import com.rallabex.epd.entity.AppConfig;
import com.rallabex.epd.entity.ResourceSelect;
import com.rallabex.epd.entity.response.DeviceInfo;
import com.rallabex.epd.entity.response.DeviceNewestPublishRecordContent;
import com.rallabex.epd.entity.response.ResourceInfo;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.base.MyBaseFragment;
import com.rallabex.epd.ui.bletransmit.activity.BlePublishActivity;
import com.rallabex.epd.ui.bletransmit.activity.BlePublishRecordActivity;
import com.rallabex.epd.ui.bletransmit.activity.BleResourceDetailActivity;
import com.rallabex.epd.ui.device.activity.BluetoothListActivity;
import com.rallabex.epd.ui.device.activity.DeviceAddOrEditActivity;
import com.rallabex.epd.ui.device.activity.DeviceConfigUpdateActivity;
import com.rallabex.epd.ui.device.activity.DeviceControlActivity;
import com.rallabex.epd.ui.device.activity.DeviceDetailActivity;
import com.rallabex.epd.ui.device.activity.DeviceMoreInfoActivity;
import com.rallabex.epd.ui.device.activity.DeviceNetConfigActivity;
import com.rallabex.epd.ui.device.activity.EpdSketchActivity;
import com.rallabex.epd.ui.device.activity.HeatFilmInfoActivity;
import com.rallabex.epd.ui.device.activity.HeatFilmMonitorActivity;
import com.rallabex.epd.ui.device.activity.ScanActivity;
import com.rallabex.epd.ui.device.activity.UpgradePushActivity;
import com.rallabex.epd.ui.log.activity.LogViewerActivity;
import com.rallabex.epd.ui.resource.activity.CloudDownloadActivity;
import com.rallabex.epd.ui.resource.activity.ResourceDetailActivity;
import com.rallabex.epd.ui.resource.activity.ResourcePublishActivity;
import com.rallabex.epd.ui.resource.activity.ResourcePublishRecordActivity;
import com.rallabex.epd.ui.resource.activity.ResourceSelectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers only, with no fields, so nothing here needs an instance and nothing survives
 * between calls.
 */
public class ActivityNavigator {
    /**
     * The DeviceInfo goes under "device_info", the key every method here that passes a whole
     * DeviceInfo uses, so a target screen finds the device under one name whichever helper opened
     * it.
     */
    public static void openResourcePublishRecordFromFragment(MyBaseFragment from, DeviceInfo deviceInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("device_info", deviceInfo);
        from.startActivityWithBundle(ResourcePublishRecordActivity.class, bundle);
    }

    public static void openResourceSelect(MyBaseActivity from, ResourceSelect resourceSelect) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("resource_select", resourceSelect);
        from.startActivityWithBundle(ResourceSelectActivity.class, bundle);
    }

    /**
     * Opens the same screen with the same scan_source key as openScanFromFragment. This
     * activity-side variant also passes local_ble_address.
     */
    public static void openScanWithBleAddress(MyBaseActivity from, String localBleAddress, int scanSource) {
        Bundle bundle = new Bundle();
        bundle.putInt("scan_source", scanSource);
        bundle.putString("local_ble_address", localBleAddress);
        from.startActivityWithBundle(ScanActivity.class, bundle);
    }

    public static void openScanFromFragment(MyBaseFragment from, int scanSource) {
        Bundle bundle = new Bundle();
        bundle.putInt("scan_source", scanSource);
        from.startActivityWithBundle(ScanActivity.class, bundle);
    }

    public static void openUpgradePush(MyBaseActivity from, String devId, int devStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("dev_id", devId);
        bundle.putInt("dev_status", devStatus);
        from.startActivityWithBundle(UpgradePushActivity.class, bundle);
    }

    /**
     * ble_need_scan is passed through unchanged. openDeviceNetConfig sends its own flag under the
     * same key.
     */
    public static void openBlePublish(MyBaseActivity from, DeviceInfo deviceInfo, boolean bleNeedScan) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("device_info", deviceInfo);
        bundle.putBoolean("ble_need_scan", bleNeedScan);
        from.startActivityWithBundle(BlePublishActivity.class, bundle);
    }

    public static void openBlePublishRecordFromFragment(MyBaseFragment from, DeviceInfo deviceInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("device_info", deviceInfo);
        from.startActivityWithBundle(BlePublishRecordActivity.class, bundle);
    }

    /**
     * current_index is stored as given, with no bounds check against anything held in deviceInfo.
     */
    public static void openBleResourceDetail(MyBaseFragment from, DeviceInfo deviceInfo, int currentIndex) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("device_info", deviceInfo);
        bundle.putInt("current_index", currentIndex);
        from.startActivityWithBundle(BleResourceDetailActivity.class, bundle);
    }

    /**
     * operate_type is fixed at 0 here. The two address-based variants fix it at 5, and
     * openBluetoothListFromFragment lets the caller choose it.
     */
    public static void openBluetoothListForDevice(MyBaseActivity from, DeviceInfo deviceInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("device_info", deviceInfo);
        bundle.putInt("operate_type", 0);
        from.startActivityWithBundle(BluetoothListActivity.class, bundle);
    }

    /**
     * Passes only the address, so this bundle carries no device_info entry at all.
     */
    public static void openBluetoothListForAddress(MyBaseActivity from, String bleAddress) {
        Bundle bundle = new Bundle();
        bundle.putString("ble_address", bleAddress);
        bundle.putInt("operate_type", 5);
        from.startActivityWithBundle(BluetoothListActivity.class, bundle);
    }

    /**
     * Identical to openBluetoothListForAddress apart from the extra local_ble_address entry.
     */
    public static void openBluetoothListWithLocalAddress(MyBaseActivity from, String bleAddress, String localBleAddress) {
        Bundle bundle = new Bundle();
        bundle.putString("ble_address", bleAddress);
        bundle.putString("local_ble_address", localBleAddress);
        bundle.putInt("operate_type", 5);
        from.startActivityWithBundle(BluetoothListActivity.class, bundle);
    }

    /**
     * operateType is forwarded without validation, so any int the caller holds reaches the target
     * screen.
     */
    public static void openBluetoothListFromFragment(MyBaseFragment from, DeviceInfo deviceInfo, int operateType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("device_info", deviceInfo);
        bundle.putInt("operate_type", operateType);
        from.startActivityWithBundle(BluetoothListActivity.class, bundle);
    }

    public static void openCloudDownload(MyBaseActivity from, DeviceInfo deviceInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("device_info", deviceInfo);
        from.startActivityWithBundle(CloudDownloadActivity.class, bundle);
    }

    /**
     * Builds the same bundle as openCloudDownload. Only the launcher type differs.
     */
    public static void openCloudDownloadFromFragment(MyBaseFragment from, DeviceInfo deviceInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("device_info", deviceInfo);
        from.startActivityWithBundle(CloudDownloadActivity.class, bundle);
    }

    /**
     * Fixes operate_type at 1 and adds dev_id and ble_address. openDeviceAddOrEditFromFragment
     * sends only the caller's operate_type to the same screen.
     */
    public static void openDeviceAddOrEdit(MyBaseActivity from, String devId, String bleAddress) {
        Bundle bundle = new Bundle();
        bundle.putInt("operate_type", 1);
        bundle.putString("dev_id", devId);
        bundle.putString("ble_address", bleAddress);
        from.startActivityWithBundle(DeviceAddOrEditActivity.class, bundle);
    }

    public static void openDeviceAddOrEditFromFragment(MyBaseFragment from, int operateType) {
        Bundle bundle = new Bundle();
        bundle.putInt("operate_type", operateType);
        from.startActivityWithBundle(DeviceAddOrEditActivity.class, bundle);
    }

    /**
     * The AppConfig is sent as a Parcelable under app_config, alongside the device id.
     */
    public static void openDeviceConfigUpdate(MyBaseActivity from, String devId, AppConfig appConfig) {
        Bundle bundle = new Bundle();
        bundle.putString("dev_id", devId);
        bundle.putParcelable("app_config", appConfig);
        from.startActivityWithBundle(DeviceConfigUpdateActivity.class, bundle);
    }

    /**
     * dev_id and dev_status travel as a String and int pair, the same shape used for the upgrade,
     * heat-film, log and more-info screens. The status value is not checked here.
     */
    public static void openDeviceControl(MyBaseActivity from, String devId, int devStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("dev_id", devId);
        bundle.putInt("dev_status", devStatus);
        from.startActivityWithBundle(DeviceControlActivity.class, bundle);
    }

    public static void openDeviceDetail(MyBaseActivity from, DeviceInfo deviceInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("device_info", deviceInfo);
        from.startActivityWithBundle(DeviceDetailActivity.class, bundle);
    }

    public static void openDeviceDetailFromFragment(MyBaseFragment from, DeviceInfo deviceInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("device_info", deviceInfo);
        from.startActivityWithBundle(DeviceDetailActivity.class, bundle);
    }

    /**
     * dev_mode_id is taken as an int here. openEpdSketch fills the same key by narrowing the
     * device's model id.
     */
    public static void openDeviceMoreInfo(MyBaseActivity from, String devId, int devModeId,
                                          int devStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("dev_id", devId);
        bundle.putInt("dev_mode_id", devModeId);
        bundle.putInt("dev_status", devStatus);
        from.startActivityWithBundle(DeviceMoreInfoActivity.class, bundle);
    }

    /**
     * Sends only an address and a flag, with no DeviceInfo and no dev_id.
     */
    public static void openDeviceNetConfig(MyBaseActivity from, String bleAddress,
                                           boolean bleNeedScan) {
        Bundle bundle = new Bundle();
        bundle.putString("ble_address", bleAddress);
        bundle.putBoolean("ble_need_scan", bleNeedScan);
        from.startActivityWithBundle(DeviceNetConfigActivity.class, bundle);
    }

    /**
     * This screen gets the device as three separate fields rather than the DeviceInfo parcelable.
     * deviceInfo must therefore be non-null, or the first getter call throws NullPointerException
     * before anything is launched.
     */
    public static void openEpdSketch(MyBaseActivity from, DeviceInfo deviceInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("dev_id", deviceInfo.getDevId());
        // Math.toIntExact throws ArithmeticException when the model id is outside the int range
        // instead of truncating it. For example, 42 becomes 42, while 3000000000 throws and the
        // screen never opens.
        bundle.putInt("dev_mode_id", Math.toIntExact(deviceInfo.getDevModelId()));
        bundle.putInt("dev_status", deviceInfo.getStatus());
        from.startActivityWithBundle(EpdSketchActivity.class, bundle);
    }

    public static void openHeatFilmInfo(MyBaseActivity from, String devId, int devStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("dev_id", devId);
        bundle.putInt("dev_status", devStatus);
        from.startActivityWithBundle(HeatFilmInfoActivity.class, bundle);
    }

    public static void openHeatFilmMonitor(MyBaseActivity from, String devId, int devStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("dev_id", devId);
        bundle.putInt("dev_status", devStatus);
        from.startActivityWithBundle(HeatFilmMonitorActivity.class, bundle);
    }

    public static void openLogViewer(MyBaseActivity from, String devId, int devStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("dev_id", devId);
        bundle.putInt("dev_status", devStatus);
        from.startActivityWithBundle(LogViewerActivity.class, bundle);
    }

    /**
     * The single resource is wrapped in a one-element ArrayList, so resource_info reaches the
     * target as a list in every case. page_flag 0 marks this single-item form, and no
     * current_index is sent.
     */
    public static void openResourceDetail(MyBaseActivity from, ResourceInfo resourceInfo) {
        Bundle bundle = new Bundle();
        ArrayList<ResourceInfo> resourceInfoList = new ArrayList<>();
        resourceInfoList.add(resourceInfo);
        bundle.putParcelableArrayList("resource_info", resourceInfoList);
        bundle.putInt("page_flag", 0);
        from.startActivityWithBundle(ResourceDetailActivity.class, bundle);
    }

    /**
     * Fragment counterpart of openResourceDetail, building an identical bundle.
     */
    public static void openResourceDetailFromFragment(MyBaseFragment from,
                                                      ResourceInfo resourceInfo) {
        Bundle bundle = new Bundle();
        ArrayList<ResourceInfo> resourceInfoList = new ArrayList<>();
        resourceInfoList.add(resourceInfo);
        bundle.putParcelableArrayList("resource_info", resourceInfoList);
        bundle.putInt("page_flag", 0);
        from.startActivityWithBundle(ResourceDetailActivity.class, bundle);
    }

    public static void openResourceDetailList(MyBaseFragment from, List<ResourceInfo> resourceInfoList,
                                              int currentIndex) {
        Bundle bundle = new Bundle();
        // The cast requires the caller's list to be an ArrayList at runtime. Any other List
        // implementation throws ClassCastException here, before the activity starts.
        bundle.putParcelableArrayList("resource_info", (ArrayList<? extends Parcelable>) resourceInfoList);
        bundle.putInt("current_index", currentIndex);
        // page_flag 1 marks the list form. Only this form also carries current_index.
        bundle.putInt("page_flag", 1);
        from.startActivityWithBundle(ResourceDetailActivity.class, bundle);
    }

    public static void openResourcePublish(MyBaseActivity from, DeviceInfo deviceInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("device_info", deviceInfo);
        from.startActivityWithBundle(ResourcePublishActivity.class, bundle);
    }

    /**
     * Adds the newest publish record under newest_publish_record. openResourcePublish opens the
     * same screen without that key.
     */
    public static void openResourcePublishWithRecord(MyBaseFragment from, DeviceInfo deviceInfo,
                                                     DeviceNewestPublishRecordContent newestPublishRecord) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("device_info", deviceInfo);
        bundle.putParcelable("newest_publish_record", newestPublishRecord);
        from.startActivityWithBundle(ResourcePublishActivity.class, bundle);
    }
}
