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
import java.util.List;

public final class BusinessDao_Impl implements BusinessDao {
  private final RoomDatabase __db;

  @Override
  public List<BusinessesWithAccounts> getBusinessWithAccounts() {
    try {
      // Reads every business row with its embedded subscription plan columns, then attaches each
      // business's user accounts, team members and brand roles. An empty table yields an empty
      // list, never null.
      final String _sql = "SELECT * FROM UserBusiness";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.z(0, _sql);
      // Opening a blocking transaction while a suspending one is active on this thread would
      // deadlock, so this check fails fast instead.
      __db.assertNotSuspendingTransaction();
      // The main query and the three relation fetches run in one transaction so all four reads see
      // the same snapshot; without it a write between them could pair a business with related rows
      // that no longer match.
      __db.beginTransaction();
      try {
        // The third argument asks for a copy of the result when it may be large, so both passes
        // below can walk the whole set even past one cursor window.
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try {
          // Each lookup throws if the column is missing, so renaming a column or an embedded field
          // in the entity without updating these names fails here, at the first call.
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
          // The plan columns carry the "subscripton_plan_" prefix from the embedded field. The
          // spelling must match the table exactly, since these names are matched verbatim.
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_businessId");
          final int _cursorIndexOfAccountCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_accountCount");
          final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_endsAt");
          // The plan has its own id column, kept apart from the business id above by the prefix.
          // Mixing up _cursorIndexOfId and _cursorIndexOfId_1 would key relations by plan id.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_id");
          final int _cursorIndexOfInuseAccountCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_inuseAccountCount");
          final int _cursorIndexOfInuseUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_inuseUserCount");
          final int _cursorIndexOfStripePlanServer = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_stripePlanServer");
          final int _cursorIndexOfTrialEndsAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_trialEndsAt");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_type");
          final int _cursorIndexOfUnpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_unpaid");
          final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_userCount");
          final int _cursorIndexOfHasAppStoreSubscription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_hasAppStoreSubscription");
          final int _cursorIndexOfHasPlayStoreSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_hasPlayStoreSubscription");
          final int _cursorIndexOfHasStripeSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_hasStripeSubscription");
          final int _cursorIndexOfAccountsUsersTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_accountsUsersTotal");
          final int _cursorIndexOfWebappSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_webappSubscription");
          final int _cursorIndexOfSubscriptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_subscriptionName");
          final int _cursorIndexOfAiCreditsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_aiCreditsCount");
          final int _cursorIndexOfAiCreditsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_aiCreditsUsed");
          final int _cursorIndexOfAiCreditsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_aiCreditsRemaining");
          final int _cursorIndexOfCurrentPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_currentPlan");
          // One map per relation, keyed by business id. Each list starts empty and is filled by
          // the bulk fetch, so a business with no related rows still gets an empty list rather
          // than null.
          final LongSparseArray<ArrayList<UserAccount>> _collectionUserAccounts = new LongSparseArray<ArrayList<UserAccount>>();
          final LongSparseArray<ArrayList<TeamMember>> _collectionTeamMembers = new LongSparseArray<ArrayList<TeamMember>>();
          final LongSparseArray<ArrayList<BrandWithRoles>> _collectionBrandRoles = new LongSparseArray<ArrayList<BrandWithRoles>>();
          // First pass: collect the business ids so the related rows can be loaded in bulk.
          while (_cursor.moveToNext()) {
            final Long _tmpKey;
            // A row with a null id has no key and is left out of every map; the second pass gives
            // such a row fresh empty lists instead.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              // Duplicate ids share one list, so two rows with the same id would both receive the
              // same related objects.
              if (!_collectionUserAccounts.containsKey(_tmpKey)) {
                _collectionUserAccounts.put(_tmpKey, new ArrayList<UserAccount>());
              }
            }
            final Long _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            }
            if (_tmpKey_1 != null) {
              if (!_collectionTeamMembers.containsKey(_tmpKey_1)) {
                _collectionTeamMembers.put(_tmpKey_1, new ArrayList<TeamMember>());
              }
            }
            final Long _tmpKey_2;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            }
            if (_tmpKey_2 != null) {
              if (!_collectionBrandRoles.containsKey(_tmpKey_2)) {
                _collectionBrandRoles.put(_tmpKey_2, new ArrayList<BrandWithRoles>());
              }
            }
          }
          // Rewinds to before the first row so the next loop starts at row zero; without it the
          // second pass would see no rows.
          _cursor.moveToPosition(-1);
          // Each fetch fills the lists already in its map in place. They must run after the first
          // pass has registered every key and before the second pass reads the lists back.
          __fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserUserAccount(_collectionUserAccounts);
          __fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(_collectionTeamMembers);
          __fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandWithRoles(_collectionBrandRoles);
          // The row count is only a capacity hint; every row adds one entry, including rows whose
          // business comes out null.
          final List<BusinessesWithAccounts> _result = new ArrayList<BusinessesWithAccounts>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserBusiness _item;
            // A business is left null only when every column of the row, plan columns included, is
            // null; a row with any value set yields an object. With id as the table key this
            // should not occur, but the entry is still added with a null business.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBusinessColor) && _cursor.isNull(_cursorIndexOfBusinessName) && _cursor.isNull(_cursorIndexOfBusinessType) && _cursor.isNull(_cursorIndexOfCardBrand) && _cursor.isNull(_cursorIndexOfCardLastFour) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfExistingAppSubscription) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription) && _cursor.isNull(_cursorIndexOfHasBeenPrompted) && _cursor.isNull(_cursorIndexOfIsAdministrator) && _cursor.isNull(_cursorIndexOfIntIsNew) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfPrimaryUserId) && _cursor.isNull(_cursorIndexOfStripeId) && _cursor.isNull(_cursorIndexOfTrialEndsAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfBusinessRole) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfAccountCount) && _cursor.isNull(_cursorIndexOfEndsAt) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfInuseAccountCount) && _cursor.isNull(_cursorIndexOfInuseUserCount) && _cursor.isNull(_cursorIndexOfStripePlanServer) && _cursor.isNull(_cursorIndexOfTrialEndsAt_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUnpaid) && _cursor.isNull(_cursorIndexOfUserCount) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1) && _cursor.isNull(_cursorIndexOfHasPlayStoreSubscription) && _cursor.isNull(_cursorIndexOfHasStripeSubscription) && _cursor.isNull(_cursorIndexOfAccountsUsersTotal) && _cursor.isNull(_cursorIndexOfWebappSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionName) && _cursor.isNull(_cursorIndexOfAiCreditsCount) && _cursor.isNull(_cursorIndexOfAiCreditsUsed) && _cursor.isNull(_cursorIndexOfAiCreditsRemaining) && _cursor.isNull(_cursorIndexOfCurrentPlan)) {
              _item = null;
            } else {
              final SubscriptionPlan _tmpPlan_1;
              // The plan is null when all its prefixed columns are null, so a business stored
              // without a plan reads back with a null plan rather than one with all fields empty.
              if (_cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfAccountCount) && _cursor.isNull(_cursorIndexOfEndsAt) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfInuseAccountCount) && _cursor.isNull(_cursorIndexOfInuseUserCount) && _cursor.isNull(_cursorIndexOfStripePlanServer) && _cursor.isNull(_cursorIndexOfTrialEndsAt_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUnpaid) && _cursor.isNull(_cursorIndexOfUserCount) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1) && _cursor.isNull(_cursorIndexOfHasPlayStoreSubscription) && _cursor.isNull(_cursorIndexOfHasStripeSubscription) && _cursor.isNull(_cursorIndexOfAccountsUsersTotal) && _cursor.isNull(_cursorIndexOfWebappSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionName) && _cursor.isNull(_cursorIndexOfAiCreditsCount) && _cursor.isNull(_cursorIndexOfAiCreditsUsed) && _cursor.isNull(_cursorIndexOfAiCreditsRemaining) && _cursor.isNull(_cursorIndexOfCurrentPlan)) {
                _tmpPlan_1 = null;
              } else {
                _tmpPlan_1 = new SubscriptionPlan();
                final Integer _tmpBusinessId;
                if (_cursor.isNull(_cursorIndexOfBusinessId)) {
                  _tmpBusinessId = null;
                } else {
                  // Ids are read as int here but as long for the relation keys. Values beyond the
                  // int range would be cut short here while the keys stay whole.
                  _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
                }
                _tmpPlan_1.setBusinessId(_tmpBusinessId);
                final Integer _tmpAccountCount;
                if (_cursor.isNull(_cursorIndexOfAccountCount)) {
                  _tmpAccountCount = null;
                } else {
                  _tmpAccountCount = _cursor.getInt(_cursorIndexOfAccountCount);
                }
                _tmpPlan_1.setAccountCount(_tmpAccountCount);
                final String _tmpEndsAt;
                if (_cursor.isNull(_cursorIndexOfEndsAt)) {
                  _tmpEndsAt = null;
                } else {
                  _tmpEndsAt = _cursor.getString(_cursorIndexOfEndsAt);
                }
                _tmpPlan_1.setEndsAt(_tmpEndsAt);
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId_1)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getInt(_cursorIndexOfId_1);
                }
                _tmpPlan_1.setId(_tmpId);
                final Integer _tmpInuseAccountCount;
                if (_cursor.isNull(_cursorIndexOfInuseAccountCount)) {
                  _tmpInuseAccountCount = null;
                } else {
                  _tmpInuseAccountCount = _cursor.getInt(_cursorIndexOfInuseAccountCount);
                }
                _tmpPlan_1.setInuseAccountCount(_tmpInuseAccountCount);
                final Integer _tmpInuseUserCount;
                if (_cursor.isNull(_cursorIndexOfInuseUserCount)) {
                  _tmpInuseUserCount = null;
                } else {
                  _tmpInuseUserCount = _cursor.getInt(_cursorIndexOfInuseUserCount);
                }
                _tmpPlan_1.setInuseUserCount(_tmpInuseUserCount);
                final String _tmpStripePlanServer;
                if (_cursor.isNull(_cursorIndexOfStripePlanServer)) {
                  _tmpStripePlanServer = null;
                } else {
                  _tmpStripePlanServer = _cursor.getString(_cursorIndexOfStripePlanServer);
                }
                _tmpPlan_1.setStripePlanServer(_tmpStripePlanServer);
                final String _tmpTrialEndsAt;
                if (_cursor.isNull(_cursorIndexOfTrialEndsAt_1)) {
                  _tmpTrialEndsAt = null;
                } else {
                  _tmpTrialEndsAt = _cursor.getString(_cursorIndexOfTrialEndsAt_1);
                }
                _tmpPlan_1.setTrialEndsAt(_tmpTrialEndsAt);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _tmpPlan_1.setType(_tmpType);
                final String _tmpUnpaid;
                if (_cursor.isNull(_cursorIndexOfUnpaid)) {
                  _tmpUnpaid = null;
                } else {
                  _tmpUnpaid = _cursor.getString(_cursorIndexOfUnpaid);
                }
                _tmpPlan_1.setUnpaid(_tmpUnpaid);
                final Integer _tmpUserCount;
                if (_cursor.isNull(_cursorIndexOfUserCount)) {
                  _tmpUserCount = null;
                } else {
                  _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
                }
                _tmpPlan_1.setUserCount(_tmpUserCount);
                // Booleans are stored as integers: null stays null, 0 is false and any other value
                // is true, so 2 reads as true.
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
                _tmpPlan_1.setHasAppStoreSubscription(_tmpHasAppStoreSubscription);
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
                _tmpPlan_1.setHasPlayStoreSubscription(_tmpHasPlayStoreSubscription);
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
                _tmpPlan_1.setHasStripeSubscription(_tmpHasStripeSubscription);
                final Integer _tmpAccountsUsersTotal;
                if (_cursor.isNull(_cursorIndexOfAccountsUsersTotal)) {
                  _tmpAccountsUsersTotal = null;
                } else {
                  _tmpAccountsUsersTotal = _cursor.getInt(_cursorIndexOfAccountsUsersTotal);
                }
                _tmpPlan_1.setAccountsUsersTotal(_tmpAccountsUsersTotal);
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
                _tmpPlan_1.setWebappSubscription(_tmpWebappSubscription);
                final String _tmpSubscriptionName;
                if (_cursor.isNull(_cursorIndexOfSubscriptionName)) {
                  _tmpSubscriptionName = null;
                } else {
                  _tmpSubscriptionName = _cursor.getString(_cursorIndexOfSubscriptionName);
                }
                _tmpPlan_1.setSubscriptionName(_tmpSubscriptionName);
                final Integer _tmpAiCreditsCount;
                if (_cursor.isNull(_cursorIndexOfAiCreditsCount)) {
                  _tmpAiCreditsCount = null;
                } else {
                  _tmpAiCreditsCount = _cursor.getInt(_cursorIndexOfAiCreditsCount);
                }
                _tmpPlan_1.setAiCreditsCount(_tmpAiCreditsCount);
                final Integer _tmpAiCreditsUsed;
                if (_cursor.isNull(_cursorIndexOfAiCreditsUsed)) {
                  _tmpAiCreditsUsed = null;
                } else {
                  _tmpAiCreditsUsed = _cursor.getInt(_cursorIndexOfAiCreditsUsed);
                }
                _tmpPlan_1.setAiCreditsUsed(_tmpAiCreditsUsed);
                final Integer _tmpAiCreditsRemaining;
                if (_cursor.isNull(_cursorIndexOfAiCreditsRemaining)) {
                  _tmpAiCreditsRemaining = null;
                } else {
                  _tmpAiCreditsRemaining = _cursor.getInt(_cursorIndexOfAiCreditsRemaining);
                }
                _tmpPlan_1.setAiCreditsRemaining(_tmpAiCreditsRemaining);
                final String _tmpCurrentPlan;
                if (_cursor.isNull(_cursorIndexOfCurrentPlan)) {
                  _tmpCurrentPlan = null;
                } else {
                  _tmpCurrentPlan = _cursor.getString(_cursorIndexOfCurrentPlan);
                }
                _tmpPlan_1.setCurrentPlan(_tmpCurrentPlan);
              }
              _item = new UserBusiness();
              final Integer _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId_1 = null;
              } else {
                // The business id is read as a 32-bit int, while the map keys use getLong on the
                // same column, e.g. a stored 5 gives setId(5) and key 5L.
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
              // At the business level this column is read as a String, unlike the plan's Boolean
              // of the same name. The two are separate columns, so their types do not depend on
              // each other.
              final String _tmpHasAppStoreSubscription_1;
              if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription)) {
                _tmpHasAppStoreSubscription_1 = null;
              } else {
                _tmpHasAppStoreSubscription_1 = _cursor.getString(_cursorIndexOfHasAppStoreSubscription);
              }
              _item.setHasAppStoreSubscription(_tmpHasAppStoreSubscription_1);
              // This flag stays an Integer and is not turned into a Boolean, so callers see the
              // raw stored number.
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
              _item.setSubscriptionPlan(_tmpPlan_1);
            }
            final ArrayList<UserAccount> _tmpUserAccountsCollection;
            final Long _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            }
            if (_tmpKey_3 != null) {
              // The lookup cannot miss here: every non-null id was registered in the first pass
              // with the same cursor.
              _tmpUserAccountsCollection = _collectionUserAccounts.get(_tmpKey_3);
            } else {
              // Rows without an id get a new empty list not held in any map, so nothing was
              // fetched for them.
              _tmpUserAccountsCollection = new ArrayList<UserAccount>();
            }
            final ArrayList<TeamMember> _tmpTeamMembersCollection;
            final Long _tmpKey_4;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_4 = null;
            } else {
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            }
            if (_tmpKey_4 != null) {
              _tmpTeamMembersCollection = _collectionTeamMembers.get(_tmpKey_4);
            } else {
              _tmpTeamMembersCollection = new ArrayList<TeamMember>();
            }
            final ArrayList<BrandWithRoles> _tmpBrandRolesCollection;
            final Long _tmpKey_5;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_5 = null;
            } else {
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            }
            if (_tmpKey_5 != null) {
              _tmpBrandRolesCollection = _collectionBrandRoles.get(_tmpKey_5);
            } else {
              _tmpBrandRolesCollection = new ArrayList<BrandWithRoles>();
            }
            // The lists passed in are the same objects the maps hold, so rows sharing an id share
            // their list instances.
            _result.add(new BusinessesWithAccounts(_item,_tmpUserAccountsCollection,_tmpTeamMembersCollection,_tmpBrandRolesCollection));
          }
          // Marks the read transaction successful only after every row is built; an exception
          // above skips this and the transaction ends rolled back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // The cursor is closed and the query released before the transaction ends, on every path
          // including failures.
          _cursor.close();
          _statement.release();
        }
      } finally {
        __db.endTransaction();
      }
    } catch (Throwable undeclared$) {
      // Every failure, checked or not, leaves through this rethrow, so callers get the original
      // throwable without a wrapper.
      throw rethrow$(undeclared$);
    }
  }
}
