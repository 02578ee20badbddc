package com.ts.mo.DB;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt SQLite file from assets, copied to the app database path the first time it is
 * missing.
 */
public class DataBaseExistanceCheckDB extends SQLiteOpenHelper {

    /**
     * Static and set by the constructor. The existence check and the copy both read it, so it must
     * be set before createDataBase runs.
     */
    private static String DB_PATH;

    private static final String DATABASE_NAME = "MO.sqlite";

    private static final int DATABASE_VERSION = 1;

    private static SQLiteDatabase myDataBase;

    private Context myContext;

    private static DataBaseExistanceCheckDB instance;

    /**
     * Only checks that the file exists. An older file still counts as present and is not copied
     * again; a partial copy never stands at DB_PATH.
     */
    private boolean checkDataBase() {
        File dbFile = new File(DB_PATH);
        return dbFile.exists();
    }

    private void copyDataBase() throws IOException {
        InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
        String outFileName = DB_PATH + ".tmp";
        try {
            OutputStream myOutput = new FileOutputStream(outFileName);
            try {
                byte[] buffer = new byte[1024];
                int length;
                // Stops when read returns 0 or less; -1 marks the end of the asset.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
            } finally {
                myOutput.close();
            }
        } finally {
            myInput.close();
        }
        if (!new File(outFileName).renameTo(new File(DB_PATH))) {
            throw new IOException("Could not move copied database into place");
        }
    }

    public static DataBaseExistanceCheckDB getInstance(Context ctx) {

        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (instance == null) {
            instance = new DataBaseExistanceCheckDB(ctx.getApplicationContext());
        }
        return instance;
    }

    @Override
    public synchronized void close() {
        if (myDataBase != null) {
            myDataBase.close();
            myDataBase = null;
        }
        super.close();
    }

    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            // Opening and closing first makes the helper create the databases directory. The file
            // it creates is removed so that only a completed copy is ever present at DB_PATH.
            this.getReadableDatabase();
            this.close();
            new File(DB_PATH).delete();
            try {
                copyDataBase();
            } catch (IOException e) {
                // This is an Error, not an IOException, so the constructor's catch does not stop
                // it and it propagates out of getInstance.
                throw new Error("Error copying database");
            }
        }
    }

    private DataBaseExistanceCheckDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        // Must be assigned before createDataBase below, which depends on it.
        DB_PATH = context.getDatabasePath(DATABASE_NAME).getPath();
        myContext = context.getApplicationContext();
        try {
            this.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized SQLiteDatabase getWritableDB() {
        if (myDataBase == null) {
            // Goes through the static instance, not this, so getInstance must have run first. The
            // handle is cached after the first call.
            myDataBase = instance.getWritableDatabase();
        }
        return myDataBase;
    }

    public void openDataBase() throws SQLException {
        // Replaces the cached handle that getWritableDB returns, so it opens for writing too.
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH, null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Left empty because the schema comes from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
