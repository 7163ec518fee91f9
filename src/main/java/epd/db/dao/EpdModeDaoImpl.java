/*
 * Implements EpdModeDao for the epd_mode table on a RoomDatabase. The constructor builds one
 * insertion adapter that maps each EpdMode getter to a numbered placeholder of an INSERT OR
 * REPLACE statement. insertModes feeds the whole list through that adapter inside a single
 * transaction, and getAll reads every row back into new entities. The splicing flag passes through
 * BooleanIntConverter on both paths, so the write and read mappings must change together.
 */
package epd.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallabex.epd.db.entity.EpdMode;

import java.util.ArrayList;
import java.util.List;

import converter.BooleanIntConverter;

public final class EpdModeDaoImpl implements EpdModeDao {
    /**
     * Database used for the transaction in insertModes and for the query in getAll.
     */
    public final RoomDatabase __db;

    /**
     * Reused for every batch: its statement is rebound and executed once for each list element.
     */
    public final EntityInsertionAdapter<EpdMode> __insertionAdapterOfEpdMode;

    public EpdModeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEpdMode = new EntityInsertionAdapter<EpdMode>(__db) {
            @Override
            public String createQuery() {
                // The twelve columns are listed in the same order as bind's indices 1 to 12. With
                // OR REPLACE, a mode whose key already exists overwrites the stored row instead of
                // failing the batch.
                return "INSERT OR REPLACE INTO `epd_mode` (`id`,`name`,`ratio`,`splicing`,`splicing_row`,`splicing_column`,`status`,`device_no`,`model`,`create_time`,`update_time`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EpdMode value) {
                // Wrapper fields get an explicit NULL when absent, because passing a null wrapper
                // to bindLong or bindString would unbox it or fail.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getRatio() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getRatio());
                }
                // splicing has no null branch and is stored as an integer by booleanToInt; getAll
                // reverses it with intToBoolean.
                stmt.bindLong(4, BooleanIntConverter.booleanToInt(value.getSplicing()));
                if (value.getSplicingRow() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getSplicingRow());
                }
                if (value.getSplicingColumn() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getSplicingColumn());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getStatus());
                }
                if (value.getDeviceNo() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getDeviceNo());
                }
                if (value.getModel() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getModel());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getCreateTime());
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getUpdateTime());
                }
                if (value.getRemark() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getRemark());
                }
            }
        };
    }

    @Override
    public void insertModes(final List<EpdMode> epdModes) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfEpdMode.insert(epdModes);
            // Reached only after every element has been inserted. Without it, endTransaction would
            // roll the batch back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<EpdMode> getAll() {
        final String _sql = "select * FROM  epd_mode";
        // The query takes zero bound arguments, but the pooled object is still released in
        // finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is resolved by name, and each lookup throws if its column is
            // missing, before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
            final int _cursorIndexOfSplicing = CursorUtil.getColumnIndexOrThrow(_cursor, "splicing");
            final int _cursorIndexOfSplicingRow = CursorUtil.getColumnIndexOrThrow(_cursor, "splicing_row");
            final int _cursorIndexOfSplicingColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "splicing_column");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "device_no");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            // Capacity is taken from the row count so the list does not need to grow; for 5 rows
            // it starts with room for exactly 5.
            final List<EpdMode> _result = new ArrayList<EpdMode>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and
            // returns false after the last.
            while (_cursor.moveToNext()) {
                final EpdMode _item;
                _item = new EpdMode();
                final Integer _tmpId;
                // isNull is checked first because getInt would return a number instead of null for
                // a NULL id.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpRatio;
                _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
                _item.setRatio(_tmpRatio);
                // splicing is read without a NULL check and turned back into a boolean by
                // intToBoolean.
                _item.setSplicing(BooleanIntConverter.intToBoolean(_cursor.getInt(_cursorIndexOfSplicing)));
                final Integer _tmpSplicingRow;
                if (_cursor.isNull(_cursorIndexOfSplicingRow)) {
                    _tmpSplicingRow = null;
                } else {
                    _tmpSplicingRow = _cursor.getInt(_cursorIndexOfSplicingRow);
                }
                _item.setSplicingRow(_tmpSplicingRow);
                final Integer _tmpSplicingColumn;
                if (_cursor.isNull(_cursorIndexOfSplicingColumn)) {
                    _tmpSplicingColumn = null;
                } else {
                    _tmpSplicingColumn = _cursor.getInt(_cursorIndexOfSplicingColumn);
                }
                _item.setSplicingColumn(_tmpSplicingColumn);
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                _item.setStatus(_tmpStatus);
                final Integer _tmpDeviceNo;
                if (_cursor.isNull(_cursorIndexOfDeviceNo)) {
                    _tmpDeviceNo = null;
                } else {
                    _tmpDeviceNo = _cursor.getInt(_cursorIndexOfDeviceNo);
                }
                _item.setDeviceNo(_tmpDeviceNo);
                final String _tmpModel;
                _tmpModel = _cursor.getString(_cursorIndexOfModel);
                _item.setModel(_tmpModel);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _item.setCreateTime(_tmpCreateTime);
                final Long _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _item.setUpdateTime(_tmpUpdateTime);
                final String _tmpRemark;
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                _item.setRemark(_tmpRemark);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled statement are freed even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
