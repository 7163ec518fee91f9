/*
 * View binding for the load_more_view layout: it either inflates the layout or wraps an already
 * inflated root, then looks up the loading, end and error views by id and exposes them as fields.
 * inflate always goes through bind, which fails at once with the name of the first id it cannot
 * find.
 */
package com.rallabex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallabex.core.R;

public final class LoadMoreViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final TextView tvLoadingEnd;

    @NonNull
    public final TextView tvLoadingErr;

    private LoadMoreViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llLoading,
            @NonNull TextView tvLoadingEnd, @NonNull TextView tvLoadingErr) {
        this.rootView = rootView;
        this.llLoading = llLoading;
        this.tvLoadingEnd = tvLoadingEnd;
        this.tvLoadingErr = tvLoadingErr;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that attachment happens only through addView below; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.load_more_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadMoreViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the missing
        // view, checked in the order ll_loading, tv_loading_end, tv_loading_err.
        missingId: {
            id = R.id.ll_loading;
            LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.tv_loading_end;
            TextView tvLoadingEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingEnd == null) {
                break missingId;
            }

            id = R.id.tv_loading_err;
            TextView tvLoadingErr = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingErr == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new LoadMoreViewBinding((FrameLayout) rootView, llLoading, tvLoadingEnd,
                    tvLoadingErr);
        }
        // Reached only through a break, so the message names the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
