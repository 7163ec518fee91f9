/*
 * Fills the About screen. initView sets the launcher icon, and initData sets the app name and a
 * version label. initListener registers nothing.
 */
package com.rallabex.epd.ui.setting.activity;

import com.melrotro.core.app.BaseApplication;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.AboutActivityBinding;
import com.rallabex.epd.ui.base.MyBaseActivity;

/**
 * About screen: the app's icon, name and installed version.
 */
public class AboutActivity extends MyBaseActivity<AboutActivityBinding> {

    @Override
    public void initView() {
        binding.siv.setImageResource(R.mipmap.ic_launcher);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        binding.appName.setText(R.string.app_name);
        // Puts a V in front of the version name, so a version name of 1.2.0 shows as V1.2.0.
        binding.tvAppVersion.setText("V" + BaseApplication.getVersionName());
    }
}
