/*
 * Serves a fixed list of fragments and their titles to a ViewPager by position.
 */
package com.rallabex.epd.ui.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list object is stored, not a copy, so the page count follows that list's size.
     */
    public List<Fragment> fragments;
    public String[] titles;

    /**
     * Constructor.
     *
     * @param fm The fragment manager for this adapter.
     */
    public MyPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles is indexed by the same position as fragments, so it needs at least getCount()
        // entries or this throws.
        return titles[position];
    }
}
