/*
 * Implements WorksListDao for the Works_List_Master table on top of Room. The constructor prepares
 * three entity adapters that bind whole rows, plus two shared statements for the per-user delete
 * and the status update. The public methods only bind arguments into these and run them. Each
 * write first asserts that no suspending transaction is open, then wraps its statement in
 * beginTransaction and endTransaction. The two reads bind a user name and a code, query through
 * the same RoomDatabase, and map the cursor to a String or to a list of entities.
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

/**
 * Data access for the Works_List_Master table. Every write runs in its own transaction, and every
 * query closes its cursor and releases its statement on exit.
 */
public final class WorksListDao_Impl implements WorksListDao {
  /**
   * The one database that every adapter and statement below was built against; every call in this
   * class goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert: the SQL from createQuery is compiled once and rebound for each
   * entity.
   */
  private final EntityInsertionAdapter<Works_List_Master> __insertionAdapterOfWorks_List_Master;

  /**
   * Deletes by primary key alone, so every field of the passed entity except id is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Works_List_Master> __deletionAdapterOfWorks_List_Master;

  /**
   * Rewrites all eight columns of the row whose id matches. A field left null in the entity
   * overwrites its column with NULL rather than keeping the old value.
   */
  private final EntityDeletionOrUpdateAdapter<Works_List_Master> __updateAdapterOfWorks_List_Master;

