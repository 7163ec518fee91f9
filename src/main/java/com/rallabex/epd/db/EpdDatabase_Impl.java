/*
 * Defines the SQLite schema for seven device-related tables and plugs it into Room's open, create,
 * migrate and validate cycle. createOpenHelper wraps a RoomOpenHelper delegate, carrying schema
 * version 11 and two identity hashes, into a SupportSQLiteOpenHelper made by the configured
 * factory. When the database opens, Room chooses among the delegate's hooks: create tables on a
 * fresh file, drop and recreate on a destructive path, or run migrations and then check each table
 * against the expected TableInfo. createInvalidationTracker registers the same seven table names
 * for change notification, and clearAllTables empties them in one transaction. DAO implementations
 * are built lazily and cached in volatile fields that every thread shares.
 */
package com.rallabex.epd.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import epd.db.dao.DeviceResourceDao;
import epd.db.dao.DeviceResourceDaoImpl;
import epd.db.dao.EpdDeviceDao;
import epd.db.dao.EpdDeviceDaoImpl;
import epd.db.dao.EpdModeDao;
import epd.db.dao.EpdModeDaoImpl;
import epd.db.dao.EpdPublishRecordDao;
import epd.db.dao.PublishRecordDaoImpl;
import epd.db.dao.TemperatureDao;
import epd.db.dao.TemperatureDaoImpl;
import epd.db.dao.HeatFilmInfoDao;
import epd.db.dao.HeatFilmInfoDaoImpl;
import epd.db.dao.SystemStatusDao;
import epd.db.dao.SystemStatusDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database whose table set, column shapes and index names must stay identical in three
 * places: the DDL in createAllTables, the expected TableInfo in onValidateSchema, and the table
 * list in createInvalidationTracker; changing one without the others makes opening or change
 * tracking fail.
 */
public final class EpdDatabase_Impl extends EpdDatabase {
    /**
     * Each DAO field starts null and is filled at most once by its getter under the lock on this
     * object; volatile makes the first, unlocked null check see a fully built instance published
     * by another thread.
     */
    public volatile SystemStatusDao systemStatusDao;

    /**
     * Holds the heat-film DAO returned by getHeatFilmInfoDao; the field name differs from the
     * getter name, so search by type when tracing uses.
     */
    public volatile HeatFilmInfoDao heatFilmDao;

    public volatile EpdDeviceDao epdDeviceDao;

    public volatile EpdModeDao epdModeDao;

    public volatile DeviceResourceDao deviceResourceDao;

    /**
     * Declared as the EpdPublishRecordDao interface but filled with a PublishRecordDaoImpl in
     * getEpdPublishRecordDao.
     */
    public volatile EpdPublishRecordDao epdPublishRecordDao;

    /**
     * Backs getEpdTemperatureDao, which serves the epd_temperature table through
     * TemperatureDaoImpl.
     */
    public volatile TemperatureDao temperatureDao;

