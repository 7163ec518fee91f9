/*
 * Camera QR scanner screen built on QRCodeView, which reports results through the Delegate methods
 * implemented here. The scanned text is split on dots. The "scan_source" extra picks the mode.
 * Source 0 reads a device id, MAC and optional type, then opens the device add or edit screen. Any
 * other source reads only the MAC and opens the Bluetooth list with the local BLE address it was
 * given. The camera starts 200 ms after onStart and stops in onStop. The album button picks a
 * gallery image after the storage permission is granted and decodes it. The torch toggle and the
 * low-light tip adjust the scan box.
 */
package com.rallabex.epd.ui.device.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.melrotro.core.app.BaseApplication;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.ScanActivityBinding;
import com.rallabex.epd.ui.base.MyBaseActivity;

import app.device.ActivityNavigator;
import app.device.DeviceUtils;

import toast.ToastUtils;
import files.FileUtils;

import app.log.LazyLogger;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ScanActivity extends MyBaseActivity<ScanActivityBinding> implements QRCodeView.Delegate {
    public int scanSource;
    public String localBleAddress;

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Defaults to 0 when the extra is missing. Any non-zero source hides the album button, so
        // only live scanning is offered in that mode.
        scanSource = bundle.getInt("scan_source", 0);
        if (scanSource != 0) {
            localBleAddress = bundle.getString("local_ble_address");
            binding.llAlbum.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
        binding.tbLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The label shows the action the next tap will take. While the torch is on it
                // reads "off", and while the torch is off it reads "on".
                if (isChecked) {
                    binding.tvLight.setText(getString(R.string.lit_light_off));
                    binding.zxingview.openFlashlight();
                } else {
                    binding.tvLight.setText(getString(R.string.lit_light_on));
                    binding.zxingview.closeFlashlight();
                }
            }
        });
        binding.llAlbum.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                pickImageWithPermission();
            }
        });
        binding.zxingview.setDelegate(this);

        // The window draws under the system bars (see makeStatusBarTransparent). This listener
        // gives the bottom bar a bottom margin equal to the bottom system inset, so the bar stays
        // above the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.llBottom, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(android.view.View v, WindowInsetsCompat insets) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                layoutParams.bottomMargin = insets.getSystemWindowInsetBottom();
                return insets;
            }
        });
    }

    public final void pickImageWithPermission() {
        // Request code 1 must match the check in onRequestPermissionsResult. On a grant, that
        // callback opens the picker.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            openImagePicker();
        }
    }

    @Override
    public void initView() {
        makeStatusBarTransparent();
    }

    public final void makeStatusBarTransparent() {
        // The status bar colour API exists only from Lollipop. The layout flags below let the
        // content extend under the status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        getWindow().getDecorView().setSystemUiVisibility(
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Kept in a field so onStop can cancel the start if the activity stops within the 200 ms
     * delay.
     */
    private Runnable startCameraRunnable;

    @Override
    public void onStart() {
        super.onStart();
        startCameraRunnable = new Runnable() {
            @Override
            public void run() {
                binding.zxingview.startCamera();
                binding.zxingview.startSpotAndShowRect();
            }
        };
        // The camera and spotting start 200 ms after onStart rather than at once.
        BaseApplication.getMainHandler().postDelayed(startCameraRunnable, 200);

    }

    @Override
    public void onStop() {
        // Cancels the pending start before stopping the camera. Without this, a start queued less
        // than 200 ms ago could open the camera after the stop.
        BaseApplication.getMainHandler().removeCallbacks(startCameraRunnable);
        binding.zxingview.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        binding.zxingview.onDestroy();
        super.onDestroy();
    }

    public final void vibrateDevice() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LazyLogger.info("扫描结果为：" + result);
        vibrateDevice();
        handleScanResult(result);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean open) {
        String tips = binding.zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = getString(R.string.lit_ambient_tip);
        if (open) {
            if (!tips.contains(ambientBrightnessTip)) {
                binding.zxingview.getScanBoxView().setTipText(tips + ambientBrightnessTip);
            }
        } else {
            if (tips.contains(ambientBrightnessTip)) {
                tips = tips.substring(0, tips.indexOf(ambientBrightnessTip));
                binding.zxingview.getScanBoxView().setTipText(tips);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LazyLogger.error("打开相机出错");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Spotting restarts whenever any activity result returns, including a cancelled pick.
        binding.zxingview.startSpotAndShowRect();

        if (resultCode == RESULT_OK) {
            // 666 is the request code used by openImagePicker. The picked image URI is turned into
            // a file path and handed to the view to decode.
            if (requestCode == 666) {
                String picturePath = FileUtils.getPathFromUri(this, data.getData());
                binding.zxingview.decodeQRCode(picturePath);
            }


        }
    }

    /**
     * Empty text resumes spotting and shows a toast. Otherwise spotting stops while the text is
     * handled, and each rejection path below calls startSpot again.
     */
    public void handleScanResult(String str) {
        if (TextUtils.isEmpty(str)) {
            binding.zxingview.startSpot();
            Toast.makeText(this, R.string.lit_scan_empty, Toast.LENGTH_LONG).show();
        } else {
            binding.zxingview.stopSpot();

            int index = str.lastIndexOf(".");
            if (scanSource == 0) {

                String deviceId = null;
                String macAddress = null;
                int type = -1;

                // Parsing runs only when the text has a dot after its first character. Otherwise
                // the device id and MAC stay null and the type stays -1.
                if (index > 0) {
                    String[] parts = str.split("\\.");

                    // For example, "ABC123.AABBCCDDEEFF.1" gives device id "ABC123", MAC
                    // "AA:BB:CC:DD:EE:FF" and type 1. The regex adds a colon after each pair
                    // except the final one.
                    deviceId = parts[0];

                    // Insert a colon after every two characters to get the MAC address form
                    macAddress = parts.length > 1 ? parts[1].replaceAll("(\\w{2})(?!$)", "$1:") : null;

                    if (parts.length >= 3) {
                        try {
                            type = Integer.parseInt(parts[2]);
                        } catch (NumberFormatException e) {
                            // A type that is not a number is handled as an unsupported type.
                            type = Integer.MIN_VALUE;
                        }
                    }
                }
                // Only a missing type (-1) or type 1 is accepted. Any other number, or text mapped
                // to Integer.MIN_VALUE, shows a confirm dialog whose button just resumes scanning.
                // The dialog cannot be dismissed by touching outside it or pressing back.
                if (type != -1 && type != 1) {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asConfirm(getString(R.string.lit_dialog_tips_title), getString(R.string.lit_scan_confirm_msg), null, getString(R.string.lit_confirm), new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    binding.zxingview.startSpot();
                                }
                            }, null, true)
                            .show();
                } else {
                    // The device id must pass DeviceUtils.isAlphanumeric before the add or edit
                    // screen opens. Otherwise a toast is shown and spotting resumes.
                    if (DeviceUtils.isAlphanumeric(deviceId) == false) {
                        ToastUtils.show(getString(R.string.lit_bad_device_id));
                        binding.zxingview.startSpot();
                    } else {
                        ActivityNavigator.openDeviceAddOrEdit(this, deviceId, macAddress);
                        finish();
                    }
                }
            } else {

                // Needs at least two dot-separated fields. The MAC is formatted from the second
                // field the same way as in source 0.
                if (index > 0 && str.split("\\.").length > 1) {
                    String[] parts = str.split("\\.");
                    String macAddress = parts[1].replaceAll("(\\w{2})(?!$)", "$1:");
                    ActivityNavigator.openBluetoothListWithLocalAddress(this, macAddress, localBleAddress);
                    finish();
                }

            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 comes from pickImageWithPermission. An empty grant array, which is
        // possible when the request is interrupted, counts as denied.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                openImagePicker();
            } else {

                Toast.makeText(this, R.string.lit_storage_perm_denied, Toast.LENGTH_LONG).show();
            }
        }
    }

    public void openImagePicker() {
        // Started with request code 666, which onActivityResult matches to decode the picked
        // image.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 666);
    }

}
