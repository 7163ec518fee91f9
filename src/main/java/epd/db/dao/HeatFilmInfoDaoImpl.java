/*
 * Persists and reads heat-film records in the heat_film_info table through Room's SQLite wrappers.
 * The constructor builds an insertion adapter whose INSERT OR REPLACE statement lists thirteen
 * columns. insert runs that adapter inside a transaction, so a row that clashes on a unique or
 * primary key overwrites the older one instead of failing. findByDeviceId binds one device id into
 * a pooled query, maps the first matching row back into a HeatFilmInfo column by column, and
 * returns null when nothing matches. Both paths share the RoomDatabase passed in at construction,
 * and the slot order used by bind must match the column order in the INSERT text.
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

import com.rallabex.epd.db.entity.HeatFilmInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HeatFilmInfoDaoImpl implements HeatFilmInfoDao {
    // Database handle shared by the insert transaction and the lookup query; each public method
    // calls its assertNotSuspendingTransaction before any SQL runs.
    public final RoomDatabase __db;

    // Wraps the compiled INSERT OR REPLACE for heat_film_info; insert hands it one entity per
    // call, and its bind callback fills all thirteen placeholders from that entity.
    public final EntityInsertionAdapter<HeatFilmInfo> __insertionAdapterOfHeatFilmInfo;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Only builds the statement wrappers; no SQL runs here, so the instance can be created before
    // the database is first queried.
    public HeatFilmInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHeatFilmInfo = new EntityInsertionAdapter<HeatFilmInfo>(__db) {
            @Override
            public String createQuery() {
                // Placeholders are 1-based and follow this column list, so bind index 1 is
                // device_id, 11 is create_time, 12 is update_time and 13 is remark; reordering the
                // list here means renumbering every bind call below.
                return "INSERT OR REPLACE INTO `heat_film_info` (`device_id`,`temperature`,`amb`,`ntc_l`,`ntc_h`,`detect_amb`,`detect_ntc`,`mode`,`ctl`,`version`,`create_time`,`update_time`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HeatFilmInfo value) {
                // Each nullable field gets an explicit NULL branch because unboxing a null
                // Integer, Float or Long for bindLong or bindDouble would throw, and bindString
                // does not accept null.
                if (value.getDeviceId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getDeviceId());
                }

                if (value.getTemperature() == null) {
                    stmt.bindNull(2);
                } else {
                    // The Integer widens to long and is stored as an SQLite INTEGER; reading it
                    // back with getInt returns the same value for anything that fit in an int.
                    stmt.bindLong(2, value.getTemperature());
                }

                if (value.getAmb() == null) {
                    stmt.bindNull(3);
                } else {
                    // Float values widen to double for binding and are read back with getFloat, so
                    // the round trip returns the original float; for example, 21.5f is stored as
                    // REAL 21.5 and comes back as 21.5f.
                    stmt.bindDouble(3, value.getAmb());
                }

                if (value.getNtcL() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getNtcL());
                }

                if (value.getNtcH() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getNtcH());
                }

                if (value.getDetectAmb() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getDetectAmb());
                }

                if (value.getDetectNtc() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindDouble(7, value.getDetectNtc());
                }

                if (value.getMode() == null) {
                    stmt.bindNull(8);
                } else {
                    // mode and ctl are Integer wrappers handled like temperature: null becomes SQL
                    // NULL, any other value widens to long.
                    stmt.bindLong(8, value.getMode());
                }

                if (value.getCtl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getCtl());
                }

                if (value.getVersion() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getVersion());
                }

                if (value.getCreateTime() == null) {
                    stmt.bindNull(11);
                } else {
                    // Times are Long values bound as 64-bit integers with no narrowing; null stays
                    // NULL so the read side can tell a missing time from zero.
                    stmt.bindLong(11, value.getCreateTime());
                }

                if (value.getUpdateTime() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getUpdateTime());
                }

                if (value.getRemark() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getRemark());
                }
            }
        };

        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String __query = "delete from heat_film_info";
                return __query;
            }
        };
    }

    // Runs the adapter inside an explicit transaction and returns the SQLite row id of the written
    // row. setTransactionSuccessful marks the work for commit, and endTransaction in finally then
    // commits it. If insertAndReturnId throws, the mark is never set and endTransaction rolls the
    // write back.
    @Override
    public long insert(final HeatFilmInfo heatFilmInfo) {
        // Room's guard that rejects this blocking call when it is made from inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long __result = this.__insertionAdapterOfHeatFilmInfo.insertAndReturnId(heatFilmInfo);
            // Must come after the insert and before endTransaction; without it, endTransaction
            // discards the row.
            this.__db.setTransactionSuccessful();
            return __result;
        } finally {
            this.__db.endTransaction();
        }
    }

    // Returns the first heat_film_info row whose device_id equals the argument, or null when no
    // row matches.
    @Override
    public HeatFilmInfo findByDeviceId(String deviceId) {
        final String __sql = "select * from heat_film_info where  device_id=?";
        // Borrows a pooled query object with one argument slot; release in the finally block hands
        // it back, so every exit path must reach that block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(__sql, 1);
        int _argIndex = 1;
        // A null id binds SQL NULL, and device_id=NULL is never true in SQL, so a null argument
        // returns null rather than any row whose id is NULL.
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceId);
        }

        this.__db.assertNotSuspendingTransaction();
        // Asks for no cursor copy and no cancellation signal, so the cursor reads from the
        // database until it is closed below.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are found by name, not position, so select * maps correctly whatever the
            // table's column order; a missing column throws IllegalArgumentException before any
            // row is read.
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
            final int _cursorIndexOfAmb = CursorUtil.getColumnIndexOrThrow(_cursor, "amb");
            final int _cursorIndexOfNtcL = CursorUtil.getColumnIndexOrThrow(_cursor, "ntc_l");
            final int _cursorIndexOfNtcH = CursorUtil.getColumnIndexOrThrow(_cursor, "ntc_h");
            final int _cursorIndexOfDetectAmb = CursorUtil.getColumnIndexOrThrow(_cursor, "detect_amb");
            final int _cursorIndexOfDetectNtc = CursorUtil.getColumnIndexOrThrow(_cursor, "detect_ntc");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
            final int _cursorIndexOfCtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ctl");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final HeatFilmInfo _result;
            // Only the first row is mapped. With an empty result, moveToFirst returns false and
            // the method returns null.
            if (_cursor.moveToFirst()) {
                _result = new HeatFilmInfo();
                // getString already yields null for a NULL column, so text fields such as
                // device_id, version and remark need no isNull check.
                _result.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
                final Integer _tmpTemperature;
                // getInt returns 0 for NULL, so this isNull check is what keeps a missing
                // temperature as null. A row with temperature NULL gives getTemperature() == null,
                // while a row storing 0 gives 0.
                if (_cursor.isNull(_cursorIndexOfTemperature)) {
                    _tmpTemperature = null;
                } else {
                    _tmpTemperature = _cursor.getInt(_cursorIndexOfTemperature);
                }
                _result.setTemperature(_tmpTemperature);
                final Float _tmpAmb;
                if (_cursor.isNull(_cursorIndexOfAmb)) {
                    _tmpAmb = null;
                } else {
                    // REAL columns are narrowed back to float here; the same isNull guard keeps
                    // NULL from turning into 0.0f.
                    _tmpAmb = _cursor.getFloat(_cursorIndexOfAmb);
                }
                _result.setAmb(_tmpAmb);
                final Float _tmpNtcL;
                if (_cursor.isNull(_cursorIndexOfNtcL)) {
                    _tmpNtcL = null;
                } else {
                    _tmpNtcL = _cursor.getFloat(_cursorIndexOfNtcL);
                }
                _result.setNtcL(_tmpNtcL);
                final Float _tmpNtcH;
                if (_cursor.isNull(_cursorIndexOfNtcH)) {
                    _tmpNtcH = null;
                } else {
                    _tmpNtcH = _cursor.getFloat(_cursorIndexOfNtcH);
                }
                _result.setNtcH(_tmpNtcH);
                final Float _tmpDetectAmb;
                if (_cursor.isNull(_cursorIndexOfDetectAmb)) {
                    _tmpDetectAmb = null;
                } else {
                    _tmpDetectAmb = _cursor.getFloat(_cursorIndexOfDetectAmb);
                }
                _result.setDetectAmb(_tmpDetectAmb);
                final Float _tmpDetectNtc;
                if (_cursor.isNull(_cursorIndexOfDetectNtc)) {
                    _tmpDetectNtc = null;
                } else {
                    _tmpDetectNtc = _cursor.getFloat(_cursorIndexOfDetectNtc);
                }
                _result.setDetectNtc(_tmpDetectNtc);
                final Integer _tmpMode;
                if (_cursor.isNull(_cursorIndexOfMode)) {
                    _tmpMode = null;
                } else {
                    _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                }
                _result.setMode(_tmpMode);
                final Integer _tmpCtl;
                if (_cursor.isNull(_cursorIndexOfCtl)) {
                    _tmpCtl = null;
                } else {
                    _tmpCtl = _cursor.getInt(_cursorIndexOfCtl);
                }
                _result.setCtl(_tmpCtl);
                _result.setVersion(_cursor.getString(_cursorIndexOfVersion));
                // Timestamps are read with getLong under the same isNull guard, so a NULL
                // create_time stays null rather than 0.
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
                _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on success and on any mapping exception: the cursor is closed and then the
            // pooled query is returned.
            _cursor.close();
            _statement.release();
        }
    }
}
