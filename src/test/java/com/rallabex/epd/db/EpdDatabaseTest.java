/*
 * Drives the repository classes against the real Robolectric-backed database, one test per kind of
 * table: devices and system status, download results, publish records and temperature counts. Each
 * repository is reached through static methods that share EpdDatabase.instance. The @After step
 * closes that instance and clears the field, so the next test opens its own database instead of
 * one bound to the previous test's application.
 */
package com.rallabex.epd.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melrotro.core.app.BaseApplication;
import com.rallabex.epd.db.entity.DeviceResourceInfo;
import com.rallabex.epd.db.entity.EpdDevice;
import com.rallabex.epd.db.entity.EpdPublishRecord;
import com.rallabex.epd.db.entity.SystemStatusInfo;
import com.rallabex.epd.entity.TemperatureCount;
import com.rallabex.epd.mqtt.entity.message.response.TemperatureRes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import o4.EpdPublishRecordRepository;
import repository.DeviceResourceRepository;
import repository.EpdDeviceRepository;
import repository.SystemStatusRepository;
import repository.TemperatureRepository;

/** The repositories over the database as DaoProvider opens it (EpdDatabase.getInstance, "edp.db"). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EpdDatabaseTest {

    @After
    public void closeDatabase() {
        // Closing alone would leave a closed instance in the static field. Setting it to null
        // makes the next access build a new one.
        EpdDatabase.instance.close();
        EpdDatabase.instance = null;
    }

    @Test
    public void deviceAndStatusRoundTrip() {
        EpdDevice device = new EpdDevice();
        device.setDeviceId("dev-1");
        device.setHasBattery(true);
        // saveDevice returns the row id. The second save with the same device id must update that
        // row rather than insert a new one, which the id check below shows.
        long id = EpdDeviceRepository.saveDevice(device);
        EpdDevice again = new EpdDevice();
        again.setDeviceId("dev-1");
        again.setBatteryLevel(80);
        EpdDeviceRepository.saveDevice(again);
        EpdDevice stored = EpdDeviceRepository.getDevice("dev-1");
        assertEquals(Long.valueOf(id), stored.getId());
        assertEquals(80, stored.getBatteryLevel());
        // hasBattery was set only on the first object. Reading false here shows that the second
        // save replaced the whole row rather than merging fields.
        assertFalse(stored.getHasBattery());
        // An unknown device id gives null, not an empty object.
        assertNull(EpdDeviceRepository.getDevice("other"));

        SystemStatusInfo status = new SystemStatusInfo();
        status.setDeviceId("dev-1");
        status.setMqttConnected(true);
        status.setBatteryLevel(55);
        SystemStatusRepository.save(status);
        // Status rows are also found by device id, and both flags and numbers come back as saved.
        assertTrue(SystemStatusRepository.getSystemStatus("dev-1").getMqttConnected());
        assertEquals(55, SystemStatusRepository.getSystemStatus("dev-1").getBatteryLevel());
    }

    @Test
    public void downloadResultsKeepOneRowPerPlanAndUrl() {
        // After a save with download status 2, exists() is false for that plan and URL. Once the
        // same pair is saved with status 1, it is true.
        DeviceResourceRepository.save(resource(7, "http://127.0.0.1/a.png", 2));
        assertFalse(DeviceResourceRepository.exists(7, "http://127.0.0.1/a.png"));
        DeviceResourceRepository.save(resource(7, "http://127.0.0.1/a.png", 1));
        // Two more saves of plan 7 and one of plan 8 with the same URL still leave a single
        // status-1 row for plan 7. Rows are therefore kept per plan and URL together.
        DeviceResourceRepository.save(resource(7, "http://127.0.0.1/a.png", 1));
        DeviceResourceRepository.save(resource(8, "http://127.0.0.1/a.png", 1));
        assertEquals(1, DeviceResourceRepository.findByPlanAndStatus(7, 1).size());
        assertTrue(DeviceResourceRepository.exists(7, "http://127.0.0.1/a.png"));
    }

    @Test
    public void publishRecordsPageNewestFirst() {
        // Three records for one device under source flag 4, with createTime 1000, 2000 and 3000.
        for (int i = 1; i <= 3; i++) {
            EpdPublishRecord record = new EpdPublishRecord();
            record.setDeviceId("dev-1");
            record.setSourceFlag(4);
            record.setStatus(2);
            record.setCreateTime(1000L * i);
            // update() also inserts a record that has no id yet, which is how the three rows come
            // to exist.
            EpdPublishRecordRepository.update(record);
        }
        // Pages start at 1. Page 1 of size 2 holds the records at 3000 and 2000, and page 2 holds
        // the one at 1000, so results run newest first.
        List<EpdPublishRecord> first = EpdPublishRecordRepository.queryPage("dev-1", 4, 1, 2);
        assertEquals(Long.valueOf(3000), first.get(0).getCreateTime());
        assertEquals(2, first.size());
        assertEquals(1, EpdPublishRecordRepository.queryPage("dev-1", 4, 2, 2).size());
        EpdPublishRecord latest = EpdPublishRecordRepository.findLatest("dev-1", 4);
        latest.setStatus(5);
        // Updating the latest record in place keeps the total at three rather than adding a
        // fourth.
        EpdPublishRecordRepository.update(latest);
        assertEquals(Integer.valueOf(5), EpdPublishRecordRepository.findLatest("dev-1", 4).getStatus());
        assertEquals(3, EpdPublishRecordRepository.queryPage("dev-1", 4, 1, 10).size());
    }

    @Test
    public void temperatureCountsHeadedByTheirRange() {
        // A device with no counts yet gives null, not an empty list.
        assertNull(TemperatureRepository.getTemperatureCounts("dev-1"));
        TemperatureRes res = new TemperatureRes();
        res.setDeviceId("dev-1");
        res.setCountDate("2024-05-02");
        res.setTemperatureList(Arrays.asList(new TemperatureCount("2024-05-01", 18, 31), new TemperatureCount("2024-05-02", 12, 25)));
        // The second save repeats the first day and changes the second day from 12/25 to 15/33.
        // Only two dated entries follow the head afterwards, so a later save replaces an earlier
        // entry for the same day.
        TemperatureRepository.save(res);
        res.setTemperatureList(Arrays.asList(new TemperatureCount("2024-05-01", 18, 31), new TemperatureCount("2024-05-02", 15, 33)));
        TemperatureRepository.save(res);
        List<TemperatureCount> counts = TemperatureRepository.getTemperatureCounts("dev-1");
        assertEquals(3, counts.size());
        // The head holds 15 and 33. These are both the lowest minimum and the highest maximum over
        // the two stored days (18/31 and 15/33), and the dated entries follow it in order.
        assertEquals(Integer.valueOf(15), counts.get(0).getMinTemp());
        assertEquals(Integer.valueOf(33), counts.get(0).getMaxTemp());
        assertEquals("2024-05-01", counts.get(1).getDate());
    }

    /**
     * Builds a resource row with only plan, URL and download status set, the three fields these
     * tests look at.
     */
    private static DeviceResourceInfo resource(int planId, String url, int status) {
        DeviceResourceInfo info = new DeviceResourceInfo();
        info.setPlanId(planId);
        info.setUrl(url);
        info.setDownloadStatus(status);
        return info;
    }
}
