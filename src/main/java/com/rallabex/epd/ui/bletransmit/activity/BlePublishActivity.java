/*
 * Lets the user pick up to nine images, place each one on a device's screen, and publish them to
 * the device through a Bluetooth step followed by a Wi-Fi upload. initParams gets the two view
 * models, and initData reads the device extras, builds the tips text and draws the grid. Once
 * Wi-Fi permissions are granted, initData starts the Bluetooth publish and passes the same address
 * to the Wi-Fi view model. initListener observes both view models' LiveData and drives a progress
 * popup that stays open until a final result arrives. selectedImages and imageWraps are parallel
 * lists kept in the same order, and each grid cell edits one wrap; updateOutOfBoundsState and
 * updateConfirmButton enable the confirm button only when every wrap passes the bounds check.
 */
package com.rallabex.epd.ui.bletransmit.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.BlePublishActivityBinding;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.DeviceMode;
import com.rallabex.epd.entity.ImageItemWrap;
import com.rallabex.epd.entity.ScreenType;
import com.rallabex.epd.entity.UploadInfo;
import com.rallabex.epd.entity.response.DeviceInfo;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.bletransmit.viewmodel.BlePublishViewModel;
import com.rallabex.epd.ui.bletransmit.viewmodel.WifiPublishViewModel;
import com.rallabex.epd.ui.device.activity.BluetoothListActivity;
import com.rallabex.epd.widget.popupview.WifiUploadPopupView;
import com.ypx.imagepicker.bean.ImageItem;

import manager.ActivityStackManager;

import ble.BleClient;
import ble.WifiDirectManager;

import listener.DialogItemListener;
import callback.InputCallback;

import files.FileUtils;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import i3.BitmapSaver;
import utils.DisplayUtils;

import callback.PopupActionListener;

import app.log.LazyLogger;
import app.log.LogHolder;

import permission.PermissionListener;
import permission.PermissionManager;
import permission.SpecialPermission;

import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;

import scheduler.IoSchedulers;

import spannable.SpanHelper;

import app.storage.StoragePaths;

import toast.ToastUtils;

