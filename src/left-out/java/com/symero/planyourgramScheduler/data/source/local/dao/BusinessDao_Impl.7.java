package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;
import app.jalmeria.CursorUtil;
import app.jalmeria.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class BusinessDao_Impl implements BusinessDao {
  private final RoomDatabase __db;

  /*
   * Reads every user business and its subscription plan from a cursor and maps each row onto the model.
   * The plan stays null when all of its columns are null.
   */
  @Override
  public List<UserBusiness> getBusinesses() {
    final String _sql = "SELECT * FROM UserBusiness";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.z(0, _sql);
    // Blocking reads are rejected while a suspending transaction is active on this database, so
    // this must not be called from inside one.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.G(__db, _statement, false);
    try {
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
      // Plan columns carry the "subscripton_plan_" prefix so they don't clash with the business's
      // own columns. For example, the plan's "id" and "trialEndsAt" differ from the business's
      // columns of the same name. The prefix text must match the stored column names exactly, so
      // renaming it here alone would break the lookups.
      final int _cursorIndexOfBusinessId = CursorUtil.q(_cursor, "subscripton_plan_businessId");
      final int _cursorIndexOfAccountCount = CursorUtil.q(_cursor, "subscripton_plan_accountCount");
      final int _cursorIndexOfEndsAt = CursorUtil.q(_cursor, "subscripton_plan_endsAt");
      // The "_1" suffix marks the plan's copy of a name the business row also uses. Mixing up
      // _cursorIndexOfId and _cursorIndexOfId_1 would silently swap the business id and the plan
      // id.
      final int _cursorIndexOfId_1 = CursorUtil.q(_cursor, "subscripton_plan_id");
      final int _cursorIndexOfInuseAccountCount = CursorUtil.q(_cursor, "subscripton_plan_inuseAccountCount");
      final int _cursorIndexOfInuseUserCount = CursorUtil.q(_cursor, "subscripton_plan_inuseUserCount");
      final int _cursorIndexOfStripePlanServer = CursorUtil.q(_cursor, "subscripton_plan_stripePlanServer");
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
      // The list is sized from the row count up front. An empty table yields an empty list, never
      // null.
      final List<UserBusiness> _result = new ArrayList<UserBusiness>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubscriptionPlan _tmpSubscriptionPlan;
        // A plan is built whenever at least one of its columns is non-null. A row whose plan
        // columns are all null gets a null plan rather than an empty object, so callers must
        // null-check getSubscriptionPlan().
        if ((_cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfAccountCount) && _cursor.isNull(_cursorIndexOfEndsAt) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfInuseAccountCount) && _cursor.isNull(_cursorIndexOfInuseUserCount) && _cursor.isNull(_cursorIndexOfStripePlanServer) && _cursor.isNull(_cursorIndexOfTrialEndsAt_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUnpaid) && _cursor.isNull(_cursorIndexOfUserCount) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1) && _cursor.isNull(_cursorIndexOfHasPlayStoreSubscription) && _cursor.isNull(_cursorIndexOfHasStripeSubscription) && _cursor.isNull(_cursorIndexOfAccountsUsersTotal) && _cursor.isNull(_cursorIndexOfWebappSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionName) && _cursor.isNull(_cursorIndexOfAiCreditsCount) && _cursor.isNull(_cursorIndexOfAiCreditsUsed) && _cursor.isNull(_cursorIndexOfAiCreditsRemaining) && _cursor.isNull(_cursorIndexOfCurrentPlan))) {
          _tmpSubscriptionPlan = null;
        } else {
          // Once any plan column is set, every plan field is read separately. Each null column
          // stays a null field, so a partly filled plan keeps nulls in its other fields.
          _tmpSubscriptionPlan = new SubscriptionPlan();
          final Integer _tmpBusinessId;
          if (_cursor.isNull(_cursorIndexOfBusinessId)) {
            _tmpBusinessId = null;
          } else {
            // getInt is only called after the isNull check. Without that check, a NULL column
            // would read as 0 and could not be told apart from a stored zero.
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
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId_1);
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
            // SQLite has no boolean type, so the flag is stored as an integer. Any non-zero value
            // reads as true, for example 1 or 2 gives true and 0 gives false. A null column stays
            // null instead of becoming false, which keeps "unknown" apart from "no".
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
        // The plan is decoded before the business object is created, but it is only attached at
        // the end. The two steps can be reordered without changing the result, as long as the
        // attach stays after the plan is built.
        final UserBusiness _item;
        _item = new UserBusiness();
        final Integer _tmpId_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId_1 = null;
        } else {
          _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId_1);
        final String _tmpBusinessColor;
        if (_cursor.isNull(_cursorIndexOfBusinessColor)) {
          _tmpBusinessColor = null;
        } else {
          _tmpBusinessColor = _cursor.getString(_cursorIndexOfBusinessColor);
        }
        _item.setBusinessColor(_tmpBusinessColor);
        final String _tmpBusinessName;
        if (_cursor.isNull(_cursorIndexOfBusinessName)) {
          _tmpBusinessName = null;
        } else {
          _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        }
        _item.setBusinessName(_tmpBusinessName);
        final String _tmpBusinessType;
        if (_cursor.isNull(_cursorIndexOfBusinessType)) {
          _tmpBusinessType = null;
        } else {
          _tmpBusinessType = _cursor.getString(_cursorIndexOfBusinessType);
        }
        _item.setBusinessType(_tmpBusinessType);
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
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpExistingAppSubscription;
        if (_cursor.isNull(_cursorIndexOfExistingAppSubscription)) {
          _tmpExistingAppSubscription = null;
        } else {
          _tmpExistingAppSubscription = _cursor.getString(_cursorIndexOfExistingAppSubscription);
        }
        _item.setExistingAppSubscription(_tmpExistingAppSubscription);
        // This is the user-level column with the same base name as the plan's flag. The plan's
        // column is read as a Boolean, but this one is read as a String with no 0/1 conversion, so
        // the two values are not interchangeable.
        final String _tmpHasAppStoreSubscription_1;
        if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription)) {
          _tmpHasAppStoreSubscription_1 = null;
        } else {
          _tmpHasAppStoreSubscription_1 = _cursor.getString(_cursorIndexOfHasAppStoreSubscription);
        }
        _item.setHasAppStoreSubscription(_tmpHasAppStoreSubscription_1);
        // hasBeenPrompted and intIsNew are kept as raw Integers, not turned into Booleans. Any
        // meaning given to their values belongs to the model's users.
        final Integer _tmpHasBeenPrompted;
        if (_cursor.isNull(_cursorIndexOfHasBeenPrompted)) {
          _tmpHasBeenPrompted = null;
        } else {
          _tmpHasBeenPrompted = _cursor.getInt(_cursorIndexOfHasBeenPrompted);
        }
        _item.setHasBeenPrompted(_tmpHasBeenPrompted);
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
        _item.setIsAdministrator(_tmpIsAdministrator);
        final Integer _tmpIntIsNew;
        if (_cursor.isNull(_cursorIndexOfIntIsNew)) {
          _tmpIntIsNew = null;
        } else {
          _tmpIntIsNew = _cursor.getInt(_cursorIndexOfIntIsNew);
        }
        _item.setIntIsNew(_tmpIntIsNew);
        final Integer _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
        }
        _item.setOwnerId(_tmpOwnerId);
        final Integer _tmpPrimaryUserId;
        if (_cursor.isNull(_cursorIndexOfPrimaryUserId)) {
          _tmpPrimaryUserId = null;
        } else {
          _tmpPrimaryUserId = _cursor.getInt(_cursorIndexOfPrimaryUserId);
        }
        _item.setPrimaryUserId(_tmpPrimaryUserId);
        final String _tmpStripeId;
        if (_cursor.isNull(_cursorIndexOfStripeId)) {
          _tmpStripeId = null;
        } else {
          _tmpStripeId = _cursor.getString(_cursorIndexOfStripeId);
        }
        _item.setStripeId(_tmpStripeId);
        final String _tmpTrialEndsAt_1;
        if (_cursor.isNull(_cursorIndexOfTrialEndsAt)) {
          _tmpTrialEndsAt_1 = null;
        } else {
          _tmpTrialEndsAt_1 = _cursor.getString(_cursorIndexOfTrialEndsAt);
        }
        _item.setTrialEndsAt(_tmpTrialEndsAt_1);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpBusinessRole;
        if (_cursor.isNull(_cursorIndexOfBusinessRole)) {
          _tmpBusinessRole = null;
        } else {
          _tmpBusinessRole = _cursor.getString(_cursorIndexOfBusinessRole);
        }
        _item.setBusinessRole(_tmpBusinessRole);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        // This may attach null, as described at the all-null check above.
        _item.setSubscriptionPlan(_tmpSubscriptionPlan);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, and it is not reused after this
      // point.
      _statement.release();
    }
  }
}
