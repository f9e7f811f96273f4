/*
 * Stores and loads Media records in a SQLite table through Room, mapping each Media to eighteen
 * columns and back again. Writes go through one insertion adapter that uses INSERT OR REPLACE.
 * Deletes go through three reusable shared statements, plus one statement compiled per call when
 * the IN list has a variable length, and each write runs in its own transaction. All five readers
 * map cursor rows into Media with the same null rules and close their cursors in finally blocks.
 * The tag lists under MediaTags and its MediaTagsHolder are flattened into five text columns by
 * the four converter fields on write, and rebuilt by the same converters on read.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.media.AccountTag;
import com.symero.planyourgramScheduler.data.model.media.LinktreeTag;
import com.symero.planyourgramScheduler.data.model.media.LocationTag;
import com.symero.planyourgramScheduler.data.model.media.Media;
import com.symero.planyourgramScheduler.data.model.media.MediaTags;
import com.symero.planyourgramScheduler.data.model.media.MediaTagsHolder;
import com.symero.planyourgramScheduler.data.model.media.ProductTag;
import com.symero.planyourgramScheduler.data.source.local.AccountsTagsConverter;
import com.symero.planyourgramScheduler.data.source.local.LinktreeTagsConverter;
import com.symero.planyourgramScheduler.data.source.local.LocationTagsConverter;
import com.symero.planyourgramScheduler.data.source.local.ProductTagsConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MediaDao on top of one RoomDatabase. Its only state is the database handle, the
 * statement holders built once in the constructor, and the four converters, so one instance can
 * serve any number of calls.
 */
public final class MediaDao_Impl implements MediaDao {
  /**
   * Every query, compiled statement and transaction in this class goes through this handle. The
   * constructor stores it first because the adapter and statement holders built right after it
   * need it too.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by insertAll and updateMedia. Any change to the Media
   * columns must be made in its SQL text, in its bind method and in all five readers.
   */
  private final EntityInsertionAdapter<Media> __insertionAdapterOfMedia;

  /**
   * Used for both the users column and the collaborators column, since both hold AccountTag lists.
   * The same instance turns the stored text back into lists on read, so the write and read formats
   * come from one object.
   */
  private final AccountsTagsConverter __accountsTagsConverter = new AccountsTagsConverter();

  /**
   * Converts the product tag list to the text stored in media_tags_holder_products and back.
   */
  private final ProductTagsConverter __productTagsConverter = new ProductTagsConverter();

  /**
   * Converts the location tag list to the text stored in media_tags_holder_locations and back.
   */
  private final LocationTagsConverter __locationTagsConverter = new LocationTagsConverter();

  /**
   * Converts the LinktreeTag list to the text stored in media_tags_holder_linktree and back.
   */
  private final LinktreeTagsConverter __linktreeTagsConverter = new LinktreeTagsConverter();

