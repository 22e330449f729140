package info.ralvarex.italianairspacelite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class DatabaseHelper extends SQLiteOpenHelper {

    private File dbFile;
    private Context context;
    // Set when onUpgrade has put a new copy in place of the file this helper has open.
    private boolean copiedOverOpenFile;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        // The copied file name is fixed and does not follow the name argument.
        dbFile = context.getDatabasePath("Db_Piste_SpaziAerei.sqlite");
    }

    // A missing file is copied before the open, which would create it empty; after onUpgrade
    // replaced the open file, the connection is closed and the new copy opened.
    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        if (!dbFile.exists()) {
            try {
                copyDatabaseFromAssets(dbFile);
            } catch (IOException e) {
                throw new RuntimeException(
                        "*** Errore durante la copia del database *** :", e);
            }
        }
        SQLiteDatabase db = super.getReadableDatabase();
        if (copiedOverOpenFile) {
            copiedOverOpenFile = false;
            close();
            db = super.getReadableDatabase();
        }
        return db;
    }

    // Copies the database from assets folder to device storage
    private void copyDatabaseFromAssets(File targetFile) throws IOException {
        // mkdir creates only the last directory level; the parent must already exist.
        File dbDir = new File("/data/data/info.ralvarex.italianairspacelite/databases");
        if (!dbDir.exists()) {
            dbDir.mkdir();
        }

        // Open the source database file from assets folder, then create the destination stream;
        // both are closed on the way out, an error included
        try (InputStream input = context.getAssets().open("Db_Piste_SpaziAerei.sqlite");
             OutputStream output = new FileOutputStream(targetFile)) {

            // Copy bytes across
            byte[] buffer = new byte[1024];
            int bytesRead;

            // Writes only the bytesRead returned, so the final partial buffer is not padded.
            while ((bytesRead = input.read(buffer)) > 0) {
                output.write(buffer, 0, bytesRead);
            }

            output.flush();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase databaseObj) {
        // Copy only when no file is there, so an existing database is not overwritten.
        if (!dbFile.exists()) {
            try {
                // Copy the database from the assets folder
                copyDatabaseFromAssets(dbFile);
            } catch (IOException e) {
                // IOException is checked and onCreate cannot declare it, so it is wrapped; a
                // failed copy aborts opening the database.
                throw new RuntimeException(
                        "*** Errore durante la copia del database *** :", e);
            }
        }

        // Create the tabNote table
        databaseObj
                .execSQL("CREATE TABLE IF NOT EXISTS tabNote (_Id integer primary key autoincrement, sigla text not null, annotazioni text not null)");

        // Create the tabRotte table
        databaseObj
                .execSQL("CREATE TABLE IF NOT EXISTS tabRotte (_Id integer primary key autoincrement,"
                        + " nome_rotta text not null, nr_waypoint integer not null, nome_waypoint text not null,"
                        + " latitudine float not null, longitudine float not null,"
                        + "distanza_tratta float not null)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Delete the old database; when it is the one open here, the new copy is opened afterwards
        copiedOverOpenFile = db.getPath().equals(dbFile.getPath());
        context.deleteDatabase("Db_Piste_SpaziAerei.sqlite");

        // Copy the database again from the assets folder
        if (!dbFile.exists()) {
            // After the delete this is a fresh asset copy; rows written into tabNote and tabRotte
            // in the old file do not survive an upgrade.
            try {
                copyDatabaseFromAssets(dbFile);
            } catch (IOException e) {
                throw new RuntimeException(
                        "*** Errore durante la copia del database *** :", e);
            }
        }
    }
}
