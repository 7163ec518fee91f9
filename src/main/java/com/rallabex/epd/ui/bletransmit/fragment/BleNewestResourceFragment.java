/*
 * Shows a device's latest published images in a cover-flow carousel and keeps it in step with what
 * the device reports it is playing. initWidgets creates the view model. initData reads the device
 * from the arguments, builds the adapter and requests records. initListener pushes each list the
 * view model emits into the adapter and then applies the cached system status. Incoming
 * MessageEvents reload records, cancel a publish, or move the carousel when a status or control
 * response arrives. The previous and next buttons move the carousel and, when the device is
 * online, also send a control request.
 */
package com.rallabex.epd.ui.bletransmit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.rallabex.core.entity.MessageEvent;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.BleNewestResourcesFragmentBinding;
import com.rallabex.epd.db.entity.SystemStatusInfo;
import com.rallabex.epd.device.entity.FileTransfer;
import com.rallabex.epd.entity.response.DeviceInfo;
import com.rallabex.epd.mqtt.entity.message.request.UserDeviceControlReq;
import com.rallabex.epd.mqtt.entity.message.response.UserDeviceControlRes;
import com.rallabex.epd.ui.base.MyBaseFragment;
import com.rallabex.epd.ui.bletransmit.viewmodel.BlePublishRecordViewModel;
import com.rallabex.epd.widget.coverflowview.CoverFlowView;

import app.device.ActivityNavigator;
import app.device.DeviceUtils;

import app.log.LazyLogger;

import collection.ListUtils;

import repository.SystemStatusRepository;

import toast.ToastUtils;

import api.DeviceControlApi;

import listener.DialogItemListener;

import app.coverflow.CoverFlowAdapter;

import app.adapter.AdapterItem;

import com.lxj.xpopup.XPopup;

import listener.OnFragmentClickListener;

import java.util.List;

