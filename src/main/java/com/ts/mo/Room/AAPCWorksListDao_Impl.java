/*
 * Maps each AAPCWorksListDao call onto SQL against the AAPC_Works_List table through one
 * RoomDatabase. The constructor builds one insertion adapter and three reusable statements;
 * insert, updateImageStatus and both delete overloads borrow these. Each of those write methods
 * binds its arguments, runs inside a begin/setTransactionSuccessful/end transaction and then
 * returns the statement for reuse. The read methods acquire a pooled RoomSQLiteQuery, bind
 * arguments, copy every cursor row into a new object or string, and always close the cursor and
 * release the query in a finally block. Every method is blocking and works on whatever thread
 * calls it.
 */
package com.ts.mo.Room;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AAPCWorksListDao_Impl implements AAPCWorksListDao {
  /**
   * Database on which every statement is compiled and every transaction is begun and ended; write
   * methods rely on it to roll back when a statement throws.
   */
  private final RoomDatabase __db;

  /**
   * Inserts one AAPC_Works_List by binding its thirteen properties in the same order as the column
   * list in createQuery.
   */
  private final EntityInsertionAdapter<AAPC_Works_List> __insertionAdapterOfAAPC_Works_List;

  /**
   * Reusable compiled UPDATE; callers must acquire it, bind all three placeholders, and release it
   * once they are done.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateImageStatus;

  /**
   * Reusable DELETE used by delete(username); only rows whose status is Y or N are removed.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable DELETE used by delete(username, workCode); it removes matching rows whatever their
   * Image_Status.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public AAPCWorksListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAAPC_Works_List = new EntityInsertionAdapter<AAPC_Works_List>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a fresh object with the default id leaves the key
        // to the database, while a nonzero id such as 7 is stored as given. OR ABORT makes a
        // constraint conflict throw and undo this one statement.
        return "INSERT OR ABORT INTO `AAPC_Works_List` (`id`,`UserName`,`Image_Status`,`Work_Code`,`Work_Name`,`Work_Name_Type`,`Image_Seq`,`Image`,`Latitude`,`Longitude`,`Accuracy`,`Description`,`Flag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AAPC_Works_List value) {
        // The id is a primitive, so it is always bound as a number and never as NULL; only the
        // String properties need the null checks below.
        stmt.bindLong(1, value.getId());
        // Each String property binds NULL when it is null, because bindString does not accept
        // null. Positions 2 to 13 must match the column order in createQuery, so adding or
        // reordering a column means changing both.
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getImageStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageStatus());
        }
        if (value.getWorkCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWorkCode());
        }
        if (value.getWorkName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWorkName());
        }
        if (value.getWorkNameType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWorkNameType());
        }
        if (value.getImageSeq() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageSeq());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLongitude());
        }
        if (value.getAccuracy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAccuracy());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDescription());
        }
        if (value.getFlag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFlag());
        }
      }
    };
    // Placeholder 1 is the new status and placeholders 2 and 3 are the WHERE values, which is why
    // updateImageStatus binds status first.
    this.__preparedStmtOfUpdateImageStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AAPC_Works_List SET Image_Status=? where UserName=?  and Work_Code=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows for the user with any other Image_Status are kept. For example, with statuses Y, N,
        // NULL and P, only the Y and N rows are deleted.
        final String _query = "DELETE from AAPC_Works_List where UserName=? AND (Image_Status = 'Y' OR Image_Status = 'N')";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row for one user and work code, including rows the single-argument delete
        // would keep.
        final String _query = "DELETE from AAPC_Works_List where UserName=? and Work_Code =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(AAPC_Works_List work) {
    // Room rejects a blocking call made from inside a suspending transaction, and this check
    // throws before any work begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint conflict throws here, which skips setTransactionSuccessful, so endTransaction
      // rolls the insert back and the exception reaches the caller.
      __insertionAdapterOfAAPC_Works_List.insert(work);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AAPC_Works_List> getAAPCWorksListDetails(final String username) {
    // There is no ORDER BY, so callers should not rely on the row order.
    final String _sql = "SELECT * from AAPC_Works_List where UserName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null username binds NULL, and UserName = NULL is never true in SQL, so the result is an
    // empty list rather than rows whose UserName is NULL.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    __db.assertNotSuspendingTransaction();
    // Passing null as the cancellation signal means the query cannot be cancelled once it starts.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a renamed column must be renamed here too.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
      final int _cursorIndexOfImageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Image_Status");
      final int _cursorIndexOfWorkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Work_Code");
      final int _cursorIndexOfWorkName = CursorUtil.getColumnIndexOrThrow(_cursor, "Work_Name");
      final int _cursorIndexOfWorkNameType = CursorUtil.getColumnIndexOrThrow(_cursor, "Work_Name_Type");
      final int _cursorIndexOfImageSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "Image_Seq");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "Accuracy");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "Flag");
      // The list is sized from the row count. No matching rows gives an empty list, never null.
      final List<AAPC_Works_List> _result = new ArrayList<AAPC_Works_List>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AAPC_Works_List _item;
        _item = new AAPC_Works_List();
        final int _tmpId;
        // getInt reads the key as an int; an SQL NULL in this column would come back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUsername;
        // getString returns null for an SQL NULL, so any String property of the returned objects
        // can be null.
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final String _tmpImageStatus;
        _tmpImageStatus = _cursor.getString(_cursorIndexOfImageStatus);
        _item.setImageStatus(_tmpImageStatus);
        final String _tmpWorkCode;
        _tmpWorkCode = _cursor.getString(_cursorIndexOfWorkCode);
        _item.setWorkCode(_tmpWorkCode);
        final String _tmpWorkName;
        _tmpWorkName = _cursor.getString(_cursorIndexOfWorkName);
        _item.setWorkName(_tmpWorkName);
        final String _tmpWorkNameType;
        _tmpWorkNameType = _cursor.getString(_cursorIndexOfWorkNameType);
        _item.setWorkNameType(_tmpWorkNameType);
        final String _tmpImageSeq;
        _tmpImageSeq = _cursor.getString(_cursorIndexOfImageSeq);
        _item.setImageSeq(_tmpImageSeq);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpAccuracy;
        _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpFlag;
        _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        _item.setFlag(_tmpFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to a shared pool after the cursor is closed, so it must not be used
      // once this method returns.
      _statement.release();
    }
  }

  @Override
  public List<String> getSavedAAPCWorkCodes(final String username) {
    // Reads AAPCWorksSavedData, not AAPC_Works_List, and keeps only rows flagged S. DISTINCT
    // collapses repeats: three saved rows for W1 and one for W2 give [W1, W2], in no set order.
    final String _sql = "select distinct(WorkId) from AAPCWorksSavedData where UserName=? AND Flag='S'";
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
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Only one column is selected, so it is read at index 0; a NULL WorkId adds a null element
        // to the list.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final String username) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound afresh on every call and handed back in the finally block
    // below, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded, so callers cannot tell whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so nobody else can rebind it
      // while it is still in use.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<AAPC_Works_List> getAAPCWorkListSubmissionDetails(final String username,
      final String workCode) {
    // Returns only rows flagged S for this user and work code. Rows with any other Flag, or a NULL
    // Flag, are left out.
    final String _sql = "select * from AAPC_Works_List where UserName=? AND Work_Code=? and Flag = 'S'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    // The second placeholder takes the work code. A null work code, like a null user name, matches
    // no rows.
    _argIndex = 2;
    if (workCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // The mapping is the same as in getAAPCWorksListDetails, so a change to the table's columns
      // must be made in all three row-mapping methods.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
      final int _cursorIndexOfImageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Image_Status");
      final int _cursorIndexOfWorkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Work_Code");
      final int _cursorIndexOfWorkName = CursorUtil.getColumnIndexOrThrow(_cursor, "Work_Name");
      final int _cursorIndexOfWorkNameType = CursorUtil.getColumnIndexOrThrow(_cursor, "Work_Name_Type");
      final int _cursorIndexOfImageSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "Image_Seq");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "Accuracy");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "Flag");
      final List<AAPC_Works_List> _result = new ArrayList<AAPC_Works_List>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AAPC_Works_List _item;
        _item = new AAPC_Works_List();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final String _tmpImageStatus;
        _tmpImageStatus = _cursor.getString(_cursorIndexOfImageStatus);
        _item.setImageStatus(_tmpImageStatus);
        final String _tmpWorkCode;
        _tmpWorkCode = _cursor.getString(_cursorIndexOfWorkCode);
        _item.setWorkCode(_tmpWorkCode);
        final String _tmpWorkName;
        _tmpWorkName = _cursor.getString(_cursorIndexOfWorkName);
        _item.setWorkName(_tmpWorkName);
        final String _tmpWorkNameType;
        _tmpWorkNameType = _cursor.getString(_cursorIndexOfWorkNameType);
        _item.setWorkNameType(_tmpWorkNameType);
        final String _tmpImageSeq;
        _tmpImageSeq = _cursor.getString(_cursorIndexOfImageSeq);
        _item.setImageSeq(_tmpImageSeq);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpAccuracy;
        _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpFlag;
        _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        _item.setFlag(_tmpFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getWorkName(final String username, final String workCode) {
    // Selects only the name, so the cursor has one column, read below at index 0.
    final String _sql = "select Work_Name from AAPC_Works_List where UserName=? AND Work_Code=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    _argIndex = 2;
    if (workCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final String _result;
      // Only the first row is read. No matching row gives null, and if several rows match with
      // different names, the result is whichever row SQLite returns first.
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

  @Override
  public List<AAPC_Works_List> isSavedDataPresent(final String workCode) {
    // Filters only on the work code, across every user, and returns the full rows. Callers see an
    // empty list when no row matches, not a boolean.
    final String _sql = "select * from AAPC_Works_List where Work_Code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // The same by-name column lookup as in the other full-row queries; a missing column throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
      final int _cursorIndexOfImageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Image_Status");
      final int _cursorIndexOfWorkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Work_Code");
      final int _cursorIndexOfWorkName = CursorUtil.getColumnIndexOrThrow(_cursor, "Work_Name");
      final int _cursorIndexOfWorkNameType = CursorUtil.getColumnIndexOrThrow(_cursor, "Work_Name_Type");
      final int _cursorIndexOfImageSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "Image_Seq");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "Image");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "Accuracy");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "Flag");
      // With no rows the loop does not run and an empty list is returned.
      final List<AAPC_Works_List> _result = new ArrayList<AAPC_Works_List>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AAPC_Works_List _item;
        _item = new AAPC_Works_List();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final String _tmpImageStatus;
        _tmpImageStatus = _cursor.getString(_cursorIndexOfImageStatus);
        _item.setImageStatus(_tmpImageStatus);
        final String _tmpWorkCode;
        _tmpWorkCode = _cursor.getString(_cursorIndexOfWorkCode);
        _item.setWorkCode(_tmpWorkCode);
        final String _tmpWorkName;
        _tmpWorkName = _cursor.getString(_cursorIndexOfWorkName);
        _item.setWorkName(_tmpWorkName);
        final String _tmpWorkNameType;
        _tmpWorkNameType = _cursor.getString(_cursorIndexOfWorkNameType);
        _item.setWorkNameType(_tmpWorkNameType);
        final String _tmpImageSeq;
        _tmpImageSeq = _cursor.getString(_cursorIndexOfImageSeq);
        _item.setImageSeq(_tmpImageSeq);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpAccuracy;
        _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpFlag;
        _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        _item.setFlag(_tmpFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateImageStatus(final String username, final String workCode, final String status) {
    __db.assertNotSuspendingTransaction();
    // The same shared UPDATE is reused across calls, so it is always released in the finally block
    // below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageStatus.acquire();
    int _argIndex = 1;
    // Status takes index 1 because the SET placeholder comes before the two WHERE placeholders in
    // the SQL.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
    }
    _argIndex = 3;
    if (workCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workCode);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows changed. If one user has three image rows for a work code,
      // setting their status returns 3; no match returns 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // When the update throws, success is never marked, so ending the transaction rolls it back
      // and the exception propagates after the statement is released.
      __db.endTransaction();
      __preparedStmtOfUpdateImageStatus.release(_stmt);
    }
  }

  @Override
  public void delete(final String username, final String workCode) {
    __db.assertNotSuspendingTransaction();
    // Uses the two-argument DELETE, not the statement behind delete(username), so rows are removed
    // regardless of Image_Status.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
    }
    _argIndex = 2;
    if (workCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workCode);
    }
    __db.beginTransaction();
    try {
      // As in the other delete, the deleted-row count is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }
}
