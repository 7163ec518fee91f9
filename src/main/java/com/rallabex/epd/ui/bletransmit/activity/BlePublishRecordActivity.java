/*
 * Paged list of publish records for one device, whose DeviceInfo arrives in the "device_info"
 * extra. A single queryRequest holds the device id and page number. Pull-to-refresh resets it to
 * page 1 and adapter load-more advances it, and each path sets the refreshing flag before calling
 * the view model. The records LiveData observer reads that flag to replace or append rows and to
 * pick the content, empty or load-more state. Tapping an item's image stack opens an image viewer.
 * Long-pressing offers deletion. The state wrapper covers only the swipe refresh layout, and
 * destruction tears down the WifiDirectManager connection and receiver.
 */
package com.rallabex.epd.ui.bletransmit.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.device.ActivityNavigator;
import app.device.EventPoster;
import app.device.ImageViewerHelper;
import app.device.JsonUtils;

import ble.WifiDirectManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.BlePublishRecordActivityBinding;
import com.rallabex.epd.db.entity.EpdPublishRecord;
import com.rallabex.epd.device.entity.FileTransfer;
import com.rallabex.epd.entity.request.ResourcesPublishRecordQueryReq;
import com.rallabex.epd.entity.response.DeviceInfo;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.bletransmit.adapter.BlePublishRecordAdapter;
import com.rallabex.epd.ui.bletransmit.viewmodel.BlePublishRecordViewModel;
import com.rallabex.epd.widget.StackView;

import collection.ListUtils;

import java.util.ArrayList;
import java.util.List;

import state.StateView;

import com.google.gson.reflect.TypeToken;

import com.lxj.xpopup.XPopup;

import listener.DialogItemListener;

public class BlePublishRecordActivity extends MyBaseActivity<BlePublishRecordActivityBinding> implements View.OnClickListener {

    public DeviceInfo deviceInfo;
    public BlePublishRecordViewModel viewModel;
    public BlePublishRecordAdapter adapter;
    /**
     * True means the next result replaces the list. The first load in initData relies on this
     * starting value.
     */
    public boolean refreshing = true;
    public final ResourcesPublishRecordQueryReq queryRequest = new ResourcesPublishRecordQueryReq();

    public final void loadNextPage() {
        // While pull-to-refresh is running, the load-more spinner is ended without touching the
        // page, so the first-page result is not mixed with a later page.
        if (binding.swipeRefreshLayout.isRefreshing()) {
            adapter.loadMoreComplete();
            return;
        }
        // The flag must be set before the request, because the observer reads it when the data
        // arrives.
        refreshing = false;
        queryRequest.nextPage();
        queryRecords();
    }

    public final void queryRecords() {
        viewModel.loadRecords(queryRequest);
    }

    public final void reloadFirstPage() {
        refreshing = true;
        // Pages count from 1. Resetting here makes later load-more calls continue from the first
        // page.
        queryRequest.setPageNum(1);
        queryRecords();
    }

    @Override
    public void initParams() {
        viewModel = getViewModel(BlePublishRecordViewModel.class);
    }

