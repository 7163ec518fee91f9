/*
 * Drives the device screens end to end under Robolectric against a CloudServer started with port
 * 0, logging in as a demo account before each test. Each test seeds devices through DeviceApi and
 * opens MainActivity on its first tab. It then taps through activities and popups with helpers
 * that find views by their text, start the next intent the current activity fired, and poll a
 * condition while idling the main looper. Timed refreshes run on a TestScheduler, so time passes
 * only when a test advances clock. After UI actions, server state is checked directly through the
 * same APIs.
 */
package com.rallabex.epd.ui.device;

import static com.rallabex.epd.ui.Touch.longTap;
import static com.rallabex.epd.ui.Touch.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rallabex.epd.entity.LoginInfo;
import com.rallabex.epd.entity.request.DeviceAddReq;
import com.rallabex.epd.entity.request.DeviceQueryReq;
import com.rallabex.epd.entity.request.LoginReq;
import com.rallabex.epd.entity.request.ResourceQueryReq;
import com.rallabex.epd.entity.request.ResourcesPublishReq;
import com.rallabex.epd.entity.response.DeviceInfo;
import com.rallabex.epd.stub.cloud.CloudServer;
import com.rallabex.epd.ui.device.activity.DeviceAddOrEditActivity;
import com.rallabex.epd.ui.device.activity.DeviceDetailActivity;
import com.rallabex.epd.ui.device.activity.DeviceSearchActivity;
import com.rallabex.epd.ui.device.activity.ScanActivity;
import com.rallabex.epd.ui.device.fragment.DeviceFragment;
import com.rallabex.epd.ui.device.fragment.DeviceNewestResourceFragment;
import com.rallabex.epd.ui.main.activity.MainActivity;
import com.rallabex.epd.ui.resource.activity.ResourcePublishActivity;

import net.ServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import api.AccountApi;
import app.device.AppCache;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import o4.EpdModeRepository;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import v4.DeviceApi;