public class BleNewestResourceFragment extends MyBaseFragment<BleNewestResourcesFragmentBinding>
        implements View.OnClickListener {
    /**
     * Filled from the "device_info" argument in initData and dereferenced by nearly every method,
     * so the fragment needs that argument before initData runs.
     */
    public DeviceInfo deviceInfo;

    public CoverFlowAdapter<FileTransfer> adapter;
    public BlePublishRecordViewModel viewModel;
    /**
     * Last play mode taken from a non-null SystemStatusInfo. It stays null until one arrives, and
     * a later null status leaves it unchanged.
     */
    public Integer playMode;

    /**
     * Notified with the root view in onCreateView and cleared in onDestroyView, so no listener is
     * kept beyond the view's lifetime.
     */
    public OnFragmentClickListener viewListener;

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // There is no null check on the bundle or the parcelable, so a missing argument fails
        // here.
        deviceInfo = bundle.getParcelable("device_info");

        adapter = new CoverFlowAdapter<>(null);
        adapter.setOnItemLongClickListener(new CoverFlowAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterItem adapterItem, View itemScreen, int position) {
                // The long-pressed carousel position is captured by the menu callback, so each
                // action below targets that item.
                new XPopup.Builder(context)
                        .dismissOnBackPressed(true)
                        .asCenterList(null, new String[]{
                                getString(R.string.publish_detail),
                                getString(R.string.information_sync),
                                getString(R.string.assign_this_page)
                        }, new DialogItemListener() {
                            @Override
                            public void onItemSelected(int which, String item) {
                                // The index follows the order of the three strings above: 0 is
                                // publish detail, 1 is information sync and 2 is assign this page.
                                switch (which) {
                                    case 0:
                                        ActivityNavigator.openBleResourceDetail(BleNewestResourceFragment.this, deviceInfo, position);
                                        break;
                                    case 1:
                                        ActivityNavigator.openBluetoothListFromFragment(BleNewestResourceFragment.this, deviceInfo, 3);
                                        break;
                                    case 2:
                                        // Assigning a page sends display type 2 with the pressed
                                        // position as the location index, but only when the device
                                        // is online; offline the choice silently does nothing.
                                        if (DeviceUtils.isOnline(deviceInfo)) {
                                            UserDeviceControlReq req = new UserDeviceControlReq();
                                            req.setDisplayType(2);
                                            req.setLocationIndex(position);
                                            DeviceControlApi.sendControl(deviceInfo.getDevId(), req);
                                        }
                                        break;
                                }
                            }
                        })
                        .show();
                return false;
            }
        });
        binding.coverFlowView.setAdapter(adapter);
        binding.coverFlowView.setOnViewOnTopListener(new CoverFlowView.OnViewOnTopListener() {
            @Override
            public void onViewOnTop(int viewOnTopPosition, View viewOnTop) {
                LazyLogger.info("position=" + viewOnTopPosition);
            }
        });

        // The loading state is shown before the request, and the transfers observer replaces it
        // with content or the empty view.
        showLoading();
        loadPublishRecords();

        final boolean supportImgControl;
        // An exact "1.7.0" qualifies without calling compareVersion; any other version is decided
        // by compareVersion.
        if (TextUtils.equals("1.7.0", deviceInfo.getApkVersion())) {
            supportImgControl = true;
        } else {
            supportImgControl = DeviceUtils.compareVersion("1.7.0", deviceInfo.getApkVersion(), false, 0);
        }

        if (supportImgControl) {
            binding.llImgChangeBtn.setVisibility(View.VISIBLE);
            // When image control is supported but the device is offline, the buttons stay visible
            // but disabled, and nothing here enables them again later.
            if (!DeviceUtils.isOnline(deviceInfo)) {
                binding.ibPrevious.setEnabled(false);
                binding.ibNext.setEnabled(false);
            }
        } else {
            binding.llImgChangeBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        binding.llPublishList.setOnClickListener(this);
        binding.ibPrevious.setOnClickListener(this);
        binding.ibNext.setOnClickListener(this);
        viewModel.getTransfersLiveData().observe(this, new Observer<List<FileTransfer>>() {
            @Override
            public void onChanged(final List<FileTransfer> transfers) {
                // The loading state is cleared before choosing between empty and content, so every
                // emission, even an empty list, ends the spinner.
                resetState();

                if (ListUtils.isEmpty(transfers)) {
                    showEmpty();
                } else {
                    showContent();

                    // The refresh time is reset on each new list because updatePlayIndex writes a
                    // fresh value only when play mode is active and the index is in range.
                    binding.tvRefreshTime.setText("--");
                    adapter.setNewData(transfers);

                    // Deferred with View.post so it runs on the UI thread after the current work,
                    // once the carousel has taken the new data.
                    binding.coverFlowView.post(new Runnable() {
                        @Override
                        public void run() {
                            // With fewer than five items, for example four, the carousel shows
                            // three children; with five or more it keeps its own count.
                            if (transfers.size() < 5) {
                                binding.coverFlowView.setVisibleChildCount(3);
                            }

                            // The cached status is read to set the index label and scroll position
                            // for the newly loaded list.
                            SystemStatusInfo statusInfo = SystemStatusRepository.getSystemStatus(deviceInfo.getDevId());
                            updatePlayIndex(statusInfo);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initWidgets() {
        // This is the only place viewModel is assigned, and initData and initListener both
        // dereference it, so it must run before them.
        viewModel = getViewModel(BlePublishRecordViewModel.class);
    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llPublishList:
                //检查版本信息
                boolean isOk = false;
                // Like the 1.7.0 check, an exact "1.4.0" passes directly, and a failure shows a
                // toast that names 1.4.0 as the required version.
                if (TextUtils.equals("1.4.0", deviceInfo.getApkVersion())) {
                    isOk = true;
                } else {
                    isOk = DeviceUtils.compareVersion("1.4.0", deviceInfo.getApkVersion(), false, 0);
                }
                if (!isOk) {
                    ToastUtils.show(getString(R.string.please_update_higher_version, "1.4.0"));
                    return;
                }

                // A missing cached status and an invalid firmware version both lead to the same
                // toast; only when both checks pass does the record list open.
                SystemStatusInfo systemStatusInfo = SystemStatusRepository.getSystemStatus(deviceInfo.getDevId());
                if (systemStatusInfo == null) {
                    ToastUtils.show(getString(R.string.please_update_system_version));
                } else {
                    if (!DeviceUtils.isSystemVersionValid(systemStatusInfo.getSystemFirmwareVersion())) {
                        ToastUtils.show(getString(R.string.please_update_system_version));
                    } else {
                        ActivityNavigator.openBlePublishRecordFromFragment(this, deviceInfo);
                    }
                }

                break;
            case R.id.ibPrevious:
                // The carousel moves locally whether or not the device is online. Display type 0
                // is sent for previous and 1 for next, only when online.
                binding.coverFlowView.showPrevious();
                if (DeviceUtils.isOnline(deviceInfo)) {
                    UserDeviceControlReq req = new UserDeviceControlReq();
                    req.setDisplayType(0);
                    DeviceControlApi.sendControl(deviceInfo.getDevId(), req);
                }
                break;
            case R.id.ibNext:
                binding.coverFlowView.showNext();
                if (DeviceUtils.isOnline(deviceInfo)) {
                    UserDeviceControlReq req = new UserDeviceControlReq();
                    req.setDisplayType(1);
                    DeviceControlApi.sendControl(deviceInfo.getDevId(), req);
                }
                break;
        }
    }

    /**
     * Only triggers the load; results reach the UI through the transfers observer registered in
     * initListener.
     */
    public final void loadPublishRecords() {
        viewModel.loadRecord(deviceInfo.getDevId());
    }

    @Override
    public void initView() {
        ensureLoadingView(binding.llNewPublishRecord);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (viewListener != null) {
            viewListener.onFragmentViewCreated(view);
        }

        return view;
    }

    public void setViewListener(OnFragmentClickListener viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    public void onDestroyView() {
        viewListener = null;

        super.onDestroyView();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        int code = event.getCode();
        // Code 9 reloads the records, and code 15 cancels the view model's current record before
        // requesting the reload.
        if (code == 9) {
            loadPublishRecords();
        } else if (code == 15) {
            viewModel.cancelPublish(viewModel.getCurrentRecord());
            loadPublishRecords();
        } else if (code == 7) { //系统状态
            // Status events for other devices are ignored by matching the device id, which also
            // assumes the event payload is non-null.
            SystemStatusInfo statusInfo = (SystemStatusInfo) event.getEvent();
            if (TextUtils.equals(statusInfo.getDeviceId(), deviceInfo.getDevId())) {
                updatePlayIndex(statusInfo);
            }
        } else if (code == 10) {
            UserDeviceControlRes res = (UserDeviceControlRes) event.getEvent();

            int changeDisplayStatus = res.getChangeDisplayStatus();
            LazyLogger.info("changeDisplayStatus:" + changeDisplayStatus);

            int currentPlayIndex = res.getCurrentPlayIndex();
            // The carousel scrolls only when the response reports status 0 and the index is inside
            // the adapter. With four items, an index of 4 or -1 is ignored.
            if (changeDisplayStatus == 0
                    && currentPlayIndex >= 0 && currentPlayIndex < adapter.getItemCount()) {
                binding.coverFlowView.scrollToItem(currentPlayIndex, true);
            }
        }
    }

    public final void updatePlayIndex(SystemStatusInfo statusInfo) {
        // playMode changes only when a status is supplied, so a null status keeps the previous
        // mode but still falls to the "-/n" branch.
        if (statusInfo != null) {
            playMode = statusInfo.getPlayMode();
        }

        if (statusInfo != null && isPlayModeActive()) {
            playMode = statusInfo.getPlayMode();
            Integer currentPlayIndex = statusInfo.getCurrentPlayIndex();
            // A null or out-of-range index shows "-/count". With five items and index 2, the
            // refresh label gets item 2's interval, the carousel scrolls there and the label reads
            // "3/5".
            if (currentPlayIndex == null || currentPlayIndex < 0 || currentPlayIndex >= adapter.getItemCount()) {
                String text = "-/" + adapter.getItemCount();
                binding.tvCurrentIndex.setText(text);
            } else {
                String refreshTime = String.valueOf(adapter.getItem(currentPlayIndex).getIntervalTime());
                binding.tvRefreshTime.setText(refreshTime);
                binding.coverFlowView.scrollToItem(currentPlayIndex, true);

                String text = (currentPlayIndex + 1) + "/" + adapter.getItemCount();
                binding.tvCurrentIndex.setText(text);
            }
        } else {
            String text = "-/" + adapter.getItemCount();
            binding.tvCurrentIndex.setText(text);
        }
    }

    /**
     * True only for play mode 4; a null or any other mode leaves the index label as "-/count".
     */
    public final boolean isPlayModeActive() {
        return playMode != null && playMode == 4;
    }
}
