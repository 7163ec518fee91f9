// Stand-in for the Gloading library (status views over a screen's content: loading, failed with
// retry, empty), under the name the app's code uses for it. The look comes from the Adapter the
// app sets with initDefault (widget/statusview/GlobalAdapter).
package state;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StateView {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;
    public static final int STATUS_EMPTY_DATA = 4;

    public interface Adapter {
        View getView(Holder holder, View convertView, int status);
    }

    private static StateView defaultInstance;

    private final Adapter adapter;

    private StateView(Adapter adapter) {
        this.adapter = adapter;
    }

    public static void initDefault(Adapter adapter) {
        defaultInstance = new StateView(adapter);
    }

    public static StateView getDefault() {
        // Throws when initDefault was not called, whereas Gloading's getDefault creates an
        // instance on first use and initDefault only sets its adapter.
        if (defaultInstance == null) {
            throw new IllegalStateException("StateView.initDefault was not called");
        }
        return defaultInstance;
    }

    /** Covers the activity's content view. */
    public Holder wrapActivity(Activity activity) {
        return wrapView(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Puts a frame in the view's place, holding the view and, above it, the status view. */
    public Holder wrapView(View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            parent.removeView(view);
            parent.addView(wrapper, index, params);
        }
        wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(adapter, view.getContext(), wrapper);
    }

    public static class Holder {
        private final Adapter adapter;
        private final Context context;
        private final ViewGroup wrapper;
        private Runnable retryTask;
        private Object data;
        private View statusView;

        Holder(Adapter adapter, Context context, ViewGroup wrapper) {
            this.adapter = adapter;
            this.context = context;
            this.wrapper = wrapper;
        }

        public Holder withRetry(Runnable task) {
            retryTask = task;
            return this;
        }

        public Holder withData(Object data) {
            this.data = data;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public Object getData() {
            return data;
        }

        public Runnable getRetryTask() {
            return retryTask;
        }

        public ViewGroup getWrapper() {
            return wrapper;
        }

        public void showLoading() {
            showStatus(STATUS_LOADING);
        }

        public void showContent() {
            showStatus(STATUS_LOAD_SUCCESS);
        }

        public void showError() {
            showStatus(STATUS_LOAD_FAILED);
        }

        public void showEmpty() {
            showStatus(STATUS_EMPTY_DATA);
        }

        private void showStatus(int status) {
            View view = adapter.getView(this, statusView, status);
            if (view != statusView) {
                if (statusView != null) {
                    wrapper.removeView(statusView);
                }
                wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                statusView = view;
            }
            view.bringToFront();
        }
    }
}
