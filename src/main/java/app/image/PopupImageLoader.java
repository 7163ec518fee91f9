package app.image;

import com.lxj.xpopup.util.SmartGlideImageLoader;

/**
 * Picture loader of the image viewer popups.
 */
public class PopupImageLoader extends SmartGlideImageLoader {
    public PopupImageLoader(int errImg) {
        super(errImg);
    }
}
