/*
 * Keeps message ids per (target_id, sender_id) pair in one SQLite table, through static helpers
 * that all go through one lazily created shared instance. A lookup returns the message_id of the
 * newest matching row as a string. Each insert and delete runs in its own transaction, which
 * commits only when a row was actually written or removed. When an SQLException occurs, a helper
 * ends its transaction and drops the cached handle, so the next call opens a fresh one.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * SQLite helper for one table of (target_id, sender_id, message_id) rows. Readable and writable
 * handles are cached after first use and fetched anew once closed: an SQLException closes one,
 * and the two may be the same connection.
 */
public class RecordDatabase extends SQLiteOpenHelper {
    /**
     * The AUTOINCREMENT _id only grows, so sorting by "_id desc" puts the most recently inserted
     * row first for getRecordMessageId.
     */
    private static final String CREATE_TABLE_RECORD_SQL = "CREATE TABLE IF NOT EXISTS stranger_toast_record(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "target_id TEXT," +
            "sender_id TEXT," +
            "message_id INTEGER);";
    /**
     * Created by getInstance from the application context, so the shared helper never holds on to
     * an Activity.
     */
    public static RecordDatabase instance;
    private static final String TABLE_USER_NAME = "stranger_toast_record";

    private static final String DATABASE_NAME = "yh_stranger_toast_record.db";
    /**
     * onUpgrade does nothing, so raising this version without adding upgrade steps leaves the
     * existing table as it is.
     */
    private static final int DATABASE_VERSION = 1;
    public static final String TAG = RecordDatabase.class.getSimpleName();
    public SQLiteDatabase readableDb;
    public SQLiteDatabase writableDb;

    public RecordDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns null when no row matches or the query throws. Otherwise it returns the message_id of
     * the row with the highest _id. For example, rows _id 3 (message 10) and _id 7 (message 12)
     * yield "12".
     */
    public static String getRecordMessageId(Context context, String targetId, String senderId) {
        Log.d(TAG, "getRecordMessageId: " + targetId + " " + senderId);
        Cursor cursor = null;
        String midStr = null;
        try {
            cursor = getInstance(context).openReadableDb().query(TABLE_USER_NAME, null
                    , "target_id=? and sender_id=?"
                    , new String[]{targetId, senderId}
                    , null
                    , null
                    , "_id desc");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // The query passes a null projection, so every column is selected and
                    // message_id is always found.
                    int mid = cursor.getInt(cursor.getColumnIndex("message_id"));
                    midStr = "" + mid;
                }
                cursor.close();
            }
        } catch (SQLException e) {
            Log.e(TAG, "insertRecord: ", e);
            // Clears the cached read handle so the next openReadableDb fetches a new one.
            getInstance(context).closeReadableDb();
        }
        return midStr;
    }

    /**
     * Removes every row matching all three values and returns true only if at least one was
     * deleted. The message id is bound as text, and SQLite's INTEGER column affinity lets it match
     * the stored number.
     */
    public static boolean deleteRecord(Context context, String userId, String senderId, int messageId) {
        SQLiteDatabase database = null;
        Log.d(TAG, "delRecord: " + userId + " " + senderId + " " + messageId);
        try {
            database = getInstance(context).openWritableDb();
            database.beginTransaction();
            long row = database.delete(TABLE_USER_NAME, "target_id=? and sender_id=? and message_id=?", new String[]{userId, senderId, "" + messageId});
            if (row > 0) {
                database.setTransactionSuccessful();
                database.endTransaction();
                return true;
            } else {
                // Ending the transaction without marking it successful rolls it back; here nothing
                // was changed anyway.
                database.endTransaction();
            }
        } catch (SQLException e) {
            Log.e(TAG, "insertRecord: ", e);
            if (database != null) {
                // Rolls back the open transaction before the writable handle is discarded.
                database.endTransaction();
            }
            getInstance(context).closeWritableDb();
        }
        return false;
    }

    /**
     * Double-checked locking under the class lock means callers that race on the first call still
     * share one instance.
     */
    public static RecordDatabase getInstance(Context context) {
        context = context.getApplicationContext();
        if (instance == null) {
            synchronized (RecordDatabase.class) {
                if (instance == null) {
                    instance = new RecordDatabase(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns true when insert gives a row id; -1 means the insert failed and yields false.
     * Inserting the same triple twice is not prevented and stores two rows.
     */
    public static boolean insertRecord(Context context, String userId, String senderId, int messageId) {
        SQLiteDatabase database = null;
        Log.d(TAG, "insertRecord: " + userId + " " + senderId);
        try {
            database = getInstance(context).openWritableDb();
            ContentValues contentValues = new ContentValues();
            contentValues.put("target_id", userId);
            contentValues.put("sender_id", senderId);
            contentValues.put("message_id", messageId);
            database.beginTransaction();
            long row = database.insert(TABLE_USER_NAME, null, contentValues);
            if (row != -1) {
                database.setTransactionSuccessful();
                database.endTransaction();
                return true;
            } else {
                database.endTransaction();
            }
        } catch (SQLException e) {
            Log.e(TAG, "insertRecord: ", e);
            if (database != null) {
                database.endTransaction();
            }
            getInstance(context).closeWritableDb();
        }
        return false;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes the statement harmless if the table is already there.
        db.execSQL(CREATE_TABLE_RECORD_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Close errors are swallowed. Nulling the field, together with the isOpen checks in the open
     * methods, also covers a connection that was closed through the readable handle.
     */
    public void closeWritableDb() {
        if (writableDb != null) {
            try {
                writableDb.close();
            } catch (Exception ignore) {
            }
            writableDb = null;
        }
    }

    /**
     * Fetches the handle lazily, and fetches it again if it was closed anywhere.
     */
    public SQLiteDatabase openWritableDb() {
        if (writableDb == null || !writableDb.isOpen()) {
            writableDb = getWritableDatabase();
        }
        return writableDb;
    }

    public SQLiteDatabase openReadableDb() {
        if (readableDb == null || !readableDb.isOpen()) {
            readableDb = getReadableDatabase();
        }
        return readableDb;
    }

    public void closeReadableDb() {

        if (readableDb != null) {
            try {
                readableDb.close();
            } catch (Exception ignore) {
            }
            readableDb = null;
        }
    }
}
