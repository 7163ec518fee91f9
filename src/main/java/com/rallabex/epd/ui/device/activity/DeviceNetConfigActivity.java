/*
 * Collects Wi-Fi credentials and sends them to a device over a Bluetooth connection managed by
 * DeviceNetLinkViewModel. initData reads the target Bluetooth address and scan flag from the
 * intent and shows the phone's current SSID. It registers a connectivity receiver that refreshes
 * the SSID when the phone changes Wi-Fi, then requests permissions and connects only once they are
 * granted. initListener reacts to the view model's connect and send results; a successful send
 * opens DeviceNetConfigResultActivity and closes this screen. The viewModel assigned in initParams
 * must exist before initListener or the permission callback use it. onDestroy undoes the receiver
 * registration and drops the Bluetooth connection.
 */
package com.rallabex.epd.ui.device.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;

import com.rallabex.epd.R;
import com.rallabex.epd.databinding.DeviceNetConfigActivityBinding;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.device.viewmodel.DeviceNetLinkViewModel;

import ble.BleClient;
import callback.ConfirmCallback;
import app.device.DialogHelper;
import app.log.LazyLogger;
import app.log.LogHolder;
import permission.PermissionListener;
import permission.PermissionManager;
import com.lxj.xpopup.XPopup;
import toast.ToastUtils;

public class DeviceNetConfigActivity extends MyBaseActivity<DeviceNetConfigActivityBinding> {

