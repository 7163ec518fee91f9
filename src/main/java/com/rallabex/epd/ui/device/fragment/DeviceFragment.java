/*
 * Shows the user's devices in a two-column grid with pull-to-refresh and load-more paging, fed by
 * LiveData from DeviceViewModel. Every list request goes through requestDeviceList with the shared
 * queryReq, and the isRefresh flag tells the list observer whether to replace or append the rows
 * it gets back. Between onStart and onStop, a 20-second timer requests a 50-item status page
 * around the visible rows and writes any changed statuses into the adapter's rows in place. The
 * title bar's right menu offers QR scanning, after the camera permission is granted, or manual
 * device entry.
 */
package com.rallabex.epd.ui.device.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrotro.core.widget.itemdecoration.GridSpacingItemDecoration;
import com.rallabex.core.entity.MessageEvent;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.DeviceFragmentBinding;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.request.DeviceQueryReq;
import com.rallabex.epd.entity.response.DeviceInfo;
import com.rallabex.epd.ui.base.MyBaseFragment;
import com.rallabex.epd.ui.device.activity.DeviceSearchActivity;
import com.rallabex.epd.ui.device.adapter.DeviceAdapter;
import com.rallabex.epd.ui.device.viewmodel.DeviceViewModel;

import app.device.ActivityNavigator;
import app.device.DialogHelper;
import app.device.GuideShowcaseHelper;

import app.log.LazyLogger;

import io.reactivex.Observable;

import scheduler.IoSchedulers;

import io.reactivex.disposables.Disposable;

import collection.ListUtils;

import permission.PermissionListener;
import permission.PermissionManager;

import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import observer.TimerObserver;

import listener.DialogItemListener;

public class DeviceFragment extends MyBaseFragment<DeviceFragmentBinding> {

    /**
     * The single paging request shared by every list load; loadNextPage and reloadFirstPage change
     * its page number before calling requestDeviceList.
     */
    public DeviceQueryReq queryReq;
    public DeviceViewModel viewModel;
    public DeviceAdapter adapter;
    /**
     * When true, the next list result replaces the adapter data and ends the refresh spinner; when
     * false, it is appended as a further page.
     */
    public boolean isRefresh = true; //是否为刷新
    /**
     * Holds the polling timer's subscription; it is set through doOnSubscribe and cleared by
     * cancelRequest.
     */
    public Disposable disposable;//轮询查询设备状态

    @Override
    public void onRetry() {
        // 我们需要重新加载设备类型和刷新列表
        showLoading();
        // Uses the current page number and isRefresh, so a retry repeats whatever request failed.
        requestDeviceList();
    }

    public DeviceFragment() {
        queryReq = new DeviceQueryReq();
    }

    @Override
    public void initData() {
        // Starts with no data; the deviceList observer fills it.
        adapter = new DeviceAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeviceInfo deviceInfo = (DeviceInfo) adapter.getItem(position);
                ActivityNavigator.openDeviceDetailFromFragment(DeviceFragment.this, deviceInfo);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, binding.recyclerView);
        int spacing = getResources().getDimensionPixelOffset(R.dimen.lit_device_item_spacing);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // GridLayoutManager is a subclass of LinearLayoutManager, which the cast in the polling
        // callback relies on.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.titleBar.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] menuItems = {getString(R.string.scan_qrcode), getString(R.string.add_device_supplement)};

