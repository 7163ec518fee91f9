/*
 * Hosts a two-tab picker whose picks are gathered into one list. initData reads the ResourceSelect
 * extra, then initViewPager passes it to both tab fragments. onMessageEvent takes events with code
 * 12, whose flag is a type and whose payload is a list of ResourceInfo. It stores or drops that
 * list in selectedResources, then calls refreshAddButton to update the count and enabled state.
 * Pressing Add joins the stored lists, posts them through EventPoster and closes the screen.
 */
package com.rallabex.epd.ui.resource.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.rallabex.core.entity.MessageEvent;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.ResourceSelectActivityBinding;
import com.rallabex.epd.entity.ResourceSelect;
import com.rallabex.epd.entity.response.ResourceInfo;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.main.adapter.MyPagerAdapter;
import com.rallabex.epd.ui.resource.fragment.ResourceSysSelectFragment;
import com.rallabex.epd.ui.resource.fragment.ResourceUserSelectFragment;

import app.device.EventPoster;
import app.device.GuideShowcaseHelper;

import collection.ListUtils;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class ResourceSelectActivity extends MyBaseActivity<ResourceSelectActivityBinding> implements View.OnClickListener {

    /**
     * Must be set before refreshAddButton runs, since it reads isSplicing and getMinNum from this
     * object.
     */
    public ResourceSelect selectedResource;
    /**
     * key:资源类型
     */
    public final Map<Integer, List<ResourceInfo>> selectedResources = new LinkedHashMap<>();

    @Override
    public void initParams() {

    }

    public final void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // One Bundle is shared by both fragments, so both receive the same ResourceSelect instance
        // in their arguments.
        Bundle bundle = new Bundle();
        bundle.putParcelable("resource_select", selectedResource);

        String[] titles = {getString(R.string.sys_resource), getString(R.string.user_resource)};
        ResourceSysSelectFragment sysFragment = new ResourceSysSelectFragment();
        sysFragment.setArguments(bundle);
        // The positions 0 and 1 given here line up with the order of the titles array.
        fragments.add(findSwitcherFragment(binding.viewPager, 0, sysFragment));

        ResourceUserSelectFragment userFragment = new ResourceUserSelectFragment();
        userFragment.setArguments(bundle);
        fragments.add(findSwitcherFragment(binding.viewPager, 1, userFragment));

        // With only two pages, any limit of 1 or more keeps both fragments alive, so switching
        // tabs does not tear down the other tab.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, titles));

        binding.ctlTab.setViewPager(binding.viewPager, titles);
        binding.ctlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {

            }
        });
        GuideShowcaseHelper.showResourceSelectGuide(this, binding.ctlTab);
        // Opens on the second tab (index 1) without a scroll animation.
        binding.viewPager.setCurrentItem(1, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // getExtras() must be non-null, so the launching intent has to carry this extra.
        // initViewPager runs only after this line because it packs selectedResource into the
        // fragments' arguments.
        selectedResource = getIntent().getExtras().getParcelable("resource_select");
        initViewPager();
    }

    @Override
    public void initListener() {
        binding.btnAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_add) {
            // The map only ever holds non-empty lists (see onMessageEvent), so a non-empty map
            // means at least one resource is picked.
            if (selectedResources.size() > 0) {
                // Key 0 is read before key 1, so its items come first: 2 under key 0 and 3 under
                // key 1 give five items, the first two from key 0. Lists under any other key are
                // left out of the result.
                List<ResourceInfo> sysList = selectedResources.get(0);
                List<ResourceInfo> userList = selectedResources.get(1);
                ArrayList<ResourceInfo> result = new ArrayList<>();
                if (ListUtils.isNotEmpty(sysList)) {
                    result.addAll(sysList);
                }
                if (ListUtils.isNotEmpty(userList)) {
                    result.addAll(userList);
                }
                EventPoster.postResources(result);
                finish();
            } else {
                ToastUtils.show(this, getString(R.string.unselected_resources_tip));
            }
        }
    }

    /**
     * Shows the total count on the button. For splicing, Add is enabled only when the total equals
     * getMinNum. With minNum 4, a total of 3 disables it, 4 enables it, and 5 disables it and shows
     * the over-limit toast.
     */
    public final void refreshAddButton() {
        if (selectedResources.size() > 0) {
            binding.btnAdd.setEnabled(true);
            int sum = 0;
            for (Map.Entry<Integer, List<ResourceInfo>> entry : selectedResources.entrySet()) {
                // Counts items across every type: 2 under one key plus 3 under another gives 5,
                // shown as the Add text followed by (5).
                sum += entry.getValue().size();
            }
            binding.btnAdd.setText(getString(R.string.add_text) + "(" + sum + ")");
            if (!selectedResource.isSplicing()) {
                binding.btnAdd.setEnabled(true);
            } else {
                if (sum > selectedResource.getMinNum()) {
                    ToastUtils.show(context, getString(R.string.selected_exceed_tip) + selectedResource.getMinNum() + getString(R.string.resource_image));
                    binding.btnAdd.setEnabled(false);
                    return;
                }
                if (sum == selectedResource.getMinNum()) {
                    binding.btnAdd.setEnabled(true);
                } else {
                    binding.btnAdd.setEnabled(false);
                }
            }
        } else {
            binding.btnAdd.setEnabled(false);
            binding.btnAdd.setText(R.string.add_text);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the stored picks once the screen is destroyed.
        selectedResources.clear();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Only events with code 12 are handled, and their flag must parse as an integer or
        // parseInt throws NumberFormatException.
        if (event.getCode() == 12) {
            int type = Integer.parseInt(event.getFlag());
            List<ResourceInfo> result = (List<ResourceInfo>) event.getEvent();
            // An empty list removes the type's key instead of being stored, which keeps every map
            // entry non-empty for the checks in onClick and refreshAddButton.
            if (result.size() > 0) {
                selectedResources.put(type, result);
            } else {
                selectedResources.remove(type);
            }
            refreshAddButton();
        }
    }
}