/** The device screens against the cloud stand-in, each job started from the Devices tab. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {

    /**
     * Installed as the RxJava computation scheduler in setUp, so the list's timed refresh fires
     * only on clock.advanceTimeBy, never in real time.
     */
    private final TestScheduler clock = new TestScheduler();
    private MainActivity main;
    private DeviceFragment devices;

    @Before
    public void setUp() {
        // Set before any screen opens, so their Schedulers.computation() calls resolve to clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Port 0 is passed to start and the real base URL is read back from the running server,
        // then stored as the app's primary host.
        ServerConfig.PrimaryHost.INSTANCE.set(CloudServer.start(0).getBaseUrl());
        LoginReq login = new LoginReq();
        login.setUsername("demo01");
        login.setPassword("demo123");
        // Logs in synchronously and saves the returned login info with the password before any
        // screen is built.
        LoginInfo.saveLoginInfo("demo123", AccountApi.login(login).blockingFirst());
    }

    @After
    public void tearDown() {
        // Stops the server and clears the scheduler handler, so each test gets a new server and
        // its own clock from setUp.
        CloudServer.stop();
        RxJavaPlugins.reset();
    }

    @Test
    public void listPagesPollsAndReloadsOnEvent() {
        // Devices XT00 to XT24 make one full page of 20 and a short second page of 5.
        for (int i = 0; i < 25; i++) {
            addDevice(String.format("XT%02d", i), "Hall " + i);
        }
        openDevicesTab(20);
        assertEquals(6, EpdModeRepository.getAll().size());
        assertEquals("Lobby", AppCache.INSTANCE.getDefaultScenarios().get(1).getSecondText());
        // The last device added, XT24, is listed first.
        assertEquals("XT24", devices.adapter.getItem(0).getDevId());
        assertEquals("Online", ((TextView) row(0).findViewById(com.rallabex.epd.R.id.tvStatus)).getText().toString());

        // The footer after a full page asks for the next one; after the short page 2 it asks no more.
        showRow(20);
        await(() -> devices.adapter.getData().size() == 25);
        showRow(25);
        // Showing row 25, the footer after the 5-row page, leaves pageNum at 2, so no page 3 is
        // requested.
        assertEquals(2, devices.queryReq.getPageNum());

        showRow(0);
        // No timed refresh has run yet, so the filtered list is still null; one 20-second tick of
        // clock fills it with all 25 devices from both pages.
        assertNull(devices.viewModel.getFilteredDeviceList().getValue());
        clock.advanceTimeBy(20, TimeUnit.SECONDS);
        await(() -> devices.viewModel.getFilteredDeviceList().getValue() != null);
        assertEquals(25, devices.viewModel.getFilteredDeviceList().getValue().size());

        // Scrolled past row 20, the poll still refreshes the shown rows.
        showRow(24);
        int first = ((LinearLayoutManager) devices.binding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first > 20);
        // Marks the row Offline only on the client; the next tick restores the server's Online,
        // which shows the refresh covers rows past the first page.
        devices.adapter.getItem(first).setStatus(0);
        devices.adapter.notifyItemChanged(first);
        await(() -> "Offline".equals(status(first)));
        clock.advanceTimeBy(20, TimeUnit.SECONDS);
        await(() -> "Online".equals(status(first)));

        addDevice("XT99", "Entrance");
        app.device.EventPoster.postDeviceListChanged();
        // The change event reloads from page 1: 20 rows again, the new XT99 on top, and pageNum
        // back to 1.
        await(() -> devices.adapter.getData().size() == 20 && "XT99".equals(devices.adapter.getItem(0).getDevId()));
        assertEquals(1, devices.queryReq.getPageNum());
    }

    @Test
    public void searchByName() {
        addDevice("XT01", "Lobby east");
        addDevice("XT02", "Office");
        addDevice("XT03", "Lobby west");
        openDevicesTab(3);
        tap(devices.binding.titleBar.getRightMiddleMenu());
        DeviceSearchActivity search = (DeviceSearchActivity) start(nextActivity(main));
        // The word has spaces around it, yet both Lobby names are expected and Office is not, 2 of
        // 3.
        search.binding.head.cetWord.setText(" Lobby ");
        tap(search.binding.head.btnSearch);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) search.binding.recyclerView.getAdapter();
        await(() -> list.getData().size() == 2);
    }

    @Test
    public void addDeviceByForm() {
        openDevicesTab(0);
        tap(devices.binding.titleBar.getRightMenu());
        click(popup(), "Add device manually");
        DeviceAddOrEditActivity add = (DeviceAddOrEditActivity) start(nextActivity(main));
        add.binding.etDeviceId.setText("XT77");
        add.binding.etDeviceName.setText("Gate");
        tap(add.binding.spinnerDeviceType);
        click(popup(), "25.3'' EG");
        // Save stays disabled until id, name, type and scenario are all set; a name of only spaces
        // counts as empty.
        assertFalse("save needs a scenario too", add.binding.btnSave.isEnabled());
        tap(add.binding.spinnerDeviceLocation);
        click(popup(), "大厅");
        add.binding.etDeviceName.setText("  ");
        assertFalse("save needs a name", add.binding.btnSave.isEnabled());
        add.binding.etDeviceName.setText("Gate");
        assertTrue(add.binding.btnSave.isEnabled());

        // Adds XT77 on the server directly, so saving the form hits a duplicate id: a toast shows
        // and the form stays open.
        addDevice("XT77", "taken");
        tap(add.binding.btnSave);
        await(() -> "Device XT77 is already added".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        add.binding.etDeviceId.setText("XT78");
        tap(add.binding.btnSave);
        await(add::isFinishing);
        // Two rows, XT77 and XT78; the new one is first, with model 5 from the 25.3'' EG type and
        // scenario 2 from the 大厅 option.
        await(() -> devices.adapter.getData().size() == 2);
        DeviceInfo added = devices.adapter.getItem(0);
        assertEquals("Gate", added.getDevName());
        assertEquals(5L, (long) added.getDevModelId());
        assertEquals(2, (int) added.getUseScenario());
    }

    @Test
    public void addByQrCodeFromCameraAndAlbum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage are granted up front so neither the scanner nor the album picker
        // stops on a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        openDevicesTab(0);
        tap(devices.binding.titleBar.getRightMenu());
        click(popup(), "Scan QR code");
        Intent scanIntent = nextActivity(main);

        ScanActivity scan = (ScanActivity) start(scanIntent);
        // A hyphen in the id part is rejected with a toast, and the scanner stays open.
        scan.binding.zxingview.onPreviewFrame(qr("AB-12.112233445566"));
        idle();
        assertTrue(ShadowToast.showedCustomToast("The device id must be letters and digits", com.rallabex.epd.R.id.toast_text));
        assertFalse(scan.isFinishing());
        // A valid code is split at the dots: AB12 becomes the device id and 112233445566 becomes
        // 11:22:33:44:55:66; the form opens with operate_type 1 and the id field locked.
        scan.binding.zxingview.onPreviewFrame(qr("AB12.112233445566.1"));
        idle();
        Intent form = nextActivity(scan);
        assertTrue(scan.isFinishing());
        assertEquals(1, form.getIntExtra("operate_type", 0));
        assertEquals("11:22:33:44:55:66", form.getStringExtra("ble_address"));
        DeviceAddOrEditActivity add = (DeviceAddOrEditActivity) start(form);
        assertEquals("AB12", add.binding.etDeviceId.getText().toString());
        assertFalse(add.binding.etDeviceId.isEnabled());

        File picture = new File(app.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            qr("CD34.AABBCCDDEEFF").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The same scan intent starts a second scanner; picking the saved PNG from the album
        // decodes CD34 and passes it on as dev_id.
        ScanActivity album = (ScanActivity) start(scanIntent);
        tap(album.binding.llAlbum);
        Intent pick = nextActivity(album);
        // Delivers the picker result directly, as if that file had been chosen.
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(album::isFinishing);
        assertEquals("CD34", nextActivity(album).getStringExtra("dev_id"));
    }

    @Test
    public void detailEditsDeletesAndShowsCloudResources() throws Exception {
        addDevice("XT05", "Hall");
        // Two uploads of the same four-byte image/png body create two materials; the plan then
        // publishes only the one at index 1 of the resource query to XT05.
        RequestBody png = RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        AccountApi.getService().batchAddMaterials(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("files", "a.png", png).addFormDataPart("files", "b.png", png).build()).blockingFirst();
        ResourcesPublishReq plan = new ResourcesPublishReq();
        plan.setDevId("XT05");
        plan.setName("Morning");
        plan.setIntervalTime(30);
        plan.setMaterialIds(Collections.singletonList(AccountApi.queryResources(new ResourceQueryReq()).blockingFirst().get(1).getId()));
        AccountApi.publishResources(plan).blockingFirst();
        openDevicesTab(1);

        tap(row(0));
        DeviceDetailActivity detail = (DeviceDetailActivity) start(nextActivity(main));
        assertEquals("XT05", detail.binding.tvDeviceId.getText().toString());
        assertEquals("Online", detail.binding.tvStatus.getText().toString());
        // Model 9, set by addDevice, is shown as 25.3'' E6.
        assertEquals("25.3'' E6", detail.binding.tvDeviceType.getText().toString());
        DeviceNewestResourceFragment cloud = (DeviceNewestResourceFragment) detail.getSupportFragmentManager().getFragments().get(0);
        // The detail's first fragment shows the cloud plan: -/1 for its single resource, and the
        // plan name Morning.
        await(() -> "-/1".equals(cloud.binding.tvCurrentIndex.getText().toString()));
        assertEquals("Morning", cloud.binding.tvName.getText().toString());
        // Long-pressing the first cover opens a menu whose publish item starts
        // ResourcePublishActivity.
        longTap(cloud.binding.coverFlowView.findViewHolderForAdapterPosition(0).itemView);
        click(popup(), detail.getString(com.rallabex.epd.R.string.lbl_publish_resource));
        assertEquals(ResourcePublishActivity.class.getName(), nextActivity(detail).getComponent().getClassName());

        tap(detail.binding.llDeviceName);
        com.lxj.xpopup.impl.InputConfirmPopupView input = (com.lxj.xpopup.impl.InputConfirmPopupView) popup();
        assertEquals("Hall", input.getEditText().getText().toString());
        input.getEditText().setText("Front hall");
        click(input, "OK");
        tap(detail.binding.llDeviceLocation);
        click(popup(), "大厅");
        // The name and location edits are sent to the server without a save step; the test polls
        // the server copy, not the screen, until both changes land.
        await(() -> {
            DeviceInfo d = serverDevice("XT05");
            return "Front hall".equals(d.getDevName()) && d.getUseScenario() == 2;
        });

        // Confirmed deletion closes the detail, empties the list and leaves no device on the
        // server.
        tap(detail.binding.titleBar.getRightMenu());
        click(popup(), "Delete device");
        click(popup(), "Confirm");
        await(detail::isFinishing);
        await(() -> devices.adapter.getData().isEmpty());
        assertTrue(DeviceApi.queryDevices(new DeviceQueryReq()).blockingFirst().isEmpty());
    }

    // --- helpers ---

    private static void addDevice(String devId, String name) {
        // Uses model 9 and scenario 1, and blocks until the server answers, so the device exists
        // before any screen loads.
        DeviceAddReq req = new DeviceAddReq();
        req.setDevId(devId);
        req.setDevName(name);
        req.setDevModelId(9);
        req.setUseScenario(1);
        DeviceApi.addDevice(req).blockingFirst();
    }

    private static DeviceInfo serverDevice(String devId) {
        DeviceQueryReq q = new DeviceQueryReq();
        q.setDevId(devId);
        // Filters by id and takes the first match; an empty result makes get(0) throw.
        return DeviceApi.queryDevices(q).blockingFirst().get(0);
    }

    private void openDevicesTab(int rows) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        devices = (DeviceFragment) main.fragments.get(0);
        // Waits for the adapter, the expected row count and non-empty mode choices, so later steps
        // never see a half-loaded tab.
        await(() -> devices.adapter != null && devices.adapter.getData().size() == rows && !com.rallabex.epd.ui.device.viewmodel.DeviceViewModel.getModeChoices().isEmpty());
        assertFalse("the main tab has no back arrow", devices.binding.titleBar.findViewById(com.rallabex.epd.R.id.tv_title_back).isShown());
    }

    private View row(int position) {
        showRow(position);
        // A holder exists only for a laid-out position, so the scroll in showRow must come first.
        return devices.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The status the row shows, once the list has laid it out. */
    private String status(int position) {
        showRow(position);
        RecyclerView.ViewHolder holder = devices.binding.recyclerView.findViewHolderForAdapterPosition(position);
        // Returns null while the row is not laid out, so await keeps polling instead of failing.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(com.rallabex.epd.R.id.tvStatus)).getText().toString();
    }

    private void showRow(int position) {
        // scrollToPosition only requests a layout; idling the main looper runs it, so the holder
        // and any footer load appear.
        devices.binding.recyclerView.scrollToPosition(position);
        idle();
    }

    private static Activity start(Intent intent) {
        try {
            // Resolves the activity class from the intent's component name, then runs it through
            // create, start and resume with that intent.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            // Runs in finally so 300 ms of queued main-looper work, such as delayed posts, is done
            // before the caller inspects the screen.
            idleFor(300);
        }
    }

    private static Intent nextActivity(Activity from) {
        idle();
        // Idling first lets a pending click start its activity; getNextStartedActivity removes the
        // intent it returns, so each call sees the next start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", next != null);
        return next;
    }

    private static ViewGroup popup() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The popup's own view is the first child of the latest dialog's content frame.
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Clicks the view showing the text, in the popup or in the list inside it. */
    private static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            fail("no view with text " + text);
        }
        // The matched text view is often a label inside a clickable row, so the walk climbs to the
        // nearest ancestor with a click listener; it stops at the root if none has one.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View find(View view, String text) {
        // Depth-first, children in order: the first view whose whole text equals text wins, so
        // with duplicate labels the earliest one in the tree is used.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Bitmap qr(String text) throws Exception {
        // Encodes the text at 200 by 200, then copies each of the 40,000 matrix cells into a
        // pixel, black where the bit is set.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void await(BooleanSupplier condition) {
        // Sets a 30-second wall-clock deadline; each round idles the main looper and sleeps 10 ms,
        // so work finished on other threads, such as server calls, can post back.
        long end = System.currentTimeMillis() + 30_000;
        // A condition that is already true returns at once, without idling.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
