/*
 * Gives callers typed access to the views of the text_viewer_activity layout, whose root is a
 * LinearLayout. The layout holds a TitleBar, a row-count ClearEditText, a log-date selector and
 * label, a confirm Button, and a TextView inside a ScrollView. inflate creates the tree and hands
 * its root to bind. bind resolves seven children in order and builds the binding only when all of
 * them exist; otherwise it throws an exception naming the first one missing.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrotro.core.widget.edittext.ClearEditText;
import com.rallabex.epd.R;
import com.rallabex.epd.widget.TitleBar;

public final class TextViewerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ClearEditText etLogRows;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout spinnerLogDate;

  @NonNull
  public final TextView textView;

  /**
   * This is the app's own TitleBar widget from the widget package, not a platform class.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLogDate;

  private TextViewerActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ClearEditText etLogRows, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout spinnerLogDate, @NonNull TextView textView,
      @NonNull TitleBar titleBar, @NonNull TextView tvLogDate) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etLogRows = etLogRows;
    this.scrollView = scrollView;
    this.spinnerLogDate = spinnerLogDate;
    this.textView = textView;
    this.titleBar = titleBar;
    this.tvLogDate = tvLogDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, so bind always gets the layout's own root.
    // When attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.text_viewer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewerActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup first stores its constant in id, so a break reports the child that failed. For
    // example, if etLogRows exists but the ScrollView does not, the message names scrollView.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_log_rows;
      ClearEditText etLogRows = ViewBindings.findChildViewById(rootView, id);
      if (etLogRows == null) {
        break missingId;
      }

      // This id constant comes from the Material Components R class, not from the app's R. The
      // layout's ScrollView must therefore carry that id.
      id = com.google.android.material.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinner_log_date;
      RelativeLayout spinnerLogDate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLogDate == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_log_date;
      TextView tvLogDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLogDate == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a wrong root type fails with
      // ClassCastException rather than the missing-view message.
      return new TextViewerActivityBinding((LinearLayout) rootView, btnConfirm, etLogRows,
          scrollView, spinnerLogDate, textView, titleBar, tvLogDate);
    }
    // Reached only through a break, with id holding the constant of the first lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
