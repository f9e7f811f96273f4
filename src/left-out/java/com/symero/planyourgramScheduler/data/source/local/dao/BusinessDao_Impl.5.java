package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.jalmeria.CursorUtil;
import app.jalmeria.DBUtil;

import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts;
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan;
import com.symero.planyourgramScheduler.data.model.user.TeamMember;
import com.symero.planyourgramScheduler.data.model.user.UserAccount;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;
import com.symero.planyourgramScheduler.data.model.user.brand.BrandWithRoles;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessDao_Impl implements BusinessDao {
  private final RoomDatabase __db;

  // Loads one business by id together with its accounts, team members and brands. Returns null
  // when no row matches. A row with a null id gets empty lists for all three relations.
  @Override
  public BusinessesWithAccounts getBusinessWithAccountsById(final int businessId) {
    final String _sql = "SELECT * FROM UserBusiness WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.z(1, _sql);
    int _argIndex = 1;
    // Bind indexes start at 1. The int id is widened to a long for binding, so every int value
    // binds unchanged.
    _statement.bindLong(_argIndex, businessId);
    // This check runs before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The parent query and the three relationship loads share one transaction. All the lists are
    // therefore read in the same transaction as the business row they are attached to.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        // All column indexes are resolved once, before any row is read. Every later read uses
        // these indexes instead of the column names.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfBusinessColor = CursorUtil.getColumnIndexOrThrow(_cursor, "businessColor");
        final int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "businessName");
        final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
        final int _cursorIndexOfCardBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "cardBrand");
        final int _cursorIndexOfCardLastFour = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfExistingAppSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "existingAppSubscription");
        final int _cursorIndexOfHasAppStoreSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAppStoreSubscription");
        final int _cursorIndexOfHasBeenPrompted = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenPrompted");
        final int _cursorIndexOfIsAdministrator = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdministrator");
        final int _cursorIndexOfIntIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "intIsNew");
        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
        final int _cursorIndexOfPrimaryUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryUserId");
        final int _cursorIndexOfStripeId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeId");
        final int _cursorIndexOfTrialEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "trialEndsAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfBusinessRole = CursorUtil.getColumnIndexOrThrow(_cursor, "businessRole");
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        // The plan columns carry the "subscripton_plan_" prefix exactly as spelled here. Each name
        // must match the column name in the table, or the index lookup fails.
        final int _cursorIndexOfSubscriptionPlanBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_businessId");
        final int _cursorIndexOfSubscriptionPlanAccountCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_accountCount");
        final int _cursorIndexOfSubscriptionPlanEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_endsAt");
        final int _cursorIndexOfSubscriptionPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_id");
        final int _cursorIndexOfSubscriptionPlanInuseAccountCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_inuseAccountCount");
        final int _cursorIndexOfSubscriptionPlanInuseUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_inuseUserCount");
        final int _cursorIndexOfSubscriptionPlanStripePlanServer = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_stripePlanServer");
        final int _cursorIndexOfSubscriptionPlanTrialEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_trialEndsAt");
        final int _cursorIndexOfSubscriptionPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_type");
        final int _cursorIndexOfSubscriptionPlanUnpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_unpaid");
        final int _cursorIndexOfSubscriptionPlanUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_userCount");
        final int _cursorIndexOfSubscriptionPlanHasAppStoreSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_hasAppStoreSubscription");
        final int _cursorIndexOfSubscriptionPlanHasPlayStoreSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_hasPlayStoreSubscription");
        final int _cursorIndexOfSubscriptionPlanHasStripeSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_hasStripeSubscription");
        final int _cursorIndexOfSubscriptionPlanAccountsUsersTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_accountsUsersTotal");
        final int _cursorIndexOfSubscriptionPlanWebappSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_webappSubscription");
        final int _cursorIndexOfSubscriptionPlanSubscriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_subscriptionName");
        final int _cursorIndexOfSubscriptionPlanAiCreditsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_aiCreditsCount");
        final int _cursorIndexOfSubscriptionPlanAiCreditsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_aiCreditsUsed");
        final int _cursorIndexOfSubscriptionPlanAiCreditsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_aiCreditsRemaining");
        final int _cursorIndexOfSubscriptionPlanCurrentPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_currentPlan");
        // Each map is keyed by business id as a long. The first pass seeds an empty list for every
        // non-null id, and the relationship loads add to those lists.
        final LongSparseArray<ArrayList<UserAccount>> _collectionUserAccount = new LongSparseArray<ArrayList<UserAccount>>();
        final LongSparseArray<ArrayList<TeamMember>> _collectionUserTeams = new LongSparseArray<ArrayList<TeamMember>>();
        final LongSparseArray<ArrayList<BrandWithRoles>> _collectionUserBrands = new LongSparseArray<ArrayList<BrandWithRoles>>();
        // Collect the business ids first so the related rows can be loaded in bulk.
        while (_cursor.moveToNext()) {
          final Long _tmpKey;
          // A null id gets no map entry. Such a row later receives fresh empty lists instead of
          // looked-up ones.
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            // The containsKey check keeps the list already stored for a repeated id instead of
            // replacing it. Duplicate ids therefore share one list.
            if (!_collectionUserAccount.containsKey(_tmpKey)) {
              _collectionUserAccount.put(_tmpKey, new ArrayList<UserAccount>());
            }
          }
          final Long _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null) {
            if (!_collectionUserTeams.containsKey(_tmpKey_1)) {
              _collectionUserTeams.put(_tmpKey_1, new ArrayList<TeamMember>());
            }
          }
          final Long _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_2 != null) {
            if (!_collectionUserBrands.containsKey(_tmpKey_2)) {
              _collectionUserBrands.put(_tmpKey_2, new ArrayList<BrandWithRoles>());
            }
          }
        }
        // Rewinds to before the first row after the key-collecting pass. The rows are then read
        // again from the start once the related lists are filled.
        _cursor.moveToPosition(-1);
        // The three relationship loads run after the key pass and before any entity is built. This
        // way each business row can be handed its already-filled lists in a single step.
        __fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserUserAccount(_collectionUserAccount);
        __fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(_collectionUserTeams);
        __fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandWithRoles(_collectionUserBrands);
        final BusinessesWithAccounts _result;
        // Only the first row is mapped. Any further rows are ignored, and an empty result makes
        // the method return null rather than an empty wrapper.
        if (_cursor.moveToFirst()) {
          final UserBusiness _tmpUserBusiness;
          // The business is null only when every selected column is null, including all the plan
          // columns. A row whose id alone is null still builds a UserBusiness.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBusinessColor) && _cursor.isNull(_cursorIndexOfBusinessName) && _cursor.isNull(_cursorIndexOfBusinessType) && _cursor.isNull(_cursorIndexOfCardBrand) && _cursor.isNull(_cursorIndexOfCardLastFour) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfExistingAppSubscription) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription) && _cursor.isNull(_cursorIndexOfHasBeenPrompted) && _cursor.isNull(_cursorIndexOfIsAdministrator) && _cursor.isNull(_cursorIndexOfIntIsNew) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfPrimaryUserId) && _cursor.isNull(_cursorIndexOfStripeId) && _cursor.isNull(_cursorIndexOfTrialEndsAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfBusinessRole) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfSubscriptionPlanBusinessId) && _cursor.isNull(_cursorIndexOfSubscriptionPlanAccountCount) && _cursor.isNull(_cursorIndexOfSubscriptionPlanEndsAt) && _cursor.isNull(_cursorIndexOfSubscriptionPlanId) && _cursor.isNull(_cursorIndexOfSubscriptionPlanInuseAccountCount) && _cursor.isNull(_cursorIndexOfSubscriptionPlanInuseUserCount) && _cursor.isNull(_cursorIndexOfSubscriptionPlanStripePlanServer) && _cursor.isNull(_cursorIndexOfSubscriptionPlanTrialEndsAt) && _cursor.isNull(_cursorIndexOfSubscriptionPlanType) && _cursor.isNull(_cursorIndexOfSubscriptionPlanUnpaid) && _cursor.isNull(_cursorIndexOfSubscriptionPlanUserCount) && _cursor.isNull(_cursorIndexOfSubscriptionPlanHasAppStoreSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionPlanHasPlayStoreSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionPlanHasStripeSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionPlanAccountsUsersTotal) && _cursor.isNull(_cursorIndexOfSubscriptionPlanWebappSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionPlanSubscriptionName) && _cursor.isNull(_cursorIndexOfSubscriptionPlanAiCreditsCount) && _cursor.isNull(_cursorIndexOfSubscriptionPlanAiCreditsUsed) && _cursor.isNull(_cursorIndexOfSubscriptionPlanAiCreditsRemaining) && _cursor.isNull(_cursorIndexOfSubscriptionPlanCurrentPlan))) {
            final SubscriptionPlan _tmpSubscriptionPlan;
            // The plan is null only when every plan column is null. A single non-null plan column
            // produces a SubscriptionPlan, with the remaining fields left null.
            if (!(_cursor.isNull(_cursorIndexOfSubscriptionPlanBusinessId) && _cursor.isNull(_cursorIndexOfSubscriptionPlanAccountCount) && _cursor.isNull(_cursorIndexOfSubscriptionPlanEndsAt) && _cursor.isNull(_cursorIndexOfSubscriptionPlanId) && _cursor.isNull(_cursorIndexOfSubscriptionPlanInuseAccountCount) && _cursor.isNull(_cursorIndexOfSubscriptionPlanInuseUserCount) && _cursor.isNull(_cursorIndexOfSubscriptionPlanStripePlanServer) && _cursor.isNull(_cursorIndexOfSubscriptionPlanTrialEndsAt) && _cursor.isNull(_cursorIndexOfSubscriptionPlanType) && _cursor.isNull(_cursorIndexOfSubscriptionPlanUnpaid) && _cursor.isNull(_cursorIndexOfSubscriptionPlanUserCount) && _cursor.isNull(_cursorIndexOfSubscriptionPlanHasAppStoreSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionPlanHasPlayStoreSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionPlanHasStripeSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionPlanAccountsUsersTotal) && _cursor.isNull(_cursorIndexOfSubscriptionPlanWebappSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionPlanSubscriptionName) && _cursor.isNull(_cursorIndexOfSubscriptionPlanAiCreditsCount) && _cursor.isNull(_cursorIndexOfSubscriptionPlanAiCreditsUsed) && _cursor.isNull(_cursorIndexOfSubscriptionPlanAiCreditsRemaining) && _cursor.isNull(_cursorIndexOfSubscriptionPlanCurrentPlan))) {
              _tmpSubscriptionPlan = new SubscriptionPlan();
              final Integer _tmpBusinessId;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanBusinessId)) {
                _tmpBusinessId = null;
              } else {
                _tmpBusinessId = _cursor.getInt(_cursorIndexOfSubscriptionPlanBusinessId);
              }
              _tmpSubscriptionPlan.setBusinessId(_tmpBusinessId);
              final Integer _tmpAccountCount;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanAccountCount)) {
                _tmpAccountCount = null;
              } else {
                _tmpAccountCount = _cursor.getInt(_cursorIndexOfSubscriptionPlanAccountCount);
              }
              _tmpSubscriptionPlan.setAccountCount(_tmpAccountCount);
              final String _tmpEndsAt;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanEndsAt)) {
                _tmpEndsAt = null;
              } else {
                _tmpEndsAt = _cursor.getString(_cursorIndexOfSubscriptionPlanEndsAt);
              }
              _tmpSubscriptionPlan.setEndsAt(_tmpEndsAt);
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfSubscriptionPlanId);
              }
              _tmpSubscriptionPlan.setId(_tmpId);
              final Integer _tmpInuseAccountCount;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanInuseAccountCount)) {
                _tmpInuseAccountCount = null;
              } else {
                _tmpInuseAccountCount = _cursor.getInt(_cursorIndexOfSubscriptionPlanInuseAccountCount);
              }
              _tmpSubscriptionPlan.setInuseAccountCount(_tmpInuseAccountCount);
              final Integer _tmpInuseUserCount;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanInuseUserCount)) {
                _tmpInuseUserCount = null;
              } else {
                _tmpInuseUserCount = _cursor.getInt(_cursorIndexOfSubscriptionPlanInuseUserCount);
              }
              _tmpSubscriptionPlan.setInuseUserCount(_tmpInuseUserCount);
              final String _tmpStripePlanServer;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanStripePlanServer)) {
                _tmpStripePlanServer = null;
              } else {
                _tmpStripePlanServer = _cursor.getString(_cursorIndexOfSubscriptionPlanStripePlanServer);
              }
              _tmpSubscriptionPlan.setStripePlanServer(_tmpStripePlanServer);
              final String _tmpTrialEndsAt;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanTrialEndsAt)) {
                _tmpTrialEndsAt = null;
              } else {
                _tmpTrialEndsAt = _cursor.getString(_cursorIndexOfSubscriptionPlanTrialEndsAt);
              }
              _tmpSubscriptionPlan.setTrialEndsAt(_tmpTrialEndsAt);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfSubscriptionPlanType);
              }
              _tmpSubscriptionPlan.setType(_tmpType);
              final String _tmpUnpaid;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanUnpaid)) {
                _tmpUnpaid = null;
              } else {
                _tmpUnpaid = _cursor.getString(_cursorIndexOfSubscriptionPlanUnpaid);
              }
              _tmpSubscriptionPlan.setUnpaid(_tmpUnpaid);
              final Integer _tmpUserCount;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanUserCount)) {
                _tmpUserCount = null;
              } else {
                _tmpUserCount = _cursor.getInt(_cursorIndexOfSubscriptionPlanUserCount);
              }
              _tmpSubscriptionPlan.setUserCount(_tmpUserCount);
              // Flags are stored as integers. Null stays null, zero becomes false, and any other
              // value becomes true; for example, 2 becomes true and 0 becomes false.
              final Boolean _tmpHasAppStoreSubscription;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanHasAppStoreSubscription)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfSubscriptionPlanHasAppStoreSubscription);
              }
              if (_tmp == null) {
                _tmpHasAppStoreSubscription = null;
              } else {
                _tmpHasAppStoreSubscription = _tmp != 0;
              }
              _tmpSubscriptionPlan.setHasAppStoreSubscription(_tmpHasAppStoreSubscription);
              final Boolean _tmpHasPlayStoreSubscription;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanHasPlayStoreSubscription)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfSubscriptionPlanHasPlayStoreSubscription);
              }
              if (_tmp_1 == null) {
                _tmpHasPlayStoreSubscription = null;
              } else {
                _tmpHasPlayStoreSubscription = _tmp_1 != 0;
              }
              _tmpSubscriptionPlan.setHasPlayStoreSubscription(_tmpHasPlayStoreSubscription);
              final Boolean _tmpHasStripeSubscription;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanHasStripeSubscription)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfSubscriptionPlanHasStripeSubscription);
              }
              if (_tmp_2 == null) {
                _tmpHasStripeSubscription = null;
              } else {
                _tmpHasStripeSubscription = _tmp_2 != 0;
              }
              _tmpSubscriptionPlan.setHasStripeSubscription(_tmpHasStripeSubscription);
              final Integer _tmpAccountsUsersTotal;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanAccountsUsersTotal)) {
                _tmpAccountsUsersTotal = null;
              } else {
                _tmpAccountsUsersTotal = _cursor.getInt(_cursorIndexOfSubscriptionPlanAccountsUsersTotal);
              }
              _tmpSubscriptionPlan.setAccountsUsersTotal(_tmpAccountsUsersTotal);
              final Boolean _tmpWebappSubscription;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanWebappSubscription)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfSubscriptionPlanWebappSubscription);
              }
              if (_tmp_3 == null) {
                _tmpWebappSubscription = null;
              } else {
                _tmpWebappSubscription = _tmp_3 != 0;
              }
              _tmpSubscriptionPlan.setWebappSubscription(_tmpWebappSubscription);
              final String _tmpSubscriptionName;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanSubscriptionName)) {
                _tmpSubscriptionName = null;
              } else {
                _tmpSubscriptionName = _cursor.getString(_cursorIndexOfSubscriptionPlanSubscriptionName);
              }
              _tmpSubscriptionPlan.setSubscriptionName(_tmpSubscriptionName);
              final Integer _tmpAiCreditsCount;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanAiCreditsCount)) {
                _tmpAiCreditsCount = null;
              } else {
                _tmpAiCreditsCount = _cursor.getInt(_cursorIndexOfSubscriptionPlanAiCreditsCount);
              }
              _tmpSubscriptionPlan.setAiCreditsCount(_tmpAiCreditsCount);
              final Integer _tmpAiCreditsUsed;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanAiCreditsUsed)) {
                _tmpAiCreditsUsed = null;
              } else {
                _tmpAiCreditsUsed = _cursor.getInt(_cursorIndexOfSubscriptionPlanAiCreditsUsed);
              }
              _tmpSubscriptionPlan.setAiCreditsUsed(_tmpAiCreditsUsed);
              final Integer _tmpAiCreditsRemaining;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanAiCreditsRemaining)) {
                _tmpAiCreditsRemaining = null;
              } else {
                _tmpAiCreditsRemaining = _cursor.getInt(_cursorIndexOfSubscriptionPlanAiCreditsRemaining);
              }
              _tmpSubscriptionPlan.setAiCreditsRemaining(_tmpAiCreditsRemaining);
              final String _tmpCurrentPlan;
              if (_cursor.isNull(_cursorIndexOfSubscriptionPlanCurrentPlan)) {
                _tmpCurrentPlan = null;
              } else {
                _tmpCurrentPlan = _cursor.getString(_cursorIndexOfSubscriptionPlanCurrentPlan);
              }
              _tmpSubscriptionPlan.setCurrentPlan(_tmpCurrentPlan);
            } else {
              _tmpSubscriptionPlan = null;
            }
            _tmpUserBusiness = new UserBusiness();
            final Integer _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId_1 = null;
            } else {
              // The entity's id is read with getInt. The relationship keys above and below are
              // read with getLong from the same column.
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
            }
            _tmpUserBusiness.setId(_tmpId_1);
            final String _tmpBusinessColor;
            if (_cursor.isNull(_cursorIndexOfBusinessColor)) {
              _tmpBusinessColor = null;
            } else {
              _tmpBusinessColor = _cursor.getString(_cursorIndexOfBusinessColor);
            }
            _tmpUserBusiness.setBusinessColor(_tmpBusinessColor);
            final String _tmpBusinessName;
            if (_cursor.isNull(_cursorIndexOfBusinessName)) {
              _tmpBusinessName = null;
            } else {
              _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            }
            _tmpUserBusiness.setBusinessName(_tmpBusinessName);
            final String _tmpBusinessType;
            if (_cursor.isNull(_cursorIndexOfBusinessType)) {
              _tmpBusinessType = null;
            } else {
              _tmpBusinessType = _cursor.getString(_cursorIndexOfBusinessType);
            }
            _tmpUserBusiness.setBusinessType(_tmpBusinessType);
            final String _tmpCardBrand;
            if (_cursor.isNull(_cursorIndexOfCardBrand)) {
              _tmpCardBrand = null;
            } else {
              _tmpCardBrand = _cursor.getString(_cursorIndexOfCardBrand);
            }
            _tmpUserBusiness.setCardBrand(_tmpCardBrand);
            final String _tmpCardLastFour;
            if (_cursor.isNull(_cursorIndexOfCardLastFour)) {
              _tmpCardLastFour = null;
            } else {
              _tmpCardLastFour = _cursor.getString(_cursorIndexOfCardLastFour);
            }
            _tmpUserBusiness.setCardLastFour(_tmpCardLastFour);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _tmpUserBusiness.setCreatedAt(_tmpCreatedAt);
            final String _tmpExistingAppSubscription;
            if (_cursor.isNull(_cursorIndexOfExistingAppSubscription)) {
              _tmpExistingAppSubscription = null;
            } else {
              _tmpExistingAppSubscription = _cursor.getString(_cursorIndexOfExistingAppSubscription);
            }
            _tmpUserBusiness.setExistingAppSubscription(_tmpExistingAppSubscription);
            // On the business row this column is read as a String as it stands. The plan's column
            // of the same name is read as an integer flag and turned into a Boolean.
            final String _tmpHasAppStoreSubscription_1;
            if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription)) {
              _tmpHasAppStoreSubscription_1 = null;
            } else {
              _tmpHasAppStoreSubscription_1 = _cursor.getString(_cursorIndexOfHasAppStoreSubscription);
            }
            _tmpUserBusiness.setHasAppStoreSubscription(_tmpHasAppStoreSubscription_1);
            // hasBeenPrompted is kept as a nullable Integer, not turned into a Boolean like
            // isAdministrator.
            final Integer _tmpHasBeenPrompted;
            if (_cursor.isNull(_cursorIndexOfHasBeenPrompted)) {
              _tmpHasBeenPrompted = null;
            } else {
              _tmpHasBeenPrompted = _cursor.getInt(_cursorIndexOfHasBeenPrompted);
            }
            _tmpUserBusiness.setHasBeenPrompted(_tmpHasBeenPrompted);
            final Boolean _tmpIsAdministrator;
            // The same integer-to-Boolean rule applies here: null stays null, 0 is false and any
            // non-zero value is true.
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
            _tmpUserBusiness.setIsAdministrator(_tmpIsAdministrator);
            // intIsNew is passed through as a nullable Integer with no conversion.
            final Integer _tmpIntIsNew;
            if (_cursor.isNull(_cursorIndexOfIntIsNew)) {
              _tmpIntIsNew = null;
            } else {
              _tmpIntIsNew = _cursor.getInt(_cursorIndexOfIntIsNew);
            }
            _tmpUserBusiness.setIntIsNew(_tmpIntIsNew);
            final Integer _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getInt(_cursorIndexOfOwnerId);
            }
            _tmpUserBusiness.setOwnerId(_tmpOwnerId);
            final Integer _tmpPrimaryUserId;
            if (_cursor.isNull(_cursorIndexOfPrimaryUserId)) {
              _tmpPrimaryUserId = null;
            } else {
              _tmpPrimaryUserId = _cursor.getInt(_cursorIndexOfPrimaryUserId);
            }
            _tmpUserBusiness.setPrimaryUserId(_tmpPrimaryUserId);
            final String _tmpStripeId;
            if (_cursor.isNull(_cursorIndexOfStripeId)) {
              _tmpStripeId = null;
            } else {
              _tmpStripeId = _cursor.getString(_cursorIndexOfStripeId);
            }
            _tmpUserBusiness.setStripeId(_tmpStripeId);
            final String _tmpTrialEndsAt_1;
            if (_cursor.isNull(_cursorIndexOfTrialEndsAt)) {
              _tmpTrialEndsAt_1 = null;
            } else {
              _tmpTrialEndsAt_1 = _cursor.getString(_cursorIndexOfTrialEndsAt);
            }
            _tmpUserBusiness.setTrialEndsAt(_tmpTrialEndsAt_1);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUserBusiness.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpBusinessRole;
            if (_cursor.isNull(_cursorIndexOfBusinessRole)) {
              _tmpBusinessRole = null;
            } else {
              _tmpBusinessRole = _cursor.getString(_cursorIndexOfBusinessRole);
            }
            _tmpUserBusiness.setBusinessRole(_tmpBusinessRole);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _tmpUserBusiness.setUuid(_tmpUuid);
            // The plan is attached last. It is null when every plan column was null, so callers
            // must handle a business with no plan.
            _tmpUserBusiness.setSubscriptionPlan(_tmpSubscriptionPlan);
          } else {
            _tmpUserBusiness = null;
          }
          final ArrayList<UserAccount> _tmpUserAccountsCollection;
          final Long _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          }
          // A non-null id was seeded in the first pass, so this lookup finds that id's list, even
          // when it is empty. A null id gets a new empty list instead.
          if (_tmpKey_3 != null) {
            _tmpUserAccountsCollection = _collectionUserAccount.get(_tmpKey_3);
          } else {
            _tmpUserAccountsCollection = new ArrayList<UserAccount>();
          }
          final ArrayList<TeamMember> _tmpUserTeamsCollection;
          final Long _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
          }
          // Same rule as for the accounts: a non-null id reads the list seeded in the first pass,
          // and a null id gets a new empty list.
          if (_tmpKey_4 != null) {
            _tmpUserTeamsCollection = _collectionUserTeams.get(_tmpKey_4);
          } else {
            _tmpUserTeamsCollection = new ArrayList<TeamMember>();
          }
          final ArrayList<BrandWithRoles> _tmpUserBrandsCollection;
          final Long _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
          }
          // Same rule again for the brands: a non-null id reads the seeded list, and a null id
          // gets a new empty list.
          if (_tmpKey_5 != null) {
            _tmpUserBrandsCollection = _collectionUserBrands.get(_tmpKey_5);
          } else {
            _tmpUserBrandsCollection = new ArrayList<BrandWithRoles>();
          }
          // The business passed here may be null when every column of the row was null. The three
          // lists are never null: they come either from the seeded maps or from new empty lists.
          _result = new BusinessesWithAccounts(_tmpUserBusiness,_tmpUserAccountsCollection,_tmpUserTeamsCollection,_tmpUserBrandsCollection);
        } else {
          _result = null;
        }
        // The transaction is marked successful only on the path that returns a result. If any step
        // throws, the mark is skipped before endTransaction runs.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released on both the normal and the exception
        // path. The transaction is ended in the outer finally, after both.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This runs last on every path, so beginTransaction is always paired with exactly one
      // endTransaction.
      __db.endTransaction();
    }
  }
}
