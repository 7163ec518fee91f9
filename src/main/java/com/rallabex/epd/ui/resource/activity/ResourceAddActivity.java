/*
 * Lets the user pick up to nine local images, show them as a grid of thumbnails, choose options
 * and upload them with a progress popup. The image picker, the preview and the remove icons all
 * change selectedImages, and every change ends in updateImageGrid, which rebuilds the grid from
 * that list and then updates the confirm button. Confirm builds an UploadPopupView and asks
 * ResourceAddViewModel to upload. The LiveData observers set in initListener feed progress into
 * that popup, then close it on success or on error. On success the screen also finishes.
 */
package com.rallabex.epd.ui.resource.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.rallabex.epd.R;
import com.rallabex.epd.databinding.ResourceAddActivityBinding;
import com.rallabex.epd.entity.DataResponse;
import com.rallabex.epd.entity.ScreenType;
import com.rallabex.epd.entity.SingleChoiceInfo;
import com.rallabex.epd.entity.UploadInfo;
import com.rallabex.epd.ui.base.MyBaseActivity;
import com.rallabex.epd.ui.resource.viewmodel.ResourceAddViewModel;
import com.rallabex.epd.widget.popupview.SingleChoicePopupView;
import com.rallabex.epd.widget.popupview.UploadPopupView;
import com.ypx.imagepicker.bean.ImageItem;

import app.device.DialogHelper;
import app.device.EventPoster;
import app.device.ImagePickerHelper;
import app.device.SessionManager;

import app.log.LazyLogger;

import toast.ToastUtils;

import utils.DisplayUtils;

import imagepicker.setup.ImagePickerDelegate;

import listener.ItemSelectListener;

import permission.PermissionListener;
import permission.PermissionManager;
import permission.SpecialPermission;

import com.lxj.xpopup.XPopup;

import com.ypx.imagepicker.ImagePicker;

import callback.ConfirmCallback;

