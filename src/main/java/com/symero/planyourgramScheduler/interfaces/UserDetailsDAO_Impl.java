/*
 * Stores, removes and reads rows of the user_details SQLite table through Room, mapping each of
 * its twenty text columns to and from UserDetails objects. The constructor builds two reusable
 * statement adapters on the shared RoomDatabase: one writes whole objects with INSERT OR REPLACE,
 * the other deletes by user_ig_id. Each write runs inside a transaction that commits only if the
 * adapter call returns normally. Each read acquires a pooled query, runs it, resolves column
 * positions by name and builds one object per row. It then closes the cursor and releases the
 * query in a finally block, even when mapping throws.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.symero.planyourgramScheduler.model.UserDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are held as raw types, so calling insert and handle on them raises unchecked
 * warnings, which this annotation silences.
 */
@SuppressWarnings("unchecked")
public class UserDetailsDAO_Impl implements UserDetailsDAO {
  /**
   * Every statement and transaction in this class runs on this database, and both adapters are
   * built against it too.
   */
  private final RoomDatabase __db;

  /**
   * Writes UserDetails rows with the INSERT OR REPLACE statement defined in the constructor; Room
   * keeps the compiled statement and rebinds it for each object passed in.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserDetails;

  /**
   * Deletes a UserDetails row by its user_ig_id value; only that one field of the object is ever
   * bound.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserDetails;

  /**
   * Builds both adapters once per DAO instance; the methods below reuse them for every write and
   * delete rather than rebuilding SQL on each call.
   */
  public UserDetailsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter calls createQuery for its SQL and bind for its values, so the two methods must
    // agree on placeholder count and order.
    this.__insertionAdapterOfUserDetails = new EntityInsertionAdapter<UserDetails>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting insert overwrite instead of fail: if the new row collides
        // with an existing one on a primary key or unique column, SQLite deletes the old row and
        // writes the new one. Saving the same account twice therefore leaves a single row. The
        // twenty placeholders follow the column list order exactly, which bind relies on.
        return "INSERT OR REPLACE INTO `user_details`(`user_ig_id`,`fb_page_id`,`fb_page_server_id`,`user_id_on_server`,`first_name`,`user_id`,`business_id`,`last_name`,`email`,`created_at`,`updated_at`,`isPrivate`,`client_id`,`client_secret`,`isBusinessPage`,`user_name`,`profile_picture`,`access_token`,`date`,`full_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetails value) {
        if (value.getUserIGId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserIGId());
        }
        if (value.getPageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPageId());
        }
        if (value.getFbPageServerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFbPageServerId());
        }
        if (value.getUserIdOnServer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserIdOnServer());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirst_name());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getBusinessId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBusinessId());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLast_name());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdated_at());
        }
        // The flag is bound as whatever string getIsPrivate holds, and the read methods hand the
        // same text back through setIsPrivate unchanged.
        if (value.getIsPrivate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIsPrivate());
        }
        if (value.getClient_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getClient_id());
        }
        if (value.getClient_secret() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getClient_secret());
        }
        if (value.getIsBusinessPage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIsBusinessPage());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserName());
        }
        if (value.getProfilePicUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProfilePicUrl());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAccessToken());
        }
        if (value.getDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDate());
        }
        if (value.getFull_name() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFull_name());
        }
      }
    };
    // Shares the database with the insertion adapter; its single placeholder is filled by bind on
    // every call to handle.
    this.__deletionAdapterOfUserDetails = new EntityDeletionOrUpdateAdapter<UserDetails>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on user_ig_id alone, so every row with that value is removed whatever
        // the object's other fields hold.
        return "DELETE FROM `user_details` WHERE `user_ig_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetails value) {
        if (value.getUserIGId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserIGId());
        }
      }
    };
  }

  @Override
  public void insertAll(final UserDetails... details) {
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per element in array order, so when two
      // objects in the same call conflict, the later one is the row that remains.
      __insertionAdapterOfUserDetails.insert(details);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed; it commits only when the success flag
      // was set above, and rolls back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserDetails details) {
    __db.beginTransaction();
    try {
      // handle binds the object's user_ig_id and executes the DELETE; its count of affected rows
      // is not returned, so callers cannot tell whether a row existed.
      __deletionAdapterOfUserDetails.handle(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserDetails> getAllFbPage() {
    final String _sql = "SELECT * FROM user_details";
    // The second argument is the number of bind arguments, here zero. acquire takes a statement
    // from Room's shared pool, which is why release must run in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs synchronously on the calling thread, and the cursor starts positioned before
    // the first row.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Positions are looked up by column name once per query, so the mapping does not depend on
      // the order in which SELECT * returns columns. A missing column makes getColumnIndexOrThrow
      // throw before any row is read.
      final int _cursorIndexOfUserIGId = _cursor.getColumnIndexOrThrow("user_ig_id");
      final int _cursorIndexOfPageId = _cursor.getColumnIndexOrThrow("fb_page_id");
      final int _cursorIndexOfFbPageServerId = _cursor.getColumnIndexOrThrow("fb_page_server_id");
      final int _cursorIndexOfUserIdOnServer = _cursor.getColumnIndexOrThrow("user_id_on_server");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfBusinessId = _cursor.getColumnIndexOrThrow("business_id");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfIsPrivate = _cursor.getColumnIndexOrThrow("isPrivate");
      final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("client_id");
      final int _cursorIndexOfClientSecret = _cursor.getColumnIndexOrThrow("client_secret");
      final int _cursorIndexOfIsBusinessPage = _cursor.getColumnIndexOrThrow("isBusinessPage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfProfilePicUrl = _cursor.getColumnIndexOrThrow("profile_picture");
      final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("access_token");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("full_name");
      // Sized from the row count so the list need not grow while it is filled.
      final List<UserDetails> _result = new ArrayList<UserDetails>(_cursor.getCount());
      // The first moveToNext lands on row one and the loop ends after the last row; with zero rows
      // the body never runs.
      while(_cursor.moveToNext()) {
        final String _tmpUserIGId;
        // A NULL column comes back from getString as null, so fields stored as null read back as
        // null.
        _tmpUserIGId = _cursor.getString(_cursorIndexOfUserIGId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpProfilePicUrl;
        _tmpProfilePicUrl = _cursor.getString(_cursorIndexOfProfilePicUrl);
        // The constructor takes the user_name, user_ig_id and profile_picture values in that
        // order, which differs from the column order. The other seventeen columns are filled
        // afterwards through setters.
        final UserDetails _item = new UserDetails(_tmpUserName,_tmpUserIGId,_tmpProfilePicUrl);
        final String _tmpPageId;
        _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
        _item.setPageId(_tmpPageId);
        final String _tmpFbPageServerId;
        _tmpFbPageServerId = _cursor.getString(_cursorIndexOfFbPageServerId);
        _item.setFbPageServerId(_tmpFbPageServerId);
        final String _tmpUserIdOnServer;
        _tmpUserIdOnServer = _cursor.getString(_cursorIndexOfUserIdOnServer);
        _item.setUserIdOnServer(_tmpUserIdOnServer);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpBusinessId;
        _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
        _item.setBusinessId(_tmpBusinessId);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        final String _tmpIsPrivate;
        _tmpIsPrivate = _cursor.getString(_cursorIndexOfIsPrivate);
        _item.setIsPrivate(_tmpIsPrivate);
        final String _tmpClient_id;
        _tmpClient_id = _cursor.getString(_cursorIndexOfClientId);
        _item.setClient_id(_tmpClient_id);
        final String _tmpClient_secret;
        _tmpClient_secret = _cursor.getString(_cursorIndexOfClientSecret);
        _item.setClient_secret(_tmpClient_secret);
        final String _tmpIsBusinessPage;
        _tmpIsBusinessPage = _cursor.getString(_cursorIndexOfIsBusinessPage);
        _item.setIsBusinessPage(_tmpIsBusinessPage);
        final String _tmpAccessToken;
        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        _item.setAccessToken(_tmpAccessToken);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpFull_name;
        _tmpFull_name = _cursor.getString(_cursorIndexOfFullName);
        _item.setFull_name(_tmpFull_name);
        _result.add(_item);
      }
      // The list is returned from inside try and the finally block still runs before the caller
      // receives it; the objects hold only strings copied out of the cursor, not the cursor
      // itself.
      return _result;
    } finally {
      // Both steps run even when a column lookup or mapping throws, so the cursor is closed and
      // the pooled query goes back for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserDetails> getFbPage(final String Id) {
    final String _sql = "SELECT * FROM user_details where user_ig_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null Id is bound as NULL, and since `= NULL` never matches in SQL, the call then returns
    // an empty list rather than rows with a null user_ig_id.
    if (Id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Id);
    }
    // Bind arguments are set before the query runs; changing them after this call would not affect
    // the cursor already returned.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserIGId = _cursor.getColumnIndexOrThrow("user_ig_id");
      final int _cursorIndexOfPageId = _cursor.getColumnIndexOrThrow("fb_page_id");
      final int _cursorIndexOfFbPageServerId = _cursor.getColumnIndexOrThrow("fb_page_server_id");
      final int _cursorIndexOfUserIdOnServer = _cursor.getColumnIndexOrThrow("user_id_on_server");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfBusinessId = _cursor.getColumnIndexOrThrow("business_id");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfIsPrivate = _cursor.getColumnIndexOrThrow("isPrivate");
      final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("client_id");
      final int _cursorIndexOfClientSecret = _cursor.getColumnIndexOrThrow("client_secret");
      final int _cursorIndexOfIsBusinessPage = _cursor.getColumnIndexOrThrow("isBusinessPage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfProfilePicUrl = _cursor.getColumnIndexOrThrow("profile_picture");
      final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("access_token");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("full_name");
      final List<UserDetails> _result = new ArrayList<UserDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpUserIGId;
        _tmpUserIGId = _cursor.getString(_cursorIndexOfUserIGId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpProfilePicUrl;
        _tmpProfilePicUrl = _cursor.getString(_cursorIndexOfProfilePicUrl);
        final UserDetails _item = new UserDetails(_tmpUserName,_tmpUserIGId,_tmpProfilePicUrl);
        final String _tmpPageId;
        _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
        _item.setPageId(_tmpPageId);
        final String _tmpFbPageServerId;
        _tmpFbPageServerId = _cursor.getString(_cursorIndexOfFbPageServerId);
        _item.setFbPageServerId(_tmpFbPageServerId);
        final String _tmpUserIdOnServer;
        _tmpUserIdOnServer = _cursor.getString(_cursorIndexOfUserIdOnServer);
        _item.setUserIdOnServer(_tmpUserIdOnServer);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpBusinessId;
        _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
        _item.setBusinessId(_tmpBusinessId);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        final String _tmpIsPrivate;
        _tmpIsPrivate = _cursor.getString(_cursorIndexOfIsPrivate);
        _item.setIsPrivate(_tmpIsPrivate);
        final String _tmpClient_id;
        _tmpClient_id = _cursor.getString(_cursorIndexOfClientId);
        _item.setClient_id(_tmpClient_id);
        final String _tmpClient_secret;
        _tmpClient_secret = _cursor.getString(_cursorIndexOfClientSecret);
        _item.setClient_secret(_tmpClient_secret);
        final String _tmpIsBusinessPage;
        _tmpIsBusinessPage = _cursor.getString(_cursorIndexOfIsBusinessPage);
        _item.setIsBusinessPage(_tmpIsBusinessPage);
        final String _tmpAccessToken;
        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        _item.setAccessToken(_tmpAccessToken);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpFull_name;
        _tmpFull_name = _cursor.getString(_cursorIndexOfFullName);
        _item.setFull_name(_tmpFull_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserDetails> getFbPageUsingAccountId(final String pageServerId) {
    final String _sql = "SELECT * FROM user_details where fb_page_server_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getFbPage, a null pageServerId yields an empty list, because NULL never compares
    // equal.
    if (pageServerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageServerId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserIGId = _cursor.getColumnIndexOrThrow("user_ig_id");
      final int _cursorIndexOfPageId = _cursor.getColumnIndexOrThrow("fb_page_id");
      final int _cursorIndexOfFbPageServerId = _cursor.getColumnIndexOrThrow("fb_page_server_id");
      final int _cursorIndexOfUserIdOnServer = _cursor.getColumnIndexOrThrow("user_id_on_server");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfBusinessId = _cursor.getColumnIndexOrThrow("business_id");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfIsPrivate = _cursor.getColumnIndexOrThrow("isPrivate");
      final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("client_id");
      final int _cursorIndexOfClientSecret = _cursor.getColumnIndexOrThrow("client_secret");
      final int _cursorIndexOfIsBusinessPage = _cursor.getColumnIndexOrThrow("isBusinessPage");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfProfilePicUrl = _cursor.getColumnIndexOrThrow("profile_picture");
      final int _cursorIndexOfAccessToken = _cursor.getColumnIndexOrThrow("access_token");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("full_name");
      final List<UserDetails> _result = new ArrayList<UserDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpUserIGId;
        _tmpUserIGId = _cursor.getString(_cursorIndexOfUserIGId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpProfilePicUrl;
        _tmpProfilePicUrl = _cursor.getString(_cursorIndexOfProfilePicUrl);
        // Same three-argument construction as the other reads; the setters below must stay in step
        // with any column added to the insert statement, or that column would be written but never
        // read back.
        final UserDetails _item = new UserDetails(_tmpUserName,_tmpUserIGId,_tmpProfilePicUrl);
        final String _tmpPageId;
        _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
        _item.setPageId(_tmpPageId);
        final String _tmpFbPageServerId;
        _tmpFbPageServerId = _cursor.getString(_cursorIndexOfFbPageServerId);
        _item.setFbPageServerId(_tmpFbPageServerId);
        final String _tmpUserIdOnServer;
        _tmpUserIdOnServer = _cursor.getString(_cursorIndexOfUserIdOnServer);
        _item.setUserIdOnServer(_tmpUserIdOnServer);
        final String _tmpFirst_name;
        _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpBusinessId;
        _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
        _item.setBusinessId(_tmpBusinessId);
        final String _tmpLast_name;
        _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
        _item.setLast_name(_tmpLast_name);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdated_at(_tmpUpdated_at);
        final String _tmpIsPrivate;
        _tmpIsPrivate = _cursor.getString(_cursorIndexOfIsPrivate);
        _item.setIsPrivate(_tmpIsPrivate);
        final String _tmpClient_id;
        _tmpClient_id = _cursor.getString(_cursorIndexOfClientId);
        _item.setClient_id(_tmpClient_id);
        final String _tmpClient_secret;
        _tmpClient_secret = _cursor.getString(_cursorIndexOfClientSecret);
        _item.setClient_secret(_tmpClient_secret);
        final String _tmpIsBusinessPage;
        _tmpIsBusinessPage = _cursor.getString(_cursorIndexOfIsBusinessPage);
        _item.setIsBusinessPage(_tmpIsBusinessPage);
        final String _tmpAccessToken;
        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        _item.setAccessToken(_tmpAccessToken);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpFull_name;
        _tmpFull_name = _cursor.getString(_cursorIndexOfFullName);
        _item.setFull_name(_tmpFull_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getFbLoggedInAccountsCount() {
    final String _sql = "SELECT COUNT(*) FROM user_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, so moveToFirst succeeds and column 0 holds the count, for
      // example 0 on an empty table. The else branch returns 0 if the cursor is ever empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Released like the list queries, so the pooled statement can be reused by the next acquire.
      _cursor.close();
      _statement.release();
    }
  }
}
