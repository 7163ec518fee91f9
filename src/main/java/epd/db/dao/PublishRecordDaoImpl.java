/*
 * A Room DAO over epd_publish_record. The constructor builds the insert adapter and the shared
 * delete statement once, and each call binds fresh values to them. Reads acquire a pooled
 * RoomSQLiteQuery, bind arguments, run it through DBUtil, map rows with readRecord, and close the
 * cursor and release the query in finally. Writes run in their own transaction, and the bindLong
 * and bindString helpers turn null fields into SQL NULL.
 */
package epd.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallabex.epd.db.entity.EpdPublishRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed implementation of EpdPublishRecordDao for the epd_publish_record table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PublishRecordDaoImpl implements EpdPublishRecordDao {
    public final RoomDatabase __db;

    // INSERT OR REPLACE means a record whose key matches an existing row replaces that row instead
    // of failing.
    public final EntityInsertionAdapter<EpdPublishRecord> __insertionAdapterOfEpdPublishRecord;

    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public PublishRecordDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEpdPublishRecord = new EntityInsertionAdapter<EpdPublishRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `epd_publish_record` (`id`,`publish_id`,`publish_name`,`device_id`,`bluetooth_address`,`source_flag`,`url`,`save_path`,`status`,`create_time`,`data`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EpdPublishRecord value) {
                // Placeholder numbers 1 to 12 follow the column list in createQuery, so adding or
                // moving a column means changing both.
                bindLong(stmt, 1, value.getId());
                bindLong(stmt, 2, value.getPublishId());
                bindString(stmt, 3, value.getPublishName());
                bindString(stmt, 4, value.getDeviceId());
                bindString(stmt, 5, value.getBluetoothAddress());
                bindLong(stmt, 6, value.getSourceFlag());
                bindString(stmt, 7, value.getUrl());
                bindString(stmt, 8, value.getSavePath());
                bindLong(stmt, 9, value.getStatus());
                bindLong(stmt, 10, value.getCreateTime());
                bindString(stmt, 11, value.getData());
                bindString(stmt, 12, value.getRemark());
            }
        };
        // One compiled statement is shared between calls, and each use must pair acquire() with
        // release().
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete  FROM  epd_publish_record WHERE id = ?";
            }
        };
    }

    // Taking Number lets Integer and Long getters share one helper, and a null binds NULL instead
    // of failing on unboxing; for example, a null getStatus() stores NULL in status.
    public static void bindLong(SupportSQLiteProgram stmt, int index, Number value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value.longValue());
        }
    }

    public static void bindString(SupportSQLiteProgram stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public List<EpdPublishRecord> queryRecords(String deviceId, int sourceFlag, int pageOffset, int pageSize) {
        // SQLite's "limit ?,?" takes a row offset and then a count, so pageOffset counts rows, not
        // pages: offset 20 and size 10 give the 21st to 30th newest records.
        final String _sql = "select * FROM  epd_publish_record WHERE device_id =? and source_flag =? order by create_time desc limit ?,?";
        // The argument count, 4, must match the placeholders in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        bindString(_statement, 1, deviceId);
        _statement.bindLong(2, sourceFlag);
        _statement.bindLong(3, pageOffset);
        _statement.bindLong(4, pageSize);
        // Room's guard against running this blocking query inside a coroutine transaction.
        __db.assertNotSuspendingTransaction();
        // false asks for no cursor copy, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // An empty result gives an empty list, never null.
            final List<EpdPublishRecord> _result = new ArrayList<EpdPublishRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readRecord(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            // Returns the query object to Room's pool, so it must not be touched afterwards.
            _statement.release();
        }
    }

    @Override
    public EpdPublishRecord findLatestByDeviceId(String deviceId, int sourceFlag) {
        // The subquery takes the highest id of the device over every source_flag, and the outer
        // filter then checks the flag. If the device has rows id 5 with flag 1 and id 7 with flag
        // 2, asking for flag 1 selects id 7, fails the flag test and returns null.
        final String _sql = "select * FROM  epd_publish_record WHERE id =(select max(id) from epd_publish_record  where device_id =?) and device_id =? and source_flag =? order by create_time desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        bindString(_statement, 1, deviceId);
        // The same deviceId is bound twice, once for the subquery and once for the outer filter.
        bindString(_statement, 2, deviceId);
        _statement.bindLong(3, sourceFlag);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? readRecord(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(final EpdPublishRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id of the inserted or replacing row; if setTransactionSuccessful is
            // not reached, endTransaction rolls the insert back.
            final long _result = __insertionAdapterOfEpdPublishRecord.insertAndReturnId(record);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteById(final Long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // A null id binds NULL, and since "id = NULL" is never true in SQL, such a call deletes
        // nothing and returns 0.
        bindLong(_stmt, 1, id);
        __db.beginTransaction();
        try {
            // The result is the number of rows deleted, 0 when the id is absent.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    // Columns are found by name; nullable numbers are checked with isNull, since getLong reads NULL
    // as 0.
    public static EpdPublishRecord readRecord(Cursor _cursor) {
        final EpdPublishRecord _item = new EpdPublishRecord();
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the column, so
        // callers must select every column, as "select *" does.
        int _index = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        _item.setId(_cursor.isNull(_index) ? null : _cursor.getLong(_index));
        _index = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_id");
        _item.setPublishId(_cursor.isNull(_index) ? null : _cursor.getInt(_index));
        // Text columns need no isNull check because getString returns null for NULL.
        _item.setPublishName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "publish_name")));
        _item.setDeviceId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "device_id")));
        _item.setBluetoothAddress(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_address")));
        _index = CursorUtil.getColumnIndexOrThrow(_cursor, "source_flag");
        _item.setSourceFlag(_cursor.isNull(_index) ? null : _cursor.getInt(_index));
        _item.setUrl(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")));
        _item.setSavePath(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "save_path")));
        _index = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        _item.setStatus(_cursor.isNull(_index) ? null : _cursor.getInt(_index));
        _index = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
        _item.setCreateTime(_cursor.isNull(_index) ? null : _cursor.getLong(_index));
        _item.setData(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "data")));
        _item.setRemark(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "remark")));
        return _item;
    }
}
