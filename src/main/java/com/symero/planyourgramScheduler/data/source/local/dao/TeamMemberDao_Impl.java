/*
 * Stores and reads TeamMember rows in a Room-managed SQLite table named TeamMember. On write, each
 * member's optional Role is flattened into five role_ columns; on read, it is rebuilt from them.
 * The constructor builds one insertion adapter and four shared delete statements that live as long
 * as this instance; each call borrows one with acquire and hands it back with release in a finally
 * block. Every write runs in its own transaction that is marked successful only after the
 * statement executes, so a thrown exception rolls it back. The two queries turn each cursor row
 * into a TeamMember with the same column-by-column null handling. The list-based delete compiles a
 * fresh statement per call because its placeholder count depends on the list size.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.user.Role;
import com.symero.planyourgramScheduler.data.model.user.TeamMember;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;


import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.StringUtil;

/**
 * Every method here is blocking and runs on the RoomDatabase handed to the constructor; nothing is
 * cached between calls except the compiled statements held in the fields.
 */
public final class TeamMemberDao_Impl implements TeamMemberDao {
  /**
   * Database that every statement is compiled against and every transaction is opened on; the
   * adapter and shared statements below are bound to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes TeamMember objects with INSERT OR REPLACE, so a row that violates a primary key or
   * unique constraint replaces the existing row instead of failing the insert.
   */
  private final EntityInsertionAdapter<TeamMember> __insertionAdapterOfTeamMember;