import app.device.DeviceUtils;
import app.device.DialogHelper;
import app.device.EventPoster;
import app.device.ImagePickerHelper;
import app.device.ImageViewerHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class BlePublishActivity extends MyBaseActivity<BlePublishActivityBinding> implements View.OnClickListener {
    /**
     * Set from the "device_info" extra in initData. Its model id selects the DeviceMode whose
     * screen type sizes the bounds check, and its Bluetooth address is given to both view models.
     */
    public DeviceInfo deviceInfo;
    /**
     * Picker results in display order. Index i here always refers to the same image as index i in
     * imageWraps, so additions and deletions must change both lists together.
     */
    public final ArrayList<ImageItem> selectedImages = new ArrayList<>();
    /**
     * Per-image settings sent on publish: start offset, size, interval, clear flag, rotated
     * bitmap, current file path, refresh mode and the pass flag that gates the confirm button.
     */
    public final ArrayList<ImageItemWrap> imageWraps = new ArrayList<>();
    public BlePublishViewModel blePublishViewModel;
    public WifiPublishViewModel wifiPublishViewModel;
    /**
     * Index into the five-entry list shown in onClick, so 0 is the first option. It is copied onto
     * every wrap only when confirm is pressed.
     */
    public int refreshMode = 0;
    /**
     * Created lazily by showUploadPopup and set back to null by dismissUploadPopup, so the next
     * progress update builds a fresh popup.
     */
    public WifiUploadPopupView uploadPopupView;

    /**
     * The bounds check uses the screen width and the screen height times screenNum. For example, a
     * height of 300 with screenNum 2 gives an allowed height of 600, and the wrap's start offset
     * and size are tested against 255 by 600-style limits like these.
     */
    public final void updateOutOfBoundsState(LinearLayout tipLayout, TextView tipText, ImageItemWrap wrap) {
        DeviceMode deviceMode = DeviceMode.parseById(deviceInfo.getDevModelId());
        ScreenType screenType = deviceMode.screenType;
        // With the adjust checkbox ticked every wrap passes, and the method returns before
        // touching the tip views or re-evaluating the confirm button.
        if (binding.cbImgAdjust.isChecked()) {
            wrap.setPass(true);
            return;
        }
        boolean outOfBounds = wifiPublishViewModel.isOutOfBounds(screenType.width, screenType.height * screenType.screenNum, wrap.getStartX(), wrap.getStartY(), wrap.getWidth(), wrap.getHeight());
        if (outOfBounds) {
            tipLayout.setVisibility(View.VISIBLE);
            wrap.setPass(false);
            tipText.setText(R.string.wifi_publish_error_location);
        } else {
            tipLayout.setVisibility(View.GONE);
            wrap.setPass(true);
            tipText.setText("");
        }
        // The pass flag may have changed, so the button is recomputed from all wraps.
        updateConfirmButton();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Both extras are read from the launching intent. getBoolean returns false when
        // "ble_need_scan" is absent.
        Bundle bundle = getIntent().getExtras();
        deviceInfo = bundle.getParcelable("device_info");
        boolean isNeedScan = bundle.getBoolean("ble_need_scan");
        DeviceMode deviceMode = DeviceMode.parseById(deviceInfo.getDevModelId());
        ScreenType screenType = deviceMode.screenType;
        // The refresh-mode row appears only for screen types that support refresh modes; onClick
        // still handles it if it is tapped.
        if (ScreenType.isSupportRefreshMode(screenType)) {
            binding.llRefreshMode.setVisibility(View.VISIBLE);
        } else {
            binding.llRefreshMode.setVisibility(View.GONE);
        }

        // The tips text is built from several string pieces, and two values are highlighted: the
        // device's screen ratio and the number 300.
        binding.tvTips.setText(getString(R.string.device_image_review_tips));
        binding.tvTips.append(SpanHelper.colorText(this, DeviceUtils.getScreenRatio(deviceInfo), R.color.lit_tips_highlight));
        binding.tvTips.append(getString(R.string.device_image_review_tips1));
        binding.tvTips.append(getString(R.string.device_image_review_tips2));
        binding.tvTips.append(getString(R.string.device_image_review_tips3));
        binding.tvTips.append(SpanHelper.colorText(this, String.valueOf(300), R.color.lit_tips_highlight));
        binding.tvTips.append(getString(R.string.device_image_review_tips4));
        refreshImageGrid();
        // The Bluetooth publish and Wi-Fi setup start only after these permissions are granted; on
        // a denial nothing is started.
        PermissionManager.getInstance().requestPermissions(this, DialogHelper.getWifiPermissions(), new PermissionListener() {
            @Override
            public void onPermissionDenied(String permission) {
                LogHolder.error("permission:" + permission);
                // Nearby-Wi-Fi is checked first on API 33 and later, then fine location on API 23
                // and later, so at most one rationale dialog is shown. If both are already held,
                // the denial produces only the log line.
                if (Build.VERSION.SDK_INT >= 33 && !DialogHelper.hasPermission(context, Manifest.permission.NEARBY_WIFI_DEVICES)) {
                    DialogHelper.showPermissionDialog(context, context.getString(R.string.permission_nearby_wifi_rationale));
                    return;
                }
                if (Build.VERSION.SDK_INT >= 23 && !DialogHelper.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    DialogHelper.showPermissionDialog(context, context.getString(R.string.permission_location_rationale));
                    return;
                }
            }

            @Override
            public void onPermissionsGranted() {
                // The loading state stays until the status or publish-result observer calls
                // resetState.
                showLoading();
                blePublishViewModel.publish(deviceInfo.getBluetoothAddress(), isNeedScan);
                wifiPublishViewModel.setConnectionInfo(deviceInfo.getBluetoothAddress(), isNeedScan);
                // This also empties the directory that rotateAndSaveImage writes into, so rotated
                // files from earlier runs do not remain. An IOException is ignored.
                WifiDirectManager.getInstance().reset();
                try {
                    FileUtils.clearDirectory(new File(StoragePaths.INSTANCE.getTempRotateDir()));
                } catch (IOException e) {
                }

            }
        });
    }

    /**
     * Dismisses and forgets the popup; it is safe to call when none is showing.
     */
    public final void dismissUploadPopup() {
        if (uploadPopupView != null) {
            uploadPopupView.dismiss();
            uploadPopupView = null;
        }
    }

    @Override
    public void initParams() {
        blePublishViewModel = getViewModel(BlePublishViewModel.class);
        wifiPublishViewModel = getViewModel(WifiPublishViewModel.class);
    }

    @Override
    public void initListener() {
        binding.btnConfirm.setOnClickListener(this);
        // Every status first resets the state. A status of 0 adds nothing, -11 shows a warning
        // toast, and any other value shows the scan error toast.
        blePublishViewModel.getStatusLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                resetState();
                if (status.intValue() == 0) {
                } else if (status.intValue() == -11) {
                    ToastUtils.showWarning(getString(R.string.error_upload));
                } else {
                    ToastUtils.showError(getString(R.string.error_ble_scan));
                }

            }
        });
        // Each value first makes sure the popup exists. Values 0 to 4 set the matching title, and
        // any other value shows the popup's action button instead.
        wifiPublishViewModel.getProgressLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                showUploadPopup();
                if (result.intValue() == 0) {
                    uploadPopupView.setTitle(getString(R.string.wifi_connect_wifi));
                } else if (result.intValue() == 1) {
                    uploadPopupView.setTitle(getString(R.string.wifi_connect_failed));
                } else if (result.intValue() == 2) {
                    uploadPopupView.setTitle(getString(R.string.wifi_connecting_wifi));
                } else if (result.intValue() == 3) {
                    uploadPopupView.setTitle(getString(R.string.wifi_connect_success));
                } else if (result.intValue() == 4) {
                    uploadPopupView.setTitle(getString(R.string.wifi_not_found));
                } else {
                    uploadPopupView.showActionButton();
                }
            }
        });
        // Progress details are dropped while no popup is open.
        wifiPublishViewModel.getUploadInfoLiveData().observe(this, new Observer<UploadInfo>() {
            @Override
            public void onChanged(UploadInfo uploadInfo) {
                if (uploadPopupView != null) {
                    uploadPopupView.updateProgress(uploadInfo);
                }
            }
        });
        // This is the end of an upload. Code 0 posts a device refresh, disconnects Bluetooth, and
        // finishes both BluetoothListActivity and this screen. Any other code shows the response
        // message and leaves the screen open.
        wifiPublishViewModel.getPublishResult().observe(this, new Observer<DataResponse>() {
            @Override
            public void onChanged(DataResponse dataResponse) {
                resetState();
                dismissUploadPopup();
                if (dataResponse.getCode() == 0) {
                    EventPoster.postDeviceRefresh();
                    ToastUtils.showSuccess(getString(R.string.ble_publish_success));
                    BleClient.getInstance().disconnect();
                    ActivityStackManager.getInstance().finishActivity(BluetoothListActivity.class);
                    finish();
                } else {
                    ToastUtils.showError(dataResponse.getMsg());
                }

            }
        });
        // The master checkbox overwrites every wrap's clear flag, and the grid is redrawn so each
        // cell's own checkbox shows the new value.
        binding.cbClearScreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (ImageItemWrap wrap : imageWraps) {
                    wrap.setClearDisplay(isChecked);
                }
                refreshImageGrid();
            }
        });
        binding.llRefreshMode.setOnClickListener(this);
        binding.llRefresh.setOnClickListener(this);
    }

    /**
     * Rebuilds every cell from scratch. Each cell is a square with side (screen width − 20dp) / 4;
     * for example, 1080 px at density 3 gives (1080 − 60) / 4 = 255 px.
     */
    public final void refreshImageGrid() {
        binding.gridLayout.setVisibility(View.VISIBLE);
        binding.gridLayout.removeAllViews();
        int imgSize = selectedImages.size();
        int width = (DisplayUtils.getScreenWidth(this) - DisplayUtils.dp2px(this, 20)) / 4;
        int padding = DisplayUtils.dp2px(this, 5);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, width);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
        // A splicing device that already has exactly its splicing count of images gets image cells
        // only, with no add tile.
        if (DeviceUtils.isSplicing(deviceInfo) && imgSize == DeviceUtils.getSplicingCount(deviceInfo)) {
            for (int i = 0; i < imgSize; i++) {
                LinearLayout imgLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.gallery_preview_item_layout, binding.gridLayout, false);
                bindGridItem(imgLayout, lp, i);
                imgLayout.setPadding(padding, padding, padding, padding);
                binding.gridLayout.addView(imgLayout);
            }
        } else {
            ImageView addView=null;
            // The add tile exists only below nine images, which matches the picker's cap, and it
            // is appended after the image cells.
            if (imgSize < 9) {
                addView = new ImageView(this);
                addView.setLayoutParams(layoutParams);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_add_image);
                addView.setImageDrawable(drawable);
                addView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                addView.setPadding(padding, padding, padding, padding);
                addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The media permission needed depends on the API level: partial visual
                        // media on 34 and later, images and video on 33 and later. When nothing is
                        // missing, the flow goes straight to the all-files request, and every
                        // granted path ends there.
                        if (Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(BlePublishActivity.this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) != PackageManager.PERMISSION_GRANTED) {
                            PermissionManager.getInstance().requestPermissions(BlePublishActivity.this, DialogHelper.getPartialMediaPermissions(), new PermissionListener() {
                                @Override
                                public void onPermissionDenied(String deniedPermission) {
                                    DialogHelper.showPermissionDialog(context, context.getString(R.string.permission_request_title));
                                }

                                @Override
                                public void onPermissionsGranted() {
                                    requestAllFilesAccess();
                                }
                            });
                        } else if (Build.VERSION.SDK_INT >= 33 && (ContextCompat.checkSelfPermission(BlePublishActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(BlePublishActivity.this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED)) {
                            PermissionManager.getInstance().requestPermissions(BlePublishActivity.this, DialogHelper.getMediaPermissions(), new PermissionListener() {
                                @Override
                                public void onPermissionDenied(String deniedPermission) {
                                    DialogHelper.showPermissionDialog(context, context.getString(R.string.permission_request_title));
                                }

                                @Override
                                public void onPermissionsGranted() {
                                    requestAllFilesAccess();
                                }
                            });
                        } else {
                            requestAllFilesAccess();
                        }
                    }
                });
            }
            for (int i = 0; i < imgSize; i++) {
                LinearLayout imgLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.gallery_preview_item_layout, binding.gridLayout, false);
                bindGridItem(imgLayout, lp, i);
                imgLayout.setPadding(padding, padding, padding, padding);
                binding.gridLayout.addView(imgLayout);
            }
            if (addView != null) {
                binding.gridLayout.addView(addView);
            }
        }
        // The grid contents changed, so the button state is refreshed even when no cell was
        // rebuilt.
        updateConfirmButton();
    }

    /**
     * Asks for all-files access and opens the picker only after it is granted; a denial shows the
     * generic permission dialog.
     */
    public final void requestAllFilesAccess() {
        PermissionManager.getInstance().requestSpecialPermission(SpecialPermission.MANAGE_ALL_FILES_ACCESS, this, new PermissionListener() {
            @Override
            public void onPermissionDenied(String deniedPermission) {
                DialogHelper.showPermissionDialog(context, context.getString(R.string.permission_request_title));
            }

            @Override
            public void onPermissionsGranted() {
                // The picker is capped at 9 and gets the current selection. The result is appended
                // to selectedImages, then imageWraps is rebuilt in the same order. Wraps already
                // present are reused when their key matches item.path, so their offsets and rotation
                // survive; new wraps take the picker's size and path.
                ImagePickerHelper.launchPicker(BlePublishActivity.this, 9, selectedImages, ImagePickerHelper.getDefaultMimeTypes(), new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> result) {
                        selectedImages.addAll(result);
                        Map<String, ImageItemWrap> map = new LinkedHashMap<>();
                        for (ImageItemWrap wrap : imageWraps) {
                            map.put(wrap.getImageItem().getPath(), wrap);
                        }
                        imageWraps.clear();
                        for (ImageItem item : selectedImages) {
                            ImageItemWrap imageItemWrap = map.get(item.path);
                            if (imageItemWrap == null) {
                                imageItemWrap = new ImageItemWrap();
                                imageItemWrap.setWidth(item.width);
                                imageItemWrap.setHeight(item.height);
                                imageItemWrap.setPath(item.path);
                                imageItemWrap.setImageItem(item);
                            }
                            // Every wrap, including reused ones, is reset to the global refresh
                            // time shown on screen, which overwrites any per-image interval typed
                            // earlier.
                            imageItemWrap.setIntervalTime(Integer.parseInt(binding.tvRefreshTime.getText().toString().trim()));
                            imageWraps.add(imageItemWrap);
                        }
                        refreshImageGrid();
                    }

                });
            }
        });
    }

    public final void updateConfirmButton() {
        int imgSize = selectedImages.size();
        // With no images the button is disabled. Otherwise it is enabled only
        // when every wrap passes the bounds check.
        if (imgSize > 0) {
            boolean allPass = true;
            for (ImageItemWrap wrap : imageWraps) {
                if (!wrap.isPass()) {
                    allPass = false;
                    break;
                }
            }
            binding.btnConfirm.setEnabled(allPass);
        } else {
            binding.btnConfirm.setEnabled(false);
        }
    }

    /**
     * Binds wrap i to one cell. The listeners capture both the wrap and i, and the grid is rebuilt
     * after each deletion, so a captured index always matches the current lists.
     */
    public void bindGridItem(LinearLayout imgLayout, LinearLayout.LayoutParams lp, int i) {
        RelativeLayout imgBg = imgLayout.findViewById(R.id.rl_bg_view);
        imgBg.setLayoutParams(lp);
        ImageView imageView = (ImageView) imgLayout.findViewById(R.id.iv_preview);
        ImageView delIv = imgLayout.findViewById(R.id.iv_del);
        EditText pointXTv = imgLayout.findViewById(R.id.tv_point_x);
        EditText pointYTv = imgLayout.findViewById(R.id.tv_point_y);
        EditText widthTv = imgLayout.findViewById(R.id.tv_width);
        EditText heightTv = imgLayout.findViewById(R.id.tv_height);
        CheckBox cbBlackTv = (CheckBox) imgLayout.findViewById(R.id.cb_clear_screen);
        EditText intervalTv = imgLayout.findViewById(R.id.tv_interval_time);
        LinearLayout tipLayout = imgLayout.findViewById(R.id.ll_bottom_tip);
        TextView tipText = (TextView) imgLayout.findViewById(R.id.tip_text);
        ImageItemWrap wrap = imageWraps.get(i);
        ImageItem imageItem = wrap.getImageItem();
        // The checkbox and interval are set before their listeners are attached, so filling the
        // cell does not write back into the wrap or trigger a bounds check.
        cbBlackTv.setChecked(wrap.isClearDisplay());
        intervalTv.setText(String.valueOf((int) wrap.getIntervalTime()));
        cbBlackTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                wrap.setClearDisplay(isChecked);
            }
        });
        pointXTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is ignored, so clearing the field keeps the previous start X until a
                // number is typed.
                String x = s.toString().trim();
                if (TextUtils.isEmpty(x)) {
                    return;
                }
                wrap.setStartX(Integer.parseInt(x));
                updateOutOfBoundsState(tipLayout, tipText, wrap);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        pointYTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as X: empty input keeps the previous start Y.
                String y = s.toString().trim();
                if (TextUtils.isEmpty(y)) {
                    return;
                }
                wrap.setStartY(Integer.parseInt(y));
                updateOutOfBoundsState(tipLayout, tipText, wrap);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        intervalTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String interval = s.toString().trim();
                if (TextUtils.isEmpty(interval)) {
                    return;
                }
                // An interval change also reruns the bounds check, which in turn refreshes the
                // confirm button.
                wrap.setIntervalTime(Integer.parseInt(interval));
                updateOutOfBoundsState(tipLayout, tipText, wrap);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Width and height are display-only here; only rotation changes them in the wrap.
        widthTv.setText(String.valueOf(wrap.getWidth()));
        heightTv.setText(String.valueOf(wrap.getHeight()));
        // After a rotation the in-memory bitmap is shown; otherwise the picker's original path is
        // loaded.
        Bitmap bitmap = wrap.getRotateBitmap();
        if (bitmap != null) {
            Glide.with(this)
                    .load(bitmap)
                    .into(imageView);
        } else {
            Glide.with(this)
                    .load(imageItem.path)
                    .into(imageView);
        }
        delIv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both lists lose the same index, then the grid is rebuilt so the remaining cells
                // get fresh indices.
                selectedImages.remove(i);
                imageWraps.remove(i);
                refreshImageGrid();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showImageViewerAt(imageView,i);
            }
        });
        // A long press is consumed and does nothing else.
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });
        ((ImageView) imgLayout.findViewById(R.id.iv_rotate_left)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The left arrow rotates by −90 degrees and the right arrow by +90.
                rotateAndSaveImage(imageView, widthTv, heightTv, tipLayout, tipText, wrap, -90);
            }
        });
        ((ImageView) imgLayout.findViewById(R.id.iv_rotate_right)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rotateAndSaveImage(imageView, widthTv, heightTv, tipLayout, tipText, wrap, 90);
            }
        });
        // The initial check runs once per cell on every grid rebuild, setting the tip and the pass
        // flag from the wrap's stored values.
        updateOutOfBoundsState(tipLayout, tipText, wrap);

    }

    /**
     * The popup cannot be closed by back or by an outside touch. Its action button cancels both
     * view models, and the popup is removed later by dismissUploadPopup.
     */
    public final void showUploadPopup() {
        if (uploadPopupView == null) {
            XPopup.Builder popupBuilder = new XPopup.Builder(context);
            popupBuilder.dismissOnBackPressed(false).dismissOnTouchOutside(false);
            uploadPopupView = (WifiUploadPopupView) popupBuilder.asCustom(new WifiUploadPopupView(context));
            uploadPopupView.setPopupDialogListener(new PopupActionListener() {
                @Override
                public void onAction(int position) {
                    blePublishViewModel.cancel();
                    wifiPublishViewModel.cancel();
                }
            });
            uploadPopupView.show();
        }
    }

    /**
     * Rotations build on each other because the source is the last rotated bitmap when one exists.
     * For example, 1200×800 rotated by 90 becomes 800×1200, and the wrap size and fields are
     * updated at once on the calling thread. The file save runs on an IO scheduler, and only after
     * it finishes is the bounds check rerun.
     */
    public final void rotateAndSaveImage(ImageView imageView, EditText widthTv, EditText heightTv, LinearLayout tipLayout, TextView tipText, ImageItemWrap wrap, int angle) {
        Bitmap bitmap;
        if (wrap.getRotateBitmap() != null) {
            bitmap = wrap.getRotateBitmap();
        } else {
            bitmap = BitmapFactory.decodeFile(wrap.getPath());
        }
        Bitmap rotatedBitmap = wifiPublishViewModel.rotateBitmap(bitmap, angle);
        wrap.setRotateBitmap(rotatedBitmap);
        wrap.setWidth(rotatedBitmap.getWidth());
        wrap.setHeight(rotatedBitmap.getHeight());
        Glide.with(context)
                .load(rotatedBitmap)
                .into(imageView);
        widthTv.setText(String.valueOf(rotatedBitmap.getWidth()));
        heightTv.setText(String.valueOf(rotatedBitmap.getHeight()));
        // The start time is taken here so the log can report how long the save took.
        long begin = System.currentTimeMillis();
        Observable.just(rotatedBitmap)
                .map(new Function<Bitmap, Boolean>() {
                    @Override
                    public Boolean apply(Bitmap bitmap) {
                        File file = new File(wrap.getPath());
                        String name = file.getName();
                        // The name is expected to contain a dot. After the first save the path
                        // points at the PNG, so names build up: photo.jpg becomes photo_90.png,
                        // then photo_90_-90.png.
                        String nameRemoveSuffix = name.substring(0, name.lastIndexOf("."));
                        File file1 = new File(StoragePaths.INSTANCE.getTempRotateDir(), nameRemoveSuffix + "" + "_" + angle + ".png");
                        // The file is saved at quality 100, and the wrap's path then points at the
                        // rotated copy that publish will read.
                        BitmapSaver.save(rotatedBitmap, file1.getAbsolutePath(), 100);
                        wrap.setPath(file1.getAbsolutePath());
                        return true;
                    }
                }).compose(IoSchedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean flag) {
                        // The elapsed time is logged in seconds, for example 1500 ms logs as 1.5.
                        LazyLogger.info("旋转保存成功,耗时：" + (System.currentTimeMillis() - begin) / 1000.0 + "s");
                        updateOutOfBoundsState(tipLayout, tipText, wrap);
                    }
                });

    }

    /**
     * Prefers the rotated bitmap so the viewer matches the cell, falling back to the file path.
     */
    public final void showImageViewerAt(ImageView imageView, int pageIndex) {
        ImageItemWrap wrap = imageWraps.get(pageIndex);
        if (wrap.getRotateBitmap() != null) {
            ImageViewerHelper.showSingleImageViewerWithLoader(imageView, wrap.getRotateBitmap());
        } else {
            ImageViewerHelper.showSingleImageViewerWithLoader(imageView, wrap.getPath());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_refresh_mode) {
            // Five options whose list position becomes refreshMode; the label on screen shows the
            // chosen text.
            String[] items = {getString(R.string.full_screen_refresh), getString(R.string.full_screen_fast_refresh), getString(R.string.full_gray_refresh), getString(R.string.full_A2_refresh), getString(R.string.partial_refresh)};
            new XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asCenterList(null, items, new DialogItemListener() {
                        @Override
                        public void onItemSelected(int position, String item) {
                            refreshMode = position;
                            binding.tvRefreshMode.setText(items[position]);
                        }
                    }).show();
        } else if (id == R.id.ll_refresh) {
            // The input is limited to digits and at most 9 characters. It is prefilled with the
            // current refresh time, or 30 when the field is empty, with the cursor placed at the
            // end.
            final InputConfirmPopupView inputConfirmPopupView = (InputConfirmPopupView) new XPopup.Builder(this)
                    .autoOpenSoftInput(false)
                    .isDestroyOnDismiss(true)
                    .autoDismiss(true)
                    .asInputConfirm(getResources().getString(R.string.refresh_time), null, null, getResources().getString(R.string.refresh_tips), new InputCallback() {
                        @Override
                        public void onConfirm(String text) {
                            // Empty input changes nothing. A value applies to every wrap,
                            // overwriting per-image intervals, and the grid is redrawn to show it.
                            if (!TextUtils.isEmpty(text)) {
                                //更新，中间界面
                                binding.tvRefreshTime.setText(text);
                                //更新子项目的数据
                                for (ImageItemWrap imageItemWrap : imageWraps) {
                                    imageItemWrap.setIntervalTime(Integer.parseInt(text));
                                }
                                refreshImageGrid();
                            }

                        }
                    }).show();

            EditText editText = inputConfirmPopupView.getEditText();
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            String refreshTime = binding.tvRefreshTime.getText().toString().trim();
            if (TextUtils.isEmpty(refreshTime)) {
                refreshTime = String.valueOf(30);
                editText.setText(refreshTime);
                editText.setSelection(refreshTime.length());
            } else {
                editText.setText(refreshTime);
                editText.setSelection(refreshTime.length());
            }
            editText.setBackground(getResources().getDrawable(R.drawable.live_space_shape));
        } else if (id == R.id.btn_confirm) {
            // The refresh mode is stamped onto the wraps only at this point, so changing it in the
            // list has no effect until confirm.
            boolean isAdjust = binding.cbImgAdjust.isChecked();
            for (ImageItemWrap imageItemWrap : imageWraps) {
                imageItemWrap.setRefreshMode(refreshMode);
            }
            // The adjust flag is passed along; with it ticked, updateOutOfBoundsState had already
            // marked every wrap as passing.
            wifiPublishViewModel.publish(deviceInfo, imageWraps, isAdjust);

        }
    }

    @Override
    public void onDestroy() {
        // The grid views and selection are cleared before the base teardown, and the Bluetooth
        // connection is closed after it.
        binding.gridLayout.removeAllViews();
        selectedImages.clear();
        super.onDestroy();
        BleClient.getInstance().disconnect();

    }
}
