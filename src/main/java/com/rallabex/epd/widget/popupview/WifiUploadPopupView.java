/*
 * Progress popup for a Wi-Fi upload, showing a title, a task id, bytes transferred, speed and
 * percentage, with a loading indicator and an action button. onCreate finds all views and wires
 * the back-key block and the button, and onShow starts the indicator. Callers feed progress
 * through updateProgress, and onDismiss stops the indicator. The action button reports to a
 * PopupActionListener set through setPopupDialogListener.
 */
package com.rallabex.epd.widget.popupview;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.wang.avi.AVLoadingIndicatorView;
import com.rallabex.epd.R;
import com.rallabex.epd.entity.UploadInfo;

import files.FileUtils;

import callback.PopupActionListener;

public class WifiUploadPopupView extends CenterPopupView {

    /**
     * Read when the button is clicked, not when it is wired, so it can be set before or after
     * onCreate(); a null listener makes the button do nothing.
     */
    public PopupActionListener listener;
    public AVLoadingIndicatorView loadingView;
    public TextView titleView;
    public TextView idView;
    public TextView speedView;
    public TextView percentView;
    public TextView bytesView;
    public Button actionButton;

    public WifiUploadPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_wifi_upload;
    }

    /**
     * The loading indicator is shown from onShow() and hidden again in onDismiss().
     */
    @Override
    public void onShow() {
        super.onShow();
        showLoading();
    }

    /**
     * All views are found in onCreate(), so this and the other setters need onCreate() to have run first.
     */
    public void showActionButton() {
        actionButton.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.show();
    }

    public void hideLoading() {
        // Only calls hide(), unlike showLoading(), which also sets the view to VISIBLE before
        // show().
        loadingView.hide();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void updateProgress(UploadInfo uploadInfo) {
        idView.setText(String.valueOf(uploadInfo.getId()));
        // Shows bytes so far over total, each formatted by FileUtils.formatSize, then speed with a
        // /s suffix and the percentage with a % suffix, so a percent of 42 shows as 42%.
        bytesView.setText(FileUtils.formatSize(uploadInfo.getSoFarBytes()) + "/" + FileUtils.formatSize(uploadInfo.getTotalBytes()));
        speedView.setText(FileUtils.formatSize(uploadInfo.getSpeed()) + "/s");
        percentView.setText(uploadInfo.getPercent() + "%");
    }

    public void setPopupDialogListener(PopupActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.title);
        loadingView = findViewById(R.id.loadingView);
        idView = findViewById(R.id.taskId);
        bytesView = findViewById(R.id.bytes);
        speedView = findViewById(R.id.speed);
        percentView = findViewById(R.id.percent);
        actionButton = findViewById(R.id.actionButton);
        // Swallow the back key so the dialog stays open during the upload
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
            }
        });

        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the code 2 on every click.
                    listener.onAction(2);
                }
            }
        });
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Stops the indicator started by onShow(), so a popup shown again restarts it through
        // onShow().
        hideLoading();
    }
}
