/*
 * Opens a multi-select media picker. It is limited to a remaining item count and a set of MIME
 * types, which is JPEG, PNG and BMP by default. Items already chosen are passed as a shield list.
 * launchPickerDefault only supplies the default type set to launchPicker, which sets up the picker
 * and hands the finished pick to the callback.
 */
package app.device;

import android.app.Activity;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import imagepicker.setup.ImagePickerDelegate;

public class ImagePickerHelper {

    public static Set<MimeType> getDefaultMimeTypes() {
        // Returns a new set on each call, so a caller can change it without affecting other calls.
        Set<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.JPEG);
        mimeTypes.add(MimeType.PNG);
        mimeTypes.add(MimeType.BMP);
        return mimeTypes;
    }

    public static void launchPickerDefault(Activity activity,
                                           int maxSize,
                                           ArrayList<ImageItem> selectedImages,
                                           OnImagePickCompleteListener callback) {
        launchPicker(activity, maxSize, selectedImages, getDefaultMimeTypes(), callback);
    }

    public static void launchPicker(Activity activity,
                                    int maxSize,
                                    ArrayList<ImageItem> selectedImages,
                                    Set<MimeType> mimeTypes,
                                    OnImagePickCompleteListener callback) {
        // The count passed on is maxSize minus the size of selectedImages. For example, a maxSize of 9
        // with 3 items gives 6.
        int imageCount = maxSize - selectedImages.size();
        // The picker shows 4 columns, offers the camera and allows preview. It limits videos to
        // between 5 seconds and 2 minutes, both given in milliseconds, and setShieldList receives
        // the already selected items. A null selectedImages list throws NullPointerException at
        // size() above.
        ImagePicker.withMulti(new ImagePickerDelegate())
                .setMaxCount(imageCount)
                .setColumnCount(4)
                .setOriginal(false)
                .mimeTypes(mimeTypes)
                .setSelectMode(1)
                .setPreviewVideo(true)
                .showCamera(true)
                .setPreview(true)
                .setVideoSinglePick(false)
                .setSinglePickWithAutoComplete(false)
                .setSinglePickImageOrVideoType(false)
                .setMaxVideoDuration(2 * 60 * 1000L)
                .setMinVideoDuration(5 * 1000L)
                .setLastImageList(null)
                .setShieldList(selectedImages)
                .pick(activity, callback);
    }
}
