/*
 * Every toast goes through showToast, which inflates the toast layout, hides its image, and sets
 * the text and background colour. It then shows the toast for the short duration. The public
 * methods only choose the context and colour: dark grey for plain and info, and green, red and
 * orange for success, error and warning.
 */
package toast;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.melrotro.core.app.BaseApplication;
import com.rallabex.epd.databinding.ToastLayoutBinding;

/**
 * Short toasts in the app's toast layout; the background tells plain, success, error and warning
 * messages apart.
 */
public class ToastUtils {

    public static void show(String msg) {
        show(BaseApplication.getContext(), msg);
    }

    public static void show(Context context, String msg) {
        showToast(context, msg, Color.DKGRAY);
    }

    public static void showInfo(String msg) {
        show(msg);
    }

    public static void showSuccess(String msg) {
        showToast(BaseApplication.getContext(), msg, Color.rgb(46, 125, 50));
    }

    public static void showError(String msg) {
        showToast(BaseApplication.getContext(), msg, Color.rgb(198, 40, 40));
    }

    public static void showWarning(String msg) {
        showToast(BaseApplication.getContext(), msg, Color.rgb(230, 81, 0));
    }

    private static void showToast(Context context, String msg, int background) {
        ToastLayoutBinding binding = ToastLayoutBinding.inflate(LayoutInflater.from(context));
        // The layout's image is hidden in every case, leaving only text on a coloured background.
        binding.toastImage.setVisibility(View.GONE);
        binding.toastText.setText(msg);
        binding.getRoot().setBackgroundColor(background);
        // The toast is created with the application context, while the view is inflated with the
        // context that was passed in.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }
}
