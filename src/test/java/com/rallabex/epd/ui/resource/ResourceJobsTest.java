/*
 * Runs the resource screens through Robolectric against a cloud server started before each test
 * and stopped after it. Each test signs in, seeds pictures through the multipart upload API, and
 * opens screens either directly with extras or through the main activity's Resources tab. It then
 * waits with until, which keeps the main looper's clock moving, and checks the results in the
 * views and on the server through list. The cloud download test also starts an MQTT broker and
 * device client, registers this test on EventBus to see the codes the app posts, and builds the
 * MQTT service by hand.
 */
package com.rallabex.epd.ui.resource;

import static com.rallabex.epd.ui.Touch.longTap;
import static com.rallabex.epd.ui.Touch.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.rallabex.epd.R;
import com.rallabex.epd.entity.LoginInfo;
import com.rallabex.epd.entity.ResourceSelect;
import com.rallabex.epd.entity.UploadInfo;
import com.rallabex.epd.entity.request.DeviceAddReq;
import com.rallabex.epd.entity.request.DeviceQueryReq;
import com.rallabex.epd.entity.request.LoginReq;
import com.rallabex.epd.entity.request.ResourceQueryReq;
import com.rallabex.epd.entity.request.ResourcesPublishReq;
import com.rallabex.epd.entity.response.DeviceInfo;
import com.rallabex.epd.entity.response.ResourceInfo;
import com.rallabex.epd.mqtt.entity.message.DownloadNotice;
import com.rallabex.epd.service.MyMqttService;
import com.rallabex.epd.stub.cloud.CloudServer;
import com.rallabex.epd.ui.main.activity.MainActivity;
import com.rallabex.epd.ui.resource.activity.CloudDownloadActivity;
import com.rallabex.epd.ui.resource.activity.ResourceAddActivity;
import com.rallabex.epd.ui.resource.activity.ResourceDetailActivity;
import com.rallabex.epd.ui.resource.activity.ResourcePublishActivity;
import com.rallabex.epd.ui.resource.activity.ResourcePublishRecordActivity;
import com.rallabex.epd.ui.resource.activity.ResourcePublishSortActivity;
import com.rallabex.epd.ui.resource.activity.ResourceSearchActivity;
import com.rallabex.epd.ui.resource.activity.ResourceSelectActivity;
import com.rallabex.epd.ui.resource.fragment.ResourceFragment;
import com.rallabex.epd.ui.resource.fragment.ResourceSysFragment;
import com.rallabex.epd.ui.resource.fragment.ResourceSysSelectFragment;
import com.rallabex.epd.ui.resource.fragment.ResourceUserFragment;
import com.ypx.imagepicker.bean.ImageItem;

import net.ServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.AccountApi;
import app.device.EventPoster;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import repository.DeviceResourceRepository;
import standin.MqttBroker;
import standin.MqttDevice;
import v4.DeviceApi;

