/*
 * Checks that GuideShowcaseHelper shows its guides over the given target views, walks multi-step
 * guides in order and never shows a guide a second time. Each check advances the main looper and
 * then looks for a MaterialShowcaseView among the decor view's direct children. Dismissing a step
 * through its dismiss view is what brings up the next one.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.time.Duration;

import com.rallabex.epd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/** The first-run guides: shown once over their target, one step after another. */
@RunWith(RobolectricTestRunner.class)
public class GuideShowcaseHelperTest {

    /**
     * Advances the main looper by one second so that delayed showing runs, then returns the first
     * showcase view attached to the decor view, or null when none is present.
     */
    static MaterialShowcaseView shown(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof MaterialShowcaseView) {
                return (MaterialShowcaseView) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void deviceTabGuideIsShownOnce() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View addButton = new View(activity);
        activity.setContentView(addButton);

        GuideShowcaseHelper.showDeviceTabGuide(activity, addButton);
        MaterialShowcaseView guide = shown(activity);
        assertEquals(activity.getString(R.string.device_tab_guide), guide.contentView.getText().toString());
        // Clicking the dismiss view removes the guide, so the next lookup finds nothing.
        guide.dismissView.performClick();
        assertNull(shown(activity));

        // A second request for the same guide shows nothing, proving it is remembered as already
        // seen.
        GuideShowcaseHelper.showDeviceTabGuide(activity, addButton);
        assertNull(shown(activity));
    }

    @Test
    public void publishGuideWalksItsFourStepsInOrder() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LinearLayout root = new LinearLayout(activity);
        View[] views = new View[4];
        for (int i = 0; i < 4; i++) {
            root.addView(views[i] = new View(activity));
        }
        activity.setContentView(root);

        // The four views are passed in the order their steps are expected to appear.
        GuideShowcaseHelper.showResourcePublishGuide(activity, views);
        int[] texts = {R.string.device_resource_guide, R.string.select_resource_guide,
                R.string.add_resource_guide, R.string.publish_resources_guide};
        for (int i = 0; i < 4; i++) {
            MaterialShowcaseView step = shown(activity);
            assertEquals(views[i], step.target);
            assertEquals(activity.getString(texts[i]), step.contentView.getText().toString());
            // Dismissing a step is what brings up the next step, so the loop checks them one by
            // one.
            step.dismissView.performClick();
        }
        assertNull(shown(activity));

        // Once all four steps are done, asking again shows none of them.
        GuideShowcaseHelper.showResourcePublishGuide(activity, views);
        assertNull(shown(activity));
    }
}
