/*
 * Shows the signed-in user's name and a list of settings entries, each of which opens an activity
 * when tapped. initData reads the login info from the session and fills in the name, then calls
 * setupList. setupList takes the entries from getIconItems, wraps them in a SettingAdapter, sends
 * each item click to that entry's activity class, and attaches a linear layout manager to the
 * list.
 */
package com.rallabex.epd.ui.setting.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.SettingsFragmentBinding;
import com.rallabex.epd.entity.IconInfo;
import com.rallabex.epd.entity.LoginInfo;
import com.rallabex.epd.ui.base.MyBaseFragment;
import com.rallabex.epd.ui.setting.activity.CommonSettingActivity;
import com.rallabex.epd.ui.setting.activity.UpdatePwdActivity;
import com.rallabex.epd.ui.setting.adapter.SettingAdapter;

import app.device.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @className: SettingFragment.java
 * @description: 设置
 */
public class SettingFragment extends MyBaseFragment<SettingsFragmentBinding> {

    /**
     * Builds a new list on each call, and the list order is the display order: password change
     * first, then system settings.
     */
    public final List<IconInfo> getIconItems() {

        List<IconInfo> items = new ArrayList<>();
        items.add(new IconInfo(getString(R.string.menu_setting_item_update_pwd), R.drawable.ic_browser_updatepwd, UpdatePwdActivity.class, true));
        items.add(new IconInfo(getString(R.string.menu_setting_item_sys_setting), R.drawable.ic_browser_settings, CommonSettingActivity.class, true));
        return items;
    }

    public final void setupList() {
        BaseQuickAdapter<IconInfo, BaseViewHolder> adapter = new SettingAdapter(getIconItems());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the adapter's data, which is the list from
                // getIconItems, so the item's class is the screen to open.
                IconInfo item = (IconInfo) adapter.getItem(position);
                startActivity(item.getClz());
            }
        });
        // A LinearLayoutManager built with only a context lays items out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.rvSettingItem.setAdapter(adapter);
        binding.rvSettingItem.setLayoutManager(layoutManager);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The name comes from the session's stored login info, so it shows whoever is currently
        // signed in.
        LoginInfo loginInfo = SessionManager.INSTANCE.getLoginInfo();
        binding.tvNickname.setText(loginInfo.getUserName());
        // The list is built here, not in initView, so it is set up after the binding and context
        // are used for the name.
        setupList();
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    public void initListener() {
    }
}
