package com.ts.mo.Room;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import l5.a_2;

import m5.EntityInsertionAdapter;
import m5.RoomDatabase;
import m5.SharedSQLiteStatement;
import m5.j_2;

import q5.d_2;

import r5.e_2;
import r5.f_2;

/**
 * Room-style DAO: every write runs in its own transaction and every read closes its cursor before
 * returning.
 */
public final class AAPCWorksListDao_Impl implements AAPCWorksListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AAPC_Works_List> __insertionAdapterOfAAPC_Works_List;

  private final SharedSQLiteStatement __preparedStmtOfUpdateImageStatus;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  public AAPCWorksListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAAPC_Works_List = new EntityInsertionAdapter<AAPC_Works_List>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL instead of storing 0. With OR ABORT, a
        // constraint conflict makes the insert throw, and the caller's transaction is then rolled
        // back.
        return "INSERT OR ABORT INTO `AAPC_Works_List` (`id`,`UserName`,`Image_Status`,`Work_Code`,`Work_Name`,`Work_Name_Type`,`Image_Seq`,`Image`,`Latitude`,`Longitude`,`Accuracy`,`Description`,`Flag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(d_2 stmt, AAPC_Works_List value) {
        ((e_2) stmt).h(value.getId(), 1);
        // A null field is bound as SQL NULL rather than as a string.
        if (value.getUsername() == null) {
          ((e_2) stmt).i(2);
        } else {
          ((e_2) stmt).l(2, value.getUsername());
        }
        if (value.getImageStatus() == null) {
          ((e_2) stmt).i(3);
        } else {
          ((e_2) stmt).l(3, value.getImageStatus());
        }
        if (value.getWorkCode() == null) {
          ((e_2) stmt).i(4);
        } else {
          ((e_2) stmt).l(4, value.getWorkCode());
        }
        if (value.getWorkName() == null) {
          ((e_2) stmt).i(5);
        } else {
          ((e_2) stmt).l(5, value.getWorkName());
        }
        if (value.getWorkNameType() == null) {
          ((e_2) stmt).i(6);
        } else {
          ((e_2) stmt).l(6, value.getWorkNameType());
        }
        if (value.getImageSeq() == null) {
          ((e_2) stmt).i(7);
        } else {
          ((e_2) stmt).l(7, value.getImageSeq());
        }
        if (value.getImage() == null) {
          ((e_2) stmt).i(8);
        } else {
          ((e_2) stmt).l(8, value.getImage());
        }
        if (value.getLatitude() == null) {
          ((e_2) stmt).i(9);
        } else {
          ((e_2) stmt).l(9, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          ((e_2) stmt).i(10);
        } else {
          ((e_2) stmt).l(10, value.getLongitude());
        }
        if (value.getAccuracy() == null) {
          ((e_2) stmt).i(11);
        } else {
          ((e_2) stmt).l(11, value.getAccuracy());
        }
        if (value.getDescription() == null) {
          ((e_2) stmt).i(12);
        } else {
          ((e_2) stmt).l(12, value.getDescription());
        }
        if (value.getFlag() == null) {
          ((e_2) stmt).i(13);
        } else {
          ((e_2) stmt).l(13, value.getFlag());
        }
      }
    };
    this.__preparedStmtOfUpdateImageStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is status, user, work code. This differs from the parameter order
        // of updateImageStatus, which binds to match the query.
        final String _query = "UPDATE AAPC_Works_List SET Image_Status=? where UserName=?  and Work_Code=?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with status 'Y' or 'N' are deleted. Rows with a NULL or any other status
        // survive.
        final String _query = "DELETE from AAPC_Works_List where UserName=? AND (Image_Status = 'Y' OR Image_Status = 'N')";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row for the user and work code pair, whatever its status or flag.
        final String _query = "DELETE from AAPC_Works_List where UserName=? and Work_Code =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(AAPC_Works_List work) {
    // The insert and commit sit inside try. If the insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAAPC_Works_List.insert(work);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AAPC_Works_List> getAAPCWorksListDetails(final String username) {
    final String _sql = "SELECT * from AAPC_Works_List where UserName=?";
    final j_2 _statement = j_2.h(1, _sql);
    int _argIndex = 1;
    // A null username binds NULL. Since UserName=NULL is never true in SQL, the query then returns
    // no rows.
    if (username == null) {
      _statement.l(_argIndex);
    } else {
      _statement.n(_argIndex, username);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // These positions are computed once, outside the row loop, and reused for every row.
      final int _cursorIndexOfId = a_2.G(_cursor, "id");
      final int _cursorIndexOfUsername = a_2.G(_cursor, "UserName");
      final int _cursorIndexOfImageStatus = a_2.G(_cursor, "Image_Status");
      final int _cursorIndexOfWorkCode = a_2.G(_cursor, "Work_Code");
      final int _cursorIndexOfWorkName = a_2.G(_cursor, "Work_Name");
      final int _cursorIndexOfWorkNameType = a_2.G(_cursor, "Work_Name_Type");
      final int _cursorIndexOfImageSeq = a_2.G(_cursor, "Image_Seq");
      final int _cursorIndexOfImage = a_2.G(_cursor, "Image");
      final int _cursorIndexOfLatitude = a_2.G(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = a_2.G(_cursor, "Longitude");
      final int _cursorIndexOfAccuracy = a_2.G(_cursor, "Accuracy");
      final int _cursorIndexOfDescription = a_2.G(_cursor, "Description");
      final int _cursorIndexOfFlag = a_2.G(_cursor, "Flag");
      // Sized to the row count. When nothing matches, an empty list is returned, never null.
      final List<AAPC_Works_List> _result = new ArrayList<AAPC_Works_List>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AAPC_Works_List _item;
        _item = new AAPC_Works_List();
        final int _tmpId;
        // Only id is read as an int; every other column, including the coordinates and accuracy,
        // is read as a string.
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
      // Cleanup sits in finally, so the cursor is closed even when reading a row throws.
      _cursor.close();
      _statement.o();
    }
  }

  @Override
  public List<String> getSavedAAPCWorkCodes(final String username) {
    // Reads the WorkId column of AAPCWorksSavedData, not this DAO's own table. Only rows flagged
    // 'S' count, and DISTINCT collapses repeated ids into one entry.
    final String _sql = "select distinct(WorkId) from AAPCWorksSavedData where UserName=? AND Flag='S'";
    final j_2 _statement = j_2.h(1, _sql);
    int _argIndex = 1;
    if (username == null) {
      _statement.l(_argIndex);
    } else {
      _statement.n(_argIndex, username);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the single selected column, WorkId.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.o();
    }
  }

  @Override
  public void delete(final String username) {
    __db.assertNotSuspendingTransaction();
    final d_2 _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null username matches no rows, so nothing is deleted.
    if (username == null) {
      ((e_2) _stmt).i(_argIndex);
    } else {
      ((e_2) _stmt).l(_argIndex, username);
    }
    // The delete commits only if it completes. endTransaction and releasing the shared statement
    // both run in finally, so the statement is returned even on failure.
    __db.beginTransaction();
    try {
      ((f_2) _stmt).o();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<AAPC_Works_List> getAAPCWorkListSubmissionDetails(final String username,
      final String workCode) {
    // Only rows flagged 'S' are returned. Rows with any other flag, or with a NULL flag, are left
    // out.
    final String _sql = "select * from AAPC_Works_List where UserName=? AND Work_Code=? and Flag = 'S'";
    final j_2 _statement = j_2.h(2, _sql);
    int _argIndex = 1;
    if (username == null) {
      _statement.l(_argIndex);
    } else {
      _statement.n(_argIndex, username);
    }
    // The second placeholder is the work code. Indexes start at 1 and must match the order of the
    // question marks in the query.
    _argIndex = 2;
    if (workCode == null) {
      _statement.l(_argIndex);
    } else {
      _statement.n(_argIndex, workCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = a_2.G(_cursor, "id");
      final int _cursorIndexOfUsername = a_2.G(_cursor, "UserName");
      final int _cursorIndexOfImageStatus = a_2.G(_cursor, "Image_Status");
      final int _cursorIndexOfWorkCode = a_2.G(_cursor, "Work_Code");
      final int _cursorIndexOfWorkName = a_2.G(_cursor, "Work_Name");
      final int _cursorIndexOfWorkNameType = a_2.G(_cursor, "Work_Name_Type");
      final int _cursorIndexOfImageSeq = a_2.G(_cursor, "Image_Seq");
      final int _cursorIndexOfImage = a_2.G(_cursor, "Image");
      final int _cursorIndexOfLatitude = a_2.G(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = a_2.G(_cursor, "Longitude");
      final int _cursorIndexOfAccuracy = a_2.G(_cursor, "Accuracy");
      final int _cursorIndexOfDescription = a_2.G(_cursor, "Description");
      final int _cursorIndexOfFlag = a_2.G(_cursor, "Flag");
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
      _statement.o();
    }
  }

  @Override
  public String getWorkName(final String username, final String workCode) {
    final String _sql = "select Work_Name from AAPC_Works_List where UserName=? AND Work_Code=?";
    final j_2 _statement = j_2.h(2, _sql);
    int _argIndex = 1;
    if (username == null) {
      _statement.l(_argIndex);
    } else {
      _statement.n(_argIndex, username);
    }
    _argIndex = 2;
    if (workCode == null) {
      _statement.l(_argIndex);
    } else {
      _statement.n(_argIndex, workCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final String _result;
      // Uses the first matching row only. With no ORDER BY, which row comes first among several
      // matches is not fixed. Returns null when nothing matches.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.o();
    }
  }

  @Override
  public List<AAPC_Works_List> isSavedDataPresent(final String workCode) {
    // There is no UserName condition, so rows saved by every user for this work code are returned.
    final String _sql = "select * from AAPC_Works_List where Work_Code = ?";
    final j_2 _statement = j_2.h(1, _sql);
    int _argIndex = 1;
    // A null work code binds NULL, which matches no rows in SQL.
    if (workCode == null) {
      _statement.l(_argIndex);
    } else {
      _statement.n(_argIndex, workCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfId = a_2.G(_cursor, "id");
      final int _cursorIndexOfUsername = a_2.G(_cursor, "UserName");
      final int _cursorIndexOfImageStatus = a_2.G(_cursor, "Image_Status");
      final int _cursorIndexOfWorkCode = a_2.G(_cursor, "Work_Code");
      final int _cursorIndexOfWorkName = a_2.G(_cursor, "Work_Name");
      final int _cursorIndexOfWorkNameType = a_2.G(_cursor, "Work_Name_Type");
      final int _cursorIndexOfImageSeq = a_2.G(_cursor, "Image_Seq");
      final int _cursorIndexOfImage = a_2.G(_cursor, "Image");
      final int _cursorIndexOfLatitude = a_2.G(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = a_2.G(_cursor, "Longitude");
      final int _cursorIndexOfAccuracy = a_2.G(_cursor, "Accuracy");
      final int _cursorIndexOfDescription = a_2.G(_cursor, "Description");
      final int _cursorIndexOfFlag = a_2.G(_cursor, "Flag");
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
      _statement.o();
    }
  }

  @Override
  public int updateImageStatus(final String username, final String workCode, final String status) {
    __db.assertNotSuspendingTransaction();
    final d_2 _stmt = __preparedStmtOfUpdateImageStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      ((e_2) _stmt).i(_argIndex);
    } else {
      ((e_2) _stmt).l(_argIndex, status);
    }
    _argIndex = 2;
    if (username == null) {
      ((e_2) _stmt).i(_argIndex);
    } else {
      ((e_2) _stmt).l(_argIndex, username);
    }
    _argIndex = 3;
    if (workCode == null) {
      ((e_2) _stmt).i(_argIndex);
    } else {
      ((e_2) _stmt).l(_argIndex, workCode);
    }
    __db.beginTransaction();
    try {
      // The result is captured before the commit. It is returned after endTransaction has run in
      // finally.
      final int _result = ((f_2) _stmt).o();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImageStatus.release(_stmt);
    }
  }

  @Override
  public void delete(final String username, final String workCode) {
    __db.assertNotSuspendingTransaction();
    final d_2 _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    // With a null username or work code, the equality test never holds and nothing is deleted.
    if (username == null) {
      ((e_2) _stmt).i(_argIndex);
    } else {
      ((e_2) _stmt).l(_argIndex, username);
    }
    _argIndex = 2;
    if (workCode == null) {
      ((e_2) _stmt).i(_argIndex);
    } else {
      ((e_2) _stmt).l(_argIndex, workCode);
    }
    __db.beginTransaction();
    try {
      ((f_2) _stmt).o();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released after the transaction ends, so it can be acquired again
      // by the next call.
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }
}
