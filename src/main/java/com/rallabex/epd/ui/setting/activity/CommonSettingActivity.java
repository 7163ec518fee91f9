/*
 * Settings screen that shows the app version or an upgrade prompt and the cache size, and handles
 * taps on the language, about, environment, clear-cache and logout rows. initParams must create
 * userViewModel before initListener observes its logout results. The language and environment rows
 * open XPopup single-choice lists. An environment switch, like logout, finishes every activity in
 * ActivityStackManager and opens LoginActivity.
 */
package com.rallabex.epd.ui.setting.activity;

import android.text.TextUtils;
import android.view.View;

import com.melrotro.core.app.BaseApplication;
import com.rallabex.epd.R;
import com.rallabex.epd.app.MyApplication;
import com.rallabex.epd.databinding.CommonSettingActivityBinding;
import com.rallabex.epd.entity.LoginInfo;
import com.rallabex.epd.entity.UpgradeInfo;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.login.activity.LoginActivity;
import com.rallabex.epd.ui.login.viewmodel.UserViewModel;
import com.rallabex.epd.ui.main.activity.MainActivity;
import com.rallabex.epd.ui.main.viewmodel.AppUpdateViewModel;

import epd.dao.DaoProvider;

import language.LanguageType;
import language.LanguageManager;

import listener.DialogItemListener;

import manager.ActivityStackManager;

import net.ServerConfig;
import net.ServerInfo;
import observer.TimerObserver;

import com.lxj.xpopup.XPopup;

import scheduler.IoSchedulers;

import app.device.SessionManager;
import app.device.CacheUtils;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

public class CommonSettingActivity extends MyBaseActivity<CommonSettingActivityBinding> implements View.OnClickListener {
    public UserViewModel userViewModel;

    @Override
    public void initData() {
        initPreLoad();
        // The upgrade row becomes active only when stored upgrade info exists and its version
        // number is strictly greater than the installed version code, e.g. 42 against 41. An equal
        // or lower version shows the plain version name in grey instead.
        UpgradeInfo latestUpgradeInfo = AppUpdateViewModel.latestUpgradeInfo;
        if (latestUpgradeInfo != null && latestUpgradeInfo.getVersionNo() > BaseApplication.getVersionCode()) {
            binding.tvVersion.setOnClickListener(v -> startActivity(AppUpgradeActivity.class));
            binding.tvVersion.setText(getResources().getText(R.string.setting_version_upgrade));
            binding.tvVersion.setTextColor(getResources().getColor(R.color.color_ffA799));
        } else {
            binding.tvVersion.setEnabled(false);
            binding.tvVersion.setText(BaseApplication.getVersionName());
            binding.tvVersion.setTextColor(getResources().getColor(R.color.color_999999));
        }
        binding.tvCache.setText(CacheUtils.getCacheSizeText(context));
    }

    public final void initPreLoad() {

    }

    @Override
    public void initListener() {
        binding.itemViewChangeLang.setOnClickListener(this);
        binding.tvVersion.setOnClickListener(this);
        binding.itemAboutWe.setOnClickListener(this);
        binding.itemViewClearCache.setOnClickListener(this);
        binding.itemLogout.setOnClickListener(this);
        binding.itemEnv.setOnClickListener(this);
        // Both logout outcomes are handled the same way whatever the result: state is reset, the
        // whole activity stack is finished so back navigation cannot return to signed-in screens,
        // and the login screen is started.
        userViewModel.getLogoutResult().observe(this, result -> {
            resetState();
            ActivityStackManager.getInstance().finishAllActivity();
            startActivity(LoginActivity.class);
        });
        userViewModel.getLogoutResponse().observe(this, dataResponse -> {
            resetState();
            ActivityStackManager.getInstance().finishAllActivity();
            startActivity(LoginActivity.class);
        });
    }

    @Override
    public void initParams() {
        userViewModel = getViewModel(UserViewModel.class);
    }

    @Override
    public void initView() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_view_change_lang:
                String[] language = LanguageType.getDisplayNames();
                // The current language's index becomes the preselected item, so the dialog opens
                // on the language now in use.
                int currentLanguage = LanguageType.indexOf(LanguageManager.INSTANCE.getLanguageCode(context));
                new XPopup.Builder(context)
                        .dismissOnTouchOutside(true)
                        .asCenterList(getString(R.string.setting_change_language), language, null, currentLanguage, new DialogItemListener() {
                            @Override
                            public void onItemSelected(int index, String text) {
                                LanguageType language = LanguageType.fromIndex(index);
                                // MainActivity is passed as the target to LanguageManager, and
                                // this screen is then finished rather than kept on the stack.
                                LanguageManager.INSTANCE.changeLanguage(context, language.getCode(), MainActivity.class);
                                finish();
                            }
                        }).show();
                break;
            case R.id.item_about_we:
                startActivity(AboutActivity.class);
                break;
            case R.id.item_env:
                ServerConfig serverConfig=ServerConfig.INSTANCE;
                String[] items =serverConfig.getEnvNames();
                // With no stored environment name the list preselects the first entry, index 0;
                // otherwise indexOfEnv looks up the stored name.
                int defaultEnv=0;
                String currentEnvStr=SessionManager.INSTANCE.getEnvName();
                if(!TextUtils.isEmpty(currentEnvStr)){
                    defaultEnv =serverConfig.indexOfEnv(currentEnvStr);
                }
                new XPopup.Builder(context)
                        .dismissOnTouchOutside(true)
                        .asCenterList(getResources().getString(R.string.setting_change_env),items,null,defaultEnv, new DialogItemListener() {
                            @Override
                            public void onItemSelected(int index, String text) {
                                // The chosen index maps back into the same items array shown in
                                // the dialog, so the name and its ServerInfo match the entry the
                                // user picked.
                                String envName = items[index];
                                ServerInfo serverInfo = ServerConfig.INSTANCE.getServerInfo(envName);
                                // Both hosts and the stored environment name are updated first.
                                // Then device resources are cleared, the application is
                                // reinitialized and the saved login info is removed, so the user
                                // signs in again once every activity is finished and LoginActivity
                                // opens.
                                ServerConfig.PrimaryHost.INSTANCE.set(serverInfo.getPrimaryHost());
                                ServerConfig.SecondaryHost.INSTANCE.set(serverInfo.getSecondaryHost());
                                SessionManager.INSTANCE.setEnvName(envName);
                                DaoProvider.clearDeviceResources();
                                MyApplication.reinitialize();
                                LoginInfo.removeLoginInfo();
                                ActivityStackManager.getInstance().finishAllActivity();
                                startActivity(LoginActivity.class);
                            }
                        }).show();
                break;
            case R.id.item_view_clear_cache:
                // Glide requires clearMemory on the main thread and clearDiskCache off it. So the
                // memory cache is cleared here, and the disk cache is cleared inside the callable.
                com.bumptech.glide.Glide.get(this).clearMemory();
                Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call()  {
                        CacheUtils.clearCache(context);
                        com.bumptech.glide.Glide.get(context).clearDiskCache();
                        return true;
                    }
                }).compose(IoSchedulers.io()).as(getScope()).subscribe(new TimerObserver<Boolean>() {
                    @Override
                    public void onSuccess( Boolean response) {
                        binding.tvCache.setText(CacheUtils.getCacheSizeText(context));
                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
                break;
            case R.id.item_logout:
                // Loading stays shown until one of the logout observers in initListener runs and
                // calls resetState before navigating.
                showLoading();
                userViewModel.logout();
                break;
        }
    }

}
