/*
 * Creates the app's SQLite catalogue on first open and fills it from bundled assets.
 * SQLiteOpenHelper calls onCreate only while act.db has no schema yet. onCreate makes three
 * tables, then calls load for act and act_site, so act_fav starts empty. load reads the asset
 * named after the table, takes the column names from its header line and inserts each following
 * line as one row.
 */
package neonblue.app.fun.girlact;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the app's act.db. On first use it makes the act, act_site and act_fav tables and loads
 * the catalogue from assets: one tab-separated file per table, its first line naming the columns.
 */
public class idolDBhelper extends SQLiteOpenHelper {

	private static final String DBNAME = "act.db";
	private Context mContext;

	public idolDBhelper(Context context) {
		super(context, DBNAME, null, 1);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table act (artid text primary key, name_kor text, thum text, content_kor text, "
				+ "birth text, agency text, name_en text, name_eng text)");
		db.execSQL("create table act_site (artid text, name text, link text)");
		db.execSQL("create table act_fav (artid text)");
		load(db, "act");
		load(db, "act_site");
	}

	private void load(SQLiteDatabase db, String table) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					mContext.getAssets().open(table + ".tsv"), "UTF-8"));
			String[] columns = in.readLine().split("\t");
			String line;
			while ((line = in.readLine()) != null) {
				String[] values = line.split("\t");
				ContentValues row = new ContentValues();
				// Each data line needs at least as many tab-separated fields as the header has.
				// split drops trailing empty strings, so an empty last field makes the line too
				// short. Fields past the header's count are ignored.
				for (int i = 0; i < columns.length; i++) row.put(columns[i], values[i]);
				db.insert(table, null, row);
			}
			in.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
