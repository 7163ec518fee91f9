/*
 * Supplies StateView with a status view that shows an icon, a message and, on failure, a
 * tap-to-retry handler. getView reuses the previous view or creates a GlobalLoadingStatusView,
 * applies the status code, and hides the message when the holder's data is the hide marker.
 * setStatus maps each code to an icon, text, visibility and click handling.
 */
package com.rallabex.epd.widget.statusview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallabex.epd.R;

import utils.NetworkUtils;

import state.StateView;

/**
 * Supplies the status view for StateView, reusing the previous view when it is already one of ours.
 */
public class GlobalAdapter implements StateView.Adapter {

    @Override
    public View getView(StateView.Holder stateView, View oldView, int status) {
        GlobalLoadingStatusView statusView = null;
        if (oldView != null && oldView instanceof GlobalLoadingStatusView) {
            statusView = (GlobalLoadingStatusView) oldView;
        }
        if (statusView == null) {
            // The retry task is captured only here, so a reused view keeps the task it was created
            // with even if the holder's task has changed since.
            statusView = new GlobalLoadingStatusView(stateView.getContext(), stateView.getRetryTask());
        }
        statusView.setStatus(status);
        // The message can be hidden by passing this marker as the holder's data
        statusView.setMsgViewVisibility(!"hide_loading_status_msg".equals(stateView.getData()));
        return statusView;
    }

    public class GlobalLoadingStatusView  extends LinearLayout implements View.OnClickListener {
        public final ImageView iconView;
        public final TextView msgView;
        /**
         * Runs on tap only while status 3 has set this view as its own click listener.
         */
        public final Runnable retryAction;

        public GlobalLoadingStatusView(Context context, Runnable action) {
            super(context);
            this.setOrientation(LinearLayout.VERTICAL);
            this.setGravity(Gravity.CENTER_HORIZONTAL);
            LayoutInflater.from(context).inflate(R.layout.layout_global_loading_status, this, true);
            this.iconView = ((ImageView)this.findViewById(R.id.image));
            this.msgView = ((TextView)this.findViewById(R.id.text));
            this.retryAction = action;
            this.setBackgroundColor(context.getResources().getColor(R.color.c_access_cover));
        }

        @Override
        public void onClick(View v) {
            if (this.retryAction != null) {
                this.retryAction.run();
            }

        }

        public void setMsgViewVisibility(boolean visible) {
            this.msgView.setVisibility(visible ? VISIBLE : GONE);
        }

        public void setStatus(int status) {
            // -1 means the icon is left alone, so statuses 1 and 2 and any unknown code keep
            // whatever icon the view showed before.
            int iconId = -1;
            // 1 means visible and 0 means gone; only status 2 hides the whole view.
            int visibility = 1;
            View.OnClickListener listener = null;
            int msgId = R.string.status_none;
            switch (status) {
                case 1:
                    msgId = R.string.loading;
                    break;
                case 2:
                    visibility = 0;
                    break;
                case 3:
                    listener = this;
                    Boolean connected = NetworkUtils.isNetworkConnected(this.getContext());
                    // A null network state counts as connected, which gives the request-failed
                    // message rather than the no-network one.
                    if (connected != null && !connected) {
                        msgId = R.string.network_not_available;
                        iconId = R.drawable.icon_no_network;
                    } else {
                        msgId = R.string.request_failed;
                        iconId = R.drawable.icon_error;
                    }
                    break;
                case 4:
                    iconId = R.drawable.icon_network_error;
                    // Status 4 shows a retry message but sets no click listener, so tapping does
                    // nothing.
                    msgId = R.string.retry;
                    break;
            }
            if (iconId != -1) {
                this.iconView.setImageResource(iconId);
            }

            // Passing null removes a retry handler left over from an earlier status 3 on a reused
            // view.
            this.setOnClickListener(listener);
            this.msgView.setText(msgId);
            this.setVisibility(visibility == 0 ? GONE : VISIBLE);
        }
    }
}
