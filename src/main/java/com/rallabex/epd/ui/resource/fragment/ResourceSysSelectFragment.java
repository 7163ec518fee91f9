/*
 * Lets the user pick system resources that match a given ratio and device model, then posts the
 * picked items through EventPoster with flag 0. The "resource_select" argument supplies the ratio,
 * the model id and the ids chosen earlier. Those ids seed checkedIds, which the row-click handler
 * keeps in step with the adapter's check marks. Each loaded list is re-marked from checkedIds
 * before it is shown, so a pull-to-refresh or a retry keeps the selection. The whole list is
 * fetched in one request, with no paging.
 */
package com.rallabex.epd.ui.resource.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.ResourceSysSelectFragmentBinding;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.ResourceSelect;
import com.rallabex.epd.entity.request.ResourceQueryReq;
import com.rallabex.epd.entity.response.ResourceInfo;
import com.rallabex.epd.ui.base.MyBaseFragment;
import com.rallabex.epd.ui.resource.adapter.ResourceSelectAdapter;
import com.rallabex.epd.ui.resource.viewmodel.ResourceViewModel;

import app.device.EventPoster;
import app.device.ImageViewerHelper;

import collection.ListUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceSysSelectFragment extends MyBaseFragment<ResourceSysSelectFragmentBinding> {

    public ResourceViewModel viewModel;
    public ResourceSelectAdapter adapter;
    public ResourceSelect select;
    /**
     * Used as a set of checked resource ids: each key maps to itself, and only whether a key is
     * present is ever tested.
     */
    public Map<Long, Long> checkedIds = new HashMap<>();


    @Override
    public void initData() {
        // The fragment must be created with a "resource_select" parcelable in its arguments.
        // select is read here and again on every loadList call.
        select = getArguments().getParcelable("resource_select");
        List<Long> list = select.getLastImageList();
        if (ListUtils.isNotEmpty(list)) {
            for (Long id : list) {
                checkedIds.put(id, id);
            }
        }
        adapter = new ResourceSelectAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the outer adapter field rather than the raw parameter, so getItem
                // is typed and the check helpers are available.
                Long itemId = ResourceSysSelectFragment.this.adapter.getItem(position).getId();
                // A checked row is unchecked and its id removed; otherwise the row is checked and
                // its id added. After every click the adapter and checkedIds agree.
                if (ResourceSysSelectFragment.this.adapter.getItem(position).isChecked()) {
                    ResourceSysSelectFragment.this.adapter.uncheckItem(position);
                    checkedIds.remove(itemId);
                } else {
                    ResourceSysSelectFragment.this.adapter.checkItem(position);
                    checkedIds.put(itemId, itemId);
                }
                // The selection is posted after every click, including a click that leaves nothing
                // selected.
                refreshCheckState();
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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        showLoading();
        loadList();
    }

    @Override
    public void initListener() {

        viewModel.getResponseLive().observe(this, new Observer<DataResponse>() {
            @Override
            public void onChanged(DataResponse response) {
                resetState();
                binding.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                showError();
            }
        });

        viewModel.getResourceList().observe(this, new Observer<List<ResourceInfo>>() {
            @Override
            public void onChanged(List<ResourceInfo> resourceInfos) {
                resetState();

                // Restore the current selection
                for (ResourceInfo resourceInfo : resourceInfos) {
                    Long resourceId = resourceInfo.getId();
                    // checkedIds is filled in initData from the initial list and kept in step
                    // with row clicks, so each reload re-applies the current selection.
                    if (checkedIds.get(resourceId) == null) {
                        resourceInfo.setChecked(false);
                    } else {
                        resourceInfo.setChecked(true);
                    }
                }


                adapter.setNewData(resourceInfos);
                if (ListUtils.isEmpty(resourceInfos)) {
                    showEmpty();
                } else {
                    showContent();
                }

                binding.swipeRefreshLayout.setRefreshing(false);
                // Posting defers the broadcast until the RecyclerView has taken the new data. It
                // runs only when there is a selection to report.
                if (!checkedIds.isEmpty()) {
                    binding.recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshCheckState();
                        }
                    });
                }
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList();
            }
        });
    }

    @Override
    public void initWidgets() {
        viewModel = getViewModel(ResourceViewModel.class);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The selection is cleared together with the view, so it does not outlive it.
        checkedIds.clear();
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    public void onRetry() {
        // Shows the loading state, then refetches with a request rebuilt from select.
        showLoading();
        loadList();
    }

    public final void loadList() {
        // A fresh request is built on each call, so nothing carries over from one load to the
        // next.
        ResourceQueryReq queryReq = new ResourceQueryReq();
        queryReq.setRatio(select.getRatio());
        // An Integer.MAX_VALUE page size asks for every matching resource in one page, which is
        // why this screen has no load-more.
        queryReq.setPageSize(Integer.MAX_VALUE);
        queryReq.setType(0);
        // Unlike the system list, this call passes the device model id taken from the argument.
        viewModel.queryResources(queryReq, select.getDevModelId(), 0);
    }

    public final void refreshCheckState() {
        // The post uses what the adapter reports as checked, not the contents of checkedIds.
        List<ResourceInfo> checkedItems = adapter.getCheckedItems();
        EventPoster.postResourcesWithFlag(checkedItems, 0);
    }

    @Override
    public void initView() {
        ensureLoadingView(binding.swipeRefreshLayout);
    }
}
