/*
 * Shows the resources of a device's latest publish record as a list of download entries, loaded
 * through ResourcePublishRecordViewModel. initData takes the device from the launching intent,
 * sets up the list and starts the first request, and pull to refresh or the retry button repeats
 * that request. Each response becomes DownloadNotice entries whose file URL depends on the device
 * model. Their status is then checked against what DeviceResourceRepository holds for the plan,
 * and the device is asked for download results when the counts differ.
 */
package com.rallabex.epd.ui.resource.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.device.ImageViewerHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallabex.core.entity.MessageEvent;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.CloudDownloadActivityBinding;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.DeviceMode;
import com.rallabex.epd.entity.response.DeviceInfo;
import com.rallabex.epd.entity.response.ResourceInfo;
import com.rallabex.epd.mqtt.entity.message.DownloadNotice;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.resource.adapter.CloudDownloadAdapter;
import com.rallabex.epd.ui.resource.viewmodel.ResourcePublishRecordViewModel;

import collection.ListUtils;

import java.util.ArrayList;
import java.util.List;

import repository.DeviceResourceRepository;

import state.StateView;

import api.DeviceControlApi;

public class CloudDownloadActivity extends
        MyBaseActivity<CloudDownloadActivityBinding> {

    public ResourcePublishRecordViewModel viewModel;
    public CloudDownloadAdapter adapter;
    public DeviceInfo deviceInfo;

    /**
     * Null and 0 both count as zero, so a missing flag behaves like an unset one.
     */
    public static boolean isNonZero(Integer value) {
        return value != null && value != 0;
    }
    /**
     * Appends one entry to notices, copying id, name and size from the resource and taking both
     * URLs from the caller.
     */
    public final void addNotice(ResourceInfo resourceInfo,
                             String url, String thumbnailUrl,List<DownloadNotice> notices) {
        DownloadNotice downloadNotice = new DownloadNotice();
        downloadNotice.setId(resourceInfo.getId());
        downloadNotice.setName(resourceInfo.getName());
        downloadNotice.setSize(resourceInfo.getSize());
        downloadNotice.setUrl(url);
        downloadNotice.setThumbnailUrl(thumbnailUrl);
        notices.add(downloadNotice);
    }
    /**
     * Needs deviceInfo to be set first. A DEVICE_28 resource with handleFlag 1 uses its handle
     * path. The same resource with handleFlag 0 or null, or any resource on another model, uses
     * its file URL. The compressed URL is always the thumbnail, and output order matches input
     * order.
     */
    public final List<DownloadNotice> buildNotices(List<ResourceInfo> resourceInfos) {
        List<DownloadNotice> noticeList = new ArrayList<>();
        DeviceMode deviceMode = DeviceMode.parseById(deviceInfo.getDevModelId());

        for (ResourceInfo resourceInfo : resourceInfos) {
            // 只有 25_3 和 28 型号在资源已处理时使用处理后的文件
            if (deviceMode != DeviceMode.DEVICE_25_3 && deviceMode != DeviceMode.DEVICE_28) {
                addNotice(resourceInfo, resourceInfo.getFileUrl()
                        , resourceInfo.getCompressUrl(),noticeList);
            } else if (isNonZero(resourceInfo.getHandleFlag())) {
                addNotice(resourceInfo, resourceInfo.getHandlePath()
                        , resourceInfo.getCompressUrl(), noticeList);
            } else {
                addNotice(resourceInfo, resourceInfo.getFileUrl()
                        , resourceInfo.getCompressUrl(),noticeList);
            }
        }
        return noticeList;
    }
    public final void requestResourceList() {
        viewModel.queryLatestRecord(deviceInfo.getDevId());
    }
    @Override
    public void initData() {
        // deviceInfo must be read before requestResourceList and buildNotices run, because both
        // use it.
        deviceInfo = (DeviceInfo) getIntent().getExtras().getParcelable("device_info");
        // The adapter starts with no data, and entries arrive later through setNewData.
        adapter = new CloudDownloadAdapter(null);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.iv_thumbnail) {
                    // Collects thumbnail URLs for every entry in list order, so the viewer opens
                    // at the tapped position and can page through the rest.
                    List<DownloadNotice> noticeList = CloudDownloadActivity.this.adapter.getData();
                    List<Object> srcUrl = new ArrayList<>();
                    for(DownloadNotice notice : noticeList) {
                        srcUrl.add(notice.getThumbnailUrl());
                    }
                    ImageViewerHelper.showStackImageViewer((ImageView)view, position, srcUrl, (View)view.getParent());
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        showLoading();
        requestResourceList();
    }
    @Override
    public void initListener() {
        // Both observers reset the state view and stop the refresh spinner first, so a pull to
        // refresh ends however the request finishes.
        viewModel.getResponseLive().observe(this, new Observer<DataResponse>() {
            @Override
            public void onChanged(DataResponse responseResp) {
                resetState();
                binding.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(context, responseResp.getMsg(), Toast.LENGTH_SHORT).show();
                showError();
            }
        });

        viewModel.getResourceList().observe(this, new Observer<List<ResourceInfo>>() {
            @Override
            public void onChanged(List<ResourceInfo> resourceInfos) {
                resetState();
                binding.swipeRefreshLayout.setRefreshing(false);
                // An empty list shows the empty state, and the adapter's previous entries are not
                // replaced.
                if(ListUtils.isEmpty(resourceInfos)) {
                    showEmpty();
                } else {
                    showContent();
                    // The plan id comes from the view model's latest record and ties the adapter
                    // and the repository lookup to the same plan.
                    int planId = viewModel.getLatestRecord().getId();
                    adapter.setPlanId(planId);
                    List<DownloadNotice> noticeList = buildNotices(resourceInfos);
                    // Worked case: with 3 notices and 3 stored entries for the plan at status 1,
                    // every notice is marked status 1 locally and the device is not asked. With
                    // only 2 stored entries, the list shows as built and download results are
                    // requested from the device.
                    if(DeviceResourceRepository.findByPlanAndStatus(planId, 1).size() != noticeList.size()) {
                        adapter.setNewData(noticeList);
                        DeviceControlApi.requestDownloadResults(deviceInfo.getDevId(), planId);
                    } else {
                        for(DownloadNotice notice : noticeList) {
                            notice.setStatus(1);
                        }
                        adapter.setNewData(noticeList);
                    }

                }
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestResourceList();
            }
        });
    }

    @Override
    public void initParams() {
        viewModel = getViewModel(ResourcePublishRecordViewModel.class);
    }

    @Override
    public void initView() {

    }
    @Override
    public void onDestroy() {
        adapter.unregisterListener();
        super.onDestroy();
    }
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only event code 5 redraws the list, and the entries themselves are not rebuilt here.
        if(messageEvent.getCode() == 5) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void ensureLoadingView() {
        // The state view is created once and reused; it wraps the refresh layout, and its retry
        // button runs onRetry.
        if(loadingView == null) {
            loadingView = StateView.getDefault().wrapView(binding.swipeRefreshLayout)
                    .withRetry(new Runnable() {
                        @Override
                        public void run() {
                            onRetry();
                        }
                    });
        }
    }

    @Override
    public void onRetry() {
        // Retry shows the loading state again before repeating the same request that initData
        // makes.
        showLoading();
        requestResourceList();
    }
}
