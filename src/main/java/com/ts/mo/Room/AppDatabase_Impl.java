/*
 * Defines the on-disk schema of a Room database with eleven entity tables and builds the helper
 * that opens it, creating the tables on a new file and checking them against the expected layout
 * on an existing one. createOpenHelper wraps a RoomOpenHelper.Delegate whose methods the library
 * calls at set points: createAllTables for a fresh file, the migrate hooks around migrations,
 * onValidateSchema to compare the live tables with the declared ones, and onOpen once the file is
 * usable. The eleven table names are repeated in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so adding, renaming or removing a table means
 * editing all five in step. DAO objects are built lazily, one per database instance, and share
 * this database for their queries.
 */
package com.ts.mo.Room;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Implements the abstract members of AppDatabase: the open helper and invalidation tracker the
 * RoomDatabase base class asks for, the clear operation, and one accessor per DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of these eight fields caches one DAO instance once its accessor has first been called;
   * they are volatile so a DAO assigned under the lock in one thread is seen fully built by a
   * thread that reads the field without taking the lock.
   */
  private volatile UserDetailsDao _userDetailsDao;

  private volatile WorksListDao _worksListDao;

  private volatile WorkSubmissionDao _workSubmissionDao;

  private volatile InProgressDataDao _inProgressDataDao;

  private volatile AAPCWorksListDao _aAPCWorksListDao;

  private volatile AAPCWorksSavedDetailsDao _aAPCWorksSavedDetailsDao;

  private volatile DashboardProjectStatusDao _dashboardProjectStatusDao;

  private volatile DashboardComponentStatusDao _dashboardComponentStatusDao;

  /**
   * Builds the SQLite open helper for this database from the configuration supplied when the
   * database is built. The delegate's argument 5 is the schema version handed to RoomOpenHelper,
   * which uses it to decide whether the file on disk needs creating, migrating or only validating.
   * The returned helper does not open the file here; the delegate methods run later when the
   * database is first opened.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The callback below holds the create, drop, open and validation steps. The two literal
    // strings passed after it are the closing arguments of the RoomOpenHelper constructor.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs on a brand new database file and also when the library rebuilds the schema after
      // dropAllTables. IF NOT EXISTS makes each statement do nothing for a table that is already
      // present, so the method can run against a partly built file without failing. Every column
      // list here must match, name for name and type for type, the column maps in
      // onValidateSchema, or the very next validation reports a mismatch.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        SupportSQLiteDatabase _db_1 = _db;
        // The id column in every table is an AUTOINCREMENT primary key, so SQLite records the
        // highest id used and never hands out a smaller one again, even after rows are deleted.
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS `User_Details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserName` TEXT, `Password` TEXT, `Version` TEXT, `SchPhase` TEXT, `Session` TEXT, `UDISECode` TEXT, `Role` TEXT)");
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS `Works_List_Master` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserName` TEXT, `UDISECode` TEXT, `Image_Status` TEXT, `Work_Code` TEXT, `Work_Type` TEXT, `Work_Name` TEXT, `Work_Name_Type` TEXT)");
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS `WorkSubmission` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserName` TEXT, `UDISECode` TEXT, `ImageType` TEXT, `WorkId` TEXT, `Image_Seq` TEXT, `Image` TEXT, `Latitude` TEXT, `Longitude` TEXT, `Accuracy` TEXT, `Description` TEXT, `Flag` TEXT)");
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS `InProgress_Details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SCHOOL_ID` TEXT, `SCHOOL_NAME` TEXT, `DISTRICT_NAME` TEXT, `MANDAL_NAME` TEXT, `VILLAGE` TEXT, `STAGE` TEXT, `FLAG` TEXT, `CATEGORY_ID` TEXT, `CATEGORY_NAME` TEXT, `SUB_CATEGORY_ID` TEXT, `SUB_CATEGORY_NAME` TEXT, `TYPE` TEXT, `TYPE_FLAG` TEXT, `CAPTURED_STATUS` TEXT, `PHOTO_ORDER` TEXT, `USER_ID` TEXT, `BalanceAmount` TEXT, `CashLimit` TEXT, `SanctionedAmount` TEXT, `PhotoOrder` TEXT, `TotalAmountRaised` TEXT, `CPM_BILL` TEXT, `CEMENT_BILL` TEXT, `MATERIAL_BILL` TEXT, `SAND_BILL` TEXT, `Role` TEXT, `LATITUDE` TEXT, `LONGITUDE` TEXT, `DISTANCE` TEXT, `CHECK_LIST_STATUS` TEXT, `TEO_BILL` TEXT, `TEO_FUND` TEXT, `ModuleName` TEXT, `STAGE_FLAG` TEXT)");
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS `Photo_Details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SCHOOL_ID` TEXT, `STAGE` TEXT, `IMAGE` TEXT, `LATITUDE` TEXT, `LONGITUDE` TEXT, `ACCURACY` TEXT, `SCHOOL_NAME` TEXT, `DISTRICT_NAME` TEXT, `CATEGORY_ID` TEXT, `CATEGORY_NAME` TEXT, `SUB_CATEGORY_ID` TEXT, `SUB_CATEGORY_NAME` TEXT, `TYPE` TEXT, `MODULE_NAME` TEXT, `CURRENT_STAGE` TEXT, `REMARKS` TEXT, `STAGE_FLAG` TEXT, `IS_GALLERY_IMAGE` TEXT)");
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS `Work_Details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CATEGORY_ID` TEXT, `CATEGORY_NAME` TEXT, `SCHOOL_ID` TEXT, `SUB_CATEGORY_ID` TEXT, `SUB_CATEGORY_NAME` TEXT, `USER_ID` TEXT, `SUB_WORK_ID` TEXT, `SUB_WORK_NAME` TEXT)");
        // Material_Details is the only table with NOT NULL columns besides id: Quantity, Rate and
        // Amount are REAL NOT NULL, so an insert that leaves any of them null is rejected by
        // SQLite, and the matching column entries in onValidateSchema carry notNull true.
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS `Material_Details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Material_ID` TEXT, `Material_Name` TEXT, `Material_Type` TEXT, `School_ID` TEXT, `Quantity` REAL NOT NULL, `Rate` REAL NOT NULL, `Amount` REAL NOT NULL)");
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS `DashboardProjectStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `USER_ID` TEXT, `TYPE_ID` TEXT, `TYPE` TEXT, `VALUE` TEXT)");
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS `DashboardComponentStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `USER_ID` TEXT, `COMPONENT_ID` TEXT, `COMPONENT_NAME` TEXT, `ESTIMATED_COST` TEXT, `STATUS` TEXT, `EXPENDITURE` TEXT)");
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS `AAPC_Works_List` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserName` TEXT, `Image_Status` TEXT, `Work_Code` TEXT, `Work_Name` TEXT, `Work_Name_Type` TEXT, `Image_Seq` TEXT, `Image` TEXT, `Latitude` TEXT, `Longitude` TEXT, `Accuracy` TEXT, `Description` TEXT, `Flag` TEXT)");
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS `AAPCWorksSavedData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserName` TEXT, `UDISECode` TEXT, `ImageType` TEXT, `WorkId` TEXT, `Image_Seq` TEXT, `Image` TEXT, `Latitude` TEXT, `Longitude` TEXT, `Accuracy` TEXT, `Description` TEXT, `Flag` TEXT)");
        // room_master_table is not an entity table and is not listed in dropAllTables,
        // clearAllTables or the invalidation tracker; it holds the single row the library reads
        // back to check that the file was built from this same schema.
        _db_1.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal must stay identical to the first string passed to RoomOpenHelper after the callback.
        // The fixed id together with INSERT OR REPLACE means re-running this leaves exactly one
        // row rather than adding another.
        _db_1.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '307215c3b086c33b65417967b7dc656f')");
      }

      // Removes the eleven entity tables, used when the library discards the existing schema
      // instead of migrating it. IF EXISTS lets the drops succeed on a file where some tables were
      // never created. room_master_table is kept, and the INSERT OR REPLACE in createAllTables
      // later overwrites its single row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        SupportSQLiteDatabase _db_1 = _db;
        _db_1.execSQL("DROP TABLE IF EXISTS `User_Details`");
        _db_1.execSQL("DROP TABLE IF EXISTS `Works_List_Master`");
        _db_1.execSQL("DROP TABLE IF EXISTS `WorkSubmission`");
        _db_1.execSQL("DROP TABLE IF EXISTS `InProgress_Details`");
        _db_1.execSQL("DROP TABLE IF EXISTS `Photo_Details`");
        _db_1.execSQL("DROP TABLE IF EXISTS `Work_Details`");
        _db_1.execSQL("DROP TABLE IF EXISTS `Material_Details`");
        _db_1.execSQL("DROP TABLE IF EXISTS `DashboardProjectStatus`");
        _db_1.execSQL("DROP TABLE IF EXISTS `DashboardComponentStatus`");
        _db_1.execSQL("DROP TABLE IF EXISTS `AAPC_Works_List`");
        _db_1.execSQL("DROP TABLE IF EXISTS `AAPCWorksSavedData`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).getClass();
          }
        }
      }

      // Called once a new file has had its tables created; it makes no change to the database
      // itself.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).getClass();
          }
        }
      }

      // Runs every time the file is opened and has passed creation or migration and validation,
      // before the database is handed out for queries.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database in the base class field first, so that calls made through
        // this RoomDatabase from the lines below, including from user callbacks, act on this open
        // file.
        mDatabase = _db;
        // Sets up the invalidation tracker on the open file so that later writes to the eleven
        // tracked tables can be reported to observers; this must happen before callbacks run so
        // their changes are seen as well.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Runs before any migration step: DBUtil.dropFtsSyncTriggers removes the library's
      // full-text-search content sync triggers so a migration can alter tables without them
      // firing. None of the tables created here are FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after migrations; there is no trigger or view to rebuild afterwards, so the body is
      // empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each of the eleven live tables with the expected layout, in the same order as
      // createAllTables, and returns at the first table that differs. The expected layout is built
      // in memory from column maps plus empty foreign-key and index sets; the actual layout is
      // read from the file with TableInfo.read. A false result carries a message the library
      // reports as a failed open, so a change to a CREATE statement without the same change here,
      // or the reverse, stops the database from opening at all.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count of the table, here 8, and the keys must be the
        // exact column names from the CREATE statement, since the comparison matches columns by
        // name.
        final HashMap<String, TableInfo.Column> _columnsUser_Details = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, SQL type, notNull, primary key position, default value and an
        // origin marker. For id, true and 1 mean NOT NULL and first column of the primary key; for
        // UserName below, false and 0 mean nullable and not part of the key.
        _columnsUser_Details.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUser_Details.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0, null, 1));
        _columnsUser_Details.put("Password", new TableInfo.Column("Password", "TEXT", false, 0, null, 1));
        _columnsUser_Details.put("Version", new TableInfo.Column("Version", "TEXT", false, 0, null, 1));
        _columnsUser_Details.put("SchPhase", new TableInfo.Column("SchPhase", "TEXT", false, 0, null, 1));
        _columnsUser_Details.put("Session", new TableInfo.Column("Session", "TEXT", false, 0, null, 1));
        _columnsUser_Details.put("UDISECode", new TableInfo.Column("UDISECode", "TEXT", false, 0, null, 1));
        _columnsUser_Details.put("Role", new TableInfo.Column("Role", "TEXT", false, 0, null, 1));
        // No table here declares foreign keys or indices, so both sets stay empty for every table;
        // the live table must likewise have none or the comparison fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser_Details = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser_Details = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser_Details = new TableInfo("User_Details", _columnsUser_Details, _foreignKeysUser_Details, _indicesUser_Details);
        // Reads the live column, foreign key and index details of User_Details from the open file;
        // a table that does not exist yields a TableInfo with no columns, which then fails the
        // comparison.
        final TableInfo _existingUser_Details = TableInfo.read(_db, "User_Details");
        // The in-memory and live descriptions must agree on table name, columns and keys. A
        // missing column, an extra column, a different type or a changed NOT NULL flag all count
        // as a mismatch.
        if (!_infoUser_Details.equals(_existingUser_Details)) {
          // The message names the table, then in brackets the entity class name, then prints the
          // expected and found layouts one after the other so the differing column can be spotted
          // in the log.
          return new RoomOpenHelper.ValidationResult(false, "User_Details(com.ts.mo.Room.User_Details).\n"
                  + " Expected:\n" + _infoUser_Details + "\n"
                  + " Found:\n" + _existingUser_Details);
        }
        // Same pattern for Works_List_Master: eight columns, all TEXT except id, all nullable
        // except id.
        final HashMap<String, TableInfo.Column> _columnsWorks_List_Master = new HashMap<String, TableInfo.Column>(8);
        _columnsWorks_List_Master.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWorks_List_Master.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0, null, 1));
        _columnsWorks_List_Master.put("UDISECode", new TableInfo.Column("UDISECode", "TEXT", false, 0, null, 1));
        _columnsWorks_List_Master.put("Image_Status", new TableInfo.Column("Image_Status", "TEXT", false, 0, null, 1));
        _columnsWorks_List_Master.put("Work_Code", new TableInfo.Column("Work_Code", "TEXT", false, 0, null, 1));
        _columnsWorks_List_Master.put("Work_Type", new TableInfo.Column("Work_Type", "TEXT", false, 0, null, 1));
        _columnsWorks_List_Master.put("Work_Name", new TableInfo.Column("Work_Name", "TEXT", false, 0, null, 1));
        _columnsWorks_List_Master.put("Work_Name_Type", new TableInfo.Column("Work_Name_Type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorks_List_Master = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorks_List_Master = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorks_List_Master = new TableInfo("Works_List_Master", _columnsWorks_List_Master, _foreignKeysWorks_List_Master, _indicesWorks_List_Master);
        final TableInfo _existingWorks_List_Master = TableInfo.read(_db, "Works_List_Master");
        if (!_infoWorks_List_Master.equals(_existingWorks_List_Master)) {
          return new RoomOpenHelper.ValidationResult(false, "Works_List_Master(com.ts.mo.Room.Works_List_Master).\n"
                  + " Expected:\n" + _infoWorks_List_Master + "\n"
                  + " Found:\n" + _existingWorks_List_Master);
        }
        // WorkSubmission and AAPCWorksSavedData declare the same twelve columns under different
        // table names, so each needs its own map and its own comparison.
        final HashMap<String, TableInfo.Column> _columnsWorkSubmission = new HashMap<String, TableInfo.Column>(12);
        _columnsWorkSubmission.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWorkSubmission.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("UDISECode", new TableInfo.Column("UDISECode", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("ImageType", new TableInfo.Column("ImageType", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("WorkId", new TableInfo.Column("WorkId", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("Image_Seq", new TableInfo.Column("Image_Seq", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("Image", new TableInfo.Column("Image", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("Latitude", new TableInfo.Column("Latitude", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("Longitude", new TableInfo.Column("Longitude", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("Accuracy", new TableInfo.Column("Accuracy", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("Flag", new TableInfo.Column("Flag", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkSubmission = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkSubmission = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkSubmission = new TableInfo("WorkSubmission", _columnsWorkSubmission, _foreignKeysWorkSubmission, _indicesWorkSubmission);
        final TableInfo _existingWorkSubmission = TableInfo.read(_db, "WorkSubmission");
        if (!_infoWorkSubmission.equals(_existingWorkSubmission)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkSubmission(com.ts.mo.Room.WorkSubmission).\n"
                  + " Expected:\n" + _infoWorkSubmission + "\n"
                  + " Found:\n" + _existingWorkSubmission);
        }
        // InProgress_Details is the widest table, with 35 columns including id. It has both
        // PHOTO_ORDER and PhotoOrder; they are different column names and each must be present.
        final HashMap<String, TableInfo.Column> _columnsInProgress_Details = new HashMap<String, TableInfo.Column>(35);
        _columnsInProgress_Details.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInProgress_Details.put("SCHOOL_ID", new TableInfo.Column("SCHOOL_ID", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("SCHOOL_NAME", new TableInfo.Column("SCHOOL_NAME", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("DISTRICT_NAME", new TableInfo.Column("DISTRICT_NAME", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("MANDAL_NAME", new TableInfo.Column("MANDAL_NAME", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("VILLAGE", new TableInfo.Column("VILLAGE", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("STAGE", new TableInfo.Column("STAGE", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("FLAG", new TableInfo.Column("FLAG", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("CATEGORY_ID", new TableInfo.Column("CATEGORY_ID", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("CATEGORY_NAME", new TableInfo.Column("CATEGORY_NAME", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("SUB_CATEGORY_ID", new TableInfo.Column("SUB_CATEGORY_ID", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("SUB_CATEGORY_NAME", new TableInfo.Column("SUB_CATEGORY_NAME", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("TYPE", new TableInfo.Column("TYPE", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("TYPE_FLAG", new TableInfo.Column("TYPE_FLAG", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("CAPTURED_STATUS", new TableInfo.Column("CAPTURED_STATUS", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("PHOTO_ORDER", new TableInfo.Column("PHOTO_ORDER", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("BalanceAmount", new TableInfo.Column("BalanceAmount", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("CashLimit", new TableInfo.Column("CashLimit", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("SanctionedAmount", new TableInfo.Column("SanctionedAmount", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("PhotoOrder", new TableInfo.Column("PhotoOrder", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("TotalAmountRaised", new TableInfo.Column("TotalAmountRaised", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("CPM_BILL", new TableInfo.Column("CPM_BILL", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("CEMENT_BILL", new TableInfo.Column("CEMENT_BILL", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("MATERIAL_BILL", new TableInfo.Column("MATERIAL_BILL", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("SAND_BILL", new TableInfo.Column("SAND_BILL", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("Role", new TableInfo.Column("Role", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("LATITUDE", new TableInfo.Column("LATITUDE", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("LONGITUDE", new TableInfo.Column("LONGITUDE", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("DISTANCE", new TableInfo.Column("DISTANCE", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("CHECK_LIST_STATUS", new TableInfo.Column("CHECK_LIST_STATUS", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("TEO_BILL", new TableInfo.Column("TEO_BILL", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("TEO_FUND", new TableInfo.Column("TEO_FUND", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("ModuleName", new TableInfo.Column("ModuleName", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("STAGE_FLAG", new TableInfo.Column("STAGE_FLAG", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInProgress_Details = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInProgress_Details = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInProgress_Details = new TableInfo("InProgress_Details", _columnsInProgress_Details, _foreignKeysInProgress_Details, _indicesInProgress_Details);
        final TableInfo _existingInProgress_Details = TableInfo.read(_db, "InProgress_Details");
        if (!_infoInProgress_Details.equals(_existingInProgress_Details)) {
          return new RoomOpenHelper.ValidationResult(false, "InProgress_Details(com.ts.mo.Room.InProgress_Data).\n"
                  + " Expected:\n" + _infoInProgress_Details + "\n"
                  + " Found:\n" + _existingInProgress_Details);
        }
        // Photo_Details has 19 columns; IS_GALLERY_IMAGE is TEXT like the rest, so it is compared
        // as TEXT, not as an integer or boolean.
        final HashMap<String, TableInfo.Column> _columnsPhoto_Details = new HashMap<String, TableInfo.Column>(19);
        _columnsPhoto_Details.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPhoto_Details.put("SCHOOL_ID", new TableInfo.Column("SCHOOL_ID", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("STAGE", new TableInfo.Column("STAGE", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("IMAGE", new TableInfo.Column("IMAGE", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("LATITUDE", new TableInfo.Column("LATITUDE", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("LONGITUDE", new TableInfo.Column("LONGITUDE", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("ACCURACY", new TableInfo.Column("ACCURACY", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("SCHOOL_NAME", new TableInfo.Column("SCHOOL_NAME", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("DISTRICT_NAME", new TableInfo.Column("DISTRICT_NAME", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("CATEGORY_ID", new TableInfo.Column("CATEGORY_ID", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("CATEGORY_NAME", new TableInfo.Column("CATEGORY_NAME", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("SUB_CATEGORY_ID", new TableInfo.Column("SUB_CATEGORY_ID", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("SUB_CATEGORY_NAME", new TableInfo.Column("SUB_CATEGORY_NAME", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("TYPE", new TableInfo.Column("TYPE", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("MODULE_NAME", new TableInfo.Column("MODULE_NAME", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("CURRENT_STAGE", new TableInfo.Column("CURRENT_STAGE", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("REMARKS", new TableInfo.Column("REMARKS", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("STAGE_FLAG", new TableInfo.Column("STAGE_FLAG", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("IS_GALLERY_IMAGE", new TableInfo.Column("IS_GALLERY_IMAGE", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoto_Details = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoto_Details = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoto_Details = new TableInfo("Photo_Details", _columnsPhoto_Details, _foreignKeysPhoto_Details, _indicesPhoto_Details);
        final TableInfo _existingPhoto_Details = TableInfo.read(_db, "Photo_Details");
        if (!_infoPhoto_Details.equals(_existingPhoto_Details)) {
          return new RoomOpenHelper.ValidationResult(false, "Photo_Details(com.ts.mo.Room.Photo_Details).\n"
                  + " Expected:\n" + _infoPhoto_Details + "\n"
                  + " Found:\n" + _existingPhoto_Details);
        }
        // Work_Details: nine columns, id plus eight nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsWork_Details = new HashMap<String, TableInfo.Column>(9);
        _columnsWork_Details.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWork_Details.put("CATEGORY_ID", new TableInfo.Column("CATEGORY_ID", "TEXT", false, 0, null, 1));
        _columnsWork_Details.put("CATEGORY_NAME", new TableInfo.Column("CATEGORY_NAME", "TEXT", false, 0, null, 1));
        _columnsWork_Details.put("SCHOOL_ID", new TableInfo.Column("SCHOOL_ID", "TEXT", false, 0, null, 1));
        _columnsWork_Details.put("SUB_CATEGORY_ID", new TableInfo.Column("SUB_CATEGORY_ID", "TEXT", false, 0, null, 1));
        _columnsWork_Details.put("SUB_CATEGORY_NAME", new TableInfo.Column("SUB_CATEGORY_NAME", "TEXT", false, 0, null, 1));
        _columnsWork_Details.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0, null, 1));
        _columnsWork_Details.put("SUB_WORK_ID", new TableInfo.Column("SUB_WORK_ID", "TEXT", false, 0, null, 1));
        _columnsWork_Details.put("SUB_WORK_NAME", new TableInfo.Column("SUB_WORK_NAME", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWork_Details = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWork_Details = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWork_Details = new TableInfo("Work_Details", _columnsWork_Details, _foreignKeysWork_Details, _indicesWork_Details);
        final TableInfo _existingWork_Details = TableInfo.read(_db, "Work_Details");
        if (!_infoWork_Details.equals(_existingWork_Details)) {
          return new RoomOpenHelper.ValidationResult(false, "Work_Details(com.ts.mo.Room.Work_Details).\n"
                  + " Expected:\n" + _infoWork_Details + "\n"
                  + " Found:\n" + _existingWork_Details);
        }
        // Material_Details: the one map here with non-null REAL columns besides id.
        final HashMap<String, TableInfo.Column> _columnsMaterial_Details = new HashMap<String, TableInfo.Column>(8);
        _columnsMaterial_Details.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMaterial_Details.put("Material_ID", new TableInfo.Column("Material_ID", "TEXT", false, 0, null, 1));
        _columnsMaterial_Details.put("Material_Name", new TableInfo.Column("Material_Name", "TEXT", false, 0, null, 1));
        _columnsMaterial_Details.put("Material_Type", new TableInfo.Column("Material_Type", "TEXT", false, 0, null, 1));
        _columnsMaterial_Details.put("School_ID", new TableInfo.Column("School_ID", "TEXT", false, 0, null, 1));
        // true here marks Quantity as NOT NULL, matching REAL NOT NULL in createAllTables; with 0
        // it is not part of the primary key.
        _columnsMaterial_Details.put("Quantity", new TableInfo.Column("Quantity", "REAL", true, 0, null, 1));
        _columnsMaterial_Details.put("Rate", new TableInfo.Column("Rate", "REAL", true, 0, null, 1));
        _columnsMaterial_Details.put("Amount", new TableInfo.Column("Amount", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaterial_Details = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaterial_Details = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMaterial_Details = new TableInfo("Material_Details", _columnsMaterial_Details, _foreignKeysMaterial_Details, _indicesMaterial_Details);
        final TableInfo _existingMaterial_Details = TableInfo.read(_db, "Material_Details");
        if (!_infoMaterial_Details.equals(_existingMaterial_Details)) {
          return new RoomOpenHelper.ValidationResult(false, "Material_Details(com.ts.mo.Room.Material_Details).\n"
                  + " Expected:\n" + _infoMaterial_Details + "\n"
                  + " Found:\n" + _existingMaterial_Details);
        }
        // DashboardProjectStatus: five columns, the smallest table.
        final HashMap<String, TableInfo.Column> _columnsDashboardProjectStatus = new HashMap<String, TableInfo.Column>(5);
        _columnsDashboardProjectStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDashboardProjectStatus.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0, null, 1));
        _columnsDashboardProjectStatus.put("TYPE_ID", new TableInfo.Column("TYPE_ID", "TEXT", false, 0, null, 1));
        _columnsDashboardProjectStatus.put("TYPE", new TableInfo.Column("TYPE", "TEXT", false, 0, null, 1));
        _columnsDashboardProjectStatus.put("VALUE", new TableInfo.Column("VALUE", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardProjectStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardProjectStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardProjectStatus = new TableInfo("DashboardProjectStatus", _columnsDashboardProjectStatus, _foreignKeysDashboardProjectStatus, _indicesDashboardProjectStatus);
        final TableInfo _existingDashboardProjectStatus = TableInfo.read(_db, "DashboardProjectStatus");
        if (!_infoDashboardProjectStatus.equals(_existingDashboardProjectStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "DashboardProjectStatus(com.ts.mo.Room.DashboardProjectStatus).\n"
                  + " Expected:\n" + _infoDashboardProjectStatus + "\n"
                  + " Found:\n" + _existingDashboardProjectStatus);
        }
        // DashboardComponentStatus: seven columns; ESTIMATED_COST and EXPENDITURE are TEXT, not
        // numeric types.
        final HashMap<String, TableInfo.Column> _columnsDashboardComponentStatus = new HashMap<String, TableInfo.Column>(7);
        _columnsDashboardComponentStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDashboardComponentStatus.put("USER_ID", new TableInfo.Column("USER_ID", "TEXT", false, 0, null, 1));
        _columnsDashboardComponentStatus.put("COMPONENT_ID", new TableInfo.Column("COMPONENT_ID", "TEXT", false, 0, null, 1));
        _columnsDashboardComponentStatus.put("COMPONENT_NAME", new TableInfo.Column("COMPONENT_NAME", "TEXT", false, 0, null, 1));
        _columnsDashboardComponentStatus.put("ESTIMATED_COST", new TableInfo.Column("ESTIMATED_COST", "TEXT", false, 0, null, 1));
        _columnsDashboardComponentStatus.put("STATUS", new TableInfo.Column("STATUS", "TEXT", false, 0, null, 1));
        _columnsDashboardComponentStatus.put("EXPENDITURE", new TableInfo.Column("EXPENDITURE", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardComponentStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardComponentStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardComponentStatus = new TableInfo("DashboardComponentStatus", _columnsDashboardComponentStatus, _foreignKeysDashboardComponentStatus, _indicesDashboardComponentStatus);
        final TableInfo _existingDashboardComponentStatus = TableInfo.read(_db, "DashboardComponentStatus");
        if (!_infoDashboardComponentStatus.equals(_existingDashboardComponentStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "DashboardComponentStatus(com.ts.mo.Room.DashboardComponentStatus).\n"
                  + " Expected:\n" + _infoDashboardComponentStatus + "\n"
                  + " Found:\n" + _existingDashboardComponentStatus);
        }
        // AAPC_Works_List: thirteen columns; unlike the two twelve-column image tables it has
        // Image_Status, Work_Code and Work_Name in place of UDISECode, ImageType and WorkId.
        final HashMap<String, TableInfo.Column> _columnsAAPC_Works_List = new HashMap<String, TableInfo.Column>(13);
        _columnsAAPC_Works_List.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAAPC_Works_List.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Image_Status", new TableInfo.Column("Image_Status", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Work_Code", new TableInfo.Column("Work_Code", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Work_Name", new TableInfo.Column("Work_Name", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Work_Name_Type", new TableInfo.Column("Work_Name_Type", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Image_Seq", new TableInfo.Column("Image_Seq", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Image", new TableInfo.Column("Image", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Latitude", new TableInfo.Column("Latitude", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Longitude", new TableInfo.Column("Longitude", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Accuracy", new TableInfo.Column("Accuracy", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Flag", new TableInfo.Column("Flag", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAAPC_Works_List = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAAPC_Works_List = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAAPC_Works_List = new TableInfo("AAPC_Works_List", _columnsAAPC_Works_List, _foreignKeysAAPC_Works_List, _indicesAAPC_Works_List);
        final TableInfo _existingAAPC_Works_List = TableInfo.read(_db, "AAPC_Works_List");
        if (!_infoAAPC_Works_List.equals(_existingAAPC_Works_List)) {
          return new RoomOpenHelper.ValidationResult(false, "AAPC_Works_List(com.ts.mo.Room.AAPC_Works_List).\n"
                  + " Expected:\n" + _infoAAPC_Works_List + "\n"
                  + " Found:\n" + _existingAAPC_Works_List);
        }
        // AAPCWorksSavedData: the last of the eleven checks.
        final HashMap<String, TableInfo.Column> _columnsAAPCWorksSavedData = new HashMap<String, TableInfo.Column>(12);
        _columnsAAPCWorksSavedData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAAPCWorksSavedData.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("UDISECode", new TableInfo.Column("UDISECode", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("ImageType", new TableInfo.Column("ImageType", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("WorkId", new TableInfo.Column("WorkId", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("Image_Seq", new TableInfo.Column("Image_Seq", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("Image", new TableInfo.Column("Image", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("Latitude", new TableInfo.Column("Latitude", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("Longitude", new TableInfo.Column("Longitude", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("Accuracy", new TableInfo.Column("Accuracy", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("Flag", new TableInfo.Column("Flag", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAAPCWorksSavedData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAAPCWorksSavedData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAAPCWorksSavedData = new TableInfo("AAPCWorksSavedData", _columnsAAPCWorksSavedData, _foreignKeysAAPCWorksSavedData, _indicesAAPCWorksSavedData);
        final TableInfo _existingAAPCWorksSavedData = TableInfo.read(_db, "AAPCWorksSavedData");
        if (!_infoAAPCWorksSavedData.equals(_existingAAPCWorksSavedData)) {
          return new RoomOpenHelper.ValidationResult(false, "AAPCWorksSavedData(com.ts.mo.Room.AAPCWorksSavedDetails).\n"
                  + " Expected:\n" + _infoAAPCWorksSavedData + "\n"
                  + " Found:\n" + _existingAAPCWorksSavedData);
        }
        // Reached only after all eleven tables matched; a valid result with a null message lets
        // the open continue to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "307215c3b086c33b65417967b7dc656f", "e718fc6c8dd31365f549c3b6755b4dd4");
    // The context and name are taken from the builder configuration; the context is needed by the
    // SQLite helper to locate the database file.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Fails fast when the configuration has no context, before any helper is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The database name comes unchanged from configuration.name. A null name is passed through as is.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory from the configuration builds the concrete helper, so the storage backend is
    // chosen by whoever built the database, while the schema steps above always come from the
    // RoomOpenHelper callback.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Lists the eleven tables whose writes the tracker watches, in the same order as
   * createAllTables. Observers and observable queries can only be attached to tables in this list,
   * so a new table must be added here as well.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no table here is a full-text-search table backed by a shadow content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no database views are declared, so no view has to be mapped to the tables it
    // reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User_Details","Works_List_Master","WorkSubmission","InProgress_Details","Photo_Details","Work_Details","Material_Details","DashboardProjectStatus","DashboardComponentStatus","AAPC_Works_List","AAPCWorksSavedData");
  }

  /**
   * Empties every table but keeps the tables themselves. The list must name the same eleven tables
   * as createAllTables, dropAllTables and the list passed to InvalidationTracker.
   */
  @Override
  public void clearAllTables() {
    // Blocks calls from the main thread, since the deletes and the VACUUM below can take time on
    // large tables.
    super.assertNotMainThread();
    // Gets the writable database from the helper; this may open the file and run creation,
    // migration and validation first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final SupportSQLiteDatabase _db_1 = _db;
    try {
      // One transaction around all eleven deletes: either every table is emptied or, if any DELETE
      // throws, endTransaction rolls back and all rows stay.
      super.beginTransaction();
      // DELETE FROM keeps the AUTOINCREMENT counter, so if the highest id in User_Details was 10,
      // the first row inserted after clearing gets id 11, not 1.
      _db_1.execSQL("DELETE FROM `User_Details`");
      _db_1.execSQL("DELETE FROM `Works_List_Master`");
      _db_1.execSQL("DELETE FROM `WorkSubmission`");
      _db_1.execSQL("DELETE FROM `InProgress_Details`");
      _db_1.execSQL("DELETE FROM `Photo_Details`");
      _db_1.execSQL("DELETE FROM `Work_Details`");
      _db_1.execSQL("DELETE FROM `Material_Details`");
      _db_1.execSQL("DELETE FROM `DashboardProjectStatus`");
      _db_1.execSQL("DELETE FROM `DashboardComponentStatus`");
      _db_1.execSQL("DELETE FROM `AAPC_Works_List`");
      _db_1.execSQL("DELETE FROM `AAPCWorksSavedData`");
      // Reached only when all eleven deletes have run without an exception; without this call
      // endTransaction would roll the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed before the
      // checkpoint and VACUUM.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main database file; the returned
      // cursor is closed at once since only the side effect is needed.
      _db_1.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db_1.inTransaction()) {
        // SQLite rejects VACUUM inside an open transaction, so this must stay after
        // endTransaction. It is further gated on inTransaction(). Because it sits in the finally block, it can
        // run even when the deletes were rolled back.
        _db_1.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the single UserDetailsDao for this database, building it on first use with
   * double-checked locking. The unlocked read covers every call after the first. If two threads
   * both see null, both wait for the lock, the first builds the DAO, and the second finds it set
   * at the inner check and returns the same instance.
   */
  @Override
  public UserDetailsDao userDetailsDao() {
    if (_userDetailsDao != null) {
      return _userDetailsDao;
    } else {
      // Locks on this database object, the same lock used by all eight DAO accessors, so first
      // calls to different DAOs also take turns.
      synchronized(this) {
        // The second null check is needed because another thread may have built the DAO while this
        // one waited for the lock.
        if(_userDetailsDao == null) {
          _userDetailsDao = new UserDetailsDao_Impl(this);
        }
        return _userDetailsDao;
      }
    }
  }

  /**
   * Same lazy, locked construction for WorksListDao; the DAO receives this database and issues its
   * queries through it.
   */
  @Override
  public WorksListDao worksListDao() {
    if (_worksListDao != null) {
      return _worksListDao;
    } else {
      synchronized(this) {
        if(_worksListDao == null) {
          _worksListDao = new WorksListDao_Impl(this);
        }
        return _worksListDao;
      }
    }
  }

  /**
   * Same lazy, locked construction for WorkSubmissionDao.
   */
  @Override
  public WorkSubmissionDao workSubmissionDao() {
    if (_workSubmissionDao != null) {
      return _workSubmissionDao;
    } else {
      synchronized(this) {
        if(_workSubmissionDao == null) {
          _workSubmissionDao = new WorkSubmissionDao_Impl(this);
        }
        return _workSubmissionDao;
      }
    }
  }

  /**
   * Same lazy, locked construction for InProgressDataDao.
   */
  @Override
  public InProgressDataDao inProgressDataDao() {
    if (_inProgressDataDao != null) {
      return _inProgressDataDao;
    } else {
      synchronized(this) {
        if(_inProgressDataDao == null) {
          _inProgressDataDao = new InProgressDataDao_Impl(this);
        }
        return _inProgressDataDao;
      }
    }
  }

  /**
   * Same lazy, locked construction for AAPCWorksListDao.
   */
  @Override
  public AAPCWorksListDao aapcWorksListDao() {
    if (_aAPCWorksListDao != null) {
      return _aAPCWorksListDao;
    } else {
      synchronized(this) {
        if(_aAPCWorksListDao == null) {
          _aAPCWorksListDao = new AAPCWorksListDao_Impl(this);
        }
        return _aAPCWorksListDao;
      }
    }
  }

  /**
   * Same lazy, locked construction for AAPCWorksSavedDetailsDao.
   */
  @Override
  public AAPCWorksSavedDetailsDao aapcWorksSavedDetailsDao() {
    if (_aAPCWorksSavedDetailsDao != null) {
      return _aAPCWorksSavedDetailsDao;
    } else {
      synchronized(this) {
        if(_aAPCWorksSavedDetailsDao == null) {
          _aAPCWorksSavedDetailsDao = new AAPCWorksSavedDetailsDao_Impl(this);
        }
        return _aAPCWorksSavedDetailsDao;
      }
    }
  }

  /**
   * Same lazy, locked construction for DashboardProjectStatusDao.
   */
  @Override
  public DashboardProjectStatusDao dashboardProjectStatusDao() {
    if (_dashboardProjectStatusDao != null) {
      return _dashboardProjectStatusDao;
    } else {
      synchronized(this) {
        if(_dashboardProjectStatusDao == null) {
          _dashboardProjectStatusDao = new DashboardProjectStatusDao_Impl(this);
        }
        return _dashboardProjectStatusDao;
      }
    }
  }

  /**
   * Same lazy, locked construction for DashboardComponentStatusDao, the last of the eight cached
   * DAOs.
   */
  @Override
  public DashboardComponentStatusDao dashboardComponentStatusDao() {
    if (_dashboardComponentStatusDao != null) {
      return _dashboardComponentStatusDao;
    } else {
      synchronized(this) {
        if(_dashboardComponentStatusDao == null) {
          _dashboardComponentStatusDao = new DashboardComponentStatusDao_Impl(this);
        }
        return _dashboardComponentStatusDao;
      }
    }
  }
}
