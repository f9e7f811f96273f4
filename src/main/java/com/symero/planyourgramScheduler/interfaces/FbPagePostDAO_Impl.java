/*
 * Stores FbPagePost objects in the SQLite table fb_page_post through a RoomDatabase, turning each
 * object into a row and each row back into an object. The constructor builds four reusable
 * statements on the same database: an insert-or-replace adapter, a delete-by-container adapter and
 * two shared delete statements. Every write method opens a transaction, runs its statement and
 * marks success before ending it, so an exception rolls back the whole call. Each query method
 * acquires a pooled query and copies the cursor's rows into a new list. It then closes the cursor
 * and releases the query in finally.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.symero.planyourgramScheduler.dataHolder.FbPagePost;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared without a type argument, so calls on them are unchecked; this
 * annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class FbPagePostDAO_Impl implements FbPagePostDAO {
  /**
   * The database that every adapter, shared statement and query in this class runs against; it
   * also owns the transactions the write methods begin and end.
   */
  private final RoomDatabase __db;

  /**
   * Writes rows with INSERT OR REPLACE, so a post whose key clashes with an existing row replaces
   * that row instead of failing the insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFbPagePost;

  /**
   * Deletes by container_id alone, so every row sharing the given post's containerId is removed,
   * not just one.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFbPagePost;

  /**
   * Compiled once and handed out through acquire and release; each acquire must be paired with a
   * release so the statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsingAccountID;

  /**
   * Empties the whole table, with no WHERE clause; it follows the same acquire and release rule as
   * the account-scoped statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FbPagePostDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps each FbPagePost field to one of twenty placeholders; the column list in createQuery and
    // the indexes used in bind must stay in the same order, or values land in the wrong columns.
    this.__insertionAdapterOfFbPagePost = new EntityInsertionAdapter<FbPagePost>(__db) {
      @Override
      public String createQuery() {
        // Column names are backquoted so SQLite reads them as identifiers; bind fills the twenty ?
        // placeholders in the order the columns are listed here.
        return "INSERT OR REPLACE INTO `fb_page_post`(`sequence`,`container_id`,`id`,`account_id`,`user_id`,`caption`,`preview_url`,`scheduled_for`,`posted_at`,`instagram_media_id`,`created_at`,`updated_at`,`user_ig_id`,`strategy_id`,`label`,`color`,`has_video`,`is_carousel`,`thumb_url`,`url_of_next_media`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FbPagePost value) {
        // Placeholders are numbered from 1, matching the column order in the query; the int fields
        // are bound with bindLong, which widens them without loss.
        stmt.bindLong(1, value.sequence);
        stmt.bindLong(2, value.containerId);
        stmt.bindLong(3, value.id);
        stmt.bindLong(4, value.accountId);
        stmt.bindLong(5, value.userId);
        // Each String field is checked for null first and bound with bindNull, so a missing
        // caption is stored as SQL NULL rather than as text.
        if (value.caption == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.caption);
        }
        if (value.previewUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.previewUrl);
        }
        if (value.scheduledFor == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.scheduledFor);
        }
        if (value.postedAt == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.postedAt);
        }
        if (value.instagramMediaId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.instagramMediaId);
        }
        if (value.createdAt == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.createdAt);
        }
        if (value.updatedAt == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.updatedAt);
        }
        // The boolean fromStrategy has no SQLite type, so it is stored as 1 or 0 in placeholder
        // 13, the user_ig_id column; the query methods read that same column back and treat any
        // nonzero value as true.
        final int _tmp;
        _tmp = value.fromStrategy ? 1 : 0;
        stmt.bindLong(13, _tmp);
        stmt.bindLong(14, value.strategyId);
        if (value.label == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.label);
        }
        if (value.color == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.color);
        }
        // hasVideo and isCarousel follow the same rule: true is written as 1 and false as 0, in
        // columns 17 and 18.
        final int _tmp_1;
        _tmp_1 = value.hasVideo ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCarousel ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        if (value.thumbUrl == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.thumbUrl);
        }
        if (value.urlOfNextMedia == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.urlOfNextMedia);
        }
      }
    };
    // Used only by delete; handle binds the post's containerId, executes the statement and returns
    // the affected row count, which delete ignores.
    this.__deletionAdapterOfFbPagePost = new EntityDeletionOrUpdateAdapter<FbPagePost>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `fb_page_post` WHERE `container_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FbPagePost value) {
        // Only containerId is read from the post, so its other fields have no effect on which rows
        // are removed.
        stmt.bindLong(1, value.containerId);
      }
    };
    // The account id is bound at call time, so one compiled statement serves every account.
    this.__preparedStmtOfDeleteAllUsingAccountID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fb_page_post where account_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fb_page_post";
        return _query;
      }
    };
  }

  @Override
  public void insert(FbPagePost... fbPagePost) {
    // The insert runs inside a transaction so that several posts are written all or nothing: if
    // the third of three posts throws, endTransaction rolls back the first two as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFbPagePost.insert(fbPagePost);
      // Reached only when the insert returns normally; without this mark, endTransaction rolls
      // back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction always ends, committed or rolled back, even when the
      // insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<FbPagePost> fbPagePost) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFbPagePost.insert(fbPagePost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FbPagePost fbPagePost) {
    __db.beginTransaction();
    try {
      // Removes every row with this post's containerId; if no row matches, nothing is deleted and
      // nothing is thrown.
      __deletionAdapterOfFbPagePost.handle(fbPagePost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUsingAccountID(String accountID) {
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsingAccountID.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null accountID is bound as SQL NULL, and because account_id = NULL is never true in SQL,
      // such a call deletes no rows.
      if (accountID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, accountID);
      }
      // executeUpdateDelete returns the number of deleted rows, but that count is not passed back
      // to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is handed back only once the
      // transaction is closed.
      __preparedStmtOfDeleteAllUsingAccountID.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Same acquire, transaction and release order as deleteAllUsingAccountID, with nothing to
    // bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<FbPagePost> getAllPosts() {
    // Reads every row with no WHERE or ORDER BY, so the returned list follows whatever order
    // SQLite yields.
    final String _sql = "SELECT * FROM fb_page_post";
    // The second argument is the number of placeholders to bind, zero here; the query object comes
    // from a pool and is handed back in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the order SELECT * returns; a missing column makes getColumnIndexOrThrow throw
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final int _cursorIndexOfContainerId = _cursor.getColumnIndexOrThrow("container_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("account_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfCaption = _cursor.getColumnIndexOrThrow("caption");
      final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("preview_url");
      final int _cursorIndexOfScheduledFor = _cursor.getColumnIndexOrThrow("scheduled_for");
      final int _cursorIndexOfPostedAt = _cursor.getColumnIndexOrThrow("posted_at");
      final int _cursorIndexOfInstagramMediaId = _cursor.getColumnIndexOrThrow("instagram_media_id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfUserIgId = _cursor.getColumnIndexOrThrow("user_ig_id");
      final int _cursorIndexOfStrategyId = _cursor.getColumnIndexOrThrow("strategy_id");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfHasVideo = _cursor.getColumnIndexOrThrow("has_video");
      final int _cursorIndexOfCarousel = _cursor.getColumnIndexOrThrow("is_carousel");
      final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumb_url");
      final int _cursorIndexOfUrlOfNextMedia = _cursor.getColumnIndexOrThrow("url_of_next_media");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<FbPagePost> _result = new ArrayList<FbPagePost>(_cursor.getCount());
      // Each pass builds one new FbPagePost from the current row; the cursor starts before the
      // first row, so the first moveToNext lands on it.
      while(_cursor.moveToNext()) {
        final FbPagePost _item;
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmpContainerId;
        _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpAccountId;
        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpPreviewUrl;
        _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        final String _tmpScheduledFor;
        _tmpScheduledFor = _cursor.getString(_cursorIndexOfScheduledFor);
        final String _tmpPostedAt;
        _tmpPostedAt = _cursor.getString(_cursorIndexOfPostedAt);
        final String _tmpInstagramMediaId;
        _tmpInstagramMediaId = _cursor.getString(_cursorIndexOfInstagramMediaId);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        // fromStrategy is read from user_ig_id, the column the insert adapter writes it into; a
        // stored 0 gives false, and any other value, such as 1, gives true.
        final boolean _tmpFromStrategy;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUserIgId);
        _tmpFromStrategy = _tmp != 0;
        final int _tmpStrategyId;
        _tmpStrategyId = _cursor.getInt(_cursorIndexOfStrategyId);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        // hasVideo and isCarousel are decoded the same way, from has_video and is_carousel.
        final boolean _tmpHasVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasVideo);
        _tmpHasVideo = _tmp_1 != 0;
        final boolean _tmpIsCarousel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCarousel);
        _tmpIsCarousel = _tmp_2 != 0;
        final String _tmpThumbUrl;
        _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        final String _tmpUrlOfNextMedia;
        _tmpUrlOfNextMedia = _cursor.getString(_cursorIndexOfUrlOfNextMedia);
        // Fields are assigned directly after construction, so FbPagePost must keep a public
        // no-argument constructor and public, non-final fields for this code to compile.
        _item = new FbPagePost();
        _item.sequence = _tmpSequence;
        _item.containerId = _tmpContainerId;
        _item.id = _tmpId;
        _item.accountId = _tmpAccountId;
        _item.userId = _tmpUserId;
        _item.caption = _tmpCaption;
        _item.previewUrl = _tmpPreviewUrl;
        _item.scheduledFor = _tmpScheduledFor;
        _item.postedAt = _tmpPostedAt;
        _item.instagramMediaId = _tmpInstagramMediaId;
        _item.createdAt = _tmpCreatedAt;
        _item.updatedAt = _tmpUpdatedAt;
        _item.fromStrategy = _tmpFromStrategy;
        _item.strategyId = _tmpStrategyId;
        _item.label = _tmpLabel;
        _item.color = _tmpColor;
        _item.hasVideo = _tmpHasVideo;
        _item.isCarousel = _tmpIsCarousel;
        _item.thumbUrl = _tmpThumbUrl;
        _item.urlOfNextMedia = _tmpUrlOfNextMedia;
        _result.add(_item);
      }
      // The list is returned before the finally block runs, but the cursor and query are still
      // closed and released before control reaches the caller.
      return _result;
    } finally {
      // Closing the cursor frees its resources and releasing the statement returns it to the pool;
      // both happen even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FbPagePost> getFbPagePost(int containerID) {
    // Returns every row whose container_id equals containerID, in no set order; more than one row
    // can match, which is why a List is returned.
    final String _sql = "SELECT * FROM fb_page_post where container_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long and bound to the single placeholder, matching the argument count
    // of one given to acquire.
    _statement.bindLong(_argIndex, containerID);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same name-based column lookup and row mapping as getAllPosts; a change to the table's
      // columns must be repeated in all four query methods.
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final int _cursorIndexOfContainerId = _cursor.getColumnIndexOrThrow("container_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("account_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfCaption = _cursor.getColumnIndexOrThrow("caption");
      final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("preview_url");
      final int _cursorIndexOfScheduledFor = _cursor.getColumnIndexOrThrow("scheduled_for");
      final int _cursorIndexOfPostedAt = _cursor.getColumnIndexOrThrow("posted_at");
      final int _cursorIndexOfInstagramMediaId = _cursor.getColumnIndexOrThrow("instagram_media_id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfUserIgId = _cursor.getColumnIndexOrThrow("user_ig_id");
      final int _cursorIndexOfStrategyId = _cursor.getColumnIndexOrThrow("strategy_id");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfHasVideo = _cursor.getColumnIndexOrThrow("has_video");
      final int _cursorIndexOfCarousel = _cursor.getColumnIndexOrThrow("is_carousel");
      final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumb_url");
      final int _cursorIndexOfUrlOfNextMedia = _cursor.getColumnIndexOrThrow("url_of_next_media");
      final List<FbPagePost> _result = new ArrayList<FbPagePost>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FbPagePost _item;
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmpContainerId;
        _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpAccountId;
        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpPreviewUrl;
        _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        final String _tmpScheduledFor;
        _tmpScheduledFor = _cursor.getString(_cursorIndexOfScheduledFor);
        final String _tmpPostedAt;
        _tmpPostedAt = _cursor.getString(_cursorIndexOfPostedAt);
        final String _tmpInstagramMediaId;
        _tmpInstagramMediaId = _cursor.getString(_cursorIndexOfInstagramMediaId);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final boolean _tmpFromStrategy;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUserIgId);
        _tmpFromStrategy = _tmp != 0;
        final int _tmpStrategyId;
        _tmpStrategyId = _cursor.getInt(_cursorIndexOfStrategyId);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final boolean _tmpHasVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasVideo);
        _tmpHasVideo = _tmp_1 != 0;
        final boolean _tmpIsCarousel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCarousel);
        _tmpIsCarousel = _tmp_2 != 0;
        final String _tmpThumbUrl;
        _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        final String _tmpUrlOfNextMedia;
        _tmpUrlOfNextMedia = _cursor.getString(_cursorIndexOfUrlOfNextMedia);
        _item = new FbPagePost();
        _item.sequence = _tmpSequence;
        _item.containerId = _tmpContainerId;
        _item.id = _tmpId;
        _item.accountId = _tmpAccountId;
        _item.userId = _tmpUserId;
        _item.caption = _tmpCaption;
        _item.previewUrl = _tmpPreviewUrl;
        _item.scheduledFor = _tmpScheduledFor;
        _item.postedAt = _tmpPostedAt;
        _item.instagramMediaId = _tmpInstagramMediaId;
        _item.createdAt = _tmpCreatedAt;
        _item.updatedAt = _tmpUpdatedAt;
        _item.fromStrategy = _tmpFromStrategy;
        _item.strategyId = _tmpStrategyId;
        _item.label = _tmpLabel;
        _item.color = _tmpColor;
        _item.hasVideo = _tmpHasVideo;
        _item.isCarousel = _tmpIsCarousel;
        _item.thumbUrl = _tmpThumbUrl;
        _item.urlOfNextMedia = _tmpUrlOfNextMedia;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FbPagePost> getAllFbPagePostUsingUserId(int userID) {
    // Compares user_ig_id with userID, bound as a long to the one placeholder; rows come back in
    // no set order.
    final String _sql = "SELECT * FROM fb_page_post where user_ig_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final int _cursorIndexOfContainerId = _cursor.getColumnIndexOrThrow("container_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("account_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfCaption = _cursor.getColumnIndexOrThrow("caption");
      final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("preview_url");
      final int _cursorIndexOfScheduledFor = _cursor.getColumnIndexOrThrow("scheduled_for");
      final int _cursorIndexOfPostedAt = _cursor.getColumnIndexOrThrow("posted_at");
      final int _cursorIndexOfInstagramMediaId = _cursor.getColumnIndexOrThrow("instagram_media_id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfUserIgId = _cursor.getColumnIndexOrThrow("user_ig_id");
      final int _cursorIndexOfStrategyId = _cursor.getColumnIndexOrThrow("strategy_id");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfHasVideo = _cursor.getColumnIndexOrThrow("has_video");
      final int _cursorIndexOfCarousel = _cursor.getColumnIndexOrThrow("is_carousel");
      final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumb_url");
      final int _cursorIndexOfUrlOfNextMedia = _cursor.getColumnIndexOrThrow("url_of_next_media");
      final List<FbPagePost> _result = new ArrayList<FbPagePost>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FbPagePost _item;
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmpContainerId;
        _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpAccountId;
        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpPreviewUrl;
        _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        final String _tmpScheduledFor;
        _tmpScheduledFor = _cursor.getString(_cursorIndexOfScheduledFor);
        final String _tmpPostedAt;
        _tmpPostedAt = _cursor.getString(_cursorIndexOfPostedAt);
        final String _tmpInstagramMediaId;
        _tmpInstagramMediaId = _cursor.getString(_cursorIndexOfInstagramMediaId);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final boolean _tmpFromStrategy;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUserIgId);
        _tmpFromStrategy = _tmp != 0;
        final int _tmpStrategyId;
        _tmpStrategyId = _cursor.getInt(_cursorIndexOfStrategyId);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final boolean _tmpHasVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasVideo);
        _tmpHasVideo = _tmp_1 != 0;
        final boolean _tmpIsCarousel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCarousel);
        _tmpIsCarousel = _tmp_2 != 0;
        final String _tmpThumbUrl;
        _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        final String _tmpUrlOfNextMedia;
        _tmpUrlOfNextMedia = _cursor.getString(_cursorIndexOfUrlOfNextMedia);
        _item = new FbPagePost();
        _item.sequence = _tmpSequence;
        _item.containerId = _tmpContainerId;
        _item.id = _tmpId;
        _item.accountId = _tmpAccountId;
        _item.userId = _tmpUserId;
        _item.caption = _tmpCaption;
        _item.previewUrl = _tmpPreviewUrl;
        _item.scheduledFor = _tmpScheduledFor;
        _item.postedAt = _tmpPostedAt;
        _item.instagramMediaId = _tmpInstagramMediaId;
        _item.createdAt = _tmpCreatedAt;
        _item.updatedAt = _tmpUpdatedAt;
        _item.fromStrategy = _tmpFromStrategy;
        _item.strategyId = _tmpStrategyId;
        _item.label = _tmpLabel;
        _item.color = _tmpColor;
        _item.hasVideo = _tmpHasVideo;
        _item.isCarousel = _tmpIsCarousel;
        _item.thumbUrl = _tmpThumbUrl;
        _item.urlOfNextMedia = _tmpUrlOfNextMedia;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FbPagePost> getPreviewableFbPagePost() {
    // Keeps rows whose thumb_url is neither the text 'null' nor the empty string; a row whose
    // thumb_url is SQL NULL is also dropped, because comparing NULL with != gives NULL rather than
    // true. Rows come highest sequence first, so sequences 1, 3 and 2 are returned as 3, 2, 1.
    final String _sql = "SELECT * FROM fb_page_post where thumb_url !='null' and thumb_url !='' ORDER BY sequence DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final int _cursorIndexOfContainerId = _cursor.getColumnIndexOrThrow("container_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("account_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfCaption = _cursor.getColumnIndexOrThrow("caption");
      final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("preview_url");
      final int _cursorIndexOfScheduledFor = _cursor.getColumnIndexOrThrow("scheduled_for");
      final int _cursorIndexOfPostedAt = _cursor.getColumnIndexOrThrow("posted_at");
      final int _cursorIndexOfInstagramMediaId = _cursor.getColumnIndexOrThrow("instagram_media_id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfUserIgId = _cursor.getColumnIndexOrThrow("user_ig_id");
      final int _cursorIndexOfStrategyId = _cursor.getColumnIndexOrThrow("strategy_id");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfHasVideo = _cursor.getColumnIndexOrThrow("has_video");
      final int _cursorIndexOfCarousel = _cursor.getColumnIndexOrThrow("is_carousel");
      final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumb_url");
      final int _cursorIndexOfUrlOfNextMedia = _cursor.getColumnIndexOrThrow("url_of_next_media");
      // Rows are appended in cursor order, so the list keeps the descending sequence order from
      // the SQL; no match gives an empty list.
      final List<FbPagePost> _result = new ArrayList<FbPagePost>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FbPagePost _item;
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmpContainerId;
        _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpAccountId;
        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpPreviewUrl;
        _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        final String _tmpScheduledFor;
        _tmpScheduledFor = _cursor.getString(_cursorIndexOfScheduledFor);
        final String _tmpPostedAt;
        _tmpPostedAt = _cursor.getString(_cursorIndexOfPostedAt);
        final String _tmpInstagramMediaId;
        _tmpInstagramMediaId = _cursor.getString(_cursorIndexOfInstagramMediaId);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final boolean _tmpFromStrategy;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUserIgId);
        _tmpFromStrategy = _tmp != 0;
        final int _tmpStrategyId;
        _tmpStrategyId = _cursor.getInt(_cursorIndexOfStrategyId);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final boolean _tmpHasVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasVideo);
        _tmpHasVideo = _tmp_1 != 0;
        final boolean _tmpIsCarousel;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCarousel);
        _tmpIsCarousel = _tmp_2 != 0;
        final String _tmpThumbUrl;
        _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        final String _tmpUrlOfNextMedia;
        _tmpUrlOfNextMedia = _cursor.getString(_cursorIndexOfUrlOfNextMedia);
        _item = new FbPagePost();
        _item.sequence = _tmpSequence;
        _item.containerId = _tmpContainerId;
        _item.id = _tmpId;
        _item.accountId = _tmpAccountId;
        _item.userId = _tmpUserId;
        _item.caption = _tmpCaption;
        _item.previewUrl = _tmpPreviewUrl;
        _item.scheduledFor = _tmpScheduledFor;
        _item.postedAt = _tmpPostedAt;
        _item.instagramMediaId = _tmpInstagramMediaId;
        _item.createdAt = _tmpCreatedAt;
        _item.updatedAt = _tmpUpdatedAt;
        _item.fromStrategy = _tmpFromStrategy;
        _item.strategyId = _tmpStrategyId;
        _item.label = _tmpLabel;
        _item.color = _tmpColor;
        _item.hasVideo = _tmpHasVideo;
        _item.isCarousel = _tmpIsCarousel;
        _item.thumbUrl = _tmpThumbUrl;
        _item.urlOfNextMedia = _tmpUrlOfNextMedia;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup mirrors the other query methods: the pooled query is released exactly once for its
      // single acquire.
      _cursor.close();
      _statement.release();
    }
  }
}
