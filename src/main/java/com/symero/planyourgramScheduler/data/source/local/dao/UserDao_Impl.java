/*
 * Stores and reads back the signed-in user record through Room, either as a plain User or as a
 * nested graph of that user's active account with its business, brand and team members. Writes use
 * an insert-or-replace adapter, an update adapter keyed on id and a shared DELETE statement, each
 * wrapped in its own transaction. Every read runs SELECT * FROM User and builds its result from
 * the first row only. The graph reads first collect that table's activeAccountId values, then hand
 * them to a chain of private relation fetchers that batch keys into IN (...) queries and call one
 * another for business, brand and team-member keys. The graph is offered as a blocking call, a
 * LiveData and a Flow, the last two re-running when any of the five tables they watch changes.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.user.AccountWithBusinessBrand;
import com.symero.planyourgramScheduler.data.model.user.Role;
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan;
import com.symero.planyourgramScheduler.data.model.user.TeamMember;
import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.model.user.UserAccount;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;
import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand;
import com.symero.planyourgramScheduler.data.model.user.brand.Brand;
import com.symero.planyourgramScheduler.data.model.user.brand.LinktreeProfileMetadata;
import com.symero.planyourgramScheduler.data.model.user.brand.NewIndustry;

import androidx.room.util.RelationUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.StringUtil;
import unnamed.ComposeHelpersKt;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

/**
 * The unchecked warning is raised by the static fetch helpers at the end of the class, which pass
 * a raw LongSparseArray into private methods that expect a typed map; suppressing it for the whole
 * class keeps those calls quiet.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Every query, transaction and invalidation lookup in this class goes through this one database
  // object, so the relation fetchers see the same open transaction as the public read that called
  // them.
  private final RoomDatabase __db;

  // Binds all nineteen User columns for an INSERT OR REPLACE; inserting a user whose id already
  // exists replaces that row instead of failing.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Binds the same nineteen columns plus the id again for the WHERE clause, so an update rewrites
  // every column of the row matching the entity's id, including setting columns to NULL when the
  // entity field is null.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // Reused compiled DELETE statement; acquire and release in deleteAll hand out a pooled statement
  // instead of compiling the SQL on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds all three write statements up front from the given database; none of them touches the
  // database until insert, update or deleteAll is called.
  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter owns statement compilation and reuse; insert only needs to supply a User and the
    // adapter calls bind below for each entity.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Column order here fixes the parameter positions used in bind: position 1 is id, position
        // 10 is isMobile, position 19 is uuid; adding or reordering a column means renumbering
        // every bind call to match.
        return "INSERT OR REPLACE INTO `User` (`id`,`accessToken`,`activeAccountId`,`activeRoleId`,`businessId`,`createdAt`,`email`,`emailSubscriptions`,`firstName`,`isMobile`,`lastName`,`lastSeenNotification`,`noPassword`,`onBeta`,`status`,`updatedAt`,`aiPlatformToken`,`userHash`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes each field into its 1-based parameter slot, choosing bindNull for null fields,
      // bindLong for integers and flags, and bindString for text; a field left unbound would keep
      // whatever the pooled statement held before.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final User entity) {
        // Integer fields are boxed, so the null check must come first; unboxing a null id straight
        // into bindLong would throw.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getAccessToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccessToken());
        }
        if (entity.getActiveAccountId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getActiveAccountId());
        }
        if (entity.getActiveRoleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getActiveRoleId());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getBusinessId());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCreatedAt());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEmail());
        }
        if (entity.getEmailSubscriptions() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getEmailSubscriptions());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFirstName());
        }
        // Nullable Booleans are stored as 1 or 0, with null kept as SQL NULL, so the column holds
        // three states; for example isMobile true binds 1, false binds 0, and an unset flag binds
        // NULL.
        final Integer _tmp;
        if (entity.isMobile() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isMobile() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        if (entity.getLastName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLastName());
        }
        if (entity.getLastSeenNotification() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLastSeenNotification());
        }
        // Same three-state encoding as isMobile; the read paths turn any non-zero value back into
        // true, so only 0 comes back as false.
        final Integer _tmp_1;
        if (entity.getNoPassword() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getNoPassword() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getOnBeta() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getOnBeta() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        // Status is an Integer written through bindLong after the null check, so a status of 3 is
        // stored as the integer 3 and read back with getInt.
        if (entity.getStatus() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getStatus());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUpdatedAt());
        }
        if (entity.getAiPlatformToken() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAiPlatformToken());
        }
        if (entity.getUserHash() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUserHash());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getUuid());
        }
      }
    };
    // Room builds the WHERE clause of this adapter from the entity's primary key, which is why id
    // appears both among the SET columns and as the final parameter.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation stop the statement and throw; update then
        // leaves its transaction unmarked, so endTransaction rolls it back.
        return "UPDATE OR ABORT `User` SET `id` = ?,`accessToken` = ?,`activeAccountId` = ?,`activeRoleId` = ?,`businessId` = ?,`createdAt` = ?,`email` = ?,`emailSubscriptions` = ?,`firstName` = ?,`isMobile` = ?,`lastName` = ?,`lastSeenNotification` = ?,`noPassword` = ?,`onBeta` = ?,`status` = ?,`updatedAt` = ?,`aiPlatformToken` = ?,`userHash` = ?,`uuid` = ? WHERE `id` = ?";
      }

      // Positions 1 to 19 repeat the insertion binding exactly; only position 20 is new, and it
      // selects the row to change.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final User entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getAccessToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccessToken());
        }
        if (entity.getActiveAccountId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getActiveAccountId());
        }
        if (entity.getActiveRoleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getActiveRoleId());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getBusinessId());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCreatedAt());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEmail());
        }
        if (entity.getEmailSubscriptions() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getEmailSubscriptions());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFirstName());
        }
        final Integer _tmp;
        if (entity.isMobile() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isMobile() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        if (entity.getLastName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLastName());
        }
        if (entity.getLastSeenNotification() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLastSeenNotification());
        }
        final Integer _tmp_1;
        if (entity.getNoPassword() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getNoPassword() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getOnBeta() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getOnBeta() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        if (entity.getStatus() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getStatus());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUpdatedAt());
        }
        if (entity.getAiPlatformToken() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAiPlatformToken());
        }
        if (entity.getUserHash() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUserHash());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getUuid());
        }
        // Binds the key for WHERE `id` = ?; with a null id this becomes NULL, and an equality test
        // against NULL matches no row in SQL, so updating a user without an id changes nothing and
        // raises no error.
        if (entity.getId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getId());
        }
      }
    };
    // Clears the whole table with no WHERE clause; it takes no parameters, so the shared statement
    // can be reused without rebinding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM User";
        return _query;
      }
    };
  }

  // Runs the insert inside an explicit transaction so that an exception from the adapter leaves
  // the transaction unmarked and endTransaction rolls it back.
  @Override
  public void insert(final User user) {
    // Throws if this blocking call is made from inside a suspending Room transaction, where
    // running synchronous SQL on the wrong thread could block that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Acquires the insertion statement, binds the user through bind above and executes it; the
      // row id the adapter can return is not used here.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction shape as insert; the adapter's handle call returns the number of rows
  // changed, which this method discards, so callers cannot tell whether any row matched the id.
  @Override
  public void update(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the twenty parameters through the update adapter and executes the UPDATE; zero
      // matching rows is not treated as an error.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The outer try owns the pooled statement and the inner try owns the transaction, so the
  // statement is released even when beginTransaction or the delete throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Hands out the shared DELETE statement; it must be paired with release below or later calls
    // would compile a fresh copy instead of reusing this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every User row in one statement; an already empty table is not an error and
        // simply deletes zero rows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the shared slot after the transaction has ended, whether it
      // committed or rolled back.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the first User row or null when the table is empty; any further rows are ignored
  // because the cursor is read once after moveToFirst.
  @Override
  @Nullable
  public User getUser() {
    final String _sql = "SELECT * FROM User";
    // Borrows a pooled query object with zero bind arguments; it must be released in the finally
    // block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil not to copy the cursor, since it is read once and closed before
    // any other query runs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Looks each column up by name before reading, and throws if a column is missing from the
      // result, so a schema that drops any of these nineteen columns fails here rather than
      // returning half-filled users.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfActiveAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeAccountId");
      final int _cursorIndexOfActiveRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeRoleId");
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfEmailSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubscriptions");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfIsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobile");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfLastSeenNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenNotification");
      final int _cursorIndexOfNoPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "noPassword");
      final int _cursorIndexOfOnBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "onBeta");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfAiPlatformToken = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPlatformToken");
      final int _cursorIndexOfUserHash = CursorUtil.getColumnIndexOrThrow(_cursor, "userHash");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final User _result;
      // moveToFirst returns false on an empty table, which sends control to the else branch and
      // yields a null result instead of an empty User.
      if (_cursor.moveToFirst()) {
        _result = new User();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // Ids are read with getInt, so the stored integer is narrowed to a Java int; the boxed
          // Integer lets a NULL column map to a null id rather than 0.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        _result.setAccessToken(_tmpAccessToken);
        final Integer _tmpActiveAccountId;
        if (_cursor.isNull(_cursorIndexOfActiveAccountId)) {
          _tmpActiveAccountId = null;
        } else {
          _tmpActiveAccountId = _cursor.getInt(_cursorIndexOfActiveAccountId);
        }
        _result.setActiveAccountId(_tmpActiveAccountId);
        final String _tmpActiveRoleId;
        if (_cursor.isNull(_cursorIndexOfActiveRoleId)) {
          _tmpActiveRoleId = null;
        } else {
          _tmpActiveRoleId = _cursor.getString(_cursorIndexOfActiveRoleId);
        }
        _result.setActiveRoleId(_tmpActiveRoleId);
        final Integer _tmpBusinessId;
        if (_cursor.isNull(_cursorIndexOfBusinessId)) {
          _tmpBusinessId = null;
        } else {
          _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
        }
        _result.setBusinessId(_tmpBusinessId);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final Integer _tmpEmailSubscriptions;
        if (_cursor.isNull(_cursorIndexOfEmailSubscriptions)) {
          _tmpEmailSubscriptions = null;
        } else {
          _tmpEmailSubscriptions = _cursor.getInt(_cursorIndexOfEmailSubscriptions);
        }
        _result.setEmailSubscriptions(_tmpEmailSubscriptions);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _result.setFirstName(_tmpFirstName);
        // Decodes the three-state flag written by the adapters: NULL gives null, 0 gives false and
        // any other value gives true, so a stored 2 would also read back as true.
        final Boolean _tmpIsMobile;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsMobile)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsMobile);
        }
        if (_tmp == null) {
          _tmpIsMobile = null;
        } else {
          _tmpIsMobile = _tmp != 0;
        }
        _result.setIsMobile(_tmpIsMobile);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _result.setLastName(_tmpLastName);
        final String _tmpLastSeenNotification;
        if (_cursor.isNull(_cursorIndexOfLastSeenNotification)) {
          _tmpLastSeenNotification = null;
        } else {
          _tmpLastSeenNotification = _cursor.getString(_cursorIndexOfLastSeenNotification);
        }
        _result.setLastSeenNotification(_tmpLastSeenNotification);
        final Boolean _tmpNoPassword;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfNoPassword)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfNoPassword);
        }
        if (_tmp_1 == null) {
          _tmpNoPassword = null;
        } else {
          _tmpNoPassword = _tmp_1 != 0;
        }
        _result.setNoPassword(_tmpNoPassword);
        final Boolean _tmpOnBeta;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOnBeta)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfOnBeta);
        }
        if (_tmp_2 == null) {
          _tmpOnBeta = null;
        } else {
          _tmpOnBeta = _tmp_2 != 0;
        }
        _result.setOnBeta(_tmpOnBeta);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpAiPlatformToken;
        if (_cursor.isNull(_cursorIndexOfAiPlatformToken)) {
          _tmpAiPlatformToken = null;
        } else {
          _tmpAiPlatformToken = _cursor.getString(_cursorIndexOfAiPlatformToken);
        }
        _result.setAiPlatformToken(_tmpAiPlatformToken);
        final String _tmpUserHash;
        if (_cursor.isNull(_cursorIndexOfUserHash)) {
          _tmpUserHash = null;
        } else {
          _tmpUserHash = _cursor.getString(_cursorIndexOfUserHash);
        }
        _result.setUserHash(_tmpUserHash);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
      } else {
        // An empty table is the only way this method returns null; a present row always yields a
        // User, even if every column in it is NULL.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the pooled query object frees the result set first;
      // both run even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The statement is acquired once here and reused by every re-run of the query, which is why it
  // is released in finalize rather than after a single read.
  @Override
  public LiveData<User> getLiveDataUser() {
    final String _sql = "SELECT * FROM User";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the User table, with false for the in-transaction flag; each change to User
    // causes Room to run the callable again and post the new first row, or null once the table is
    // emptied.
    return __db.getInvalidationTracker().createLiveData(new String[] {"User"}, false, new Callable<User>() {
      @Override
      @Nullable
      public User call() throws Exception {
        // Runs on Room's query executor instead of the caller's thread, so there is no
        // assertNotSuspendingTransaction check here, unlike getUser.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfActiveAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeAccountId");
          final int _cursorIndexOfActiveRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeRoleId");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfEmailSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubscriptions");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfIsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobile");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfLastSeenNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenNotification");
          final int _cursorIndexOfNoPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "noPassword");
          final int _cursorIndexOfOnBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "onBeta");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfAiPlatformToken = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPlatformToken");
          final int _cursorIndexOfUserHash = CursorUtil.getColumnIndexOrThrow(_cursor, "userHash");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final User _result;
          if (_cursor.moveToFirst()) {
            _result = new User();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpAccessToken;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccessToken = null;
            } else {
              _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
            _result.setAccessToken(_tmpAccessToken);
            final Integer _tmpActiveAccountId;
            if (_cursor.isNull(_cursorIndexOfActiveAccountId)) {
              _tmpActiveAccountId = null;
            } else {
              _tmpActiveAccountId = _cursor.getInt(_cursorIndexOfActiveAccountId);
            }
            _result.setActiveAccountId(_tmpActiveAccountId);
            final String _tmpActiveRoleId;
            if (_cursor.isNull(_cursorIndexOfActiveRoleId)) {
              _tmpActiveRoleId = null;
            } else {
              _tmpActiveRoleId = _cursor.getString(_cursorIndexOfActiveRoleId);
            }
            _result.setActiveRoleId(_tmpActiveRoleId);
            final Integer _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
            }
            _result.setBusinessId(_tmpBusinessId);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final Integer _tmpEmailSubscriptions;
            if (_cursor.isNull(_cursorIndexOfEmailSubscriptions)) {
              _tmpEmailSubscriptions = null;
            } else {
              _tmpEmailSubscriptions = _cursor.getInt(_cursorIndexOfEmailSubscriptions);
            }
            _result.setEmailSubscriptions(_tmpEmailSubscriptions);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _result.setFirstName(_tmpFirstName);
            final Boolean _tmpIsMobile;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsMobile)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsMobile);
            }
            if (_tmp == null) {
              _tmpIsMobile = null;
            } else {
              _tmpIsMobile = _tmp != 0;
            }
            _result.setIsMobile(_tmpIsMobile);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _result.setLastName(_tmpLastName);
            final String _tmpLastSeenNotification;
            if (_cursor.isNull(_cursorIndexOfLastSeenNotification)) {
              _tmpLastSeenNotification = null;
            } else {
              _tmpLastSeenNotification = _cursor.getString(_cursorIndexOfLastSeenNotification);
            }
            _result.setLastSeenNotification(_tmpLastSeenNotification);
            final Boolean _tmpNoPassword;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNoPassword)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfNoPassword);
            }
            if (_tmp_1 == null) {
              _tmpNoPassword = null;
            } else {
              _tmpNoPassword = _tmp_1 != 0;
            }
            _result.setNoPassword(_tmpNoPassword);
            final Boolean _tmpOnBeta;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOnBeta)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOnBeta);
            }
            if (_tmp_2 == null) {
              _tmpOnBeta = null;
            } else {
              _tmpOnBeta = _tmp_2 != 0;
            }
            _result.setOnBeta(_tmpOnBeta);
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _result.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpAiPlatformToken;
            if (_cursor.isNull(_cursorIndexOfAiPlatformToken)) {
              _tmpAiPlatformToken = null;
            } else {
              _tmpAiPlatformToken = _cursor.getString(_cursorIndexOfAiPlatformToken);
            }
            _result.setAiPlatformToken(_tmpAiPlatformToken);
            final String _tmpUserHash;
            if (_cursor.isNull(_cursorIndexOfUserHash)) {
              _tmpUserHash = null;
            } else {
              _tmpUserHash = _cursor.getString(_cursorIndexOfUserHash);
            }
            _result.setUserHash(_tmpUserHash);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _result.setUuid(_tmpUuid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query object must stay usable for the
          // next invalidation, so it is not released here.
          _cursor.close();
        }
      }

      // Releases the shared query object when the callable itself is garbage collected, which
      // happens only after the LiveData and its observers have let go of it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the user graph as a Flow that re-queries whenever any table feeding the graph changes;
  // each emission is built the same way as the blocking getUserWithAccountWithBusinessWithBrand.
  @Override
  public Flow<UserWithAccountWithBusinessWithBrand> subscribeAccountWithBusinessWithBrand() {
    final String _sql = "SELECT * FROM User";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag makes each re-query run inside a transaction, and the five table names cover
    // every table the relation fetchers read, so a change to a brand or team member alone also
    // triggers a new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"UserBusiness",
        "Brand",
        "TeamMember",
        "UserAccount",
        "User"}, new Callable<UserWithAccountWithBusinessWithBrand>() {
      @Override
      @Nullable
      public UserWithAccountWithBusinessWithBrand call() throws Exception {
        // Holding a transaction across the User query and every nested relation query keeps all of
        // them reading one consistent state of the database.
        __db.beginTransaction();
        try {
          // Passes true for the copy flag, unlike getUser, because this cursor is walked twice and
          // stays open while the nested relation queries run on the same database.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
            final int _cursorIndexOfActiveAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeAccountId");
            final int _cursorIndexOfActiveRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeRoleId");
            final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfEmailSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubscriptions");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfIsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobile");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfLastSeenNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenNotification");
            final int _cursorIndexOfNoPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "noPassword");
            final int _cursorIndexOfOnBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "onBeta");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfAiPlatformToken = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPlatformToken");
            final int _cursorIndexOfUserHash = CursorUtil.getColumnIndexOrThrow(_cursor, "userHash");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            // Maps activeAccountId to its loaded account graph; the keys are collected first with
            // null values, and the relation fetcher later overwrites each null with the loaded
            // object.
            final LongSparseArray<AccountWithBusinessBrand> _collectionUserAccount = new LongSparseArray<>();
            // First pass over every User row, not just the first, gathering each non-null
            // activeAccountId; a duplicate id only overwrites the same null entry, so each account
            // is fetched once.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfActiveAccountId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfActiveAccountId);
              }
              if (_tmpKey != null) {
                // The null value marks the key as wanted; a key that is still null after the fetch
                // means no UserAccount row had that id.
                _collectionUserAccount.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so the cursor can be read again after the fetch;
            // without it moveToFirst below would still work, but the position would be left at the
            // end.
            _cursor.moveToPosition(-1);
            // Loads every collected account together with its business, brand and team members in
            // one batch query per level; for example activeAccountId 42 turns the entry 42 to null
            // into 42 to the account graph for id 42.
            __fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserAccountWithBusinessBrand(_collectionUserAccount);
            final UserWithAccountWithBusinessWithBrand _result;
            // Only the first row becomes the result; with no rows at all the method returns null,
            // not a wrapper with empty parts.
            if (_cursor.moveToFirst()) {
              final User _tmpUser;
              // If every User column in the row is NULL the user part is left null instead of an
              // empty User, while the wrapper itself is still built.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAccessToken) && _cursor.isNull(_cursorIndexOfActiveAccountId) && _cursor.isNull(_cursorIndexOfActiveRoleId) && _cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfEmailSubscriptions) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfIsMobile) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfLastSeenNotification) && _cursor.isNull(_cursorIndexOfNoPassword) && _cursor.isNull(_cursorIndexOfOnBeta) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfAiPlatformToken) && _cursor.isNull(_cursorIndexOfUserHash) && _cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUser = null;
              } else {
                _tmpUser = new User();
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _tmpUser.setId(_tmpId);
                final String _tmpAccessToken;
                if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                  _tmpAccessToken = null;
                } else {
                  _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
                }
                _tmpUser.setAccessToken(_tmpAccessToken);
                final Integer _tmpActiveAccountId;
                if (_cursor.isNull(_cursorIndexOfActiveAccountId)) {
                  _tmpActiveAccountId = null;
                } else {
                  // The same column is read as an int for the User and as a long for the map key;
                  // both come from one stored integer, so the lookup below uses the same value the
                  // fetch used.
                  _tmpActiveAccountId = _cursor.getInt(_cursorIndexOfActiveAccountId);
                }
                _tmpUser.setActiveAccountId(_tmpActiveAccountId);
                final String _tmpActiveRoleId;
                if (_cursor.isNull(_cursorIndexOfActiveRoleId)) {
                  _tmpActiveRoleId = null;
                } else {
                  _tmpActiveRoleId = _cursor.getString(_cursorIndexOfActiveRoleId);
                }
                _tmpUser.setActiveRoleId(_tmpActiveRoleId);
                final Integer _tmpBusinessId;
                if (_cursor.isNull(_cursorIndexOfBusinessId)) {
                  _tmpBusinessId = null;
                } else {
                  _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
                }
                _tmpUser.setBusinessId(_tmpBusinessId);
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmpCreatedAt = null;
                } else {
                  _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                _tmpUser.setCreatedAt(_tmpCreatedAt);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                _tmpUser.setEmail(_tmpEmail);
                final Integer _tmpEmailSubscriptions;
                if (_cursor.isNull(_cursorIndexOfEmailSubscriptions)) {
                  _tmpEmailSubscriptions = null;
                } else {
                  _tmpEmailSubscriptions = _cursor.getInt(_cursorIndexOfEmailSubscriptions);
                }
                _tmpUser.setEmailSubscriptions(_tmpEmailSubscriptions);
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                  _tmpFirstName = null;
                } else {
                  _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                _tmpUser.setFirstName(_tmpFirstName);
                final Boolean _tmpIsMobile;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsMobile)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfIsMobile);
                }
                if (_tmp == null) {
                  _tmpIsMobile = null;
                } else {
                  _tmpIsMobile = _tmp != 0;
                }
                _tmpUser.setIsMobile(_tmpIsMobile);
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                  _tmpLastName = null;
                } else {
                  _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                _tmpUser.setLastName(_tmpLastName);
                final String _tmpLastSeenNotification;
                if (_cursor.isNull(_cursorIndexOfLastSeenNotification)) {
                  _tmpLastSeenNotification = null;
                } else {
                  _tmpLastSeenNotification = _cursor.getString(_cursorIndexOfLastSeenNotification);
                }
                _tmpUser.setLastSeenNotification(_tmpLastSeenNotification);
                final Boolean _tmpNoPassword;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfNoPassword)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfNoPassword);
                }
                if (_tmp_1 == null) {
                  _tmpNoPassword = null;
                } else {
                  _tmpNoPassword = _tmp_1 != 0;
                }
                _tmpUser.setNoPassword(_tmpNoPassword);
                final Boolean _tmpOnBeta;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfOnBeta)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfOnBeta);
                }
                if (_tmp_2 == null) {
                  _tmpOnBeta = null;
                } else {
                  _tmpOnBeta = _tmp_2 != 0;
                }
                _tmpUser.setOnBeta(_tmpOnBeta);
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                _tmpUser.setStatus(_tmpStatus);
                final String _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
                } else {
                  _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                _tmpUser.setUpdatedAt(_tmpUpdatedAt);
                final String _tmpAiPlatformToken;
                if (_cursor.isNull(_cursorIndexOfAiPlatformToken)) {
                  _tmpAiPlatformToken = null;
                } else {
                  _tmpAiPlatformToken = _cursor.getString(_cursorIndexOfAiPlatformToken);
                }
                _tmpUser.setAiPlatformToken(_tmpAiPlatformToken);
                final String _tmpUserHash;
                if (_cursor.isNull(_cursorIndexOfUserHash)) {
                  _tmpUserHash = null;
                } else {
                  _tmpUserHash = _cursor.getString(_cursorIndexOfUserHash);
                }
                _tmpUser.setUserHash(_tmpUserHash);
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                  _tmpUuid = null;
                } else {
                  _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _tmpUser.setUuid(_tmpUuid);
              }
              final AccountWithBusinessBrand _tmpAccountWithBusiness;
              final Long _tmpKey_1;
              // Reads the key again for the result row; a NULL activeAccountId skips the map and
              // leaves the account part null.
              if (_cursor.isNull(_cursorIndexOfActiveAccountId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfActiveAccountId);
              }
              if (_tmpKey_1 != null) {
                // Returns null when the fetch found no UserAccount row for that id, so the result
                // then carries a user with no account.
                _tmpAccountWithBusiness = _collectionUserAccount.get(_tmpKey_1);
              } else {
                _tmpAccountWithBusiness = null;
              }
              // Pairs the first user with its account graph; either part may be null on its own,
              // as traced above.
              _result = new UserWithAccountWithBusinessWithBrand(_tmpUser,_tmpAccountWithBusiness);
            } else {
              _result = null;
            }
            // Marking success before returning lets endTransaction commit; if anything above
            // throws, this is skipped and the read-only transaction is rolled back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // Ends the transaction opened at the top of call, whether the read succeeded or threw,
          // so the next emission starts from a clean state.
          __db.endTransaction();
        }
      }

      // Same release rule as the LiveData read above: the shared query object lives as long as the
      // Flow's callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData form of the same graph read; apart from the wrapper type, the watched tables,
  // transaction and first-row rules match the Flow version above.
  @Override
  public LiveData<UserWithAccountWithBusinessWithBrand> getLiveUserWithAccountWithBusinessWithBrand(
      ) {
    final String _sql = "SELECT * FROM User";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag runs each recomputation in a transaction, which the callable also opens
    // explicitly so that the nested relation queries share it.
    return __db.getInvalidationTracker().createLiveData(new String[] {"UserBusiness",
        "Brand",
        "TeamMember",
        "UserAccount",
        "User"}, true, new Callable<UserWithAccountWithBusinessWithBrand>() {
      @Override
      @Nullable
      public UserWithAccountWithBusinessWithBrand call() throws Exception {
        // Opens the transaction inside the callable as well, so the User query and the relation
        // queries see one database state on every recomputation.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
            final int _cursorIndexOfActiveAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeAccountId");
            final int _cursorIndexOfActiveRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeRoleId");
            final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfEmailSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubscriptions");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfIsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobile");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfLastSeenNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenNotification");
            final int _cursorIndexOfNoPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "noPassword");
            final int _cursorIndexOfOnBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "onBeta");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfAiPlatformToken = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPlatformToken");
            final int _cursorIndexOfUserHash = CursorUtil.getColumnIndexOrThrow(_cursor, "userHash");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final LongSparseArray<AccountWithBusinessBrand> _collectionUserAccount = new LongSparseArray<>();
            // Collects account keys from every row even though only the first row is returned, so
            // extra User rows still cost account lookups.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfActiveAccountId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfActiveAccountId);
              }
              if (_tmpKey != null) {
                _collectionUserAccount.put(_tmpKey, null);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserAccountWithBusinessBrand(_collectionUserAccount);
            final UserWithAccountWithBusinessWithBrand _result;
            // An empty User table yields null, which the LiveData posts to its observers like any
            // other value.
            if (_cursor.moveToFirst()) {
              final User _tmpUser;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAccessToken) && _cursor.isNull(_cursorIndexOfActiveAccountId) && _cursor.isNull(_cursorIndexOfActiveRoleId) && _cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfEmailSubscriptions) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfIsMobile) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfLastSeenNotification) && _cursor.isNull(_cursorIndexOfNoPassword) && _cursor.isNull(_cursorIndexOfOnBeta) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfAiPlatformToken) && _cursor.isNull(_cursorIndexOfUserHash) && _cursor.isNull(_cursorIndexOfUuid)) {
                _tmpUser = null;
              } else {
                _tmpUser = new User();
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _tmpUser.setId(_tmpId);
                final String _tmpAccessToken;
                if (_cursor.isNull(_cursorIndexOfAccessToken)) {
                  _tmpAccessToken = null;
                } else {
                  _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
                }
                _tmpUser.setAccessToken(_tmpAccessToken);
                final Integer _tmpActiveAccountId;
                if (_cursor.isNull(_cursorIndexOfActiveAccountId)) {
                  _tmpActiveAccountId = null;
                } else {
                  _tmpActiveAccountId = _cursor.getInt(_cursorIndexOfActiveAccountId);
                }
                _tmpUser.setActiveAccountId(_tmpActiveAccountId);
                final String _tmpActiveRoleId;
                if (_cursor.isNull(_cursorIndexOfActiveRoleId)) {
                  _tmpActiveRoleId = null;
                } else {
                  _tmpActiveRoleId = _cursor.getString(_cursorIndexOfActiveRoleId);
                }
                _tmpUser.setActiveRoleId(_tmpActiveRoleId);
                final Integer _tmpBusinessId;
                if (_cursor.isNull(_cursorIndexOfBusinessId)) {
                  _tmpBusinessId = null;
                } else {
                  _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
                }
                _tmpUser.setBusinessId(_tmpBusinessId);
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmpCreatedAt = null;
                } else {
                  _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                _tmpUser.setCreatedAt(_tmpCreatedAt);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                _tmpUser.setEmail(_tmpEmail);
                final Integer _tmpEmailSubscriptions;
                if (_cursor.isNull(_cursorIndexOfEmailSubscriptions)) {
                  _tmpEmailSubscriptions = null;
                } else {
                  _tmpEmailSubscriptions = _cursor.getInt(_cursorIndexOfEmailSubscriptions);
                }
                _tmpUser.setEmailSubscriptions(_tmpEmailSubscriptions);
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                  _tmpFirstName = null;
                } else {
                  _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                _tmpUser.setFirstName(_tmpFirstName);
                final Boolean _tmpIsMobile;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsMobile)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfIsMobile);
                }
                if (_tmp == null) {
                  _tmpIsMobile = null;
                } else {
                  _tmpIsMobile = _tmp != 0;
                }
                _tmpUser.setIsMobile(_tmpIsMobile);
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                  _tmpLastName = null;
                } else {
                  _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                _tmpUser.setLastName(_tmpLastName);
                final String _tmpLastSeenNotification;
                if (_cursor.isNull(_cursorIndexOfLastSeenNotification)) {
                  _tmpLastSeenNotification = null;
                } else {
                  _tmpLastSeenNotification = _cursor.getString(_cursorIndexOfLastSeenNotification);
                }
                _tmpUser.setLastSeenNotification(_tmpLastSeenNotification);
                final Boolean _tmpNoPassword;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfNoPassword)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfNoPassword);
                }
                if (_tmp_1 == null) {
                  _tmpNoPassword = null;
                } else {
                  _tmpNoPassword = _tmp_1 != 0;
                }
                _tmpUser.setNoPassword(_tmpNoPassword);
                final Boolean _tmpOnBeta;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfOnBeta)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfOnBeta);
                }
                if (_tmp_2 == null) {
                  _tmpOnBeta = null;
                } else {
                  _tmpOnBeta = _tmp_2 != 0;
                }
                _tmpUser.setOnBeta(_tmpOnBeta);
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                _tmpUser.setStatus(_tmpStatus);
                final String _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
                } else {
                  _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                _tmpUser.setUpdatedAt(_tmpUpdatedAt);
                final String _tmpAiPlatformToken;
                if (_cursor.isNull(_cursorIndexOfAiPlatformToken)) {
                  _tmpAiPlatformToken = null;
                } else {
                  _tmpAiPlatformToken = _cursor.getString(_cursorIndexOfAiPlatformToken);
                }
                _tmpUser.setAiPlatformToken(_tmpAiPlatformToken);
                final String _tmpUserHash;
                if (_cursor.isNull(_cursorIndexOfUserHash)) {
                  _tmpUserHash = null;
                } else {
                  _tmpUserHash = _cursor.getString(_cursorIndexOfUserHash);
                }
                _tmpUser.setUserHash(_tmpUserHash);
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                  _tmpUuid = null;
                } else {
                  _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _tmpUser.setUuid(_tmpUuid);
              }
              final AccountWithBusinessBrand _tmpAccountWithBusiness;
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfActiveAccountId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfActiveAccountId);
              }
              if (_tmpKey_1 != null) {
                _tmpAccountWithBusiness = _collectionUserAccount.get(_tmpKey_1);
              } else {
                _tmpAccountWithBusiness = null;
              }
              _result = new UserWithAccountWithBusinessWithBrand(_tmpUser,_tmpAccountWithBusiness);
            } else {
              _result = null;
            }
            // Committing before return is what ends this read-only transaction cleanly; skipping
            // it on an exception makes endTransaction roll back instead.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of the graph read; it must be called off the main thread by the caller, and it
  // returns null when the User table is empty.
  @Override
  public UserWithAccountWithBusinessWithBrand getUserWithAccountWithBusinessWithBrand() {
    final String _sql = "SELECT * FROM User";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Refuses to run inside a suspending Room transaction, as the other blocking methods do.
    __db.assertNotSuspendingTransaction();
    // Begins the transaction before the query so the User row and its account, business, brand and
    // team rows come from the same database state.
    __db.beginTransaction();
    try {
      // The copy flag is true here for the same reason as in the Flow form: the cursor is walked
      // twice around the nested relation queries.
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
        final int _cursorIndexOfActiveAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeAccountId");
        final int _cursorIndexOfActiveRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeRoleId");
        final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfEmailSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubscriptions");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfIsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobile");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfLastSeenNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenNotification");
        final int _cursorIndexOfNoPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "noPassword");
        final int _cursorIndexOfOnBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "onBeta");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfAiPlatformToken = CursorUtil.getColumnIndexOrThrow(_cursor, "aiPlatformToken");
        final int _cursorIndexOfUserHash = CursorUtil.getColumnIndexOrThrow(_cursor, "userHash");
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final LongSparseArray<AccountWithBusinessBrand> _collectionUserAccount = new LongSparseArray<>();
        // Gathers every non-null activeAccountId before any account is fetched, so all accounts
        // load in one IN query instead of one query per row.
        while (_cursor.moveToNext()) {
          final Long _tmpKey;
          if (_cursor.isNull(_cursorIndexOfActiveAccountId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfActiveAccountId);
          }
          if (_tmpKey != null) {
            _collectionUserAccount.put(_tmpKey, null);
          }
        }
        // Rewinding is needed because the key-collection loop left the cursor past the last row.
        _cursor.moveToPosition(-1);
        __fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserAccountWithBusinessBrand(_collectionUserAccount);
        final UserWithAccountWithBusinessWithBrand _result;
        // Builds the result from the first row only, reading the account graph the fetch has just
        // stored under that row's activeAccountId.
        if (_cursor.moveToFirst()) {
          final User _tmpUser;
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAccessToken) && _cursor.isNull(_cursorIndexOfActiveAccountId) && _cursor.isNull(_cursorIndexOfActiveRoleId) && _cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfEmailSubscriptions) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfIsMobile) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfLastSeenNotification) && _cursor.isNull(_cursorIndexOfNoPassword) && _cursor.isNull(_cursorIndexOfOnBeta) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfAiPlatformToken) && _cursor.isNull(_cursorIndexOfUserHash) && _cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUser = null;
          } else {
            _tmpUser = new User();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _tmpUser.setId(_tmpId);
            final String _tmpAccessToken;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccessToken = null;
            } else {
              _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
            _tmpUser.setAccessToken(_tmpAccessToken);
            final Integer _tmpActiveAccountId;
            if (_cursor.isNull(_cursorIndexOfActiveAccountId)) {
              _tmpActiveAccountId = null;
            } else {
              _tmpActiveAccountId = _cursor.getInt(_cursorIndexOfActiveAccountId);
            }
            _tmpUser.setActiveAccountId(_tmpActiveAccountId);
            final String _tmpActiveRoleId;
            if (_cursor.isNull(_cursorIndexOfActiveRoleId)) {
              _tmpActiveRoleId = null;
            } else {
              _tmpActiveRoleId = _cursor.getString(_cursorIndexOfActiveRoleId);
            }
            _tmpUser.setActiveRoleId(_tmpActiveRoleId);
            final Integer _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
            }
            _tmpUser.setBusinessId(_tmpBusinessId);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpUser.setCreatedAt(_tmpCreatedAt);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _tmpUser.setEmail(_tmpEmail);
            final Integer _tmpEmailSubscriptions;
            if (_cursor.isNull(_cursorIndexOfEmailSubscriptions)) {
              _tmpEmailSubscriptions = null;
            } else {
              _tmpEmailSubscriptions = _cursor.getInt(_cursorIndexOfEmailSubscriptions);
            }
            _tmpUser.setEmailSubscriptions(_tmpEmailSubscriptions);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _tmpUser.setFirstName(_tmpFirstName);
            final Boolean _tmpIsMobile;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsMobile)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsMobile);
            }
            if (_tmp == null) {
              _tmpIsMobile = null;
            } else {
              _tmpIsMobile = _tmp != 0;
            }
            _tmpUser.setIsMobile(_tmpIsMobile);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _tmpUser.setLastName(_tmpLastName);
            final String _tmpLastSeenNotification;
            if (_cursor.isNull(_cursorIndexOfLastSeenNotification)) {
              _tmpLastSeenNotification = null;
            } else {
              _tmpLastSeenNotification = _cursor.getString(_cursorIndexOfLastSeenNotification);
            }
            _tmpUser.setLastSeenNotification(_tmpLastSeenNotification);
            final Boolean _tmpNoPassword;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNoPassword)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfNoPassword);
            }
            if (_tmp_1 == null) {
              _tmpNoPassword = null;
            } else {
              _tmpNoPassword = _tmp_1 != 0;
            }
            _tmpUser.setNoPassword(_tmpNoPassword);
            final Boolean _tmpOnBeta;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOnBeta)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOnBeta);
            }
            if (_tmp_2 == null) {
              _tmpOnBeta = null;
            } else {
              _tmpOnBeta = _tmp_2 != 0;
            }
            _tmpUser.setOnBeta(_tmpOnBeta);
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            _tmpUser.setStatus(_tmpStatus);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUser.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpAiPlatformToken;
            if (_cursor.isNull(_cursorIndexOfAiPlatformToken)) {
              _tmpAiPlatformToken = null;
            } else {
              _tmpAiPlatformToken = _cursor.getString(_cursorIndexOfAiPlatformToken);
            }
            _tmpUser.setAiPlatformToken(_tmpAiPlatformToken);
            final String _tmpUserHash;
            if (_cursor.isNull(_cursorIndexOfUserHash)) {
              _tmpUserHash = null;
            } else {
              _tmpUserHash = _cursor.getString(_cursorIndexOfUserHash);
            }
            _tmpUser.setUserHash(_tmpUserHash);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _tmpUser.setUuid(_tmpUuid);
          }
          final AccountWithBusinessBrand _tmpAccountWithBusiness;
          final Long _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfActiveAccountId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfActiveAccountId);
          }
          if (_tmpKey_1 != null) {
            _tmpAccountWithBusiness = _collectionUserAccount.get(_tmpKey_1);
          } else {
            _tmpAccountWithBusiness = null;
          }
          // The user may be null when every User column is NULL, and the account may be null when
          // the key is NULL or no UserAccount row matched.
          _result = new UserWithAccountWithBusinessWithBrand(_tmpUser,_tmpAccountWithBusiness);
        } else {
          _result = null;
        }
        // Marks the transaction successful only after the result is fully built; a thrown
        // exception skips this and the transaction rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The pooled query object is released inside the transaction's try, before endTransaction
        // runs in the outer finally.
        _statement.release();
      }
    } finally {
      // Runs last in every path, so the transaction is closed even if the cursor could not be
      // opened.
      __db.endTransaction();
    }
  }

  // Fills a map of account id to account graph in place: it queries the UserAccount rows for the
  // keys, collects their business and brand ids, loads those and the business team members, then
  // stores one AccountWithBusinessBrand per returned row under the account id.
  private void __fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserAccountWithBusinessBrand(
      @NonNull final LongSparseArray<AccountWithBusinessBrand> _map) {
    // An empty key set makes no query at all; the map stays empty and the caller reads nothing
    // from it.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch them in chunks.
    if (_map.size() > 999) {
      // The false flag tells RelationUtil each key maps to one object, not a list, so each batch's
      // results are copied back into this map value by value; 2 is the selector this class passes
      // for the account relation.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, new UserDaoDispatcher(this, 2));
      return;
    }
    // The selected column order fixes the numeric indices set below; 26 columns are listed, so
    // indices run from 0 to 25.
    final StringBuilder _stringBuilder = ComposeHelpersKt.newBuilderWith("SELECT `id`,`businessId`,`brandId`,`active`,`avatar`,`cardBrand`,`cardLastFour`,`crawlRecent`,`createdAt`,`facebookId`,`facebookPageId`,`fbUsername`,`hasCrawled`,`igAccessToken`,`instagramId`,`isBusiness`,`isNude`,`primaryUserId`,`updatedAt`,`userName`,`platform`,`canAutoPost`,`loginOrigin`,`uuid`,`businessUuid`,`brandUuid` FROM `UserAccount` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // Appends one question mark per key, comma separated; three keys give IN (?,?,?), which the
    // closing parenthesis appended next completes.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count; the added zero shows no other parameters appear in
    // the query.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Binds keys in the map's sorted key order to positions 1 to n, so each placeholder receives
    // exactly one account id.
    for (int _item = 0; _item < _map.size(); _item++) {
      _stmt.bindLong(_argIndex, _map.keyAt(_item));
      _argIndex++;
    }
    // Copy flag true, because this cursor is rewound and read again after three further relation
    // queries run.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true);
    try {
      // Looks up the id column without throwing; if it is absent the method returns early and
      // every map value stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indices are fixed numbers rather than name lookups because they match the SELECT list
      // above; changing that list without changing these would read the wrong columns.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBusinessId = 1;
      final int _cursorIndexOfBrandId = 2;
      final int _cursorIndexOfActive = 3;
      final int _cursorIndexOfAvatar = 4;
      final int _cursorIndexOfCardBrand = 5;
      final int _cursorIndexOfCardLastFour = 6;
      final int _cursorIndexOfCrawlRecent = 7;
      final int _cursorIndexOfCreatedAt = 8;
      final int _cursorIndexOfFacebookId = 9;
      final int _cursorIndexOfFacebookPageId = 10;
      final int _cursorIndexOfFbUsername = 11;
      final int _cursorIndexOfHasCrawled = 12;
      final int _cursorIndexOfIgAccessToken = 13;
      final int _cursorIndexOfInstagramId = 14;
      final int _cursorIndexOfIsBusiness = 15;
      final int _cursorIndexOfIsNude = 16;
      final int _cursorIndexOfPrimaryUserId = 17;
      final int _cursorIndexOfUpdatedAt = 18;
      final int _cursorIndexOfUserName = 19;
      final int _cursorIndexOfPlatform = 20;
      final int _cursorIndexOfCanAutoPost = 21;
      final int _cursorIndexOfLoginOrigin = 22;
      final int _cursorIndexOfUuid = 23;
      final int _cursorIndexOfBusinessUuid = 24;
      final int _cursorIndexOfBrandUuid = 25;
      // Three key sets are built from the accounts: businesses by businessId, brands by brandId,
      // and team-member lists by businessId again.
      final LongSparseArray<UserBusiness> _collectionUserBusiness = new LongSparseArray<>();
      final LongSparseArray<Brand> _collectionBrand = new LongSparseArray<>();
      // Team members are one-to-many, so each business key gets its own list rather than a single
      // value.
      final LongSparseArray<ArrayList<TeamMember>> _collectionTeamMembers = new LongSparseArray<>();
      while (_cursor.moveToNext()) {
        final Long _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfBusinessId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfBusinessId);
        }
        if (_tmpKey_1 != null) {
          // A null placeholder, as in the account map, is later replaced by the loaded business or
          // left null if no row matched.
          _collectionUserBusiness.put(_tmpKey_1, null);
        }
        final Long _tmpKey_2;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfBrandId);
        }
        if (_tmpKey_2 != null) {
          _collectionBrand.put(_tmpKey_2, null);
        }
        final Long _tmpKey_3;
        if (_cursor.isNull(_cursorIndexOfBusinessId)) {
          _tmpKey_3 = null;
        } else {
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfBusinessId);
        }
        if (_tmpKey_3 != null) {
          // Pre-creating an empty list per business means an account whose business has no team
          // members still receives an empty list, not null; the containsKey check keeps one list
          // per business when several accounts share it.
          if (!_collectionTeamMembers.containsKey(_tmpKey_3)) {
            _collectionTeamMembers.put(_tmpKey_3, new ArrayList<TeamMember>());
          }
        }
      }
      // Rewinds so the second pass can read every account row again after the related rows are
      // loaded.
      _cursor.moveToPosition(-1);
      // The three fetches are independent of each other; each only needs its own key map, filled
      // by the pass above.
      __fetchRelationshipUserBusinessAscomSymeroPlanyourgramSchedulerDataModelUserUserBusiness(_collectionUserBusiness);
      __fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrand(_collectionBrand);
      __fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(_collectionTeamMembers);
      // Second pass builds one account graph per row whose id was requested.
      while (_cursor.moveToNext()) {
        final long _tmpKey_4;
        // The key is read as a primitive long with no null check, unlike the other keys in this
        // method.
        _tmpKey_4 = _cursor.getLong(_itemKeyIndex);
        final boolean _containsKey;
        // Skips any row whose id was not among the requested keys, so only asked-for accounts are
        // stored.
        _containsKey = _map.containsKey(_tmpKey_4);
        if (_containsKey) {
          final UserAccount _tmpItem;
          // An account whose twenty-six columns are all NULL is stored as a null account inside
          // the graph rather than an empty UserAccount.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfBrandId) && _cursor.isNull(_cursorIndexOfActive) && _cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfCardBrand) && _cursor.isNull(_cursorIndexOfCardLastFour) && _cursor.isNull(_cursorIndexOfCrawlRecent) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfFacebookId) && _cursor.isNull(_cursorIndexOfFacebookPageId) && _cursor.isNull(_cursorIndexOfFbUsername) && _cursor.isNull(_cursorIndexOfHasCrawled) && _cursor.isNull(_cursorIndexOfIgAccessToken) && _cursor.isNull(_cursorIndexOfInstagramId) && _cursor.isNull(_cursorIndexOfIsBusiness) && _cursor.isNull(_cursorIndexOfIsNude) && _cursor.isNull(_cursorIndexOfPrimaryUserId) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfPlatform) && _cursor.isNull(_cursorIndexOfCanAutoPost) && _cursor.isNull(_cursorIndexOfLoginOrigin) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfBusinessUuid) && _cursor.isNull(_cursorIndexOfBrandUuid)) {
            _tmpItem = null;
          } else {
            _tmpItem = new UserAccount();
            final int _tmpId;
            // id and businessId are read into primitive ints without a null check, unlike the
            // boxed fields that follow.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _tmpItem.setId(_tmpId);
            final int _tmpBusinessId;
            _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
            _tmpItem.setBusinessId(_tmpBusinessId);
            final Integer _tmpBrandId;
            if (_cursor.isNull(_cursorIndexOfBrandId)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
            }
            _tmpItem.setBrandId(_tmpBrandId);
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
            _tmpItem.setActive(_tmpActive);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _tmpItem.setAvatar(_tmpAvatar);
            final String _tmpCardBrand;
            if (_cursor.isNull(_cursorIndexOfCardBrand)) {
              _tmpCardBrand = null;
            } else {
              _tmpCardBrand = _cursor.getString(_cursorIndexOfCardBrand);
            }
            _tmpItem.setCardBrand(_tmpCardBrand);
            final String _tmpCardLastFour;
            if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
              _tmpCardLastFour = null;
            } else {
              _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
            }
            _tmpItem.setCardLastFour(_tmpCardLastFour);
            final Integer _tmpCrawlRecent;
            if (_cursor.isNull(_cursorIndexOfCrawlRecent)) {
              _tmpCrawlRecent = null;
            } else {
              _tmpCrawlRecent = _cursor.getInt(_cursorIndexOfCrawlRecent);
            }
            _tmpItem.setCrawlRecent(_tmpCrawlRecent);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpItem.setCreatedAt(_tmpCreatedAt);
            final Long _tmpFacebookId;
            if (_cursor.isNull(_cursorIndexOfFacebookId)) {
              _tmpFacebookId = null;
            } else {
              _tmpFacebookId = _cursor.getLong(_cursorIndexOfFacebookId);
            }
            _tmpItem.setFacebookId(_tmpFacebookId);
            final Long _tmpFacebookPageId;
            if (_cursor.isNull(_cursorIndexOfFacebookPageId)) {
              _tmpFacebookPageId = null;
            } else {
              _tmpFacebookPageId = _cursor.getLong(_cursorIndexOfFacebookPageId);
            }
            _tmpItem.setFacebookPageId(_tmpFacebookPageId);
            final String _tmpFbUsername;
            if (_cursor.isNull(_cursorIndexOfFbUsername)) {
              _tmpFbUsername = null;
            } else {
              _tmpFbUsername = _cursor.getString(_cursorIndexOfFbUsername);
            }
            _tmpItem.setFbUsername(_tmpFbUsername);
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
            _tmpItem.setHasCrawled(_tmpHasCrawled);
            final String _tmpIgAccessToken;
            if (_cursor.isNull(_cursorIndexOfIgAccessToken)) {
              _tmpIgAccessToken = null;
            } else {
              _tmpIgAccessToken = _cursor.getString(_cursorIndexOfIgAccessToken);
            }
            _tmpItem.setIgAccessToken(_tmpIgAccessToken);
            final String _tmpInstagramId;
            if (_cursor.isNull(_cursorIndexOfInstagramId)) {
              _tmpInstagramId = null;
            } else {
              _tmpInstagramId = _cursor.getString(_cursorIndexOfInstagramId);
            }
            _tmpItem.setInstagramId(_tmpInstagramId);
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
            _tmpItem.setIsBusiness(_tmpIsBusiness);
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
            _tmpItem.setIsNude(_tmpIsNude);
            final Integer _tmpPrimaryUserId;
            if (_cursor.isNull(_cursorIndexOfPrimaryUserId)) {
              _tmpPrimaryUserId = null;
            } else {
              _tmpPrimaryUserId = _cursor.getInt(_cursorIndexOfPrimaryUserId);
            }
            _tmpItem.setPrimaryUserId(_tmpPrimaryUserId);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpItem.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _tmpItem.setUserName(_tmpUserName);
            final String _tmpPlatform;
            if (_cursor.isNull(_cursorIndexOfPlatform)) {
              _tmpPlatform = null;
            } else {
              _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
            }
            _tmpItem.setPlatform(_tmpPlatform);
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
            _tmpItem.setCanAutoPost(_tmpCanAutoPost);
            final String _tmpLoginOrigin;
            if (_cursor.isNull(_cursorIndexOfLoginOrigin)) {
              _tmpLoginOrigin = null;
            } else {
              _tmpLoginOrigin = _cursor.getString(_cursorIndexOfLoginOrigin);
            }
            _tmpItem.setLoginOrigin(_tmpLoginOrigin);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _tmpItem.setUuid(_tmpUuid);
            final String _tmpBusinessUuid;
            if (_cursor.isNull(_cursorIndexOfBusinessUuid)) {
              _tmpBusinessUuid = null;
            } else {
              _tmpBusinessUuid = _cursor.getString(_cursorIndexOfBusinessUuid);
            }
            _tmpItem.setBusinessUuid(_tmpBusinessUuid);
            final String _tmpBrandUuid;
            if (_cursor.isNull(_cursorIndexOfBrandUuid)) {
              _tmpBrandUuid = null;
            } else {
              _tmpBrandUuid = _cursor.getString(_cursorIndexOfBrandUuid);
            }
            _tmpItem.setBrandUuid(_tmpBrandUuid);
          }
          final UserBusiness _tmpUserBusiness;
          final Long _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfBusinessId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfBusinessId);
          }
          if (_tmpKey_5 != null) {
            // The same UserBusiness instance is handed to every account that shares a businessId,
            // so changing it through one account shows through the others.
            _tmpUserBusiness = _collectionUserBusiness.get(_tmpKey_5);
          } else {
            _tmpUserBusiness = null;
          }
          final Brand _tmpBrand;
          final Long _tmpKey_6;
          if (_cursor.isNull(_cursorIndexOfBrandId)) {
            _tmpKey_6 = null;
          } else {
            _tmpKey_6 = _cursor.getLong(_cursorIndexOfBrandId);
          }
          if (_tmpKey_6 != null) {
            _tmpBrand = _collectionBrand.get(_tmpKey_6);
          } else {
            _tmpBrand = null;
          }
          final ArrayList<TeamMember> _tmpTeamMembersCollection;
          final Long _tmpKey_7;
          if (_cursor.isNull(_cursorIndexOfBusinessId)) {
            _tmpKey_7 = null;
          } else {
            _tmpKey_7 = _cursor.getLong(_cursorIndexOfBusinessId);
          }
          if (_tmpKey_7 != null) {
            // Likewise, accounts with the same businessId share one team-member list instance from
            // the map.
            _tmpTeamMembersCollection = _collectionTeamMembers.get(_tmpKey_7);
          } else {
            // A NULL businessId gives a fresh empty list here, so the graph never holds a null
            // team-member list.
            _tmpTeamMembersCollection = new ArrayList<TeamMember>();
          }
          // Overwrites the null placeholder for this account id; if the account query returned no
          // row for an id, that id keeps its null value.
          _map.put(_tmpKey_4, new AccountWithBusinessBrand(_tmpItem,_tmpUserBusiness,_tmpBrand,_tmpTeamMembersCollection));
        }
      }
    } finally {
      // The cursor is closed even when the early return for a missing id column is taken.
      _cursor.close();
    }
  }

  // Loads UserBusiness rows for the given ids into the map in place, each with its embedded
  // subscription plan; it issues no further queries, so it can use an uncopied cursor.
  private void __fetchRelationshipUserBusinessAscomSymeroPlanyourgramSchedulerDataModelUserUserBusiness(
      @NonNull final LongSparseArray<UserBusiness> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch them in chunks.
    if (_map.size() > 999) {
      // False marks one business per key; 3 is the selector this class passes for the business
      // relation.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, new UserDaoDispatcher(this, 3));
      return;
    }
    // Forty columns are selected; the first nineteen belong to the business itself and the rest,
    // prefixed subscripton_plan_, to its embedded plan, which fixes the split in the index list
    // below.
    final StringBuilder _stringBuilder = ComposeHelpersKt.newBuilderWith("SELECT `id`,`businessColor`,`businessName`,`businessType`,`cardBrand`,`cardLastFour`,`createdAt`,`existingAppSubscription`,`hasAppStoreSubscription`,`hasBeenPrompted`,`isAdministrator`,`intIsNew`,`ownerId`,`primaryUserId`,`stripeId`,`trialEndsAt`,`updatedAt`,`businessRole`,`uuid`,`subscripton_plan_businessId`,`subscripton_plan_accountCount`,`subscripton_plan_endsAt`,`subscripton_plan_id`,`subscripton_plan_inuseAccountCount`,`subscripton_plan_inuseUserCount`,`subscripton_plan_stripePlanServer`,`subscripton_plan_trialEndsAt`,`subscripton_plan_type`,`subscripton_plan_unpaid`,`subscripton_plan_userCount`,`subscripton_plan_hasAppStoreSubscription`,`subscripton_plan_hasPlayStoreSubscription`,`subscripton_plan_hasStripeSubscription`,`subscripton_plan_accountsUsersTotal`,`subscripton_plan_webappSubscription`,`subscripton_plan_subscriptionName`,`subscripton_plan_aiCreditsCount`,`subscripton_plan_aiCreditsUsed`,`subscripton_plan_aiCreditsRemaining`,`subscripton_plan_currentPlan` FROM `UserBusiness` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.size(); _item++) {
      _stmt.bindLong(_argIndex, _map.keyAt(_item));
      _argIndex++;
    }
    // Copy flag false, because the cursor is read once and no other query runs while it is open.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If the id column is missing, the method returns with every placeholder still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBusinessColor = 1;
      final int _cursorIndexOfBusinessName = 2;
      final int _cursorIndexOfBusinessType = 3;
      final int _cursorIndexOfCardBrand = 4;
      final int _cursorIndexOfCardLastFour = 5;
      final int _cursorIndexOfCreatedAt = 6;
      final int _cursorIndexOfExistingAppSubscription = 7;
      final int _cursorIndexOfHasAppStoreSubscription = 8;
      final int _cursorIndexOfHasBeenPrompted = 9;
      final int _cursorIndexOfIsAdministrator = 10;
      final int _cursorIndexOfIntIsNew = 11;
      final int _cursorIndexOfOwnerId = 12;
      final int _cursorIndexOfPrimaryUserId = 13;
      final int _cursorIndexOfStripeId = 14;
      final int _cursorIndexOfTrialEndsAt = 15;
      final int _cursorIndexOfUpdatedAt = 16;
      final int _cursorIndexOfBusinessRole = 17;
      final int _cursorIndexOfUuid = 18;
      // Index 19 starts the embedded plan; the plan's own id and trialEndsAt sit at 22 and 26 and
      // carry an _1 suffix to keep them apart from the business columns of the same name.
      final int _cursorIndexOfBusinessId = 19;
      final int _cursorIndexOfAccountCount = 20;
      final int _cursorIndexOfEndsAt = 21;
      final int _cursorIndexOfId_1 = 22;
      final int _cursorIndexOfInuseAccountCount = 23;
      final int _cursorIndexOfInuseUserCount = 24;
      final int _cursorIndexOfStripePlanServer = 25;
      final int _cursorIndexOfTrialEndsAt_1 = 26;
      final int _cursorIndexOfType = 27;
      final int _cursorIndexOfUnpaid = 28;
      final int _cursorIndexOfUserCount = 29;
      final int _cursorIndexOfHasAppStoreSubscription_1 = 30;
      final int _cursorIndexOfHasPlayStoreSubscription = 31;
      final int _cursorIndexOfHasStripeSubscription = 32;
      final int _cursorIndexOfAccountsUsersTotal = 33;
      final int _cursorIndexOfWebappSubscription = 34;
      final int _cursorIndexOfSubscriptionName = 35;
      final int _cursorIndexOfAiCreditsCount = 36;
      final int _cursorIndexOfAiCreditsUsed = 37;
      final int _cursorIndexOfAiCreditsRemaining = 38;
      final int _cursorIndexOfCurrentPlan = 39;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        // Unlike the account and brand fetches, this key is read with a null check, so a row with
        // a NULL id is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final boolean _containsKey;
          _containsKey = _map.containsKey(_tmpKey);
          // Rows for keys that were not requested are skipped; a key requested but not returned
          // keeps its null value in the map.
          if (_containsKey) {
            final UserBusiness _item_1;
            // A business is created for every matching row even if all its own columns are NULL;
            // only the embedded plan uses the all-NULL rule.
            _item_1 = new UserBusiness();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final String _tmpBusinessColor;
            if (_cursor.isNull(_cursorIndexOfBusinessColor)) {
              _tmpBusinessColor = null;
            } else {
              _tmpBusinessColor = _cursor.getString(_cursorIndexOfBusinessColor);
            }
            _item_1.setBusinessColor(_tmpBusinessColor);
            final String _tmpBusinessName;
            if (_cursor.isNull(_cursorIndexOfBusinessName)) {
              _tmpBusinessName = null;
            } else {
              _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            }
            _item_1.setBusinessName(_tmpBusinessName);
            final String _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getString(_cursorIndexOfBusinessType);
            }
            _item_1.setBusinessType(_tmpBusinessType);
            final String _tmpCardBrand;
            if (_cursor.isNull(_cursorIndexOfCardBrand)) {
              _tmpCardBrand = null;
            } else {
              _tmpCardBrand = _cursor.getString(_cursorIndexOfCardBrand);
            }
            _item_1.setCardBrand(_tmpCardBrand);
            final String _tmpCardLastFour;
            if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
              _tmpCardLastFour = null;
            } else {
              _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
            }
            _item_1.setCardLastFour(_tmpCardLastFour);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item_1.setCreatedAt(_tmpCreatedAt);
            final String _tmpExistingAppSubscription;
            if (_cursor.isNull(_cursorIndexOfExistingAppSubscription)) {
              _tmpExistingAppSubscription = null;
            } else {
              _tmpExistingAppSubscription = _cursor.getString(_cursorIndexOfExistingAppSubscription);
            }
            _item_1.setExistingAppSubscription(_tmpExistingAppSubscription);
            // The business-level hasAppStoreSubscription is read as text, while the plan's column
            // of the same name, at index 30, is decoded as a Boolean below.
            final String _tmpHasAppStoreSubscription;
            if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription)) {
              _tmpHasAppStoreSubscription = null;
            } else {
              _tmpHasAppStoreSubscription = _cursor.getString(_cursorIndexOfHasAppStoreSubscription);
            }
            _item_1.setHasAppStoreSubscription(_tmpHasAppStoreSubscription);
            final Integer _tmpHasBeenPrompted;
            if (_cursor.isNull(_cursorIndexOfHasBeenPrompted)) {
              _tmpHasBeenPrompted = null;
            } else {
              _tmpHasBeenPrompted = _cursor.getInt(_cursorIndexOfHasBeenPrompted);
            }
            _item_1.setHasBeenPrompted(_tmpHasBeenPrompted);
            final Boolean _tmpIsAdministrator;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsAdministrator)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsAdministrator);
            }
            if (_tmp == null) {
              _tmpIsAdministrator = null;
            } else {
              _tmpIsAdministrator = _tmp != 0;
            }
            _item_1.setIsAdministrator(_tmpIsAdministrator);
            final Integer _tmpIntIsNew;
            if (_cursor.isNull(_cursorIndexOfIntIsNew)) {
              _tmpIntIsNew = null;
            } else {
              _tmpIntIsNew = _cursor.getInt(_cursorIndexOfIntIsNew);
            }
            _item_1.setIntIsNew(_tmpIntIsNew);
            final Integer _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            }
            _item_1.setOwnerId(_tmpOwnerId);
            final Integer _tmpPrimaryUserId;
            if (_cursor.isNull(_cursorIndexOfPrimaryUserId)) {
              _tmpPrimaryUserId = null;
            } else {
              _tmpPrimaryUserId = _cursor.getInt(_cursorIndexOfPrimaryUserId);
            }
            _item_1.setPrimaryUserId(_tmpPrimaryUserId);
            final String _tmpStripeId;
            if (_cursor.isNull(_cursorIndexOfStripeId)) {
              _tmpStripeId = null;
            } else {
              _tmpStripeId = _cursor.getString(_cursorIndexOfStripeId);
            }
            _item_1.setStripeId(_tmpStripeId);
            final String _tmpTrialEndsAt;
            if (_cursor.isNull(_cursorIndexOfTrialEndsAt)) {
              _tmpTrialEndsAt = null;
            } else {
              _tmpTrialEndsAt = _cursor.getString(_cursorIndexOfTrialEndsAt);
            }
            _item_1.setTrialEndsAt(_tmpTrialEndsAt);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item_1.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpBusinessRole;
            if (_cursor.isNull(_cursorIndexOfBusinessRole)) {
              _tmpBusinessRole = null;
            } else {
              _tmpBusinessRole = _cursor.getString(_cursorIndexOfBusinessRole);
            }
            _item_1.setBusinessRole(_tmpBusinessRole);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item_1.setUuid(_tmpUuid);
            final SubscriptionPlan _tmpSubscriptionPlan;
            // The plan is null only when all twenty-one plan columns are NULL; any one non-NULL
            // value creates a plan with the other fields left null.
            if (_cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfAccountCount) && _cursor.isNull(_cursorIndexOfEndsAt) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfInuseAccountCount) && _cursor.isNull(_cursorIndexOfInuseUserCount) && _cursor.isNull(_cursorIndexOfStripePlanServer) && _cursor.isNull(_cursorIndexOfTrialEndsAt_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUnpaid) && _cursor.isNull(_cursorIndexOfUserCount) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1) && _cursor.isNull(_cursorIndexOfHasPlayStoreSubscription) && _cursor.isNull(_cursorIndexOfHasStripeSubscription) && _cursor.isNull(_cursorIndexOfAccountsUsersTotal) && _cursor.isNull(_cursorIndexOfWebappSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionName) && _cursor.isNull(_cursorIndexOfAiCreditsCount) && _cursor.isNull(_cursorIndexOfAiCreditsUsed) && _cursor.isNull(_cursorIndexOfAiCreditsRemaining) && _cursor.isNull(_cursorIndexOfCurrentPlan)) {
              _tmpSubscriptionPlan = null;
            } else {
              _tmpSubscriptionPlan = new SubscriptionPlan();
              final Integer _tmpBusinessId;
              if (_cursor.isNull(_cursorIndexOfBusinessId)) {
                _tmpBusinessId = null;
              } else {
                _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
              }
              _tmpSubscriptionPlan.setBusinessId(_tmpBusinessId);
              final Integer _tmpAccountCount;
              if (_cursor.isNull(_cursorIndexOfAccountCount)) {
                _tmpAccountCount = null;
              } else {
                _tmpAccountCount = _cursor.getInt(_cursorIndexOfAccountCount);
              }
              _tmpSubscriptionPlan.setAccountCount(_tmpAccountCount);
              final String _tmpEndsAt;
              if (_cursor.isNull(_cursorIndexOfEndsAt)) {
                _tmpEndsAt = null;
              } else {
                _tmpEndsAt = _cursor.getString(_cursorIndexOfEndsAt);
              }
              _tmpSubscriptionPlan.setEndsAt(_tmpEndsAt);
              final Integer _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              }
              _tmpSubscriptionPlan.setId(_tmpId_1);
              final Integer _tmpInuseAccountCount;
              if (_cursor.isNull(_cursorIndexOfInuseAccountCount)) {
                _tmpInuseAccountCount = null;
              } else {
                _tmpInuseAccountCount = _cursor.getInt(_cursorIndexOfInuseAccountCount);
              }
              _tmpSubscriptionPlan.setInuseAccountCount(_tmpInuseAccountCount);
              final Integer _tmpInuseUserCount;
              if (_cursor.isNull(_cursorIndexOfInuseUserCount)) {
                _tmpInuseUserCount = null;
              } else {
                _tmpInuseUserCount = _cursor.getInt(_cursorIndexOfInuseUserCount);
              }
              _tmpSubscriptionPlan.setInuseUserCount(_tmpInuseUserCount);
              final String _tmpStripePlanServer;
              if (_cursor.isNull(_cursorIndexOfStripePlanServer)) {
                _tmpStripePlanServer = null;
              } else {
                _tmpStripePlanServer = _cursor.getString(_cursorIndexOfStripePlanServer);
              }
              _tmpSubscriptionPlan.setStripePlanServer(_tmpStripePlanServer);
              final String _tmpTrialEndsAt_1;
              if (_cursor.isNull(_cursorIndexOfTrialEndsAt_1)) {
                _tmpTrialEndsAt_1 = null;
              } else {
                _tmpTrialEndsAt_1 = _cursor.getString(_cursorIndexOfTrialEndsAt_1);
              }
              _tmpSubscriptionPlan.setTrialEndsAt(_tmpTrialEndsAt_1);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              _tmpSubscriptionPlan.setType(_tmpType);
              final String _tmpUnpaid;
              if (_cursor.isNull(_cursorIndexOfUnpaid)) {
                _tmpUnpaid = null;
              } else {
                _tmpUnpaid = _cursor.getString(_cursorIndexOfUnpaid);
              }
              _tmpSubscriptionPlan.setUnpaid(_tmpUnpaid);
              final Integer _tmpUserCount;
              if (_cursor.isNull(_cursorIndexOfUserCount)) {
                _tmpUserCount = null;
              } else {
                _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
              }
              _tmpSubscriptionPlan.setUserCount(_tmpUserCount);
              // Decoded with the same three-state rule as the User flags: NULL, 0 or non-zero give
              // null, false or true.
              final Boolean _tmpHasAppStoreSubscription_1;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfHasAppStoreSubscription_1);
              }
              if (_tmp_1 == null) {
                _tmpHasAppStoreSubscription_1 = null;
              } else {
                _tmpHasAppStoreSubscription_1 = _tmp_1 != 0;
              }
              _tmpSubscriptionPlan.setHasAppStoreSubscription(_tmpHasAppStoreSubscription_1);
              final Boolean _tmpHasPlayStoreSubscription;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfHasPlayStoreSubscription)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasPlayStoreSubscription);
              }
              if (_tmp_2 == null) {
                _tmpHasPlayStoreSubscription = null;
              } else {
                _tmpHasPlayStoreSubscription = _tmp_2 != 0;
              }
              _tmpSubscriptionPlan.setHasPlayStoreSubscription(_tmpHasPlayStoreSubscription);
              final Boolean _tmpHasStripeSubscription;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfHasStripeSubscription)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfHasStripeSubscription);
              }
              if (_tmp_3 == null) {
                _tmpHasStripeSubscription = null;
              } else {
                _tmpHasStripeSubscription = _tmp_3 != 0;
              }
              _tmpSubscriptionPlan.setHasStripeSubscription(_tmpHasStripeSubscription);
              final Integer _tmpAccountsUsersTotal;
              if (_cursor.isNull(_cursorIndexOfAccountsUsersTotal)) {
                _tmpAccountsUsersTotal = null;
              } else {
                _tmpAccountsUsersTotal = _cursor.getInt(_cursorIndexOfAccountsUsersTotal);
              }
              _tmpSubscriptionPlan.setAccountsUsersTotal(_tmpAccountsUsersTotal);
              final Boolean _tmpWebappSubscription;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfWebappSubscription)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfWebappSubscription);
              }
              if (_tmp_4 == null) {
                _tmpWebappSubscription = null;
              } else {
                _tmpWebappSubscription = _tmp_4 != 0;
              }
              _tmpSubscriptionPlan.setWebappSubscription(_tmpWebappSubscription);
              final String _tmpSubscriptionName;
              if (_cursor.isNull(_cursorIndexOfSubscriptionName)) {
                _tmpSubscriptionName = null;
              } else {
                _tmpSubscriptionName = _cursor.getString(_cursorIndexOfSubscriptionName);
              }
              _tmpSubscriptionPlan.setSubscriptionName(_tmpSubscriptionName);
              final Integer _tmpAiCreditsCount;
              if (_cursor.isNull(_cursorIndexOfAiCreditsCount)) {
                _tmpAiCreditsCount = null;
              } else {
                _tmpAiCreditsCount = _cursor.getInt(_cursorIndexOfAiCreditsCount);
              }
              _tmpSubscriptionPlan.setAiCreditsCount(_tmpAiCreditsCount);
              final Integer _tmpAiCreditsUsed;
              if (_cursor.isNull(_cursorIndexOfAiCreditsUsed)) {
                _tmpAiCreditsUsed = null;
              } else {
                _tmpAiCreditsUsed = _cursor.getInt(_cursorIndexOfAiCreditsUsed);
              }
              _tmpSubscriptionPlan.setAiCreditsUsed(_tmpAiCreditsUsed);
              final Integer _tmpAiCreditsRemaining;
              if (_cursor.isNull(_cursorIndexOfAiCreditsRemaining)) {
                _tmpAiCreditsRemaining = null;
              } else {
                _tmpAiCreditsRemaining = _cursor.getInt(_cursorIndexOfAiCreditsRemaining);
              }
              _tmpSubscriptionPlan.setAiCreditsRemaining(_tmpAiCreditsRemaining);
              final String _tmpCurrentPlan;
              if (_cursor.isNull(_cursorIndexOfCurrentPlan)) {
                _tmpCurrentPlan = null;
              } else {
                _tmpCurrentPlan = _cursor.getString(_cursorIndexOfCurrentPlan);
              }
              _tmpSubscriptionPlan.setCurrentPlan(_tmpCurrentPlan);
            }
            // Attaches the plan, which may be null, before the business is stored, so readers of
            // the map always see a complete business.
            _item_1.setSubscriptionPlan(_tmpSubscriptionPlan);
            // Replaces the placeholder under the requested id; if the id were returned twice, the
            // later row would win.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads Brand rows for the given ids into the map in place, building two embedded groups from
  // prefixed columns: the industry with its nested category, and the profile metadata.
  private void __fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrand(
      @NonNull final LongSparseArray<Brand> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch them in chunks.
    if (_map.size() > 999) {
      // False marks one brand per key; 0 is the selector this class passes for the brand relation.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, new UserDaoDispatcher(this, 0));
      return;
    }
    // Thirty-two columns: 21 for the brand itself, five new_industry_ columns and six
    // profile-metadata columns, matching indices 0 to 31 below.
    final StringBuilder _stringBuilder = ComposeHelpersKt.newBuilderWith("SELECT `id`,`businessId`,`createdAt`,`deletedAt`,`hasSetup`,`industry`,`name`,`timezone`,`updatedAt`,`brandTimezone`,`teamMembersCount`,`brandRole`,`uuid`,`gridMediaCount`,`mediaSectionTotal`,`postedCountMonth`,`scheduledCount`,`igScheduledDaily`,`scheduledPostsVideosCountMonth`,`uploadedVideosCountMonth`,`crosspostCountMonth`,`new_industry_industryId`,`new_industry_industryName`,`new_industry_category_subCategory`,`new_industry_category_category`,`new_industry_category_jobTitle`,`linktree_profile_metadata_id`,`linktree_profile_metadata_uuid`,`linktree_profile_metadata_pageTitle`,`linktree_profile_metadata_username`,`linktree_profile_metadata_customAvatar`,`linktree_profile_metadata_profilePicture` FROM `Brand` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.size(); _item++) {
      _stmt.bindLong(_argIndex, _map.keyAt(_item));
      _argIndex++;
    }
    // Copy flag false, since no nested query runs while this cursor is open.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBusinessId = 1;
      final int _cursorIndexOfCreatedAt = 2;
      final int _cursorIndexOfDeletedAt = 3;
      final int _cursorIndexOfHasSetup = 4;
      final int _cursorIndexOfIndustry = 5;
      final int _cursorIndexOfName = 6;
      final int _cursorIndexOfTimezone = 7;
      final int _cursorIndexOfUpdatedAt = 8;
      final int _cursorIndexOfBrandTimezone = 9;
      final int _cursorIndexOfTeamMembersCount = 10;
      final int _cursorIndexOfBrandRole = 11;
      final int _cursorIndexOfUuid = 12;
      final int _cursorIndexOfGridMediaCount = 13;
      final int _cursorIndexOfMediaSectionTotal = 14;
      final int _cursorIndexOfPostedCountMonth = 15;
      final int _cursorIndexOfScheduledCount = 16;
      final int _cursorIndexOfIgScheduledDaily = 17;
      final int _cursorIndexOfScheduledPostsVideosCountMonth = 18;
      final int _cursorIndexOfUploadedVideosCountMonth = 19;
      final int _cursorIndexOfCrosspostCountMonth = 20;
      final int _cursorIndexOfNewIndustryIndustryId = 21;
      final int _cursorIndexOfNewIndustryIndustryName = 22;
      final int _cursorIndexOfNewIndustryCategorySubCategory = 23;
      final int _cursorIndexOfNewIndustryCategoryCategory = 24;
      final int _cursorIndexOfNewIndustryCategoryJobTitle = 25;
      final int _cursorIndexOfLinktreeProfileMetadataId = 26;
      final int _cursorIndexOfLinktreeProfileMetadataUuid = 27;
      final int _cursorIndexOfLinktreeProfileMetadataPageTitle = 28;
      final int _cursorIndexOfLinktreeProfileMetadataUsername = 29;
      final int _cursorIndexOfLinktreeProfileMetadataCustomAvatar = 30;
      final int _cursorIndexOfLinktreeProfileMetadataProfilePicture = 31;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // The brand key is read as a primitive long without a null check, then filtered by
        // containsKey.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final boolean _containsKey;
        _containsKey = _map.containsKey(_tmpKey);
        if (_containsKey) {
          final Brand _item_1;
          _item_1 = new Brand();
          final int _tmpId;
          // The brand id goes into a primitive int, unlike the account's boxed brandId it was
          // looked up by.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final Integer _tmpBusinessId;
          if (_cursor.isNull(_cursorIndexOfBusinessId)) {
            _tmpBusinessId = null;
          } else {
            _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
          }
          _item_1.setBusinessId(_tmpBusinessId);
          final String _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          _item_1.setCreatedAt(_tmpCreatedAt);
          final String _tmpDeletedAt;
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
          }
          _item_1.setDeletedAt(_tmpDeletedAt);
          final Boolean _tmpHasSetup;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfHasSetup)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfHasSetup);
          }
          if (_tmp == null) {
            _tmpHasSetup = null;
          } else {
            _tmpHasSetup = _tmp != 0;
          }
          _item_1.setHasSetup(_tmpHasSetup);
          final String _tmpIndustry;
          if (_cursor.isNull(_cursorIndexOfIndustry)) {
            _tmpIndustry = null;
          } else {
            _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
          }
          _item_1.setIndustry(_tmpIndustry);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _item_1.setName(_tmpName);
          final Integer _tmpTimezone;
          if (_cursor.isNull(_cursorIndexOfTimezone)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = _cursor.getInt(_cursorIndexOfTimezone);
          }
          _item_1.setTimezone(_tmpTimezone);
          final String _tmpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
          }
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          final String _tmpBrandTimezone;
          if (_cursor.isNull(_cursorIndexOfBrandTimezone)) {
            _tmpBrandTimezone = null;
          } else {
            _tmpBrandTimezone = _cursor.getString(_cursorIndexOfBrandTimezone);
          }
          _item_1.setBrandTimezone(_tmpBrandTimezone);
          final String _tmpTeamMembersCount;
          if (_cursor.isNull(_cursorIndexOfTeamMembersCount)) {
            _tmpTeamMembersCount = null;
          } else {
            _tmpTeamMembersCount = _cursor.getString(_cursorIndexOfTeamMembersCount);
          }
          _item_1.setTeamMembersCount(_tmpTeamMembersCount);
          final String _tmpBrandRole;
          if (_cursor.isNull(_cursorIndexOfBrandRole)) {
            _tmpBrandRole = null;
          } else {
            _tmpBrandRole = _cursor.getString(_cursorIndexOfBrandRole);
          }
          _item_1.setBrandRole(_tmpBrandRole);
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          _item_1.setUuid(_tmpUuid);
          final Integer _tmpGridMediaCount;
          if (_cursor.isNull(_cursorIndexOfGridMediaCount)) {
            _tmpGridMediaCount = null;
          } else {
            _tmpGridMediaCount = _cursor.getInt(_cursorIndexOfGridMediaCount);
          }
          _item_1.setGridMediaCount(_tmpGridMediaCount);
          final Integer _tmpMediaSectionTotal;
          if (_cursor.isNull(_cursorIndexOfMediaSectionTotal)) {
            _tmpMediaSectionTotal = null;
          } else {
            _tmpMediaSectionTotal = _cursor.getInt(_cursorIndexOfMediaSectionTotal);
          }
          _item_1.setMediaSectionTotal(_tmpMediaSectionTotal);
          final Integer _tmpPostedCountMonth;
          if (_cursor.isNull(_cursorIndexOfPostedCountMonth)) {
            _tmpPostedCountMonth = null;
          } else {
            _tmpPostedCountMonth = _cursor.getInt(_cursorIndexOfPostedCountMonth);
          }
          _item_1.setPostedCountMonth(_tmpPostedCountMonth);
          final Integer _tmpScheduledCount;
          if (_cursor.isNull(_cursorIndexOfScheduledCount)) {
            _tmpScheduledCount = null;
          } else {
            _tmpScheduledCount = _cursor.getInt(_cursorIndexOfScheduledCount);
          }
          _item_1.setScheduledCount(_tmpScheduledCount);
          final Integer _tmpIgScheduledDaily;
          if (_cursor.isNull(_cursorIndexOfIgScheduledDaily)) {
            _tmpIgScheduledDaily = null;
          } else {
            _tmpIgScheduledDaily = _cursor.getInt(_cursorIndexOfIgScheduledDaily);
          }
          _item_1.setIgScheduledDaily(_tmpIgScheduledDaily);
          final Integer _tmpScheduledPostsVideosCountMonth;
          if (_cursor.isNull(_cursorIndexOfScheduledPostsVideosCountMonth)) {
            _tmpScheduledPostsVideosCountMonth = null;
          } else {
            _tmpScheduledPostsVideosCountMonth = _cursor.getInt(_cursorIndexOfScheduledPostsVideosCountMonth);
          }
          _item_1.setScheduledPostsVideosCountMonth(_tmpScheduledPostsVideosCountMonth);
          final Integer _tmpUploadedVideosCountMonth;
          if (_cursor.isNull(_cursorIndexOfUploadedVideosCountMonth)) {
            _tmpUploadedVideosCountMonth = null;
          } else {
            _tmpUploadedVideosCountMonth = _cursor.getInt(_cursorIndexOfUploadedVideosCountMonth);
          }
          _item_1.setUploadedVideosCountMonth(_tmpUploadedVideosCountMonth);
          final Integer _tmpCrosspostCountMonth;
          if (_cursor.isNull(_cursorIndexOfCrosspostCountMonth)) {
            _tmpCrosspostCountMonth = null;
          } else {
            _tmpCrosspostCountMonth = _cursor.getInt(_cursorIndexOfCrosspostCountMonth);
          }
          _item_1.setCrosspostCountMonth(_tmpCrosspostCountMonth);
          // The industry group is null only when all five new_industry_ columns are NULL, the
          // nested category columns included.
          final NewIndustry _tmpNewIndustry;
          if (_cursor.isNull(_cursorIndexOfNewIndustryIndustryId) && _cursor.isNull(_cursorIndexOfNewIndustryIndustryName) && _cursor.isNull(_cursorIndexOfNewIndustryCategorySubCategory) && _cursor.isNull(_cursorIndexOfNewIndustryCategoryCategory) && _cursor.isNull(_cursorIndexOfNewIndustryCategoryJobTitle)) {
            _tmpNewIndustry = null;
          } else {
            final int _tmpIndustryId;
            // Once the group exists, industryId is read into a primitive int and industryName
            // without a null check, because NewIndustry takes both straight into its constructor.
            _tmpIndustryId = _cursor.getInt(_cursorIndexOfNewIndustryIndustryId);
            final String _tmpIndustryName;
            _tmpIndustryName = _cursor.getString(_cursorIndexOfNewIndustryIndustryName);
            final NewIndustry.Category _tmpCategory;
            // The nested category has its own all-NULL rule over its three columns, so an industry
            // can carry a null category.
            if (_cursor.isNull(_cursorIndexOfNewIndustryCategorySubCategory) && _cursor.isNull(_cursorIndexOfNewIndustryCategoryCategory) && _cursor.isNull(_cursorIndexOfNewIndustryCategoryJobTitle)) {
              _tmpCategory = null;
            } else {
              final String _tmpSubCategory;
              if (_cursor.isNull(_cursorIndexOfNewIndustryCategorySubCategory)) {
                _tmpSubCategory = null;
              } else {
                _tmpSubCategory = _cursor.getString(_cursorIndexOfNewIndustryCategorySubCategory);
              }
              final String _tmpCategory_1;
              if (_cursor.isNull(_cursorIndexOfNewIndustryCategoryCategory)) {
                _tmpCategory_1 = null;
              } else {
                _tmpCategory_1 = _cursor.getString(_cursorIndexOfNewIndustryCategoryCategory);
              }
              final String _tmpJobTitle;
              if (_cursor.isNull(_cursorIndexOfNewIndustryCategoryJobTitle)) {
                _tmpJobTitle = null;
              } else {
                _tmpJobTitle = _cursor.getString(_cursorIndexOfNewIndustryCategoryJobTitle);
              }
              // Category and NewIndustry are built through constructors instead of setters, so
              // every value must be read before the object exists.
              _tmpCategory = new NewIndustry.Category(_tmpSubCategory,_tmpCategory_1,_tmpJobTitle);
            }
            _tmpNewIndustry = new NewIndustry(_tmpIndustryId,_tmpIndustryName,_tmpCategory);
          }
          _item_1.setNewIndustry(_tmpNewIndustry);
          final LinktreeProfileMetadata _tmpLinktreeProfileMetadata;
          // The profile metadata is null only when all six of its columns are NULL; otherwise each
          // field keeps its own null.
          if (_cursor.isNull(_cursorIndexOfLinktreeProfileMetadataId) && _cursor.isNull(_cursorIndexOfLinktreeProfileMetadataUuid) && _cursor.isNull(_cursorIndexOfLinktreeProfileMetadataPageTitle) && _cursor.isNull(_cursorIndexOfLinktreeProfileMetadataUsername) && _cursor.isNull(_cursorIndexOfLinktreeProfileMetadataCustomAvatar) && _cursor.isNull(_cursorIndexOfLinktreeProfileMetadataProfilePicture)) {
            _tmpLinktreeProfileMetadata = null;
          } else {
            final Long _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfLinktreeProfileMetadataId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getLong(_cursorIndexOfLinktreeProfileMetadataId);
            }
            final String _tmpUuid_1;
            if (_cursor.isNull(_cursorIndexOfLinktreeProfileMetadataUuid)) {
              _tmpUuid_1 = null;
            } else {
              _tmpUuid_1 = _cursor.getString(_cursorIndexOfLinktreeProfileMetadataUuid);
            }
            final String _tmpPageTitle;
            if (_cursor.isNull(_cursorIndexOfLinktreeProfileMetadataPageTitle)) {
              _tmpPageTitle = null;
            } else {
              _tmpPageTitle = _cursor.getString(_cursorIndexOfLinktreeProfileMetadataPageTitle);
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfLinktreeProfileMetadataUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfLinktreeProfileMetadataUsername);
            }
            final String _tmpCustomAvatar;
            if (_cursor.isNull(_cursorIndexOfLinktreeProfileMetadataCustomAvatar)) {
              _tmpCustomAvatar = null;
            } else {
              _tmpCustomAvatar = _cursor.getString(_cursorIndexOfLinktreeProfileMetadataCustomAvatar);
            }
            final String _tmpProfilePicture;
            if (_cursor.isNull(_cursorIndexOfLinktreeProfileMetadataProfilePicture)) {
              _tmpProfilePicture = null;
            } else {
              _tmpProfilePicture = _cursor.getString(_cursorIndexOfLinktreeProfileMetadataProfilePicture);
            }
            // The metadata id is a Long, read with getLong, unlike the int ids used elsewhere in
            // this file.
            _tmpLinktreeProfileMetadata = new LinktreeProfileMetadata(_tmpId_1,_tmpUuid_1,_tmpPageTitle,_tmpUsername,_tmpCustomAvatar,_tmpProfilePicture);
          }
          _item_1.setLinktreeProfileMetadata(_tmpLinktreeProfileMetadata);
          // Stores the finished brand under its id, replacing the null placeholder the account
          // fetch put there.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends TeamMember rows to the list already stored under each business id; the lists come from
  // the account fetch, so this method only adds to them and never creates or replaces one.
  private void __fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(
      @NonNull final LongSparseArray<ArrayList<TeamMember>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch them in chunks.
    if (_map.size() > 999) {
      // True tells RelationUtil the values are lists, so batches are merged into each key's
      // collection; 1 is the selector this class passes for the team-member relation.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, new UserDaoDispatcher(this, 1));
      return;
    }
    // Filters on businessId, not id, because the map keys here are business ids and each business
    // can match many members.
    final StringBuilder _stringBuilder = ComposeHelpersKt.newBuilderWith("SELECT `id`,`businessId`,`createdAt`,`emailSubscriptions`,`facebookId`,`firstName`,`isMobile`,`lastName`,`lastSeenNotification`,`noPassword`,`onBeta`,`roleId`,`status`,`updatedAt`,`accountId`,`invitationStatus`,`email`,`uuid`,`role_createdAt`,`role_guardName`,`role_id`,`role_name`,`role_updatedAt` FROM `TeamMember` WHERE `businessId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.size(); _item++) {
      _stmt.bindLong(_argIndex, _map.keyAt(_item));
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // The key column is businessId; if it is missing the method returns and every list stays
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "businessId");
      if (_itemKeyIndex == -1) {
        return;
      }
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
      final int _cursorIndexOfCreatedAt_1 = 18;
      final int _cursorIndexOfGuardName = 19;
      final int _cursorIndexOfId_1 = 20;
      final int _cursorIndexOfName = 21;
      final int _cursorIndexOfUpdatedAt_1 = 22;
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Looks up the pre-created list for this business; keys are boxed Longs read with a null
          // check, so a member with a NULL businessId is skipped.
          final ArrayList<TeamMember> _tmpRelation = _map.get(_tmpKey);
          // A null list means this business was not requested, and the row is dropped.
          if (_tmpRelation != null) {
            final TeamMember _item_1;
            _item_1 = new TeamMember();
            final int _tmpId;
            // id and accountId go into primitive ints without a null check; the other fields keep
            // nulls.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final Integer _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
            }
            _item_1.setBusinessId(_tmpBusinessId);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item_1.setCreatedAt(_tmpCreatedAt);
            final Integer _tmpEmailSubscriptions;
            if (_cursor.isNull(_cursorIndexOfEmailSubscriptions)) {
              _tmpEmailSubscriptions = null;
            } else {
              _tmpEmailSubscriptions = _cursor.getInt(_cursorIndexOfEmailSubscriptions);
            }
            _item_1.setEmailSubscriptions(_tmpEmailSubscriptions);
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
            final Boolean _tmpIsMobile;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsMobile)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsMobile);
            }
            if (_tmp == null) {
              _tmpIsMobile = null;
            } else {
              _tmpIsMobile = _tmp != 0;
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
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNoPassword)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfNoPassword);
            }
            if (_tmp_1 == null) {
              _tmpNoPassword = null;
            } else {
              _tmpNoPassword = _tmp_1 != 0;
            }
            _item_1.setNoPassword(_tmpNoPassword);
            final Boolean _tmpOnBeta;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOnBeta)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOnBeta);
            }
            if (_tmp_2 == null) {
              _tmpOnBeta = null;
            } else {
              _tmpOnBeta = _tmp_2 != 0;
            }
            _item_1.setOnBeta(_tmpOnBeta);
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
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item_1.setUpdatedAt(_tmpUpdatedAt);
            final int _tmpAccountId;
            // accountId is the second field read into a primitive int with no null check.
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
            final Role _tmpRole;
            // The role is null only when all five role_ columns are NULL; the role's own id and
            // timestamps carry an _1 suffix to keep them apart from the member's.
            if (_cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfGuardName) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
              _tmpRole = null;
            } else {
              _tmpRole = new Role();
              final String _tmpCreatedAt_1;
              if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
                _tmpCreatedAt_1 = null;
              } else {
                _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt_1);
              }
              _tmpRole.setCreatedAt(_tmpCreatedAt_1);
              final String _tmpGuardName;
              if (_cursor.isNull(_cursorIndexOfGuardName)) {
                _tmpGuardName = null;
              } else {
                _tmpGuardName = _cursor.getString(_cursorIndexOfGuardName);
              }
              _tmpRole.setGuardName(_tmpGuardName);
              final Integer _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              }
              _tmpRole.setId(_tmpId_1);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpRole.setName(_tmpName);
              final String _tmpUpdatedAt_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt_1)) {
                _tmpUpdatedAt_1 = null;
              } else {
                _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt_1);
              }
              _tmpRole.setUpdatedAt(_tmpUpdatedAt_1);
            }
            _item_1.setRole(_tmpRole);
            // Members are appended in cursor order; the query has no ORDER BY, so the order within
            // a business is whatever SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Empty because every column here maps to a number, text or 0/1 flag that the code converts
  // inline, so no type converter class is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Static entry to the private brand fetch, taking the owning instance and a raw map; returning
  // Unit.INSTANCE lets it serve as a Kotlin function that returns Unit.
  public static Unit fetchBrandRelationship(final UserDao_Impl _this, final LongSparseArray _map) {
    _this.__fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrand(_map);
    return Unit.INSTANCE;
  }

  // Static entry to the team-member fetch; the raw map must hold ArrayList values keyed by
  // business id, or the unchecked cast fails when a list is read.
  public static Unit fetchTeamMemberRelationship(final UserDao_Impl _this, final LongSparseArray _map) {
    _this.__fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(_map);
    return Unit.INSTANCE;
  }

  // Static entry to the account-graph fetch, which in turn triggers the business, brand and
  // team-member fetches for the accounts it loads.
  public static Unit fetchUserAccountRelationship(final UserDao_Impl _this, final LongSparseArray _map) {
    _this.__fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserAccountWithBusinessBrand(_map);
    return Unit.INSTANCE;
  }

  // Static entry to the business fetch; like the others it changes only the map passed in and
  // returns Unit.INSTANCE.
  public static Unit fetchUserBusinessRelationship(final UserDao_Impl _this, final LongSparseArray _map) {
    _this.__fetchRelationshipUserBusinessAscomSymeroPlanyourgramSchedulerDataModelUserUserBusiness(_map);
    return Unit.INSTANCE;
  }
}
