/*
 * Stores and loads per-device system status snapshots in the system_status_info table through
 * Room. The constructor builds an INSERT OR REPLACE adapter covering 31 columns. insert runs it in
 * a transaction and returns the row id, and findByDeviceId maps the first matching row back into a
 * SystemStatusInfo or returns null. Four boolean fields pass through BooleanIntConverter in both
 * directions, nullable wrappers get explicit NULL branches, and five plain numeric fields are
 * written and read with no NULL handling. Bind positions and the INSERT column list must stay in
 * the same order, and both methods work on the RoomDatabase given to the constructor.
 */
package epd.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallabex.epd.db.entity.SystemStatusInfo;

import converter.BooleanIntConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemStatusDaoImpl implements SystemStatusDao {
    // Shared by insert and findByDeviceId; both call its assertNotSuspendingTransaction before
    // running any SQL.
    public final RoomDatabase __db;

    // Wraps the 31-column INSERT OR REPLACE; insert passes it one SystemStatusInfo per call, and
    // its bind callback fills every placeholder from that object.
    public final EntityInsertionAdapter<SystemStatusInfo> __insertionAdapterOfSystemStatusInfo;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Only builds statement wrappers; no SQL runs until insert or findByDeviceId is called.
    public SystemStatusDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSystemStatusInfo = new EntityInsertionAdapter<SystemStatusInfo>(__db) {
            @Override
            public String createQuery() {
                // Positions count from 1 in this list: 2 is network_connected, 25 is temperature,
                // 29 is update_time and 30 is create_time. Those last two are in the reverse of
                // heat_film_info's order, so bind blocks copied between the two tables must be
                // renumbered.
                return "INSERT OR REPLACE INTO `system_status_info` (`device_id`,`network_connected`,`network_type`,`wifi_name`,`wifi_rssi`,`wifi_link_speed`,`mqtt_connected`,`t1000_connected`,`mcu_connected`,`mcu_version`,`fw_version`,`wbf_version`,`battery_status`,`battery_level`,`brightness_level`,`app_version`,`full_app_version`,`bluetooth_address`,`ip_address`,`wifi_address`,`android_version`,`system_firmware_version`,`system_serial`,`otg_status`,`temperature`,`play_mode`,`current_play_index`,`up_time`,`update_time`,`create_time`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SystemStatusInfo value) {
                // Nullable fields take an explicit NULL branch because bindString does not accept
                // null and unboxing a null wrapper for bindLong would throw.
                if (value.getDeviceId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDeviceId());
                }
                // Booleans are stored as integers through BooleanIntConverter and turned back with
                // its intToBoolean on read, so both directions must agree.
                stmt.bindLong(2, BooleanIntConverter.booleanToInt(value.getNetworkConnected()));
                // network_type is a nullable Integer; null is stored as NULL rather than 0 so the
                // read side can restore null.
                if (value.getNetworkType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getNetworkType());
                }
                if (value.getWifiName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getWifiName());
                }
                // wifi_rssi and wifi_link_speed are bound straight from the getters with no NULL
                // branch, so the getter's value must not be null when insert is called.
                stmt.bindLong(5, value.getWifiRssi());
                stmt.bindLong(6, value.getWifiLinkSpeed());
                // The three remaining connection flags make the same converter round trip as
                // network_connected at index 2, filling slots 7, 8 and 9 in column-list order.
                stmt.bindLong(7, BooleanIntConverter.booleanToInt(value.getMqttConnected()));
                stmt.bindLong(8, BooleanIntConverter.booleanToInt(value.getT1000Connected()));
                stmt.bindLong(9, BooleanIntConverter.booleanToInt(value.getMcuConnected()));
                // Version strings are optional; each one is written as NULL when its getter
                // returns null and read back as null by getString.
                if (value.getMcuVersion() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMcuVersion());
                }
                if (value.getFwVersion() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFwVersion());
                }
                if (value.getWbfVersion() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getWbfVersion());
                }
                // battery_status, battery_level and brightness_level follow the wifi_rssi pattern:
                // bound directly, with no NULL branch.
                stmt.bindLong(13, value.getBatteryStatus());
                stmt.bindLong(14, value.getBatteryLevel());
                stmt.bindLong(15, value.getBrightnessLevel());
                // Slots 16 to 23 are optional text fields for versions, addresses and the serial,
                // each with the same null-to-NULL branch.
                if (value.getAppVersion() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAppVersion());
                }
                if (value.getFullAppVersion() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFullAppVersion());
                }
                if (value.getBluetoothAddress() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getBluetoothAddress());
                }
                if (value.getIpAddress() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getIpAddress());
                }
                if (value.getWifiAddress() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getWifiAddress());
                }
                if (value.getAndroidVersion() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getAndroidVersion());
                }
                if (value.getSystemFirmwareVersion() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getSystemFirmwareVersion());
                }
                if (value.getSystemSerial() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getSystemSerial());
                }
                // From here through slot 27, the nullable Integer fields widen to long; for
                // example, a temperature of 42 is stored as INTEGER 42, and null is stored as
                // NULL.
                if (value.getOtgStatus() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, value.getOtgStatus());
                }
                if (value.getTemperature() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.getTemperature());
                }
                if (value.getPlayMode() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, value.getPlayMode());
                }
                if (value.getCurrentPlayIndex() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, value.getCurrentPlayIndex());
                }
                // up_time and the two timestamps are Long values bound as 64-bit integers with no
                // narrowing.
                if (value.getUpTime() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, value.getUpTime());
                }
                // Slot 29 is update_time to match the column list; swapping it with slot 30 would
                // store each time in the other's column without any error.
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, value.getUpdateTime());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, value.getCreateTime());
                }
                // remark is the last of the 31 slots; a null remark is stored as NULL.
                if (value.getRemark() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getRemark());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String __query = "delete from system_status_info";
                return __query;
            }
        };
    }

    // Writes one status row in its own transaction and returns the SQLite row id. A clash on a
    // unique or primary key replaces the older row instead of failing. If insertAndReturnId
    // throws, endTransaction runs without the success mark and rolls the write back.
    @Override
    public long insert(final SystemStatusInfo status) {
        // Room's guard that rejects this blocking call when it is made from inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long __result = this.__insertionAdapterOfSystemStatusInfo.insertAndReturnId(status);
            // Marks the transaction for commit; without it, endTransaction in the finally block
            // discards the write.
            this.__db.setTransactionSuccessful();
            return __result;
        } finally {
            this.__db.endTransaction();
        }
    }

    // Looks up the status row for one device and returns null if no row matches.
    @Override
    public SystemStatusInfo findByDeviceId(String deviceId) {
        final String __sql = "select * from system_status_info where  device_id=?";
        // Borrows a pooled query object with one argument slot; the finally block releases it, so
        // all exits, including exceptions from mapping, return it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__sql, 1);
        int _argIndex = 1;
        // A null id binds SQL NULL, and device_id=NULL matches no row in SQL, so a null argument
        // returns null.
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceId);
        }
        this.__db.assertNotSuspendingTransaction();
        // Asks for no cursor copy and no cancellation signal; the cursor stays open until the
        // finally block closes it.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are resolved by name, so the table's column order does not matter; any
            // missing column throws IllegalArgumentException before the first row is touched.
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfNetworkConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "network_connected");
            final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "network_type");
            final int _cursorIndexOfWifiName = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_name");
            final int _cursorIndexOfWifiRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_rssi");
            final int _cursorIndexOfWifiLinkSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_link_speed");
            final int _cursorIndexOfMqttConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "mqtt_connected");
            final int _cursorIndexOfT1000Connected = CursorUtil.getColumnIndexOrThrow(_cursor, "t1000_connected");
            final int _cursorIndexOfMcuConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "mcu_connected");
            final int _cursorIndexOfMcuVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mcu_version");
            final int _cursorIndexOfFwVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fw_version");
            final int _cursorIndexOfWbfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "wbf_version");
            final int _cursorIndexOfBatteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_status");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
            final int _cursorIndexOfBrightnessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness_level");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
            final int _cursorIndexOfFullAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "full_app_version");
            final int _cursorIndexOfBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
            final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ip_address");
            final int _cursorIndexOfWifiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_address");
            final int _cursorIndexOfAndroidVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "android_version");
            final int _cursorIndexOfSystemFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "system_firmware_version");
            final int _cursorIndexOfSystemSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "system_serial");
            final int _cursorIndexOfOtgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "otg_status");
            final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
            final int _cursorIndexOfPlayMode = CursorUtil.getColumnIndexOrThrow(_cursor, "play_mode");
            final int _cursorIndexOfCurrentPlayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "current_play_index");
            final int _cursorIndexOfUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "up_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final SystemStatusInfo _result;
            // Only the first row is mapped, and any further rows with the same device id are
            // ignored. With an empty result, moveToFirst returns false and the method returns
            // null.
            if (_cursor.moveToFirst()) {
                _result = new SystemStatusInfo();
                // getString returns null for a NULL column, so text fields are copied with no
                // isNull check.
                _result.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
                // Booleans are read with getInt and no isNull check, so a NULL stored here reaches
                // intToBoolean as 0.
                _result.setNetworkConnected(BooleanIntConverter.intToBoolean(_cursor.getInt(_cursorIndexOfNetworkConnected)));
                final Integer _tmpNetworkType;
                // getInt would turn NULL into 0, so the isNull check is what keeps a missing
                // network_type as null.
                if (_cursor.isNull(_cursorIndexOfNetworkType)) {
                    _tmpNetworkType = null;
                } else {
                    _tmpNetworkType = _cursor.getInt(_cursorIndexOfNetworkType);
                }
                _result.setNetworkType(_tmpNetworkType);
                _result.setWifiName(_cursor.getString(_cursorIndexOfWifiName));
                // Plain int fields are read with getInt alone; a NULL in wifi_rssi,
                // wifi_link_speed or a battery or brightness column comes back as 0. For example,
                // a NULL battery_level reads as 0.
                _result.setWifiRssi(_cursor.getInt(_cursorIndexOfWifiRssi));
                _result.setWifiLinkSpeed(_cursor.getInt(_cursorIndexOfWifiLinkSpeed));
                // The three connection flags are converted back the same way as network_connected,
                // so the values read match what booleanToInt wrote.
                _result.setMqttConnected(BooleanIntConverter.intToBoolean(_cursor.getInt(_cursorIndexOfMqttConnected)));
                _result.setT1000Connected(BooleanIntConverter.intToBoolean(_cursor.getInt(_cursorIndexOfT1000Connected)));
                _result.setMcuConnected(BooleanIntConverter.intToBoolean(_cursor.getInt(_cursorIndexOfMcuConnected)));
                _result.setMcuVersion(_cursor.getString(_cursorIndexOfMcuVersion));
                _result.setFwVersion(_cursor.getString(_cursorIndexOfFwVersion));
                _result.setWbfVersion(_cursor.getString(_cursorIndexOfWbfVersion));
                _result.setBatteryStatus(_cursor.getInt(_cursorIndexOfBatteryStatus));
                _result.setBatteryLevel(_cursor.getInt(_cursorIndexOfBatteryLevel));
                _result.setBrightnessLevel(_cursor.getInt(_cursorIndexOfBrightnessLevel));
                _result.setAppVersion(_cursor.getString(_cursorIndexOfAppVersion));
                _result.setFullAppVersion(_cursor.getString(_cursorIndexOfFullAppVersion));
                _result.setBluetoothAddress(_cursor.getString(_cursorIndexOfBluetoothAddress));
                _result.setIpAddress(_cursor.getString(_cursorIndexOfIpAddress));
                _result.setWifiAddress(_cursor.getString(_cursorIndexOfWifiAddress));
                _result.setAndroidVersion(_cursor.getString(_cursorIndexOfAndroidVersion));
                _result.setSystemFirmwareVersion(_cursor.getString(_cursorIndexOfSystemFirmwareVersion));
                _result.setSystemSerial(_cursor.getString(_cursorIndexOfSystemSerial));
                // The nullable Integer columns from otg_status to current_play_index each use the
                // isNull guard, so NULL is restored as null rather than 0.
                final Integer _tmpOtgStatus;
                if (_cursor.isNull(_cursorIndexOfOtgStatus)) {
                    _tmpOtgStatus = null;
                } else {
                    _tmpOtgStatus = _cursor.getInt(_cursorIndexOfOtgStatus);
                }
                _result.setOtgStatus(_tmpOtgStatus);
                final Integer _tmpTemperature;
                if (_cursor.isNull(_cursorIndexOfTemperature)) {
                    _tmpTemperature = null;
                } else {
                    _tmpTemperature = _cursor.getInt(_cursorIndexOfTemperature);
                }
                _result.setTemperature(_tmpTemperature);
                final Integer _tmpPlayMode;
                if (_cursor.isNull(_cursorIndexOfPlayMode)) {
                    _tmpPlayMode = null;
                } else {
                    _tmpPlayMode = _cursor.getInt(_cursorIndexOfPlayMode);
                }
                _result.setPlayMode(_tmpPlayMode);
                final Integer _tmpCurrentPlayIndex;
                if (_cursor.isNull(_cursorIndexOfCurrentPlayIndex)) {
                    _tmpCurrentPlayIndex = null;
                } else {
                    _tmpCurrentPlayIndex = _cursor.getInt(_cursorIndexOfCurrentPlayIndex);
                }
                _result.setCurrentPlayIndex(_tmpCurrentPlayIndex);
                // up_time and both timestamps are read with getLong under the same guard; a stored
                // time such as 1000 returns as 1000L, and NULL returns as null.
                final Long _tmpUpTime;
                if (_cursor.isNull(_cursorIndexOfUpTime)) {
                    _tmpUpTime = null;
                } else {
                    _tmpUpTime = _cursor.getLong(_cursorIndexOfUpTime);
                }
                _result.setUpTime(_tmpUpTime);
                final Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _result.setUpdateTime(_tmpUpdateTime);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _result.setCreateTime(_tmpCreateTime);
                // remark is text, so getString's null result for NULL needs no extra check.
                _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
            } else {
                // Reached when the query returned no rows, including every call with a null device
                // id.
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and then returns the pooled query, whether mapping succeeded or
            // threw.
            _cursor.close();
            _statement.release();
        }
    }
}
