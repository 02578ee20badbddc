/*
 * Stores and reads school work records, their captured photos, work category lists and material
 * lines in four Room tables: InProgress_Details, Photo_Details, Work_Details and Material_Details.
 * The constructor builds one insertion adapter per table and one reusable statement per fixed
 * delete or update, all tied to the single RoomDatabase kept in __db. Each write binds its
 * arguments, runs inside a transaction that is committed only when the statement succeeds, then
 * hands the shared statement back. Each read binds into a pooled query, copies cursor columns by
 * name into model objects, then closes the cursor and returns the query to the pool.
 */
package com.ts.mo.Room;

import android.database.Cursor;

import com.ts.mo.Model.BalAmountTotAmountRaised;
import com.ts.mo.Model.CategorySubWorks;
import com.ts.mo.Model.DistinctCatDetails;
import com.ts.mo.Model.FECategoryDetails;
import com.ts.mo.Model.FESavedSchoolDetails;
import com.ts.mo.Model.FESchoolAmountDetails;
import com.ts.mo.Model.FESchoolDetails;
import com.ts.mo.Model.FESubCatDetails;
import com.ts.mo.Model.MaterialBean;
import com.ts.mo.Model.WorksCategories;
import com.ts.mo.Model.WorksSubCategories;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every method blocks the calling thread until SQLite finishes. Room's query, beginTransaction and
 * statement acquire reject the main thread unless the database was built to allow main-thread
 * queries, so callers must run these from a background thread.
 */
public final class InProgressDataDao_Impl implements InProgressDataDao {
  /**
   * The one database that every adapter, shared statement and read query in this class is bound
   * to. Its beginTransaction/endTransaction pair brackets every insert, delete and update below.
   */
  private final RoomDatabase __db;

  /**
   * Holds the 35-column insert for InProgress_Details. Its createQuery text and its bind method
   * must list the columns in the same order, because values are bound by position (1 to 35), not
   * by name.
   */
  private final EntityInsertionAdapter<InProgress_Data> __insertionAdapterOfInProgress_Data;

  /**
   * Insert for Photo_Details, 19 bound positions, used one row at a time by insertPhoto.
   */
  private final EntityInsertionAdapter<Photo_Details> __insertionAdapterOfPhoto_Details;

  /**
   * Insert for Work_Details (9 positions). These rows feed the category, sub-category and sub-work
   * pick lists read by getWorks, getSubWorks and getCategorySubWorks.
   */
  private final EntityInsertionAdapter<Work_Details> __insertionAdapterOfWork_Details;

  /**
   * Insert for Material_Details (8 positions). Its last three values are primitive doubles, so
   * unlike the text columns they can never be bound as NULL.
   */
  private final EntityInsertionAdapter<Material_Details> __insertionAdapterOfMaterial_Details;

