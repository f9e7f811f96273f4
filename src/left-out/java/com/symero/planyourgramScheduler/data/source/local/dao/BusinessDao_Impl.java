package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;

import sqlite.SupportSQLiteStatement;

// Room implementation of BusinessDao. The constructor builds the insert, update and delete
// statements for UserBusiness rows and binds each field, including the nested subscription
// plan, into the statement parameters.
@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessDao_Impl implements BusinessDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserBusiness> __insertionAdapterOfUserBusiness;

  private final EntityDeletionOrUpdateAdapter<UserBusiness> __updateAdapterOfUserBusiness;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBusinessRole;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Every adapter and shared statement is created against the same database. All of them are
  // final, so they are built once here and reused for the lifetime of this object.
  public BusinessDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter for UserBusiness. Its bind() fills all 40 parameters of the replacing
    // insert from one entity and its nested plan.
    this.__insertionAdapterOfUserBusiness = new EntityInsertionAdapter<UserBusiness>(__db) {
      @Override
      public String createQuery() {
        // Columns and placeholders pair up by position: bind() below writes parameter n into the
        // n-th column listed here, so adding, removing or reordering a column means changing this
        // list and every bind index after it together. There are 40 columns and 40 placeholders.
        // OR REPLACE means an insert whose key or unique value matches an existing row deletes
        // that row first and writes the new one, so every column of the old row is overwritten,
        // not merged.
        return "INSERT OR REPLACE INTO `UserBusiness` (`id`,`businessColor`,`businessName`,`businessType`,`cardBrand`,`cardLastFour`,`createdAt`,`existingAppSubscription`,`hasAppStoreSubscription`,`hasBeenPrompted`,`isAdministrator`,`intIsNew`,`ownerId`,`primaryUserId`,`stripeId`,`trialEndsAt`,`updatedAt`,`businessRole`,`uuid`,`subscripton_plan_businessId`,`subscripton_plan_accountCount`,`subscripton_plan_endsAt`,`subscripton_plan_id`,`subscripton_plan_inuseAccountCount`,`subscripton_plan_inuseUserCount`,`subscripton_plan_stripePlanServer`,`subscripton_plan_trialEndsAt`,`subscripton_plan_type`,`subscripton_plan_unpaid`,`subscripton_plan_userCount`,`subscripton_plan_hasAppStoreSubscription`,`subscripton_plan_hasPlayStoreSubscription`,`subscripton_plan_hasStripeSubscription`,`subscripton_plan_accountsUsersTotal`,`subscripton_plan_webappSubscription`,`subscripton_plan_subscriptionName`,`subscripton_plan_aiCreditsCount`,`subscripton_plan_aiCreditsUsed`,`subscripton_plan_aiCreditsRemaining`,`subscripton_plan_currentPlan`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserBusiness entity) {
        // A null id is bound as NULL rather than skipped, so every one of the 40 parameters
        // receives a value on each call.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getBusinessColor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBusinessColor());
        }
        if (entity.getBusinessName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBusinessName());
        }
        if (entity.getBusinessType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBusinessType());
        }
        if (entity.getCardBrand() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCardBrand());
        }
        if (entity.getCardLastFour() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCardLastFour());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCreatedAt());
        }
        if (entity.getExistingAppSubscription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExistingAppSubscription());
        }
        if (entity.getHasAppStoreSubscription() == null) {
          statement.bindNull(9);
        } else {
          // On the business itself this value is bound as text, while the plan's column of the
          // same name (31) is bound as 1/0 from a Boolean. The two are written in different forms.
          statement.bindString(9, entity.getHasAppStoreSubscription());
        }
        if (entity.getHasBeenPrompted() == null) {
          statement.bindNull(10);
        } else {
          // Bound with bindLong, so this is a numeric column, unlike the text flag just above.
          statement.bindLong(10, entity.getHasBeenPrompted());
        }
        // A Boolean is stored as 1 for true and 0 for false. A null Boolean stays NULL instead of
        // becoming 0, so "unknown" and "false" remain different in the table.
        final Integer _tmp;
        if (entity.isAdministrator() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isAdministrator() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        if (entity.getIntIsNew() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getIntIsNew());
        }
        if (entity.getOwnerId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getOwnerId());
        }
        if (entity.getPrimaryUserId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getPrimaryUserId());
        }
        if (entity.getStripeId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getStripeId());
        }
        if (entity.getTrialEndsAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTrialEndsAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUpdatedAt());
        }
        if (entity.getBusinessRole() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getBusinessRole());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getUuid());
        }
        // The plan is read once and reused, so every plan column comes from the same object. The
        // null check then decides between binding its fields and nulling the whole block.
        final SubscriptionPlan _tmpSubscripton_plan = entity.getSubscriptionPlan();
        if (_tmpSubscripton_plan != null) {
          if (_tmpSubscripton_plan.getBusinessId() == null) {
            statement.bindNull(20);
          } else {
            statement.bindLong(20, _tmpSubscripton_plan.getBusinessId());
          }
          if (_tmpSubscripton_plan.getAccountCount() == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmpSubscripton_plan.getAccountCount());
          }
          if (_tmpSubscripton_plan.getEndsAt() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpSubscripton_plan.getEndsAt());
          }
          if (_tmpSubscripton_plan.getId() == null) {
            statement.bindNull(23);
          } else {
            statement.bindLong(23, _tmpSubscripton_plan.getId());
          }
          if (_tmpSubscripton_plan.getInuseAccountCount() == null) {
            statement.bindNull(24);
          } else {
            statement.bindLong(24, _tmpSubscripton_plan.getInuseAccountCount());
          }
          if (_tmpSubscripton_plan.getInuseUserCount() == null) {
            statement.bindNull(25);
          } else {
            statement.bindLong(25, _tmpSubscripton_plan.getInuseUserCount());
          }
          if (_tmpSubscripton_plan.getStripePlanServer() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpSubscripton_plan.getStripePlanServer());
          }
          if (_tmpSubscripton_plan.getTrialEndsAt() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpSubscripton_plan.getTrialEndsAt());
          }
          if (_tmpSubscripton_plan.getType() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpSubscripton_plan.getType());
          }
          if (_tmpSubscripton_plan.getUnpaid() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpSubscripton_plan.getUnpaid());
          }
          if (_tmpSubscripton_plan.getUserCount() == null) {
            statement.bindNull(30);
          } else {
            statement.bindLong(30, _tmpSubscripton_plan.getUserCount());
          }
          // Same 1/0/NULL mapping for the plan's Boolean flags. Columns 31, 32, 33 and 35 hold
          // integers, not text.
          final Integer _tmp_1;
          if (_tmpSubscripton_plan.getHasAppStoreSubscription() == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpSubscripton_plan.getHasAppStoreSubscription() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            statement.bindNull(31);
          } else {
            statement.bindLong(31, _tmp_1);
          }
          final Integer _tmp_2;
          if (_tmpSubscripton_plan.getHasPlayStoreSubscription() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpSubscripton_plan.getHasPlayStoreSubscription() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            statement.bindNull(32);
          } else {
            statement.bindLong(32, _tmp_2);
          }
          final Integer _tmp_3;
          if (_tmpSubscripton_plan.getHasStripeSubscription() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpSubscripton_plan.getHasStripeSubscription() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            statement.bindNull(33);
          } else {
            statement.bindLong(33, _tmp_3);
          }
          if (_tmpSubscripton_plan.getAccountsUsersTotal() == null) {
            statement.bindNull(34);
          } else {
            statement.bindLong(34, _tmpSubscripton_plan.getAccountsUsersTotal());
          }
          final Integer _tmp_4;
          if (_tmpSubscripton_plan.getWebappSubscription() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpSubscripton_plan.getWebappSubscription() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            statement.bindNull(35);
          } else {
            statement.bindLong(35, _tmp_4);
          }
          if (_tmpSubscripton_plan.getSubscriptionName() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpSubscripton_plan.getSubscriptionName());
          }
          if (_tmpSubscripton_plan.getAiCreditsCount() == null) {
            statement.bindNull(37);
          } else {
            statement.bindLong(37, _tmpSubscripton_plan.getAiCreditsCount());
          }
          if (_tmpSubscripton_plan.getAiCreditsUsed() == null) {
            statement.bindNull(38);
          } else {
            statement.bindLong(38, _tmpSubscripton_plan.getAiCreditsUsed());
          }
          if (_tmpSubscripton_plan.getAiCreditsRemaining() == null) {
            statement.bindNull(39);
          } else {
            statement.bindLong(39, _tmpSubscripton_plan.getAiCreditsRemaining());
          }
          if (_tmpSubscripton_plan.getCurrentPlan() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmpSubscripton_plan.getCurrentPlan());
          }
        } else {
          // With no subscription plan, all 21 plan columns (20 to 40) are bound to NULL. Through
          // the replacing insert this clears any plan data an earlier row held. If the plan gains
          // a column, this list has to grow with it, or that parameter keeps no value from this
          // call.
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
        }
      }
    };
    // Update adapter for UserBusiness. Its bind() mirrors the insertion adapter field for field
    // and then binds the id once more for the WHERE clause.
    this.__updateAdapterOfUserBusiness = new EntityDeletionOrUpdateAdapter<UserBusiness>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the insert's 40 columns in the same order, so parameters 1 to 40
        // bind exactly as in the insertion adapter. The extra 41st parameter is the WHERE key. OR
        // ABORT makes a constraint violation undo this one statement and report an error, instead
        // of replacing another row.
        return "UPDATE OR ABORT `UserBusiness` SET `id` = ?,`businessColor` = ?,`businessName` = ?,`businessType` = ?,`cardBrand` = ?,`cardLastFour` = ?,`createdAt` = ?,`existingAppSubscription` = ?,`hasAppStoreSubscription` = ?,`hasBeenPrompted` = ?,`isAdministrator` = ?,`intIsNew` = ?,`ownerId` = ?,`primaryUserId` = ?,`stripeId` = ?,`trialEndsAt` = ?,`updatedAt` = ?,`businessRole` = ?,`uuid` = ?,`subscripton_plan_businessId` = ?,`subscripton_plan_accountCount` = ?,`subscripton_plan_endsAt` = ?,`subscripton_plan_id` = ?,`subscripton_plan_inuseAccountCount` = ?,`subscripton_plan_inuseUserCount` = ?,`subscripton_plan_stripePlanServer` = ?,`subscripton_plan_trialEndsAt` = ?,`subscripton_plan_type` = ?,`subscripton_plan_unpaid` = ?,`subscripton_plan_userCount` = ?,`subscripton_plan_hasAppStoreSubscription` = ?,`subscripton_plan_hasPlayStoreSubscription` = ?,`subscripton_plan_hasStripeSubscription` = ?,`subscripton_plan_accountsUsersTotal` = ?,`subscripton_plan_webappSubscription` = ?,`subscripton_plan_subscriptionName` = ?,`subscripton_plan_aiCreditsCount` = ?,`subscripton_plan_aiCreditsUsed` = ?,`subscripton_plan_aiCreditsRemaining` = ?,`subscripton_plan_currentPlan` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserBusiness entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getBusinessColor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBusinessColor());
        }
        if (entity.getBusinessName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBusinessName());
        }
        if (entity.getBusinessType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBusinessType());
        }
        if (entity.getCardBrand() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCardBrand());
        }
        if (entity.getCardLastFour() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCardLastFour());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCreatedAt());
        }
        if (entity.getExistingAppSubscription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExistingAppSubscription());
        }
        if (entity.getHasAppStoreSubscription() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getHasAppStoreSubscription());
        }
        if (entity.getHasBeenPrompted() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getHasBeenPrompted());
        }
        final Integer _tmp;
        if (entity.isAdministrator() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isAdministrator() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        if (entity.getIntIsNew() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getIntIsNew());
        }
        if (entity.getOwnerId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getOwnerId());
        }
        if (entity.getPrimaryUserId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getPrimaryUserId());
        }
        if (entity.getStripeId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getStripeId());
        }
        if (entity.getTrialEndsAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTrialEndsAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUpdatedAt());
        }
        if (entity.getBusinessRole() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getBusinessRole());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getUuid());
        }
        final SubscriptionPlan _tmpSubscripton_plan = entity.getSubscriptionPlan();
        if (_tmpSubscripton_plan != null) {
          if (_tmpSubscripton_plan.getBusinessId() == null) {
            statement.bindNull(20);
          } else {
            statement.bindLong(20, _tmpSubscripton_plan.getBusinessId());
          }
          if (_tmpSubscripton_plan.getAccountCount() == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmpSubscripton_plan.getAccountCount());
          }
          if (_tmpSubscripton_plan.getEndsAt() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpSubscripton_plan.getEndsAt());
          }
          if (_tmpSubscripton_plan.getId() == null) {
            statement.bindNull(23);
          } else {
            statement.bindLong(23, _tmpSubscripton_plan.getId());
          }
          if (_tmpSubscripton_plan.getInuseAccountCount() == null) {
            statement.bindNull(24);
          } else {
            statement.bindLong(24, _tmpSubscripton_plan.getInuseAccountCount());
          }
          if (_tmpSubscripton_plan.getInuseUserCount() == null) {
            statement.bindNull(25);
          } else {
            statement.bindLong(25, _tmpSubscripton_plan.getInuseUserCount());
          }
          if (_tmpSubscripton_plan.getStripePlanServer() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpSubscripton_plan.getStripePlanServer());
          }
          if (_tmpSubscripton_plan.getTrialEndsAt() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmpSubscripton_plan.getTrialEndsAt());
          }
          if (_tmpSubscripton_plan.getType() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpSubscripton_plan.getType());
          }
          if (_tmpSubscripton_plan.getUnpaid() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpSubscripton_plan.getUnpaid());
          }
          if (_tmpSubscripton_plan.getUserCount() == null) {
            statement.bindNull(30);
          } else {
            statement.bindLong(30, _tmpSubscripton_plan.getUserCount());
          }
          final Integer _tmp_1;
          if (_tmpSubscripton_plan.getHasAppStoreSubscription() == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpSubscripton_plan.getHasAppStoreSubscription() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            statement.bindNull(31);
          } else {
            statement.bindLong(31, _tmp_1);
          }
          final Integer _tmp_2;
          if (_tmpSubscripton_plan.getHasPlayStoreSubscription() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpSubscripton_plan.getHasPlayStoreSubscription() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            statement.bindNull(32);
          } else {
            statement.bindLong(32, _tmp_2);
          }
          final Integer _tmp_3;
          if (_tmpSubscripton_plan.getHasStripeSubscription() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpSubscripton_plan.getHasStripeSubscription() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            statement.bindNull(33);
          } else {
            statement.bindLong(33, _tmp_3);
          }
          if (_tmpSubscripton_plan.getAccountsUsersTotal() == null) {
            statement.bindNull(34);
          } else {
            statement.bindLong(34, _tmpSubscripton_plan.getAccountsUsersTotal());
          }
          final Integer _tmp_4;
          if (_tmpSubscripton_plan.getWebappSubscription() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpSubscripton_plan.getWebappSubscription() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            statement.bindNull(35);
          } else {
            statement.bindLong(35, _tmp_4);
          }
          if (_tmpSubscripton_plan.getSubscriptionName() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpSubscripton_plan.getSubscriptionName());
          }
          if (_tmpSubscripton_plan.getAiCreditsCount() == null) {
            statement.bindNull(37);
          } else {
            statement.bindLong(37, _tmpSubscripton_plan.getAiCreditsCount());
          }
          if (_tmpSubscripton_plan.getAiCreditsUsed() == null) {
            statement.bindNull(38);
          } else {
            statement.bindLong(38, _tmpSubscripton_plan.getAiCreditsUsed());
          }
          if (_tmpSubscripton_plan.getAiCreditsRemaining() == null) {
            statement.bindNull(39);
          } else {
            statement.bindLong(39, _tmpSubscripton_plan.getAiCreditsRemaining());
          }
          if (_tmpSubscripton_plan.getCurrentPlan() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmpSubscripton_plan.getCurrentPlan());
          }
        } else {
          // As in the insert, a missing plan nulls every plan column, so updating a business
          // without a plan erases the plan values it stored before.
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
        }
        // Parameter 41 picks the row to update and takes the same id that was just written to
        // column 1. The update therefore never moves a row to a new id. When id is null, "id =
        // NULL" is never true in SQL, so no row changes.
        if (entity.getId() == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, entity.getId());
        }
      }
    };
    // Parameter 1 is the new role and parameter 2 is the id, matching the order of the two
    // placeholders. A shared statement is compiled once and reused across calls instead of being
    // rebuilt each time.
    this.__preparedStmtOfUpdateBusinessRole = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UserBusiness SET businessRole = ? WHERE id = ?";
        return _query;
      }
    };
    // Removes at most the rows whose id equals the bound value. A null id matches nothing.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserBusiness WHERE id = ?";
        return _query;
      }
    };
    // Has no WHERE clause and no parameters, so every UserBusiness row is removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserBusiness";
        return _query;
      }
    };
  }

}
