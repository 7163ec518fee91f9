/*
 * Binds the register_activity layout: a LinearLayout root with username, password and
 * password-confirm fields, an error label and a register button. Both inflate overloads inflate
 * the layout, optionally add it to a parent, and return bind's result. bind resolves the five
 * children in order and only then constructs the object, so every public field is final and
 * non-null. The first absent id produces a NullPointerException naming it.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;

/**
 * Binding for R.layout.register_activity.
 */
public final class RegisterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final Button btnRegister;

  private RegisterActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etUsername, @NonNull EditText etPwd, @NonNull EditText etPwdConfirm, @NonNull TextView tvError, @NonNull Button btnRegister) {
    this.rootView = rootView;
    this.etUsername = etUsername;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.tvError = tvError;
    this.btnRegister = btnRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false; parent only gives layout parameters, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwdConfirm;
      EditText etPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // For example, if the four views before it exist but btnRegister does not, the break leaves
      // id at R.id.btnRegister, and that name appears in the message.
      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new RegisterActivityBinding((LinearLayout) rootView, etUsername, etPwd, etPwdConfirm, tvError, btnRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
