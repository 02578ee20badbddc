package com.ts.mo.Room;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import m5.g;
import m5.h_2;
import m5.i_2;

/**
 * Defines the eleven tables, checks them against the on-disk schema on open, and hands out one
 * lazily created DAO instance per DAO type for the lifetime of this object.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile is needed for the unsynchronised first read in each getter. Without it, another
   * thread could see a non-null reference before the DAO's constructor writes are visible.
   */
  private volatile UserDetailsDao _userDetailsDao;

  private volatile WorksListDao _worksListDao;

  private volatile WorkSubmissionDao _workSubmissionDao;

  private volatile InProgressDataDao _inProgressDataDao;

  private volatile AAPCWorksListDao _aAPCWorksListDao;

  private volatile AAPCWorksSavedDetailsDao _aAPCWorksSavedDetailsDao;

  private volatile DashboardProjectStatusDao _dashboardProjectStatusDao;

  private volatile DashboardComponentStatusDao _dashboardComponentStatusDao;

  @Override
  public q5.b_2 createOpenHelper(m5.a_2 configuration) {
    // The callback below holds the create, drop, open and validation steps. The two literal
    // strings passed after it are the closing arguments of the i_2 constructor.
    final i_2 _openCallback = new i_2(configuration, new i_2.a_2(5) {
      @Override
      public void createAllTables(q5.a_2 _db) {
        r5.a_2 _db_1 = (r5.a_2)_db;
        // IF NOT EXISTS makes each statement a no-op for a table that already exists, so running
        // createAllTables again leaves existing rows untouched. Every column except id is nullable
        // TEXT.
        _db_1.h("CREATE TABLE IF NOT EXISTS `User_Details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserName` TEXT, `Password` TEXT, `Version` TEXT, `SchPhase` TEXT, `Session` TEXT, `UDISECode` TEXT, `Role` TEXT)");
        _db_1.h("CREATE TABLE IF NOT EXISTS `Works_List_Master` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserName` TEXT, `UDISECode` TEXT, `Image_Status` TEXT, `Work_Code` TEXT, `Work_Type` TEXT, `Work_Name` TEXT, `Work_Name_Type` TEXT)");
        _db_1.h("CREATE TABLE IF NOT EXISTS `WorkSubmission` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserName` TEXT, `UDISECode` TEXT, `ImageType` TEXT, `WorkId` TEXT, `Image_Seq` TEXT, `Image` TEXT, `Latitude` TEXT, `Longitude` TEXT, `Accuracy` TEXT, `Description` TEXT, `Flag` TEXT)");
        _db_1.h("CREATE TABLE IF NOT EXISTS `InProgress_Details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SCHOOL_ID` TEXT, `SCHOOL_NAME` TEXT, `DISTRICT_NAME` TEXT, `MANDAL_NAME` TEXT, `VILLAGE` TEXT, `STAGE` TEXT, `FLAG` TEXT, `CATEGORY_ID` TEXT, `CATEGORY_NAME` TEXT, `SUB_CATEGORY_ID` TEXT, `SUB_CATEGORY_NAME` TEXT, `TYPE` TEXT, `TYPE_FLAG` TEXT, `CAPTURED_STATUS` TEXT, `PHOTO_ORDER` TEXT, `USER_ID` TEXT, `BalanceAmount` TEXT, `CashLimit` TEXT, `SanctionedAmount` TEXT, `PhotoOrder` TEXT, `TotalAmountRaised` TEXT, `CPM_BILL` TEXT, `CEMENT_BILL` TEXT, `MATERIAL_BILL` TEXT, `SAND_BILL` TEXT, `Role` TEXT, `LATITUDE` TEXT, `LONGITUDE` TEXT, `DISTANCE` TEXT, `CHECK_LIST_STATUS` TEXT, `TEO_BILL` TEXT, `TEO_FUND` TEXT, `ModuleName` TEXT, `STAGE_FLAG` TEXT)");
        _db_1.h("CREATE TABLE IF NOT EXISTS `Photo_Details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SCHOOL_ID` TEXT, `STAGE` TEXT, `IMAGE` TEXT, `LATITUDE` TEXT, `LONGITUDE` TEXT, `ACCURACY` TEXT, `SCHOOL_NAME` TEXT, `DISTRICT_NAME` TEXT, `CATEGORY_ID` TEXT, `CATEGORY_NAME` TEXT, `SUB_CATEGORY_ID` TEXT, `SUB_CATEGORY_NAME` TEXT, `TYPE` TEXT, `MODULE_NAME` TEXT, `CURRENT_STAGE` TEXT, `REMARKS` TEXT, `STAGE_FLAG` TEXT, `IS_GALLERY_IMAGE` TEXT)");
        _db_1.h("CREATE TABLE IF NOT EXISTS `Work_Details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CATEGORY_ID` TEXT, `CATEGORY_NAME` TEXT, `SCHOOL_ID` TEXT, `SUB_CATEGORY_ID` TEXT, `SUB_CATEGORY_NAME` TEXT, `USER_ID` TEXT, `SUB_WORK_ID` TEXT, `SUB_WORK_NAME` TEXT)");
        // Quantity, Rate and Amount are the only NOT NULL data columns in the schema. An insert
        // must supply a number for each of them, and the validation below expects them as REAL
        // with the NOT NULL flag set.
        _db_1.h("CREATE TABLE IF NOT EXISTS `Material_Details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Material_ID` TEXT, `Material_Name` TEXT, `Material_Type` TEXT, `School_ID` TEXT, `Quantity` REAL NOT NULL, `Rate` REAL NOT NULL, `Amount` REAL NOT NULL)");
        _db_1.h("CREATE TABLE IF NOT EXISTS `DashboardProjectStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `USER_ID` TEXT, `TYPE_ID` TEXT, `TYPE` TEXT, `VALUE` TEXT)");
        _db_1.h("CREATE TABLE IF NOT EXISTS `DashboardComponentStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `USER_ID` TEXT, `COMPONENT_ID` TEXT, `COMPONENT_NAME` TEXT, `ESTIMATED_COST` TEXT, `STATUS` TEXT, `EXPENDITURE` TEXT)");
        _db_1.h("CREATE TABLE IF NOT EXISTS `AAPC_Works_List` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserName` TEXT, `Image_Status` TEXT, `Work_Code` TEXT, `Work_Name` TEXT, `Work_Name_Type` TEXT, `Image_Seq` TEXT, `Image` TEXT, `Latitude` TEXT, `Longitude` TEXT, `Accuracy` TEXT, `Description` TEXT, `Flag` TEXT)");
        _db_1.h("CREATE TABLE IF NOT EXISTS `AAPCWorksSavedData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserName` TEXT, `UDISECode` TEXT, `ImageType` TEXT, `WorkId` TEXT, `Image_Seq` TEXT, `Image` TEXT, `Latitude` TEXT, `Longitude` TEXT, `Accuracy` TEXT, `Description` TEXT, `Flag` TEXT)");
        // room_master_table is created here but is never dropped in dropAllTables or cleared in
        // clearAllTables.
        _db_1.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal must stay identical to the first string passed to i_2 after the callback.
        // The fixed id together with INSERT OR REPLACE means re-running this leaves exactly one
        // row rather than adding another.
        _db_1.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '307215c3b086c33b65417967b7dc656f')");
      }

      @Override
      public void dropAllTables(q5.a_2 _db) {
        r5.a_2 _db_1 = (r5.a_2)_db;
        // No table declares REFERENCES and every foreign-key set in onValidateSchema is empty, so
        // the drop order is not constrained.
        _db_1.h("DROP TABLE IF EXISTS `User_Details`");
        _db_1.h("DROP TABLE IF EXISTS `Works_List_Master`");
        _db_1.h("DROP TABLE IF EXISTS `WorkSubmission`");
        _db_1.h("DROP TABLE IF EXISTS `InProgress_Details`");
        _db_1.h("DROP TABLE IF EXISTS `Photo_Details`");
        _db_1.h("DROP TABLE IF EXISTS `Work_Details`");
        _db_1.h("DROP TABLE IF EXISTS `Material_Details`");
        _db_1.h("DROP TABLE IF EXISTS `DashboardProjectStatus`");
        _db_1.h("DROP TABLE IF EXISTS `DashboardComponentStatus`");
        _db_1.h("DROP TABLE IF EXISTS `AAPC_Works_List`");
        _db_1.h("DROP TABLE IF EXISTS `AAPCWorksSavedData`");
        // Each registered entry is only cast and touched, so a null entry or an entry of another
        // type throws here. The same holds in onCreate.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((h_2.b_2) mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onCreate(q5.a_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((h_2.b_2) mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onOpen(q5.a_2 _db) {
        // mDatabase is assigned before the tracker initialisation and the callbacks run, so
        // anything they reach that reads the field already sees this handle.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((h_2.b_2) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      // Runs before any migration step, receiving the same handle as the migration.
      @Override
      public void onPreMigrate(q5.a_2 _db) {
        o5.b_2.a(_db);
      }

      @Override
      public void onPostMigrate(q5.a_2 _db) {
      }

      @Override
      public i_2.b_2 onValidateSchema(q5.a_2 _db) {
        // The initial capacity equals the table's column count, id included: 8 for User_Details,
        // 35 for InProgress_Details, 19 for Photo_Details.
        final HashMap<String, o5.c_2.a_2> _columnsUser_Details = new HashMap<String, o5.c_2.a_2>(8);
        // Across every table the third argument is true exactly for the columns declared NOT NULL,
        // id and the three REAL columns. The fourth argument is 1 only for the primary key and 0
        // otherwise. Any change to a CREATE statement above needs the matching change here, and
        // the reverse.
        _columnsUser_Details.put("id", new o5.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUser_Details.put("UserName", new o5.c_2.a_2("UserName", "TEXT", false, 0, null, 1));
        _columnsUser_Details.put("Password", new o5.c_2.a_2("Password", "TEXT", false, 0, null, 1));
        _columnsUser_Details.put("Version", new o5.c_2.a_2("Version", "TEXT", false, 0, null, 1));
        _columnsUser_Details.put("SchPhase", new o5.c_2.a_2("SchPhase", "TEXT", false, 0, null, 1));
        _columnsUser_Details.put("Session", new o5.c_2.a_2("Session", "TEXT", false, 0, null, 1));
        _columnsUser_Details.put("UDISECode", new o5.c_2.a_2("UDISECode", "TEXT", false, 0, null, 1));
        _columnsUser_Details.put("Role", new o5.c_2.a_2("Role", "TEXT", false, 0, null, 1));
        final HashSet<o5.c_2.b_2> _foreignKeysUser_Details = new HashSet<o5.c_2.b_2>(0);
        final HashSet<o5.c_2.d_2> _indicesUser_Details = new HashSet<o5.c_2.d_2>(0);
        final o5.c_2 _infoUser_Details = new o5.c_2("User_Details", _columnsUser_Details, _foreignKeysUser_Details, _indicesUser_Details);
        final o5.c_2 _existingUser_Details = o5.c_2.a(_db, "User_Details");
        // Validation stops at the first table that differs and returns a failure naming only that
        // table. Tables later in the sequence are not compared in that case.
        if (!_infoUser_Details.equals(_existingUser_Details)) {
          return new i_2.b_2("User_Details(com.ts.mo.Room.User_Details).\n"
                  + " Expected:\n" + _infoUser_Details + "\n"
                  + " Found:\n" + _existingUser_Details, false);
        }
        final HashMap<String, o5.c_2.a_2> _columnsWorks_List_Master = new HashMap<String, o5.c_2.a_2>(8);
        _columnsWorks_List_Master.put("id", new o5.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWorks_List_Master.put("UserName", new o5.c_2.a_2("UserName", "TEXT", false, 0, null, 1));
        _columnsWorks_List_Master.put("UDISECode", new o5.c_2.a_2("UDISECode", "TEXT", false, 0, null, 1));
        _columnsWorks_List_Master.put("Image_Status", new o5.c_2.a_2("Image_Status", "TEXT", false, 0, null, 1));
        _columnsWorks_List_Master.put("Work_Code", new o5.c_2.a_2("Work_Code", "TEXT", false, 0, null, 1));
        _columnsWorks_List_Master.put("Work_Type", new o5.c_2.a_2("Work_Type", "TEXT", false, 0, null, 1));
        _columnsWorks_List_Master.put("Work_Name", new o5.c_2.a_2("Work_Name", "TEXT", false, 0, null, 1));
        _columnsWorks_List_Master.put("Work_Name_Type", new o5.c_2.a_2("Work_Name_Type", "TEXT", false, 0, null, 1));
        final HashSet<o5.c_2.b_2> _foreignKeysWorks_List_Master = new HashSet<o5.c_2.b_2>(0);
        final HashSet<o5.c_2.d_2> _indicesWorks_List_Master = new HashSet<o5.c_2.d_2>(0);
        final o5.c_2 _infoWorks_List_Master = new o5.c_2("Works_List_Master", _columnsWorks_List_Master, _foreignKeysWorks_List_Master, _indicesWorks_List_Master);
        final o5.c_2 _existingWorks_List_Master = o5.c_2.a(_db, "Works_List_Master");
        if (!_infoWorks_List_Master.equals(_existingWorks_List_Master)) {
          return new i_2.b_2("Works_List_Master(com.ts.mo.Room.Works_List_Master).\n"
                  + " Expected:\n" + _infoWorks_List_Master + "\n"
                  + " Found:\n" + _existingWorks_List_Master, false);
        }
        final HashMap<String, o5.c_2.a_2> _columnsWorkSubmission = new HashMap<String, o5.c_2.a_2>(12);
        _columnsWorkSubmission.put("id", new o5.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWorkSubmission.put("UserName", new o5.c_2.a_2("UserName", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("UDISECode", new o5.c_2.a_2("UDISECode", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("ImageType", new o5.c_2.a_2("ImageType", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("WorkId", new o5.c_2.a_2("WorkId", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("Image_Seq", new o5.c_2.a_2("Image_Seq", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("Image", new o5.c_2.a_2("Image", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("Latitude", new o5.c_2.a_2("Latitude", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("Longitude", new o5.c_2.a_2("Longitude", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("Accuracy", new o5.c_2.a_2("Accuracy", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("Description", new o5.c_2.a_2("Description", "TEXT", false, 0, null, 1));
        _columnsWorkSubmission.put("Flag", new o5.c_2.a_2("Flag", "TEXT", false, 0, null, 1));
        final HashSet<o5.c_2.b_2> _foreignKeysWorkSubmission = new HashSet<o5.c_2.b_2>(0);
        final HashSet<o5.c_2.d_2> _indicesWorkSubmission = new HashSet<o5.c_2.d_2>(0);
        final o5.c_2 _infoWorkSubmission = new o5.c_2("WorkSubmission", _columnsWorkSubmission, _foreignKeysWorkSubmission, _indicesWorkSubmission);
        final o5.c_2 _existingWorkSubmission = o5.c_2.a(_db, "WorkSubmission");
        if (!_infoWorkSubmission.equals(_existingWorkSubmission)) {
          return new i_2.b_2("WorkSubmission(com.ts.mo.Room.WorkSubmission).\n"
                  + " Expected:\n" + _infoWorkSubmission + "\n"
                  + " Found:\n" + _existingWorkSubmission, false);
        }
        // This is the widest table, at 35 columns. PHOTO_ORDER and PhotoOrder are separate columns
        // and both must appear here.
        final HashMap<String, o5.c_2.a_2> _columnsInProgress_Details = new HashMap<String, o5.c_2.a_2>(35);
        _columnsInProgress_Details.put("id", new o5.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsInProgress_Details.put("SCHOOL_ID", new o5.c_2.a_2("SCHOOL_ID", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("SCHOOL_NAME", new o5.c_2.a_2("SCHOOL_NAME", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("DISTRICT_NAME", new o5.c_2.a_2("DISTRICT_NAME", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("MANDAL_NAME", new o5.c_2.a_2("MANDAL_NAME", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("VILLAGE", new o5.c_2.a_2("VILLAGE", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("STAGE", new o5.c_2.a_2("STAGE", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("FLAG", new o5.c_2.a_2("FLAG", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("CATEGORY_ID", new o5.c_2.a_2("CATEGORY_ID", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("CATEGORY_NAME", new o5.c_2.a_2("CATEGORY_NAME", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("SUB_CATEGORY_ID", new o5.c_2.a_2("SUB_CATEGORY_ID", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("SUB_CATEGORY_NAME", new o5.c_2.a_2("SUB_CATEGORY_NAME", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("TYPE", new o5.c_2.a_2("TYPE", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("TYPE_FLAG", new o5.c_2.a_2("TYPE_FLAG", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("CAPTURED_STATUS", new o5.c_2.a_2("CAPTURED_STATUS", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("PHOTO_ORDER", new o5.c_2.a_2("PHOTO_ORDER", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("USER_ID", new o5.c_2.a_2("USER_ID", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("BalanceAmount", new o5.c_2.a_2("BalanceAmount", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("CashLimit", new o5.c_2.a_2("CashLimit", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("SanctionedAmount", new o5.c_2.a_2("SanctionedAmount", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("PhotoOrder", new o5.c_2.a_2("PhotoOrder", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("TotalAmountRaised", new o5.c_2.a_2("TotalAmountRaised", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("CPM_BILL", new o5.c_2.a_2("CPM_BILL", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("CEMENT_BILL", new o5.c_2.a_2("CEMENT_BILL", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("MATERIAL_BILL", new o5.c_2.a_2("MATERIAL_BILL", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("SAND_BILL", new o5.c_2.a_2("SAND_BILL", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("Role", new o5.c_2.a_2("Role", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("LATITUDE", new o5.c_2.a_2("LATITUDE", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("LONGITUDE", new o5.c_2.a_2("LONGITUDE", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("DISTANCE", new o5.c_2.a_2("DISTANCE", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("CHECK_LIST_STATUS", new o5.c_2.a_2("CHECK_LIST_STATUS", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("TEO_BILL", new o5.c_2.a_2("TEO_BILL", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("TEO_FUND", new o5.c_2.a_2("TEO_FUND", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("ModuleName", new o5.c_2.a_2("ModuleName", "TEXT", false, 0, null, 1));
        _columnsInProgress_Details.put("STAGE_FLAG", new o5.c_2.a_2("STAGE_FLAG", "TEXT", false, 0, null, 1));
        final HashSet<o5.c_2.b_2> _foreignKeysInProgress_Details = new HashSet<o5.c_2.b_2>(0);
        final HashSet<o5.c_2.d_2> _indicesInProgress_Details = new HashSet<o5.c_2.d_2>(0);
        final o5.c_2 _infoInProgress_Details = new o5.c_2("InProgress_Details", _columnsInProgress_Details, _foreignKeysInProgress_Details, _indicesInProgress_Details);
        final o5.c_2 _existingInProgress_Details = o5.c_2.a(_db, "InProgress_Details");
        if (!_infoInProgress_Details.equals(_existingInProgress_Details)) {
          // The name in parentheses need not match the table name; here the table is
          // InProgress_Details and the message says InProgress_Data. AAPCWorksSavedData does the
          // same with AAPCWorksSavedDetails.
          return new i_2.b_2("InProgress_Details(com.ts.mo.Room.InProgress_Data).\n"
                  + " Expected:\n" + _infoInProgress_Details + "\n"
                  + " Found:\n" + _existingInProgress_Details, false);
        }
        final HashMap<String, o5.c_2.a_2> _columnsPhoto_Details = new HashMap<String, o5.c_2.a_2>(19);
        _columnsPhoto_Details.put("id", new o5.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPhoto_Details.put("SCHOOL_ID", new o5.c_2.a_2("SCHOOL_ID", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("STAGE", new o5.c_2.a_2("STAGE", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("IMAGE", new o5.c_2.a_2("IMAGE", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("LATITUDE", new o5.c_2.a_2("LATITUDE", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("LONGITUDE", new o5.c_2.a_2("LONGITUDE", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("ACCURACY", new o5.c_2.a_2("ACCURACY", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("SCHOOL_NAME", new o5.c_2.a_2("SCHOOL_NAME", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("DISTRICT_NAME", new o5.c_2.a_2("DISTRICT_NAME", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("CATEGORY_ID", new o5.c_2.a_2("CATEGORY_ID", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("CATEGORY_NAME", new o5.c_2.a_2("CATEGORY_NAME", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("SUB_CATEGORY_ID", new o5.c_2.a_2("SUB_CATEGORY_ID", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("SUB_CATEGORY_NAME", new o5.c_2.a_2("SUB_CATEGORY_NAME", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("TYPE", new o5.c_2.a_2("TYPE", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("MODULE_NAME", new o5.c_2.a_2("MODULE_NAME", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("CURRENT_STAGE", new o5.c_2.a_2("CURRENT_STAGE", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("REMARKS", new o5.c_2.a_2("REMARKS", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("STAGE_FLAG", new o5.c_2.a_2("STAGE_FLAG", "TEXT", false, 0, null, 1));
        _columnsPhoto_Details.put("IS_GALLERY_IMAGE", new o5.c_2.a_2("IS_GALLERY_IMAGE", "TEXT", false, 0, null, 1));
        final HashSet<o5.c_2.b_2> _foreignKeysPhoto_Details = new HashSet<o5.c_2.b_2>(0);
        final HashSet<o5.c_2.d_2> _indicesPhoto_Details = new HashSet<o5.c_2.d_2>(0);
        final o5.c_2 _infoPhoto_Details = new o5.c_2("Photo_Details", _columnsPhoto_Details, _foreignKeysPhoto_Details, _indicesPhoto_Details);
        final o5.c_2 _existingPhoto_Details = o5.c_2.a(_db, "Photo_Details");
        if (!_infoPhoto_Details.equals(_existingPhoto_Details)) {
          return new i_2.b_2("Photo_Details(com.ts.mo.Room.Photo_Details).\n"
                  + " Expected:\n" + _infoPhoto_Details + "\n"
                  + " Found:\n" + _existingPhoto_Details, false);
        }
        final HashMap<String, o5.c_2.a_2> _columnsWork_Details = new HashMap<String, o5.c_2.a_2>(9);
        _columnsWork_Details.put("id", new o5.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWork_Details.put("CATEGORY_ID", new o5.c_2.a_2("CATEGORY_ID", "TEXT", false, 0, null, 1));
        _columnsWork_Details.put("CATEGORY_NAME", new o5.c_2.a_2("CATEGORY_NAME", "TEXT", false, 0, null, 1));
        _columnsWork_Details.put("SCHOOL_ID", new o5.c_2.a_2("SCHOOL_ID", "TEXT", false, 0, null, 1));
        _columnsWork_Details.put("SUB_CATEGORY_ID", new o5.c_2.a_2("SUB_CATEGORY_ID", "TEXT", false, 0, null, 1));
        _columnsWork_Details.put("SUB_CATEGORY_NAME", new o5.c_2.a_2("SUB_CATEGORY_NAME", "TEXT", false, 0, null, 1));
        _columnsWork_Details.put("USER_ID", new o5.c_2.a_2("USER_ID", "TEXT", false, 0, null, 1));
        _columnsWork_Details.put("SUB_WORK_ID", new o5.c_2.a_2("SUB_WORK_ID", "TEXT", false, 0, null, 1));
        _columnsWork_Details.put("SUB_WORK_NAME", new o5.c_2.a_2("SUB_WORK_NAME", "TEXT", false, 0, null, 1));
        final HashSet<o5.c_2.b_2> _foreignKeysWork_Details = new HashSet<o5.c_2.b_2>(0);
        final HashSet<o5.c_2.d_2> _indicesWork_Details = new HashSet<o5.c_2.d_2>(0);
        final o5.c_2 _infoWork_Details = new o5.c_2("Work_Details", _columnsWork_Details, _foreignKeysWork_Details, _indicesWork_Details);
        final o5.c_2 _existingWork_Details = o5.c_2.a(_db, "Work_Details");
        if (!_infoWork_Details.equals(_existingWork_Details)) {
          return new i_2.b_2("Work_Details(com.ts.mo.Room.Work_Details).\n"
                  + " Expected:\n" + _infoWork_Details + "\n"
                  + " Found:\n" + _existingWork_Details, false);
        }
        final HashMap<String, o5.c_2.a_2> _columnsMaterial_Details = new HashMap<String, o5.c_2.a_2>(8);
        _columnsMaterial_Details.put("id", new o5.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMaterial_Details.put("Material_ID", new o5.c_2.a_2("Material_ID", "TEXT", false, 0, null, 1));
        _columnsMaterial_Details.put("Material_Name", new o5.c_2.a_2("Material_Name", "TEXT", false, 0, null, 1));
        _columnsMaterial_Details.put("Material_Type", new o5.c_2.a_2("Material_Type", "TEXT", false, 0, null, 1));
        _columnsMaterial_Details.put("School_ID", new o5.c_2.a_2("School_ID", "TEXT", false, 0, null, 1));
        // These three entries differ from every other non-id column in type (REAL) and in carrying
        // true as the third argument, matching REAL NOT NULL in createAllTables.
        _columnsMaterial_Details.put("Quantity", new o5.c_2.a_2("Quantity", "REAL", true, 0, null, 1));
        _columnsMaterial_Details.put("Rate", new o5.c_2.a_2("Rate", "REAL", true, 0, null, 1));
        _columnsMaterial_Details.put("Amount", new o5.c_2.a_2("Amount", "REAL", true, 0, null, 1));
        final HashSet<o5.c_2.b_2> _foreignKeysMaterial_Details = new HashSet<o5.c_2.b_2>(0);
        final HashSet<o5.c_2.d_2> _indicesMaterial_Details = new HashSet<o5.c_2.d_2>(0);
        final o5.c_2 _infoMaterial_Details = new o5.c_2("Material_Details", _columnsMaterial_Details, _foreignKeysMaterial_Details, _indicesMaterial_Details);
        final o5.c_2 _existingMaterial_Details = o5.c_2.a(_db, "Material_Details");
        if (!_infoMaterial_Details.equals(_existingMaterial_Details)) {
          return new i_2.b_2("Material_Details(com.ts.mo.Room.Material_Details).\n"
                  + " Expected:\n" + _infoMaterial_Details + "\n"
                  + " Found:\n" + _existingMaterial_Details, false);
        }
        final HashMap<String, o5.c_2.a_2> _columnsDashboardProjectStatus = new HashMap<String, o5.c_2.a_2>(5);
        _columnsDashboardProjectStatus.put("id", new o5.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDashboardProjectStatus.put("USER_ID", new o5.c_2.a_2("USER_ID", "TEXT", false, 0, null, 1));
        _columnsDashboardProjectStatus.put("TYPE_ID", new o5.c_2.a_2("TYPE_ID", "TEXT", false, 0, null, 1));
        _columnsDashboardProjectStatus.put("TYPE", new o5.c_2.a_2("TYPE", "TEXT", false, 0, null, 1));
        _columnsDashboardProjectStatus.put("VALUE", new o5.c_2.a_2("VALUE", "TEXT", false, 0, null, 1));
        final HashSet<o5.c_2.b_2> _foreignKeysDashboardProjectStatus = new HashSet<o5.c_2.b_2>(0);
        final HashSet<o5.c_2.d_2> _indicesDashboardProjectStatus = new HashSet<o5.c_2.d_2>(0);
        final o5.c_2 _infoDashboardProjectStatus = new o5.c_2("DashboardProjectStatus", _columnsDashboardProjectStatus, _foreignKeysDashboardProjectStatus, _indicesDashboardProjectStatus);
        final o5.c_2 _existingDashboardProjectStatus = o5.c_2.a(_db, "DashboardProjectStatus");
        if (!_infoDashboardProjectStatus.equals(_existingDashboardProjectStatus)) {
          return new i_2.b_2("DashboardProjectStatus(com.ts.mo.Room.DashboardProjectStatus).\n"
                  + " Expected:\n" + _infoDashboardProjectStatus + "\n"
                  + " Found:\n" + _existingDashboardProjectStatus, false);
        }
        final HashMap<String, o5.c_2.a_2> _columnsDashboardComponentStatus = new HashMap<String, o5.c_2.a_2>(7);
        _columnsDashboardComponentStatus.put("id", new o5.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDashboardComponentStatus.put("USER_ID", new o5.c_2.a_2("USER_ID", "TEXT", false, 0, null, 1));
        _columnsDashboardComponentStatus.put("COMPONENT_ID", new o5.c_2.a_2("COMPONENT_ID", "TEXT", false, 0, null, 1));
        _columnsDashboardComponentStatus.put("COMPONENT_NAME", new o5.c_2.a_2("COMPONENT_NAME", "TEXT", false, 0, null, 1));
        _columnsDashboardComponentStatus.put("ESTIMATED_COST", new o5.c_2.a_2("ESTIMATED_COST", "TEXT", false, 0, null, 1));
        _columnsDashboardComponentStatus.put("STATUS", new o5.c_2.a_2("STATUS", "TEXT", false, 0, null, 1));
        _columnsDashboardComponentStatus.put("EXPENDITURE", new o5.c_2.a_2("EXPENDITURE", "TEXT", false, 0, null, 1));
        final HashSet<o5.c_2.b_2> _foreignKeysDashboardComponentStatus = new HashSet<o5.c_2.b_2>(0);
        final HashSet<o5.c_2.d_2> _indicesDashboardComponentStatus = new HashSet<o5.c_2.d_2>(0);
        final o5.c_2 _infoDashboardComponentStatus = new o5.c_2("DashboardComponentStatus", _columnsDashboardComponentStatus, _foreignKeysDashboardComponentStatus, _indicesDashboardComponentStatus);
        final o5.c_2 _existingDashboardComponentStatus = o5.c_2.a(_db, "DashboardComponentStatus");
        if (!_infoDashboardComponentStatus.equals(_existingDashboardComponentStatus)) {
          return new i_2.b_2("DashboardComponentStatus(com.ts.mo.Room.DashboardComponentStatus).\n"
                  + " Expected:\n" + _infoDashboardComponentStatus + "\n"
                  + " Found:\n" + _existingDashboardComponentStatus, false);
        }
        final HashMap<String, o5.c_2.a_2> _columnsAAPC_Works_List = new HashMap<String, o5.c_2.a_2>(13);
        _columnsAAPC_Works_List.put("id", new o5.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAAPC_Works_List.put("UserName", new o5.c_2.a_2("UserName", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Image_Status", new o5.c_2.a_2("Image_Status", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Work_Code", new o5.c_2.a_2("Work_Code", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Work_Name", new o5.c_2.a_2("Work_Name", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Work_Name_Type", new o5.c_2.a_2("Work_Name_Type", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Image_Seq", new o5.c_2.a_2("Image_Seq", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Image", new o5.c_2.a_2("Image", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Latitude", new o5.c_2.a_2("Latitude", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Longitude", new o5.c_2.a_2("Longitude", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Accuracy", new o5.c_2.a_2("Accuracy", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Description", new o5.c_2.a_2("Description", "TEXT", false, 0, null, 1));
        _columnsAAPC_Works_List.put("Flag", new o5.c_2.a_2("Flag", "TEXT", false, 0, null, 1));
        final HashSet<o5.c_2.b_2> _foreignKeysAAPC_Works_List = new HashSet<o5.c_2.b_2>(0);
        final HashSet<o5.c_2.d_2> _indicesAAPC_Works_List = new HashSet<o5.c_2.d_2>(0);
        final o5.c_2 _infoAAPC_Works_List = new o5.c_2("AAPC_Works_List", _columnsAAPC_Works_List, _foreignKeysAAPC_Works_List, _indicesAAPC_Works_List);
        final o5.c_2 _existingAAPC_Works_List = o5.c_2.a(_db, "AAPC_Works_List");
        if (!_infoAAPC_Works_List.equals(_existingAAPC_Works_List)) {
          return new i_2.b_2("AAPC_Works_List(com.ts.mo.Room.AAPC_Works_List).\n"
                  + " Expected:\n" + _infoAAPC_Works_List + "\n"
                  + " Found:\n" + _existingAAPC_Works_List, false);
        }
        final HashMap<String, o5.c_2.a_2> _columnsAAPCWorksSavedData = new HashMap<String, o5.c_2.a_2>(12);
        _columnsAAPCWorksSavedData.put("id", new o5.c_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAAPCWorksSavedData.put("UserName", new o5.c_2.a_2("UserName", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("UDISECode", new o5.c_2.a_2("UDISECode", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("ImageType", new o5.c_2.a_2("ImageType", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("WorkId", new o5.c_2.a_2("WorkId", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("Image_Seq", new o5.c_2.a_2("Image_Seq", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("Image", new o5.c_2.a_2("Image", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("Latitude", new o5.c_2.a_2("Latitude", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("Longitude", new o5.c_2.a_2("Longitude", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("Accuracy", new o5.c_2.a_2("Accuracy", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("Description", new o5.c_2.a_2("Description", "TEXT", false, 0, null, 1));
        _columnsAAPCWorksSavedData.put("Flag", new o5.c_2.a_2("Flag", "TEXT", false, 0, null, 1));
        final HashSet<o5.c_2.b_2> _foreignKeysAAPCWorksSavedData = new HashSet<o5.c_2.b_2>(0);
        final HashSet<o5.c_2.d_2> _indicesAAPCWorksSavedData = new HashSet<o5.c_2.d_2>(0);
        final o5.c_2 _infoAAPCWorksSavedData = new o5.c_2("AAPCWorksSavedData", _columnsAAPCWorksSavedData, _foreignKeysAAPCWorksSavedData, _indicesAAPCWorksSavedData);
        final o5.c_2 _existingAAPCWorksSavedData = o5.c_2.a(_db, "AAPCWorksSavedData");
        if (!_infoAAPCWorksSavedData.equals(_existingAAPCWorksSavedData)) {
          return new i_2.b_2("AAPCWorksSavedData(com.ts.mo.Room.AAPCWorksSavedDetails).\n"
                  + " Expected:\n" + _infoAAPCWorksSavedData + "\n"
                  + " Found:\n" + _existingAAPCWorksSavedData, false);
        }
        // Success is reported only after all eleven tables compared equal. The message is null on
        // this path and non-null on every failure path.
        return new i_2.b_2(null, true);
      }
    }, "307215c3b086c33b65417967b7dc656f", "e718fc6c8dd31365f549c3b6755b4dd4");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // The context is checked only after the callback object is built, so a missing context still
    // throws IllegalArgumentException before any helper configuration exists.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The database name comes unchanged from configuration.c. A null name is passed through as is.
    final q5.b_2.b_3 _sqliteConfig = new q5.b_2.b_3(_context, _name, _openCallback, false);
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public g createInvalidationTracker() {
    // Both maps are empty: no table here has a shadow table and no view is defined.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must be the same eleven tables as createAllTables. room_master_table is not
    // among them.
    return new g(this, _shadowTablesMap, _viewTables, "User_Details","Works_List_Master","WorkSubmission","InProgress_Details","Photo_Details","Work_Details","Material_Details","DashboardProjectStatus","DashboardComponentStatus","AAPC_Works_List","AAPCWorksSavedData");
  }

  /**
   * Empties every table but keeps the tables themselves. The list must name the same eleven tables
   * as createAllTables, dropAllTables and the list passed to g.
   */
  @Override
  public void clearAllTables() {
    // This check happens before the database handle is fetched or any statement runs.
    super.assertNotMainThread();
    final q5.a_2 _db = super.getOpenHelper().F();
    final r5.a_2 _db_1 = (r5.a_2)_db;
    try {
      // All eleven DELETEs run in one transaction, and setTransactionSuccessful is reached only
      // when every one of them returned without throwing.
      super.beginTransaction();
      // A DELETE does not reset the AUTOINCREMENT counter. If the highest id was 120 before
      // clearing, the next inserted row still gets 121.
      _db_1.h("DELETE FROM `User_Details`");
      _db_1.h("DELETE FROM `Works_List_Master`");
      _db_1.h("DELETE FROM `WorkSubmission`");
      _db_1.h("DELETE FROM `InProgress_Details`");
      _db_1.h("DELETE FROM `Photo_Details`");
      _db_1.h("DELETE FROM `Work_Details`");
      _db_1.h("DELETE FROM `Material_Details`");
      _db_1.h("DELETE FROM `DashboardProjectStatus`");
      _db_1.h("DELETE FROM `DashboardComponentStatus`");
      _db_1.h("DELETE FROM `AAPC_Works_List`");
      _db_1.h("DELETE FROM `AAPCWorksSavedData`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction always runs, even when a DELETE throws. Without setTransactionSuccessful
      // the deletes are rolled back together, so the tables are either all cleared or all left as
      // they were.
      super.endTransaction();
      // The checkpoint comes before VACUUM so the write-ahead-log frames holding the deletes are
      // folded into the main database file first. It runs in the finally block, so it also runs
      // after a failed delete. Only the returned object is closed; its result is never read.
      _db_1.l("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db_1.i()) {
        // SQLite rejects VACUUM inside an open transaction, so this must stay after
        // endTransaction. It is further gated on i(). Because it sits in the finally block, it can
        // run even when the deletes were rolled back.
        _db_1.h("VACUUM");
      }
    }
  }

  @Override
  public UserDetailsDao userDetailsDao() {
    // The fast path skips the lock once the DAO exists. A second null check inside the lock stops
    // two threads that both saw null from each creating an instance.
    if (_userDetailsDao != null) {
      return _userDetailsDao;
    } else {
      // The lock is this database object itself, so it is shared with any other code that
      // synchronises on it. The other DAO getters below follow the same pattern.
      synchronized(this) {
        if(_userDetailsDao == null) {
          _userDetailsDao = new UserDetailsDao_Impl(this);
        }
        return _userDetailsDao;
      }
    }
  }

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
