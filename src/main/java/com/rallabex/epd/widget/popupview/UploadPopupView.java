/*
 * Centre popup that lists upload entries in a vertical RecyclerView under a title and stays open
 * when the back key is pressed. The list passed to the constructor feeds UploadAdapter in
 * onCreate. Callers then push per-item changes through updateUploadInfo, which forwards them to
 * the adapter.
 */
package com.rallabex.epd.widget.popupview;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.rallabex.epd.R;
import com.rallabex.epd.entity.UploadInfo;
import com.rallabex.epd.ui.common.adapter.UploadAdapter;

import java.util.List;

public class UploadPopupView extends CenterPopupView {

    /**
     * Read only once, in onCreate(), when the adapter is built.
     */
    public List<UploadInfo> uploadInfos;
    public TextView titleView;
    public VerticalRecyclerView recyclerView;
    public UploadAdapter adapter;

    public UploadPopupView(@NonNull Context context, List<UploadInfo> uploadInfos) {
        super(context);
        this.uploadInfos = uploadInfos;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_upload;
    }

    /**
     * titleView is found in onCreate(), so calling this before onCreate() throws NullPointerException.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Same precondition: adapter exists only after onCreate().
     */
    public void updateUploadInfo(UploadInfo info) {
        // Forwards each change to UploadAdapter.updateUpload; this class keeps no progress state
        // of its own.
        adapter.updateUpload(info);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UploadAdapter(uploadInfos);
        recyclerView.setAdapter(adapter);

        // Swallow the back key so the dialog stays open during the upload
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key code is checked, so both the down and up events of the back key are
                // consumed, while every other key returns false and keeps its default handling.
                return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    /**
     * onDismiss() drops the list reference.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        this.uploadInfos = null;
    }
}
