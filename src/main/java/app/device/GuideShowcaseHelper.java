/*
 * Shows first-run coach marks with the MaterialShowcaseView library. Each overlay is a mask in the
 * theme colour that highlights one target view with a rectangle and a guide string, and uses the
 * known string resource as its dismiss text. Four methods each build one stand-alone view keyed
 * with singleUse, so the library shows it only once per key. The publish-record and
 * resource-publish methods instead chain views into a MaterialShowcaseSequence identified by its
 * own id, with shared settings supplied through a ShowcaseConfig.
 */
package app.device;

import android.app.Activity;
import android.view.View;

import com.rallabex.epd.R;

import app.showcase.ShowcaseEventListener;

import app.showcase.ShowcaseConfig;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * No fields: every overlay is built and shown inside a single call.
 */
public class GuideShowcaseHelper {
    /**
     * 设备
     */
    public static void showDeviceTabGuide(Activity activity, View deviceTabView) {
        // The dimen_16 size is used as shape padding, which widens the highlighted rectangle
        // beyond the target's bounds.
        int topMargin = activity.getResources().getDimensionPixelOffset(R.dimen.dimen_16);
        // The singleUse key tab_device records this guide as already shown. Reusing the same key
        // in another guide would suppress that guide as well.
        new MaterialShowcaseView.Builder(activity)
                .setMaskColour(activity.getResources().getColor(R.color.theme_color))
                .setTarget(deviceTabView)
                .setDismissText(activity.getResources().getString(R.string.known))
                .withRectangleShape()
                .setShapePadding(topMargin)
                .setContentText(activity.getString(R.string.device_tab_guide))
                .renderOverNavigationBar()
                .singleUse("tab_device")
                .show();
    }

    /**
     * 设备相关
     */
    public static void showConfigureNetworkGuide(Activity activity, View configureNetworkView, ShowcaseEventListener listener) {
        int topMargin = activity.getResources().getDimensionPixelOffset(R.dimen.dimen_16);
        // This is the only stand-alone guide that attaches a listener, so the caller's
        // ShowcaseEventListener can react to this overlay's events. The other three attach none.
        new MaterialShowcaseView.Builder(activity)
                .setMaskColour(activity.getResources().getColor(R.color.theme_color))
                .setTarget(configureNetworkView)
                .setDismissText(activity.getResources().getString(R.string.known))
                .withRectangleShape()
                .setShapePadding(topMargin)
                .setListener(listener)
                .setContentText(activity.getString(R.string.configure_network_guide))
                .renderOverNavigationBar()
                .singleUse("configure_network")
                .show();
    }

    /**
     * 资源
     */
    public static void showResourcesTabGuide(Activity activity, View resourceTabView) {
        int topMargin = activity.getResources().getDimensionPixelOffset(R.dimen.dimen_16);
        // Same settings as the device tab guide except for the target, the text and the
        // tab_resources key.
        new MaterialShowcaseView.Builder(activity)
                .setMaskColour(activity.getResources().getColor(R.color.theme_color))
                .setTarget(resourceTabView)
                .setDismissText(activity.getResources().getString(R.string.known))
                .withRectangleShape()
                .setShapePadding(topMargin)
                .setContentText(activity.getString(R.string.resource_tab_guide))
                .renderOverNavigationBar()
                .singleUse("tab_resources")
                .show();
    }

    /**
     * 资源选择
     */
    public static void showResourceSelectGuide(Activity activity, View resourceSelectView) {
        int topMargin = activity.getResources().getDimensionPixelOffset(R.dimen.dimen_16);
        // The key resource_select differs from every other key and sequence id in this class, so
        // this guide's shown state is tracked separately.
        new MaterialShowcaseView.Builder(activity)
                .setMaskColour(activity.getResources().getColor(R.color.theme_color))
                .setTarget(resourceSelectView)
                .setDismissText(activity.getResources().getString(R.string.known))
                .withRectangleShape()
                .setShapePadding(topMargin)
                .setContentText(activity.getString(R.string.resource_select_guide))
                .renderOverNavigationBar()
                .singleUse("resource_select")
                .show();
    }

