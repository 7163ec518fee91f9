/*
 * Shows one display device's details and keeps them current. The DeviceInfo passed in the intent
 * extras fills the static header, and cached system status fills the live section. Status events
 * for the same device id later update that section. initData binds the header, then any cached
 * status, builds the two-page resource pager, and subscribes to MQTT for the device id; onDestroy
 * removes the subscription and stops the service. bindSystemStatus is the one path for both cached
 * and live status: it updates the views, keeps the last AppConfig for the menu, and saves a merged
 * EpdDevice that the menu and brightness handlers read later. bindingFrontLight stops status
 * binding from sending control messages.
 */
package com.rallabex.epd.ui.device.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.rallabex.core.entity.MessageEvent;
import com.rallabex.core.mvvm.BaseActivity;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.DeviceDetailActivityBinding;
import com.rallabex.epd.db.entity.EpdDevice;
import com.rallabex.epd.db.entity.SystemStatusInfo;
import com.rallabex.epd.entity.AppConfig;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.DeviceMode;
import com.rallabex.epd.entity.SingleChoiceInfo;
import com.rallabex.epd.entity.response.DeviceInfo;
import com.rallabex.epd.mqtt.entity.message.request.UserDeviceControlReq;
import com.rallabex.epd.service.MyMqttService;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.bletransmit.fragment.BleNewestResourceFragment;
import com.rallabex.epd.ui.device.fragment.DeviceNewestResourceFragment;
import com.rallabex.epd.ui.device.viewmodel.DeviceAddOrEditViewModel;
import com.rallabex.epd.ui.device.viewmodel.DeviceViewModel;
import com.rallabex.epd.ui.main.adapter.MyPagerAdapter;
import com.rallabex.epd.widget.popupview.BrightnessAdjustPopupView;
import com.rallabex.epd.widget.popupview.SingleChoicePopupView;

import api.DeviceControlApi;

import callback.ConfirmCallback;
import listener.DialogItemListener;
import callback.InputCallback;

import dateutil.DateUtils;

import app.device.ActivityNavigator;
import app.device.DeviceUtils;
import app.device.DialogHelper;
import app.device.EventPoster;
import app.device.GuideShowcaseHelper;

import listener.OnFragmentClickListener;

import app.log.LazyLogger;

import permission.PermissionListener;
import permission.PermissionManager;

import com.lxj.xpopup.XPopup;

import repository.EpdDeviceRepository;
import repository.SystemStatusRepository;

import listener.ItemSelectListener;

import app.showcase.ShowcaseEventListener;

import com.flyco.tablayout.listener.OnTabSelectListener;

import toast.ToastUtils;

import collection.ListUtils;
import i3.StopWatch;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备详情
 */
public class DeviceDetailActivity extends MyBaseActivity<DeviceDetailActivityBinding> implements View.OnClickListener {
    /**
     * Holds the two page titles built in initTabs; the tab bar and the pager adapter both use this
     * array, so its order must match the fragment order.
     */
    public String[] tabTitles;

    /**
     * Read from the extras under "device_info" in initData. Almost every handler dereferences it,
     * so it must be set before any of them runs; bindSystemStatus later overwrites its bluetooth
     * address from status.
     */
    public DeviceInfo deviceInfo;
    /**
     * Created in initParams and observed in initListener, so initParams must run first; the name,
     * location and delete requests all go through it.
     */
    public DeviceAddOrEditViewModel addOrEditViewModel;
    /**
     * Scenario value shown in the location row; bindDeviceInfo seeds it from deviceInfo, and a
     * pick in the location popup replaces it, so the popup preselects the latest choice.
     */
    public int useScenario;
    /**
     * Index of the selected pager page, written only by the page-change listener registered in
     * initTabs; btnAdd treats 0 as the cloud page and any other value as the device page.
     */
    public int currentPage;
    /**
     * Last AppConfig taken from a status; it may be null, and the config-update menu entry does
     * nothing while it is.
     */
    public AppConfig appConfig;
    /**
     * 引导界面是否已显示
     */
    public boolean showcaseShown = false;
    /**
     * 是否已滚动到底部
     */
    public boolean reachedBottom = false;
    /**
     * 是否正在由状态数据设置背光开关
     */
    public boolean bindingFrontLight = false;

