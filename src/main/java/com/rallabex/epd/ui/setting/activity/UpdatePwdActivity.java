/*
 * Password change screen: it shows the signed-in user name read-only, enables Save only while all
 * three password fields hold non-blank text, and sends the trimmed values to UpdatePwdViewModel.
 * The result code observed from the view model decides between returning to login and showing an
 * error toast. initParams must set viewModel before initListener observes it.
 */
package com.rallabex.epd.ui.setting.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.Observer;

import com.rallabex.epd.R;
import com.rallabex.epd.databinding.UpdatePwdActivityBinding;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.LoginInfo;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.login.activity.LoginActivity;
import com.rallabex.epd.ui.setting.viewmodel.UpdatePwdViewModel;

import manager.ActivityStackManager;

import app.device.SessionManager;

import toast.ToastUtils;

public class UpdatePwdActivity extends MyBaseActivity<UpdatePwdActivityBinding> implements TextWatcher {
    public UpdatePwdViewModel viewModel;

    @Override
    public void initData() {
        // The login info from SessionManager is used without a null check, so this screen expects
        // a signed-in session.
        LoginInfo loginInfo = SessionManager.INSTANCE.getLoginInfo();
        binding.etUsername.setText(loginInfo.getUserName());
        binding.llUsername.setEnabled(false);
    }

    @Override
    public void initListener() {
        binding.etCurrentPwd.addTextChangedListener(this);
        binding.etNewPwd.addTextChangedListener(this);
        binding.etNewPwdConfirm.addTextChangedListener(this);
        // Code 200 means success: the whole activity stack is finished and the login screen
        // opened, so the user signs in with the new password. Codes -1 to -4 map to local error
        // strings; any other code shows the message text from the response.
        viewModel.getPwdResult().observe(this, new Observer<DataResponse>() {
            @Override
            public void onChanged(DataResponse dataResponse) {
                resetState();
                if (dataResponse.getCode() == 200) {
                    ActivityStackManager.getInstance().finishAllActivity();
                    startActivity(LoginActivity.class);
                } else if (dataResponse.getCode() == -1) {
                    ToastUtils.show(getString(R.string.update_pwd_error_1));
                } else if (dataResponse.getCode() == -2) {
                    ToastUtils.show(getString(R.string.update_pwd_error_2));
                } else if (dataResponse.getCode() == -3) {
                    ToastUtils.show(getString(R.string.update_pwd_error_3));
                } else if (dataResponse.getCode() == -4) {
                    ToastUtils.show(getString(R.string.update_pwd_error_4));
                } else {
                    ToastUtils.show(dataResponse.getMsg());
                }

            }
        });
        binding.btnSave.setOnClickListener(v -> {
            showLoading();
            // Values are trimmed the same way as in onTextChanged, so leading or trailing spaces
            // never reach the view model.
            String currentPwd = binding.etCurrentPwd.getText().toString().trim();
            String newPwd = binding.etNewPwd.getText().toString().trim();
            String newConfirmPwd = binding.etNewPwdConfirm.getText().toString().trim();
            viewModel.changePassword(currentPwd, newPwd, newConfirmPwd);
        });
    }

    @Override
    public void initParams() {
        viewModel = getViewModel(UpdatePwdViewModel.class);
    }

    @Override
    public void initView() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One watcher serves all three fields, so each change rereads every field. For example,
        // two spaces in the confirm field trim to empty and keep Save disabled.
        String currentPwd = binding.etCurrentPwd.getText().toString().trim();
        String newPwd = binding.etNewPwd.getText().toString().trim();
        String newConfirmPwd = binding.etNewPwdConfirm.getText().toString().trim();
        binding.btnSave.setEnabled(!TextUtils.isEmpty(currentPwd) && !TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(newConfirmPwd));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
