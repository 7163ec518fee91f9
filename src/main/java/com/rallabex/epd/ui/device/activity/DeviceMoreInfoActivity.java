/*
 * Shows a read-only panel of a device's last stored system status: network, Wi-Fi signal, link
 * states, versions, serial, OTG, uptime and update time. initData reads the device id, model id
 * and status from the launching intent, loads the saved status and device records, and fills the
 * views through bindSystemInfo. When no status record exists, only the Bluetooth address from the
 * device record is shown. Clicks on the heat-film row and the temperature row, wired in
 * initListener, open a heat-film screen or a temperature popup for the same device id.
 */
package com.rallabex.epd.ui.device.activity;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.rallabex.epd.R;
import com.rallabex.epd.databinding.DeviceMoreInfoActivityBinding;
import com.rallabex.epd.db.entity.EpdDevice;
import com.rallabex.epd.db.entity.SystemStatusInfo;
import com.rallabex.epd.entity.DeviceMode;
import com.rallabex.epd.entity.ScreenType;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.widget.popupview.TconTempPopupView;

import dateutil.DateUtils;
import app.device.ActivityNavigator;
import app.device.ResourceUtils;
import app.log.LazyLogger;
import com.lxj.xpopup.XPopup;
import repository.EpdDeviceRepository;
import repository.SystemStatusRepository;
import signal.SignalLevelHelper;
import toast.ToastUtils;

import java.util.concurrent.TimeUnit;

public class DeviceMoreInfoActivity extends MyBaseActivity<DeviceMoreInfoActivityBinding> implements View.OnClickListener {

