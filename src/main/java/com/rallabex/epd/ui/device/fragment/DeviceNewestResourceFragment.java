/*
 * Shows a device's most recent published resource set in a cover-flow carousel and lets the user
 * step through it or act on single items. initData reads the device from the arguments and asks
 * the record view model for the latest record; the resource-list observer then fills the carousel
 * and syncs the highlighted item with the device's stored system status. Play mode and current
 * index come from that stored status and from message events, and prev/next, item long-press and
 * other events send control requests only while play mode is 0. Delete works by publishing a
 * renamed record and then reloading on success.
 */
package com.rallabex.epd.ui.device.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.adapter.AdapterItem;

import listener.OnFragmentClickListener;

import collection.ListUtils;

import com.rallabex.core.entity.MessageEvent;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.DeviceNewestResourcesFragmentBinding;
import com.rallabex.epd.db.entity.SystemStatusInfo;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.response.DeviceInfo;
import com.rallabex.epd.entity.response.DeviceNewestPublishRecord;
import com.rallabex.epd.entity.response.DeviceNewestPublishRecordContent;
import com.rallabex.epd.entity.response.ResourceInfo;
import com.rallabex.epd.mqtt.entity.message.request.UserDeviceControlReq;
import com.rallabex.epd.mqtt.entity.message.response.UserDeviceControlRes;
import com.rallabex.epd.ui.base.MyBaseFragment;
import com.rallabex.epd.ui.resource.viewmodel.ResourcePublishRecordViewModel;
import com.rallabex.epd.ui.resource.viewmodel.ResourcePublishViewModel;

import api.DeviceControlApi;

import app.coverflow.CoverFlowAdapter;

import listener.DialogItemListener;

import app.device.ActivityNavigator;
import app.device.DeviceUtils;
import app.device.GuideShowcaseHelper;

import java.util.List;

import app.log.LazyLogger;
import app.log.LogHolder;

import com.lxj.xpopup.XPopup;

import repository.SystemStatusRepository;

import toast.ToastUtils;

public class DeviceNewestResourceFragment extends MyBaseFragment<DeviceNewestResourcesFragmentBinding> implements View.OnClickListener {
    /**
     * Read from the "device_info" argument in initData; its devId keys record queries, control
     * requests and status lookups.
     */
    public DeviceInfo deviceInfo;
    public CoverFlowAdapter<ResourceInfo> coverFlowAdapter;
    public ResourcePublishRecordViewModel publishRecordViewModel;
    public ResourcePublishViewModel publishViewModel;
    /**
     * Stays null until a SystemStatusInfo arrives, so isPlayModeZero is false and no control
     * requests are sent before then.
     */
    public Integer playMode;
    /**
     * Called with the inflated root in onCreateView and cleared in onDestroyView, so it must be
     * set before the view is created and set again for each new view.
     */
    public OnFragmentClickListener viewCreatedListener;

    /**
     * Records the device's play mode, then, only in mode 0 with an in-range index, scrolls the
     * carousel to that item and shows a 1-based position; e.g. index 2 with 6 items gives "3/6",
     * while a null or out-of-range index, or any other mode, gives "-/6".
     */
    public final void updatePlayStatus(SystemStatusInfo systemStatusInfo) {
        if (systemStatusInfo != null) {
            playMode = systemStatusInfo.getPlayMode();
        }
        if (systemStatusInfo != null && isPlayModeZero()) {
            playMode = systemStatusInfo.getPlayMode();
            Integer currentIndex = systemStatusInfo.getCurrentPlayIndex();
            if (currentIndex != null && currentIndex >= 0 && currentIndex < coverFlowAdapter.getItemCount()) {
                binding.coverFlowView.scrollToItem(currentIndex, true);
                binding.tvCurrentIndex.setText(((currentIndex + 1) + "/" + coverFlowAdapter.getItemCount()));
            } else {
                binding.tvCurrentIndex.setText(("-/" + coverFlowAdapter.getItemCount()));
            }
        } else {
            binding.tvCurrentIndex.setText(("-/" + coverFlowAdapter.getItemCount()));
        }
    }

    public final boolean isPlayModeZero() {
        return playMode != null && playMode == 0;
    }

    /**
     * Results arrive through the resource-list and response observers registered in initListener,
     * not as a return value.
     */
    public final void refreshRecord() {
        publishRecordViewModel.queryLatestRecord(deviceInfo.getDevId());
    }

    public void setViewCreatedListener(OnFragmentClickListener listener) {
        this.viewCreatedListener = listener;
    }

