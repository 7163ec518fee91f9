/*
 * Runs the Bluetooth flows through the app's screens. DeviceLinks supplies BleDevice objects that
 * a scan finds and that keep what the app sends them: transfers, pictures, frames and Wi-Fi
 * settings. Each test seeds database rows or publish records, opens screens with start and moves
 * between them by reading the next started intent. BLE, Wi-Fi Direct and database work finish on
 * other threads, so await pumps the main looper until a condition holds. tearDown destroys the
 * opened screens, disconnects, detaches the devices and clears the static singletons.
 */
package com.rallabex.epd.ui.bletransmit;

import static com.rallabex.epd.ui.Touch.longTap;
import static com.rallabex.epd.ui.Touch.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rallabex.epd.db.entity.SystemStatusInfo;
import com.rallabex.epd.ui.bletransmit.activity.BlePublishRecordActivity;
import com.rallabex.epd.ui.bletransmit.activity.BleResourceDetailActivity;
import com.rallabex.epd.ui.bletransmit.fragment.BleNewestResourceFragment;
import com.rallabex.epd.ui.device.activity.DeviceDetailActivity;
import com.rallabex.epd.ui.device.activity.DeviceNetConfigActivity;
import com.rallabex.epd.ui.device.activity.DeviceNetConfigResultActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import app.device.JsonUtils;
import com.rallabex.epd.db.EpdDatabase;
import permission.PermissionManager;
import repository.SystemStatusRepository;

import androidx.recyclerview.widget.RecyclerView;

import com.rallabex.epd.R;
import com.rallabex.epd.db.entity.EpdDevice;
import com.rallabex.epd.db.entity.EpdPublishRecord;
import com.rallabex.epd.device.entity.FileTransfer;
import com.rallabex.epd.ui.bletransmit.activity.BlePublishActivity;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.ypx.imagepicker.activity.multi.MultiImagePickerActivity;
import com.ypx.imagepicker.views.base.PickerControllerView;
import org.robolectric.shadows.ShadowEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import o4.EpdPublishRecordRepository;
import repository.EpdDeviceRepository;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.rallabex.epd.entity.response.DeviceInfo;

import com.rallabex.epd.ui.device.activity.BluetoothListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.device.DialogHelper;
import app.mqtt.MqttHelper;
import ble.BleClient;
import ble.WifiDirectManager;
import standin.BleDevice;
import standin.DeviceLinks;

