/*
 * Customizes the ypx image picker through its IPickerPresenter callbacks. The picker calls
 * getUiConfig for colors and view factories, displayImage to load thumbnails with Glide, and the
 * intercept methods to veto or take over camera clicks, item taps, cancel and completion. Item
 * taps on files over 20 MiB are blocked with a toast, cancel finishes the activity, and camera
 * clicks start video capture. Tips appear as short Toasts, and progress uses a plain
 * ProgressDialog whose text depends on the scene.
 */
package imagepicker.setup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ypx.imagepicker.utils.PViewSizeUtils;

import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.PickerUiProvider;

import com.bumptech.glide.RequestBuilder;
import com.rallabex.epd.R;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXFolderItemView;
import com.ypx.imagepicker.views.wx.WXItemView;
import com.ypx.imagepicker.views.wx.WXTitleBar;

import java.io.File;
import java.util.ArrayList;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import toast.ToastUtils;

public class ImagePickerDelegate implements IPickerPresenter {

    /**
     * Returns false without touching the executor when the activity is null or destroyed.
     * isDestroyed exists only from API 17, so below that no check runs and takeVideo is always
     * called. Returns true once takeVideo has been invoked.
     */
    @Override
    public boolean interceptCameraClick(@Nullable Activity activity, ICameraExecutor exitCallback) {
        // 对于Activity状态进行判断
        if (Build.VERSION.SDK_INT >= 17) {
            if (activity == null || activity.isDestroyed()) {
                return false;
            }
        }
        exitCallback.takeVideo();
        return true;
    }

    /**
     * Builds a fresh PickerUiConfig on every call, with black picker, crop and preview backgrounds
     * and a light status bar. The folder list max margin starts at 0 and is replaced by 100dp only
     * when a context is supplied, so a null context leaves it at 0.
     */
    @Override
    public PickerUiConfig getUiConfig(Context context) {
        PickerUiConfig style = new PickerUiConfig();
        style.setShowStatusBar(true);
        style.setStatusBarColor(Color.parseColor("#F5F5F5"));
        style.setPickerBackgroundColor(Color.BLACK);
        style.setSingleCropBackgroundColor(Color.BLACK);
        style.setPreviewBackgroundColor(Color.BLACK);
        style.setFolderListOpenDirection(2);
        style.setFolderListOpenMaxMargin(0);
        style.setCropViewBackgroundColor(Color.BLACK);
        if (context != null) {
            style.setFolderListOpenMaxMargin(PViewSizeUtils.dp(context, 100.0F));
        }
        // Anonymous provider that keeps the default bottom bar, preview controller and crop
        // controller, and restyles only folder items, grid items and the title bar.
        style.setPickerUiProvider(new PickerUiProvider() {

            @Override
            public PickerControllerView getBottomBar(Context context) {
                return super.getBottomBar(context);
            }

            @Override
            public PickerFolderItemView getFolderItemView(Context context) {
                // Each folder row is a new WXFolderItemView whose indicator takes the
                // pick_all_image_color resource.
                WXFolderItemView item = new WXFolderItemView(context);
                item.setIndicatorColor(context.getResources().getColor(R.color.pick_all_image_color));
                return item;
            }

            @Override
            public PickerItemView getItemView(Context context) {
                // The cast requires super.getItemView to return a WXItemView; any other view type throws
                // ClassCastException.
                WXItemView wxItemView = (WXItemView) super.getItemView(context);
                wxItemView.setBackgroundColor(Color.parseColor("#303030"));
                return wxItemView;
            }

            @Override
            public PreviewControllerView getPreviewControllerView(Context context) {
                return super.getPreviewControllerView(context);
            }

            @Override
            public SingleCropControllerView getSingleCropControllerView(Context context) {
                return super.getSingleCropControllerView(context);
            }

            @Override
            public PickerControllerView getTitleBar(Context context) {
                // The cast requires super.getTitleBar to return a WXTitleBar.
                return (WXTitleBar) super.getTitleBar(context);
            }
        });
        return style;
    }

    /**
     * Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so non-GIF images load at full decoded
     * size while GIFs are capped at size.
     */
    @Override
    public void displayImage(View imageView, ImageItem data, final int size, boolean isGif) {
        // Loads getUri() when it is non-null and otherwise falls back to the path field.
        Object load = data.getUri() != null ? data.getUri() : data.path;
        // GIFs decode as RGB_565, two bytes per pixel instead of four for ARGB_8888. Only GIFs
        // pass size to override; all others pass Integer.MIN_VALUE.
        RequestBuilder requestBuilder = (RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext())
                .load(load)
                .apply(new RequestOptions()
                        .format(isGif ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888))
                .override(!isGif ? Integer.MIN_VALUE : size);
        // imageView must be an ImageView; the cast throws ClassCastException otherwise.
        requestBuilder
                .into((ImageView) imageView);
    }

    /**
     * A null context is dropped silently, and the toast is tied to the application context rather
     * than the caller's.
     */
    @Override
    public void tip(Context context, String content) {
        if (context == null) return;
        Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void overMaxCountTip(Context context, int selectedCount) {
        // context must be non-null here, because getString runs before tip's null check. The message
        // is the header text, then the count, then the item text; a count of 3 puts "3" between
        // the two strings.
        tip(context, context.getString(R.string.picker_header_title) + selectedCount + context.getString(R.string.picker_item));
    }

    /**
     * Closes the picker only when the activity is still alive. On API 17 and above, a null,
     * finishing or destroyed activity yields false and finish is not called. Below API 17 none of
     * these checks run, and finish is called directly.
     */
    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> result) {
        //自动验证activity状态
        if (Build.VERSION.SDK_INT >= 17) {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }
        }
        activity.finish();
        return true;
    }

    /**
     * The crop scene shows "cropping..." and every other ProgressSceneEnum value shows
     * "loading...".
     */
    @Override
    public DialogInterface showProgressDialog(
            @Nullable Activity activity,
            ProgressSceneEnum type
    ) {
        return ProgressDialog.show(activity, null,
                (type == ProgressSceneEnum.crop) ? "正在剪裁..." : "正在加载...");
    }

    @Override
    public boolean interceptItemClick(
            @Nullable Activity activity,
            ImageItem data,
            ArrayList<ImageItem> needUnzipList,
            ArrayList<ImageItem> selectList,
            BaseSelectConfig holder,
            PickerItemAdapter adapter,
            boolean autoSelected,
            @Nullable IReloadExecutor pickerEvent
    ) {
        // 文件大于20MB时提示并拦截
        long size = new File(data.path).length();
        // 20971520 is 20 × 1024 × 1024 bytes, so a file of exactly 20 MiB still passes and
        // anything larger is rejected with a toast. File.length returns 0 for a missing path, so
        // such items are not intercepted. activity must be non-null on this path for getString.
        if (size > 20971520L) {
            ToastUtils.show(activity.getString(R.string.publish_image_larger));
            return true;
        }
        // Files at or under the limit return false and are not intercepted.
        return false;
    }

    @Override
    public boolean interceptPickerCompleteClick(
            Activity activity,
            ArrayList<ImageItem> selectList,
            BaseSelectConfig holder
    ) {
        // Always returns false, whatever the selection holds.
        return false;
    }

}