import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ResourceAddActivity extends MyBaseActivity<ResourceAddActivityBinding> implements View.OnClickListener {

    /**
     * Assigned in initParams; initListener and uploadSelected both use it, so initParams must run
     * first.
     */
    public ResourceAddViewModel viewModel;
    /**
     * Single source of truth for the grid; all of picker, preview, remove and upload read or
     * replace this list, and the grid is only rebuilt from it.
     */
    public final ArrayList<ImageItem> selectedImages = new ArrayList<>();
    /**
     * Non-null only while an upload is shown; the observers null-check it because results can
     * arrive when no popup exists.
     */
    public UploadPopupView uploadPopupView;
    /**
     * Starts at -1 until the user picks an option in the dithering popup; it is passed back to
     * that popup each time it opens.
     */
    public int ditheringIndex = -1;
    public int ditheringValue;

    @Override
    public void initParams() {
        viewModel = getViewModel(ResourceAddViewModel.class);
    }

    /**
     * Builds the two dithering choices shown by the ll_dithering_algorithm popup, pairing a
     * display string with the ScreenType's type value.
     */
    public final List<SingleChoiceInfo> buildDitheringOptions() {
        List<SingleChoiceInfo> list = new ArrayList<>();
        list.add(new SingleChoiceInfo(getString(R.string.lit_screen_25_3), ScreenType.SCREEN_25_3.type));
        list.add(new SingleChoiceInfo(getString(R.string.lit_screen_28), ScreenType.SCREEN_28.type));
        return list;
    }

    @Override
    public void initView() {
        updateImageGrid();
    }

    @Override
    public void initData() {

    }

    public int dpToPx(float dp) {
        return DisplayUtils.dp2px(this, dp);
    }

    /**
     * Index i of each UploadInfo matches the image's position in selectedImages, so progress
     * updates can be matched to rows in the popup.
     */
    public final void uploadSelected() {
        List<UploadInfo> uploadInfos = new ArrayList<>(selectedImages.size());
        for (int i = 0; i < selectedImages.size(); i++) {
            ImageItem item = selectedImages.get(i);
            // 转换为File
            File file = new File(item.getPath());
            uploadInfos.add(new UploadInfo(i, file, file.length()));
        }
        // The popup is stored in the field before submitUpload runs, so the progress and result
        // observers already have a target.
        uploadPopupView = (UploadPopupView) new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .hasStatusBar(false)
                .asCustom(new UploadPopupView(context, uploadInfos));
        uploadPopupView.show();
        // Passes the current states of the compress and convert checkboxes along with the full
        // image list.
        viewModel.submitUpload(binding.cbCompress.isChecked(), binding.cbConvert.isChecked(), selectedImages);
    }

    /**
     * Whatever list the preview returns replaces selectedImages entirely, then the grid is rebuilt
     * so removals made in the preview show up.
     */
    public final void openPreview(int position) {
        ImagePicker.preview(this, new ImagePickerDelegate(), selectedImages, position, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> pickedImages) {
                selectedImages.clear();
                selectedImages.addAll(pickedImages);
                updateImageGrid();
            }
        });
    }

    /**
     * Rebuilds the grid from scratch on each call: one thumbnail per selected image, plus a
     * trailing add tile while fewer than nine are selected.
     */
    public final void updateImageGrid() {
        binding.gridLayout.setVisibility(View.VISIBLE);
        binding.gridLayout.removeAllViews();
        int imageCount = selectedImages.size();

        int screenWidth = DisplayUtils.getScreenWidth(this);
        int margin = 20; // 布局边距总和
        int columnCount = 4;
        // Four square tiles share the screen width minus the 20 dp margin; e.g. width 1080 px and
        // dpToPx(20) = 60 gives (1080 - 60) / 4 = 255 px per side.
        int itemSize = (screenWidth - dpToPx(margin)) / columnCount; // 动态计算宽和高

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemSize, itemSize);

        // Nine matches the limit passed to the picker; at that count only thumbnails are drawn and
        // no add tile is added.
        if (imageCount >= 9) { // 已满9张时不显示添加按钮
            for (int i = 0; i < imageCount; i++) {
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.img_select_placeholder_item, null);
                relativeLayout.setLayoutParams(params);
                relativeLayout.setPadding(dpToPx(5), dpToPx(5), dpToPx(5), dpToPx(5));
                bindImageItem(relativeLayout, i);
                binding.gridLayout.addView(relativeLayout);
            }
        } else {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params); // 设置布局参数
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.lit_add_image));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(dpToPx(5), dpToPx(5), dpToPx(5), dpToPx(5)); // 设置内边距
            imageView.setOnClickListener(view1 -> {
                // Three paths all end in requestManageFilesAccess: on API 34+ without partial
                // media access, request the partial media set first; on API 33+ without image or
                // video read access, request the media set; otherwise go straight on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) != PackageManager.PERMISSION_GRANTED) {
                    PermissionManager.getInstance().requestPermissions(this, DialogHelper.getPartialMediaPermissions(), new PermissionListener() {
                        @Override
                        public void onPermissionsGranted() {
                            requestManageFilesAccess();
                        }

                        @Override
                        public void onPermissionDenied(String deniedPermission) {
                            LazyLogger.info("拒绝权限：" + deniedPermission);
                            DialogHelper.showPermissionDialog(context, context.getString(R.string.lit_media_perm_denied));
                        }
                    });
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED ||
                                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED)) {
                        // Android 13+ 请求权限
                        PermissionManager.getInstance().requestPermissions(this, DialogHelper.getMediaPermissions(), new PermissionListener() {
                            @Override
                            public void onPermissionsGranted() {
                                requestManageFilesAccess();
                            }

                            @Override
                            public void onPermissionDenied(String deniedPermission) {
                                LazyLogger.info("拒绝权限：" + deniedPermission);
                                DialogHelper.showPermissionDialog(context, context.getString(R.string.lit_media_perm_denied));
                            }
                        });
                    } else {
                        requestManageFilesAccess();
                    }
                }
            });
            for (int i = 0; i < imageCount; i++) {
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.img_select_placeholder_item, null);
                relativeLayout.setLayoutParams(params); // 设置布局参数
                relativeLayout.setPadding(dpToPx(5), dpToPx(5), dpToPx(5), dpToPx(5));
                bindImageItem(relativeLayout, i);
                binding.gridLayout.addView(relativeLayout);
            }
            // The add tile is added after the thumbnails so it always sits last in the grid.
            binding.gridLayout.addView(imageView);
        }
        // Called after every rebuild so the confirm button tracks the list size.
        updateConfirmButton();
    }

    /**
     * p is the index into selectedImages; after a removal the whole grid is rebuilt, so each
     * closure's index matches the list again.
     */
    public void bindImageItem(RelativeLayout relativeLayout, final int p) {
        // 获取子视图
        ImageView imageView = (ImageView) relativeLayout.getChildAt(0);
        ImageView ivRemove = (ImageView) relativeLayout.getChildAt(1); // 删除图标
        Glide.with(this).load(selectedImages.get(p).path).into(imageView);
        ivRemove.setOnClickListener(view1 -> {
            // 从列表中移除图片
            selectedImages.remove(p);
            updateImageGrid(); // 更新图片显示
        });
        imageView.setOnClickListener(v -> openPreview(p));
    }

    /**
     * Only after the all-files special permission is granted does the picker open, with a maximum
     * of nine and the current selection passed in.
     */
    public final void requestManageFilesAccess() {
        PermissionManager.getInstance().requestSpecialPermission(SpecialPermission.MANAGE_ALL_FILES_ACCESS, this, new PermissionListener() {
            @Override
            public void onPermissionsGranted() {
                ImagePickerHelper.launchPickerDefault(
                        ResourceAddActivity.this,
                        9,
                        selectedImages,
                        new OnImagePickCompleteListener() {
                            @Override
                            public void onImagePickComplete(java.util.ArrayList<ImageItem> images) {
                                // Picked images are appended to the existing list, not replacing
                                // it, before the grid is redrawn.
                                selectedImages.addAll(images);
                                updateImageGrid();
                            }
                        }
                );
            }

            @Override
            public void onPermissionDenied(String deniedPermission) {
                LazyLogger.info("拒绝权限：" + deniedPermission);
                DialogHelper.showPermissionDialog(context, context.getString(R.string.lit_media_perm_denied));
            }
        });
    }

    /**
     * Confirm stays disabled on an empty selection, so uploadSelected never starts with zero
     * images from this button.
     */
    public final void updateConfirmButton() {
        int imageCount = selectedImages.size();
        binding.btnConfirm.setEnabled(imageCount > 0);
    }


    @Override
    public void initListener() {
        binding.btnConfirm.setOnClickListener(this);
        binding.llDitheringAlgorithm.setOnClickListener(this);
        binding.cbConvert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        // Each progress value goes to the open popup; updates that arrive with no popup are
        // dropped.
        viewModel.getProgress().observe(this, new Observer<UploadInfo>() {
            @Override
            public void onChanged(UploadInfo uploadInfo) {
                if (uploadPopupView != null) {
                    uploadPopupView.updateUploadInfo(uploadInfo);
                }
            }
        });
        // When all items finish, only the popup title changes; closing it is left to the success
        // or error observer.
        viewModel.getAllDone().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (uploadPopupView != null) {
                    uploadPopupView.setTitle(getString(R.string.lit_upload_title));
                }
            }
        });
        // Success path: reset state, close and forget the popup, post flag 0 if the logged-in user
        // name equals "admin" and 1 otherwise, show a toast, then finish the activity.
        viewModel.getUploadSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean uploadSuccess) {
                resetState();
                if (uploadPopupView != null) {
                    uploadPopupView.dismiss();
                    uploadPopupView = null;
                }
                if (TextUtils.equals(SessionManager.INSTANCE.getLoginInfo().getUserName(), "admin")) {
                    EventPoster.postFlag(0);
                } else {
                    EventPoster.postFlag(1);
                }
                ToastUtils.showSuccess(getString(R.string.lit_add_success));
                finish();
            }
        });
        // Error path mirrors success cleanup but keeps the screen open with the selection intact
        // so the user can retry.
        viewModel.getResponse().observe(this, new Observer<DataResponse>() {
            @Override
            public void onChanged(DataResponse dataResponse) {
                resetState();
                if (uploadPopupView != null) {
                    uploadPopupView.dismiss();
                    uploadPopupView = null;
                }
                ToastUtils.showError(dataResponse.getMsg());
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnConfirm) {
            // With convert checked the user must first accept a confirm dialog, and only that path
            // calls setStatus(300) before uploading; unchecked uploads start at once.
            if (binding.cbConvert.isChecked()) {
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(true)
                        .asConfirm(getString(R.string.lit_dialog_tips_title),
                                getString(R.string.lit_add_confirm_msg),
                                getString(R.string.lit_cancel),
                                getString(R.string.lit_confirm), new ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        setStatus(300);
                                        uploadSelected();
                                    }
                                }, null, false)
                        .show();
            } else {
                uploadSelected();
            }
        } else if (id == R.id.ll_dithering_algorithm) {
            List<SingleChoiceInfo> options = buildDitheringOptions();
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .asCustom(new SingleChoicePopupView(context, options, ditheringIndex).setListener(new ItemSelectListener() {
                        @Override
                        public void onItemSelected(SingleChoiceInfo singleChoiceInfo) {
                            // Stores both the chosen index, so the next popup opens with it, and
                            // its value, and shows the label.
                            ditheringIndex = singleChoiceInfo.getIndex();
                            ditheringValue = singleChoiceInfo.getValue();
                            binding.tvDitheringAlgorithm.setText(singleChoiceInfo.getText());
                        }
                    })).show();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the thumbnails and the list before the base class tears down.
        binding.gridLayout.removeAllViews();
        selectedImages.clear();
        super.onDestroy();
    }
}