  /**
   * Holds the compiled delete-by-containerId statement so that repeated calls reuse it. Each use
   * must pair acquire with release, as deleteWithContainerId(int) does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithContainerId;

  /**
   * Holds the compiled delete-by-id statement, reused across calls to deleteWithId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithId;

  /**
   * Holds the argument-free statement that empties the table, used by deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only prepares the SQL holders and fixes their text. Nothing runs against the database here;
   * each holder compiles its statement later, when it is first used.
   */
  public MediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Turns a Media into one bound INSERT statement. insertAll and updateMedia both delegate to
    // it, so both get the same replace-on-conflict behaviour.
    this.__insertionAdapterOfMedia = new EntityInsertionAdapter<Media>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a write whose key already exists deletes the old row and inserts
        // the new one, which is what lets updateMedia reuse this adapter. The eighteen
        // placeholders are filled by position in bind, so this column order and the index numbers
        // there must stay in step.
        return "INSERT OR REPLACE INTO `Media` (`id`,`canvaId`,`containerId`,`url`,`thumbUrl`,`mobileUrl`,`previewUrl`,`isVideo`,`imageVersion`,`nextImageVersionFileName`,`sort`,`convertStatus`,`altText`,`media_tags_holder_users`,`media_tags_holder_collaborators`,`media_tags_holder_products`,`media_tags_holder_locations`,`media_tags_holder_linktree`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Media value) {
        // Index 1 is the id. Integer values are widened to long, so an id of 42 binds as 42L.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The text columns at indexes 2 and 4 to 7 use bindString when a value is present; the
        // integer containerId sits between them at index 3.
        if (value.getCanvaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCanvaId());
        }
        if (value.getContainerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getContainerId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbUrl());
        }
        if (value.getMobileUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobileUrl());
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPreviewUrl());
        }
        // SQLite has no boolean type, so isVideo is stored as an integer: true becomes 1, false
        // becomes 0, and null stays NULL. The readers undo this with a non-zero test.
        final Integer _tmp;
        if (value.isVideo() == null) {
          _tmp = null;
        } else {
          _tmp = value.isVideo() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // imageVersion, sort and convertStatus at indexes 9, 11 and 12 are stored as integers,
        // with null kept as NULL.
        if (value.getImageVersion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getImageVersion());
        }
        if (value.getNextImageVersionFileName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNextImageVersionFileName());
        }
        if (value.getSort() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSort());
        }
        if (value.getConvertStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getConvertStatus());
        }
        if (value.getAltText() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAltText());
        }
        // The five tag columns, indexes 14 to 18, all come from the nested MediaTags and its
        // holder. If either level is null, all five are written as NULL, so the two else branches
        // below must stay identical.
        final MediaTags _tmpMediaTags = value.getMediaTags();
        if (_tmpMediaTags != null) {
          final MediaTagsHolder _tmpHolder = _tmpMediaTags.getHolder();
          if (_tmpHolder != null) {
            // The accounts list fills the media_tags_holder_users column. Every reader maps that
            // same column back into the accounts argument of MediaTagsHolder, so the pairing holds
            // in both directions.
            final String _tmp_1 = __accountsTagsConverter.listToString(_tmpHolder.getAccounts());
            // A converter result of null is written as NULL rather than passed to bindString.
            if (_tmp_1 == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmp_1);
            }
            // Collaborators go through the accounts converter as well, because they are also
            // AccountTag values. The result is stored in a separate column, index 15.
            final String _tmp_2 = __accountsTagsConverter.listToString(_tmpHolder.getCollaborators());
            if (_tmp_2 == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmp_2);
            }
            // Products are serialised by their own converter into index 16.
            final String _tmp_3 = __productTagsConverter.listToString(_tmpHolder.getProducts());
            if (_tmp_3 == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmp_3);
            }
            // Locations are serialised into index 17.
            final String _tmp_4 = __locationTagsConverter.listToString(_tmpHolder.getLocations());
            if (_tmp_4 == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmp_4);
            }
            // Linktree tags are serialised into index 18, the last placeholder.
            final String _tmp_5 = __linktreeTagsConverter.listToString(_tmpHolder.getLinktree());
            if (_tmp_5 == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmp_5);
            }
          } else {
            // A MediaTags with no holder writes five NULLs. On read, five NULLs produce a null
            // MediaTags, so such a Media comes back with no MediaTags at all rather than an empty
            // wrapper.
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
        } else {
          // A Media with no MediaTags at all gets the same five NULLs, and the readers cannot tell
          // this case apart from the one above.
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
      }
    };
    // Deletes by one container id. Its single placeholder is bound on every call in
    // deleteWithContainerId(int).
    this.__preparedStmtOfDeleteWithContainerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Media WHERE containerId=?";
        return _query;
      }
    };
    // Deletes by id. Its single placeholder is bound on every call in deleteWithId.
    this.__preparedStmtOfDeleteWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Media WHERE id=?";
        return _query;
      }
    };
    // Deletes every row; it has no placeholders.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Media";
        return _query;
      }
    };
  }

  /**
   * Reports no converter classes that must be supplied from outside. The four converters this
   * class uses are created directly as fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<Media> medias) {
    // Checks that this blocking call is not being made from inside a suspending Room transaction
    // before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per element, in list order. Because of
      // OR REPLACE, a later element with the same key as an earlier one overwrites it within the
      // batch.
      __insertionAdapterOfMedia.insert(medias);
      // Marks the transaction for commit only after every row has been written. endTransaction in
      // the finally block then commits, or rolls back if this line was never reached.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMedia(Media media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-entity insert on the shared adapter, committed or rolled back by the surrounding
      // transaction.
      __insertionAdapterOfMedia.insert(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWithContainerId(int containerId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the holder's compiled statement, which stays checked out until release
    // below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithContainerId.acquire();
    int _argIndex = 1;
    // The only placeholder, index 1, takes the container id widened to long.
    _stmt.bindLong(_argIndex, containerId);
    try {
      __db.beginTransaction();
      try {
        // Returns the number of deleted rows, which this method discards; callers cannot learn how
        // many rows were removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // Commits if setTransactionSuccessful was reached and rolls back otherwise; this runs
        // before the statement is released.
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the holder. Skipping this would leave the holder's statement
      // checked out.
      __preparedStmtOfDeleteWithContainerId.release(_stmt);
    }
  }

  @Override
  public void deleteWithId(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithId.acquire();
    int _argIndex = 1;
    // The id is bound at index 1 as a long.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Deletes at most the rows that match the id; the row count returned is ignored.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release happens after endTransaction, so the statement is only handed back once the
      // transaction has finished.
      __preparedStmtOfDeleteWithId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes all rows at once. LiveData from getAllMediasLive is notified through Room's
        // invalidation tracking once this commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release runs even if the delete or the commit throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Media> getAllMedias() {
    final String _sql = "SELECT * FROM Media";
    // Acquires a query object with zero argument slots. It is released together with the cursor in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and returns an open cursor, which must be closed by the
    // finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if any of the eighteen columns is missing, so a schema mismatch fails before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCanvaId = CursorUtil.getColumnIndexOrThrow(_cursor, "canvaId");
      final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfMobileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileUrl");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfImageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "imageVersion");
      final int _cursorIndexOfNextImageVersionFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "nextImageVersionFileName");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfConvertStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "convertStatus");
      final int _cursorIndexOfAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "altText");
      final int _cursorIndexOfAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_users");
      final int _cursorIndexOfCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_collaborators");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_products");
      final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_locations");
      final int _cursorIndexOfLinktree = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_linktree");
      // getCount gives the row count in advance, so the list is sized once and does not grow
      // during the loop.
      final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call moves to row one and returns
      // false for an empty result.
      while(_cursor.moveToNext()) {
        final Media _item;
        final Integer _tmpId;
        // Each nullable column is tested with isNull before it is read, so a NULL id stays null
        // instead of becoming whatever getInt returns for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpCanvaId;
        if (_cursor.isNull(_cursorIndexOfCanvaId)) {
          _tmpCanvaId = null;
        } else {
          _tmpCanvaId = _cursor.getString(_cursorIndexOfCanvaId);
        }
        final Integer _tmpContainerId;
        if (_cursor.isNull(_cursorIndexOfContainerId)) {
          _tmpContainerId = null;
        } else {
          _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpThumbUrl;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        final String _tmpMobileUrl;
        if (_cursor.isNull(_cursorIndexOfMobileUrl)) {
          _tmpMobileUrl = null;
        } else {
          _tmpMobileUrl = _cursor.getString(_cursorIndexOfMobileUrl);
        }
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        // isVideo is read in two steps: first the raw integer, or null if the column is NULL, then
        // that integer turned into a Boolean.
        final Boolean _tmpIsVideo;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsVideo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsVideo);
        }
        // Any non-zero value reads as true: 1 gives true, 0 gives false, and a stray 2 would also
        // give true. NULL gives a null Boolean.
        if (_tmp == null) {
          _tmpIsVideo = null;
        } else {
          _tmpIsVideo = _tmp != 0;
        }
        final Integer _tmpImageVersion;
        if (_cursor.isNull(_cursorIndexOfImageVersion)) {
          _tmpImageVersion = null;
        } else {
          _tmpImageVersion = _cursor.getInt(_cursorIndexOfImageVersion);
        }
        final String _tmpNextImageVersionFileName;
        if (_cursor.isNull(_cursorIndexOfNextImageVersionFileName)) {
          _tmpNextImageVersionFileName = null;
        } else {
          _tmpNextImageVersionFileName = _cursor.getString(_cursorIndexOfNextImageVersionFileName);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        final Integer _tmpConvertStatus;
        if (_cursor.isNull(_cursorIndexOfConvertStatus)) {
          _tmpConvertStatus = null;
        } else {
          _tmpConvertStatus = _cursor.getInt(_cursorIndexOfConvertStatus);
        }
        final String _tmpAltText;
        if (_cursor.isNull(_cursorIndexOfAltText)) {
          _tmpAltText = null;
        } else {
          _tmpAltText = _cursor.getString(_cursorIndexOfAltText);
        }
        final MediaTags _tmpMediaTags;
        // MediaTags is rebuilt only when at least one of the five tag columns is non-NULL; with
        // all five NULL the Media gets a null MediaTags. For example, a row with only
        // media_tags_holder_products set still builds a holder, and its other four lists come from
        // stringToList(null).
        if (_cursor.isNull(_cursorIndexOfAccounts) && _cursor.isNull(_cursorIndexOfCollaborators) && _cursor.isNull(_cursorIndexOfProducts) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfLinktree)) {
          _tmpMediaTags = null;
        } else {
          final MediaTagsHolder _tmpHolder;
          if (_cursor.isNull(_cursorIndexOfAccounts) && _cursor.isNull(_cursorIndexOfCollaborators) && _cursor.isNull(_cursorIndexOfProducts) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfLinktree)) {
            _tmpHolder = null;
          } else {
            // Each tag column is read as a string, or null if the column is NULL, and then handed
            // to its converter.
            final List<AccountTag> _tmpAccounts;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccounts)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccounts);
            }
            // A NULL column reaches the converter as a null string; the converter decides which
            // list, if any, that becomes.
            _tmpAccounts = __accountsTagsConverter.stringToList(_tmp_1);
            final List<AccountTag> _tmpCollaborators;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCollaborators)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCollaborators);
            }
            // Collaborators are parsed by the accounts converter, matching how bind wrote them.
            _tmpCollaborators = __accountsTagsConverter.stringToList(_tmp_2);
            final List<ProductTag> _tmpProducts;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProducts)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProducts);
            }
            _tmpProducts = __productTagsConverter.stringToList(_tmp_3);
            final List<LocationTag> _tmpLocations;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLocations)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLocations);
            }
            _tmpLocations = __locationTagsConverter.stringToList(_tmp_4);
            final List<LinktreeTag> _tmpLinktree;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLinktree)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLinktree);
            }
            _tmpLinktree = __linktreeTagsConverter.stringToList(_tmp_5);
            // The arguments are passed in the order accounts, collaborators, products, locations,
            // linktree, the same order in which the columns were read.
            _tmpHolder = new MediaTagsHolder(_tmpAccounts,_tmpCollaborators,_tmpProducts,_tmpLocations,_tmpLinktree);
          }
          _tmpMediaTags = new MediaTags(_tmpHolder);
        }
        // MediaTags is the eleventh constructor argument, between nextImageVersionFileName and
        // sort, while the table puts the tag columns last. Adding a field therefore means editing
        // the constructor call and the column list separately.
        _item = new Media(_tmpId,_tmpCanvaId,_tmpContainerId,_tmpUrl,_tmpThumbUrl,_tmpMobileUrl,_tmpPreviewUrl,_tmpIsVideo,_tmpImageVersion,_tmpNextImageVersionFileName,_tmpMediaTags,_tmpSort,_tmpConvertStatus,_tmpAltText);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws, so a failed read
      // does not leak either one.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Media>> getAllMediasLive() {
    final String _sql = "SELECT * FROM Media";
    // One query object is acquired here and shared by every run of the callable. It is therefore
    // not released after each run, only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names Media as the only table whose changes trigger a rerun. The false argument
    // means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Media"}, false, new Callable<List<Media>>() {
      @Override
      public List<Media> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up again on every run, since each run opens a new cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCanvaId = CursorUtil.getColumnIndexOrThrow(_cursor, "canvaId");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfMobileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileUrl");
          final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
          final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
          final int _cursorIndexOfImageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "imageVersion");
          final int _cursorIndexOfNextImageVersionFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "nextImageVersionFileName");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfConvertStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "convertStatus");
          final int _cursorIndexOfAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "altText");
          final int _cursorIndexOfAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_users");
          final int _cursorIndexOfCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_collaborators");
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_products");
          final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_locations");
          final int _cursorIndexOfLinktree = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_linktree");
          // The list is sized from the current row count of this run.
          final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
          // The row loop follows the same order and rules as getAllMedias, so a change to one
          // mapping has to be repeated here.
          while(_cursor.moveToNext()) {
            final Media _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpCanvaId;
            if (_cursor.isNull(_cursorIndexOfCanvaId)) {
              _tmpCanvaId = null;
            } else {
              _tmpCanvaId = _cursor.getString(_cursorIndexOfCanvaId);
            }
            final Integer _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            final String _tmpMobileUrl;
            if (_cursor.isNull(_cursorIndexOfMobileUrl)) {
              _tmpMobileUrl = null;
            } else {
              _tmpMobileUrl = _cursor.getString(_cursorIndexOfMobileUrl);
            }
            final String _tmpPreviewUrl;
            if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
              _tmpPreviewUrl = null;
            } else {
              _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            }
            final Boolean _tmpIsVideo;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsVideo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsVideo);
            }
            // A NULL isVideo maps to null; any non-zero value maps to true.
            if (_tmp == null) {
              _tmpIsVideo = null;
            } else {
              _tmpIsVideo = _tmp != 0;
            }
            final Integer _tmpImageVersion;
            if (_cursor.isNull(_cursorIndexOfImageVersion)) {
              _tmpImageVersion = null;
            } else {
              _tmpImageVersion = _cursor.getInt(_cursorIndexOfImageVersion);
            }
            final String _tmpNextImageVersionFileName;
            if (_cursor.isNull(_cursorIndexOfNextImageVersionFileName)) {
              _tmpNextImageVersionFileName = null;
            } else {
              _tmpNextImageVersionFileName = _cursor.getString(_cursorIndexOfNextImageVersionFileName);
            }
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            final Integer _tmpConvertStatus;
            if (_cursor.isNull(_cursorIndexOfConvertStatus)) {
              _tmpConvertStatus = null;
            } else {
              _tmpConvertStatus = _cursor.getInt(_cursorIndexOfConvertStatus);
            }
            final String _tmpAltText;
            if (_cursor.isNull(_cursorIndexOfAltText)) {
              _tmpAltText = null;
            } else {
              _tmpAltText = _cursor.getString(_cursorIndexOfAltText);
            }
            final MediaTags _tmpMediaTags;
            // The same all-five-NULL test decides between a null MediaTags and a rebuilt one, so
            // LiveData values match what getAllMedias returns for the same rows.
            if (_cursor.isNull(_cursorIndexOfAccounts) && _cursor.isNull(_cursorIndexOfCollaborators) && _cursor.isNull(_cursorIndexOfProducts) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfLinktree)) {
              _tmpMediaTags = null;
            } else {
              final MediaTagsHolder _tmpHolder;
              if (_cursor.isNull(_cursorIndexOfAccounts) && _cursor.isNull(_cursorIndexOfCollaborators) && _cursor.isNull(_cursorIndexOfProducts) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfLinktree)) {
                _tmpHolder = null;
              } else {
                final List<AccountTag> _tmpAccounts;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAccounts)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfAccounts);
                }
                // Tag text is parsed on every run, so observers always receive new tag lists.
                _tmpAccounts = __accountsTagsConverter.stringToList(_tmp_1);
                final List<AccountTag> _tmpCollaborators;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCollaborators)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfCollaborators);
                }
                _tmpCollaborators = __accountsTagsConverter.stringToList(_tmp_2);
                final List<ProductTag> _tmpProducts;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfProducts)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfProducts);
                }
                _tmpProducts = __productTagsConverter.stringToList(_tmp_3);
                final List<LocationTag> _tmpLocations;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfLocations)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfLocations);
                }
                _tmpLocations = __locationTagsConverter.stringToList(_tmp_4);
                final List<LinktreeTag> _tmpLinktree;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfLinktree)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfLinktree);
                }
                _tmpLinktree = __linktreeTagsConverter.stringToList(_tmp_5);
                // A holder is built from the five parsed lists, in the same argument order as in
                // the synchronous readers.
                _tmpHolder = new MediaTagsHolder(_tmpAccounts,_tmpCollaborators,_tmpProducts,_tmpLocations,_tmpLinktree);
              }
              _tmpMediaTags = new MediaTags(_tmpHolder);
            }
            // The constructor argument order is the same as in getAllMedias.
            _item = new Media(_tmpId,_tmpCanvaId,_tmpContainerId,_tmpUrl,_tmpThumbUrl,_tmpMobileUrl,_tmpPreviewUrl,_tmpIsVideo,_tmpImageVersion,_tmpNextImageVersionFileName,_tmpMediaTags,_tmpSort,_tmpConvertStatus,_tmpAltText);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query object must stay usable for the next rerun.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Media> getMediaWithContainerId(int id) {
    final String _sql = "SELECT * FROM Media WHERE containerId=?";
    // Reserves one argument slot to match the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The container id goes into index 1 as a long before the query runs.
    _statement.bindLong(_argIndex, id);
    // Checked after binding but before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each lookup throws if the named column is absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCanvaId = CursorUtil.getColumnIndexOrThrow(_cursor, "canvaId");
      final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfMobileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileUrl");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfImageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "imageVersion");
      final int _cursorIndexOfNextImageVersionFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "nextImageVersionFileName");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfConvertStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "convertStatus");
      final int _cursorIndexOfAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "altText");
      final int _cursorIndexOfAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_users");
      final int _cursorIndexOfCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_collaborators");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_products");
      final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_locations");
      final int _cursorIndexOfLinktree = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_linktree");
      // The list is sized to the number of rows that matched this container.
      final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
      // Each row is mapped the same way as in getAllMedias; only the WHERE clause differs.
      while(_cursor.moveToNext()) {
        final Media _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpCanvaId;
        if (_cursor.isNull(_cursorIndexOfCanvaId)) {
          _tmpCanvaId = null;
        } else {
          _tmpCanvaId = _cursor.getString(_cursorIndexOfCanvaId);
        }
        final Integer _tmpContainerId;
        if (_cursor.isNull(_cursorIndexOfContainerId)) {
          _tmpContainerId = null;
        } else {
          _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpThumbUrl;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        final String _tmpMobileUrl;
        if (_cursor.isNull(_cursorIndexOfMobileUrl)) {
          _tmpMobileUrl = null;
        } else {
          _tmpMobileUrl = _cursor.getString(_cursorIndexOfMobileUrl);
        }
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final Boolean _tmpIsVideo;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsVideo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsVideo);
        }
        if (_tmp == null) {
          _tmpIsVideo = null;
        } else {
          // Integer to Boolean: 0 gives false, anything else gives true, and NULL gives null.
          _tmpIsVideo = _tmp != 0;
        }
        final Integer _tmpImageVersion;
        if (_cursor.isNull(_cursorIndexOfImageVersion)) {
          _tmpImageVersion = null;
        } else {
          _tmpImageVersion = _cursor.getInt(_cursorIndexOfImageVersion);
        }
        final String _tmpNextImageVersionFileName;
        if (_cursor.isNull(_cursorIndexOfNextImageVersionFileName)) {
          _tmpNextImageVersionFileName = null;
        } else {
          _tmpNextImageVersionFileName = _cursor.getString(_cursorIndexOfNextImageVersionFileName);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        final Integer _tmpConvertStatus;
        if (_cursor.isNull(_cursorIndexOfConvertStatus)) {
          _tmpConvertStatus = null;
        } else {
          _tmpConvertStatus = _cursor.getInt(_cursorIndexOfConvertStatus);
        }
        final String _tmpAltText;
        if (_cursor.isNull(_cursorIndexOfAltText)) {
          _tmpAltText = null;
        } else {
          _tmpAltText = _cursor.getString(_cursorIndexOfAltText);
        }
        final MediaTags _tmpMediaTags;
        // Rows whose five tag columns are all NULL come back with a null MediaTags.
        if (_cursor.isNull(_cursorIndexOfAccounts) && _cursor.isNull(_cursorIndexOfCollaborators) && _cursor.isNull(_cursorIndexOfProducts) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfLinktree)) {
          _tmpMediaTags = null;
        } else {
          final MediaTagsHolder _tmpHolder;
          if (_cursor.isNull(_cursorIndexOfAccounts) && _cursor.isNull(_cursorIndexOfCollaborators) && _cursor.isNull(_cursorIndexOfProducts) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfLinktree)) {
            _tmpHolder = null;
          } else {
            final List<AccountTag> _tmpAccounts;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccounts)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccounts);
            }
            // Each tag column is parsed independently, so one NULL column does not stop the others
            // from being converted.
            _tmpAccounts = __accountsTagsConverter.stringToList(_tmp_1);
            final List<AccountTag> _tmpCollaborators;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCollaborators)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCollaborators);
            }
            _tmpCollaborators = __accountsTagsConverter.stringToList(_tmp_2);
            final List<ProductTag> _tmpProducts;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProducts)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProducts);
            }
            _tmpProducts = __productTagsConverter.stringToList(_tmp_3);
            final List<LocationTag> _tmpLocations;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLocations)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLocations);
            }
            _tmpLocations = __locationTagsConverter.stringToList(_tmp_4);
            final List<LinktreeTag> _tmpLinktree;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLinktree)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLinktree);
            }
            _tmpLinktree = __linktreeTagsConverter.stringToList(_tmp_5);
            // The holder keeps the lists in the order bind wrote them.
            _tmpHolder = new MediaTagsHolder(_tmpAccounts,_tmpCollaborators,_tmpProducts,_tmpLocations,_tmpLinktree);
          }
          _tmpMediaTags = new MediaTags(_tmpHolder);
        }
        // Each row becomes its own Media, so the result list never shares instances between rows.
        _item = new Media(_tmpId,_tmpCanvaId,_tmpContainerId,_tmpUrl,_tmpThumbUrl,_tmpMobileUrl,_tmpPreviewUrl,_tmpIsVideo,_tmpImageVersion,_tmpNextImageVersionFileName,_tmpMediaTags,_tmpSort,_tmpConvertStatus,_tmpAltText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to Room's pool after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public Media getMediaWithId(int id) {
    final String _sql = "SELECT * FROM Media WHERE id=?";
    // One slot for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound at index 1 as a long.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Opens a cursor for this lookup; it is closed in the finally block whether or not a row is
    // found.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCanvaId = CursorUtil.getColumnIndexOrThrow(_cursor, "canvaId");
      final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfMobileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileUrl");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfImageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "imageVersion");
      final int _cursorIndexOfNextImageVersionFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "nextImageVersionFileName");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfConvertStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "convertStatus");
      final int _cursorIndexOfAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "altText");
      final int _cursorIndexOfAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_users");
      final int _cursorIndexOfCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_collaborators");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_products");
      final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_locations");
      final int _cursorIndexOfLinktree = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_linktree");
      final Media _result;
      // moveToFirst returns false for an empty result, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        // A returned row's id column could in principle be NULL; it is read as null in that case
        // rather than as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpCanvaId;
        if (_cursor.isNull(_cursorIndexOfCanvaId)) {
          _tmpCanvaId = null;
        } else {
          _tmpCanvaId = _cursor.getString(_cursorIndexOfCanvaId);
        }
        final Integer _tmpContainerId;
        if (_cursor.isNull(_cursorIndexOfContainerId)) {
          _tmpContainerId = null;
        } else {
          _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpThumbUrl;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        final String _tmpMobileUrl;
        if (_cursor.isNull(_cursorIndexOfMobileUrl)) {
          _tmpMobileUrl = null;
        } else {
          _tmpMobileUrl = _cursor.getString(_cursorIndexOfMobileUrl);
        }
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final Boolean _tmpIsVideo;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsVideo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsVideo);
        }
        if (_tmp == null) {
          _tmpIsVideo = null;
        } else {
          // Non-zero reads as true, zero as false.
          _tmpIsVideo = _tmp != 0;
        }
        final Integer _tmpImageVersion;
        if (_cursor.isNull(_cursorIndexOfImageVersion)) {
          _tmpImageVersion = null;
        } else {
          _tmpImageVersion = _cursor.getInt(_cursorIndexOfImageVersion);
        }
        final String _tmpNextImageVersionFileName;
        if (_cursor.isNull(_cursorIndexOfNextImageVersionFileName)) {
          _tmpNextImageVersionFileName = null;
        } else {
          _tmpNextImageVersionFileName = _cursor.getString(_cursorIndexOfNextImageVersionFileName);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        final Integer _tmpConvertStatus;
        if (_cursor.isNull(_cursorIndexOfConvertStatus)) {
          _tmpConvertStatus = null;
        } else {
          _tmpConvertStatus = _cursor.getInt(_cursorIndexOfConvertStatus);
        }
        final String _tmpAltText;
        if (_cursor.isNull(_cursorIndexOfAltText)) {
          _tmpAltText = null;
        } else {
          _tmpAltText = _cursor.getString(_cursorIndexOfAltText);
        }
        final MediaTags _tmpMediaTags;
        // All-NULL tag columns give a null MediaTags here as well.
        if (_cursor.isNull(_cursorIndexOfAccounts) && _cursor.isNull(_cursorIndexOfCollaborators) && _cursor.isNull(_cursorIndexOfProducts) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfLinktree)) {
          _tmpMediaTags = null;
        } else {
          final MediaTagsHolder _tmpHolder;
          if (_cursor.isNull(_cursorIndexOfAccounts) && _cursor.isNull(_cursorIndexOfCollaborators) && _cursor.isNull(_cursorIndexOfProducts) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfLinktree)) {
            _tmpHolder = null;
          } else {
            final List<AccountTag> _tmpAccounts;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccounts)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccounts);
            }
            _tmpAccounts = __accountsTagsConverter.stringToList(_tmp_1);
            final List<AccountTag> _tmpCollaborators;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCollaborators)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCollaborators);
            }
            _tmpCollaborators = __accountsTagsConverter.stringToList(_tmp_2);
            final List<ProductTag> _tmpProducts;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProducts)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProducts);
            }
            _tmpProducts = __productTagsConverter.stringToList(_tmp_3);
            final List<LocationTag> _tmpLocations;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLocations)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLocations);
            }
            _tmpLocations = __locationTagsConverter.stringToList(_tmp_4);
            final List<LinktreeTag> _tmpLinktree;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLinktree)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLinktree);
            }
            _tmpLinktree = __linktreeTagsConverter.stringToList(_tmp_5);
            _tmpHolder = new MediaTagsHolder(_tmpAccounts,_tmpCollaborators,_tmpProducts,_tmpLocations,_tmpLinktree);
          }
          _tmpMediaTags = new MediaTags(_tmpHolder);
        }
        // Built from the first matching row only; the cursor is not advanced further.
        _result = new Media(_tmpId,_tmpCanvaId,_tmpContainerId,_tmpUrl,_tmpThumbUrl,_tmpMobileUrl,_tmpPreviewUrl,_tmpIsVideo,_tmpImageVersion,_tmpNextImageVersionFileName,_tmpMediaTags,_tmpSort,_tmpConvertStatus,_tmpAltText);
      } else {
        // No row matched, so callers must handle a null return.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Media> getMediasByIds(List<Integer> ids) {
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM Media WHERE id in (");
    final int _inputSize = ids.size();
    // Appends one question mark per element, separated by commas; with an empty list nothing is
    // appended.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, so every bind below has a slot.
    final int _argCount = 0 + _inputSize;
    // A query is acquired from Room's pool with as many argument slots as ids.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each Integer is unboxed for bindLong, so a null element throws NullPointerException before
    // the query runs.
    for (Integer _item : ids) {
      _statement.bindLong(_argIndex, _item);
      // Placeholders are numbered from 1, so the index moves forward after each bind.
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the built query on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCanvaId = CursorUtil.getColumnIndexOrThrow(_cursor, "canvaId");
      final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfMobileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileUrl");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfImageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "imageVersion");
      final int _cursorIndexOfNextImageVersionFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "nextImageVersionFileName");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfConvertStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "convertStatus");
      final int _cursorIndexOfAltText = CursorUtil.getColumnIndexOrThrow(_cursor, "altText");
      final int _cursorIndexOfAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_users");
      final int _cursorIndexOfCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_collaborators");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_products");
      final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_locations");
      final int _cursorIndexOfLinktree = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_linktree");
      // The list capacity is the number of matched rows, which can be less than ids.size().
      final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
      // The rows are mapped the same way as in the other list readers.
      while(_cursor.moveToNext()) {
        final Media _item_1;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpCanvaId;
        if (_cursor.isNull(_cursorIndexOfCanvaId)) {
          _tmpCanvaId = null;
        } else {
          _tmpCanvaId = _cursor.getString(_cursorIndexOfCanvaId);
        }
        final Integer _tmpContainerId;
        if (_cursor.isNull(_cursorIndexOfContainerId)) {
          _tmpContainerId = null;
        } else {
          _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpThumbUrl;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        final String _tmpMobileUrl;
        if (_cursor.isNull(_cursorIndexOfMobileUrl)) {
          _tmpMobileUrl = null;
        } else {
          _tmpMobileUrl = _cursor.getString(_cursorIndexOfMobileUrl);
        }
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final Boolean _tmpIsVideo;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsVideo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsVideo);
        }
        if (_tmp == null) {
          _tmpIsVideo = null;
        } else {
          _tmpIsVideo = _tmp != 0;
        }
        final Integer _tmpImageVersion;
        if (_cursor.isNull(_cursorIndexOfImageVersion)) {
          _tmpImageVersion = null;
        } else {
          _tmpImageVersion = _cursor.getInt(_cursorIndexOfImageVersion);
        }
        final String _tmpNextImageVersionFileName;
        if (_cursor.isNull(_cursorIndexOfNextImageVersionFileName)) {
          _tmpNextImageVersionFileName = null;
        } else {
          _tmpNextImageVersionFileName = _cursor.getString(_cursorIndexOfNextImageVersionFileName);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        final Integer _tmpConvertStatus;
        if (_cursor.isNull(_cursorIndexOfConvertStatus)) {
          _tmpConvertStatus = null;
        } else {
          _tmpConvertStatus = _cursor.getInt(_cursorIndexOfConvertStatus);
        }
        final String _tmpAltText;
        if (_cursor.isNull(_cursorIndexOfAltText)) {
          _tmpAltText = null;
        } else {
          _tmpAltText = _cursor.getString(_cursorIndexOfAltText);
        }
        final MediaTags _tmpMediaTags;
        // With all five tag columns NULL, the Media gets no MediaTags.
        if (_cursor.isNull(_cursorIndexOfAccounts) && _cursor.isNull(_cursorIndexOfCollaborators) && _cursor.isNull(_cursorIndexOfProducts) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfLinktree)) {
          _tmpMediaTags = null;
        } else {
          final MediaTagsHolder _tmpHolder;
          if (_cursor.isNull(_cursorIndexOfAccounts) && _cursor.isNull(_cursorIndexOfCollaborators) && _cursor.isNull(_cursorIndexOfProducts) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfLinktree)) {
            _tmpHolder = null;
          } else {
            final List<AccountTag> _tmpAccounts;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAccounts)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAccounts);
            }
            _tmpAccounts = __accountsTagsConverter.stringToList(_tmp_1);
            final List<AccountTag> _tmpCollaborators;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCollaborators)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCollaborators);
            }
            _tmpCollaborators = __accountsTagsConverter.stringToList(_tmp_2);
            final List<ProductTag> _tmpProducts;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProducts)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProducts);
            }
            _tmpProducts = __productTagsConverter.stringToList(_tmp_3);
            final List<LocationTag> _tmpLocations;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLocations)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLocations);
            }
            _tmpLocations = __locationTagsConverter.stringToList(_tmp_4);
            final List<LinktreeTag> _tmpLinktree;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLinktree)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLinktree);
            }
            _tmpLinktree = __linktreeTagsConverter.stringToList(_tmp_5);
            // The holder gets its five lists in the same argument order as everywhere else in this
            // class.
            _tmpHolder = new MediaTagsHolder(_tmpAccounts,_tmpCollaborators,_tmpProducts,_tmpLocations,_tmpLinktree);
          }
          _tmpMediaTags = new MediaTags(_tmpHolder);
        }
        // A separate name is used so that it does not clash with the _item loop variable of the
        // binding loop above.
        _item_1 = new Media(_tmpId,_tmpCanvaId,_tmpContainerId,_tmpUrl,_tmpThumbUrl,_tmpMobileUrl,_tmpPreviewUrl,_tmpIsVideo,_tmpImageVersion,_tmpNextImageVersionFileName,_tmpMediaTags,_tmpSort,_tmpConvertStatus,_tmpAltText);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query is released, the same order as in the other readers.
      _statement.release();
    }
  }

  @Override
  public void deleteWithContainerId(List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM Media WHERE containerId in (");
    final int _inputSize = ids.size();
    // Adds one placeholder per id; [10, 20] produces containerId in (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // This statement is compiled for this call alone, before the transaction begins, and closed in
    // the finally block below.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds the ids in list order at indexes 1 to n, so [10, 20] binds 10 at 1 and 20 at 2. A null
    // element throws on unboxing before the transaction starts.
    for (Integer _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The transaction covers only the execution of the delete; compiling and binding happen before
    // it.
    __db.beginTransaction();
    try {
      // Removes all matching rows in one statement; the number of deleted rows is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs first, so the transaction is finished before the statement is closed.
      __db.endTransaction();
      try {
        // An IOException from close is ignored, so it cannot replace the outcome of the delete
        // that has already been decided.
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }
}
