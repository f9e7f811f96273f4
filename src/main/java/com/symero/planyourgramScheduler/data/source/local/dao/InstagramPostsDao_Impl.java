/*
 * Stores InstaGridImage rows in a SQLite table through Room, and reads them back either as plain
 * objects or as PostWithComments objects that carry their Comment and Reply rows. Writes use an
 * insertion adapter, an update adapter and two reusable delete statements, and each write runs
 * inside its own transaction. Plain reads walk the cursor once and copy each column into a new
 * InstaGridImage. Relation reads first gather the post ids, load the comments whose postId is
 * among them, then load the replies whose commentId is among those comments, and attach each list
 * to its parent. Enum columns are converted by private switch helpers and the containerType column
 * by the shared StatusConverter, while the LiveData readers keep their bound query alive so it can
 * rerun whenever a listed table changes.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.instagram.Comment;
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage;
import com.symero.planyourgramScheduler.data.model.instagram.PublishedType;
import com.symero.planyourgramScheduler.data.model.media.MediaProductType;
import com.symero.planyourgramScheduler.data.model.reply.CommentWithReplies;
import com.symero.planyourgramScheduler.data.model.reply.PostWithComments;
import com.symero.planyourgramScheduler.data.model.reply.Reply;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.StringUtil;


import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Every public method follows the same pattern: bind the arguments, run the statement against
 * __db, and for writes commit only when the statement finished without throwing. The field set
 * below is built once in the constructor, so the adapters and shared statements are reused across
 * calls instead of being recompiled each time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InstagramPostsDao_Impl implements InstagramPostsDao {
  // Database handle that every method uses for transactions, queries and statement compilation.
  // The adapters and shared statements are also built against this same instance, so all work goes
  // through one connection pool.
  private final RoomDatabase __db;

  // Builds and binds the INSERT statement for InstaGridImage. It is used only by insert(List); the
  // adapter compiles the SQL returned by createQuery once and rebinds it per entity.
  private final EntityInsertionAdapter __insertionAdapterOfInstaGridImage;

  // Builds and binds the UPDATE statement used by update(InstaGridImage). Its bind fills 25
  // positions: 22 new column values plus the three values that pick the target row.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfInstaGridImage;

  // Converts ContainerType to and from the Integer stored in the containerType column. The same
  // instance serves the write adapters, the query arguments and the row readers, so a value
  // written through it is read back through the matching method.
  private final StatusConverter __statusConverter = new StatusConverter();

  // Reusable "delete by id" statement; delete(String) borrows it with acquire and must hand it
  // back with release, even when the delete throws.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable statement that empties the whole InstaGridImage table; used only by deleteAll().
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Wires every adapter and shared statement to the given database; none of them run SQL here,
  // they only describe it, so construction does no database work.
  public InstagramPostsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // For each entity the adapter calls bind with positions 1..22 in exactly the column order
    // listed in createQuery; reordering either side without the other would write values into the
    // wrong columns.
    this.__insertionAdapterOfInstaGridImage = new EntityInsertionAdapter<InstaGridImage>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row whose key collides with an existing row deletes that row
        // first, so reinserting a post already stored overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `InstaGridImage` (`id`,`username`,`accountId`,`caption`,`viewCount`,`likeCount`,`shareCount`,`commentCount`,`mediaUrl`,`thumbnail`,`mediaType`,`permalink`,`engagementRate`,`timestamp`,`containerType`,`isReelPlaceholder`,`isReelSharedToMainGrid`,`nextToken`,`nextMentionToken`,`instaMediaType`,`publishedType`,`title`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstaGridImage value) {
        // The id and username are bound without a null check, so an entity must carry non-null
        // values for both before it is inserted.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getUsername());
        // Nullable columns all follow this pattern: a Java null becomes SQL NULL, anything else is
        // bound with the typed call. For example, a post with no caption stores NULL at position 4
        // rather than an empty string.
        if (value.getAccountId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAccountId());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCaption());
        }
        if (value.getViewCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getViewCount());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLikeCount());
        }
        if (value.getShareCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getShareCount());
        }
        if (value.getCommentCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCommentCount());
        }
        if (value.getMediaUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMediaUrl());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getThumbnail());
        }
        if (value.getMediaType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMediaType());
        }
        if (value.getPermalink() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPermalink());
        }
        if (value.getEngagementRate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEngagementRate());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTimestamp());
        }
        // The ContainerType is turned into an Integer by StatusConverter; if that Integer is null
        // the column gets NULL, otherwise its numeric value is stored at position 15.
        final Integer _tmp = __statusConverter.fromContainerType(value.getContainerType());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        // isReelPlaceholder is a Boolean with three states: null stays NULL, true is stored as 1
        // and false as 0. The reader maps NULL back to null and any nonzero value back to true.
        final Integer _tmp_1;
        if (value.isReelPlaceholder() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isReelPlaceholder() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        // isReelSharedToMainGrid is a primitive boolean, so position 17 always receives 1 or 0 and
        // never NULL.
        int _tmp_2;
        _tmp_2 = value.isReelSharedToMainGrid() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        if (value.getNextToken() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNextToken());
        }
        if (value.getNextMentionToken() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNextMentionToken());
        }
        // A null instaMediaType stays NULL; otherwise the enum is stored as its name text, for
        // example MediaProductType.FEED becomes "FEED".
        if (value.getInstaMediaType() == null) {
          stmt.bindNull(20);
        } else {
          String _tmp_3 = __MediaProductType_enumToString(value.getInstaMediaType());
          stmt.bindString(20, _tmp_3);
        }
        // publishedType has no null check: the enum is switched on directly, so a null value
        // throws before anything is written and the caller's transaction is not committed.
        String _tmp_4 = __PublishedType_enumToString(value.getPublishedType());
        stmt.bindString(21, _tmp_4);
        if (value.getTitle() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTitle());
        }
      }
    };
    this.__updateAdapterOfInstaGridImage = new EntityDeletionOrUpdateAdapter<InstaGridImage>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches on id, isReelSharedToMainGrid and publishedType, and the SET
        // clause writes those same three values back from the entity. So an update can only touch
        // a row whose three values already equal the object's; after changing one of them on the
        // object no row matches and nothing changes. OR ABORT makes a constraint failure throw and
        // undo the statement.
        return "UPDATE OR ABORT `InstaGridImage` SET `id` = ?,`username` = ?,`accountId` = ?,`caption` = ?,`viewCount` = ?,`likeCount` = ?,`shareCount` = ?,`commentCount` = ?,`mediaUrl` = ?,`thumbnail` = ?,`mediaType` = ?,`permalink` = ?,`engagementRate` = ?,`timestamp` = ?,`containerType` = ?,`isReelPlaceholder` = ?,`isReelSharedToMainGrid` = ?,`nextToken` = ?,`nextMentionToken` = ?,`instaMediaType` = ?,`publishedType` = ?,`title` = ? WHERE `id` = ? AND `isReelSharedToMainGrid` = ? AND `publishedType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstaGridImage value) {
        // Positions 1..22 are bound exactly as in the insertion adapter, so the SET values follow
        // the same null and conversion rules described there.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getUsername());
        if (value.getAccountId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAccountId());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCaption());
        }
        if (value.getViewCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getViewCount());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLikeCount());
        }
        if (value.getShareCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getShareCount());
        }
        if (value.getCommentCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCommentCount());
        }
        if (value.getMediaUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMediaUrl());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getThumbnail());
        }
        if (value.getMediaType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMediaType());
        }
        if (value.getPermalink() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPermalink());
        }
        if (value.getEngagementRate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEngagementRate());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTimestamp());
        }
        final Integer _tmp = __statusConverter.fromContainerType(value.getContainerType());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        final Integer _tmp_1;
        if (value.isReelPlaceholder() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isReelPlaceholder() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        int _tmp_2;
        _tmp_2 = value.isReelSharedToMainGrid() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        if (value.getNextToken() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNextToken());
        }
        if (value.getNextMentionToken() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNextMentionToken());
        }
        if (value.getInstaMediaType() == null) {
          stmt.bindNull(20);
        } else {
          String _tmp_3 = __MediaProductType_enumToString(value.getInstaMediaType());
          stmt.bindString(20, _tmp_3);
        }
        String _tmp_4 = __PublishedType_enumToString(value.getPublishedType());
        stmt.bindString(21, _tmp_4);
        if (value.getTitle() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTitle());
        }
        // Positions 23..25 feed the WHERE clause and are read from the same entity as the SET
        // values. For example, an entity with id "p1", shared flag false and REGULAR binds "p1", 0
        // and "REGULAR" here.
        stmt.bindString(23, value.getId());
        int _tmp_5;
        _tmp_5 = value.isReelSharedToMainGrid() ? 1 : 0;
        stmt.bindLong(24, _tmp_5);
        String _tmp_6 = __PublishedType_enumToString(value.getPublishedType());
        stmt.bindString(25, _tmp_6);
      }
    };
    // Deletes by id alone, so every row carrying that id is removed, whatever its shared flag or
    // publishedType.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InstaGridImage WHERE id = ?";
        return _query;
      }
    };
    // Has no parameters, so the statement can be acquired and run without binding anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InstaGridImage";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction: a failure on any entity throws before
  // setTransactionSuccessful, endTransaction then rolls back, and none of the list is stored. An
  // empty list commits an empty transaction.
  @Override
  public void insert(final List<InstaGridImage> instaGridImages) {
    // Guard run before any blocking database call; it throws if called from inside a suspending
    // Room transaction, where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its INSERT once per element in list order, so if two
      // elements share a key the later one replaces the earlier one.
      __insertionAdapterOfInstaGridImage.insert(instaGridImages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates a single entity inside a transaction; the parameter name is plural but only one object
  // is handled.
  @Override
  public void update(final InstaGridImage instaGridImages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the 25 positions and runs the UPDATE; the number of affected rows is not
      // returned, so a call that matches no row finishes silently.
      __updateAdapterOfInstaGridImage.handle(instaGridImages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row with the given id inside a transaction; the id is bound as text, so a null
  // id is not accepted by bindString.
  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; the id is bound before the try block, so
    // release below is reached only for statements that were bound successfully.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, id);
    try {
      // The transaction lives inside the outer try so that the statement is released in the outer
      // finally even when begin, execute or end throws.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement lets the next delete(String) call reuse the compiled SQL instead
      // of compiling a new statement.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Deletes every row whose id appears in the list. Because the number of placeholders depends on
  // the list size, the SQL is built and compiled on each call instead of being shared.
  @Override
  public void delete(final List<String> id) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM InstaGridImage WHERE id in (");
    final int _inputSize = id.size();
    // appendPlaceholders writes one "?" per element separated by commas; for three ids the SQL
    // becomes "DELETE FROM InstaGridImage WHERE id in (?,?,?)". For an empty list nothing is
    // appended and the text ends in "in ()".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh here, so this method owns it and must close it itself
    // instead of releasing it to a shared slot.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Positions start at 1 and follow the list's iteration order; a duplicate id simply binds the
    // same text twice and deletes the same rows.
    for (String _item : id) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Closing happens after endTransaction in the same finally, so the statement is freed
      // whether the delete committed or rolled back; an IOException from close is swallowed.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  // Clears every InstaGridImage row in one transaction. Comment and Reply rows are not deleted by
  // this statement.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns all rows with the given publishedType as InstaGridImage objects, with no comments
  // attached and no ORDER BY, so the list follows the order SQLite yields. An empty table gives an
  // empty list, never null.
  @Override
  public List<InstaGridImage> getInstagramPosts(final PublishedType publishedType) {
    final String _sql = "SELECT * FROM InstaGridImage where publishedType = ?";
    // acquire takes a pooled query object sized for one argument; it must be released in the
    // finally below so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The enum is stored as its name text, so the argument is converted the same way before
    // binding; for example REGULAR binds "REGULAR".
    String _tmp = __PublishedType_enumToString(publishedType);
    _statement.bindString(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied; every caller in this class that reads its cursor only
    // once passes false, and those that walk it twice pass true.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once per query instead of once per row;
      // getColumnIndexOrThrow throws if the SELECT * result lacks any of the 22 columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
      final int _cursorIndexOfEngagementRate = CursorUtil.getColumnIndexOrThrow(_cursor, "engagementRate");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
      final int _cursorIndexOfIsReelPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelPlaceholder");
      final int _cursorIndexOfIsReelSharedToMainGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelSharedToMainGrid");
      final int _cursorIndexOfNextToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextToken");
      final int _cursorIndexOfNextMentionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMentionToken");
      final int _cursorIndexOfInstaMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "instaMediaType");
      final int _cursorIndexOfPublishedType = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // getCount is used only to size the list up front; rows are still added one at a time as the
      // cursor advances.
      final List<InstaGridImage> _result = new ArrayList<InstaGridImage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InstaGridImage _item;
        _item = new InstaGridImage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final Integer _tmpAccountId;
        // Nullable integer columns use isNull first because getInt would turn NULL into 0, and the
        // model must keep "unknown" apart from a real count of zero.
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        }
        _item.setAccountId(_tmpAccountId);
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        _item.setCaption(_tmpCaption);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpShareCount;
        if (_cursor.isNull(_cursorIndexOfShareCount)) {
          _tmpShareCount = null;
        } else {
          _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
        }
        _item.setShareCount(_tmpShareCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final String _tmpMediaUrl;
        if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
          _tmpMediaUrl = null;
        } else {
          _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
        }
        _item.setMediaUrl(_tmpMediaUrl);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final String _tmpMediaType;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpMediaType = null;
        } else {
          _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        }
        _item.setMediaType(_tmpMediaType);
        final String _tmpPermalink;
        if (_cursor.isNull(_cursorIndexOfPermalink)) {
          _tmpPermalink = null;
        } else {
          _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
        }
        _item.setPermalink(_tmpPermalink);
        final String _tmpEngagementRate;
        if (_cursor.isNull(_cursorIndexOfEngagementRate)) {
          _tmpEngagementRate = null;
        } else {
          _tmpEngagementRate = _cursor.getString(_cursorIndexOfEngagementRate);
        }
        _item.setEngagementRate(_tmpEngagementRate);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        // containerType is read as an Integer and handed to StatusConverter only when the column
        // is not NULL; a NULL column leaves the model's ContainerType null without calling the
        // converter.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfContainerType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfContainerType);
        }
        final ContainerType _tmpContainerType;
        if (_tmp_1 == null) {
          _tmpContainerType = null;
        } else {
          _tmpContainerType = __statusConverter.toContainerType(_tmp_1);
        }
        _item.setContainerType(_tmpContainerType);
        // The stored integer becomes a Boolean: NULL stays null, 0 becomes false and any other
        // value becomes true, so a stored 2 would also read back as true.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsReelPlaceholder)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsReelPlaceholder);
        }
        final Boolean _tmpIsReelPlaceholder;
        if (_tmp_2 == null) {
          _tmpIsReelPlaceholder = null;
        } else {
          _tmpIsReelPlaceholder = _tmp_2 != 0;
        }
        _item.setIsReelPlaceholder(_tmpIsReelPlaceholder);
        // The shared flag is read without a NULL check because it is written as 0 or 1 every time;
        // a NULL here would read back as 0 and so as false.
        final boolean _tmpIsReelSharedToMainGrid;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsReelSharedToMainGrid);
        _tmpIsReelSharedToMainGrid = _tmp_3 != 0;
        _item.setReelSharedToMainGrid(_tmpIsReelSharedToMainGrid);
        final String _tmpNextToken;
        if (_cursor.isNull(_cursorIndexOfNextToken)) {
          _tmpNextToken = null;
        } else {
          _tmpNextToken = _cursor.getString(_cursorIndexOfNextToken);
        }
        _item.setNextToken(_tmpNextToken);
        final String _tmpNextMentionToken;
        if (_cursor.isNull(_cursorIndexOfNextMentionToken)) {
          _tmpNextMentionToken = null;
        } else {
          _tmpNextMentionToken = _cursor.getString(_cursorIndexOfNextMentionToken);
        }
        _item.setNextMentionToken(_tmpNextMentionToken);
        // A NULL column stays null; any text is passed to the string-to-enum helper, which throws
        // IllegalArgumentException for text other than "REELS" or "FEED".
        final MediaProductType _tmpInstaMediaType;
        if (_cursor.isNull(_cursorIndexOfInstaMediaType)) {
          _tmpInstaMediaType = null;
        } else {
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfInstaMediaType);
          _tmpInstaMediaType = __MediaProductType_stringToEnum(_tmp_4);
        }
        _item.setInstaMediaType(_tmpInstaMediaType);
        // publishedType is read with no NULL check and switched on directly, so every row is
        // expected to hold "REGULAR" or "MENTIONS"; other text throws IllegalArgumentException and
        // a NULL makes the switch throw NullPointerException.
        final PublishedType _tmpPublishedType;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfPublishedType);
        _tmpPublishedType = __PublishedType_stringToEnum(_tmp_5);
        _item.setPublishedType(_tmpPublishedType);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, and both happen whether the
      // mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the post with this id together with its comments and their replies, or null when no
  // row has this id. If several rows share the id, only the first one the cursor returns becomes
  // the result.
  @Override
  public PostWithComments getInstagramPostById(final String id) {
    final String _sql = "SELECT * FROM InstaGridImage where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Posts, comments and replies are read by separate queries; wrapping them in one transaction
    // makes all three reads see the same database state.
    __db.beginTransaction();
    try {
      // true is passed because the cursor is walked twice: once to collect ids and again to build
      // the result.
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
        final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
        final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
        final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
        final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
        final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
        final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
        final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
        final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
        final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
        final int _cursorIndexOfEngagementRate = CursorUtil.getColumnIndexOrThrow(_cursor, "engagementRate");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
        final int _cursorIndexOfIsReelPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelPlaceholder");
        final int _cursorIndexOfIsReelSharedToMainGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelSharedToMainGrid");
        final int _cursorIndexOfNextToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextToken");
        final int _cursorIndexOfNextMentionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMentionToken");
        final int _cursorIndexOfInstaMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "instaMediaType");
        final int _cursorIndexOfPublishedType = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedType");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        // Maps each post id to an empty list that the comment fetch fills in; containsKey keeps a
        // single list per id even when several rows share it.
        final ArrayMap<String, ArrayList<CommentWithReplies>> _collectionComments = new ArrayMap<String, ArrayList<CommentWithReplies>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          if (!_collectionComments.containsKey(_tmpKey)) {
            _collectionComments.put(_tmpKey, new ArrayList<CommentWithReplies>());
          }
        }
        // Rewinds to before the first row so that moveToFirst and the mapping below start from a
        // clean position after the id pass.
        _cursor.moveToPosition(-1);
        // Fills each list in the map with the comments whose postId matches its key; keys without
        // comments keep their empty list.
        __fetchRelationshipCommentAscomSymeroPlanyourgramSchedulerDataModelReplyCommentWithReplies(_collectionComments);
        final PostWithComments _result;
        // moveToFirst is false only for an empty result, which is what makes the method return
        // null instead of a post.
        if(_cursor.moveToFirst()) {
          final InstaGridImage _tmpInstaGrid;
          _tmpInstaGrid = new InstaGridImage();
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          _tmpInstaGrid.setId(_tmpId);
          final String _tmpUsername;
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          _tmpInstaGrid.setUsername(_tmpUsername);
          final Integer _tmpAccountId;
          if (_cursor.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId = null;
          } else {
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
          }
          _tmpInstaGrid.setAccountId(_tmpAccountId);
          final String _tmpCaption;
          if (_cursor.isNull(_cursorIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
          }
          _tmpInstaGrid.setCaption(_tmpCaption);
          final Integer _tmpViewCount;
          if (_cursor.isNull(_cursorIndexOfViewCount)) {
            _tmpViewCount = null;
          } else {
            _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
          }
          _tmpInstaGrid.setViewCount(_tmpViewCount);
          final Integer _tmpLikeCount;
          if (_cursor.isNull(_cursorIndexOfLikeCount)) {
            _tmpLikeCount = null;
          } else {
            _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
          }
          _tmpInstaGrid.setLikeCount(_tmpLikeCount);
          final Integer _tmpShareCount;
          if (_cursor.isNull(_cursorIndexOfShareCount)) {
            _tmpShareCount = null;
          } else {
            _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
          }
          _tmpInstaGrid.setShareCount(_tmpShareCount);
          final Integer _tmpCommentCount;
          if (_cursor.isNull(_cursorIndexOfCommentCount)) {
            _tmpCommentCount = null;
          } else {
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
          }
          _tmpInstaGrid.setCommentCount(_tmpCommentCount);
          final String _tmpMediaUrl;
          if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
            _tmpMediaUrl = null;
          } else {
            _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
          }
          _tmpInstaGrid.setMediaUrl(_tmpMediaUrl);
          final String _tmpThumbnail;
          if (_cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpThumbnail = null;
          } else {
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
          }
          _tmpInstaGrid.setThumbnail(_tmpThumbnail);
          final String _tmpMediaType;
          if (_cursor.isNull(_cursorIndexOfMediaType)) {
            _tmpMediaType = null;
          } else {
            _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
          }
          _tmpInstaGrid.setMediaType(_tmpMediaType);
          final String _tmpPermalink;
          if (_cursor.isNull(_cursorIndexOfPermalink)) {
            _tmpPermalink = null;
          } else {
            _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
          }
          _tmpInstaGrid.setPermalink(_tmpPermalink);
          final String _tmpEngagementRate;
          if (_cursor.isNull(_cursorIndexOfEngagementRate)) {
            _tmpEngagementRate = null;
          } else {
            _tmpEngagementRate = _cursor.getString(_cursorIndexOfEngagementRate);
          }
          _tmpInstaGrid.setEngagementRate(_tmpEngagementRate);
          final String _tmpTimestamp;
          if (_cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
          }
          _tmpInstaGrid.setTimestamp(_tmpTimestamp);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfContainerType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfContainerType);
          }
          final ContainerType _tmpContainerType;
          if (_tmp == null) {
            _tmpContainerType = null;
          } else {
            _tmpContainerType = __statusConverter.toContainerType(_tmp);
          }
          _tmpInstaGrid.setContainerType(_tmpContainerType);
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsReelPlaceholder)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReelPlaceholder);
          }
          final Boolean _tmpIsReelPlaceholder;
          if (_tmp_1 == null) {
            _tmpIsReelPlaceholder = null;
          } else {
            _tmpIsReelPlaceholder = _tmp_1 != 0;
          }
          _tmpInstaGrid.setIsReelPlaceholder(_tmpIsReelPlaceholder);
          final boolean _tmpIsReelSharedToMainGrid;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsReelSharedToMainGrid);
          _tmpIsReelSharedToMainGrid = _tmp_2 != 0;
          _tmpInstaGrid.setReelSharedToMainGrid(_tmpIsReelSharedToMainGrid);
          final String _tmpNextToken;
          if (_cursor.isNull(_cursorIndexOfNextToken)) {
            _tmpNextToken = null;
          } else {
            _tmpNextToken = _cursor.getString(_cursorIndexOfNextToken);
          }
          _tmpInstaGrid.setNextToken(_tmpNextToken);
          final String _tmpNextMentionToken;
          if (_cursor.isNull(_cursorIndexOfNextMentionToken)) {
            _tmpNextMentionToken = null;
          } else {
            _tmpNextMentionToken = _cursor.getString(_cursorIndexOfNextMentionToken);
          }
          _tmpInstaGrid.setNextMentionToken(_tmpNextMentionToken);
          final MediaProductType _tmpInstaMediaType;
          if (_cursor.isNull(_cursorIndexOfInstaMediaType)) {
            _tmpInstaMediaType = null;
          } else {
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfInstaMediaType);
            _tmpInstaMediaType = __MediaProductType_stringToEnum(_tmp_3);
          }
          _tmpInstaGrid.setInstaMediaType(_tmpInstaMediaType);
          final PublishedType _tmpPublishedType;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfPublishedType);
          _tmpPublishedType = __PublishedType_stringToEnum(_tmp_4);
          _tmpInstaGrid.setPublishedType(_tmpPublishedType);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpInstaGrid.setTitle(_tmpTitle);
          // The comments list is looked up by this row's id, so it is never null: the id pass
          // above put a list under every id in the cursor.
          final ArrayList<CommentWithReplies> _tmpCommentsCollection = _collectionComments.get(_cursor.getString(_cursorIndexOfId));
          _result = new PostWithComments(_tmpInstaGrid,_tmpCommentsCollection);
        } else {
          // No matching row leaves the result null, but the transaction is still marked successful
          // since the reads themselves succeeded.
          _result = null;
        }
        // Marked successful before returning so the finally's endTransaction commits instead of
        // rolling back; the transaction here only covers reads.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the single-argument lookup, but the row must also carry the given accountId; a row
  // whose accountId is NULL never matches because NULL = ? is not true in SQL.
  @Override
  public PostWithComments getInstagramPostById(final String id, final int accountId) {
    final String _sql = "SELECT * FROM InstaGridImage where id = ? AND accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    _argIndex = 2;
    // accountId is a primitive int, so it is always bound as a number and can never be NULL here.
    _statement.bindLong(_argIndex, accountId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
        final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
        final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
        final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
        final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
        final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
        final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
        final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
        final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
        final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
        final int _cursorIndexOfEngagementRate = CursorUtil.getColumnIndexOrThrow(_cursor, "engagementRate");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
        final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
        final int _cursorIndexOfIsReelPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelPlaceholder");
        final int _cursorIndexOfIsReelSharedToMainGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelSharedToMainGrid");
        final int _cursorIndexOfNextToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextToken");
        final int _cursorIndexOfNextMentionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMentionToken");
        final int _cursorIndexOfInstaMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "instaMediaType");
        final int _cursorIndexOfPublishedType = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedType");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final ArrayMap<String, ArrayList<CommentWithReplies>> _collectionComments = new ArrayMap<String, ArrayList<CommentWithReplies>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          if (!_collectionComments.containsKey(_tmpKey)) {
            _collectionComments.put(_tmpKey, new ArrayList<CommentWithReplies>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipCommentAscomSymeroPlanyourgramSchedulerDataModelReplyCommentWithReplies(_collectionComments);
        final PostWithComments _result;
        // The comments attached below are still found only by post id through the postId column;
        // the accountId argument filters the post row, not its comments.
        if(_cursor.moveToFirst()) {
          final InstaGridImage _tmpInstaGrid;
          _tmpInstaGrid = new InstaGridImage();
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          _tmpInstaGrid.setId(_tmpId);
          final String _tmpUsername;
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          _tmpInstaGrid.setUsername(_tmpUsername);
          final Integer _tmpAccountId;
          if (_cursor.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId = null;
          } else {
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
          }
          _tmpInstaGrid.setAccountId(_tmpAccountId);
          final String _tmpCaption;
          if (_cursor.isNull(_cursorIndexOfCaption)) {
            _tmpCaption = null;
          } else {
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
          }
          _tmpInstaGrid.setCaption(_tmpCaption);
          final Integer _tmpViewCount;
          if (_cursor.isNull(_cursorIndexOfViewCount)) {
            _tmpViewCount = null;
          } else {
            _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
          }
          _tmpInstaGrid.setViewCount(_tmpViewCount);
          final Integer _tmpLikeCount;
          if (_cursor.isNull(_cursorIndexOfLikeCount)) {
            _tmpLikeCount = null;
          } else {
            _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
          }
          _tmpInstaGrid.setLikeCount(_tmpLikeCount);
          final Integer _tmpShareCount;
          if (_cursor.isNull(_cursorIndexOfShareCount)) {
            _tmpShareCount = null;
          } else {
            _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
          }
          _tmpInstaGrid.setShareCount(_tmpShareCount);
          final Integer _tmpCommentCount;
          if (_cursor.isNull(_cursorIndexOfCommentCount)) {
            _tmpCommentCount = null;
          } else {
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
          }
          _tmpInstaGrid.setCommentCount(_tmpCommentCount);
          final String _tmpMediaUrl;
          if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
            _tmpMediaUrl = null;
          } else {
            _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
          }
          _tmpInstaGrid.setMediaUrl(_tmpMediaUrl);
          final String _tmpThumbnail;
          if (_cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpThumbnail = null;
          } else {
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
          }
          _tmpInstaGrid.setThumbnail(_tmpThumbnail);
          final String _tmpMediaType;
          if (_cursor.isNull(_cursorIndexOfMediaType)) {
            _tmpMediaType = null;
          } else {
            _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
          }
          _tmpInstaGrid.setMediaType(_tmpMediaType);
          final String _tmpPermalink;
          if (_cursor.isNull(_cursorIndexOfPermalink)) {
            _tmpPermalink = null;
          } else {
            _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
          }
          _tmpInstaGrid.setPermalink(_tmpPermalink);
          final String _tmpEngagementRate;
          if (_cursor.isNull(_cursorIndexOfEngagementRate)) {
            _tmpEngagementRate = null;
          } else {
            _tmpEngagementRate = _cursor.getString(_cursorIndexOfEngagementRate);
          }
          _tmpInstaGrid.setEngagementRate(_tmpEngagementRate);
          final String _tmpTimestamp;
          if (_cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
          }
          _tmpInstaGrid.setTimestamp(_tmpTimestamp);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfContainerType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfContainerType);
          }
          final ContainerType _tmpContainerType;
          if (_tmp == null) {
            _tmpContainerType = null;
          } else {
            _tmpContainerType = __statusConverter.toContainerType(_tmp);
          }
          _tmpInstaGrid.setContainerType(_tmpContainerType);
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsReelPlaceholder)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsReelPlaceholder);
          }
          final Boolean _tmpIsReelPlaceholder;
          if (_tmp_1 == null) {
            _tmpIsReelPlaceholder = null;
          } else {
            _tmpIsReelPlaceholder = _tmp_1 != 0;
          }
          _tmpInstaGrid.setIsReelPlaceholder(_tmpIsReelPlaceholder);
          final boolean _tmpIsReelSharedToMainGrid;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsReelSharedToMainGrid);
          _tmpIsReelSharedToMainGrid = _tmp_2 != 0;
          _tmpInstaGrid.setReelSharedToMainGrid(_tmpIsReelSharedToMainGrid);
          final String _tmpNextToken;
          if (_cursor.isNull(_cursorIndexOfNextToken)) {
            _tmpNextToken = null;
          } else {
            _tmpNextToken = _cursor.getString(_cursorIndexOfNextToken);
          }
          _tmpInstaGrid.setNextToken(_tmpNextToken);
          final String _tmpNextMentionToken;
          if (_cursor.isNull(_cursorIndexOfNextMentionToken)) {
            _tmpNextMentionToken = null;
          } else {
            _tmpNextMentionToken = _cursor.getString(_cursorIndexOfNextMentionToken);
          }
          _tmpInstaGrid.setNextMentionToken(_tmpNextMentionToken);
          final MediaProductType _tmpInstaMediaType;
          if (_cursor.isNull(_cursorIndexOfInstaMediaType)) {
            _tmpInstaMediaType = null;
          } else {
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfInstaMediaType);
            _tmpInstaMediaType = __MediaProductType_stringToEnum(_tmp_3);
          }
          _tmpInstaGrid.setInstaMediaType(_tmpInstaMediaType);
          final PublishedType _tmpPublishedType;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfPublishedType);
          _tmpPublishedType = __PublishedType_stringToEnum(_tmp_4);
          _tmpInstaGrid.setPublishedType(_tmpPublishedType);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          _tmpInstaGrid.setTitle(_tmpTitle);
          final ArrayList<CommentWithReplies> _tmpCommentsCollection = _collectionComments.get(_cursor.getString(_cursorIndexOfId));
          _result = new PostWithComments(_tmpInstaGrid,_tmpCommentsCollection);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a LiveData of all rows with the given publishedType. The query is bound once here, and
  // the list is rebuilt every time the InstaGridImage table changes while the LiveData is
  // observed.
  @Override
  public LiveData getLiveInstagramPosts(final PublishedType publishedType) {
    final String _sql = "SELECT * FROM InstaGridImage where publishedType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    String _tmp = __PublishedType_enumToString(publishedType);
    _statement.bindString(_argIndex, _tmp);
    // Only the InstaGridImage table is watched, and false means call() is not wrapped in a
    // transaction, which a single-table read does not need.
    return __db.getInvalidationTracker().createLiveData(new String[]{"InstaGridImage"}, false, new Callable<List<InstaGridImage>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<InstaGridImage> call() throws Exception {
        // Each rerun opens its own cursor and closes it in the finally, but reuses the one
        // statement bound outside.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfEngagementRate = CursorUtil.getColumnIndexOrThrow(_cursor, "engagementRate");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
          final int _cursorIndexOfIsReelPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelPlaceholder");
          final int _cursorIndexOfIsReelSharedToMainGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelSharedToMainGrid");
          final int _cursorIndexOfNextToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextToken");
          final int _cursorIndexOfNextMentionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMentionToken");
          final int _cursorIndexOfInstaMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "instaMediaType");
          final int _cursorIndexOfPublishedType = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final List<InstaGridImage> _result = new ArrayList<InstaGridImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InstaGridImage _item;
            _item = new InstaGridImage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            _item.setUsername(_tmpUsername);
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
            _item.setAccountId(_tmpAccountId);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            _item.setCaption(_tmpCaption);
            final Integer _tmpViewCount;
            if (_cursor.isNull(_cursorIndexOfViewCount)) {
              _tmpViewCount = null;
            } else {
              _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
            }
            _item.setViewCount(_tmpViewCount);
            final Integer _tmpLikeCount;
            if (_cursor.isNull(_cursorIndexOfLikeCount)) {
              _tmpLikeCount = null;
            } else {
              _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            }
            _item.setLikeCount(_tmpLikeCount);
            final Integer _tmpShareCount;
            if (_cursor.isNull(_cursorIndexOfShareCount)) {
              _tmpShareCount = null;
            } else {
              _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
            }
            _item.setShareCount(_tmpShareCount);
            final Integer _tmpCommentCount;
            if (_cursor.isNull(_cursorIndexOfCommentCount)) {
              _tmpCommentCount = null;
            } else {
              _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            }
            _item.setCommentCount(_tmpCommentCount);
            final String _tmpMediaUrl;
            if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
              _tmpMediaUrl = null;
            } else {
              _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
            }
            _item.setMediaUrl(_tmpMediaUrl);
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            _item.setMediaType(_tmpMediaType);
            final String _tmpPermalink;
            if (_cursor.isNull(_cursorIndexOfPermalink)) {
              _tmpPermalink = null;
            } else {
              _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            }
            _item.setPermalink(_tmpPermalink);
            final String _tmpEngagementRate;
            if (_cursor.isNull(_cursorIndexOfEngagementRate)) {
              _tmpEngagementRate = null;
            } else {
              _tmpEngagementRate = _cursor.getString(_cursorIndexOfEngagementRate);
            }
            _item.setEngagementRate(_tmpEngagementRate);
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfContainerType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfContainerType);
            }
            final ContainerType _tmpContainerType;
            if (_tmp_1 == null) {
              _tmpContainerType = null;
            } else {
              _tmpContainerType = __statusConverter.toContainerType(_tmp_1);
            }
            _item.setContainerType(_tmpContainerType);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsReelPlaceholder)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsReelPlaceholder);
            }
            final Boolean _tmpIsReelPlaceholder;
            if (_tmp_2 == null) {
              _tmpIsReelPlaceholder = null;
            } else {
              _tmpIsReelPlaceholder = _tmp_2 != 0;
            }
            _item.setIsReelPlaceholder(_tmpIsReelPlaceholder);
            final boolean _tmpIsReelSharedToMainGrid;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReelSharedToMainGrid);
            _tmpIsReelSharedToMainGrid = _tmp_3 != 0;
            _item.setReelSharedToMainGrid(_tmpIsReelSharedToMainGrid);
            final String _tmpNextToken;
            if (_cursor.isNull(_cursorIndexOfNextToken)) {
              _tmpNextToken = null;
            } else {
              _tmpNextToken = _cursor.getString(_cursorIndexOfNextToken);
            }
            _item.setNextToken(_tmpNextToken);
            final String _tmpNextMentionToken;
            if (_cursor.isNull(_cursorIndexOfNextMentionToken)) {
              _tmpNextMentionToken = null;
            } else {
              _tmpNextMentionToken = _cursor.getString(_cursorIndexOfNextMentionToken);
            }
            _item.setNextMentionToken(_tmpNextMentionToken);
            final MediaProductType _tmpInstaMediaType;
            if (_cursor.isNull(_cursorIndexOfInstaMediaType)) {
              _tmpInstaMediaType = null;
            } else {
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfInstaMediaType);
              _tmpInstaMediaType = __MediaProductType_stringToEnum(_tmp_4);
            }
            _item.setInstaMediaType(_tmpInstaMediaType);
            final PublishedType _tmpPublishedType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfPublishedType);
            _tmpPublishedType = __PublishedType_stringToEnum(_tmp_5);
            _item.setPublishedType(_tmpPublishedType);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Live list of rows that match both the publishedType and the containerType. It has the same
  // rerun and release rules as getLiveInstagramPosts, only with a second argument.
  @Override
  public LiveData getLiveInstagramMentionedPosts(final PublishedType publishedType,
      final ContainerType containerType) {
    final String _sql = "SELECT * FROM InstaGridImage where publishedType = ? AND containerType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    String _tmp = __PublishedType_enumToString(publishedType);
    _statement.bindString(_argIndex, _tmp);
    _argIndex = 2;
    // The converter's Integer is unboxed by bindLong, so StatusConverter must return a non-null
    // value for the containerType passed in; a null would throw before the LiveData is created.
    final Integer _tmp_1 = __statusConverter.fromContainerType(containerType);
    _statement.bindLong(_argIndex, _tmp_1);
    return __db.getInvalidationTracker().createLiveData(new String[]{"InstaGridImage"}, false, new Callable<List<InstaGridImage>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<InstaGridImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfEngagementRate = CursorUtil.getColumnIndexOrThrow(_cursor, "engagementRate");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
          final int _cursorIndexOfIsReelPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelPlaceholder");
          final int _cursorIndexOfIsReelSharedToMainGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelSharedToMainGrid");
          final int _cursorIndexOfNextToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextToken");
          final int _cursorIndexOfNextMentionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMentionToken");
          final int _cursorIndexOfInstaMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "instaMediaType");
          final int _cursorIndexOfPublishedType = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final List<InstaGridImage> _result = new ArrayList<InstaGridImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InstaGridImage _item;
            _item = new InstaGridImage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            _item.setUsername(_tmpUsername);
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
            _item.setAccountId(_tmpAccountId);
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            _item.setCaption(_tmpCaption);
            final Integer _tmpViewCount;
            if (_cursor.isNull(_cursorIndexOfViewCount)) {
              _tmpViewCount = null;
            } else {
              _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
            }
            _item.setViewCount(_tmpViewCount);
            final Integer _tmpLikeCount;
            if (_cursor.isNull(_cursorIndexOfLikeCount)) {
              _tmpLikeCount = null;
            } else {
              _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            }
            _item.setLikeCount(_tmpLikeCount);
            final Integer _tmpShareCount;
            if (_cursor.isNull(_cursorIndexOfShareCount)) {
              _tmpShareCount = null;
            } else {
              _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
            }
            _item.setShareCount(_tmpShareCount);
            final Integer _tmpCommentCount;
            if (_cursor.isNull(_cursorIndexOfCommentCount)) {
              _tmpCommentCount = null;
            } else {
              _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            }
            _item.setCommentCount(_tmpCommentCount);
            final String _tmpMediaUrl;
            if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
              _tmpMediaUrl = null;
            } else {
              _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
            }
            _item.setMediaUrl(_tmpMediaUrl);
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            _item.setMediaType(_tmpMediaType);
            final String _tmpPermalink;
            if (_cursor.isNull(_cursorIndexOfPermalink)) {
              _tmpPermalink = null;
            } else {
              _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            }
            _item.setPermalink(_tmpPermalink);
            final String _tmpEngagementRate;
            if (_cursor.isNull(_cursorIndexOfEngagementRate)) {
              _tmpEngagementRate = null;
            } else {
              _tmpEngagementRate = _cursor.getString(_cursorIndexOfEngagementRate);
            }
            _item.setEngagementRate(_tmpEngagementRate);
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfContainerType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfContainerType);
            }
            final ContainerType _tmpContainerType;
            if (_tmp_1 == null) {
              _tmpContainerType = null;
            } else {
              _tmpContainerType = __statusConverter.toContainerType(_tmp_1);
            }
            _item.setContainerType(_tmpContainerType);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsReelPlaceholder)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsReelPlaceholder);
            }
            final Boolean _tmpIsReelPlaceholder;
            if (_tmp_2 == null) {
              _tmpIsReelPlaceholder = null;
            } else {
              _tmpIsReelPlaceholder = _tmp_2 != 0;
            }
            _item.setIsReelPlaceholder(_tmpIsReelPlaceholder);
            final boolean _tmpIsReelSharedToMainGrid;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsReelSharedToMainGrid);
            _tmpIsReelSharedToMainGrid = _tmp_3 != 0;
            _item.setReelSharedToMainGrid(_tmpIsReelSharedToMainGrid);
            final String _tmpNextToken;
            if (_cursor.isNull(_cursorIndexOfNextToken)) {
              _tmpNextToken = null;
            } else {
              _tmpNextToken = _cursor.getString(_cursorIndexOfNextToken);
            }
            _item.setNextToken(_tmpNextToken);
            final String _tmpNextMentionToken;
            if (_cursor.isNull(_cursorIndexOfNextMentionToken)) {
              _tmpNextMentionToken = null;
            } else {
              _tmpNextMentionToken = _cursor.getString(_cursorIndexOfNextMentionToken);
            }
            _item.setNextMentionToken(_tmpNextMentionToken);
            final MediaProductType _tmpInstaMediaType;
            if (_cursor.isNull(_cursorIndexOfInstaMediaType)) {
              _tmpInstaMediaType = null;
            } else {
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfInstaMediaType);
              _tmpInstaMediaType = __MediaProductType_stringToEnum(_tmp_4);
            }
            _item.setInstaMediaType(_tmpInstaMediaType);
            final PublishedType _tmpPublishedType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfPublishedType);
            _tmpPublishedType = __PublishedType_stringToEnum(_tmp_5);
            _item.setPublishedType(_tmpPublishedType);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Live list of posts with the given publishedType and containerType, each paired with its
  // comments and their replies. Placeholder rows are left out by the query itself.
  @Override
  public LiveData getInstagramPostsWithComments(final PublishedType publishedType,
      final ContainerType containerType) {
    // The final condition keeps rows whose isReelPlaceholder is NULL or equal to '0' and drops
    // rows stored as 1, which the write adapters produce for a true placeholder flag.
    final String _sql = "SELECT * FROM InstaGridImage where publishedType = ? AND containerType = ? AND (isReelPlaceholder is NULL OR isReelPlaceholder = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    String _tmp = __PublishedType_enumToString(publishedType);
    _statement.bindString(_argIndex, _tmp);
    _argIndex = 2;
    final Integer _tmp_1 = __statusConverter.fromContainerType(containerType);
    _statement.bindLong(_argIndex, _tmp_1);
    // Reply, Comment and InstaGridImage are all watched, so adding a reply also re-emits the list;
    // true asks the tracker to run call() in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Reply","Comment","InstaGridImage"}, true, new Callable<List<PostWithComments>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<PostWithComments> call() throws Exception {
        // call() also opens a transaction so that the post query and the nested comment and reply
        // queries read one consistent state on every rerun.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
            final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
            final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
            final int _cursorIndexOfEngagementRate = CursorUtil.getColumnIndexOrThrow(_cursor, "engagementRate");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
            final int _cursorIndexOfIsReelPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelPlaceholder");
            final int _cursorIndexOfIsReelSharedToMainGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelSharedToMainGrid");
            final int _cursorIndexOfNextToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextToken");
            final int _cursorIndexOfNextMentionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMentionToken");
            final int _cursorIndexOfInstaMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "instaMediaType");
            final int _cursorIndexOfPublishedType = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedType");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            // One empty list per distinct post id; the comment fetch fills them before any
            // PostWithComments is built.
            final ArrayMap<String, ArrayList<CommentWithReplies>> _collectionComments = new ArrayMap<String, ArrayList<CommentWithReplies>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionComments.containsKey(_tmpKey)) {
                _collectionComments.put(_tmpKey, new ArrayList<CommentWithReplies>());
              }
            }
            // Rewinding is required: the id pass left the cursor after the last row, so without it
            // the building loop below would see no rows.
            _cursor.moveToPosition(-1);
            __fetchRelationshipCommentAscomSymeroPlanyourgramSchedulerDataModelReplyCommentWithReplies(_collectionComments);
            // Sized from getCount, which still counts every row after the rewind, so the list
            // never has to grow.
            final List<PostWithComments> _result = new ArrayList<PostWithComments>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PostWithComments _item;
              final InstaGridImage _tmpInstaGrid;
              _tmpInstaGrid = new InstaGridImage();
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _tmpInstaGrid.setId(_tmpId);
              final String _tmpUsername;
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              _tmpInstaGrid.setUsername(_tmpUsername);
              final Integer _tmpAccountId;
              if (_cursor.isNull(_cursorIndexOfAccountId)) {
                _tmpAccountId = null;
              } else {
                _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
              }
              _tmpInstaGrid.setAccountId(_tmpAccountId);
              final String _tmpCaption;
              if (_cursor.isNull(_cursorIndexOfCaption)) {
                _tmpCaption = null;
              } else {
                _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
              }
              _tmpInstaGrid.setCaption(_tmpCaption);
              final Integer _tmpViewCount;
              if (_cursor.isNull(_cursorIndexOfViewCount)) {
                _tmpViewCount = null;
              } else {
                _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
              }
              _tmpInstaGrid.setViewCount(_tmpViewCount);
              final Integer _tmpLikeCount;
              if (_cursor.isNull(_cursorIndexOfLikeCount)) {
                _tmpLikeCount = null;
              } else {
                _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
              }
              _tmpInstaGrid.setLikeCount(_tmpLikeCount);
              final Integer _tmpShareCount;
              if (_cursor.isNull(_cursorIndexOfShareCount)) {
                _tmpShareCount = null;
              } else {
                _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
              }
              _tmpInstaGrid.setShareCount(_tmpShareCount);
              final Integer _tmpCommentCount;
              if (_cursor.isNull(_cursorIndexOfCommentCount)) {
                _tmpCommentCount = null;
              } else {
                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
              }
              _tmpInstaGrid.setCommentCount(_tmpCommentCount);
              final String _tmpMediaUrl;
              if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
                _tmpMediaUrl = null;
              } else {
                _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
              }
              _tmpInstaGrid.setMediaUrl(_tmpMediaUrl);
              final String _tmpThumbnail;
              if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                _tmpThumbnail = null;
              } else {
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
              }
              _tmpInstaGrid.setThumbnail(_tmpThumbnail);
              final String _tmpMediaType;
              if (_cursor.isNull(_cursorIndexOfMediaType)) {
                _tmpMediaType = null;
              } else {
                _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
              }
              _tmpInstaGrid.setMediaType(_tmpMediaType);
              final String _tmpPermalink;
              if (_cursor.isNull(_cursorIndexOfPermalink)) {
                _tmpPermalink = null;
              } else {
                _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
              }
              _tmpInstaGrid.setPermalink(_tmpPermalink);
              final String _tmpEngagementRate;
              if (_cursor.isNull(_cursorIndexOfEngagementRate)) {
                _tmpEngagementRate = null;
              } else {
                _tmpEngagementRate = _cursor.getString(_cursorIndexOfEngagementRate);
              }
              _tmpInstaGrid.setEngagementRate(_tmpEngagementRate);
              final String _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
              }
              _tmpInstaGrid.setTimestamp(_tmpTimestamp);
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfContainerType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfContainerType);
              }
              final ContainerType _tmpContainerType;
              if (_tmp_2 == null) {
                _tmpContainerType = null;
              } else {
                _tmpContainerType = __statusConverter.toContainerType(_tmp_2);
              }
              _tmpInstaGrid.setContainerType(_tmpContainerType);
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfIsReelPlaceholder)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsReelPlaceholder);
              }
              final Boolean _tmpIsReelPlaceholder;
              if (_tmp_3 == null) {
                _tmpIsReelPlaceholder = null;
              } else {
                _tmpIsReelPlaceholder = _tmp_3 != 0;
              }
              _tmpInstaGrid.setIsReelPlaceholder(_tmpIsReelPlaceholder);
              final boolean _tmpIsReelSharedToMainGrid;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsReelSharedToMainGrid);
              _tmpIsReelSharedToMainGrid = _tmp_4 != 0;
              _tmpInstaGrid.setReelSharedToMainGrid(_tmpIsReelSharedToMainGrid);
              final String _tmpNextToken;
              if (_cursor.isNull(_cursorIndexOfNextToken)) {
                _tmpNextToken = null;
              } else {
                _tmpNextToken = _cursor.getString(_cursorIndexOfNextToken);
              }
              _tmpInstaGrid.setNextToken(_tmpNextToken);
              final String _tmpNextMentionToken;
              if (_cursor.isNull(_cursorIndexOfNextMentionToken)) {
                _tmpNextMentionToken = null;
              } else {
                _tmpNextMentionToken = _cursor.getString(_cursorIndexOfNextMentionToken);
              }
              _tmpInstaGrid.setNextMentionToken(_tmpNextMentionToken);
              final MediaProductType _tmpInstaMediaType;
              if (_cursor.isNull(_cursorIndexOfInstaMediaType)) {
                _tmpInstaMediaType = null;
              } else {
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfInstaMediaType);
                _tmpInstaMediaType = __MediaProductType_stringToEnum(_tmp_5);
              }
              _tmpInstaGrid.setInstaMediaType(_tmpInstaMediaType);
              final PublishedType _tmpPublishedType;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfPublishedType);
              _tmpPublishedType = __PublishedType_stringToEnum(_tmp_6);
              _tmpInstaGrid.setPublishedType(_tmpPublishedType);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              _tmpInstaGrid.setTitle(_tmpTitle);
              // Rows sharing an id get the same ArrayList instance from the map, so two results
              // with one id share one comments list and a change to one shows in the other.
              final ArrayList<CommentWithReplies> _tmpCommentsCollection = _collectionComments.get(_cursor.getString(_cursorIndexOfId));
              _item = new PostWithComments(_tmpInstaGrid,_tmpCommentsCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs the same query, watches the same tables and builds the same PostWithComments list as
  // getInstagramPostsWithComments; only the method name differs.
  @Override
  public LiveData getInstagramMentionedPostsWithComments(final PublishedType publishedType,
      final ContainerType containerType) {
    final String _sql = "SELECT * FROM InstaGridImage where publishedType = ? AND containerType = ? AND (isReelPlaceholder is NULL OR isReelPlaceholder = '0')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    String _tmp = __PublishedType_enumToString(publishedType);
    _statement.bindString(_argIndex, _tmp);
    _argIndex = 2;
    final Integer _tmp_1 = __statusConverter.fromContainerType(containerType);
    // As in the other live readers, the converter's result is unboxed here and must not be null.
    _statement.bindLong(_argIndex, _tmp_1);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Reply","Comment","InstaGridImage"}, true, new Callable<List<PostWithComments>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<PostWithComments> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
            final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
            final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
            final int _cursorIndexOfEngagementRate = CursorUtil.getColumnIndexOrThrow(_cursor, "engagementRate");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
            final int _cursorIndexOfIsReelPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelPlaceholder");
            final int _cursorIndexOfIsReelSharedToMainGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelSharedToMainGrid");
            final int _cursorIndexOfNextToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextToken");
            final int _cursorIndexOfNextMentionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMentionToken");
            final int _cursorIndexOfInstaMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "instaMediaType");
            final int _cursorIndexOfPublishedType = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedType");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final ArrayMap<String, ArrayList<CommentWithReplies>> _collectionComments = new ArrayMap<String, ArrayList<CommentWithReplies>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionComments.containsKey(_tmpKey)) {
                _collectionComments.put(_tmpKey, new ArrayList<CommentWithReplies>());
              }
            }
            _cursor.moveToPosition(-1);
            // Comments are loaded once for all collected ids, not once per post, so the number of
            // queries does not grow with the number of posts.
            __fetchRelationshipCommentAscomSymeroPlanyourgramSchedulerDataModelReplyCommentWithReplies(_collectionComments);
            final List<PostWithComments> _result = new ArrayList<PostWithComments>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PostWithComments _item;
              final InstaGridImage _tmpInstaGrid;
              _tmpInstaGrid = new InstaGridImage();
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _tmpInstaGrid.setId(_tmpId);
              final String _tmpUsername;
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              _tmpInstaGrid.setUsername(_tmpUsername);
              final Integer _tmpAccountId;
              if (_cursor.isNull(_cursorIndexOfAccountId)) {
                _tmpAccountId = null;
              } else {
                _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
              }
              _tmpInstaGrid.setAccountId(_tmpAccountId);
              final String _tmpCaption;
              if (_cursor.isNull(_cursorIndexOfCaption)) {
                _tmpCaption = null;
              } else {
                _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
              }
              _tmpInstaGrid.setCaption(_tmpCaption);
              final Integer _tmpViewCount;
              if (_cursor.isNull(_cursorIndexOfViewCount)) {
                _tmpViewCount = null;
              } else {
                _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
              }
              _tmpInstaGrid.setViewCount(_tmpViewCount);
              final Integer _tmpLikeCount;
              if (_cursor.isNull(_cursorIndexOfLikeCount)) {
                _tmpLikeCount = null;
              } else {
                _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
              }
              _tmpInstaGrid.setLikeCount(_tmpLikeCount);
              final Integer _tmpShareCount;
              if (_cursor.isNull(_cursorIndexOfShareCount)) {
                _tmpShareCount = null;
              } else {
                _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
              }
              _tmpInstaGrid.setShareCount(_tmpShareCount);
              final Integer _tmpCommentCount;
              if (_cursor.isNull(_cursorIndexOfCommentCount)) {
                _tmpCommentCount = null;
              } else {
                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
              }
              _tmpInstaGrid.setCommentCount(_tmpCommentCount);
              final String _tmpMediaUrl;
              if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
                _tmpMediaUrl = null;
              } else {
                _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
              }
              _tmpInstaGrid.setMediaUrl(_tmpMediaUrl);
              final String _tmpThumbnail;
              if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                _tmpThumbnail = null;
              } else {
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
              }
              _tmpInstaGrid.setThumbnail(_tmpThumbnail);
              final String _tmpMediaType;
              if (_cursor.isNull(_cursorIndexOfMediaType)) {
                _tmpMediaType = null;
              } else {
                _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
              }
              _tmpInstaGrid.setMediaType(_tmpMediaType);
              final String _tmpPermalink;
              if (_cursor.isNull(_cursorIndexOfPermalink)) {
                _tmpPermalink = null;
              } else {
                _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
              }
              _tmpInstaGrid.setPermalink(_tmpPermalink);
              final String _tmpEngagementRate;
              if (_cursor.isNull(_cursorIndexOfEngagementRate)) {
                _tmpEngagementRate = null;
              } else {
                _tmpEngagementRate = _cursor.getString(_cursorIndexOfEngagementRate);
              }
              _tmpInstaGrid.setEngagementRate(_tmpEngagementRate);
              final String _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
              }
              _tmpInstaGrid.setTimestamp(_tmpTimestamp);
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfContainerType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfContainerType);
              }
              final ContainerType _tmpContainerType;
              if (_tmp_2 == null) {
                _tmpContainerType = null;
              } else {
                _tmpContainerType = __statusConverter.toContainerType(_tmp_2);
              }
              _tmpInstaGrid.setContainerType(_tmpContainerType);
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfIsReelPlaceholder)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsReelPlaceholder);
              }
              final Boolean _tmpIsReelPlaceholder;
              if (_tmp_3 == null) {
                _tmpIsReelPlaceholder = null;
              } else {
                _tmpIsReelPlaceholder = _tmp_3 != 0;
              }
              _tmpInstaGrid.setIsReelPlaceholder(_tmpIsReelPlaceholder);
              final boolean _tmpIsReelSharedToMainGrid;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsReelSharedToMainGrid);
              _tmpIsReelSharedToMainGrid = _tmp_4 != 0;
              _tmpInstaGrid.setReelSharedToMainGrid(_tmpIsReelSharedToMainGrid);
              final String _tmpNextToken;
              if (_cursor.isNull(_cursorIndexOfNextToken)) {
                _tmpNextToken = null;
              } else {
                _tmpNextToken = _cursor.getString(_cursorIndexOfNextToken);
              }
              _tmpInstaGrid.setNextToken(_tmpNextToken);
              final String _tmpNextMentionToken;
              if (_cursor.isNull(_cursorIndexOfNextMentionToken)) {
                _tmpNextMentionToken = null;
              } else {
                _tmpNextMentionToken = _cursor.getString(_cursorIndexOfNextMentionToken);
              }
              _tmpInstaGrid.setNextMentionToken(_tmpNextMentionToken);
              final MediaProductType _tmpInstaMediaType;
              if (_cursor.isNull(_cursorIndexOfInstaMediaType)) {
                _tmpInstaMediaType = null;
              } else {
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfInstaMediaType);
                _tmpInstaMediaType = __MediaProductType_stringToEnum(_tmp_5);
              }
              _tmpInstaGrid.setInstaMediaType(_tmpInstaMediaType);
              final PublishedType _tmpPublishedType;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfPublishedType);
              _tmpPublishedType = __PublishedType_stringToEnum(_tmp_6);
              _tmpInstaGrid.setPublishedType(_tmpPublishedType);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              _tmpInstaGrid.setTitle(_tmpTitle);
              final ArrayList<CommentWithReplies> _tmpCommentsCollection = _collectionComments.get(_cursor.getString(_cursorIndexOfId));
              _item = new PostWithComments(_tmpInstaGrid,_tmpCommentsCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking, one-time version of getLiveInstagramMentionedPosts: it runs the same query on the
  // calling thread and returns a plain list without comments.
  @Override
  public List<InstaGridImage> getInstagramMentionedPosts(final PublishedType publishedType,
      final ContainerType containerType) {
    final String _sql = "SELECT * FROM InstaGridImage where publishedType = ? AND containerType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    String _tmp = __PublishedType_enumToString(publishedType);
    _statement.bindString(_argIndex, _tmp);
    _argIndex = 2;
    final Integer _tmp_1 = __statusConverter.fromContainerType(containerType);
    // The containerType argument is converted and unboxed as in the live readers, so a converter
    // result of null throws here before the query runs.
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
      final int _cursorIndexOfEngagementRate = CursorUtil.getColumnIndexOrThrow(_cursor, "engagementRate");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
      final int _cursorIndexOfIsReelPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelPlaceholder");
      final int _cursorIndexOfIsReelSharedToMainGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelSharedToMainGrid");
      final int _cursorIndexOfNextToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextToken");
      final int _cursorIndexOfNextMentionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMentionToken");
      final int _cursorIndexOfInstaMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "instaMediaType");
      final int _cursorIndexOfPublishedType = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<InstaGridImage> _result = new ArrayList<InstaGridImage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InstaGridImage _item;
        _item = new InstaGridImage();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final Integer _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        }
        _item.setAccountId(_tmpAccountId);
        final String _tmpCaption;
        if (_cursor.isNull(_cursorIndexOfCaption)) {
          _tmpCaption = null;
        } else {
          _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        }
        _item.setCaption(_tmpCaption);
        final Integer _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final Integer _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final Integer _tmpShareCount;
        if (_cursor.isNull(_cursorIndexOfShareCount)) {
          _tmpShareCount = null;
        } else {
          _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
        }
        _item.setShareCount(_tmpShareCount);
        final Integer _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final String _tmpMediaUrl;
        if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
          _tmpMediaUrl = null;
        } else {
          _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
        }
        _item.setMediaUrl(_tmpMediaUrl);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final String _tmpMediaType;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpMediaType = null;
        } else {
          _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        }
        _item.setMediaType(_tmpMediaType);
        final String _tmpPermalink;
        if (_cursor.isNull(_cursorIndexOfPermalink)) {
          _tmpPermalink = null;
        } else {
          _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
        }
        _item.setPermalink(_tmpPermalink);
        final String _tmpEngagementRate;
        if (_cursor.isNull(_cursorIndexOfEngagementRate)) {
          _tmpEngagementRate = null;
        } else {
          _tmpEngagementRate = _cursor.getString(_cursorIndexOfEngagementRate);
        }
        _item.setEngagementRate(_tmpEngagementRate);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfContainerType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfContainerType);
        }
        final ContainerType _tmpContainerType;
        if (_tmp_2 == null) {
          _tmpContainerType = null;
        } else {
          _tmpContainerType = __statusConverter.toContainerType(_tmp_2);
        }
        _item.setContainerType(_tmpContainerType);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsReelPlaceholder)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsReelPlaceholder);
        }
        final Boolean _tmpIsReelPlaceholder;
        if (_tmp_3 == null) {
          _tmpIsReelPlaceholder = null;
        } else {
          _tmpIsReelPlaceholder = _tmp_3 != 0;
        }
        _item.setIsReelPlaceholder(_tmpIsReelPlaceholder);
        final boolean _tmpIsReelSharedToMainGrid;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsReelSharedToMainGrid);
        _tmpIsReelSharedToMainGrid = _tmp_4 != 0;
        _item.setReelSharedToMainGrid(_tmpIsReelSharedToMainGrid);
        final String _tmpNextToken;
        if (_cursor.isNull(_cursorIndexOfNextToken)) {
          _tmpNextToken = null;
        } else {
          _tmpNextToken = _cursor.getString(_cursorIndexOfNextToken);
        }
        _item.setNextToken(_tmpNextToken);
        final String _tmpNextMentionToken;
        if (_cursor.isNull(_cursorIndexOfNextMentionToken)) {
          _tmpNextMentionToken = null;
        } else {
          _tmpNextMentionToken = _cursor.getString(_cursorIndexOfNextMentionToken);
        }
        _item.setNextMentionToken(_tmpNextMentionToken);
        final MediaProductType _tmpInstaMediaType;
        if (_cursor.isNull(_cursorIndexOfInstaMediaType)) {
          _tmpInstaMediaType = null;
        } else {
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfInstaMediaType);
          _tmpInstaMediaType = __MediaProductType_stringToEnum(_tmp_5);
        }
        _item.setInstaMediaType(_tmpInstaMediaType);
        final PublishedType _tmpPublishedType;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfPublishedType);
        _tmpPublishedType = __PublishedType_stringToEnum(_tmp_6);
        _item.setPublishedType(_tmpPublishedType);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released right away because, unlike the LiveData readers, nothing
      // reruns it after this call.
      _statement.release();
    }
  }

  // Writes a MediaProductType as its name text; the stored text must stay in step with the reading
  // helper below. A null argument makes the switch throw NullPointerException.
  private String __MediaProductType_enumToString(MediaProductType _value) {
    switch (_value) {
      case REELS:
        return "REELS";
      case FEED:
        return "FEED";
      default:
        // Reached only by an enum constant missing from the cases above, so adding a constant to
        // MediaProductType without adding a case here makes every write of it throw.
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses the text mapping above; the match is exact and case-sensitive, so "reels" would throw
  // IllegalArgumentException instead of giving REELS.
  private MediaProductType __MediaProductType_stringToEnum(String _value) {
    switch(_value) {
      case "REELS":
        return MediaProductType.REELS;
      case "FEED":
        return MediaProductType.FEED;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Writes a PublishedType as its name text; used both for the stored column and for the
  // publishedType query arguments, so stored values and filters always compare the same text.
  private String __PublishedType_enumToString(PublishedType _value) {
    switch (_value) {
      case REGULAR:
        return "REGULAR";
      case MENTIONS:
        return "MENTIONS";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reads back publishedType text; callers pass the column value without a NULL check, so a NULL
  // reaching this switch throws NullPointerException.
  private PublishedType __PublishedType_stringToEnum(String _value) {
    switch(_value) {
      case "REGULAR":
        return PublishedType.REGULAR;
      case "MENTIONS":
        return PublishedType.MENTIONS;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Appends Reply objects to the lists in the map, using each key as a commentId. The caller
  // creates the map with one empty list per comment id and reads the filled lists after this
  // returns.
  private void __fetchRelationshipReplyAscomSymeroPlanyourgramSchedulerDataModelReplyReply(
      ArrayMap<String, ArrayList<Reply>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means there are no comments to look up, so no query is sent.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement: split the map and fetch each part
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // For example, with a limit of 999 and 1,500 comment ids, the map is handled by RelationUtil
      // in smaller maps through a dispatcher built from this DAO and the value 1, and this call
      // returns without querying itself.
      RelationUtil.recursiveFetchArrayMap(_map, true, new InstagramPostsDaoDispatcher(this, 1));
      return;
    }
    // The columns are listed explicitly, not with *, so their positions are fixed; the index
    // constants below rely on this order.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`text`,`timestamp`,`username`,`fromUrl`,`commentId`,`accountId` FROM `Reply` WHERE `commentId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the IN list takes arguments, so the argument count equals the number of comment ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // false because this cursor is walked only once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // _cursor.getColumnIndex("commentId") -> ID of the relationship's PARENT column
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "commentId");
      // -1 means the result has no commentId column; the method then returns and leaves every list
      // empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions match the SELECT list above: id first, accountId last. Changing the SELECT
      // without changing them would read the wrong columns.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfText = 1;
      final int _cursorIndexOfTimestamp = 2;
      final int _cursorIndexOfUsername = 3;
      final int _cursorIndexOfFromUrl = 4;
      final int _cursorIndexOfCommentId = 5;
      final int _cursorIndexOfAccountId = 6;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // A reply with NULL commentId cannot belong to any comment, so it is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Replies whose commentId is not a key in this map are skipped; when the map was split,
          // each part only fills its own keys.
          final ArrayList<Reply> _tmpReplyCollection = _map.get(_tmpKey);
          if (_tmpReplyCollection != null) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpFromUrl;
            if (_cursor.isNull(_cursorIndexOfFromUrl)) {
              _tmpFromUrl = null;
            } else {
              _tmpFromUrl = _cursor.getString(_cursorIndexOfFromUrl);
            }
            final String _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getString(_cursorIndexOfCommentId);
            }
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
            // Reply is built through its constructor with all seven columns, unlike Comment below,
            // which is filled through setters.
            final Reply _item_1 = new Reply(_tmpId,_tmpText,_tmpTimestamp,_tmpUsername,_tmpFromUrl,_tmpCommentId,_tmpAccountId);
            _tmpReplyCollection.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends CommentWithReplies objects to the lists in the map, using each key as a postId. It
  // loads the matching comments, then loads replies for all of them in a single nested fetch, then
  // pairs each comment with its reply list.
  private void __fetchRelationshipCommentAscomSymeroPlanyourgramSchedulerDataModelReplyCommentWithReplies(
      ArrayMap<String, ArrayList<CommentWithReplies>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement: split the map and fetch each part
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // As with replies, an oversized map is handled by RelationUtil in smaller maps, here through
      // a dispatcher built with the value 0.
      RelationUtil.recursiveFetchArrayMap(_map, true, new InstagramPostsDaoDispatcher(this, 0));
      return;
    }
    // Selected columns are listed in a fixed order so the index constants below can be constants
    // rather than lookups.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`text`,`timestamp`,`username`,`fromUrl`,`postId`,`accountId` FROM `Comment` WHERE `postId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // true because this cursor is walked twice: once to gather comment ids and once to build the
    // objects.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true);
    try {
      // _cursor.getColumnIndex("postId") -> ID of the relationship's PARENT column
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "postId");
      // Without a postId column no comment can be matched to a post, so every post keeps an empty
      // list.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfText = 1;
      final int _cursorIndexOfTimestamp = 2;
      final int _cursorIndexOfUsername = 3;
      final int _cursorIndexOfFromUrl = 4;
      final int _cursorIndexOfPostId = 5;
      final int _cursorIndexOfAccountId = 6;
      // Maps each comment id to an empty reply list; every comment in the cursor gets an entry,
      // even one whose postId turns out to be NULL.
      final ArrayMap<String, ArrayList<Reply>> _collectionReplies = new ArrayMap<String, ArrayList<Reply>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        if (!_collectionReplies.containsKey(_tmpKey)) {
          _collectionReplies.put(_tmpKey, new ArrayList<Reply>());
        }
      }
      // Rewound so the building loop below starts again from the first comment row.
      _cursor.moveToPosition(-1);
      // Loads the replies for all fetched comments in one nested call and fills _collectionReplies
      // in place.
      __fetchRelationshipReplyAscomSymeroPlanyourgramSchedulerDataModelReplyReply(_collectionReplies);
      // Second pass: a comment with a NULL postId, or one whose postId is not a key in this map,
      // produces nothing.
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey_1 != null) {
          final ArrayList<CommentWithReplies> _tmpCommentWithRepliesCollection = _map.get(_tmpKey_1);
          if (_tmpCommentWithRepliesCollection != null) {
            final Comment _item_1;
            _item_1 = new Comment();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item_1.setText(_tmpText);
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item_1.setTimestamp(_tmpTimestamp);
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            _item_1.setUsername(_tmpUsername);
            final String _tmpFromUrl;
            if (_cursor.isNull(_cursorIndexOfFromUrl)) {
              _tmpFromUrl = null;
            } else {
              _tmpFromUrl = _cursor.getString(_cursorIndexOfFromUrl);
            }
            _item_1.setFromUrl(_tmpFromUrl);
            final String _tmpPostId;
            if (_cursor.isNull(_cursorIndexOfPostId)) {
              _tmpPostId = null;
            } else {
              _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            }
            _item_1.setPostId(_tmpPostId);
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
            _item_1.setAccountId(_tmpAccountId);
            // Looked up by the comment's own id, so it is never null: the first pass created a
            // list for every id in the cursor.
            final ArrayList<Reply> _tmpReplyCollection = _collectionReplies.get(_cursor.getString(_cursorIndexOfId));
            final CommentWithReplies _item_2 = new CommentWithReplies(_item_1,_tmpReplyCollection);
            // Comments are appended in the order SQLite returns them, since the query has no ORDER
            // BY.
            _tmpCommentWithRepliesCollection.add(_item_2);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reports an empty list: no type converter has to be supplied from outside, because the
  // StatusConverter used here is created by this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Static entry point that runs the private comment fetch on the given DAO's map and returns
  // Unit.INSTANCE, the value a Kotlin function returning Unit yields. The map is raw, so its keys
  // must be post id strings and its values ArrayList<CommentWithReplies>.
  public static Unit fetchCommentsWithReplies(final InstagramPostsDao_Impl _this, final ArrayMap _map) {
    _this.__fetchRelationshipCommentAscomSymeroPlanyourgramSchedulerDataModelReplyCommentWithReplies(_map);
    return Unit.INSTANCE;
  }

  // Static entry point for the private reply fetch; the map's keys must be comment id strings and
  // its values ArrayList<Reply>, which are filled in place before Unit.INSTANCE is returned.
  public static Unit fetchReplies(final InstagramPostsDao_Impl _this, final ArrayMap _map) {
    _this.__fetchRelationshipReplyAscomSymeroPlanyourgramSchedulerDataModelReplyReply(_map);
    return Unit.INSTANCE;
  }
}