    public String bleAddress;
    public DeviceNetLinkViewModel viewModel;
    public boolean needScan;
    /**
     * Tracks which transformation the password field currently uses and so which icon the toggle
     * shows.
     */
    public boolean passwordVisible = false;

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        bleAddress = extras.getString("ble_address");
        needScan = extras.getBoolean("ble_need_scan");
        // The SSID is read once here and again after permissions are granted, since the Wi-Fi name
        // may not be readable before they are.
        setSsidText(getCurrentSsid(this));
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 34 a receiver registered at runtime must state an export flag, so the
        // three-argument overload is used there.
        if(Build.VERSION.SDK_INT>33){
            registerReceiver(connectivityReceiver, filter,Context.RECEIVER_EXPORTED);
        }else {
            registerReceiver(connectivityReceiver, filter);
        }
        PermissionManager.getInstance().requestPermissions(this, DialogHelper.getRequiredPermissions(), new PermissionListener() {
            @Override
            public void onPermissionsGranted() {
                setSsidText(getCurrentSsid(DeviceNetConfigActivity.this));
                showLoading();
                // The connection starts only after every permission is granted; its outcome
                // arrives through getConnectResult.
                viewModel.connectDevice(bleAddress,needScan);
            }

            @Override
            public void onPermissionDenied(String permission) {
                LogHolder.error("permission:"+permission);
                int sdkVersion = Build.VERSION.SDK_INT;
                // At most one tip is shown, checking nearby Wi-Fi devices first on API 33+ and
                // then fine location on API 23+; any other denial is only logged.
                if (sdkVersion>= Build.VERSION_CODES.TIRAMISU && !DialogHelper.hasPermission(context, Manifest.permission.NEARBY_WIFI_DEVICES)){
                    String msg = context.getString(R.string.dialog_permission_nearby_wifi_devices_denied);
                    DialogHelper.showTipDialog(context, msg);
                } else if (sdkVersion>= Build.VERSION_CODES.M && !DialogHelper.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)){
                    String msg = context.getString(R.string.dialog_permission_location_denied);
                    DialogHelper.showTipDialog(context, msg);
                }
            }
        });

    }
   public String getCurrentSsid(Activity context) {
        int sdk = Build.VERSION.SDK_INT;
        // This range admits only API 27 (O_MR1), where the SSID is taken from the active network's
        // extra info; if nothing is connected or there is no extra info, it returns "".
        if(sdk>Build.VERSION_CODES.O&&sdk<Build.VERSION_CODES.P){
            if(sdk==Build.VERSION_CODES.O_MR1){
                ConnectivityManager connectivityManager =(ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if(networkInfo != null && networkInfo.isConnected()){
                    if(networkInfo.getExtraInfo()!=null){
                        return networkInfo.getExtraInfo().replace("\"","");
                    }
                }
            }
            return "";
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (sdk < Build.VERSION_CODES.KITKAT) {
            return wifiInfo.getSSID();
        } else {
            // From KitKat on the SSID is wrapped in double quotes, so they are stripped: "Home" in
            // quotes becomes Home.
            return wifiInfo.getSSID().replace("\"", "");
        }
    }

    @Override
    public void initView() {
        // The label is wrapped in <u> so it renders underlined as a link-like prompt.
        binding.tvChangeWifi.setText(Html.fromHtml("<u>"+getString(R.string.lab_jump_config)+"</u>"));
        binding.tvTips.setText(getString(R.string.lab_net_config_tips));
    }

    @Override
    public void initListener() {
        viewModel.getConnectResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                // Every result first clears the loading state that was shown before connecting or
                // sending.
                resetState();
                if (code != 0){
                    // Code 0 is success and shows nothing, leaving the user on the form; -11 gets
                    // the timeout message and any other nonzero code a generic failure toast.
                    if (code == -11){
                        ToastUtils.showError(getString(R.string.toast_ble_time_out));
                    }else {
                        ToastUtils.show(getString(R.string.toast_connect_ble_failed));
                    }
                }
            }
        });
        viewModel.getSendResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                resetState();
                 // On success the result screen opens and this activity finishes, which triggers
                 // onDestroy and its Bluetooth disconnect.
                 if (!result){
                     ToastUtils.show(getString(R.string.toast_send_wifi_config_failed));
                 }else {
                     startActivity(DeviceNetConfigResultActivity.class);
                     finish();
                 }
            }
        });
        binding.btnConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ssid = binding.tvSSID.getText().toString();
                String pwd = binding.edPwd.getText().toString();
                // An empty SSID makes the button do nothing, with no message.
                if (TextUtils.isEmpty(ssid)){
                    return;
                }
                // A non-empty password is sent at once; an empty one is sent only after the user
                // confirms the no-password dialog.
                if (!TextUtils.isEmpty(pwd)){
                    setStatus(120);
                    showLoading();
                    viewModel.sendWifiConfig(ssid,pwd);
                }else {
                    showConfirmDialog(
                            getString(R.string.dialog_title_tips),
                            getString(R.string.dialog_msg_no_pwd),
                            ssid,pwd
                    );
                }
            }
        });
        // Tapping outside the inputs hides the soft keyboard.
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        findViewById(R.id.imgWifiPwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!passwordVisible){
                    binding.edPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible = true;
                    binding.imgPwdState.setImageResource(R.drawable.icon_pwd_visible);
                }else {
                    binding.edPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible = false;
                    binding.imgPwdState.setImageResource(R.drawable.icon_pwd_invisible);
                }
                // Changing the transformation moves the cursor, so it is put back after the last
                // character.
                binding.edPwd.setSelection(binding.edPwd.length());
            }
        });

        binding.tvChangeWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到WiFi设置界面
                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
            }
        });

    }

    @Override
    public void initParams() {
        viewModel = getViewModel(DeviceNetLinkViewModel.class);
    }


    /**
     * On confirm the credentials are sent as given, including an empty password; cancelling does
     * nothing and leaves the form as is.
     */
    public final void showConfirmDialog(String title, String message,String ssid,String pwd){
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .asConfirm(title, message,
                        getString(R.string.btn_cancel), getString(R.string.confirm),
                        new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                showLoading();
                                viewModel.sendWifiConfig(ssid,pwd);
                            }
                        },null,false)
                .show();
    }


    /**
     * Keeps the SSID field in step with the phone's Wi-Fi. Only an available Wi-Fi network updates
     * the field, and other network types are only logged.
     */
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) DeviceNetConfigActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                    if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        String ssid = getCurrentSsid(DeviceNetConfigActivity.this);
                        LazyLogger.error("网络监测,当前网络为wifi，ssid="+ssid);
                        setSsidText(ssid);
                    } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                        LazyLogger.error("网络监测,当前网络2G");
                    } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        LazyLogger.error("网络监测,当前网络3G");
                    }
                }
            }
        }
    };

    public final void setSsidText(String ssid){
          binding.tvSSID.setText(ssid);
          // Places the cursor after the last character of the new SSID text.
          binding.tvSSID.setSelection(binding.tvSSID.length());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initData; the Bluetooth client is disconnected so the link
        // does not outlive this screen.
        unregisterReceiver(connectivityReceiver);
        BleClient.getInstance().disconnect();
    }
}
