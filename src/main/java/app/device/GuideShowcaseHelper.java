package app.device;

import android.app.Activity;
import android.view.View;

import com.rallabex.epd.R;

import app.showcase.ShowcaseEventListener;

import app.showcase.d_2;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * These methods show first-run guide overlays built with the MaterialShowcaseView library. Every
 * call resolves its colour, text and margin from resources at the moment it runs.
 */
public class GuideShowcaseHelper {
    /**
     * 设备
     */
    public static void showDeviceTabGuide(Activity activity, View deviceTabView) {
        // dimen_16 is resolved to pixels, so topMargin scales with screen density.
        int topMargin = activity.getResources().getDimensionPixelOffset(R.dimen.dimen_16);
        new MaterialShowcaseView.Builder(activity)
                .f(activity.getResources().getColor(R.color.theme_color))
                .h(deviceTabView)
                .d(activity.getResources().getString(R.string.known))
                .k()
                .g(topMargin)
                .c(activity.getString(R.string.device_tab_guide))
                .b()
                .j("tab_device")
                .i();
    }

    /**
     * 设备相关
     */
    public static void showConfigureNetworkGuide(Activity activity, View configureNetworkView, ShowcaseEventListener listener) {
        int topMargin = activity.getResources().getDimensionPixelOffset(R.dimen.dimen_16);
        new MaterialShowcaseView.Builder(activity)
                .f(activity.getResources().getColor(R.color.theme_color))
                .h(configureNetworkView)
                .d(activity.getResources().getString(R.string.known))
                .k()
                .g(topMargin)
                .e(listener)
                .c(activity.getString(R.string.configure_network_guide))
                .b()
                .j("configure_network")
                .i();
    }

    /**
     * 资源
     */
    public static void showResourcesTabGuide(Activity activity, View resourceTabView) {
        int topMargin = activity.getResources().getDimensionPixelOffset(R.dimen.dimen_16);
        new MaterialShowcaseView.Builder(activity)
                .f(activity.getResources().getColor(R.color.theme_color))
                .h(resourceTabView)
                .d(activity.getResources().getString(R.string.known))
                .k()
                .g(topMargin)
                .c(activity.getString(R.string.resource_tab_guide))
                .b()
                .j("tab_resources")
                .i();
    }

    /**
     * 资源选择
     */
    public static void showResourceSelectGuide(Activity activity, View resourceSelectView) {
        int topMargin = activity.getResources().getDimensionPixelOffset(R.dimen.dimen_16);
        new MaterialShowcaseView.Builder(activity)
                .f(activity.getResources().getColor(R.color.theme_color))
                .h(resourceSelectView)
                .d(activity.getResources().getString(R.string.known))
                .k()
                .g(topMargin)
                .c(activity.getString(R.string.resource_select_guide))
                .b()
                .j("resource_select")
                .i();
    }

    /**
     * 发布记录
     */
    public static void showPublishRecordGuide(Activity activity, View... views) {
        // views must hold at least one view. Only views[0] is used and extra views are ignored. An
        // empty call throws ArrayIndexOutOfBoundsException before sequence.h() is reached.
        String prompt = activity.getResources().getString(R.string.known);
        int topMargin = activity.getResources().getDimensionPixelOffset(R.dimen.dimen_16);

        d_2 showcaseConfig = new d_2();
        showcaseConfig.k(activity.getResources().getColor(R.color.theme_color));
        showcaseConfig.j(300L);
        showcaseConfig.l(true);
        // The library uses the sequence id to remember that this sequence was already shown.
        // Renaming it shows the guide again to users who had dismissed it, and reusing another
        // sequence's id merges their shown state.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity, "publish_record");
        sequence.d(showcaseConfig);

        MaterialShowcaseView materialShowcaseView = new MaterialShowcaseView.Builder(activity)
                .h(views[0])
                .d(prompt)
                .c(activity.getString(R.string.publish_record_guide))
                .k()
                .g(topMargin)
                .a();
        sequence.b(materialShowcaseView);

        sequence.h();
    }

    /**
     * 资源发布
     */
    public static void showResourcePublishGuide(Activity activity, View... views) {
        // This needs at least four views, in this order: device resource, select resource, add
        // resource, publish. With fewer, the method throws ArrayIndexOutOfBoundsException before
        // sequence.h() is reached. The steps are added to the sequence in the same order.
        String prompt = activity.getResources().getString(R.string.known);

        d_2 showcaseConfig = new d_2();
        showcaseConfig.k(activity.getResources().getColor(R.color.theme_color));
        showcaseConfig.j(300L);
        showcaseConfig.l(true);
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity, "resource_publish");
        sequence.d(showcaseConfig);

        // Unlike the publish record guide, none of these steps calls g(topMargin).
        MaterialShowcaseView materialShowcaseView3 = new MaterialShowcaseView.Builder(activity)
                .h(views[0])
                .d(prompt)
                .c(activity.getString(R.string.device_resource_guide))
                .k()
                .a();
        sequence.b(materialShowcaseView3);

        MaterialShowcaseView materialShowcaseView1 = new MaterialShowcaseView.Builder(activity)
                .h(views[1])
                .d(prompt)
                .c(activity.getString(R.string.select_resource_guide))
                .k()
                .a();
        sequence.b(materialShowcaseView1);

        MaterialShowcaseView materialShowcaseView2 = new MaterialShowcaseView.Builder(activity)
                .h(views[2])
                .d(prompt)
                .c(activity.getString(R.string.add_resource_guide))
                .k()
                .a();
        sequence.b(materialShowcaseView2);

        MaterialShowcaseView materialShowcaseView = new MaterialShowcaseView.Builder(activity)
                .h(views[3])
                .d(prompt)
                .c(activity.getString(R.string.publish_resources_guide))
                .k()
                .a();
        sequence.b(materialShowcaseView);

        sequence.h();
    }
}
