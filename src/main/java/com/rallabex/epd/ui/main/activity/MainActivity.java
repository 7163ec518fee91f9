/*
 * Hosts three main pages (device, resource and settings) in a ViewPager that stays in step with a
 * tab bar, and starts an app update check when data loads. Its AppUpdateViewModel is created in
 * initParams, queried in initData and observed in initListener. There a newer version opens
 * AppUpgradeActivity at once when the update is forced, and otherwise only when more than a day
 * has passed since the stored ignore time. The activity also keeps the task alive on Back, clears
 * the image cache on destroy and offers the exact alarm settings when a permission result for
 * request code 123 is refused.
 */
package com.rallabex.epd.ui.main.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.device.SessionManager;
import app.storage.StoragePaths;

import com.melrotro.core.app.BaseApplication;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.MainActivityBinding;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.TabEntity;
import com.rallabex.epd.entity.UpgradeInfo;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.device.fragment.DeviceFragment;
import com.rallabex.epd.ui.main.adapter.MyPagerAdapter;
import com.rallabex.epd.ui.main.viewmodel.AppUpdateViewModel;
import com.rallabex.epd.ui.resource.fragment.ResourceFragment;
import com.rallabex.epd.ui.setting.activity.AppUpgradeActivity;
import com.rallabex.epd.ui.setting.fragment.SettingFragment;

import language.LanguageManager;

import java.util.ArrayList;

import com.flyco.tablayout.listener.CustomTabEntity;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class MainActivity extends MyBaseActivity<MainActivityBinding> {
    /**
     * Pages are kept in tab order, and index i here matches tabTitles[i] and both icon arrays at
     * i.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public String[] tabTitles;

    /**
     * Both icon arrays are read by tab position in initView's loop, so each needs at least as many
     * entries as tabTitles.
     */
    public final int[] tabSelectedIcons = {
            R.drawable.lit_tab_device_selected,
            R.drawable.lit_tab_resource_selected,
            R.drawable.lit_tab_setting_selected
    };

    public final int[] tabUnselectedIcons = {
            R.drawable.lit_tab_device_normal,
            R.drawable.lit_tab_resource_normal,
            R.drawable.lit_tab_setting_normal
    };

    public final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public AppUpdateViewModel appUpdateViewModel;

    @Override
    public void initParams() {
        appUpdateViewModel = getViewModel(AppUpdateViewModel.class);
    }

    @Override
    public void initView() {
        //确保首页已经转为当前的语言
        LanguageManager.INSTANCE.applyLocale(this);
        // Titles are read after applyLocale so they come out in the current language.
        tabTitles = new String[]{
                getString(R.string.lit_main_tab_device),
                getString(R.string.lit_main_tab_resource),
                getString(R.string.lit_main_tab_setting)
        };
        // The add order fixes each fragment's page position, which must match the index passed
        // with it and the title at that index.
        fragments.add(findSwitcherFragment(binding.viewPager, 0, new DeviceFragment()));
        fragments.add(findSwitcherFragment(binding.viewPager,1,new ResourceFragment()));
        fragments.add(findSwitcherFragment(binding.viewPager,2,new SettingFragment()));
        for(int i=0; i<tabTitles.length;i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabUnselectedIcons[i], tabSelectedIcons[i]));
        }

        // A limit of 2 with three pages keeps every page's fragment alive, whichever page is
        // shown.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        binding.ctlTab.setTabData(tabEntities);
        // Tab clicks switch pages without the scroll animation, and the page listener below moves
        // the tab highlight when the user swipes, so the two stay in sync.
        binding.ctlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.ctlTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void initData() {
        appUpdateViewModel.checkUpdate();
    }

    @Override
    public void initListener() {
        // This observer does nothing with a failed check, so the screen stays unchanged when the
        // check fails.
        appUpdateViewModel.getResponseResult().observe(this, new Observer<DataResponse>() {
            @Override
            public void onChanged(DataResponse dataResponse) {
            }
        });

        appUpdateViewModel.getUpgradeInfoResult().observe(this,
                new Observer<UpgradeInfo>(){
                    @Override
                    public void onChanged(UpgradeInfo upgradeInfo) {
                        // 升级包的版本号是否高于当前版本号
                        if (upgradeInfo.getVersionNo() > BaseApplication.getVersionCode()) {
                            //是否强制升级
                            if (upgradeInfo.isForceFlag()) {
                                startActivity(AppUpgradeActivity.class);
                            } else {
                                //非强制升级，判断时间间隔。不超过1天的那种情况，就不升级
                                long lastUpdateCheckTime = SessionManager.INSTANCE.getUpgradeIgnoreTime();
                                // Worked example: 24*3600*1000 is 86,400,000 ms, which fits in an
                                // int. An ignore time stored 10 hours ago gives a gap of
                                // 36,000,000 ms, so nothing opens. After 25 hours the gap is
                                // 90,000,000 ms and the upgrade screen opens.
                                if ((System.currentTimeMillis() - lastUpdateCheckTime)
                                        > 24*3600*1000) {
                                    startActivity(AppUpgradeActivity.class);
                                }
                            }
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Clears the image cache each time this activity is destroyed.
        StoragePaths.instance.clearImageCache();
        super.onDestroy();
    }


    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back sends the whole task to the background instead of finishing the activity, and
            // returning true stops the default Back handling.
            case KeyEvent.KEYCODE_BACK:
                moveTaskToBack(false);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal means either an empty result array or a first result that is not granted, and
        // only then is the settings dialog shown.
        if (requestCode == 123) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showExactAlarmPermissionDialog();
            }
        }
    }

    /**
     * Builds a dialog that Back and outside touches cannot dismiss, so the user must pick confirm
     * or cancel.
     */
    public void showExactAlarmPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.lit_exact_alarm_msg);
        builder.setPositiveButton(R.string.lit_confirm, new DialogInterface.OnClickListener() {
            // The uri and intent are built once, when this listener is created, and point the
            // system's exact alarm settings screen at this app's package.
            Uri uri = Uri.parse("package:" + getPackageName());
            Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, uri);
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(intent);
            }
        });
        builder.setNegativeButton(R.string.lit_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                    //ignore
            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

}
