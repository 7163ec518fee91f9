// Stand-in for YImagePicker (com.ypx.imagepicker), which Maven Central does not serve:
// starts a pick or a preview.
package com.ypx.imagepicker;

import android.app.Activity;

import com.ypx.imagepicker.activity.multi.MultiImagePickerActivity;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;

public class ImagePicker {

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /** Shows the pictures, all picked; the ones still picked at done are reported. */
    public static void preview(Activity activity, IPickerPresenter presenter, ArrayList<ImageItem> images, int position,
                               OnImagePickCompleteListener listener) {
        BaseSelectConfig config = new BaseSelectConfig();
        config.maxCount = images.size();
        MultiImagePickerActivity.start(activity, presenter, config, new ArrayList<>(images), listener);
    }
}
