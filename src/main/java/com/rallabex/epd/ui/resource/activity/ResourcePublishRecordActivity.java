/*
 * Shows one device's publish records as a paged list with pull-to-refresh and load-more.
 * queryRequest holds the device id and the current page: loadNextPage advances the page and
 * reloadFirstPage resets it to 1. isFirstPage, set before each request, tells the list observer
 * whether to replace the shown records or append to them. Each of the two paths switches the other
 * off while it runs, and the observers switch them back on.
 */
package com.rallabex.epd.ui.resource.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.ResourcePublishRecordActivityBinding;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.request.ResourcesPublishRecordQueryReq;
import com.rallabex.epd.entity.response.DeviceInfo;
import com.rallabex.epd.entity.response.ResourcesPublishRecord;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.resource.adapter.ResourcePublishRecordAdapter;
import com.rallabex.epd.ui.resource.viewmodel.ResourcePublishRecordViewModel;

import app.device.ActivityNavigator;

import collection.ListUtils;

import java.util.List;

import state.StateView;

public class ResourcePublishRecordActivity
    extends MyBaseActivity<ResourcePublishRecordActivityBinding> implements View.OnClickListener {
  public ResourcePublishRecordAdapter adapter;
  public DeviceInfo deviceInfo;
  public ResourcePublishRecordViewModel viewModel;
  public boolean isFirstPage = true;
  public ResourcesPublishRecordQueryReq queryRequest = new ResourcesPublishRecordQueryReq();

  @Override public void initParams() {
    this.viewModel = getViewModel(ResourcePublishRecordViewModel.class);
  }

  @Override public void initData() {
    Bundle bundle = getIntent().getExtras();
    // As on the publish screen, the extras must hold device_info.
    deviceInfo = bundle.getParcelable("device_info");

    queryRequest.setDevId(deviceInfo.getDevId());

    // Starts with no data; the first page fills it through setNewData.
    adapter = new ResourcePublishRecordAdapter(null);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ResourcesPublishRecord record = (ResourcesPublishRecord) adapter.getItem(position);
      }
    });
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override public void onLoadMoreRequested() {
        loadNextPage();
      }
    }, binding.recyclerView);

    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(adapter);

    // The first request takes the first-page path because isFirstPage starts true.
    showLoading();
    requestRecords();
  }

  public final void loadNextPage() {
    // Refresh is switched off while a next page loads, so isFirstPage cannot flip back to true
    // before that page arrives.
    binding.swipeRefreshLayout.setEnabled(false);
    isFirstPage = false;
    queryRequest.nextPage();
    requestRecords();
  }

  public final void requestRecords() {
    viewModel.queryPublishRecords(queryRequest);
  }

  public final void reloadFirstPage() {
    // Load-more is switched off while page 1 reloads, for the same reason.
    adapter.setEnableLoadMore(false);
    isFirstPage = true;
    queryRequest.setPageNum(1);
    requestRecords();
  }

  @Override public void initView() {
    binding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.lit_refresh_scheme));
  }

  @Override public void initListener() {
    viewModel.getResponseLive().observe(this, new androidx.lifecycle.Observer<DataResponse>() {
      @Override public void onChanged(DataResponse dataResponse) {
        resetState();
        Toast.makeText(context, dataResponse.getMsg(), Toast.LENGTH_SHORT).show();
        binding.swipeRefreshLayout.setEnabled(true);
        binding.swipeRefreshLayout.setRefreshing(false);
        adapter.setEnableLoadMore(true);
        // A failure turns both refresh and load-more back on and shows the error state, whose
        // retry calls onRetry.
        showError();
      }
    });

    viewModel.getRecordList().observe(this, new Observer<List<ResourcesPublishRecord>>() {
      @Override public void onChanged(List<ResourcesPublishRecord> resourcesPublishRecords) {
        resetState();
        if (isFirstPage) {
          adapter.setNewData(resourcesPublishRecords);
          adapter.setEnableLoadMore(true);
          binding.swipeRefreshLayout.setRefreshing(false);
          if (ListUtils.isEmpty(resourcesPublishRecords)) {
            showEmpty();
          } else {
            showContent();
          }
        } else {
          adapter.addData(resourcesPublishRecords);
          showContent();
          binding.swipeRefreshLayout.setEnabled(true);
          // Any page after the first with fewer than 20 records counts as the last one: 12 records
          // end loading, while 20 allow another request.
          if (ListUtils.isEmpty(resourcesPublishRecords) || resourcesPublishRecords.size() < 20) {
            adapter.loadMoreEnd(false);
          } else {
            adapter.loadMoreComplete();
          }
        }
      }
    });

    binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        reloadFirstPage();
      }
    });
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_confirm) {
      ActivityNavigator.openResourcePublish(this, deviceInfo);
      finish();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public void ensureLoadingView() {
    if (loadingView == null) {
      // Created once, when first needed, around the swipe layout; its retry action calls onRetry.
      loadingView = StateView.getDefault().wrapView(binding.swipeRefreshLayout).withRetry(new Runnable() {
        @Override public void run() {
          onRetry();
        }
      });
    }
  }

  @Override public void onRetry() {
    // Retries with queryRequest as it stands, including whatever page number it last held.
    showLoading();
    requestRecords();
  }
}
