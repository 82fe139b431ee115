/*
 * Manages an SQLite database holding one user_data table of novel records. onCreate builds the
 * table, onUpgrade rebuilds it, and insertUserData adds a row. The database is opened lazily, so
 * onCreate runs on the first getWritableDatabase call.
 */
package app.novels.list;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NovelDatabaseHelper extends SQLiteOpenHelper {
    public NovelDatabaseHelper(Context context) {
        // Schema version 1; raising this number triggers onUpgrade on the next open.
        super(context, "my_databasec", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTableQuery = "CREATE TABLE user_data (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT, " +
                "address TEXT," +
                "link TEXT," +
                "filenumber TEXT," +
                "downloadsize TEXT," +
                "downloadlink TEXT, " +
                "TEXT," +
                "cat TEXT," +
                "prem TEXT," +
                "nameur TEXT," +

                "addressur TEXT)";
        db.execSQL(createTableQuery);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade drops the table outright, so every stored row is lost before an empty table
        // is recreated.
        db.execSQL("DROP TABLE IF EXISTS user_data");
        onCreate(db);
    }

    public boolean insertUserData(String name, String address,String link,String downloadlink,String downloadsize,String filenumber,String cat,String prem,String nameur,String addressur) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("address", address);
        values.put("link", link);
        values.put("downloadlink", downloadlink);
        values.put("downloadsize", downloadsize);
        values.put("filenumber", filenumber);
        values.put("cat", cat);
        values.put("prem", prem);
        values.put("nameur", nameur);

        values.put("addressur", addressur);
        // SQLite assigns the autoincrement id; insert returns the new row id, or -1 on failure,
        // which becomes false here.
        long result = db.insert("user_data", null, values);
        return result != -1;
    }
}
