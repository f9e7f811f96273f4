/*
 * Persists and reads MediaToUpload rows in a Room-managed SQLite table, mapping each of the 25
 * entity properties to its own column. Writes go through one INSERT OR REPLACE adapter and two
 * reusable DELETE statements, and each write runs in its own transaction. Reads run SELECT
 * queries, look up every column index by name and rebuild entities field by field. Along the way
 * SQL NULL becomes Java null and stored integers become Booleans. A shared StatusConverter turns
 * the ContainerType and FromType enums into integers and back, for both binding and reading. The
 * two LiveData methods hand a query callable to the database's invalidation tracker, which runs it
 * again whenever the MediaToUpload table changes.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.FromType;
import com.symero.planyourgramScheduler.data.model.media.MediaToUpload;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The two LiveData methods run their queries later, on Room's background executor, whenever the
 * LiveData is observed. Every other public method blocks the calling thread, and Room by default
 * refuses database queries on the main thread.
 */
public final class MediaToUploadDao_Impl implements MediaToUploadDao {
  /**
   * Every method except getRequiredConverters uses this database. It opens the cursors, owns the
   * transactions and supplies the invalidation tracker behind the LiveData queries, so this DAO
   * works only while that database is open.
   */
  private final RoomDatabase __db;

  /**
   * One converter serves both directions. bind() turns ContainerType and FromType into integers
   * with fromContainerType and fromFromType, and the readers turn them back with toContainerType
   * and toFromType. A stored value reads back as the same enum only if each pair mirrors the
   * other.
   */
  private final StatusConverter __statusConverter = new StatusConverter();

  /**
   * Holds the INSERT OR REPLACE statement used by insert and insertAll. Because of OR REPLACE, a
   * new row that collides with an existing one on a primary or unique key deletes that row and
   * takes its place, instead of raising a constraint error.
   */
  private final EntityInsertionAdapter<MediaToUpload> __insertionAdapterOfMediaToUpload;

