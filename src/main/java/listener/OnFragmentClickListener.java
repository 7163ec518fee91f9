package listener;

import android.view.View;

/**
 * Hands a tab fragment's view to its host once the view is created.
 */
public interface OnFragmentClickListener {
    void onFragmentViewCreated(View view);
}
