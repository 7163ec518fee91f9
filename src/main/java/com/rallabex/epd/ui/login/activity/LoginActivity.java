/*
 * Login screen where the user picks a language, enters credentials, signs in or opens
 * registration. The login button is enabled only while both fields are non-empty after trimming,
 * and this is checked again on every text change in either field. A click shows loading and passes
 * the trimmed values to LoginViewModel. Its result LiveData opens MainActivity and closes this
 * screen, and its error LiveData clears loading and shows the message. initListener needs
 * loginViewModel, which initParams sets.
 */
package com.rallabex.epd.ui.login.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.rallabex.epd.R;
import com.rallabex.epd.app.MyApplication;
import com.rallabex.epd.databinding.LoginActivityBinding;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.response.LoginRes;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.login.viewmodel.LoginViewModel;
import com.rallabex.epd.ui.main.activity.MainActivity;

import language.LanguageManager;
import language.LanguageType;

import toast.ToastUtils;

import com.lxj.xpopup.XPopup;

import listener.DialogItemListener;

public class LoginActivity extends MyBaseActivity<LoginActivityBinding> implements TextWatcher {

    public LoginViewModel loginViewModel;

    @Override
    public void initView() {
        // Applies the stored language (the one picked below), so the picker's choice sticks.
        LanguageManager.INSTANCE.applyLocale(this);
    }

    /**
     * Puts the name LanguageManager gives for the current language into the language selector.
     */
    public final void refreshLanguageText() {
        binding.tvLang.setText(LanguageManager.INSTANCE.getCurrentLanguageName(this));
    }

    @Override
    public void initData() {
        refreshLanguageText();
    }

    @Override
    public void initListener() {
        binding.flLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // List positions are turned back into languages by LanguageType.fromIndex, so the
                // order of the display names must match that index mapping.
                String[] languages = LanguageType.getDisplayNames();
                new XPopup.Builder(context)
                        .isRequestFocus(false)
                        .dismissOnTouchOutside(true)
                        .offsetY(-getResources().getDimensionPixelOffset(R.dimen.pop_extra_bottom))
                        .atView(v)
                        .asAttachList(languages, null, new DialogItemListener() {
                            @Override
                            public void onItemSelected(int position, String name) {
                                LanguageType languageType = LanguageType.fromIndex(position);
                                LanguageManager.INSTANCE.changeLanguage(context, languageType.getValue(), LoginActivity.class);
                            }
                        }, 0, 0, 3).show();
            }
        });
        // One watcher serves both fields. onTextChanged re-reads both fields instead of using the
        // changed text.
        binding.etUsername.addTextChangedListener(this);
        binding.etPwd.addTextChangedListener(this);
        loginViewModel.getLoginResult().observe(this, new Observer<LoginRes>() {
            @Override
            public void onChanged(LoginRes loginRes) {
                // Clears the application-wide login-in-progress flag before leaving this screen.
                MyApplication.instance.setLoginInProgress(false);
                resetState();
                startActivity(MainActivity.class);
                // finish takes the login screen off the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        });
        loginViewModel.getLoginError().observe(this, new Observer<DataResponse>() {
            @Override
            public void onChanged(DataResponse dataResponse) {
                // On error the user stays on this screen with the fields kept for another try.
                resetState();
                ToastUtils.showError(dataResponse.getMsg());
            }
        });
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading stays on until one of the two observers above calls resetState.
                showLoading();
                String username = binding.etUsername.getText().toString().trim();
                String password = binding.etPwd.getText().toString().trim();
                loginViewModel.login(username, password);
            }
        });
        binding.ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RegisterActivity.class);
            }
        });
    }

    @Override
    public void initParams() {
        // Created here because initListener subscribes to its LiveData.
        loginViewModel = getViewModel(LoginViewModel.class);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String username = binding.etUsername.getText().toString().trim();
        String password = binding.etPwd.getText().toString().trim();
        // For example, username "abc" with a password of only spaces trims to an empty password,
        // so the button stays disabled.
        boolean enabled = !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password);
        binding.btnLogin.setEnabled(enabled);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