    /**
     * Order matters: the header is bound before status, and status before tabs. The cached status
     * lookup is timed and logged. MQTT is started last, once the screen is filled.
     */
    @Override
    public void initData() {
        // getExtras() is dereferenced directly, so the activity must be started with extras
        // holding a parcelable under "device_info", or this throws.
        deviceInfo = getIntent().getExtras().getParcelable("device_info");
        bindDeviceInfo();
        StopWatch stopWatch = new StopWatch();
        stopWatch.start();
        // When no status is cached for this id, the status section keeps its layout state until a
        // code-7 event delivers a live status.
        SystemStatusInfo systemStatus = SystemStatusRepository.getSystemStatus(deviceInfo.getDevId());
        if (systemStatus != null) {
            // isCreate true makes the battery bar animate and leaves the charge icon untouched;
            // live events pass false instead.
            bindSystemStatus(systemStatus, true);
        }
        stopWatch.stop();
        LazyLogger.info("耗时：" + stopWatch.getElapsedTime());

        initTabs();

        //连接mqtt服务
        MyMqttService.addSubscription(0, deviceInfo.getDevId());
        // The subscription for this device id is added before the service starts; onDestroy
        // removes it and then stops the service.
        MyMqttService.startMqttService(this);
    }

    /**
     * Builds the cloud page and the device-side page from one shared bundle. Each fragment hands
     * its created view back to the pager through addPageView at its own index.
     * findSwitcherFragment gets the pager and index, and whatever it returns is what goes into the
     * list.
     */
    public final void initTabs() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Page order is fixed: index 0 is cloud resources, 1 is device-side resources, matching
        // the addPageView indices and the currentPage check for btnAdd.
        tabTitles = new String[]{getString(R.string.lit_detail_tab_1), getString(R.string.lit_detail_tab_2)};
        // The same Bundle is given to both fragments; each reads the device under the
        // "device_info" key.
        Bundle bundle = new Bundle();
        bundle.putParcelable("device_info", deviceInfo);
        //云端资源内容
        DeviceNewestResourceFragment deviceNewestResourceFragment = new DeviceNewestResourceFragment();
        deviceNewestResourceFragment.setViewCreatedListener(new OnFragmentClickListener() {
            @Override
            public void onFragmentViewCreated(View view) {
                // Index 0 here must match this fragment's position in the list and in tabTitles.
                binding.viewPager.addPageView(view, 0);
            }
        });
        deviceNewestResourceFragment.setArguments(bundle);
        fragments.add(findSwitcherFragment(binding.viewPager, 0, deviceNewestResourceFragment));
        //设备端资源内容
        BleNewestResourceFragment bleNewestResourceFragment = new BleNewestResourceFragment();
        bleNewestResourceFragment.setViewListener(new OnFragmentClickListener() {
            @Override
            public void onFragmentViewCreated(View v) {
                // Index 1 registers the device-side page's view, matching its list position.
                binding.viewPager.addPageView(v, 1);
            }
        });
        bleNewestResourceFragment.setArguments(bundle);
        fragments.add(findSwitcherFragment(binding.viewPager, 1, bleNewestResourceFragment));

        binding.ctlTab.setTabData(tabTitles);
        // Tab clicks move the pager, and the page listener below moves the tab back, which keeps
        // the two in step both ways. Reselecting a tab does nothing.
        binding.ctlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A limit of 3 is above the two pages, so with either page selected the other is kept
        // alive rather than destroyed.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The only place currentPage changes; pager moves made by bindSystemStatus count
                // only once this listener is registered.
                currentPage = position;
                binding.ctlTab.setCurrentTab(position);
                // Asks the pager to update its height for the selected page, whose view was
                // registered by addPageView.
                binding.viewPager.updatePageHeight(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is set last, after both listeners and the tab data are in place.
        binding.viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
    }

    @Override
    public void initParams() {
        //使用getViewModel
        addOrEditViewModel = getViewModel(DeviceAddOrEditViewModel.class);
    }

