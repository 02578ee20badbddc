/*
 * Keeps per-user rows in the DashboardComponentStatus table: insert one object, delete every row
 * for a USER_ID and report how many went, and list the rows for a USER_ID. Each write runs in its
 * own transaction, marked successful only after the statement returns and ended in finally, and
 * the read closes its cursor and releases its pooled query in finally. No method wraps a delete
 * and the inserts that follow it in one transaction, so a caller that refreshes a user's rows that
 * way commits each step separately.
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

public final class DashboardComponentStatusDao_Impl implements DashboardComponentStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DashboardComponentStatus> __insertionAdapterOfDashboardComponentStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteComponentStatus;

  public DashboardComponentStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDashboardComponentStatus = new EntityInsertionAdapter<DashboardComponentStatus>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a zero id into NULL instead of inserting 0; OR ABORT makes a conflict throw
        // and roll back the insert. Cost and expenditure are bound as text.
        return "INSERT OR ABORT INTO `DashboardComponentStatus` (`id`,`USER_ID`,`COMPONENT_ID`,`COMPONENT_NAME`,`ESTIMATED_COST`,`STATUS`,`EXPENDITURE`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardComponentStatus value) {
        // Positions follow the column list above; each nullable field gets bindNull because
        // bindString does not take null.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getComponentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComponentId());
        }
        if (value.getComponentName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComponentName());
        }
        if (value.getEstimatedCost() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEstimatedCost());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getExpenditure() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExpenditure());
        }
      }
    };
    this.__preparedStmtOfDeleteComponentStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every component row of that user in one statement.
        final String _query = "DELETE from DashboardComponentStatus where USER_ID=?";
        return _query;
      }
    };
  }

  @Override
  public void insertComponentStatus(final DashboardComponentStatus worksList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A thrown conflict skips setTransactionSuccessful, so endTransaction rolls the insert back.
      __insertionAdapterOfDashboardComponentStatus.insert(worksList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteComponentStatus(final String userId) {
    __db.assertNotSuspendingTransaction();
    // Acquired and bound before the transaction starts, and released in finally after it ends, so
    // the shared statement can be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComponentStatus.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows; a null userId matches nothing and gives 0, because
      // USER_ID = NULL is never true.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteComponentStatus.release(_stmt);
    }
  }

  @Override
  public List<DashboardComponentStatus> getComponentStatusDB(final String username) {
    // The username argument is compared with USER_ID; a null argument gives an empty list.
    final String _sql = "select * from DashboardComponentStatus where USER_ID=? ";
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
      // Each lookup throws if the column is missing from the result, so a table change fails here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_ID");
      final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPONENT_ID");
      final int _cursorIndexOfComponentName = CursorUtil.getColumnIndexOrThrow(_cursor, "COMPONENT_NAME");
      final int _cursorIndexOfEstimatedCost = CursorUtil.getColumnIndexOrThrow(_cursor, "ESTIMATED_COST");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfExpenditure = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPENDITURE");
      // The row count only sizes the list; no rows give an empty list, not null.
      final List<DashboardComponentStatus> _result = new ArrayList<DashboardComponentStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DashboardComponentStatus _item;
        _item = new DashboardComponentStatus();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpComponentId;
        _tmpComponentId = _cursor.getString(_cursorIndexOfComponentId);
        _item.setComponentId(_tmpComponentId);
        final String _tmpComponentName;
        _tmpComponentName = _cursor.getString(_cursorIndexOfComponentName);
        _item.setComponentName(_tmpComponentName);
        final String _tmpEstimatedCost;
        _tmpEstimatedCost = _cursor.getString(_cursorIndexOfEstimatedCost);
        _item.setEstimatedCost(_tmpEstimatedCost);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpExpenditure;
        _tmpExpenditure = _cursor.getString(_cursorIndexOfExpenditure);
        _item.setExpenditure(_tmpExpenditure);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
