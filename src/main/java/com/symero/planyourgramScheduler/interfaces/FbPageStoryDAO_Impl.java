/*
 * Implements FbPageStoryDAO against one RoomDatabase using explicit SQL over the fb_page_story
 * table. The constructor builds three reusable pieces from that database: an insert-or-replace
 * adapter that binds all twenty columns of a story, a delete adapter keyed on id, and a shared
 * DELETE-all statement. Each write runs inside its own transaction, which commits only after the
 * statement succeeds. Each read acquires a pooled query, walks a Cursor and copies every column
 * into a fresh FbPageStory. It then closes the cursor and releases the query in a finally block.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.symero.planyourgramScheduler.dataHolder.FbPageStory;

import java.util.ArrayList;
import java.util.List;

/**
 * The unchecked suppression covers the adapter fields, which are declared with raw types even
 * though each instance is built for FbPageStory.
 */
@SuppressWarnings("unchecked")
public class FbPageStoryDAO_Impl implements FbPageStoryDAO {
  /**
   * Every adapter and query in this class runs against this database, and it also supplies the
   * transactions that the write methods open.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert and insertAll. It supplies the INSERT
   * OR REPLACE text and binds one story per execution.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFbPageStory;

  /**
   * Used only by delete, and it matches rows on id alone.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFbPageStory;

  /**
   * Pooled statement for deleteAll. It must be acquired before use and released afterwards so it
   * can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FbPageStoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFbPageStory = new EntityInsertionAdapter<FbPageStory>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the bind positions in bind below: position 1 is sequence, 2 is
        // id, and so on through 20 for next_image_version_filename. Adding or moving a column
        // means changing both lists together. With OR REPLACE, a new row that collides with an
        // existing one on a unique constraint removes the old row instead of failing.
        return "INSERT OR REPLACE INTO `fb_page_story`(`sequence`,`id`,`account_id`,`user_id`,`caption`,`preview_url`,`scheduled_for`,`posted_at`,`instagram_media_id`,`created_at`,`updated_at`,`from_strategy`,`strategy_id`,`label`,`color`,`has_video`,`is_carousel`,`thumb_url`,`url_of_next_media`,`next_image_version_filename`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FbPageStory value) {
        // The int fields are widened to long for binding, so sequence, id, account_id and user_id
        // are all written as numbers.
        stmt.bindLong(1, value.sequence);
        stmt.bindLong(2, value.id);
        stmt.bindLong(3, value.accountId);
        stmt.bindLong(4, value.userId);
        // Each nullable String goes through this same check, so a null field is stored as SQL NULL
        // rather than as text.
        if (value.caption == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.caption);
        }
        if (value.previewUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.previewUrl);
        }
        if (value.scheduledFor == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.scheduledFor);
        }
        if (value.postedAt == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.postedAt);
        }
        if (value.instagramMediaId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.instagramMediaId);
        }
        if (value.createdAt == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.createdAt);
        }
        if (value.updatedAt == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.updatedAt);
        }
        // Booleans are stored as integers, true as 1 and false as 0. The read methods turn any
        // nonzero value back into true.
        final int _tmp;
        _tmp = value.fromStrategy ? 1 : 0;
        stmt.bindLong(12, _tmp);
        // strategy_id is bound unconditionally as a number, so this column is never written as
        // NULL.
        stmt.bindLong(13, value.strategyId);
        if (value.label == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.label);
        }
        if (value.color == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.color);
        }
        final int _tmp_1;
        _tmp_1 = value.hasVideo ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCarousel ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        // thumb_url is stored unchanged: a null thumbnail becomes SQL NULL and an empty one stays
        // empty. getPreviewableFbPageStory later leaves out both kinds of row.
        if (value.thumbUrl == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.thumbUrl);
        }
        if (value.urlOfNextMedia == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.urlOfNextMedia);
        }
        if (value.nextImageVersionFilename == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.nextImageVersionFilename);
        }
      }
    };
    // Delete adapter: createQuery supplies the SQL and bind fills its single placeholder from the
    // entity.
    this.__deletionAdapterOfFbPageStory = new EntityDeletionOrUpdateAdapter<FbPageStory>(__db) {
      @Override
      public String createQuery() {
        // Only id identifies the row to delete. If no row has that id, the statement removes
        // nothing and raises no error.
        return "DELETE FROM `fb_page_story` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FbPageStory value) {
        // Only value.id is read, so the other fields of the passed story need not match the stored
        // row.
        stmt.bindLong(1, value.id);
      }
    };
    // Statement for deleteAll. It has no parameters, so one prepared instance can be shared across
    // calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM fb_page_story";
        return _query;
      }
    };
  }

  @Override
  public void insert(FbPageStory... fbPageStories) {
    // Wrapping the batch in a transaction makes it all-or-nothing. With three stories where the
    // second fails to insert, the exception skips setTransactionSuccessful and endTransaction
    // rolls back the first one as well.
    __db.beginTransaction();
    try {
      // The adapter runs its prepared statement once per array element. An empty array executes
      // nothing and commits an empty transaction.
      __insertionAdapterOfFbPageStory.insert(fbPageStories);
      // Success must be marked after the insert, because endTransaction commits only when this
      // line was reached.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the normal and the exception path, so the transaction is closed even when an
      // insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<FbPageStory> fbPageStoryList) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert, iterating the list instead of an array, with the same
      // all-or-nothing outcome.
      __insertionAdapterOfFbPageStory.insert(fbPageStoryList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the rows whose id equals page.id, inside a transaction of its own.
   */
  @Override
  public void delete(FbPageStory page) {
    __db.beginTransaction();
    try {
      // handle binds the story's id and runs the DELETE. The affected-row count it produces is
      // discarded.
      __deletionAdapterOfFbPageStory.handle(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction begins and released only after the
    // transaction ends. The release sits in the finally block, so the statement goes back for
    // reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is not passed back, so callers cannot tell whether the table
      // was already empty.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every stored story with no filter and no ordering.
   */
  @Override
  public List<FbPageStory> getAllStories() {
    final String _sql = "SELECT * FROM fb_page_story";
    // The second argument is the number of bind placeholders, and this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads run outside any explicit transaction, unlike the writes.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // when a column is absent, so a table missing any of these twenty columns fails the whole
      // call before a single row is read.
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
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
      final int _cursorIndexOfFromStrategy = _cursor.getColumnIndexOrThrow("from_strategy");
      final int _cursorIndexOfStrategyId = _cursor.getColumnIndexOrThrow("strategy_id");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfHasVideo = _cursor.getColumnIndexOrThrow("has_video");
      final int _cursorIndexOfIsCarousel = _cursor.getColumnIndexOrThrow("is_carousel");
      final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumb_url");
      final int _cursorIndexOfUrlOfNextMedia = _cursor.getColumnIndexOrThrow("url_of_next_media");
      final int _cursorIndexOfNextImageVersionFilename = _cursor.getColumnIndexOrThrow("next_image_version_filename");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<FbPageStory> _result = new ArrayList<FbPageStory>(_cursor.getCount());
      // The cursor starts before the first row and moveToNext returns false after the last, so
      // each row is visited exactly once.
      while(_cursor.moveToNext()) {
        final FbPageStory _item;
        final int _tmpSequence;
        // Numeric columns are read as int, matching the int fields they fill.
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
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
        _tmp = _cursor.getInt(_cursorIndexOfFromStrategy);
        // Any nonzero stored value reads as true, the inverse of the 1 or 0 written by the
        // insertion adapter. A stored 2 would also come back as true.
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
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCarousel);
        _tmpIsCarousel = _tmp_2 != 0;
        final String _tmpThumbUrl;
        _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        final String _tmpUrlOfNextMedia;
        _tmpUrlOfNextMedia = _cursor.getString(_cursorIndexOfUrlOfNextMedia);
        final String _tmpNextImageVersionFilename;
        _tmpNextImageVersionFilename = _cursor.getString(_cursorIndexOfNextImageVersionFilename);
        // Each row gets a new FbPageStory filled field by field, so no instance is shared between
        // rows or between calls.
        _item = new FbPageStory();
        _item.sequence = _tmpSequence;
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
        _item.nextImageVersionFilename = _tmpNextImageVersionFilename;
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite returns them, because this query has no ORDER BY.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if mapping a row throws.
      // Release hands the query back for reuse, so _statement must not be touched after this.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the stories whose id equals the given value, as a list that is empty when nothing
   * matches.
   */
  @Override
  public List<FbPageStory> getFbPageStory(String id) {
    final String _sql = "SELECT * FROM fb_page_story where id = ?";
    // There is one placeholder, filled from the id argument below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and id = NULL matches no row, so the result is an empty list
    // rather than an error.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The placeholder must be bound before the query runs, because the cursor is produced with
    // whatever values are bound at this point.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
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
      final int _cursorIndexOfFromStrategy = _cursor.getColumnIndexOrThrow("from_strategy");
      final int _cursorIndexOfStrategyId = _cursor.getColumnIndexOrThrow("strategy_id");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfHasVideo = _cursor.getColumnIndexOrThrow("has_video");
      final int _cursorIndexOfIsCarousel = _cursor.getColumnIndexOrThrow("is_carousel");
      final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumb_url");
      final int _cursorIndexOfUrlOfNextMedia = _cursor.getColumnIndexOrThrow("url_of_next_media");
      final int _cursorIndexOfNextImageVersionFilename = _cursor.getColumnIndexOrThrow("next_image_version_filename");
      // Uses the same per-row mapping as getAllStories. An unmatched id skips the loop and returns
      // this empty list.
      final List<FbPageStory> _result = new ArrayList<FbPageStory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FbPageStory _item;
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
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
        _tmp = _cursor.getInt(_cursorIndexOfFromStrategy);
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
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCarousel);
        _tmpIsCarousel = _tmp_2 != 0;
        final String _tmpThumbUrl;
        _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        final String _tmpUrlOfNextMedia;
        _tmpUrlOfNextMedia = _cursor.getString(_cursorIndexOfUrlOfNextMedia);
        final String _tmpNextImageVersionFilename;
        _tmpNextImageVersionFilename = _cursor.getString(_cursorIndexOfNextImageVersionFilename);
        _item = new FbPageStory();
        _item.sequence = _tmpSequence;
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
        _item.nextImageVersionFilename = _tmpNextImageVersionFilename;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cleanup mirrors getAllStories: the cursor is closed and the query is released whether
      // or not the mapping completed.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only stories that have a thumbnail to show, highest sequence first.
   */
  @Override
  public List<FbPageStory> getPreviewableFbPageStory() {
    // SQL NULL, the literal null text and the empty string in thumb_url are all excluded. For
    // example, remaining sequences 3, 7 and 5 come back as 7, 5, 3.
    final String _sql = "SELECT * FROM fb_page_story where thumb_url !='null' and thumb_url !='' ORDER BY sequence DESC ";
    // There are no placeholders because the filter values are written into the SQL text itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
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
      final int _cursorIndexOfFromStrategy = _cursor.getColumnIndexOrThrow("from_strategy");
      final int _cursorIndexOfStrategyId = _cursor.getColumnIndexOrThrow("strategy_id");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfHasVideo = _cursor.getColumnIndexOrThrow("has_video");
      final int _cursorIndexOfIsCarousel = _cursor.getColumnIndexOrThrow("is_carousel");
      final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumb_url");
      final int _cursorIndexOfUrlOfNextMedia = _cursor.getColumnIndexOrThrow("url_of_next_media");
      final int _cursorIndexOfNextImageVersionFilename = _cursor.getColumnIndexOrThrow("next_image_version_filename");
      // The row count here already reflects the thumb_url filter, so the list is sized only for
      // previewable stories.
      final List<FbPageStory> _result = new ArrayList<FbPageStory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FbPageStory _item;
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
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
        _tmp = _cursor.getInt(_cursorIndexOfFromStrategy);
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
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCarousel);
        _tmpIsCarousel = _tmp_2 != 0;
        final String _tmpThumbUrl;
        _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        final String _tmpUrlOfNextMedia;
        _tmpUrlOfNextMedia = _cursor.getString(_cursorIndexOfUrlOfNextMedia);
        final String _tmpNextImageVersionFilename;
        _tmpNextImageVersionFilename = _cursor.getString(_cursorIndexOfNextImageVersionFilename);
        _item = new FbPageStory();
        _item.sequence = _tmpSequence;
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
        _item.nextImageVersionFilename = _tmpNextImageVersionFilename;
        _result.add(_item);
      }
      // The list keeps the cursor's order, so the descending sequence order from the query is
      // preserved for callers.
      return _result;
    } finally {
      // As in the other reads, the cursor closes and the pooled query is released even if a row
      // fails to map.
      _cursor.close();
      _statement.release();
    }
  }
}
