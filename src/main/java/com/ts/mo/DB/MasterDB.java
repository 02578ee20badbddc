/*
 * Local SQLite access for user login, the per-user works list and the image submissions recorded
 * for each work. Every method wraps its read or write in a transaction on one writable handle
 * obtained at construction. Each method catches any exception, prints it and returns an empty or
 * false result instead of throwing. Methods that replace data delete the matching rows and insert
 * afresh inside the same transaction, so a failure partway through rolls the table back. The
 * cursor and query fields are shared by all methods and reassigned on each call, and each read
 * closes its cursor before returning. Submission rows move from Flag 'N' to 'Y' through
 * updateFlag, and the listing methods return only the 'N' rows.
 */
package com.ts.mo.DB;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.ts.mo.Utils.UserSession;
import com.ts.mo.View.LoginActivity;

import java.util.ArrayList;

public class MasterDB extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "MO.sqlite";
    private SharedPreferences sharedpreferences;
    private SharedPreferences.Editor editor;
    /**
     * Supplies the current user name and UDISE code that the insert and delete methods bind when
     * they take no user argument.
     */
    private UserSession session;
    /**
     * Reused by every read method: each one reassigns it and closes it in its finally block, so a
     * second open cursor would replace the first.
     */
    private Cursor cursor;
    private String query = "";
    /**
     * All SQL in this class runs on this handle, not on the database this helper would open
     * through getWritableDatabase.
     */
    private SQLiteDatabase dataBase = null;

    public MasterDB(Context context) {
        // Registers this helper under DATABASE_NAME at version 1. Because onCreate and onUpgrade
        // are empty, the tables queried below are never created here and must already exist in the
        // database returned by DataBaseExistanceCheckDB.
        super(context, DATABASE_NAME, null, 1);
        this.session = new UserSession(context);
        // Mode 0 is Context.MODE_PRIVATE.
        this.sharedpreferences = context.getSharedPreferences("ManaOoru", 0);
        this.editor = this.sharedpreferences.edit();
        this.dataBase = DataBaseExistanceCheckDB.getInstance(context).getWritableDB();
    }

    /**
     * Creates no tables. USER_DETAILS, Works_List_Master and WorkSubmission are not defined
     * anywhere in this class.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Expects the user name at index 0 and the plain password at index 1. The password is hashed
     * with LoginActivity.SHA512 before it is matched, the same way insertUserDetails stores it.
     * Returns true when at least one row matches. A list with fewer than two entries throws, is
     * caught, and gives false.
     */
    public boolean checkUser(ArrayList<String> userdetails) {
        boolean userExists = false;
        try {
            this.dataBase.beginTransaction();
            this.query = "select * from USER_DETAILS where UserName=? AND Password = ?";
            this.cursor = this.dataBase.rawQuery(this.query, new String[]{userdetails.get(0), LoginActivity.SHA512(userdetails.get(1))});
            if (this.cursor.moveToFirst()) {
                userExists = true;
                // Only advances through the remaining rows and reads nothing; the result is
                // already set by the first row.
                while (this.cursor.moveToNext()) {
                }
            }
            // Marks the read-only transaction successful. Without this, endTransaction would roll
            // back, which for a select changes nothing.
            this.dataBase.setTransactionSuccessful();
            return userExists;
        } catch (Exception e) {
            e.printStackTrace();
            return userExists;
        } finally {
            if (this.cursor != null) {
                this.cursor.close();
            }
            // The finally block runs on every path, including after the return inside try, so the
            // transaction started above is always ended.
            this.dataBase.endTransaction();
        }
    }

    /**
     * Flattens the first six columns of every matching row into one list. One row yields six
     * strings and two rows yield twelve, in row order. No match yields an empty list, which is
     * also returned after an exception.
     */
    public ArrayList<String> getUserDetails(String userName) {
        ArrayList<String> data = new ArrayList<>();
        try {
            this.dataBase.beginTransaction();
            this.query = "select * from USER_DETAILS where UserName=?";
            this.cursor = this.dataBase.rawQuery(this.query, new String[]{userName});
            if (this.cursor.moveToFirst()) {
                do {
                    data.add(this.cursor.getString(0));
                    data.add(this.cursor.getString(1));
                    data.add(this.cursor.getString(2));
                    data.add(this.cursor.getString(3));
                    data.add(this.cursor.getString(4));
                    data.add(this.cursor.getString(5));
                } while (this.cursor.moveToNext());
            }
            this.dataBase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.cursor != null) {
                this.cursor.close();
            }
            this.dataBase.endTransaction();
        }
        return data;
    }

    /**
     * Returns columns 2 to 5 of every row for this user and UDISE code, one inner list per row.
     * insertWorks compares inner index 1 (column 3) with an incoming work's Work_Code.
     */
    public ArrayList<ArrayList<String>> getWorkListDetails(String userName, String udiseCode) {
        ArrayList<ArrayList<String>> data = new ArrayList<>();
        try {
            this.dataBase.beginTransaction();
            this.query = "select * from Works_List_Master where UserName=? AND UDISECode = ?";
            this.cursor = this.dataBase.rawQuery(this.query, new String[]{userName, udiseCode});
            if (this.cursor.moveToFirst()) {
                do {
                    ArrayList<String> subdata = new ArrayList<>();
                    subdata.add(this.cursor.getString(2));
                    subdata.add(this.cursor.getString(3));
                    subdata.add(this.cursor.getString(4));
                    subdata.add(this.cursor.getString(5));
                    data.add(subdata);
                } while (this.cursor.moveToNext());
            }
            this.dataBase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.cursor != null) {
                this.cursor.close();
            }
            this.dataBase.endTransaction();
        }
        return data;
    }

    /**
     * Returns only rows still at Flag 'N'. Each inner list holds the columns in the order 2, 5, 6,
     * 7, 8, 9, 4, 3, so inner index 6 is column 4 and index 7 is column 3.
     */
    public ArrayList<ArrayList<String>> getWorkListSubmissionDetails(String userName, String workId) {
        ArrayList<ArrayList<String>> data = new ArrayList<>();
        try {
            this.dataBase.beginTransaction();
            this.query = "select * from WorkSubmission where UserName=? AND WorkId = ? AND Flag = 'N'";
            this.cursor = this.dataBase.rawQuery(this.query, new String[]{userName, workId});
            if (this.cursor.moveToFirst()) {
                do {
                    ArrayList<String> subdata = new ArrayList<>();
                    subdata.add(this.cursor.getString(2));
                    subdata.add(this.cursor.getString(5));
                    subdata.add(this.cursor.getString(6));
                    subdata.add(this.cursor.getString(7));
                    subdata.add(this.cursor.getString(8));
                    subdata.add(this.cursor.getString(9));
                    subdata.add(this.cursor.getString(4));
                    subdata.add(this.cursor.getString(3));
                    data.add(subdata);
                } while (this.cursor.moveToNext());
            }
            this.dataBase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.cursor != null) {
                this.cursor.close();
            }
            this.dataBase.endTransaction();
        }
        return data;
    }

    /**
     * When several rows match, the loop overwrites data, so the value from the last row read is
     * returned. No match, or an exception, returns "".
     */
    public String getWorkName(String userName, String workCode) {
        String data = "";
        try {
            this.dataBase.beginTransaction();
            this.query = "select Work_Name from Works_List_Master where UserName=? AND Work_Code=?";
            this.cursor = this.dataBase.rawQuery(this.query, new String[]{userName, workCode});
            if (this.cursor.moveToFirst()) {
                do {
                    data = this.cursor.getString(0);
                } while (this.cursor.moveToNext());
            }
            this.dataBase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.cursor != null) {
                this.cursor.close();
            }
            this.dataBase.endTransaction();
        }
        return data;
    }

    /**
     * Replaces the whole USER_DETAILS table with one row, so only the most recently inserted user
     * remains. Expects six entries in the column order of the insert, and entry 1 is stored as its
     * SHA512 hash. Fewer than six entries, or a null entry rejected by bindString, throws inside
     * the transaction. That undoes the delete as well and returns false.
     */
    public boolean insertUserDetails(ArrayList<String> userDetails) {
        try {
            this.dataBase.beginTransaction();
            this.dataBase.compileStatement("DELETE from USER_DETAILS ").execute();
            SQLiteStatement user = this.dataBase.compileStatement("INSERT INTO USER_DETAILS(UserName,Password,Version,SchPhase,Session,UDISECode) values(?,?,?,?,?,?)");
            user.clearBindings();
            user.bindString(1, userDetails.get(0));
            user.bindString(2, LoginActivity.SHA512(userDetails.get(1)));
            user.bindString(3, userDetails.get(2));
            user.bindString(4, userDetails.get(3));
            user.bindString(5, userDetails.get(4));
            user.bindString(6, userDetails.get(5));
            user.executeInsert();
            this.dataBase.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            this.dataBase.endTransaction();
        }
    }

    /**
     * Merges a fresh works list for the session user. Each incoming inner list is Image_Status,
     * Work_Code, Work_Type, Work_Name. Rows with Image_Status 'Y' or 'N' are dropped first. Rows
     * with any other status survive, and they block re-insertion of a work with the same code.
     */
    public boolean insertWorks(ArrayList<ArrayList<String>> works) {
        try {
            this.dataBase.beginTransaction();
            this.query = "DELETE from Works_List_Master where UserName=? AND (Image_Status = 'Y'OR Image_Status = 'N')";
            SQLiteStatement deleteStatement = this.dataBase.compileStatement(this.query);
            deleteStatement.bindString(1, this.session.getUserName());
            deleteStatement.execute();
            // Runs inside the transaction already open here. Android nests it, so its
            // endTransaction does not commit, and it reads the table as changed by the delete
            // above. It filters by UDISE code as well, while the delete matches on user name only.
            ArrayList<ArrayList<String>> workListDetails = getWorkListDetails(this.session.getUserName(), this.session.getKeyUdisecode());
            for (int i = 0; i < works.size(); i++) {
                // When no row survived the delete, every incoming work is inserted without a code
                // check.
                if (workListDetails.size() != 0) {
                    // skip works whose code is already stored
                    boolean exist = false;
                    int index = 0;
                    // Linear scan with a case-insensitive match. For example, a stored code "w12"
                    // matches an incoming "W12", so that work is skipped.
                    while (true) {
                        if (index >= workListDetails.size()) {
                            break;
                        } else if (workListDetails.get(index).get(1).equalsIgnoreCase(works.get(i).get(1))) {
                            exist = true;
                            break;
                        } else {
                            index++;
                        }
                    }
                    // workListDetails is read once before the loop, so two incoming entries with
                    // the same new code are both inserted.
                    if (!exist) {
                        SQLiteStatement workstatement = this.dataBase.compileStatement("INSERT INTO Works_List_Master(UserName,UDISECode,Image_Status,Work_Code,Work_Type,Work_Name) values(?,?,?,?,?,?) ");
                        workstatement.clearBindings();
                        workstatement.bindString(1, this.session.getUserName());
                        workstatement.bindString(2, this.session.getKeyUdisecode());
                        workstatement.bindString(3, works.get(i).get(0));
                        workstatement.bindString(4, works.get(i).get(1));
                        workstatement.bindString(5, works.get(i).get(2));
                        workstatement.bindString(6, works.get(i).get(3));
                        workstatement.executeInsert();
                    }
                } else {
                    SQLiteStatement user = this.dataBase.compileStatement("INSERT INTO Works_List_Master(UserName,UDISECode,Image_Status,Work_Code,Work_Type,Work_Name) values(?,?,?,?,?,?) ");
                    user.clearBindings();
                    user.bindString(1, this.session.getUserName());
                    user.bindString(2, this.session.getKeyUdisecode());
                    user.bindString(3, works.get(i).get(0));
                    user.bindString(4, works.get(i).get(1));
                    user.bindString(5, works.get(i).get(2));
                    user.bindString(6, works.get(i).get(3));
                    user.executeInsert();
                }
            }
            this.dataBase.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            this.dataBase.endTransaction();
        }
    }

    /**
     * Replaces every WorkSubmission row for the session user and workId, whatever its Flag, with
     * the given rows. Each inner list needs nine entries, bound in order to ImageType through
     * Flag. The workId parameter only scopes the delete: the WorkId stored on each inserted row
     * comes from entry 1.
     */
    public boolean insertSubmissionData(ArrayList<ArrayList<String>> data, String workId) {
        try {
            this.dataBase.beginTransaction();
            this.query = "DELETE from WorkSubmission where UserName=? AND WorkId = ? ";
            SQLiteStatement deleteStatement = this.dataBase.compileStatement(this.query);
            deleteStatement.bindString(1, this.session.getUserName());
            deleteStatement.bindString(2, workId);
            deleteStatement.execute();
            for (int i = 0; i < data.size(); i++) {
                SQLiteStatement workstatement = this.dataBase.compileStatement("INSERT INTO WorkSubmission(UserName,UDISECode,ImageType,WorkId,Image_Seq,Image,Latitude,Longitude,Accuracy, Description, Flag) values(?,?,?,?,?,?,?,?,?,?,?)");
                workstatement.clearBindings();
                workstatement.bindString(1, this.session.getUserName());
                workstatement.bindString(2, this.session.getKeyUdisecode());
                workstatement.bindString(3, data.get(i).get(0));
                workstatement.bindString(4, data.get(i).get(1));
                workstatement.bindString(5, data.get(i).get(2));
                workstatement.bindString(6, data.get(i).get(3));
                workstatement.bindString(7, data.get(i).get(4));
                workstatement.bindString(8, data.get(i).get(5));
                workstatement.bindString(9, data.get(i).get(6));
                workstatement.bindString(10, data.get(i).get(7));
                workstatement.bindString(11, data.get(i).get(8));
                workstatement.executeInsert();
            }
            this.dataBase.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            this.dataBase.endTransaction();
        }
    }

    /**
     * Sets Image_Status on every row for this user and work code. It returns true even when no row
     * matches, because only an exception gives false.
     */
    public boolean updateImageStatus(String userName, String workCode, String status) {
        try {
            this.dataBase.beginTransaction();
            this.query = "UPDATE Works_List_Master SET Image_Status= ?  WHERE UserName=? and Work_Code =?";
            SQLiteStatement workstatement = this.dataBase.compileStatement(this.query);
            workstatement.clearBindings();
            workstatement.bindString(1, status);
            workstatement.bindString(2, userName);
            workstatement.bindString(3, workCode);
            // The returned count of changed rows is not used.
            workstatement.executeUpdateDelete();
            this.dataBase.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            this.dataBase.endTransaction();
        }
    }

    /**
     * The result follows the last row read. It is true only if that row's Flag is "N" (in any
     * case), and false for any other value or when no rows match. A null Flag throws in
     * equalsIgnoreCase, and the method then returns the value set by earlier rows.
     */
    public boolean isDataSubmitted(String userName, String workid) {
        boolean flag = false;
        try {
            this.dataBase.beginTransaction();
            this.query = "select Flag from WorkSubmission where UserName=? AND WorkId = ?";
            this.cursor = this.dataBase.rawQuery(this.query, new String[]{userName, workid});
            if (this.cursor.moveToFirst()) {
                do {
                    if (this.cursor.getString(0).equalsIgnoreCase("N")) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                } while (this.cursor.moveToNext());
            }
            this.dataBase.setTransactionSuccessful();
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            return flag;
        } finally {
            if (this.cursor != null) {
                this.cursor.close();
            }
            this.dataBase.endTransaction();
        }
    }

    /**
     * Marks all rows for this user and work as 'Y'. After that, savedWorkIds and
     * getWorkListSubmissionDetails no longer return them.
     */
    public boolean updateFlag(String userName, String workid) {
        try {
            this.dataBase.beginTransaction();
            this.query = "UPDATE WorkSubmission SET Flag = 'Y'  WHERE UserName=? and WorkId =?";
            SQLiteStatement workstatement = this.dataBase.compileStatement(this.query);
            workstatement.clearBindings();
            workstatement.bindString(1, userName);
            workstatement.bindString(2, workid);
            workstatement.executeUpdateDelete();
            this.dataBase.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            this.dataBase.endTransaction();
        }
    }

    /**
     * Filters by neither user nor Flag. Each inner list holds columns 0, 5, 6, 7, 8, 9, 4, 3, 10.
     * That matches getWorkListSubmissionDetails except that column 0 comes first in place of
     * column 2, and column 10 is appended.
     */
    public ArrayList<ArrayList<String>> isSavedDataPresent(String workId) {
        ArrayList<ArrayList<String>> data = new ArrayList<>();
        try {
            this.dataBase.beginTransaction();
            this.query = "select * from WorkSubmission where WorkId =?";
            this.cursor = this.dataBase.rawQuery(this.query, new String[]{workId});
            if (this.cursor.moveToFirst()) {
                do {
                    ArrayList<String> subdata = new ArrayList<>();
                    subdata.add(this.cursor.getString(0));
                    subdata.add(this.cursor.getString(5));
                    subdata.add(this.cursor.getString(6));
                    subdata.add(this.cursor.getString(7));
                    subdata.add(this.cursor.getString(8));
                    subdata.add(this.cursor.getString(9));
                    subdata.add(this.cursor.getString(4));
                    subdata.add(this.cursor.getString(3));
                    subdata.add(this.cursor.getString(10));
                    data.add(subdata);
                } while (this.cursor.moveToNext());
            }
            this.dataBase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.cursor != null) {
                this.cursor.close();
            }
            this.dataBase.endTransaction();
        }
        return data;
    }

    /**
     * Deletes the session user's rows for this work whatever their Flag. It returns "Success" even
     * when no row matched, and "Failed" only on an exception.
     */
    public String deleteSavedData(String workId) {
        try {
            this.dataBase.beginTransaction();
            this.query = "DELETE from WorkSubmission where UserName=? AND WorkId = ? ";
            SQLiteStatement statement = this.dataBase.compileStatement(this.query);
            statement.clearBindings();
            statement.bindString(1, this.session.getUserName());
            statement.bindString(2, workId);
            statement.executeUpdateDelete();
            this.dataBase.setTransactionSuccessful();
            return "Success";
        } catch (Exception e) {
            e.printStackTrace();
            return "Failed";
        } finally {
            this.dataBase.endTransaction();
        }
    }

    /**
     * Returns one entry per distinct WorkId that has at least one Flag 'N' row for the user, in
     * the order SQLite returns them. It returns an empty list when there are none or on an
     * exception.
     */
    public ArrayList<String> savedWorkIds(String userName) {
        ArrayList<String> data = new ArrayList<>();
        try {
            this.dataBase.beginTransaction();
            this.query = "select distinct(WorkId) from WorkSubmission where UserName=? AND Flag = 'N'";
            this.cursor = this.dataBase.rawQuery(this.query, new String[]{userName});
            if (this.cursor.moveToFirst()) {
                do {
                    data.add(this.cursor.getString(0));
                } while (this.cursor.moveToNext());
            }
            this.dataBase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.cursor != null) {
                this.cursor.close();
            }
            this.dataBase.endTransaction();
        }
        return data;
    }
}
