package d3;

import android.content.Context;

/**
 * The presenter side of the MVP bases: holds the context and the view while the view lives.
 */
public class BasePresenter {

    public Context context;

    public BaseView view;

    public void setView(BaseView view) {
        this.view = view;
    }

    /**
     * Called once the view is set, for subclasses to start their work.
     */
    public void attachView(BaseView view) {
    }

    public void detachView() {
        view = null;
    }
}
