/*
 * Keeps a single AppDatabase, stored in a file named "MO", for the whole process. It also
 * registers the schema migrations Room may run when that file is opened at an older version.
 * getInstance builds the client, and with it the database, on its first call only; later calls
 * return the same object whatever context they pass. There is a migration for every pair of
 * versions from 1 to 5, and each composite one repeats the statements of the single steps it
 * spans, so whichever path Room takes adds each column and table once.
 */
package com.ts.mo.Room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Class to handle database operations
 */

public class DatabaseClient {

    /**
     * Kept for the lifetime of the singleton; only the context from the first getInstance call is
     * stored.
     */
    private Context mCtx;
    //our app database object
    private AppDatabase appDatabase;

    /**
     * Null until the first getInstance call; static, so shared by all callers in the process.
     */
    private static DatabaseClient mInstance;

    private DatabaseClient(Context mCtx) {
        this.mCtx = mCtx;

        //creating the app database with Room database builder
        //AppDatabase name is MO
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(mCtx, AppDatabase.class, "MO");
        // Room follows these to go from the file's version to the current one and may use a direct
        // migration such as 1 to 5 instead of chaining 1 to 2, 2 to 3 and so on; dropping an entry
        // leaves that upgrade path without a migration.
        builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_1_3, MIGRATION_1_4,MIGRATION_2_4,MIGRATION_3_4,MIGRATION_1_5, MIGRATION_2_5, MIGRATION_3_5, MIGRATION_4_5);
        appDatabase = builder.build();
    }

    /**
     * synchronized so two threads calling at once cannot both see null and build two database
     * objects on the same file.
     */
    public static synchronized DatabaseClient getInstance(Context mCtx) {
        if (mInstance == null) {
            mInstance = new DatabaseClient(mCtx);
        }
        return mInstance;
    }

    /**
     * Returns the same AppDatabase to every caller; it is assigned once, in the constructor.
     */
    public AppDatabase getAppDatabase() {
        return appDatabase;
    }


    /**
     * ALTER TABLE ADD COLUMN fails if the column already exists, so each migration may add only
     * columns that are missing at its starting version.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1,2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE  Works_List_Master ADD COLUMN Work_Name_Type TEXT");
        }
    };

    /**
     * Version 3 adds STAGE_FLAG to both InProgress_Details and Photo_Details.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2,3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE  InProgress_Details ADD COLUMN STAGE_FLAG TEXT");
            database.execSQL("ALTER TABLE  Photo_Details ADD COLUMN STAGE_FLAG TEXT");
        }
    };

    /**
     * Runs the statement of MIGRATION_1_2 followed by those of MIGRATION_2_3, so a version-1 file
     * reaches 3 in one step.
     */
    public static final Migration MIGRATION_1_3 = new Migration(1,3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE  Works_List_Master ADD COLUMN Work_Name_Type TEXT");
            database.execSQL("ALTER TABLE  InProgress_Details ADD COLUMN STAGE_FLAG TEXT");
            database.execSQL("ALTER TABLE  Photo_Details ADD COLUMN STAGE_FLAG TEXT");
        }
    };

    /**
     * Runs the single-step statements for versions 2, 3 and 4 in order: four ALTERs in all.
     */
    public static final Migration MIGRATION_1_4 = new Migration(1,4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE  Works_List_Master ADD COLUMN Work_Name_Type TEXT");
            database.execSQL("ALTER TABLE  InProgress_Details ADD COLUMN STAGE_FLAG TEXT");
            database.execSQL("ALTER TABLE  Photo_Details ADD COLUMN STAGE_FLAG TEXT");
            database.execSQL("ALTER TABLE  Photo_Details ADD COLUMN IS_GALLERY_IMAGE TEXT");
        }
    };

    /**
     * Leaves out Work_Name_Type because a version-2 file already has that column.
     */
    public static final Migration MIGRATION_2_4 = new Migration(2,4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE  InProgress_Details ADD COLUMN STAGE_FLAG TEXT");
            database.execSQL("ALTER TABLE  Photo_Details ADD COLUMN STAGE_FLAG TEXT");
            database.execSQL("ALTER TABLE  Photo_Details ADD COLUMN IS_GALLERY_IMAGE TEXT");
        }
    };

    /**
     * Version 4 adds only IS_GALLERY_IMAGE to Photo_Details.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3,4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE  Photo_Details ADD COLUMN IS_GALLERY_IMAGE TEXT");
        }
    };



    /**
     * Traced from version 1: four ALTERs bring the file to the version-4 layout, two CREATE TABLE
     * statements add the version-5 tables, and a last ALTER adds Role to User_Details, seven
     * statements in all.
     */
    public static final Migration MIGRATION_1_5 = new Migration(1,5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE  Works_List_Master ADD COLUMN Work_Name_Type TEXT");
            database.execSQL("ALTER TABLE  InProgress_Details ADD COLUMN STAGE_FLAG TEXT");
            database.execSQL("ALTER TABLE  Photo_Details ADD COLUMN STAGE_FLAG TEXT");
            database.execSQL("ALTER TABLE  Photo_Details ADD COLUMN IS_GALLERY_IMAGE TEXT");
            // IF NOT EXISTS lets this run even when the table is already there, unlike the ADD
            // COLUMN statements, which throw on a repeat.
            database.execSQL("CREATE TABLE IF NOT EXISTS AAPC_Works_List ('id' INTEGER NOT NULL,'UserName' TEXT,'Image_Status' TEXT,'Work_Code' TEXT,'Work_Name' TEXT,'Work_Name_Type' TEXT,'Image_Seq' TEXT,'Image' TEXT,'Latitude' TEXT,'Longitude' TEXT,'Accuracy' TEXT,'Description' TEXT,'Flag' TEXT, PRIMARY KEY('id'))");
            database.execSQL("CREATE TABLE IF NOT EXISTS AAPCWorksSavedData ('id' INTEGER NOT NULL,'UserName' TEXT,'UDISECode' TEXT,'ImageType' TEXT,'WorkId' TEXT,'Image_Seq' TEXT,'Image' TEXT,'Latitude' TEXT,'Longitude' TEXT,'Accuracy' TEXT,'Description' TEXT,'Flag' TEXT, PRIMARY KEY('id'))");
            database.execSQL("ALTER TABLE  User_Details ADD COLUMN Role TEXT");

        }
    };

    /**
     * Starts from version 2, so it skips the Work_Name_Type column that version 2 already has.
     */
    public static final Migration MIGRATION_2_5 = new Migration(2,5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE  InProgress_Details ADD COLUMN STAGE_FLAG TEXT");
            database.execSQL("ALTER TABLE  Photo_Details ADD COLUMN STAGE_FLAG TEXT");
            database.execSQL("ALTER TABLE  Photo_Details ADD COLUMN IS_GALLERY_IMAGE TEXT");
            database.execSQL("CREATE TABLE IF NOT EXISTS AAPC_Works_List ('id' INTEGER NOT NULL,'UserName' TEXT,'Image_Status' TEXT,'Work_Code' TEXT,'Work_Name' TEXT,'Work_Name_Type' TEXT,'Image_Seq' TEXT,'Image' TEXT,'Latitude' TEXT,'Longitude' TEXT,'Accuracy' TEXT,'Description' TEXT,'Flag' TEXT, PRIMARY KEY('id'))");
            database.execSQL("CREATE TABLE IF NOT EXISTS AAPCWorksSavedData ('id' INTEGER NOT NULL,'UserName' TEXT,'UDISECode' TEXT,'ImageType' TEXT,'WorkId' TEXT,'Image_Seq' TEXT,'Image' TEXT,'Latitude' TEXT,'Longitude' TEXT,'Accuracy' TEXT,'Description' TEXT,'Flag' TEXT, PRIMARY KEY('id'))");
            database.execSQL("ALTER TABLE  User_Details ADD COLUMN Role TEXT");

        }
    };

    /**
     * From version 3 only IS_GALLERY_IMAGE is still missing before the version-5 statements.
     */
    public static final Migration MIGRATION_3_5 = new Migration(3,5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE  Photo_Details ADD COLUMN IS_GALLERY_IMAGE TEXT");
            database.execSQL("CREATE TABLE IF NOT EXISTS AAPC_Works_List ('id' INTEGER NOT NULL,'UserName' TEXT,'Image_Status' TEXT,'Work_Code' TEXT,'Work_Name' TEXT,'Work_Name_Type' TEXT,'Image_Seq' TEXT,'Image' TEXT,'Latitude' TEXT,'Longitude' TEXT,'Accuracy' TEXT,'Description' TEXT,'Flag' TEXT, PRIMARY KEY('id'))");
            database.execSQL("CREATE TABLE IF NOT EXISTS AAPCWorksSavedData ('id' INTEGER NOT NULL,'UserName' TEXT,'UDISECode' TEXT,'ImageType' TEXT,'WorkId' TEXT,'Image_Seq' TEXT,'Image' TEXT,'Latitude' TEXT,'Longitude' TEXT,'Accuracy' TEXT,'Description' TEXT,'Flag' TEXT, PRIMARY KEY('id'))");
            database.execSQL("ALTER TABLE  User_Details ADD COLUMN Role TEXT");

        }
    };

    /**
     * The version-5 step alone: two new tables whose 'id' INTEGER NOT NULL column is the primary
     * key, plus a Role column; every migration ending at 5 finishes with these same three
     * statements.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4,5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS AAPC_Works_List ('id' INTEGER NOT NULL,'UserName' TEXT,'Image_Status' TEXT,'Work_Code' TEXT,'Work_Name' TEXT,'Work_Name_Type' TEXT,'Image_Seq' TEXT,'Image' TEXT,'Latitude' TEXT,'Longitude' TEXT,'Accuracy' TEXT,'Description' TEXT,'Flag' TEXT, PRIMARY KEY('id'))");
            database.execSQL("CREATE TABLE IF NOT EXISTS AAPCWorksSavedData ('id' INTEGER NOT NULL,'UserName' TEXT,'UDISECode' TEXT,'ImageType' TEXT,'WorkId' TEXT,'Image_Seq' TEXT,'Image' TEXT,'Latitude' TEXT,'Longitude' TEXT,'Accuracy' TEXT,'Description' TEXT,'Flag' TEXT, PRIMARY KEY('id'))");
            database.execSQL("ALTER TABLE  User_Details ADD COLUMN Role TEXT");

        }
    };

}
