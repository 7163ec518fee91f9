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

import b6.g_2;

import c6.b_2;

import com.bumptech.glide.RequestBuilder;
import com.rallabex.epd.R;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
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

import load.DecodeFormat;
import request.RequestOptions;

import util.ToastUtils;

public class ImagePickerDelegate implements a6.a_2 {

    /**
     * isDestroyed exists only from API 17, so older versions skip the check, always run
     * exitCallback and return true.
     */
    @Override
    public boolean f(@Nullable Activity activity, x5.a_2 exitCallback) {
        // 对于Activity状态进行判断
        if (Build.VERSION.SDK_INT >= 17) {
            if (activity == null || activity.isDestroyed()) {
                return false;
            }
        }
        exitCallback.b();
        return true;
    }

    @Override
    public c6.a_2 g(Context context) {
        c6.a_2 style = new c6.a_2();
        style.v(true);
        style.x(Color.parseColor("#F5F5F5"));
        style.s(Color.BLACK);
        style.w(Color.BLACK);
        style.u(Color.BLACK);
        style.q(2);
        style.r(0);
        style.p(Color.BLACK);
        // r is first set to 0 and replaced only when a context is supplied, so a null context
        // keeps 0.
        if (context != null) {
            style.r(g_2.a(context, 100.0F));
        }
        style.t(new b_2() {

            @Override
            public PickerControllerView a(Context context) {
                return super.a(context);
            }

            @Override
            public PickerFolderItemView b(Context context) {
                WXFolderItemView item = new WXFolderItemView(context);
                item.setIndicatorColor(context.getResources().getColor(R.color.pick_all_image_color));
                return item;
            }

            @Override
            public PickerItemView c(Context context) {
                // The cast requires super.c to return a WXItemView; any other view type throws
                // ClassCastException.
                WXItemView wxItemView = (WXItemView) super.c(context);
                wxItemView.setBackgroundColor(Color.parseColor("#303030"));
                return wxItemView;
            }

            @Override
            public PreviewControllerView d(Context context) {
                return super.d(context);
            }

            @Override
            public SingleCropControllerView e(Context context) {
                return super.e(context);
            }

            @Override
            public PickerControllerView f(Context context) {
                // The cast requires super.f to return a WXTitleBar.
                return (WXTitleBar) super.f(context);
            }
        });
        return style;
    }

    @Override
    public void j(View imageView, ImageItem data, final int size, boolean isGif) {
        // Loads q() when it is non-null and otherwise falls back to the n field.
        Object load = data.q() != null ? data.q() : data.n;
        // GIFs decode as RGB_565, two bytes per pixel instead of four for ARGB_8888. Only GIFs
        // pass size to X; all others pass Integer.MIN_VALUE.
        RequestBuilder requestBuilder = (RequestBuilder) com.bumptech.glide.Glide.u(imageView.getContext())
                .load(load)
                .apply(new RequestOptions()
                        .format(isGif ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888))
                .X(!isGif ? Integer.MIN_VALUE : size);
        requestBuilder
                .into((ImageView) imageView);
    }

    @Override
    public void k(Context context, String content) {
        // A null context is ignored. The application context is used so the toast keeps no
        // reference to an activity.
        if (context == null) return;
        Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void m(Context context, int selectedCount) {
        // context must be non-null here, because getString runs before k's null check. The message
        // is the header text, then the count, then the item text; a count of 3 puts "3" between
        // the two strings.
        k(context, context.getString(R.string.picker_header_title) + selectedCount + context.getString(R.string.picker_item));
    }

    @Override
    public boolean n(Activity activity, ArrayList<ImageItem> result) {
        //自动验证activity状态
        if (Build.VERSION.SDK_INT >= 17) {
            // On API 17+ a null, finishing or destroyed activity is not finished. The method
            // returns true only after finish is called.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }
        }
        activity.finish();
        return true;
    }

    @Override
    public DialogInterface p(
            @Nullable Activity activity,
            x5.g_2 type
    ) {
        // The crop type shows a cropping message; every other type shows a loading message.
        return ProgressDialog.show(activity, null,
                (type == x5.g_2.crop) ? "正在剪裁..." : "正在加载...");
    }

    @Override
    public boolean r(
            @Nullable Activity activity,
            ImageItem data,
            ArrayList<ImageItem> needUnzipList,
            ArrayList<ImageItem> selectList,
            v5.a_2 holder,
            PickerItemAdapter adapter,
            boolean autoSelected,
            @Nullable x5.b_2 pickerEvent
    ) {
        // 文件大于20MB时提示并拦截
        long size = new File(data.n).length();
        // 20971520 is 20 × 1024 × 1024 bytes. A missing file reports length 0, so it is never
        // blocked. Returning true intercepts the selection after the toast.
        if (size > 20971520L) {
            ToastUtils.show(activity.getString(R.string.publish_image_larger));
            return true;
        }
        return false;
    }

    @Override
    public boolean l(
            Activity activity,
            ArrayList<ImageItem> selectList,
            v5.a_2 holder
    ) {
        // Always returns false.
        return false;
    }

}
