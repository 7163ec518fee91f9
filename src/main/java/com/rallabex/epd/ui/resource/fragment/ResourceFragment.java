/*
 * Shows a two-tab pager of resource lists, system first and personal second, under a title bar
 * whose two right-hand menus open the add and search screens. initData builds the pager, so the
 * tabs exist only once it has run, and lazyLoadData then points a guide at the add menu.
 */
package com.rallabex.epd.ui.resource.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.rallabex.epd.R;
import com.rallabex.epd.databinding.ResourceFragmentBinding;
import com.rallabex.epd.ui.base.MyBaseFragment;
import com.rallabex.epd.ui.main.adapter.MyPagerAdapter;
import com.rallabex.epd.ui.resource.activity.ResourceAddActivity;
import com.rallabex.epd.ui.resource.activity.ResourceSearchActivity;

import app.device.GuideShowcaseHelper;

import java.util.ArrayList;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class ResourceFragment extends MyBaseFragment<ResourceFragmentBinding> {

    /**
     * Pages and tab titles are built as matching arrays, so the page at index i is labelled
     * tabNames[i]. currentTab is 0 for the first call and becomes 1 through the pre-increment,
     * which gives the system page index 0 and the personal page index 1.
     */
    public final void setupViewPager() {
        int currentTab = 0;
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        final String[] tabNames = {getString(R.string.tab_system), getString(R.string.tab_personal)};
        fragments.add(findSwitcherFragment(binding.viewPager, currentTab,new ResourceSysFragment()));
        fragments.add(findSwitcherFragment(binding.viewPager, ++currentTab,new ResourceUserFragment()));

        binding.viewPager.setOffscreenPageLimit(3);
        // The pages are nested inside this fragment, so the adapter is given the child fragment
        // manager.
        binding.viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments, tabNames));
        // The tab strip is bound to the same pager and the same titles, so its tabs line up with
        // the pages.
        binding.ctlTab.setViewPager(binding.viewPager, tabNames);
        binding.ctlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {

            }
        });

    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setupViewPager();
    }

    @Override
    public void initListener() {
        binding.titleBar.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ResourceAddActivity.class);
            }
        });

        binding.titleBar.getRightMiddleMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ResourceSearchActivity.class);
            }
        });
    }

    @Override
    public void initWidgets() {

    }

    @Override
    public void lazyLoadData() {
        // The guide is anchored on the right menu, the same view whose click opens the add screen
        // in initListener.
        GuideShowcaseHelper.showResourcesTabGuide(getActivity(), binding.titleBar.getRightMenu());
    }
}
