/*
 * Stores and reads PostMediumTable objects as rows of post_medium_table through a Room database.
 * Writes use three statements built once in the constructor: an INSERT OR REPLACE, a DELETE keyed
 * on post_id and id, and a DELETE with no condition. Each write runs in its own transaction. Reads
 * build a fresh query, look up column positions by name and copy each cursor row into a new
 * PostMediumTable. The cursor and query are always released in a finally block. Booleans are
 * stored as 0 or 1, and null strings are stored as SQL NULL.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.symero.planyourgramScheduler.model.PostMediumTable;

import java.util.ArrayList;
import java.util.List;

public class PostMediumTableDAO_Impl implements PostMediumTableDAO {
  /**
   * The database that every statement and query below runs against. The caller supplies it, and
   * the three adapters share it.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement that is reused for every insert. Because of OR REPLACE, a row that collides
   * with an existing unique key overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPostMediumTable;

  /**
   * The delete matches on post_id and id only, so every other field of the object passed in is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPostMediumTable;

  /**
   * Statement shared for deleteAll. Each acquire must be paired with a release so the statement
   * can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PostMediumTableDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostMediumTable = new EntityInsertionAdapter<PostMediumTable>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder positions 1 to 9 used in bind below. If a column
        // is added or moved, both must be changed together.
        return "INSERT OR REPLACE INTO `post_medium_table`(`post_id`,`id`,`container_id`,`url`,`is_video`,`preview_url`,`thumb_url`,`image_version`,`next_image_version_filename`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostMediumTable value) {
        // Each nullable string goes through bindNull, because Android's SQLite binding rejects a
        // null passed to bindString.
        if (value.postId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.postId);
        }
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.containerId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.containerId);
        }
        if (value.url == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.url);
        }
        final int _tmp;
        // SQLite has no boolean type, so isVideo is stored as 1 for true and 0 for false. The read
        // methods turn it back with != 0.
        _tmp = value.isVideo ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.previewUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.previewUrl);
        }
        if (value.thumbUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.thumbUrl);
        }
        stmt.bindLong(8, value.imageVersion);
        if (value.nextImageVersionFilename == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.nextImageVersionFilename);
        }
      }
    };
    this.__deletionAdapterOfPostMediumTable = new EntityDeletionOrUpdateAdapter<PostMediumTable>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is post_id and placeholder 2 is id. A null in either is bound as NULL, and
        // in SQL "= NULL" is never true, so such an object deletes nothing.
        return "DELETE FROM `post_medium_table` WHERE `post_id` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostMediumTable value) {
        if (value.postId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.postId);
        }
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM post_medium_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(PostMediumTable... mediumTables) {
    // One transaction makes the whole batch all-or-nothing. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back. For example, if the third
    // of three media fails, none of the three are stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostMediumTable.insert(mediumTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<PostMediumTable> postList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostMediumTable.insert(postList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PostMediumTable table) {
    __db.beginTransaction();
    try {
      // handle binds the two key columns from the object and runs the DELETE. A row that does not
      // exist is simply not deleted and does not raise an error.
      __deletionAdapterOfPostMediumTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts. It is released in finally, after
    // endTransaction, so it goes back for reuse even if the delete throws.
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
  public List<PostMediumTable> getAllMedia() {
    // The query has no arguments, hence 0 bind slots.
    final String _sql = "SELECT * FROM post_medium_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name, so the loop does not depend on the column
      // order of SELECT *. getColumnIndexOrThrow throws IllegalArgumentException if a column is
      // missing.
      final int _cursorIndexOfPostId = _cursor.getColumnIndexOrThrow("post_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContainerId = _cursor.getColumnIndexOrThrow("container_id");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfIsVideo = _cursor.getColumnIndexOrThrow("is_video");
      final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("preview_url");
      final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumb_url");
      final int _cursorIndexOfImageVersion = _cursor.getColumnIndexOrThrow("image_version");
      final int _cursorIndexOfNextImageVersionFilename = _cursor.getColumnIndexOrThrow("next_image_version_filename");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<PostMediumTable> _result = new ArrayList<PostMediumTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PostMediumTable _item;
        _item = new PostMediumTable();
        _item.postId = _cursor.getString(_cursorIndexOfPostId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.containerId = _cursor.getString(_cursorIndexOfContainerId);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVideo);
        _item.isVideo = _tmp != 0;
        _item.previewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        _item.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        _item.imageVersion = _cursor.getInt(_cursorIndexOfImageVersion);
        _item.nextImageVersionFilename = _cursor.getString(_cursorIndexOfNextImageVersionFilename);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor is closed and the query is returned for
      // reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PostMediumTable> getFbPagePostsUsingPostId(String post_id) {
    // Filters on post_id. A null argument is bound as NULL, and "post_id = NULL" matches no rows,
    // so null returns an empty list. It does not return rows whose post_id is NULL.
    final String _sql = "SELECT * FROM post_medium_table where post_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (post_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, post_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Row mapping is the same as in getAllMedia. A column change must be made in all three read
      // methods.
      final int _cursorIndexOfPostId = _cursor.getColumnIndexOrThrow("post_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContainerId = _cursor.getColumnIndexOrThrow("container_id");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfIsVideo = _cursor.getColumnIndexOrThrow("is_video");
      final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("preview_url");
      final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumb_url");
      final int _cursorIndexOfImageVersion = _cursor.getColumnIndexOrThrow("image_version");
      final int _cursorIndexOfNextImageVersionFilename = _cursor.getColumnIndexOrThrow("next_image_version_filename");
      final List<PostMediumTable> _result = new ArrayList<PostMediumTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PostMediumTable _item;
        _item = new PostMediumTable();
        _item.postId = _cursor.getString(_cursorIndexOfPostId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.containerId = _cursor.getString(_cursorIndexOfContainerId);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVideo);
        _item.isVideo = _tmp != 0;
        _item.previewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        _item.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        _item.imageVersion = _cursor.getInt(_cursorIndexOfImageVersion);
        _item.nextImageVersionFilename = _cursor.getString(_cursorIndexOfNextImageVersionFilename);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PostMediumTable> getFbPagePosts(String id) {
    // The argument is matched against container_id, not id. As with post_id above, a null argument
    // returns an empty list.
    final String _sql = "SELECT * FROM post_medium_table where container_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPostId = _cursor.getColumnIndexOrThrow("post_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContainerId = _cursor.getColumnIndexOrThrow("container_id");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfIsVideo = _cursor.getColumnIndexOrThrow("is_video");
      final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("preview_url");
      final int _cursorIndexOfThumbUrl = _cursor.getColumnIndexOrThrow("thumb_url");
      final int _cursorIndexOfImageVersion = _cursor.getColumnIndexOrThrow("image_version");
      final int _cursorIndexOfNextImageVersionFilename = _cursor.getColumnIndexOrThrow("next_image_version_filename");
      final List<PostMediumTable> _result = new ArrayList<PostMediumTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PostMediumTable _item;
        _item = new PostMediumTable();
        _item.postId = _cursor.getString(_cursorIndexOfPostId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.containerId = _cursor.getString(_cursorIndexOfContainerId);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVideo);
        _item.isVideo = _tmp != 0;
        _item.previewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        _item.thumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        _item.imageVersion = _cursor.getInt(_cursorIndexOfImageVersion);
        _item.nextImageVersionFilename = _cursor.getString(_cursorIndexOfNextImageVersionFilename);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