                // 弹出窗口类型
                new XPopup.Builder(context).hasShadowBg(false).isCenterHorizontal(true).offsetY(-getResources().getDimensionPixelOffset(R.dimen.y12)).atView(v).asAttachList(menuItems, null, new DialogItemListener() {
                    @Override
                    public void onItemSelected(int position, String text) {
                        // Positions follow the order of menuItems: 0 is scanning and 1 is manual
                        // entry.
                        switch (position) {
                            case 0:
                                requestPermission();
                                break;
                            case 1:
                                // 手动添加
                                openManualAdd();
                                break;
                        }
                    }
                }, 0, 0, 3).show();
            }
        });
        binding.titleBar.getRightMiddleMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DeviceSearchActivity.class);
            }
        });
        // Called for each successful list response, for both a first page and a later one.
        viewModel.getDeviceList().observe(this, new Observer<List<DeviceInfo>>() {
            @Override
            public void onChanged(List<DeviceInfo> deviceInfos) {
                resetState();
                // 是否是下拉刷新?
                if (isRefresh) {
                    adapter.setNewData(deviceInfos);
                    binding.swipeRefreshLayout.setRefreshing(false);
                    if (ListUtils.isEmpty(deviceInfos)) {
                        showEmpty();
                    } else {
                        showContent();
                    }

                } else {//加载更多
                    adapter.addData(deviceInfos);
                    showContent();
                    // A page of at least 20 items keeps load-more enabled. For example, 20 items
                    // call loadMoreComplete, while 12 items call loadMoreEnd, so no further page
                    // is requested.
                    if (!ListUtils.isEmpty(deviceInfos) && deviceInfos.size() >= 20) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd(false);
                    }
                }
            }
        });
        // Failure path: stops the spinner, shows the response message and switches to the error
        // state.
        viewModel.getResult().observe(this, new Observer<DataResponse>() {
            @Override
            public void onChanged(DataResponse dataResponse) {
                // 处理结果
                resetState();
                binding.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(context, dataResponse.getMsg(), Toast.LENGTH_SHORT).show();
                showError();
            }
        });
        // 轮询获取的设备状态
        viewModel.getFilteredDeviceList().observe(this, new Observer<List<DeviceInfo>>() {
            @Override
            public void onChanged(List<DeviceInfo> deviceInfos) {
                // An empty poll result leaves the shown rows unchanged.
                if (ListUtils.isEmpty(deviceInfos))
                    return;
                // Indexes the polled statuses by device id; if an id appears twice, its last
                // status wins.
                Map<Object, Integer> result = new HashMap<>();
                for (int i = 0; i < deviceInfos.size(); i++) {
                    DeviceInfo deviceInfo = deviceInfos.get(i);
                    result.put(deviceInfo.getDevId(), deviceInfo.getStatus());
                }
                // 更新适配器之中的数据
                List<DeviceInfo> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    DeviceInfo deviceInfo = data.get(i);
                    Integer status = deviceInfo.getStatus();
                    // Devices outside the polled page get null here and are skipped below.
                    Integer newStatus = result.get(deviceInfo.getDevId());

                    if (status == null || newStatus == null || status == newStatus) {
                        continue;
                    }
                    deviceInfo.setStatus(newStatus);
                    // Rewrites row i so the adapter redraws that single item.
                    adapter.setData(i, deviceInfo);
                }
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down always restarts from page 1.
                reloadFirstPage();
            }
        });
        // First load, shown with the loading view until a result arrives.
        showLoading();
        requestDeviceList();
    }

    @Override
    public void initWidgets() {
        // 初始化
        viewModel = getViewModel(DeviceViewModel.class);

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // Code 1 reloads the first page; every other code is ignored.
        switch (messageEvent.getCode()) {
            case 1:
                reloadFirstPage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        // Restarts polling every time the fragment becomes visible.
        super.onStart();
        // 轮询获取设备状态
        loadDevicesWithDelay(queryReq);
    }

    @Override
    public void onStop() {
        super.onStop();
        // 关闭定时器
        cancelRequest();
    }

    @Override
    public void initView() {
        // 替换控件
        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        ensureLoadingView(binding.swipeRefreshLayout);
    }

    @Override
    public void lazyLoadData() {
        // 引导页显示
        GuideShowcaseHelper.showDeviceTabGuide(getActivity(), binding.titleBar.getRightMenu());
    }

    /**
     * Each call loads device types and then queries devices for queryReq's current page.
     */
    public final void requestDeviceList() {
        // 加载设备类型
        viewModel.loadDeviceTypes();
        // 直接请求设备列表
        viewModel.queryDevices(queryReq);
    }

    //下一页
    public final void loadNextPage() {
        // For example, page 1 becomes 2 and the result is appended instead of replacing the list.
        isRefresh = false;
        queryReq.setPageNum(queryReq.getPageNum() + 1);
        // 直接重新拉取页面
        requestDeviceList();
    }

    //手动添加设备
    public final void openManualAdd() {
        ActivityNavigator.openDeviceAddOrEditFromFragment(this, 0);
    }

    //重新加载第一页
    public final void reloadFirstPage() {
        // Marks the next result as a replacement, so earlier pages are dropped.
        this.isRefresh = true;
        // 默认第一页
        queryReq.setPageNum(1);
        // 重新拉取设备列表
        requestDeviceList();
    }

    //申请权限
    public final void requestPermission() {
        // Scanning opens only after the camera permissions are granted; a denial is logged and
        // shown in a dialog.
        PermissionManager.getInstance().requestFromFragment(this, DialogHelper.cameraPermissions(), new PermissionListener() {
            @Override
            public void onPermissionsGranted() {
                // 去扫描界面
                ActivityNavigator.openScanFromFragment(DeviceFragment.this, 0);
            }

            @Override
            public void onPermissionDenied(String permission) {
                LazyLogger.info("拒绝权限：" + permission);
                DialogHelper.showMessage(context, context.getString(R.string.permission_camera_denied));
            }
        });
    }

    // 延时拉取设备状态
    public void loadDevicesWithDelay(DeviceQueryReq req) {
        // 停止定时器
        cancelRequest();
        // The clone is taken once, before the timer starts; each tick reuses it and overwrites its
        // page number and size.
        final DeviceQueryReq copy = req.clone();
        // 开启定时器
        Observable.interval(20, TimeUnit.SECONDS)
                .doOnSubscribe(requestDisposable -> setDisposable(requestDisposable))
                .compose(IoSchedulers.io())
                .as(getScope())
                .subscribe(new TimerObserver<Long>() {

                    @Override
                    public void onSuccess(Long data) {
                        // 轮询获取设备状态
                        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                        // Gives -1 when no row is visible.
                        int pos = layoutManager.findFirstVisibleItemPosition();
                        // Maps the first visible position to the 50-item page that holds it. For
                        // example, 44 gives page 1 and 120 gives page 3. No visible item (-1)
                        // gives page 1.
                        int pageNum = (pos / 50) + 1;
                        // Sends the polling request to the view model, whose filtered list the
                        // status observer in initListener merges.
                        if (copy != null) {
                            // 设置pageNum
                            copy.setPageNum(pageNum);
                            // Each poll asks for 50 items, the page size of the number above.
                            copy.setPageSize(50);
                            // 拉取设备状态
                            viewModel.queryFilteredDevices(copy);
                        }
                    }

                    // Polling errors are ignored; the timer's next tick tries again.
                    @Override
                    public void onError(int status, String msg) {
                    }
                });
    }

    /**
     * Does nothing when no timer is running or it is already disposed, so it can be called
     * repeatedly.
     */
    public void cancelRequest() {
        if (this.disposable != null && !disposable.isDisposed()) {
            this.disposable.dispose();
            this.disposable = null;
        }
    }

    /**
     * Called from doOnSubscribe; it replaces the field without disposing any earlier value, which
     * is why loadDevicesWithDelay calls cancelRequest first.
     */
    private void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }
}