    /**
     * Comes from the "dev_status" extra; 0 is treated as unknown in onClick, which is also what
     * getInt yields when the extra is absent.
     */
    public int deviceStatus;
    public String deviceId;

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras, and the keys "dev_id", "dev_mode_id" and "dev_status" feed
        // both lookups and the later click handlers.
        deviceId = bundle.getString("dev_id");
        int deviceModeId = bundle.getInt("dev_mode_id");
        deviceStatus = bundle.getInt("dev_status");
        SystemStatusInfo info = SystemStatusRepository.getSystemStatus(deviceId);
        EpdDevice epdDevice = EpdDeviceRepository.getDevice(deviceId);
        if (info != null) {
            // Any exception thrown while binding is only logged, so views after the failing step
            // keep their layout defaults.
            try {
                bindSystemInfo(info, deviceModeId);
            } catch (Exception e) {
                LazyLogger.error(e);
            }
        }else {
            if (epdDevice !=null){
                binding.tvSysBluetoothAddress.setText(orDashIfEmpty(epdDevice.getBluetoothAddress()));
            }
        }
        if (epdDevice!=null){
            // A null heat-film flag counts as false, so the row is hidden; with no device record
            // the layout's own visibility stands.
            if (epdDevice.getHasHeatFilm()!=null&&epdDevice.getHasHeatFilm()){
                binding.llHeatFilmInfo.setVisibility(View.VISIBLE);
            }else {
                binding.llHeatFilmInfo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
       binding.llSysT1000Temperature.setOnClickListener(this);
        binding.llHeatFilmInfo.setOnClickListener(this);
    }

    @Override
    public void initParams() {

    }


    /**
     * A null flag takes the false branch, so a status that was never reported shows as offline
     * rather than failing on unboxing.
     */
    public final String pickByFlag(Boolean flag, String trueText, String falseText) {
        if (flag != null && flag) return trueText;
        return falseText;
    }

    /**
     * Both null and "" become "--", which keeps every text row filled when a field was never
     * reported.
     */
    public final String orDashIfEmpty(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }


    public final void bindSystemInfo(SystemStatusInfo info,int deviceModeId) {
        String onLine = ResourceUtils.getStringRes(R.string.online);
        String offLine = ResourceUtils.getStringRes(R.string.offline);
        binding.tvSysNetworkStatus.setText(pickByFlag(info.getNetworkConnected(), onLine, offLine));
        binding.tvSysNetworkType.setText(networkTypeName(info.getNetworkType()));
        String ssid = info.getWifiName();
        binding.tvSysWifiName.setText(orDashIfEmpty(ssid));
        int wifiRssi = info.getWifiRssi();
        // Wi-Fi detail rows appear only on a Wi-Fi connection with a nonzero RSSI; zero is taken
        // as no reading and the rows are hidden and reset to "--".
        if (info.getNetworkType() == ConnectivityManager.TYPE_WIFI && wifiRssi!=0){
            int wifiLinkSpeed = info.getWifiLinkSpeed();
            binding.llSysWifiRssi.setVisibility(View.VISIBLE);
            binding.llSysWifiLinkSpeed.setVisibility(View.VISIBLE);
            // The returned level indexes array_signal_levels, so it must stay within that array's
            // length; an RSSI of -60 renders as "-60 db (" followed by the label at that index.
            int level = SignalLevelHelper.rssiLevel(this,wifiRssi);
            String[] signalLevelArray = getResources().getStringArray(R.array.array_signal_levels);
            binding.tvSysWifiRssi.setText(wifiRssi + " db "+ "("+signalLevelArray[level]+")");
            binding.tvSysWifiLinkSpeed.setText(wifiLinkSpeed + " Mbps");
        }else {
            binding.llSysWifiName.setVisibility(View.GONE);
            binding.llSysWifiRssi.setVisibility(View.GONE);
            binding.llSysWifiLinkSpeed.setVisibility(View.GONE);
            binding.tvSysWifiName.setText("--");
            binding.tvSysWifiRssi.setText("--");
            binding.tvSysWifiLinkSpeed.setText("--");
        }
        binding.tvSysMqttStatus.setText(pickByFlag(info.getMqttConnected(), onLine, offLine));
        binding.tvSysT1000Status.setText(pickByFlag(info.getT1000Connected(), onLine, offLine));
        Integer t1000Temperature = info.getTemperature();
        if (t1000Temperature!=null){
            binding.tvSysT1000Temperature.setText(String.valueOf(t1000Temperature));
        }else {
            binding.tvSysT1000Temperature.setText("--");
        }
        binding.tvSysMcuStatus.setText(pickByFlag(info.getMcuConnected(), onLine, offLine));
        // 完整应用版本
        String fullAppVersion = info.getFullAppVersion();
        binding.tvSysFullAppVersion.setText(orDashIfEmpty(fullAppVersion));
        // MCU 版本
        String mcuVersion = info.getMcuVersion();
        binding.tvSysMcuVersion.setText(orDashIfEmpty(mcuVersion));
        // 电子纸固件版本
        String fwVersion = info.getFwVersion();
        String wbfVersion = info.getWbfVersion();
        DeviceMode model = DeviceMode.parseById(deviceModeId);
        // 8951 screens and unknown screen types get the same labels; only T2000 screens get their
        // own labels and a reset value text size.
        if (ScreenType.is8951Screen(model.screenType)) {
            binding.tvFirmwareVersion.setText(getString(R.string.label_t1000_fw_version));
            binding.tvWbfVersion.setText(getString(R.string.label_sys_wbf_version));
        }else if (ScreenType.isT2000Screen(model.screenType)) {
            binding.tvFirmwareVersion.setText(getString(R.string.label_t2000_fw_version));
            binding.tvWbfVersion.setText(getString(R.string.label_sys_t2000_wbf_version));
            // getDimensionPixelSize already returns pixels, so the unit must be COMPLEX_UNIT_PX to
            // avoid scaling the size a second time.
            binding.tvSysT1000FirmwareVersion.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.txtSizeNormal));
            binding.tvSysT1000WbfVersion.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.txtSizeNormal));
        }else {
            binding.tvFirmwareVersion.setText(getString(R.string.label_t1000_fw_version));
            binding.tvWbfVersion.setText(getString(R.string.label_sys_wbf_version));
        }
        binding.tvSysT1000FirmwareVersion.setText(orDashIfEmpty(fwVersion));
        // WBF 版本
        binding.tvSysT1000WbfVersion.setText(orDashIfEmpty(wbfVersion));
        // 蓝牙地址
        String bluetoothAddress = info.getBluetoothAddress();
        binding.tvSysBluetoothAddress.setText(orDashIfEmpty(bluetoothAddress));
        // android系统版本
        String androidVersion = info.getAndroidVersion();
        binding.tvSysAndroidVersion.setText(orDashIfEmpty(androidVersion));
        // 系统固件版本
        String systemFirmwareVersion = info.getSystemFirmwareVersion();
        binding.tvSysFirmwareVersion.setText(orDashIfEmpty(systemFirmwareVersion));
        // 系统序列号
        String systemSerial = info.getSystemSerial();
        binding.tvSysSerial.setText(orDashIfEmpty(systemSerial));
        // OTG
        Integer otgStatus =info.getOtgStatus();
        String otgVal;
        // Only the value 1 counts as connected; null and every other value show as disconnected.
        if (otgStatus!=null && otgStatus == 1){
            otgVal = ResourceUtils.getStringRes(R.string.otg_connected);
        }else {
            otgVal = ResourceUtils.getStringRes(R.string.otg_disconnected);
        }
        binding.tvSysOtgStatus.setText(otgVal);
        // formatDuration turns a null uptime into "--".
        binding.tvSysUpTime.setText(formatDuration(info.getUpTime()));
        Long updateTime = info.getUpdateTime();
        if (updateTime !=null){
            binding.tvSysUpdateTime.setText(DateUtils.formatTimeMillis(updateTime,"yyyy-MM-dd HH:mm:ss"));
        }else {
            binding.tvSysUpdateTime.setText("--");
        }

    }


    /**
     * 将毫秒时间间隔转换为格式化时长字符串。
     * 规则：
     * - 当小时 > 0 时：返回 "H:MM:SS"（小时不补零，分秒补两位，例如 1:05:09）
     * - 当小时 == 0 时：返回 "MM:SS"（分秒补两位，例如 05:09）
     *
     * @param millis 时间戳间隔（毫秒），可为 null。
     * @return 格式化后的时长字符串；当 millis 为 null 时返回 "--"。
     */
    public static String formatDuration(Long millis) {
        // Hours are never wrapped at 24: 90,061,000 ms gives 90061 s, so seconds 1, minutes 1501 %
        // 60 = 1 and hours 25, producing "25:01:01".
        if (millis == null) return "--";
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        long seconds = totalSeconds % 60;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long hours = TimeUnit.MILLISECONDS.toHours(millis);

        if (hours > 0) {
            // H:MM:SS（小时不补零）
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        } else {
            // MM:SS
            return String.format("%02d:%02d", minutes, seconds);
        }
    }


    /**
     * Maps a stored network type to a fixed label; 1 and 0 match ConnectivityManager.TYPE_WIFI and
     * TYPE_MOBILE, and any value not listed becomes "OTHER".
     */
    public static String networkTypeName(int type) {
        switch (type) {
            case 1:
                return "WIFI";
            case 0:
                return "MOBILE";
            case 2:
                return "ETHERNET";
            default:
                return "OTHER";
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
         if (id == R.id.ll_heat_film_info) {
             // 设备状态未知时不打开加热膜信息
             if (deviceStatus == 0){
                 ToastUtils.showError(getString(R.string.toast_device_status_unknown));
                 return;
             }
            ActivityNavigator.openHeatFilmInfo(this,deviceId,deviceStatus);
        }else if (id==R.id.ll_sys_t1000_temperature){
             // The popup is built for the current device id and can be closed with the back
             // button.
             new XPopup.Builder(context)
                     .dismissOnBackPressed(true)
                     .asCustom(new TconTempPopupView(context,deviceId))
                     .show();
        }
    }
}
