/*
 * Lets the user give one device a publish name, a refresh interval and a set of pictures, then
 * publishes them through the view model. The intent extras supply the device and, optionally, its
 * newest publish record, which pre-fills all three inputs. Two parallel lists, pictures and their
 * ids, back a grid of thumbnails that is rebuilt from scratch after every change, and picture
 * lists from other screens arrive through onMessageEvent. The confirm button is re-checked after
 * each grid rebuild and each dialog edit. The view model's success or failure LiveData ends the
 * loading state started when the user confirms.
 */
package com.rallabex.epd.ui.resource.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.rallabex.core.entity.MessageEvent;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.ResourcePublishActivityBinding;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.ResourceSelect;
import com.rallabex.epd.entity.response.DeviceInfo;
import com.rallabex.epd.entity.response.DeviceNewestPublishRecordContent;
import com.rallabex.epd.entity.response.ResourceInfo;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.resource.viewmodel.ResourcePublishViewModel;
import com.ypx.imagepicker.bean.ImageItem;

import app.device.ActivityNavigator;
import app.device.DeviceUtils;
import app.device.EventPoster;
import app.device.GuideShowcaseHelper;

import utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import app.log.LogHolder;

import com.lxj.xpopup.XPopup;

import toast.ToastUtils;

import callback.ConfirmCallback;
import callback.InputCallback;

