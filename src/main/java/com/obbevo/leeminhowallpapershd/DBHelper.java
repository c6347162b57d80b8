/*
 * Creates and opens the app's SQLite database, whose single fav table stores one row per wallpaper
 * with its count_id and an isfav flag.
 */
package com.obbevo.leeminhowallpapershd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1; 
	private static final String DATABASE_NAME="leeminhowallpaper_app";
	public DBHelper(Context context, String name, CursorFactory factory, int version) {
		super(context,DATABASE_NAME, null,DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {  
		// FavPage reads count_id from the rows where isfav is 1, so an isfav value of 1 marks a
		// favourite.
		String SQL="Create table if not exists fav (id  integer primary key autoincrement,count_id integer,isfav integer)";
		db.execSQL(SQL);		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {	
	}

}
