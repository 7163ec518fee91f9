/*
 * Lets the user pick several resources of type 1 from a paged list, filtered by the device model
 * id in the "resource_select" argument and starting from the ids in its last image list.
 * checkedIds holds the selection across pages. Each tap flips both the adapter row and checkedIds,
 * and each incoming page is marked from checkedIds before it reaches the adapter. After each tap,
 * and after a page loads when the argument had earlier images, the adapter's checked items are
 * posted through EventPoster with flag 1. Paging uses the refreshing flag and the queryReq page
 * number; viewModel must be set in initWidgets before initData requests the first page.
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

public class ResourceUserSelectFragment extends MyBaseFragment<ResourceSysSelectFragmentBinding> {
    public ResourceViewModel viewModel;
	public ResourceSelectAdapter adapter;
	public ResourceSelect resourceSelect;
	/**
	 * Used as a set: key and value are the same id, seeded from the argument's last image list
	 * and kept in step with the user's toggles.
	 */
	public Map<Long, Long> checkedIds = new HashMap<>();
	public boolean refreshing = true;
	public ResourceQueryReq queryReq = new ResourceQueryReq();
	@Override
	public void initData() {
		// Requires the fragment to be created with a "resource_select" parcelable; requestData and
		// the list observer read it again on every page.
		resourceSelect = getArguments().getParcelable("resource_select");
		List<Long> lastImages = resourceSelect.getLastImageList();
		// Seeds the selection so earlier picks show as checked when their rows load.
		if (ListUtils.isNotEmpty(lastImages)) {
			for (Long imageId : lastImages){
				checkedIds.put(imageId, imageId);
			}
		}
		adapter = new ResourceSelectAdapter(null);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Uses the outer adapter field, typed as ResourceSelectAdapter, for checkItem and
				// uncheckItem; the row and checkedIds are flipped together so they stay in
				// agreement.
				Long id = ResourceUserSelectFragment.this.adapter.getItem(position).getId();
				if (ResourceUserSelectFragment.this.adapter.getItem(position).isChecked()){
					ResourceUserSelectFragment.this.adapter.uncheckItem(position);
					checkedIds.remove(id);
				} else {
					ResourceUserSelectFragment.this.adapter.checkItem(position);
					checkedIds.put(id, id);
				}
				// Posts the new selection at once after every toggle.
				notifyMultiSelect();
			}
		});
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				if (view.getId() == R.id.iv_thumbnail) {
					ResourceInfo info = (ResourceInfo) adapter.getItem(position);
					ImageViewerHelper.showSingleImageViewer((ImageView) view,info.getCompressUrl());
				}
			}
		});
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				loadNextPage();
			}
		}, binding.recyclerView);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		binding.recyclerView.setLayoutManager(layoutManager);
		binding.recyclerView.setAdapter(adapter);
		showLoading();
		requestData();
	}

	@Override
	public void onRetry() {
		// Retry repeats the last request with the same page number and the same refreshing flag.
		showLoading();
		requestData();
	}


	@Override
	public void initWidgets() {
		viewModel = getViewModel(ResourceViewModel.class);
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
				// Marks every incoming page before the adapter sees it, so rows loaded later also
				// show the earlier selection. checkedIds follows the user's toggles, so a
				// refreshed first page keeps the current selection.
				for (ResourceInfo img : resourceInfos){
					Long id = img.getId();
					// A null lookup means the id is not selected. With checkedIds holding {5=5},
					// rows 5 and 6 arrive as checked and unchecked.
					if (null == checkedIds.get(id)){
						img.setChecked(false);
					} else{
						img.setChecked(true);
					}
				}
				if (refreshing){
					adapter.setNewData(resourceInfos);
					if (ListUtils.isEmpty(resourceInfos)){
						showEmpty();
					} else {
						showContent();
					}
					binding.swipeRefreshLayout.setRefreshing(false);  // 刷新数据，手动停止动画
				} else { // 加载更多
					adapter.addData(resourceInfos);
					showContent();
					// Example: a load-more page of 7 rows ends paging, while a page of 20 lets the
					// next scroll request another page.
					if(ListUtils.isEmpty(resourceInfos) || resourceInfos.size() < 20 ){
						adapter.loadMoreEnd(false);
					} else {
						adapter.loadMoreComplete();
					}
				}
				//回写选中图片
				if (ListUtils.isNotEmpty(resourceSelect.getLastImageList())) {
					// Posted to the RecyclerView so the selection is sent on a later pass of the
					// main thread, after the new rows have been handed to the adapter.
					binding.recyclerView.post(new Runnable() {
						@Override
						public void run() {
							notifyMultiSelect();
						}
					});
				}
		}});

		binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				reloadFirstPage();
			}
		});
	}

	/**
	 * 加载更多
	 */
	public final void loadNextPage() {
		refreshing = false;
		// Clears refreshing so the arriving rows are appended, and moves the page number up by
		// one.
		queryReq.setPageNum(queryReq.getPageNum() + 1);
		requestData();
	}

	/**
	 * 请求数据 refreshing true 刷新 false 加载更多
	 *
	 */
	public final void requestData() {
		// The type is set on every request, so each query carries type 1 along with the argument's
		// device model id.
		queryReq.setType(1);
		viewModel.queryResources(queryReq,resourceSelect.getDevModelId(), 1);
	}

	/**
	 * 重置第一页选项数据并且刷新
	 */
	public final void reloadFirstPage() {
		refreshing = true;
		// Resetting to page 1 means a later loadNextPage continues from page 2.
		queryReq.setPageNum(1);
		requestData();
	}

	public final void notifyMultiSelect() {
		// Sends the adapter's checked rows, not checkedIds, tagged with flag 1.
		EventPoster.postResourcesWithFlag(adapter.getCheckedItems(), 1);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Empties the selection when the view is torn down, so a view created again starts only
		// from what initData seeds.
		checkedIds.clear();
	}

	@Override
	public void initView() {
		ensureLoadingView(binding.swipeRefreshLayout);
	}

	@Override
	public void lazyLoadData() {

	}
}
