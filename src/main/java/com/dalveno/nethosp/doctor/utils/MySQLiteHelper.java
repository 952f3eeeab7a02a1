/*
 * Persists keyword/value pairs in a single SQLite table and lists or deletes them. addData uses
 * querySingle as its lookup and skips empty keys and pairs already present. Every method that
 * touches the table opens the writable database and closes it before returning. Rows come back as
 * KetWord objects carrying the autoincrement id, which deleteSingleKeyWord uses to remove one row.
 */
package com.dalveno.nethosp.doctor.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MySQLiteHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "searchvalue";
    public static final String ID = "_id";
    public static final String KEYWORD = "keyword";
    public static final String VALUE = "value";
    /**
     * Schema run once by onCreate; _id autoincrements, so each inserted pair gets a fresh id.
     */
    public static final String CREATE_NEWS = "create table " + TABLE_NAME
            + "("
            + ID + " integer primary key autoincrement,"
            + KEYWORD + " text,"
            + VALUE + " text"
            + ")";

    public MySQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Inner, non-static class, so building one outside the helper needs a helper instance.
     */
    public class KetWord {
        private int id;
        private String value;
        private String keyWord;

        public KetWord(int id, String key, String value) {
            this.id = id;
            this.keyWord = key;
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_NEWS);
    }

    /**
     * The same key and value twice store only one row. value must be non-null, because querySingle
     * binds it as a string argument and SQLite's string binding rejects null.
     */
    public void addData(String key, String value) {
        if (TextUtils.isEmpty(key))
            return;
        int ret = querySingle(key, value);
        if (ret > 0)
            return;
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEYWORD, key);
        values.put(VALUE, value);
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    /**
     * There is no ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    public List<KetWord> queryList() {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);
        List<KetWord> ketwords = new ArrayList<>();
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex(ID));
            String key = cursor.getString(cursor.getColumnIndex(KEYWORD));
            String value = cursor.getString(cursor.getColumnIndex(VALUE));
            KetWord ketWord = new KetWord(id, key, value);
            ketwords.add(ketWord);
        }
        db.close();
        return ketwords;
    }


    /**
     * Counts rows matching both key and value exactly; addData treats any count above zero as a
     * duplicate.
     */
    private int querySingle(String key, String value) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, KEYWORD + "=?" + " and " + VALUE + "=?", new String[]{key, value}, null, null, null);
        List<KetWord> ketwords = new ArrayList<>();
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex(ID));
            String keyword = cursor.getString(cursor.getColumnIndex(KEYWORD));
            String valueId = cursor.getString(cursor.getColumnIndex(VALUE));
            KetWord ketWord = new KetWord(id, keyword, valueId);
            ketwords.add(ketWord);
        }
        db.close();
        return ketwords.size();
    }

    /**
     * Removes every row but keeps the table.
     */
    public void deleteAll( ) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
        db.close();
    }

    /**
     * Only the id is used; the KetWord's key and value are ignored.
     */
    public void deleteSingleKeyWord(KetWord ketWord) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_NAME, ID + "=?", new String[]{ketWord.getId() + ""});
        db.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
