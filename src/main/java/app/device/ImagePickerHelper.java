package app.device;

import android.app.Activity;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import imagepicker.setup.ImagePickerDelegate;

public class ImagePickerHelper {

    /**
     * A new mutable set is returned on each call, so callers can change it freely.
     */
    public static Set<u5.c_2> getDefaultMimeTypes() {
        Set<u5.c_2> mimeTypes = new HashSet<>();
        mimeTypes.add(u5.c_2.JPEG);
        mimeTypes.add(u5.c_2.PNG);
        mimeTypes.add(u5.c_2.BMP);
        return mimeTypes;
    }

    public static void launchPickerDefault(Activity activity,
                                           int maxSize,
                                           ArrayList<ImageItem> canceled,
                                           x5.e_2 callback) {
        launchPicker(activity, maxSize, canceled, getDefaultMimeTypes(), callback);
    }

    public static void launchPicker(Activity activity,
                                    int maxSize,
                                    ArrayList<ImageItem> canceled,
                                    Set<u5.c_2> mimeTypes,
                                    x5.e_2 callback) {
        // The count passed on is maxSize minus the size of canceled. For example, a maxSize of 9
        // with 3 items gives 6.
        int imageCount = maxSize - canceled.size();
        // The two long values are 2 minutes and 5 seconds expressed in milliseconds: 120000 and
        // 5000.
        s5.a_2.m(new ImagePickerDelegate())
                .g(imageCount)
                .e(4)
                .j(false)
                .b(mimeTypes)
                .m(1)
                .l(true)
                .r(true)
                .k(true)
                .q(false)
                .p(false)
                .o(false)
                .h(2 * 60 * 1000L)
                .i(5 * 1000L)
                .f(null)
                .n(canceled)
                .c(activity, callback);
    }
}
