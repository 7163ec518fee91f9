/*
 * Registration screen that checks the username, password and confirmation as the user types, then
 * sends them through RegisterViewModel. Each text change runs all the checks again and writes the
 * first failing message into the error view. A non-empty message there disables the register
 * button. A click shows loading and sends the trimmed username and password. The response LiveData
 * clears loading, then closes the screen on code 200 or shows the server message for any other
 * code.
 */
package com.rallabex.epd.ui.login.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.rallabex.epd.R;
import com.rallabex.epd.databinding.RegisterActivityBinding;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.login.viewmodel.RegisterViewModel;

import toast.ToastUtils;

import java.util.Objects;
import java.util.regex.Pattern;

public class RegisterActivity extends MyBaseActivity<RegisterActivityBinding> implements TextWatcher {

    public RegisterViewModel registerViewModel;

    /**
     * Accepts only 6 to 16 ASCII letters or digits. "abc123" passes, while "abc12" (five
     * characters) and "abc_123" (underscore) fail.
     */
    public final boolean isUsernameValid(String username) {
        String pattern = "^[a-zA-Z\\d]{6,16}$";//6~16位数字或字母
        return Pattern.matches(pattern, username);
    }

    /**
     * The two lookaheads reject strings made only of digits or only of letters. So "abc123"
     * passes, while "123456" and "abcdef" fail. The length must be 6 to 16, and no characters
     * other than letters and digits are allowed.
     */
    public final boolean isPasswordValid(String password) {
        //6~16位数字+字母，且数字和字母必须都存在
        String strongPswRegex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        return Pattern.matches(strongPswRegex, password);
    }

    /**
     * An empty message clears the text but does not enable the button. Only onTextChanged turns
     * the button back on.
     */
    public final void showError(String message) {
        binding.tvError.setText(message);
        if (!TextUtils.isEmpty(message)) {
            binding.btnRegister.setEnabled(false);
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        binding.etUsername.addTextChangedListener(this);
        binding.etPwd.addTextChangedListener(this);
        binding.etPwdConfirm.addTextChangedListener(this);
        binding.btnRegister.addTextChangedListener(this);

        registerViewModel.getRegisterResponse().observe(this, new Observer<DataResponse>() {
            @Override
            public void onChanged(DataResponse dataResponse) {
                resetState();
                int code = dataResponse.getCode();
                // Only 200 counts as success. Any other code shows the response message and keeps
                // the form filled for another try.
                if (code == 200) {
                    ToastUtils.showSuccess(getString(R.string.register_success));
                    finish();
                } else {
                    ToastUtils.showError(dataResponse.getMsg());
                }
            }
        });

        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading stays on until the response observer calls resetState.
                showLoading();
                String username = binding.etUsername.getText().toString().trim();
                String password = binding.etPwd.getText().toString().trim();
                registerViewModel.register(username, password);
            }
        });
    }

    @Override
    public void initParams() {
        // Created here because initListener subscribes to its response LiveData.
        registerViewModel = getViewModel(RegisterViewModel.class);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Checks the username, then the password, then the confirmation, each only if non-empty. The
     * first failure shows its message and returns with the button disabled. The button is enabled
     * only when the username is given and the confirmation is non-empty, valid and equal to the
     * password.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Starts false, so if no confirmation has been typed, the check that reaches the end
        // leaves the button disabled.
        boolean enabled = false;
        String username = binding.etUsername.getText().toString().trim();
        String password = binding.etPwd.getText().toString().trim();
        String passwordConfirm = binding.etPwdConfirm.getText().toString().trim();
        // Empty fields are skipped so that a partly filled form shows no error. For example, with
        // only a valid username typed, the error is cleared and the button stays disabled.
        if (!TextUtils.isEmpty(username)) {
            if (!isUsernameValid(username)) {
                showError(getString(R.string.register_error_username));
                return;
            } else {
                showError("");
            }
        }
        if (!TextUtils.isEmpty(password)) {
            if (!isPasswordValid(password)) {
                showError(getString(R.string.register_error_pwd));
                return;
            } else {
                showError("");
            }
        }
        if (!TextUtils.isEmpty(passwordConfirm)) {
            if (!isPasswordValid(passwordConfirm)) {
                showError(getString(R.string.register_error_pwd));
                return;
            } else {
                showError("");
            }
            // Both values are compared after trimming, so "abc123 " and "abc123" count as equal.
            if (!Objects.equals(password, passwordConfirm)) {
                showError(getString(R.string.register_error_pwd_confirm));
                return;
            } else {
                showError("");
            }
            // The password needs no separate check here, because it equals a confirmation that
            // already passed isPasswordValid. So the button depends only on a username being
            // present.
            enabled = !TextUtils.isEmpty(username);
        }
        binding.btnRegister.setEnabled(enabled);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
