/*
 * Stores and reads AAPCWorksSavedData rows, each with user, UDISE code, work, image, coordinate,
 * description and Flag columns, through the RoomDatabase given to the constructor. The constructor
 * builds reusable statements: adapters that bind every column of an AAPCWorksSavedDetails for
 * insert, for update by id and for delete by id, and two shared statements keyed on UserName and
 * WorkId. Every write opens a transaction, marks it successful only after the statement returns
 * and ends it in finally, so a thrown error rolls the change back. Reads bind their arguments into
 * a pooled query, map each cursor row to a new object, then close the cursor and release the query
 * in finally. The Flag values 'S' and 'Y' decide which rows the user-and-work queries return.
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
 * Each method runs synchronously on the calling thread and blocks until SQLite finishes.
 */
public final class AAPCWorksSavedDetailsDao_Impl implements AAPCWorksSavedDetailsDao {
  /**
   * Every statement and transaction goes through this database; all adapters and shared statements
   * below are bound to it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AAPCWorksSavedDetails> __insertionAdapterOfAAPCWorksSavedDetails;

  private final EntityDeletionOrUpdateAdapter<AAPCWorksSavedDetails> __deletionAdapterOfAAPCWorksSavedDetails;

  private final EntityDeletionOrUpdateAdapter<AAPCWorksSavedDetails> __updateAdapterOfAAPCWorksSavedDetails;

  /**
   * One compiled statement reused across calls; acquire and release must pair, or a later call
   * cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reused the same way as the delete statement above, with the same acquire and release pairing.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFlag;

  public AAPCWorksSavedDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAAPCWorksSavedDetails = new EntityInsertionAdapter<AAPCWorksSavedDetails>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a zero id into NULL, so an object whose id was never set does not insert
        // the literal 0; OR ABORT makes a constraint conflict throw, which rolls back the
        // surrounding transaction.
        return "INSERT OR ABORT INTO `AAPCWorksSavedData` (`id`,`UserName`,`UDISECode`,`ImageType`,`WorkId`,`Image_Seq`,`Image`,`Latitude`,`Longitude`,`Accuracy`,`Description`,`Flag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AAPCWorksSavedDetails value) {
        // Positions follow the column list in createQuery, so adding a column means changing both
        // in the same order.
        stmt.bindLong(1, value.getId());
        // bindString does not take null, so each nullable field is bound with bindNull instead.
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
    this.__deletionAdapterOfAAPCWorksSavedDetails = new EntityDeletionOrUpdateAdapter<AAPCWorksSavedDetails>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used, so the other fields of the object play no part, and an id that is
        // not in the table deletes nothing.
        return "DELETE FROM `AAPCWorksSavedData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AAPCWorksSavedDetails value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAAPCWorksSavedDetails = new EntityDeletionOrUpdateAdapter<AAPCWorksSavedDetails>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites id as well; the WHERE id is parameter 13.
        return "UPDATE OR ABORT `AAPCWorksSavedData` SET `id` = ?,`UserName` = ?,`UDISECode` = ?,`ImageType` = ?,`WorkId` = ?,`Image_Seq` = ?,`Image` = ?,`Latitude` = ?,`Longitude` = ?,`Accuracy` = ?,`Description` = ?,`Flag` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AAPCWorksSavedDetails value) {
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
        // Binding the same id here as at position 1 picks the row to change and leaves its key as
        // it was.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for that user and work, whatever its Flag.
        final String _query = "DELETE from AAPCWorksSavedData where UserName=? and WorkId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks every row of the user and work as 'Y', including rows that had 'S', so afterwards
        // they no longer appear in getSavedWorkIds or getWorkListSubmissionDetails.
        final String _query = "UPDATE AAPCWorksSavedData SET Flag = 'Y'  WHERE UserName =? and WorkId =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AAPCWorksSavedDetails details) {
    // Refuses the call on a thread inside a suspending transaction, so this blocking write cannot
    // run there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR ABORT, a conflicting row throws here, setTransactionSuccessful is skipped and
      // endTransaction rolls back.
      __insertionAdapterOfAAPCWorksSavedDetails.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<AAPCWorksSavedDetails> localworksList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction: if the third of five rows throws, the first two are rolled
      // back as well.
      __insertionAdapterOfAAPCWorksSavedDetails.insert(localworksList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AAPCWorksSavedDetails details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows is ignored, so a missing id is not reported.
      __deletionAdapterOfAAPCWorksSavedDetails.handle(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AAPCWorksSavedDetails details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of updated rows is ignored, so an id with no matching row changes nothing and
      // reports nothing.
      __updateAdapterOfAAPCWorksSavedDetails.handle(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getSavedWorkIds(final String username) {
    // DISTINCT collapses rows that share a work: three rows for work W1 with Flag 'S' give one W1
    // entry.
    final String _sql = "select distinct(WorkId) from AAPCWorksSavedData where UserName=? AND Flag='S'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null username binds NULL, and UserName = NULL is never true in SQL, so the result is an
    // empty list.
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // The row count only sizes the list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects one column, so index 0 is the WorkId.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AAPCWorksSavedDetails> isSavedDataPresent(final String workid) {
    // Matches on WorkId alone, across all users and Flag values; no match gives an empty list, not
    // null.
    final String _sql = "select * from AAPCWorksSavedData where WorkId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Each lookup throws if the column is absent from the result, so a table change that drops a
      // column fails here, not later.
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
      final List<AAPCWorksSavedDetails> _result = new ArrayList<AAPCWorksSavedDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AAPCWorksSavedDetails _item_1;
        _item_1 = new AAPCWorksSavedDetails();
        final int _tmpId;
        // id is read as an int, as the entity setter takes it.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item_1.setUsername(_tmpUsername);
        final String _tmpUdisecode;
        _tmpUdisecode = _cursor.getString(_cursorIndexOfUdisecode);
        _item_1.setUdisecode(_tmpUdisecode);
        final String _tmpImageType;
        _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
        _item_1.setImageType(_tmpImageType);
        final String _tmpWorkId;
        _tmpWorkId = _cursor.getString(_cursorIndexOfWorkId);
        _item_1.setWorkId(_tmpWorkId);
        final String _tmpImageSeq;
        _tmpImageSeq = _cursor.getString(_cursorIndexOfImageSeq);
        _item_1.setImageSeq(_tmpImageSeq);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item_1.setImage(_tmpImage);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item_1.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item_1.setLongitude(_tmpLongitude);
        final String _tmpAccuracy;
        _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
        _item_1.setAccuracy(_tmpAccuracy);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpFlag;
        _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        _item_1.setFlag(_tmpFlag);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AAPCWorksSavedDetails> getWorkListSubmissionDetails(final String userName,
      final String workId) {
    // Needs both user and work and only rows still flagged 'S'; once updateFlag has run for that
    // pair, this returns an empty list.
    final String _sql = "select * from AAPCWorksSavedData where UserName=? AND WorkId=? and Flag = 'S'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    if (workId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workId);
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
      final List<AAPCWorksSavedDetails> _result = new ArrayList<AAPCWorksSavedDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AAPCWorksSavedDetails _item;
        _item = new AAPCWorksSavedDetails();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final String _tmpUdisecode;
        _tmpUdisecode = _cursor.getString(_cursorIndexOfUdisecode);
        _item.setUdisecode(_tmpUdisecode);
        final String _tmpImageType;
        _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
        _item.setImageType(_tmpImageType);
        final String _tmpWorkId;
        _tmpWorkId = _cursor.getString(_cursorIndexOfWorkId);
        _item.setWorkId(_tmpWorkId);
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
  public void delete(final String userName, final String workid) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken and bound before the transaction starts; binding does not touch the
    // database.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    if (workid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workid);
    }
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded; nulls match no rows and delete nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on every path, so the next call can reuse the
      // statement.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int updateFlag(final String userName, final String workid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlag.acquire();
    int _argIndex = 1;
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    if (workid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, workid);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is returned: 0 when no row matched, as with a null user or work.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFlag.release(_stmt);
    }
  }

  @Override
  public boolean isDataSubmitted(final String username, final String workid) {
    // No ORDER BY, so when several rows match, the first one SQLite returns decides the answer.
    final String _sql = "select Flag from AAPCWorksSavedData where UserName=? AND WorkId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    _argIndex = 2;
    if (workid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final boolean _result;
      // With no matching rows the result is false, the same as rows whose Flag is not 'Y'.
      if(_cursor.moveToFirst()) {
        final String _tmp;
        _tmp = _cursor.getString(0);
        // True when the Flag value of that row is 'Y', the value written by updateFlag.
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
}
