/*
 * Drives the device detail screen and each screen its title-bar menu opens through Robolectric. It
 * runs against a local cloud server for the account and device records, and an MQTT broker on the
 * loopback address where an MQTT device client for DEV answers the app's commands and records what
 * it received. The setup signs in, registers DEV, opens it from the Devices tab, builds the MQTT
 * service from the intent the detail screen queued and waits for the first status, so every test
 * starts on that detail screen. Screens are built only through start, which records each
 * controller in started for teardown, and navigation follows the intent the previous screen
 * queued, taken by next. Waiting goes through await, which runs the main looper between checks
 * against a real-time limit; checks read either the app's views and repositories or the fields of
 * device.
 */
package com.rallabex.epd.ui.device;

import static com.rallabex.epd.ui.Touch.longTap;
import static com.rallabex.epd.ui.Touch.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.rallabex.epd.R;
import com.rallabex.epd.db.EpdDatabase;
import com.rallabex.epd.db.entity.EpdPublishRecord;
import com.rallabex.epd.device.entity.FileTransfer;
import com.rallabex.epd.device.entity.MqttImageTransfer;
import com.rallabex.epd.entity.LoginInfo;
import com.rallabex.epd.entity.request.DeviceAddReq;
import com.rallabex.epd.entity.request.LoginReq;
import com.rallabex.epd.service.MyMqttService;
import com.rallabex.epd.stub.cloud.CloudServer;
import com.rallabex.epd.ui.bletransmit.fragment.BleNewestResourceFragment;
import com.rallabex.epd.ui.device.activity.DeviceConfigUpdateActivity;
import com.rallabex.epd.ui.device.activity.DeviceControlActivity;
import com.rallabex.epd.ui.device.activity.DeviceDetailActivity;
import com.rallabex.epd.ui.device.activity.DeviceMoreInfoActivity;
import com.rallabex.epd.ui.device.activity.EpdSketchActivity;
import com.rallabex.epd.ui.device.activity.HeatFilmInfoActivity;
import com.rallabex.epd.ui.device.activity.HeatFilmMonitorActivity;
import com.rallabex.epd.ui.device.activity.UpgradePushActivity;
import com.rallabex.epd.ui.device.fragment.DeviceFragment;
import com.rallabex.epd.ui.device.fragment.DeviceNewestResourceFragment;
import com.rallabex.epd.ui.log.activity.LogViewerActivity;
import com.rallabex.epd.ui.main.activity.MainActivity;
import com.rallabex.epd.widget.popupview.BrightnessAdjustPopupView;
import com.rallabex.epd.widget.popupview.TconTempPopupView;

import net.ServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.AccountApi;
import app.device.JsonUtils;
import app.storage.StoragePaths;
import epd.dao.DaoProvider;
import o4.EpdPublishRecordRepository;
import repository.EpdDeviceRepository;
import repository.SystemStatusRepository;
import repository.TemperatureRepository;
import standin.MqttBroker;
import standin.MqttDevice;
import v4.DeviceApi;

