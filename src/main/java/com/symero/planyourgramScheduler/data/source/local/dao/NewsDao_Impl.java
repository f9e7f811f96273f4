/*
 * Maps News objects to and from rows of the SQLite `News` table through Room. Two adapters are
 * built once in the constructor and reused for every write: an INSERT OR REPLACE and an UPDATE
 * keyed on `id`. Each write opens a transaction on the shared `__db` and ends it in a `finally`,
 * so a batch either commits whole or rolls back. Reads come back either as a one-off list or as
 * LiveData that re-runs the same SELECT whenever the `News` table changes. Each row is turned into
 * a News by one private cursor converter.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.symero.planyourgramScheduler.data.model.notifications.News;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of NewsDao over the `News` table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDao_Impl implements NewsDao {
  // Every statement, transaction and change-tracked query in this class goes through this one
  // database handle.
  private final RoomDatabase __db;

  // A single compiled insert statement that is reused for each News passed in, so a list is
  // written without recompiling the SQL.
  private final EntityInsertionAdapter<News> __insertionAdapterOfNews;

  private final EntityDeletionOrUpdateAdapter<News> __updateAdapterOfNews;

  private final StatusConverter __statusConverter = new StatusConverter();

  public NewsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Because of OR REPLACE, a News whose id already exists replaces the stored row instead of
    // failing on the key conflict.
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `News` (`id`,`date`,`imageUrl`,`link`,`title`,`details`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final News value) {
        // Parameter positions follow the column order in the query above (1 = id, 2 = date, up to
        // 6 = details). Each nullable getter is bound as SQL NULL when it returns null, so a News
        // with only a title set stores NULL in the other five columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        if (value.getLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLink());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDetails());
        }
      }
    };
    this.__updateAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // The seventh parameter feeds the WHERE clause, so a row is found by its current id. A
        // News with a null id binds `WHERE id = NULL`, which is never true in SQL, so no row
        // changes and no error is raised.
        return "UPDATE OR ABORT `News` SET `id` = ?,`date` = ?,`imageUrl` = ?,`link` = ?,`title` = ?,`details` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final News value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        if (value.getLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLink());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDetails());
        }
        // The id is bound again here for the WHERE match, after the six SET values.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
  }

  @Override
  public LiveData<List<News>> getNewsLive() {
    final String _sql = "SELECT * FROM News";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);

    // The tracker re-runs this callable each time a write touches `News` while the LiveData is
    // observed. The `false` argument means the SELECT is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"News"}, false, new Callable<List<News>>() {
      @Override
      public List<News> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // Sizing the list from the row count avoids regrowing it while rows are added. An empty
          // table yields an empty list, not null.
          final List<News> _result = new ArrayList<News>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterNews(_cursor));
          }
      return _result;
        } finally {
          _cursor.close();
          }
      }

      // The same query object serves every re-run, so it can be released only once the callable
      // itself is collected, not after each query.
      @Override
      protected void finalize() {
        _stmt.release();
      }
    });
  }

  @Override
  public List<News> getNews() {
    final String _sql = "SELECT * FROM News";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);

    // This is a blocking read, so it must not run inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterNews(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released as soon as the cursor closes, because this method runs its
      // query only once.
      _stmt.release();
    }
  }

  @Override
  public void insertNews(final List<News> news) {
    __db.assertNotSuspendingTransaction();
    // Wrapping the whole list in one transaction makes the batch all-or-nothing. If any insert
    // throws, `setTransactionSuccessful` is skipped and `endTransaction` rolls back the rows
    // already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNews.insert(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<News> news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element gets its own UPDATE. Elements that match no id change nothing. A constraint
      // violation aborts that statement and, through the surrounding transaction, undoes the whole
      // batch.
      __updateAdapterOfNews.handleMultiple(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM News";
    // The delete statement is compiled on each call and closed in the `finally` below, so no
    // statement outlives the call.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);

    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is closed after the transaction ends. An IOException from close is swallowed
      // so it cannot hide an exception already thrown by the delete.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void deleteById(final int newsId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM News WHERE id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // The int id is widened to long for binding. An id with no matching row deletes nothing.
    _stmt.bindLong(1, newsId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  private News __entityCursorConverterNews(final Cursor _cursor) {
    // Column indexes are looked up again for every row, because this converter is called once per
    // cursor position. A missing column makes the lookup throw rather than read the wrong field.
    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
    final int _cursorIndexOfLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "link");
    final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfDetails = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "details");
    // Each SQL NULL becomes a Java null. Otherwise id is read with `getInt` and the five text
    // columns with `getString`, in the constructor's argument order.
    return new News(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate), _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl), _cursor.isNull(_cursorIndexOfLink) ? null : _cursor.getString(_cursorIndexOfLink), _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle), _cursor.isNull(_cursorIndexOfDetails) ? null : _cursor.getString(_cursorIndexOfDetails));
  }

  // Returns an empty list, so this class declares no converter classes that must be supplied to
  // it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
