package listener;

import com.rallabex.epd.entity.SingleChoiceInfo;

/**
 * The choice picked in a SingleChoicePopupView.
 */
public interface ItemSelectListener {
    void onItemSelected(SingleChoiceInfo info);
}
