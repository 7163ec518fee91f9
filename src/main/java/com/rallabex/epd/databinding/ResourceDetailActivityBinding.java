/*
 * Holds typed references to the views of the resource_detail_activity layout, so callers reach
 * them without repeating id lookups. An instance comes only from bind, either called directly on
 * an already inflated view or through inflate, which inflates the layout and then calls bind. bind
 * looks up fifteen child views by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Otherwise it passes all fifteen, with the
 * ConstraintLayout root, to the private constructor, which stores them in final fields.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;
import com.rallabex.epd.widget.TitleBar;
import com.youth.banner.Banner;

public final class ResourceDetailActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is always the exact view that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constructor sets each public view field once, from a lookup in bind that succeeded, so
   * none of them is null on a built binding. Names follow the layout ids, e.g. banner for
   * R.id.banner and llCreateTime for R.id.ll_create_time.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llCreateTime;

  @NonNull
  public final LinearLayout llCreator;

  @NonNull
  public final LinearLayout llDeviceImg;

  @NonNull
  public final LinearLayout llResolutionRatio;

  @NonNull
  public final LinearLayout llResourceFileSize;

  @NonNull
  public final LinearLayout llResourceFilename;

  @NonNull
  public final LinearLayout llResourceName;

  /**
   * Uses the camel-case id R.id.titleBar rather than a snake-case one like the other fields here.
   * The other bindings in this package look up the same id.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvResolutionRatio;

  @NonNull
  public final TextView tvResourceFileSize;

  @NonNull
  public final TextView tvResourceFilename;

  @NonNull
  public final TextView tvResourceName;

  /**
   * Private, so bind is the only way to build one. It only stores references and checks nothing.
   * Most parameters share a type, so the argument order in bind's call must match this list: a
   * swap still compiles and wires the wrong view.
   */
  private ResourceDetailActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout llCreateTime, @NonNull LinearLayout llCreator,
      @NonNull LinearLayout llDeviceImg, @NonNull LinearLayout llResolutionRatio,
      @NonNull LinearLayout llResourceFileSize, @NonNull LinearLayout llResourceFilename,
      @NonNull LinearLayout llResourceName, @NonNull TitleBar titleBar,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCreator,
      @NonNull TextView tvResolutionRatio, @NonNull TextView tvResourceFileSize,
      @NonNull TextView tvResourceFilename, @NonNull TextView tvResourceName) {
    this.rootView = rootView;
    this.banner = banner;
    this.llCreateTime = llCreateTime;
    this.llCreator = llCreator;
    this.llDeviceImg = llDeviceImg;
    this.llResolutionRatio = llResolutionRatio;
    this.llResourceFileSize = llResourceFileSize;
    this.llResourceFilename = llResourceFilename;
    this.llResourceName = llResourceName;
    this.titleBar = titleBar;
    this.tvCreateTime = tvCreateTime;
    this.tvCreator = tvCreator;
    this.tvResolutionRatio = tvResolutionRatio;
    this.tvResourceFileSize = tvResourceFileSize;
    this.tvResourceFilename = tvResourceFilename;
    this.tvResourceName = tvResourceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against and
   * the root stays detached.
   */
  @NonNull
  public static ResourceDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the returned view is the layout root and not the
    // parent. A non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.resource_detail_activity, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it. The view
    // is added before bind runs, and bind reads the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the first
    // absent view, and the lookups after that one are never tried.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's descendants, not the root view itself.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_create_time;
      LinearLayout llCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (llCreateTime == null) {
        break missingId;
      }

      id = R.id.ll_creator;
      LinearLayout llCreator = ViewBindings.findChildViewById(rootView, id);
      if (llCreator == null) {
        break missingId;
      }

      id = R.id.ll_device_img;
      LinearLayout llDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceImg == null) {
        break missingId;
      }

      id = R.id.ll_resolution_ratio;
      LinearLayout llResolutionRatio = ViewBindings.findChildViewById(rootView, id);
      if (llResolutionRatio == null) {
        break missingId;
      }

      id = R.id.ll_resource_file_size;
      LinearLayout llResourceFileSize = ViewBindings.findChildViewById(rootView, id);
      if (llResourceFileSize == null) {
        break missingId;
      }

      id = R.id.ll_resource_filename;
      LinearLayout llResourceFilename = ViewBindings.findChildViewById(rootView, id);
      if (llResourceFilename == null) {
        break missingId;
      }

      id = R.id.ll_resource_name;
      LinearLayout llResourceName = ViewBindings.findChildViewById(rootView, id);
      if (llResourceName == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_resolution_ratio;
      TextView tvResolutionRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionRatio == null) {
        break missingId;
      }

      id = R.id.tv_resource_file_size;
      TextView tvResourceFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceFileSize == null) {
        break missingId;
      }

      id = R.id.tv_resource_filename;
      TextView tvResourceFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceFilename == null) {
        break missingId;
      }

      id = R.id.tv_resource_name;
      TextView tvResourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ResourceDetailActivityBinding((ConstraintLayout) rootView, banner, llCreateTime,
          llCreator, llDeviceImg, llResolutionRatio, llResourceFileSize, llResourceFilename,
          llResourceName, titleBar, tvCreateTime, tvCreator, tvResolutionRatio, tvResourceFileSize,
          tvResourceFilename, tvResourceName);
    }
    // Example: if R.id.tv_creator is absent but the ten ids before it are found, id still equals
    // R.id.tv_creator. getResourceName turns it into a name of the form package:id/tv_creator, and
    // the message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // The type thrown is NullPointerException, not a more specific one, so code catching by type
    // must expect that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