  /**
   * Removes Photo_Details rows matching school, category and sub-category. The table name is upper
   * case here, but SQLite table names are case-insensitive, so it touches the same rows as
   * __preparedStmtOfDeleteFEdetails_1.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFEdetails1;

  /**
   * Same photo delete as above with an extra MODULE_NAME match, so photos stored under another
   * module for the same sub-category survive.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFEsaveddetails1;

  /**
   * Removes InProgress_Details rows for one school, category and sub-category, with no module or
   * user filter.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFEsaveddetails2;

  /**
   * Runs an UPDATE, not a DELETE: it sets TYPE_FLAG to 'N' on every row of one school, category
   * and module, whatever the sub-category.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFEsaveddetails3;

  /**
   * Also an UPDATE with the same filter as __preparedStmtOfDeleteFEsaveddetails3, but it writes
   * 'R' into TYPE_FLAG.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFEsaveddetails4;

  /**
   * Clears all InProgress_Details rows one user holds under one module, across every school.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInProgress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFEdetails_1;

  /**
   * Sets TYPE_FLAG to 'A' on every InProgress_Details row of one school, whatever its category,
   * sub-category, module or user.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFEdetails_3;

  /**
   * Despite the material wording, this statement deletes from Work_Details, removing one user's
   * whole category/sub-work list.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMaterialCat;

  /**
   * Deletes every Material_Details row of one school.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMaterials;

  /**
   * Writes BalanceAmount and TotalAmountRaised on every InProgress_Details row of a user, not on a
   * single school's rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBalance;

  /**
   * Only creates the adapter and statement objects. Room compiles each createQuery text later, the
   * first time that statement is acquired or that insert runs, so SQL errors in these strings show
   * up at first use rather than here.
   */
  public InProgressDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInProgress_Data = new EntityInsertionAdapter<InProgress_Data>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict abort this statement and throw, instead of
        // replacing or skipping the row. nullif(?, 0) turns a bound id of 0 into NULL; any other
        // id is inserted exactly as given.
        return "INSERT OR ABORT INTO `InProgress_Details` (`id`,`SCHOOL_ID`,`SCHOOL_NAME`,`DISTRICT_NAME`,`MANDAL_NAME`,`VILLAGE`,`STAGE`,`FLAG`,`CATEGORY_ID`,`CATEGORY_NAME`,`SUB_CATEGORY_ID`,`SUB_CATEGORY_NAME`,`TYPE`,`TYPE_FLAG`,`CAPTURED_STATUS`,`PHOTO_ORDER`,`USER_ID`,`BalanceAmount`,`CashLimit`,`SanctionedAmount`,`PhotoOrder`,`TotalAmountRaised`,`CPM_BILL`,`CEMENT_BILL`,`MATERIAL_BILL`,`SAND_BILL`,`Role`,`LATITUDE`,`LONGITUDE`,`DISTANCE`,`CHECK_LIST_STATUS`,`TEO_BILL`,`TEO_FUND`,`ModuleName`,`STAGE_FLAG`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InProgress_Data value) {
        // The id is a primitive long, so it is always bound. A new object with id 0 reaches the
        // table as NULL through the nullif in the query.
        stmt.bindLong(1, value.getId());
        // The framework's bindString rejects null, so each nullable field is tested first and a
        // missing value is stored as SQL NULL rather than as text.
        if (value.getSchoolId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSchoolId());
        }
        if (value.getSchoolName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSchoolName());
        }
        if (value.getDistrictName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDistrictName());
        }
        if (value.getMandalName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMandalName());
        }
        if (value.getVillageName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVillageName());
        }
        if (value.getStage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStage());
        }
        if (value.getFlag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFlag());
        }
        if (value.getCatID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCatID());
        }
        if (value.getCatName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCatName());
        }
        if (value.getSubCatId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubCatId());
        }
        if (value.getSubCatName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubCatName());
        }
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
        if (value.getTypeFlag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTypeFlag());
        }
        if (value.getCapturedStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCapturedStatus());
        }
        // PHOTO_ORDER (position 16) is filled from getPhoto_Order(), while PhotoOrder (position
        // 21) comes from getPhotoOrder(). They are separate columns, and getFESubCategoryDetails
        // sorts on PHOTO_ORDER only.
        if (value.getPhoto_Order() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPhoto_Order());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserID());
        }
        // Amounts and bills go in as strings, so the table keeps whatever text the model holds. No
        // numeric parsing or rounding happens on this path.
        if (value.getBalAmount() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBalAmount());
        }
        if (value.getCashLimit() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCashLimit());
        }
        if (value.getSanctionedAmount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSanctionedAmount());
        }
        if (value.getPhotoOrder() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPhotoOrder());
        }
        if (value.getTotalAmntRaised() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTotalAmntRaised());
        }
        if (value.getCpmBill() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCpmBill());
        }
        if (value.getCementBill() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCementBill());
        }
        if (value.getMaterialBill() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMaterialBill());
        }
        if (value.getSandBill() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSandBill());
        }
        if (value.getRole() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRole());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLongitude());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDistance());
        }
        if (value.getCheckListStatus() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCheckListStatus());
        }
        if (value.getTeoBill() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTeoBill());
        }
        if (value.getTeoFund() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTeoFund());
        }
        // ModuleName is one of the filters for the category, sub-category, flag-update and
        // deleteInProgress statements. A row inserted with a null module therefore never matches
        // those module-based calls.
        if (value.getModuleName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getModuleName());
        }
        if (value.getStageFlag() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getStageFlag());
        }
      }
    };
    this.__insertionAdapterOfPhoto_Details = new EntityInsertionAdapter<Photo_Details>(__db) {
      @Override
      public String createQuery() {
        // Same nullif id handling and ABORT conflict rule as the InProgress_Details insert. IMAGE
        // is bound as text at position 4.
        return "INSERT OR ABORT INTO `Photo_Details` (`id`,`SCHOOL_ID`,`STAGE`,`IMAGE`,`LATITUDE`,`LONGITUDE`,`ACCURACY`,`SCHOOL_NAME`,`DISTRICT_NAME`,`CATEGORY_ID`,`CATEGORY_NAME`,`SUB_CATEGORY_ID`,`SUB_CATEGORY_NAME`,`TYPE`,`MODULE_NAME`,`CURRENT_STAGE`,`REMARKS`,`STAGE_FLAG`,`IS_GALLERY_IMAGE`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo_Details value) {
        // Primitive id, always bound. A value of 0 is stored as NULL by the query's nullif.
        stmt.bindLong(1, value.getId());
        if (value.getSchoolId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSchoolId());
        }
        if (value.getStage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStage());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLongitude());
        }
        if (value.getAccuracy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccuracy());
        }
        if (value.getSchoolName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSchoolName());
        }
        if (value.getDistrictName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDistrictName());
        }
        if (value.getCatId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCatId());
        }
        if (value.getCatName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCatName());
        }
        if (value.getSubCatId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubCatId());
        }
        if (value.getSubCatName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSubCatName());
        }
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
        if (value.getModuleName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getModuleName());
        }
        if (value.getCurrentStage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCurrentStage());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRemarks());
        }
        if (value.getStageFlag() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStageFlag());
        }
        // IS_GALLERY_IMAGE is stored as a string, like every other non-id column of this table.
        if (value.getIsGalleryImage() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIsGalleryImage());
        }
      }
    };
    this.__insertionAdapterOfWork_Details = new EntityInsertionAdapter<Work_Details>(__db) {
      @Override
      public String createQuery() {
        // Each call stores a single category/sub-category/sub-work combination for one user.
        // Repeated combinations become separate rows, which the DISTINCT reads later collapse.
        return "INSERT OR ABORT INTO `Work_Details` (`id`,`CATEGORY_ID`,`CATEGORY_NAME`,`SCHOOL_ID`,`SUB_CATEGORY_ID`,`SUB_CATEGORY_NAME`,`USER_ID`,`SUB_WORK_ID`,`SUB_WORK_NAME`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Work_Details value) {
        stmt.bindLong(1, value.getId());
        if (value.getCatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatId());
        }
        if (value.getCatName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCatName());
        }
        if (value.getSchoolId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSchoolId());
        }
        if (value.getSubCatId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubCatId());
        }
        if (value.getSubCatName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubCatName());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserID());
        }
        // A null or empty SUB_WORK_ID is still stored, but getCategorySubWorks leaves such rows
        // out of its result.
        if (value.getSubWorkId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubWorkId());
        }
        if (value.getSubWorkName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubWorkName());
        }
      }
    };
    this.__insertionAdapterOfMaterial_Details = new EntityInsertionAdapter<Material_Details>(__db) {
      @Override
      public String createQuery() {
        // Quantity, Rate and Amount are stored exactly as the model holds them. This insert does
        // not derive Amount from Quantity and Rate.
        return "INSERT OR ABORT INTO `Material_Details` (`id`,`Material_ID`,`Material_Name`,`Material_Type`,`School_ID`,`Quantity`,`Rate`,`Amount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Material_Details value) {
        stmt.bindLong(1, value.getId());
        if (value.getMaterialId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMaterialId());
        }
        if (value.getMaterialName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMaterialName());
        }
        if (value.getMaterialType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMaterialType());
        }
        if (value.getSchoolId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSchoolId());
        }
        // Bound with bindDouble from primitive getters, so these three positions never need the
        // null branch used for the text columns.
        stmt.bindDouble(6, value.getQuantity());
        stmt.bindDouble(7, value.getRate());
        stmt.bindDouble(8, value.getAmount());
      }
    };
    this.__preparedStmtOfDeleteFEdetails1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PHOTO_DETAILS WHERE  SCHOOL_ID=? and CATEGORY_ID =? AND  SUB_CATEGORY_ID =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFEsaveddetails1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Photo_Details WHERE  SCHOOL_ID=? and CATEGORY_ID = ? AND  SUB_CATEGORY_ID = ? AND MODULE_NAME= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFEsaveddetails2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InProgress_Details WHERE  SCHOOL_ID=? and CATEGORY_ID = ? AND SUB_CATEGORY_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFEsaveddetails3 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Scope of the 'N' flag: every sub-category row of the category in that module for the
        // school. For example, a category with four sub-category rows in the module gets four rows
        // updated.
        final String _query = "UPDATE InProgress_Details SET TYPE_FLAG='N' WHERE  SCHOOL_ID=? and  CATEGORY_ID =? and ModuleName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFEsaveddetails4 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE InProgress_Details SET TYPE_FLAG='R' WHERE  SCHOOL_ID=? and CATEGORY_ID =? and ModuleName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from InProgress_Details where USER_ID=? AND ModuleName= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFEdetails_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Photo_Details WHERE  SCHOOL_ID=? and CATEGORY_ID =? AND  SUB_CATEGORY_ID =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFEdetails_3 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only SCHOOL_ID is matched, so rows of every category and module for that school are set
        // to 'A'.
        final String _query = "UPDATE InProgress_Details SET TYPE_FLAG='A' WHERE  SCHOOL_ID=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMaterialCat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from Work_Details where USER_ID=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMaterials = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from Material_Details where School_ID=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBalance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is balance, total, then user, and updateBalance binds in that order
        // rather than in its parameter order.
        final String _query = "UPDATE InProgress_Details SET BalanceAmount =?,TotalAmountRaised =? WHERE USER_ID =?";
        return _query;
      }
    };
  }

  /**
   * Inserts one InProgress_Details row. If the insert throws, for example on a constraint
   * conflict, setTransactionSuccessful is skipped, endTransaction rolls the row back, and the
   * exception reaches the caller.
   */
  @Override
  public void insertInProgress(final InProgress_Data inProgress_data) {
    // Room's guard that fails when this blocking call is made while a suspending (coroutine)
    // transaction is active, instead of silently running outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInProgress_Data.insert(inProgress_data);
      // Marks the transaction for commit. Without this line, endTransaction in the finally block
      // would roll the insert back even though no error occurred.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction opened above is always closed, whether
      // it is committed or rolled back.
      __db.endTransaction();
    }
  }

  /**
   * Inserts one Photo_Details row under its own transaction. Saving several photos means several
   * separate transactions, so a failure part-way leaves the earlier photos stored.
   */
  @Override
  public void insertPhoto(final Photo_Details photo_details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhoto_Details.insert(photo_details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one Work_Details row in its own transaction. A batch of work rows is not atomic unless
   * the caller wraps the calls in an outer transaction.
   */
  @Override
  public void insertWorks(final Work_Details work_details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWork_Details.insert(work_details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one Material_Details row. deleteMaterials removes them by school and
   * getMaterialDetails reads them back by school.
   */
  @Override
  public void insertMaterials(final Material_Details material_details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMaterial_Details.insert(material_details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the photos of one school/category/sub-category and returns how many rows were removed.
   * A null argument is bound as NULL, and because "= NULL" is never true in SQL, the call then
   * deletes nothing and returns 0.
   */
  @Override
  public int deleteFEdetails1(final String schoolId, final String catId, final String subCatId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or a fresh one if another caller holds it.
    // Old bindings may remain on a reused statement, so all three positions are rebound below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFEdetails1.acquire();
    int _argIndex = 1;
    if (schoolId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, schoolId);
    }
    _argIndex = 2;
    if (catId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, catId);
    }
    _argIndex = 3;
    if (subCatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subCatId);
    }
    // The transaction opens only after binding, so it covers just the delete itself.
    // executeUpdateDelete returns the count of rows changed.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the cached statement can be reused. Skipping the release
      // would force every later call to compile a new statement.
      __preparedStmtOfDeleteFEdetails1.release(_stmt);
    }
  }

  /**
   * Runs the same DELETE text as deleteFEdetails1 through its own cached statement, so both give
   * identical results for identical arguments.
   */
  @Override
  public int deleteFEdetails_1(final String schoolId, final String catId, final String subCatId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFEdetails_1.acquire();
    int _argIndex = 1;
    if (schoolId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, schoolId);
    }
    _argIndex = 2;
    if (catId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, catId);
    }
    _argIndex = 3;
    if (subCatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subCatId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFEdetails_1.release(_stmt);
    }
  }

  /**
   * Despite its name, this only reads: it returns how many Photo_Details rows exist for the school
   * and category. Nothing is deleted and no transaction is opened.
   */
  @Override
  public int deleteFEdetails_2(final String schoolId, final String catId) {
    final String _sql = "select count(*) from Photo_Details where SCHOOL_ID=? AND CATEGORY_ID =?";
    // The pooled query is acquired with room for exactly two arguments, matching the two
    // placeholders. Adding a placeholder to the SQL requires raising this count too.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    _argIndex = 2;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _result;
      // count(*) always yields one row, so moveToFirst succeeds and the 0 fallback only covers a
      // cursor with no rows at all. A school with no photos also gives 0, through the count
      // itself.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query goes back to the pool, so a pooled query is never
      // handed out while its result is still open.
      _statement.release();
    }
  }

  /**
   * Returns the number of rows whose TYPE_FLAG was set to 'A'. That is every InProgress_Details
   * row of the school, including rows that already held 'A'.
   */
  @Override
  public int deleteFEdetails_3(final String schoolId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFEdetails_3.acquire();
    int _argIndex = 1;
    if (schoolId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, schoolId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFEdetails_3.release(_stmt);
    }
  }

  /**
   * Like deleteFEdetails1, but the fourth value must also match MODULE_NAME. Returns rows removed;
   * a null modName matches nothing, so the result is 0.
   */
  @Override
  public int deleteFEsaveddetails1(final String schoolId, final String catId,
      final String subCatId, final String modName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFEsaveddetails1.acquire();
    int _argIndex = 1;
    if (schoolId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, schoolId);
    }
    _argIndex = 2;
    if (catId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, catId);
    }
    _argIndex = 3;
    if (subCatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subCatId);
    }
    _argIndex = 4;
    if (modName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, modName);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFEsaveddetails1.release(_stmt);
    }
  }

  /**
   * Removes the InProgress_Details rows of one school/category/sub-category across every module
   * and user, and returns the count removed.
   */
  @Override
  public int deleteFEsaveddetails2(final String schoolId, final String catId,
      final String subCatId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFEsaveddetails2.acquire();
    int _argIndex = 1;
    if (schoolId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, schoolId);
    }
    _argIndex = 2;
    if (catId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, catId);
    }
    _argIndex = 3;
    if (subCatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subCatId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFEsaveddetails2.release(_stmt);
    }
  }

  /**
   * Sets TYPE_FLAG to 'N' and returns the number of rows updated, not deleted. Calling it again
   * reports the same count, because SQLite counts matched rows even when the value does not
   * change.
   */
  @Override
  public int deleteFEsaveddetails3(final String schoolId, final String catId,
      final String modName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFEsaveddetails3.acquire();
    int _argIndex = 1;
    if (schoolId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, schoolId);
    }
    _argIndex = 2;
    if (catId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, catId);
    }
    _argIndex = 3;
    if (modName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, modName);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFEsaveddetails3.release(_stmt);
    }
  }

  /**
   * Same filter and return value as deleteFEsaveddetails3, but writes 'R'. When both are called,
   * the later call decides the flag left on the rows.
   */
  @Override
  public int deleteFEsaveddetails4(final String schoolId, final String catId,
      final String modName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFEsaveddetails4.acquire();
    int _argIndex = 1;
    if (schoolId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, schoolId);
    }
    _argIndex = 2;
    if (catId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, catId);
    }
    _argIndex = 3;
    if (modName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, modName);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFEsaveddetails4.release(_stmt);
    }
  }

  /**
   * Returns how many in-progress rows were removed for the user and module. Photo, work and
   * material rows are untouched, so callers clear those with their own calls.
   */
  @Override
  public int deleteInProgress(final String userID, final String modName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInProgress.acquire();
    int _argIndex = 1;
    if (userID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userID);
    }
    _argIndex = 2;
    if (modName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, modName);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInProgress.release(_stmt);
    }
  }

  /**
   * Clears the user's Work_Details rows, which empties what getWorks, getSubWorks and
   * getCategorySubWorks return for that user until new rows are inserted.
   */
  @Override
  public int deleteMaterialCat(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMaterialCat.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMaterialCat.release(_stmt);
    }
  }

  /**
   * Removes the school's material lines and returns the count. A null school id matches no rows.
   */
  @Override
  public int deleteMaterials(final String schid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMaterials.acquire();
    int _argIndex = 1;
    if (schid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, schid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMaterials.release(_stmt);
    }
  }

  /**
   * Writes the same balance and total into every InProgress_Details row of the user and returns
   * how many rows changed. For example, a user with rows for three sub-categories gets 3. Null
   * amounts are stored as NULL.
   */
  @Override
  public int updateBalance(final String userId, final String balAmnt, final String totAmnt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBalance.acquire();
    // The first argument fills the last placeholder (USER_ID)
    int _argIndex = 1;
    // Positions follow the SQL placeholders: 1 is BalanceAmount and 2 is TotalAmountRaised.
    // Swapping these two bindings would store each amount in the other column.
    if (balAmnt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, balAmnt);
    }
    _argIndex = 2;
    if (totAmnt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, totAmnt);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // The transaction wraps only the single UPDATE, so all matching rows change together or, on
    // error, none do.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBalance.release(_stmt);
    }
  }

  /**
   * Returns the user's categories from Work_Details. DISTINCT applies to the whole (CATEGORY_ID,
   * CATEGORY_NAME) pair despite the parentheses, so one id stored with two different names yields
   * two entries.
   */
  @Override
  public List<WorksCategories> getWorks(final String userId) {
    final String _sql = "select distinct(CATEGORY_ID),CATEGORY_NAME from WORK_DETAILS where USER_ID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_NAME");
      // getCount makes the cursor count all rows up front. That only sizes the list and does not
      // change what is read.
      final List<WorksCategories> _result = new ArrayList<WorksCategories>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext both advances and ends the loop.
      // No rows gives an empty list, never null.
      while(_cursor.moveToNext()) {
        final WorksCategories _item;
        _item = new WorksCategories();
        final String _tmpCatId;
        _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
        _item.catId = _tmpCatId;
        final String _tmpCatName;
        _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        _item.catName = _tmpCatName;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the distinct sub-category id/name pairs of one category for the user. As in getWorks,
   * DISTINCT covers both columns, so a repeated pair collapses to one entry.
   */
  @Override
  public List<WorksSubCategories> getSubWorks(final String userId, final String catId) {
    final String _sql = "select distinct(SUB_CATEGORY_ID),SUB_CATEGORY_NAME from WORK_DETAILS where USER_ID=? and CATEGORY_ID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_CATEGORY_ID");
      final int _cursorIndexOfSubCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_CATEGORY_NAME");
      final List<WorksSubCategories> _result = new ArrayList<WorksSubCategories>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorksSubCategories _item;
        _item = new WorksSubCategories();
        final String _tmpSubCatId;
        _tmpSubCatId = _cursor.getString(_cursorIndexOfSubCatId);
        _item.subCatID = _tmpSubCatId;
        final String _tmpSubCatName;
        _tmpSubCatName = _cursor.getString(_cursorIndexOfSubCatName);
        _item.subCatName = _tmpSubCatName;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the distinct sub-work id/name pairs of one sub-category for the user. It filters on
   * SUB_CATEGORY_ID without CATEGORY_ID, so the same sub-category id under two categories
   * contributes from both.
   */
  @Override
  public List<CategorySubWorks> getCategorySubWorks(final String userId, final String subCatId) {
    // SUB_WORK_ID != '' drops rows whose id is empty text. It drops NULL ids as well, because a
    // comparison with NULL is never true.
    final String _sql = "select distinct(SUB_WORK_ID),SUB_WORK_NAME from WORK_DETAILS where USER_ID=? and SUB_CATEGORY_ID =? and SUB_WORK_ID != '' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (subCatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfSubWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_WORK_ID");
      final int _cursorIndexOfSubWorkName = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_WORK_NAME");
      final List<CategorySubWorks> _result = new ArrayList<CategorySubWorks>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategorySubWorks _item;
        _item = new CategorySubWorks();
        final String _tmpSubWorkID;
        _tmpSubWorkID = _cursor.getString(_cursorIndexOfSubWorkId);
        _item.subWorkID = _tmpSubWorkID;
        final String _tmpSubWorkName;
        _tmpSubWorkName = _cursor.getString(_cursorIndexOfSubWorkName);
        _item.subWorkName = _tmpSubWorkName;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every material line of a school in table order. The table's id column is selected but
   * not copied into MaterialBean, so the results cannot be tied back to a specific row by id.
   */
  @Override
  public List<MaterialBean> getMaterialDetails(final String schId) {
    // MATERIAL_DETAILS and SCHOOL_ID differ in case from Material_Details and School_ID, but
    // SQLite matches table and column names case-insensitively.
    final String _sql = "select * from MATERIAL_DETAILS where SCHOOL_ID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (schId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // getColumnIndexOrThrow throws if a column is missing from the result, so renaming a column
      // in the table breaks this read immediately instead of returning blanks.
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "Material_ID");
      final int _cursorIndexOfMaterialName = CursorUtil.getColumnIndexOrThrow(_cursor, "Material_Name");
      final int _cursorIndexOfMaterialType = CursorUtil.getColumnIndexOrThrow(_cursor, "Material_Type");
      final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "School_ID");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "Rate");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final List<MaterialBean> _result = new ArrayList<MaterialBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MaterialBean _item;
        _item = new MaterialBean();
        final String _tmpMaterialId;
        _tmpMaterialId = _cursor.getString(_cursorIndexOfMaterialId);
        _item.setMaterialId(_tmpMaterialId);
        final String _tmpMaterialName;
        _tmpMaterialName = _cursor.getString(_cursorIndexOfMaterialName);
        _item.setMaterial(_tmpMaterialName);
        final String _tmpMaterialType;
        _tmpMaterialType = _cursor.getString(_cursorIndexOfMaterialType);
        _item.setMaterialType(_tmpMaterialType);
        final String _tmpSchoolId;
        _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
        _item.setSchoolId(_tmpSchoolId);
        final double _tmpQuantity;
        // The numeric columns are read with getDouble, matching the bindDouble used on insert.
        _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final double _tmpRate;
        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the distinct TYPE/TYPE_FLAG pairs of a school's category across all modules. If the
   * flag updates left one type with two different flags, that type appears twice, once per flag.
   */
  @Override
  public List<DistinctCatDetails> getDistinctCategoryDetails(final String schid, final String catId) {
    final String _sql = "select distinct(TYPE),TYPE_FLAG from InProgress_Details where SCHOOL_ID=? and CATEGORY_ID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (schid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schid);
    }
    _argIndex = 2;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfTypeFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE_FLAG");
      final List<DistinctCatDetails> _result = new ArrayList<DistinctCatDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DistinctCatDetails _item;
        _item = new DistinctCatDetails();
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpTypeFlag;
        _tmpTypeFlag = _cursor.getString(_cursorIndexOfTypeFlag);
        _item.typeFlag = _tmpTypeFlag;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one entry per InProgress_Details row of the user, with no DISTINCT. After
   * updateBalance, every entry therefore holds the same balance and total pair.
   */
  @Override
  public List<BalAmountTotAmountRaised> getBalToalAmount(final String userId) {
    final String _sql = "select BalanceAmount,TotalAmountRaised from InProgress_Details where USER_ID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfBalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BalanceAmount");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmountRaised");
      final List<BalAmountTotAmountRaised> _result = new ArrayList<BalAmountTotAmountRaised>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BalAmountTotAmountRaised _item;
        _item = new BalAmountTotAmountRaised();
        final String _tmpBalAmount;
        _tmpBalAmount = _cursor.getString(_cursorIndexOfBalAmount);
        _item.balAmount = _tmpBalAmount;
        final String _tmpTotalAmntRaised;
        _tmpTotalAmntRaised = _cursor.getString(_cursorIndexOfTotalAmount);
        _item.totalAmntRaised = _tmpTotalAmntRaised;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads only the first group of the result and returns null when the user has no rows. Schools
   * after the first in SCHOOL_ID order are ignored.
   */
  @Override
  public FESchoolDetails getFESchoolDetails(final String userId) {
    // GROUP BY SCHOOL_ID without aggregates lets SQLite take the name, stage and place columns
    // from any one row of each school's group, so these values can come from any of that school's
    // rows.
    final String _sql = "select SCHOOL_NAME,SCHOOL_ID,STAGE,DISTRICT_NAME,MANDAL_NAME,VILLAGE from InProgress_Details where USER_ID =? group by SCHOOL_ID ORDER BY SCHOOL_ID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHOOL_NAME");
      final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHOOL_ID");
      final int _cursorIndexOfStage = CursorUtil.getColumnIndexOrThrow(_cursor, "STAGE");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "DISTRICT_NAME");
      final int _cursorIndexOfMandalName = CursorUtil.getColumnIndexOrThrow(_cursor, "MANDAL_NAME");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "VILLAGE");
      final FESchoolDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new FESchoolDetails();
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _result.schoolName = _tmpSchoolName;
        final String _tmpSchoolId;
        _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
        _result.schoolId = _tmpSchoolId;
        final String _tmpStage;
        _tmpStage = _cursor.getString(_cursorIndexOfStage);
        _result.stage = _tmpStage;
        final String _tmpDistName;
        _tmpDistName = _cursor.getString(_cursorIndexOfDistrictName);
        _result.distName = _tmpDistName;
        final String _tmpMandalName;
        _tmpMandalName = _cursor.getString(_cursorIndexOfMandalName);
        _result.mandalName = _tmpMandalName;
        final String _tmpVillageName;
        _tmpVillageName = _cursor.getString(_cursorIndexOfVillageName);
        _result.village = _tmpVillageName;
      } else {
        // No matching rows gives null here rather than an empty object, so callers must check
        // before reading fields.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns amounts from the first row matching the user and school, or null when none match.
   * Every row of the user holds the same balance and total after updateBalance, but the bill
   * columns come from whichever row SQLite returns first.
   */
  @Override
  public FESchoolAmountDetails getFESchoolAmountDetails(final String userId,
      final String schoolId) {
    // With no ORDER BY or GROUP BY, several rows can match, and which one moveToFirst lands on
    // depends on SQLite's scan order.
    final String _sql = "select SCHOOL_NAME,BalanceAmount, SanctionedAmount, TotalAmountRaised,CPM_BILL,CEMENT_BILL,MATERIAL_BILL,SAND_BILL,TEO_BILL,TEO_FUND from InProgress_Details where USER_ID =? AND SCHOOL_ID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHOOL_NAME");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BalanceAmount");
      final int _cursorIndexOfSanctionedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "SanctionedAmount");
      final int _cursorIndexOfTotalAmntRaised = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmountRaised");
      final int _cursorIndexOfCpmBill = CursorUtil.getColumnIndexOrThrow(_cursor, "CPM_BILL");
      final int _cursorIndexOfCementBill = CursorUtil.getColumnIndexOrThrow(_cursor, "CEMENT_BILL");
      final int _cursorIndexOfMaterialBill = CursorUtil.getColumnIndexOrThrow(_cursor, "MATERIAL_BILL");
      final int _cursorIndexOfSandBill = CursorUtil.getColumnIndexOrThrow(_cursor, "SAND_BILL");
      final int _cursorIndexOfTeoBill = CursorUtil.getColumnIndexOrThrow(_cursor, "TEO_BILL");
      final int _cursorIndexOfTeoFund = CursorUtil.getColumnIndexOrThrow(_cursor, "TEO_FUND");
      final FESchoolAmountDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new FESchoolAmountDetails();
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _result.schoolName = _tmpSchoolName;
        final String _tmpBalAmount;
        _tmpBalAmount = _cursor.getString(_cursorIndexOfBalanceAmount);
        _result.balanceAmount = _tmpBalAmount;
        final String _tmpSanctionedAmount;
        _tmpSanctionedAmount = _cursor.getString(_cursorIndexOfSanctionedAmount);
        _result.sanctionedAmount = _tmpSanctionedAmount;
        final String _tmpTotAmntRaised;
        _tmpTotAmntRaised = _cursor.getString(_cursorIndexOfTotalAmntRaised);
        _result.totAmntRaised = _tmpTotAmntRaised;
        final String _tmpCpmBill;
        _tmpCpmBill = _cursor.getString(_cursorIndexOfCpmBill);
        _result.cpmBill = _tmpCpmBill;
        final String _tmpCementBill;
        _tmpCementBill = _cursor.getString(_cursorIndexOfCementBill);
        _result.cementBill = _tmpCementBill;
        final String _tmpMaterialBill;
        _tmpMaterialBill = _cursor.getString(_cursorIndexOfMaterialBill);
        _result.materialBill = _tmpMaterialBill;
        final String _tmpSandBill;
        _tmpSandBill = _cursor.getString(_cursorIndexOfSandBill);
        _result.sandBill = _tmpSandBill;
        final String _tmpTeoBill;
        _tmpTeoBill = _cursor.getString(_cursorIndexOfTeoBill);
        _result.teoBill = _tmpTeoBill;
        final String _tmpTeoFund;
        _tmpTeoFund = _cursor.getString(_cursorIndexOfTeoFund);
        _result.teoFund = _tmpTeoFund;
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
   * Returns one entry per category of the school in that module. The name comes from any row in
   * the category's group, and the list is empty when nothing matches.
   */
  @Override
  public List<FECategoryDetails> getFECategoryDetails(final String schoolId,
      final String moduleName) {
    final String _sql = "select CATEGORY_ID, CATEGORY_NAME from InProgress_Details where SCHOOL_ID=? AND ModuleName= ? Group by CATEGORY_ID";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    _argIndex = 2;
    if (moduleName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, moduleName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_NAME");
      final List<FECategoryDetails> _result = new ArrayList<FECategoryDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FECategoryDetails _item;
        _item = new FECategoryDetails();
        final String _tmpCatId;
        _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
        _item.catId = _tmpCatId;
        final String _tmpCatName;
        _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        _item.catName = _tmpCatName;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the sub-category rows of one school, category, type and module, each with its captured
   * status and location fields. Rows sharing a sub-category id are not merged.
   */
  @Override
  public List<FESubCatDetails> getFESubCategoryDetails(final String schoolId, final String catId,
      final String type, final String ModName) {
    // The lowercase type matches the TYPE column because SQLite column names are case-insensitive.
    // Sorting uses PHOTO_ORDER, whose stored text or number type decides whether the order is
    // textual or numeric.
    final String _sql = "select SUB_CATEGORY_ID, SUB_CATEGORY_NAME,CAPTURED_STATUS, STAGE, DISTRICT_NAME, MANDAL_NAME,VILLAGE,STAGE_FLAG from INPROGRESS_DETAILS where SCHOOL_ID=? and CATEGORY_ID =? and type =? and ModuleName =?  order by PHOTO_ORDER";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    _argIndex = 2;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 4;
    if (ModName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ModName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_CATEGORY_ID");
      final int _cursorIndexOfSubCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_CATEGORY_NAME");
      final int _cursorIndexOfCapturedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "CAPTURED_STATUS");
      final int _cursorIndexOfStage = CursorUtil.getColumnIndexOrThrow(_cursor, "STAGE");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "DISTRICT_NAME");
      final int _cursorIndexOfMandalName = CursorUtil.getColumnIndexOrThrow(_cursor, "MANDAL_NAME");
      final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "VILLAGE");
      final int _cursorIndexOfStageFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "STAGE_FLAG");
      final List<FESubCatDetails> _result = new ArrayList<FESubCatDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FESubCatDetails _item;
        _item = new FESubCatDetails();
        final String _tmpSubCatId;
        _tmpSubCatId = _cursor.getString(_cursorIndexOfSubCatId);
        _item.subCatId = _tmpSubCatId;
        final String _tmpSubCatName;
        _tmpSubCatName = _cursor.getString(_cursorIndexOfSubCatName);
        _item.subCatName = _tmpSubCatName;
        final String _tmpCapturedStatus;
        _tmpCapturedStatus = _cursor.getString(_cursorIndexOfCapturedStatus);
        _item.capturedStatus = _tmpCapturedStatus;
        final String _tmpStage;
        _tmpStage = _cursor.getString(_cursorIndexOfStage);
        _item.setStage(_tmpStage);
        final String _tmpDistrictName;
        _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
        _item.setDistrictName(_tmpDistrictName);
        final String _tmpMandalName;
        _tmpMandalName = _cursor.getString(_cursorIndexOfMandalName);
        _item.setMandalName(_tmpMandalName);
        final String _tmpVillageName;
        _tmpVillageName = _cursor.getString(_cursorIndexOfVillageName);
        _item.setVillageName(_tmpVillageName);
        final String _tmpStageFlag;
        _tmpStageFlag = _cursor.getString(_cursorIndexOfStageFlag);
        _item.setStageFlag(_tmpStageFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every saved photo of a school across all categories and modules. The items get type
   * and moduleName filled in, while currentStage and remarks keep whatever new
   * FESavedSchoolDetails() gives them.
   */
  @Override
  public List<FESavedSchoolDetails> getSavedPhotoData(final String schoolId) {
    // Only these listed columns are read. REMARKS, CURRENT_STAGE, STAGE_FLAG and IS_GALLERY_IMAGE
    // are not selected by this query.
    final String _sql = "select SCHOOL_ID, SCHOOL_NAME,DISTRICT_NAME,STAGE,IMAGE,LATITUDE,LONGITUDE,ACCURACY,CATEGORY_ID,CATEGORY_NAME,SUB_CATEGORY_ID,SUB_CATEGORY_NAME, TYPE, MODULE_NAME from Photo_Details where SCHOOL_ID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHOOL_ID");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHOOL_NAME");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "DISTRICT_NAME");
      final int _cursorIndexOfStage = CursorUtil.getColumnIndexOrThrow(_cursor, "STAGE");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "LATITUDE");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "LONGITUDE");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCURACY");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_NAME");
      final int _cursorIndexOfSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_CATEGORY_ID");
      final int _cursorIndexOfSubCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_CATEGORY_NAME");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "TYPE");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "MODULE_NAME");
      final List<FESavedSchoolDetails> _result = new ArrayList<FESavedSchoolDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FESavedSchoolDetails _item;
        _item = new FESavedSchoolDetails();
        final String _tmpSchoolId;
        _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
        _item.schoolId = _tmpSchoolId;
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _item.schoolName = _tmpSchoolName;
        final String _tmpDistName;
        _tmpDistName = _cursor.getString(_cursorIndexOfDistrictName);
        _item.distName = _tmpDistName;
        final String _tmpStage;
        _tmpStage = _cursor.getString(_cursorIndexOfStage);
        _item.stage = _tmpStage;
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.image = _tmpImage;
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.latitude = _tmpLatitude;
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.longitude = _tmpLongitude;
        final String _tmpAccuracy;
        _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
        _item.accuracy = _tmpAccuracy;
        final String _tmpCatId;
        _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
        _item.catId = _tmpCatId;
        final String _tmpCatName;
        _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        _item.catName = _tmpCatName;
        final String _tmpSubCatId;
        _tmpSubCatId = _cursor.getString(_cursorIndexOfSubCatId);
        _item.subCatId = _tmpSubCatId;
        final String _tmpSubCatName;
        _tmpSubCatName = _cursor.getString(_cursorIndexOfSubCatName);
        _item.subCatName = _tmpSubCatName;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpModuleName;
        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        _item.moduleName = _tmpModuleName;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the photos of one school/category/sub-category/module. It is the counterpart of
   * getSavedPhotoData: currentStage and remarks are filled, while type and moduleName are not set
   * by this method.
   */
  @Override
  public List<FESavedSchoolDetails> getFESavedSchoolDetails(final String schoolId,
      final String catId, final String subCatId, final String ModName) {
    final String _sql = "select SCHOOL_ID, SCHOOL_NAME,DISTRICT_NAME,STAGE,IMAGE,LATITUDE,LONGITUDE,ACCURACY,CATEGORY_ID,CATEGORY_NAME,SUB_CATEGORY_ID,SUB_CATEGORY_NAME, CURRENT_STAGE, REMARKS from Photo_Details where SCHOOL_ID=? AND CATEGORY_ID = ? AND  SUB_CATEGORY_ID = ? AND MODULE_NAME = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    _argIndex = 2;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    _argIndex = 3;
    if (subCatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatId);
    }
    _argIndex = 4;
    if (ModName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ModName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHOOL_ID");
      final int _cursorIndexOfSchoolName = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHOOL_NAME");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "DISTRICT_NAME");
      final int _cursorIndexOfStage = CursorUtil.getColumnIndexOrThrow(_cursor, "STAGE");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "LATITUDE");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "LONGITUDE");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "ACCURACY");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_NAME");
      final int _cursorIndexOfSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_CATEGORY_ID");
      final int _cursorIndexOfSubCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_CATEGORY_NAME");
      final int _cursorIndexOfCurrentStage = CursorUtil.getColumnIndexOrThrow(_cursor, "CURRENT_STAGE");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "REMARKS");
      final List<FESavedSchoolDetails> _result = new ArrayList<FESavedSchoolDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FESavedSchoolDetails _item;
        _item = new FESavedSchoolDetails();
        final String _tmpSchoolId;
        _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
        _item.schoolId = _tmpSchoolId;
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _item.schoolName = _tmpSchoolName;
        final String _tmpDistName;
        _tmpDistName = _cursor.getString(_cursorIndexOfDistrictName);
        _item.distName = _tmpDistName;
        final String _tmpStage;
        _tmpStage = _cursor.getString(_cursorIndexOfStage);
        _item.stage = _tmpStage;
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.image = _tmpImage;
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.latitude = _tmpLatitude;
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.longitude = _tmpLongitude;
        final String _tmpAccuracy;
        _tmpAccuracy = _cursor.getString(_cursorIndexOfAccuracy);
        _item.accuracy = _tmpAccuracy;
        final String _tmpCatId;
        _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
        _item.catId = _tmpCatId;
        final String _tmpCatName;
        _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        _item.catName = _tmpCatName;
        final String _tmpSubCatId;
        _tmpSubCatId = _cursor.getString(_cursorIndexOfSubCatId);
        _item.subCatId = _tmpSubCatId;
        final String _tmpSubCatName;
        _tmpSubCatName = _cursor.getString(_cursorIndexOfSubCatName);
        _item.subCatName = _tmpSubCatName;
        final String _tmpCurrentStage;
        _tmpCurrentStage = _cursor.getString(_cursorIndexOfCurrentStage);
        _item.currentStage = _tmpCurrentStage;
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.remarks = _tmpRemarks;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts only photos whose IMAGE is not NULL, since count(image) skips NULLs. For example, three
   * matching rows with one NULL image give 2. Empty-text images are still counted, and the module
   * is not checked.
   */
  @Override
  public int getSubCatStatus(final String schoolId, final String catId, final String subCatId) {
    final String _sql = "select count(image) from Photo_Details where SCHOOL_ID=? and CATEGORY_ID =? and SUB_CATEGORY_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (schoolId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schoolId);
    }
    _argIndex = 2;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    _argIndex = 3;
    if (subCatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _result;
      // An aggregate without GROUP BY always returns one row, so this branch is taken and no
      // matches simply reads 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
