/*
 * Stores and reads WorkSubmission rows through Room. The constructor builds three entity adapters
 * (insert, delete by id, full update) and two shared statements once, and all of them run on the
 * same RoomDatabase. Every write method wraps its statement in a transaction, so a failure rolls
 * the write back. Every query binds its arguments into a pooled RoomSQLiteQuery, walks a Cursor,
 * and closes and releases both in finally. The Flag column splits rows by state: getSavedWorkIds
 * reads 'N', getWorkListSubmissionDetails reads 'S', and updateFlag and isDataSubmitted work with
 * 'Y'.
 */
package com.ts.mo.Room;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class WorkSubmissionDao_Impl implements WorkSubmissionDao {
    /**
     * Database handle shared by every adapter and statement; each transaction in this class begins
     * and ends on it.
     */
    private final RoomDatabase __db;

    /**
     * Binds all twelve columns in declaration order; with INSERT OR ABORT a constraint conflict
     * (such as an existing id) throws instead of replacing the row.
     */
    private final EntityInsertionAdapter<WorkSubmission> __insertionAdapterOfWorkSubmission;

    /**
     * Bound with the id alone, so a row is deleted only when the passed entity carries the stored
     * id.
     */
    private final EntityDeletionOrUpdateAdapter<WorkSubmission> __deletionAdapterOfWorkSubmission;

    /**
     * Rewrites every column of the row whose id matches the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<WorkSubmission> __updateAdapterOfWorkSubmission;

    /**
     * Shared statements are compiled once and handed out with acquire(), then returned with
     * release() after each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfUpdateFlag;

    public WorkSubmissionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWorkSubmission = new EntityInsertionAdapter<WorkSubmission>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL in place of an id of 0, so a new entity with id 0 gets
                // its key from SQLite if id is an INTEGER PRIMARY KEY; an id of 7 is stored as 7.
                return "INSERT OR ABORT INTO `WorkSubmission` (`id`,`UserName`,`UDISECode`,`ImageType`,`WorkId`,`Image_Seq`,`Image`,`Latitude`,`Longitude`,`Accuracy`,`Description`,`Flag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkSubmission value) {
                // The id is always bound as a long; each string column gets bindNull when its
                // getter returns null, so bindString only ever sees non-null values.
                stmt.bindLong(1, value.getId());
                if (value.getUsername() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUsername());
                }
                if (value.getUdisecode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUdisecode());
                }
                if (value.getImageType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImageType());
                }
                if (value.getWorkId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getWorkId());
                }
                if (value.getImageSeq() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImageSeq());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImage());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLongitude());
                }
                if (value.getAccuracy() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getAccuracy());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDescription());
                }
                if (value.getFlag() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getFlag());
                }
            }
        };
        this.__deletionAdapterOfWorkSubmission = new EntityDeletionOrUpdateAdapter<WorkSubmission>(__db) {
            @Override
            public String createQuery() {
                // Other fields of the entity play no part; if no row has this id, nothing is
                // removed.
                return "DELETE FROM `WorkSubmission` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkSubmission value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfWorkSubmission = new EntityDeletionOrUpdateAdapter<WorkSubmission>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 12 are the SET values in column order and placeholder 13 is
                // the WHERE id, giving thirteen bindings in all.
                return "UPDATE OR ABORT `WorkSubmission` SET `id` = ?,`UserName` = ?,`UDISECode` = ?,`ImageType` = ?,`WorkId` = ?,`Image_Seq` = ?,`Image` = ?,`Latitude` = ?,`Longitude` = ?,`Accuracy` = ?,`Description` = ?,`Flag` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WorkSubmission value) {
                // Index 1 rebinds the same id used in the WHERE clause, so the row keeps its key.
                stmt.bindLong(1, value.getId());
                if (value.getUsername() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUsername());
                }
                if (value.getUdisecode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUdisecode());
                }
                if (value.getImageType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImageType());
                }
                if (value.getWorkId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getWorkId());
                }
                if (value.getImageSeq() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImageSeq());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImage());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLongitude());
                }
                if (value.getAccuracy() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getAccuracy());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDescription());
                }
                if (value.getFlag() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getFlag());
                }
                // The WHERE id uses the same getId() value as index 1; an entity whose id is in no
                // row updates nothing and raises no error.
                stmt.bindLong(13, value.getId());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row for the user and work pair, whatever their Flag.
                String _query = "DELETE from WorkSubmission where UserName=? and WorkId =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFlag = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets Flag to 'Y' on every row of the user and work pair, whatever its previous
                // value.
                String _query = "UPDATE WorkSubmission SET Flag = 'Y'  WHERE UserName =? and WorkId =?";
                return _query;
            }
        };
    }

    @Override
    public void insert(WorkSubmission submission) {
        // Room check that throws when called from inside a suspending (coroutine) transaction,
        // before any transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert aborts, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the transaction back before the exception propagates.
            __insertionAdapterOfWorkSubmission.insert(submission);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(WorkSubmission submission) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle() returns the number of rows deleted, but this method discards it.
            __deletionAdapterOfWorkSubmission.handle(submission);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(WorkSubmission submission) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The returned count of updated rows is discarded, so a missing id goes unreported to
            // the caller.
            __updateAdapterOfWorkSubmission.handle(submission);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(String un, String wi) {
        __db.assertNotSuspendingTransaction();
        // The statement comes from a shared pool, so it must be released in finally; otherwise it
        // stays out of the pool.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null argument binds SQL NULL, and since UserName = NULL is never true in SQL, a null
        // user deletes no rows.
        if (un == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, un);
        }
        _argIndex = 2;
        if (wi == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, wi);
        }
        // Arguments are bound before the transaction opens; only the execution runs inside it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public List<String> getSavedWorkIds(String username) {
        // Returns each WorkId at most once, for rows of this user whose Flag is 'N'; with no ORDER
        // BY, the list order is whatever SQLite yields, and no matches gives an empty list.
        final String _sql = "select distinct(WorkId) from WorkSubmission where UserName=? AND Flag='N'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            // Capacity is presized from the row count, which avoids regrowing the list while
            // copying rows.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Column 0 is the only selected column; a NULL WorkId is added to the list as a
                // null entry.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads the Flag of the first matching row as text and returns true when it is 'Y'.
     */
    @Override
    public boolean isDataSubmitted(String un, String wi) {
        // With no ORDER BY, which matching row comes first is up to SQLite, so a pair with both
        // 'N' and 'Y' rows may answer either way; no rows or a NULL Flag give false.
        final String _sql = "select Flag from WorkSubmission where UserName=? AND WorkId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (un == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, un);
        }
        _argIndex = 2;
        if (wi == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, wi);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final String _tmp;
                _tmp = _cursor.getString(0);
                _result = "Y".equals(_tmp);
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<WorkSubmission> getWorkListSubmissionDetails(String username, String wid) {
        // Only rows whose Flag is exactly 'S' are returned; rows that updateFlag has set to 'Y'
        // are not included.
        final String _sql = "select * from WorkSubmission where UserName=? AND WorkId=? and Flag = 'S'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        _argIndex = 2;
        if (wid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, wid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if
            // the table has no such column, so renaming a column breaks this read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
            final int _cursorIndexOfUdisecode = CursorUtil.getColumnIndexOrThrow(_cursor, "UDISECode");
            final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageType");
            final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkId");
            final int _cursorIndexOfImageSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "Image_Seq");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "Accuracy");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "Flag");
            final List<WorkSubmission> _result = new ArrayList<WorkSubmission>(_cursor.getCount());
            // Builds one fresh WorkSubmission per row; an empty cursor yields an empty list, never
            // null.
            while (_cursor.moveToNext()) {
                final WorkSubmission _item;
                _item = new WorkSubmission();
                // The id column is read with getInt and stored through setId.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
                _item.setUdisecode(_cursor.getString(_cursorIndexOfUdisecode));
                _item.setImageType(_cursor.getString(_cursorIndexOfImageType));
                _item.setWorkId(_cursor.getString(_cursorIndexOfWorkId));
                _item.setImageSeq(_cursor.getString(_cursorIndexOfImageSeq));
                _item.setImage(_cursor.getString(_cursorIndexOfImage));
                _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
                _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
                _item.setAccuracy(_cursor.getString(_cursorIndexOfAccuracy));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                // NULL columns come back from getString as null, so each string field of the
                // entity may be null.
                _item.setFlag(_cursor.getString(_cursorIndexOfFlag));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int updateFlag(String un, String wi) {
        __db.assertNotSuspendingTransaction();
        // Arguments are bound before the transaction opens, as in delete(String, String), and a
        // null user or work id matches no rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlag.acquire();
        int _argIndex = 1;
        if (un == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, un);
        }
        _argIndex = 2;
        if (wi == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, wi);
        }
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows changed, for example 3 when the pair
            // has three rows and 0 when it has none.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFlag.release(_stmt);
        }
    }

    @Override
    public List<WorkSubmission> isSavedDataPresent(String wid) {
        // Matches on WorkId alone, returning rows of every user and every Flag value; callers get
        // an empty list when none exist.
        final String _sql = "select * from WorkSubmission where WorkId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (wid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, wid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
            final int _cursorIndexOfUdisecode = CursorUtil.getColumnIndexOrThrow(_cursor, "UDISECode");
            final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageType");
            final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "WorkId");
            final int _cursorIndexOfImageSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "Image_Seq");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "Accuracy");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "Flag");
            final List<WorkSubmission> _result = new ArrayList<WorkSubmission>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WorkSubmission _item;
                _item = new WorkSubmission();
                // Field mapping matches getWorkListSubmissionDetails column for column; both
                // methods must change together if the schema changes.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
                _item.setUdisecode(_cursor.getString(_cursorIndexOfUdisecode));
                _item.setImageType(_cursor.getString(_cursorIndexOfImageType));
                _item.setWorkId(_cursor.getString(_cursorIndexOfWorkId));
                _item.setImageSeq(_cursor.getString(_cursorIndexOfImageSeq));
                _item.setImage(_cursor.getString(_cursorIndexOfImage));
                _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
                _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
                _item.setAccuracy(_cursor.getString(_cursorIndexOfAccuracy));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setFlag(_cursor.getString(_cursorIndexOfFlag));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(List<WorkSubmission> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is inserted inside one transaction, so if any row aborts, all rows of
            // this call are rolled back; an empty list inserts nothing and commits.
            __insertionAdapterOfWorkSubmission.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
