/*
 * Gives typed access to the ten named child views of R.layout.update_pwd_activity, held with its
 * ConstraintLayout root. inflate creates the tree and hands the root to bind. bind looks up each
 * child by id, checks that none is null, and only then builds the object, so a returned binding
 * never holds a null view. The rest of the code reaches the save button, the user name field, the
 * three ClearEditText password fields, their LinearLayout rows and the TitleBar through these
 * public fields.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrotro.core.widget.edittext.ClearEditText;
import com.rallabex.epd.R;
import com.rallabex.epd.widget.TitleBar;

public final class UpdatePwdActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ClearEditText etCurrentPwd;

  @NonNull
  public final ClearEditText etNewPwd;

  @NonNull
  public final ClearEditText etNewPwdConfirm;

  /**
   * A plain EditText, while the three password fields are ClearEditText. The assignment in bind
   * casts to the declared type, so a view of another class under that id throws
   * ClassCastException.
   */
  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LinearLayout llCurrentPwd;

  @NonNull
  public final LinearLayout llNewPwd;

  @NonNull
  public final LinearLayout llNewPwdConfirm;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field has
   * passed its null check there.
   */
  private UpdatePwdActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ClearEditText etCurrentPwd, @NonNull ClearEditText etNewPwd,
      @NonNull ClearEditText etNewPwdConfirm, @NonNull EditText etUsername,
      @NonNull LinearLayout llCurrentPwd, @NonNull LinearLayout llNewPwd,
      @NonNull LinearLayout llNewPwdConfirm, @NonNull LinearLayout llUsername,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCurrentPwd = etCurrentPwd;
    this.etNewPwd = etNewPwd;
    this.etNewPwdConfirm = etNewPwdConfirm;
    this.etUsername = etUsername;
    this.llCurrentPwd = llCurrentPwd;
    this.llNewPwd = llNewPwd;
    this.llNewPwdConfirm = llNewPwdConfirm;
    this.llUsername = llUsername;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere. The caller must add it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the layout use parent's layout params without adding the view
    // yet. The flag decides whether addView runs. A null parent with true fails at addView.
    View root = inflater.inflate(R.layout.update_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePwdActivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // The lookups run in the alphabetical order of their id names, from btn_save to titleBar. If
    // both et_new_pwd and ll_username are missing, the error names et_new_pwd, and the views after
    // the first missing one are never checked.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_current_pwd;
      ClearEditText etCurrentPwd = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      ClearEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd_confirm;
      ClearEditText etNewPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwdConfirm == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ll_current_pwd;
      LinearLayout llCurrentPwd = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentPwd == null) {
        break missingId;
      }

      id = R.id.ll_new_pwd;
      LinearLayout llNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (llNewPwd == null) {
        break missingId;
      }

      id = R.id.ll_new_pwd_confirm;
      LinearLayout llNewPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llNewPwdConfirm == null) {
        break missingId;
      }

      id = R.id.ll_username;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here even when all ten children were found.
      return new UpdatePwdActivityBinding((ConstraintLayout) rootView, btnSave, etCurrentPwd,
          etNewPwd, etNewPwdConfirm, etUsername, llCurrentPwd, llNewPwd, llNewPwdConfirm,
          llUsername, titleBar);
    }
    // getResourceName turns the int id back into its package:type/entry name. It throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
