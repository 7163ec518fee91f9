/*
 * Lists cloud downloads for one plan and keeps each row's progress live. setNewData indexes the
 * bound items by URL in downloadMap. The listener registered in the constructor copies byte
 * counts, speed, status and progress from each DownloadManager update into the matching item on
 * the main thread, then redraws the list. convert shows a row as downloaded when the repository
 * already has the URL for planId. Otherwise it renders by status, saving a DeviceResourceInfo
 * record for statuses 1 and 2.
 */
package com.rallabex.epd.ui.resource.adapter;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rallabex.core.adapter.BaseRvAdapter;
import com.rallabex.epd.R;
import com.rallabex.epd.app.MyApplication;
import com.rallabex.epd.db.entity.DeviceResourceInfo;
import com.rallabex.epd.mqtt.entity.message.DownloadNotice;

import listener.DownloadListener;

import app.device.ImageLoader;
import app.device.ResourceUtils;

import collection.ListUtils;

import java.util.List;
import java.util.Map;

import files.FileUtils;
import repository.DeviceResourceRepository;
import download.DownloadManager;

public class CloudDownloadAdapter extends BaseRvAdapter<DownloadNotice, BaseViewHolder> {

    /**
     * Maps a download URL to the item object held in the adapter's data, so updates change the
     * displayed items in place. Only setNewData fills it; entries are added or replaced by URL and
     * never removed here.
     */
    public Map<String, DownloadNotice> downloadMap = new ArrayMap<>();
    public DownloadListener<DownloadNotice> downloadListener = new DownloadListener<DownloadNotice>() {
        @Override
        public void onUpdate(final DownloadNotice info) {
            // Work is posted to the main thread because it changes adapter items and calls
            // notifyDataSetChanged, which RecyclerView expects on the UI thread.
            MyApplication.getInstance().getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    String url = info.getUrl();
                    DownloadNotice existing = downloadMap.get(url);
                    // Updates whose URL has no entry in downloadMap are dropped without redrawing.
                    if (existing != null) {
                        existing.setSoFarBytes(info.getSoFarBytes());
                        existing.setTotalBytes(info.getTotalBytes());
                        existing.setSpeed(info.getSpeed());
                        existing.setStatus(info.getStatus());
                        existing.setProgress(info.getProgress());
                        // 刷新界面
                        notifyDataSetChanged();
                    }
                }
            });
        }
    };
    /**
     * Defaults to 0. Set it through setPlanId before rows bind, since both isDownloaded and the
     * saved records use it.
     */
    public int planId;

    public CloudDownloadAdapter(@Nullable List<DownloadNotice> data) {
        super(R.layout.cloud_resource_download_item, data);
        // The listener stays registered with DownloadManager until unregisterListener is called.
        DownloadManager.getInstance().registerListener(downloadListener);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DownloadNotice item) {
        helper.addOnClickListener(R.id.iv_thumbnail);
        ImageLoader.loadPlaceholderImage(mContext, item.getThumbnailUrl(), helper.getView(R.id.iv_thumbnail));
        helper.setText(R.id.tv_name, item.getName());
        // A stored record for this plan and URL takes priority over the item's status, so such a
        // row shows as downloaded whatever status the updates carry.
        if (isDownloaded(item.getUrl())) {
            // With false, setGone hides the view; with true, it shows it. Here size, speed and
            // progress bar are hidden.
            helper.setGone(R.id.tv_size, false);
            helper.setGone(R.id.tv_speed, false);
            helper.setGone(R.id.progress_bar, false);
            helper.setText(R.id.tv_download_status, ResourceUtils.getStringRes(R.string.download_downloaded))
                    .setTextColor(R.id.tv_download_status, ContextCompat.getColor(mContext, android.R.color.holo_green_light));
        } else {
            if (item.getStatus() == 1) {
                // 自己修改状态
                DeviceResourceInfo info = new DeviceResourceInfo();
                info.setResourceId(item.getId());
                info.setPlanId(planId);
                info.setUrl(item.getUrl());
                // 1 - 下载成功
                info.setDownloadStatus(1);
                DeviceResourceRepository.save(info);

                helper.setGone(R.id.tv_size, false);
                helper.setGone(R.id.tv_speed, false);
                helper.setGone(R.id.progress_bar, false);
                helper.setText(R.id.tv_download_status, ResourceUtils.getStringRes(R.string.download_downloaded))
                        .setTextColor(R.id.tv_download_status, ContextCompat.getColor(mContext, android.R.color.holo_green_light));
            } else if (item.getStatus() == 2) {
                // 自己修改状态
                DeviceResourceInfo info = new DeviceResourceInfo();
                info.setResourceId(item.getId());
                info.setPlanId(planId);
                info.setUrl(item.getUrl());
                // 2 - 下载失败
                info.setDownloadStatus(2);
                DeviceResourceRepository.save(info);

                helper.setGone(R.id.tv_size, false);
                helper.setGone(R.id.tv_speed, false);
                helper.setGone(R.id.progress_bar, false);
                helper.setText(R.id.tv_download_status, ResourceUtils.getStringRes(R.string.download_fail))
                        .setTextColor(R.id.tv_download_status, ContextCompat.getColor(mContext, android.R.color.holo_red_dark));
            } else if (item.getStatus() == 0) {
                // Status 0 shows progress, sizes and speed with an empty status label. The final
                // branch shows the same views plus the downloading label.
                helper.setGone(R.id.tv_size, true);
                helper.setGone(R.id.tv_speed, true);
                helper.setGone(R.id.progress_bar, true);
                helper.setProgress(R.id.progress_bar, item.getProgress());
                helper.setText(R.id.tv_size, FileUtils.formatSize(item.getSoFarBytes()) + "/" + FileUtils.formatSize(item.getTotalBytes()));
                // Speed is multiplied by 1024 before formatting, so a speed of 200 is formatted as
                // 204800 bytes per second.
                helper.setText(R.id.tv_speed, FileUtils.formatSize(item.getSpeed() * 1024) + "/s");
                helper.setText(R.id.tv_download_status, "").setTextColor(R.id.tv_download_status, ContextCompat.getColor(mContext, R.color.colorPrimary));
            } else {
                helper.setGone(R.id.tv_size, true);
                helper.setGone(R.id.tv_speed, true);
                helper.setGone(R.id.progress_bar, true);
                helper.setProgress(R.id.progress_bar, item.getProgress());
                helper.setText(R.id.tv_size, FileUtils.formatSize(item.getSoFarBytes()) + "/" + FileUtils.formatSize(item.getTotalBytes()));
                helper.setText(R.id.tv_speed, FileUtils.formatSize(item.getSpeed() * 1024) + "/s");
                helper.setText(R.id.tv_download_status, ResourceUtils.getStringRes(R.string.downloading)).setTextColor(R.id.tv_download_status, ContextCompat.getColor(mContext, R.color.colorPrimary));
            }
        }
    }

    public boolean isDownloaded(String taskUrl) {
        // True when DeviceResourceRepository reports an entry for the current planId and this URL.
        return DeviceResourceRepository.exists(planId, taskUrl);
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void unregisterListener() {
        DownloadManager.getInstance().unregisterListener(downloadListener);
    }

    @Override
    public void setNewData(@Nullable List<DownloadNotice> data) {
        // Indexes the items as the base adapter now holds them, read back through getData, so
        // updates edit the same objects the rows render. With duplicate URLs, the later item wins.
        super.setNewData(data);
        List<DownloadNotice> list = getData();
        if (ListUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                DownloadNotice item = list.get(i);
                downloadMap.put(item.getUrl(), item);
            }
        }
    }
}