  /**
   * Compiled once and reused through acquire/release; matches a row only when id, businessId and
   * accountId all match.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByIds;

  /**
   * Reused delete that ignores accountId, so it can remove several rows sharing one id and
   * businessId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserIdAndWorkspaceId;

  /**
   * Reused delete that ignores id, removing every member stored under one business and account
   * pair.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAccountIdAndBusinessId;

  /**
   * Reused delete with no WHERE clause, which empties the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TeamMemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamMember = new EntityInsertionAdapter<TeamMember>(__db) {
      @Override
      public String createQuery() {
        // The 23 column names and 23 placeholders line up one-to-one with the bind indexes in
        // bind(); adding or reordering a column means changing both this list and every index
        // below it.
        return "INSERT OR REPLACE INTO `TeamMember` (`id`,`businessId`,`createdAt`,`emailSubscriptions`,`facebookId`,`firstName`,`isMobile`,`lastName`,`lastSeenNotification`,`noPassword`,`onBeta`,`roleId`,`status`,`updatedAt`,`accountId`,`invitationStatus`,`email`,`uuid`,`role_createdAt`,`role_guardName`,`role_id`,`role_name`,`role_updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeamMember value) {
        // id at index 1 and accountId at index 15 are the only fields bound without a null check;
        // every other column, including all five role_ columns, can be written as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getBusinessId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBusinessId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedAt());
        }
        if (value.getEmailSubscriptions() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEmailSubscriptions());
        }
        if (value.getFacebookId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFacebookId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstName());
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0, and null stays NULL,
        // so all three states survive a round trip through the queries below. noPassword and
        // onBeta follow the same pattern.
        final Integer _tmp;
        if (value.isMobile() == null) {
          _tmp = null;
        } else {
          _tmp = value.isMobile() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getLastName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastName());
        }
        if (value.getLastSeenNotification() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastSeenNotification());
        }
        final Integer _tmp_1;
        if (value.getNoPassword() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getNoPassword() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getOnBeta() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getOnBeta() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        // roleId at index 12 is the member's own column and is separate from role_id at index 21,
        // which comes from the embedded Role object; the two are written independently and may
        // differ.
        if (value.getRoleId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getRoleId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getStatus());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdatedAt());
        }
        stmt.bindLong(15, value.getAccountId());
        if (value.getInvitationStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getInvitationStatus());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEmail());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUuid());
        }
        // The Role is flattened into indexes 19 to 23, and each of its fields is null-checked on
        // its own, so a role with only some fields set keeps the rest NULL.
        final Role _tmp_3 = value.getRole();
        if (_tmp_3 != null) {
          if (_tmp_3.getCreatedAt() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_3.getCreatedAt());
          }
          if (_tmp_3.getGuardName() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_3.getGuardName());
          }
          if (_tmp_3.getId() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindLong(21, _tmp_3.getId());
          }
          if (_tmp_3.getName() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_3.getName());
          }
          if (_tmp_3.getUpdatedAt() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_3.getUpdatedAt());
          }
        } else {
          // No role: the role columns are bound empty
          stmt.bindNull(19); stmt.bindNull(20); stmt.bindNull(21); stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    this.__preparedStmtOfDeleteByIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders bind in this order: 1 id, 2 businessId, 3 accountId, which deleteByIds
        // fills from userId, workspaceId and accountId.
        final String _query = "DELETE FROM TeamMember WHERE id = ? AND businessId = ? AND accountId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUserIdAndWorkspaceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TeamMember WHERE id = ? AND businessId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAccountIdAndBusinessId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // businessId comes before accountId in the WHERE clause, so the matching method binds its
        // second parameter first.
        final String _query = "DELETE FROM TeamMember WHERE businessId = ? AND accountId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TeamMember";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every bind and read here maps int, Integer, Boolean or String
   * values directly and uses no TypeConverter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Writes the whole list in one transaction: either every member is stored, or, if any bind or
   * insert throws, none are. An empty list commits with no rows changed.
   */
  @Override
  public void insert(List<TeamMember> teamMembers) {
    // Room check that throws if this blocking call is made while a suspending coroutine
    // transaction is open on this database; every method here starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeamMember.insert(teamMembers);
      // Without this call endTransaction rolls back, which is exactly what happens when the insert
      // above throws before reaching it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows where id equals userId, businessId equals workspaceId and accountId equals
   * accountId. For example, deleteByIds(7, 3, 12) removes only the row with id 7, businessId 3 and
   * accountId 12. When nothing matches, no row changes and no error is raised.
   */
  @Override
  public void deleteByIds(int userId, int workspaceId, int accountId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement and binds it before the transaction opens; the outer
    // finally returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIds.acquire();
    _stmt.bindLong(1, userId);
    _stmt.bindLong(2, workspaceId);
    _stmt.bindLong(3, accountId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release must run on every path, or this shared statement is not handed back for the next
      // call to reuse.
      __preparedStmtOfDeleteByIds.release(_stmt);
    }
  }

  /**
   * Same as deleteByIds without the accountId filter. For example, (7, 3) removes every row with
   * id 7 and businessId 3, whatever its accountId.
   */
  @Override
  public void deleteByUserIdAndWorkspaceId(int userId, int workspaceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserIdAndWorkspaceId.acquire();
    _stmt.bindLong(1, userId);
    _stmt.bindLong(2, workspaceId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByUserIdAndWorkspaceId.release(_stmt);
    }
  }

  /**
   * Removes every member stored under one account in one business, whatever their id.
   */
  @Override
  public void deleteByAccountIdAndBusinessId(int accountId, int businessId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAccountIdAndBusinessId.acquire();
    // Bound in SQL order, not parameter order: index 1 takes businessId and index 2 takes
    // accountId. For example, a call with accountId 12 and businessId 3 binds 3 and then 12.
    // Swapping them would match different rows.
    _stmt.bindLong(1, businessId);
    _stmt.bindLong(2, accountId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByAccountIdAndBusinessId.release(_stmt);
    }
  }

  /**
   * Clears the table in one transaction; the shared statement has no parameters, so nothing is
   * bound before executing.
   */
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

  /**
   * Deletes rows with one businessId and id whose accountId is any element of ids. For example,
   * ids [4, 9] builds "accountId in (?,?)" and binds businessId, userId, 4 and 9 at indexes 1 to
   * 4. An empty list yields "in ()", which SQLite accepts and which matches no rows.
   */
  @Override
  public void deleteUsersByIdAndAccountsIds(int userId, int businessId, List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM TeamMember WHERE businessId = ? AND id = ? AND accountId in (");
    final int _inputSize = ids.size();
    // Appends one comma-separated "?" per element, so the placeholder count always equals the
    // number of list binds made below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call instead of shared, because the SQL text changes with the list
    // size; it is closed in the finally block below.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Index 1 takes businessId and index 2 takes userId, following the WHERE clause rather than
    // the parameter order.
    _stmt.bindLong(_argIndex, businessId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    // Elements are bound from index 3 upward in list order; a null element throws
    // NullPointerException when it is unboxed for bindLong.
    for (Integer _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        // Closing frees this per-call statement. An IOException from close is ignored, so any
        // exception thrown by the delete is the one that propagates.
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * Returns every row as a new list of TeamMember objects, in whatever order SQLite yields them
   * since there is no ORDER BY. An empty table gives an empty list, not null.
   */
  @Override
  public List<TeamMember> getTeamMembers() {
    final String _sql = "SELECT * FROM TeamMember";
    // Pooled query object with zero bind arguments; it must be released in the finally block so
    // the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the column order of SELECT *; a column missing from the table makes the lookup
      // throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfEmailSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubscriptions");
      final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfIsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobile");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfLastSeenNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenNotification");
      final int _cursorIndexOfNoPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "noPassword");
      final int _cursorIndexOfOnBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "onBeta");
      // This index is for the member's own roleId column; _cursorIndexOfRoleId below holds the
      // embedded role_id column, and the two must not be swapped.
      final int _cursorIndexOfRoleId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfInvitationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationStatus");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfRoleCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "role_createdAt");
      final int _cursorIndexOfRoleGuardName = CursorUtil.getColumnIndexOrThrow(_cursor, "role_guardName");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "role_name");
      final int _cursorIndexOfRoleUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "role_updatedAt");
      // Sized to the cursor's row count so adding rows never grows the list.
      final List<TeamMember> _result = new ArrayList<TeamMember>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TeamMember _item;
        final Role _tmpRole;
        // A Role is built only when at least one of the five role_ columns is non-NULL. A member
        // stored with a null role, or with a role whose fields were all null, reads back with a
        // null role, so an empty Role does not survive the round trip.
        if (_cursor.isNull(_cursorIndexOfRoleCreatedAt) && _cursor.isNull(_cursorIndexOfRoleGuardName) && _cursor.isNull(_cursorIndexOfRoleId) && _cursor.isNull(_cursorIndexOfRoleName) && _cursor.isNull(_cursorIndexOfRoleUpdatedAt)) {
          _tmpRole = null;
        } else {
          // Each role field is copied on its own, so a partly filled role keeps its NULL columns
          // as null fields.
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
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfRoleId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfRoleId);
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
        }
        _item = new TeamMember();
        final int _tmpId_1;
        // id is read with getInt and no NULL check, mirroring bind(), which writes it without one.
        _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId_1);
        final Integer _tmpBusinessId;
        if (_cursor.isNull(_cursorIndexOfBusinessId)) {
          _tmpBusinessId = null;
        } else {
          _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
        }
        _item.setBusinessId(_tmpBusinessId);
        final String _tmpCreatedAt_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt_1 = null;
        } else {
          _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt_1);
        final Integer _tmpEmailSubscriptions;
        if (_cursor.isNull(_cursorIndexOfEmailSubscriptions)) {
          _tmpEmailSubscriptions = null;
        } else {
          _tmpEmailSubscriptions = _cursor.getInt(_cursorIndexOfEmailSubscriptions);
        }
        _item.setEmailSubscriptions(_tmpEmailSubscriptions);
        final String _tmpFacebookId;
        if (_cursor.isNull(_cursorIndexOfFacebookId)) {
          _tmpFacebookId = null;
        } else {
          _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
        }
        _item.setFacebookId(_tmpFacebookId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final Boolean _tmpIsMobile;
        final Integer _tmp;
        // Reverses the write side: NULL gives null, 0 gives false, and any other integer gives
        // true, so a stored 1 or 5 both read back as true.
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
        _item.setIsMobile(_tmpIsMobile);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpLastSeenNotification;
        if (_cursor.isNull(_cursorIndexOfLastSeenNotification)) {
          _tmpLastSeenNotification = null;
        } else {
          _tmpLastSeenNotification = _cursor.getString(_cursorIndexOfLastSeenNotification);
        }
        _item.setLastSeenNotification(_tmpLastSeenNotification);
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
        _item.setNoPassword(_tmpNoPassword);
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
        _item.setOnBeta(_tmpOnBeta);
        final Integer _tmpRoleId;
        // Reads the member's roleId column, not the role_id that was used above for the Role
        // object.
        if (_cursor.isNull(_cursorIndexOfRoleId_1)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId_1);
        }
        _item.setRoleId(_tmpRoleId);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpUpdatedAt_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt_1 = null;
        } else {
          _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(_tmpUpdatedAt_1);
        final int _tmpAccountId;
        // accountId, like id, skips the NULL check because bind() always writes a value for it.
        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        _item.setAccountId(_tmpAccountId);
        final Integer _tmpInvitationStatus;
        if (_cursor.isNull(_cursorIndexOfInvitationStatus)) {
          _tmpInvitationStatus = null;
        } else {
          _tmpInvitationStatus = _cursor.getInt(_cursorIndexOfInvitationStatus);
        }
        _item.setInvitationStatus(_tmpInvitationStatus);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        // Attaches the Role built at the top of the loop, which may be null; it is attached after
        // all scalar fields have been set.
        _item.setRole(_tmpRole);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool on every path, including when a
      // mapping step throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same row mapping as getTeamMembers(), limited to rows whose id equals userId and
   * whose businessId equals workspaceId. Returns an empty list when nothing matches.
   */
  @Override
  public List<TeamMember> getTeamMembers(int userId, int workspaceId) {
    final String _sql = "SELECT * FROM TeamMember WHERE id = ? AND businessId = ?";
    // Pool entry sized for two bind arguments: index 1 takes userId for id, and index 2 takes
    // workspaceId for businessId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, workspaceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfEmailSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "emailSubscriptions");
      final int _cursorIndexOfFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfIsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobile");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfLastSeenNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenNotification");
      final int _cursorIndexOfNoPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "noPassword");
      final int _cursorIndexOfOnBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "onBeta");
      final int _cursorIndexOfRoleId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfInvitationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationStatus");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfRoleCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "role_createdAt");
      final int _cursorIndexOfRoleGuardName = CursorUtil.getColumnIndexOrThrow(_cursor, "role_guardName");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "role_name");
      final int _cursorIndexOfRoleUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "role_updatedAt");
      final List<TeamMember> _result = new ArrayList<TeamMember>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TeamMember _item;
        final Role _tmpRole;
        // Same rule as the unfiltered query: the role stays null only when all five role_ columns
        // are NULL.
        if (_cursor.isNull(_cursorIndexOfRoleCreatedAt) && _cursor.isNull(_cursorIndexOfRoleGuardName) && _cursor.isNull(_cursorIndexOfRoleId) && _cursor.isNull(_cursorIndexOfRoleName) && _cursor.isNull(_cursorIndexOfRoleUpdatedAt)) {
          _tmpRole = null;
        } else {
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
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfRoleId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfRoleId);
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
        }
        _item = new TeamMember();
        final int _tmpId_1;
        _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId_1);
        final Integer _tmpBusinessId;
        if (_cursor.isNull(_cursorIndexOfBusinessId)) {
          _tmpBusinessId = null;
        } else {
          _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
        }
        _item.setBusinessId(_tmpBusinessId);
        final String _tmpCreatedAt_1;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt_1 = null;
        } else {
          _tmpCreatedAt_1 = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt_1);
        final Integer _tmpEmailSubscriptions;
        if (_cursor.isNull(_cursorIndexOfEmailSubscriptions)) {
          _tmpEmailSubscriptions = null;
        } else {
          _tmpEmailSubscriptions = _cursor.getInt(_cursorIndexOfEmailSubscriptions);
        }
        _item.setEmailSubscriptions(_tmpEmailSubscriptions);
        final String _tmpFacebookId;
        if (_cursor.isNull(_cursorIndexOfFacebookId)) {
          _tmpFacebookId = null;
        } else {
          _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
        }
        _item.setFacebookId(_tmpFacebookId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final Boolean _tmpIsMobile;
        final Integer _tmp;
        // Same integer-to-Boolean rule as above: NULL gives null, 0 gives false, and anything else
        // gives true.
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
        _item.setIsMobile(_tmpIsMobile);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpLastSeenNotification;
        if (_cursor.isNull(_cursorIndexOfLastSeenNotification)) {
          _tmpLastSeenNotification = null;
        } else {
          _tmpLastSeenNotification = _cursor.getString(_cursorIndexOfLastSeenNotification);
        }
        _item.setLastSeenNotification(_tmpLastSeenNotification);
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
        _item.setNoPassword(_tmpNoPassword);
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
        _item.setOnBeta(_tmpOnBeta);
        final Integer _tmpRoleId;
        if (_cursor.isNull(_cursorIndexOfRoleId_1)) {
          _tmpRoleId = null;
        } else {
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId_1);
        }
        _item.setRoleId(_tmpRoleId);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpUpdatedAt_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt_1 = null;
        } else {
          _tmpUpdatedAt_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(_tmpUpdatedAt_1);
        final int _tmpAccountId;
        // Read without a NULL check, as in the unfiltered query.
        _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
        _item.setAccountId(_tmpAccountId);
        final Integer _tmpInvitationStatus;
        if (_cursor.isNull(_cursorIndexOfInvitationStatus)) {
          _tmpInvitationStatus = null;
        } else {
          _tmpInvitationStatus = _cursor.getInt(_cursorIndexOfInvitationStatus);
        }
        _item.setInvitationStatus(_tmpInvitationStatus);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        _item.setRole(_tmpRole);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released on every path, matching the acquire with two arguments at the top of the method.
      _cursor.close();
      _statement.release();
    }
  }
}
