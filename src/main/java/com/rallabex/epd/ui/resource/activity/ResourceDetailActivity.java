/*
 * Shows a swipeable banner of resource images taken from an intent-supplied list and fills the
 * detail fields for the page on screen. With page_flag 0 the fields come straight from the passed
 * ResourceInfo, and a resource with a processed image gets a second page. With page_flag 1 only
 * one page per resource is built, and each selection asks ResourceViewModel to load that resource
 * by id. The observer set in initListener then binds the loaded result or shows its error.
 */
package com.rallabex.epd.ui.resource.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallabex.epd.databinding.ResourceDetailActivityBinding;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.response.ResourceInfo;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.resource.adapter.ImageAdapter;
import com.rallabex.epd.ui.resource.viewmodel.ResourceViewModel;
import com.rallabex.epd.widget.NumIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;
import files.FileUtils;

public class ResourceDetailActivity extends MyBaseActivity<ResourceDetailActivityBinding> {

    public ResourceViewModel viewModel;
    public List<ResourceInfo> resourceInfos;
    public int currentIndex;
    /**
     * 1 means load details by id through the view model; 0, the default, means bind the passed
     * objects directly and add processed-image pages.
     */
    public int pageFlag;

    @Override
    public void initParams() {
        viewModel = getViewModel(ResourceViewModel.class);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Expects extras carrying a "resource_info" list and a current_index inside it;
        // setupBanner reads that entry right away.
        Bundle extras = getIntent().getExtras();
        resourceInfos = extras.getParcelableArrayList("resource_info");
        currentIndex = extras.getInt("current_index", 0);
        pageFlag = extras.getInt("page_flag", 0);
        setupBanner();
    }

    @Override
    public void initListener() {
        viewModel.getResourceInfo().observe(this, new Observer<ResourceInfo>() {
            @Override
            public void onChanged(ResourceInfo info) {
                resetState();
                bindResourceInfo(info);
            }
        });
        viewModel.getResponseLive().observe(this,  new Observer<DataResponse>() {
            @Override
            public void onChanged(DataResponse dataResponse) {
                resetState();
                ToastUtils.showError(dataResponse.getMsg());
            }
        });
    }

    /**
     * Empty creator or creation time is shown as "--"; size is formatted by FileUtils.formatSize.
     */
    public final void bindResourceInfo(ResourceInfo info) {
        binding.tvResourceName.setText(info.getName());
        binding.tvResourceFileSize.setText(FileUtils.formatSize(info.getSize()));
        binding.tvResolutionRatio.setText(info.getRatio());
        String createBy = info.getCreateBy();
        binding.tvCreator.setText(TextUtils.isEmpty(createBy) ? "--" : createBy);
        String createTime = info.getCreateTime();
        binding.tvCreateTime.setText(TextUtils.isEmpty(createTime) ? "--" : createTime);
    }

    public final void setupBanner() {
        // The details for the starting resource are filled before the banner is built, so the
        // fields are not blank on open.
        ResourceInfo selectedInfo = resourceInfos.get(currentIndex);
        if (pageFlag == 1) {
            viewModel.loadResource(selectedInfo.getId());
        } else {
            bindResourceInfo(selectedInfo);
        }
        List<String> urls = new ArrayList<>(resourceInfos.size());
        // infos stays parallel to urls, one entry per banner page, so onPageSelected can map a
        // page position straight back to its resource.
        final List<ResourceInfo> infos = new ArrayList<>(resourceInfos.size());
        int startPage = 0;
        for (int i = 0; i < resourceInfos.size(); i++) {
            ResourceInfo res = resourceInfos.get(i);
            if (i == currentIndex) {
                // Records the page of the current resource's first image; e.g. three resources,
                // only the first with a processed path, page_flag 0 and currentIndex 1 give urls
                // [c0, h0, c1, c2] and startPage 2.
                startPage = urls.size();
            }
            urls.add(res.getCompressUrl());
            infos.add(res);
            if (!TextUtils.isEmpty(res.getCompressHandlePath()) && pageFlag == 0) {
                urls.add(res.getCompressHandlePath());
                infos.add(res);
            }
        }
        // The start item is given as startPage + 1, one above the index in urls; pages rotate
        // every 5000 ms.
        binding.banner.setAdapter(new ImageAdapter(urls))
                .setLoopTime(5000L)
                .setCurrentItem(startPage + 1, false)
                .setIndicator(new NumIndicator(this))
                .addBannerLifecycleObserver(this)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // 当前页面被选择时回调
                        ResourceInfo info = infos.get(position);
                        if (pageFlag == 1) {
                            viewModel.loadResource(info.getId());
                        } else {
                            bindResourceInfo(info);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
    }
}
