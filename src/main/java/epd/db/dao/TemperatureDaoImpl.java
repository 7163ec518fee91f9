/*
 * A Room DAO for epd_temperature. The constructor prepares an INSERT OR REPLACE adapter, and
 * insert() runs it in its own transaction. findLatest binds the device and type, reads at most one
 * row and maps it to an EpdTemperature, or gives null. Cursor and query are released in finally on
 * every path.
 */
package epd.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallabex.epd.db.entity.EpdTemperature;

/**
 * Room-backed implementation of TemperatureDao for the epd_temperature table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TemperatureDaoImpl implements TemperatureDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<EpdTemperature> __insertionAdapterOfEpdTemperature;

    public TemperatureDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEpdTemperature = new EntityInsertionAdapter<EpdTemperature>(__db) {
            @Override
            public String createQuery() {
                // The seven placeholders follow this column order, which the bind() indices below
                // must match.
                return "INSERT OR REPLACE INTO `epd_temperature` (`id`,`device_id`,`type`,`count_date`,`data`,`remark`,`update_time`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EpdTemperature value) {
                // Each nullable field is bound as NULL when missing, which avoids an unboxing
                // failure; binding a null id as NULL leaves the id choice to SQLite.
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
                // type is bound directly with no null branch.
                stmt.bindLong(3, value.getType());
                if (value.getCountDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCountDate());
                }
                if (value.getData() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getData());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getRemark());
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getUpdateTime());
                }
            }
        };
    }

    @Override
    public long insert(final EpdTemperature temperature) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id of the written row; endTransaction rolls back unless
            // setTransactionSuccessful was reached.
            final long _result = __insertionAdapterOfEpdTemperature.insertAndReturnId(temperature);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public EpdTemperature findLatest(String deviceId, int type) {
        // count_date is text, so "desc" sorts it as strings: "9" comes before "10". "limit 1" then
        // keeps only the first row.
        final String _sql = "select * from epd_temperature where device_id =? and type =? order by count_date desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null deviceId binds NULL, and "device_id = NULL" matches no row, so the method returns
        // null.
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        // false requests no cursor copy, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are looked up once, before reading, and a missing column throws here
            // even when there is no row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfCountDate = CursorUtil.getColumnIndexOrThrow(_cursor, "count_date");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final EpdTemperature _result;
            // With no matching row the result stays null.
            if (_cursor.moveToFirst()) {
                _result = new EpdTemperature();
                final Long _tmpId;
                // id and update_time are nullable numbers, and getLong would read NULL as 0, so
                // isNull decides first.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                _result.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setCountDate(_cursor.getString(_cursorIndexOfCountDate));
                _result.setData(_cursor.getString(_cursorIndexOfData));
                _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
                final Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _result.setUpdateTime(_tmpUpdateTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the query to Room's pool; it must not be used after this.
            _statement.release();
        }
    }
}
