/*
 * Exercises AirspaceDatabase against Robolectric's app storage. The airspace file is copied from
 * the assets when it is absent or older than version 17 and otherwise left alone, and the notes
 * file is created empty. Tests reopen the file with raw SQLiteDatabase calls to check what is
 * really on disk, closing the static connections first when they would still hold it.
 */
package info.ralvarex.italianairspacelite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The two databases: the airspace one copied from the assets, the notes one created. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final File airspaceFile = context.getDatabasePath("Db_Piste_SpaziAerei.sqlite");

    private static long count(SQLiteDatabase db, String table) {
        return DatabaseUtils.queryNumEntries(db, table);
    }

    private static boolean hasTable(SQLiteDatabase db, String table) {
        // A table exists when sqlite_master lists exactly one table by that name.
        return DatabaseUtils.longForQuery(db, "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table}) == 1;
    }

    private SQLiteDatabase openFile() {
        return SQLiteDatabase.openDatabase(airspaceFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Test
    public void firstOpenCopiesTheAirspacesAndCreatesTheNotes() {
        AirspaceDatabase database = new AirspaceDatabase(context);
        database.openDatabases();
        // Both connections report version 17; anUpgradeCopiesTheAirspacesAgain shows that a file
        // at 16 is copied again.
        assertEquals(17, AirspaceDatabase.readDb.getVersion());
        assertEquals(17, AirspaceDatabase.writeDb.getVersion());
        assertEquals(context.getDatabasePath("Db_Note_Rotte.sqlite").getPath(), AirspaceDatabase.writeDb.getPath());
        assertEquals(0, count(AirspaceDatabase.writeDb, "tabNote"));
        assertEquals(0, count(AirspaceDatabase.writeDb, "tabRotte"));
        Cursor airfields = database.queryAirfields();
        assertEquals(12, airfields.getCount());
        airfields.close();
        // Zone 1 with key 2 is the second CTR, which has four route points.
        Cursor ctr = database.queryRoutePoints(1, 2);
        assertEquals(4, ctr.getCount());
        ctr.close();
        // loadAirspaceInfo gives four strings for a zone row and key; row 4 with key 1 is the
        // Padova ATZ.
        assertArrayEquals(new String[]{"LIPU", "ATZ Padova (G) from SFC to 2000 ft AMSL", "118.700", "104"},
                database.loadAirspaceInfo(4, 1));
        // A missing row gives empty fields.
        assertArrayEquals(new String[]{"", "", "", ""}, database.loadAirspaceInfo(4, 9));
    }

    @Test
    public void anExistingAirspaceFileIsNotCopiedOver() {
        airspaceFile.getParentFile().mkdirs();
        // A file already in place, even one with no airspace table, is kept as it is.
        SQLiteDatabase own = SQLiteDatabase.openOrCreateDatabase(airspaceFile, null);
        own.execSQL("CREATE TABLE own (x INTEGER)");
        own.close();
        new AirspaceDatabase(context).openDatabases();
        SQLiteDatabase file = openFile();
        assertEquals(true, hasTable(file, "own"));
        assertFalse(hasTable(file, "tabPiste"));
        file.close();
    }

    @Test
    public void anUpgradeCopiesTheAirspacesAgain() {
        new AirspaceDatabase(context).openDatabases();
        // Both connections are closed so the file can be changed underneath them.
        AirspaceDatabase.readDb.close();
        AirspaceDatabase.writeDb.close();
        SQLiteDatabase old = openFile();
        old.execSQL("DELETE FROM tabPiste");
        // Emptying tabPiste and lowering the version below 17 shows whether the next open copies
        // the asset over.
        old.setVersion(16);
        old.close();
        new AirspaceDatabase(context).openDatabases();
        // The connection in use reads the new copy, and the file keeps the version.
        assertEquals(12, count(AirspaceDatabase.readDb, "tabPiste"));
        SQLiteDatabase file = openFile();
        assertEquals(12, count(file, "tabPiste"));
        assertEquals(17, file.getVersion());
        file.close();
    }

    @Test
    public void aMissingAirspaceFileIsCopiedBeforeItsOpen() {
        new AirspaceDatabase(context).openDatabases();
        AirspaceDatabase.readDb.close();
        // Only the airspace file is deleted, so only its copy is redone.
        context.deleteDatabase("Db_Piste_SpaziAerei.sqlite");
        new AirspaceDatabase(context).openDatabases();
        assertEquals(12, count(AirspaceDatabase.readDb, "tabPiste"));
    }
}
