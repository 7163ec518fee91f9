/*
 * Shows a list of file uploads with a thumbnail, file name, progress bar, byte counts, speed and a
 * status text, and keeps a map from upload id to list item so progress reports can be applied in
 * place. The map is built from the list in the constructor and rebuilt in setNewData. updateUpload
 * copies reported values into the mapped item and posts a full redraw to the main-thread executor,
 * after which convert draws each row according to its status code.
 */
package com.rallabex.epd.ui.common.adapter;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rallabex.core.adapter.BaseRvAdapter;
import com.rallabex.epd.R;
import com.rallabex.epd.app.MyApplication;
import com.rallabex.epd.entity.UploadInfo;

import app.device.ImageLoader;
import app.device.ResourceUtils;

import collection.ListUtils;

import java.util.List;
import java.util.Map;

import files.FileUtils;

/**
 * 描    述：上传Adapter
 */
public class UploadAdapter extends BaseRvAdapter<UploadInfo, BaseViewHolder> {

    /**
     * Keyed by UploadInfo id and holding the same objects as the adapter's list, so changing an
     * entry changes what convert draws; when ids repeat, the later item wins.
     */
    public Map<Integer, UploadInfo> uploadMap = new ArrayMap<>();

    public UploadAdapter(@Nullable List<UploadInfo> data) {
        super(R.layout.item_upload, data);
        // Runs after super(...) so that getData() already returns the list passed in.
        buildUploadMap();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UploadInfo item) {
        // Routes taps on the thumbnail to the adapter's child-click listener.
        helper.addOnClickListener(R.id.fiv_icon);
        //加载图片
        ImageLoader.loadImageFile(mContext, item.getFile(), helper.getView(R.id.fiv_icon));
        //显示文件名
        helper.setText(R.id.tv_value, item.getFile().getName());
        int status = item.getStatus();
        // Status 1 and status 2 are finished states: the byte counts, speed and progress bar are
        // hidden, and only the coloured result text stays.
        if (status == 1) {
            helper.setGone(R.id.iv_line, false);
            helper.setGone(R.id.tv_speed, false);
            helper.setGone(R.id.pb_progress, false);
            //设置为成功状态，显示状态文本
            helper.setText(R.id.tv_status, ResourceUtils.getStringRes(R.string.upload_status_success))
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, android.R.color.holo_green_light));
        } else if (status == 2) {

            helper.setGone(R.id.iv_line, false);
            helper.setGone(R.id.tv_speed, false);
            helper.setGone(R.id.pb_progress, false);
            //设置为失败状态，显示状态文本
            helper.setText(R.id.tv_status, ResourceUtils.getStringRes(R.string.upload_status_failure))
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, android.R.color.holo_red_dark));
        } else {
            // Status 0 shows live progress with an empty status text; any value other than 0, 1 or
            // 2 shows the same progress views with a pending label.
            if (status == 0) {
                helper.setGone(R.id.iv_line, true);
                helper.setGone(R.id.tv_speed, true);
                helper.setGone(R.id.pb_progress, true);
                //设置进度
                helper.setProgress(R.id.pb_progress, item.getProgress());
                //设置大小跟总大小的比率
                helper.setText(R.id.iv_line, FileUtils.formatSize(item.getSoFarBytes()) + "/" + FileUtils.formatSize(item.getTotalBytes()));
                //设置速度
                helper.setText(R.id.tv_speed, FileUtils.formatSize(item.getSpeed()) + "/s");
                //设置状态为空
                helper.setText(R.id.tv_status, "").setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.dark));
            } else {
                helper.setGone(R.id.iv_line, true);
                helper.setGone(R.id.tv_speed, true);
                helper.setGone(R.id.pb_progress, true);
                //设置进度
                helper.setProgress(R.id.pb_progress, item.getProgress());
                //设置大小跟总大小的比率
                helper.setText(R.id.iv_line, FileUtils.formatSize(item.getSoFarBytes()) + "/" + FileUtils.formatSize(item.getTotalBytes()));
                //设置速度
                helper.setText(R.id.tv_speed, FileUtils.formatSize(item.getSpeed()) + "/s");
                //设置状态提示
                helper.setText(R.id.tv_status, ResourceUtils.getStringRes(R.string.upload_status_pending))
                        .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.dark));
            }
        }
    }

    /**
     * 构建一个map.
     */
    public final void buildUploadMap() {
        List<UploadInfo> list = getData();
        // A null or empty list leaves the map unchanged, which is why setNewData clears the map
        // before calling this.
        if (ListUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                UploadInfo info = list.get(i);
                uploadMap.put(info.getId(), info);
            }
        }
    }

    @Override
    public void setNewData(@Nullable List<UploadInfo> list) {
        super.setNewData(list);
        // The map is cleared after super.setNewData so the rebuild reads the new list; without the
        // clear, ids from the previous list would still resolve in updateUpload.
        uploadMap.clear();
        buildUploadMap();
    }

    /**
     * 方法功能：更新upload进度.
     */
    public void updateUpload(UploadInfo info) {
        //根据ID查询出之前的数据
        UploadInfo uploadInfo = uploadMap.get(info.getId());
        // Reports whose id is not in the current list are ignored; only speed, status, byte counts
        // and progress are copied, while the file and id stay as they were.
        if (uploadInfo != null) {
            uploadInfo.setSpeed(info.getSpeed());
            uploadInfo.setStatus(info.getStatus());
            uploadInfo.setSoFarBytes(info.getSoFarBytes());
            uploadInfo.setTotalBytes(info.getTotalBytes());
            //设置进度条
            uploadInfo.setProgress(info.getProgress());
            //刷新适配器
            MyApplication.getInstance().getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }
}
