package popup;

import android.content.Context;

import com.lxj.xpopup.XPopup;

/**
 * The app's name for XPopup: PopupBuilder is XPopup's builder.
 */
public class PopupFactory extends XPopup {

    public static class PopupBuilder extends XPopup.Builder {
        public PopupBuilder(Context context) {
            super(context);
        }
    }
}