    @Override
    public void initView() {
        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.md_theme_light_surfaceTint));
    }

    @Override
    public void initData() {
        // Requires extras carrying "device_info", or the following lines throw.
        deviceInfo = getIntent().getExtras().getParcelable("device_info");
        queryRequest.setDevId(deviceInfo.getDevId());
        // The adapter starts with no data until the first result reaches the observer.
        adapter = new BlePublishRecordAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EpdPublishRecord item = (EpdPublishRecord)adapter.getItem(position);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.image_sv) {
                    EpdPublishRecord item = (EpdPublishRecord)adapter.getItem(position);
                    String data = item.getData();
                    List<Object> resourceList = new ArrayList<>();
                    if (!TextUtils.isEmpty(data)) {
                        // When data is set it holds a JSON list of FileTransfer, and every file
                        // path goes into the viewer. Otherwise the record's single save path is
                        // shown.
                        List<FileTransfer> transfers = JsonUtils.fromJsonType(data, new TypeToken<List<FileTransfer>>() {}.getType());
                        for (FileTransfer transfer : transfers) {
                            resourceList.add(transfer.getFilePath());
                        }
                    }
                    else {
                        resourceList.add(item.getSavePath());
                    }
                    StackView stackView = (StackView)view;
                    // The stack's last child is the image drawn on top. It is used as the viewer's
                    // source view, and the viewer opens at index 0.
                    ImageView imageView = (ImageView)stackView.getChildAt(stackView.getChildCount() - 1);
                    ImageViewerHelper.showStackImageViewer(imageView, 0, resourceList, view);
                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                EpdPublishRecord record = (EpdPublishRecord)adapter.getItem(position);
                // The list has one entry, so delete is index 0.
                new XPopup.Builder(context)
                    .autoDismiss(true)
                    .asCenterList(null, new String[]{getString(R.string.delete)}, new DialogItemListener() {
                        @Override
                        public void onItemSelected(int index, String text) {
                            if (index == 0) {
                                // The view model is asked to delete the files while the row is
                                // removed locally at the captured position, with no reload. Empty
                                // versus content is then chosen from what remains.
                                viewModel.deleteFiles(record);
                                BlePublishRecordActivity.this.adapter.remove(position);
                                if (ListUtils.isEmpty(BlePublishRecordActivity.this.adapter.getData())) {
                                    showEmpty();
                                }
                                else {
                                    showContent();
                                }
                                // Posts a device refresh event after a deletion.
                                EventPoster.postDeviceRefresh();
                            }
                        }
                    }).show();
                return false;
            }
        });

        // Load-more is tied to the recycler view and feeds loadNextPage.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, binding.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // The loading indicator stays until the observer's resetState. Because refreshing starts
        // true, this first result replaces the list.
        showLoading();
        queryRecords();
    }

    @Override
    public void initListener() {
        binding.btnAdd.setOnClickListener(this);
        binding.titleBar.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openCloudDownload(BlePublishRecordActivity.this, deviceInfo);
            }
        });

        viewModel.getRecordsLiveData().observe(BlePublishRecordActivity.this, new Observer<List<EpdPublishRecord>>() {
            @Override
            public void onChanged(List<EpdPublishRecord> epdPublishRecords) {
                // Every result, for either path, dismisses the loading indicator first.
                resetState();
                if (refreshing) {
                    adapter.setNewData(epdPublishRecords);
                    // Stops the pull-to-refresh spinner once first-page data is in.
                    binding.swipeRefreshLayout.setRefreshing(false);
                    if (ListUtils.isEmpty(epdPublishRecords)) {
                        showEmpty();
                    }
                    else {
                        showContent();
                    }
                }
                else {
                    adapter.addData(epdPublishRecords);
                    // A page of 20 or more rows is treated as possibly followed by more. For
                    // example, 20 rows keeps load-more active, while 7 rows, or an empty or null
                    // list, calls loadMoreEnd(false) and stops further paging.
                    if (!ListUtils.isEmpty(epdPublishRecords) && epdPublishRecords.size() >= 20) {
                        adapter.loadMoreComplete();
                    }
                    else {
                        adapter.loadMoreEnd(false);
                    }
                }
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFirstPage();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_add) {
            // The activity finishes after opening the Bluetooth list, so Back does not return
            // here.
            ActivityNavigator.openBluetoothListForDevice(BlePublishRecordActivity.this, deviceInfo);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The base teardown, which releases the state helper, runs first. Then the shared
        // WifiDirectManager instance is disconnected and its receiver unregistered.
        super.onDestroy();
        WifiDirectManager.getInstance().disconnect();
        WifiDirectManager.getInstance().unregisterReceiver();
    }

    @Override
    public void ensureLoadingView() {
        // Overrides the base version so only the swipe refresh layout is swapped for empty or
        // error views, rather than the whole activity.
        if (this.loadingView == null) {
            this.loadingView = StateView.getDefault().wrapView(binding.swipeRefreshLayout).withRetry(this::onRetry);
        }
    }
}
