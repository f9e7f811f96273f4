/*
 * Stores UserAccount rows in the UserAccount table and reads them back, either once on the calling
 * thread or as LiveData that re-runs its query after committed changes to the tables it watches.
 * Writes go through one insertion adapter that runs an INSERT OR REPLACE over 26 columns, and
 * through two shared delete statements; each write runs in its own transaction, and ending that
 * transaction is where Room's invalidation tracker picks up the change. Every read method maps
 * rows column by column, turning SQL NULL into Java null and stored integer flags into Boolean.
 * The accounts-with-members query works in three steps inside one transaction: it collects account
 * ids, loads all TeamMember rows for those ids with one IN query (split into chunks past Room's
 * bind-parameter limit), then pairs each account with its list.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.user.AccountWithMembers;
import com.symero.planyourgramScheduler.data.model.user.Role;
import com.symero.planyourgramScheduler.data.model.user.TeamMember;
import com.symero.planyourgramScheduler.data.model.user.UserAccount;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;

/**
 * Implements UserAccountDao against a single RoomDatabase. The three statement fields are built
 * once in the constructor and reused by every write call, while each read method acquires its own
 * pooled RoomSQLiteQuery. No other per-instance state is kept, so calls do not depend on one
 * another except through the rows they write and read.
 */
@SuppressWarnings("unchecked")
public final class UserAccountDao_Impl implements UserAccountDao {
  /**
   * Database that every statement here runs on. Its transactions and its invalidation tracker are
   * shared by all methods, so a commit made by insert or deleteAll is what makes the LiveData
   * queries further down recompute.
   */
  private final RoomDatabase __db;

  /**
   * Writes one whole UserAccount per execution with the INSERT OR REPLACE built in createQuery.
   * The compiled statement is cached and reused across calls, and bind must fill the placeholders
   * in exactly the column order that createQuery lists.
   */
  private final EntityInsertionAdapter<UserAccount> __insertionAdapterOfUserAccount;

