package info.ralvarex.italianairspacelite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Wraps two SQLite files, both at helper version 17. readDb and writeDb are static, so every
 * instance shares the handles opened by the latest openDatabases call.
 */
public class AirspaceDatabase
{
	DatabaseHelper airspaceHelper;
	DatabaseHelper routeHelper;
	static SQLiteDatabase writeDb;
	static SQLiteDatabase readDb;
	
	
	protected AirspaceDatabase(Context context) {
		airspaceHelper = new DatabaseHelper(context, "Db_Piste_SpaziAerei.sqlite", null, 17);
		routeHelper = new DatabaseHelper(context, "Db_Note_Rotte.sqlite", null, 17);		
	}
	
	protected void openDatabases() {
		// The handles of an earlier call are closed before they are replaced
		if (writeDb != null) {
			writeDb.close();
		}
		if (readDb != null) {
			readDb.close();
		}

		/*
		 * Open the existing database, as writable database, 
		 * to create new route notes
		 */
	     writeDb = routeHelper.getWritableDatabase();
		 
		 /*
		  * Open the existing database, as readable database, 
		  * to get airspace boundaries selectable locations
		  */
	     readDb = airspaceHelper.getReadableDatabase();
	}
	
	protected Cursor queryAirspaceRoutes(int airspaceType) {
		// Ordering by key, then point number, is what drawAirspaceBoundaries relies on to group
		// each airspace's points.
		return readDb.rawQuery("SELECT * FROM tabSpazi_R WHERE tipo_spazio = " + airspaceType + " ORDER BY key_spazio, nr_punto", null);
	}
	
	protected Cursor queryAirfields() {
		return readDb.rawQuery("SELECT * FROM tabPiste ORDER BY regione", null);
	}
	
	protected Cursor queryRoutePoints(int Type, int Key) {
		return readDb.rawQuery("SELECT * FROM tabSpazi_R WHERE tipo_spazio = " + Type + " AND key_spazio = " + Key + " ORDER BY nr_punto", null);
	}
	
	protected String[] loadAirspaceInfo(int Type, int Key) {
		// Slots 0..3 hold sigla, descr_spazio, app_mhz and z_index. Each stays "" when the query
		// fails.
		String theSpaceInfo[] = {"", "", "", ""};
		Cursor cTxt = null;
		int theInfo0, theInfo1, theInfo2, theInfo3;

		try {
			cTxt = readDb.rawQuery("SELECT * FROM tabSpazi_T WHERE tipo_spazio = " + Type + " AND key_spazio = " + Key, null);
			theInfo0 = cTxt.getColumnIndex("sigla");
			theInfo1 = cTxt.getColumnIndex("descr_spazio");
			theInfo2 = cTxt.getColumnIndex("app_mhz");
			theInfo3 = cTxt.getColumnIndex("z_index");
			// Without a matching row, getString throws and the catch returns the defaults; the
			// cursor is closed either way.
			cTxt.moveToFirst();

			// ACQUIRE AIRSPACE INFORMATION
			theSpaceInfo[0] = cTxt.getString(theInfo0);
			theSpaceInfo[1] = cTxt.getString(theInfo1);
			theSpaceInfo[2] = cTxt.getString(theInfo2);
			theSpaceInfo[3] = cTxt.getString(theInfo3);
		} catch (Exception e) {			
		} finally {
			if (cTxt != null) {
				cTxt.close();
			}
		}
		return theSpaceInfo;
	}
}
