/*
 * Keeps not-yet-uploaded page posts in the fb_page_post_not_uploaded table through one
 * RoomDatabase. Inserts replace conflicting rows. Deletes match the entity's container_id, a given
 * container id or a given account id, or clear the whole table, and three queries map matching
 * rows back into FbPagePostNotUploaded objects. The constructor builds each adapter and shared
 * statement once against the same database, and each write method runs inside a transaction, so a
 * thrown exception rolls it back. insertFBPagePost instead writes FbPagePost objects into the
 * separate fb_page_post table, whose ids are bound as numbers rather than strings.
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
import com.symero.planyourgramScheduler.model.FbPagePostNotUploaded;

import java.util.ArrayList;
import java.util.List;

public class FbPagePostNotUploadedDAO_Impl implements FbPagePostNotUploadedDAO {
  /**
   * Database shared by every adapter and statement below; it opens the transactions and runs the
   * queries.
   */
  private final RoomDatabase __db;

  /**
   * Writes FbPagePostNotUploaded rows with INSERT OR REPLACE; only insertAll uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFbPagePostNotUploaded;

  /**
   * Writes FbPagePost rows into fb_page_post; only insertFBPagePost uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFbPagePost;

  /**
   * Deletes not-uploaded rows by matching the container_id of the entity handed to delete; no
   * other field takes part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFbPagePostNotUploaded;

  /**
   * Reusable statement that empties the whole not-uploaded table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement with one placeholder that removes rows by container_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUsingContainerId;

  /**
   * Reusable statement with one placeholder that removes rows by account_id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotUploadedFbPagePost;

  /**
   * Creates every adapter and statement up front so that each call only binds values and executes.
   */
  public FbPagePostNotUploadedDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFbPagePostNotUploaded = new EntityInsertionAdapter<FbPagePostNotUploaded>(__db) {
      // The 19 column names and placeholders must stay in the order of the indexes used in bind.
      // INSERT OR REPLACE makes SQLite remove any existing row that conflicts on a primary or
      // unique key before it inserts this one.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `fb_page_post_not_uploaded`(`container_id`,`id`,`account_id`,`user_id`,`caption`,`preview_url`,`scheduled_for`,`posted_at`,`instagram_media_id`,`created_at`,`updated_at`,`user_ig_id`,`strategy_id`,`label`,`color`,`has_video`,`is_carousel`,`thumb_url`,`url_of_next_media`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 19 from the entity's fields. Each absent String is bound as SQL
      // NULL rather than skipped, so every placeholder always receives a value.
      @Override
      public void bind(SupportSQLiteStatement stmt, FbPagePostNotUploaded value) {
        if (value.containerId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.containerId);
        }
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.accountId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.accountId);
        }
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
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
        // The primitive fromStrategy flag is stored as 1 or 0 in column 12, which is user_ig_id.
        // The query methods read that same column back into fromStrategy, so both sides must
        // change together.
        final int _tmp;
        _tmp = value.fromStrategy ? 1 : 0;
        stmt.bindLong(12, _tmp);
        // strategyId is a primitive number, so it is always bound and never NULL.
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
        // hasVideo is a nullable Boolean kept in three states: null binds NULL, true binds 1 and
        // false binds 0. The readers below turn NULL back into null.
        final Integer _tmp_1;
        if (value.hasVideo == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.hasVideo ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isCarousel == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isCarousel ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_2);
        }
        if (value.thumbUrl == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.thumbUrl);
        }
        // Placeholder 19, url_of_next_media, is the last one. A new column needs a name and a ?
        // added to the query plus a matching index here.
        if (value.url_of_next_media == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.url_of_next_media);
        }
      }
    };
    // Has the same shape as the adapter above, but with 20 columns led by sequence, so each shared
    // column sits one index higher than in the not-uploaded insert.
    this.__insertionAdapterOfFbPagePost = new EntityInsertionAdapter<FbPagePost>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `fb_page_post`(`sequence`,`container_id`,`id`,`account_id`,`user_id`,`caption`,`preview_url`,`scheduled_for`,`posted_at`,`instagram_media_id`,`created_at`,`updated_at`,`user_ig_id`,`strategy_id`,`label`,`color`,`has_video`,`is_carousel`,`thumb_url`,`url_of_next_media`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // sequence and the four ids are primitive numbers in FbPagePost, bound with bindLong and
      // never NULL. The not-uploaded entity keeps the same ids as Strings.
      @Override
      public void bind(SupportSQLiteStatement stmt, FbPagePost value) {
        stmt.bindLong(1, value.sequence);
        stmt.bindLong(2, value.containerId);
        stmt.bindLong(3, value.id);
        stmt.bindLong(4, value.accountId);
        stmt.bindLong(5, value.userId);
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
        // As in the other table, fromStrategy is stored as 1 or 0 in the user_ig_id column, here
        // at index 13.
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
        // hasVideo and isCarousel are bound as 1 or 0 with no null branch, so this adapter never
        // writes NULL into those columns.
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
    // Deletes by container_id only. With a null containerId the test container_id = NULL is never
    // true in SQL, so no row is removed.
    this.__deletionAdapterOfFbPagePostNotUploaded = new EntityDeletionOrUpdateAdapter<FbPagePostNotUploaded>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `fb_page_post_not_uploaded` WHERE `container_id` = ?";
      }

      // Binds only the container id; every other field of the entity is ignored for the delete.
      @Override
      public void bind(SupportSQLiteStatement stmt, FbPagePostNotUploaded value) {
        if (value.containerId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.containerId);
        }
      }
    };
    // deleteAll acquires this statement, runs it and releases it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fb_page_post_not_uploaded";
        return _query;
      }
    };
    // Uses the same container_id filter as getFbPagePost, so both act on the same set of rows.
    this.__preparedStmtOfDeleteUsingContainerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fb_page_post_not_uploaded where container_id = ?";
        return _query;
      }
    };
    // Uses the same account_id filter as getAllNotUploadedFbPagePost, so both act on the same set
    // of rows.
    this.__preparedStmtOfDeleteAllNotUploadedFbPagePost = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fb_page_post_not_uploaded where account_id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts every given entity in one transaction, so if any insert throws, none of them are kept.
   * An empty array commits a transaction with no writes.
   */
  @Override
  public void insertAll(FbPagePostNotUploaded... labels) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFbPagePostNotUploaded.insert(labels);
      // Reached only after every insert succeeded; without this mark, endTransaction rolls the
      // work back.
      __db.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is always closed: committed if it was marked
      // successful, rolled back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Writes to fb_page_post rather than the not-uploaded table, with the same all-or-nothing
   * transaction as insertAll.
   */
  @Override
  public void insertFBPagePost(FbPagePost... labels) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFbPagePost.insert(labels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose container_id equals label.containerId, inside its own transaction.
   */
  @Override
  public void delete(FbPagePostNotUploaded label) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfFbPagePostNotUploaded.handle(label);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction starts and released only after it
    // ends, so it is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to its holder so the next deleteAll can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes every row with the given container id; for example, "42" removes all rows whose
   * container_id is "42". A null argument binds NULL and matches no row.
   */
  @Override
  public void deleteUsingContainerId(String labelId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUsingContainerId.acquire();
    __db.beginTransaction();
    try {
      // Placeholders are numbered from 1, so the single container id goes to index 1.
      int _argIndex = 1;
      if (labelId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, labelId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUsingContainerId.release(_stmt);
    }
  }

  /**
   * Clears all not-uploaded rows of one account by comparing account_id with the argument. A null
   * argument binds NULL and deletes nothing.
   */
  @Override
  public void deleteAllNotUploadedFbPagePost(String labelIndustryId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotUploadedFbPagePost.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (labelIndustryId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, labelIndustryId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNotUploadedFbPagePost.release(_stmt);
    }
  }

  /**
   * Reads the whole table into a new list, one FbPagePostNotUploaded per row in cursor order. An
   * empty table gives an empty list, not null.
   */
  @Override
  public List<FbPagePostNotUploaded> getAllPosts() {
    final String _sql = "SELECT * FROM fb_page_post_not_uploaded";
    // The query is acquired with zero argument slots because the SQL has no placeholder. The
    // release in finally returns it for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent, so a renamed column fails here instead of
      // filling wrong fields.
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
      // The fromStrategy index points at user_ig_id, the column where bind stores that flag.
      final int _cursorIndexOfFromStrategy = _cursor.getColumnIndexOrThrow("user_ig_id");
      final int _cursorIndexOfStrategyId = _cursor.getColumnIndexOrThrow("strategy_id");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfHasVideo = _cursor.getColumnIndexOrThrow("has_video");
      final int _cursorIndexOfIsCarousel = _cursor.getColumnIndexOrThrow("is_carousel");
      final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumb_url");
      final int _cursorIndexOfUrlOfNextMedia = _cursor.getColumnIndexOrThrow("url_of_next_media");
      // The list is sized to the row count up front; it is still filled only through add in the
      // loop.
      final List<FbPagePostNotUploaded> _result = new ArrayList<FbPagePostNotUploaded>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once, and the loop ends at
      // once on an empty cursor.
      while(_cursor.moveToNext()) {
        final FbPagePostNotUploaded _item;
        _item = new FbPagePostNotUploaded();
        _item.containerId = _cursor.getString(_cursorIndexOfContainerId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.accountId = _cursor.getString(_cursorIndexOfAccountId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.caption = _cursor.getString(_cursorIndexOfCaption);
        _item.previewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        _item.scheduledFor = _cursor.getString(_cursorIndexOfScheduledFor);
        _item.postedAt = _cursor.getString(_cursorIndexOfPostedAt);
        _item.instagramMediaId = _cursor.getString(_cursorIndexOfInstagramMediaId);
        _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.updatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        // Any nonzero stored value counts as true, so 1 reads as true and 0 as false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFromStrategy);
        _item.fromStrategy = _tmp != 0;
        _item.strategyId = _cursor.getInt(_cursorIndexOfStrategyId);
        _item.label = _cursor.getString(_cursorIndexOfLabel);
        _item.color = _cursor.getString(_cursorIndexOfColor);
        // Checking isNull before getInt keeps a NULL has_video as null instead of turning it into
        // true or false.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasVideo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasVideo);
        }
        // Turns the stored number into a Boolean: 0 gives false, and any other value, such as 1 or
        // 2, gives true.
        final Boolean _tmp_2;
        if (_tmp_1 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_1 != 0;
        }
        _item.hasVideo = _tmp_2;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsCarousel)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsCarousel);
        }
        final Boolean _tmp_4;
        if (_tmp_3 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_3 != 0;
        }
        // isCarousel follows the same NULL, 0 or nonzero rule as hasVideo.
        _item.isCarousel = _tmp_4;
        _item.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        _item.url_of_next_media = _cursor.getString(_cursorIndexOfUrlOfNextMedia);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when mapping throws, for example on a
      // missing column.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose container_id equals labelId, mapped the same way as getAllPosts. The
   * result is a list, even when one row or none matches.
   */
  @Override
  public List<FbPagePostNotUploaded> getFbPagePost(String labelId) {
    final String _sql = "SELECT * FROM fb_page_post_not_uploaded where container_id = ?";
    // One argument slot is reserved for the single ? in the SQL and is bound just below, before
    // the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null labelId binds NULL, and container_id = NULL matches no row, so the result is an empty
    // list.
    if (labelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labelId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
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
      // As in getAllPosts, fromStrategy is read from user_ig_id.
      final int _cursorIndexOfFromStrategy = _cursor.getColumnIndexOrThrow("user_ig_id");
      final int _cursorIndexOfStrategyId = _cursor.getColumnIndexOrThrow("strategy_id");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfHasVideo = _cursor.getColumnIndexOrThrow("has_video");
      final int _cursorIndexOfIsCarousel = _cursor.getColumnIndexOrThrow("is_carousel");
      final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumb_url");
      final int _cursorIndexOfUrlOfNextMedia = _cursor.getColumnIndexOrThrow("url_of_next_media");
      // The list is created even when the cursor is empty, so callers never receive null.
      final List<FbPagePostNotUploaded> _result = new ArrayList<FbPagePostNotUploaded>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FbPagePostNotUploaded _item;
        _item = new FbPagePostNotUploaded();
        _item.containerId = _cursor.getString(_cursorIndexOfContainerId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.accountId = _cursor.getString(_cursorIndexOfAccountId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.caption = _cursor.getString(_cursorIndexOfCaption);
        _item.previewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        _item.scheduledFor = _cursor.getString(_cursorIndexOfScheduledFor);
        _item.postedAt = _cursor.getString(_cursorIndexOfPostedAt);
        _item.instagramMediaId = _cursor.getString(_cursorIndexOfInstagramMediaId);
        _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.updatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFromStrategy);
        _item.fromStrategy = _tmp != 0;
        _item.strategyId = _cursor.getInt(_cursorIndexOfStrategyId);
        _item.label = _cursor.getString(_cursorIndexOfLabel);
        _item.color = _cursor.getString(_cursorIndexOfColor);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasVideo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasVideo);
        }
        final Boolean _tmp_2;
        if (_tmp_1 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_1 != 0;
        }
        _item.hasVideo = _tmp_2;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsCarousel)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsCarousel);
        }
        final Boolean _tmp_4;
        if (_tmp_3 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_3 != 0;
        }
        _item.isCarousel = _tmp_4;
        _item.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        _item.url_of_next_media = _cursor.getString(_cursorIndexOfUrlOfNextMedia);
        _result.add(_item);
      }
      // The cursor is closed in finally as this return leaves the method; only the filled list
      // reaches the caller.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists one account's rows by comparing account_id with fbPageId, the same filter
   * deleteAllNotUploadedFbPagePost deletes by. Reading and then deleting with the same id
   * therefore covers the same rows, unless an insert happens in between.
   */
  @Override
  public List<FbPagePostNotUploaded> getAllNotUploadedFbPagePost(String fbPageId) {
    final String _sql = "SELECT * FROM fb_page_post_not_uploaded where account_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null fbPageId binds NULL and yields an empty list.
    if (fbPageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fbPageId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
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
      // fromStrategy again comes from user_ig_id, matching the column bind writes to.
      final int _cursorIndexOfFromStrategy = _cursor.getColumnIndexOrThrow("user_ig_id");
      final int _cursorIndexOfStrategyId = _cursor.getColumnIndexOrThrow("strategy_id");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfHasVideo = _cursor.getColumnIndexOrThrow("has_video");
      final int _cursorIndexOfIsCarousel = _cursor.getColumnIndexOrThrow("is_carousel");
      final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumb_url");
      final int _cursorIndexOfUrlOfNextMedia = _cursor.getColumnIndexOrThrow("url_of_next_media");
      // The capacity comes from the number of rows that match the account filter.
      final List<FbPagePostNotUploaded> _result = new ArrayList<FbPagePostNotUploaded>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FbPagePostNotUploaded _item;
        _item = new FbPagePostNotUploaded();
        _item.containerId = _cursor.getString(_cursorIndexOfContainerId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.accountId = _cursor.getString(_cursorIndexOfAccountId);
        _item.userId = _cursor.getString(_cursorIndexOfUserId);
        _item.caption = _cursor.getString(_cursorIndexOfCaption);
        _item.previewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        _item.scheduledFor = _cursor.getString(_cursorIndexOfScheduledFor);
        _item.postedAt = _cursor.getString(_cursorIndexOfPostedAt);
        _item.instagramMediaId = _cursor.getString(_cursorIndexOfInstagramMediaId);
        _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.updatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFromStrategy);
        _item.fromStrategy = _tmp != 0;
        _item.strategyId = _cursor.getInt(_cursorIndexOfStrategyId);
        _item.label = _cursor.getString(_cursorIndexOfLabel);
        _item.color = _cursor.getString(_cursorIndexOfColor);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasVideo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasVideo);
        }
        final Boolean _tmp_2;
        if (_tmp_1 == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _tmp_1 != 0;
        }
        _item.hasVideo = _tmp_2;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsCarousel)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsCarousel);
        }
        final Boolean _tmp_4;
        if (_tmp_3 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_3 != 0;
        }
        // A NULL is_carousel stays null, and a stored 0 or 1 becomes false or true.
        _item.isCarousel = _tmp_4;
        _item.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        _item.url_of_next_media = _cursor.getString(_cursorIndexOfUrlOfNextMedia);
        _result.add(_item);
      }
      // Each returned item is a new object built from one row; no item is shared between calls.
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both run even if the loop
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
