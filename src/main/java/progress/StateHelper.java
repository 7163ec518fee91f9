package progress;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import com.rallabex.epd.databinding.LoadDialogBinding;

/**
 * The loading overlay of a screen: a dialog with the load_dialog layout. setStatus gives the
 * seconds after which the overlay, shown now or next, closes by itself (0: it stays until
 * dismissed); the close icon dismisses it.
 */
public class StateHelper {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::dismiss;
    private Dialog dialog;
    private int timeoutSeconds;

    public StateHelper(Context context) {
        this.context = context;
    }

    public void setStatus(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        if (dialog != null && dialog.isShowing()) {
            scheduleTimeout();
        }
    }

    public void show() {
        if (dialog == null) {
            LoadDialogBinding binding = LoadDialogBinding.inflate(LayoutInflater.from(context));
            binding.ivClose.setOnClickListener(v -> dismiss());
            dialog = new Dialog(context);
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(false);
        }
        dialog.show();
        scheduleTimeout();
    }

    private void scheduleTimeout() {
        handler.removeCallbacks(timeout);
        if (timeoutSeconds > 0) {
            handler.postDelayed(timeout, timeoutSeconds * 1000L);
        }
    }

    public void dismiss() {
        handler.removeCallbacks(timeout);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void release() {
        dismiss();
        dialog = null;
    }
}