  /**
   * Reusable statement behind delete(long). Each acquire must be paired with a release, so the
   * compiled statement goes back for the next caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement behind delete(FromType). It is separate from the id statement because each
   * has its own SQL and its own single placeholder.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  /**
   * Only wires up the adapter and the two statements. The SQL strings they return from createQuery
   * are compiled when the statements are first used, not here.
   */
  public MediaToUploadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaToUpload = new EntityInsertionAdapter<MediaToUpload>(__db) {
      @Override
      public String createQuery() {
        // The 25 column names fix placeholder positions 1 to 25, and bind() fills them by number.
        // Adding, removing or reordering a column means changing this list and every index in
        // bind() together, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `MediaToUpload` (`id`,`localPath`,`orderNumber`,`accountId`,`isVideo`,`isCarousel`,`extension`,`timeStampCreatedAt`,`timeStampUpdatedAt`,`containerId`,`isServerContainerId`,`isUploading`,`uploadUrl`,`containerType`,`isUpdate`,`postMediaId`,`retriesCount`,`originFileName`,`account_platform`,`is_reels_planning`,`placeholder_target_id`,`collectionId`,`fromType`,`presignedUrl`,`publicUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes one entity into the placeholders. Every slot is bound on every call, null or not,
      // because the same compiled statement can be reused for each entity in insertAll's list.
      @Override
      public void bind(SupportSQLiteStatement stmt, MediaToUpload value) {
        // A null id goes in as SQL NULL, and insert() then reports the SQLite row id of the stored
        // row through insertAndReturnId.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalPath());
        }
        if (value.getOrderNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrderNumber());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAccountId());
        }
        // A nullable Boolean is stored as a three-way integer: null becomes SQL NULL, true becomes
        // 1 and false becomes 0. The same pattern repeats for isCarousel, isServerContainerId,
        // isUploading and isUpdate, and the readers reverse it.
        final Integer _tmp;
        if (value.isVideo() == null) {
          _tmp = null;
        } else {
          _tmp = value.isVideo() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.isCarousel() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isCarousel() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.getExtension() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExtension());
        }
        // Timestamps are bound as 64-bit longs with no unit or time-zone conversion, so the column
        // stores exactly what the entity holds.
        if (value.getTimeStampCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTimeStampCreatedAt());
        }
        if (value.getTimeStampUpdatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTimeStampUpdatedAt());
        }
        // containerId is written with bindLong but read back with getInt, so only values that fit
        // in an int read back unchanged.
        if (value.getContainerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getContainerId());
        }
        final Integer _tmp_2;
        if (value.isServerContainerId() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isServerContainerId() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isUploading() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isUploading() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        if (value.getUploadUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUploadUrl());
        }
        // containerType has no null branch here. The converter's number is bound directly, and the
        // readers likewise call getInt and toContainerType without an isNull check, so this column
        // is treated as always present.
        stmt.bindLong(14, __statusConverter.fromContainerType(value.getContainerType()));
        final Integer _tmp_4;
        if (value.isUpdate() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isUpdate() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_4);
        }
        // A null postMediaId is stored as NULL, and the readers turn NULL back into a null Integer
        // rather than 0.
        if (value.getPostMediaId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getPostMediaId());
        }
        // retriesCount is bound as a plain number with no null branch, so every row written here
        // carries a count. A fresh entity with count 0 stores 0, not NULL.
        stmt.bindLong(17, value.getRetriesCount());
        // originFileName is bound with bindString and no null check. The framework SQLite
        // bindString throws on a null argument, so an entity must carry a non-null name before it
        // reaches insert or insertAll.
        stmt.bindString(18, value.getOriginFileName());
        if (value.getAccountPlatform() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAccountPlatform());
        }
        // isReelsPlanning is a primitive flag, so this path always writes 0 or 1 and never NULL.
        final int _tmp_5;
        _tmp_5 = value.isReelsPlanning() ? 1 : 0;
        stmt.bindLong(20, _tmp_5);
        if (value.getPlaceholderTargetId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPlaceholderTargetId());
        }
        if (value.getCollectionId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCollectionId());
        }
        // The FromType converter returns a boxed Integer, and that result is checked for null
        // here, so a row can end up with a NULL fromType. Such rows are never matched by the
        // fromType = ? filters in delete(FromType) and getPhotosToUpload(FromType).
        final Integer _tmp_6 = __statusConverter.fromFromType(value.getFromType());
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_6);
        }
        // The URL strings are stored exactly as given. An empty string stays an empty string, and
        // only a Java null becomes SQL NULL.
        if (value.getPresignedUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPresignedUrl());
        }
        if (value.getPublicUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPublicUrl());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose id equals the bound value. When nothing matches, the statement
        // changes no rows and raises no error.
        final String _query = "DELETE FROM MediaToUpload WHERE id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows by the converter's integer for a FromType. Since NULL = ? is never true in
        // SQL, rows stored with a NULL fromType are left untouched by this delete.
        final String _query = "DELETE FROM MediaToUpload WHERE fromType = ?";
        return _query;
      }
    };
  }

  @Override
  public void delete(final long id) {
    // This is Room's guard against issuing a blocking call from a coroutine context tied to a
    // suspending transaction; in that case it throws instead of running the statement.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement if no other caller holds it, and a fresh one
    // otherwise. The finally block below must release it on every path, or later calls keep
    // compiling new statements.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      // The delete runs in its own transaction. endTransaction commits only if
      // setTransactionSuccessful was reached, so an exception from executeUpdateDelete rolls the
      // delete back. If this is called inside an outer transaction, the change commits only
      // together with that outer one.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The outer finally returns the statement even if beginning or ending the transaction
      // throws, so the next delete can reuse the compiled SQL.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns the SQLite row id of the written row. When OR REPLACE replaces an existing row, the id
   * returned is still that of the newly written row. Wrapping a single insert in a transaction
   * means a failure leaves no partial row.
   */
  @Override
  public long insert(final MediaToUpload model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMediaToUpload.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction: either every row is stored or, if any bind or insert
   * throws, none are. An empty list commits nothing. When two entries collide on a key, OR REPLACE
   * keeps the one that appears later in the list.
   */
  @Override
  public void insertAll(final List<MediaToUpload> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaToUpload.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Has the same shape as delete(long), but the bound value comes from the converter. The FromType
   * becomes its stored integer and is compared with the fromType column, so every row with that
   * source is removed at once.
   */
  @Override
  public void delete(final FromType fromType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, __statusConverter.fromFromType(fromType));
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  /**
   * Returns every row of the table, videos included, because the query has no WHERE clause. The
   * order is not guaranteed, because the SQL has no ORDER BY.
   */
  @Override
  public List<MediaToUpload> getPhotosToUpload() {
    final String _sql = "SELECT * FROM MediaToUpload";
    // The query object is taken from Room's pool with 0 arguments. It must be released in the
    // finally block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column position is resolved by name once before the loop, so the mapping does not
      // depend on the order in which SELECT * returns columns. If the table lacks a column,
      // getColumnIndexOrThrow throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfIsCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarousel");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfTimeStampCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampCreatedAt");
      final int _cursorIndexOfTimeStampUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampUpdatedAt");
      final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
      final int _cursorIndexOfIsServerContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "isServerContainerId");
      final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
      final int _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrl");
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
      final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
      final int _cursorIndexOfPostMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "postMediaId");
      final int _cursorIndexOfRetriesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retriesCount");
      final int _cursorIndexOfOriginFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "originFileName");
      final int _cursorIndexOfAccountPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "account_platform");
      final int _cursorIndexOfIsReelsPlanning = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reels_planning");
      final int _cursorIndexOfPlaceholderTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder_target_id");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
      final int _cursorIndexOfPresignedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "presignedUrl");
      final int _cursorIndexOfPublicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "publicUrl");
      // The list is sized from the row count. An empty table gives an empty list, never null.
      final List<MediaToUpload> _result = new ArrayList<MediaToUpload>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MediaToUpload _item;
        final Long _tmpId;
        // The isNull check comes first because Cursor.getLong on a NULL cell yields 0 rather than
        // null, which would turn an absent id into id 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final Integer _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          // orderNumber and accountId are read with getInt and boxed into Integer, so NULL stays
          // null instead of becoming 0.
          _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        }
        final Integer _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        }
        // Decodes a stored flag back to a Boolean: NULL gives null, 0 gives false and any other
        // number gives true. For example, a stored 1 and a stored 5 both read as true.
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
        final Boolean _tmpIsCarousel;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCarousel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCarousel);
        }
        if (_tmp_1 == null) {
          _tmpIsCarousel = null;
        } else {
          _tmpIsCarousel = _tmp_1 != 0;
        }
        final String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        final Long _tmpTimeStampCreatedAt;
        if (_cursor.isNull(_cursorIndexOfTimeStampCreatedAt)) {
          _tmpTimeStampCreatedAt = null;
        } else {
          // Timestamps are read with getLong, so the full 64-bit value written by bind() comes
          // back intact.
          _tmpTimeStampCreatedAt = _cursor.getLong(_cursorIndexOfTimeStampCreatedAt);
        }
        final Long _tmpTimeStampUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfTimeStampUpdatedAt)) {
          _tmpTimeStampUpdatedAt = null;
        } else {
          _tmpTimeStampUpdatedAt = _cursor.getLong(_cursorIndexOfTimeStampUpdatedAt);
        }
        final Integer _tmpContainerId;
        if (_cursor.isNull(_cursorIndexOfContainerId)) {
          _tmpContainerId = null;
        } else {
          _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
        }
        final Boolean _tmpIsServerContainerId;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsServerContainerId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsServerContainerId);
        }
        if (_tmp_2 == null) {
          _tmpIsServerContainerId = null;
        } else {
          _tmpIsServerContainerId = _tmp_2 != 0;
        }
        final Boolean _tmpIsUploading;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsUploading)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsUploading);
        }
        if (_tmp_3 == null) {
          _tmpIsUploading = null;
        } else {
          _tmpIsUploading = _tmp_3 != 0;
        }
        final String _tmpUploadUrl;
        if (_cursor.isNull(_cursorIndexOfUploadUrl)) {
          _tmpUploadUrl = null;
        } else {
          _tmpUploadUrl = _cursor.getString(_cursorIndexOfUploadUrl);
        }
        final ContainerType _tmpContainerType;
        final int _tmp_4;
        // containerType is read without an isNull check, pairing with the unconditional bind in
        // bind(). The integer goes straight to toContainerType, which decides the enum.
        _tmp_4 = _cursor.getInt(_cursorIndexOfContainerType);
        _tmpContainerType = __statusConverter.toContainerType(_tmp_4);
        final Boolean _tmpIsUpdate;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsUpdate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsUpdate);
        }
        if (_tmp_5 == null) {
          _tmpIsUpdate = null;
        } else {
          _tmpIsUpdate = _tmp_5 != 0;
        }
        final Integer _tmpPostMediaId;
        if (_cursor.isNull(_cursorIndexOfPostMediaId)) {
          _tmpPostMediaId = null;
        } else {
          _tmpPostMediaId = _cursor.getInt(_cursorIndexOfPostMediaId);
        }
        final int _tmpRetriesCount;
        // retriesCount and originFileName are read without null checks, matching the write side,
        // where both are always bound with a value.
        _tmpRetriesCount = _cursor.getInt(_cursorIndexOfRetriesCount);
        final String _tmpOriginFileName;
        _tmpOriginFileName = _cursor.getString(_cursorIndexOfOriginFileName);
        final String _tmpAccountPlatform;
        if (_cursor.isNull(_cursorIndexOfAccountPlatform)) {
          _tmpAccountPlatform = null;
        } else {
          _tmpAccountPlatform = _cursor.getString(_cursorIndexOfAccountPlatform);
        }
        final boolean _tmpIsReelsPlanning;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsReelsPlanning);
        // No isNull check precedes this getInt, so a NULL cell would read as 0 and give false.
        _tmpIsReelsPlanning = _tmp_6 != 0;
        final String _tmpPlaceholderTargetId;
        if (_cursor.isNull(_cursorIndexOfPlaceholderTargetId)) {
          _tmpPlaceholderTargetId = null;
        } else {
          _tmpPlaceholderTargetId = _cursor.getString(_cursorIndexOfPlaceholderTargetId);
        }
        final String _tmpCollectionId;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollectionId = null;
        } else {
          _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final FromType _tmpFromType;
        final Integer _tmp_7;
        // The converter is called only for non-null numbers. A NULL fromType produces a null
        // FromType without calling toFromType.
        if (_cursor.isNull(_cursorIndexOfFromType)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfFromType);
        }
        if (_tmp_7 == null) {
          _tmpFromType = null;
        } else {
          _tmpFromType = __statusConverter.toFromType(_tmp_7);
        }
        final String _tmpPresignedUrl;
        if (_cursor.isNull(_cursorIndexOfPresignedUrl)) {
          _tmpPresignedUrl = null;
        } else {
          _tmpPresignedUrl = _cursor.getString(_cursorIndexOfPresignedUrl);
        }
        final String _tmpPublicUrl;
        if (_cursor.isNull(_cursorIndexOfPublicUrl)) {
          _tmpPublicUrl = null;
        } else {
          _tmpPublicUrl = _cursor.getString(_cursorIndexOfPublicUrl);
        }
        // The 25 values go to the MediaToUpload constructor by position, so this argument order
        // must follow that constructor's parameter order exactly. Swapping two arguments of the
        // same type, such as two Strings, would still compile but would mix up the fields.
        _item = new MediaToUpload(_tmpId,_tmpLocalPath,_tmpOrderNumber,_tmpAccountId,_tmpIsVideo,_tmpIsCarousel,_tmpExtension,_tmpTimeStampCreatedAt,_tmpTimeStampUpdatedAt,_tmpContainerId,_tmpIsServerContainerId,_tmpIsUploading,_tmpUploadUrl,_tmpContainerType,_tmpIsUpdate,_tmpPostMediaId,_tmpRetriesCount,_tmpOriginFileName,_tmpAccountPlatform,_tmpIsReelsPlanning,_tmpPlaceholderTargetId,_tmpCollectionId,_tmpFromType,_tmpPresignedUrl,_tmpPublicUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if decoding a row throws. The list
      // is fully built before this block runs, so callers never hold a live cursor.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same mapping as the unfiltered read, but keeps only rows whose stored fromType equals
   * the converter's integer for the argument; rows with a NULL fromType never match. For example,
   * if three rows hold that integer and two hold NULL, the list has three items.
   */
  @Override
  public List<MediaToUpload> getPhotosToUpload(final FromType fromType) {
    final String _sql = "SELECT * FROM MediaToUpload WHERE fromType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // acquire was called with an argument count of 1, matching the single ? in the SQL, so exactly
    // one bind at index 1 is needed before the query runs.
    _statement.bindLong(_argIndex, __statusConverter.fromFromType(fromType));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfIsCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarousel");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfTimeStampCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampCreatedAt");
      final int _cursorIndexOfTimeStampUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampUpdatedAt");
      final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
      final int _cursorIndexOfIsServerContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "isServerContainerId");
      final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
      final int _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrl");
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
      final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
      final int _cursorIndexOfPostMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "postMediaId");
      final int _cursorIndexOfRetriesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retriesCount");
      final int _cursorIndexOfOriginFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "originFileName");
      final int _cursorIndexOfAccountPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "account_platform");
      final int _cursorIndexOfIsReelsPlanning = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reels_planning");
      final int _cursorIndexOfPlaceholderTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder_target_id");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
      final int _cursorIndexOfPresignedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "presignedUrl");
      final int _cursorIndexOfPublicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "publicUrl");
      // The list is sized from the filtered row count, so a FromType with no rows gives an empty
      // list, not null.
      final List<MediaToUpload> _result = new ArrayList<MediaToUpload>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MediaToUpload _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final Integer _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        }
        final Integer _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        }
        final Boolean _tmpIsVideo;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsVideo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
        }
        if (_tmp_1 == null) {
          _tmpIsVideo = null;
        } else {
          _tmpIsVideo = _tmp_1 != 0;
        }
        final Boolean _tmpIsCarousel;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsCarousel)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsCarousel);
        }
        if (_tmp_2 == null) {
          _tmpIsCarousel = null;
        } else {
          _tmpIsCarousel = _tmp_2 != 0;
        }
        final String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        final Long _tmpTimeStampCreatedAt;
        if (_cursor.isNull(_cursorIndexOfTimeStampCreatedAt)) {
          _tmpTimeStampCreatedAt = null;
        } else {
          _tmpTimeStampCreatedAt = _cursor.getLong(_cursorIndexOfTimeStampCreatedAt);
        }
        final Long _tmpTimeStampUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfTimeStampUpdatedAt)) {
          _tmpTimeStampUpdatedAt = null;
        } else {
          _tmpTimeStampUpdatedAt = _cursor.getLong(_cursorIndexOfTimeStampUpdatedAt);
        }
        final Integer _tmpContainerId;
        if (_cursor.isNull(_cursorIndexOfContainerId)) {
          _tmpContainerId = null;
        } else {
          _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
        }
        final Boolean _tmpIsServerContainerId;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsServerContainerId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsServerContainerId);
        }
        if (_tmp_3 == null) {
          _tmpIsServerContainerId = null;
        } else {
          _tmpIsServerContainerId = _tmp_3 != 0;
        }
        final Boolean _tmpIsUploading;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsUploading)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsUploading);
        }
        if (_tmp_4 == null) {
          _tmpIsUploading = null;
        } else {
          _tmpIsUploading = _tmp_4 != 0;
        }
        final String _tmpUploadUrl;
        if (_cursor.isNull(_cursorIndexOfUploadUrl)) {
          _tmpUploadUrl = null;
        } else {
          _tmpUploadUrl = _cursor.getString(_cursorIndexOfUploadUrl);
        }
        final ContainerType _tmpContainerType;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfContainerType);
        _tmpContainerType = __statusConverter.toContainerType(_tmp_5);
        final Boolean _tmpIsUpdate;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsUpdate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsUpdate);
        }
        if (_tmp_6 == null) {
          _tmpIsUpdate = null;
        } else {
          _tmpIsUpdate = _tmp_6 != 0;
        }
        final Integer _tmpPostMediaId;
        if (_cursor.isNull(_cursorIndexOfPostMediaId)) {
          _tmpPostMediaId = null;
        } else {
          _tmpPostMediaId = _cursor.getInt(_cursorIndexOfPostMediaId);
        }
        final int _tmpRetriesCount;
        _tmpRetriesCount = _cursor.getInt(_cursorIndexOfRetriesCount);
        final String _tmpOriginFileName;
        _tmpOriginFileName = _cursor.getString(_cursorIndexOfOriginFileName);
        final String _tmpAccountPlatform;
        if (_cursor.isNull(_cursorIndexOfAccountPlatform)) {
          _tmpAccountPlatform = null;
        } else {
          _tmpAccountPlatform = _cursor.getString(_cursorIndexOfAccountPlatform);
        }
        final boolean _tmpIsReelsPlanning;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsReelsPlanning);
        _tmpIsReelsPlanning = _tmp_7 != 0;
        final String _tmpPlaceholderTargetId;
        if (_cursor.isNull(_cursorIndexOfPlaceholderTargetId)) {
          _tmpPlaceholderTargetId = null;
        } else {
          _tmpPlaceholderTargetId = _cursor.getString(_cursorIndexOfPlaceholderTargetId);
        }
        final String _tmpCollectionId;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollectionId = null;
        } else {
          _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final FromType _tmpFromType;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfFromType)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfFromType);
        }
        if (_tmp_8 == null) {
          _tmpFromType = null;
        } else {
          _tmpFromType = __statusConverter.toFromType(_tmp_8);
        }
        final String _tmpPresignedUrl;
        if (_cursor.isNull(_cursorIndexOfPresignedUrl)) {
          _tmpPresignedUrl = null;
        } else {
          _tmpPresignedUrl = _cursor.getString(_cursorIndexOfPresignedUrl);
        }
        final String _tmpPublicUrl;
        if (_cursor.isNull(_cursorIndexOfPublicUrl)) {
          _tmpPublicUrl = null;
        } else {
          _tmpPublicUrl = _cursor.getString(_cursorIndexOfPublicUrl);
        }
        // The same positional argument list appears in all four readers in this class, so a change
        // to the MediaToUpload constructor must be made at each of them.
        _item = new MediaToUpload(_tmpId,_tmpLocalPath,_tmpOrderNumber,_tmpAccountId,_tmpIsVideo,_tmpIsCarousel,_tmpExtension,_tmpTimeStampCreatedAt,_tmpTimeStampUpdatedAt,_tmpContainerId,_tmpIsServerContainerId,_tmpIsUploading,_tmpUploadUrl,_tmpContainerType,_tmpIsUpdate,_tmpPostMediaId,_tmpRetriesCount,_tmpOriginFileName,_tmpAccountPlatform,_tmpIsReelsPlanning,_tmpPlaceholderTargetId,_tmpCollectionId,_tmpFromType,_tmpPresignedUrl,_tmpPublicUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the query released on every exit path, including exceptions
      // thrown while decoding.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a raw LiveData whose value is a single MediaToUpload, or null when no row has the
   * given containerId. The query and its bound containerId are fixed here and reused on every
   * rerun, so watching a different container needs a new LiveData.
   */
  @Override
  public LiveData getMediaToUploadLiveWithContainerId(final int containerId) {
    final String _sql = "SELECT * FROM MediaToUpload WHERE containerId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, containerId);
    // The invalidation tracker watches the MediaToUpload table. The callable runs when the
    // LiveData becomes active and again after any write to that table, including writes that do
    // not touch this container. The false argument says the query need not run inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MediaToUpload"}, false, new Callable<MediaToUpload>() {
      @Override
      public MediaToUpload call() {
        // Each rerun opens a new cursor on the same bound statement. Unlike the blocking reads,
        // this path runs on Room's background executor rather than the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
          final int _cursorIndexOfIsCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarousel");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfTimeStampCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampCreatedAt");
          final int _cursorIndexOfTimeStampUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampUpdatedAt");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final int _cursorIndexOfIsServerContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "isServerContainerId");
          final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
          final int _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrl");
          final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
          final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
          final int _cursorIndexOfPostMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "postMediaId");
          final int _cursorIndexOfRetriesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retriesCount");
          final int _cursorIndexOfOriginFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "originFileName");
          final int _cursorIndexOfAccountPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "account_platform");
          final int _cursorIndexOfIsReelsPlanning = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reels_planning");
          final int _cursorIndexOfPlaceholderTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder_target_id");
          final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
          final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
          final int _cursorIndexOfPresignedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "presignedUrl");
          final int _cursorIndexOfPublicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "publicUrl");
          final MediaToUpload _result;
          // Only the first row is mapped, and further rows with the same containerId are ignored.
          // Since the SQL has no ORDER BY, SQLite decides which matching row comes first.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            final Integer _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
            }
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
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
            final Boolean _tmpIsCarousel;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsCarousel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsCarousel);
            }
            if (_tmp_1 == null) {
              _tmpIsCarousel = null;
            } else {
              _tmpIsCarousel = _tmp_1 != 0;
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final Long _tmpTimeStampCreatedAt;
            if (_cursor.isNull(_cursorIndexOfTimeStampCreatedAt)) {
              _tmpTimeStampCreatedAt = null;
            } else {
              _tmpTimeStampCreatedAt = _cursor.getLong(_cursorIndexOfTimeStampCreatedAt);
            }
            final Long _tmpTimeStampUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfTimeStampUpdatedAt)) {
              _tmpTimeStampUpdatedAt = null;
            } else {
              _tmpTimeStampUpdatedAt = _cursor.getLong(_cursorIndexOfTimeStampUpdatedAt);
            }
            final Integer _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
            }
            final Boolean _tmpIsServerContainerId;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsServerContainerId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsServerContainerId);
            }
            if (_tmp_2 == null) {
              _tmpIsServerContainerId = null;
            } else {
              _tmpIsServerContainerId = _tmp_2 != 0;
            }
            final Boolean _tmpIsUploading;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsUploading)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsUploading);
            }
            if (_tmp_3 == null) {
              _tmpIsUploading = null;
            } else {
              _tmpIsUploading = _tmp_3 != 0;
            }
            final String _tmpUploadUrl;
            if (_cursor.isNull(_cursorIndexOfUploadUrl)) {
              _tmpUploadUrl = null;
            } else {
              _tmpUploadUrl = _cursor.getString(_cursorIndexOfUploadUrl);
            }
            final ContainerType _tmpContainerType;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfContainerType);
            _tmpContainerType = __statusConverter.toContainerType(_tmp_4);
            final Boolean _tmpIsUpdate;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsUpdate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsUpdate);
            }
            if (_tmp_5 == null) {
              _tmpIsUpdate = null;
            } else {
              _tmpIsUpdate = _tmp_5 != 0;
            }
            final Integer _tmpPostMediaId;
            if (_cursor.isNull(_cursorIndexOfPostMediaId)) {
              _tmpPostMediaId = null;
            } else {
              _tmpPostMediaId = _cursor.getInt(_cursorIndexOfPostMediaId);
            }
            final int _tmpRetriesCount;
            _tmpRetriesCount = _cursor.getInt(_cursorIndexOfRetriesCount);
            final String _tmpOriginFileName;
            _tmpOriginFileName = _cursor.getString(_cursorIndexOfOriginFileName);
            final String _tmpAccountPlatform;
            if (_cursor.isNull(_cursorIndexOfAccountPlatform)) {
              _tmpAccountPlatform = null;
            } else {
              _tmpAccountPlatform = _cursor.getString(_cursorIndexOfAccountPlatform);
            }
            final boolean _tmpIsReelsPlanning;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsReelsPlanning);
            _tmpIsReelsPlanning = _tmp_6 != 0;
            final String _tmpPlaceholderTargetId;
            if (_cursor.isNull(_cursorIndexOfPlaceholderTargetId)) {
              _tmpPlaceholderTargetId = null;
            } else {
              _tmpPlaceholderTargetId = _cursor.getString(_cursorIndexOfPlaceholderTargetId);
            }
            final String _tmpCollectionId;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
            }
            final FromType _tmpFromType;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFromType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfFromType);
            }
            if (_tmp_7 == null) {
              _tmpFromType = null;
            } else {
              _tmpFromType = __statusConverter.toFromType(_tmp_7);
            }
            final String _tmpPresignedUrl;
            if (_cursor.isNull(_cursorIndexOfPresignedUrl)) {
              _tmpPresignedUrl = null;
            } else {
              _tmpPresignedUrl = _cursor.getString(_cursorIndexOfPresignedUrl);
            }
            final String _tmpPublicUrl;
            if (_cursor.isNull(_cursorIndexOfPublicUrl)) {
              _tmpPublicUrl = null;
            } else {
              _tmpPublicUrl = _cursor.getString(_cursorIndexOfPublicUrl);
            }
            _result = new MediaToUpload(_tmpId,_tmpLocalPath,_tmpOrderNumber,_tmpAccountId,_tmpIsVideo,_tmpIsCarousel,_tmpExtension,_tmpTimeStampCreatedAt,_tmpTimeStampUpdatedAt,_tmpContainerId,_tmpIsServerContainerId,_tmpIsUploading,_tmpUploadUrl,_tmpContainerType,_tmpIsUpdate,_tmpPostMediaId,_tmpRetriesCount,_tmpOriginFileName,_tmpAccountPlatform,_tmpIsReelsPlanning,_tmpPlaceholderTargetId,_tmpCollectionId,_tmpFromType,_tmpPresignedUrl,_tmpPublicUrl);
          } else {
            // An empty result is a normal outcome here, not an error. Observers receive null, for
            // example after the matching row is deleted.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive between reruns, so its
          // release is left to finalize().
          _cursor.close();
        }
      }

      // Returns the pooled statement when the garbage collector finalizes this callable. That
      // happens only after the LiveData and its callable are no longer referenced, and Java gives
      // no timing guarantee for finalize.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Live counterpart of getPhotosToUpload(): it emits the full list of rows, videos included, when
   * first observed and after every change to the table. Each emission is a newly built list, so
   * observers can keep an earlier list without it changing underneath them.
   */
  @Override
  public LiveData getPhotosToUploadLive() {
    final String _sql = "SELECT * FROM MediaToUpload";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Uses the same table-name array as the single-item live query, so any write to MediaToUpload
    // makes this query run again, even a write that leaves the list contents the same.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MediaToUpload"}, false, new Callable<List<MediaToUpload>>() {
      @Override
      public List<MediaToUpload> call() {
        // The query takes no arguments and is reused for every rerun; only the cursor is created
        // and closed on each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
          final int _cursorIndexOfIsCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarousel");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfTimeStampCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampCreatedAt");
          final int _cursorIndexOfTimeStampUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampUpdatedAt");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "containerId");
          final int _cursorIndexOfIsServerContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "isServerContainerId");
          final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
          final int _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrl");
          final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
          final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
          final int _cursorIndexOfPostMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "postMediaId");
          final int _cursorIndexOfRetriesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retriesCount");
          final int _cursorIndexOfOriginFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "originFileName");
          final int _cursorIndexOfAccountPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "account_platform");
          final int _cursorIndexOfIsReelsPlanning = CursorUtil.getColumnIndexOrThrow(_cursor, "is_reels_planning");
          final int _cursorIndexOfPlaceholderTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder_target_id");
          final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionId");
          final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
          final int _cursorIndexOfPresignedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "presignedUrl");
          final int _cursorIndexOfPublicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "publicUrl");
          // An empty table emits an empty list rather than null, unlike the single-item live
          // query, which emits null when nothing matches.
          final List<MediaToUpload> _result = new ArrayList<MediaToUpload>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MediaToUpload _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            final Integer _tmpOrderNumber;
            if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
              _tmpOrderNumber = null;
            } else {
              _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
            }
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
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
            final Boolean _tmpIsCarousel;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsCarousel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsCarousel);
            }
            if (_tmp_1 == null) {
              _tmpIsCarousel = null;
            } else {
              _tmpIsCarousel = _tmp_1 != 0;
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final Long _tmpTimeStampCreatedAt;
            if (_cursor.isNull(_cursorIndexOfTimeStampCreatedAt)) {
              _tmpTimeStampCreatedAt = null;
            } else {
              _tmpTimeStampCreatedAt = _cursor.getLong(_cursorIndexOfTimeStampCreatedAt);
            }
            final Long _tmpTimeStampUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfTimeStampUpdatedAt)) {
              _tmpTimeStampUpdatedAt = null;
            } else {
              _tmpTimeStampUpdatedAt = _cursor.getLong(_cursorIndexOfTimeStampUpdatedAt);
            }
            final Integer _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
            }
            final Boolean _tmpIsServerContainerId;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsServerContainerId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsServerContainerId);
            }
            if (_tmp_2 == null) {
              _tmpIsServerContainerId = null;
            } else {
              _tmpIsServerContainerId = _tmp_2 != 0;
            }
            final Boolean _tmpIsUploading;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsUploading)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsUploading);
            }
            if (_tmp_3 == null) {
              _tmpIsUploading = null;
            } else {
              _tmpIsUploading = _tmp_3 != 0;
            }
            final String _tmpUploadUrl;
            if (_cursor.isNull(_cursorIndexOfUploadUrl)) {
              _tmpUploadUrl = null;
            } else {
              _tmpUploadUrl = _cursor.getString(_cursorIndexOfUploadUrl);
            }
            final ContainerType _tmpContainerType;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfContainerType);
            _tmpContainerType = __statusConverter.toContainerType(_tmp_4);
            final Boolean _tmpIsUpdate;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsUpdate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsUpdate);
            }
            if (_tmp_5 == null) {
              _tmpIsUpdate = null;
            } else {
              _tmpIsUpdate = _tmp_5 != 0;
            }
            final Integer _tmpPostMediaId;
            if (_cursor.isNull(_cursorIndexOfPostMediaId)) {
              _tmpPostMediaId = null;
            } else {
              _tmpPostMediaId = _cursor.getInt(_cursorIndexOfPostMediaId);
            }
            final int _tmpRetriesCount;
            _tmpRetriesCount = _cursor.getInt(_cursorIndexOfRetriesCount);
            final String _tmpOriginFileName;
            _tmpOriginFileName = _cursor.getString(_cursorIndexOfOriginFileName);
            final String _tmpAccountPlatform;
            if (_cursor.isNull(_cursorIndexOfAccountPlatform)) {
              _tmpAccountPlatform = null;
            } else {
              _tmpAccountPlatform = _cursor.getString(_cursorIndexOfAccountPlatform);
            }
            final boolean _tmpIsReelsPlanning;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsReelsPlanning);
            _tmpIsReelsPlanning = _tmp_6 != 0;
            final String _tmpPlaceholderTargetId;
            if (_cursor.isNull(_cursorIndexOfPlaceholderTargetId)) {
              _tmpPlaceholderTargetId = null;
            } else {
              _tmpPlaceholderTargetId = _cursor.getString(_cursorIndexOfPlaceholderTargetId);
            }
            final String _tmpCollectionId;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId);
            }
            final FromType _tmpFromType;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfFromType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfFromType);
            }
            if (_tmp_7 == null) {
              _tmpFromType = null;
            } else {
              _tmpFromType = __statusConverter.toFromType(_tmp_7);
            }
            final String _tmpPresignedUrl;
            if (_cursor.isNull(_cursorIndexOfPresignedUrl)) {
              _tmpPresignedUrl = null;
            } else {
              _tmpPresignedUrl = _cursor.getString(_cursorIndexOfPresignedUrl);
            }
            final String _tmpPublicUrl;
            if (_cursor.isNull(_cursorIndexOfPublicUrl)) {
              _tmpPublicUrl = null;
            } else {
              _tmpPublicUrl = _cursor.getString(_cursorIndexOfPublicUrl);
            }
            _item = new MediaToUpload(_tmpId,_tmpLocalPath,_tmpOrderNumber,_tmpAccountId,_tmpIsVideo,_tmpIsCarousel,_tmpExtension,_tmpTimeStampCreatedAt,_tmpTimeStampUpdatedAt,_tmpContainerId,_tmpIsServerContainerId,_tmpIsUploading,_tmpUploadUrl,_tmpContainerType,_tmpIsUpdate,_tmpPostMediaId,_tmpRetriesCount,_tmpOriginFileName,_tmpAccountPlatform,_tmpIsReelsPlanning,_tmpPlaceholderTargetId,_tmpCollectionId,_tmpFromType,_tmpPresignedUrl,_tmpPublicUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the list it produced stays with the
          // LiveData as its value.
          _cursor.close();
        }
      }

      // This is the only place this statement goes back to the pool, since call() needs it for
      // every rerun.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that Room need supply no outside type converters, because the StatusConverter used
   * here is created directly in a field. Collections.emptyList returns an immutable list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