/** The BLE jobs through the app's screens, against the BLE/Wi-Fi Direct device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BleScreensTest {
    /**
     * MAC is the target's Bluetooth address, P2P its Wi-Fi Direct address, and DEV the device id
     * used in every row and DeviceInfo.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:01";
    private static final String P2P = "02:00:00:00:00:01";
    private static final String DEV = "XTBLE01";
    /**
     * Holds the controllers of screens opened through start, so tearDown can destroy those still
     * alive.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        // a client that an earlier test's service closed is not this test's
        MqttHelper.instance = null;
        // Grants every permission the app requests through DialogHelper, plus media and all-files
        // access, and turns GPS on. Scans then start without a prompt;
        // refusedLocationShowsItsMessage revokes one of these afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DialogHelper.getRequiredPermissions());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DialogHelper.getWifiPermissions());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            // Destroying screens that are still running ends their observers and connections
            // before the next test starts.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        BleClient.getInstance().disconnect();
        DeviceLinks.detachAll();
        // the singleton holds the application of its test
        WifiDirectManager.instance = null;
        // Some tests never open the database, so the instance may still be null here.
        if (EpdDatabase.instance != null) {
            EpdDatabase.instance.close();
            EpdDatabase.instance = null;
        }
    }

    @Test
    public void scanListsOnlyDeviceNamesOfTheRangeWithTheTargetFirst() {
        // the target is found last: finding it ends the scan
        DeviceLinks.attach(new BleDevice("XT_10003", "AA:BB:CC:DD:EE:03", "02:00:00:00:00:03"));
        // The device named Phone is attached as well but must not be listed: only names of the
        // app's range show up.
        DeviceLinks.attach(new BleDevice("Phone", "AA:BB:CC:DD:EE:02", "02:00:00:00:00:02"));
        DeviceLinks.attach(new BleDevice("XT_S0001", MAC, "02:00:00:00:00:01"));
        BluetoothListActivity list = (BluetoothListActivity) start(bluetoothList(0));
        await(() -> list.adapter.getData().size() == 2);
        // sorted by signal strength; the target is marked as such
        assertEquals("AA:BB:CC:DD:EE:03", list.adapter.getData().get(0).bluetoothScanResult.getMac());
        // Here the device at ...03 comes first with item type 1, and the target second with item
        // type 0.
        assertEquals(1, list.adapter.getData().get(0).itemType);
        assertEquals(MAC, list.adapter.getData().get(1).bluetoothScanResult.getMac());
        assertEquals(0, list.adapter.getData().get(1).itemType);
    }

    @Test
    public void picturesArePublishedByWifiDirectAndRecorded() throws Exception {
        BleDevice device = DeviceLinks.attach(new BleDevice("XT_S0001", MAC, P2P));
        DeviceDetailActivity detail = openDeviceResourcesTab(deviceInfo());
        BlePublishActivity publish = openPublishWithAPicture(detail);
        // interval and refresh mode for all, then clear screen, turn and place for the picture
        tap(publish.binding.llRefresh);
        com.lxj.xpopup.impl.InputConfirmPopupView interval = (com.lxj.xpopup.impl.InputConfirmPopupView) popup();
        // The interval typed here, 60, reaches the transfer as its interval time.
        interval.getEditText().setText("60");
        click(interval, "OK");
        tap(publish.binding.llRefreshMode);
        // The fast full-screen choice is sent as refresh mode 1.
        click(popup(), publish.getString(R.string.full_screen_fast_refresh));
        View cell = publish.binding.gridLayout.getChildAt(0);
        tap(cell.findViewById(R.id.cb_clear_screen));
        // Turning the picture writes a copy ending poster_90.png, and the picture's path switches
        // to that copy.
        tap(cell.findViewById(R.id.iv_rotate_right));
        await(() -> publish.imageWraps.get(0).getPath().endsWith("poster_90.png"));
        ((EditText) cell.findViewById(R.id.tv_point_x)).setText("5000");
        assertFalse(publish.binding.btnConfirm.isEnabled());
        ((EditText) cell.findViewById(R.id.tv_point_x)).setText("100");
        ((EditText) cell.findViewById(R.id.tv_point_y)).setText("50");
        assertTrue(publish.binding.btnConfirm.isEnabled());

        tap(publish.binding.btnConfirm);
        await(publish::isFinishing);
        // The device gets exactly one transfer over Wi-Fi Direct.
        await(() -> device.received.size() == 1);
        FileTransfer sent = device.received.get(0);
        assertEquals(100, sent.getStartX());
        assertEquals(50, sent.getStartY());
        // The 400x300 bitmap turned once is now 300 wide and 400 high.
        assertEquals(300, sent.getWidth());
        assertEquals(400, sent.getHeight());
        // the picture's own clear-screen choice; the box for all stayed clear
        assertFalse(publish.binding.cbClearScreen.isChecked());
        assertTrue(sent.isClearDisplay());
        assertEquals(60f, sent.getIntervalTime(), 0);
        assertEquals(1, sent.getRefreshMode());
        assertEquals(Long.valueOf(1), sent.getResourceId());
        // Resource ids start at 1. The file sent is the dithered copy of the turned picture.
        assertEquals("poster_90_bleDither.png", sent.getFilename());
        // The length stated in the transfer matches the bytes the device received.
        assertEquals(sent.getFileLength(), device.pictures.get(0).length);
        assertEquals("100", publish.wifiPublishViewModel.getUploadInfoLiveData().getValue().getPercent());
        EpdPublishRecord record = EpdPublishRecordRepository.findLatest(DEV, 4);
        // The newest record for DEV under source flag 4 holds status 2, and the picture it saved
        // exists.
        assertEquals(2, (int) record.getStatus());
        assertTrue(new File(record.getSavePath()).exists());
        // the Bluetooth list closes with it
        assertTrue(started.stream().map(ActivityController::get).allMatch(a -> !(a instanceof BluetoothListActivity) || a.isFinishing()));
        // the device-resources tab shows the new publish
        BleNewestResourceFragment tab = tab(detail);
        await(() -> tab.adapter.getItemCount() == 1);
    }

    /** Opens the publish screen from the detail's add button and picks one picture there. */
    private BlePublishActivity openPublishWithAPicture(DeviceDetailActivity detail) throws Exception {
        // the device row as the detail screen keeps it, with the P2P address the device reported
        EpdDevice row = new EpdDevice();
        // Without this row the screen has no P2P address to reach the device over Wi-Fi Direct.
        row.setDeviceId(DEV);
        row.setWifiP2pAddress(P2P);
        EpdDeviceRepository.saveDevice(row);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A 400x300 red PNG in the public Pictures folder is the only picture the picker will
        // list.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "poster.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // all-files access is read off the first external storage
        ShadowEnvironment.addExternalDir("storage");

        tap(detail.binding.btnAdd);
        // The add button leads to the Bluetooth list; tapping the one found device opens the
        // publish screen.
        BluetoothListActivity list = (BluetoothListActivity) start(next(detail));
        await(() -> list.adapter.getData().size() == 1);
        tap(list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout));
        BlePublishActivity publish = (BlePublishActivity) start(next(list));
        // the screen waits for its BLE connection before the user goes on
        await(() -> Integer.valueOf(0).equals(publish.blePublishViewModel.getStatusLiveData().getValue()));
        assertFalse(publish.binding.btnConfirm.isEnabled());

        // the add tile opens the picker on the Pictures folder
        tap(publish.binding.gridLayout.getChildAt(publish.binding.gridLayout.getChildCount() - 1));
        MultiImagePickerActivity picker = (MultiImagePickerActivity) start(next(publish));
        // Child 0 of the picker's content is its controller bar with the done button, and child 1
        // is the image grid.
        ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> ((RecyclerView) pickerRoot.getChildAt(1)).getAdapter().getItemCount() == 1);
        // Selects the only image. The done button then hands it back to the publish screen.
        picker.onItemClick(0);
        tap(((PickerControllerView) pickerRoot.getChildAt(0)).getCanClickToCompleteView());
        await(() -> publish.imageWraps.size() == 1);
        return publish;
    }

    @Test
    public void cancelledPublishIsRecordedAsSuch() throws Exception {
        DeviceLinks.attach(new BleDevice("XT_S0001", MAC, P2P));
        BlePublishActivity publish = openPublishWithAPicture(openDeviceResourcesTab(deviceInfo()));
        tap(publish.binding.btnConfirm);
        // The upload popup appears once sending starts; its action button cancels the upload.
        await(() -> publish.uploadPopupView != null);
        tap(publish.uploadPopupView.findViewById(R.id.actionButton));
        await(() -> publish.wifiPublishViewModel.getPublishResult().getValue() != null);
        // Cancelling gives result code -10, leaves the publish screen open, and stores the record
        // with status 4.
        assertEquals(-10, publish.wifiPublishViewModel.getPublishResult().getValue().getCode());
        assertFalse(publish.isFinishing());
        assertEquals(4, (int) EpdPublishRecordRepository.findLatest(DEV, 4).getStatus());
    }

    @Test
    public void resourcesTabOpensTheDetailAndTestsTheLink() throws Exception {
        BleDevice device = DeviceLinks.attach(new BleDevice("XT_S0001", MAC, P2P));
        // One stored record with two pictures. The tab lists both, and its index label reads -/2.
        seedRecord(1, 2);
        DeviceDetailActivity detail = openDeviceResourcesTab(deviceInfo());
        BleNewestResourceFragment tab = tab(detail);
        await(() -> tab.adapter.getItemCount() == 2);
        assertEquals("-/2", tab.binding.tvCurrentIndex.getText().toString());

        longPressCover(tab, 1);
        click(popup(), detail.getString(R.string.publish_detail));
        BleResourceDetailActivity resources = (BleResourceDetailActivity) start(next(detail));
        await(() -> resources.adapter.getData().size() == 2);
        // The detail screen reached from the second cover starts at index 1.
        assertEquals(1, resources.currentIndex);
        // a tap on a row opens the picture viewer from the row's image
        await(() -> resources.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View row = resources.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        tap(row);
        View viewer = popup();
        assertTrue(viewer instanceof ImageViewerPopupView);
        // The viewer opens with the tapped row's image view as its source view.
        assertEquals(row.findViewById(R.id.item_image_iv), ((ImageViewerPopupView) viewer).srcView);

        longPressCover(tab, 0);
        // Syncing the first cover goes through the Bluetooth list again. After OK the list closes,
        // and the last frame the device got must be the six bytes checked below.
        click(popup(), detail.getString(R.string.information_sync));
        BluetoothListActivity list = (BluetoothListActivity) start(next(detail));
        await(() -> list.adapter.getData().size() == 1);
        tap(list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout));
        click(popup(), list.getString(R.string.ok));
        await(list::isFinishing);
        assertArrayEquals(new byte[]{0x58, 0x54, 0x06, 0x22, 0x00, 0x28}, device.frames.get(device.frames.size() - 1));
        // the tab marks its record as synced
        await(() -> EpdPublishRecordRepository.findLatest(DEV, 4).getStatus() == 5);
    }

    @Test
    public void publishRecordsComeInPagesAndDeleteTakesRowAndPictures() throws Exception {
        // 21 records with one picture each, one more than the first page of 20. The 21st only
        // loads after scrolling to the end.
        for (int i = 1; i <= 21; i++) {
            seedRecord(i, 1);
        }
        SystemStatusInfo status = new SystemStatusInfo();
        status.setDeviceId(DEV);
        status.setSystemFirmwareVersion("XT_028E_LVDS_S8_1920X1080_EN_20230825");
        status.setUpdateTime(System.currentTimeMillis());
        status.setBluetoothAddress(MAC);
        SystemStatusRepository.save(status);
        DeviceInfo info = deviceInfo();
        info.setApkVersion("2.1.0");
        DeviceDetailActivity detail = openDeviceResourcesTab(info);
        tap(tab(detail).binding.llPublishList);
        // The records screen is reached from the resources tab's list button, with status and apk
        // version already stored for the device.
        BlePublishRecordActivity records = (BlePublishRecordActivity) start(next(detail));
        await(() -> records.adapter.getData().size() == 20);
        records.binding.recyclerView.scrollToPosition(20);
        await(() -> records.adapter.getData().size() == 21);

        // The newest record is first. Its picture file must go with it when it is deleted.
        File picture = new File(records.adapter.getData().get(0).getSavePath());
        assertTrue(picture.exists());
        records.binding.recyclerView.scrollToPosition(0);
        idle();
        longTap(records.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        click(popup(), records.getString(R.string.delete));
        // Deleting leaves 20 rows both in the adapter and in the database, and the picture file is
        // gone.
        assertEquals(20, records.adapter.getData().size());
        assertFalse(picture.exists());
        assertEquals(20, EpdPublishRecordRepository.queryPage(DEV, 4, 1, 50).size());
        // the title bar's cloud-download menu opens the device's cloud download
        tap(records.binding.titleBar.getRightMenu());
        Intent download = next(records);
        assertEquals(com.rallabex.epd.ui.resource.activity.CloudDownloadActivity.class.getName(), download.getComponent().getClassName());
        // The cloud-download intent carries the same device under device_info.
        assertEquals(DEV, download.<DeviceInfo>getParcelableExtra("device_info").getDevId());
    }

    @Test
    public void networkSetupFromTheDetailMenuEndsOnTheResultScreen() {
        BleDevice device = DeviceLinks.attach(new BleDevice("XT_S0001", MAC, P2P));
        EpdDevice row = new EpdDevice();
        row.setDeviceId(DEV);
        row.setBluetoothAddress(MAC);
        EpdDeviceRepository.saveDevice(row);
        DeviceDetailActivity detail = openDeviceResourcesTab(deviceInfo());
        tap(detail.binding.titleBar.getRightMenu());
        // The first item of the title-bar menu leads through the Bluetooth list to the network
        // setup screen.
        click(popup(), detail.getString(R.string.lit_device_menu_1));
        BluetoothListActivity list = (BluetoothListActivity) start(next(detail));
        await(() -> list.adapter.getData().size() == 1);
        tap(list.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout));
        DeviceNetConfigActivity config = (DeviceNetConfigActivity) start(next(list));
        // Connect result 0 marks the BLE link as ready before the network name and password are
        // typed.
        await(() -> Integer.valueOf(0).equals(config.viewModel.getConnectResult().getValue()));
        config.binding.tvSSID.setText("Home");
        config.binding.edPwd.setText("12345678");
        tap(config.binding.btnConfig);
        await(config::isFinishing);
        DeviceNetConfigResultActivity result = (DeviceNetConfigResultActivity) start(next(config));
        // only the Bluetooth list stays below the result
        assertTrue(detail.isFinishing() && !list.isFinishing());
        tap(result.binding.btnComplete);
        assertTrue(result.isFinishing());
        // The device received Wi-Fi settings as JSON with the typed ssid and pwd.
        assertTrue(device.wifiSettings.contains("\"ssid\":\"Home\"") && device.wifiSettings.contains("\"pwd\":\"12345678\""));
    }

    @Test
    public void scanWithoutTheTargetEndsAfterTenSecondsWithItsMessage() throws Exception {
        BluetoothListActivity list = (BluetoothListActivity) start(bluetoothList(0));
        String message = list.getString(R.string.target_bluetooth_no_found_please_reset);
        // Each step moves the looper clock 500 ms, so 200 steps cover 100 s, well past the scan's
        // ten seconds. The short real sleep lets background threads post their results.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(10);
        }
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertTrue(list.adapter.getData().isEmpty());
    }

    @Test
    public void refusedLocationShowsItsMessage() {
        // Fine location is revoked after setUp granted it. The denial is then handed to
        // PermissionManager as the system's reply would be.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothListActivity list = (BluetoothListActivity) start(bluetoothList(0));
        // the system's answer, as the permission fragment hands it on
        PermissionManager.getInstance().notifyPermissionResults(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(list.getString(R.string.use_blue_without_gps_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(list.adapter.getData().isEmpty());
    }

    /** A publish record as a finished publish leaves it, with its pictures. */
    private static void seedRecord(int number, int pictures) throws Exception {
        List<FileTransfer> transfers = new ArrayList<>();
        for (int i = 0; i < pictures; i++) {
            // Each picture is an 80x48 PNG in the files directory, named by record and index so
            // that no two records share a file.
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "record" + number + "_" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(80, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            FileTransfer transfer = new FileTransfer(file.getAbsolutePath(), file.length());
            // Resource ids start at 1 within each record, and each picture has interval 30.
            transfer.setResourceId(i + 1L);
            transfer.setIntervalTime(30);
            transfers.add(transfer);
        }
        EpdPublishRecord record = new EpdPublishRecord();
        record.setDeviceId(DEV);
        record.setSourceFlag(4);
        record.setStatus(2);
        // createTime is a fixed base plus the number, so records seeded later are newer and are
        // listed first.
        record.setCreateTime(1_700_000_000_000L + number);
        // The save path is the record's first picture, which a delete must remove along with the
        // row.
        record.setSavePath(transfers.get(0).getFilePath());
        // The transfers are stored as JSON in the record's data. A two-picture record shows two
        // covers in the tab because of this.
        record.setData(JsonUtils.toJson(transfers));
        EpdPublishRecordRepository.update(record);
    }

    private DeviceDetailActivity openDeviceResourcesTab(DeviceInfo info) {
        // Presets the three showcase keys in the preference file the detail screen reads when it
        // opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("material_showcaseview_prefs", 0).edit()
                .putInt("status_tab_device", -1).putInt("status_configure_network", -1).putInt("status_tab_resources", -1).apply();
        DeviceDetailActivity detail = (DeviceDetailActivity) start(new Intent(RuntimeEnvironment.getApplication(), DeviceDetailActivity.class)
                .putExtra("device_info", info));
        // Switches to the device-resources tab by clicking its title in the tab strip.
        click(detail.binding.ctlTab, detail.getString(R.string.lit_detail_tab_2));
        return detail;
    }

    private static BleNewestResourceFragment tab(DeviceDetailActivity detail) {
        // Finds the tab among the fragments that the detail screen's manager holds.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof BleNewestResourceFragment) return (BleNewestResourceFragment) f;
        }
        throw new AssertionError("no device-resources tab");
    }

    private static void longPressCover(BleNewestResourceFragment tab, int position) {
        // The cover must be scrolled to and laid out before a view holder exists at that position.
        tab.binding.coverFlowView.scrollToPosition(position);
        idle();
        longTap(tab.binding.coverFlowView.findViewHolderForAdapterPosition(position).itemView);
    }

    private static View popup() {
        idle();
        // Returns the content root of the newest dialog. It is called after the tap that opened
        // the popup.
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Clicks the view showing the text. */
    private static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) fail("no view with text " + text);
        assertTrue(text + " is not shown", view.isShown());
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        tap(view);
    }

    private static View find(View view, String text) {
        // Exact match, unlike AccountTest.click, which accepts a prefix.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Intent bluetoothList(int operateType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BluetoothListActivity.class);
        intent.putExtra("device_info", deviceInfo());
        intent.putExtra("operate_type", operateType);
        return intent;
    }

    private static DeviceInfo deviceInfo() {
        DeviceInfo info = new DeviceInfo();
        info.setDevId(DEV);
        info.setDevName("Hall");
        info.setDevModelId(9L);
        info.setBluetoothAddress(MAC);
        info.setRatio("800*480");
        return info;
    }

    private Activity start(Intent intent) {
        try {
            // The class comes from the intent's component, so only intents with an explicit
            // component can be started here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent next(Activity from) {
        // Peeking waits without taking the intent. get then removes it, so the next call sees the
        // following start.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // idleFor moves the looper clock forward as well as running due tasks, so delayed
            // posts inside each 20 ms slice run. The loop gives up after 30 real seconds.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 30 s");
    }
}
