package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessDao_Impl implements BusinessDao {
  private final RoomDatabase __db;

  // Emits every business row with its accounts, team members and brands (with roles), and emits
  // again whenever any of the five tracked tables changes. The list is empty when the table has no
  // rows.
  @Override
  public LiveData<List<BusinessesWithAccounts>> getBusinessWithAccountsLive() {
    final String _sql = "SELECT * FROM UserBusiness";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.z(0, _sql);
    // The LiveData is invalidated when any of these five tables changes, not only UserBusiness,
    // because the accounts, team members, brands and brand roles are all folded into each result.
    // A new relation read from another table must be added here, or changes to it will not refresh
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserAccount","TeamMember","BrandRole","Brand","UserBusiness"}, true, new Callable<List<BusinessesWithAccounts>>() {
      // The query statement lives as long as this Callable, because it runs again on every
      // invalidation, so it is released only when the Callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<BusinessesWithAccounts> call() throws Exception {
        // The parent rows and the three child relations are read in separate queries, so one
        // transaction keeps all of them consistent with each other; a write landing between them
        // could otherwise pair businesses with stale or missing children.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.G(__db, _statement, true);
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
            // Columns of the embedded SubscriptionPlan carry this prefix, spelled "subscripton" as
            // it stands. It must match the stored column names exactly, or these lookups will not
            // find the columns.
            final int _cursorIndexOfBusinessId = CursorUtil.q(_cursor, "subscripton_plan_businessId");
            final int _cursorIndexOfAccountCount = CursorUtil.q(_cursor, "subscripton_plan_accountCount");
            final int _cursorIndexOfEndsAt = CursorUtil.q(_cursor, "subscripton_plan_endsAt");
            // This is the plan's own id, kept apart from the business id read into
            // _cursorIndexOfId.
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
            final LongSparseArray<ArrayList<UserAccount>> _collectionUserAccounts = new LongSparseArray<ArrayList<UserAccount>>();
            final LongSparseArray<ArrayList<TeamMember>> _collectionTeamMembers = new LongSparseArray<ArrayList<TeamMember>>();
            final LongSparseArray<ArrayList<BrandWithRoles>> _collectionBrands = new LongSparseArray<ArrayList<BrandWithRoles>>();
            // First pass: make one empty child list per distinct business id in each of the three
            // maps. The fetch helpers below fill these lists in place, so every key they should
            // load must exist before they run.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
              }
              // A row with a NULL id gets no entry in any map; the second loop gives such a row
              // fresh empty lists instead.
              if (_tmpKey != null) {
                // Duplicate ids share one list, so two rows with the same id get the same child
                // list object.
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
                if (!_collectionBrands.containsKey(_tmpKey_2)) {
                  _collectionBrands.put(_tmpKey_2, new ArrayList<BrandWithRoles>());
                }
              }
            }
            // The first pass only gathered the parent ids, so the cursor is rewound to before the
            // first row; without this the second loop would start past the end and return an empty
            // list.
            _cursor.moveToPosition(-1);
            // These helpers fill the pre-made lists in the maps with the matching child rows. They
            // must run after the first pass and before the second loop reads the lists back.
            __fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserUserAccount(_collectionUserAccounts);
            __fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(_collectionTeamMembers);
            __fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandWithRoles(_collectionBrands);
            // The result holds one entry per cursor row, including rows whose business maps to
            // null, so its size always equals the cursor's row count.
            final List<BusinessesWithAccounts> _result = new ArrayList<BusinessesWithAccounts>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final UserBusiness _item;
              // The business is null only when every column, the embedded subscription plan
              // columns included, is NULL. A single non-NULL column is enough to build a
              // UserBusiness, even one whose own id is null.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBusinessColor) && _cursor.isNull(_cursorIndexOfBusinessName) && _cursor.isNull(_cursorIndexOfBusinessType) && _cursor.isNull(_cursorIndexOfCardBrand) && _cursor.isNull(_cursorIndexOfCardLastFour) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfExistingAppSubscription) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription) && _cursor.isNull(_cursorIndexOfHasBeenPrompted) && _cursor.isNull(_cursorIndexOfIsAdministrator) && _cursor.isNull(_cursorIndexOfIntIsNew) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfPrimaryUserId) && _cursor.isNull(_cursorIndexOfStripeId) && _cursor.isNull(_cursorIndexOfTrialEndsAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfBusinessRole) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfAccountCount) && _cursor.isNull(_cursorIndexOfEndsAt) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfInuseAccountCount) && _cursor.isNull(_cursorIndexOfInuseUserCount) && _cursor.isNull(_cursorIndexOfStripePlanServer) && _cursor.isNull(_cursorIndexOfTrialEndsAt_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUnpaid) && _cursor.isNull(_cursorIndexOfUserCount) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1) && _cursor.isNull(_cursorIndexOfHasPlayStoreSubscription) && _cursor.isNull(_cursorIndexOfHasStripeSubscription) && _cursor.isNull(_cursorIndexOfAccountsUsersTotal) && _cursor.isNull(_cursorIndexOfWebappSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionName) && _cursor.isNull(_cursorIndexOfAiCreditsCount) && _cursor.isNull(_cursorIndexOfAiCreditsUsed) && _cursor.isNull(_cursorIndexOfAiCreditsRemaining) && _cursor.isNull(_cursorIndexOfCurrentPlan)) {
                _item = null;
              } else {
                final SubscriptionPlan _tmpSubscriptionPlan;
                // The embedded plan is null only when all of its prefixed columns are NULL;
                // otherwise a SubscriptionPlan is built, and any column that is NULL stays null on
                // it.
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
                  // SQLite has no boolean type, so the flag is stored as an integer: NULL stays
                  // null, 0 becomes false, and any other value becomes true (for example 2 gives
                  // true).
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
                _item = new UserBusiness();
                final Integer _tmpId_1;
                // The id is read here with getInt, but as a long for the map keys. An id beyond
                // the int range would be stored with a different value than the key it is grouped
                // under.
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
                // On the business itself this flag is read as a String, unlike the plan's flag of
                // the same name, which becomes a Boolean. The two must not be treated as the same
                // type.
                final String _tmpHasAppStoreSubscription_1;
                if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription)) {
                  _tmpHasAppStoreSubscription_1 = null;
                } else {
                  _tmpHasAppStoreSubscription_1 = _cursor.getString(_cursorIndexOfHasAppStoreSubscription);
                }
                _item.setHasAppStoreSubscription(_tmpHasAppStoreSubscription_1);
                // This is kept as a raw Integer, not turned into a Boolean, so callers see the
                // stored number as it is.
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
                _item.setSubscriptionPlan(_tmpSubscriptionPlan);
              }
              final ArrayList<UserAccount> _tmpUserAccountsCollection;
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              }
              // For a non-null id the list was created in the first pass and filled by the fetch
              // helper, so get finds it. A null id gets a new empty list, so the wrapper never
              // receives a null collection.
              if (_tmpKey_3 != null) {
                _tmpUserAccountsCollection = _collectionUserAccounts.get(_tmpKey_3);
              } else {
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
              final ArrayList<BrandWithRoles> _tmpBrandsCollection;
              final Long _tmpKey_5;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_5 = null;
              } else {
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_5 != null) {
                _tmpBrandsCollection = _collectionBrands.get(_tmpKey_5);
              } else {
                _tmpBrandsCollection = new ArrayList<BrandWithRoles>();
              }
              // Each wrapper pairs the business, which may be null, with its three child lists;
              // rows that share an id also share those lists.
              final BusinessesWithAccounts _tmpBusinessesWithAccounts = new BusinessesWithAccounts(_item,_tmpUserAccountsCollection,_tmpTeamMembersCollection,_tmpBrandsCollection);
              _result.add(_tmpBusinessesWithAccounts);
            }
            // The transaction is marked successful only once every row has been mapped. If any
            // step throws, endTransaction in the outer finally rolls back instead.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed even when mapping fails, and this happens before the
            // transaction ends.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
