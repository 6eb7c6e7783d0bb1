/*
 * Opens act.db in an ActGuide folder on external storage, creating the folder when it is missing,
 * and exposes the handle as _db. If the open throws, openOrCreateDatabase is used at the same path
 * instead.
 */
package neonblue.app.fun.girlact;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class DbAdapter {
	
	
    private static String DBNAME = "act.db";
    
	public 	SQLiteDatabase _db;
    private static final String TAG = "DB_TEST" ;
    private static final boolean D = true ;

	public DbAdapter() {
		    	   /* ---- DB 파일 생성 -----*/
        File sdcard = Environment.getExternalStorageDirectory();
        File dbpath = new File(sdcard.getAbsolutePath() + File.separator + "ActGuide");
        if (!dbpath.exists()) {
            //디렉토리 생성
            if (D) Log.d(TAG, "Create DB directory. " + dbpath.getAbsolutePath());
            dbpath.mkdirs();
        }
        String dbfile = dbpath.getAbsolutePath() + File.separator + DBNAME;
        try {
            if (D) Log.d(TAG, "OPEN DB : " + dbfile);
            // Flag 0 means read-write without create, so a missing file throws. That exception,
            // and any other, reaches the catch and its create fallback.
            _db = SQLiteDatabase.openDatabase(dbfile, null, 0);    
        }
        catch (Exception e){
            createDatabase(dbfile);
        }
	}
    
    private void createDatabase(String dbfile){
    	_db = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
    }
}