    @Override
    public void initData() {
        // publishRecordViewModel must already be assigned by initWidgets, because refreshRecord
        // below uses it.
        deviceInfo = getArguments().getParcelable("device_info");
        coverFlowAdapter = new CoverFlowAdapter<>(null);
        // Long-press opens a four-entry menu whose selected index picks the action: 0 detail list,
        // 1 republish, 2 delete, 3 jump the device to this item.
        coverFlowAdapter.setOnItemLongClickListener(new CoverFlowAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterItem source, View view, int position) {
                ResourceInfo resourceInfo = (ResourceInfo) source.getItem(position);
                new XPopup.Builder(context)
                        .autoDismiss(true)
                        .asCenterList(null, new String[]{getString(R.string.lbl_image_resource_detail), getString(R.string.lbl_publish_resource), getString(R.string.lbl_delete), getString(R.string.lbl_bt_scan)}
                                , new DialogItemListener() {
                                    @Override
                                    public void onItemSelected(int index, String value) {
                                        switch (index) {
                                            case 0:
                                                // Passes the adapter's whole data list with the
                                                // pressed position so the detail screen can open at
                                                // that item.
                                                ActivityNavigator.openResourceDetailList(DeviceNewestResourceFragment.this, source.getData(), position);
                                                break;
                                            case 1:
                                                //发布记录
                                                DeviceNewestPublishRecord deviceNewestPublishRecord = publishRecordViewModel.getLatestRecord();
                                                DeviceNewestPublishRecordContent content = deviceNewestPublishRecord.getDeviceNewestPublishRecordContent();
                                                content.setName(deviceNewestPublishRecord.getName());
                                                ActivityNavigator.openResourcePublishWithRecord(DeviceNewestResourceFragment.this, deviceInfo, content);
                                                break;
                                            case 2:
                                                DeviceNewestPublishRecord record = publishRecordViewModel.getLatestRecord();
                                                DeviceNewestPublishRecordContent latestContent = record.getDeviceNewestPublishRecordContent();
                                                // Delete is a new publish under the record name plus
                                                // "_Delete" with the same interval and null as the
                                                // last argument; success is reported through
                                                // publishViewModel's success observer.
                                                publishViewModel.publishResource(deviceInfo, record.getName() + "_Delete", latestContent.getIntervalTime(), null);
                                                break;
                                            case 3:
                                                // Display type 2 with the adapter position asks the
                                                // device to show that exact item; nothing is sent
                                                // unless play mode is 0.
                                                if (isPlayModeZero()) {
                                                    UserDeviceControlReq controlReq = new UserDeviceControlReq();
                                                    controlReq.setDisplayType(2);
                                                    controlReq.setLocationIndex(position);
                                                    DeviceControlApi.sendControl(deviceInfo.getDevId(), controlReq);
                                                }
                                                break;
                                        }
                                    }
                                }
                        ).show();
                return false;
            }
        });
        binding.coverFlowView.setAdapter(coverFlowAdapter);
        // The loading state stays until one of the observers calls resetState.
        showLoading();
        refreshRecord();
        boolean isShowImgChange = false;
        // The image-change buttons show only when the app version equals "1.7.0" or
        // DeviceUtils.compareVersion accepts it against "1.7.0"; otherwise the row is hidden.
        if (TextUtils.equals("1.7.0", deviceInfo.getApkVersion())
                || DeviceUtils.compareVersion("1.7.0", deviceInfo.getApkVersion(), false, 0)) {
            isShowImgChange = true;
        }
        if (!isShowImgChange) {
            binding.llImgChangeBtn.setVisibility(View.GONE);
        } else {
            binding.llImgChangeBtn.setVisibility(View.VISIBLE);
            // For an offline device the buttons stay visible but disabled, so no control request
            // can be sent from them.
            if (!DeviceUtils.isOnline(deviceInfo)) {
                binding.ibPrevious.setEnabled(false);
                binding.ibNext.setEnabled(false);
            }
        }
    }

    @Override
    public void initListener() {
        binding.llCloudDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openCloudDownloadFromFragment(DeviceNewestResourceFragment.this, deviceInfo);
            }
        });
        binding.llPublishList.setOnClickListener(this);
        binding.ibPrevious.setOnClickListener(this);
        binding.ibNext.setOnClickListener(this);
        // Error or message responses from the record query end the loading state and show the
        // server message.
        publishRecordViewModel.getResponseLive().observe(this, new Observer<DataResponse>() {
            @Override
            public void onChanged(DataResponse dataResponse) {
                resetState();
                Toast.makeText(context, dataResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
        publishRecordViewModel.getResourceList().observe(this, new Observer<List<ResourceInfo>>() {
            @Override
            public void onChanged(final List<ResourceInfo> list) {
                resetState();
                // An empty or missing list shows the empty state and leaves the carousel's earlier
                // data untouched.
                if (ListUtils.isEmpty(list)) {
                    showEmpty();
                } else {
                    showContent();
                    DeviceNewestPublishRecord deviceNewestPublishRecord = publishRecordViewModel.getLatestRecord();
                    DeviceNewestPublishRecordContent content = deviceNewestPublishRecord.getDeviceNewestPublishRecordContent();
                    binding.tvName.setText(deviceNewestPublishRecord.getName());
                    // The refresh label shows the record's interval value as a bare number.
                    binding.tvRefreshTime.setText((String.valueOf(content.getIntervalTime())));
                    coverFlowAdapter.setNewData(list);
                    // Runs after the new data has been handed to the carousel, so the
                    // visible-child count and scroll act on the updated items.
                    binding.coverFlowView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Short lists use 3 visible children; e.g. 4 items give 3, while 5 or
                            // more keep the carousel's own count.
                            if (list.size() < 5) {
                                binding.coverFlowView.setVisibleChildCount(3);
                            }
                            // Reads the stored status for this device so the highlight matches the
                            // device right after loading, without waiting for an event.
                            SystemStatusInfo status = SystemStatusRepository.getSystemStatus(deviceInfo.getDevId());
                            updatePlayStatus(status);
                        }
                    });
                }
            }
        });
        // Fires after the "_Delete" publish succeeds; reloading the record replaces the carousel
        // with the new latest set.
        publishViewModel.getSuccessLive().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LogHolder.info("删除成功...");
                resetState();
                refreshRecord();
                ToastUtils.showSuccess(getString(R.string.promt_delete_success));
            }
        });
        publishViewModel.getResponseLive().observe(this, new Observer<DataResponse>() {
            @Override
            public void onChanged(DataResponse dataResponse) {
                resetState();
                ToastUtils.showError(dataResponse.getMsg());
            }
        });
    }

    @Override
    public void initWidgets() {
        publishRecordViewModel = getViewModel(ResourcePublishRecordViewModel.class);
        publishViewModel = getViewModel(ResourcePublishViewModel.class);
    }

    /**
     * Prev and next move the local carousel first, then, in play mode 0, send display type 0 for
     * previous or 1 for next so the device follows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibPrevious:
                binding.coverFlowView.showPrevious();
                if (isPlayModeZero()) {
                    UserDeviceControlReq controlReq = new UserDeviceControlReq();
                    controlReq.setDisplayType(0);
                    DeviceControlApi.sendControl(deviceInfo.getDevId(), controlReq);
                }
                break;
            case R.id.ibNext:
                binding.coverFlowView.showNext();
                if (isPlayModeZero()) {
                    UserDeviceControlReq controlReq = new UserDeviceControlReq();
                    controlReq.setDisplayType(1);
                    DeviceControlApi.sendControl(deviceInfo.getDevId(), controlReq);
                }
                break;
            // Opens the full list of publish records for this device.
            case R.id.llPublishList:
                ActivityNavigator.openResourcePublishRecordFromFragment(this, deviceInfo);
                break;
        }
    }

    @Override
    public void lazyLoadData() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The listener gets the root view after the base class has created it, so callers can
        // reach child views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (viewCreatedListener != null) {
            viewCreatedListener.onFragmentViewCreated(view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base teardown so the listener does not keep a reference to a
        // destroyed view.
        viewCreatedListener = null;
        super.onDestroyView();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Code 4 reloads the latest record, 7 applies a status update, 10 handles a control
        // response and 11 shows the guide; other codes are ignored.
        if (event.getCode() == 4) {
            refreshRecord();
        } else if (event.getCode() == 7) {
            SystemStatusInfo statusInfo = (SystemStatusInfo) event.getEvent();
            // Status events for other devices are ignored by comparing device ids.
            if (TextUtils.equals(statusInfo.getDeviceId(), deviceInfo.getDevId())) {
                updatePlayStatus(statusInfo);
            }
        } else if (event.getCode() == 10) {
            UserDeviceControlRes deviceControlRes = (UserDeviceControlRes) event.getEvent();
            int displayStatus = deviceControlRes.getChangeDisplayStatus();
            LazyLogger.info("changeDisplayStatus:" + displayStatus);
            int currentPlayIndex = deviceControlRes.getCurrentPlayIndex();
            // Scrolls only when the change status is 0 and the reported index fits the current
            // item count; the index label is not changed here.
            if (displayStatus == 0 && currentPlayIndex >= 0 && currentPlayIndex < coverFlowAdapter.getItemCount()) {
                binding.coverFlowView.scrollToItem(currentPlayIndex, true);
            }
        } else if (event.getCode() == 11) {
            // The guide is anchored on the cloud-download button.
            GuideShowcaseHelper.showPublishRecordGuide(getActivity(), binding.llCloudDown);
        }
    }

    @Override
    public void initView() {
        // The loading and empty states are drawn over the newest-record area, not the whole
        // fragment.
        ensureLoadingView(binding.llNewPublishRecord);
    }
}
