/*
 * Stores per-user data in a local SQLite database with three tables: a JSON user record keyed by
 * user id, system notifications and recent visitors, the last two carrying a read flag and
 * timestamps. Every data method is static: it gets the shared helper from getInstance and goes
 * through getReadableDb or getWritableDb, which cache one handle each. Writes run inside an
 * explicit transaction that commits only when the insert or update reports success. On an
 * exception a write method ends the transaction and calls closeWritableDb, so the next call opens
 * fresh handles; reads instead log and return 0 or null.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.mitezo.blind.date.database.bean.AppUserInfoDbBean;
import com.mitezo.blind.date.database.bean.ImSystemNotificationDbBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.basic.toast.StringUtils;

public class AppDatabaseHelper extends SQLiteOpenHelper {

    public static final String TAG = AppDatabaseHelper.class.getSimpleName();
    /**
     * Created once by getInstance and reused by every static method; it keeps the application
     * context, not the caller's.
     */
    public static AppDatabaseHelper instance;
    /**
     * Filled lazily by getReadableDb and getWritableDb; closeWritableDb clears both at once.
     */
    public SQLiteDatabase readableDatabase, writableDatabase;

    public AppDatabaseHelper(Context context) {
        // SQLiteOpenHelper compares version 1 with the file's stored version to choose between
        // onCreate and onUpgrade when the database is opened.
        super(context, "yh_app_user_info.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // user_id is UNIQUE here, so a second insert for the same user returns -1;
        // insertOrUpdateUserInfo therefore looks the row up first and updates instead.
        String strSQL = "CREATE TABLE IF NOT EXISTS app_user_info(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "user_id TEXT UNIQUE NOT NULL,user_info TEXT);";
        db.execSQL(strSQL);

        // 系统通知
        strSQL = "CREATE TABLE IF NOT EXISTS im_system_notification(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "user_id TEXT,"
                + "content TEXT,"
                + "system_notification_read_status INTEGER,"
                + "system_notification_time INTEGER"
                + ");";
        // Notification rows are not unique per user; the insert and update methods write read
        // status as 0 for unread and 1 for read, and the time as epoch milliseconds.
        db.execSQL(strSQL);

        // 最近访客
        strSQL = "CREATE TABLE IF NOT EXISTS im_recent_visitor(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "user_id TEXT,"
                + "content TEXT,"
                + "recent_visitor_read_status INTEGER,"
                + "recent_visitor_visit_time INTEGER,"
                + "recent_visitor_time INTEGER"
                + ");";
        // Visitor rows keep two times: recent_visitor_visit_time comes from the caller,
        // recent_visitor_time is when the row was written.
        db.execSQL(strSQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Double-checked locking builds the helper once; the application context is taken so the
     * singleton holds no reference to a shorter-lived context passed in.
     */
    public static AppDatabaseHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null) {
            synchronized (AppDatabaseHelper.class) {
                if (instance == null) {
                    instance = new AppDatabaseHelper(appContext);
                }
            }
        }
        return instance;
    }

    /**
     * Adds one unread notification (status 0) stamped with the current time; returns true only
     * when insert gave a row id, and false on -1 or on an exception.
     */
    public static boolean insertImSystemNotification(Context context, String currentUserId, String content) {
        long time = System.currentTimeMillis();
        Log.d(TAG, "insertImSystemNotification: " + currentUserId);
        long rowId = -1L;
        SQLiteDatabase localSQLiteDatabase = null;
        try {
            localSQLiteDatabase = getInstance(context).getWritableDb();
            ContentValues localContentValues = new ContentValues();
            localContentValues.put("user_id", currentUserId);
            localContentValues.put("content", content);
            localContentValues.put("system_notification_time", time);
            localContentValues.put("system_notification_read_status",0);

            localSQLiteDatabase.beginTransaction();
            rowId = localSQLiteDatabase.insert("im_system_notification", null, localContentValues);
            if (rowId != -1) {
                // setTransactionSuccessful must come before endTransaction, or ending the
                // transaction discards the insert.
                localSQLiteDatabase.setTransactionSuccessful();
                localSQLiteDatabase.endTransaction();
                return true;
            }
            // insert returned -1: ending without marking success rolls the transaction back.
            localSQLiteDatabase.endTransaction();
        } catch (Exception localException) {
            Log.e(TAG, "insertRecord: ", localException);
            // The handle is null when getWritableDb itself threw, and then there is no transaction
            // to end.
            if (localSQLiteDatabase != null) {
                localSQLiteDatabase.endTransaction();
            }
            // Closing clears both cached handles, so the next call reopens the database.
            getInstance(context).closeWritableDb();
        }
        return false;
    }

    /**
     * Same flow as insertImSystemNotification; visitTime is stored as given, while
     * recent_visitor_time records when this row was written.
     */
    public static boolean insertImRecentVisitor(Context context, String currentUserId, String content,long visitTime) {
        long time = System.currentTimeMillis();
        Log.d(TAG, "insertImRecentVisitor: " + currentUserId);
        long rowId = -1L;
        SQLiteDatabase localSQLiteDatabase = null;
        try {
            localSQLiteDatabase = getInstance(context).getWritableDb();
            ContentValues localContentValues = new ContentValues();
            localContentValues.put("user_id", currentUserId);
            localContentValues.put("content", content);
            localContentValues.put("recent_visitor_visit_time", visitTime);
            localContentValues.put("recent_visitor_time", time);
            localContentValues.put("recent_visitor_read_status",0);

            localSQLiteDatabase.beginTransaction();
            rowId = localSQLiteDatabase.insert("im_recent_visitor", null, localContentValues);
            if (rowId != -1) {
                localSQLiteDatabase.setTransactionSuccessful();
                localSQLiteDatabase.endTransaction();
                return true;
            }
            localSQLiteDatabase.endTransaction();
        } catch (Exception localException) {
            Log.e(TAG, "exception: ", localException);
            if (localSQLiteDatabase != null) {
                localSQLiteDatabase.endTransaction();
            }
            getInstance(context).closeWritableDb();
        }
        return false;
    }

    /**
     * Deletes every row in im_recent_visitor for all users; currentUserId is not used in the
     * delete. Failures are logged and not reported to the caller.
     */
    public static void clearImRecentVisitor(Context context, String currentUserId) {
        SQLiteDatabase localSQLiteDatabase = null;
        try {
            localSQLiteDatabase = getInstance(context).getWritableDb();
            localSQLiteDatabase.beginTransaction();
            localSQLiteDatabase.delete("im_recent_visitor", null, null);
            localSQLiteDatabase.setTransactionSuccessful();
            localSQLiteDatabase.endTransaction();
        } catch (Exception localException) {
            Log.e(TAG, "exception: ", localException);
            if (localSQLiteDatabase != null) {
                localSQLiteDatabase.endTransaction();
            }
            getInstance(context).closeWritableDb();
        }
    }

    /**
     * Flips this user's unread notifications (status 0) to read (1) and returns how many changed.
     * Example: with 3 unread and 2 read rows it returns 3, and a repeated call returns 0; any
     * exception also gives 0.
     */
    public static int setImSystemNotificationRead(Context context, String currentUserId) {
        Log.d(TAG, "setImSystemNotificationRead: " + currentUserId);
        int affectRows = 0;
        SQLiteDatabase localSQLiteDatabase = null;
        try {
            localSQLiteDatabase = getInstance(context).getWritableDb();
            localSQLiteDatabase.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put("system_notification_read_status", 1);
            affectRows = localSQLiteDatabase.update("im_system_notification", cv, "user_id=? and system_notification_read_status=?"
                    , new String[]{currentUserId, "0"});
            Log.d(TAG, "affectRows: " + affectRows);
            localSQLiteDatabase.setTransactionSuccessful();
            localSQLiteDatabase.endTransaction();
        } catch (Exception localException) {
            Log.e(TAG, "exception: ", localException);
            if (localSQLiteDatabase != null) {
                localSQLiteDatabase.endTransaction();
            }
            getInstance(context).closeWritableDb();
            affectRows = 0;
        }
        return affectRows;
    }

    /**
     * Marks this user's unread visitors read; returns how many rows changed (0 on failure).
     */
    public static int setImRecentVisitorRead(Context context, String currentUserId) {
        int affectRows = 0;
        SQLiteDatabase localSQLiteDatabase = null;
        try {
            localSQLiteDatabase = getInstance(context).getWritableDb();
            localSQLiteDatabase.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put("recent_visitor_read_status", 1);
            affectRows = localSQLiteDatabase.update("im_recent_visitor", cv, "user_id=? and recent_visitor_read_status=?"
                    , new String[]{currentUserId, "0"});
            localSQLiteDatabase.setTransactionSuccessful();
            localSQLiteDatabase.endTransaction();
        } catch (Exception localException) {
            Log.e(TAG, "exception: ", localException);
            if (localSQLiteDatabase != null) {
                localSQLiteDatabase.endTransaction();
            }
            getInstance(context).closeWritableDb();
            affectRows = 0;
        }
        return affectRows;
    }

    /**
     * Counts by fetching every matching row and reading the cursor's count; a null cursor or an
     * exception yields 0.
     */
    public static int getImSystemNotificationUnReadSize(Context context, String currentUserId) {
        Log.d(TAG, "getImSystemNotificationUnReadSize: " + currentUserId);
        try {
            SQLiteDatabase localSQLiteDatabase = getInstance(context).getReadableDb();
            Cursor localCursor = localSQLiteDatabase.query("im_system_notification", null, "user_id=? and system_notification_read_status=?", new String[]{currentUserId, "0"}, null, null, null);
            if (localCursor != null) {
                int i = localCursor.getCount();
                localCursor.close();
                Log.d(TAG, "UnReadSize: " + i);
                return i;
            }
        } catch (Exception localException) {
            Log.e(TAG, "insertRecord: ", localException);
        }
        return 0;
    }

    /**
     * Same as getImSystemNotificationUnReadSize but for unread rows in im_recent_visitor.
     */
    public static int getImRecentVisitorUnReadSize(Context context, String currentUserId) {
        Log.d(TAG, "getImRecentVisitorUnReadSize: " + currentUserId);
        try {
            SQLiteDatabase localSQLiteDatabase = getInstance(context).getReadableDb();
            Cursor localCursor = localSQLiteDatabase
                    .query("im_recent_visitor",null,"user_id=? and recent_visitor_read_status=?",
                            new String[]{currentUserId,"0"},null,null,null);
            if (localCursor != null) {
                int i = localCursor.getCount();
                localCursor.close();
                Log.d(TAG, "UnReadSize: " + i);
                return i;
            }
        } catch (Exception localException) {
            Log.e(TAG, "exception: ", localException);
        }
        return 0;
    }

    /**
     * Returns this user's notifications newest first by _id. A currentPage below 1 returns all of
     * them; otherwise pages start at 1. The result is null rather than an empty list when no row
     * matches or a query fails.
     */
    public static List<ImSystemNotificationDbBean> getImSystemNotifications(Context context, String currentUserId, int currentPage, int pageSize) {
        List<ImSystemNotificationDbBean> notifications = null;
        try {
            SQLiteDatabase localSQLiteDatabase = getInstance(context).getReadableDb();
            Cursor localCursor;
            if (currentPage < 1) {
                localCursor = localSQLiteDatabase.query("im_system_notification", null, "user_id=?", new String[]{currentUserId}, null, null, "_id desc");
            } else {
                // Example: currentPage 3 with pageSize 20 gives offset 40, so rows 41 to 60 in
                // newest-first order come back; the limit clause rides on the orderBy argument,
                // which query places after ORDER BY.
                int startIndex = (currentPage - 1) * pageSize;
                // SQLite "limit offset,count"
                localCursor = localSQLiteDatabase.query("im_system_notification", null, "user_id=?", new String[]{currentUserId}, null, null, "_id desc limit " + startIndex + "," + pageSize + ";");
            }
            if (localCursor != null) {
                while (localCursor.moveToNext()) {
                    ImSystemNotificationDbBean imSystemNotificationDbBean = new ImSystemNotificationDbBean();
                    /*
                     * columns[0]: rows id
                     * columns[1]: i am user id
                     * columns[2]: content
                     * columns[3]: system_notification_read_status
                     * columns[4]: system_notification_time
                     * */
                    String userId = localCursor.getString(localCursor.getColumnIndex("user_id"));
                    imSystemNotificationDbBean.setUserId(userId);
                    // content
                    String content = localCursor.getString(localCursor.getColumnIndex("content"));
                    imSystemNotificationDbBean.setContent(content);
                    // rows id
                    int rowsId = localCursor.getInt(localCursor.getColumnIndex("_id"));
                    imSystemNotificationDbBean.setRowsId(rowsId);
                    // system_notification_time
                    long timeMillis = localCursor.getLong(localCursor.getColumnIndex("system_notification_time"));
                    imSystemNotificationDbBean.setTimeMillis(timeMillis);
                    // system_notification_read_status
                    boolean notificationIsRead = localCursor.getInt(localCursor.getColumnIndex("system_notification_read_status")) == 1;
                    imSystemNotificationDbBean.setNotificationIsRead(notificationIsRead);
                    // The list is created on the first row, so a query with no rows leaves the
                    // result null.
                    if (notifications == null) {
                        notifications = new ArrayList<>();
                    }
                    notifications.add(imSystemNotificationDbBean);
                }
                localCursor.close();
            }
        } catch (Exception localException) {
            Log.e(TAG, "insertRecord: ", localException);
        }
        return notifications;
    }

    /**
     * Reads the user's row, at most one since user_id is unique, and rebuilds the bean from its
     * JSON text. Returns null when no row exists or when any exception occurs, such as stored text
     * that is not valid JSON.
     */
    public static AppUserInfoDbBean getAppUserInfo(Context context, String userId) {
        AppUserInfoDbBean appUserInfoDbBean = null;
        try {
            SQLiteDatabase localSQLiteDatabase = getInstance(context).getReadableDb();
            Cursor localCursor = localSQLiteDatabase.query("app_user_info", null, "user_id=?", new String[]{userId}, null, null, null);
            if (localCursor != null) {
                if (localCursor.moveToFirst()) {
                    String userInfoString = localCursor.getString(localCursor.getColumnIndex("user_info"));
                    appUserInfoDbBean = new AppUserInfoDbBean(new JSONObject(userInfoString));
                }
                localCursor.close();
            }
        } catch (Exception localException) {
            Log.e(TAG, "getUserInfo: ", localException);
        }
        return appUserInfoDbBean;
    }

    /**
     * Saves the bean as JSON text: inserts when no row exists, updates when one does, and skips
     * the write when the stored text is identical. Returns false for an empty id, a null bean, a
     * failed write or an exception.
     */
    public static boolean insertOrUpdateUserInfo(Context context, String userId, AppUserInfoDbBean userInfoBean) {
        Log.d(TAG, "insertOrUpdateUserInfo: " + userId + " " + userInfoBean);
        if (StringUtils.isEmpty(userId)) {
            Log.d(TAG, "userId is empty");
            return false;
        }
        if (userInfoBean == null) {
            Log.d(TAG, "userInfo is null");
            return false;
        }
        String userInfoString = userInfoBean.toJsonObject().toString();
        SQLiteDatabase localSQLiteDatabase = null;
        try {
            // The lookup runs through the readable handle before the write transaction starts.
            AppUserInfoDbBean dbUserInfo = getAppUserInfo(context, userId);
            if (dbUserInfo != null) {
                Log.d(TAG, "user info already exist");
                // Exact text comparison of the two serializations; any textual difference leads to
                // an update.
                if (TextUtils.equals(dbUserInfo.toJsonObject().toString(), userInfoString)) {
                    Log.d(TAG, "cancel save,all same");
                    return true;
                }
            }
            long result = -1L;
            ContentValues localContentValues = new ContentValues();
            localContentValues.put("user_info", userInfoString);
            localSQLiteDatabase = getInstance(context).getWritableDb();
            localSQLiteDatabase.beginTransaction();
            // user_id goes into the values only for an insert; an update selects the row by
            // user_id instead.
            if (dbUserInfo == null) {
                // insert
                localContentValues.put("user_id", userId);
                result = localSQLiteDatabase.insert("app_user_info", null, localContentValues);
                if (result != -1) {
                    localSQLiteDatabase.setTransactionSuccessful();
                    localSQLiteDatabase.endTransaction();
                    return true;
                }
            } else {
                // update
                result = localSQLiteDatabase.update("app_user_info", localContentValues, "user_id=?", new String[]{userId});
                // update returns the number of rows changed, so 0 means no row matched and the
                // transaction is not committed.
                if (result > 0) {
                    localSQLiteDatabase.setTransactionSuccessful();
                    localSQLiteDatabase.endTransaction();
                    return true;
                }
            }
            // Reached when the insert returned -1 or the update changed nothing: the transaction
            // ends without commit and the method returns false.
            localSQLiteDatabase.endTransaction();
        } catch (Exception localException) {
            Log.e(TAG, "insertRecord: ", localException);
            if (localSQLiteDatabase != null) {
                localSQLiteDatabase.endTransaction();
            }
            getInstance(context).closeWritableDb();
        }
        return false;
    }

    /**
     * Errors from close are ignored. Both cached handles are always cleared, so later calls reopen
     * the database.
     */
    public void closeWritableDb() {
        // Acts only when a writable handle is cached; if only the readable handle is set, it stays
        // cached.
        if (writableDatabase != null) {
            try {
                writableDatabase.close();
            } catch (Exception ignore) {
            }
            writableDatabase = null;
            readableDatabase = null;
        }
    }

    /**
     * Opens the readable database on first use and reuses it until closeWritableDb clears it.
     */
    public SQLiteDatabase getReadableDb() {
        if (readableDatabase == null) {
            readableDatabase = getReadableDatabase();
        }
        return readableDatabase;
    }

    /**
     * Same caching for the writable handle; every write method goes through here.
     */
    public SQLiteDatabase getWritableDb() {
        if (writableDatabase == null) {
            writableDatabase = getWritableDatabase();
        }
        return writableDatabase;
    }
}
