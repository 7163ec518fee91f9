package listener;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * The row picked in a list popup.
 */
public interface DialogItemListener extends OnSelectListener {
    void onItemSelected(int position, String text);

    @Override
    default void onSelect(int position, String text) {
        onItemSelected(position, text);
    }
}
