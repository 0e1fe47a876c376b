/*
 * Keeps a list of papers in a local SQLite database through SQLiteOpenHelper, which creates the
 * paper table on first open and hands out the connection. Writes go through addPaperData,
 * updatePaper and delPapersData. Reads go through the two list methods, which select by region
 * alone or by region and kind and turn each row into a PojoModel. Every method opens the database,
 * runs one statement and closes it, so no connection is held between calls.
 */
package com.obdevel.aym.zry.newspapers.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obdevel.aym.zry.newspapers.model.PojoModel;

import java.util.ArrayList;
import java.util.List;

public class Data extends SQLiteOpenHelper {

    public Data(Context context) {
        // Nothing is opened here; the file is created or opened on the first getReadableDatabase
        // or getWritableDatabase call, which is also when onCreate runs.
        super(context, DB_NAME, null, VERSION);
    }

    //DB name
    private static final String DB_NAME = "papers";
    //Table
    private static  final  String T_NAME="paper";
    private static final  String T_H_NAME="thlive1";
    private static final String T_L_NAME="thlive1";

    //The version of the database.
    private static final int VERSION = 1;

    //Columns
    private static final String ID       = "id";
    private static final String URL      = "url";
    private static final String NAME     = "name";
    private static final String REGION   = "region";
    private static final String KIND     = "kind";

    //Canlı ile ilgili veriler
    private static final String ID_L     = "id_l";
    private static final String CONTENT_L   = "content_l";
    public static final  String TAG_L   = "tag_l";
    private static final String WHERE_L     = "where_l";
    private static final String NEWS_URL_L   = "news_url_l";
    private static final String PIC_URL_L   = "pic_url_l";
    private static final String STATEMENT_L   = "statement_l";
    private static final String MODIFY_DATE_L  = "modify_date_l";
    private static final String TITLE_L     = "title_l";

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String createTableStatement = "CREATE TABLE IF NOT EXISTS " +
                T_NAME                             +  "(" +
                ID    +" INTEGER primary key,"        +
                URL   + " text not null,"       +
                NAME  + " text not null,"   +
                REGION + " text not null,"    +
                KIND    + " text not null" +
                ")";

        // IF NOT EXISTS makes a second run harmless. Because id is INTEGER PRIMARY KEY, it is the
        // rowid and must be unique.
        sqLiteDatabase.execSQL(createTableStatement);
    }
    public void addPaperData(int id,String url,String name,String region,String kind) {

        SQLiteDatabase db   = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(ID   , id);
        values.put(URL  , url);
        values.put(NAME , name);
        values.put(REGION , region);
        values.put(KIND , kind);

        // The caller supplies the id, and if a row with that id already exists, insert returns -1
        // instead of throwing and no row is added.
        db.insert(T_NAME, null, values);

        db.close();
    }
    public List<PojoModel> getPaperListRegion(String reg){
        List<PojoModel> pmodels = new ArrayList<PojoModel>();
        String select_query = "Select *"+
                " from paper" +
                " where region=?";

        SQLiteDatabase db   = getReadableDatabase();
        // String.valueOf on a null region yields the text null, so a null argument matches rows
        // whose region is literally that text rather than failing.
        Cursor c= db.rawQuery(select_query,new String[]{String.valueOf(reg)});
        try {
            while (c.moveToNext()){
                PojoModel pjm=new PojoModel();
                // Columns are matched by name, ignoring case, so the mapping does not depend on
                // the column order of select *, and any other column is ignored.
                for (int i=0;i< c.getColumnCount(); i++) {
                    String columnName = c.getColumnName(i);
                    if (columnName.equalsIgnoreCase(ID)) {
                        pjm.setId(c.getInt(i));
                    } else if (columnName.equalsIgnoreCase(URL)) {
                        pjm.setUrl(c.getString(i));
                    }else if(columnName.equalsIgnoreCase(NAME)){
                        pjm.setName(c.getString(i));
                    }else if(columnName.equalsIgnoreCase(REGION)){
                        pjm.setRegion(c.getString(i));
                    }else if(columnName.equalsIgnoreCase(KIND)){
                        pjm.setKind(c.getString(i));
                    }
                }
                pmodels.add(pjm);
            }
        }catch (Exception e){

        }
        // An exception while reading stops the loop and is dropped, so the list holds only the
        // rows read before it. When nothing matches, the result is an empty list, never null.
        c.close();
        db.close();
        return pmodels;
    }
    public List<PojoModel> getPaperListNational(String kind,String reg){
        List<PojoModel> pmodels = new ArrayList<PojoModel>();
        String select_query = "Select *"+
                " from paper where region=? and kind =?";

        SQLiteDatabase db   = getReadableDatabase();
        // The arguments follow the placeholders, region then kind, which is the reverse of this
        // method's parameter order, so callers must pass kind first.
        Cursor c= db.rawQuery(select_query,new String[]{String.valueOf(reg),String.valueOf(kind)});
        try {
            while (c.moveToNext()){
                PojoModel pjm=new PojoModel();
                for (int i=0;i< c.getColumnCount(); i++) {
                    String columnName = c.getColumnName(i);
                    if (columnName.equalsIgnoreCase(ID)) {
                        pjm.setId(c.getInt(i));
                    } else if (columnName.equalsIgnoreCase(URL)) {
                        pjm.setUrl(c.getString(i));
                    }else if(columnName.equalsIgnoreCase(NAME)){
                        pjm.setName(c.getString(i));
                    }else if(columnName.equalsIgnoreCase(REGION)){
                        pjm.setRegion(c.getString(i));
                    }else if(columnName.equalsIgnoreCase(KIND)){
                        pjm.setKind(c.getString(i));
                    }
                }
                pmodels.add(pjm);
            }
        }catch (Exception e){

        }
        c.close();
        db.close();
        return pmodels;
    }
    public void delPapersData(int id) {
        SQLiteDatabase db   = getWritableDatabase();
        // An id with no matching row deletes nothing and raises no error.
        db.delete(T_NAME, "id=?", new String[]{String.valueOf(id)});
        db.close();
    }
    /**
     * Matches on id and writes it back as the same id, so the key never changes; no matching row
     * means nothing is updated.
     */
    public void updatePaper(int id,String url,String name,String region,String kind) {
        SQLiteDatabase db   = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(ID   , id);
        values.put(URL  , url);
        values.put(NAME , name);
        values.put(REGION , region);
        values.put(KIND , kind);

        //update row
        db.update(T_NAME,values, ID+"= ?",new String[] {String.valueOf(id)});

        db.close();
    }
    /**
     * This is left empty, so raising VERSION would run it and change nothing, and the table keeps
     * the schema onCreate first made.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
