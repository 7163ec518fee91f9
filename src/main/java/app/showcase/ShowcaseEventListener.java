/*
 * Notified when a MaterialShowcaseView is shown and when it is dismissed.
 */
package app.showcase;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public interface ShowcaseEventListener {
    public void onDismiss(MaterialShowcaseView materialShowcaseView);

    public void onShow(MaterialShowcaseView materialShowcaseView);
}
