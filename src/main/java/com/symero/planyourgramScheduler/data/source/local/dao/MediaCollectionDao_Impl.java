/*
 * Reads and writes MediaCollection rows in a Room database, and builds nested
 * MediaCollectionWithMedia trees that join each collection to its MediaContainer rows and each
 * container to its Media rows. Writes go through adapters and shared statements defined once in
 * the constructor and reused, and each write runs in its own transaction on the shared
 * RoomDatabase. Nested reads take four steps: load the collections, gather their ids into a map,
 * run one IN query for their containers, then gather those container ids and run one IN query for
 * their media. The filled lists are then attached back to the parent rows. The status enum
 * round-trips through four fixed strings in both directions.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.AccountTag;
import com.symero.planyourgramScheduler.data.model.media.ContainerData;
import com.symero.planyourgramScheduler.data.model.media.ContainerTags;
import com.symero.planyourgramScheduler.data.model.media.ContainerTagsHolder;
import com.symero.planyourgramScheduler.data.model.media.LinktreeTag;
import com.symero.planyourgramScheduler.data.model.media.LocationTag;
import com.symero.planyourgramScheduler.data.model.media.Media;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.model.media.MediaContainerWithMedia;
import com.symero.planyourgramScheduler.data.model.media.MediaTags;
import com.symero.planyourgramScheduler.data.model.media.MediaTagsHolder;
import com.symero.planyourgramScheduler.data.model.media.PinterestPinData;
import com.symero.planyourgramScheduler.data.model.media.ProductTag;
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollection;
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionType;
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionWithMedia;
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid;
import com.symero.planyourgramScheduler.data.source.local.AccountsTagsConverter;
import com.symero.planyourgramScheduler.data.source.local.LinktreeTagsConverter;
import com.symero.planyourgramScheduler.data.source.local.LocationTagsConverter;
import com.symero.planyourgramScheduler.data.source.local.ProductTagsConverter;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Implements MediaCollectionDao over one RoomDatabase handle; the synchronous methods call
 * assertNotSuspendingTransaction before they touch the database. The unchecked suppression covers
 * the raw ArrayMap and LongSparseArray parameters of the two static bridge methods at the end,
 * which are passed on to typed private methods.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaCollectionDao_Impl implements MediaCollectionDao {
  // Shared database handle. Every adapter and statement below is bound to it, and it opens and
  // ends the transactions that wrap each write and each nested read.
  private final RoomDatabase __db;

  // Writes whole MediaCollection rows with INSERT OR REPLACE. An object whose row conflicts on a
  // key or unique constraint overwrites the stored row instead of throwing.
  private final EntityInsertionAdapter<MediaCollection> __insertionAdapterOfMediaCollection;

  // Turns stored account tag text into AccountTag lists. It serves both the users column and the
  // collaborators column of containers and of media.
  private final AccountsTagsConverter __accountsTagsConverter = new AccountsTagsConverter();

  // Turns stored product tag text into ProductTag lists when container or media tags are read.
  private final ProductTagsConverter __productTagsConverter = new ProductTagsConverter();

  // Turns stored location tag text into LocationTag lists when container or media tags are read.
  private final LocationTagsConverter __locationTagsConverter = new LocationTagsConverter();

  // Turns stored linktree tag text into LinktreeTag lists when container or media tags are read.
  private final LinktreeTagsConverter __linktreeTagsConverter = new LinktreeTagsConverter();

  // Shared converter for three kinds of value: the container and from-type integers, and text
  // holding string lists. The string lists are the Pinterest boards and the YouTube playlist id
  // and tag columns.
  private final StatusConverter __statusConverter = new StatusConverter();

  // Rewrites every column of a MediaCollection row matched by its id. With UPDATE OR ABORT a
  // constraint violation throws, and that exception also ends the surrounding batch in update.
  private final EntityDeletionOrUpdateAdapter<MediaCollection> __updateAdapterOfMediaCollection;

  // Holder for the rename statement. It is compiled on first acquire and reused, so each caller
  // must release it after use before the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTitle;

  // Holder for the statement that overwrites only totalMedia for one collection. Nothing recounts
  // containers here, so the stored value is exactly what the caller passes.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMediasCount;

  // Holder for the delete of one collection by id, reused across calls like the other shared
  // statements.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithCollectionId;

  // Holder for the statement that empties the MediaCollection table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds all adapters and statement holders up front. Only their SQL text is defined here; each
  // one is compiled against __db when it is first used.
  public MediaCollectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter shared by insert and insertAll, which pass either one object or a list.
    this.__insertionAdapterOfMediaCollection = new EntityInsertionAdapter<MediaCollection>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind positions below: id 1, accountId 2, brandId 3, name 4,
        // status 5, sort 6, page 7, totalMedia 8.
        return "INSERT OR REPLACE INTO `MediaCollection` (`id`,`accountId`,`brandId`,`name`,`status`,`sort`,`page`,`totalMedia`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaCollection value) {
        // id goes through bindString, which does not accept null, so a collection must have an id
        // to be written. The numeric fields are bound as longs straight from their getters.
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getAccountId());
        stmt.bindLong(3, value.getBrandId());
        // name is the only column that may be written as NULL: a null name calls bindNull instead
        // of bindString.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // status is stored as text identical to the constant name; for example on_hold is stored
        // as the text on_hold. The read paths turn it back with the matching stringToEnum helper.
        final String _tmp = __MediaCollectionType_enumToString(value.getStatus());
        stmt.bindString(5, _tmp);
        stmt.bindLong(6, value.getSort());
        stmt.bindLong(7, value.getPage());
        stmt.bindLong(8, value.getTotalMedia());
      }
    };
    // Update adapter used only by update(List), which applies it once per element.
    this.__updateAdapterOfMediaCollection = new EntityDeletionOrUpdateAdapter<MediaCollection>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 8 carry the new values and position 9 is the id in the WHERE clause. Both
        // ids come from getId, so an update never changes a row's id, and a collection whose id is
        // not stored changes no row.
        return "UPDATE OR ABORT `MediaCollection` SET `id` = ?,`accountId` = ?,`brandId` = ?,`name` = ?,`status` = ?,`sort` = ?,`page` = ?,`totalMedia` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaCollection value) {
        // Positions 1 to 8 are bound exactly as in the insert adapter, including the NULL handling
        // for name.
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getAccountId());
        stmt.bindLong(3, value.getBrandId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final String _tmp = __MediaCollectionType_enumToString(value.getStatus());
        stmt.bindString(5, _tmp);
        stmt.bindLong(6, value.getSort());
        stmt.bindLong(7, value.getPage());
        stmt.bindLong(8, value.getTotalMedia());
        stmt.bindString(9, value.getId());
      }
    };
    // Holder for the rename statement. Position 1 is the new name and position 2 the collection
    // id, and updateTitle binds them in that order.
    this.__preparedStmtOfUpdateTitle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MediaCollection SET name = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMediasCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Position 1 is the new count and position 2 the collection id.
        final String _query = "UPDATE MediaCollection SET totalMedia = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithCollectionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // == is SQLite's alias for =, so this matches rows whose id equals the bound text exactly.
        final String _query = "DELETE FROM MediaCollection WHERE id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row of MediaCollection. The statement itself
        // names no other table.
        final String _query = "DELETE FROM MediaCollection";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MediaCollection collection) {
    // Fails fast if called inside a suspending transaction, where this blocking call is not
    // allowed. The single insert then runs in its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaCollection.insert(collection);
      // Only marks success; the commit happens in endTransaction. If insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All collections go into one transaction, so if any row fails, the rows already inserted by
  // this call are rolled back too. An empty list commits nothing.
  @Override
  public void insertAll(final List<MediaCollection> collections) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaCollection.insert(collections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the update statement once per element inside one transaction. Elements whose id is not
  // stored change no row, and a constraint failure on any element rolls back the whole list.
  @Override
  public void update(final List<MediaCollection> medias) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows that handleMultiple returns is discarded, so callers cannot tell
      // whether any row matched.
      __updateAdapterOfMediaCollection.handleMultiple(medias);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Borrows the shared statement and binds the title at 1 and the id at 2. It runs the update in a
  // transaction and always hands the statement back in the outer finally, even if the update
  // throws.
  @Override
  public void updateTitle(final String id, final String title) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTitle.acquire();
    int _argIndex = 1;
    // Both values go through bindString, which does not accept null, so the title and id must be
    // non-null.
    _stmt.bindString(_argIndex, title);
    _argIndex = 2;
    _stmt.bindString(_argIndex, id);
    // The inner try ends the transaction and the outer try releases the statement. Because of this
    // nesting, the statement is returned only after the transaction is closed, whichever step
    // throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTitle.release(_stmt);
    }
  }

  // Same pattern as updateTitle, with the count bound as a long. For example, updateMediasCount
  // with id c1 and 12 sets totalMedia to 12 on the row whose id is c1 and leaves other rows alone.
  @Override
  public void updateMediasCount(final String id, final int totalMedia) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMediasCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, totalMedia);
    _argIndex = 2;
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMediasCount.release(_stmt);
    }
  }

  // Deletes the rows whose id equals collectionId using the shared statement. An id that is not
  // stored deletes nothing and raises no error.
  @Override
  public void deleteWithCollectionId(final String collectionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithCollectionId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, collectionId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteWithCollectionId.release(_stmt);
    }
  }

  // Clears the MediaCollection table in one statement inside a transaction. No values are bound,
  // so the shared statement is simply acquired, run and released.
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

  // Reads the row for one id. moveToFirst decides the result: with no matching row the method
  // returns null, and if several rows matched only the first is mapped.
  @Override
  public MediaCollection getMediaCollection(final String id) {
    final String _sql = "SELECT * FROM MediaCollection WHERE id = ?";
    // Acquires a pooled query object sized for one argument. It is released in the finally
    // together with the cursor, so neither leaks when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // This single read runs without opening a transaction. The cursor is closed in the finally
    // block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are looked up by name because SELECT * does not fix their order. A missing column
      // throws IllegalArgumentException here instead of yielding wrong values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfTotalMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMedia");
      final MediaCollection _result;
      if(_cursor.moveToFirst()) {
        _result = new MediaCollection();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setAccountId(_cursor.getInt(_cursorIndexOfAccountId));
        _result.setBrandId(_cursor.getInt(_cursorIndexOfBrandId));
        // Only name keeps a stored NULL as null; the other columns are read with getInt or
        // getString without a NULL check.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        // An unknown status text makes stringToEnum throw IllegalArgumentException, which aborts
        // this read instead of returning a partly filled object.
        _result.setStatus(__MediaCollectionType_stringToEnum(_tmp));
        _result.setSort(_cursor.getInt(_cursorIndexOfSort));
        _result.setPage(_cursor.getInt(_cursorIndexOfPage));
        _result.setTotalMedia(_cursor.getInt(_cursorIndexOfTotalMedia));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every collection row in whatever order SQLite yields, since the query has no ORDER BY.
  // An empty table gives an empty list, not null.
  @Override
  public List<MediaCollection> getEllaRio() {
    final String _sql = "SELECT * FROM MediaCollection";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfTotalMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMedia");
      // getCount presizes the list to the row count, so the loop below adds without resizing.
      final List<MediaCollection> _result = new ArrayList<MediaCollection>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, including the
      // first, exactly once.
      while(_cursor.moveToNext()) {
        final MediaCollection _item;
        _item = new MediaCollection();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setAccountId(_cursor.getInt(_cursorIndexOfAccountId));
        _item.setBrandId(_cursor.getInt(_cursorIndexOfBrandId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(__MediaCollectionType_stringToEnum(_tmp));
        _item.setSort(_cursor.getInt(_cursorIndexOfSort));
        _item.setPage(_cursor.getInt(_cursorIndexOfPage));
        _item.setTotalMedia(_cursor.getInt(_cursorIndexOfTotalMedia));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks a collection up by status instead of id. The enum is converted to its stored text before
  // binding, for example permanent is bound as the text permanent. The first matching row is
  // returned, or null when none match.
  @Override
  public MediaCollection getMediaCollection(final MediaCollectionType status) {
    final String _sql = "SELECT * FROM MediaCollection WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status fails at the enum switch, throwing NullPointerException before any query runs.
    final String _tmp = __MediaCollectionType_enumToString(status);
    _statement.bindString(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfTotalMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMedia");
      final MediaCollection _result;
      if(_cursor.moveToFirst()) {
        _result = new MediaCollection();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setAccountId(_cursor.getInt(_cursorIndexOfAccountId));
        _result.setBrandId(_cursor.getInt(_cursorIndexOfBrandId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        // Named _tmp_1 because _tmp already holds the bound argument text in this method.
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(__MediaCollectionType_stringToEnum(_tmp_1));
        _result.setSort(_cursor.getInt(_cursorIndexOfSort));
        _result.setPage(_cursor.getInt(_cursorIndexOfPage));
        _result.setTotalMedia(_cursor.getInt(_cursorIndexOfTotalMedia));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the IN list at call time, because the number of placeholders depends on the list size;
  // three ids give DELETE FROM MediaCollection WHERE id IN (?,?,?). The statement is compiled for
  // this call only and closed afterwards, not pooled like the single-id variant.
  @Override
  public void deleteWithCollectionId(final List<String> collectionIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM MediaCollection WHERE id IN (");
    final int _inputSize = collectionIds.size();
    // appendPlaceholders writes one comma-separated ? per id, so positions 1 to n line up with the
    // binding loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds in list order, starting at 1. A duplicate id only repeats a placeholder; the matching
    // row is still deleted once.
    for (String _item : collectionIds) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The whole IN delete is one statement in one transaction, so either all listed rows go or
    // none do.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Closing the one-off statement happens after endTransaction. An IOException on close is
      // ignored, since by then the delete has already been committed or rolled back.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  // Loads every collection with its containers and each container's media. All reads run in one
  // transaction, so the collection, container and media queries see the same committed state.
  @Override
  public List<MediaCollectionWithMedia> getEllaRioWithMedia() {
    final String _sql = "SELECT * FROM MediaCollection";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The cursor is walked twice below, once to collect keys and once to build results, and it
      // stays open until both passes finish.
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
        final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
        final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
        final int _cursorIndexOfTotalMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMedia");
        // Maps each collection id to an empty list that the relation fetch fills. ArrayMap holds
        // one entry per id, so repeated ids would share one list.
        final ArrayMap<String, ArrayList<MediaContainerWithMedia>> _collectionContainers = new ArrayMap<String, ArrayList<MediaContainerWithMedia>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          // containsKey prevents a later row with the same id from replacing a list already put
          // for that id.
          if (!_collectionContainers.containsKey(_tmpKey)) {
            _collectionContainers.put(_tmpKey, new ArrayList<MediaContainerWithMedia>());
          }
        }
        // Rewinds to before the first row so the second loop sees every row again. Without it, the
        // second loop would start past the end and return an empty list.
        _cursor.moveToPosition(-1);
        // Fills each list in the map with that collection's containers, each carrying its media.
        // Collections without containers keep their empty list.
        __fetchRelationshipMediaContainerAscomSymeroPlanyourgramSchedulerDataModelMediaMediaContainerWithMedia(_collectionContainers);
        final List<MediaCollectionWithMedia> _result = new ArrayList<MediaCollectionWithMedia>(_cursor.getCount());
        // Second pass: builds one MediaCollectionWithMedia per row in cursor order, pairing the
        // row with its already filled list.
        while(_cursor.moveToNext()) {
          final MediaCollectionWithMedia _item;
          final MediaCollection _tmpMediaCollection;
          _tmpMediaCollection = new MediaCollection();
          _tmpMediaCollection.setId(_cursor.getString(_cursorIndexOfId));
          _tmpMediaCollection.setAccountId(_cursor.getInt(_cursorIndexOfAccountId));
          _tmpMediaCollection.setBrandId(_cursor.getInt(_cursorIndexOfBrandId));
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpMediaCollection.setName(null);
          } else {
            _tmpMediaCollection.setName(_cursor.getString(_cursorIndexOfName));
          }
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfStatus);
          _tmpMediaCollection.setStatus(__MediaCollectionType_stringToEnum(_tmp));
          _tmpMediaCollection.setSort(_cursor.getInt(_cursorIndexOfSort));
          _tmpMediaCollection.setPage(_cursor.getInt(_cursorIndexOfPage));
          _tmpMediaCollection.setTotalMedia(_cursor.getInt(_cursorIndexOfTotalMedia));
          final ArrayList<MediaContainerWithMedia> _tmpContainersCollection;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          // The list is looked up again by the row's id. Every id was added in the first pass, so
          // the lookup finds a list; for rows a and b where only a has two containers, a gets a
          // two-element list and b an empty one.
          _tmpContainersCollection = _collectionContainers.get(_tmpKey_1);
          _item = new MediaCollectionWithMedia(_tmpMediaCollection,_tmpContainersCollection);
          _result.add(_item);
        }
        // Lets endTransaction commit rather than roll back. An exception during mapping skips this
        // line, and the rollback then changes nothing, because this path only reads.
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

  // Same result as getEllaRioWithMedia, but observable and re-run on changes to any of
  // the three tables.
  @Override
  public LiveData<List<MediaCollectionWithMedia>> getEllaRioWithContainersLive() {
    // The query object is acquired once and reused on every re-run of the callable, so it is
    // released only when the callable is finalized, not after each run.
    final String _sql = "SELECT * FROM MediaCollection";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A change to Media, MediaContainer or MediaCollection invalidates the result and runs call
    // again. Each run opens its own transaction below, mirroring getEllaRioWithMedia.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Media","MediaContainer","MediaCollection"}, true, new Callable<List<MediaCollectionWithMedia>>() {
      @Override
      public List<MediaCollectionWithMedia> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
            final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
            final int _cursorIndexOfTotalMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMedia");
            // A fresh map is built on every run, so lists from an earlier emission are never
            // reused or changed.
            final ArrayMap<String, ArrayList<MediaContainerWithMedia>> _collectionContainers = new ArrayMap<String, ArrayList<MediaContainerWithMedia>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionContainers.containsKey(_tmpKey)) {
                _collectionContainers.put(_tmpKey, new ArrayList<MediaContainerWithMedia>());
              }
            }
            // Rewinds the cursor for the building pass, for the same reason as in
            // getEllaRioWithMedia.
            _cursor.moveToPosition(-1);
            // Runs inside this callable's transaction, so the container and media reads belong to
            // the same snapshot as this run's collection read.
            __fetchRelationshipMediaContainerAscomSymeroPlanyourgramSchedulerDataModelMediaMediaContainerWithMedia(_collectionContainers);
            final List<MediaCollectionWithMedia> _result = new ArrayList<MediaCollectionWithMedia>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final MediaCollectionWithMedia _item;
              final MediaCollection _tmpMediaCollection;
              _tmpMediaCollection = new MediaCollection();
              _tmpMediaCollection.setId(_cursor.getString(_cursorIndexOfId));
              _tmpMediaCollection.setAccountId(_cursor.getInt(_cursorIndexOfAccountId));
              _tmpMediaCollection.setBrandId(_cursor.getInt(_cursorIndexOfBrandId));
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpMediaCollection.setName(null);
              } else {
                _tmpMediaCollection.setName(_cursor.getString(_cursorIndexOfName));
              }
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfStatus);
              _tmpMediaCollection.setStatus(__MediaCollectionType_stringToEnum(_tmp));
              _tmpMediaCollection.setSort(_cursor.getInt(_cursorIndexOfSort));
              _tmpMediaCollection.setPage(_cursor.getInt(_cursorIndexOfPage));
              _tmpMediaCollection.setTotalMedia(_cursor.getInt(_cursorIndexOfTotalMedia));
              final ArrayList<MediaContainerWithMedia> _tmpContainersCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpContainersCollection = _collectionContainers.get(_tmpKey_1);
              _item = new MediaCollectionWithMedia(_tmpMediaCollection,_tmpContainersCollection);
              _result.add(_item);
            }
            // Marks success so endTransaction commits this run's read transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run; the statement stays alive for later runs.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the shared query object when the callable is garbage collected. Java gives no
      // guarantee about when, or whether, finalize runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Fills each list in _map with MediaContainerWithMedia objects for containers whose
  // mediaCollectionId is a key of the map. It first loads the media for all found containers, so
  // each container is built with its media list already filled. An empty map returns without
  // querying.
  private void __fetchRelationshipMediaContainerAscomSymeroPlanyourgramSchedulerDataModelMediaMediaContainerWithMedia(
      @NonNull final ArrayMap<String, ArrayList<MediaContainerWithMedia>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Passes the whole map to RelationUtil with a dispatcher made from this instance and the
      // value 0, then returns. The single-query path below therefore runs only when all keys fit
      // in one statement.
      RelationUtil.recursiveFetchArrayMap(_map, true, new MediaCollectionDaoDispatcher(this, 0));
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are listed explicitly, and their positions fix the constant indexes below: the 72
    // names map to indexes 0 to 71. Adding, removing or reordering a name requires renumbering
    // those constants.
    _stringBuilder.append("SELECT `id`,`userId`,`accountId`,`caption`,`url`,`scheduledFor`,`postedAt`,`instagramMediaId`,`createdAt`,`updatedAt`,`igMediaName`,`hasVideo`,`hasVideo1`,`isCarousel`,`isUploading`,`previewUrl`,`mobileUrl`,`thumbUrl`,`nextMediaUrl`,`nextImageVersionFileName`,`canAutoPost`,`comment`,`platform_origin`,`published_platform`,`isFromServer`,`isRemoved`,`containerType`,`position`,`localPath`,`isHiddenFromPostGrid`,`mediaCollectionId`,`fromType`,`sort`,`crossPostedContainerId`,`pinterestBoards`,`strategyuniqueId`,`strategysequenceId`,`strategyid`,`strategyaccountId`,`strategycolor`,`strategycolorHex`,`strategycreatedAt`,`strategyisDefault`,`strategylabel`,`strategyupdatedAt`,`strategyuserId`,`strategystrategyId`,`strategyisTemplate`,`strategycontainerType`,`strategysort`,`media_tags_holder_users`,`media_tags_holder_collaborators`,`media_tags_holder_products`,`media_tags_holder_locations`,`media_tags_holder_linktree`,`container_data_tiktokPrivacyLevel`,`container_data_tiktokDisableComment`,`container_data_tiktokDisableStitch`,`container_data_tiktokDisableDuet`,`container_data_reelsAudioName`,`container_data_brandContentToggle`,`container_data_brandOrganicToggle`,`container_data_autoAddMusic`,`container_data_youtubeTitle`,`container_data_youtubeMadeForKids`,`container_data_youtubeVisibility`,`container_data_youtubeCategoryId`,`container_data_youtubeLicense`,`container_data_youtubePlaylistIds`,`container_data_youtubeTags`,`pinterest_pin_data_title`,`pinterest_pin_data_link` FROM `MediaContainer` WHERE `mediaCollectionId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Sized to the key count so every placeholder has a slot. Keys are bound in key-set order,
    // which sets no order on the result rows.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true);
    try {
      // Only the key column is looked up by name. If it is absent, the method returns and every
      // list in _map stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "mediaCollectionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes follow the SELECT list above, so no name lookup is needed per column.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfUserId = 1;
      final int _cursorIndexOfAccountId = 2;
      final int _cursorIndexOfCaption = 3;
      final int _cursorIndexOfUrl = 4;
      final int _cursorIndexOfScheduledFor = 5;
      final int _cursorIndexOfPostedAt = 6;
      final int _cursorIndexOfInstagramMediaId = 7;
      final int _cursorIndexOfCreatedAt = 8;
      final int _cursorIndexOfUpdatedAt = 9;
      final int _cursorIndexOfIgMediaName = 10;
      final int _cursorIndexOfHasVideo = 11;
      final int _cursorIndexOfHasVideo1 = 12;
      final int _cursorIndexOfIsCarousel = 13;
      final int _cursorIndexOfIsUploading = 14;
      final int _cursorIndexOfPreviewUrl = 15;
      final int _cursorIndexOfMobileUrl = 16;
      final int _cursorIndexOfThumbUrl = 17;
      final int _cursorIndexOfNextMediaUrl = 18;
      final int _cursorIndexOfNextImageVersionFileName = 19;
      final int _cursorIndexOfCanAutoPost = 20;
      final int _cursorIndexOfComment = 21;
      final int _cursorIndexOfPlatformOrigin = 22;
      final int _cursorIndexOfPublishedPlatform = 23;
      final int _cursorIndexOfIsFromServer = 24;
      final int _cursorIndexOfIsRemoved = 25;
      final int _cursorIndexOfContainerType = 26;
      final int _cursorIndexOfPosition = 27;
      final int _cursorIndexOfLocalPath = 28;
      final int _cursorIndexOfIsHiddenFromPostGrid = 29;
      // mediaCollectionId sits at the same index as _itemKeyIndex; it is read once as the grouping
      // key and again below as a field of the container.
      final int _cursorIndexOfMediaCollectionId = 30;
      final int _cursorIndexOfFromType = 31;
      final int _cursorIndexOfSort = 32;
      final int _cursorIndexOfCrossPostedContainerId = 33;
      final int _cursorIndexOfPinterestBoards = 34;
      final int _cursorIndexOfStrategyUniqueId = 35;
      final int _cursorIndexOfStrategySequenceId = 36;
      final int _cursorIndexOfStrategyId = 37;
      final int _cursorIndexOfStrategyAccountId = 38;
      final int _cursorIndexOfStrategyColor = 39;
      final int _cursorIndexOfStrategyColorHex = 40;
      final int _cursorIndexOfStrategyCreatedAt = 41;
      final int _cursorIndexOfStrategyIsDefault = 42;
      final int _cursorIndexOfStrategyLabel = 43;
      final int _cursorIndexOfStrategyUpdatedAt = 44;
      final int _cursorIndexOfStrategyUserId = 45;
      final int _cursorIndexOfStrategyStrategyId = 46;
      final int _cursorIndexOfStrategyIsTemplate = 47;
      final int _cursorIndexOfStrategyContainerType = 48;
      final int _cursorIndexOfStrategySort = 49;
      final int _cursorIndexOfMediaTagsHolderUsers = 50;
      final int _cursorIndexOfMediaTagsHolderCollaborators = 51;
      final int _cursorIndexOfMediaTagsHolderProducts = 52;
      final int _cursorIndexOfMediaTagsHolderLocations = 53;
      final int _cursorIndexOfMediaTagsHolderLinktree = 54;
      final int _cursorIndexOfContainerDataTiktokPrivacyLevel = 55;
      final int _cursorIndexOfContainerDataTiktokDisableComment = 56;
      final int _cursorIndexOfContainerDataTiktokDisableStitch = 57;
      final int _cursorIndexOfContainerDataTiktokDisableDuet = 58;
      final int _cursorIndexOfContainerDataReelsAudioName = 59;
      final int _cursorIndexOfContainerDataBrandContentToggle = 60;
      final int _cursorIndexOfContainerDataBrandOrganicToggle = 61;
      final int _cursorIndexOfContainerDataAutoAddMusic = 62;
      final int _cursorIndexOfContainerDataYoutubeTitle = 63;
      final int _cursorIndexOfContainerDataYoutubeMadeForKids = 64;
      final int _cursorIndexOfContainerDataYoutubeVisibility = 65;
      final int _cursorIndexOfContainerDataYoutubeCategoryId = 66;
      final int _cursorIndexOfContainerDataYoutubeLicense = 67;
      final int _cursorIndexOfContainerDataYoutubePlaylistIds = 68;
      final int _cursorIndexOfContainerDataYoutubeTags = 69;
      final int _cursorIndexOfPinterestPinDataTitle = 70;
      final int _cursorIndexOfPinterestPinDataLink = 71;
      // Load the media of all found containers before building them.
      final LongSparseArray<ArrayList<Media>> _collectionMedias = new LongSparseArray<ArrayList<Media>>();
      // First pass: one empty media list per distinct container id, keyed as a long. For
      // containers 5 and 9, the array holds 5 mapped to an empty list and 9 mapped to an empty
      // list.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        if (!_collectionMedias.containsKey(_tmpKey)) {
          _collectionMedias.put(_tmpKey, new ArrayList<Media>());
        }
      }
      // Rewinds so the building pass below sees every container row again.
      _cursor.moveToPosition(-1);
      // Fills those lists with the Media rows whose containerId matches. Containers without media
      // keep an empty list.
      __fetchRelationshipMediaAscomSymeroPlanyourgramSchedulerDataModelMediaMedia(_collectionMedias);
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        // Rows with a NULL mediaCollectionId are skipped, and so are rows whose collection id is
        // not a key of _map, so nothing is attached to a collection that was not asked for.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<MediaContainerWithMedia> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final MediaContainerWithMedia _item_1;
            final MediaContainer _tmpMediaContainer;
            _tmpMediaContainer = new MediaContainer();
            // The id is read with getInt for the object here, and with getLong for the media key
            // further down; both read the same column.
            _tmpMediaContainer.setId(_cursor.getInt(_cursorIndexOfId));
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpMediaContainer.setUserId(null);
            } else {
              _tmpMediaContainer.setUserId(_cursor.getInt(_cursorIndexOfUserId));
            }
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpMediaContainer.setAccountId(null);
            } else {
              _tmpMediaContainer.setAccountId(_cursor.getInt(_cursorIndexOfAccountId));
            }
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpMediaContainer.setCaption(null);
            } else {
              _tmpMediaContainer.setCaption(_cursor.getString(_cursorIndexOfCaption));
            }
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpMediaContainer.setUrl(null);
            } else {
              _tmpMediaContainer.setUrl(_cursor.getString(_cursorIndexOfUrl));
            }
            if (_cursor.isNull(_cursorIndexOfScheduledFor)) {
              _tmpMediaContainer.setScheduledFor(null);
            } else {
              _tmpMediaContainer.setScheduledFor(_cursor.getString(_cursorIndexOfScheduledFor));
            }
            if (_cursor.isNull(_cursorIndexOfPostedAt)) {
              _tmpMediaContainer.setPostedAt(null);
            } else {
              _tmpMediaContainer.setPostedAt(_cursor.getString(_cursorIndexOfPostedAt));
            }
            if (_cursor.isNull(_cursorIndexOfInstagramMediaId)) {
              _tmpMediaContainer.setInstagramMediaId(null);
            } else {
              _tmpMediaContainer.setInstagramMediaId(_cursor.getString(_cursorIndexOfInstagramMediaId));
            }
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpMediaContainer.setCreatedAt(null);
            } else {
              _tmpMediaContainer.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            }
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpMediaContainer.setUpdatedAt(null);
            } else {
              _tmpMediaContainer.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            }
            if (_cursor.isNull(_cursorIndexOfIgMediaName)) {
              _tmpMediaContainer.setIgMediaName(null);
            } else {
              _tmpMediaContainer.setIgMediaName(_cursor.getString(_cursorIndexOfIgMediaName));
            }
            // Booleans are stored as integers: NULL stays null, 0 becomes false, and any other
            // value, such as 1 or 2, becomes true. The same rule holds for every nullable Boolean
            // column below.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasVideo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasVideo);
            }
            _tmpMediaContainer.setHasVideo(_tmp == null ? null : _tmp != 0);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasVideo1)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasVideo1);
            }
            _tmpMediaContainer.setHasVideo1(_tmp_1 == null ? null : _tmp_1 != 0);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsCarousel)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsCarousel);
            }
            _tmpMediaContainer.setIsCarousel(_tmp_2 == null ? null : _tmp_2 != 0);
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsUploading)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsUploading);
            }
            _tmpMediaContainer.setIsUploading(_tmp_3 == null ? null : _tmp_3 != 0);
            if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
              _tmpMediaContainer.setPreviewUrl(null);
            } else {
              _tmpMediaContainer.setPreviewUrl(_cursor.getString(_cursorIndexOfPreviewUrl));
            }
            if (_cursor.isNull(_cursorIndexOfMobileUrl)) {
              _tmpMediaContainer.setMobileUrl(null);
            } else {
              _tmpMediaContainer.setMobileUrl(_cursor.getString(_cursorIndexOfMobileUrl));
            }
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpMediaContainer.setThumbUrl(null);
            } else {
              _tmpMediaContainer.setThumbUrl(_cursor.getString(_cursorIndexOfThumbUrl));
            }
            if (_cursor.isNull(_cursorIndexOfNextMediaUrl)) {
              _tmpMediaContainer.setNextMediaUrl(null);
            } else {
              _tmpMediaContainer.setNextMediaUrl(_cursor.getString(_cursorIndexOfNextMediaUrl));
            }
            if (_cursor.isNull(_cursorIndexOfNextImageVersionFileName)) {
              _tmpMediaContainer.setNextImageVersionFileName(null);
            } else {
              _tmpMediaContainer.setNextImageVersionFileName(_cursor.getString(_cursorIndexOfNextImageVersionFileName));
            }
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCanAutoPost)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfCanAutoPost);
            }
            _tmpMediaContainer.setCanAutoPost(_tmp_4 == null ? null : _tmp_4 != 0);
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpMediaContainer.setComment(null);
            } else {
              _tmpMediaContainer.setComment(_cursor.getString(_cursorIndexOfComment));
            }
            if (_cursor.isNull(_cursorIndexOfPlatformOrigin)) {
              _tmpMediaContainer.setPlatformOrigin(null);
            } else {
              _tmpMediaContainer.setPlatformOrigin(_cursor.getInt(_cursorIndexOfPlatformOrigin));
            }
            if (_cursor.isNull(_cursorIndexOfPublishedPlatform)) {
              _tmpMediaContainer.setPublishedPlatform(null);
            } else {
              _tmpMediaContainer.setPublishedPlatform(_cursor.getInt(_cursorIndexOfPublishedPlatform));
            }
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsFromServer)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsFromServer);
            }
            _tmpMediaContainer.setIsFromServer(_tmp_5 == null ? null : _tmp_5 != 0);
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsRemoved);
            }
            _tmpMediaContainer.setIsRemoved(_tmp_6 == null ? null : _tmp_6 != 0);
            final int _tmpContainerTypeValue;
            // containerType is read without a NULL check and always goes through the converter.
            _tmpContainerTypeValue = _cursor.getInt(_cursorIndexOfContainerType);
            _tmpMediaContainer.setContainerType(__statusConverter.toContainerType(_tmpContainerTypeValue));
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpMediaContainer.setPosition(null);
            } else {
              _tmpMediaContainer.setPosition(_cursor.getInt(_cursorIndexOfPosition));
            }
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpMediaContainer.setLocalPath(null);
            } else {
              _tmpMediaContainer.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
            }
            // isHiddenFromPostGrid is a plain boolean: read without a NULL check and set true for
            // any non-zero value.
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsHiddenFromPostGrid);
            _tmpMediaContainer.setHiddenFromPostGrid(_tmp_7 != 0);
            if (_cursor.isNull(_cursorIndexOfMediaCollectionId)) {
              _tmpMediaContainer.setMediaCollectionId(null);
            } else {
              _tmpMediaContainer.setMediaCollectionId(_cursor.getString(_cursorIndexOfMediaCollectionId));
            }
            final Integer _tmpFromTypeValue;
            if (_cursor.isNull(_cursorIndexOfFromType)) {
              _tmpFromTypeValue = null;
            } else {
              _tmpFromTypeValue = _cursor.getInt(_cursorIndexOfFromType);
            }
            // fromType is converted only when present; a NULL maps straight to null without
            // calling the converter.
            _tmpMediaContainer.setFromType(_tmpFromTypeValue == null ? null : __statusConverter.toFromType(_tmpFromTypeValue));
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpMediaContainer.setSort(null);
            } else {
              _tmpMediaContainer.setSort(_cursor.getInt(_cursorIndexOfSort));
            }
            if (_cursor.isNull(_cursorIndexOfCrossPostedContainerId)) {
              _tmpMediaContainer.setCrossPostedContainerId(null);
            } else {
              _tmpMediaContainer.setCrossPostedContainerId(_cursor.getInt(_cursorIndexOfCrossPostedContainerId));
            }
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPinterestBoards)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPinterestBoards);
            }
            // The boards text goes to the converter even when it is NULL, so the converter decides
            // what a missing value becomes.
            _tmpMediaContainer.setPinterestBoards(__statusConverter.stringToStringsList(_tmp_8));
            final StrategyGrid _tmpStrategy;
            // A StrategyGrid is built only if at least one of its 15 strategy columns is non-NULL;
            // when all are NULL, the container gets a null strategy. For example, a row with only
            // strategylabel set yields a StrategyGrid whose label is filled and whose other fields
            // are null.
            if (! (_cursor.isNull(_cursorIndexOfStrategyUniqueId) && _cursor.isNull(_cursorIndexOfStrategySequenceId) && _cursor.isNull(_cursorIndexOfStrategyId) && _cursor.isNull(_cursorIndexOfStrategyAccountId) && _cursor.isNull(_cursorIndexOfStrategyColor) && _cursor.isNull(_cursorIndexOfStrategyColorHex) && _cursor.isNull(_cursorIndexOfStrategyCreatedAt) && _cursor.isNull(_cursorIndexOfStrategyIsDefault) && _cursor.isNull(_cursorIndexOfStrategyLabel) && _cursor.isNull(_cursorIndexOfStrategyUpdatedAt) && _cursor.isNull(_cursorIndexOfStrategyUserId) && _cursor.isNull(_cursorIndexOfStrategyStrategyId) && _cursor.isNull(_cursorIndexOfStrategyIsTemplate) && _cursor.isNull(_cursorIndexOfStrategyContainerType) && _cursor.isNull(_cursorIndexOfStrategySort))) {
              final Integer _tmpUniqueId;
              if (_cursor.isNull(_cursorIndexOfStrategyUniqueId)) {
                _tmpUniqueId = null;
              } else {
                _tmpUniqueId = _cursor.getInt(_cursorIndexOfStrategyUniqueId);
              }
              final Integer _tmpSequenceId;
              if (_cursor.isNull(_cursorIndexOfStrategySequenceId)) {
                _tmpSequenceId = null;
              } else {
                _tmpSequenceId = _cursor.getInt(_cursorIndexOfStrategySequenceId);
              }
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfStrategyId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfStrategyId);
              }
              final Integer _tmpAccountId;
              if (_cursor.isNull(_cursorIndexOfStrategyAccountId)) {
                _tmpAccountId = null;
              } else {
                _tmpAccountId = _cursor.getInt(_cursorIndexOfStrategyAccountId);
              }
              final String _tmpColor;
              if (_cursor.isNull(_cursorIndexOfStrategyColor)) {
                _tmpColor = null;
              } else {
                _tmpColor = _cursor.getString(_cursorIndexOfStrategyColor);
              }
              final String _tmpColorHex;
              if (_cursor.isNull(_cursorIndexOfStrategyColorHex)) {
                _tmpColorHex = null;
              } else {
                _tmpColorHex = _cursor.getString(_cursorIndexOfStrategyColorHex);
              }
              final String _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfStrategyCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfStrategyCreatedAt);
              }
              // isDefault stays an Integer rather than becoming a Boolean, so StrategyGrid
              // receives the raw stored number; isTemplate below is handled the same way.
              final Integer _tmpIsDefault;
              if (_cursor.isNull(_cursorIndexOfStrategyIsDefault)) {
                _tmpIsDefault = null;
              } else {
                _tmpIsDefault = _cursor.getInt(_cursorIndexOfStrategyIsDefault);
              }
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfStrategyLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfStrategyLabel);
              }
              final String _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfStrategyUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getString(_cursorIndexOfStrategyUpdatedAt);
              }
              final Integer _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfStrategyUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getInt(_cursorIndexOfStrategyUserId);
              }
              final Integer _tmpStrategyId;
              if (_cursor.isNull(_cursorIndexOfStrategyStrategyId)) {
                _tmpStrategyId = null;
              } else {
                _tmpStrategyId = _cursor.getInt(_cursorIndexOfStrategyStrategyId);
              }
              final Integer _tmpIsTemplate;
              if (_cursor.isNull(_cursorIndexOfStrategyIsTemplate)) {
                _tmpIsTemplate = null;
              } else {
                _tmpIsTemplate = _cursor.getInt(_cursorIndexOfStrategyIsTemplate);
              }
              final Integer _tmpContainerTypeValue_1;
              if (_cursor.isNull(_cursorIndexOfStrategyContainerType)) {
                _tmpContainerTypeValue_1 = null;
              } else {
                _tmpContainerTypeValue_1 = _cursor.getInt(_cursorIndexOfStrategyContainerType);
              }
              // The strategy's container type is converted only when non-NULL, unlike the
              // container's own containerType column above.
              final ContainerType _tmpContainerType_1;
              if (_tmpContainerTypeValue_1 == null) {
                _tmpContainerType_1 = null;
              } else {
                _tmpContainerType_1 = __statusConverter.toContainerType(_tmpContainerTypeValue_1);
              }
              final Integer _tmpSort;
              if (_cursor.isNull(_cursorIndexOfStrategySort)) {
                _tmpSort = null;
              } else {
                _tmpSort = _cursor.getInt(_cursorIndexOfStrategySort);
              }
              // Arguments follow the column order of the strategy block, with the converted
              // container type in place of its raw integer.
              _tmpStrategy = new StrategyGrid(_tmpUniqueId,_tmpSequenceId,_tmpId,_tmpAccountId,_tmpColor,_tmpColorHex,_tmpCreatedAt,_tmpIsDefault,_tmpLabel,_tmpUpdatedAt,_tmpUserId,_tmpStrategyId,_tmpIsTemplate,_tmpContainerType_1,_tmpSort);
            }  else  {
              _tmpStrategy = null;
            }
            final ContainerTags _tmpMediaTags;
            // ContainerTags is built when any of the five tag columns is non-NULL. The inner check
            // tests the same five columns, so any ContainerTags built here has a non-null holder;
            // if all five are NULL, mediaTags is null.
            if (! (_cursor.isNull(_cursorIndexOfMediaTagsHolderUsers) && _cursor.isNull(_cursorIndexOfMediaTagsHolderCollaborators) && _cursor.isNull(_cursorIndexOfMediaTagsHolderProducts) && _cursor.isNull(_cursorIndexOfMediaTagsHolderLocations) && _cursor.isNull(_cursorIndexOfMediaTagsHolderLinktree))) {
              final ContainerTagsHolder _tmpMediaTagsHolder;
              if (! (_cursor.isNull(_cursorIndexOfMediaTagsHolderUsers) && _cursor.isNull(_cursorIndexOfMediaTagsHolderCollaborators) && _cursor.isNull(_cursorIndexOfMediaTagsHolderProducts) && _cursor.isNull(_cursorIndexOfMediaTagsHolderLocations) && _cursor.isNull(_cursorIndexOfMediaTagsHolderLinktree))) {
                final List<AccountTag> _tmpUsers;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfMediaTagsHolderUsers)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfMediaTagsHolderUsers);
                }
                // Each tag column goes to its converter even when NULL. A container with only
                // product tags still gets converter output for users, collaborators, locations and
                // linktree.
                _tmpUsers = __accountsTagsConverter.stringToList(_tmp_9);
                final List<AccountTag> _tmpCollaborators;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfMediaTagsHolderCollaborators)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = _cursor.getString(_cursorIndexOfMediaTagsHolderCollaborators);
                }
                _tmpCollaborators = __accountsTagsConverter.stringToList(_tmp_10);
                final List<ProductTag> _tmpProducts;
                final String _tmp_11;
                if (_cursor.isNull(_cursorIndexOfMediaTagsHolderProducts)) {
                  _tmp_11 = null;
                } else {
                  _tmp_11 = _cursor.getString(_cursorIndexOfMediaTagsHolderProducts);
                }
                _tmpProducts = __productTagsConverter.stringToList(_tmp_11);
                final List<LocationTag> _tmpLocations;
                final String _tmp_12;
                if (_cursor.isNull(_cursorIndexOfMediaTagsHolderLocations)) {
                  _tmp_12 = null;
                } else {
                  _tmp_12 = _cursor.getString(_cursorIndexOfMediaTagsHolderLocations);
                }
                _tmpLocations = __locationTagsConverter.stringToList(_tmp_12);
                final List<LinktreeTag> _tmpLinktree;
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfMediaTagsHolderLinktree)) {
                  _tmp_13 = null;
                } else {
                  _tmp_13 = _cursor.getString(_cursorIndexOfMediaTagsHolderLinktree);
                }
                _tmpLinktree = __linktreeTagsConverter.stringToList(_tmp_13);
                _tmpMediaTagsHolder = new ContainerTagsHolder(_tmpUsers,_tmpCollaborators,_tmpProducts,_tmpLocations,_tmpLinktree);
              }  else  {
                _tmpMediaTagsHolder = null;
              }
              _tmpMediaTags = new ContainerTags(_tmpMediaTagsHolder);
            }  else  {
              _tmpMediaTags = null;
            }
            final ContainerData _tmpContainerData;
            // ContainerData is built when any of its 15 columns is non-NULL; otherwise the
            // container's containerData is null.
            if (! (_cursor.isNull(_cursorIndexOfContainerDataTiktokPrivacyLevel) && _cursor.isNull(_cursorIndexOfContainerDataTiktokDisableComment) && _cursor.isNull(_cursorIndexOfContainerDataTiktokDisableStitch) && _cursor.isNull(_cursorIndexOfContainerDataTiktokDisableDuet) && _cursor.isNull(_cursorIndexOfContainerDataReelsAudioName) && _cursor.isNull(_cursorIndexOfContainerDataBrandContentToggle) && _cursor.isNull(_cursorIndexOfContainerDataBrandOrganicToggle) && _cursor.isNull(_cursorIndexOfContainerDataAutoAddMusic) && _cursor.isNull(_cursorIndexOfContainerDataYoutubeTitle) && _cursor.isNull(_cursorIndexOfContainerDataYoutubeMadeForKids) && _cursor.isNull(_cursorIndexOfContainerDataYoutubeVisibility) && _cursor.isNull(_cursorIndexOfContainerDataYoutubeCategoryId) && _cursor.isNull(_cursorIndexOfContainerDataYoutubeLicense) && _cursor.isNull(_cursorIndexOfContainerDataYoutubePlaylistIds) && _cursor.isNull(_cursorIndexOfContainerDataYoutubeTags))) {
              final String _tmpTiktokPrivacyLevel;
              if (_cursor.isNull(_cursorIndexOfContainerDataTiktokPrivacyLevel)) {
                _tmpTiktokPrivacyLevel = null;
              } else {
                _tmpTiktokPrivacyLevel = _cursor.getString(_cursorIndexOfContainerDataTiktokPrivacyLevel);
              }
              final Boolean _tmpTiktokDisableComment;
              final Integer _tmp_14;
              if (_cursor.isNull(_cursorIndexOfContainerDataTiktokDisableComment)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getInt(_cursorIndexOfContainerDataTiktokDisableComment);
              }
              _tmpTiktokDisableComment = _tmp_14 == null ? null : _tmp_14 != 0;
              final Boolean _tmpTiktokDisableStitch;
              final Integer _tmp_15;
              if (_cursor.isNull(_cursorIndexOfContainerDataTiktokDisableStitch)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getInt(_cursorIndexOfContainerDataTiktokDisableStitch);
              }
              _tmpTiktokDisableStitch = _tmp_15 == null ? null : _tmp_15 != 0;
              final Boolean _tmpTiktokDisableDuet;
              final Integer _tmp_16;
              if (_cursor.isNull(_cursorIndexOfContainerDataTiktokDisableDuet)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getInt(_cursorIndexOfContainerDataTiktokDisableDuet);
              }
              _tmpTiktokDisableDuet = _tmp_16 == null ? null : _tmp_16 != 0;
              final String _tmpReelsAudioName;
              if (_cursor.isNull(_cursorIndexOfContainerDataReelsAudioName)) {
                _tmpReelsAudioName = null;
              } else {
                _tmpReelsAudioName = _cursor.getString(_cursorIndexOfContainerDataReelsAudioName);
              }
              final Boolean _tmpBrandContentToggle;
              final Integer _tmp_17;
              if (_cursor.isNull(_cursorIndexOfContainerDataBrandContentToggle)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getInt(_cursorIndexOfContainerDataBrandContentToggle);
              }
              _tmpBrandContentToggle = _tmp_17 == null ? null : _tmp_17 != 0;
              final Boolean _tmpBrandOrganicToggle;
              final Integer _tmp_18;
              if (_cursor.isNull(_cursorIndexOfContainerDataBrandOrganicToggle)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getInt(_cursorIndexOfContainerDataBrandOrganicToggle);
              }
              _tmpBrandOrganicToggle = _tmp_18 == null ? null : _tmp_18 != 0;
              final Boolean _tmpAutoAddMusic;
              final Integer _tmp_19;
              if (_cursor.isNull(_cursorIndexOfContainerDataAutoAddMusic)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getInt(_cursorIndexOfContainerDataAutoAddMusic);
              }
              _tmpAutoAddMusic = _tmp_19 == null ? null : _tmp_19 != 0;
              final String _tmpYoutubeTitle;
              if (_cursor.isNull(_cursorIndexOfContainerDataYoutubeTitle)) {
                _tmpYoutubeTitle = null;
              } else {
                _tmpYoutubeTitle = _cursor.getString(_cursorIndexOfContainerDataYoutubeTitle);
              }
              // youtubeMadeForKids stays an Integer, unlike the toggles above, which become
              // Booleans.
              final Integer _tmpYoutubeMadeForKids;
              if (_cursor.isNull(_cursorIndexOfContainerDataYoutubeMadeForKids)) {
                _tmpYoutubeMadeForKids = null;
              } else {
                _tmpYoutubeMadeForKids = _cursor.getInt(_cursorIndexOfContainerDataYoutubeMadeForKids);
              }
              final String _tmpYoutubeVisibility;
              if (_cursor.isNull(_cursorIndexOfContainerDataYoutubeVisibility)) {
                _tmpYoutubeVisibility = null;
              } else {
                _tmpYoutubeVisibility = _cursor.getString(_cursorIndexOfContainerDataYoutubeVisibility);
              }
              final String _tmpYoutubeCategoryId;
              if (_cursor.isNull(_cursorIndexOfContainerDataYoutubeCategoryId)) {
                _tmpYoutubeCategoryId = null;
              } else {
                _tmpYoutubeCategoryId = _cursor.getString(_cursorIndexOfContainerDataYoutubeCategoryId);
              }
              final String _tmpYoutubeLicense;
              if (_cursor.isNull(_cursorIndexOfContainerDataYoutubeLicense)) {
                _tmpYoutubeLicense = null;
              } else {
                _tmpYoutubeLicense = _cursor.getString(_cursorIndexOfContainerDataYoutubeLicense);
              }
              final List<String> _tmpYoutubePlaylistIds;
              final String _tmp_20;
              if (_cursor.isNull(_cursorIndexOfContainerDataYoutubePlaylistIds)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = _cursor.getString(_cursorIndexOfContainerDataYoutubePlaylistIds);
              }
              // Playlist ids and tags both go through the string-list converter, NULL included.
              _tmpYoutubePlaylistIds = __statusConverter.stringToStringsList(_tmp_20);
              final List<String> _tmpYoutubeTags;
              final String _tmp_21;
              if (_cursor.isNull(_cursorIndexOfContainerDataYoutubeTags)) {
                _tmp_21 = null;
              } else {
                _tmp_21 = _cursor.getString(_cursorIndexOfContainerDataYoutubeTags);
              }
              _tmpYoutubeTags = __statusConverter.stringToStringsList(_tmp_21);
              _tmpContainerData = new ContainerData(_tmpTiktokPrivacyLevel,_tmpTiktokDisableComment,_tmpTiktokDisableStitch,_tmpTiktokDisableDuet,_tmpReelsAudioName,_tmpBrandContentToggle,_tmpBrandOrganicToggle,_tmpAutoAddMusic,_tmpYoutubeTitle,_tmpYoutubeMadeForKids,_tmpYoutubeVisibility,_tmpYoutubeCategoryId,_tmpYoutubeLicense,_tmpYoutubePlaylistIds,_tmpYoutubeTags);
            }  else  {
              _tmpContainerData = null;
            }
            final PinterestPinData _tmpPinterestPinData;
            // PinterestPinData exists only when the title or the link is non-NULL; with both NULL
            // the field is null.
            if (! (_cursor.isNull(_cursorIndexOfPinterestPinDataTitle) && _cursor.isNull(_cursorIndexOfPinterestPinDataLink))) {
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfPinterestPinDataTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfPinterestPinDataTitle);
              }
              final String _tmpLink;
              if (_cursor.isNull(_cursorIndexOfPinterestPinDataLink)) {
                _tmpLink = null;
              } else {
                _tmpLink = _cursor.getString(_cursorIndexOfPinterestPinDataLink);
              }
              _tmpPinterestPinData = new PinterestPinData(_tmpTitle,_tmpLink);
            }  else  {
              _tmpPinterestPinData = null;
            }
            // The four embedded values, each possibly null, are set only after all of their
            // columns have been read.
            _tmpMediaContainer.setStrategy(_tmpStrategy);
            _tmpMediaContainer.setMediaTags(_tmpMediaTags);
            _tmpMediaContainer.setContainerData(_tmpContainerData);
            _tmpMediaContainer.setPinterestPinData(_tmpPinterestPinData);
            final ArrayList<Media> _tmpMediasCollection;
            final long _tmpKey_1;
            // Reads the same id column again, as a long, to find the media list filled earlier.
            // The first pass added every container id, so the lookup finds a list, empty when the
            // container has no media.
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpMediasCollection = _collectionMedias.get(_tmpKey_1);
            _item_1 = new MediaContainerWithMedia(_tmpMediaContainer,_tmpMediasCollection);
            // Appends to the collection's list in cursor order, so containers appear in the order
            // SQLite returned them.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in _map, keyed by container id, with the Media rows whose containerId matches.
  // The container fetch calls it after collecting the container ids, and it only adds to the
  // lists. An empty map returns without querying.
  private void __fetchRelationshipMediaAscomSymeroPlanyourgramSchedulerDataModelMediaMedia(
      @NonNull final LongSparseArray<ArrayList<Media>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same batching hand-off as in the container fetch, with the dispatcher value 1. The
      // single-query path below then does not run.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, new MediaCollectionDaoDispatcher(this, 1));
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The 18 listed columns map to the fixed indexes 0 to 17 below; change the list and the
    // indexes together.
    _stringBuilder.append("SELECT `id`,`canvaId`,`containerId`,`url`,`thumbUrl`,`mobileUrl`,`previewUrl`,`isVideo`,`imageVersion`,`nextImageVersionFileName`,`sort`,`convertStatus`,`altText`,`media_tags_holder_users`,`media_tags_holder_collaborators`,`media_tags_holder_products`,`media_tags_holder_locations`,`media_tags_holder_linktree` FROM `Media` WHERE `containerId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count; no other values are bound.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Keys are taken by index from the LongSparseArray, which keeps them in ascending order, and
    // are bound as longs in that order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Only the grouping column is looked up by name. If it is absent, every media list stays
      // empty and the containers are still built.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "containerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCanvaId = 1;
      final int _cursorIndexOfContainerId = 2;
      final int _cursorIndexOfUrl = 3;
      final int _cursorIndexOfThumbUrl = 4;
      final int _cursorIndexOfMobileUrl = 5;
      final int _cursorIndexOfPreviewUrl = 6;
      final int _cursorIndexOfIsVideo = 7;
      final int _cursorIndexOfImageVersion = 8;
      final int _cursorIndexOfNextImageVersionFileName = 9;
      final int _cursorIndexOfSort = 10;
      final int _cursorIndexOfConvertStatus = 11;
      final int _cursorIndexOfAltText = 12;
      final int _cursorIndexOfMediaTagsHolderUsers = 13;
      final int _cursorIndexOfMediaTagsHolderCollaborators = 14;
      final int _cursorIndexOfMediaTagsHolderProducts = 15;
      final int _cursorIndexOfMediaTagsHolderLocations = 16;
      final int _cursorIndexOfMediaTagsHolderLinktree = 17;
      while(_cursor.moveToNext()) {
        final Long _tmpKey;
        // Media with a NULL containerId are dropped, and so are rows whose container id has no
        // list in _map.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<Media> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Media _item_1;
            final Integer _tmpId;
            // Unlike the container id, the media id is nullable and kept as null when the column
            // is NULL.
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
            // isVideo follows the stored-integer rule: NULL becomes null, 0 becomes false, and any
            // other value becomes true.
            _tmpIsVideo = _tmp == null ? null : _tmp != 0;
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
            final MediaTags _tmpMediaTags;
            // MediaTags follows the same rule as ContainerTags: it is built with a non-null holder
            // when any tag column is set, and is null otherwise.
            if (! (_cursor.isNull(_cursorIndexOfMediaTagsHolderUsers) && _cursor.isNull(_cursorIndexOfMediaTagsHolderCollaborators) && _cursor.isNull(_cursorIndexOfMediaTagsHolderProducts) && _cursor.isNull(_cursorIndexOfMediaTagsHolderLocations) && _cursor.isNull(_cursorIndexOfMediaTagsHolderLinktree))) {
              final MediaTagsHolder _tmpMediaTagsHolder;
              if (! (_cursor.isNull(_cursorIndexOfMediaTagsHolderUsers) && _cursor.isNull(_cursorIndexOfMediaTagsHolderCollaborators) && _cursor.isNull(_cursorIndexOfMediaTagsHolderProducts) && _cursor.isNull(_cursorIndexOfMediaTagsHolderLocations) && _cursor.isNull(_cursorIndexOfMediaTagsHolderLinktree))) {
                final List<AccountTag> _tmpUsers;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMediaTagsHolderUsers)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfMediaTagsHolderUsers);
                }
                _tmpUsers = __accountsTagsConverter.stringToList(_tmp_1);
                final List<AccountTag> _tmpCollaborators;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfMediaTagsHolderCollaborators)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfMediaTagsHolderCollaborators);
                }
                _tmpCollaborators = __accountsTagsConverter.stringToList(_tmp_2);
                final List<ProductTag> _tmpProducts;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMediaTagsHolderProducts)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfMediaTagsHolderProducts);
                }
                _tmpProducts = __productTagsConverter.stringToList(_tmp_3);
                final List<LocationTag> _tmpLocations;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfMediaTagsHolderLocations)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfMediaTagsHolderLocations);
                }
                _tmpLocations = __locationTagsConverter.stringToList(_tmp_4);
                final List<LinktreeTag> _tmpLinktree;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfMediaTagsHolderLinktree)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfMediaTagsHolderLinktree);
                }
                _tmpLinktree = __linktreeTagsConverter.stringToList(_tmp_5);
                _tmpMediaTagsHolder = new MediaTagsHolder(_tmpUsers,_tmpCollaborators,_tmpProducts,_tmpLocations,_tmpLinktree);
              }  else  {
                _tmpMediaTagsHolder = null;
              }
              _tmpMediaTags = new MediaTags(_tmpMediaTagsHolder);
            }  else  {
              _tmpMediaTags = null;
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
            // Tags are read before sort, convertStatus and altText, but they are passed right
            // after nextImageVersionFileName in this argument order.
            _item_1 = new Media(_tmpId,_tmpCanvaId,_tmpContainerId,_tmpUrl,_tmpThumbUrl,_tmpMobileUrl,_tmpPreviewUrl,_tmpIsVideo,_tmpImageVersion,_tmpNextImageVersionFileName,_tmpMediaTags,_tmpSort,_tmpConvertStatus,_tmpAltText);
            // Media are appended in cursor order, so a container's media appear in the order
            // SQLite returned them, not sorted by their sort column.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reports that no converters must be supplied to this DAO; the converters it uses are created as
  // fields above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each of the four enum constants to text identical to its name. A constant outside these
  // four throws IllegalArgumentException, and a null value throws NullPointerException at the
  // switch.
  private String __MediaCollectionType_enumToString(@NonNull final MediaCollectionType _value) {
    switch (_value) {
      case open: return "open";
      case permanent: return "permanent";
      case demo: return "demo";
      case on_hold: return "on_hold";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the method above and case-sensitive: only the exact texts match, so Open or ON_HOLD
  // throws IllegalArgumentException.
  private MediaCollectionType __MediaCollectionType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "open": return MediaCollectionType.open;
      case "permanent": return MediaCollectionType.permanent;
      case "demo": return MediaCollectionType.demo;
      case "on_hold": return MediaCollectionType.on_hold;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Static bridge that runs the private container fetch on the given instance and map, then
  // returns Unit.INSTANCE so it can stand where a Kotlin function returning Unit is expected. The
  // map is raw, so its key and value types are not checked here.
  public static Unit fetchContainersForCollections(final MediaCollectionDao_Impl _this, final ArrayMap _map) {
    _this.__fetchRelationshipMediaContainerAscomSymeroPlanyourgramSchedulerDataModelMediaMediaContainerWithMedia(_map);
    return Unit.INSTANCE;
  }

  // Same bridge for the media fetch. It takes a raw LongSparseArray that should map container ids
  // to media lists.
  public static Unit fetchMediaForContainers(final MediaCollectionDao_Impl _this, final LongSparseArray _map) {
    _this.__fetchRelationshipMediaAscomSymeroPlanyourgramSchedulerDataModelMediaMedia(_map);
    return Unit.INSTANCE;
  }
}