    @Override
    public void initView() {
        //初始化进度条
        binding.batteryProgressView.setColor(getResources().getColor(R.color.lit_battery_fill));
        binding.batteryProgressView.setBgColor(getResources().getColor(R.color.lit_battery_bg));
        binding.batteryProgressView.setRadius(getResources().getDimensionPixelOffset(R.dimen.lit_battery_radius));
        binding.batteryProgressView.setProgress(0);
        binding.batteryProgressView.setDuration(800);

        // Posted to the pager's message queue so the guide runs later on the main thread, after
        // the views in this method are set up.
        binding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                GuideShowcaseHelper.showConfigureNetworkGuide(DeviceDetailActivity.this,
                        binding.titleBar.getRightMenu(), new ShowcaseEventListener() {
                            @Override
                            public void onShow(MaterialShowcaseView materialShowcaseView) {

                            }

                            @Override
                            public void onDismiss(MaterialShowcaseView materialShowcaseView) {
                                // Set before the destroyed check, so the scroll listener's bottom
                                // guide is allowed once this guide closes, even if the second
                                // guide is skipped.
                                showcaseShown = true;
                                if (BaseActivity.isActivityDestroyed(DeviceDetailActivity.this)) {
                                    //当前界面已不存在，不继续显示其它引导
                                    return;
                                }
                                //滚动条不能向上滚动时，显示添加资源列表tab引导
                                if (!binding.nestedScrollView.canScrollVertically(-1)) {
                                    GuideShowcaseHelper.showResourcesTabGuide(DeviceDetailActivity.this, binding.btnAdd);
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void initListener() {
        // The menu has eight entries, and their positions are the case labels below, so adding or
        // reordering entries means renumbering the switch.
        binding.titleBar.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] menus = new String[]{
                        getString(R.string.lit_device_menu_1),
                        getString(R.string.lit_device_menu_2),
                        getString(R.string.lit_device_menu_3),
                        getString(R.string.device_menu_log),
                        getString(R.string.device_menu_control),
                        getString(R.string.device_menu_upgrade_push),
                        getString(R.string.device_menu_heat_film),
                        getString(R.string.device_menu_config_update),
                };
                // Anchors an attach-list popup to the tapped menu view, shifted up by a dimension
                // offset.
                new XPopup.Builder(context)
                        .isDarkTheme(false)
                        .dismissOnBackPressed(true)
                        .offsetY(-getResources().getDimensionPixelOffset(R.dimen.lit_menu_offset_y))
                        .atView(v)
                        .asAttachList(menus, null, new DialogItemListener() {
                            @Override
                            public void onItemSelected(int position, String title) {
                                switch (position) {
                                    // If the stored device has a bluetooth address, the bluetooth
                                    // list opens with it at once; otherwise bluetooth permissions
                                    // are requested and the scan screen opens.
                                    case 0:
                                        //设备更新素材
                                        //蓝牙搜索界面跳，跳到设备列表
                                        EpdDevice storageDevice = EpdDeviceRepository.getDevice(deviceInfo.getDevId());
                                        String bluetoothAddress = null;
                                        if (storageDevice != null) {
                                            bluetoothAddress = storageDevice.getBluetoothAddress();
                                        }
                                        if (!TextUtils.isEmpty(bluetoothAddress)) {
                                            ActivityNavigator.openBluetoothListWithLocalAddress(DeviceDetailActivity.this, bluetoothAddress, bluetoothAddress);
                                            break;
                                        }
                                        // A copy is needed because bluetoothAddress is reassigned
                                        // and so can't be captured by the anonymous listener. It
                                        // is always null or empty here, since a non-empty address
                                        // breaks out above.
                                        String bleAddress = bluetoothAddress;
                                        PermissionManager.getInstance().requestPermissions(DeviceDetailActivity.this, DialogHelper.getBluetoothPermissions(), new PermissionListener() {
                                            @Override
                                            public void onPermissionDenied(String permission) {
                                                DialogHelper.showMessage(context, context.getString(R.string.lit_perm_denied_msg));
                                            }

                                            @Override
                                            public void onPermissionsGranted() {
                                                ActivityNavigator.openScanWithBleAddress(DeviceDetailActivity.this, bleAddress, 1);
                                                // The screen closes only after permission is granted
                                                // and the scan opens; a denial shows a message and
                                                // keeps the screen.
                                                finish();
                                            }
                                        });
                                        break;
                                    case 1:
                                        //删除设备
                                        new XPopup.Builder(context)
                                                .dismissOnBackPressed(true)
                                                .asConfirm(getString(R.string.lit_dialog_tips_title),
                                                        getString(R.string.lit_device_delete_confirm),
                                                        getString(R.string.lit_cancel),
                                                        getString(R.string.lit_confirm),
                                                        new ConfirmCallback() {
                                                            @Override
                                                            public void onConfirm() {
                                                                // Deletes by getId, not the device id string; the
                                                                // result arrives through the getDeleteMessage
                                                                // observer, which closes this screen.
                                                                addOrEditViewModel.deleteDevice(deviceInfo.getId());
                                                            }
                                                        }, null, false)
                                                .show();
                                        break;
                                    case 2:
                                        //编辑电子墨水画
                                        if (!DeviceUtils.isOnline(deviceInfo)) {
                                            ToastUtils.showError(getString(R.string.lit_device_not_online));
                                            break;
                                        }
                                        // The equality test lets the exact "1.15.0" through no
                                        // matter what compareVersion returns for equal versions.
                                        // Any other version depends on compareVersion with these
                                        // arguments; a false result shows the required version
                                        // instead of opening.
                                        boolean isSupport = TextUtils.equals("1.15.0", deviceInfo.getApkVersion())
                                                || DeviceUtils.compareVersion("1.15.0", deviceInfo.getApkVersion(), false, 0);
                                        if (!isSupport) {
                                            ToastUtils.showInfo(getString(R.string.lit_need_app_version_fmt, "1.15.0"));
                                            break;
                                        }
                                        ActivityNavigator.openEpdSketch(DeviceDetailActivity.this, deviceInfo);
                                        break;
                                    // Log viewing and device control open without the online or
                                    // version checks that the other entries apply.
                                    case 3:
                                        //日志查看
                                        ActivityNavigator.openLogViewer(DeviceDetailActivity.this, deviceInfo.getDevId(), deviceInfo.getStatus());
                                        break;
                                    case 4:
                                        //设备控制
                                        ActivityNavigator.openDeviceControl(DeviceDetailActivity.this, deviceInfo.getDevId(), deviceInfo.getStatus());
                                        break;
                                    case 5:
                                        //推送升级包
                                        if (!DeviceUtils.isOnline(deviceInfo)) {
                                            ToastUtils.showError(getString(R.string.lit_device_not_online));
                                            break;
                                        }
                                        // The same gate as sketch editing, with a "2.0.0"
                                        // threshold.
                                        boolean supportsUpgradePush = TextUtils.equals("2.0.0", deviceInfo.getApkVersion())
                                                || DeviceUtils.compareVersion("2.0.0", deviceInfo.getApkVersion(), false, 0);
                                        if (!supportsUpgradePush) {
                                            ToastUtils.showInfo(getString(R.string.lit_need_app_version_fmt, "2.0.0"));
                                            break;
                                        }
                                        ActivityNavigator.openUpgradePush(DeviceDetailActivity.this, deviceInfo.getDevId(), deviceInfo.getStatus());
                                        break;
                                    case 6:
                                        //加热膜监控
                                        if (!DeviceUtils.isOnline(deviceInfo)) {
                                            ToastUtils.showError(getString(R.string.lit_device_not_online));
                                            break;
                                        }
                                        boolean supportsHeatFilm = TextUtils.equals("2.0.0", deviceInfo.getApkVersion())
                                                || DeviceUtils.compareVersion("2.0.0", deviceInfo.getApkVersion(), false, 0);
                                        if (!supportsHeatFilm) {
                                            ToastUtils.showInfo(getString(R.string.lit_need_app_version_fmt, "2.0.0"));
                                            break;
                                        }
                                        EpdDevice storageEpdDevice = EpdDeviceRepository.getDevice(deviceInfo.getDevId());
                                        // The flag comes from the stored device, which
                                        // bindSystemStatus fills from AppConfig. A missing device
                                        // or an unset flag gives null, which shows the info toast
                                        // just as false does.
                                        Boolean hasHeatFilm = storageEpdDevice != null ? storageEpdDevice.getHasHeatFilm() : null;
                                        if (hasHeatFilm != null && hasHeatFilm) {
                                            ActivityNavigator.openHeatFilmMonitor(DeviceDetailActivity.this, deviceInfo.getDevId(), deviceInfo.getStatus());
                                        } else {
                                            ToastUtils.showInfo(getString(R.string.lit_device_menu_info));
                                        }
                                        break;
                                    case 7:
                                        //设备配置更新
                                        if (!DeviceUtils.isOnline(deviceInfo)) {
                                            ToastUtils.showError(getString(R.string.lit_device_not_online));
                                            break;
                                        }
                                        boolean supportsConfigUpdate = TextUtils.equals("2.1.0", deviceInfo.getApkVersion())
                                                || DeviceUtils.compareVersion("2.1.0", deviceInfo.getApkVersion(), false, 0);
                                        if (!supportsConfigUpdate) {
                                            ToastUtils.showInfo(getString(R.string.lit_need_app_version_fmt, "2.1.0"));
                                            break;
                                        }
                                        // Null until a status carrying an AppConfig has been
                                        // bound; the entry then closes the menu silently after
                                        // passing the online and version checks.
                                        if (appConfig == null)
                                            break;
                                        ActivityNavigator.openDeviceConfigUpdate(DeviceDetailActivity.this, deviceInfo.getDevId(), appConfig);
                                        break;
                                }

                            }
                        }, 0, 0, 3)
                        .show();
            }
        });
        // Name, location and more-info rows share the activity's onClick, which tells them apart
        // by view id.
        binding.llDeviceName.setOnClickListener(this);
        binding.llDeviceLocation.setOnClickListener(this);
        binding.llMoreDeviceInfo.setOnClickListener(this);
        //监听提示消息
        addOrEditViewModel.getMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // All three observers call resetState first; a plain message does nothing more.
                resetState();
            }
        });
        //监听请求结果
        addOrEditViewModel.getResult().observe(this, new Observer<DataResponse>() {
            @Override
            public void onChanged(DataResponse response) {
                resetState();
                // Shows the server's message after a name or location update; response is
                // dereferenced, so a null value would throw.
                Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
        //监听删除设备消息
        addOrEditViewModel.getDeleteMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                resetState();
                // Closes the screen, then posts a device-list change so other screens can refresh.
                finish();
                EventPoster.postDeviceListChanged();
            }
        });
        //点击背景光进行亮度调节
        binding.ivFrontLightStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Brightness can only be adjusted while the front light checkbox is on; the icon's
                // enabled state also follows the checkbox.
                if (!binding.cbFrontLightStatus.isChecked()) {
                    return;
                }
                // An entry for this id is expected here; bindSystemStatus saves one each time it
                // runs.
                EpdDevice epdDevice = EpdDeviceRepository.getDevice(deviceInfo.getDevId());
                Boolean brightnessAdjustment = epdDevice.getBrightnessAdjustment();
                if (brightnessAdjustment != null && brightnessAdjustment) {
                    // Current and maximum levels come from the stored device, so they reflect the
                    // last bound status that carried an AppConfig.
                    BrightnessAdjustPopupView brightnessAdjustPopupView = new BrightnessAdjustPopupView(context,
                            deviceInfo.getDevId(),
                            epdDevice.getBrightnessLevel(),
                            epdDevice.getMaxBrightnessLevel());
                    new XPopup.Builder(context)
                            .dismissOnBackPressed(true)
                            .asCustom(brightnessAdjustPopupView)
                            .show();
                }
            }
        });
        //背光灯状态设置
        binding.cbFrontLightStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // bindingFrontLight is true only while bindSystemStatus sets the box from status,
                // so the device's own state is not echoed back as a command. User taps send a
                // control request with operate type 1.
                if (!bindingFrontLight) {
                    UserDeviceControlReq reqMsg = new UserDeviceControlReq();
                    reqMsg.setFrontLightPower(isChecked);
                    //填写操作类型
                    reqMsg.setOperateType(1);
                    DeviceControlApi.sendControl(deviceInfo.getDevId(), reqMsg);
                }
                // Runs on every change, including ones set by status binding, so the brightness
                // icon is enabled only while the light is on.
                binding.ivFrontLightStatus.setEnabled(isChecked);
            }
        });
        //scrollView 滑动事件
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom offset is the content height minus the viewport height: 2400 px of
                // content in a 1600 px view gives 800, so scrollY of 800 or more counts as the
                // bottom.
                int maxScrollY = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                // Nothing happens until the first guide has been dismissed.
                if (!showcaseShown) {
                    return;
                }
                // One-shot: reachedBottom is never reset, so the publish-record guide is asked for at
                // most once per screen, and only after the guide was dismissed.
                if (scrollY >= maxScrollY && !reachedBottom) {
                    LazyLogger.info("滚动到底部scrollY:" + scrollY + ",i:" + maxScrollY);
                    reachedBottom = true;
                    EventPoster.postShowPublishRecordGuide();
                }
            }
        });
        binding.btnAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id for the three info rows and btnAdd.
        switch (view.getId()) {
            case R.id.llMoreDeviceInfo:
                // 跳转更多设置界面
                ActivityNavigator.openDeviceMoreInfo(this, deviceInfo.getDevId(), deviceInfo.getDevModelId().intValue(), deviceInfo.getStatus());
                break;
            case R.id.llDeviceName://设置设备名称
                // Touching outside does not close this input popup; Back does, and the soft
                // keyboard opens automatically.
                InputConfirmPopupView inputConfirmPopupView = new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(true)
                        .autoOpenSoftInput(Boolean.TRUE)
                        .asInputConfirm(getResources().getText(R.string.lit_device_name_title),
                                null, null, getResources().getText(R.string.lit_device_name_hint),
                                new InputCallback() {
                                    @Override
                                    public void onConfirm(String input) {
                                        // The new name is shown before the server answers; the
                                        // result and message observers then reset the loading
                                        // state.
                                        binding.tvDeviceName.setText(input);
                                        showLoading();
                                        addOrEditViewModel.updateDevice(deviceInfo.getId(), input, null);
                                    }
                                });
                // After the popup is shown, its field is prefilled with the name currently
                // displayed and the cursor is placed after its last character.
                inputConfirmPopupView.show();
                //设置编辑文本
                String currentName = binding.tvDeviceName.getText().toString();
                inputConfirmPopupView.getEditText().setText(currentName);
                //设置光标位置为最后
                inputConfirmPopupView.getEditText().setSelection(currentName.length());
                break;
            case R.id.llDeviceLocation://设备位置
                // When no scenario choices are available, the row does nothing.
                List<SingleChoiceInfo> list = DeviceViewModel.getScenarioChoicesOrDefault();
                if (ListUtils.isEmpty(list)) {
                    break;
                }
                // Preselects the choice that matches the current useScenario.
                int index = DeviceViewModel.indexOfScenario(useScenario);
                SingleChoicePopupView singleChoicePopupView = new SingleChoicePopupView(context, list, index);
                singleChoicePopupView.setListener(new ItemSelectListener() {
                    @Override
                    public void onItemSelected(SingleChoiceInfo singleChoiceInfo) {
                        binding.tvDeviceLocation.setText(singleChoiceInfo.getText());

                        // Updated before the request completes, so reopening the popup preselects
                        // the new choice even if the server has not answered yet.
                        useScenario = singleChoiceInfo.getValue();
                        showLoading();
                        // Each edit passes null for the field it does not change: here the name,
                        // while the name edit passes null for the scenario.
                        addOrEditViewModel.updateDevice(deviceInfo.getId(), null, singleChoiceInfo.getValue());
                    }
                });
                new XPopup.Builder(context)
                        .dismissOnBackPressed(true)
                        .asCustom(singleChoicePopupView)
                        .show();
                break;

            // The target depends on the selected page: page 0 publishes cloud resources, and any
            // other page opens the bluetooth device list.
            case R.id.btnAdd:
                //添加资源
                if (currentPage == 0) {
                    //添加云端资源
                    ActivityNavigator.openResourcePublish(this, deviceInfo);
                } else {
                    //从设备端添加资源
                    ActivityNavigator.openBluetoothListForDevice(this, deviceInfo);
                }
                break;
        }
    }

    /**
     * Fills the header from deviceInfo alone; it reads nothing from status, and only initData
     * calls it.
     */
    public final void bindDeviceInfo() {
        String readScenarioText = DeviceViewModel.getScenarioText(deviceInfo.getUseScenario(), deviceInfo.getUseScenarioStr());
        // The model id picks a DeviceMode, whose icon becomes the placeholder background.
        binding.ivDevicePlaceholder.setBackgroundResource(DeviceMode.parseById(deviceInfo.getDevModelId()).iconId);
        //标题要加上场景
        binding.titleBar.setTitle(readScenarioText + " " + deviceInfo.getDevName());
        binding.tvDeviceId.setText(deviceInfo.getDevId());
        binding.tvDeviceName.setText(deviceInfo.getDevName());
        binding.tvDeviceType.setText(deviceInfo.getDevModelName());
        //应用场景
        binding.tvDeviceLocation.setText(readScenarioText);
        // Seeds the value that the location popup preselects.
        useScenario = deviceInfo.getUseScenario();
        //设备在线标记
        Integer status = deviceInfo.getStatus();
        // A null or 0 status shows offline in grey; any other value shows online in green.
        if (status == null || status == 0) {
            binding.tvStatus.setText(getString(R.string.offline));
            binding.tvStatus.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray));
        } else {
            binding.tvStatus.setText(getString(R.string.online));
            binding.tvStatus.setTextColor(ContextCompat.getColor(context, android.R.color.holo_green_light));
        }
        binding.tvRatio.setText(deviceInfo.getRatio());
        //是否为拼接屏
        Integer splicing = deviceInfo.isSplicing();
        // A non-null, non-zero splicing flag shows the screen count as rows times columns, for
        // example 2 rows by 3 columns gives "6"; if either is missing the count shows "--".
        if (splicing != null && splicing != 0) {
            binding.llScreenNum.setVisibility(View.VISIBLE);
            Integer splicingRow = deviceInfo.getSplicingRow();
            Integer splicingColumn = deviceInfo.getSplicingColumn();
            if (splicingRow == null || splicingColumn == null) {
                binding.tvScreenNum.setText("--");
            } else {
                binding.tvScreenNum.setText(String.valueOf(splicingRow * splicingColumn));
            }
        } else {
            binding.llScreenNum.setVisibility(View.GONE);
        }
        String apkVersion = deviceInfo.getApkVersion();
        // A null or empty version shows "--".
        if (!TextUtils.isEmpty(apkVersion)) {
            binding.tvDeviceVersion.setText(apkVersion);
        } else {
            binding.tvDeviceVersion.setText("--");
        }
    }

    /**
     * Merges one status into the stored EpdDevice, starting a new one keyed by the device id when
     * none exists. It updates the views and saves the device at the end. isCreate is true for the
     * cached status in initData and false for live events.
     */
    public final void bindSystemStatus(SystemStatusInfo systemStatus, boolean isCreate) {
        binding.rlStatus.setVisibility(View.VISIBLE);
        EpdDevice epdDevice = EpdDeviceRepository.getDevice(deviceInfo.getDevId());
        if (epdDevice == null) {
            epdDevice = new EpdDevice();
            epdDevice.setDeviceId(deviceInfo.getDevId());
        }
        Integer playMode = systemStatus.getPlayMode();
        if (playMode != null) {
            // Each known play mode gets its own label; a null mode shows "--" and any other value,
            // 1 included, shows "Unknown". Only mode 0 and mode 4 move the pager: 0 to the cloud
            // page and 4 to the device page.
            if (playMode == 0) {
                binding.tvResourcesPlayMode.setText("Cloud Server");
                //设备默认显示云端资源
                binding.viewPager.setCurrentItem(0);
            } else if (playMode == 2) {
                binding.tvResourcesPlayMode.setText("USB flash disk");
            } else if (playMode == 3) {
                binding.tvResourcesPlayMode.setText("HDMI IN");
            } else if (playMode == 4) {
                binding.tvResourcesPlayMode.setText("Wi-Fi Direct");
                //设备默认显示设备端资源
                binding.viewPager.setCurrentItem(1);
            } else if (playMode == 5) {
                binding.tvResourcesPlayMode.setText("Mini Program");
            } else if (playMode == 6) {
                binding.tvResourcesPlayMode.setText("System Launcher");
            } else {
                binding.tvResourcesPlayMode.setText("Unknown");
            }

        } else {
            binding.tvResourcesPlayMode.setText("--");
        }
        AppConfig appConfig = systemStatus.getAppConfig();
        // Stored even when null, so a status without an AppConfig turns the config-update menu
        // entry into a no-op again.
        this.appConfig = appConfig;
        // Without an AppConfig the stored capability flags are left as they were, so the battery
        // and front light checks below use earlier values.
        if (appConfig != null) {
            epdDevice.setType(appConfig.getType());
            epdDevice.setHasBattery(appConfig.isHasBattery());
            epdDevice.setHasFrontLight(appConfig.isHasFrontLight());
            epdDevice.setBrightnessAdjustment(appConfig.isBrightnessAdjustment());
            // The brightness level is stored only together with an AppConfig, even though it comes
            // from the status.
            epdDevice.setBrightnessLevel(systemStatus.getBrightnessLevel());
            epdDevice.setMaxBrightnessLevel(appConfig.getMaxBrightnessLevel());
            epdDevice.setFrontLightSwitch(appConfig.isFrontLightSwitch());
            epdDevice.setUpAndDownKeyFlag(appConfig.isUpAndDownKeyFlag());
            epdDevice.setHasHeatFilm(appConfig.isHasHeatFilm());
        }
        Boolean hasBattery = epdDevice.getHasBattery();
        //更新时间，最后一次状态更新时间
        binding.tvUpdateTime.setText(String.format(getString(R.string.lit_update_time_fmt),
                DateUtils.formatTimeMillis(systemStatus.getUpdateTime(), "MM/dd HH:mm")));
        // Battery views are driven by the stored hasBattery flag; null counts as no battery.
        if (hasBattery != null && hasBattery) {
            //带电池
            int batteryLevel = systemStatus.getBatteryLevel();
            int batteryMaxWidth = getResources().getDimensionPixelOffset(R.dimen.lit_battery_max_width);
            //设置最大宽度
            binding.batteryProgressView.setProgress((float) (batteryMaxWidth * (batteryLevel / 100.0)));
            // The startup path animates the bar and leaves the charge icon alone; live updates
            // skip the animation and set the icon: status 1 or 2 shows its image, any other value
            // hides it.
            if (isCreate) {
                binding.batteryProgressView.startAnimation();
            } else {
                if (systemStatus.getBatteryStatus() == 1) {
                    binding.ivBatteryStatus.setVisibility(View.VISIBLE);
                    binding.ivBatteryStatus.setImageResource(R.drawable.lit_battery_status_1);
                } else if (systemStatus.getBatteryStatus() == 2) {
                    binding.ivBatteryStatus.setVisibility(View.VISIBLE);
                    binding.ivBatteryStatus.setImageResource(R.drawable.lit_battery_status_2);
                } else {
                    //充电状态，无
                    binding.ivBatteryStatus.setVisibility(View.GONE);
                }
            }
            // The level text updates on both paths.
            binding.tvBatteryLevel.setText(batteryLevel + "%");
        } else {
            //没有电池
            binding.llBattery.setVisibility(View.GONE);
        }
        //蓝牙地址
        deviceInfo.setBluetoothAddress(systemStatus.getBluetoothAddress());
        //是否具有背光
        Boolean hasFrontLight = epdDevice.getHasFrontLight();
        // A null or false front light flag hides the row and disables the brightness icon.
        if (hasFrontLight != null && hasFrontLight) {
            //设备具有背光灯
            binding.llFrontLight.setVisibility(View.VISIBLE);
            // When the device is offline the checkbox is disabled and keeps its current state.
            if (DeviceUtils.isOnline(deviceInfo)) {
                //获取背光灯状态
                Boolean frontLightSwitch = epdDevice.getFrontLightSwitch();
                binding.cbFrontLightStatus.setEnabled(true);
                // Set around setChecked so the checkbox listener skips sending a command; it must
                // be cleared afterwards or user taps would stop sending. If the value doesn't
                // change, the listener isn't called at all.
                bindingFrontLight = true;
                if (frontLightSwitch != null && frontLightSwitch) {
                    binding.cbFrontLightStatus.setChecked(true);
                } else {
                    binding.cbFrontLightStatus.setChecked(false);
                }
                bindingFrontLight = false;
            } else {
                //设备不在线的状态
                binding.cbFrontLightStatus.setEnabled(false);
            }
        } else {
            //设备无背光灯
            binding.ivFrontLightStatus.setEnabled(false);
            binding.llFrontLight.setVisibility(View.GONE);
        }
        // Identity and battery fields are copied on every call, with or without an AppConfig.
        epdDevice.setDeviceName(deviceInfo.getDevName());
        epdDevice.setDeviceModelId(deviceInfo.getDevModelId());
        epdDevice.setBatteryLevel(systemStatus.getBatteryLevel());
        epdDevice.setBatteryStatus(systemStatus.getBatteryStatus());
        epdDevice.setBluetoothAddress(systemStatus.getBluetoothAddress());
        // A null Wi-Fi P2P address keeps the stored one instead of erasing it.
        if (systemStatus.getWifiP2pAddress() != null) {
            epdDevice.setWifiP2pAddress(systemStatus.getWifiP2pAddress());
        }
        epdDevice.setAppVersion(systemStatus.getAppVersion());
        // Saved on every call, including the cached status at startup, so later menu and
        // brightness lookups see the merged values.
        EpdDeviceRepository.saveDevice(epdDevice);
    }

    @Override
    public void onDestroy() {
        //解除订阅
        MyMqttService.removeSubscription(deviceInfo.getDevId());
        //停止mqtt服务
        MyMqttService.stopMqttService(this);
        super.onDestroy();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Code 18 asks the device for a fresh status and temperature. Code 7 carries a status,
        // which is applied only when its device id matches this screen. All other codes are
        // ignored.
        if (event.getCode() == 18) {
            //刷新底部状态
            DeviceControlApi.refreshStatus(deviceInfo.getDevId());
            //刷新设备信息
            DeviceControlApi.requestTemperature(deviceInfo.getDevId());
        } else if (event.getCode() == 7) {
            // The cast assumes every code-7 event carries a SystemStatusInfo; any other payload
            // type would throw here.
            SystemStatusInfo result = (SystemStatusInfo) event.getEvent();
            String deviceId = result.getDeviceId();
            // Status events for other devices can arrive too, so the id is compared first.
            if (TextUtils.equals(deviceId, deviceInfo.getDevId())) {
                bindSystemStatus(result, false);
            }
        }
    }
}
