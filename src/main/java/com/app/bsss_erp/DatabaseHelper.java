/*
 * Stores login records in a local SQLite table named Information, one row for each InsertData
 * call. Getdata returns every row through a cursor, and deleteAll empties the table. Nothing here
 * limits the table to one row, so keeping a single record depends on callers running deleteAll
 * before InsertData.
 */
package com.app.bsss_erp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {


    private static final String DATABASE_NAME = "STDBSSSMISDB.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "Information";

    /**
     * Column names used with ContentValues; they must match the CREATE TABLE statement, which
     * spells the names out instead of using these constants.
     */
    private static final String COL_1 = "TabId";
    private static final String COL_2 = "UserId";
    private static final String COL_3 = "Password";
    private static final String COL_4 = "Email";
    private static final String COL_5 = "MobileNo";
    private static final String COL_6 = "url";
    private static final String COL_7 = "Name";
    private static final String COL_8 = "Code";
    private static final String COL_9 = "ID";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);


    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + "(TabId INTEGER PRIMARY KEY AUTOINCREMENT,UserId TEXT,Password TEXT, Email TEXT ,MobileNo TEXT,url TEXT, Name TEXT, Code TEXT, ID TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Any version change drops the table together with its rows and builds it fresh, so stored
        // records do not survive an upgrade.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(sqLiteDatabase);
    }


    public boolean InsertData(String UserId, String Password, String url, String Name, String Email, String MobileNo, String Code, String ID) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // TabId is left out so that AUTOINCREMENT assigns it.
        contentValues.put(COL_2, UserId);
        contentValues.put(COL_3, Password);
        contentValues.put(COL_4, Email);
        contentValues.put(COL_5, MobileNo);
        contentValues.put(COL_6, url);
        contentValues.put(COL_7, Name);
        contentValues.put(COL_8, Code);
        contentValues.put(COL_9, ID);

        // insert returns the new row id, or -1 on failure. AUTOINCREMENT ids start at 1, so 0 is
        // also treated as failure; for example, a first insert returns 1 and gives true.
        long checkStatus = db.insert(TABLE, null, contentValues);

        if (checkStatus == -1 || checkStatus == 0) {
            return false;
        } else {
            return true;
        }
    }

    public Cursor Getdata() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The caller owns the returned cursor and must close it, and the database stays open so
        // the cursor can read from it.
        Cursor res = db.rawQuery("select * from " + TABLE, null);
        return res;
    }
    public void deleteAll(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE);
        // Closes the helper's shared database; a later getWritableDatabase call reopens it.
        db.close();
    }

}
