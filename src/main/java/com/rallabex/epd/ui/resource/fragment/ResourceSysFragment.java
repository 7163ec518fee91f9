/*
 * Shows the paged list of system resources, queried with type 0. Rows open a detail screen on tap,
 * show the image on a thumbnail tap, and can be deleted on long-press. Pull-to-refresh reloads the
 * list, and reaching the end loads another page. Requests go through ResourceViewModel and results
 * come back on its LiveData: the list observer uses isRefresh to replace or append rows, the error
 * observer shows the message and the error state, and the delete observer removes the row stored
 * in selectedPosition. viewModel is assigned only in initWidgets, so that must run before initData
 * or initListener use it.
 */
package com.rallabex.epd.ui.resource.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallabex.core.entity.MessageEvent;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.ResourceSysFragmentBinding;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.request.ResourceQueryReq;
import com.rallabex.epd.entity.response.ResourceInfo;
import com.rallabex.epd.ui.base.MyBaseFragment;
import com.rallabex.epd.ui.resource.adapter.ResourceAdapter;
import com.rallabex.epd.ui.resource.viewmodel.ResourceViewModel;

import app.device.ActivityNavigator;
import app.device.ImageViewerHelper;
import app.device.SessionManager;

import toast.ToastUtils;

import collection.ListUtils;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class ResourceSysFragment extends MyBaseFragment<ResourceSysFragmentBinding> {

    public ResourceAdapter adapter;
    public ResourceViewModel viewModel;
    public boolean isRefresh = true;
    /**
     * The one request object reused by every call, so its type and page number carry over between
     * requests.
     */
    public final ResourceQueryReq queryReq = new ResourceQueryReq();
    /**
     * Adapter index of the row chosen for deletion, or -1 when none is pending. It is set on
     * long-press and cleared once the delete result removes that row.
     */
    public int selectedPosition = -1;

    /**
     * Moves to the next page, for example from 2 to 3, and marks the result to be appended.
     */
    public final void loadMore() {
        isRefresh = false;
        queryReq.setPageNum(queryReq.getPageNum() + 1);
        requestData();
    }

    public final void requestData() {
        viewModel.queryResources(queryReq, null, 0);
    }

    /**
     * Resets paging to page 1 and marks the result to replace the list.
     */
    public final void refreshData() {
        isRefresh = true;
        queryReq.setPageNum(1);
        requestData();
    }

    @Override
    public void initData() {
        adapter = new ResourceAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                ResourceInfo img = (ResourceInfo) adapter.getItem(position);
                ActivityNavigator.openResourceDetailFromFragment(ResourceSysFragment.this, img);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.iv_thumbnail) {
                    ResourceInfo img = (ResourceInfo) adapter.getItem(position);
                    ImageViewerHelper.showSingleImageViewer((ImageView) view, img.getCompressUrl());
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the admin may delete system resources
                String userName = SessionManager.INSTANCE.getLoginInfo().getUserName();
                // For any other user the long-press returns false before any menu is built.
                if (!"admin".equals(userName)) {
                    return false;
                }

                final ResourceInfo resource = (ResourceInfo) adapter.getItem(position);
                // Stored now because the delete result arrives later on getDeleteDone, which
                // carries no row index of its own.
                selectedPosition = position;
                new XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .asCenterList(null, new String[]{getString(R.string.setting_device_delete)}, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String item) {
                                // This position is the index in the popup list, not the adapter
                                // row; 0 is the list's only entry, the delete item.
                                if (position == 0) {
                                    List<Long> ids = new ArrayList<Long>();
                                    ids.add(resource.getId());
                                    viewModel.deleteResources(ids);
                                }
                            }
                        })
                        .show();

                return true;
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, binding.recyclerView);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Type 0 is set once here, and refreshData and loadMore keep it because they change only
        // the page number.
        queryReq.setType(0);
        showLoading();
        requestData();
    }

    @Override
    public void initListener() {


        viewModel.getDeleteDone().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // With no stored row, for example selectedPosition already -1, a successful
                    // delete removes nothing and only shows the toast.
                    if (selectedPosition != -1) {
                        adapter.remove(selectedPosition);
                        selectedPosition = -1;
                    }
                    ToastUtils.show(getString(R.string.setting_success_delete));
                    // The empty state appears when the removed row was the last one.
                    if (ListUtils.isEmpty(adapter.getData())) {
                        showEmpty();
                    }
                } else {
                    ToastUtils.show(getString(R.string.setting_failed_delete));
                }
            }
        });

        viewModel.getResponseLive().observe(this, new Observer<DataResponse>() {
            @Override
            public void onChanged(DataResponse response) {
                resetState();
                // The refresh spinner is stopped whether the failed call was a refresh or a
                // load-more.
                binding.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                showError();
            }
        });

        viewModel.getResourceList().observe(this, new Observer<List<ResourceInfo>>() {
            @Override
            public void onChanged(List<ResourceInfo> resourceInfos) {
                resetState();
                if (isRefresh) {
                    adapter.setNewData(resourceInfos);

                    binding.swipeRefreshLayout.setRefreshing(false);
                    if (ListUtils.isEmpty(resourceInfos)) {
                        showEmpty();
                    } else {
                        showContent();
                    }
                } else {
                    adapter.addData(resourceInfos);
                    showContent();
                    // A page of fewer than 20 items, or none, is treated as the last one and ends
                    // load-more. A page of 20 or more lets the adapter ask for the next one.
                    if (ListUtils.isEmpty(resourceInfos) || resourceInfos.size() < 20) {
                        adapter.loadMoreEnd(false);
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    @Override
    public void initWidgets() {
        viewModel = getViewModel(ResourceViewModel.class);
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    public void onRetry() {
        showLoading();
        // Retries with the current queryReq. If loading page 3 failed, page 3 is requested again,
        // and because isRefresh is still false the result is appended.
        requestData();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Only an event with code 2 and flag 0 triggers a refresh, and the flag must parse as an
        // integer.
        if (event.getCode() != 2) return;
        if (Integer.parseInt(event.getFlag()) != 0) return;
        refreshData();
    }

    @Override
    public void initView() {
        ensureLoadingView(binding.swipeRefreshLayout);
    }
}
