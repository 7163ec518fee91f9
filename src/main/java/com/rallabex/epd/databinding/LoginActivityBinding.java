/*
 * Binds the login_activity layout's LinearLayout root and its seven required children: a logo
 * image, a language frame and label, username and password fields, a login button and a register
 * label. The two inflate overloads share one path that inflates, optionally attaches to a parent,
 * then calls bind. bind checks each child in declaration order before calling the private
 * constructor, which makes all fields final and non-null. The first absent id ends binding with a
 * NullPointerException.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;

/**
 * Binding for R.layout.login_activity.
 */
public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FrameLayout flLang;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private LoginActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo, @NonNull FrameLayout flLang, @NonNull TextView tvLang, @NonNull EditText etUsername, @NonNull EditText etPwd, @NonNull Button btnLogin, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.flLang = flLang;
    this.tvLang = tvLang;
    this.etUsername = etUsername;
    this.etPwd = etPwd;
    this.btnLogin = btnLogin;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent still shapes the root's layout
    // parameters, and the attach step is done separately below.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that it names the view being searched when a break
    // happens.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.flLang;
      FrameLayout flLang = ViewBindings.findChildViewById(rootView, id);
      if (flLang == null) {
        break missingId;
      }

      id = R.id.tvLang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      // For example, if ivLogo, flLang and tvLang are found but etUsername is absent, control
      // leaves the block with id equal to R.id.etUsername. etPwd, btnLogin and tvRegister are then
      // not searched.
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

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view given to bind is not a LinearLayout.
      return new LoginActivityBinding((LinearLayout) rootView, ivLogo, flLang, tvLang, etUsername, etPwd, btnLogin, tvRegister);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
