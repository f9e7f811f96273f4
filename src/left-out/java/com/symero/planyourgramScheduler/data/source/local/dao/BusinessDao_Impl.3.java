package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;

import app.jalmeria.CursorUtil;
import app.jalmeria.DBUtil;

import sqlite.SupportSQLiteStatement;

public final class BusinessDao_Impl implements BusinessDao {
  private final RoomDatabase __db;


  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Removes every UserBusiness row in one transaction. The pooled statement is always released in
   * the outer finally, even if beginTransaction or the delete throws.
   */
  @Override
  public void deleteAll() {
    // Throws if the caller is inside a suspending transaction, since this blocking call would
    // otherwise run outside that transaction's connection.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      // endTransaction commits only if setTransactionSuccessful was reached; an exception in the
      // delete rolls the whole delete back.
      __db.beginTransaction();
      try {
        _stmt.q();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the row whose id matches, in its own transaction. Nothing happens if no row has that
   * id.
   */
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // SQLite bind indexes start at 1, so the single id placeholder is index 1.
    int _argIndex = 1;
    // The id is bound before the transaction starts; the binding stays on the shared statement
    // until it is released back to the pool.
    _stmt.I0(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.q();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing returns the statement to the shared pool, so it must not be used after this
      // point.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Looks up one business by id together with its flattened subscription plan. Returns null when
   * no row has that id. Blocks the calling thread.
   */
  @Override
  public UserBusiness getBusiness(final int id) {
    // The id is bound as a parameter rather than placed into the SQL text.
    final String _sql = "SELECT * FROM UserBusiness Where id = ? ";
    // The query is acquired from a pool sized for one argument and must be released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.z(1, _sql);
    int _argIndex = 1;
    _statement.I0(_argIndex, id);
    // Checked before the query runs, so a blocking read is never mixed into a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The final false means the query is not run with a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name, so the order of columns in SELECT * does not
      // matter here.
      final int _cursorIndexOfId = CursorUtil.q(_cursor, "id");
      final int _cursorIndexOfBusinessColor = CursorUtil.q(_cursor, "businessColor");
      final int _cursorIndexOfBusinessName = CursorUtil.q(_cursor, "businessName");
      final int _cursorIndexOfBusinessType = CursorUtil.q(_cursor, "businessType");
      final int _cursorIndexOfCardBrand = CursorUtil.q(_cursor, "cardBrand");
      final int _cursorIndexOfCardLastFour = CursorUtil.q(_cursor, "cardLastFour");
      final int _cursorIndexOfCreatedAt = CursorUtil.q(_cursor, "createdAt");
      final int _cursorIndexOfExistingAppSubscription = CursorUtil.q(_cursor, "existingAppSubscription");
      final int _cursorIndexOfHasAppStoreSubscription = CursorUtil.q(_cursor, "hasAppStoreSubscription");
      final int _cursorIndexOfHasBeenPrompted = CursorUtil.q(_cursor, "hasBeenPrompted");
      final int _cursorIndexOfIsAdministrator = CursorUtil.q(_cursor, "isAdministrator");
      final int _cursorIndexOfIntIsNew = CursorUtil.q(_cursor, "intIsNew");
      final int _cursorIndexOfOwnerId = CursorUtil.q(_cursor, "ownerId");
      final int _cursorIndexOfPrimaryUserId = CursorUtil.q(_cursor, "primaryUserId");
      final int _cursorIndexOfStripeId = CursorUtil.q(_cursor, "stripeId");
      final int _cursorIndexOfTrialEndsAt = CursorUtil.q(_cursor, "trialEndsAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.q(_cursor, "updatedAt");
      final int _cursorIndexOfBusinessRole = CursorUtil.q(_cursor, "businessRole");
      final int _cursorIndexOfUuid = CursorUtil.q(_cursor, "uuid");
      // The plan's columns are stored flat in the same row under the "subscripton_plan_" prefix,
      // spelled as shown; the lookups match that spelling exactly, so correcting it here alone
      // would stop them finding the stored columns.
      final int _cursorIndexOfBusinessId = CursorUtil.q(_cursor, "subscripton_plan_businessId");
      final int _cursorIndexOfAccountCount = CursorUtil.q(_cursor, "subscripton_plan_accountCount");
      final int _cursorIndexOfEndsAt = CursorUtil.q(_cursor, "subscripton_plan_endsAt");
      final int _cursorIndexOfSubscriptonPlanId = CursorUtil.q(_cursor, "subscripton_plan_id");
      final int _cursorIndexOfInuseAccountCount = CursorUtil.q(_cursor, "subscripton_plan_inuseAccountCount");
      final int _cursorIndexOfInuseUserCount = CursorUtil.q(_cursor, "subscripton_plan_inuseUserCount");
      final int _cursorIndexOfStripePlanServer = CursorUtil.q(_cursor, "subscripton_plan_stripePlanServer");
      // The plan has its own trialEndsAt, so this index carries a _1 suffix to keep it apart from
      // the business-level trialEndsAt index; mixing the two would copy one date into the other
      // field.
      final int _cursorIndexOfTrialEndsAt_1 = CursorUtil.q(_cursor, "subscripton_plan_trialEndsAt");
      final int _cursorIndexOfType = CursorUtil.q(_cursor, "subscripton_plan_type");
      final int _cursorIndexOfUnpaid = CursorUtil.q(_cursor, "subscripton_plan_unpaid");
      final int _cursorIndexOfUserCount = CursorUtil.q(_cursor, "subscripton_plan_userCount");
      // Plan-level hasAppStoreSubscription is read as a nullable Boolean, while the business-level
      // column of the same name is read as a String; the _1 suffix keeps the two indexes apart.
      final int _cursorIndexOfHasAppStoreSubscription_1 = CursorUtil.q(_cursor, "subscripton_plan_hasAppStoreSubscription");
      final int _cursorIndexOfHasPlayStoreSubscription = CursorUtil.q(_cursor, "subscripton_plan_hasPlayStoreSubscription");
      final int _cursorIndexOfHasStripeSubscription = CursorUtil.q(_cursor, "subscripton_plan_hasStripeSubscription");
      final int _cursorIndexOfAccountsUsersTotal = CursorUtil.q(_cursor, "subscripton_plan_accountsUsersTotal");
      final int _cursorIndexOfWebappSubscription = CursorUtil.q(_cursor, "subscripton_plan_webappSubscription");
      final int _cursorIndexOfSubscriptionName = CursorUtil.q(_cursor, "subscripton_plan_subscriptionName");
      final int _cursorIndexOfAiCreditsCount = CursorUtil.q(_cursor, "subscripton_plan_aiCreditsCount");
      final int _cursorIndexOfAiCreditsUsed = CursorUtil.q(_cursor, "subscripton_plan_aiCreditsUsed");
      final int _cursorIndexOfAiCreditsRemaining = CursorUtil.q(_cursor, "subscripton_plan_aiCreditsRemaining");
      final int _cursorIndexOfCurrentPlan = CursorUtil.q(_cursor, "subscripton_plan_currentPlan");
      final UserBusiness _result;
      // Only the first row is read; if the query matches no row the method returns null, and if
      // several rows match, the extra rows are ignored.
      if (_cursor.moveToFirst()) {
        final SubscriptionPlan _tmpSubscriptionPlan;
        // The nested plan becomes null only when every one of its 21 prefixed columns is NULL; a
        // single non-null column, even a false flag stored as 0, yields a SubscriptionPlan with
        // the rest left null. A column added to the plan must be added to this check as well, or a
        // row holding only that column reads back as no plan.
        if (_cursor.isNull(_cursorIndexOfBusinessId)
            && _cursor.isNull(_cursorIndexOfAccountCount)
            && _cursor.isNull(_cursorIndexOfEndsAt)
            && _cursor.isNull(_cursorIndexOfSubscriptonPlanId)
            && _cursor.isNull(_cursorIndexOfInuseAccountCount)
            && _cursor.isNull(_cursorIndexOfInuseUserCount)
            && _cursor.isNull(_cursorIndexOfStripePlanServer)
            && _cursor.isNull(_cursorIndexOfTrialEndsAt_1)
            && _cursor.isNull(_cursorIndexOfType)
            && _cursor.isNull(_cursorIndexOfUnpaid)
            && _cursor.isNull(_cursorIndexOfUserCount)
            && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1)
            && _cursor.isNull(_cursorIndexOfHasPlayStoreSubscription)
            && _cursor.isNull(_cursorIndexOfHasStripeSubscription)
            && _cursor.isNull(_cursorIndexOfAccountsUsersTotal)
            && _cursor.isNull(_cursorIndexOfWebappSubscription)
            && _cursor.isNull(_cursorIndexOfSubscriptionName)
            && _cursor.isNull(_cursorIndexOfAiCreditsCount)
            && _cursor.isNull(_cursorIndexOfAiCreditsUsed)
            && _cursor.isNull(_cursorIndexOfAiCreditsRemaining)
            && _cursor.isNull(_cursorIndexOfCurrentPlan)) {
          _tmpSubscriptionPlan = null;
        } else {
          // At least one plan column is non-null, so a plan is built and each field is copied,
          // keeping its own nulls.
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
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfSubscriptonPlanId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfSubscriptonPlanId);
          }
          _tmpSubscriptionPlan.setId(_tmpId);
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
          final String _tmpTrialEndsAt;
          if (_cursor.isNull(_cursorIndexOfTrialEndsAt_1)) {
            _tmpTrialEndsAt = null;
          } else {
            _tmpTrialEndsAt = _cursor.getString(_cursorIndexOfTrialEndsAt_1);
          }
          _tmpSubscriptionPlan.setTrialEndsAt(_tmpTrialEndsAt);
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
          // Booleans are stored as integers: NULL stays null, 0 becomes false and any other value,
          // such as 1 or 2, becomes true.
          final Boolean _tmpHasAppStoreSubscription;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfHasAppStoreSubscription_1);
          }
          // Reading into a nullable Integer first keeps NULL apart from 0, so an unknown flag is
          // not reported as false.
          if (_tmp == null) {
            _tmpHasAppStoreSubscription = null;
          } else {
            _tmpHasAppStoreSubscription = _tmp != 0;
          }
          _tmpSubscriptionPlan.setHasAppStoreSubscription(_tmpHasAppStoreSubscription);
          final Boolean _tmpHasPlayStoreSubscription;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfHasPlayStoreSubscription)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasPlayStoreSubscription);
          }
          if (_tmp_1 == null) {
            _tmpHasPlayStoreSubscription = null;
          } else {
            _tmpHasPlayStoreSubscription = _tmp_1 != 0;
          }
          _tmpSubscriptionPlan.setHasPlayStoreSubscription(_tmpHasPlayStoreSubscription);
          final Boolean _tmpHasStripeSubscription;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfHasStripeSubscription)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasStripeSubscription);
          }
          if (_tmp_2 == null) {
            _tmpHasStripeSubscription = null;
          } else {
            _tmpHasStripeSubscription = _tmp_2 != 0;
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
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfWebappSubscription)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfWebappSubscription);
          }
          if (_tmp_3 == null) {
            _tmpWebappSubscription = null;
          } else {
            _tmpWebappSubscription = _tmp_3 != 0;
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
        // The business is built after the plan so that the plan's local names can be reused for
        // its own fields, which is why they carry _1 suffixes.
        _result = new UserBusiness();
        // The business id is read from the unprefixed "id" column; the plan's own id comes from
        // "subscripton_plan_id".
        final Integer _tmpId_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId_1);
        final String _tmpBusinessColor;
        if (_cursor.isNull(_cursorIndexOfBusinessColor)) {
          _tmpBusinessColor = null;
        } else {
          _tmpBusinessColor = _cursor.getString(_cursorIndexOfBusinessColor);
        }
        _result.setBusinessColor(_tmpBusinessColor);
        final String _tmpBusinessName;
        if (_cursor.isNull(_cursorIndexOfBusinessName)) {
          _tmpBusinessName = null;
        } else {
          _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        }
        _result.setBusinessName(_tmpBusinessName);
        final String _tmpBusinessType;
        if (_cursor.isNull(_cursorIndexOfBusinessType)) {
          _tmpBusinessType = null;
        } else {
          _tmpBusinessType = _cursor.getString(_cursorIndexOfBusinessType);
        }
        _result.setBusinessType(_tmpBusinessType);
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
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmpExistingAppSubscription;
        if (_cursor.isNull(_cursorIndexOfExistingAppSubscription)) {
          _tmpExistingAppSubscription = null;
        } else {
          _tmpExistingAppSubscription = _cursor.getString(_cursorIndexOfExistingAppSubscription);
        }
        _result.setExistingAppSubscription(_tmpExistingAppSubscription);
        // At the business level hasAppStoreSubscription is read with getString, unlike the plan's
        // Boolean of the same name, so a stored 1 comes back as the text "1" and not as true.
        final String _tmpHasAppStoreSubscription_1;
        if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription)) {
          _tmpHasAppStoreSubscription_1 = null;
        } else {
          _tmpHasAppStoreSubscription_1 = _cursor.getString(_cursorIndexOfHasAppStoreSubscription);
        }
        _result.setHasAppStoreSubscription(_tmpHasAppStoreSubscription_1);
        // hasBeenPrompted and intIsNew are read as plain Integers, with no conversion to Boolean,
        // so callers see the raw stored number.
        final Integer _tmpHasBeenPrompted;
        if (_cursor.isNull(_cursorIndexOfHasBeenPrompted)) {
          _tmpHasBeenPrompted = null;
        } else {
          _tmpHasBeenPrompted = _cursor.getInt(_cursorIndexOfHasBeenPrompted);
        }
        _result.setHasBeenPrompted(_tmpHasBeenPrompted);
        // isAdministrator uses the same integer encoding: NULL gives null, 0 gives false, anything
        // else true.
        final Boolean _tmpIsAdministrator;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsAdministrator)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdministrator);
        }
        if (_tmp_4 == null) {
          _tmpIsAdministrator = null;
        } else {
          _tmpIsAdministrator = _tmp_4 != 0;
        }
        _result.setIsAdministrator(_tmpIsAdministrator);
        final Integer _tmpIntIsNew;
        if (_cursor.isNull(_cursorIndexOfIntIsNew)) {
          _tmpIntIsNew = null;
        } else {
          _tmpIntIsNew = _cursor.getInt(_cursorIndexOfIntIsNew);
        }
        _result.setIntIsNew(_tmpIntIsNew);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _result.setOwnerId(_tmpOwnerId);
        final Integer _tmpPrimaryUserId;
        if (_cursor.isNull(_cursorIndexOfPrimaryUserId)) {
          _tmpPrimaryUserId = null;
        } else {
          _tmpPrimaryUserId = _cursor.getInt(_cursorIndexOfPrimaryUserId);
        }
        _result.setPrimaryUserId(_tmpPrimaryUserId);
        final String _tmpStripeId;
        if (_cursor.isNull(_cursorIndexOfStripeId)) {
          _tmpStripeId = null;
        } else {
          _tmpStripeId = _cursor.getString(_cursorIndexOfStripeId);
        }
        _result.setStripeId(_tmpStripeId);
        final String _tmpTrialEndsAt_1;
        if (_cursor.isNull(_cursorIndexOfTrialEndsAt)) {
          _tmpTrialEndsAt_1 = null;
        } else {
          _tmpTrialEndsAt_1 = _cursor.getString(_cursorIndexOfTrialEndsAt);
        }
        _result.setTrialEndsAt(_tmpTrialEndsAt_1);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpBusinessRole;
        if (_cursor.isNull(_cursorIndexOfBusinessRole)) {
          _tmpBusinessRole = null;
        } else {
          _tmpBusinessRole = _cursor.getString(_cursorIndexOfBusinessRole);
        }
        _result.setBusinessRole(_tmpBusinessRole);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        // The plan is attached last; it may be null under the all-NULL rule above, and callers
        // must allow for a business with no plan.
        _result.setSubscriptionPlan(_tmpSubscriptionPlan);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one business by uuid, mapping columns exactly as getBusiness does. Returns null when
   * no row matches.
   */
  @Override
  public UserBusiness getBusinessByUuid(final String uuid) {
    // The uuid is bound as a parameter. Matching is exact, so uuids that differ only in letter
    // case do not match.
    final String _sql = "SELECT * FROM UserBusiness Where uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.z(1, _sql);
    int _argIndex = 1;
    // bindString is given the uuid as it stands; the query fetches the row only on an exact match.
    _statement.bindString(_argIndex, uuid);
    // Checked before querying, as in getBusiness, so this blocking read never runs inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The false flag runs the query without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name, as in getBusiness, so both methods must change together when a
      // column is added or renamed.
      final int _cursorIndexOfId = CursorUtil.q(_cursor, "id");
      final int _cursorIndexOfBusinessColor = CursorUtil.q(_cursor, "businessColor");
      final int _cursorIndexOfBusinessName = CursorUtil.q(_cursor, "businessName");
      final int _cursorIndexOfBusinessType = CursorUtil.q(_cursor, "businessType");
      final int _cursorIndexOfCardBrand = CursorUtil.q(_cursor, "cardBrand");
      final int _cursorIndexOfCardLastFour = CursorUtil.q(_cursor, "cardLastFour");
      final int _cursorIndexOfCreatedAt = CursorUtil.q(_cursor, "createdAt");
      final int _cursorIndexOfExistingAppSubscription = CursorUtil.q(_cursor, "existingAppSubscription");
      final int _cursorIndexOfHasAppStoreSubscription = CursorUtil.q(_cursor, "hasAppStoreSubscription");
      final int _cursorIndexOfHasBeenPrompted = CursorUtil.q(_cursor, "hasBeenPrompted");
      final int _cursorIndexOfIsAdministrator = CursorUtil.q(_cursor, "isAdministrator");
      final int _cursorIndexOfIntIsNew = CursorUtil.q(_cursor, "intIsNew");
      final int _cursorIndexOfOwnerId = CursorUtil.q(_cursor, "ownerId");
      final int _cursorIndexOfPrimaryUserId = CursorUtil.q(_cursor, "primaryUserId");
      final int _cursorIndexOfStripeId = CursorUtil.q(_cursor, "stripeId");
      final int _cursorIndexOfTrialEndsAt = CursorUtil.q(_cursor, "trialEndsAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.q(_cursor, "updatedAt");
      final int _cursorIndexOfBusinessRole = CursorUtil.q(_cursor, "businessRole");
      final int _cursorIndexOfUuid = CursorUtil.q(_cursor, "uuid");
      // The prefix is spelled "subscripton_plan_" to match the stored column names; change it only
      // together with the table's columns.
      final int _cursorIndexOfBusinessId = CursorUtil.q(_cursor, "subscripton_plan_businessId");
      final int _cursorIndexOfAccountCount = CursorUtil.q(_cursor, "subscripton_plan_accountCount");
      final int _cursorIndexOfEndsAt = CursorUtil.q(_cursor, "subscripton_plan_endsAt");
      final int _cursorIndexOfSubscriptonPlanId = CursorUtil.q(_cursor, "subscripton_plan_id");
      final int _cursorIndexOfInuseAccountCount = CursorUtil.q(_cursor, "subscripton_plan_inuseAccountCount");
      final int _cursorIndexOfInuseUserCount = CursorUtil.q(_cursor, "subscripton_plan_inuseUserCount");
      final int _cursorIndexOfStripePlanServer = CursorUtil.q(_cursor, "subscripton_plan_stripePlanServer");
      // The _1 suffix keeps the plan's trialEndsAt index apart from the business-level one.
      final int _cursorIndexOfTrialEndsAt_1 = CursorUtil.q(_cursor, "subscripton_plan_trialEndsAt");
      final int _cursorIndexOfType = CursorUtil.q(_cursor, "subscripton_plan_type");
      final int _cursorIndexOfUnpaid = CursorUtil.q(_cursor, "subscripton_plan_unpaid");
      final int _cursorIndexOfUserCount = CursorUtil.q(_cursor, "subscripton_plan_userCount");
      final int _cursorIndexOfHasAppStoreSubscription_1 = CursorUtil.q(_cursor, "subscripton_plan_hasAppStoreSubscription");
      final int _cursorIndexOfHasPlayStoreSubscription = CursorUtil.q(_cursor, "subscripton_plan_hasPlayStoreSubscription");
      final int _cursorIndexOfHasStripeSubscription = CursorUtil.q(_cursor, "subscripton_plan_hasStripeSubscription");
      final int _cursorIndexOfAccountsUsersTotal = CursorUtil.q(_cursor, "subscripton_plan_accountsUsersTotal");
      final int _cursorIndexOfWebappSubscription = CursorUtil.q(_cursor, "subscripton_plan_webappSubscription");
      final int _cursorIndexOfSubscriptionName = CursorUtil.q(_cursor, "subscripton_plan_subscriptionName");
      final int _cursorIndexOfAiCreditsCount = CursorUtil.q(_cursor, "subscripton_plan_aiCreditsCount");
      final int _cursorIndexOfAiCreditsUsed = CursorUtil.q(_cursor, "subscripton_plan_aiCreditsUsed");
      final int _cursorIndexOfAiCreditsRemaining = CursorUtil.q(_cursor, "subscripton_plan_aiCreditsRemaining");
      final int _cursorIndexOfCurrentPlan = CursorUtil.q(_cursor, "subscripton_plan_currentPlan");
      final UserBusiness _result;
      // Only the first matching row is used; no row gives null.
      if (_cursor.moveToFirst()) {
        final SubscriptionPlan _tmpSubscriptionPlan;
        // Same all-null rule as in getBusiness: the plan is null only if all 21 prefixed columns
        // are NULL, so this chain must list every plan column.
        if (_cursor.isNull(_cursorIndexOfBusinessId)
            && _cursor.isNull(_cursorIndexOfAccountCount)
            && _cursor.isNull(_cursorIndexOfEndsAt)
            && _cursor.isNull(_cursorIndexOfSubscriptonPlanId)
            && _cursor.isNull(_cursorIndexOfInuseAccountCount)
            && _cursor.isNull(_cursorIndexOfInuseUserCount)
            && _cursor.isNull(_cursorIndexOfStripePlanServer)
            && _cursor.isNull(_cursorIndexOfTrialEndsAt_1)
            && _cursor.isNull(_cursorIndexOfType)
            && _cursor.isNull(_cursorIndexOfUnpaid)
            && _cursor.isNull(_cursorIndexOfUserCount)
            && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1)
            && _cursor.isNull(_cursorIndexOfHasPlayStoreSubscription)
            && _cursor.isNull(_cursorIndexOfHasStripeSubscription)
            && _cursor.isNull(_cursorIndexOfAccountsUsersTotal)
            && _cursor.isNull(_cursorIndexOfWebappSubscription)
            && _cursor.isNull(_cursorIndexOfSubscriptionName)
            && _cursor.isNull(_cursorIndexOfAiCreditsCount)
            && _cursor.isNull(_cursorIndexOfAiCreditsUsed)
            && _cursor.isNull(_cursorIndexOfAiCreditsRemaining)
            && _cursor.isNull(_cursorIndexOfCurrentPlan)) {
          _tmpSubscriptionPlan = null;
        } else {
          // Built only when at least one plan column is non-null; fields are copied one by one,
          // keeping their nulls.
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
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfSubscriptonPlanId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfSubscriptonPlanId);
          }
          _tmpSubscriptionPlan.setId(_tmpId);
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
          final String _tmpTrialEndsAt;
          if (_cursor.isNull(_cursorIndexOfTrialEndsAt_1)) {
            _tmpTrialEndsAt = null;
          } else {
            _tmpTrialEndsAt = _cursor.getString(_cursorIndexOfTrialEndsAt_1);
          }
          _tmpSubscriptionPlan.setTrialEndsAt(_tmpTrialEndsAt);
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
          // NULL stays null, 0 gives false, and any other integer gives true.
          final Boolean _tmpHasAppStoreSubscription;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfHasAppStoreSubscription_1);
          }
          if (_tmp == null) {
            _tmpHasAppStoreSubscription = null;
          } else {
            _tmpHasAppStoreSubscription = _tmp != 0;
          }
          _tmpSubscriptionPlan.setHasAppStoreSubscription(_tmpHasAppStoreSubscription);
          final Boolean _tmpHasPlayStoreSubscription;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfHasPlayStoreSubscription)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasPlayStoreSubscription);
          }
          if (_tmp_1 == null) {
            _tmpHasPlayStoreSubscription = null;
          } else {
            _tmpHasPlayStoreSubscription = _tmp_1 != 0;
          }
          _tmpSubscriptionPlan.setHasPlayStoreSubscription(_tmpHasPlayStoreSubscription);
          final Boolean _tmpHasStripeSubscription;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfHasStripeSubscription)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasStripeSubscription);
          }
          if (_tmp_2 == null) {
            _tmpHasStripeSubscription = null;
          } else {
            _tmpHasStripeSubscription = _tmp_2 != 0;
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
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfWebappSubscription)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfWebappSubscription);
          }
          if (_tmp_3 == null) {
            _tmpWebappSubscription = null;
          } else {
            _tmpWebappSubscription = _tmp_3 != 0;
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
        // The business itself is mapped after its plan; the plan is attached at the end.
        _result = new UserBusiness();
        final Integer _tmpId_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId_1);
        final String _tmpBusinessColor;
        if (_cursor.isNull(_cursorIndexOfBusinessColor)) {
          _tmpBusinessColor = null;
        } else {
          _tmpBusinessColor = _cursor.getString(_cursorIndexOfBusinessColor);
        }
        _result.setBusinessColor(_tmpBusinessColor);
        final String _tmpBusinessName;
        if (_cursor.isNull(_cursorIndexOfBusinessName)) {
          _tmpBusinessName = null;
        } else {
          _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        }
        _result.setBusinessName(_tmpBusinessName);
        final String _tmpBusinessType;
        if (_cursor.isNull(_cursorIndexOfBusinessType)) {
          _tmpBusinessType = null;
        } else {
          _tmpBusinessType = _cursor.getString(_cursorIndexOfBusinessType);
        }
        _result.setBusinessType(_tmpBusinessType);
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
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(_tmpCreatedAt);
        final String _tmpExistingAppSubscription;
        if (_cursor.isNull(_cursorIndexOfExistingAppSubscription)) {
          _tmpExistingAppSubscription = null;
        } else {
          _tmpExistingAppSubscription = _cursor.getString(_cursorIndexOfExistingAppSubscription);
        }
        _result.setExistingAppSubscription(_tmpExistingAppSubscription);
        // Business-level hasAppStoreSubscription stays a String here, unlike the plan's Boolean
        // flag of the same name.
        final String _tmpHasAppStoreSubscription_1;
        if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription)) {
          _tmpHasAppStoreSubscription_1 = null;
        } else {
          _tmpHasAppStoreSubscription_1 = _cursor.getString(_cursorIndexOfHasAppStoreSubscription);
        }
        _result.setHasAppStoreSubscription(_tmpHasAppStoreSubscription_1);
        final Integer _tmpHasBeenPrompted;
        if (_cursor.isNull(_cursorIndexOfHasBeenPrompted)) {
          _tmpHasBeenPrompted = null;
        } else {
          _tmpHasBeenPrompted = _cursor.getInt(_cursorIndexOfHasBeenPrompted);
        }
        _result.setHasBeenPrompted(_tmpHasBeenPrompted);
        final Boolean _tmpIsAdministrator;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsAdministrator)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdministrator);
        }
        if (_tmp_4 == null) {
          _tmpIsAdministrator = null;
        } else {
          _tmpIsAdministrator = _tmp_4 != 0;
        }
        _result.setIsAdministrator(_tmpIsAdministrator);
        final Integer _tmpIntIsNew;
        if (_cursor.isNull(_cursorIndexOfIntIsNew)) {
          _tmpIntIsNew = null;
        } else {
          _tmpIntIsNew = _cursor.getInt(_cursorIndexOfIntIsNew);
        }
        _result.setIntIsNew(_tmpIntIsNew);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _result.setOwnerId(_tmpOwnerId);
        final Integer _tmpPrimaryUserId;
        if (_cursor.isNull(_cursorIndexOfPrimaryUserId)) {
          _tmpPrimaryUserId = null;
        } else {
          _tmpPrimaryUserId = _cursor.getInt(_cursorIndexOfPrimaryUserId);
        }
        _result.setPrimaryUserId(_tmpPrimaryUserId);
        final String _tmpStripeId;
        if (_cursor.isNull(_cursorIndexOfStripeId)) {
          _tmpStripeId = null;
        } else {
          _tmpStripeId = _cursor.getString(_cursorIndexOfStripeId);
        }
        _result.setStripeId(_tmpStripeId);
        final String _tmpTrialEndsAt_1;
        if (_cursor.isNull(_cursorIndexOfTrialEndsAt)) {
          _tmpTrialEndsAt_1 = null;
        } else {
          _tmpTrialEndsAt_1 = _cursor.getString(_cursorIndexOfTrialEndsAt);
        }
        _result.setTrialEndsAt(_tmpTrialEndsAt_1);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpBusinessRole;
        if (_cursor.isNull(_cursorIndexOfBusinessRole)) {
          _tmpBusinessRole = null;
        } else {
          _tmpBusinessRole = _cursor.getString(_cursorIndexOfBusinessRole);
        }
        _result.setBusinessRole(_tmpBusinessRole);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        // The plan may be null when all of its columns are NULL.
        _result.setSubscriptionPlan(_tmpSubscriptionPlan);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