/** The resource jobs against the cloud stand-in (and, for cloud download, the MQTT device stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ResourceJobsTest {
    /**
     * Kept for its base URL, which the device client in the download test downloads from.
     */
    private CloudServer cloud;

    @Before
    public void setUp() {
        cloud = CloudServer.start(0);
        // Set before any login so every API call of the test goes to this server.
        ServerConfig.PrimaryHost.INSTANCE.set(cloud.getBaseUrl());
    }

    @After
    public void tearDown() {
        CloudServer.stop();
    }

    private static void login(String user, String pwd) {
        LoginReq req = new LoginReq();
        req.setUsername(user);
        req.setPassword(pwd);
        // Saving the result makes later API calls and screens run as this user; tests switch user
        // by calling it again.
        LoginInfo.saveLoginInfo(pwd, AccountApi.login(req).blockingFirst());
    }

    /** Uploads n pictures as the logged-in user ("admin": system ones). */
    private static void seed(String prefix, int n, String ratio, boolean handled) {
        // Each picture adds a ratio part and a file part in the same order, so the nth ratio goes
        // with the nth file; files are named prefix plus index, for example sys0.png to sys20.png
        // for 21 pictures, each three bytes long.
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("handleFlag", handled ? "1" : "0");
        for (int i = 0; i < n; i++) {
            b.addFormDataPart("ratioList", ratio);
            b.addFormDataPart("fileList", prefix + i + ".png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}));
        }
        AccountApi.getService().batchAddMaterials(b.build()).blockingFirst();
    }

    /**
     * In these tests type 1 lists the signed-in user's own pictures and type 0 the system ones,
     * newest first, as the assertions below rely on.
     */
    private static List<ResourceInfo> list(int type) {
        ResourceQueryReq q = new ResourceQueryReq();
        q.setType(type);
        return AccountApi.queryResources(q).blockingFirst();
    }

    private static DeviceInfo addDevice(String devId, int model) {
        DeviceAddReq add = new DeviceAddReq();
        add.setDevId(devId);
        add.setDevName("Hall");
        add.setDevModelId(model);
        add.setUseScenario(1);
        DeviceApi.addDevice(add).blockingFirst();
        // Returns the first device of the account's list, which is the one just added as long as
        // the account has no other.
        return DeviceApi.queryDevices(new DeviceQueryReq()).blockingFirst().get(0);
    }

    /**
     * The limit is 30 s of real time, and the condition is checked before each round, so one
     * already met returns at once.
     */
    private static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // the clock goes on as the test waits, so posted frames and layouts run
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static BasePopupView popup() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown or the latest is no longer showing, so a test can assert
        // that a tap opened nothing.
        return d == null || !d.isShowing() ? null
                : (BasePopupView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static View row(RecyclerView rv, int position) {
        // An unmeasured RecyclerView binds no rows, and the holder lookup would return null; the
        // position must fall within the rows a 1080 by 1920 layout binds.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends android.app.Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            // Extras are copied onto the intent only when given.
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static ResourceFragment resourcesTab(MainActivity main) {
        // Switching to page 1 and idling lets the pager create the Resources fragment before it is
        // looked up by type.
        main.binding.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        return (ResourceFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ResourceFragment).findFirst().get();
    }

    private static ResourceSysFragment sysTab(MainActivity main) {
        return (ResourceSysFragment) resourcesTab(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ResourceSysFragment).findFirst().get();
    }

    /** Taps a menu of the Resources tab's title bar (a main tab: no back arrow) and opens the screen it starts. */
    private static <T extends android.app.Activity> T openFromResourcesMenu(boolean search, Class<T> cls) {
        // A new MainActivity is built on each call.
        com.rallabex.epd.widget.TitleBar bar = resourcesTab(Robolectric.buildActivity(MainActivity.class).setup().get()).binding.titleBar;
        assertFalse(bar.getBackView().isShown());
        // The search entry is the middle right menu and the add entry the rightmost one.
        tap(search ? bar.getRightMiddleMenu() : bar.getRightMenu());
        // The tap only queues an intent; its target is checked and that screen built from it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    @Test
    public void systemListPagesBy20AndThumbnailOpensViewer() {
        login("admin", "admin123");
        // With 21 handled system pictures the first page shows 20, loading more adds the 21st, and
        // refreshing goes back to a first page of 20.
        seed("sys", 21, "3200*1800", true);
        ResourceSysFragment sys = sysTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        until(() -> sys.adapter.getData().size() == 20);
        View first = row(sys.binding.recyclerView, 0);
        // The handled flag label shows because the pictures were seeded as handled.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_handle_flag).getVisibility());
        sys.loadMore();
        until(() -> sys.adapter.getData().size() == 21);
        sys.refreshData();
        until(() -> sys.adapter.getData().size() == 20);

        tap(row(sys.binding.recyclerView, 0).findViewById(R.id.iv_thumbnail));
        // Tapping a thumbnail must open the image viewer popup.
        assertTrue(popup() instanceof ImageViewerPopupView);
    }

    @Test
    public void deleteOfSystemResourcesOnlyForAdmin() {
        login("admin", "admin123");
        // One system picture from admin and one own picture from demo01, who stays signed in.
        seed("sys", 1, "3200*1800", false);
        login("demo01", "demo123");
        seed("mine", 1, "3200*1800", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ResourceSysFragment sys = sysTab(main);
        until(() -> sys.adapter.getData().size() == 1);
        longTap(row(sys.binding.recyclerView, 0));
        // For a non-admin user a long tap on a system picture opens no popup.
        assertNull(popup());

        ResourceUserFragment user = (ResourceUserFragment) sys.getParentFragment().getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof ResourceUserFragment).findFirst().get();
        until(() -> user.adapter.getData().size() == 1);
        // The long tap on the own picture opens a list popup, whose select listener is called
        // directly with the delete entry at index 0.
        longTap(row(user.binding.recyclerView, 0));
        ((CenterListPopupView) popup()).selectListener.onSelect(0, "delete");
        until(() -> user.adapter.getData().isEmpty());
        // The server keeps the system picture: the own list is empty and the system list still
        // holds one.
        assertTrue(list(1).isEmpty());
        assertEquals(1, list(0).size());

        // Signed in again as admin, a new main screen lets the system picture be deleted the same
        // way.
        login("admin", "admin123");
        ResourceSysFragment adminSys = sysTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        until(() -> adminSys.adapter.getData().size() == 1);
        longTap(row(adminSys.binding.recyclerView, 0));
        ((CenterListPopupView) popup()).selectListener.onSelect(0, "delete");
        until(() -> adminSys.adapter.getData().isEmpty());
        assertTrue(list(0).isEmpty());
    }

    @Test
    public void detailLoadsEachResourceByIdAndSearchFindsByName() {
        login("demo01", "demo123");
        seed("tree", 1, "800*480", false);
        seed("lake", 2, "800*480", false);
        ArrayList<ResourceInfo> ids = new ArrayList<>();
        ResourceInfo byId = new ResourceInfo();
        // The list comes newest first, so index 2 is tree0.png, the first seeded; only its id is
        // passed, and the screen loads the rest by that id.
        byId.setId(list(1).get(2).getId());
        ids.add(byId);
        Bundle b = new Bundle();
        b.putParcelableArrayList("resource_info", ids);
        b.putInt("page_flag", 1);
        ResourceDetailActivity detail = start(ResourceDetailActivity.class, b);
        until(() -> "tree0.png".contentEquals(detail.binding.tvResourceName.getText()));
        assertEquals("800*480", detail.binding.tvResolutionRatio.getText().toString());

        ResourceSearchActivity search = openFromResourcesMenu(true, ResourceSearchActivity.class);
        search.binding.head.cetWord.setText("lake");
        tap(search.binding.head.btnSearch);
        RecyclerView rv = search.binding.recyclerView;
        // At least two rows are awaited, and the first name must start with lake.
        until(() -> rv.getAdapter().getItemCount() >= 2);
        // substring(0, 4) takes the first four letters, lake for lake0.png.
        assertEquals("lake", ((TextView) row(rv, 0).findViewById(R.id.tv_name)).getText().toString().substring(0, 4));
    }

    @Test
    public void addUploadsPicturesWithProgressInTheirRows() throws Exception {
        login("demo01", "demo123");
        ResourceAddActivity add = openFromResourcesMenu(false, ResourceAddActivity.class);
        for (int i = 0; i < 2; i++) {
            // Two files of 4096 and 8192 zero bytes in the cache directory are added as if picked.
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[4096 * (i + 1)]);
            }
            ImageItem item = new ImageItem();
            item.path = f.getPath();
            add.selectedImages.add(item);
        }
        // The grid is refreshed by hand, since the images were added to the list directly.
        add.updateImageGrid();
        // the rows are read as the popup opens, before the main looper runs the upload's end
        assertTrue(add.binding.btnConfirm.isShown());
        add.binding.btnConfirm.performClick();
        List<UploadInfo> rows = add.uploadPopupView.adapter.getData();
        // The screen finishes once the uploads end; each captured row must then show progress 100
        // and all of its bytes sent.
        until(add::isFinishing);
        for (UploadInfo row : rows) {
            assertEquals(100, row.getProgress());
            assertEquals(row.getTotalBytes(), row.getSoFarBytes());
        }
        // The newest upload comes first in the list, so pic1.jpg is ahead of pic0.jpg.
        assertEquals(Arrays.asList("pic1.jpg", "pic0.jpg"), Arrays.asList(list(1).get(0).getName(), list(1).get(1).getName()));
    }

    @Test
    public void selectKeepsRatioAndCountRules() {
        login("admin", "admin123");
        seed("wide", 3, "3200*1800", false);
        // The tall picture has another ratio than the one asked for, so only the three wide
        // pictures are listed.
        seed("tall", 1, "1440*2560", false);
        ResourceSelect select = new ResourceSelect();
        select.setDevModelId(4L);
        select.setRatio("3200*1800");
        // With splicing and a minimum of 2, Add is off for one pick and on for two, and the button
        // counts the picks in brackets.
        select.setMinNum(2);
        select.setSplicing(true);
        Bundle b = new Bundle();
        b.putParcelable("resource_select", select);
        ResourceSelectActivity activity = start(ResourceSelectActivity.class, b);
        ResourceSysSelectFragment sys = (ResourceSysSelectFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ResourceSysSelectFragment).findFirst().get();
        until(() -> sys.adapter.getData().size() == 3);
        tap(row(sys.binding.recyclerView, 0));
        assertFalse(activity.binding.btnAdd.isEnabled());
        tap(row(sys.binding.recyclerView, 1));
        assertTrue(activity.binding.btnAdd.isEnabled());
        assertTrue(activity.binding.btnAdd.getText().toString().endsWith("(2)"));
        // more than the splicing needs: Add is off again
        tap(row(sys.binding.recyclerView, 2));
        assertFalse(activity.binding.btnAdd.isEnabled());
        assertTrue(activity.binding.btnAdd.getText().toString().endsWith("(3)"));
    }

    @Test
    public void publishAsksToConfirmLongIntervalsThenShowsInRecords() {
        login("demo01", "demo123");
        seed("pic", 2, "3200*1800", false);
        DeviceInfo device = addDevice("XT100", 9);
        Bundle b = new Bundle();
        b.putParcelable("device_info", device);
        ResourcePublishActivity publish = start(ResourcePublishActivity.class, b);
        // The pictures reach the screen as an event; idling delivers it before the form is filled.
        EventPoster.postResources(new ArrayList<>(list(1)));
        shadowOf(Looper.getMainLooper()).idle();
        publish.binding.tvName.setText("Morning");
        // An interval of 600 makes the screen ask for confirmation, whose listener is called
        // directly.
        publish.binding.tvRefreshTime.setText("600");
        tap(publish.binding.btnConfirm);
        ((ConfirmPopupView) popup()).confirmListener.onConfirm();
        until(publish::isFinishing);
        // The newest publish record on the server must carry interval 600.
        assertEquals(600, AccountApi.getNewestPublishRecord("XT100").blockingFirst()
                .getDeviceNewestPublishRecordContent().getIntervalTime());

        // an empty interval publishes as 0, without asking
        ResourcePublishActivity again = start(ResourcePublishActivity.class, b);
        again.binding.tvName.setText("Evening");
        again.binding.tvRefreshTime.setText("");
        // the pictures' arrival re-checks the button
        EventPoster.postResources(new ArrayList<>(list(1)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.binding.btnConfirm.isEnabled());
        tap(again.binding.btnConfirm);
        until(again::isFinishing);
        assertEquals(0, AccountApi.getNewestPublishRecord("XT100").blockingFirst()
                .getDeviceNewestPublishRecordContent().getIntervalTime());

        ResourcePublishRecordActivity records = start(ResourcePublishRecordActivity.class, b);
        // Both publishes must show in the records, and row 0 must show the complete status.
        until(() -> records.adapter.getData().size() == 2);
        assertEquals(records.getString(R.string.publish_complete),
                ((TextView) row(records.binding.recyclerView, 0).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void sortSendsTheDraggedOrderBack() {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ImageItem item = new ImageItem();
            // Ids run 1 to 3 in order; after the drag from position 2 to 0, the first item must be
            // the one with id 3.
            item.id = i + 1;
            item.path = "/p" + i;
            items.add(item);
        }
        Bundle b = new Bundle();
        b.putParcelableArrayList("image_item_list", items);
        ResourcePublishSortActivity sort = start(ResourcePublishSortActivity.class, b);
        RecyclerView rv = sort.binding.recyclerView;
        // Called for its layout, so view holders exist for onMove.
        row(rv, 0);
        // The drag helper's onMove is called directly with the holders at positions 2 and 0, as a
        // drag would report.
        new com.rallabex.epd.widget.ItemTouchDragHelper(sort, sort.imageItems, sort.adapter)
                .onMove(rv, rv.findViewHolderForAdapterPosition(2), rv.findViewHolderForAdapterPosition(0));
        tap(sort.binding.btnConfirm);
        assertEquals(3L, sort.adapter.getData().get(0).getId());
        assertTrue(sort.isFinishing());
    }

    /**
     * A copy-on-write list, since events may be added on the posting thread while until reads it
     * on the test thread.
     */
    public final List<Integer> events = new java.util.concurrent.CopyOnWriteArrayList<>();

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(com.rallabex.core.entity.MessageEvent event) {
        // Records every event code this test receives while registered.
        events.add(event.getCode());
    }

    @Test
    public void cloudDownloadShowsTheDevicesProgress() throws Exception {
        login("demo01", "demo123");
        seed("pic", 2, "3200*1800", false);
        DeviceInfo device = addDevice("XT_D1", 9);
        // The plan, both pictures with interval 30, is published through the API before MQTT
        // starts.
        ResourcesPublishReq req = new ResourcesPublishReq();
        req.setDevId("XT_D1");
        req.setName("plan");
        req.setIntervalTime(30);
        List<Long> ids = new ArrayList<>();
        for (ResourceInfo r : list(1)) {
            ids.add(r.getId());
        }
        req.setMaterialIds(ids);
        AccountApi.publishResources(req).blockingFirst();

        MqttBroker.start();
        MqttDevice dev = new MqttDevice("tcp://127.0.0.1:1883", "XT_D1");
        // The device client downloads from this test's cloud server.
        dev.cloudUrl = cloud.getBaseUrl();
        dev.start();
        // The subscription for XT_D1 is added before the service is built, and this test registers
        // on EventBus first so no event is missed.
        MyMqttService.addSubscription(0, "XT_D1");
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        ServiceController<MyMqttService> service = Robolectric.buildService(MyMqttService.class).create().startCommand(0, 1);
        try {
            // the service asks for a refresh once it has sent its subscriptions on connecting
            until(() -> events.contains(18));
            // Asking for a status refresh and awaiting the stored status makes the device's status
            // known to the app before the screen opens.
            api.DeviceControlApi.refreshStatus("XT_D1");
            until(() -> repository.SystemStatusRepository.getSystemStatus("XT_D1") != null);
            Bundle b = new Bundle();
            b.putParcelable("device_info", device);
            CloudDownloadActivity activity = start(CloudDownloadActivity.class, b);
            until(() -> activity.adapter.getData().size() == 2);
            // The plan id comes from the latest record the screen loaded; both downloads of that
            // plan must be stored with status 1.
            int plan = activity.viewModel.getLatestRecord().getId();
            until(() -> DeviceResourceRepository.findByPlanAndStatus(plan, 1).size() == 2);
            // the rows take each download's progress on the main thread
            until(() -> activity.adapter.getData().stream().allMatch(n -> n.getStatus() == 1));
            for (DownloadNotice n : activity.adapter.getData()) {
                assertEquals(1, n.getStatus());
                // Each row's total of 3 bytes matches the three-byte files that seed uploaded.
                assertEquals(3, n.getTotalBytes());
            }
        } finally {
            // Cleanup runs even when a wait fails, so the test is unregistered, the service
            // destroyed and the device client stopped.
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
            service.destroy();
            dev.stop();
        }
    }
}
