/*
 * Binds the img_select_placeholder_item_2 layout: a check box, five text fields, four image views,
 * three linear layouts, a relative layout and a message text, fifteen references in all. Inflation
 * always goes through bind. bind resolves each id below the root in a fixed order and raises
 * NullPointerException naming the first absent one, and the private constructor runs only once all
 * fifteen are present. Containers such as llRotate and rlIv are required as strictly as the leaf
 * views, so dropping any of their ids from the layout makes bind fail.
 */
package com.rallabex.epd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.epd.R;

public final class ImgSelectPlaceholderItem2Binding implements ViewBinding {
  /**
   * The root must be a LinearLayout; bind casts to it, and getRoot hands back that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbClearDisplay;

  @NonNull
  public final EditText etH;

  @NonNull
  public final EditText etIntervalTime;

  @NonNull
  public final EditText etW;

  @NonNull
  public final EditText etX;

  @NonNull
  public final EditText etY;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeftRotate;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivRightRotate;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llRotate;

  @NonNull
  public final RelativeLayout rlIv;

  @NonNull
  public final TextView tvMsg;

  /**
   * Only bind calls this, so each argument has already been checked to be non-null.
   */
  private ImgSelectPlaceholderItem2Binding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbClearDisplay, @NonNull EditText etH, @NonNull EditText etIntervalTime,
      @NonNull EditText etW, @NonNull EditText etX, @NonNull EditText etY,
      @NonNull ImageView ivClose, @NonNull ImageView ivLeftRotate, @NonNull ImageView ivPic,
      @NonNull ImageView ivRightRotate, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llMsg, @NonNull LinearLayout llRotate, @NonNull RelativeLayout rlIv,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.cbClearDisplay = cbClearDisplay;
    this.etH = etH;
    this.etIntervalTime = etIntervalTime;
    this.etW = etW;
    this.etX = etX;
    this.etY = etY;
    this.ivClose = ivClose;
    this.ivLeftRotate = ivLeftRotate;
    this.ivPic = ivPic;
    this.ivRightRotate = ivRightRotate;
    this.llCenter = llCenter;
    this.llMsg = llMsg;
    this.llRotate = llRotate;
    this.rlIv = rlIv;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgSelectPlaceholderItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgSelectPlaceholderItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the root; handing it the parent still lets
    // it create matching layout parameters.
    View root = inflater.inflate(R.layout.img_select_placeholder_item_2, parent, false);
    // Attaching is done here by hand, which needs a non-null parent. It happens before bind, so if
    // a view is missing, the root stays added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgSelectPlaceholderItem2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.cb_clear_display;
      CheckBox cbClearDisplay = ViewBindings.findChildViewById(rootView, id);
      if (cbClearDisplay == null) {
        break missingId;
      }

      id = R.id.etH;
      EditText etH = ViewBindings.findChildViewById(rootView, id);
      if (etH == null) {
        break missingId;
      }

      id = R.id.etIntervalTime;
      EditText etIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (etIntervalTime == null) {
        break missingId;
      }

      id = R.id.etW;
      EditText etW = ViewBindings.findChildViewById(rootView, id);
      if (etW == null) {
        break missingId;
      }

      id = R.id.etX;
      EditText etX = ViewBindings.findChildViewById(rootView, id);
      if (etX == null) {
        break missingId;
      }

      id = R.id.etY;
      EditText etY = ViewBindings.findChildViewById(rootView, id);
      if (etY == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLeftRotate;
      ImageView ivLeftRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftRotate == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivRightRotate;
      ImageView ivRightRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRightRotate == null) {
        break missingId;
      }

      id = R.id.llCenter;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.llMsg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_rotate;
      LinearLayout llRotate = ViewBindings.findChildViewById(rootView, id);
      if (llRotate == null) {
        break missingId;
      }

      id = R.id.rlIv;
      RelativeLayout rlIv = ViewBindings.findChildViewById(rootView, id);
      if (rlIv == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Casting happens last, so a root of another type fails with ClassCastException only after
      // every lookup has passed.
      return new ImgSelectPlaceholderItem2Binding((LinearLayout) rootView, cbClearDisplay, etH,
          etIntervalTime, etW, etX, etY, ivClose, ivLeftRotate, ivPic, ivRightRotate, llCenter,
          llMsg, llRotate, rlIv, tvMsg);
    }
    // id keeps the value set just before the failing lookup, so getResourceName turns exactly that
    // view's id into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
