/*
 * Builds the app's one shared Room database file and brings it forward from any earlier schema
 * version to version 11. getInstance creates the instance on first use and registers ten Migration
 * objects; Room chains them, so a version-6 file passes through 6→7, 7→8 and onward to 11. Room
 * then checks the resulting tables against the seven entity classes listed in @Database. Every
 * migration here only creates tables and indices or appends columns, so existing rows keep their
 * data and each new column takes its SQL DEFAULT or NULL. The abstract getters return the DAO
 * objects that Room's generated subclass provides.
 */
package com.rallabex.epd.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.rallabex.epd.db.entity.DeviceResourceInfo;
import com.rallabex.epd.db.entity.EpdDevice;
import com.rallabex.epd.db.entity.EpdMode;
import com.rallabex.epd.db.entity.EpdPublishRecord;
import com.rallabex.epd.db.entity.EpdTemperature;
import com.rallabex.epd.db.entity.HeatFilmInfo;
import com.rallabex.epd.db.entity.SystemStatusInfo;

import epd.db.dao.DeviceResourceDao;
import epd.db.dao.EpdDeviceDao;
import epd.db.dao.EpdModeDao;
import epd.db.dao.EpdPublishRecordDao;
import epd.db.dao.TemperatureDao;
import epd.db.dao.HeatFilmInfoDao;
import epd.db.dao.SystemStatusDao;

/**
 * The version number must equal the target of the last Migration (10 to 11). getInstance sets no
 * destructive fallback, so raising the version without adding a matching Migration stops Room from
 * opening an older file.
 */
