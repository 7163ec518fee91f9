/*
 * Shows the user's resources of type 1 as a paged list backed by ResourceViewModel. requestData
 * sends queryReq, and the view model answers through getResourceList on success or getResponseLive
 * on failure. The refreshing flag is set by reloadFirstPage and loadNextPage before each request,
 * and it tells the list observer whether the page replaces the rows or is appended to them. A tap
 * opens the detail screen, a tap on the thumbnail opens an image viewer, and a long press offers
 * deletion, whose outcome arrives through getDeleteDone. viewModel must be assigned in initWidgets
 * before initData sends the first request.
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
import com.rallabex.epd.databinding.ResourceUserFragmentBinding;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.request.ResourceQueryReq;
import com.rallabex.epd.entity.response.ResourceInfo;
import com.rallabex.epd.ui.base.MyBaseFragment;
import com.rallabex.epd.ui.resource.adapter.ResourceAdapter;
import com.rallabex.epd.ui.resource.viewmodel.ResourceViewModel;

import app.device.ActivityNavigator;
import app.device.ImageViewerHelper;

import toast.ToastUtils;

import collection.ListUtils;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.XPopup;

import listener.DialogItemListener;

public class ResourceUserFragment extends MyBaseFragment<ResourceUserFragmentBinding> {
    public ResourceViewModel viewModel;
	public ResourceAdapter adapter;
	/**
	 * True for the first page and for pull-to-refresh, false while a load-more request is pending;
	 * the resource list observer reads it to choose setNewData or addData. It starts true so the
	 * request from initData replaces the empty adapter.
	 */
	public boolean refreshing = true;
	/**
	 * Row chosen by the last long press, kept until the delete result arrives so that row can be
	 * removed; -1 means no row is pending.
	 */
	public int longClickPosition = -1;
	/**
	 * One request object reused for every query; only its page number changes between requests,
	 * and its type is fixed to 1 in initData.
	 */
	public final ResourceQueryReq queryReq=new ResourceQueryReq();
	@Override
	public void initData() {
		adapter = new ResourceAdapter(null);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				ResourceInfo info = (ResourceInfo) adapter.getItem(position);
				ActivityNavigator.openResourceDetailFromFragment(ResourceUserFragment.this, info);
			}
		});
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				if (view.getId() == R.id.iv_thumbnail) {
					ResourceInfo info = (ResourceInfo) adapter.getItem(position);
					ImageViewerHelper.showSingleImageViewer((ImageView) view, info.getCompressUrl());
				}
			}
        });
		adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
				ResourceInfo info = (ResourceInfo) adapter.getItem(position);
				// Remembered here because the delete result comes back later through
				// getDeleteDone, which carries only success or failure, not which row.
				longClickPosition = position;
				XPopup.Builder builder = new XPopup.Builder(context);
				builder.dismissOnBackPressed(true)
						.asCenterList(null, new String[]{getString(R.string.label_del)},
								new DialogItemListener() {
									@Override
									public void onItemSelected(int which, String itemValue) {
										// Index 0 is the only entry, the delete label; the id list
										// holds just this row's id.
										if (which == 0) {
											List<Long> ids = new ArrayList<>();
											ids.add(info.getId());
											viewModel.deleteResources(ids);
										}
									}
								}).show();
			// Returning true marks the long press as handled.
			return true;
			}
		});
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// Fires when the list is scrolled to its end and advances to the next page.
				loadNextPage();
			}
		}, binding.recyclerView);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		binding.recyclerView.setLayoutManager(layoutManager);
		binding.recyclerView.setAdapter(adapter);
		queryReq.setType(1);
		// Shows the loading view, then fetches the first page, whose result the observers in
		// initListener turn into a content, empty or error view.
		showLoading();
		requestData();
	}

	@Override
	public void onRetry() {
		// Retry repeats the last request as it stands, with the same page number and the same
		// refreshing flag.
		showLoading();
		requestData();
	}

	@Override
	public void lazyLoadData() {

	}

	@Override
	public void initWidgets() {
		viewModel = getViewModel(ResourceViewModel.class);
	}

	@Override
	public void initListener() {
		viewModel.getDeleteDone().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				if (aBoolean) {
					// 处理删除成功的情况
					if (longClickPosition != -1) {
						adapter.remove(longClickPosition);
						longClickPosition = -1;
					}
					ToastUtils.show(getString(R.string.delete_is_success));
					// Deleting the last remaining row switches to the empty view.
					if (ListUtils.isEmpty(adapter.getData())) {
						showEmpty();
					}
				} else {
					// handle case when deletion failed
					ToastUtils.show(getString(R.string.operation_fail));
				}
			}
		});
		viewModel.getResponseLive().observe(this, new Observer<DataResponse>() {
			@Override
			public void onChanged(DataResponse response) {
				// Failure path: stops the pull-to-refresh spinner, shows the response message as a
				// toast and switches to the error view.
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
				if (refreshing){
					adapter.setNewData(resourceInfos);
					binding.swipeRefreshLayout.setRefreshing(false);  // 刷新数据，手动停止动画
					if (ListUtils.isEmpty(resourceInfos)){
						showEmpty();
					} else {
						showContent();
					}
				} else { // 加载更多
					adapter.addData(resourceInfos);
					showContent();
					// 当前返回的数据大小小于20则没有更多数据了
					if(ListUtils.isEmpty(resourceInfos) || resourceInfos.size() < 20 ){
						// Example: a load-more page of 7 rows ends paging, while a full page of 20
						// calls loadMoreComplete so the next scroll to the end requests another
						// page.
						adapter.loadMoreEnd(false);
					} else {
						adapter.loadMoreComplete();
					}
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
		// Clears refreshing before the request so the arriving rows are appended; the page number
		// is incremented in place, so page 1 becomes 2.
		refreshing = false;
		queryReq.setPageNum(queryReq.getPageNum() + 1);
		requestData();
	}

	/**
	 * 请求数据 refreshing true 刷新 false 加载更多
	 *
	 */
	public final void requestData() {
		// Passes null as the second argument, where the select screen passes a device model id.
		viewModel.queryResources(queryReq,null,1);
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

	@Override
	public void onMessageEvent(MessageEvent event) {
		// Reloads only for event code 2 with flag 1; the flag must be a decimal integer string,
		// since Integer.parseInt throws NumberFormatException otherwise.
		if (event.getCode() == 2 && Integer.parseInt(event.getFlag()) == 1) {
			reloadFirstPage();
		}
	}

	@Override
	public void initView() {
		ensureLoadingView(binding.swipeRefreshLayout);
	}
}
