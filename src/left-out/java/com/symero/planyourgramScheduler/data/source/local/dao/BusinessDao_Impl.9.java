package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.collection.l_2;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.g_2;

import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts;
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;

import d5.h_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Room implementation of BusinessDao.
@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessDao_Impl implements BusinessDao {
  // This is the database that every query and transaction in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserBusiness> __insertionAdapterOfUserBusiness;

  private final EntityDeletionOrUpdateAdapter<UserBusiness> __updateAdapterOfUserBusiness;

  // This statement is shared by all calls to updateBusinessRole. Each use must be acquired and
  // then released.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBusinessRole;

  // Observes the single UserBusiness with the given id, together with its accounts, team members
  // and brands with roles. It emits null when no row has that id.
  @Override
  public kotlinx.coroutines.flow.h_2 subscribeWorkspace(final int id) {
    final String _sql = "SELECT * FROM UserBusiness Where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.z(1, _sql);
    // Bind positions start at 1, and this query has a single placeholder for the id.
    int _argIndex = 1;
    _statement.I0(_argIndex, id);
    // These are the tables whose changes this observable query is tied to. If the relations start
    // reading another table, its name must be added here or changes to that table will not be
    // reflected.
    return g_2.a(__db, true, new String[]{"UserAccount","TeamMember","BrandRole","Brand","UserBusiness"}, new Callable<BusinessesWithAccounts>() {
      @Override
      public BusinessesWithAccounts call() throws Exception {
        // The main query and the three relationship queries share one transaction, so they read a
        // single consistent state of the related tables.
        __db.beginTransaction();
        try {
          final Cursor _cursor = us.e_2.G(__db, _statement, true);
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
            // The prefix is spelled "subscripton_plan_" here, and this spelling must match the
            // stored column names. If it is changed in one place only, the lookup finds no column.
            final int _cursorIndexOfBusinessId = us.d_2.q(_cursor, "subscripton_plan_businessId");
            final int _cursorIndexOfAccountCount = us.d_2.q(_cursor, "subscripton_plan_accountCount");
            final int _cursorIndexOfEndsAt = us.d_2.q(_cursor, "subscripton_plan_endsAt");
            // The plan's own id uses a separate index from the business id read through
            // _cursorIndexOfId. Mixing the two would give the plan the business's key.
            final int _cursorIndexOfId_1 = us.d_2.q(_cursor, "subscripton_plan_id");
            final int _cursorIndexOfInuseAccountCount = us.d_2.q(_cursor, "subscripton_plan_inuseAccountCount");
            final int _cursorIndexOfInuseUserCount = us.d_2.q(_cursor, "subscripton_plan_inuseUserCount");
            final int _cursorIndexOfStripePlanServer = us.d_2.q(_cursor, "subscripton_plan_stripePlanServer");
            // The plan's trialEndsAt is a separate column from the business's trialEndsAt, which
            // is read through _cursorIndexOfTrialEndsAt.
            final int _cursorIndexOfTrialEndsAt_1 = us.d_2.q(_cursor, "subscripton_plan_trialEndsAt");
            final int _cursorIndexOfType = us.d_2.q(_cursor, "subscripton_plan_type");
            final int _cursorIndexOfUnpaid = us.d_2.q(_cursor, "subscripton_plan_unpaid");
            final int _cursorIndexOfUserCount = us.d_2.q(_cursor, "subscripton_plan_userCount");
            // The plan stores hasAppStoreSubscription as an integer flag. The business stores a
            // column of the same name that is read as a String, so the two are not
            // interchangeable.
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
            final l_2 _collectionUserAccount = new l_2();
            final l_2 _collectionUsers = new l_2();
            final l_2 _collectionBrands = new l_2();
            // One pass over all rows gathers every non-null business id before the three
            // relationship fetches run. The same id column is read three times, once for each
            // collection, so all three end up keyed by the same ids.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
              }
              // A row whose id is null adds no key. Its relation lists are then never looked up by
              // key; they fall back to the empty lists built further down.
              if (_tmpKey != null) {
                if (!_collectionUserAccount.c(_tmpKey)) {
                  _collectionUserAccount.h(_tmpKey, new ArrayList<>());
                }
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                if (!_collectionUsers.c(_tmpKey_1)) {
                  _collectionUsers.h(_tmpKey_1, new ArrayList<>());
                }
              }
              final Long _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_2 != null) {
                if (!_collectionBrands.c(_tmpKey_2)) {
                  _collectionBrands.h(_tmpKey_2, new ArrayList<>());
                }
              }
            }
            // Rewinds to before the first row. The key-gathering loop has already run to the end,
            // and moveToFirst below needs the whole result set again to build the object.
            _cursor.moveToPosition(-1);
            // These three fetches must run after the key loop and before rows are mapped. Each one
            // fills the lists that were registered under the gathered ids, and those lists are
            // read back when the result is built.
            __fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserUserAccount(_collectionUserAccount);
            __fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(_collectionUsers);
            __fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandWithRoles(_collectionBrands);
            final BusinessesWithAccounts _result;
            // Only the first row becomes the result, even if more rows match. An empty result set
            // gives a null BusinessesWithAccounts rather than an exception.
            if (_cursor.moveToFirst()) {
              final UserBusiness _tmpBusiness;
              // The business is left null only when every column is null, both the business's own
              // columns and the subscripton_plan_ ones. A single non-null column, even a plan
              // column, is enough to create a UserBusiness.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBusinessColor) && _cursor.isNull(_cursorIndexOfBusinessName) && _cursor.isNull(_cursorIndexOfBusinessType) && _cursor.isNull(_cursorIndexOfCardBrand) && _cursor.isNull(_cursorIndexOfCardLastFour) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfExistingAppSubscription) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription) && _cursor.isNull(_cursorIndexOfHasBeenPrompted) && _cursor.isNull(_cursorIndexOfIsAdministrator) && _cursor.isNull(_cursorIndexOfIntIsNew) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfPrimaryUserId) && _cursor.isNull(_cursorIndexOfStripeId) && _cursor.isNull(_cursorIndexOfTrialEndsAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfBusinessRole) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfAccountCount) && _cursor.isNull(_cursorIndexOfEndsAt) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfInuseAccountCount) && _cursor.isNull(_cursorIndexOfInuseUserCount) && _cursor.isNull(_cursorIndexOfStripePlanServer) && _cursor.isNull(_cursorIndexOfTrialEndsAt_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUnpaid) && _cursor.isNull(_cursorIndexOfUserCount) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1) && _cursor.isNull(_cursorIndexOfHasPlayStoreSubscription) && _cursor.isNull(_cursorIndexOfHasStripeSubscription) && _cursor.isNull(_cursorIndexOfAccountsUsersTotal) && _cursor.isNull(_cursorIndexOfWebappSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionName) && _cursor.isNull(_cursorIndexOfAiCreditsCount) && _cursor.isNull(_cursorIndexOfAiCreditsUsed) && _cursor.isNull(_cursorIndexOfAiCreditsRemaining) && _cursor.isNull(_cursorIndexOfCurrentPlan))) {
                final SubscriptionPlan _tmpSubscriptonPlan;
                // The embedded plan is created only if at least one subscripton_plan_ column is
                // non-null. If all of them are null, the plan is set to null instead of an empty
                // SubscriptionPlan with every field null.
                if (!(_cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfAccountCount) && _cursor.isNull(_cursorIndexOfEndsAt) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfInuseAccountCount) && _cursor.isNull(_cursorIndexOfInuseUserCount) && _cursor.isNull(_cursorIndexOfStripePlanServer) && _cursor.isNull(_cursorIndexOfTrialEndsAt_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUnpaid) && _cursor.isNull(_cursorIndexOfUserCount) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1) && _cursor.isNull(_cursorIndexOfHasPlayStoreSubscription) && _cursor.isNull(_cursorIndexOfHasStripeSubscription) && _cursor.isNull(_cursorIndexOfAccountsUsersTotal) && _cursor.isNull(_cursorIndexOfWebappSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionName) && _cursor.isNull(_cursorIndexOfAiCreditsCount) && _cursor.isNull(_cursorIndexOfAiCreditsUsed) && _cursor.isNull(_cursorIndexOfAiCreditsRemaining) && _cursor.isNull(_cursorIndexOfCurrentPlan))) {
                  _tmpSubscriptonPlan = new SubscriptionPlan();
                  final Integer _tmpBusinessId;
                  if (_cursor.isNull(_cursorIndexOfBusinessId)) {
                    _tmpBusinessId = null;
                  } else {
                    _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
                  }
                  _tmpSubscriptonPlan.setBusinessId(_tmpBusinessId);
                  final Integer _tmpAccountCount;
                  if (_cursor.isNull(_cursorIndexOfAccountCount)) {
                    _tmpAccountCount = null;
                  } else {
                    _tmpAccountCount = _cursor.getInt(_cursorIndexOfAccountCount);
                  }
                  _tmpSubscriptonPlan.setAccountCount(_tmpAccountCount);
                  final String _tmpEndsAt;
                  if (_cursor.isNull(_cursorIndexOfEndsAt)) {
                    _tmpEndsAt = null;
                  } else {
                    _tmpEndsAt = _cursor.getString(_cursorIndexOfEndsAt);
                  }
                  _tmpSubscriptonPlan.setEndsAt(_tmpEndsAt);
                  final Integer _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId_1)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId_1);
                  }
                  _tmpSubscriptonPlan.setId(_tmpId);
                  final Integer _tmpInuseAccountCount;
                  if (_cursor.isNull(_cursorIndexOfInuseAccountCount)) {
                    _tmpInuseAccountCount = null;
                  } else {
                    _tmpInuseAccountCount = _cursor.getInt(_cursorIndexOfInuseAccountCount);
                  }
                  _tmpSubscriptonPlan.setInuseAccountCount(_tmpInuseAccountCount);
                  final Integer _tmpInuseUserCount;
                  if (_cursor.isNull(_cursorIndexOfInuseUserCount)) {
                    _tmpInuseUserCount = null;
                  } else {
                    _tmpInuseUserCount = _cursor.getInt(_cursorIndexOfInuseUserCount);
                  }
                  _tmpSubscriptonPlan.setInuseUserCount(_tmpInuseUserCount);
                  final String _tmpStripePlanServer;
                  if (_cursor.isNull(_cursorIndexOfStripePlanServer)) {
                    _tmpStripePlanServer = null;
                  } else {
                    _tmpStripePlanServer = _cursor.getString(_cursorIndexOfStripePlanServer);
                  }
                  _tmpSubscriptonPlan.setStripePlanServer(_tmpStripePlanServer);
                  final String _tmpTrialEndsAt;
                  if (_cursor.isNull(_cursorIndexOfTrialEndsAt_1)) {
                    _tmpTrialEndsAt = null;
                  } else {
                    _tmpTrialEndsAt = _cursor.getString(_cursorIndexOfTrialEndsAt_1);
                  }
                  _tmpSubscriptonPlan.setTrialEndsAt(_tmpTrialEndsAt);
                  final String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                  } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                  }
                  _tmpSubscriptonPlan.setType(_tmpType);
                  final String _tmpUnpaid;
                  if (_cursor.isNull(_cursorIndexOfUnpaid)) {
                    _tmpUnpaid = null;
                  } else {
                    _tmpUnpaid = _cursor.getString(_cursorIndexOfUnpaid);
                  }
                  _tmpSubscriptonPlan.setUnpaid(_tmpUnpaid);
                  final Integer _tmpUserCount;
                  if (_cursor.isNull(_cursorIndexOfUserCount)) {
                    _tmpUserCount = null;
                  } else {
                    _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
                  }
                  _tmpSubscriptonPlan.setUserCount(_tmpUserCount);
                  final Integer _tmp;
                  if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1)) {
                    _tmp = null;
                  } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHasAppStoreSubscription_1);
                  }
                  final Boolean _tmpHasAppStoreSubscription;
                  if (_tmp == null) {
                    _tmpHasAppStoreSubscription = null;
                  } else {
                    // Any non-zero stored value maps to true, so 1, 2 and -1 all read as true and
                    // only 0 reads as false. A SQL NULL stays a null Boolean and does not become
                    // false.
                    _tmpHasAppStoreSubscription = _tmp != 0;
                  }
                  _tmpSubscriptonPlan.setHasAppStoreSubscription(_tmpHasAppStoreSubscription);
                  final Integer _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfHasPlayStoreSubscription)) {
                    _tmp_1 = null;
                  } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfHasPlayStoreSubscription);
                  }
                  final Boolean _tmpHasPlayStoreSubscription;
                  if (_tmp_1 == null) {
                    _tmpHasPlayStoreSubscription = null;
                  } else {
                    _tmpHasPlayStoreSubscription = _tmp_1 != 0;
                  }
                  _tmpSubscriptonPlan.setHasPlayStoreSubscription(_tmpHasPlayStoreSubscription);
                  final Integer _tmp_2;
                  if (_cursor.isNull(_cursorIndexOfHasStripeSubscription)) {
                    _tmp_2 = null;
                  } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfHasStripeSubscription);
                  }
                  final Boolean _tmpHasStripeSubscription;
                  if (_tmp_2 == null) {
                    _tmpHasStripeSubscription = null;
                  } else {
                    _tmpHasStripeSubscription = _tmp_2 != 0;
                  }
                  _tmpSubscriptonPlan.setHasStripeSubscription(_tmpHasStripeSubscription);
                  final Integer _tmpAccountsUsersTotal;
                  if (_cursor.isNull(_cursorIndexOfAccountsUsersTotal)) {
                    _tmpAccountsUsersTotal = null;
                  } else {
                    _tmpAccountsUsersTotal = _cursor.getInt(_cursorIndexOfAccountsUsersTotal);
                  }
                  _tmpSubscriptonPlan.setAccountsUsersTotal(_tmpAccountsUsersTotal);
                  final Integer _tmp_3;
                  if (_cursor.isNull(_cursorIndexOfWebappSubscription)) {
                    _tmp_3 = null;
                  } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfWebappSubscription);
                  }
                  final Boolean _tmpWebappSubscription;
                  if (_tmp_3 == null) {
                    _tmpWebappSubscription = null;
                  } else {
                    _tmpWebappSubscription = _tmp_3 != 0;
                  }
                  _tmpSubscriptonPlan.setWebappSubscription(_tmpWebappSubscription);
                  final String _tmpSubscriptionName;
                  if (_cursor.isNull(_cursorIndexOfSubscriptionName)) {
                    _tmpSubscriptionName = null;
                  } else {
                    _tmpSubscriptionName = _cursor.getString(_cursorIndexOfSubscriptionName);
                  }
                  _tmpSubscriptonPlan.setSubscriptionName(_tmpSubscriptionName);
                  final Integer _tmpAiCreditsCount;
                  if (_cursor.isNull(_cursorIndexOfAiCreditsCount)) {
                    _tmpAiCreditsCount = null;
                  } else {
                    _tmpAiCreditsCount = _cursor.getInt(_cursorIndexOfAiCreditsCount);
                  }
                  _tmpSubscriptonPlan.setAiCreditsCount(_tmpAiCreditsCount);
                  final Integer _tmpAiCreditsUsed;
                  if (_cursor.isNull(_cursorIndexOfAiCreditsUsed)) {
                    _tmpAiCreditsUsed = null;
                  } else {
                    _tmpAiCreditsUsed = _cursor.getInt(_cursorIndexOfAiCreditsUsed);
                  }
                  _tmpSubscriptonPlan.setAiCreditsUsed(_tmpAiCreditsUsed);
                  final Integer _tmpAiCreditsRemaining;
                  if (_cursor.isNull(_cursorIndexOfAiCreditsRemaining)) {
                    _tmpAiCreditsRemaining = null;
                  } else {
                    _tmpAiCreditsRemaining = _cursor.getInt(_cursorIndexOfAiCreditsRemaining);
                  }
                  _tmpSubscriptonPlan.setAiCreditsRemaining(_tmpAiCreditsRemaining);
                  final String _tmpCurrentPlan;
                  if (_cursor.isNull(_cursorIndexOfCurrentPlan)) {
                    _tmpCurrentPlan = null;
                  } else {
                    _tmpCurrentPlan = _cursor.getString(_cursorIndexOfCurrentPlan);
                  }
                  _tmpSubscriptonPlan.setCurrentPlan(_tmpCurrentPlan);
                } else {
                  _tmpSubscriptonPlan = null;
                }
                _tmpBusiness = new UserBusiness();
                final Integer _tmpId_1;
                // The id is read with getInt for the entity, while the relation keys above use
                // getLong. Ids beyond the int range would be truncated here but not in the keys.
                if (_cursor.isNull(_cursorIndexOfId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
                }
                _tmpBusiness.setId(_tmpId_1);
                final String _tmpBusinessColor;
                if (_cursor.isNull(_cursorIndexOfBusinessColor)) {
                  _tmpBusinessColor = null;
                } else {
                  _tmpBusinessColor = _cursor.getString(_cursorIndexOfBusinessColor);
                }
                _tmpBusiness.setBusinessColor(_tmpBusinessColor);
                final String _tmpBusinessName;
                if (_cursor.isNull(_cursorIndexOfBusinessName)) {
                  _tmpBusinessName = null;
                } else {
                  _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
                }
                _tmpBusiness.setBusinessName(_tmpBusinessName);
                final String _tmpBusinessType;
                if (_cursor.isNull(_cursorIndexOfBusinessType)) {
                  _tmpBusinessType = null;
                } else {
                  _tmpBusinessType = _cursor.getString(_cursorIndexOfBusinessType);
                }
                _tmpBusiness.setBusinessType(_tmpBusinessType);
                final String _tmpCardBrand;
                if (_cursor.isNull(_cursorIndexOfCardBrand)) {
                  _tmpCardBrand = null;
                } else {
                  _tmpCardBrand = _cursor.getString(_cursorIndexOfCardBrand);
                }
                _tmpBusiness.setCardBrand(_tmpCardBrand);
                final String _tmpCardLastFour;
                if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
                  _tmpCardLastFour = null;
                } else {
                  _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
                }
                _tmpBusiness.setCardLastFour(_tmpCardLastFour);
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmpCreatedAt = null;
                } else {
                  _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                _tmpBusiness.setCreatedAt(_tmpCreatedAt);
                final String _tmpExistingAppSubscription;
                if (_cursor.isNull(_cursorIndexOfExistingAppSubscription)) {
                  _tmpExistingAppSubscription = null;
                } else {
                  _tmpExistingAppSubscription = _cursor.getString(_cursorIndexOfExistingAppSubscription);
                }
                _tmpBusiness.setExistingAppSubscription(_tmpExistingAppSubscription);
                // On the business this column is read with getString, unlike the plan's integer
                // flag of the same name. A stored 1 therefore arrives as the text "1" and not as a
                // Boolean.
                final String _tmpHasAppStoreSubscription_1;
                if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription)) {
                  _tmpHasAppStoreSubscription_1 = null;
                } else {
                  _tmpHasAppStoreSubscription_1 = _cursor.getString(_cursorIndexOfHasAppStoreSubscription);
                }
                _tmpBusiness.setHasAppStoreSubscription(_tmpHasAppStoreSubscription_1);
                // hasBeenPrompted is kept as a raw Integer with no conversion to Boolean. Callers
                // see the stored number, which may be null.
                final Integer _tmpHasBeenPrompted;
                if (_cursor.isNull(_cursorIndexOfHasBeenPrompted)) {
                  _tmpHasBeenPrompted = null;
                } else {
                  _tmpHasBeenPrompted = _cursor.getInt(_cursorIndexOfHasBeenPrompted);
                }
                _tmpBusiness.setHasBeenPrompted(_tmpHasBeenPrompted);
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfIsAdministrator)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdministrator);
                }
                final Boolean _tmpIsAdministrator;
                if (_tmp_4 == null) {
                  _tmpIsAdministrator = null;
                } else {
                  // isAdministrator is converted the same way as the plan flags: null stays null,
                  // 0 becomes false, and any other value becomes true.
                  _tmpIsAdministrator = _tmp_4 != 0;
                }
                _tmpBusiness.setIsAdministrator(_tmpIsAdministrator);
                final Integer _tmpIntIsNew;
                if (_cursor.isNull(_cursorIndexOfIntIsNew)) {
                  _tmpIntIsNew = null;
                } else {
                  _tmpIntIsNew = _cursor.getInt(_cursorIndexOfIntIsNew);
                }
                _tmpBusiness.setIntIsNew(_tmpIntIsNew);
                final Integer _tmpOwnerId;
                if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                  _tmpOwnerId = null;
                } else {
                  _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
                }
                _tmpBusiness.setOwnerId(_tmpOwnerId);
                final Integer _tmpPrimaryUserId;
                if (_cursor.isNull(_cursorIndexOfPrimaryUserId)) {
                  _tmpPrimaryUserId = null;
                } else {
                  _tmpPrimaryUserId = _cursor.getInt(_cursorIndexOfPrimaryUserId);
                }
                _tmpBusiness.setPrimaryUserId(_tmpPrimaryUserId);
                final String _tmpStripeId;
                if (_cursor.isNull(_cursorIndexOfStripeId)) {
                  _tmpStripeId = null;
                } else {
                  _tmpStripeId = _cursor.getString(_cursorIndexOfStripeId);
                }
                _tmpBusiness.setStripeId(_tmpStripeId);
                final String _tmpTrialEndsAt_1;
                if (_cursor.isNull(_cursorIndexOfTrialEndsAt)) {
                  _tmpTrialEndsAt_1 = null;
                } else {
                  _tmpTrialEndsAt_1 = _cursor.getString(_cursorIndexOfTrialEndsAt);
                }
                _tmpBusiness.setTrialEndsAt(_tmpTrialEndsAt_1);
                final String _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
                } else {
                  _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                _tmpBusiness.setUpdatedAt(_tmpUpdatedAt);
                final String _tmpBusinessRole;
                if (_cursor.isNull(_cursorIndexOfBusinessRole)) {
                  _tmpBusinessRole = null;
                } else {
                  _tmpBusinessRole = _cursor.getString(_cursorIndexOfBusinessRole);
                }
                _tmpBusiness.setBusinessRole(_tmpBusinessRole);
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                  _tmpUuid = null;
                } else {
                  _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _tmpBusiness.setUuid(_tmpUuid);
                _tmpBusiness.setSubscriptionPlan(_tmpSubscriptonPlan);
              } else {
                _tmpBusiness = null;
              }
              // The raw ArrayList types carry whatever element types the relationship fetches
              // stored under each key.
              final ArrayList _tmpAccountsCollection;
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              }
              // The lists read back here are the ones the key loop registered for this id and the
              // fetches then filled. If a business has no related rows, its list is still present,
              // just empty.
              if (_tmpKey_3 != null) {
                _tmpAccountsCollection = (ArrayList) _collectionUserAccount.d(_tmpKey_3.longValue());
              } else {
                // When the id is null, a fresh empty list is used. The result therefore never
                // holds a null collection for accounts, users or brands.
                _tmpAccountsCollection = new ArrayList<>();
              }
              final ArrayList _tmpUsersCollection;
              final Long _tmpKey_4;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_4 = null;
              } else {
                _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_4 != null) {
                _tmpUsersCollection = (ArrayList) _collectionUsers.d(_tmpKey_4.longValue());
              } else {
                _tmpUsersCollection = new ArrayList<>();
              }
              final ArrayList _tmpBrandsCollection;
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_5 != null) {
                _tmpBrandsCollection = (ArrayList) _collectionBrands.d(_tmpKey_5.longValue());
              } else {
                _tmpBrandsCollection = new ArrayList<>();
              }
              // The business may be null here while the three lists are still non-null, which
              // happens when every mapped column was null.
              _result = new BusinessesWithAccounts(_tmpBusiness,_tmpAccountsCollection,_tmpUsersCollection,_tmpBrandsCollection);
            } else {
              _result = null;
            }
            // The transaction is marked successful only after the result is fully built. An
            // exception during mapping skips this line, and endTransaction then closes the
            // transaction without committing it.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, whether mapping finished normally
            // or threw.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query statement is released only when this callable is finalized, not after each run.
      // Because of that the same bound statement can be run again every time the observed tables
      // change.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void update(final UserBusiness business) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserBusiness.handle(business);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBusinessRole(final int id, final String businessRole) {
    __db.assertNotSuspendingTransaction();
    final h_2 _stmt = __preparedStmtOfUpdateBusinessRole.acquire();
    int _argIndex = 1;
    // A null businessRole is bound as NULL; any other value is bound as text.
    if (businessRole == null) {
      _stmt.Z0(_argIndex);
    } else {
      _stmt.t0(_argIndex, businessRole);
    }
    // The role takes the first placeholder and the id takes the second, so this order must follow
    // the order of placeholders in the shared statement.
    _argIndex = 2;
    _stmt.I0(_argIndex, id);
    try {
      // The transaction is opened after binding. A failure while executing still reaches the
      // release in the outer finally block.
      __db.beginTransaction();
      try {
        _stmt.q();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The prepared statement is always handed back, even if the update throws. Otherwise later
      // calls could not reuse the shared statement.
      __preparedStmtOfUpdateBusinessRole.release(_stmt);
    }
  }

  @Override
  public void insert(final UserBusiness business) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserBusiness.insert(business);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The unchecked cast lets a checked exception be thrown without declaring it. The method never
  // actually returns a value.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable ex) throws T {
    throw (T) ex;
  }
}