@Database(entities = {DeviceResourceInfo.class, SystemStatusInfo.class, EpdDevice.class, EpdMode.class, EpdPublishRecord.class, HeatFilmInfo.class, EpdTemperature.class},version = 11)
public abstract class EpdDatabase extends RoomDatabase {
    // volatile so that a thread reading this outside the synchronized block in getInstance sees a
    // fully built database, not a partly published reference.
    public static volatile EpdDatabase instance;
    // The two NOT NULL battery columns carry defaults (-1 for status, 0 for level), so an insert
    // that omits them still succeeds; every other column is nullable.
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String sql = "CREATE TABLE IF NOT EXISTS `system_status_info` (`device_id` TEXT PRIMARY KEY not null, `battery_status` INTEGER not null default -1, `battery_level` INTEGER not null default 0, `app_version` TEXT, `full_app_version` TEXT, `bluetooth_address` TEXT, `ip_address` TEXT, `wifi_address` TEXT, `android_version` TEXT, `system_firmware_version` TEXT, `system_serial` TEXT, `create_time` INTEGER, `update_time` INTEGER, `remark` TEXT)";
            database.execSQL(sql);
            sql = "CREATE INDEX IF NOT EXISTS `index_ssi_device_id` ON `system_status_info` (`device_id`)";
            database.execSQL(sql);
        }
    };
    // SQLite's ALTER TABLE ADD fills each existing row with the column's DEFAULT. A row saved at
    // version 2 therefore reads back network_type 3, otg_status 1, and 0 for mqtt_connected,
    // t1000_connected and mcu_connected, with NULL in the columns that have no default.
    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE system_status_info ADD `network_connected` INTEGER ");
            database.execSQL("ALTER TABLE system_status_info ADD `network_type` INTEGER default 3");
            database.execSQL("ALTER TABLE system_status_info ADD `wifi_name` TEXT ");
            database.execSQL("ALTER TABLE system_status_info ADD `mqtt_connected` INTEGER default 0");
            database.execSQL("ALTER TABLE system_status_info ADD `t1000_connected` INTEGER default 0");
            database.execSQL("ALTER TABLE system_status_info ADD `mcu_connected` INTEGER default 0");
            database.execSQL("ALTER TABLE system_status_info ADD `mcu_version` TEXT ");
            database.execSQL("ALTER TABLE system_status_info ADD `otg_status` INTEGER default 1");
            database.execSQL("ALTER TABLE system_status_info ADD `temperature` INTEGER ");
            database.execSQL("ALTER TABLE system_status_info ADD `play_mode` INTEGER ");
            database.execSQL("ALTER TABLE system_status_info ADD `current_play_index` INTEGER ");
        }
    };
    // Column names and nullability here must match EpdDevice, EpdMode and EpdPublishRecord,
    // because Room compares the migrated schema with the entities and refuses to open on a
    // mismatch. For example, battery_status is INTEGER NOT NULL DEFAULT -1 here and an int field
    // with defaultValue "-1" in EpdDevice.
    public static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String sql = "CREATE TABLE IF NOT EXISTS `epd_device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "`device_id` TEXT ," +
                    "`device_name` TEXT ," +
                    "`device_model_id` INTEGER," +
                    "`device_no` INTEGER," +
                    "`model` TEXT , " +
                    "`battery_status` INTEGER not null default -1, " +
                    "`battery_level` INTEGER not null default 0, " +
                    "`bluetooth_address` TEXT," +
                    "`wifi_p2p_address` TEXT," +
                    "`tx_power` INTEGER," +
                    "`app_version` TEXT, " +
                    "`create_time` INTEGER, " +
                    "`update_time` INTEGER, " +
                    "`remark` TEXT)";
            database.execSQL(sql);
            sql = "CREATE INDEX IF NOT EXISTS `index_ed_device_id` ON `epd_device` (`device_id`)";
            database.execSQL(sql);
            sql = "CREATE INDEX IF NOT EXISTS `index_ed_bluetooth_address` ON `epd_device` (`bluetooth_address`)";
            database.execSQL(sql);
            sql = "CREATE TABLE IF NOT EXISTS `epd_mode` (`id` INTEGER PRIMARY KEY not null," +
                    "`name` TEXT ," +
                    "`ratio` TEXT ," +
                    "`splicing` INTEGER," +
                    "`splicing_row` INTEGER," +
                    "`splicing_column` INTEGER, " +
                    "`status` INTEGER , " +
                    "`device_no` INTEGER, " +
                    "`model` TEXT, " +
                    "`create_time` INTEGER, " +
                    "`update_time` INTEGER, " +
                    "`remark` TEXT)";
            database.execSQL(sql);
            sql = "CREATE INDEX IF NOT EXISTS `index_em_id` ON `epd_mode` (`id`)";
            database.execSQL(sql);
            sql = "CREATE TABLE IF NOT EXISTS `epd_publish_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "`publish_id` INTEGER," +
                    "`publish_name` TEXT," +
                    "`device_id` TEXT ," +
                    "`bluetooth_address` TEXT," +
                    "`source_flag` INTEGER," +
                    "`url` TEXT," +
                    "`save_path` TEXT," +
                    "`status` INTEGER," +
                    "`create_time` INTEGER," +
                    "`data` TEXT, " +
                    "`remark` TEXT)";
            database.execSQL(sql);
            sql = "CREATE INDEX IF NOT EXISTS `index_epr_publish_id` ON `epd_publish_record` (`publish_id`)";
            database.execSQL(sql);
            sql = "CREATE INDEX IF NOT EXISTS `index_epr_source_flag_device_id` ON `epd_publish_record` (`device_id`,`source_flag`)";
            database.execSQL(sql);
            sql = "CREATE INDEX IF NOT EXISTS `index_epr_source_flag_bluetooth_address` ON `epd_publish_record` (`bluetooth_address`,`source_flag`)";
            database.execSQL(sql);
        }
    };
    // None of these columns has a default, so rows created before version 5 read NULL here, which
    // the boxed Integer and Boolean fields of EpdDevice can hold.
    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE epd_device ADD `type` INTEGER");
            database.execSQL("ALTER TABLE epd_device ADD `has_battery` INTEGER");
            database.execSQL("ALTER TABLE epd_device ADD `has_front_light` INTEGER");
            database.execSQL("ALTER TABLE epd_device ADD `up_and_down_key_flag` INTEGER");
            database.execSQL("ALTER TABLE system_status_info ADD `fw_version` TEXT ");
        }
    };
    public static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE epd_device ADD `front_light_switch` INTEGER");
        }
    };
    public static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE system_status_info ADD `wbf_version` TEXT ");
        }
    };
    public static final Migration migration7To8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE system_status_info ADD `up_time` INTEGER ");
        }
    };
    // SQLite only lets ALTER TABLE add a NOT NULL column that has a non-null default, so DEFAULT 1
    // is required for brightness_level; every existing system_status_info row starts at level 1.
    // heat_film_info is keyed by device_id, giving one row per device.
    public static final Migration migration8To9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE epd_device ADD `has_heat_film` INTEGER");
            database.execSQL("ALTER TABLE system_status_info ADD `brightness_level` INTEGER not null default 1");
            String sql = "CREATE TABLE IF NOT EXISTS `heat_film_info` (`device_id` TEXT PRIMARY KEY not null," +
                    "`temperature` INTEGER, " +
                    "`amb` real, " +
                    "`ntc_l` real, " +
                    "`ntc_h` real, " +
                    "`detect_amb` real, " +
                    "`detect_ntc` real, " +
                    "`mode` INTEGER, " +
                    "`ctl` INTEGER, " +
                    "`version` TEXT, " +
                    "`create_time` INTEGER, " +
                    "`update_time` INTEGER, " +
                    "`remark` TEXT)";
            database.execSQL(sql);
            sql = "CREATE INDEX IF NOT EXISTS `index_hfi_device_id` ON `heat_film_info` (`device_id`)";
            database.execSQL(sql);
        }
    };
    // Both columns are NOT NULL with default 0, so rows from version 9 report an RSSI and link
    // speed of 0 until they are next written.
    public static final Migration migration9To10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE system_status_info ADD `wifi_rssi` INTEGER not null default 0");
            database.execSQL("ALTER TABLE system_status_info ADD `wifi_link_speed` INTEGER not null default 0");
        }
    };

    // The NOT NULL brightness columns default to 1, matching defaultValue = "1" on EpdDevice's int
    // fields. A device stored at version 10 therefore reads back brightness_level 1 and
    // max_brightness_level 1, with brightness_adjustment NULL. The compound index on
    // epd_temperature covers lookups on device_id, type and count_date together.
    public static final Migration migration10To11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE epd_device ADD `brightness_adjustment` INTEGER");
            database.execSQL("ALTER TABLE epd_device ADD `brightness_level` INTEGER not null default 1");
            database.execSQL("ALTER TABLE epd_device ADD `max_brightness_level` INTEGER not null default 1");
            String sql = "CREATE TABLE IF NOT EXISTS `epd_temperature` (`id` INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "`device_id` TEXT," +
                    "`type` INTEGER not null default 0," +
                    "`data` TEXT," +
                    "`count_date` TEXT," +
                    "`update_time` INTEGER, " +
                    "`remark` TEXT)";
            database.execSQL(sql);
            sql = "CREATE  INDEX `index_et_device_id_type_count_date` ON `epd_temperature` (`device_id`,`type`,`count_date`)";
            database.execSQL(sql);
        }
    };

    public abstract DeviceResourceDao getDeviceResourceDao();

    public abstract TemperatureDao getEpdTemperatureDao();

    public abstract SystemStatusDao getSystemStatusDao();

    public abstract EpdDeviceDao getEpdDeviceDao();

    public abstract EpdModeDao getEpdModeDao();

    public abstract EpdPublishRecordDao getEpdPublishRecordDao();

    public abstract HeatFilmInfoDao getHeatFilmInfoDao();

    // Double-checked locking: the outer null check keeps later calls lock-free, and the inner
    // check stops two threads that both saw null from building two databases. Only the first
    // call's context is used, reduced to the application context so the singleton holds no
    // Activity. allowMainThreadQueries turns off Room's check that rejects queries on the UI
    // thread, so DAO calls may run there.
    public static EpdDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (EpdDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), EpdDatabase.class, "edp.db").addMigrations(migration1To2,
                            migration2To3, migration3To4, migration4To5, migration5To6, migration6To7, migration7To8, migration8To9,
                            migration9To10, migration10To11).allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }
}
