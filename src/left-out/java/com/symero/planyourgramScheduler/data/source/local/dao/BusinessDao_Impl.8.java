package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked casts are suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public final class BusinessDao_Impl implements BusinessDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserBusiness> __insertionAdapterOfUserBusiness;

  /**
   * Inserts every business in a single transaction, so the list is stored either completely or not
   * at all.
   */
  @Override
  public void insert(final List<UserBusiness> businesses) {
    // This must not be called from inside a suspending transaction. Room checks this before
    // opening its own blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserBusiness.insert(businesses);
      __db.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was never reached because the adapter threw, ending the
      // transaction rolls back every row of this batch.
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<UserBusiness>> getLiveDataBusinesses() {
    final String _sql = "SELECT * FROM UserBusiness";
    // The query has no bind arguments, hence a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData runs the query again whenever the UserBusiness table is invalidated, so an
    // insert through this DAO pushes a fresh list to observers. The false argument means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserBusiness"}, false, new Callable<List<UserBusiness>>() {
      @Override
      public List<UserBusiness> call() throws Exception {
        // The whole result set is read inside this call, and the cursor is closed in the finally
        // block even if reading a row throws.
        final Cursor _cursor = us.e_2.G(__db, _statement, false);
        try {
          final int _cursorIndexOfId = us.d_2.q(_cursor, "id");
          final int _cursorIndexOfBusinessColor = us.d_2.q(_cursor, "businessColor");
          final int _cursorIndexOfBusinessName = us.d_2.q(_cursor, "businessName");
          final int _cursorIndexOfBusinessType = us.d_2.q(_cursor, "businessType");
          final int _cursorIndexOfCardBrand = us.d_2.q(_cursor, "cardBrand");
          final int _cursorIndexOfCardLastFour = us.d_2.q(_cursor, "cardLastFour");
          final int _cursorIndexOfCreatedAt = us.d_2.q(_cursor, "createdAt");
          final int _cursorIndexOfExistingAppSubscription = us.d_2.q(_cursor, "existingAppSubscription");
          final int _cursorIndexOfHasAppStoreSubscription = us.d_2.q(_cursor, "hasAppStoreSubscription");
          final int _cursorIndexOfHasBeenPrompted = us.d_2.q(_cursor, "hasBeenPrompted");
          final int _cursorIndexOfIsAdministrator = us.d_2.q(_cursor, "isAdministrator");
          final int _cursorIndexOfIntIsNew = us.d_2.q(_cursor, "intIsNew");
          final int _cursorIndexOfOwnerId = us.d_2.q(_cursor, "ownerId");
          final int _cursorIndexOfPrimaryUserId = us.d_2.q(_cursor, "primaryUserId");
          final int _cursorIndexOfStripeId = us.d_2.q(_cursor, "stripeId");
          final int _cursorIndexOfTrialEndsAt = us.d_2.q(_cursor, "trialEndsAt");
          final int _cursorIndexOfUpdatedAt = us.d_2.q(_cursor, "updatedAt");
          final int _cursorIndexOfBusinessRole = us.d_2.q(_cursor, "businessRole");
          final int _cursorIndexOfUuid = us.d_2.q(_cursor, "uuid");
          // The "subscripton_plan_" prefix, spelling included, must match the column names in the
          // stored schema; changing it here alone makes these lookups miss the existing columns.
          final int _cursorIndexOfBusinessId = us.d_2.q(_cursor, "subscripton_plan_businessId");
          final int _cursorIndexOfAccountCount = us.d_2.q(_cursor, "subscripton_plan_accountCount");
          final int _cursorIndexOfEndsAt = us.d_2.q(_cursor, "subscripton_plan_endsAt");
          final int _cursorIndexOfId_1 = us.d_2.q(_cursor, "subscripton_plan_id");
          final int _cursorIndexOfInuseAccountCount = us.d_2.q(_cursor, "subscripton_plan_inuseAccountCount");
          final int _cursorIndexOfInuseUserCount = us.d_2.q(_cursor, "subscripton_plan_inuseUserCount");
          final int _cursorIndexOfStripePlanServer = us.d_2.q(_cursor, "subscripton_plan_stripePlanServer");
          final int _cursorIndexOfTrialEndsAt_1 = us.d_2.q(_cursor, "subscripton_plan_trialEndsAt");
          final int _cursorIndexOfType = us.d_2.q(_cursor, "subscripton_plan_type");
          final int _cursorIndexOfUnpaid = us.d_2.q(_cursor, "subscripton_plan_unpaid");
          final int _cursorIndexOfUserCount = us.d_2.q(_cursor, "subscripton_plan_userCount");
          final int _cursorIndexOfHasAppStoreSubscription_1 = us.d_2.q(_cursor, "subscripton_plan_hasAppStoreSubscription");
          final int _cursorIndexOfHasPlayStoreSubscription = us.d_2.q(_cursor, "subscripton_plan_hasPlayStoreSubscription");
          final int _cursorIndexOfHasStripeSubscription = us.d_2.q(_cursor, "subscripton_plan_hasStripeSubscription");
          final int _cursorIndexOfAccountsUsersTotal = us.d_2.q(_cursor, "subscripton_plan_accountsUsersTotal");
          final int _cursorIndexOfWebappSubscription = us.d_2.q(_cursor, "subscripton_plan_webappSubscription");
          final int _cursorIndexOfSubscriptionName = us.d_2.q(_cursor, "subscripton_plan_subscriptionName");
          final int _cursorIndexOfAiCreditsCount = us.d_2.q(_cursor, "subscripton_plan_aiCreditsCount");
          final int _cursorIndexOfAiCreditsUsed = us.d_2.q(_cursor, "subscripton_plan_aiCreditsUsed");
          final int _cursorIndexOfAiCreditsRemaining = us.d_2.q(_cursor, "subscripton_plan_aiCreditsRemaining");
          final int _cursorIndexOfCurrentPlan = us.d_2.q(_cursor, "subscripton_plan_currentPlan");
          // The list is sized to the row count up front. An empty table gives an empty list, never
          // null.
          final List<UserBusiness> _result = new ArrayList<UserBusiness>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserBusiness _item;
            final SubscriptionPlan _tmpSubscriptionPlan;
            // The plan is built only if at least one of its columns is non-null; when every plan
            // column is NULL the business gets a null plan. A stored plan whose fields are all
            // null therefore reads back as null, not as an empty SubscriptionPlan.
            if (!(_cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfAccountCount) && _cursor.isNull(_cursorIndexOfEndsAt) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfInuseAccountCount) && _cursor.isNull(_cursorIndexOfInuseUserCount) && _cursor.isNull(_cursorIndexOfStripePlanServer) && _cursor.isNull(_cursorIndexOfTrialEndsAt_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUnpaid) && _cursor.isNull(_cursorIndexOfUserCount) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1) && _cursor.isNull(_cursorIndexOfHasPlayStoreSubscription) && _cursor.isNull(_cursorIndexOfHasStripeSubscription) && _cursor.isNull(_cursorIndexOfAccountsUsersTotal) && _cursor.isNull(_cursorIndexOfWebappSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionName) && _cursor.isNull(_cursorIndexOfAiCreditsCount) && _cursor.isNull(_cursorIndexOfAiCreditsUsed) && _cursor.isNull(_cursorIndexOfAiCreditsRemaining) && _cursor.isNull(_cursorIndexOfCurrentPlan))) {
              // Each plan field is copied one by one and keeps its own null, so a partly filled
              // row gives a partly filled plan.
              _tmpSubscriptionPlan = new SubscriptionPlan();
              final Integer _tmpBusinessId;
              if (_cursor.isNull(_cursorIndexOfBusinessId)) {
                _tmpBusinessId = null;
              } else {
                // Integer columns are boxed so that a NULL reads as null instead of 0.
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
                // String columns are read only when they are non-null, so a NULL stays null and
                // does not become an empty string.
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
                // Booleans are stored as integers: any non-zero value reads as true and 0 as
                // false, so 2 or -1 also mean true. A NULL stays null rather than turning into
                // false.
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
            } else {
              _tmpSubscriptionPlan = null;
            }
            // The business is built after its plan, and the plan is attached to it last, just
            // before the item is added to the result.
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
            // On the business row this column is read as a String, while the plan's column of the
            // same base name is read as an int and turned into a Boolean. The two must not be
            // swapped.
            final String _tmpHasAppStoreSubscription_1;
            if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription)) {
              _tmpHasAppStoreSubscription_1 = null;
            } else {
              _tmpHasAppStoreSubscription_1 = _cursor.getString(_cursorIndexOfHasAppStoreSubscription);
            }
            _item.setHasAppStoreSubscription(_tmpHasAppStoreSubscription_1);
            // Unlike isAdministrator, this value is kept as a raw Integer and not converted to a
            // Boolean.
            final Integer _tmpHasBeenPrompted;
            if (_cursor.isNull(_cursorIndexOfHasBeenPrompted)) {
              _tmpHasBeenPrompted = null;
            } else {
              _tmpHasBeenPrompted = _cursor.getInt(_cursorIndexOfHasBeenPrompted);
            }
            _item.setHasBeenPrompted(_tmpHasBeenPrompted);
            // The flag goes through a nullable Integer first so that a NULL column gives a null
            // Boolean instead of false.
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
            // Also kept as a raw Integer; whatever number is stored is passed through unchanged.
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
            // This may set a null plan when all the plan columns were NULL; callers must handle a
            // business that has no plan.
            _item.setSubscriptionPlan(_tmpSubscriptionPlan);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is finalized, because the same
      // statement is reused each time the LiveData re-queries.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
