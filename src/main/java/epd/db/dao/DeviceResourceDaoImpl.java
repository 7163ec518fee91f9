/*
 * Hand-written Room implementation of DeviceResourceDao over a RoomDatabase. Writes go through
 * reusable statements: an insertion adapter binds a DeviceResourceInfo's eight fields to INSERT OR
 * REPLACE, and a shared statement runs the delete, each inside a transaction that is marked
 * successful only after the statement runs. Reads acquire a pooled RoomSQLiteQuery, bind the
 * arguments, run it through DBUtil.query and map each cursor row field by field into a
 * DeviceResourceInfo. Each method first asserts it is not inside a suspending transaction. Cursors
 * and pooled statements are released in finally blocks even when mapping throws.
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

import com.rallabex.epd.db.entity.DeviceResourceInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceResourceDaoImpl implements DeviceResourceDao {
    // Database that every adapter and query in this class runs against.
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<DeviceResourceInfo> __insertionAdapterOfDeviceResourceInfo;

    // Compiled once and handed out by acquire; it must go back through release after use so later
    // calls can reuse it.
    public final SharedSQLiteStatement __deletionAdapter;

    public final SharedSQLiteStatement __updateAdapter;

    public DeviceResourceDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeviceResourceInfo = new EntityInsertionAdapter<DeviceResourceInfo>(__db) {
            @Override
            public String createQuery() {
                // Column order fixes the bind indexes used in bind(): id is 1, plan_id is 2, and
                // so on up to remark at 8.
                return "INSERT OR REPLACE INTO `device_resource_info` (`id`,`plan_id`,`record_id`,`resource_id`,`url`,`download_status`,`create_time`,`remark`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceResourceInfo value) {
                // Nullable fields are bound as SQL NULL when absent; planId, resourceId and
                // createTime are bound directly with no null branch.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                stmt.bindLong(2, value.getPlanId());
                if (value.getRecordId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getRecordId());
                }
                stmt.bindLong(4, value.getResourceId());
                if (value.getUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUrl());
                }
                if (value.getDownloadStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getDownloadStatus());
                }
                stmt.bindLong(7, value.getCreateTime());
                if (value.getRemark() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRemark());
                }
            }
        };
        this.__deletionAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from device_resource_info";
                return _query;
            }
        };
        this.__updateAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update device_resource_info set  plan_id =? and download_status = ? where url =?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final DeviceResourceInfo deviceResourceInfo) {
        // Room check that throws if this thread is in a suspending transaction, where this
        // blocking call is not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfDeviceResourceInfo.insertAndReturnId(deviceResourceInfo);
            // Without this, endTransaction in finally rolls the insert back; an exception from the
            // insert skips this line, so nothing is committed.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after it ends, in finally, so the shared
        // statement is returned even if the delete fails.
        final SupportSQLiteStatement _stmt = __deletionAdapter.acquire();
        __db.beginTransaction();
        try {
            // The deleted-row count it returns is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deletionAdapter.release(_stmt);
        }
    }

    @Override
    public DeviceResourceInfo findByPlanAndUrl(int planId, String url) {
        final String _sql = "select * from device_resource_info where plan_id =? and url =?";
        // Pooled query sized for two arguments; release in finally returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, planId);
        _argIndex = 2;
        // A null url binds NULL, and url = NULL is never true in SQL, so the lookup then always
        // returns null.
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once before reading; a missing column throws
            // IllegalArgumentException instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final DeviceResourceInfo _result;
            // Only the first matching row is mapped; extra matches are ignored, and no match gives
            // null.
            if (_cursor.moveToFirst()) {
                _result = new DeviceResourceInfo();
                final Long _tmpId;
                // Checked first so that a NULL column maps to a null Long rather than to whatever
                // getLong returns for NULL.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                _result.setPlanId(_cursor.getInt(_cursorIndexOfPlanId));
                final Integer _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
                }
                _result.setRecordId(_tmpRecordId);
                _result.setResourceId(_cursor.getLong(_cursorIndexOfResourceId));
                _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
                final Integer _tmpDownloadStatus;
                if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
                    _tmpDownloadStatus = null;
                } else {
                    _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                }
                _result.setDownloadStatus(_tmpDownloadStatus);
                _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor closes before the statement returns to the pool, on normal return and on
            // exceptions alike.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DeviceResourceInfo> findByPlanAndStatus(int planId, int status) {
        final String _sql = "select * " +
                "FROM  device_resource_info WHERE plan_id =? and download_status =? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, planId);
        _argIndex = 2;
        // status is a plain int, so rows whose download_status is NULL can never match.
        _statement.bindLong(_argIndex, status);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "record_id");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            // Presized to the row count so adding items does not regrow the list.
            final List<DeviceResourceInfo> _result = new ArrayList<DeviceResourceInfo>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row; no rows
            // gives an empty list, never null.
            while(_cursor.moveToNext()) {
                final DeviceResourceInfo _item;
                _item = new DeviceResourceInfo();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                _item.setPlanId(_cursor.getInt(_cursorIndexOfPlanId));
                final Integer _tmpRecordId;
                if (_cursor.isNull(_cursorIndexOfRecordId)) {
                    _tmpRecordId = null;
                } else {
                    _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
                }
                _item.setRecordId(_tmpRecordId);
                _item.setResourceId(_cursor.getLong(_cursorIndexOfResourceId));
                _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
                final Integer _tmpDownloadStatus;
                if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
                    _tmpDownloadStatus = null;
                } else {
                    _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                }
                _item.setDownloadStatus(_tmpDownloadStatus);
                _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
