/*
 * Implements user-details storage on Room by running SQL against one User_Details table through
 * the given RoomDatabase. The constructor prepares reusable insert, update and delete-by-id
 * adapters, plus a shared delete-all statement. Each write wraps its adapter call in a transaction
 * that is marked successful only after the statement runs, so a thrown exception leaves
 * endTransaction to roll it back. The two queries bind their arguments into a pooled
 * RoomSQLiteQuery, read the resulting cursor, and release both the cursor and the statement in
 * finally blocks. Every call runs synchronously on the calling thread.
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

public final class UserDetailsDao_Impl implements UserDetailsDao {
  /**
   * Database that every adapter and query runs against; it owns the connection and the
   * transactions.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User_Details> __insertionAdapterOfUser_Details;

  private final EntityDeletionOrUpdateAdapter<User_Details> __deletionAdapterOfUser_Details;

  private final EntityDeletionOrUpdateAdapter<User_Details> __updateAdapterOfUser_Details;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Builds the adapters once per DAO instance, so each write reuses the same SQL text and binding
   * code.
   */
  public UserDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser_Details = new EntityInsertionAdapter<User_Details>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object whose id was never set does not
        // insert the literal key 0. With OR ABORT, a constraint clash throws and the surrounding
        // transaction is rolled back.
        return "INSERT OR ABORT INTO `User_Details` (`id`,`UserName`,`Password`,`Version`,`SchPhase`,`Session`,`UDISECode`,`Role`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User_Details value) {
        // Parameter positions follow the column list: 1 id, 2 UserName, 3 Password, 4 Version, 5
        // SchPhase, 6 Session, 7 UDISECode, 8 Role. Each null String is bound as SQL NULL because
        // bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVersion());
        }
        if (value.getPhase() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhase());
        }
        if (value.getSession() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSession());
        }
        if (value.getUdisecode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUdisecode());
        }
        if (value.getRole() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRole());
        }
      }
    };
    this.__deletionAdapterOfUser_Details = new EntityDeletionOrUpdateAdapter<User_Details>(__db) {
      @Override
      public String createQuery() {
        // Matches by id alone, so only getId is bound; the other fields of the passed object are
        // ignored.
        return "DELETE FROM `User_Details` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User_Details value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUser_Details = new EntityDeletionOrUpdateAdapter<User_Details>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: position 1 rewrites the id column and position 9 selects the row.
        // Both are bound from getId, so the key stays the same. If no row has that id, nothing
        // changes and no error is raised.
        return "UPDATE OR ABORT `User_Details` SET `id` = ?,`UserName` = ?,`Password` = ?,`Version` = ?,`SchPhase` = ?,`Session` = ?,`UDISECode` = ?,`Role` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User_Details value) {
        stmt.bindLong(1, value.getId());
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVersion());
        }
        if (value.getPhase() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhase());
        }
        if (value.getSession() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSession());
        }
        if (value.getUdisecode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUdisecode());
        }
        if (value.getRole() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRole());
        }
        // Binds the WHERE id; it must stay last to match the ninth placeholder.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row. SQLite table names are case-insensitive, so USER_DETAILS is the same
        // table as User_Details.
        final String _query = "DELETE from USER_DETAILS";
        return _query;
      }
    };
  }

  @Override
  public void insert(final User_Details user_details) {
    // Room check that throws if this blocking call is made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser_Details.insert(user_details);
      // Reached only if the insert did not throw; without this call, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final User_Details user_details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the UPDATE. Its row count is discarded, so callers cannot tell
      // whether a row matched.
      __updateAdapterOfUser_Details.handle(user_details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final User_Details user_details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id; zero matching rows is not treated as an error.
      __deletionAdapterOfUser_Details.handle(user_details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after the
    // transaction ends, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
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
  public List<User_Details> getUserDetails(final String user) {
    // A null user is bound as NULL, and UserName = NULL is never true in SQL, so the result is
    // then an empty list.
    final String _sql = "SELECT * FROM User_Details where UserName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Column indexes are looked up once, before the loop; a missing column throws here instead
      // of producing wrong data for each row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "Password");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "Version");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "SchPhase");
      final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "Session");
      final int _cursorIndexOfUdisecode = CursorUtil.getColumnIndexOrThrow(_cursor, "UDISECode");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "Role");
      // Presized to the row count; an empty result gives an empty list, never null.
      final List<User_Details> _result = new ArrayList<User_Details>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User_Details _item;
        _item = new User_Details();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUsername;
        // getString returns null for a NULL column, so unset text fields come back as null on the
        // mapped object.
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final String _tmpPhase;
        _tmpPhase = _cursor.getString(_cursorIndexOfPhase);
        _item.setPhase(_tmpPhase);
        final String _tmpSession;
        _tmpSession = _cursor.getString(_cursorIndexOfSession);
        _item.setSession(_tmpSession);
        final String _tmpUdisecode;
        _tmpUdisecode = _cursor.getString(_cursorIndexOfUdisecode);
        _item.setUdisecode(_tmpUdisecode);
        final String _tmpRole;
        _tmpRole = _cursor.getString(_cursorIndexOfRole);
        _item.setRole(_tmpRole);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether the mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean checkUser(final String uname, final String pass) {
    // Name and password must both match the stored values exactly. A null argument binds NULL,
    // which matches no row, so the result is false.
    final String _sql = "select * from USER_DETAILS where UserName=? AND Password=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uname);
    }
    _argIndex = 2;
    if (pass == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pass);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final boolean _result;
      // True only when a matching row exists and its first column, read as an int, is non-zero; no
      // matching row gives false.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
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