public class ResourcePublishActivity extends MyBaseActivity<ResourcePublishActivityBinding>
    implements View.OnClickListener {
  public DeviceInfo deviceInfo;
  /**
   * selectedImages and selectedIds stay index-aligned: entry i of one belongs to entry i of the
   * other, and every method here that changes one list changes the other in the same way.
   */
  public final ArrayList<ImageItem> selectedImages = new ArrayList<>();
  public final List<Long> selectedIds = new ArrayList<>();
  public boolean hasNewestRecord = false;
  public List<ResourceInfo> resourceList;
  public ResourcePublishViewModel viewModel;

  @Override
  public void initParams() {
    this.viewModel = getViewModel(ResourcePublishViewModel.class);
  }

  @Override
  public void initData() {
    // The intent must carry extras holding a device_info parcel; with no extras at all, getExtras
    // returns null and the next line throws.
    Bundle bundle = getIntent().getExtras();
    deviceInfo = bundle.getParcelable("device_info");
    DeviceNewestPublishRecordContent newestRecord =
        bundle.getParcelable("newest_publish_record");
    // Without a newest record the name and interval fields are left as they are, and the grid
    // starts with only the add tile.
    if (newestRecord != null) {
      resourceList = newestRecord.getData();
      hasNewestRecord = true;
      binding.titleBar.setTitle(getString(R.string.lit_publish_title_newest));
      binding.tvName.setText(newestRecord.getName());
      binding.tvRefreshTime.setText(String.valueOf(newestRecord.getIntervalTime()));
      fillFromResources(resourceList);
    }
    // Runs in both cases so that the add tile exists even when no pictures are preset.
    refreshImageGrid();
  }

  /**
   * Replaces both lists with the given resources, using each compressed URL as the thumbnail path
   * and the resource id for both the item and the id list; it does not redraw, so callers follow
   * it with refreshImageGrid.
   */
  public final void fillFromResources(List<ResourceInfo> resources) {
    selectedImages.clear();
    selectedIds.clear();

    for (ResourceInfo resource : resources) {
      ImageItem item = new ImageItem();
      item.id = resource.getId();
      item.path = resource.getCompressUrl();

      selectedImages.add(item);
      selectedIds.add(resource.getId());
    }
  }

  /**
   * Same replacement as fillFromResources, but for items that already carry their paths; both
   * lists keep the incoming order.
   */
  public final void setImageItems(List<ImageItem> items) {
    selectedImages.clear();
    selectedIds.clear();

    for (ImageItem item : items) {
      selectedIds.add(item.getId());
    }
    selectedImages.addAll(items);
  }

  public final void refreshImageGrid() {
    binding.gridLayout.setVisibility(View.VISIBLE);
    binding.gridLayout.removeAllViews();
    int imageCount = selectedImages.size();

    // Four square tiles per row: the screen width minus 4 times 5 dp is split four ways. If
    // dp2px(20) gives 60 on a 1080-pixel-wide screen, each tile is (1080 - 60) / 4 = 255 pixels.
    int imgWidth = (DisplayUtils.getScreenWidth(this) - DisplayUtils.dp2px(this, 4 * 5)) / 4;
    // The same 5 dp is applied as padding on every tile.
    int margin = DisplayUtils.dp2px(this, 5);
    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(imgWidth, imgWidth);
    // No add button once the device's fixed image count is reached.
    if (DeviceUtils.isSplicing(deviceInfo) && imageCount == DeviceUtils.getSplicingCount(deviceInfo)) {
      for (int i = 0; i < imageCount; ++i) {
        RelativeLayout childView = (RelativeLayout) LayoutInflater.from(this)
            .inflate(R.layout.img_select_placeholder_item, null);
        childView.setLayoutParams(params);
        bindGridItem(childView, i);
        childView.setPadding(margin, margin, margin, margin);
        binding.gridLayout.addView(childView);
      }
    } else {
      // The add tile is built first but added after the picture tiles, so it always sits last in
      // the grid.
      ImageView addView = new ImageView(this);
      addView.setLayoutParams(params);
      addView.setImageDrawable(getResources().getDrawable(R.drawable.lit_add_image));
      addView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      addView.setPadding(margin, margin, margin, margin);
      addView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // The request carries the device model, its screen ratio and the splicing count as the
          // minimum number, and it is flagged as splicing whenever that minimum is not 1. The
          // current id list is attached as the last image list.
          ResourceSelect select = new ResourceSelect();
          select.setDevModelId(deviceInfo.getDevModelId());
          select.setRatio(DeviceUtils.getScreenRatio(deviceInfo));
          select.setMinNum(DeviceUtils.getSplicingCount(deviceInfo));
          select.setSplicing(select.getMinNum() != 1);
          select.setLastImageList(selectedIds);
          ActivityNavigator.openResourceSelect(ResourcePublishActivity.this, select);
        }
      });
      for (int i = 0; i < imageCount; ++i) {
        RelativeLayout childView = (RelativeLayout) LayoutInflater.from(this)
            .inflate(R.layout.img_select_placeholder_item, null);
        childView.setLayoutParams(params);
        bindGridItem(childView, i);
        childView.setPadding(margin, margin, margin, margin);
        binding.gridLayout.addView(childView);
      }
      binding.gridLayout.addView(addView);
    }

    updateConfirmButton();
  }

  /**
   * Expects the placeholder layout's first child to be the thumbnail and its second the delete
   * button. The listeners capture position; this stays correct because every deletion rebuilds all
   * tiles with fresh positions.
   */
  public void bindGridItem(RelativeLayout childView, int position) {
    ImageView imageView = (ImageView) childView.getChildAt(0);
    ImageView deleteView = (ImageView) childView.getChildAt(1);

    Glide.with(this).load(selectedImages.get(position).path).into(imageView);
    deleteView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        selectedImages.remove(position);
        // position is an int, so this calls List.remove(int) and removes by index, matching the
        // removal from selectedImages; a Long argument would remove by value instead.
        selectedIds.remove(position);
        refreshImageGrid();
      }
    });

    imageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        openSortScreen(position);
      }
    });
  }

  public final void openSortScreen(int position) {
    // The sort screen had no opener: a tap on a picture opens it with the chosen pictures.
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("image_item_list", selectedImages);
    startActivityWithBundle(ResourcePublishSortActivity.class, bundle);
  }

  /**
   * Confirm is enabled only when the name is non-empty, the interval is zero or more and at least
   * one picture is selected. An empty interval counts as 0, so it does not block confirm.
   */
  public final void updateConfirmButton() {
    String deviceName = binding.tvName.getText().toString().trim();
    String refreshTime = binding.tvRefreshTime.getText().toString().trim();
    int time = 0;
    if (!TextUtils.isEmpty(refreshTime)) {
      time = Integer.parseInt(refreshTime);
    }
    int imageCount = selectedImages.size();
    boolean isEnable = !TextUtils.isEmpty(deviceName) && time >= 0 && imageCount > 0;
    binding.btnConfirm.setEnabled(isEnable);
  }

  @Override public void initView() {
    // Posted to the button's queue so the guide runs after the views have been laid out.
    binding.btnConfirm.post(new Runnable() {
      @Override public void run() {
        GuideShowcaseHelper.showResourcePublishGuide(ResourcePublishActivity.this, binding.llName,
            binding.llRefresh, binding.gridLayout, binding.btnConfirm);
      }
    });
  }

  @Override public void initListener() {
    binding.llName.setOnClickListener(this);
    binding.llRefresh.setOnClickListener(this);
    binding.btnConfirm.setOnClickListener(this);
    // Both observers call resetState, pairing with the showLoading call made before each publish.
    viewModel.getSuccessLive().observe(this, new Observer<Boolean>() {
      @Override public void onChanged(Boolean aBoolean) {
        LogHolder.info("上传成功...");
        resetState();
        // The publish-record event goes out before finish, while this screen is still alive.
        EventPoster.postPublishRecordChanged();
        ToastUtils.show(getString(R.string.lit_publish_success));
        finish();
      }
    });
    viewModel.getResponseLive().observe(this, new Observer<DataResponse>() {
      @Override public void onChanged(DataResponse dataResponse) {
        resetState();
        // On failure the screen stays open with its inputs intact, so the user can confirm again.
        Toast.makeText(context, dataResponse.getMsg(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_confirm) {
      String publishName = binding.tvName.getText().toString().trim();
      String refreshTime = binding.tvRefreshTime.getText().toString().trim();
      // publishName and time are read at click time. The confirm callback publishes those values
      // even if the fields change later.
      int time = TextUtils.isEmpty(refreshTime) ? 0 : Integer.parseInt(refreshTime);
      // Intervals above 300 ask for confirmation before publishing.
      if (time > 300) {
        // Example: an interval of 301 opens this dialog and publishes only on confirm, while 300
        // or an empty field (0) publishes at once.
        new XPopup.Builder(this).isDestroyOnDismiss(true)
            .asConfirm(getString(R.string.lit_dialog_tips_title), getString(R.string.lit_publish_confirm_msg),
                getString(R.string.lit_cancel),
                getString(R.string.lit_confirm), new ConfirmCallback() {
                  @Override public void onConfirm() {
                    showLoading();
                    viewModel.publishResource(deviceInfo, publishName, time, selectedIds);
                  }
                }, null, false)
            .show();
      } else {
        showLoading();
        viewModel.publishResource(deviceInfo, publishName, time, selectedIds);
      }
    } else if (id == R.id.ll_name) {
      XPopup.Builder popupBuilder = new XPopup.Builder(this).dismissOnTouchOutside(false)
          .isDestroyOnDismiss(true).autoOpenSoftInput(Boolean.TRUE);

      InputConfirmPopupView popupView =
          (InputConfirmPopupView) popupBuilder.asInputConfirm(getResources().getText(R.string.lit_publish_name_title),
              null, null, getResources().getText(R.string.lit_publish_name_hint),
              new InputCallback() {
                @Override public void onConfirm(String input) {
                  // Empty input is accepted here and clears the name, which then disables confirm.
                  binding.tvName.setText(input);
                  updateConfirmButton();
                }
              }).show();
      EditText editText = popupView.getEditText();
      editText.setInputType(InputType.TYPE_CLASS_TEXT);

      String name = binding.tvName.getText().toString().trim();
      // Pre-fills the current name with the cursor placed at its end.
      if (!TextUtils.isEmpty(name)) {
        editText.setText(name);
        editText.setSelection(name.length());
      }
      editText.setBackground(getResources().getDrawable(R.drawable.lit_edit_bg));
    } else if (id == R.id.ll_refresh) {
      XPopup.Builder popupBuilder = new XPopup.Builder(this).dismissOnTouchOutside(false)
          .isDestroyOnDismiss(true).autoOpenSoftInput(Boolean.TRUE);

      InputConfirmPopupView popupView =
          (InputConfirmPopupView) popupBuilder.asInputConfirm(getResources().getText(R.string.lit_refresh_time_title),
              null, null, getResources().getText(R.string.lit_refresh_time_hint),
              new InputCallback() {
                @Override public void onConfirm(String input) {
                  // Unlike the name dialog, empty input is ignored here and the previous interval
                  // is kept.
                  if (!TextUtils.isEmpty(input)) {
                    binding.tvRefreshTime.setText(input);
                    updateConfirmButton();
                  }
                }
              }).show();
      EditText editText = popupView.getEditText();
      editText.setInputType(InputType.TYPE_CLASS_NUMBER);

      // With digits only and at most nine of them, the largest value the dialog can produce is
      // 999999999, below the int maximum, so parseInt cannot overflow on it.
      editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(9) });

      String refreshTime = binding.tvRefreshTime.getText().toString().trim();
      if (TextUtils.isEmpty(refreshTime)) {
        // An empty field is offered 30 as a starting value; it reaches the screen only if the user
        // confirms.
        refreshTime = String.valueOf(30);
        editText.setText(refreshTime);
        editText.setSelection(refreshTime.length());
      } else {
        editText.setText(refreshTime);
        editText.setSelection(refreshTime.length());
      }
      editText.setBackground(getResources().getDrawable(R.drawable.lit_edit_bg));
    }
  }

  @Override public void onDestroy() {
    // Clears the grid and both lists before the base class tears down.
    binding.gridLayout.removeAllViews();
    selectedImages.clear();
    selectedIds.clear();
    super.onDestroy();
  }

  @Override public void onMessageEvent(MessageEvent messageEvent) {
    // Code 3 carries ResourceInfo objects and code 8 carries ImageItem objects. Both replace the
    // whole selection rather than append to it, then redraw. The casts are unchecked, so the
    // payload must match its code.
    if (messageEvent.getCode() == 3) {
      List<ResourceInfo> resources = (List<ResourceInfo>) messageEvent.getEvent();
      fillFromResources(resources);
      refreshImageGrid();
    } else if (messageEvent.getCode() == 8) {
      List<ImageItem> imageItems = (List<ImageItem>) messageEvent.getEvent();
      setImageItems(imageItems);
      refreshImageGrid();
    }
  }
}