  /**
   * Statement that clears the UserAccount table. acquire() hands out the cached compiled
   * statement, and release() must follow every acquire so that the next caller can reuse it rather
   * than compile a fresh one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Statement that deletes rows matching both id and businessId. Both placeholders are re-bound
   * before each execution, because the cached statement keeps whatever bindings it had from the
   * previous call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only wires up the statement objects; none of them is compiled against the database until it is
   * first acquired, so building this object does no database work.
   */
  public UserAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserAccount = new EntityInsertionAdapter<UserAccount>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that clashes on the primary key or a
        // unique constraint and then insert the new one. Storing an account that is already
        // present therefore overwrites every listed column instead of failing. There are 26
        // columns and 26 placeholders; the two counts must stay equal.
        return "INSERT OR REPLACE INTO `UserAccount` (`id`,`businessId`,`brandId`,`active`,`avatar`,`cardBrand`,`cardLastFour`,`crawlRecent`,`createdAt`,`facebookId`,`facebookPageId`,`fbUsername`,`hasCrawled`,`igAccessToken`,`instagramId`,`isBusiness`,`isNude`,`primaryUserId`,`updatedAt`,`userName`,`platform`,`canAutoPost`,`loginOrigin`,`uuid`,`businessUuid`,`brandUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAccount value) {
        // id and businessId are bound with no null check, so these two columns always receive a
        // number, unlike the nullable fields that follow.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBusinessId());
        // brandId is optional. A null brandId is written as SQL NULL rather than as 0, so readers
        // can tell the difference between no brand and brand 0.
        if (value.getBrandId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBrandId());
        }
        // Boolean flags are stored as integers. TRUE binds 1, FALSE binds 0 and a null flag binds
        // NULL, which gives three stored states. The readers map them back with non-zero as true,
        // so a round trip keeps all three states.
        final Integer _tmp;
        if (value.getActive() == null) {
          _tmp = null;
        } else {
          _tmp = value.getActive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // Text fields use bindString when set and bindNull when null; an empty string is stored as
        // an empty string, not as NULL.
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        if (value.getCardBrand() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCardBrand());
        }
        if (value.getCardLastFour() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCardLastFour());
        }
        // crawlRecent is an optional integer, widened to long for bindLong. A value such as 3 is
        // stored as 3, and the readers restore it with getInt.
        if (value.getCrawlRecent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCrawlRecent());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
        // facebookId and facebookPageId are bound with bindLong and read back with getLong, so
        // their full 64-bit range survives. The team-member reader below treats a column of the
        // same name as text, so values are not interchangeable between the two tables without
        // conversion.
        if (value.getFacebookId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getFacebookId());
        }
        if (value.getFacebookPageId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getFacebookPageId());
        }
        if (value.getFbUsername() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFbUsername());
        }
        // hasCrawled follows the same three-state flag encoding as active, at placeholder 13.
        final Integer _tmp_1;
        if (value.getHasCrawled() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHasCrawled() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        if (value.getIgAccessToken() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIgAccessToken());
        }
        // instagramId is stored as text through bindString, which is why
        // getUserAccountWithInstagramId binds its argument as a string when it searches this
        // column.
        if (value.getInstagramId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInstagramId());
        }
        // isBusiness is read through an accessor named isBusiness rather than a get-prefixed one.
        // It is still a nullable Boolean and uses the 1/0/NULL encoding at placeholder 16.
        final Integer _tmp_2;
        if (value.isBusiness() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isBusiness() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        // isNude uses the same nullable flag encoding at placeholder 17; as for every flag here, a
        // null value calls bindNull and never binds 0.
        final Integer _tmp_3;
        if (value.isNude() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isNude() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        // primaryUserId is an optional integer; a null value stays NULL in the row rather than
        // becoming 0.
        if (value.getPrimaryUserId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getPrimaryUserId());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUpdatedAt());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserName());
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPlatform());
        }
        // canAutoPost is the last flag column, at placeholder 22, encoded the same way as the
        // other four flags.
        final Integer _tmp_4;
        if (value.getCanAutoPost() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getCanAutoPost() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_4);
        }
        if (value.getLoginOrigin() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLoginOrigin());
        }
        // The last three columns, uuid, businessUuid and brandUuid, are optional text. The final
        // index used here, 26, must equal the number of placeholders in the VALUES list.
        if (value.getUuid() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUuid());
        }
        if (value.getBusinessUuid() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBusinessUuid());
        }
        if (value.getBrandUuid() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBrandUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so one execution removes every row of UserAccount in a single
        // statement.
        final String _query = "DELETE FROM UserAccount";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so a row is removed only when id and businessId both match.
        // deleteById binds its first argument to id and its second argument to businessId.
        final String _query = "DELETE FROM UserAccount WHERE id = ? AND businessId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserAccount user) {
    // Room's guard against running this blocking call inside a coroutine-based transaction on a
    // thread that does not own it; in that situation it throws before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserAccount.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<UserAccount> user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserAccount.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<UserAccount> user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserAccount.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, which this method discards; an
        // already empty table still commits without error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final int instagramId, final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // Indices 1 and 2 map to the two question marks in the order they appear in the SQL. Binding
    // happens before the transaction starts, on the statement that was just acquired.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, instagramId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public UserAccount getUserAccountWithId(final int id) {
    final String _sql = "SELECT * FROM UserAccount WHERE id=?";
    // Takes a pooled query object sized for one argument. The finally block releases it back to
    // the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false flag asks Room not to copy the result into memory, so the cursor reads straight
    // from the database and must be closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before any row is read, because SELECT *
      // returns columns in the table's definition order. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing, for example when the table is out of step
      // with the model.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "cardBrand");
      final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
      final int _cursorIndexOfCrawlRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "crawlRecent");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
      final int _cursorIndexOfFacebookPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookPageId");
      final int _cursorIndexOfFbUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "fbUsername");
      final int _cursorIndexOfHasCrawled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCrawled");
      final int _cursorIndexOfIgAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "igAccessToken");
      final int _cursorIndexOfInstagramId = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramId");
      final int _cursorIndexOfIsBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "isBusiness");
      final int _cursorIndexOfIsNude = CursorUtil.getColumnIndexOrThrow(_cursor, "isNude");
      final int _cursorIndexOfPrimaryUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryUserId");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfCanAutoPost = CursorUtil.getColumnIndexOrThrow(_cursor, "canAutoPost");
      final int _cursorIndexOfLoginOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "loginOrigin");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBusinessUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "businessUuid");
      final int _cursorIndexOfBrandUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "brandUuid");
      final UserAccount _result;
      // Only the first row is read. If several rows share the same id, which of them comes first
      // is left to SQLite, since the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new UserAccount();
        final int _tmpId;
        // id and businessId are read with getInt and no NULL check, matching the insert side,
        // which always writes numbers into these two columns.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBusinessId;
        _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
        _result.setBusinessId(_tmpBusinessId);
        final Integer _tmpBrandId;
        // The isNull check comes before getInt because getInt cannot return null; without the
        // check, a stored NULL and a stored 0 would look the same.
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
        }
        _result.setBrandId(_tmpBrandId);
        final Boolean _tmpActive;
        final Integer _tmp;
        // Flags are read in two steps, first a nullable Integer and then a Boolean, so that NULL
        // stays null. Any non-zero value reads as true: stored 1 or 2 gives TRUE, 0 gives FALSE,
        // and NULL gives null.
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp != 0;
        }
        _result.setActive(_tmpActive);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result.setAvatar(_tmpAvatar);
        final String _tmpCardBrand;
        if (_cursor.isNull(_cursorIndexOfCardBrand)) {
          _tmpCardBrand = null;
        } else {
          _tmpCardBrand = _cursor.getString(_cursorIndexOfCardBrand);
        }
        _result.setCardBrand(_tmpCardBrand);
        final String _tmpCardLastFour;
        if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
          _tmpCardLastFour = null;
        } else {
          _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
        }
        _result.setCardLastFour(_tmpCardLastFour);
        final Integer _tmpCrawlRecent;
        if (_cursor.isNull(_cursorIndexOfCrawlRecent)) {
          _tmpCrawlRecent = null;
        } else {
          _tmpCrawlRecent = _cursor.getInt(_cursorIndexOfCrawlRecent);
        }
        _result.setCrawlRecent(_tmpCrawlRecent);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(_tmpCreatedAt);
        // facebookId is read with getLong into a Long, mirroring the bindLong on insert, so ids
        // larger than the int range come back intact.
        final Long _tmpFacebookId;
        if (_cursor.isNull(_cursorIndexOfFacebookId)) {
          _tmpFacebookId = null;
        } else {
          _tmpFacebookId = _cursor.getLong(_cursorIndexOfFacebookId);
        }
        _result.setFacebookId(_tmpFacebookId);
        final Long _tmpFacebookPageId;
        if (_cursor.isNull(_cursorIndexOfFacebookPageId)) {
          _tmpFacebookPageId = null;
        } else {
          _tmpFacebookPageId = _cursor.getLong(_cursorIndexOfFacebookPageId);
        }
        _result.setFacebookPageId(_tmpFacebookPageId);
        final String _tmpFbUsername;
        if (_cursor.isNull(_cursorIndexOfFbUsername)) {
          _tmpFbUsername = null;
        } else {
          _tmpFbUsername = _cursor.getString(_cursorIndexOfFbUsername);
        }
        _result.setFbUsername(_tmpFbUsername);
        final Boolean _tmpHasCrawled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasCrawled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasCrawled);
        }
        if (_tmp_1 == null) {
          _tmpHasCrawled = null;
        } else {
          _tmpHasCrawled = _tmp_1 != 0;
        }
        _result.setHasCrawled(_tmpHasCrawled);
        final String _tmpIgAccessToken;
        if (_cursor.isNull(_cursorIndexOfIgAccessToken)) {
          _tmpIgAccessToken = null;
        } else {
          _tmpIgAccessToken = _cursor.getString(_cursorIndexOfIgAccessToken);
        }
        _result.setIgAccessToken(_tmpIgAccessToken);
        final String _tmpInstagramId;
        if (_cursor.isNull(_cursorIndexOfInstagramId)) {
          _tmpInstagramId = null;
        } else {
          _tmpInstagramId = _cursor.getString(_cursorIndexOfInstagramId);
        }
        _result.setInstagramId(_tmpInstagramId);
        final Boolean _tmpIsBusiness;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsBusiness)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsBusiness);
        }
        if (_tmp_2 == null) {
          _tmpIsBusiness = null;
        } else {
          _tmpIsBusiness = _tmp_2 != 0;
        }
        _result.setIsBusiness(_tmpIsBusiness);
        final Boolean _tmpIsNude;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsNude)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsNude);
        }
        if (_tmp_3 == null) {
          _tmpIsNude = null;
        } else {
          _tmpIsNude = _tmp_3 != 0;
        }
        _result.setIsNude(_tmpIsNude);
        final Integer _tmpPrimaryUserId;
        if (_cursor.isNull(_cursorIndexOfPrimaryUserId)) {
          _tmpPrimaryUserId = null;
        } else {
          _tmpPrimaryUserId = _cursor.getInt(_cursorIndexOfPrimaryUserId);
        }
        _result.setPrimaryUserId(_tmpPrimaryUserId);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _result.setPlatform(_tmpPlatform);
        final Boolean _tmpCanAutoPost;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCanAutoPost)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfCanAutoPost);
        }
        if (_tmp_4 == null) {
          _tmpCanAutoPost = null;
        } else {
          _tmpCanAutoPost = _tmp_4 != 0;
        }
        _result.setCanAutoPost(_tmpCanAutoPost);
        final String _tmpLoginOrigin;
        if (_cursor.isNull(_cursorIndexOfLoginOrigin)) {
          _tmpLoginOrigin = null;
        } else {
          _tmpLoginOrigin = _cursor.getString(_cursorIndexOfLoginOrigin);
        }
        _result.setLoginOrigin(_tmpLoginOrigin);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final String _tmpBusinessUuid;
        if (_cursor.isNull(_cursorIndexOfBusinessUuid)) {
          _tmpBusinessUuid = null;
        } else {
          _tmpBusinessUuid = _cursor.getString(_cursorIndexOfBusinessUuid);
        }
        _result.setBusinessUuid(_tmpBusinessUuid);
        final String _tmpBrandUuid;
        if (_cursor.isNull(_cursorIndexOfBrandUuid)) {
          _tmpBrandUuid = null;
        } else {
          _tmpBrandUuid = _cursor.getString(_cursorIndexOfBrandUuid);
        }
        _result.setBrandUuid(_tmpBrandUuid);
      } else {
        // When the table has no matching row, moveToFirst returns false and the method returns
        // null rather than an empty UserAccount.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the pooled statement released second, both in the finally
      // block, so they are freed on the early null return and when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserAccount getUserAccountWithInstagramId(final String instagramId) {
    final String _sql = "SELECT * FROM UserAccount WHERE instagramId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound as a string, matching how insert stores instagramId. A stored NULL
    // never equals the parameter, so rows with no instagramId are never returned.
    _statement.bindString(_argIndex, instagramId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "cardBrand");
      final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
      final int _cursorIndexOfCrawlRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "crawlRecent");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
      final int _cursorIndexOfFacebookPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookPageId");
      final int _cursorIndexOfFbUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "fbUsername");
      final int _cursorIndexOfHasCrawled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCrawled");
      final int _cursorIndexOfIgAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "igAccessToken");
      final int _cursorIndexOfInstagramId = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramId");
      final int _cursorIndexOfIsBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "isBusiness");
      final int _cursorIndexOfIsNude = CursorUtil.getColumnIndexOrThrow(_cursor, "isNude");
      final int _cursorIndexOfPrimaryUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryUserId");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfCanAutoPost = CursorUtil.getColumnIndexOrThrow(_cursor, "canAutoPost");
      final int _cursorIndexOfLoginOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "loginOrigin");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBusinessUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "businessUuid");
      final int _cursorIndexOfBrandUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "brandUuid");
      final UserAccount _result;
      // Again only the first matching row is built; if several rows share an instagramId, the
      // result depends on SQLite's row order.
      if(_cursor.moveToFirst()) {
        _result = new UserAccount();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBusinessId;
        _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
        _result.setBusinessId(_tmpBusinessId);
        final Integer _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
        }
        _result.setBrandId(_tmpBrandId);
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp != 0;
        }
        _result.setActive(_tmpActive);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result.setAvatar(_tmpAvatar);
        final String _tmpCardBrand;
        if (_cursor.isNull(_cursorIndexOfCardBrand)) {
          _tmpCardBrand = null;
        } else {
          _tmpCardBrand = _cursor.getString(_cursorIndexOfCardBrand);
        }
        _result.setCardBrand(_tmpCardBrand);
        final String _tmpCardLastFour;
        if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
          _tmpCardLastFour = null;
        } else {
          _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
        }
        _result.setCardLastFour(_tmpCardLastFour);
        final Integer _tmpCrawlRecent;
        if (_cursor.isNull(_cursorIndexOfCrawlRecent)) {
          _tmpCrawlRecent = null;
        } else {
          _tmpCrawlRecent = _cursor.getInt(_cursorIndexOfCrawlRecent);
        }
        _result.setCrawlRecent(_tmpCrawlRecent);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(_tmpCreatedAt);
        final Long _tmpFacebookId;
        if (_cursor.isNull(_cursorIndexOfFacebookId)) {
          _tmpFacebookId = null;
        } else {
          _tmpFacebookId = _cursor.getLong(_cursorIndexOfFacebookId);
        }
        _result.setFacebookId(_tmpFacebookId);
        final Long _tmpFacebookPageId;
        if (_cursor.isNull(_cursorIndexOfFacebookPageId)) {
          _tmpFacebookPageId = null;
        } else {
          _tmpFacebookPageId = _cursor.getLong(_cursorIndexOfFacebookPageId);
        }
        _result.setFacebookPageId(_tmpFacebookPageId);
        final String _tmpFbUsername;
        if (_cursor.isNull(_cursorIndexOfFbUsername)) {
          _tmpFbUsername = null;
        } else {
          _tmpFbUsername = _cursor.getString(_cursorIndexOfFbUsername);
        }
        _result.setFbUsername(_tmpFbUsername);
        final Boolean _tmpHasCrawled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasCrawled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasCrawled);
        }
        if (_tmp_1 == null) {
          _tmpHasCrawled = null;
        } else {
          _tmpHasCrawled = _tmp_1 != 0;
        }
        _result.setHasCrawled(_tmpHasCrawled);
        final String _tmpIgAccessToken;
        if (_cursor.isNull(_cursorIndexOfIgAccessToken)) {
          _tmpIgAccessToken = null;
        } else {
          _tmpIgAccessToken = _cursor.getString(_cursorIndexOfIgAccessToken);
        }
        _result.setIgAccessToken(_tmpIgAccessToken);
        final String _tmpInstagramId;
        if (_cursor.isNull(_cursorIndexOfInstagramId)) {
          _tmpInstagramId = null;
        } else {
          _tmpInstagramId = _cursor.getString(_cursorIndexOfInstagramId);
        }
        _result.setInstagramId(_tmpInstagramId);
        final Boolean _tmpIsBusiness;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsBusiness)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsBusiness);
        }
        if (_tmp_2 == null) {
          _tmpIsBusiness = null;
        } else {
          _tmpIsBusiness = _tmp_2 != 0;
        }
        _result.setIsBusiness(_tmpIsBusiness);
        final Boolean _tmpIsNude;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsNude)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsNude);
        }
        if (_tmp_3 == null) {
          _tmpIsNude = null;
        } else {
          _tmpIsNude = _tmp_3 != 0;
        }
        _result.setIsNude(_tmpIsNude);
        final Integer _tmpPrimaryUserId;
        if (_cursor.isNull(_cursorIndexOfPrimaryUserId)) {
          _tmpPrimaryUserId = null;
        } else {
          _tmpPrimaryUserId = _cursor.getInt(_cursorIndexOfPrimaryUserId);
        }
        _result.setPrimaryUserId(_tmpPrimaryUserId);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _result.setPlatform(_tmpPlatform);
        final Boolean _tmpCanAutoPost;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCanAutoPost)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfCanAutoPost);
        }
        if (_tmp_4 == null) {
          _tmpCanAutoPost = null;
        } else {
          _tmpCanAutoPost = _tmp_4 != 0;
        }
        _result.setCanAutoPost(_tmpCanAutoPost);
        final String _tmpLoginOrigin;
        if (_cursor.isNull(_cursorIndexOfLoginOrigin)) {
          _tmpLoginOrigin = null;
        } else {
          _tmpLoginOrigin = _cursor.getString(_cursorIndexOfLoginOrigin);
        }
        _result.setLoginOrigin(_tmpLoginOrigin);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final String _tmpBusinessUuid;
        if (_cursor.isNull(_cursorIndexOfBusinessUuid)) {
          _tmpBusinessUuid = null;
        } else {
          _tmpBusinessUuid = _cursor.getString(_cursorIndexOfBusinessUuid);
        }
        _result.setBusinessUuid(_tmpBusinessUuid);
        final String _tmpBrandUuid;
        if (_cursor.isNull(_cursorIndexOfBrandUuid)) {
          _tmpBrandUuid = null;
        } else {
          _tmpBrandUuid = _cursor.getString(_cursorIndexOfBrandUuid);
        }
        _result.setBrandUuid(_tmpBrandUuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserAccount> getAccounts() {
    final String _sql = "SELECT * FROM UserAccount";
    // The argument count is 0 because the query has no placeholders; the pooled object still has
    // to be released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "cardBrand");
      final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
      final int _cursorIndexOfCrawlRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "crawlRecent");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
      final int _cursorIndexOfFacebookPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookPageId");
      final int _cursorIndexOfFbUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "fbUsername");
      final int _cursorIndexOfHasCrawled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCrawled");
      final int _cursorIndexOfIgAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "igAccessToken");
      final int _cursorIndexOfInstagramId = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramId");
      final int _cursorIndexOfIsBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "isBusiness");
      final int _cursorIndexOfIsNude = CursorUtil.getColumnIndexOrThrow(_cursor, "isNude");
      final int _cursorIndexOfPrimaryUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryUserId");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfCanAutoPost = CursorUtil.getColumnIndexOrThrow(_cursor, "canAutoPost");
      final int _cursorIndexOfLoginOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "loginOrigin");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBusinessUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "businessUuid");
      final int _cursorIndexOfBrandUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "brandUuid");
      // The list is presized to the cursor's row count, so adding one item per row does not grow
      // the backing array.
      final List<UserAccount> _result = new ArrayList<UserAccount>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row, starting with
      // the first, and stops after the last.
      while(_cursor.moveToNext()) {
        final UserAccount _item;
        _item = new UserAccount();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpBusinessId;
        _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
        _item.setBusinessId(_tmpBusinessId);
        final Integer _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
        }
        _item.setBrandId(_tmpBrandId);
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp != 0;
        }
        _item.setActive(_tmpActive);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item.setAvatar(_tmpAvatar);
        final String _tmpCardBrand;
        if (_cursor.isNull(_cursorIndexOfCardBrand)) {
          _tmpCardBrand = null;
        } else {
          _tmpCardBrand = _cursor.getString(_cursorIndexOfCardBrand);
        }
        _item.setCardBrand(_tmpCardBrand);
        final String _tmpCardLastFour;
        if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
          _tmpCardLastFour = null;
        } else {
          _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
        }
        _item.setCardLastFour(_tmpCardLastFour);
        final Integer _tmpCrawlRecent;
        if (_cursor.isNull(_cursorIndexOfCrawlRecent)) {
          _tmpCrawlRecent = null;
        } else {
          _tmpCrawlRecent = _cursor.getInt(_cursorIndexOfCrawlRecent);
        }
        _item.setCrawlRecent(_tmpCrawlRecent);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final Long _tmpFacebookId;
        if (_cursor.isNull(_cursorIndexOfFacebookId)) {
          _tmpFacebookId = null;
        } else {
          _tmpFacebookId = _cursor.getLong(_cursorIndexOfFacebookId);
        }
        _item.setFacebookId(_tmpFacebookId);
        final Long _tmpFacebookPageId;
        if (_cursor.isNull(_cursorIndexOfFacebookPageId)) {
          _tmpFacebookPageId = null;
        } else {
          _tmpFacebookPageId = _cursor.getLong(_cursorIndexOfFacebookPageId);
        }
        _item.setFacebookPageId(_tmpFacebookPageId);
        final String _tmpFbUsername;
        if (_cursor.isNull(_cursorIndexOfFbUsername)) {
          _tmpFbUsername = null;
        } else {
          _tmpFbUsername = _cursor.getString(_cursorIndexOfFbUsername);
        }
        _item.setFbUsername(_tmpFbUsername);
        final Boolean _tmpHasCrawled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasCrawled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasCrawled);
        }
        if (_tmp_1 == null) {
          _tmpHasCrawled = null;
        } else {
          _tmpHasCrawled = _tmp_1 != 0;
        }
        _item.setHasCrawled(_tmpHasCrawled);
        final String _tmpIgAccessToken;
        if (_cursor.isNull(_cursorIndexOfIgAccessToken)) {
          _tmpIgAccessToken = null;
        } else {
          _tmpIgAccessToken = _cursor.getString(_cursorIndexOfIgAccessToken);
        }
        _item.setIgAccessToken(_tmpIgAccessToken);
        final String _tmpInstagramId;
        if (_cursor.isNull(_cursorIndexOfInstagramId)) {
          _tmpInstagramId = null;
        } else {
          _tmpInstagramId = _cursor.getString(_cursorIndexOfInstagramId);
        }
        _item.setInstagramId(_tmpInstagramId);
        final Boolean _tmpIsBusiness;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsBusiness)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsBusiness);
        }
        if (_tmp_2 == null) {
          _tmpIsBusiness = null;
        } else {
          _tmpIsBusiness = _tmp_2 != 0;
        }
        _item.setIsBusiness(_tmpIsBusiness);
        final Boolean _tmpIsNude;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsNude)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsNude);
        }
        if (_tmp_3 == null) {
          _tmpIsNude = null;
        } else {
          _tmpIsNude = _tmp_3 != 0;
        }
        _item.setIsNude(_tmpIsNude);
        final Integer _tmpPrimaryUserId;
        if (_cursor.isNull(_cursorIndexOfPrimaryUserId)) {
          _tmpPrimaryUserId = null;
        } else {
          _tmpPrimaryUserId = _cursor.getInt(_cursorIndexOfPrimaryUserId);
        }
        _item.setPrimaryUserId(_tmpPrimaryUserId);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _item.setPlatform(_tmpPlatform);
        final Boolean _tmpCanAutoPost;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCanAutoPost)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfCanAutoPost);
        }
        if (_tmp_4 == null) {
          _tmpCanAutoPost = null;
        } else {
          _tmpCanAutoPost = _tmp_4 != 0;
        }
        _item.setCanAutoPost(_tmpCanAutoPost);
        final String _tmpLoginOrigin;
        if (_cursor.isNull(_cursorIndexOfLoginOrigin)) {
          _tmpLoginOrigin = null;
        } else {
          _tmpLoginOrigin = _cursor.getString(_cursorIndexOfLoginOrigin);
        }
        _item.setLoginOrigin(_tmpLoginOrigin);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final String _tmpBusinessUuid;
        if (_cursor.isNull(_cursorIndexOfBusinessUuid)) {
          _tmpBusinessUuid = null;
        } else {
          _tmpBusinessUuid = _cursor.getString(_cursorIndexOfBusinessUuid);
        }
        _item.setBusinessUuid(_tmpBusinessUuid);
        final String _tmpBrandUuid;
        if (_cursor.isNull(_cursorIndexOfBrandUuid)) {
          _tmpBrandUuid = null;
        } else {
          _tmpBrandUuid = _cursor.getString(_cursorIndexOfBrandUuid);
        }
        _item.setBrandUuid(_tmpBrandUuid);
        // Each row becomes a separate UserAccount instance; the list holds no shared objects.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<UserAccount>> getLiveDataBusinesses() {
    final String _sql = "SELECT * FROM UserAccount";
    // The statement is acquired once and shared by every recomputation of this LiveData. It is not
    // released after each run, only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array lists the tables whose changes trigger a recompute. The false flag means the
    // callable runs on Room's query executor without a surrounding transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserAccount"}, false, new Callable<List<UserAccount>>() {
      @Override
      public List<UserAccount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "cardBrand");
          final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
          final int _cursorIndexOfCrawlRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "crawlRecent");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
          final int _cursorIndexOfFacebookPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookPageId");
          final int _cursorIndexOfFbUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "fbUsername");
          final int _cursorIndexOfHasCrawled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCrawled");
          final int _cursorIndexOfIgAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "igAccessToken");
          final int _cursorIndexOfInstagramId = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramId");
          final int _cursorIndexOfIsBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "isBusiness");
          final int _cursorIndexOfIsNude = CursorUtil.getColumnIndexOrThrow(_cursor, "isNude");
          final int _cursorIndexOfPrimaryUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryUserId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfCanAutoPost = CursorUtil.getColumnIndexOrThrow(_cursor, "canAutoPost");
          final int _cursorIndexOfLoginOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "loginOrigin");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfBusinessUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "businessUuid");
          final int _cursorIndexOfBrandUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "brandUuid");
          final List<UserAccount> _result = new ArrayList<UserAccount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserAccount _item;
            _item = new UserAccount();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpBusinessId;
            _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
            _item.setBusinessId(_tmpBusinessId);
            final Integer _tmpBrandId;
            if (_cursor.isNull(_cursorIndexOfBrandId)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
            }
            _item.setBrandId(_tmpBrandId);
            final Boolean _tmpActive;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfActive);
            }
            if (_tmp == null) {
              _tmpActive = null;
            } else {
              _tmpActive = _tmp != 0;
            }
            _item.setActive(_tmpActive);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _item.setAvatar(_tmpAvatar);
            final String _tmpCardBrand;
            if (_cursor.isNull(_cursorIndexOfCardBrand)) {
              _tmpCardBrand = null;
            } else {
              _tmpCardBrand = _cursor.getString(_cursorIndexOfCardBrand);
            }
            _item.setCardBrand(_tmpCardBrand);
            final String _tmpCardLastFour;
            if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
              _tmpCardLastFour = null;
            } else {
              _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
            }
            _item.setCardLastFour(_tmpCardLastFour);
            final Integer _tmpCrawlRecent;
            if (_cursor.isNull(_cursorIndexOfCrawlRecent)) {
              _tmpCrawlRecent = null;
            } else {
              _tmpCrawlRecent = _cursor.getInt(_cursorIndexOfCrawlRecent);
            }
            _item.setCrawlRecent(_tmpCrawlRecent);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmpCreatedAt);
            final Long _tmpFacebookId;
            if (_cursor.isNull(_cursorIndexOfFacebookId)) {
              _tmpFacebookId = null;
            } else {
              _tmpFacebookId = _cursor.getLong(_cursorIndexOfFacebookId);
            }
            _item.setFacebookId(_tmpFacebookId);
            final Long _tmpFacebookPageId;
            if (_cursor.isNull(_cursorIndexOfFacebookPageId)) {
              _tmpFacebookPageId = null;
            } else {
              _tmpFacebookPageId = _cursor.getLong(_cursorIndexOfFacebookPageId);
            }
            _item.setFacebookPageId(_tmpFacebookPageId);
            final String _tmpFbUsername;
            if (_cursor.isNull(_cursorIndexOfFbUsername)) {
              _tmpFbUsername = null;
            } else {
              _tmpFbUsername = _cursor.getString(_cursorIndexOfFbUsername);
            }
            _item.setFbUsername(_tmpFbUsername);
            final Boolean _tmpHasCrawled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasCrawled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasCrawled);
            }
            if (_tmp_1 == null) {
              _tmpHasCrawled = null;
            } else {
              _tmpHasCrawled = _tmp_1 != 0;
            }
            _item.setHasCrawled(_tmpHasCrawled);
            final String _tmpIgAccessToken;
            if (_cursor.isNull(_cursorIndexOfIgAccessToken)) {
              _tmpIgAccessToken = null;
            } else {
              _tmpIgAccessToken = _cursor.getString(_cursorIndexOfIgAccessToken);
            }
            _item.setIgAccessToken(_tmpIgAccessToken);
            final String _tmpInstagramId;
            if (_cursor.isNull(_cursorIndexOfInstagramId)) {
              _tmpInstagramId = null;
            } else {
              _tmpInstagramId = _cursor.getString(_cursorIndexOfInstagramId);
            }
            _item.setInstagramId(_tmpInstagramId);
            final Boolean _tmpIsBusiness;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsBusiness)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsBusiness);
            }
            if (_tmp_2 == null) {
              _tmpIsBusiness = null;
            } else {
              _tmpIsBusiness = _tmp_2 != 0;
            }
            _item.setIsBusiness(_tmpIsBusiness);
            final Boolean _tmpIsNude;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsNude)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsNude);
            }
            if (_tmp_3 == null) {
              _tmpIsNude = null;
            } else {
              _tmpIsNude = _tmp_3 != 0;
            }
            _item.setIsNude(_tmpIsNude);
            final Integer _tmpPrimaryUserId;
            if (_cursor.isNull(_cursorIndexOfPrimaryUserId)) {
              _tmpPrimaryUserId = null;
            } else {
              _tmpPrimaryUserId = _cursor.getInt(_cursorIndexOfPrimaryUserId);
            }
            _item.setPrimaryUserId(_tmpPrimaryUserId);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _item.setUserName(_tmpUserName);
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            _item.setPlatform(_tmpPlatform);
            final Boolean _tmpCanAutoPost;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCanAutoPost)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfCanAutoPost);
            }
            if (_tmp_4 == null) {
              _tmpCanAutoPost = null;
            } else {
              _tmpCanAutoPost = _tmp_4 != 0;
            }
            _item.setCanAutoPost(_tmpCanAutoPost);
            final String _tmpLoginOrigin;
            if (_cursor.isNull(_cursorIndexOfLoginOrigin)) {
              _tmpLoginOrigin = null;
            } else {
              _tmpLoginOrigin = _cursor.getString(_cursorIndexOfLoginOrigin);
            }
            _item.setLoginOrigin(_tmpLoginOrigin);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            final String _tmpBusinessUuid;
            if (_cursor.isNull(_cursorIndexOfBusinessUuid)) {
              _tmpBusinessUuid = null;
            } else {
              _tmpBusinessUuid = _cursor.getString(_cursorIndexOfBusinessUuid);
            }
            _item.setBusinessUuid(_tmpBusinessUuid);
            final String _tmpBrandUuid;
            if (_cursor.isNull(_cursorIndexOfBrandUuid)) {
              _tmpBrandUuid = null;
            } else {
              _tmpBrandUuid = _cursor.getString(_cursorIndexOfBrandUuid);
            }
            _item.setBrandUuid(_tmpBrandUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the shared statement must stay available for the next
          // recompute.
          _cursor.close();
        }
      }

      // Runs when the garbage collector reclaims the callable, after nothing references the
      // LiveData anymore, and returns the shared statement to the pool at that point.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<UserAccount>> getLiveDataUser() {
    final String _sql = "SELECT * FROM UserAccount";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching only UserAccount means a change to any account row, even one that does not alter
    // the result, triggers a full re-read of the table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserAccount"}, false, new Callable<List<UserAccount>>() {
      @Override
      public List<UserAccount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "cardBrand");
          final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
          final int _cursorIndexOfCrawlRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "crawlRecent");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
          final int _cursorIndexOfFacebookPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookPageId");
          final int _cursorIndexOfFbUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "fbUsername");
          final int _cursorIndexOfHasCrawled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCrawled");
          final int _cursorIndexOfIgAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "igAccessToken");
          final int _cursorIndexOfInstagramId = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramId");
          final int _cursorIndexOfIsBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "isBusiness");
          final int _cursorIndexOfIsNude = CursorUtil.getColumnIndexOrThrow(_cursor, "isNude");
          final int _cursorIndexOfPrimaryUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryUserId");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
          final int _cursorIndexOfCanAutoPost = CursorUtil.getColumnIndexOrThrow(_cursor, "canAutoPost");
          final int _cursorIndexOfLoginOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "loginOrigin");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfBusinessUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "businessUuid");
          final int _cursorIndexOfBrandUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "brandUuid");
          final List<UserAccount> _result = new ArrayList<UserAccount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserAccount _item;
            _item = new UserAccount();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpBusinessId;
            _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
            _item.setBusinessId(_tmpBusinessId);
            final Integer _tmpBrandId;
            if (_cursor.isNull(_cursorIndexOfBrandId)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
            }
            _item.setBrandId(_tmpBrandId);
            final Boolean _tmpActive;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfActive);
            }
            if (_tmp == null) {
              _tmpActive = null;
            } else {
              _tmpActive = _tmp != 0;
            }
            _item.setActive(_tmpActive);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _item.setAvatar(_tmpAvatar);
            final String _tmpCardBrand;
            if (_cursor.isNull(_cursorIndexOfCardBrand)) {
              _tmpCardBrand = null;
            } else {
              _tmpCardBrand = _cursor.getString(_cursorIndexOfCardBrand);
            }
            _item.setCardBrand(_tmpCardBrand);
            final String _tmpCardLastFour;
            if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
              _tmpCardLastFour = null;
            } else {
              _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
            }
            _item.setCardLastFour(_tmpCardLastFour);
            final Integer _tmpCrawlRecent;
            if (_cursor.isNull(_cursorIndexOfCrawlRecent)) {
              _tmpCrawlRecent = null;
            } else {
              _tmpCrawlRecent = _cursor.getInt(_cursorIndexOfCrawlRecent);
            }
            _item.setCrawlRecent(_tmpCrawlRecent);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmpCreatedAt);
            final Long _tmpFacebookId;
            if (_cursor.isNull(_cursorIndexOfFacebookId)) {
              _tmpFacebookId = null;
            } else {
              _tmpFacebookId = _cursor.getLong(_cursorIndexOfFacebookId);
            }
            _item.setFacebookId(_tmpFacebookId);
            final Long _tmpFacebookPageId;
            if (_cursor.isNull(_cursorIndexOfFacebookPageId)) {
              _tmpFacebookPageId = null;
            } else {
              _tmpFacebookPageId = _cursor.getLong(_cursorIndexOfFacebookPageId);
            }
            _item.setFacebookPageId(_tmpFacebookPageId);
            final String _tmpFbUsername;
            if (_cursor.isNull(_cursorIndexOfFbUsername)) {
              _tmpFbUsername = null;
            } else {
              _tmpFbUsername = _cursor.getString(_cursorIndexOfFbUsername);
            }
            _item.setFbUsername(_tmpFbUsername);
            final Boolean _tmpHasCrawled;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasCrawled)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasCrawled);
            }
            if (_tmp_1 == null) {
              _tmpHasCrawled = null;
            } else {
              _tmpHasCrawled = _tmp_1 != 0;
            }
            _item.setHasCrawled(_tmpHasCrawled);
            final String _tmpIgAccessToken;
            if (_cursor.isNull(_cursorIndexOfIgAccessToken)) {
              _tmpIgAccessToken = null;
            } else {
              _tmpIgAccessToken = _cursor.getString(_cursorIndexOfIgAccessToken);
            }
            _item.setIgAccessToken(_tmpIgAccessToken);
            final String _tmpInstagramId;
            if (_cursor.isNull(_cursorIndexOfInstagramId)) {
              _tmpInstagramId = null;
            } else {
              _tmpInstagramId = _cursor.getString(_cursorIndexOfInstagramId);
            }
            _item.setInstagramId(_tmpInstagramId);
            final Boolean _tmpIsBusiness;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsBusiness)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsBusiness);
            }
            if (_tmp_2 == null) {
              _tmpIsBusiness = null;
            } else {
              _tmpIsBusiness = _tmp_2 != 0;
            }
            _item.setIsBusiness(_tmpIsBusiness);
            final Boolean _tmpIsNude;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsNude)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsNude);
            }
            if (_tmp_3 == null) {
              _tmpIsNude = null;
            } else {
              _tmpIsNude = _tmp_3 != 0;
            }
            _item.setIsNude(_tmpIsNude);
            final Integer _tmpPrimaryUserId;
            if (_cursor.isNull(_cursorIndexOfPrimaryUserId)) {
              _tmpPrimaryUserId = null;
            } else {
              _tmpPrimaryUserId = _cursor.getInt(_cursorIndexOfPrimaryUserId);
            }
            _item.setPrimaryUserId(_tmpPrimaryUserId);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _item.setUserName(_tmpUserName);
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            _item.setPlatform(_tmpPlatform);
            final Boolean _tmpCanAutoPost;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCanAutoPost)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfCanAutoPost);
            }
            if (_tmp_4 == null) {
              _tmpCanAutoPost = null;
            } else {
              _tmpCanAutoPost = _tmp_4 != 0;
            }
            _item.setCanAutoPost(_tmpCanAutoPost);
            final String _tmpLoginOrigin;
            if (_cursor.isNull(_cursorIndexOfLoginOrigin)) {
              _tmpLoginOrigin = null;
            } else {
              _tmpLoginOrigin = _cursor.getString(_cursorIndexOfLoginOrigin);
            }
            _item.setLoginOrigin(_tmpLoginOrigin);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            final String _tmpBusinessUuid;
            if (_cursor.isNull(_cursorIndexOfBusinessUuid)) {
              _tmpBusinessUuid = null;
            } else {
              _tmpBusinessUuid = _cursor.getString(_cursorIndexOfBusinessUuid);
            }
            _item.setBusinessUuid(_tmpBusinessUuid);
            final String _tmpBrandUuid;
            if (_cursor.isNull(_cursorIndexOfBrandUuid)) {
              _tmpBrandUuid = null;
            } else {
              _tmpBrandUuid = _cursor.getString(_cursorIndexOfBrandUuid);
            }
            _item.setBrandUuid(_tmpBrandUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the other LiveData queries, the statement outlives each call and goes back to the
      // pool only when the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public UserAccount getBusiness(final String instagramId) {
    final String _sql = "SELECT * FROM UserAccount Where id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The value is bound as text. Under SQLite's comparison rules, when id has integer affinity, a
    // numeric string such as "42" is converted and matches the stored integer 42; a non-numeric
    // string matches nothing.
    _statement.bindString(_argIndex, instagramId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "cardBrand");
      final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
      final int _cursorIndexOfCrawlRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "crawlRecent");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
      final int _cursorIndexOfFacebookPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookPageId");
      final int _cursorIndexOfFbUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "fbUsername");
      final int _cursorIndexOfHasCrawled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCrawled");
      final int _cursorIndexOfIgAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "igAccessToken");
      final int _cursorIndexOfInstagramId = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramId");
      final int _cursorIndexOfIsBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "isBusiness");
      final int _cursorIndexOfIsNude = CursorUtil.getColumnIndexOrThrow(_cursor, "isNude");
      final int _cursorIndexOfPrimaryUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryUserId");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfCanAutoPost = CursorUtil.getColumnIndexOrThrow(_cursor, "canAutoPost");
      final int _cursorIndexOfLoginOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "loginOrigin");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfBusinessUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "businessUuid");
      final int _cursorIndexOfBrandUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "brandUuid");
      final UserAccount _result;
      // As in the other single-row lookups, only the first row is used, and the mapping below is
      // field for field the same as for every other account read.
      if(_cursor.moveToFirst()) {
        _result = new UserAccount();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBusinessId;
        _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
        _result.setBusinessId(_tmpBusinessId);
        final Integer _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
        }
        _result.setBrandId(_tmpBrandId);
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp != 0;
        }
        _result.setActive(_tmpActive);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result.setAvatar(_tmpAvatar);
        final String _tmpCardBrand;
        if (_cursor.isNull(_cursorIndexOfCardBrand)) {
          _tmpCardBrand = null;
        } else {
          _tmpCardBrand = _cursor.getString(_cursorIndexOfCardBrand);
        }
        _result.setCardBrand(_tmpCardBrand);
        final String _tmpCardLastFour;
        if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
          _tmpCardLastFour = null;
        } else {
          _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
        }
        _result.setCardLastFour(_tmpCardLastFour);
        final Integer _tmpCrawlRecent;
        if (_cursor.isNull(_cursorIndexOfCrawlRecent)) {
          _tmpCrawlRecent = null;
        } else {
          _tmpCrawlRecent = _cursor.getInt(_cursorIndexOfCrawlRecent);
        }
        _result.setCrawlRecent(_tmpCrawlRecent);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(_tmpCreatedAt);
        final Long _tmpFacebookId;
        if (_cursor.isNull(_cursorIndexOfFacebookId)) {
          _tmpFacebookId = null;
        } else {
          _tmpFacebookId = _cursor.getLong(_cursorIndexOfFacebookId);
        }
        _result.setFacebookId(_tmpFacebookId);
        final Long _tmpFacebookPageId;
        if (_cursor.isNull(_cursorIndexOfFacebookPageId)) {
          _tmpFacebookPageId = null;
        } else {
          _tmpFacebookPageId = _cursor.getLong(_cursorIndexOfFacebookPageId);
        }
        _result.setFacebookPageId(_tmpFacebookPageId);
        final String _tmpFbUsername;
        if (_cursor.isNull(_cursorIndexOfFbUsername)) {
          _tmpFbUsername = null;
        } else {
          _tmpFbUsername = _cursor.getString(_cursorIndexOfFbUsername);
        }
        _result.setFbUsername(_tmpFbUsername);
        final Boolean _tmpHasCrawled;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasCrawled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasCrawled);
        }
        if (_tmp_1 == null) {
          _tmpHasCrawled = null;
        } else {
          _tmpHasCrawled = _tmp_1 != 0;
        }
        _result.setHasCrawled(_tmpHasCrawled);
        final String _tmpIgAccessToken;
        if (_cursor.isNull(_cursorIndexOfIgAccessToken)) {
          _tmpIgAccessToken = null;
        } else {
          _tmpIgAccessToken = _cursor.getString(_cursorIndexOfIgAccessToken);
        }
        _result.setIgAccessToken(_tmpIgAccessToken);
        final String _tmpInstagramId;
        if (_cursor.isNull(_cursorIndexOfInstagramId)) {
          _tmpInstagramId = null;
        } else {
          _tmpInstagramId = _cursor.getString(_cursorIndexOfInstagramId);
        }
        _result.setInstagramId(_tmpInstagramId);
        final Boolean _tmpIsBusiness;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsBusiness)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsBusiness);
        }
        if (_tmp_2 == null) {
          _tmpIsBusiness = null;
        } else {
          _tmpIsBusiness = _tmp_2 != 0;
        }
        _result.setIsBusiness(_tmpIsBusiness);
        final Boolean _tmpIsNude;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsNude)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsNude);
        }
        if (_tmp_3 == null) {
          _tmpIsNude = null;
        } else {
          _tmpIsNude = _tmp_3 != 0;
        }
        _result.setIsNude(_tmpIsNude);
        final Integer _tmpPrimaryUserId;
        if (_cursor.isNull(_cursorIndexOfPrimaryUserId)) {
          _tmpPrimaryUserId = null;
        } else {
          _tmpPrimaryUserId = _cursor.getInt(_cursorIndexOfPrimaryUserId);
        }
        _result.setPrimaryUserId(_tmpPrimaryUserId);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _result.setPlatform(_tmpPlatform);
        final Boolean _tmpCanAutoPost;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCanAutoPost)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfCanAutoPost);
        }
        if (_tmp_4 == null) {
          _tmpCanAutoPost = null;
        } else {
          _tmpCanAutoPost = _tmp_4 != 0;
        }
        _result.setCanAutoPost(_tmpCanAutoPost);
        final String _tmpLoginOrigin;
        if (_cursor.isNull(_cursorIndexOfLoginOrigin)) {
          _tmpLoginOrigin = null;
        } else {
          _tmpLoginOrigin = _cursor.getString(_cursorIndexOfLoginOrigin);
        }
        _result.setLoginOrigin(_tmpLoginOrigin);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final String _tmpBusinessUuid;
        if (_cursor.isNull(_cursorIndexOfBusinessUuid)) {
          _tmpBusinessUuid = null;
        } else {
          _tmpBusinessUuid = _cursor.getString(_cursorIndexOfBusinessUuid);
        }
        _result.setBusinessUuid(_tmpBusinessUuid);
        final String _tmpBrandUuid;
        if (_cursor.isNull(_cursorIndexOfBrandUuid)) {
          _tmpBrandUuid = null;
        } else {
          _tmpBrandUuid = _cursor.getString(_cursorIndexOfBrandUuid);
        }
        _result.setBrandUuid(_tmpBrandUuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public LiveData<List<AccountWithMembers>> getAccountsWithTeamMembers() {
    final String _sql = "SELECT * FROM UserAccount";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched, so adding a team member refreshes observers even when no account
    // changed. The true flag makes Room run the callable on its transaction executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TeamMember",
        "UserAccount"}, true, new Callable<List<AccountWithMembers>>() {
      @Override
      public List<AccountWithMembers> call() throws Exception {
        // The read-only transaction keeps the account query and the member query on one consistent
        // snapshot of the database.
        __db.beginTransaction();
        try {
          // The true flag lets Room copy the result into memory when needed; the cursor is walked
          // twice, once to collect ids and once to build the accounts.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
            final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "cardBrand");
            final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
            final int _cursorIndexOfCrawlRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "crawlRecent");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
            final int _cursorIndexOfFacebookPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookPageId");
            final int _cursorIndexOfFbUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "fbUsername");
            final int _cursorIndexOfHasCrawled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCrawled");
            final int _cursorIndexOfIgAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "igAccessToken");
            final int _cursorIndexOfInstagramId = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramId");
            final int _cursorIndexOfIsBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "isBusiness");
            final int _cursorIndexOfIsNude = CursorUtil.getColumnIndexOrThrow(_cursor, "isNude");
            final int _cursorIndexOfPrimaryUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryUserId");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfCanAutoPost = CursorUtil.getColumnIndexOrThrow(_cursor, "canAutoPost");
            final int _cursorIndexOfLoginOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "loginOrigin");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfBusinessUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "businessUuid");
            final int _cursorIndexOfBrandUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "brandUuid");
            // Maps each account id to the list its members will be added to. A LongSparseArray is
            // used because the keys are numeric and the lists are filled by key later on.
            final LongSparseArray<ArrayList<TeamMember>> _collectionTeamMembers = new LongSparseArray<ArrayList<TeamMember>>();
            // First pass over the cursor: it only registers every account id with an empty list.
            // No account objects are built yet.
            while (_cursor.moveToNext()) {
              final long _key = _cursor.getLong(_cursorIndexOfId);
              // If two rows share an id, the second finds the list created for the first, so both
              // accounts end up with the same list object and the same members.
              ArrayList<TeamMember> _tmpTeamMembersCollection = _collectionTeamMembers.get(_key);
              if (_tmpTeamMembersCollection == null) {
                _tmpTeamMembersCollection = new ArrayList<TeamMember>();
                _collectionTeamMembers.put(_key, _tmpTeamMembersCollection);
              }
            }
            // Rewinds to before the first row so that the second loop's moveToNext starts again at
            // the first row; without the rewind the second loop would see no rows.
            _cursor.moveToPosition(-1);
            // Fills every list in the map with its TeamMember rows before any AccountWithMembers
            // is built, so each pair receives a complete list.
            __fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(_collectionTeamMembers);
            // Sized to the number of account rows; the result holds one entry per row, including
            // rows that share an id.
            final List<AccountWithMembers> _result = new ArrayList<AccountWithMembers>(_cursor.getCount());
            // Second pass: rebuilds each UserAccount with the same field mapping as getAccounts,
            // then attaches its member list.
            while(_cursor.moveToNext()) {
              final AccountWithMembers _item;
              final UserAccount _tmpAccount;
              _tmpAccount = new UserAccount();
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _tmpAccount.setId(_tmpId);
              final int _tmpBusinessId;
              _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
              _tmpAccount.setBusinessId(_tmpBusinessId);
              final Integer _tmpBrandId;
              if (_cursor.isNull(_cursorIndexOfBrandId)) {
                _tmpBrandId = null;
              } else {
                _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
              }
              _tmpAccount.setBrandId(_tmpBrandId);
              final Boolean _tmpActive;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfActive)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfActive);
              }
              if (_tmp == null) {
                _tmpActive = null;
              } else {
                _tmpActive = _tmp != 0;
              }
              _tmpAccount.setActive(_tmpActive);
              final String _tmpAvatar;
              if (_cursor.isNull(_cursorIndexOfAvatar)) {
                _tmpAvatar = null;
              } else {
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
              }
              _tmpAccount.setAvatar(_tmpAvatar);
              final String _tmpCardBrand;
              if (_cursor.isNull(_cursorIndexOfCardBrand)) {
                _tmpCardBrand = null;
              } else {
                _tmpCardBrand = _cursor.getString(_cursorIndexOfCardBrand);
              }
              _tmpAccount.setCardBrand(_tmpCardBrand);
              final String _tmpCardLastFour;
              if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                _tmpCardLastFour = null;
              } else {
                _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
              }
              _tmpAccount.setCardLastFour(_tmpCardLastFour);
              final Integer _tmpCrawlRecent;
              if (_cursor.isNull(_cursorIndexOfCrawlRecent)) {
                _tmpCrawlRecent = null;
              } else {
                _tmpCrawlRecent = _cursor.getInt(_cursorIndexOfCrawlRecent);
              }
              _tmpAccount.setCrawlRecent(_tmpCrawlRecent);
              final String _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              _tmpAccount.setCreatedAt(_tmpCreatedAt);
              final Long _tmpFacebookId;
              if (_cursor.isNull(_cursorIndexOfFacebookId)) {
                _tmpFacebookId = null;
              } else {
                _tmpFacebookId = _cursor.getLong(_cursorIndexOfFacebookId);
              }
              _tmpAccount.setFacebookId(_tmpFacebookId);
              final Long _tmpFacebookPageId;
              if (_cursor.isNull(_cursorIndexOfFacebookPageId)) {
                _tmpFacebookPageId = null;
              } else {
                _tmpFacebookPageId = _cursor.getLong(_cursorIndexOfFacebookPageId);
              }
              _tmpAccount.setFacebookPageId(_tmpFacebookPageId);
              final String _tmpFbUsername;
              if (_cursor.isNull(_cursorIndexOfFbUsername)) {
                _tmpFbUsername = null;
              } else {
                _tmpFbUsername = _cursor.getString(_cursorIndexOfFbUsername);
              }
              _tmpAccount.setFbUsername(_tmpFbUsername);
              final Boolean _tmpHasCrawled;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfHasCrawled)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasCrawled);
              }
              if (_tmp_1 == null) {
                _tmpHasCrawled = null;
              } else {
                _tmpHasCrawled = _tmp_1 != 0;
              }
              _tmpAccount.setHasCrawled(_tmpHasCrawled);
              final String _tmpIgAccessToken;
              if (_cursor.isNull(_cursorIndexOfIgAccessToken)) {
                _tmpIgAccessToken = null;
              } else {
                _tmpIgAccessToken = _cursor.getString(_cursorIndexOfIgAccessToken);
              }
              _tmpAccount.setIgAccessToken(_tmpIgAccessToken);
              final String _tmpInstagramId;
              if (_cursor.isNull(_cursorIndexOfInstagramId)) {
                _tmpInstagramId = null;
              } else {
                _tmpInstagramId = _cursor.getString(_cursorIndexOfInstagramId);
              }
              _tmpAccount.setInstagramId(_tmpInstagramId);
              final Boolean _tmpIsBusiness;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsBusiness)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBusiness);
              }
              if (_tmp_2 == null) {
                _tmpIsBusiness = null;
              } else {
                _tmpIsBusiness = _tmp_2 != 0;
              }
              _tmpAccount.setIsBusiness(_tmpIsBusiness);
              final Boolean _tmpIsNude;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfIsNude)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsNude);
              }
              if (_tmp_3 == null) {
                _tmpIsNude = null;
              } else {
                _tmpIsNude = _tmp_3 != 0;
              }
              _tmpAccount.setIsNude(_tmpIsNude);
              final Integer _tmpPrimaryUserId;
              if (_cursor.isNull(_cursorIndexOfPrimaryUserId)) {
                _tmpPrimaryUserId = null;
              } else {
                _tmpPrimaryUserId = _cursor.getInt(_cursorIndexOfPrimaryUserId);
              }
              _tmpAccount.setPrimaryUserId(_tmpPrimaryUserId);
              final String _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _tmpAccount.setUpdatedAt(_tmpUpdatedAt);
              final String _tmpUserName;
              if (_cursor.isNull(_cursorIndexOfUserName)) {
                _tmpUserName = null;
              } else {
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              }
              _tmpAccount.setUserName(_tmpUserName);
              final String _tmpPlatform;
              if (_cursor.isNull(_cursorIndexOfPlatform)) {
                _tmpPlatform = null;
              } else {
                _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
              }
              _tmpAccount.setPlatform(_tmpPlatform);
              final Boolean _tmpCanAutoPost;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCanAutoPost)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfCanAutoPost);
              }
              if (_tmp_4 == null) {
                _tmpCanAutoPost = null;
              } else {
                _tmpCanAutoPost = _tmp_4 != 0;
              }
              _tmpAccount.setCanAutoPost(_tmpCanAutoPost);
              final String _tmpLoginOrigin;
              if (_cursor.isNull(_cursorIndexOfLoginOrigin)) {
                _tmpLoginOrigin = null;
              } else {
                _tmpLoginOrigin = _cursor.getString(_cursorIndexOfLoginOrigin);
              }
              _tmpAccount.setLoginOrigin(_tmpLoginOrigin);
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              }
              _tmpAccount.setUuid(_tmpUuid);
              final String _tmpBusinessUuid;
              if (_cursor.isNull(_cursorIndexOfBusinessUuid)) {
                _tmpBusinessUuid = null;
              } else {
                _tmpBusinessUuid = _cursor.getString(_cursorIndexOfBusinessUuid);
              }
              _tmpAccount.setBusinessUuid(_tmpBusinessUuid);
              final String _tmpBrandUuid;
              if (_cursor.isNull(_cursorIndexOfBrandUuid)) {
                _tmpBrandUuid = null;
              } else {
                _tmpBrandUuid = _cursor.getString(_cursorIndexOfBrandUuid);
              }
              _tmpAccount.setBrandUuid(_tmpBrandUuid);
              // The lookup cannot miss, because the first pass added a list for every id in this
              // cursor. An account with no team members therefore gets an empty list, not null.
              // For example, accounts 5 and 7 with members whose accountId is 5 get {5: two
              // members, 7: empty}.
              final ArrayList<TeamMember> _tmpTeamMembersCollection_1 = _collectionTeamMembers.get(_cursor.getLong(_cursorIndexOfId));
              // The account and the list are handed to AccountWithMembers directly; the list is
              // the same object the fetch step filled.
              _item = new AccountWithMembers(_tmpAccount,_tmpTeamMembersCollection_1);
              _result.add(_item);
            }
            // Marked successful only after both passes finish, so an exception during mapping
            // makes the read transaction end without committing; since nothing was written, the
            // data is unaffected either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the transaction on every path, including when a query or column lookup throws, so
          // the connection is not left inside an open transaction.
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // Releases the shared statement when the callable is garbage collected, as with the other
        // LiveData queries.
        _statement.release();
      }
    });
  }

  /**
   * Reports that this DAO needs no type converters: every Boolean mapping here is written inline
   * as a 1/0 integer conversion.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Adds to each list in _map the TeamMember rows whose accountId equals that list's key. Nothing
   * is returned; the lists are filled in place, and keys with no matching rows keep their empty
   * lists.
   */
  private void __fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(
      final LongSparseArray<ArrayList<TeamMember>> _map) {
    // With no account ids there is nothing to look up, so no query is run and the map is left as
    // it is.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than Room's MAX_BIND_PARAMETER_CNT cannot be bound in one statement, so the map is
    // split into chunks of at most that many keys. For example, twice the limit plus one keys
    // leads to three queries: two full chunks and one chunk with a single key.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one statement: fetch in chunks
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (_param)->{
        // Each chunk is at or under the limit, so the recursive call takes the direct path below.
        // The chunk maps hold the same list objects as _map, so members found for a chunk land in
        // the caller's lists.
        __fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(_param);
        // The callback is a Kotlin function type, so it must return Unit.INSTANCE even though the
        // result is unused.
        return Unit.INSTANCE;
      }
      );
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The columns are listed explicitly rather than with *, which fixes their positions in the
    // result; the hard-coded indices below rely on this exact order. The role_ columns hold the
    // embedded Role's fields.
    _stringBuilder.append("SELECT `id`,`businessId`,`createdAt`,`emailSubscriptions`,`facebookId`,`firstName`,`isMobile`,`lastName`,`lastSeenNotification`,`noPassword`,`onBeta`,`roleId`,`status`,`updatedAt`,`accountId`,`invitationStatus`,`email`,`uuid`,`role_createdAt`,`role_guardName`,`role_id`,`role_name`,`role_updatedAt` FROM `TeamMember` WHERE `accountId` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated question mark per key. For example, three keys produce "?,?,?",
    // giving IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key; the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, which for a LongSparseArray is ascending key order.
    // For example, keys added as 7 then 5 bind 5 then 7; for an IN list the order does not change
    // which rows match.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Read once and not rewound, so no in-memory copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // getColumnIndex returns -1 instead of throwing when accountId is absent. In that case the
      // method returns with the lists still empty, and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "accountId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indices from 0 to 22 match the order of the SELECT list above; adding a column to
      // that list means shifting the indices of every column after it.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBusinessId = 1;
      final int _cursorIndexOfCreatedAt = 2;
      final int _cursorIndexOfEmailSubscriptions = 3;
      final int _cursorIndexOfFacebookId = 4;
      final int _cursorIndexOfFirstName = 5;
      final int _cursorIndexOfIsMobile = 6;
      final int _cursorIndexOfLastName = 7;
      final int _cursorIndexOfLastSeenNotification = 8;
      final int _cursorIndexOfNoPassword = 9;
      final int _cursorIndexOfOnBeta = 10;
      final int _cursorIndexOfRoleId = 11;
      final int _cursorIndexOfStatus = 12;
      final int _cursorIndexOfUpdatedAt = 13;
      final int _cursorIndexOfAccountId = 14;
      final int _cursorIndexOfInvitationStatus = 15;
      final int _cursorIndexOfEmail = 16;
      final int _cursorIndexOfUuid = 17;
      final int _cursorIndexOfRoleCreatedAt = 18;
      final int _cursorIndexOfRoleGuardName = 19;
      // role_id at position 20 belongs to the embedded Role, while roleId at position 11 is the
      // team member's own column; the two are read into different objects.
      final int _cursorIndexOfRoleId_1 = 20;
      final int _cursorIndexOfRoleName = 21;
      final int _cursorIndexOfRoleUpdatedAt = 22;
      while(_cursor.moveToNext()) {
        // accountId is read as a long to match the map's keys, even though it is stored on
        // TeamMember as an int below.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<TeamMember> _tmpRelation = _map.get(_tmpKey);
        // Rows whose accountId has no list in _map are skipped, so a member is added only to an
        // account that this query asked for.
        if (_tmpRelation != null) {
          final Role _tmpRole;
          // A Role is built only if at least one of its five columns is non-NULL. When all five
          // are NULL, the member's role is null rather than an empty Role object.
          if (!(_cursor.isNull(_cursorIndexOfRoleCreatedAt) && _cursor.isNull(_cursorIndexOfRoleGuardName) && _cursor.isNull(_cursorIndexOfRoleId_1) && _cursor.isNull(_cursorIndexOfRoleName) && _cursor.isNull(_cursorIndexOfRoleUpdatedAt))) {
            _tmpRole = new Role();
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfRoleCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfRoleCreatedAt);
            }
            _tmpRole.setCreatedAt(_tmpCreatedAt);
            final String _tmpGuardName;
            if (_cursor.isNull(_cursorIndexOfRoleGuardName)) {
              _tmpGuardName = null;
            } else {
              _tmpGuardName = _cursor.getString(_cursorIndexOfRoleGuardName);
            }
            _tmpRole.setGuardName(_tmpGuardName);
            // The role id is optional here, unlike the member's own id, and a NULL role_id stays
            // null even when other role columns are set.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfRoleId_1)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfRoleId_1);
            }
            _tmpRole.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfRoleName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfRoleName);
            }
            _tmpRole.setName(_tmpName);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfRoleUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfRoleUpdatedAt);
            }
            _tmpRole.setUpdatedAt(_tmpUpdatedAt);
          } else {
            _tmpRole = null;
          }
          final TeamMember _item_1;
          // A new TeamMember is built for every matching row; each row becomes its own object even
          // when two rows hold the same values.
          _item_1 = new TeamMember();
          final int _tmpId_1;
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId_1);
          // A member's businessId is optional, unlike UserAccount's, so a NULL is kept as null
          // instead of becoming 0.
          final Integer _tmpBusinessId;
          if (_cursor.isNull(_cursorIndexOfBusinessId)) {
            _tmpBusinessId = null;
          } else {
            _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
          }
          _item_1.setBusinessId(_tmpBusinessId);
          final String _tmpCreatedAt_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt_1 = null;
          } else {
            _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          _item_1.setCreatedAt(_tmpCreatedAt_1);
          final Integer _tmpEmailSubscriptions;
          if (_cursor.isNull(_cursorIndexOfEmailSubscriptions)) {
            _tmpEmailSubscriptions = null;
          } else {
            _tmpEmailSubscriptions = _cursor.getInt(_cursorIndexOfEmailSubscriptions);
          }
          _item_1.setEmailSubscriptions(_tmpEmailSubscriptions);
          // facebookId is text for team members, read with getString, while UserAccount stores its
          // column of the same name as a long.
          final String _tmpFacebookId;
          if (_cursor.isNull(_cursorIndexOfFacebookId)) {
            _tmpFacebookId = null;
          } else {
            _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
          }
          _item_1.setFacebookId(_tmpFacebookId);
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          _item_1.setFirstName(_tmpFirstName);
          // isMobile, noPassword and onBeta use the same 1/0/NULL flag decoding as the account
          // flags: any non-zero value reads as true.
          final Boolean _tmpIsMobile;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsMobile)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMobile);
          }
          if (_tmp_1 == null) {
            _tmpIsMobile = null;
          } else {
            _tmpIsMobile = _tmp_1 != 0;
          }
          _item_1.setIsMobile(_tmpIsMobile);
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          _item_1.setLastName(_tmpLastName);
          final String _tmpLastSeenNotification;
          if (_cursor.isNull(_cursorIndexOfLastSeenNotification)) {
            _tmpLastSeenNotification = null;
          } else {
            _tmpLastSeenNotification = _cursor.getString(_cursorIndexOfLastSeenNotification);
          }
          _item_1.setLastSeenNotification(_tmpLastSeenNotification);
          final Boolean _tmpNoPassword;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfNoPassword)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfNoPassword);
          }
          if (_tmp_2 == null) {
            _tmpNoPassword = null;
          } else {
            _tmpNoPassword = _tmp_2 != 0;
          }
          _item_1.setNoPassword(_tmpNoPassword);
          final Boolean _tmpOnBeta;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfOnBeta)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfOnBeta);
          }
          if (_tmp_3 == null) {
            _tmpOnBeta = null;
          } else {
            _tmpOnBeta = _tmp_3 != 0;
          }
          _item_1.setOnBeta(_tmpOnBeta);
          // Reads the member's own roleId column at position 11, not the embedded role's role_id
          // at position 20.
          final Integer _tmpRoleId;
          if (_cursor.isNull(_cursorIndexOfRoleId)) {
            _tmpRoleId = null;
          } else {
            _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
          }
          _item_1.setRoleId(_tmpRoleId);
          final Integer _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
          }
          _item_1.setStatus(_tmpStatus);
          final String _tmpUpdatedAt_1;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt_1 = null;
          } else {
            _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
          }
          _item_1.setUpdatedAt(_tmpUpdatedAt_1);
          // accountId is read without a NULL check. In practice it is never NULL for rows returned
          // here, because the IN clause matches only rows whose accountId equals one of the bound
          // keys.
          final int _tmpAccountId;
          _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
          _item_1.setAccountId(_tmpAccountId);
          final Integer _tmpInvitationStatus;
          if (_cursor.isNull(_cursorIndexOfInvitationStatus)) {
            _tmpInvitationStatus = null;
          } else {
            _tmpInvitationStatus = _cursor.getInt(_cursorIndexOfInvitationStatus);
          }
          _item_1.setInvitationStatus(_tmpInvitationStatus);
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          _item_1.setEmail(_tmpEmail);
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          _item_1.setUuid(_tmpUuid);
          // The role built earlier from this same row is attached last; it may be null when all of
          // the role's columns were NULL.
          _item_1.setRole(_tmpRole);
          // Adds the member to the list object that AccountWithMembers will hold, so the caller
          // sees it without any copying step.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in finally so the cursor is freed after a normal loop, after the early return for a
      // missing accountId column, and when reading a row throws.
      _cursor.close();
    }
  }
}