/** The screens over MQTT, each opened from the device detail screen, against Moquette and the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MqttScreensTest {
    /**
     * The one device id used for the cloud registration, the MQTT device client and every
     * repository lookup, so all of them agree on it.
     */
    private static final String DEV = "XTMQ01";
    /**
     * Controllers in the order start built them, so index 0 is MainActivity and index 1 the detail
     * screen from the setup; the first test relies on that index to destroy the detail screen.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Connected in the setup and read by the tests through its public fields, such as frontLight,
     * brightnessLevel, playIndex and lastData, to see what the app sent.
     */
    private MqttDevice device;
    /**
     * Built by hand from the service intent the app queued, because Robolectric records service
     * starts instead of running them; destroyed in teardown.
     */
    private ServiceController<MyMqttService> service;
    private DeviceDetailActivity detail;

    /** Signs in, opens the device from the Devices tab and waits for its first status over MQTT. */
    @Before
    public void openDetail() throws Exception {
        // The server is started first and its base URL set as the primary host, since every API
        // call below and the screens' requests go there.
        ServerConfig.PrimaryHost.INSTANCE.set(CloudServer.start(0).getBaseUrl());
        LoginReq login = new LoginReq();
        login.setUsername("demo01");
        login.setPassword("demo123");
        // The login result is saved so the device registration and the app's screens run as this
        // signed-in user.
        LoginInfo.saveLoginInfo("demo123", AccountApi.login(login).blockingFirst());
        DeviceAddReq req = new DeviceAddReq();
        req.setDevId(DEV);
        req.setDevName("Lobby");
        req.setDevModelId(9);
        req.setUseScenario(1);
        // The device has to exist on the server before MainActivity loads its list, which is then
        // awaited to hold exactly one row.
        DeviceApi.addDevice(req).blockingFirst();
        // the first-run guides are not part of these jobs
        app().getSharedPreferences("material_showcaseview_prefs", 0).edit().putInt("status_tab_device", -1)
                .putInt("status_configure_network", -1).putInt("status_tab_resources", -1).apply();
        // The broker must be up before the device client connects to it.
        MqttBroker.start();
        // The device client takes DEV, the id just registered, on the broker just started.
        device = new MqttDevice("tcp://127.0.0.1:1883", DEV);
        device.start();

        // start runs setup and idles the looper, so the tab fragments exist on return.
        MainActivity main = (MainActivity) start(new Intent(app(), MainActivity.class));
        // The Devices tab is the first entry of the activity's fragment list.
        DeviceFragment devices = (DeviceFragment) main.fragments.get(0);
        // The list loads asynchronously from the server, so the adapter may be null or empty at
        // first; one row means the registered device arrived.
        await(() -> devices.adapter != null && devices.adapter.getData().size() == 1);
        // The tap only queues the detail screen's intent, which next then takes.
        tap(devices.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        detail = (DeviceDetailActivity) start(next(main));
        // Opening the detail screen queues a start of MyMqttService; the service is built from
        // that same intent, created, and given one start command with flags 0 and start id 1.
        service = Robolectric.buildService(MyMqttService.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
        // The system status and the temperature counts both arrive over MQTT from the device
        // client; the tests read values from them, so they must be present before any test begins.
        await(() -> SystemStatusRepository.getSystemStatus(DEV) != null && TemperatureRepository.getTemperatureCounts(DEV) != null);
    }

    @After
    public void tearDown() throws Exception {
        // Activities a test already destroyed, such as the detail screen in the first test, are
        // skipped so their lifecycle is not run twice.
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        // The null checks cover a setup that failed before these fields were assigned.
        if (service != null) service.destroy();
        if (device != null) device.stop();
        CloudServer.stop();
        // The database is closed and its static instance cleared so the next test does not find
        // this test's closed instance in the field.
        EpdDatabase.instance.close();
        EpdDatabase.instance = null;
    }

    @Test
    public void detailStatusFrontLightBrightnessPagesAndServiceStop() {
        // These texts come from the status awaited in the setup, so no wait is needed here.
        assertEquals("Cloud Server", text(detail.binding.tvResourcesPlayMode));
        assertEquals("87%", text(detail.binding.tvBatteryLevel));
        // The maximum brightness level is read from the stored device record, not from a view.
        assertEquals(10, EpdDeviceRepository.getDevice(DEV).getMaxBrightnessLevel());
        assertNotNull(DaoProvider.heatFilmInfoDao().findByDeviceId(DEV));

        // The command is checked on the device side: the tap must reach the device client as front
        // light on.
        tap(detail.binding.cbFrontLightStatus);
        await(() -> device.frontLight);
        tap(detail.binding.ivFrontLightStatus);
        BrightnessAdjustPopupView brightness = (BrightnessAdjustPopupView) popup();
        // The seek bar's listener is called directly with progress 7 and fromUser true, as a drag
        // ending at 7 would report it; the device must then hold level 7.
        brightness.seekBar.listener.onProgressChanged(brightness.seekBar, 7, 7f, true);
        await(() -> device.brightnessLevel == 7);

        // The cloud resource pager is the detail screen's first fragment; its play mode must be
        // zero before the next and previous buttons are used.
        DeviceNewestResourceFragment cloud = (DeviceNewestResourceFragment) detail.getSupportFragmentManager().getFragments().get(0);
        await(cloud::isPlayModeZero);
        tap(cloud.binding.ibNext);
        // Next is checked on the app side, in the stored status whose play index goes from 0 to 1,
        // and previous on the device side, whose index returns to 0.
        await(() -> SystemStatusRepository.getSystemStatus(DEV).getCurrentPlayIndex() == 1);
        tap(cloud.binding.ibPrevious);
        await(() -> device.playIndex == 0);

        // Destroying the detail screen, index 1 of started, must stop the MQTT service and leave
        // no subscriptions; teardown then skips this controller.
        started.get(1).pause().stop().destroy();
        assertEquals(MyMqttService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertTrue(MyMqttService.subscriptions.isEmpty());
    }

    @Test
    public void moreInfoTemperaturePopupAndHeatFilmInfo() {
        tap(detail.binding.llMoreDeviceInfo);
        DeviceMoreInfoActivity more = (DeviceMoreInfoActivity) start(next(detail));
        // These values are shown from the status already received; the RSSI row adds a quality
        // word after the number.
        assertEquals("2.1.0.100", text(more.binding.tvSysFullAppVersion));
        assertEquals("1:00:00", text(more.binding.tvSysUpTime));
        assertEquals("24", text(more.binding.tvSysT1000Temperature));
        assertEquals("-55 db (Excellent)", text(more.binding.tvSysWifiRssi));
        assertEquals(View.VISIBLE, more.binding.llHeatFilmInfo.getVisibility());

        tap(more.binding.llSysT1000Temperature);
        TconTempPopupView temps = (TconTempPopupView) popup();
        // The temperature popup's chart must hold 7 entries in its first data set.
        assertEquals(7, temps.chart.getData().getDataSetByIndex(0).getEntryCount());

        tap(more.binding.llHeatFilmInfo);
        HeatFilmInfoActivity info = (HeatFilmInfoActivity) start(next(more));
        // The form is filled asynchronously once the heat film reply arrives, so the ambient field
        // is awaited.
        await(() -> "5.0".equals(text(info.binding.etAmb)));
        assertEquals("Automatic", text(info.binding.hfiLayout.tvHeatingFilmMode));
        // The point count is taken, then the main looper clock moves 2 s so the screen's delayed
        // poll runs; its reply must add at least one point.
        int points = info.binding.hfiLayout.chart.getData().getEntryCount();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> info.binding.hfiLayout.chart.getData().getEntryCount() > points);
    }

    @Test
    public void logViewerQueriesAPickedDayAndCachesIt() {
        LogViewerActivity log = (LogViewerActivity) menu("Device log");
        String today = LocalDate.now().toString();
        // The screen first loads today's log, so its text must start with today's date in the
        // yyyy-MM-dd form that LocalDate.toString gives.
        await(() -> text(log.binding.textView).startsWith(today));
        // The first load shows 200 lines.
        assertEquals(200, text(log.binding.textView).split("\n").length);

        tap(log.binding.spinnerLogDate);
        // The date picker opens as a dialog, and its content view is searched for the wheels.
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        List<WheelView> wheels = new ArrayList<>();
        collect(picker, WheelView.class, wheels);
        // collect walks the tree depth-first, so the wheels come in layout order, taken here as
        // year, month and day.
        wheels.get(0).setValue(2024);
        wheels.get(1).setValue(1);
        wheels.get(2).setValue(2);
        // Confirming the picker must write the picked date into the date label.
        click(picker, "OK");
        assertEquals("2024-01-02", text(log.binding.tvLogDate));
        // A query with an empty row count is sent first and then one with 20; only the result of
        // the second is awaited and counted.
        log.binding.etLogRows.setText("");
        tap(log.binding.btnConfirm);
        log.binding.etLogRows.setText("20");
        tap(log.binding.btnConfirm);
        await(() -> text(log.binding.textView).startsWith("2024-01-02"));
        assertEquals(20, text(log.binding.textView).split("\n").length);
        // The fetched day is cached as a file named DEV, a hyphen and the date, in the app's log
        // directory.
        assertTrue(new File(StoragePaths.INSTANCE.getLogDir(), DEV + "-2024-01-02").exists());
    }

    @Test
    public void deviceControlSendsTheCheckedCommands() {
        DeviceControlActivity control = (DeviceControlActivity) menu("Device control");
        // Checking a box and confirming sends that command; the device's reply is appended to the
        // text view, where its status key is awaited.
        control.binding.cbAppCache.setChecked(true);
        tap(control.binding.btnConfirm);
        await(() -> text(control.binding.textView).contains("clearAppCacheStatus"));
        // Reboot asks for confirmation in a popup, whose Confirm button must be clicked before its
        // reply shows.
        control.binding.cbReboot.setChecked(true);
        tap(control.binding.btnConfirm);
        click(popup(), "Confirm");
        await(() -> text(control.binding.textView).contains("rebootStatus"));
    }

    @Test
    public void upgradePushOfFirmwareAndMcuWithBatteryType() {
        UpgradePushActivity push = (UpgradePushActivity) menu("Push upgrade");
        // The upgrade file list loads from the server before the file picker can offer it.
        await(() -> push.upgradeFileRes != null);
        tap(push.binding.llUpdateFile);
        // Files are picked by their shown name from the popup list, and the push then needs a
        // confirmation.
        click(popup(), "T1000_FW_2.1.0.bin");
        tap(push.binding.btnUpdate);
        click(popup(), "Confirm");
        await(() -> text(push.binding.tvMsg).contains("upgrading T1000_FW_2.1.0.bin"));
        // lastData holds the data of the most recent message the device received, here with
        // upgrade type 1.
        assertEquals(1, device.lastData.get("upgradeType").getAsInt());

        // The battery type is chosen before the MCU push, and the device must receive it as the
        // plain 4S1P string.
        push.binding.rb4s1p.setChecked(true);
        tap(push.binding.llMcuUpdateFile);
        click(popup(), "mcu_41.sp");
        tap(push.binding.btnMcuUpdate);
        click(popup(), "Confirm");
        await(() -> text(push.binding.tvMsg).contains("upgrading mcu_41.sp"));
        assertEquals("4S1P", device.lastData.get("batteryType").getAsString());
    }

    @Test
    public void heatFilmMonitorPollsAndChecksParameterRanges() {
        HeatFilmMonitorActivity monitor = (HeatFilmMonitorActivity) menu("Heat film monitor");
        // The monitor polls like the heat film info screen: the form is awaited, then a 2 s clock
        // step must bring a new chart point.
        await(() -> "5.0".equals(text(monitor.binding.etAmb)));
        int points = monitor.binding.hfiLayout.chart.getData().getEntryCount();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> monitor.binding.hfiLayout.chart.getData().getEntryCount() > points);

        // Each bad set ends tvMsg with its message: 80.5 is above the ambient limit 80, "-" is not
        // a number, -40.5 and 85.5 fall outside the NTC range -40 to 85, and 30 with 30 fails
        // because low must be strictly below high.
        assertRejected(monitor, "80.5", "10", "20", "Ambient temperature must be from -35 to 80");
        assertRejected(monitor, "-", "10", "20", "Ambient temperature must be from -35 to 80");
        assertRejected(monitor, "-35", "-40.5", "20", "NTC low temperature must be from -40 to 85");
        assertRejected(monitor, "-35", "10", "85.5", "NTC high temperature must be from -40 to 85");
        assertRejected(monitor, "-35", "30", "30", "NTC low temperature must be below NTC high temperature");
        // The exact limits -35, -40 and 85 pass, so the ranges include their ends; the device must
        // then hold the new values.
        setParams(monitor, "-35", "-40", "85");
        await(() -> device.heatFilm.get("ntcH").getAsFloat() == 85f && device.heatFilm.get("amb").getAsFloat() == -35f);
        await(() -> text(monitor.binding.tvMsg).contains("params set"));

        monitor.binding.cbWorkMode.setChecked(true);
        tap(monitor.binding.btnWorkMode);
        // Turning the work mode on must reach the device as mode 17.
        await(() -> device.heatFilm.get("mode").getAsInt() == 17);

        // The heating status text is read before and after heating is turned off; the new text
        // comes only with the screen's later polls, so awaitTicking advances the clock between
        // checks.
        assertEquals(monitor.getString(R.string.lit_heat_ctl_32), text(monitor.binding.hfiLayout.tvHeatingFilmStatus));
        monitor.binding.cbHeatEnable.setChecked(false);
        tap(monitor.binding.btnHeatEnable);
        awaitTicking(() -> monitor.getString(R.string.lit_heat_ctl_other).equals(text(monitor.binding.hfiLayout.tvHeatingFilmStatus)));
    }

    @Test
    public void configUpdateSendsTheEditedConfig() {
        DeviceConfigUpdateActivity config = (DeviceConfigUpdateActivity) menu("Update device config");
        // The shown battery type starts from the device's current config.
        assertEquals("BATTERY_3S1P", text(config.binding.tvBatteryType));
        config.binding.cbDemoMode.setChecked(true);
        tap(config.binding.btnConfirm);
        click(popup(), "Confirm");
        await(() -> text(config.binding.tvMsg).contains("config updated"));
        assertTrue(device.lastData.get("enableDemoMode").getAsBoolean());
        assertEquals("the device keeps its battery type", "3S1P", device.lastData.get("batteryType").getAsString());

        // The second update changes the power board, the battery type and the heat film together;
        // the device's stored app config must then hold the new battery type and the heat film
        // off.
        tap(config.binding.cbHasPowerBoard);
        tap(config.binding.llBatteryType);
        click(popup(), "BATTERY_4S1P");
        config.binding.cbHasHeatFilm.setChecked(false);
        tap(config.binding.btnConfirm);
        click(popup(), "Confirm");
        // Two "config updated" lines mean both updates were answered: a text holding the phrase
        // twice splits into 3 parts, and the limit -1 keeps a trailing empty part.
        await(() -> text(config.binding.tvMsg).split("config updated", -1).length == 3);
        assertEquals("4S1P", device.appConfig.get("batteryType").getAsString());
        assertEquals(false, device.appConfig.get("hasHeatFilm").getAsBoolean());
    }

    /**
     * Native graphics mode gives real bitmaps, so the image sent to the device can be decoded and
     * its pixels read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sketchIsSentToTheDeviceOverMqtt() {
        EpdSketchActivity sketch = (EpdSketchActivity) menu("Sketch on the screen");
        // One timestamp serves as down time and event time for every event.
        long t = SystemClock.uptimeMillis();
        // Two horizontal strokes at y 40 and 80, each of eleven events: down at x 10, moves at x
        // 20 to 100, and up at x 110.
        for (int y : new int[] {40, 80}) {
            for (int i = 0; i <= 10; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                sketch.binding.llEkv.epdSketchView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10 + 10 * i, y, 0));
            }
        }
        // Undo turns on once strokes exist.
        assertTrue(sketch.binding.llEkv.undo.isEnabled());
        // Settings and back to the board: the board keeps both strokes for the send.
        tap(sketch.binding.titleBar.getRightMenu());
        tap(sketch.binding.titleBar.getRightMenu());
        assertTrue(sketch.binding.llEkv.epdSketchView.isShown());
        // The third tap opens the settings again, where the send is set up.
        tap(sketch.binding.titleBar.getRightMenu());
        // The start position 12, 34 typed here must come back as the image's start x and y.
        sketch.binding.llSetting.etX.setText("12");
        sketch.binding.llSetting.etY.setText("34");
        tap(sketch.binding.llSetting.llRefreshMode);
        // The picked refresh mode must arrive as refresh mode 1.
        click(popup(), "Full-screen flash");
        tap(sketch.binding.llSetting.btnConfirm);
        // Confirming sends the image and closes the screen; both are awaited together.
        await(() -> sketch.isFinishing() && device.image != null);
        MqttImageTransfer image = device.image;
        assertEquals(12, image.getStartX());
        assertEquals(34, image.getStartY());
        assertEquals(1, image.getRefreshMode());
        // The sent data is an encoded image that BitmapFactory decodes.
        Bitmap sent = BitmapFactory.decodeByteArray(image.getData(), 0, image.getData().length);
        // x 60 lies inside the 10 to 110 span of both strokes; masking with 0xffffff drops alpha
        // so only the colour is compared with black.
        assertEquals(0, sent.getPixel(60, 40) & 0xffffff);
        assertEquals(0, sent.getPixel(60, 80) & 0xffffff);
    }

    @Test
    public void deviceResourcesTabStepsAndAssignsThePageOnTheDevice() {
        // Three picture entries with paths in the files directory are stored as JSON in a publish
        // record for DEV.
        List<FileTransfer> pictures = new ArrayList<>();
        for (int i = 0; i < 3; i++) pictures.add(new FileTransfer(app().getFilesDir() + "/p" + i + ".png", 0));
        EpdPublishRecord record = new EpdPublishRecord();
        record.setDeviceId(DEV);
        record.setSourceFlag(4);
        record.setStatus(2);
        record.setData(JsonUtils.toJson(pictures));
        EpdPublishRecordRepository.update(record);
        // A second detail screen is built from the first one's intent so it reads the record saved
        // above when it starts.
        DeviceDetailActivity again = (DeviceDetailActivity) start(detail.getIntent());
        // The tab is clicked by its title text; click climbs to the first parent with a click
        // listener.
        click(again.binding.ctlTab, again.getString(R.string.lit_detail_tab_2));
        // The tab's fragment is the second in the activity's fragment list.
        BleNewestResourceFragment tab = (BleNewestResourceFragment) again.getSupportFragmentManager().getFragments().get(1);
        await(() -> tab.adapter.getItemCount() == 3);
        assertTrue(tab.binding.ibNext.isShown() && tab.binding.ibNext.isEnabled());

        // Each step must move both the device's play index and the cover flow's top position, and
        // the display type sent differs by action: 1 for next, 2 for assigning a page, 0 for
        // previous.
        tap(tab.binding.ibNext);
        await(() -> device.playIndex == 1 && tab.binding.coverFlowView.getTopPosition() == 1);
        assertEquals(1, device.lastData.get("displayType").getAsInt());

        // Long-tapping the third picture opens a popup whose assign entry must send location index
        // 2.
        longTap(tab.binding.coverFlowView.findViewHolderForAdapterPosition(2).itemView);
        click(popup(), again.getString(R.string.assign_this_page));
        await(() -> device.playIndex == 2 && tab.binding.coverFlowView.getTopPosition() == 2);
        assertEquals(2, device.lastData.get("displayType").getAsInt());
        assertEquals(2, device.lastData.get("locationIndex").getAsInt());

        tap(tab.binding.ibPrevious);
        await(() -> device.playIndex == 1 && tab.binding.coverFlowView.getTopPosition() == 1);
        assertEquals(0, device.lastData.get("displayType").getAsInt());
    }

    // --- helpers ---

    private void assertRejected(HeatFilmMonitorActivity monitor, String amb, String ntcL, String ntcH, String message) {
        // The message must be the last line of tvMsg, which ends in a newline.
        setParams(monitor, amb, ntcL, ntcH);
        assertTrue(text(monitor.binding.tvMsg).endsWith(message + "\n"));
    }

    /**
     * Fills the three fields and taps set without waiting; rejections show in tvMsg at once, while
     * accepted values are awaited by the caller.
     */
    private static void setParams(HeatFilmMonitorActivity monitor, String amb, String ntcL, String ntcH) {
        monitor.binding.etAmb.setText(amb);
        monitor.binding.etNtcL.setText(ntcL);
        monitor.binding.etNtcH.setText(ntcH);
        tap(monitor.binding.btnWorkTempSet);
    }

    /**
     * Opens the detail screen's title-bar menu, clicks the entry with this title and starts the
     * screen that entry queued.
     */
    private Activity menu(String title) {
        tap(detail.binding.titleBar.getRightMenu());
        click(popup(), title);
        return start(next(detail));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The class comes from the intent's component, so the intent must name one; setup takes the
     * activity to resumed and visible, and idle then runs what it posted. A class that cannot be
     * loaded fails the test as an AssertionError.
     */
    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Idling first lets click handlers that post their startActivity run; the shadow hands out
     * each started intent once, so the next call gets the next one.
     */
    private static Intent next(Activity from) {
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return next;
    }

    /**
     * The popup is the first child of the latest dialog's content view; idling first lets a popup
     * shown by a post appear.
     */
    private static View popup() {
        idle();
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Runs the tasks due now without moving the looper clock, so delayed tasks stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The limit is 15 s of real time; the 20 ms sleep lets network and MQTT threads deliver, and
     * idle runs the main-thread work they posted before each check. Because idle does not advance
     * the clock, a condition that needs a delayed task needs awaitTicking.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 15 s");
    }

    /** Waits as the clock runs, for what the screen's polls bring. */
    private static void awaitTicking(BooleanSupplier condition) {
        // Each check moves the clock 100 ms, so screen timers fire while await's real-time limit
        // still bounds the wait.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Clicks the view showing the text, or its nearest clickable parent. */
    private static void click(View root, String text) {
        // Text views are found depth-first and the first with equal text wins, so a repeated label
        // resolves to the earliest one in the tree.
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (TextView view : views) {
            if (text.equals(text(view))) {
                // Walks up to the first ancestor with a click listener; if there is none the walk
                // stops at the root, and the root is tapped.
                View target = view;
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
                tap(target);
                return;
            }
        }
        fail("no view with text " + text);
    }

    /**
     * Preorder walk that includes the root itself; the wheel lookup relies on this tree order.
     */
    private static <T> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }
}