  /**
   * Shared statement for the per-user bulk delete. Each acquire must be paired with a release so
   * the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Shared statement for the status update, acquired and released around each call in the same
   * way.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateImageStatus;

  /**
   * Only builds objects; no SQL runs until one of the methods below is called.
   */
  public WorksListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorks_List_Master = new EntityInsertionAdapter<Works_List_Master>(__db) {
      // INSERT OR ABORT makes an insert with an id that already exists fail with a constraint
      // exception instead of replacing the row.
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next row id.
        return "INSERT OR ABORT INTO `Works_List_Master` (`id`,`UserName`,`UDISECode`,`Image_Status`,`Work_Code`,`Work_Type`,`Work_Name`,`Work_Name_Type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Works_List_Master value) {
        // An id of 0 becomes a new row id through the query. Any other value is used as is: an id
        // of 5 inserts row 5, or aborts if row 5 exists.
        stmt.bindLong(1, value.getId());
        // Each nullable String is bound as NULL when absent, because passing null to bindString
        // throws IllegalArgumentException.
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
        if (value.getImageStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageStatus());
        }
        if (value.getWorkCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWorkCode());
        }
        // Slot numbers 2 to 8 follow the column list of the INSERT; reordering columns there means
        // renumbering every bind here.
        if (value.getWorkType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWorkType());
        }
        if (value.getWorkName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWorkName());
        }
        if (value.getWorkNameType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWorkNameType());
        }
      }
    };
    this.__deletionAdapterOfWorks_List_Master = new EntityDeletionOrUpdateAdapter<Works_List_Master>(__db) {
      @Override
      public String createQuery() {
        // handle returns the number of rows removed, 0 when no row has that id.
        return "DELETE FROM `Works_List_Master` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Works_List_Master value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWorks_List_Master = new EntityDeletionOrUpdateAdapter<Works_List_Master>(__db) {
      @Override
      public String createQuery() {
        // Slot 1 sets id and slot 9 matches it. UPDATE OR ABORT fails the statement on a
        // constraint conflict instead of skipping the row.
        return "UPDATE OR ABORT `Works_List_Master` SET `id` = ?,`UserName` = ?,`UDISECode` = ?,`Image_Status` = ?,`Work_Code` = ?,`Work_Type` = ?,`Work_Name` = ?,`Work_Name_Type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Works_List_Master value) {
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
        if (value.getImageStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageStatus());
        }
        if (value.getWorkCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWorkCode());
        }
        if (value.getWorkType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWorkType());
        }
        if (value.getWorkName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWorkName());
        }
        if (value.getWorkNameType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWorkNameType());
        }
        // Slot 9 feeds the WHERE clause. Slots 1 and 9 both come from getId, so the row keeps its
        // key.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with status 'Y' or 'N' are deleted, as in AAPCWorksListDao.
        final String _query = "DELETE from Works_List_Master where UserName=? AND (Image_Status = 'Y' OR Image_Status = 'N')";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateImageStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is status, user, work code.
        final String _query = "UPDATE Works_List_Master SET Image_Status=? where UserName=?  and Work_Code=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Works_List_Master product) {
    // Throws IllegalStateException if a suspending transaction is open, since this blocking path
    // cannot join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorks_List_Master.insert(product);
      // Marked successful only after the insert returns. If the insert throws, endTransaction
      // rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Works_List_Master> productList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction. If the third of five entities has an existing id, the
      // insert aborts and none of the five is kept.
      __insertionAdapterOfWorks_List_Master.insert(productList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Works_List_Master product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is dropped, so deleting an entity whose id is not in the table
      // raises no error.
      __deletionAdapterOfWorks_List_Master.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Works_List_Master product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id is not in the table updates nothing and raises no error.
      __updateAdapterOfWorks_List_Master.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String e) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement returns to its pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The user name is the only bound value. A null name binds NULL, and UserName=NULL is never
    // true in SQL, so nothing is deleted.
    if (e == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, e);
    }
    __db.beginTransaction();
    try {
      // The count of removed rows is discarded. Rows whose Image_Status is NULL stay, because NULL
      // = 'Y' is not true in SQL.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int updateImageStatus(final String username, final String wid, final String count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageStatus.acquire();
    int _argIndex = 1;
    // count fills slot 1, the new Image_Status, so a null count sets the status of the matched
    // rows to NULL.
    if (count == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, count);
    }
    _argIndex = 2;
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
    }
    _argIndex = 3;
    if (wid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wid);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows changed: 0 when the user has no row with that Work_Code, more
      // than 1 if the code repeats for that user.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImageStatus.release(_stmt);
    }
  }

  @Override
  public String getWorkName(final String un, final String wid) {
    final String _sql = "select Work_Name from Works_List_Master where UserName=? AND Work_Code=?";
    // acquire takes a pooled query object with room for 2 arguments; the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both values are compared with =, so a null argument matches no row.
    if (un == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, un);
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
      final String _result;
      // Only the first row is read. If several rows share the user and code, the first one the
      // cursor returns wins; with no match, or a NULL Work_Name, the result is null.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The second argument is matched against UDISECode: callers pass the school code.
   */
  @Override
  public List<Works_List_Master> getWorkListDetails(final String un, final String wid) {
    final String _sql = "select * from Works_List_Master where UserName=? AND UDISECode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (un == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, un);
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
      // getColumnIndexOrThrow throws IllegalArgumentException when a column name is missing from
      // the result, so renaming a table column must be matched here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
      final int _cursorIndexOfUdisecode = CursorUtil.getColumnIndexOrThrow(_cursor, "UDISECode");
      final int _cursorIndexOfImageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Image_Status");
      final int _cursorIndexOfWorkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Work_Code");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "Work_Type");
      final int _cursorIndexOfWorkName = CursorUtil.getColumnIndexOrThrow(_cursor, "Work_Name");
      final int _cursorIndexOfWorkNameType = CursorUtil.getColumnIndexOrThrow(_cursor, "Work_Name_Type");
      // Pre-sized to the row count; an empty result gives an empty list, never null.
      final List<Works_List_Master> _result = new ArrayList<Works_List_Master>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, in cursor
      // order.
      while (_cursor.moveToNext()) {
        final Works_List_Master _item;
        _item = new Works_List_Master();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUsername;
        // getString returns null for a NULL column, so the String fields of an item can be null.
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final String _tmpUdisecode;
        _tmpUdisecode = _cursor.getString(_cursorIndexOfUdisecode);
        _item.setUdisecode(_tmpUdisecode);
        final String _tmpImageStatus;
        _tmpImageStatus = _cursor.getString(_cursorIndexOfImageStatus);
        _item.setImageStatus(_tmpImageStatus);
        final String _tmpWorkCode;
        _tmpWorkCode = _cursor.getString(_cursorIndexOfWorkCode);
        _item.setWorkCode(_tmpWorkCode);
        final String _tmpWorkType;
        _tmpWorkType = _cursor.getString(_cursorIndexOfWorkType);
        _item.setWorkType(_tmpWorkType);
        final String _tmpWorkName;
        _tmpWorkName = _cursor.getString(_cursorIndexOfWorkName);
        _item.setWorkName(_tmpWorkName);
        final String _tmpWorkNameType;
        _tmpWorkNameType = _cursor.getString(_cursorIndexOfWorkNameType);
        _item.setWorkNameType(_tmpWorkNameType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