    /**
     * 发布记录
     */
    public static void showPublishRecordGuide(Activity activity, View... views) {
        // views must hold at least one view. Only views[0] is used and extra views are ignored. An
        // empty call throws ArrayIndexOutOfBoundsException before sequence.start() is reached.
        String prompt = activity.getResources().getString(R.string.known);
        int topMargin = activity.getResources().getDimensionPixelOffset(R.dimen.dimen_16);

        // Mask colour, delay and skip are set once on this config and applied through the
        // sequence, which is why the item builders below set no mask colour of their own. The
        // delay value is 300.
        ShowcaseConfig showcaseConfig = new ShowcaseConfig();
        showcaseConfig.setMaskColor(activity.getResources().getColor(R.color.theme_color));
        showcaseConfig.setDelay(300L);
        showcaseConfig.setSkipEnabled(true);
        // The id publish_record ties the sequence to one stored record, so a sequence already
        // shown is not repeated.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity, "publish_record");
        sequence.setConfig(showcaseConfig);

        MaterialShowcaseView materialShowcaseView = new MaterialShowcaseView.Builder(activity)
                .setTarget(views[0])
                .setDismissText(prompt)
                .setContentText(activity.getString(R.string.publish_record_guide))
                .withRectangleShape()
                .setShapePadding(topMargin)
                .build();
        sequence.addSequenceItem(materialShowcaseView);

        // The sequence begins showing its items only when start is called, after every item has
        // been added.
        sequence.start();
    }

    /**
     * 资源发布
     */
    public static void showResourcePublishGuide(Activity activity, View... views) {
        // This needs at least four views, in this order: device resource, select resource, add
        // resource, publish. With fewer, the method throws ArrayIndexOutOfBoundsException before
        // sequence.start() is reached. The steps are added to the sequence in the same order.
        String prompt = activity.getResources().getString(R.string.known);

        // Same config as the publish record guide. Only the sequence id differs.
        ShowcaseConfig showcaseConfig = new ShowcaseConfig();
        showcaseConfig.setMaskColor(activity.getResources().getColor(R.color.theme_color));
        showcaseConfig.setDelay(300L);
        showcaseConfig.setSkipEnabled(true);
        // resource_publish is kept apart from publish_record, so finishing one sequence leaves the
        // other still due.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity, "resource_publish");
        sequence.setConfig(showcaseConfig);

        // Unlike the publish record guide, none of these steps calls setShapePadding(topMargin).
        MaterialShowcaseView deviceResourceGuide = new MaterialShowcaseView.Builder(activity)
                .setTarget(views[0])
                .setDismissText(prompt)
                .setContentText(activity.getString(R.string.device_resource_guide))
                .withRectangleShape()
                .build();
        sequence.addSequenceItem(deviceResourceGuide);

        // Each step pairs one view from the views array with its own guide string. The array index
        // fixes the step's place in the sequence.
        MaterialShowcaseView selectResourceGuide = new MaterialShowcaseView.Builder(activity)
                .setTarget(views[1])
                .setDismissText(prompt)
                .setContentText(activity.getString(R.string.select_resource_guide))
                .withRectangleShape()
                .build();
        sequence.addSequenceItem(selectResourceGuide);

        MaterialShowcaseView addResourceGuide = new MaterialShowcaseView.Builder(activity)
                .setTarget(views[2])
                .setDismissText(prompt)
                .setContentText(activity.getString(R.string.add_resource_guide))
                .withRectangleShape()
                .build();
        sequence.addSequenceItem(addResourceGuide);

        // Final step, targeting the publish view passed fourth.
        MaterialShowcaseView materialShowcaseView = new MaterialShowcaseView.Builder(activity)
                .setTarget(views[3])
                .setDismissText(prompt)
                .setContentText(activity.getString(R.string.publish_resources_guide))
                .withRectangleShape()
                .build();
        sequence.addSequenceItem(materialShowcaseView);

        sequence.start();
    }
}
