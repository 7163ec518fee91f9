/*
 * Shows the latest transferred files for one device in a vertical list. initData reads the device
 * from "device_info" and a starting selection from "current_index". It builds the adapter with the
 * device model id and that selection, shows the loading indicator and asks the view model for the
 * device's record. The transfers LiveData observer dismisses the indicator and replaces the list.
 * Tapping a row opens an image viewer over every listed file path, starting at the tapped row.
 */
package com.rallabex.epd.ui.bletransmit.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.ImageViewerHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.BleResourceDetailActivityBinding;
import com.rallabex.epd.device.entity.FileTransfer;
import com.rallabex.epd.entity.response.DeviceInfo;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.bletransmit.adapter.BleNewestResourceAdapter;
import com.rallabex.epd.ui.bletransmit.viewmodel.BlePublishRecordViewModel;

import java.util.ArrayList;
import java.util.List;

public class BleResourceDetailActivity extends MyBaseActivity<BleResourceDetailActivityBinding> {

    public DeviceInfo deviceInfo;
    public BlePublishRecordViewModel viewModel;
    public BleNewestResourceAdapter adapter;

    /**
     * Data comes back through the transfers LiveData observed in initListener, not as a return
     * value.
     */
    public final void loadResources() {
        viewModel.loadRecord(deviceInfo.getDevId());
    }

    @Override
    public void initParams() {
        viewModel = getViewModel(BlePublishRecordViewModel.class);
    }

    @Override
    public void initView() {

    }

    public int currentIndex;

    @Override
    public void initData() {
        final Bundle extras = getIntent().getExtras();
        deviceInfo = extras.getParcelable("device_info");
        // Defaults to the first row when the extra is absent.
        currentIndex = extras.getInt("current_index", 0);
        // Math.toIntExact throws ArithmeticException if the model id does not fit in an int.
        adapter = new BleNewestResourceAdapter(null, Math.toIntExact(deviceInfo.getDevModelId()));
        adapter.setSelectedPosition(currentIndex);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageView iv = view.findViewById(R.id.item_image_iv);
                // The path list is built from all current rows in adapter order, so the tapped
                // position indexes the same file in the viewer.
                List<FileTransfer> transfers = BleResourceDetailActivity.this.adapter.getData();
                List<Object> resourceList = new ArrayList<>();
                for (FileTransfer transfer : transfers) {
                    resourceList.add(transfer.getFilePath());
                }
                ImageViewerHelper.showStackImageViewer(iv, position, resourceList, view);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        showLoading();
        loadResources();
    }

    @Override
    public void initListener() {

        viewModel.getTransfersLiveData().observe(this, new Observer<List<FileTransfer>>() {
            @Override
            public void onChanged(List<FileTransfer> fileTransfers) {
                // Each result dismisses the loading indicator and replaces all rows. A null or
                // empty result is passed to the adapter as is.
                resetState();
                adapter.setNewData(fileTransfers);
            }
        });
    }
}