    /**
     * Room calls this while building the database; the returned helper opens nothing yet, and the
     * callbacks below run only when a readable or writable database is first requested.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The integer passed to the delegate is the schema version; RoomOpenHelper compares it
        // with the file's stored version to decide between create, upgrade through migrations, or
        // a destructive rebuild.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs only when the file has no schema yet; IF NOT EXISTS keeps a repeat
                // harmless. The AUTOINCREMENT id is nullable, so an insert with a null id gets the
                // next rowid, for example 5 after rows 1 to 4, and never reuses a deleted id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `device_resource_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `plan_id` INTEGER NOT NULL, `record_id` INTEGER, `resource_id` INTEGER NOT NULL, `url` TEXT, `download_status` INTEGER, `create_time` INTEGER NOT NULL, `remark` TEXT)");
                // The three single-column indexes here must carry exactly these names and columns,
                // because onValidateSchema compares index names and column lists with what SQLite
                // reports.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_resource_info_plan_id` ON `device_resource_info` (`plan_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_resource_info_resource_id` ON `device_resource_info` (`resource_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_resource_info_download_status` ON `device_resource_info` (`download_status`)");
                // Keyed by the text device_id, so writing the same device_id again collides with
                // the existing row. Columns declared NOT NULL DEFAULT take their default when an
                // insert omits them, for example battery_status becomes -1 and brightness_level
                // becomes 1; the same default text must appear in the validation map.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `system_status_info` (`device_id` TEXT NOT NULL, `network_connected` INTEGER, `network_type` INTEGER, `wifi_name` TEXT, `wifi_rssi` INTEGER NOT NULL DEFAULT 0, `wifi_link_speed` INTEGER NOT NULL DEFAULT 0, `mqtt_connected` INTEGER, `t1000_connected` INTEGER, `mcu_connected` INTEGER, `mcu_version` TEXT, `fw_version` TEXT, `wbf_version` TEXT, `battery_status` INTEGER NOT NULL DEFAULT -1, `battery_level` INTEGER NOT NULL DEFAULT 0, `brightness_level` INTEGER NOT NULL DEFAULT 1, `app_version` TEXT, `full_app_version` TEXT, `bluetooth_address` TEXT, `ip_address` TEXT, `wifi_address` TEXT, `android_version` TEXT, `system_firmware_version` TEXT, `system_serial` TEXT, `otg_status` INTEGER, `temperature` INTEGER, `play_mode` INTEGER, `current_play_index` INTEGER, `up_time` INTEGER, `update_time` INTEGER, `create_time` INTEGER, `remark` TEXT, PRIMARY KEY(`device_id`))");
                // Declared both here and in the expected index set for system_status_info;
                // removing it from only one side breaks validation.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_system_status_info_device_id` ON `system_status_info` (`device_id`)");
                // Device rows get an auto-assigned id, while device_id and bluetooth_address are
                // plain nullable text with non-unique indexes, so several rows may share either
                // value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `epd_device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `device_id` TEXT, `device_name` TEXT, `type` INTEGER, `device_model_id` INTEGER, `device_no` INTEGER, `model` TEXT, `has_battery` INTEGER, `battery_status` INTEGER NOT NULL DEFAULT -1, `battery_level` INTEGER NOT NULL DEFAULT 0, `has_front_light` INTEGER, `brightness_adjustment` INTEGER, `brightness_level` INTEGER NOT NULL DEFAULT 1, `max_brightness_level` INTEGER NOT NULL DEFAULT 1, `front_light_switch` INTEGER, `up_and_down_key_flag` INTEGER, `has_heat_film` INTEGER, `bluetooth_address` TEXT, `wifi_p2p_address` TEXT, `tx_power` INTEGER, `app_version` TEXT, `create_time` INTEGER, `update_time` INTEGER, `remark` TEXT)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_epd_device_device_id` ON `epd_device` (`device_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_epd_device_bluetooth_address` ON `epd_device` (`bluetooth_address`)");
                // Unlike the other integer keys, this id is NOT NULL without AUTOINCREMENT, so
                // rows are expected to arrive with their own ids; inserting an existing id
                // conflicts with the primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `epd_mode` (`id` INTEGER NOT NULL, `name` TEXT, `ratio` TEXT, `splicing` INTEGER, `splicing_row` INTEGER, `splicing_column` INTEGER, `status` INTEGER, `device_no` INTEGER, `model` TEXT, `create_time` INTEGER, `update_time` INTEGER, `remark` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_epd_mode_id` ON `epd_mode` (`id`)");
                // Publish records link to a device by device_id or bluetooth_address text rather
                // than by a foreign key, and carry a source_flag used in both composite indexes
                // below.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `epd_publish_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `publish_id` INTEGER, `publish_name` TEXT, `device_id` TEXT, `bluetooth_address` TEXT, `source_flag` INTEGER, `url` TEXT, `save_path` TEXT, `status` INTEGER, `create_time` INTEGER, `data` TEXT, `remark` TEXT)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_epd_publish_record_publish_id` ON `epd_publish_record` (`publish_id`)");
                // Column order matters for composite indexes: with device_id first, SQLite can use
                // this index for lookups on device_id alone or on device_id plus source_flag, but
                // not on source_flag alone.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_epd_publish_record_device_id_source_flag` ON `epd_publish_record` (`device_id`, `source_flag`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_epd_publish_record_bluetooth_address_source_flag` ON `epd_publish_record` (`bluetooth_address`, `source_flag`)");
                // One heat-film row per device_id; the sensor readings are REAL columns, so they
                // come back as floating-point values and must be declared REAL in validation too.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `heat_film_info` (`device_id` TEXT NOT NULL, `temperature` INTEGER, `amb` REAL, `ntc_l` REAL, `ntc_h` REAL, `detect_amb` REAL, `detect_ntc` REAL, `mode` INTEGER, `ctl` INTEGER, `version` TEXT, `create_time` INTEGER, `update_time` INTEGER, `remark` TEXT, PRIMARY KEY(`device_id`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_heat_film_info_device_id` ON `heat_film_info` (`device_id`)");
                // Temperature rows are located by device_id, type and count_date together; type
                // defaults to 0 when omitted, and the index lists the columns in that order for
                // prefix lookups.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `epd_temperature` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `device_id` TEXT, `type` INTEGER NOT NULL DEFAULT 0, `data` TEXT, `count_date` TEXT, `update_time` INTEGER, `remark` TEXT)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_epd_temperature_device_id_type_count_date` ON `epd_temperature` (`device_id`, `type`, `count_date`)");
                // Room's bookkeeping table stores the schema identity hash; RoomOpenHelper reads
                // it on later opens and compares it with the expected hash passed after the
                // delegate.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at this fixed id, so re-running creation
                // overwrites the stored hash instead of failing on the primary key.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a685821d418f5f44c5c2563eddc888b')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `device_resource_info`");
                _db.execSQL("DROP TABLE IF EXISTS `system_status_info`");
                _db.execSQL("DROP TABLE IF EXISTS `epd_device`");
                _db.execSQL("DROP TABLE IF EXISTS `epd_mode`");
                _db.execSQL("DROP TABLE IF EXISTS `epd_publish_record`");
                _db.execSQL("DROP TABLE IF EXISTS `heat_film_info`");
                _db.execSQL("DROP TABLE IF EXISTS `epd_temperature`");
                // mCallbacks is null when the builder registered no callbacks; otherwise each one
                // is told of the destructive migration after the drops, so it sees an empty
                // schema.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is stored first because the invalidation tracker set up on the next
                // line works against this open database; callbacks run last, so they see tracking
                // already in place.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Map capacities equal the column counts, here 8. Column arguments are name, SQL
                // type, not-null flag, primary-key position and default text; id has position 1
                // and not-null false because the DDL declares it without NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsDeviceResourceInfo = new HashMap<String, TableInfo.Column>(8);
                _columnsDeviceResourceInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // plan_id is not-null true because the DDL says NOT NULL; a migration that adds it
                // without that constraint would fail the comparison even if data looks right.
                _columnsDeviceResourceInfo.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceResourceInfo.put("record_id", new TableInfo.Column("record_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceResourceInfo.put("resource_id", new TableInfo.Column("resource_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceResourceInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceResourceInfo.put("download_status", new TableInfo.Column("download_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceResourceInfo.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDeviceResourceInfo.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // An empty foreign-key set means the live table must have none either; adding a
                // REFERENCES clause in a migration would cause a mismatch.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceResourceInfo = new HashSet<TableInfo.ForeignKey>(0);
                // Indexes are compared by name, uniqueness and column list, so all three names
                // must match the CREATE INDEX statements exactly and none may be UNIQUE.
                final HashSet<TableInfo.Index> _indicesDeviceResourceInfo = new HashSet<TableInfo.Index>(3);
                _indicesDeviceResourceInfo.add(new TableInfo.Index("index_device_resource_info_plan_id", false, Arrays.asList("plan_id")));
                _indicesDeviceResourceInfo.add(new TableInfo.Index("index_device_resource_info_resource_id", false, Arrays.asList("resource_id")));
                _indicesDeviceResourceInfo.add(new TableInfo.Index("index_device_resource_info_download_status", false, Arrays.asList("download_status")));
                final TableInfo _infoDeviceResourceInfo = new TableInfo("device_resource_info", _columnsDeviceResourceInfo, _foreignKeysDeviceResourceInfo, _indicesDeviceResourceInfo);
                final TableInfo _existingDeviceResourceInfo = TableInfo.read(_db, "device_resource_info");
                // Any difference in a column's type, nullability, key position or default, or in
                // the index or foreign-key sets, makes equals false.
                if (!_infoDeviceResourceInfo.equals(_existingDeviceResourceInfo)) {
                    // The message starts with the table name and entity class, then prints both
                    // TableInfo objects so the differing column or index can be spotted by
                    // comparing the two dumps.
                    return new RoomOpenHelper.ValidationResult(false, "device_resource_info(com.rallabex.epd.db.entity.DeviceResourceInfo).\n"
                            + " Expected:\n" + _infoDeviceResourceInfo + "\n"
                            + " Found:\n" + _existingDeviceResourceInfo);
                }
                // system_status_info has 31 columns, and device_id is the only key column, at
                // position 1.
                final HashMap<String, TableInfo.Column> _columnsSystemStatusInfo = new HashMap<String, TableInfo.Column>(31);
                _columnsSystemStatusInfo.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("network_connected", new TableInfo.Column("network_connected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("network_type", new TableInfo.Column("network_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("wifi_name", new TableInfo.Column("wifi_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Defaults are compared as text, so the DDL's DEFAULT 0 must be matched by the
                // string "0" here; a migration writing DEFAULT '0' or no default would not match.
                _columnsSystemStatusInfo.put("wifi_rssi", new TableInfo.Column("wifi_rssi", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("wifi_link_speed", new TableInfo.Column("wifi_link_speed", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("mqtt_connected", new TableInfo.Column("mqtt_connected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("t1000_connected", new TableInfo.Column("t1000_connected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("mcu_connected", new TableInfo.Column("mcu_connected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("mcu_version", new TableInfo.Column("mcu_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("fw_version", new TableInfo.Column("fw_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("wbf_version", new TableInfo.Column("wbf_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // battery_status expects default text "-1", matching DEFAULT -1 in the DDL; the
                // sign is part of the compared string.
                _columnsSystemStatusInfo.put("battery_status", new TableInfo.Column("battery_status", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("battery_level", new TableInfo.Column("battery_level", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("brightness_level", new TableInfo.Column("brightness_level", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("full_app_version", new TableInfo.Column("full_app_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("bluetooth_address", new TableInfo.Column("bluetooth_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("ip_address", new TableInfo.Column("ip_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("wifi_address", new TableInfo.Column("wifi_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("android_version", new TableInfo.Column("android_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("system_firmware_version", new TableInfo.Column("system_firmware_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("system_serial", new TableInfo.Column("system_serial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("otg_status", new TableInfo.Column("otg_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("temperature", new TableInfo.Column("temperature", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("play_mode", new TableInfo.Column("play_mode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("current_play_index", new TableInfo.Column("current_play_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("up_time", new TableInfo.Column("up_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSystemStatusInfo.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSystemStatusInfo = new HashSet<TableInfo.ForeignKey>(0);
                // Only the device_id index is expected; an extra index created by a migration on
                // this table would also fail validation.
                final HashSet<TableInfo.Index> _indicesSystemStatusInfo = new HashSet<TableInfo.Index>(1);
                _indicesSystemStatusInfo.add(new TableInfo.Index("index_system_status_info_device_id", false, Arrays.asList("device_id")));
                final TableInfo _infoSystemStatusInfo = new TableInfo("system_status_info", _columnsSystemStatusInfo, _foreignKeysSystemStatusInfo, _indicesSystemStatusInfo);
                final TableInfo _existingSystemStatusInfo = TableInfo.read(_db, "system_status_info");
                if (!_infoSystemStatusInfo.equals(_existingSystemStatusInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "system_status_info(com.rallabex.epd.db.entity.SystemStatusInfo).\n"
                            + " Expected:\n" + _infoSystemStatusInfo + "\n"
                            + " Found:\n" + _existingSystemStatusInfo);
                }
                // epd_device has 24 columns; id is the nullable auto-assigned key at position 1.
                final HashMap<String, TableInfo.Column> _columnsEpdDevice = new HashMap<String, TableInfo.Column>(24);
                _columnsEpdDevice.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("device_model_id", new TableInfo.Column("device_model_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("device_no", new TableInfo.Column("device_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("has_battery", new TableInfo.Column("has_battery", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The four NOT NULL columns with defaults on this table are battery_status (-1),
                // battery_level (0), brightness_level (1) and max_brightness_level (1), each
                // mirrored here as text.
                _columnsEpdDevice.put("battery_status", new TableInfo.Column("battery_status", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("battery_level", new TableInfo.Column("battery_level", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("has_front_light", new TableInfo.Column("has_front_light", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("brightness_adjustment", new TableInfo.Column("brightness_adjustment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("brightness_level", new TableInfo.Column("brightness_level", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
                // max_brightness_level shares brightness_level's default of 1, so a row inserted
                // without either starts at level 1 of 1.
                _columnsEpdDevice.put("max_brightness_level", new TableInfo.Column("max_brightness_level", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("front_light_switch", new TableInfo.Column("front_light_switch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("up_and_down_key_flag", new TableInfo.Column("up_and_down_key_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("has_heat_film", new TableInfo.Column("has_heat_film", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("bluetooth_address", new TableInfo.Column("bluetooth_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("wifi_p2p_address", new TableInfo.Column("wifi_p2p_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("tx_power", new TableInfo.Column("tx_power", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdDevice.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEpdDevice = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEpdDevice = new HashSet<TableInfo.Index>(2);
                // Both device indexes are non-unique single-column indexes; their names embed
                // table and column, and renaming the column without renaming the index would fail
                // this check.
                _indicesEpdDevice.add(new TableInfo.Index("index_epd_device_device_id", false, Arrays.asList("device_id")));
                _indicesEpdDevice.add(new TableInfo.Index("index_epd_device_bluetooth_address", false, Arrays.asList("bluetooth_address")));
                final TableInfo _infoEpdDevice = new TableInfo("epd_device", _columnsEpdDevice, _foreignKeysEpdDevice, _indicesEpdDevice);
                final TableInfo _existingEpdDevice = TableInfo.read(_db, "epd_device");
                if (!_infoEpdDevice.equals(_existingEpdDevice)) {
                    return new RoomOpenHelper.ValidationResult(false, "epd_device(com.rallabex.epd.db.entity.EpdDevice).\n"
                            + " Expected:\n" + _infoEpdDevice + "\n"
                            + " Found:\n" + _existingEpdDevice);
                }
                // epd_mode's id is marked not-null true with key position 1, unlike the
                // auto-incremented ids, matching INTEGER NOT NULL in its DDL.
                final HashMap<String, TableInfo.Column> _columnsEpdMode = new HashMap<String, TableInfo.Column>(12);
                _columnsEpdMode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdMode.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdMode.put("ratio", new TableInfo.Column("ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdMode.put("splicing", new TableInfo.Column("splicing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdMode.put("splicing_row", new TableInfo.Column("splicing_row", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdMode.put("splicing_column", new TableInfo.Column("splicing_column", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdMode.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdMode.put("device_no", new TableInfo.Column("device_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdMode.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdMode.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdMode.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdMode.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEpdMode = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEpdMode = new HashSet<TableInfo.Index>(1);
                // The expected index covers id itself, matching the CREATE INDEX statement for
                // epd_mode.
                _indicesEpdMode.add(new TableInfo.Index("index_epd_mode_id", false, Arrays.asList("id")));
                final TableInfo _infoEpdMode = new TableInfo("epd_mode", _columnsEpdMode, _foreignKeysEpdMode, _indicesEpdMode);
                final TableInfo _existingEpdMode = TableInfo.read(_db, "epd_mode");
                if (!_infoEpdMode.equals(_existingEpdMode)) {
                    return new RoomOpenHelper.ValidationResult(false, "epd_mode(com.rallabex.epd.db.entity.EpdMode).\n"
                            + " Expected:\n" + _infoEpdMode + "\n"
                            + " Found:\n" + _existingEpdMode);
                }
                // epd_publish_record has 12 columns, all nullable apart from the id key, so no
                // defaults need to match here.
                final HashMap<String, TableInfo.Column> _columnsEpdPublishRecord = new HashMap<String, TableInfo.Column>(12);
                _columnsEpdPublishRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdPublishRecord.put("publish_id", new TableInfo.Column("publish_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdPublishRecord.put("publish_name", new TableInfo.Column("publish_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdPublishRecord.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdPublishRecord.put("bluetooth_address", new TableInfo.Column("bluetooth_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdPublishRecord.put("source_flag", new TableInfo.Column("source_flag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdPublishRecord.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdPublishRecord.put("save_path", new TableInfo.Column("save_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdPublishRecord.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdPublishRecord.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdPublishRecord.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdPublishRecord.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEpdPublishRecord = new HashSet<TableInfo.ForeignKey>(0);
                // Three indexes are expected: one on publish_id and two composite ones.
                final HashSet<TableInfo.Index> _indicesEpdPublishRecord = new HashSet<TableInfo.Index>(3);
                _indicesEpdPublishRecord.add(new TableInfo.Index("index_epd_publish_record_publish_id", false, Arrays.asList("publish_id")));
                // The list order device_id then source_flag must equal the order in the CREATE
                // INDEX statement; the reverse order counts as a different index.
                _indicesEpdPublishRecord.add(new TableInfo.Index("index_epd_publish_record_device_id_source_flag", false, Arrays.asList("device_id", "source_flag")));
                _indicesEpdPublishRecord.add(new TableInfo.Index("index_epd_publish_record_bluetooth_address_source_flag", false, Arrays.asList("bluetooth_address", "source_flag")));
                final TableInfo _infoEpdPublishRecord = new TableInfo("epd_publish_record", _columnsEpdPublishRecord, _foreignKeysEpdPublishRecord, _indicesEpdPublishRecord);
                final TableInfo _existingEpdPublishRecord = TableInfo.read(_db, "epd_publish_record");
                if (!_infoEpdPublishRecord.equals(_existingEpdPublishRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "epd_publish_record(com.rallabex.epd.db.entity.EpdPublishRecord).\n"
                            + " Expected:\n" + _infoEpdPublishRecord + "\n"
                            + " Found:\n" + _existingEpdPublishRecord);
                }
                // heat_film_info has 13 columns, five of them REAL; a migration creating them as
                // INTEGER would fail this comparison.
                final HashMap<String, TableInfo.Column> _columnsHeatFilmInfo = new HashMap<String, TableInfo.Column>(13);
                // device_id is both not-null and the sole key column, matching TEXT NOT NULL with
                // PRIMARY KEY(device_id).
                _columnsHeatFilmInfo.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeatFilmInfo.put("temperature", new TableInfo.Column("temperature", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeatFilmInfo.put("amb", new TableInfo.Column("amb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeatFilmInfo.put("ntc_l", new TableInfo.Column("ntc_l", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeatFilmInfo.put("ntc_h", new TableInfo.Column("ntc_h", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeatFilmInfo.put("detect_amb", new TableInfo.Column("detect_amb", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeatFilmInfo.put("detect_ntc", new TableInfo.Column("detect_ntc", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeatFilmInfo.put("mode", new TableInfo.Column("mode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeatFilmInfo.put("ctl", new TableInfo.Column("ctl", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeatFilmInfo.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeatFilmInfo.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeatFilmInfo.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeatFilmInfo.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHeatFilmInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHeatFilmInfo = new HashSet<TableInfo.Index>(1);
                _indicesHeatFilmInfo.add(new TableInfo.Index("index_heat_film_info_device_id", false, Arrays.asList("device_id")));
                final TableInfo _infoHeatFilmInfo = new TableInfo("heat_film_info", _columnsHeatFilmInfo, _foreignKeysHeatFilmInfo, _indicesHeatFilmInfo);
                final TableInfo _existingHeatFilmInfo = TableInfo.read(_db, "heat_film_info");
                if (!_infoHeatFilmInfo.equals(_existingHeatFilmInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "heat_film_info(com.rallabex.epd.db.entity.HeatFilmInfo).\n"
                            + " Expected:\n" + _infoHeatFilmInfo + "\n"
                            + " Found:\n" + _existingHeatFilmInfo);
                }
                // epd_temperature has 7 columns, with id as the nullable auto-assigned key.
                final HashMap<String, TableInfo.Column> _columnsEpdTemperature = new HashMap<String, TableInfo.Column>(7);
                _columnsEpdTemperature.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdTemperature.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // type is the only column here with a default; the text "0" must match DEFAULT 0
                // in the DDL.
                _columnsEpdTemperature.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdTemperature.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdTemperature.put("count_date", new TableInfo.Column("count_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdTemperature.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEpdTemperature.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEpdTemperature = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEpdTemperature = new HashSet<TableInfo.Index>(1);
                // The three-column index is compared with its columns in order device_id, type,
                // count_date, the same order the DDL uses.
                _indicesEpdTemperature.add(new TableInfo.Index("index_epd_temperature_device_id_type_count_date", false, Arrays.asList("device_id", "type", "count_date")));
                final TableInfo _infoEpdTemperature = new TableInfo("epd_temperature", _columnsEpdTemperature, _foreignKeysEpdTemperature, _indicesEpdTemperature);
                final TableInfo _existingEpdTemperature = TableInfo.read(_db, "epd_temperature");
                if (!_infoEpdTemperature.equals(_existingEpdTemperature)) {
                    return new RoomOpenHelper.ValidationResult(false, "epd_temperature(com.rallabex.epd.db.entity.EpdTemperature).\n"
                            + " Expected:\n" + _infoEpdTemperature + "\n"
                            + " Found:\n" + _existingEpdTemperature);
                }
                // Reached only when all seven tables matched, letting Room finish opening and move
                // on to onOpen.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5a685821d418f5f44c5c2563eddc888b", "589316b3e15e096ac44fba0527bef23f");
        // The helper configuration carries the context, the database name from the builder and the
        // RoomOpenHelper callback, which drives create, upgrade and open through the delegate
        // above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration builds the actual helper, so the same schema code
        // works with whatever SQLite implementation the builder selected.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no full-text shadow tables and no views; each
        // string after them names a table to watch and must match the CREATE TABLE names exactly.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_resource_info","system_status_info","epd_device","epd_mode","epd_publish_record","heat_film_info","epd_temperature");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // since the deletes and VACUUM can block for a long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction goes through the database object rather than the raw connection, so
            // Room's invalidation tracking observes the deletes and notifies observers after
            // commit.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `device_resource_info`");
            _db.execSQL("DELETE FROM `system_status_info`");
            _db.execSQL("DELETE FROM `epd_device`");
            _db.execSQL("DELETE FROM `epd_mode`");
            _db.execSQL("DELETE FROM `epd_publish_record`");
            _db.execSQL("DELETE FROM `heat_film_info`");
            _db.execSQL("DELETE FROM `epd_temperature`");
            // Marks success only after all seven deletes ran; if any DELETE throws, endTransaction
            // in the finally block rolls every table back and the exception still propagates.
            super.setTransactionSuccessful();
        } finally {
            // The clean-up runs even after a failed delete: the transaction is ended first, then a
            // full WAL checkpoint moves logged pages into the main file, and the cursor it returns
            // is closed at once.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction; if the caller wrapped clearAllTables in an
            // outer transaction, ending the inner one leaves the connection still in a
            // transaction, so the file shrink is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DeviceResourceDao getDeviceResourceDao() {
        if (deviceResourceDao != null) {
            return deviceResourceDao;
        } else {
            synchronized(this) {
                if(deviceResourceDao == null) {
                    deviceResourceDao = new DeviceResourceDaoImpl(this);
                }
                return deviceResourceDao;
            }
        }
    }

    @Override
    public EpdPublishRecordDao getEpdPublishRecordDao() {
        if (epdPublishRecordDao != null) {
            return epdPublishRecordDao;
        } else {
            synchronized(this) {
                if(epdPublishRecordDao == null) {
                    epdPublishRecordDao = new PublishRecordDaoImpl(this);
                }
                return epdPublishRecordDao;
            }
        }
    }

    @Override
    public TemperatureDao getEpdTemperatureDao() {
        if (temperatureDao != null) {
            return temperatureDao;
        } else {
            synchronized(this) {
                if(temperatureDao == null) {
                    temperatureDao = new TemperatureDaoImpl(this);
                }
                return temperatureDao;
            }
        }
    }

    @Override
    public HeatFilmInfoDao getHeatFilmInfoDao() {
        if (heatFilmDao != null) {
            return heatFilmDao;
        } else {
            synchronized(this) {
                if(heatFilmDao == null) {
                    heatFilmDao = new HeatFilmInfoDaoImpl(this);
                }
                return heatFilmDao;
            }
        }
    }

    @Override
    public EpdDeviceDao getEpdDeviceDao() {
        if (epdDeviceDao != null) {
            return epdDeviceDao;
        } else {
            synchronized(this) {
                if(epdDeviceDao == null) {
                    epdDeviceDao = new EpdDeviceDaoImpl(this);
                }
                return epdDeviceDao;
            }
        }
    }

    @Override
    public EpdModeDao getEpdModeDao() {
        if (epdModeDao != null) {
            return epdModeDao;
        } else {
            synchronized(this) {
                if(epdModeDao == null) {
                    epdModeDao = new EpdModeDaoImpl(this);
                }
                return epdModeDao;
            }
        }
    }

    @Override
    public SystemStatusDao getSystemStatusDao() {
        if (systemStatusDao != null) {
            return systemStatusDao;
        } else {
            synchronized(this) {
                if(systemStatusDao == null) {
                    systemStatusDao = new SystemStatusDaoImpl(this);
                }
                return systemStatusDao;
            }
        }
    }
}
