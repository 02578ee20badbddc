/*
 * Stores and reads DashboardProjectStatus rows in the Room database passed to the constructor,
 * which builds one reusable insert adapter and one shared delete statement. insertProjectStatus
 * and deleteProjectStatus each wrap their single statement in a transaction that commits only if
 * the statement returns normally. getProjectStatusDB runs a one-argument query and copies each
 * cursor row into a new object. All three methods key on USER_ID and first assert they are not
 * running inside a suspending transaction.
 */
package com.ts.mo.Room;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DashboardProjectStatusDao_Impl implements DashboardProjectStatusDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused by every insert, so the INSERT statement is prepared once rather
   * than on each call.
   */
  private final EntityInsertionAdapter<DashboardProjectStatus> __insertionAdapterOfDashboardProjectStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProjectStatus;

  public DashboardProjectStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDashboardProjectStatus = new EntityInsertionAdapter<DashboardProjectStatus>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database picks the id; any other id is
        // inserted as given, and OR ABORT makes a constraint conflict throw instead of replacing
        // the row.
        return "INSERT OR ABORT INTO `DashboardProjectStatus` (`id`,`USER_ID`,`TYPE_ID`,`TYPE`,`VALUE`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardProjectStatus value) {
        // Columns 2 to 5 bind SQL NULL when the getter returns null and the string otherwise, in
        // the same order as the column list in createQuery; reordering either side would store
        // values in the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeId());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTypeName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
      }
    };
    this.__preparedStmtOfDeleteProjectStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Each call binds one user id to this statement, which is borrowed with acquire and must
        // be handed back with release.
        final String _query = "DELETE from DASHBOARDPROJECTSTATUS where USER_ID=?";
        return _query;
      }
    };
  }

  @Override
  public void insertProjectStatus(DashboardProjectStatus dashboardProjectStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
      // so the exception reaches the caller with nothing written.
      __insertionAdapterOfDashboardProjectStatus.insert(dashboardProjectStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteProjectStatus(String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProjectStatus.acquire();
    int _argIndex = 1;
    // A null userId binds NULL, and since USER_ID=NULL is never true in SQL, the delete then
    // removes no rows and returns 0.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, e.g. 3 when the user had three
      // status rows.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned even when the delete throws.
      __preparedStmtOfDeleteProjectStatus.release(_stmt);
    }
  }

  @Override
  public List<DashboardProjectStatus> getProjectStatusDB(String projectStatus) {
    final String _sql = "select * from DashboardProjectStatus where USER_ID=?";
    // The 1 matches the single ? placeholder; the pooled query object is given back by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectStatus);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if a
      // column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE_ID");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "VALUE");
      // Sized from the row count; with no matching rows, or a null projectStatus, the loop never
      // runs and an empty list is returned.
      final List<DashboardProjectStatus> _result = new ArrayList<DashboardProjectStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DashboardProjectStatus _item;
        _item = new DashboardProjectStatus();
        final int _tmpId;
        // NULL text columns come back from getString as null, so the returned objects may hold
        // null string fields.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpTypeId;
        _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final String _tmpTypeName;
        _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        _item.setTypeName(_tmpTypeName);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
