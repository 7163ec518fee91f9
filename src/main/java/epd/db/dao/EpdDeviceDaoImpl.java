/*
 * Reads and writes epd_device rows for the EpdDevice entity through a RoomDatabase. The
 * constructor builds an insertion adapter whose bind step maps each entity getter to a numbered
 * placeholder of an INSERT OR REPLACE statement, and also prepares a shared update of the
 * Bluetooth address keyed by device id. insert runs the adapter inside a transaction, while
 * findByDeviceId maps the first matching cursor row back through the entity's setters. Boolean
 * columns pass through BooleanIntConverter in both directions, so the write and read mappings must
 * change together when a column is added.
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

import com.rallabex.epd.db.entity.EpdDevice;

import converter.BooleanIntConverter;

public final class EpdDeviceDaoImpl implements EpdDeviceDao {
    /**
     * Database that every query and transaction here runs against; the adapter and the shared
     * statement built in the constructor use it too.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor so that each insert call reuses it, writing one EpdDevice per
     * call.
     */
    public final EntityInsertionAdapter<EpdDevice> __insertionAdapterOfEpdDevice;

    /**
     * Update of bluetooth_address keyed by device_id, held as a SharedSQLiteStatement so that one
     * compiled statement can serve repeated calls that acquire and release it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateBluetooth;

    public EpdDeviceDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEpdDevice = new EntityInsertionAdapter<EpdDevice>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with an existing key or unique column is
                // replaced instead of failing the insert. The 24 column names are listed in the
                // same order as the placeholder indices bound below, so a new column has to be
                // added both here and in bind at the matching index.
                return "INSERT OR REPLACE INTO `epd_device` (`id`,`device_id`,`device_name`,`type`,`device_model_id`,`device_no`,`model`,`has_battery`,`battery_status`,`battery_level`,`has_front_light`,`brightness_adjustment`,`brightness_level`,`max_brightness_level`,`front_light_switch`,`up_and_down_key_flag`,`has_heat_film`,`bluetooth_address`,`wifi_p2p_address`,`tx_power`,`app_version`,`create_time`,`update_time`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EpdDevice value) {
                // Wrapper fields are bound as SQL NULL when absent, because passing a null wrapper
                // to bindLong or bindString would unbox it or fail instead of storing NULL.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getDeviceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDeviceId());
                }
                if (value.getDeviceName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDeviceName());
                }
                if (value.getType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getType());
                }
                if (value.getDeviceModelId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getDeviceModelId());
                }
                if (value.getDeviceNo() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getDeviceNo());
                }
                if (value.getModel() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getModel());
                }
                // Flags are stored as integers via booleanToInt, and findByDeviceId reverses this
                // with intToBoolean.
                stmt.bindLong(8, BooleanIntConverter.booleanToInt(value.getHasBattery()));
                // These numeric values are bound directly with no NULL branch, so the column
                // always receives a number taken from the entity.
                stmt.bindLong(9, value.getBatteryStatus());
                stmt.bindLong(10, value.getBatteryLevel());
                stmt.bindLong(11, BooleanIntConverter.booleanToInt(value.getHasFrontLight()));
                stmt.bindLong(12, BooleanIntConverter.booleanToInt(value.getBrightnessAdjustment()));
                stmt.bindLong(13, value.getBrightnessLevel());
                stmt.bindLong(14, value.getMaxBrightnessLevel());
                stmt.bindLong(15, BooleanIntConverter.booleanToInt(value.getFrontLightSwitch()));
                stmt.bindLong(16, BooleanIntConverter.booleanToInt(value.getUpAndDownKeyFlag()));
                stmt.bindLong(17, BooleanIntConverter.booleanToInt(value.getHasHeatFilm()));
                // Index 18 matches bluetooth_address, the 18th name in the column list, which is
                // the same column the shared update statement rewrites for one device.
                if (value.getBluetoothAddress() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getBluetoothAddress());
                }
                if (value.getWifiP2pAddress() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getWifiP2pAddress());
                }
                if (value.getTxPower() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getTxPower());
                }
                if (value.getAppVersion() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getAppVersion());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, value.getCreateTime());
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.getUpdateTime());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getRemark());
                }
            }
        };
        this.__preparedStmtOfUpdateBluetooth = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets the address on every row whose device_id matches. The first placeholder
                // takes the new address and the second takes the device id, so callers must bind
                // in that order.
                final String _query = "update epd_device set bluetooth_address =? where device_id =?";
                return _query;
            }
        };
    }

    @Override
    public EpdDevice findByDeviceId(final String deviceId) {
        final String _sql = "select * from epd_device where device_id =?";
        // Takes a pooled query object sized for one argument. It must be released after use, which
        // the finally block does after closing the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceId);
        }
        // Throws if the caller is inside a suspending transaction, where this blocking query must
        // not run.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read. Each lookup
            // throws if the result lacks that column, so a schema mismatch fails here instead of
            // filling the wrong fields.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDeviceModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model_id");
            final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "device_no");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfHasBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "has_battery");
            final int _cursorIndexOfBatteryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_status");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
            final int _cursorIndexOfHasFrontLight = CursorUtil.getColumnIndexOrThrow(_cursor, "has_front_light");
            final int _cursorIndexOfBrightnessAdjustment = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness_adjustment");
            final int _cursorIndexOfBrightnessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness_level");
            final int _cursorIndexOfMaxBrightnessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "max_brightness_level");
            final int _cursorIndexOfFrontLightSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "front_light_switch");
            final int _cursorIndexOfUpAndDownKeyFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "up_and_down_key_flag");
            final int _cursorIndexOfHasHeatFilm = CursorUtil.getColumnIndexOrThrow(_cursor, "has_heat_film");
            final int _cursorIndexOfBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address");
            final int _cursorIndexOfWifiP2pAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_p2p_address");
            final int _cursorIndexOfTxPower = CursorUtil.getColumnIndexOrThrow(_cursor, "tx_power");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final EpdDevice _result;
            // Only the first row is mapped. The query has no ORDER BY, so when several rows share
            // a device_id, this code does not fix which of them is returned.
            if (_cursor.moveToFirst()) {
                _result = new EpdDevice();
                final Long _tmpId;
                // getLong and getInt yield a number rather than null, so the isNull check is what
                // keeps a NULL column as a null wrapper on the entity.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpDeviceId;
                _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                _result.setDeviceId(_tmpDeviceId);
                final String _tmpDeviceName;
                _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                _result.setDeviceName(_tmpDeviceName);
                final Integer _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getInt(_cursorIndexOfType);
                }
                _result.setType(_tmpType);
                final Long _tmpDeviceModelId;
                if (_cursor.isNull(_cursorIndexOfDeviceModelId)) {
                    _tmpDeviceModelId = null;
                } else {
                    _tmpDeviceModelId = _cursor.getLong(_cursorIndexOfDeviceModelId);
                }
                _result.setDeviceModelId(_tmpDeviceModelId);
                final Integer _tmpDeviceNo;
                if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
                    _tmpDeviceNo = null;
                } else {
                    _tmpDeviceNo = _cursor.getInt(_cursorIndexOfDeviceNo);
                }
                _result.setDeviceNo(_tmpDeviceNo);
                final String _tmpModel;
                _tmpModel = _cursor.getString(_cursorIndexOfModel);
                _result.setModel(_tmpModel);
                // Flag columns are read with getInt and turned back into booleans by intToBoolean,
                // mirroring booleanToInt in bind.
                _result.setHasBattery(BooleanIntConverter.intToBoolean(_cursor.getInt(_cursorIndexOfHasBattery)));
                final int _tmpBatteryStatus;
                _tmpBatteryStatus = _cursor.getInt(_cursorIndexOfBatteryStatus);
                _result.setBatteryStatus(_tmpBatteryStatus);
                final int _tmpBatteryLevel;
                _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
                _result.setBatteryLevel(_tmpBatteryLevel);
                _result.setHasFrontLight(BooleanIntConverter.intToBoolean(_cursor.getInt(_cursorIndexOfHasFrontLight)));
                _result.setBrightnessAdjustment(BooleanIntConverter.intToBoolean(_cursor.getInt(_cursorIndexOfBrightnessAdjustment)));
                final int _tmpBrightnessLevel;
                _tmpBrightnessLevel = _cursor.getInt(_cursorIndexOfBrightnessLevel);
                _result.setBrightnessLevel(_tmpBrightnessLevel);
                final int _tmpMaxBrightnessLevel;
                _tmpMaxBrightnessLevel = _cursor.getInt(_cursorIndexOfMaxBrightnessLevel);
                _result.setMaxBrightnessLevel(_tmpMaxBrightnessLevel);
                _result.setFrontLightSwitch(BooleanIntConverter.intToBoolean(_cursor.getInt(_cursorIndexOfFrontLightSwitch)));
                _result.setUpAndDownKeyFlag(BooleanIntConverter.intToBoolean(_cursor.getInt(_cursorIndexOfUpAndDownKeyFlag)));
                _result.setHasHeatFilm(BooleanIntConverter.intToBoolean(_cursor.getInt(_cursorIndexOfHasHeatFilm)));
                final String _tmpBluetoothAddress;
                _tmpBluetoothAddress = _cursor.getString(_cursorIndexOfBluetoothAddress);
                _result.setBluetoothAddress(_tmpBluetoothAddress);
                final String _tmpWifiP2pAddress;
                _tmpWifiP2pAddress = _cursor.getString(_cursorIndexOfWifiP2pAddress);
                _result.setWifiP2pAddress(_tmpWifiP2pAddress);
                final Integer _tmpTxPower;
                if (_cursor.isNull(_cursorIndexOfTxPower)) {
                    _tmpTxPower = null;
                } else {
                    _tmpTxPower = _cursor.getInt(_cursorIndexOfTxPower);
                }
                _result.setTxPower(_tmpTxPower);
                final String _tmpAppVersion;
                _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                _result.setAppVersion(_tmpAppVersion);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _result.setCreateTime(_tmpCreateTime);
                final Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _result.setUpdateTime(_tmpUpdateTime);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _result.setRemark(_tmpRemark);
            } else {
                // When no row matches, the method returns null instead of throwing.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released in finally, so both are freed
            // even when a lookup or a read throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(final EpdDevice epdDevice) {
        this.__db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction. setTransactionSuccessful must come before
        // endTransaction, or endTransaction rolls the write back. If the adapter throws, the
        // success mark is skipped and the finally block ends the transaction with a rollback.
        this.__db.beginTransaction();
        try {
            final long _result = this.__insertionAdapterOfEpdDevice.insertAndReturnId(epdDevice);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }
}
