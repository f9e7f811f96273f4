/*
 * Keeps the app's local data in one SQLite file, IG-Plann.db, in two sets of tables: an
 * integer-keyed schedule with its order table, hashtag tables and user table, and text-keyed
 * tables for the newer schedule, carousels, downloaded media, hashtag groups, strategies and daily
 * follower counts. Nearly every method takes a DataBaseOperations argument and works on that
 * helper's database, so callers pass the shared instance from getInstance. Reads return live
 * Cursors that the caller must close. Writes return a row id or an affected-row count, and many
 * catch exceptions and return 0 or null instead of throwing. Three user-table writers close the
 * helper they were given when they finish, and the next call on it reopens the database.
 */
package com.symero.planyourgramScheduler.dataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.symero.planyourgramScheduler.dataHolder.DataHandler;
import com.symero.planyourgramScheduler.UserData;
import com.symero.planyourgramScheduler.views.Fragments.PlanGridFragment3;

import java.sql.SQLException;

/**
 * An SQLiteOpenHelper: the framework calls onCreate or onUpgrade the first time a database is
 * opened, and the CREATE strings below are the only schema setup. Columns that the CREATE strings
 * lack are added later by AlterHashtagTable and getTableInfo.
 */
public class DataBaseOperations extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs. Because
     * onUpgrade only reruns the IF NOT EXISTS creates, that adds missing tables but never adds
     * columns to tables that already exist.
     */
    public static final int database_version = 2;
    /**
     * ImageName is an INTEGER PRIMARY KEY, which SQLite treats as the rowid. An insert therefore
     * returns imageName itself as the row id (inserting 7 returns 7), and a second insert with the
     * same id fails.
     */
    public String CREATE_QUERY_FOR_SCHEDULE = "CREATE TABLE IF NOT EXISTS Schedules_Table (ImageName INTEGER PRIMARY KEY, "
            + "Caption VARCHAR , NotificationTime2Fire VARCHAR , IsPosted VARCHAR ,"
            + "IsVideo  VARCHAR ,remainder VARCHAR ,UserName VARCHAR , TimeInMiliSec Integer );";

    /**
     * One row per schedule image giving its place in the grid. getAllPreviousImageOrderInformation
     * joins it to Schedules_Table on ImageName and sorts by ImageOrder.
     */
    public String CREATE_QUERY_FOR_ORDER_TABLE = "CREATE TABLE IF NOT EXISTS Order_Table (ImageName INTEGER PRIMARY KEY, "
            + "ImageOrder INTEGER);";

    public String CREATE_QUERY_FOR_HASHTAG_CATEGORY_TABLE = "CREATE TABLE IF NOT EXISTS Hash_Category (CategoryId INTEGER PRIMARY KEY, "
            + "CategoryName VARCHAR);";

    /**
     * The key is CategoryId plus HashTagText, not HashTagId. The same text can appear once per
     * group, and inserting it twice into one group makes insert return -1.
     */
    public String CREATE_QUERY_FOR_HASHTAG_TABLE = "CREATE TABLE IF NOT EXISTS Hash_Tags_Table (CategoryId INTEGER, HashTagId INTEGER, "
            + "HashTagText VARCHAR, PRIMARY KEY(CategoryId,HashTagText));";

    public String CHECK_QUERY_FOR_HASHTAG_TABLE = "SELECT HashTagId FROM Hash_Tags_Table;";

    /**
     * Run by AlterHashtagTable when a Hash_Tags_Table lacks HashTagId. On a table that already has
     * the column SQLite rejects it, and that error is caught.
     */
    public String ALTER_QUERY_FOR_HASHTAG_TABLE = "ALTER TABLE Hash_Tags_Table ADD HashTagId INTEGER;";

    /**
     * InstagramId is the key, so saving an account that is already stored fails and
     * saveUserformation returns -1 rather than updating the row.
     */
    public String CREATE_USER_TABLE = "CREATE TABLE IF NOT EXISTS User_Table "
            + "(Token TEXT, Name TEXT, UserName TEXT"
            + ", DpUrl TEXT, InstagramId TEXT, PRIMARY KEY(InstagramId));";


    /**
     * Returns a single row whose MAX column is NULL when the table is empty. A caller reading it
     * with getInt gets 0 in that case.
     */
    public String GET_MAX_ID_QUERY = " select max(ImageName) as MAX from Schedules_Table";

    public String GET_HASHTAG_MAX_ID_QUERY = " select max(HashTagId) as MAX from Hash_Tags_Table";

    /** One row a day of each account's counts (Date: epoch milliseconds as text). */
    public String CREATE_FOLLOWERS_TABLE = "CREATE TABLE IF NOT EXISTS Followers_Table (InstagramId TEXT, Followed_By TEXT,"
            + " Following TEXT, Media_Count TEXT, Date TEXT);";

    /** The newer schedule: one row a planned post or story (ImageName: the media id). */
    public String CREATE_UPDATED_SCHEDULE_TABLE = "CREATE TABLE IF NOT EXISTS Updated_Schedule_Table (ImageName TEXT PRIMARY KEY,"
            + " Caption TEXT, NotificationTime2Fire TEXT, IsPosted TEXT, remainder TEXT, UserName TEXT, InstagramId TEXT,"
            + " IsVideo TEXT, TimeInMiliSec INTEGER, IsCarousel TEXT, CarouselId TEXT, IsOnServer TEXT, IsStory TEXT,"
            + " IsStrategy TEXT, StrategyId TEXT, StrategyName TEXT, StrategyColor TEXT, updated_time TEXT);";

    /** The items of a carousel post (ImageName: the post's media id). */
    public String CREATE_CAROUSEL_TABLE = "CREATE TABLE IF NOT EXISTS Carousel_Table (CarouselId TEXT PRIMARY KEY,"
            + " ImageName TEXT, CarouselIndex TEXT, IsVideo TEXT, InstagramId TEXT, IsOnServer TEXT);";

    /** The media files downloaded from the server, with the update time they were downloaded at. */
    public String CREATE_MEDIA_DETAILS_TABLE = "CREATE TABLE IF NOT EXISTS Media_Details_Table (ImageName TEXT PRIMARY KEY,"
            + " InstagramId TEXT, IsVideo TEXT, updated_time TEXT);";

    /** The newer hashtag groups and their hashtags, each of an account, with whether the server has them. */
    public String CREATE_UPDATED_HASHTAG_CATEGORY_TABLE = "CREATE TABLE IF NOT EXISTS Updated_Hash_Category (CategoryId TEXT,"
            + " CategoryName TEXT, InstagramId TEXT, IsOnServer TEXT);";
    /**
     * Has no primary key, so nothing stops duplicate hashtag rows. Rows are found by CategoryId
     * together with InstagramId.
     */
    public String CREATE_UPDATED_HASHTAG_TABLE = "CREATE TABLE IF NOT EXISTS Updated_Hash_Tags_Table (CategoryId TEXT,"
            + " HashTagId TEXT, HashTagText TEXT, InstagramId TEXT, IsOnServer TEXT);";

    /** An account's strategies (label and colour), and the strategy grid's cells (ImageName: the cell's strategy). */
    public String CREATE_STRATEGY_TABLE = "CREATE TABLE IF NOT EXISTS Strategy_Table (InstagramId TEXT, StrategyId TEXT,"
            + " StrategyName TEXT, StrategyColor TEXT, IsOnServer TEXT);";
    /**
     * Keyed on the cell id plus IsStory, so one cell id can have one row in the feed grid ("0")
     * and one in the story grid ("1"). addInUserStrategyGridTable's replace depends on this key.
     */
    public String CREATE_STRATEGY_GRID_TABLE = "CREATE TABLE IF NOT EXISTS Strategy_Grid_Table (Strategy_Grid_Id TEXT, IsStory TEXT,"
            + " InstagramId TEXT, StrategyId TEXT, ImageName TEXT, StrategyName TEXT, StrategyColor TEXT, IsOnServer TEXT, Date TEXT,"
            + " PRIMARY KEY(Strategy_Grid_Id, IsStory));";

    /**
     * Returns one row per stored account, so getCount on getUsersCount's cursor is the number of
     * accounts.
     */
    public String GET_USER_AVAIL_OR_NOT = "select UserName from User_Table;";

    public String GET_USER_NAME = "select UserName, DpUrl, InstagramId, Token from User_Table;";

    public String GET_MAX_ID_FOR_HASHTAG_CATEGORY_QUERY = " select max(CategoryId) as MAX from Hash_Category";

    public String GET_ALL_USER_QUERY = "Select * from User_Table";

    public String GET_HASHTAG_CATEGORY = "Select * from Hash_Category";


    /**
     * Held in a static field, so the shared helper stays reachable for the whole life of the
     * process.
     */
    private static DataBaseOperations instance;

    /** The one helper of the process, on the application context (the old screens share it). */
    public static synchronized DataBaseOperations getInstance(Context context) {
        // The method is synchronized, so two threads calling at once still create just one helper.
        if (instance == null) {
            // Uses the application context so the helper does not keep an Activity alive.
            instance = new DataBaseOperations(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A helper built directly with new has its own connection to IG-Plann.db, separate from the
     * shared instance.
     */
    public DataBaseOperations(Context context) {
        super(context, "IG-Plann.db", null, database_version);
    }

    /**
     * Each table is created independently and no table references another, so the order of these
     * statements does not matter.
     */
    @Override
    public void onCreate(SQLiteDatabase sdb) {
        sdb.execSQL(CREATE_QUERY_FOR_SCHEDULE);
        Log.e("Query", "" + CREATE_QUERY_FOR_SCHEDULE);
        sdb.execSQL(CREATE_QUERY_FOR_ORDER_TABLE);
        Log.e("Query", "" + CREATE_QUERY_FOR_ORDER_TABLE);

        sdb.execSQL(CREATE_QUERY_FOR_HASHTAG_CATEGORY_TABLE);
        Log.e("Query", "" + CREATE_QUERY_FOR_ORDER_TABLE);

        sdb.execSQL(CREATE_QUERY_FOR_HASHTAG_TABLE);
        Log.e("Query", "" + CREATE_QUERY_FOR_ORDER_TABLE);

        sdb.execSQL(CREATE_USER_TABLE);
        Log.e("Query", "" + CREATE_USER_TABLE);
        sdb.execSQL(CREATE_FOLLOWERS_TABLE);
        sdb.execSQL(CREATE_UPDATED_SCHEDULE_TABLE);
        sdb.execSQL(CREATE_CAROUSEL_TABLE);
        sdb.execSQL(CREATE_MEDIA_DETAILS_TABLE);
        sdb.execSQL(CREATE_UPDATED_HASHTAG_CATEGORY_TABLE);
        sdb.execSQL(CREATE_UPDATED_HASHTAG_TABLE);
        sdb.execSQL(CREATE_STRATEGY_TABLE);
        sdb.execSQL(CREATE_STRATEGY_GRID_TABLE);
    }

    /**
     * Reruns the creates: tables that already exist keep their rows and columns, and only missing
     * tables are added.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }


    /**
     * Inserts one row into the integer-keyed schedule. It returns the row id, which equals
     * imageName, or -1 when insert reports an error such as a duplicate id, or 0 when an exception
     * is caught. Note that a successful save with imageName 0 also returns 0.
     */
    public long saveSingleImageInformation(DataBaseOperations dop, int imageName,
                                           String caption, String notificationTime
            , String isBeenPosted, String remainder, String userName
            , String isVideo, String timeInLong) {
        Long k = 0L;
        try {
            SQLiteDatabase SQ = dop.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("ImageName", imageName);
            cv.put("Caption", caption);
            cv.put("NotificationTime2Fire", notificationTime);
            cv.put("IsPosted", isBeenPosted);
            cv.put("remainder", remainder);
            cv.put("UserName", userName);
            cv.put("IsVideo", isVideo);
            cv.put("TimeInMiliSec", timeInLong);

            Log.e("Table Data", imageName + ":" + caption
                    + notificationTime + ":" + isBeenPosted
                    + ":" + remainder
                    + ":" + userName
                    + ":" + isVideo
                    + ":" + timeInLong);

            // SQLiteDatabase.insert reports constraint errors by returning -1 instead of throwing,
            // so a duplicate id leaves k at -1 and does not reach the catch.
            k = SQ.insert("Schedules_Table", null, cv);
            if (k > 0)
                Log.e("DataBase Operations", "One Row Inserted in Image Schedule table table Long" + k);
        } catch (Exception e) {
            e.printStackTrace();
            k = 0L;
        }
        return k;
    }

    /**
     * Inserts an account row and then closes dop in the finally block. The return value is the row
     * id, -1 when the InstagramId is already stored, or 0 on an exception.
     */
    public long saveUserformation(DataBaseOperations dop, String userName,
                                  String dp_url, String name
            , String inst_id, String token) {
        Long k = 0L;
        try {

            SQLiteDatabase SQ = dop.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("UserName", userName);
            cv.put("DpUrl", dp_url);
            cv.put("Name", name);
            cv.put("InstagramId", inst_id);
            cv.put("Token", token);

            k = SQ.insert("User_Table", null, cv);
            if (k > 0)
                Log.e("DataBase Operations", "One Row Inserted in User table Long" + k);

        } catch (Exception e) {
            k = 0L;
            e.printStackTrace();
        } finally {
            // Closing the helper closes its database. The next getWritableDatabase or
            // getReadableDatabase call on dop opens it again.
            dop.close();
        }
        return k;
    }

    /**
     * Matches on UserName, which is not the key, so every row with that user name gets the new
     * token. Like saveUserformation, it closes dop when done.
     */
    public void updateUserInformation(DataBaseOperations dop, String accessToken
            , String userName) {
        try {
            SQLiteDatabase SQ = dop.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("Token", accessToken);
            int k = SQ.update("User_Table", cv, "UserName = ?"
                    , new String[]{userName});
            if (k > 0)
                Log.e("DataBase Operations", "One old access token updated Long : " + k);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dop.close();

        }

    }

    /**
     * With a null where clause the update changes UserName on every row of Schedules_Table. It
     * returns "OK" when at least one row changed and "Error" when the table is empty or the update
     * throws.
     */
    public String saveUserNameForAllPreviousData(DataBaseOperations dop, String userId) {
        try {
            SQLiteDatabase SQ = dop.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("UserName", userId);
            int k = SQ.update("Schedules_Table", cv, null, null);
            if (k > 0)
                return "OK";
            else
                return "Error";

        } catch (Exception e) {
            e.printStackTrace();
            return "Error";
        } finally {
            dop.close();
        }
    }

    public Cursor getAllPstedMediaInformation(DataBaseOperations dop) {
        Cursor CR = null;
        String query = null;
        try {
            SQLiteDatabase SQ = dop.getReadableDatabase();
            // The test IsPosted != '' is false both for empty text and for NULL, because a
            // comparison with NULL is never true. Only rows with a non-empty flag are returned.
            query = "Select * from Schedules_Table where IsPosted!=''";
            Log.e("Is posted value query", "" + query);
            CR = SQ.rawQuery(query, null);
            try {
                Log.e("get Query", "start -" + query);
                return CR;
            } catch (Exception e) {
                e.printStackTrace();
                return CR;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return CR;
        }
    }

    /**
     * Inner join, so schedule images that have no Order_Table row are left out. Rows come back in
     * ascending ImageOrder, and the user name is bound as a parameter.
     */
    public Cursor getAllPreviousImageOrderInformation(Context applicationContext, DataBaseOperations dop, String currentUserName) {
        Cursor CR = null;

        String query = null;
        try {
            SQLiteDatabase SQ = dop.getReadableDatabase();
            query = "Select * from Order_Table, Schedules_Table where " +
                    "Order_Table.ImageName=Schedules_Table.ImageName and Schedules_Table.UserName = ?" +
                    " order by Order_Table.ImageOrder";
            CR = SQ.rawQuery(query, new String[]{currentUserName});
            try {
                Log.e("get Query", "start - userId :" + query);
                return CR;
            } catch (Exception e) {
                e.printStackTrace();
                return CR;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return CR;
        }
    }


    public Cursor getAllImageInformation(Context applicationContext, DataBaseOperations dop
            , String userId) {
        Cursor CR = null;
        String query = null;
        try {
            DataHandler dataHandler = DataHandler.getInstance();
            SQLiteDatabase SQ = dop.getReadableDatabase();
            // The IN list is the raw text that DataHandler.readFromFile returns for userId, placed
            // directly into the SQL. It must be a comma-separated list of ids; otherwise rawQuery
            // throws and the method returns null.
            query = "select * from Schedules_Table where ImageName IN (" + dataHandler.readFromFile(applicationContext, userId) + ")";
            CR = SQ.rawQuery(query, null);
            try {
                Log.e("get Query", "start - userId :" + query);
                return CR;
            } catch (Exception e) {
                e.printStackTrace();
                return CR;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return CR;
        }
    }

    /**
     * Returns every schedule row of every account, unsorted.
     */
    public Cursor getAllImageInformationOfAllUser(DataBaseOperations dop) {
        Cursor CR = null;

        String query = null;
        try {
            SQLiteDatabase SQ = dop.getReadableDatabase();
            query = "Select * from Schedules_Table";
            CR = SQ.rawQuery(query, null);
            try {
                Log.e("get Query", "start -" + query);
                return CR;
            } catch (Exception e) {
                e.printStackTrace();
                return CR;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return CR;
        }
    }

    public Cursor getImagesIdByUserIdAndType(DataBaseOperations dop, String currentUserId) {
        Cursor CR = null;

        String query = null;
        try {
            SQLiteDatabase SQ = dop.getReadableDatabase();
            // UserName is compared with currentUserId, so callers pass the value that was stored
            // in UserName for that account.
            query = "Select ImageName, IsVideo from Schedules_Table where Schedules_Table.UserName = ?";
            CR = SQ.rawQuery(query, new String[]{currentUserId});
            try {
                Log.e("get Query", "start -" + query);
                return CR;
            } catch (Exception e) {
                e.printStackTrace();
                return CR;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return CR;
        }
    }


    /**
     * A distinct query for the five listed columns of one image. The id is bound as text, and
     * SQLite converts it to a number when comparing with the integer column.
     */
    public Cursor getASingleRow_OfImageInformation(DataBaseOperations dop, String image_name)
            throws SQLException {
        Cursor CR = null;
        try {
            SQLiteDatabase SQ = dop.getReadableDatabase();
            CR = SQ.query(true, "Schedules_Table", new String[]{"UserName",
                    "Caption", "NotificationTime2Fire", "IsPosted", "remainder"},
                    "ImageName=?", new String[]{image_name}, null, null, null, null);

            // moveToFirst puts the cursor on the matching row so the caller can read it at once.
            // When no row matches, the cursor is empty and moveToFirst returns false.
            if ((CR != null))
                CR.moveToFirst();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return CR;
    }

    /**
     * Overwrites every column of the image's row except UserName. The where clause is built from
     * the int, so only numeric ids can match, and the number of updated rows is not reported.
     */
    public void updateASingleRow_OfImageInformation(DataBaseOperations dop,
                                                    int imageName,
                                                    String caption,
                                                    String notificationTime,
                                                    String isBeenPosted,
                                                    String isVideo,
                                                    String remiander,
                                                    String timeInMiliSec) {
        try {
            SQLiteDatabase SQ = dop.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("ImageName", imageName);
            cv.put("Caption", caption);
            cv.put("NotificationTime2Fire", notificationTime);
            cv.put("IsPosted", isBeenPosted);
            cv.put("IsVideo", isVideo);
            cv.put("remainder", remiander);
            cv.put("TimeInMiliSec", timeInMiliSec);


            SQ.update("Schedules_Table", cv, "ImageName = " + imageName, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteSingleRow(DataBaseOperations dop, int imageName) {
        try {

            SQLiteDatabase SQ = dop.getWritableDatabase();
            // The id is quoted as text, but because ImageName has integer affinity SQLite compares
            // '7' equal to 7, so the row is found.
            int i = SQ.delete("Schedules_Table", "ImageName = '" + imageName + "'", null);
            if (i > 0)
                Log.e("DataBase Operations", "One Row deleted in Image Schedule table  Long : " + i);
            else
                Log.e("DataBase Operations", "error occured Long : " + i);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void deleteALlRows(DataBaseOperations dop) {
        try {

            SQLiteDatabase SQ = dop.getWritableDatabase();
            // Empties Schedules_Table only. Order_Table rows for the deleted images stay in place.
            SQ.delete("Schedules_Table", null, null);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void deleteAccount(DataBaseOperations dop, String userName, String userInstaId) {
        try {

            SQLiteDatabase SQ = dop.getWritableDatabase();
            // Only the row matching both the user name and the InstagramId is removed. The
            // account's schedule and follower rows are left as they are.
            int i = SQ.delete("User_Table", "UserName = ? and InstagramId = ?", new String[]{userName, userInstaId});

            if (i > 0)
                Log.e("DataBase Operations", "delete " + userName + " from User table Long : " + i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void deleteSingleHashTag(DataBaseOperations dop, String hashTagText, int catId) {
        Log.e("hashTagText", "test" + hashTagText);
        try {

            SQLiteDatabase SQ = dop.getWritableDatabase();
            // The hashtag text is bound as a parameter and the category id is appended as a
            // number. Only that text in that one group is removed.
            int i = SQ.delete("Hash_Tags_Table", "HashTagText = ? and CategoryId = " + catId, new String[]{hashTagText});
            if (i > 0)
                Log.e("DataBase Operations", "single hashtag deleted from hash tag table Long : " + i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteALlHashTags(DataBaseOperations dop, int catId) {

        try {

            SQLiteDatabase SQ = dop.getWritableDatabase();
            // rawQuery only compiles the DELETE. The statement actually runs when the cursor is
            // stepped, which getCount does, so removing that call would leave the rows in place.
            Cursor cr = SQ.rawQuery("delete from Hash_Tags_Table where CategoryId = " + "'" + catId + "'", null);
            if (cr.getCount() > 0)
                Log.d("DataBase Operations", "all rows deleted in hashtag table Long : " + cr.getCount());
            cr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses this helper itself rather than a passed one. getReadableDatabase normally returns the
     * same writable database, which ALTER TABLE needs.
     */
    public void AlterHashtagTable() {
        try {

            SQLiteDatabase SQ = getReadableDatabase();
            Log.e("CHECK_FOR_HASHTAG_ID", "" + ALTER_QUERY_FOR_HASHTAG_TABLE);
            SQ.execSQL(ALTER_QUERY_FOR_HASHTAG_TABLE);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void deleteImagesByUserName(DataBaseOperations dop, String userName, String userInstaId) {

        try {

            SQLiteDatabase SQ = dop.getWritableDatabase();
            // As with deleteALlHashTags, the DELETE runs only when getCount steps the cursor. Rows
            // are matched by UserName alone.
            Cursor deleteCursor = SQ.rawQuery("delete from Schedules_Table where UserName = ?", new String[]{userName});
            if (deleteCursor.getCount() > 0)
                Log.d("DataBase Operations", "all image rows deleted from scedule table of this " + userName + " Long : " + deleteCursor.getCount());
            deleteCursor.close();

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    public void deleteHashtagCategory(DataBaseOperations dop, int catId) {

        try {

            SQLiteDatabase SQ = dop.getWritableDatabase();
            // The DELETE runs when getCount steps the cursor, and it removes only the category
            // row. Its hashtags in Hash_Tags_Table are kept.
            Cursor deleteCursor = SQ.rawQuery("delete from Hash_Category where CategoryId = " + "'" + catId + "'", null);
            if (deleteCursor.getCount() > 0)
                Log.d("DataBase Operations", "all rows deleted in hashtag category table Long : " + deleteCursor.getCount());
            deleteCursor.close();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public Cursor getUserDeatilByUserName(DataBaseOperations dop, String currentUserName) {
        Cursor cr = null;
        try {
            // Returns the InstagramId, DpUrl and Token of every account row with that user name,
            // or null when opening or querying fails.
            String GET_ACCESS_TOKEN_BY_USERNAME = "select InstagramId, DpUrl, Token from User_Table where UserName=?";
            SQLiteDatabase SQ = dop.getWritableDatabase();
            cr = SQ.rawQuery(GET_ACCESS_TOKEN_BY_USERNAME, new String[]{currentUserName}, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cr;
    }


    public Cursor getUsersCount(DataBaseOperations dop) {
        Cursor cr = null;
        try {

            SQLiteDatabase SQ = dop.getWritableDatabase();
            // The caller reads getCount on this cursor as the number of stored accounts and must
            // close it.
            cr = SQ.rawQuery(GET_USER_AVAIL_OR_NOT, null, null);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return cr;
    }

    public Cursor getUsersName(DataBaseOperations dop) {
        Cursor cr = null;
        try {

            SQLiteDatabase SQ = dop.getWritableDatabase();
            cr = SQ.rawQuery(GET_ALL_USER_QUERY, null, null);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return cr;
    }


    /**
     * Returns the one-row MAX cursor without positioning it, so the caller must call moveToFirst
     * before reading the MAX column.
     */
    public Cursor getMaxIDFROMScheduleTable(DataBaseOperations dop) {
        Cursor cr = null;
        try {

            SQLiteDatabase SQ = dop.getWritableDatabase();
            cr = SQ.rawQuery(GET_MAX_ID_QUERY, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cr;
    }

    public Cursor getMaxIDFROMHashTagTable(DataBaseOperations dop) {
        Cursor cr = null;
        try {

            SQLiteDatabase SQ = dop.getWritableDatabase();
            cr = SQ.rawQuery(GET_HASHTAG_MAX_ID_QUERY, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cr;
    }

    /**
     * Same as the two methods above, but for Hash_Category.CategoryId.
     */
    public Cursor getMaxIDFromCategoryTable(DataBaseOperations dop) {
        Cursor cr = null;
        try {

            SQLiteDatabase SQ = dop.getWritableDatabase();
            cr = SQ.rawQuery(GET_MAX_ID_FOR_HASHTAG_CATEGORY_QUERY, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cr;
    }


    /**
     * Adds an image's position. Because ImageName is the key, a second call for the same image
     * returns -1; changing a position goes through updateASingleRowOfImageOrder.
     */
    public long saveSingleImageOrder(DataBaseOperations dop, int imageName, int imageOrder) {
        Long k = 0L;
        try {
            SQLiteDatabase SQ = dop.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("ImageName", imageName);
            cv.put("ImageOrder", imageOrder);
            k = SQ.insert("Order_Table", null, cv);
            if (k > 0)
                Log.e("DataBase Operations", "One Row Inserted in Order table table table Long" + k);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return k;
    }

    /**
     * Has no try block, so an SQLiteException from opening or querying reaches the caller. The
     * cursor is returned already moved to its first row.
     */
    public Cursor getASingleRowFromImageOrder(DataBaseOperations dop, int image_name)
            throws SQLException {
        SQLiteDatabase SQ = dop.getReadableDatabase();
        Cursor CR = null;
        CR = SQ.query(true, "Order_Table", new String[]{"ImageName", "ImageOrder"},
                "ImageName='" + image_name + "'", null, null, null, null, null);

        if ((CR != null))
            CR.moveToFirst();
        return CR;
    }

    /**
     * Renumbers the positions of the ids in ud.ids from minPosition to maxPosition inclusive,
     * giving each ImageOrder = size - index. For example, with 5 ids and the range 1 to 3, the ids
     * at indexes 1, 2 and 3 get orders 4, 3 and 2, so higher list indexes sort earlier in
     * ascending ImageOrder.
     */
    public void updateASingleRowOfImageOrder(DataBaseOperations dop, UserData ud, int maxPosition, int minPosition) {
        try {
            SQLiteDatabase SQ = dop.getWritableDatabase();
            int index = ud.ids.size();
            for (int i = minPosition; i <= maxPosition; i++) {
                // The range check runs on every pass. When maxPosition is past the end of the list
                // or minPosition is negative, the loop still counts through but writes nothing.
                if (ud.ids.size() > maxPosition && minPosition >= 0) {
                    ContentValues cv = new ContentValues();
                    // A non-numeric id throws NumberFormatException. The outer catch stops the
                    // loop there and the reOrdered reset below is skipped.
                    int imageName = Integer.parseInt(ud.ids.get(i));
                    Log.e("Image name : ", "test : " + imageName
                            + " Image order : " + (index - i));
                    cv.put("ImageName", imageName);
                    cv.put("ImageOrder", index - i);
                    int k = SQ.update("Order_Table", cv, "ImageName=" + imageName, null);
                    if (k > 0)
                        Log.e("DataBase Operations", "One Row updated in Image Order table  Long : " + k);
                    Log.e("Count of loop", "" + i);
                }
            }
            // Clears the grid fragment's static reordered flag once the loop finishes without an
            // exception, including when the range check skipped every write.
            PlanGridFragment3.reOrdered = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a category row. A CategoryId that is already used makes insert return -1, and an
     * exception returns 0.
     */
    public long saveSingleHashTagCategoryInformation(DataBaseOperations dop, int catId, String catName) {
        Long k = 0L;
        try {
            SQLiteDatabase SQ = dop.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("CategoryId", catId);
            cv.put("CategoryName", catName);
            k = SQ.insert("Hash_Category", null, cv);
        } catch (Exception e) {
            k = 0L;
            e.printStackTrace();
        }
        return k;
    }

    /**
     * Returns the new row id, or -1 when this text already exists in the category, or 0 on an
     * exception.
     */
    public long saveHashTagInHashTagTAble(DataBaseOperations dop, int catId, int hashTagId, String hashText) {
        Long k = 0L;
        try {
            SQLiteDatabase SQ = dop.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("CategoryId", catId);
            cv.put("HashTagId", hashTagId);
            cv.put("HashTagText", hashText);
            k = SQ.insert("Hash_Tags_Table", null, cv);
            if (k > 0)
                Log.e("DataBase Operations", "One Row Inserted in hash tag table Long" + k);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return k;
    }

    /**
     * Returns the group's hashtags sorted by HashTagId, already moved to the first row, or null on
     * any failure except the missing-column case handled below.
     */
    public Cursor getHashTagsFromHashTagTable(DataBaseOperations dop, int catId) throws SQLException {
        SQLiteDatabase SQ = null;
        Cursor CR = null;
        try {
            SQ = dop.getReadableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            // The ORDER BY is placed inside the selection string. Because the orderBy argument is
            // null, query appends nothing after the WHERE text, so the SQL reads "WHERE
            // CategoryId='n' order by HashTagId".
            CR = SQ.query(true, "Hash_Tags_Table", new String[]{"CategoryId", "HashTagId",
                            "HashTagText"}, "CategoryId='" + catId + "' order by HashTagId", null, null,
                    null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            // older databases lack the HashTagId column: add it and read without ordering
            if (e.toString().contains("no such column: HashTagId")) {
                try {
                    AlterHashtagTable();
                    // On this path the cursor has just CategoryId and HashTagText columns and no
                    // ordering, so callers cannot read HashTagId from it.
                    CR = SQ.query(true, "Hash_Tags_Table", new String[]{"CategoryId",
                                    "HashTagText"}, "CategoryId='" + catId + "'", null, null,
                            null, null, null);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return null;
                }
                try {
                    if ((CR != null))
                        CR.moveToFirst();

                    if (CR.getCount() > 0) {
                        Log.e("Values hashtag table", "has value");
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                    return null;
                }
                return CR;
            } else {
                return null;
            }
        }
        try {
            // moveToFirst runs the query and positions the cursor. On an empty result it stays
            // before the first row and getCount is 0.
            if ((CR != null))
                CR.moveToFirst();

            if (CR.getCount() > 0) {
                Log.e("Values from order table", "has value");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return CR;
    }


    /**
     * Returns every category of every account, or null when opening or querying throws.
     */
    public Cursor getAllHashTagCategoryInformation(DataBaseOperations dop) {
        Cursor CR = null;
        try {

            SQLiteDatabase SQ = dop.getReadableDatabase();
            CR = SQ.rawQuery(GET_HASHTAG_CATEGORY, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CR;
    }

    public void updateHashTagsCategoryName(DataBaseOperations dop, int catId, String catName) {
        try {
            SQLiteDatabase SQ = dop.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("CategoryName", catName);
            // The category id is appended as a number. A missing id changes nothing, and no count
            // is returned.
            SQ.update("Hash_Category", cv, "CategoryId = " + catId, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void delAllRecords(String table_name) {
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            // The table name is appended to the SQL unchecked, so callers must pass one of this
            // class's table names. An unknown table throws, and that is caught.
            db.execSQL("delete from " + table_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int rowsCount(String tableName) {
        int count = 0;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            // queryNumEntries returns a long that is cast to int. A missing table or any other
            // error gives 0.
            count = (int) DatabaseUtils.queryNumEntries(db, tableName);
        } catch (Exception e) {
            e.printStackTrace();
            count = 0;
        }
        return count;
    }

    /**
     * Runs only if the helper becomes unreachable, which the shared instance in the static field
     * never does.
     */
    @Override
    protected void finalize() throws Throwable {
        this.close();
        super.finalize();

    }

    // ---- the newer screens' calls (written from them): a user's row, and the daily follower counts ----

    public long saveUserformation(DataBaseOperations dop, com.symero.planyourgramScheduler.dataHolder.UserDetails user) {
        // Maps the fields of the dataHolder user onto the positional saver: profilePicUrl goes to
        // DpUrl, fullName to Name, userIGId to InstagramId and accessToken to Token. That saver
        // closes dop.
        return saveUserformation(dop, user.userName, user.profilePicUrl, user.fullName, user.userIGId, user.accessToken);
    }

    /** A Facebook login's account: its row also says which page it is, as the accounts are read back with. */
    public long saveUserformation(DataBaseOperations dop, com.symero.planyourgramScheduler.model.UserDetails user) {
        // The positional saver closes dop, and the getWritableDatabase call below reopens it. The
        // page update runs even when the insert returned -1 for an account that is already stored,
        // so that account's page fields are still refreshed, and the insert's result is what gets
        // returned.
        long k = saveUserformation(dop, user.getUserName(), user.getProfilePicUrl(), user.getFull_name(), user.getUserIGId(), user.getAccessToken());
        ContentValues page = new ContentValues();
        page.put("facebook_page_id", user.getPageId());
        page.put("is_bussiness_page", user.getIsBusinessPage());
        // Needs columns named facebook_page_id and is_bussiness_page on User_Table, which
        // CREATE_USER_TABLE does not create. Without them update throws, and nothing here catches
        // it.
        dop.getWritableDatabase().update("User_Table", page, "InstagramId = ?", new String[]{user.getUserIGId()});
        return k;
    }

    /** Adds today's counts of the account as a new row. */
    public long saveUsersFollowersCountPerDay(DataBaseOperations dop, com.symero.planyourgramScheduler.dataHolder.UserDetails user) {
        // Adds a new row on every call, so calling twice on the same day gives two rows. Use
        // updateUsersFollowedByInformation to change the latest row instead.
        return saveFollowers(dop, user.userIGId, user.followedBy, user.followings, user.mediaCount);
    }

    public long saveUsersFollowersCountPerDay(DataBaseOperations dop, com.symero.planyourgramScheduler.model.UserDetails user) {
        com.symero.planyourgramScheduler.model.FollowerAndMediaData c = user.getCounts();
        // When the user has no counts object, all three counts are saved as empty text instead of
        // failing.
        return saveFollowers(dop, user.getUserIGId(), c == null ? "" : c.getFollowedBy(), c == null ? "" : c.getFollowings(), c == null ? "" : c.getMedia());
    }

    /**
     * Date is stamped from the device clock as epoch milliseconds in text. The result is the row
     * id, -1 from insert, or 0 when an exception is caught.
     */
    private long saveFollowers(DataBaseOperations dop, String instagramId, String followedBy, String following, String mediaCount) {
        ContentValues cv = new ContentValues();
        cv.put("InstagramId", instagramId);
        cv.put("Followed_By", followedBy);
        cv.put("Following", following);
        cv.put("Media_Count", mediaCount);
        cv.put("Date", String.valueOf(System.currentTimeMillis()));
        try {
            return dop.getWritableDatabase().insert("Followers_Table", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Replaces the counts of the account's latest row (the same day's). */
    public int updateUsersFollowedByInformation(DataBaseOperations dop, com.symero.planyourgramScheduler.dataHolder.UserDetails user) {
        return updateFollowers(dop, user.userIGId, user.followedBy, user.followings, user.mediaCount);
    }

    public int updateUsersFollowedByInformation(DataBaseOperations dop, com.symero.planyourgramScheduler.model.UserDetails user) {
        com.symero.planyourgramScheduler.model.FollowerAndMediaData c = user.getCounts();
        return updateFollowers(dop, user.getUserIGId(), c == null ? "" : c.getFollowedBy(), c == null ? "" : c.getFollowings(), c == null ? "" : c.getMedia());
    }

    private int updateFollowers(DataBaseOperations dop, String instagramId, String followedBy, String following, String mediaCount) {
        ContentValues cv = new ContentValues();
        cv.put("Followed_By", followedBy);
        cv.put("Following", following);
        cv.put("Media_Count", mediaCount);
        try {
            // Picks the account's row with the largest Date. MAX on TEXT compares characters,
            // which matches numeric order as long as every stored millisecond value has the same
            // number of digits. An account with no rows gives a NULL subquery and 0 updated rows.
            return dop.getWritableDatabase().update("Followers_Table", cv,
                    "InstagramId = ? AND Date = (SELECT MAX(Date) FROM Followers_Table WHERE InstagramId = ?)",
                    new String[]{instagramId, instagramId});
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** The account's rows, oldest first. */
    public Cursor getUsersFollowedByCount(DataBaseOperations dop, String instagramId) {
        // The CAST sorts the Date texts as numbers rather than as text. Exceptions are not caught
        // here and go to the caller.
        return dop.getReadableDatabase().rawQuery("SELECT * FROM Followers_Table WHERE InstagramId = ? ORDER BY CAST(Date AS INTEGER)",
                new String[]{instagramId});
    }

    public Cursor getUsersFollowedByCountOfEachUserDB(DataBaseOperations dop, String instagramId) {
        return getUsersFollowedByCount(dop, instagramId);
    }

    public Cursor getUserFollowerDetailByUserId(DataBaseOperations dop, String instagramId) {
        return getUsersFollowedByCount(dop, instagramId);
    }

    /**
     * Removes every follower row of the account and returns how many were deleted.
     */
    public int deleteFollowerData(DataBaseOperations dop, String instagramId) {
        return dop.getWritableDatabase().delete("Followers_Table", "InstagramId = ?", new String[]{instagramId});
    }

    public int deleteFollowersCountOfAUser(DataBaseOperations dop, String instagramId) {
        return deleteFollowerData(dop, instagramId);
    }

    // ---- the newer schedule (Updated_Schedule_Table), its carousels and downloaded media ----

    /** Keeps a planned item (a new row, or the item's row replaced); the row id, or -1/0 on failure. */
    public long saveMediaAndTextFileInfoInUpdatedTable(DataBaseOperations dop, Context context, com.symero.planyourgramScheduler.dataHolder.ImageItem item) {
        // context is not read. Every column is written, so when a row is replaced no field keeps
        // its old value.
        ContentValues cv = new ContentValues();
        cv.put("ImageName", item.imageId);
        cv.put("Caption", item.caption);
        cv.put("NotificationTime2Fire", item.postDate);
        cv.put("IsPosted", item.posted);
        cv.put("remainder", item.reminder);
        cv.put("UserName", item.userName);
        cv.put("InstagramId", item.userId);
        cv.put("IsVideo", item.isVideo);
        cv.put("TimeInMiliSec", item.timeMil);
        cv.put("IsCarousel", item.isCarousel);
        cv.put("CarouselId", item.carouselId);
        cv.put("IsOnServer", item.isOnServer);
        cv.put("IsStory", item.isStory);
        cv.put("IsStrategy", item.isStrategy);
        cv.put("StrategyId", item.strategyId);
        cv.put("StrategyName", item.strategyName);
        cv.put("StrategyColor", item.strategyColor);
        cv.put("updated_time", item.updated_Time);
        try {
            // CONFLICT_REPLACE deletes any existing row with the same ImageName and inserts this
            // one, so the item's row gets a new rowid. Failure returns -1, and a caught exception
            // returns 0.
            return dop.getWritableDatabase().insertWithOnConflict("Updated_Schedule_Table", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** An item read from the server: its row only (its files come later). */
    public long saveOnlyMediaFileInfoInUpdatedTable(DataBaseOperations dop, Context context, com.symero.planyourgramScheduler.dataHolder.ImageItem item) {
        return saveMediaAndTextFileInfoInUpdatedTable(dop, context, item);
    }

    /** An item moved from an older build's schedule. */
    public long saveMediaAndTextFileInfoInUpdatedTableOnBackUpFromPreBuild(DataBaseOperations dop, Context context, com.symero.planyourgramScheduler.dataHolder.ImageItem item) {
        return saveMediaAndTextFileInfoInUpdatedTable(dop, context, item);
    }

    /**
     * The where text is always a constant written in this class, and the values are bound in order
     * to its ? marks. With where null, the empty args array leaves nothing to bind.
     */
    private Cursor schedule(DataBaseOperations dop, String where, String... args) {
        return dop.getReadableDatabase().rawQuery("SELECT * FROM Updated_Schedule_Table" + (where == null ? "" : " WHERE " + where), args);
    }

    public Cursor getAllMediaInformationFromUpdatedTable(Context context, DataBaseOperations dop) {
        return schedule(dop, null);
    }

    /** An account's planned posts (stories aside). */
    public Cursor getAllMediaInformationUserWiseFromUpdatedTable(Context context, DataBaseOperations dop, String instagramId) {
        // IFNULL counts rows with a NULL IsStory as posts. For example, IsStory NULL becomes '0',
        // which is not '1', so the row is included. Only IsStory exactly '1' is left out.
        return schedule(dop, "InstagramId = ? AND IFNULL(IsStory, '0') != '1'", instagramId);
    }

    public Cursor getAllStoryMediaInformationUserWiseFromUpdatedTable(Context context, DataBaseOperations dop, String instagramId) {
        // Needs IsStory exactly '1', so rows with a NULL flag never show up among stories.
        return schedule(dop, "InstagramId = ? AND IsStory = '1'", instagramId);
    }

    /** Posts not yet on the server. */
    public Cursor getAllUploadableMediaInformation(Context context, DataBaseOperations dop) {
        // Only IsOnServer exactly 'no' counts as waiting for upload. NULL or any other value is
        // treated as already on the server.
        return schedule(dop, "IsOnServer = 'no' AND IFNULL(IsStory, '0') != '1'");
    }

    public Cursor getAllStoryUploadableMediaInformation(Context context, DataBaseOperations dop) {
        return schedule(dop, "IsOnServer = 'no' AND IsStory = '1'");
    }

    public Cursor getASingleRowOfImageInformation(DataBaseOperations dop, com.symero.planyourgramScheduler.dataHolder.ImageItem item) {
        return schedule(dop, "ImageName = ?", item.imageId);
    }

    /**
     * Empties the newer schedule only. Carousel_Table and Media_Details_Table keep their rows.
     */
    public int deleteALlRowsOfUpdatedScheduleTable(DataBaseOperations dop) {
        return dop.getWritableDatabase().delete("Updated_Schedule_Table", null, null);
    }

    /** Keeps a carousel's item under its carousel id, with the post's media id. */
    public long saveDataInCarouselTable(DataBaseOperations dop, Context context, com.symero.planyourgramScheduler.dataHolder.ImageItem item) {
        // CarouselId is the key, so saving the same carousel item again replaces its row.
        // ImageName links the item to its post's row in Updated_Schedule_Table.
        ContentValues cv = new ContentValues();
        cv.put("CarouselId", item.carouselId);
        cv.put("ImageName", item.imageId);
        cv.put("CarouselIndex", item.carouselIndex);
        cv.put("IsVideo", item.isVideo);
        cv.put("InstagramId", item.userId);
        cv.put("IsOnServer", item.isOnServer);
        try {
            return dop.getWritableDatabase().insertWithOnConflict("Carousel_Table", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** A post's carousel items, in their order. */
    public Cursor getCarouselMediaInformationUserWiseFromCarouselTable(Context context, DataBaseOperations dop, com.symero.planyourgramScheduler.dataHolder.ImageItem item) {
        // CAST orders indexes numerically, so "10" comes after "2"; a plain text sort would put
        // "10" first.
        return dop.getReadableDatabase().rawQuery("SELECT * FROM Carousel_Table WHERE ImageName = ? AND InstagramId = ? ORDER BY CAST(CarouselIndex AS INTEGER)",
                new String[]{item.imageId, item.userId});
    }

    public Cursor getASingleRowOfCarouselMediaInformation(DataBaseOperations dop, com.symero.planyourgramScheduler.dataHolder.ImageItem item) {
        // Matches on the post's media id alone, regardless of account.
        return dop.getReadableDatabase().rawQuery("SELECT * FROM Carousel_Table WHERE ImageName = ?", new String[]{item.imageId});
    }

    /** Notes a media file as downloaded at the item's update time. */
    public long saveImageDetailInformation(DataBaseOperations dop, com.symero.planyourgramScheduler.dataHolder.ImageItem item) {
        // ImageName is the key, so saving the same media again overwrites its account, type and
        // updated_time.
        ContentValues cv = new ContentValues();
        cv.put("ImageName", item.imageId);
        cv.put("InstagramId", item.userId);
        cv.put("IsVideo", item.isVideo);
        cv.put("updated_time", item.updated_Time);
        try {
            return dop.getWritableDatabase().insertWithOnConflict("Media_Details_Table", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Cursor getSingleMediaDetailsInformation(DataBaseOperations dop, com.symero.planyourgramScheduler.dataHolder.ImageItem item) {
        return dop.getReadableDatabase().rawQuery("SELECT * FROM Media_Details_Table WHERE ImageName = ?", new String[]{item.imageId});
    }

    /** Removes a planned item and the items of its carousel. */
    public int deleteSingleRowOfUpdatedScheduleTable(DataBaseOperations dop, String imageId) {
        // Removes the post's carousel items first and then its schedule row, as two separate
        // statements outside a transaction. The return value counts only the schedule rows
        // deleted.
        SQLiteDatabase db = dop.getWritableDatabase();
        db.delete("Carousel_Table", "ImageName = ?", new String[]{imageId});
        return db.delete("Updated_Schedule_Table", "ImageName = ?", new String[]{imageId});
    }

    /**
     * CarouselId is the table's key, so at most one row is removed.
     */
    public int deleteSingleRowOfCarouselTable(DataBaseOperations dop, String carouselId) {
        return dop.getWritableDatabase().delete("Carousel_Table", "CarouselId = ?", new String[]{carouselId});
    }

    // ---- the newer hashtag groups (Updated_Hash_Category) and hashtags (Updated_Hash_Tags_Table) ----

    private Cursor query(DataBaseOperations dop, String sql, String... args) {
        return dop.getReadableDatabase().rawQuery(sql, args);
    }

    /** An account's groups. */
    public Cursor getAllHashtagInformationFromUpdatedTable(Context context, DataBaseOperations dop, String instagramId) {
        return query(dop, "SELECT * FROM Updated_Hash_Category WHERE InstagramId = ?", instagramId);
    }

    public Cursor getAllHashtagInformationFromUpdatedTableWithInstaId(Context context, DataBaseOperations dop, String instagramId) {
        return getAllHashtagInformationFromUpdatedTable(context, dop, instagramId);
    }

    /**
     * Matches on account and id together. saveSingleHashTagCategoryInformation uses it to find out
     * whether the account already has the group.
     */
    public Cursor getHashTagCategoryNameByIdFromHashtagCategoryTable(DataBaseOperations dop, String instagramId, String categoryId) {
        return query(dop, "SELECT * FROM Updated_Hash_Category WHERE InstagramId = ? AND CategoryId = ?", instagramId, categoryId);
    }

    /** The groups the server lacks yet. */
    public Cursor getUploadableHashtagCategoryListFromUpdatedTable(DataBaseOperations dop) {
        return query(dop, "SELECT * FROM Updated_Hash_Category WHERE IsOnServer = 'no'");
    }

    /** The accounts a group is shared with (a row each). */
    public Cursor getAllSharedHashtagsCatUsersInfo(DataBaseOperations dop, String categoryId) {
        // A shared group has the same CategoryId under several accounts, one row each, so this
        // returns every such account.
        return query(dop, "SELECT * FROM Updated_Hash_Category WHERE CategoryId = ?", categoryId);
    }

    /** The accounts that have groups. */
    public Cursor getAllHashtagUserIdFromUpdatedTable(DataBaseOperations dop) {
        return query(dop, "SELECT DISTINCT InstagramId FROM Updated_Hash_Category");
    }

    /** A group's hashtags of an account. */
    public Cursor getHashTagsFromHashTagTable(DataBaseOperations dop, String categoryId, String instagramId) {
        return query(dop, "SELECT * FROM Updated_Hash_Tags_Table WHERE CategoryId = ? AND InstagramId = ?", categoryId, instagramId);
    }

    /** A group's hashtags as an older build kept them (Hash_Tags_Table, of no account). */
    public Cursor getHashTagsFromHashTagTableOnBackUp(DataBaseOperations dop, String categoryId, String instagramId) {
        return query(dop, "SELECT * FROM Hash_Tags_Table WHERE CategoryId = ?", categoryId);
    }

    public Cursor getMaxIDFROMUpdatedHashTagTable(DataBaseOperations dop) {
        // The CAST makes MAX numeric, so with ids "9" and "10" it returns 10 where a text MAX
        // would return "9". The column has no alias: read it by index 0, and expect NULL when the
        // table is empty.
        return query(dop, "SELECT MAX(CAST(HashTagId AS INTEGER)) FROM Updated_Hash_Tags_Table");
    }

    /**
     * With no key on the table, each call adds a row even when the same hashtag is already stored.
     * The result is the row id or -1, and exceptions are not caught.
     */
    public long saveHashTagInHashTagTAble(DataBaseOperations dop, com.symero.planyourgramScheduler.dataHolder.HashtagItem item) {
        ContentValues cv = new ContentValues();
        cv.put("CategoryId", item.hashTagCatId);
        cv.put("HashTagId", item.hashTagId);
        cv.put("HashTagText", item.hashtagText);
        cv.put("InstagramId", item.userInstaID);
        cv.put("IsOnServer", item.isOnServer);
        return dop.getWritableDatabase().insert("Updated_Hash_Tags_Table", null, cv);
    }

    public long saveHashTagInHashTagTAbleOnBackupFromOldBuilds(DataBaseOperations dop, com.symero.planyourgramScheduler.dataHolder.HashtagItem item) {
        return saveHashTagInHashTagTAble(dop, item);
    }

    /** A group moved from an older build, not yet of an account nor on the server. */
    public long saveSingleHashTagCategoryInformationOnBackupFromOldBuilds(Context context, DataBaseOperations dop, String categoryId, String name) {
        // InstagramId is left NULL, so the group does not appear in account-based reads until
        // updateHashTagsUserIdAndServerValueOnBackup sets it.
        ContentValues cv = new ContentValues();
        cv.put("CategoryId", categoryId);
        cv.put("CategoryName", name);
        cv.put("IsOnServer", "no");
        return dop.getWritableDatabase().insert("Updated_Hash_Category", null, cv);
    }

    /** Gives a moved group (and its hashtags) its account and server flag; the rows changed. */
    public long updateHashTagsUserIdAndServerValueOnBackup(Context context, DataBaseOperations dop, com.symero.planyourgramScheduler.dataHolder.HashtagItem item) {
        // Updates every row with this CategoryId in both tables, whatever account it had. The
        // hashtags are updated first, and only the count of category rows changed is returned.
        ContentValues cv = new ContentValues();
        cv.put("InstagramId", item.userInstaID);
        cv.put("IsOnServer", item.isOnServer);
        SQLiteDatabase db = dop.getWritableDatabase();
        db.update("Updated_Hash_Tags_Table", cv, "CategoryId = ?", new String[]{item.hashTagCatId});
        return db.update("Updated_Hash_Category", cv, "CategoryId = ?", new String[]{item.hashTagCatId});
    }

    /** Gives a group a new id, in both tables. */
    public int updateHashTagsCategoryId(Context context, DataBaseOperations dop, String oldId, String newId) {
        // Renames the id in the hashtag table first and then in the group table. The return value
        // counts only the group rows changed.
        ContentValues cv = new ContentValues();
        cv.put("CategoryId", newId);
        SQLiteDatabase db = dop.getWritableDatabase();
        db.update("Updated_Hash_Tags_Table", cv, "CategoryId = ?", new String[]{oldId});
        return db.update("Updated_Hash_Category", cv, "CategoryId = ?", new String[]{oldId});
    }

    /** Marks every planned item and hashtag group as (not) on the server, e.g. after the server lost them. */
    public void updateIsServerValueForAllPreviousData(DataBaseOperations dop, String isOnServer) {
        // With no where clause, every row of the three tables gets the flag. The strategy and
        // carousel tables are left unchanged.
        ContentValues cv = new ContentValues();
        cv.put("IsOnServer", isOnServer);
        SQLiteDatabase db = dop.getWritableDatabase();
        db.update("Updated_Schedule_Table", cv, null, null);
        db.update("Updated_Hash_Category", cv, null, null);
        db.update("Updated_Hash_Tags_Table", cv, null, null);
    }

    // ---- strategies (Strategy_Table) and the strategy grid (Strategy_Grid_Table) ----

    /** Keeps an account's strategy (its row replaced when it has one). */
    public long saveUserStrategy(DataBaseOperations dop, com.symero.planyourgramScheduler.StrategyData strategy) {
        // Strategy_Table has no key, so a replace is done as a delete of the account's matching
        // strategy followed by an insert, with no transaction around them. The result is the new
        // row id or -1.
        SQLiteDatabase db = dop.getWritableDatabase();
        db.delete("Strategy_Table", "InstagramId = ? AND StrategyId = ?", new String[]{strategy.instagramID, strategy.strategyId});
        ContentValues cv = new ContentValues();
        cv.put("InstagramId", strategy.instagramID);
        cv.put("StrategyId", strategy.strategyId);
        cv.put("StrategyName", strategy.strategyName);
        cv.put("StrategyColor", strategy.strategyColor);
        cv.put("IsOnServer", strategy.isOnServer);
        return db.insert("Strategy_Table", null, cv);
    }

    public Cursor getUserStrategydata(Context context, DataBaseOperations dop, String instagramId) {
        return query(dop, "SELECT * FROM Strategy_Table WHERE InstagramId = ?", instagramId);
    }

    /**
     * ImageName is filled with the strategy id, and Date is set to now each time the values are
     * built, so both insert and update refresh it.
     */
    private ContentValues gridValues(com.symero.planyourgramScheduler.StrategyGridData cell) {
        ContentValues cv = new ContentValues();
        cv.put("Strategy_Grid_Id", cell.strategyGridId);
        cv.put("IsStory", cell.isStory);
        cv.put("InstagramId", cell.instagramID);
        cv.put("StrategyId", cell.strategyId);
        cv.put("ImageName", cell.strategyId);
        cv.put("StrategyName", cell.strategyName);
        cv.put("StrategyColor", cell.strategyColor);
        cv.put("IsOnServer", cell.isOnServer);
        cv.put("Date", String.valueOf(System.currentTimeMillis()));
        return cv;
    }

    /** Keeps a cell (a new row, or its row replaced). */
    public long addInUserStrategyGridTable(DataBaseOperations dop, Context context, com.symero.planyourgramScheduler.StrategyGridData cell) {
        // A row with the same cell id and IsStory is replaced as a whole.
        return dop.getWritableDatabase().insertWithOnConflict("Strategy_Grid_Table", null, gridValues(cell), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Writes every column of the cell's row, including a new Date. It returns 0 when the cell has
     * no row yet.
     */
    public int updateASingleRow_OfStrategyGridInformation(DataBaseOperations dop, com.symero.planyourgramScheduler.StrategyGridData cell) {
        return dop.getWritableDatabase().update("Strategy_Grid_Table", gridValues(cell), "Strategy_Grid_Id = ? AND IsStory = ?",
                new String[]{cell.strategyGridId, cell.isStory});
    }

    public int deleteSingleUserStrategyGridFromDB(DataBaseOperations dop, String strategyGridId, String isStory) {
        return dop.getWritableDatabase().delete("Strategy_Grid_Table", "Strategy_Grid_Id = ? AND IsStory = ?", new String[]{strategyGridId, isStory});
    }

    /** An account's cells of the feed ("0") or story ("1") grid. */
    public Cursor getStrategyGriddata(Context context, DataBaseOperations dop, String instagramId, String isStory) {
        return query(dop, "SELECT * FROM Strategy_Grid_Table WHERE InstagramId = ? AND IsStory = ?", instagramId, isStory);
    }

    public Cursor getAllUploadableStrategyGridDataInformation(Context context, DataBaseOperations dop) {
        return query(dop, "SELECT * FROM Strategy_Grid_Table WHERE IsOnServer = 'no'");
    }

    public Cursor gettingStrategydataByImageId(Context context, DataBaseOperations dop, String instagramId, String strategyGridId) {
        // Matches the cell id in both grids, so up to one feed row and one story row come back.
        return query(dop, "SELECT * FROM Strategy_Grid_Table WHERE InstagramId = ? AND Strategy_Grid_Id = ?", instagramId, strategyGridId);
    }

    /**
     * Because gridValues stores the strategy id in ImageName, passing a strategy id here matches
     * the same rows as getSingleStrategyGridInformation does.
     */
    public Cursor getStrategyDataByImageNameAndUserId(DataBaseOperations dop, String imageName, String instagramId) {
        return query(dop, "SELECT * FROM Strategy_Grid_Table WHERE ImageName = ? AND InstagramId = ?", imageName, instagramId);
    }

    public Cursor getSingleStrategyGridInformation(DataBaseOperations dop, String strategyId, String instagramId) {
        return query(dop, "SELECT * FROM Strategy_Grid_Table WHERE StrategyId = ? AND InstagramId = ?", strategyId, instagramId);
    }

    // ---- more of the newer schedule's calls ----

    /** Writes an item's fields over its row. */
    public int updateASingleRow_OfImageInformation(DataBaseOperations dop, com.symero.planyourgramScheduler.dataHolder.ImageItem item) {
        // Leaves the account, carousel and strategy columns as they are, and returns 0 when
        // imageId has no row.
        ContentValues cv = new ContentValues();
        cv.put("Caption", item.caption);
        cv.put("NotificationTime2Fire", item.postDate);
        cv.put("IsPosted", item.posted);
        cv.put("IsVideo", item.isVideo);
        cv.put("remainder", item.reminder);
        cv.put("TimeInMiliSec", item.timeMil);
        cv.put("IsOnServer", item.isOnServer);
        return dop.getWritableDatabase().update("Updated_Schedule_Table", cv, "ImageName = ?", new String[]{item.imageId});
    }

    /** An account's items that have a posted flag. */
    public Cursor getAllPstedMediaInformation(DataBaseOperations dop, String instagramId) {
        // IFNULL turns a NULL IsPosted into empty text, so NULL and empty flags are both left out.
        return schedule(dop, "InstagramId = ? AND IFNULL(IsPosted, '') != ''", instagramId);
    }

    /** An account's items posted already. */
    public Cursor getAllPstedMediaInformationOfASingleUser(DataBaseOperations dop, String instagramId) {
        // Only IsPosted exactly '1' matches.
        return schedule(dop, "InstagramId = ? AND IsPosted = '1'", instagramId);
    }

    /** The item planned for the time (in milliseconds). */
    public Cursor getSinglePstedMediaInformation(DataBaseOperations dop, String timeInMillis) {
        // The milliseconds arrive as text but are compared with an INTEGER-affinity column, so
        // SQLite converts them and a row saved with the same number still matches.
        return schedule(dop, "TimeInMiliSec = ?", timeInMillis);
    }

    /** An account's row of the user table. */
    public Cursor getUserDetailByUserId(DataBaseOperations dop, String instagramId) {
        return query(dop, "SELECT * FROM User_Table WHERE InstagramId = ?", instagramId);
    }

    /** The user table's columns that the newer app reads (TableData's names) and CREATE_USER_TABLE lacks. */
    private static final String[] NEWER_USER_COLUMNS = {TableData.TableInfo.UPDATED_TIME, TableData.TableInfo.FOLLOWED_BY,
            TableData.TableInfo.FOLLOWINGS, TableData.TableInfo.MEDIA_COUNT, TableData.TableInfo.FACEBOOK_PAGE_ID,
            TableData.TableInfo.IS_PRIVATE, TableData.TableInfo.IS_BUSSINESS_PAGE};

    /**
     * The columns of one of this helper's tables (its name is one of the constants above, never a value). The
     * splash's check of the user table adds the newer columns it lacks; an account stored by saveUserformation
     * is an Instagram account, not a business page ("0").
     */
    public Cursor getTableInfo(String table) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor info = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        if (table.equals(TableData.TableInfo.USER_TABLE)) {
            java.util.HashSet<String> columns = new java.util.HashSet<>();
            while (info.moveToNext())
                columns.add(info.getString(info.getColumnIndex("name")));
            for (String column : NEWER_USER_COLUMNS)
                if (!columns.contains(column))
                    db.execSQL("ALTER TABLE User_Table ADD " + column + " TEXT"
                            + (column.equals(TableData.TableInfo.IS_BUSSINESS_PAGE) ? " DEFAULT '0'" : ""));
            // Rewinds the cursor so the caller's first moveToNext lands on the first column row
            // again.
            info.moveToPosition(-1);
        }
        return info;
    }

    /** An item of an older build's schedule (its numeric id). */
    public long saveSingleImageInformation(DataBaseOperations dop, com.symero.planyourgramScheduler.dataHolder.ImageItem item) {
        // Integer.parseInt throws on a non-numeric imageId, and nothing here catches it. timeMil
        // is passed on as text.
        return saveSingleImageInformation(dop, Integer.parseInt(item.imageId), item.caption, item.postDate, item.posted,
                item.reminder, item.userName, item.isVideo, String.valueOf(item.timeMil));
    }

    /** The newer screens' delete of a planned item by its (text) id: its row in the newer schedule. */
    public void deleteSingleRow(DataBaseOperations dop, String imageId) {
        // Removes the item and its carousel rows from the newer tables only. The integer-keyed
        // Schedules_Table is not touched.
        deleteSingleRowOfUpdatedScheduleTable(dop, imageId);
    }

    /** The newer screens' delete of a hashtag of a group, by their ids. */
    public int deleteSingleHashTag(DataBaseOperations dop, String hashTagId, String categoryId) {
        // Both ids are bound as text, and every row matching both is deleted, including
        // duplicates. It returns how many rows were removed.
        return dop.getWritableDatabase().delete("Updated_Hash_Tags_Table", "HashTagId = ? AND CategoryId = ?", new String[]{hashTagId, categoryId});
    }

    // p05b
    /** Adds the account's group unless it has it already: 1 when added, 0 when it was there (the caller renames it then). */
    public long saveSingleHashTagCategoryInformation(Context context, DataBaseOperations dop, com.symero.planyourgramScheduler.dataHolder.HashtagItem item) {
        // The cursor is closed in the finally block, so it is released even when the method
        // returns 0 early.
        Cursor c = getHashTagCategoryNameByIdFromHashtagCategoryTable(dop, item.userInstaID, item.hashTagCatId);
        try {
            if (c.getCount() > 0) return 0;
        } finally {
            c.close();
        }
        ContentValues cv = new ContentValues();
        cv.put("CategoryId", item.hashTagCatId);
        cv.put("CategoryName", item.hashTagCategoryName);
        cv.put("InstagramId", item.userInstaID);
        cv.put("IsOnServer", item.isOnServer);
        // Turns the row id into 1 and keeps -1 on failure. The caller can then tell added (1),
        // already present (0) and failed (-1) apart.
        return dop.getWritableDatabase().insert("Updated_Hash_Category", null, cv) == -1 ? -1 : 1;
    }

    /** Renames the account's group (and marks it for the server as the item says). */
    public void updateHashTagsCategoryName(DataBaseOperations dop, com.symero.planyourgramScheduler.dataHolder.HashtagItem item) {
        ContentValues cv = new ContentValues();
        cv.put("CategoryName", item.hashTagCategoryName);
        cv.put("IsOnServer", item.isOnServer);
        // Limited to this account's row, so other accounts sharing the same CategoryId keep their
        // names and flags.
        dop.getWritableDatabase().update("Updated_Hash_Category", cv, "CategoryId = ? AND InstagramId = ?", new String[]{item.hashTagCatId, item.userInstaID});
    }
}
