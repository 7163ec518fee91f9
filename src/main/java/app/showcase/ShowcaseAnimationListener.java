/*
 * Receives a MaterialShowcaseView's state change, flagging whether it completed or was skipped.
 */
package app.showcase;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public interface ShowcaseAnimationListener {
    public void onStateChange(MaterialShowcaseView materialShowcaseView, boolean completed, boolean skipped);
}
