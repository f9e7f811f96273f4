/*
 * Stores UserBusiness rows, with their embedded subscription plan, in a Room database and reads
 * them back as model objects. Each business can also be read together with its user accounts, team
 * members and brands, and each brand carries its roles. Writes go through adapters and shared
 * statements that the constructor builds once, and each write runs in its own transaction. A read
 * acquires a pooled query and walks a cursor, and it treats an all-NULL group of subscripton_plan_
 * columns as a missing plan. Relation reads collect business ids in a first pass and run one IN
 * query per related table to fill lists keyed by id. They then rewind the cursor and pair each row
 * with its lists; the LiveData and Flow variants repeat this whenever their listed tables change.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import com.symero.planyourgramScheduler.data.model.user.SubscriptionPlan;
import com.symero.planyourgramScheduler.data.model.user.UserBusiness;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;
import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import com.symero.planyourgramScheduler.data.model.user.Role;
import com.symero.planyourgramScheduler.data.model.user.TeamMember;
import com.symero.planyourgramScheduler.data.model.user.UserAccount;
import com.symero.planyourgramScheduler.data.model.user.brand.Brand;
import com.symero.planyourgramScheduler.data.model.user.brand.BrandRole;
import com.symero.planyourgramScheduler.data.model.user.brand.BrandWithRoles;
import com.symero.planyourgramScheduler.data.model.user.brand.LinktreeProfileMetadata;
import com.symero.planyourgramScheduler.data.model.user.brand.NewIndustry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.symero.planyourgramScheduler.data.model.user.BusinessesWithAccounts;
import androidx.lifecycle.LiveData;
import java.util.concurrent.Callable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;


// Room implementation of BusinessDao. The constructor builds the insert, update and delete
// statements for UserBusiness rows and binds each field, including the nested subscription
// plan, into the statement parameters.
@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessDao_Impl implements BusinessDao {
  // The single database handle. Every adapter, shared statement, query and transaction in this
  // class uses it, and the constructor gives it to each writer so that they all share one
  // connection pool and one transaction state.
  private final RoomDatabase __db;

  // Writer behind both insert overloads. It holds one INSERT OR REPLACE statement and calls bind()
  // once for each entity, so a list insert reuses the same statement object for every element.
  private final EntityInsertionAdapter<UserBusiness> __insertionAdapterOfUserBusiness;

  // Writer behind update(). Its bind() fills forty SET placeholders plus one WHERE placeholder,
  // and handle() executes the statement once for the entity it is given.
  private final EntityDeletionOrUpdateAdapter<UserBusiness> __updateAdapterOfUserBusiness;

  // Reusable two-placeholder statement for updateBusinessRole. The role is bound first and the id
  // second, and it is acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBusinessRole;

  // Reusable one-placeholder DELETE for deleteById. It is acquired before binding and released in
  // a finally block, so it goes back to the shared slot even if execution fails.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable DELETE with no placeholders for deleteAll. It removes every UserBusiness row at once.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the writer objects here. A SharedSQLiteStatement compiles its SQL when a statement
  // is first acquired, so construction runs no database work, and the same instance can serve
  // every later call on this DAO.
  public BusinessDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. createQuery supplies the SQL, and bind maps one UserBusiness onto its forty
    // placeholders in column order.
    this.__insertionAdapterOfUserBusiness = new EntityInsertionAdapter<UserBusiness>(__db) {
      @Override
      public String createQuery() {
        // Forty columns in a fixed order: the 19 UserBusiness columns from id to uuid, then the 21
        // subscripton_plan_ columns. INSERT OR REPLACE removes any row that clashes on a key and
        // writes the new values, so re-inserting a business with the same id overwrites it instead
        // of failing. Adding a column needs a name here, one more placeholder, and a bind call at
        // the same position.
        return "INSERT OR REPLACE INTO `UserBusiness` (`id`,`businessColor`,`businessName`,`businessType`,`cardBrand`,`cardLastFour`,`createdAt`,`existingAppSubscription`,`hasAppStoreSubscription`,`hasBeenPrompted`,`isAdministrator`,`intIsNew`,`ownerId`,`primaryUserId`,`stripeId`,`trialEndsAt`,`updatedAt`,`businessRole`,`uuid`,`subscripton_plan_businessId`,`subscripton_plan_accountCount`,`subscripton_plan_endsAt`,`subscripton_plan_id`,`subscripton_plan_inuseAccountCount`,`subscripton_plan_inuseUserCount`,`subscripton_plan_stripePlanServer`,`subscripton_plan_trialEndsAt`,`subscripton_plan_type`,`subscripton_plan_unpaid`,`subscripton_plan_userCount`,`subscripton_plan_hasAppStoreSubscription`,`subscripton_plan_hasPlayStoreSubscription`,`subscripton_plan_hasStripeSubscription`,`subscripton_plan_accountsUsersTotal`,`subscripton_plan_webappSubscription`,`subscripton_plan_subscriptionName`,`subscripton_plan_aiCreditsCount`,`subscripton_plan_aiCreditsUsed`,`subscripton_plan_aiCreditsRemaining`,`subscripton_plan_currentPlan`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity before execution. Placeholder n must receive the value of the nth
      // column named in createQuery.
      @Override
      public void bind(SupportSQLiteStatement statement, UserBusiness entity) {
        // Placeholder 1 is id. A null id binds an explicit NULL instead of being skipped, so every
        // later value keeps its fixed position and nothing bound earlier stays in this slot.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // Text columns such as businessColor are bound as strings when present and as NULL
        // otherwise. The same pattern repeats for every nullable String getter below.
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
        // createdAt is stored as text exactly as the model holds it. No date parsing or formatting
        // happens here, so the string format is whatever the caller set.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCreatedAt());
        }
        // existingAppSubscription is a String on the business and goes into column 8 as text.
        if (entity.getExistingAppSubscription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getExistingAppSubscription());
        }
        // On the business, hasAppStoreSubscription is a String and is bound with bindString. The
        // plan field of the same name at placeholder 31 is a Boolean stored as 0 or 1, so the two
        // columns differ in type even though their names match.
        if (entity.getHasAppStoreSubscription() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getHasAppStoreSubscription());
        }
        // hasBeenPrompted is an Integer and is stored as an integer as given, not turned into a
        // boolean. A value such as 2 is written as 2.
        if (entity.getHasBeenPrompted() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getHasBeenPrompted());
        }
        // isAdministrator is a Boolean, and SQLite has no boolean type. It goes through a nullable
        // Integer: true becomes 1, false becomes 0, and null stays NULL. The readers below turn
        // any non-zero value back into true.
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
        // intIsNew is already an Integer and is written unchanged at placeholder 12. Reads return
        // it as an Integer too, so no boolean mapping applies to it.
        if (entity.getIntIsNew() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getIntIsNew());
        }
        // ownerId and primaryUserId, placeholders 13 and 14, are nullable integers widened to long
        // for binding. They are stored as plain values; this insert enforces no link to other
        // tables.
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
        // stripeId, trialEndsAt, updatedAt, businessRole and uuid, placeholders 15 to 19, are all
        // text columns bound the same way.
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
        // uuid is the last own column of the business, at placeholder 19. getBusinessByUuid later
        // matches on it.
        if (entity.getUuid() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getUuid());
        }
        // The plan is embedded, not stored in a separate table. Its 21 fields live in this same
        // row under the subscripton_plan_ prefix, at placeholders 20 to 40, so a single statement
        // writes both the business and its plan.
        final SubscriptionPlan _tmpSubscripton_plan = entity.getSubscriptionPlan();
        if (_tmpSubscripton_plan != null) {
          // The plan's businessId goes to column 20, subscripton_plan_businessId. It is separate
          // from the business's own id at placeholder 1, and nothing here requires the two to
          // match.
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
          // endsAt is a String and is stored as text like the other time fields.
          if (_tmpSubscripton_plan.getEndsAt() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpSubscripton_plan.getEndsAt());
          }
          // The plan's own id goes to subscripton_plan_id at placeholder 23, separate from the
          // business id at placeholder 1.
          if (_tmpSubscripton_plan.getId() == null) {
            statement.bindNull(23);
          } else {
            statement.bindLong(23, _tmpSubscripton_plan.getId());
          }
          // The in-use counts at placeholders 24 and 25 are stored as separate integers. No
          // arithmetic against the allowed counts at 21 and 30 happens here.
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
          // stripePlanServer, trialEndsAt, type and unpaid, placeholders 26 to 29, are text. Even
          // unpaid is a String here, not a Boolean.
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
          // userCount at placeholder 30 is an integer, and its null case binds NULL.
          if (_tmpSubscripton_plan.getUserCount() == null) {
            statement.bindNull(30);
          } else {
            statement.bindLong(30, _tmpSubscripton_plan.getUserCount());
          }
          // The plan has four Boolean fields, at placeholders 31, 32, 33 and 35. Each goes through
          // a nullable Integer so that true is 1, false is 0 and null is NULL. For example, a plan
          // with hasAppStoreSubscription = false writes 0 at placeholder 31, which still counts as
          // a non-null plan column on read.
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
          // Same Boolean-to-integer step for hasPlayStoreSubscription, at placeholder 32.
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
          // Same Boolean-to-integer step for hasStripeSubscription, at placeholder 33.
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
          // accountsUsersTotal at placeholder 34 is a plain integer that sits between the Boolean
          // placeholders 33 and 35, so the positions do not follow field type.
          if (_tmpSubscripton_plan.getAccountsUsersTotal() == null) {
            statement.bindNull(34);
          } else {
            statement.bindLong(34, _tmpSubscripton_plan.getAccountsUsersTotal());
          }
          // webappSubscription is the fourth Boolean and goes to placeholder 35.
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
          // subscriptionName, placeholder 36, is text.
          if (_tmpSubscripton_plan.getSubscriptionName() == null) {
            statement.bindNull(36);
          } else {
            statement.bindString(36, _tmpSubscripton_plan.getSubscriptionName());
          }
          // The three AI-credit values at placeholders 37 to 39 are stored independently as
          // nullable integers. The binding does not derive one from the others.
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
          // currentPlan is the last column, at placeholder 40. Its position must match the end of
          // the column list in createQuery.
          if (_tmpSubscripton_plan.getCurrentPlan() == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmpSubscripton_plan.getCurrentPlan());
          }
        } else {
          // With no plan, all 21 plan placeholders, 20 through 40, are bound to NULL. Binding
          // every slot keeps each position defined when the statement is reused for the next
          // entity of a list. Reads treat an all-NULL group as no plan, so a null plan comes back
          // as null.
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
    // Update adapter. handle() binds one entity and runs the UPDATE, which changes the row whose
    // id equals the entity's id.
    this.__updateAdapterOfUserBusiness = new EntityDeletionOrUpdateAdapter<UserBusiness>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT sets all 40 columns, id included, and finds the row through the WHERE
        // placeholder. On a constraint clash the statement fails with an exception, and the
        // caller's transaction is never marked successful. A business whose id is null matches no
        // row, because id = NULL is never true in SQL, so nothing changes.
        return "UPDATE OR ABORT `UserBusiness` SET `id` = ?,`businessColor` = ?,`businessName` = ?,`businessType` = ?,`cardBrand` = ?,`cardLastFour` = ?,`createdAt` = ?,`existingAppSubscription` = ?,`hasAppStoreSubscription` = ?,`hasBeenPrompted` = ?,`isAdministrator` = ?,`intIsNew` = ?,`ownerId` = ?,`primaryUserId` = ?,`stripeId` = ?,`trialEndsAt` = ?,`updatedAt` = ?,`businessRole` = ?,`uuid` = ?,`subscripton_plan_businessId` = ?,`subscripton_plan_accountCount` = ?,`subscripton_plan_endsAt` = ?,`subscripton_plan_id` = ?,`subscripton_plan_inuseAccountCount` = ?,`subscripton_plan_inuseUserCount` = ?,`subscripton_plan_stripePlanServer` = ?,`subscripton_plan_trialEndsAt` = ?,`subscripton_plan_type` = ?,`subscripton_plan_unpaid` = ?,`subscripton_plan_userCount` = ?,`subscripton_plan_hasAppStoreSubscription` = ?,`subscripton_plan_hasPlayStoreSubscription` = ?,`subscripton_plan_hasStripeSubscription` = ?,`subscripton_plan_accountsUsersTotal` = ?,`subscripton_plan_webappSubscription` = ?,`subscripton_plan_subscriptionName` = ?,`subscripton_plan_aiCreditsCount` = ?,`subscripton_plan_aiCreditsUsed` = ?,`subscripton_plan_aiCreditsRemaining` = ?,`subscripton_plan_currentPlan` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 40 are bound exactly as in the insert adapter. Only placeholder 41, the
      // WHERE key, is extra.
      @Override
      public void bind(SupportSQLiteStatement statement, UserBusiness entity) {
        // id goes to placeholder 1, the SET target. The same getter value goes to placeholder 41
        // at the end of this method.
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
        // As in the insert binding, the business-level hasAppStoreSubscription is text at
        // placeholder 9.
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
        // isAdministrator again becomes 1, 0 or NULL through a nullable Integer before binding at
        // placeholder 11.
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
        // Plan fields again go to placeholders 20 to 40. A null plan clears all 21 plan columns of
        // the existing row to NULL, so updating with a null plan removes the stored plan.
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
          // The four plan Booleans are mapped to 1, 0 or NULL just as in the insert binding.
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
          // Null-plan branch: every plan placeholder becomes NULL, overwriting any plan values the
          // row had before.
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
        // Placeholder 41 is the WHERE key. It comes from the same getId() as placeholder 1, so the
        // update finds the row by id and writes that same id back; it cannot move a row to a new
        // id.
        if (entity.getId() == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, entity.getId());
        }
      }
    };
    // Shared statement for changing only businessRole. If another caller already holds the
    // statement, acquire() hands out a separate one, so concurrent callers do not share bindings.
    this.__preparedStmtOfUpdateBusinessRole = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new role and placeholder 2 the id. updateBusinessRole binds them in
        // that order.
        final String _query = "UPDATE UserBusiness SET businessRole = ? WHERE id = ?";
        return _query;
      }
    };
    // Shared DELETE keyed by id, acquired and released by deleteById on each call.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, the id. A missing id deletes nothing and raises no error.
        final String _query = "DELETE FROM UserBusiness WHERE id = ?";
        return _query;
      }
    };
    // Shared DELETE with no WHERE clause, used by deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of UserBusiness in one statement. The SQL names only this table.
        final String _query = "DELETE FROM UserBusiness";
        return _query;
      }
    };
  }


  // Fills each list in _map with the BrandWithRoles whose Brand.businessId equals that list's key.
  // The caller must have put one empty list per business id. Role lists are keyed by Brand id and
  // loaded through the BrandRole fetch before any brand is built, so each BrandWithRoles receives
  // a list that is already filled.
  private void __fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandWithRoles(
      final LongSparseArray<ArrayList<BrandWithRoles>> _map) {
    // With no keys there is nothing to look up, so the method returns without running a query, and
    // every list stays as the caller left it.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits how many values one statement may bind, and
    // RoomDatabase.MAX_BIND_PARAMETER_CNT holds that limit, 999. A larger map is split by
    // RelationUtil into sub-maps of at most that size, and this same method runs once per sub-map.
    // For example, 2,500 business ids become three queries with 999, 999 and 502 placeholders.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // true marks the map values as lists. Each sub-map holds the same list objects as _map, so
      // rows appended while a chunk is processed land directly in the caller's lists and nothing
      // needs copying back.
      androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(_map, true, (_connection) ->     {
        __fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandWithRoles(_connection);
        // The callback type expects a Kotlin function result, so the lambda returns Unit.INSTANCE
        // after the fetch instead of returning nothing.
        return Unit.INSTANCE;
      });
      // Every chunk has already run its own query through the recursion, so this call must stop
      // here instead of also querying with the full, oversized key set.
      return;
    }
    // The columns are listed explicitly, so later reads can use fixed positions. Position 0 is id,
    // 1 is businessId, 21 to 25 are the new_industry_ group and 26 to 31 the
    // linktree_profile_metadata_ group. Reordering this list means renumbering every getX(n) and
    // isNull(n) call below.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`businessId`,`createdAt`,`deletedAt`,`hasSetup`,`industry`,`name`,`timezone`,`updatedAt`,`brandTimezone`,`teamMembersCount`,`brandRole`,`uuid`,`gridMediaCount`,`mediaSectionTotal`,`postedCountMonth`,`scheduledCount`,`igScheduledDaily`,`scheduledPostsVideosCountMonth`,`uploadedVideosCountMonth`,`crosspostCountMonth`,`new_industry_industryId`,`new_industry_industryName`,`new_industry_category_subCategory`,`new_industry_category_category`,`new_industry_category_jobTitle`,`linktree_profile_metadata_id`,`linktree_profile_metadata_uuid`,`linktree_profile_metadata_pageTitle`,`linktree_profile_metadata_username`,`linktree_profile_metadata_customAvatar`,`linktree_profile_metadata_profilePicture` FROM `Brand` WHERE `businessId` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, separated by commas. With three keys the SQL ends in "IN
    // (?,?,?)" once the closing parenthesis is added.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no fixed parameters, only the IN placeholders, so the argument count equals
    // the number of keys.
    final int _argCount = 0 + _inputSize;
    // Room keeps a pool of query objects, and acquire takes one sized for argCount bindings.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in LongSparseArray index order, which is ascending key order. The i-th key fills
    // placeholder i+1, matching the placeholders appended above. Rows may still come back in any
    // order, because each row is matched by its businessId.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The true flag allows Room to hand back an in-memory copy of the result. This cursor is
    // walked twice, with a nested query run between the two passes.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, true);
    try {
      // getColumnIndex, unlike getColumnIndexOrThrow, returns -1 for a missing column. In that
      // case the method returns early and every list stays empty.
      final int _cursorIndexOfBusinessId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "businessId");
      if (_cursorIndexOfBusinessId == -1) {
        return;
      }
      // Role lists keyed by Brand id: one list per distinct brand in this result, filled by the
      // BrandRole fetch below.
      final LongSparseArray<ArrayList<BrandRole>> _collectionBrandRole = new LongSparseArray<ArrayList<BrandRole>>();
      // First pass over the brand rows. Column 0 is Brand.id, so this gathers brand ids, not
      // business ids, for the nested role query.
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        if (_cursor.isNull(0)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(0);
        }
        if (_tmpKey != null) {
          // A brand id that appears twice gets only one list. The containsKey check keeps the
          // first list instead of replacing it with a new empty one.
          if (!_collectionBrandRole.containsKey(_tmpKey)) {
            _collectionBrandRole.put(_tmpKey, new ArrayList<BrandRole>());
          }
        }
      }
      // moveToPosition(-1) puts the cursor before the first row, so the next moveToNext loop
      // starts again at row 0. Without it the second pass would find no rows.
      _cursor.moveToPosition(-1);
      // Loads every BrandRole row for the gathered brand ids in one query, before any
      // BrandWithRoles exists. This order is needed because each BrandWithRoles takes its role
      // list at construction.
      __fetchRelationshipBrandRoleAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandRole(_collectionBrandRole);
      // Second pass: builds the brands and appends each one to the list for its businessId.
      while (_cursor.moveToNext()) {
        final Long _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfBusinessId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfBusinessId);
        }
        if (_tmpKey_1 != null) {
          // get returns null for a businessId that is not among the requested keys, and such rows
          // are skipped. This matters within a chunk, where the sub-map holds only part of the
          // keys.
          final ArrayList<BrandWithRoles> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final Brand _item_1;
            final boolean _tmp;
            // The Brand is null only when all 32 selected columns are NULL. A BrandWithRoles is
            // still added in that case, with a null brand and the list found for column 0.
            _tmp = _cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27) && _cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31);
            if (_tmp) {
              _item_1 = null;
            } else {
              final NewIndustry _tmpNewIndustry;
              final boolean _tmp_1;
              // NewIndustry is null only when columns 21 to 25 are all NULL. If any one of them
              // holds a value, the industry is built.
              _tmp_1 = _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24) && _cursor.isNull(25);
              if (_tmp_1) {
                _tmpNewIndustry = null;
              } else {
                final int _tmpIndustryId;
                // industryId is read as a primitive int. It is read whenever some column of the
                // group is non-null, even if column 21 itself is NULL.
                _tmpIndustryId = _cursor.getInt(21);
                final String _tmpIndustryName;
                _tmpIndustryName = _cursor.getString(22);
                final NewIndustry.Category _tmpCategory;
                final boolean _tmp_2;
                // The nested Category is null when sub-category, category and job title (columns
                // 23 to 25) are all NULL. For example, a row with industry id 7 and a name but
                // those three columns NULL yields a NewIndustry whose Category is null.
                _tmp_2 = _cursor.isNull(23) && _cursor.isNull(24) && _cursor.isNull(25);
                if (_tmp_2) {
                  _tmpCategory = null;
                } else {
                  final String _tmpSubCategory;
                  if (_cursor.isNull(23)) {
                    _tmpSubCategory = null;
                  } else {
                    _tmpSubCategory = _cursor.getString(23);
                  }
                  final String _tmpCategory_1;
                  if (_cursor.isNull(24)) {
                    _tmpCategory_1 = null;
                  } else {
                    _tmpCategory_1 = _cursor.getString(24);
                  }
                  final String _tmpJobTitle;
                  if (_cursor.isNull(25)) {
                    _tmpJobTitle = null;
                  } else {
                    _tmpJobTitle = _cursor.getString(25);
                  }
                  // Category takes its three nullable strings as constructor arguments, in the
                  // order sub-category, category, job title.
                  _tmpCategory = new NewIndustry.Category(_tmpSubCategory,_tmpCategory_1,_tmpJobTitle);
                }
                // NewIndustry is built from the id, the name and the Category, which may be null.
                _tmpNewIndustry = new NewIndustry(_tmpIndustryId,_tmpIndustryName,_tmpCategory);
              }
              final LinktreeProfileMetadata _tmpLinktreeProfileMetadata;
              final boolean _tmp_3;
              // LinktreeProfileMetadata is null only when all six columns 26 to 31 are NULL.
              // Otherwise each of its fields is read with its own null check.
              _tmp_3 = _cursor.isNull(26) && _cursor.isNull(27) && _cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31);
              if (_tmp_3) {
                _tmpLinktreeProfileMetadata = null;
              } else {
                final Long _tmpId;
                if (_cursor.isNull(26)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getLong(26);
                }
                final String _tmpUuid;
                if (_cursor.isNull(27)) {
                  _tmpUuid = null;
                } else {
                  _tmpUuid = _cursor.getString(27);
                }
                final String _tmpPageTitle;
                if (_cursor.isNull(28)) {
                  _tmpPageTitle = null;
                } else {
                  _tmpPageTitle = _cursor.getString(28);
                }
                final String _tmpUsername;
                if (_cursor.isNull(29)) {
                  _tmpUsername = null;
                } else {
                  _tmpUsername = _cursor.getString(29);
                }
                final String _tmpCustomAvatar;
                if (_cursor.isNull(30)) {
                  _tmpCustomAvatar = null;
                } else {
                  _tmpCustomAvatar = _cursor.getString(30);
                }
                final String _tmpProfilePicture;
                if (_cursor.isNull(31)) {
                  _tmpProfilePicture = null;
                } else {
                  _tmpProfilePicture = _cursor.getString(31);
                }
                // The six values are passed to the constructor in column order: id, uuid, page
                // title, username, custom avatar, profile picture.
                _tmpLinktreeProfileMetadata = new LinktreeProfileMetadata(_tmpId,_tmpUuid,_tmpPageTitle,_tmpUsername,_tmpCustomAvatar,_tmpProfilePicture);
              }
              // Brand is built with a no-argument constructor and setters, unlike the nested value
              // types above, which take constructor arguments.
              _item_1 = new Brand();
              final int _tmpId_1;
              // Brand id is read as a primitive int. The brand is built only when some column is
              // non-null, so this can run even when column 0 itself is NULL.
              _tmpId_1 = _cursor.getInt(0);
              _item_1.setId(_tmpId_1);
              final Integer _tmpBusinessId;
              if (_cursor.isNull(1)) {
                _tmpBusinessId = null;
              } else {
                _tmpBusinessId = _cursor.getInt(1);
              }
              // businessId is copied onto the Brand as a nullable Integer, in addition to being
              // used as the grouping key.
              _item_1.setBusinessId(_tmpBusinessId);
              final String _tmpCreatedAt;
              if (_cursor.isNull(2)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getString(2);
              }
              _item_1.setCreatedAt(_tmpCreatedAt);
              final String _tmpDeletedAt;
              if (_cursor.isNull(3)) {
                _tmpDeletedAt = null;
              } else {
                _tmpDeletedAt = _cursor.getString(3);
              }
              _item_1.setDeletedAt(_tmpDeletedAt);
              final Boolean _tmpHasSetup;
              // hasSetup is stored as an integer. NULL stays null, 0 becomes false, and any other
              // value becomes true; for example, 2 reads back as true.
              final Integer _tmp_4;
              if (_cursor.isNull(4)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(4);
              }
              if (_tmp_4 == null) {
                _tmpHasSetup = null;
              } else {
                _tmpHasSetup = _tmp_4 != 0;
              }
              _item_1.setHasSetup(_tmpHasSetup);
              final String _tmpIndustry;
              if (_cursor.isNull(5)) {
                _tmpIndustry = null;
              } else {
                _tmpIndustry = _cursor.getString(5);
              }
              _item_1.setIndustry(_tmpIndustry);
              final String _tmpName;
              if (_cursor.isNull(6)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(6);
              }
              _item_1.setName(_tmpName);
              // timezone at column 7 is an Integer, while brandTimezone at column 9 is text. The
              // two are separate columns read separately.
              final Integer _tmpTimezone;
              if (_cursor.isNull(7)) {
                _tmpTimezone = null;
              } else {
                _tmpTimezone = _cursor.getInt(7);
              }
              _item_1.setTimezone(_tmpTimezone);
              final String _tmpUpdatedAt;
              if (_cursor.isNull(8)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getString(8);
              }
              _item_1.setUpdatedAt(_tmpUpdatedAt);
              final String _tmpBrandTimezone;
              if (_cursor.isNull(9)) {
                _tmpBrandTimezone = null;
              } else {
                _tmpBrandTimezone = _cursor.getString(9);
              }
              _item_1.setBrandTimezone(_tmpBrandTimezone);
              // teamMembersCount is stored and read as text, not as a number.
              final String _tmpTeamMembersCount;
              if (_cursor.isNull(10)) {
                _tmpTeamMembersCount = null;
              } else {
                _tmpTeamMembersCount = _cursor.getString(10);
              }
              _item_1.setTeamMembersCount(_tmpTeamMembersCount);
              final String _tmpBrandRole;
              if (_cursor.isNull(11)) {
                _tmpBrandRole = null;
              } else {
                _tmpBrandRole = _cursor.getString(11);
              }
              _item_1.setBrandRole(_tmpBrandRole);
              final String _tmpUuid_1;
              if (_cursor.isNull(12)) {
                _tmpUuid_1 = null;
              } else {
                _tmpUuid_1 = _cursor.getString(12);
              }
              _item_1.setUuid(_tmpUuid_1);
              // The counters in columns 13 to 20 are each a nullable Integer, so a NULL count
              // stays null instead of becoming 0.
              final Integer _tmpGridMediaCount;
              if (_cursor.isNull(13)) {
                _tmpGridMediaCount = null;
              } else {
                _tmpGridMediaCount = _cursor.getInt(13);
              }
              _item_1.setGridMediaCount(_tmpGridMediaCount);
              final Integer _tmpMediaSectionTotal;
              if (_cursor.isNull(14)) {
                _tmpMediaSectionTotal = null;
              } else {
                _tmpMediaSectionTotal = _cursor.getInt(14);
              }
              _item_1.setMediaSectionTotal(_tmpMediaSectionTotal);
              final Integer _tmpPostedCountMonth;
              if (_cursor.isNull(15)) {
                _tmpPostedCountMonth = null;
              } else {
                _tmpPostedCountMonth = _cursor.getInt(15);
              }
              _item_1.setPostedCountMonth(_tmpPostedCountMonth);
              final Integer _tmpScheduledCount;
              if (_cursor.isNull(16)) {
                _tmpScheduledCount = null;
              } else {
                _tmpScheduledCount = _cursor.getInt(16);
              }
              _item_1.setScheduledCount(_tmpScheduledCount);
              final Integer _tmpIgScheduledDaily;
              if (_cursor.isNull(17)) {
                _tmpIgScheduledDaily = null;
              } else {
                _tmpIgScheduledDaily = _cursor.getInt(17);
              }
              _item_1.setIgScheduledDaily(_tmpIgScheduledDaily);
              final Integer _tmpScheduledPostsVideosCountMonth;
              if (_cursor.isNull(18)) {
                _tmpScheduledPostsVideosCountMonth = null;
              } else {
                _tmpScheduledPostsVideosCountMonth = _cursor.getInt(18);
              }
              _item_1.setScheduledPostsVideosCountMonth(_tmpScheduledPostsVideosCountMonth);
              final Integer _tmpUploadedVideosCountMonth;
              if (_cursor.isNull(19)) {
                _tmpUploadedVideosCountMonth = null;
              } else {
                _tmpUploadedVideosCountMonth = _cursor.getInt(19);
              }
              _item_1.setUploadedVideosCountMonth(_tmpUploadedVideosCountMonth);
              final Integer _tmpCrosspostCountMonth;
              if (_cursor.isNull(20)) {
                _tmpCrosspostCountMonth = null;
              } else {
                _tmpCrosspostCountMonth = _cursor.getInt(20);
              }
              _item_1.setCrosspostCountMonth(_tmpCrosspostCountMonth);
              // The nested values built earlier are attached last. Either may be null when its
              // whole column group was NULL.
              _item_1.setNewIndustry(_tmpNewIndustry);
              _item_1.setLinktreeProfileMetadata(_tmpLinktreeProfileMetadata);
            }
            final Long _tmpKey_2;
            // The role list is looked up by Brand id, column 0, the same key the first pass used
            // to create it.
            if (_cursor.isNull(0)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getLong(0);
            }
            final ArrayList<BrandRole> _tmpRelation_1;
            if (_tmpKey_2 != null) {
              // Every non-null brand id was added in the first pass, so this lookup returns a
              // list, which may be empty when the brand has no roles.
              _tmpRelation_1 = _collectionBrandRole.get(_tmpKey_2);
            } else {
              // A brand row with a NULL id has no entry in the role map, so it gets a new empty
              // list of its own.
              _tmpRelation_1 = new ArrayList<BrandRole>();
            }
            final BrandWithRoles _item_2 = new BrandWithRoles(_item_1,_tmpRelation_1);
            // Appends to the caller's list for this business. Several brands of one business end
            // up in that list in cursor order.
            _tmpRelation.add(_item_2);
          }
        }
      }
    } finally {
      // The cursor is closed in finally, also after the early return taken when businessId is
      // missing.
      _cursor.close();
    }
  }

  // Appends each BrandRole row to the list whose key is its brandId. The keys are Brand ids
  // collected by the brand fetch, which calls this method before it builds any brands.
  private void __fetchRelationshipBrandRoleAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandRole(
      final LongSparseArray<ArrayList<BrandRole>> _map) {
    // Without brand ids there is no query. This happens when the brand query returned no rows.
    if (_map.isEmpty()) {
      return;
    }
    // Same chunking as the brand fetch: more keys than the bind limit are split into sub-maps, and
    // this method runs once per sub-map, with the shared lists filled in place.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(_map, true, (_connection) ->     {
        __fetchRelationshipBrandRoleAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandRole(_connection);
        return Unit.INSTANCE;
      });
      return;
    }
    // Three columns at fixed positions: 0 brandId, 1 roleName, 2 userId.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `brandId`,`roleName`,`userId` FROM `BrandRole` WHERE `brandId` IN (");
    final int _inputSize = _map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The false flag: this cursor is read in a single pass with no nested query, so no in-memory
    // copy is requested.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
    try {
      // A missing brandId column gives -1 and an early return, which leaves all role lists empty.
      final int _cursorIndexOfBrandId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "brandId");
      if (_cursorIndexOfBrandId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // The key is read as a primitive long, with no null check on brandId.
        final long _tmpKey = _cursor.getLong(_cursorIndexOfBrandId);
        // Rows whose brandId has no list in the map are skipped.
        final ArrayList<BrandRole> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final BrandRole _item_1;
          final int _tmpBrandId;
          // brandId and userId are read as primitive ints, while roleName keeps NULL as null.
          _tmpBrandId = _cursor.getInt(0);
          final String _tmpRoleName;
          if (_cursor.isNull(1)) {
            _tmpRoleName = null;
          } else {
            _tmpRoleName = _cursor.getString(1);
          }
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(2);
          // BrandRole is built from constructor arguments in column order and appended to its
          // brand's list.
          _item_1 = new BrandRole(_tmpBrandId,_tmpRoleName,_tmpUserId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed whether the loop ends normally or throws.
      _cursor.close();
    }
  }

  // Appends each TeamMember row to the list for its businessId. Each member carries an embedded
  // Role built from the role_ columns when at least one of them is non-null.
  private void __fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(
      final LongSparseArray<ArrayList<TeamMember>> _map) {
    // No keys means no query, and the lists stay empty.
    if (_map.isEmpty()) {
      return;
    }
    // The bind limit applies here too. Oversized key sets are processed chunk by chunk, with the
    // caller's lists filled in place.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(_map, true, (_connection) ->     {
        __fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(_connection);
        return Unit.INSTANCE;
      });
      return;
    }
    // 23 columns at fixed positions. 0 to 17 are TeamMember fields and 18 to 22 the embedded role_
    // group: createdAt, guardName, id, name, updatedAt.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`businessId`,`createdAt`,`emailSubscriptions`,`facebookId`,`firstName`,`isMobile`,`lastName`,`lastSeenNotification`,`noPassword`,`onBeta`,`roleId`,`status`,`updatedAt`,`accountId`,`invitationStatus`,`email`,`uuid`,`role_createdAt`,`role_guardName`,`role_id`,`role_name`,`role_updatedAt` FROM `TeamMember` WHERE `businessId` IN (");
    final int _inputSize = _map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Single pass with no nested query, so the false flag.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
    try {
      // Without a businessId column there is no way to group rows, so the method returns and
      // leaves the lists empty.
      final int _cursorIndexOfBusinessId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "businessId");
      if (_cursorIndexOfBusinessId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        // A row with a NULL businessId yields a null key and is skipped, because it belongs to no
        // requested business.
        if (_cursor.isNull(_cursorIndexOfBusinessId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_cursorIndexOfBusinessId);
        }
        if (_tmpKey != null) {
          final ArrayList<TeamMember> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final TeamMember _item_1;
            final Role _tmpRole;
            final boolean _tmp;
            // The Role is null only when all five role_ columns are NULL. A member whose role
            // columns are all empty therefore has a null role, not an empty Role object.
            _tmp = _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22);
            if (_tmp) {
              _tmpRole = null;
            } else {
              final String _tmpCreatedAt;
              if (_cursor.isNull(18)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getString(18);
              }
              final String _tmpGuardName;
              if (_cursor.isNull(19)) {
                _tmpGuardName = null;
              } else {
                _tmpGuardName = _cursor.getString(19);
              }
              final Integer _tmpId;
              if (_cursor.isNull(20)) {
                _tmpId = null;
              } else {
                // The role's own id, column 20, is read as a nullable Integer. It is separate from
                // roleId at column 11.
                _tmpId = _cursor.getInt(20);
              }
              final String _tmpName;
              if (_cursor.isNull(21)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(21);
              }
              final String _tmpUpdatedAt;
              if (_cursor.isNull(22)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getString(22);
              }
              // Role is built with a no-argument constructor and filled through setters with the
              // five values read above.
              _tmpRole = new Role();
              _tmpRole.setCreatedAt(_tmpCreatedAt);
              _tmpRole.setGuardName(_tmpGuardName);
              _tmpRole.setId(_tmpId);
              _tmpRole.setName(_tmpName);
              _tmpRole.setUpdatedAt(_tmpUpdatedAt);
            }
            _item_1 = new TeamMember();
            final int _tmpId_1;
            // The member id is read as a primitive int.
            _tmpId_1 = _cursor.getInt(0);
            _item_1.setId(_tmpId_1);
            final Integer _tmpBusinessId;
            if (_cursor.isNull(1)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getInt(1);
            }
            _item_1.setBusinessId(_tmpBusinessId);
            final String _tmpCreatedAt_1;
            if (_cursor.isNull(2)) {
              _tmpCreatedAt_1 = null;
            } else {
              _tmpCreatedAt_1 = _cursor.getString(2);
            }
            _item_1.setCreatedAt(_tmpCreatedAt_1);
            // emailSubscriptions is a nullable Integer, not a Boolean, so its stored value is kept
            // as a number.
            final Integer _tmpEmailSubscriptions;
            if (_cursor.isNull(3)) {
              _tmpEmailSubscriptions = null;
            } else {
              _tmpEmailSubscriptions = _cursor.getInt(3);
            }
            _item_1.setEmailSubscriptions(_tmpEmailSubscriptions);
            final String _tmpFacebookId;
            if (_cursor.isNull(4)) {
              _tmpFacebookId = null;
            } else {
              _tmpFacebookId = _cursor.getString(4);
            }
            _item_1.setFacebookId(_tmpFacebookId);
            final String _tmpFirstName;
            if (_cursor.isNull(5)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(5);
            }
            _item_1.setFirstName(_tmpFirstName);
            final Boolean _tmpIsMobile;
            // isMobile goes from integer to Boolean: NULL stays null and any non-zero value is
            // true.
            final Integer _tmp_1;
            if (_cursor.isNull(6)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(6);
            }
            if (_tmp_1 == null) {
              _tmpIsMobile = null;
            } else {
              _tmpIsMobile = _tmp_1 != 0;
            }
            _item_1.setIsMobile(_tmpIsMobile);
            final String _tmpLastName;
            if (_cursor.isNull(7)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(7);
            }
            _item_1.setLastName(_tmpLastName);
            final String _tmpLastSeenNotification;
            if (_cursor.isNull(8)) {
              _tmpLastSeenNotification = null;
            } else {
              _tmpLastSeenNotification = _cursor.getString(8);
            }
            _item_1.setLastSeenNotification(_tmpLastSeenNotification);
            final Boolean _tmpNoPassword;
            // noPassword and onBeta (columns 9 and 10) use the same mapping: NULL becomes null, 0
            // false, anything else true.
            final Integer _tmp_2;
            if (_cursor.isNull(9)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(9);
            }
            if (_tmp_2 == null) {
              _tmpNoPassword = null;
            } else {
              _tmpNoPassword = _tmp_2 != 0;
            }
            _item_1.setNoPassword(_tmpNoPassword);
            final Boolean _tmpOnBeta;
            final Integer _tmp_3;
            if (_cursor.isNull(10)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(10);
            }
            if (_tmp_3 == null) {
              _tmpOnBeta = null;
            } else {
              _tmpOnBeta = _tmp_3 != 0;
            }
            _item_1.setOnBeta(_tmpOnBeta);
            // roleId at column 11 and the embedded role id at column 20 are read from different
            // columns, and nothing here checks that they agree.
            final Integer _tmpRoleId;
            if (_cursor.isNull(11)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getInt(11);
            }
            _item_1.setRoleId(_tmpRoleId);
            // status and invitationStatus (columns 12 and 15) are nullable Integers kept as
            // numbers.
            final Integer _tmpStatus;
            if (_cursor.isNull(12)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(12);
            }
            _item_1.setStatus(_tmpStatus);
            final String _tmpUpdatedAt_1;
            if (_cursor.isNull(13)) {
              _tmpUpdatedAt_1 = null;
            } else {
              _tmpUpdatedAt_1 = _cursor.getString(13);
            }
            _item_1.setUpdatedAt(_tmpUpdatedAt_1);
            final int _tmpAccountId;
            // accountId is read as a primitive int with no null check, unlike most fields here.
            _tmpAccountId = _cursor.getInt(14);
            _item_1.setAccountId(_tmpAccountId);
            final Integer _tmpInvitationStatus;
            if (_cursor.isNull(15)) {
              _tmpInvitationStatus = null;
            } else {
              _tmpInvitationStatus = _cursor.getInt(15);
            }
            _item_1.setInvitationStatus(_tmpInvitationStatus);
            final String _tmpEmail;
            if (_cursor.isNull(16)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(16);
            }
            _item_1.setEmail(_tmpEmail);
            final String _tmpUuid;
            if (_cursor.isNull(17)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(17);
            }
            _item_1.setUuid(_tmpUuid);
            // The role is attached after all scalar fields. It may be null, as decided from
            // columns 18 to 22.
            _item_1.setRole(_tmpRole);
            // Appends to the caller's list for this business, in cursor order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends each UserAccount row to the list for its businessId. Only the business lists are
  // filled here; this method starts no nested relation fetch.
  private void __fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserUserAccount(
      final LongSparseArray<ArrayList<UserAccount>> _map) {
    // No keys, no query.
    if (_map.isEmpty()) {
      return;
    }
    // Chunked the same way as the other fetches when the key count exceeds the bind limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      androidx.room.util.RelationUtil.recursiveFetchLongSparseArray(_map, true, (_connection) ->     {
        __fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserUserAccount(_connection);
        return Unit.INSTANCE;
      });
      return;
    }
    // 26 columns at fixed positions, from id at 0 to brandUuid at 25. Every getX(n) below depends
    // on this order.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`businessId`,`brandId`,`active`,`avatar`,`cardBrand`,`cardLastFour`,`crawlRecent`,`createdAt`,`facebookId`,`facebookPageId`,`fbUsername`,`hasCrawled`,`igAccessToken`,`instagramId`,`isBusiness`,`isNude`,`primaryUserId`,`updatedAt`,`userName`,`platform`,`canAutoPost`,`loginOrigin`,`uuid`,`businessUuid`,`brandUuid` FROM `UserAccount` WHERE `businessId` IN (");
    final int _inputSize = _map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Single pass, so the false flag.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
    try {
      // A missing businessId column ends the method early with empty lists.
      final int _cursorIndexOfBusinessId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "businessId");
      if (_cursorIndexOfBusinessId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // The key is read as a primitive long with no null check, unlike the TeamMember fetch,
        // which skips NULL keys.
        final long _tmpKey = _cursor.getLong(_cursorIndexOfBusinessId);
        // Rows for businesses not among the keys are skipped.
        final ArrayList<UserAccount> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final UserAccount _item_1;
          final int _tmpId;
          // id and businessId (columns 0 and 1) are primitive ints. brandId at column 2 is a
          // nullable Integer, so an account with no brand keeps null.
          _tmpId = _cursor.getInt(0);
          final int _tmpBusinessId;
          _tmpBusinessId = _cursor.getInt(1);
          final Integer _tmpBrandId;
          if (_cursor.isNull(2)) {
            _tmpBrandId = null;
          } else {
            _tmpBrandId = _cursor.getInt(2);
          }
          final Boolean _tmpActive;
          // active is stored as an integer. NULL stays null, 0 becomes false and any other value
          // true.
          final Integer _tmp;
          if (_cursor.isNull(3)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(3);
          }
          if (_tmp == null) {
            _tmpActive = null;
          } else {
            _tmpActive = _tmp != 0;
          }
          final String _tmpAvatar;
          if (_cursor.isNull(4)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _cursor.getString(4);
          }
          final String _tmpCardBrand;
          if (_cursor.isNull(5)) {
            _tmpCardBrand = null;
          } else {
            _tmpCardBrand = _cursor.getString(5);
          }
          final String _tmpCardLastFour;
          if (_cursor.isNull(6)) {
            _tmpCardLastFour = null;
          } else {
            _tmpCardLastFour = _cursor.getString(6);
          }
          // crawlRecent is kept as a nullable Integer, not turned into a Boolean.
          final Integer _tmpCrawlRecent;
          if (_cursor.isNull(7)) {
            _tmpCrawlRecent = null;
          } else {
            _tmpCrawlRecent = _cursor.getInt(7);
          }
          final String _tmpCreatedAt;
          if (_cursor.isNull(8)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getString(8);
          }
          // facebookId and facebookPageId are read as nullable Longs here, while TeamMember reads
          // its own facebookId as text.
          final Long _tmpFacebookId;
          if (_cursor.isNull(9)) {
            _tmpFacebookId = null;
          } else {
            _tmpFacebookId = _cursor.getLong(9);
          }
          final Long _tmpFacebookPageId;
          if (_cursor.isNull(10)) {
            _tmpFacebookPageId = null;
          } else {
            _tmpFacebookPageId = _cursor.getLong(10);
          }
          final String _tmpFbUsername;
          if (_cursor.isNull(11)) {
            _tmpFbUsername = null;
          } else {
            _tmpFbUsername = _cursor.getString(11);
          }
          final Boolean _tmpHasCrawled;
          // hasCrawled, isBusiness, isNude and canAutoPost all use the same integer-to-Boolean
          // mapping.
          final Integer _tmp_1;
          if (_cursor.isNull(12)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(12);
          }
          if (_tmp_1 == null) {
            _tmpHasCrawled = null;
          } else {
            _tmpHasCrawled = _tmp_1 != 0;
          }
          // igAccessToken is copied from column 13 into the model as stored text.
          final String _tmpIgAccessToken;
          if (_cursor.isNull(13)) {
            _tmpIgAccessToken = null;
          } else {
            _tmpIgAccessToken = _cursor.getString(13);
          }
          final String _tmpInstagramId;
          if (_cursor.isNull(14)) {
            _tmpInstagramId = null;
          } else {
            _tmpInstagramId = _cursor.getString(14);
          }
          final Boolean _tmpIsBusiness;
          final Integer _tmp_2;
          if (_cursor.isNull(15)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(15);
          }
          if (_tmp_2 == null) {
            _tmpIsBusiness = null;
          } else {
            _tmpIsBusiness = _tmp_2 != 0;
          }
          final Boolean _tmpIsNude;
          final Integer _tmp_3;
          if (_cursor.isNull(16)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(16);
          }
          if (_tmp_3 == null) {
            _tmpIsNude = null;
          } else {
            _tmpIsNude = _tmp_3 != 0;
          }
          final Integer _tmpPrimaryUserId;
          if (_cursor.isNull(17)) {
            _tmpPrimaryUserId = null;
          } else {
            _tmpPrimaryUserId = _cursor.getInt(17);
          }
          final String _tmpUpdatedAt;
          if (_cursor.isNull(18)) {
            _tmpUpdatedAt = null;
          } else {
            _tmpUpdatedAt = _cursor.getString(18);
          }
          final String _tmpUserName;
          if (_cursor.isNull(19)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _cursor.getString(19);
          }
          final String _tmpPlatform;
          if (_cursor.isNull(20)) {
            _tmpPlatform = null;
          } else {
            _tmpPlatform = _cursor.getString(20);
          }
          final Boolean _tmpCanAutoPost;
          final Integer _tmp_4;
          if (_cursor.isNull(21)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(21);
          }
          if (_tmp_4 == null) {
            _tmpCanAutoPost = null;
          } else {
            _tmpCanAutoPost = _tmp_4 != 0;
          }
          final String _tmpLoginOrigin;
          if (_cursor.isNull(22)) {
            _tmpLoginOrigin = null;
          } else {
            _tmpLoginOrigin = _cursor.getString(22);
          }
          final String _tmpUuid;
          if (_cursor.isNull(23)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(23);
          }
          final String _tmpBusinessUuid;
          if (_cursor.isNull(24)) {
            _tmpBusinessUuid = null;
          } else {
            _tmpBusinessUuid = _cursor.getString(24);
          }
          final String _tmpBrandUuid;
          if (_cursor.isNull(25)) {
            _tmpBrandUuid = null;
          } else {
            _tmpBrandUuid = _cursor.getString(25);
          }
          // UserAccount is built only after every column has been read, then filled through
          // setters in column order.
          _item_1 = new UserAccount();
          _item_1.setId(_tmpId);
          _item_1.setBusinessId(_tmpBusinessId);
          _item_1.setBrandId(_tmpBrandId);
          _item_1.setActive(_tmpActive);
          _item_1.setAvatar(_tmpAvatar);
          _item_1.setCardBrand(_tmpCardBrand);
          _item_1.setCardLastFour(_tmpCardLastFour);
          _item_1.setCrawlRecent(_tmpCrawlRecent);
          _item_1.setCreatedAt(_tmpCreatedAt);
          _item_1.setFacebookId(_tmpFacebookId);
          _item_1.setFacebookPageId(_tmpFacebookPageId);
          _item_1.setFbUsername(_tmpFbUsername);
          _item_1.setHasCrawled(_tmpHasCrawled);
          _item_1.setIgAccessToken(_tmpIgAccessToken);
          _item_1.setInstagramId(_tmpInstagramId);
          _item_1.setIsBusiness(_tmpIsBusiness);
          _item_1.setIsNude(_tmpIsNude);
          _item_1.setPrimaryUserId(_tmpPrimaryUserId);
          _item_1.setUpdatedAt(_tmpUpdatedAt);
          _item_1.setUserName(_tmpUserName);
          _item_1.setPlatform(_tmpPlatform);
          _item_1.setCanAutoPost(_tmpCanAutoPost);
          _item_1.setLoginOrigin(_tmpLoginOrigin);
          _item_1.setUuid(_tmpUuid);
          _item_1.setBusinessUuid(_tmpBusinessUuid);
          _item_1.setBrandUuid(_tmpBrandUuid);
          // Appends the account to its business's list in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed in finally.
      _cursor.close();
    }
  }

  // Static entry point that takes the DAO as an explicit argument. It forwards the map to the
  // private Unit-returning wrapper for UserAccount lists and returns that wrapper's result.
  public static Unit fetchUserAccounts(final BusinessDao_Impl _this,
      final LongSparseArray _param1) {
    return _this._lambda$__fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserUserAccount$0(_param1);
  }

  // Static entry point for TeamMember lists. It forwards the map to the matching private wrapper
  // and returns Unit.
  public static Unit fetchTeamMembers(final BusinessDao_Impl _this,
      final LongSparseArray _param1) {
    return _this._lambda$__fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember$1(_param1);
  }

  // Static entry point for BrandRole lists. It forwards the map to the matching private wrapper
  // and returns Unit.
  public static Unit fetchBrandRoles(final BusinessDao_Impl _this,
      final LongSparseArray _param1) {
    return _this._lambda$__fetchRelationshipBrandRoleAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandRole$2(_param1);
  }

  // Static entry point for BrandWithRoles lists. It forwards the map to the matching private
  // wrapper and returns Unit.
  public static Unit fetchBrandsWithRoles(final BusinessDao_Impl _this,
      final LongSparseArray _param1) {
    return _this._lambda$__fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandWithRoles$3(_param1);
  }

  // Returns an empty list because no query here relies on a type converter. Booleans are mapped
  // inline to and from 0 and 1, and every other field is a plain number or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Adapts the void UserAccount fetch to a function returning Kotlin's Unit. The raw
  // LongSparseArray parameter is passed on as is.
  private Unit _lambda$__fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserUserAccount$0(
      final LongSparseArray map) {
    __fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserUserAccount(map);
    return Unit.INSTANCE;
  }

  // Unit-returning wrapper around the TeamMember fetch, reached through fetchTeamMembers.
  private Unit _lambda$__fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember$1(
      final LongSparseArray map) {
    __fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(map);
    return Unit.INSTANCE;
  }

  // Unit-returning wrapper around the brand fetch, which itself loads the BrandRole lists.
  private Unit _lambda$__fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandWithRoles$3(
      final LongSparseArray map) {
    __fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandWithRoles(map);
    return Unit.INSTANCE;
  }

  // Unit-returning wrapper around the BrandRole fetch, reached through fetchBrandRoles.
  private Unit _lambda$__fetchRelationshipBrandRoleAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandRole$2(
      final LongSparseArray map) {
    __fetchRelationshipBrandRoleAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandRole(map);
    return Unit.INSTANCE;
  }

  // Deletes all businesses inside a transaction of its own. The shared statement goes back to its
  // slot in the outer finally even when the delete throws.
  @Override
  public void deleteAll() {
    // Fails fast if called from inside a suspending Room transaction, where this blocking call
    // must not run.
    __db.assertNotSuspendingTransaction();
    // Takes the shared DELETE. If it is already in use elsewhere, a separate statement is created.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs the delete. The count of removed rows it returns is not passed on to the caller.
        _stmt.executeUpdateDelete();
        // Only this call marks the transaction for commit. If executeUpdateDelete throws, this
        // line is skipped and endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        // Always ends the transaction: it commits if marked successful and rolls back otherwise.
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the shared slot so the next deleteAll can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes the business with this id in its own transaction. An id that matches no row is not an
  // error.
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared DELETE before binding, so the binding goes to the statement instance
    // that is then executed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int id is widened to long for the single placeholder. Binding happens before the
    // transaction opens.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Removes zero or one row when ids are unique. The returned count is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement is released in finally, so a failing delete does not keep the shared slot
      // busy.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns the first UserBusiness row with this id, with its embedded plan, or null when no row
  // matches. It runs no transaction and loads no related lists.
  @Override
  public UserBusiness getBusiness(final int id) {
    // SELECT * means the column order comes from the table, so every column is found by name below
    // instead of by a fixed position.
    final String _sql = "SELECT * FROM UserBusiness Where id = ? ";
    // Pooled query with one argument slot for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Must not run inside a suspending transaction, because this is a blocking read.
    __db.assertNotSuspendingTransaction();
    // Plain query with the false flag, since the rows are read in one pass.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // getColumnIndexOrThrow fails at once with an exception if a column name is missing from the
      // result, rather than reading a wrong index.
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
      // The plan's columns are found by their subscripton_plan_ names. The local names drop that
      // prefix, so _cursorIndexOfBusinessId here is the plan's businessId, not the business id at
      // _cursorIndexOfId.
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_businessId");
      final int _cursorIndexOfAccountCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_accountCount");
      final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_endsAt");
      // The plan id gets its own index variable so that it is not confused with the business id
      // index.
      final int _cursorIndexOfSubscriptonPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_id");
      final int _cursorIndexOfInuseAccountCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_inuseAccountCount");
      final int _cursorIndexOfInuseUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_inuseUserCount");
      final int _cursorIndexOfStripePlanServer = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_stripePlanServer");
      // _cursorIndexOfTrialEndsAt_1 is the plan's trial end. The business's own trialEndsAt uses
      // _cursorIndexOfTrialEndsAt.
      final int _cursorIndexOfTrialEndsAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_trialEndsAt");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_type");
      final int _cursorIndexOfUnpaid = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_unpaid");
      final int _cursorIndexOfUserCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_userCount");
      // _cursorIndexOfHasAppStoreSubscription_1 is the plan's integer flag. The unsuffixed index
      // points to the business's text column of the same name.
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
      final UserBusiness _result;
      // moveToFirst returns false on an empty result, which leads to the null return. When several
      // rows match, only the first is read.
      if (_cursor.moveToFirst()) {
        final SubscriptionPlan _tmpSubscriptionPlan;
        // A plan is built when even one plan column is non-null. For example, a row with only
        // subscripton_plan_type set yields a plan whose other 20 fields are null.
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
          // SubscriptionPlan is built empty and filled with setters, one column at a time.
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
          final Boolean _tmpHasAppStoreSubscription;
          // Each plan Boolean passes through a nullable Integer: NULL stays null, 0 is false and
          // any other value is true.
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
        // The business is built after its plan, so the finished plan can be attached with a single
        // setter at the end.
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
        // The business-level hasAppStoreSubscription is read back with getString, matching how it
        // was bound.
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
        // isAdministrator reverses the 1/0 write: any non-zero value is true and NULL stays null.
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
        _result.setSubscriptionPlan(_tmpSubscriptionPlan);
      } else {
        // No matching row, so the method returns null instead of an empty business.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to Room's pool. Both happen even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as getBusiness, but it matches on the uuid text. If several rows share a uuid,
  // only the first row the cursor returns is used.
  @Override
  public UserBusiness getBusinessByUuid(final String uuid) {
    final String _sql = "SELECT * FROM UserBusiness Where uuid = ?";
    // One argument slot, filled with the uuid as a string.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    // Blocking read, so it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are resolved by name because the query is SELECT *.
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
      // Plan columns use prefixed names, and the local index names drop the prefix.
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_businessId");
      final int _cursorIndexOfAccountCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_accountCount");
      final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_endsAt");
      final int _cursorIndexOfSubscriptonPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_id");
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
      final UserBusiness _result;
      // An empty result returns null.
      if (_cursor.moveToFirst()) {
        final SubscriptionPlan _tmpSubscriptionPlan;
        // The plan stays null only if all 21 prefixed columns are NULL.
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
          // The plan is filled through setters with the same conversions as in getBusiness.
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
        // The business fields are read after the plan and use the unprefixed indexes.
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
        final String _tmpHasAppStoreSubscription_1;
        if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription)) {
          _tmpHasAppStoreSubscription_1 = null;
        } else {
          _tmpHasAppStoreSubscription_1 = _cursor.getString(_cursorIndexOfHasAppStoreSubscription);
        }
        // The business's hasAppStoreSubscription is restored as text.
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
        _result.setSubscriptionPlan(_tmpSubscriptionPlan);
      } else {
        // No row with that uuid gives null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every business with its accounts, team members and brands inside one transaction, so the
  // main query and the related queries see the same data. Each cursor row yields one
  // BusinessesWithAccounts, in cursor order.
  @Override
  public List<BusinessesWithAccounts> getBusinessWithAccounts() {
    // The whole body sits in a try that catches every Throwable and sends it back out through
    // rethrow$.
    try {
      final String _sql = "SELECT * FROM UserBusiness";
      // Pooled query with no argument slots.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      __db.assertNotSuspendingTransaction();
      // Opens the transaction before the first query. The related fetches run inside it, so a
      // write cannot land between the business read and the relation reads.
      __db.beginTransaction();
      try {
        // The true flag: this cursor is rewound and read a second time after the relation queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try {
          // Columns are found by name, since the query is SELECT *.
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
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_businessId");
          final int _cursorIndexOfAccountCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_accountCount");
          final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_endsAt");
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
          // Three maps keyed by business id, one per relation. Each key gets an empty list in the
          // first pass, and the fetch helpers fill those lists.
          final LongSparseArray<ArrayList<UserAccount>> _collectionUserAccounts = new LongSparseArray<ArrayList<UserAccount>>();
          final LongSparseArray<ArrayList<TeamMember>> _collectionTeamMembers = new LongSparseArray<ArrayList<TeamMember>>();
          // This map holds BrandWithRoles lists. Its name mentions roles because each brand
          // carries its role list.
          final LongSparseArray<ArrayList<BrandWithRoles>> _collectionBrandRoles = new LongSparseArray<ArrayList<BrandWithRoles>>();
          // First pass: collect the business ids so the related rows can be loaded in bulk.
          while (_cursor.moveToNext()) {
            final Long _tmpKey;
            // The same id column is read once per relation map. A NULL id gives no key, so that
            // business gets no list in any map.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              // containsKey keeps the first list when two rows share an id, so duplicate rows
              // share one filled list.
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
          // Rewinds to before the first row so the building loop below starts at row 0 again.
          _cursor.moveToPosition(-1);
          // Fills every account list with one IN query, or one per chunk of keys beyond the bind
          // limit.
          __fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserUserAccount(_collectionUserAccounts);
          // Fills the team member lists the same way.
          __fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(_collectionTeamMembers);
          // Fills the brand lists. This helper runs the BrandRole query itself before it builds
          // the brands.
          __fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandWithRoles(_collectionBrandRoles);
          // Sizes the result list to the row count, since each row adds exactly one element.
          final List<BusinessesWithAccounts> _result = new ArrayList<BusinessesWithAccounts>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserBusiness _item;
            // The business is null only when all 40 columns, own and plan, are NULL. A wrapper is
            // still added for such a row.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBusinessColor) && _cursor.isNull(_cursorIndexOfBusinessName) && _cursor.isNull(_cursorIndexOfBusinessType) && _cursor.isNull(_cursorIndexOfCardBrand) && _cursor.isNull(_cursorIndexOfCardLastFour) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfExistingAppSubscription) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription) && _cursor.isNull(_cursorIndexOfHasBeenPrompted) && _cursor.isNull(_cursorIndexOfIsAdministrator) && _cursor.isNull(_cursorIndexOfIntIsNew) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfPrimaryUserId) && _cursor.isNull(_cursorIndexOfStripeId) && _cursor.isNull(_cursorIndexOfTrialEndsAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfBusinessRole) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfAccountCount) && _cursor.isNull(_cursorIndexOfEndsAt) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfInuseAccountCount) && _cursor.isNull(_cursorIndexOfInuseUserCount) && _cursor.isNull(_cursorIndexOfStripePlanServer) && _cursor.isNull(_cursorIndexOfTrialEndsAt_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUnpaid) && _cursor.isNull(_cursorIndexOfUserCount) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1) && _cursor.isNull(_cursorIndexOfHasPlayStoreSubscription) && _cursor.isNull(_cursorIndexOfHasStripeSubscription) && _cursor.isNull(_cursorIndexOfAccountsUsersTotal) && _cursor.isNull(_cursorIndexOfWebappSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionName) && _cursor.isNull(_cursorIndexOfAiCreditsCount) && _cursor.isNull(_cursorIndexOfAiCreditsUsed) && _cursor.isNull(_cursorIndexOfAiCreditsRemaining) && _cursor.isNull(_cursorIndexOfCurrentPlan)) {
              _item = null;
            } else {
              final SubscriptionPlan _tmpPlan_1;
              // Inside a non-null business, the plan is null only when its 21 prefixed columns are
              // all NULL.
              if (_cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfAccountCount) && _cursor.isNull(_cursorIndexOfEndsAt) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfInuseAccountCount) && _cursor.isNull(_cursorIndexOfInuseUserCount) && _cursor.isNull(_cursorIndexOfStripePlanServer) && _cursor.isNull(_cursorIndexOfTrialEndsAt_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUnpaid) && _cursor.isNull(_cursorIndexOfUserCount) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1) && _cursor.isNull(_cursorIndexOfHasPlayStoreSubscription) && _cursor.isNull(_cursorIndexOfHasStripeSubscription) && _cursor.isNull(_cursorIndexOfAccountsUsersTotal) && _cursor.isNull(_cursorIndexOfWebappSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionName) && _cursor.isNull(_cursorIndexOfAiCreditsCount) && _cursor.isNull(_cursorIndexOfAiCreditsUsed) && _cursor.isNull(_cursorIndexOfAiCreditsRemaining) && _cursor.isNull(_cursorIndexOfCurrentPlan)) {
                _tmpPlan_1 = null;
              } else {
                _tmpPlan_1 = new SubscriptionPlan();
                final Integer _tmpBusinessId;
                if (_cursor.isNull(_cursorIndexOfBusinessId)) {
                  _tmpBusinessId = null;
                } else {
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
              // The business itself is filled through setters, and the plan is attached at the
              // end.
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
              final String _tmpHasAppStoreSubscription_1;
              if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription)) {
                _tmpHasAppStoreSubscription_1 = null;
              } else {
                _tmpHasAppStoreSubscription_1 = _cursor.getString(_cursorIndexOfHasAppStoreSubscription);
              }
              _item.setHasAppStoreSubscription(_tmpHasAppStoreSubscription_1);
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
            // The related lists are looked up by the same id used as the key in the first pass.
            final ArrayList<UserAccount> _tmpUserAccountsCollection;
            final Long _tmpKey_3;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_3 = null;
            } else {
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            }
            if (_tmpKey_3 != null) {
              // For a non-null id this returns the list created in the first pass, filled in by
              // the fetch above and possibly empty.
              _tmpUserAccountsCollection = _collectionUserAccounts.get(_tmpKey_3);
            } else {
              // A NULL id has no map entry, so the row gets a fresh empty list instead of null.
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
            // Pairs the business, which may be null, with its three lists and appends the pair in
            // cursor order.
            _result.add(new BusinessesWithAccounts(_item,_tmpUserAccountsCollection,_tmpTeamMembersCollection,_tmpBrandRolesCollection));
          }
          // Marks the read transaction successful before returning. It is reached only if building
          // every element succeeded.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Closes the cursor and releases the pooled query. Both happen before endTransaction in
          // the outer finally.
          _cursor.close();
          _statement.release();
        }
      } finally {
        // Ends the transaction in every case: it commits when marked and rolls back after an
        // exception.
        __db.endTransaction();
      }
    } catch (Throwable undeclared$) {
      // Any Throwable caught here leaves unchanged through rethrow$. That lets checked exceptions
      // from the body escape a method that declares none, without wrapping them.
      throw rethrow$(undeclared$);
    }
  }

  // Loads the business with this id together with its related lists, and returns null when no row
  // matches. It uses the same steps as the list version, just for at most one row: gather keys,
  // bulk fetch, rewind, build.
  @Override
  public BusinessesWithAccounts getBusinessWithAccountsById(final int businessId) {
    final String _sql = "SELECT * FROM UserBusiness WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id fills the single placeholder before the transaction opens.
    _statement.bindLong(_argIndex, businessId);
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the business row and its related rows consistent with each other.
    __db.beginTransaction();
    try {
      // The true flag: the cursor is rewound after the relation fetches.
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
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
        // In this method the plan index names keep a SubscriptionPlan prefix, so the plan's id and
        // the business id are easy to tell apart.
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
        // The three maps are keyed by business id. For one matching row they hold one key each, or
        // none when that row's id is NULL.
        final LongSparseArray<ArrayList<UserAccount>> _collectionUserAccount = new LongSparseArray<ArrayList<UserAccount>>();
        final LongSparseArray<ArrayList<TeamMember>> _collectionUserTeams = new LongSparseArray<ArrayList<TeamMember>>();
        final LongSparseArray<ArrayList<BrandWithRoles>> _collectionUserBrands = new LongSparseArray<ArrayList<BrandWithRoles>>();
        // Collect the business ids first so the related rows can be loaded in bulk.
        while (_cursor.moveToNext()) {
          final Long _tmpKey;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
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
        // Rewinds before building. The moveToFirst call below would also reposition the cursor,
        // but rewinding keeps the same steps as the list readers.
        _cursor.moveToPosition(-1);
        // Fills the related lists with at most one key per map. An empty map skips the query.
        __fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserUserAccount(_collectionUserAccount);
        __fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(_collectionUserTeams);
        __fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandWithRoles(_collectionUserBrands);
        final BusinessesWithAccounts _result;
        // An empty result means no business, so the method returns null after committing the read.
        if (_cursor.moveToFirst()) {
          final UserBusiness _tmpUserBusiness;
          // The negated check builds the business unless all 40 columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBusinessColor) && _cursor.isNull(_cursorIndexOfBusinessName) && _cursor.isNull(_cursorIndexOfBusinessType) && _cursor.isNull(_cursorIndexOfCardBrand) && _cursor.isNull(_cursorIndexOfCardLastFour) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfExistingAppSubscription) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription) && _cursor.isNull(_cursorIndexOfHasBeenPrompted) && _cursor.isNull(_cursorIndexOfIsAdministrator) && _cursor.isNull(_cursorIndexOfIntIsNew) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfPrimaryUserId) && _cursor.isNull(_cursorIndexOfStripeId) && _cursor.isNull(_cursorIndexOfTrialEndsAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfBusinessRole) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfSubscriptionPlanBusinessId) && _cursor.isNull(_cursorIndexOfSubscriptionPlanAccountCount) && _cursor.isNull(_cursorIndexOfSubscriptionPlanEndsAt) && _cursor.isNull(_cursorIndexOfSubscriptionPlanId) && _cursor.isNull(_cursorIndexOfSubscriptionPlanInuseAccountCount) && _cursor.isNull(_cursorIndexOfSubscriptionPlanInuseUserCount) && _cursor.isNull(_cursorIndexOfSubscriptionPlanStripePlanServer) && _cursor.isNull(_cursorIndexOfSubscriptionPlanTrialEndsAt) && _cursor.isNull(_cursorIndexOfSubscriptionPlanType) && _cursor.isNull(_cursorIndexOfSubscriptionPlanUnpaid) && _cursor.isNull(_cursorIndexOfSubscriptionPlanUserCount) && _cursor.isNull(_cursorIndexOfSubscriptionPlanHasAppStoreSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionPlanHasPlayStoreSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionPlanHasStripeSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionPlanAccountsUsersTotal) && _cursor.isNull(_cursorIndexOfSubscriptionPlanWebappSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionPlanSubscriptionName) && _cursor.isNull(_cursorIndexOfSubscriptionPlanAiCreditsCount) && _cursor.isNull(_cursorIndexOfSubscriptionPlanAiCreditsUsed) && _cursor.isNull(_cursorIndexOfSubscriptionPlanAiCreditsRemaining) && _cursor.isNull(_cursorIndexOfSubscriptionPlanCurrentPlan))) {
            final SubscriptionPlan _tmpSubscriptionPlan;
            // The plan is built unless all 21 plan columns are NULL, the same rule as in the other
            // readers.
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
            // Business fields are read after the plan, which is attached at the end.
            _tmpUserBusiness = new UserBusiness();
            final Integer _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId_1 = null;
            } else {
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
            final String _tmpHasAppStoreSubscription_1;
            if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription)) {
              _tmpHasAppStoreSubscription_1 = null;
            } else {
              _tmpHasAppStoreSubscription_1 = _cursor.getString(_cursorIndexOfHasAppStoreSubscription);
            }
            _tmpUserBusiness.setHasAppStoreSubscription(_tmpHasAppStoreSubscription_1);
            final Integer _tmpHasBeenPrompted;
            if (_cursor.isNull(_cursorIndexOfHasBeenPrompted)) {
              _tmpHasBeenPrompted = null;
            } else {
              _tmpHasBeenPrompted = _cursor.getInt(_cursorIndexOfHasBeenPrompted);
            }
            _tmpUserBusiness.setHasBeenPrompted(_tmpHasBeenPrompted);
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
            _tmpUserBusiness.setIsAdministrator(_tmpIsAdministrator);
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
            _tmpUserBusiness.setSubscriptionPlan(_tmpSubscriptionPlan);
          } else {
            // All columns NULL gives a null business, but the wrapper is still built with the
            // lists below.
            _tmpUserBusiness = null;
          }
          final ArrayList<UserAccount> _tmpUserAccountsCollection;
          final Long _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          }
          if (_tmpKey_3 != null) {
            _tmpUserAccountsCollection = _collectionUserAccount.get(_tmpKey_3);
          } else {
            // A NULL id has no map entry, so a fresh empty list is used.
            _tmpUserAccountsCollection = new ArrayList<UserAccount>();
          }
          final ArrayList<TeamMember> _tmpUserTeamsCollection;
          final Long _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
          }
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
          if (_tmpKey_5 != null) {
            _tmpUserBrandsCollection = _collectionUserBrands.get(_tmpKey_5);
          } else {
            _tmpUserBrandsCollection = new ArrayList<BrandWithRoles>();
          }
          // The wrapper is built even when _tmpUserBusiness is null. In that case its id was NULL
          // too, so all three lists are fresh and empty.
          _result = new BusinessesWithAccounts(_tmpUserBusiness,_tmpUserAccountsCollection,_tmpUserTeamsCollection,_tmpUserBrandsCollection);
        } else {
          _result = null;
        }
        // Commits the read transaction only after the result is fully built.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The cursor and the pooled query are released before the transaction ends.
        _statement.release();
      }
    } finally {
      // Always ends the transaction, rolling back if anything above threw.
      __db.endTransaction();
    }
  }

  // Returns LiveData that reruns the full relation load whenever any of the five listed tables
  // changes. Each run rebuilds every business with its accounts, team members and brands.
  @Override
  public LiveData<List<BusinessesWithAccounts>> getBusinessWithAccountsLive() {
    final String _sql = "SELECT * FROM UserBusiness";
    // The query is acquired once and reused for every rerun of the callable. It is released only
    // in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The five tables are every table this load reads, so a change to any of them refreshes the
    // observers. The true flag makes Room run the callable on its transaction executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserAccount","TeamMember","BrandRole","Brand","UserBusiness"}, true, new Callable<List<BusinessesWithAccounts>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<BusinessesWithAccounts> call() throws Exception {
        // A transaction of its own per run, so each refresh reads a consistent set of rows.
        __db.beginTransaction();
        try {
          // The true flag: the cursor is walked twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // Indexes are resolved again on every run, because each run opens a new cursor.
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
            final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_businessId");
            final int _cursorIndexOfAccountCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_accountCount");
            final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_endsAt");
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
            // New maps on each run, so lists from an earlier refresh are never reused or appended
            // to.
            final LongSparseArray<ArrayList<UserAccount>> _collectionUserAccounts = new LongSparseArray<ArrayList<UserAccount>>();
            final LongSparseArray<ArrayList<TeamMember>> _collectionTeamMembers = new LongSparseArray<ArrayList<TeamMember>>();
            final LongSparseArray<ArrayList<BrandWithRoles>> _collectionBrands = new LongSparseArray<ArrayList<BrandWithRoles>>();
            // First pass: one list per distinct business id in each map.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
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
            // Rewind after the keys are gathered, before the related rows are fetched.
            _cursor.moveToPosition(-1);
            // Related rows are fetched after the rewind but before building. The order of the
            // three fetches does not matter, since each fills its own map.
            __fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserUserAccount(_collectionUserAccounts);
            __fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(_collectionTeamMembers);
            __fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandWithRoles(_collectionBrands);
            // One element per cursor row.
            final List<BusinessesWithAccounts> _result = new ArrayList<BusinessesWithAccounts>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final UserBusiness _item;
              // A row whose 40 columns are all NULL gives a null business, which is still wrapped
              // with its lists.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBusinessColor) && _cursor.isNull(_cursorIndexOfBusinessName) && _cursor.isNull(_cursorIndexOfBusinessType) && _cursor.isNull(_cursorIndexOfCardBrand) && _cursor.isNull(_cursorIndexOfCardLastFour) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfExistingAppSubscription) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription) && _cursor.isNull(_cursorIndexOfHasBeenPrompted) && _cursor.isNull(_cursorIndexOfIsAdministrator) && _cursor.isNull(_cursorIndexOfIntIsNew) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfPrimaryUserId) && _cursor.isNull(_cursorIndexOfStripeId) && _cursor.isNull(_cursorIndexOfTrialEndsAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfBusinessRole) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfAccountCount) && _cursor.isNull(_cursorIndexOfEndsAt) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfInuseAccountCount) && _cursor.isNull(_cursorIndexOfInuseUserCount) && _cursor.isNull(_cursorIndexOfStripePlanServer) && _cursor.isNull(_cursorIndexOfTrialEndsAt_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUnpaid) && _cursor.isNull(_cursorIndexOfUserCount) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1) && _cursor.isNull(_cursorIndexOfHasPlayStoreSubscription) && _cursor.isNull(_cursorIndexOfHasStripeSubscription) && _cursor.isNull(_cursorIndexOfAccountsUsersTotal) && _cursor.isNull(_cursorIndexOfWebappSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionName) && _cursor.isNull(_cursorIndexOfAiCreditsCount) && _cursor.isNull(_cursorIndexOfAiCreditsUsed) && _cursor.isNull(_cursorIndexOfAiCreditsRemaining) && _cursor.isNull(_cursorIndexOfCurrentPlan)) {
                _item = null;
              } else {
                final SubscriptionPlan _tmpSubscriptionPlan;
                // The plan is null only when all of its columns are NULL.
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
                // The business is filled column by column, and the plan is attached last.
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
                final String _tmpHasAppStoreSubscription_1;
                if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription)) {
                  _tmpHasAppStoreSubscription_1 = null;
                } else {
                  _tmpHasAppStoreSubscription_1 = _cursor.getString(_cursorIndexOfHasAppStoreSubscription);
                }
                _item.setHasAppStoreSubscription(_tmpHasAppStoreSubscription_1);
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
              if (_tmpKey_3 != null) {
                // Lists come from the maps filled above, keyed by the business id.
                _tmpUserAccountsCollection = _collectionUserAccounts.get(_tmpKey_3);
              } else {
                // A NULL id gets a fresh empty list.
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
              // Each wrapper holds the lists created in this run, so the result shares no mutable
              // state with earlier results.
              final BusinessesWithAccounts _tmpBusinessesWithAccounts = new BusinessesWithAccounts(_item,_tmpUserAccountsCollection,_tmpTeamMembersCollection,_tmpBrandsCollection);
              _result.add(_tmpBusinessesWithAccounts);
            }
            // Commits before returning the list to LiveData.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here. The query stays acquired for the next refresh.
            _cursor.close();
          }
        } finally {
          // The transaction is ended whether or not this run succeeded.
          __db.endTransaction();
        }
      }
    });
  }

  /*
   * Reads every user business and its subscription plan from a cursor and maps each row onto the model.
   * The plan stays null when all of its columns are null.
   */
  @Override
  public List<UserBusiness> getBusinesses() {
    // Pooled query with no arguments, read in one pass.
    final String _sql = "SELECT * FROM UserBusiness";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read, so it may not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // No transaction and no relation fetch, so the false flag and a single pass suffice.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are resolved by name, because SELECT * does not fix their order in code.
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
      // The plan indexes drop the subscripton_plan_ prefix in their local names.
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_businessId");
      final int _cursorIndexOfAccountCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_accountCount");
      final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_endsAt");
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
      // Sized to the row count, since each row adds one business.
      final List<UserBusiness> _result = new ArrayList<UserBusiness>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubscriptionPlan _tmpSubscriptionPlan;
        if ((_cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfAccountCount) && _cursor.isNull(_cursorIndexOfEndsAt) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfInuseAccountCount) && _cursor.isNull(_cursorIndexOfInuseUserCount) && _cursor.isNull(_cursorIndexOfStripePlanServer) && _cursor.isNull(_cursorIndexOfTrialEndsAt_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUnpaid) && _cursor.isNull(_cursorIndexOfUserCount) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1) && _cursor.isNull(_cursorIndexOfHasPlayStoreSubscription) && _cursor.isNull(_cursorIndexOfHasStripeSubscription) && _cursor.isNull(_cursorIndexOfAccountsUsersTotal) && _cursor.isNull(_cursorIndexOfWebappSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionName) && _cursor.isNull(_cursorIndexOfAiCreditsCount) && _cursor.isNull(_cursorIndexOfAiCreditsUsed) && _cursor.isNull(_cursorIndexOfAiCreditsRemaining) && _cursor.isNull(_cursorIndexOfCurrentPlan))) {
          _tmpSubscriptionPlan = null;
        } else {
          // The plan is filled through setters, with integer flags turned into Booleans.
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
        final UserBusiness _item;
        // Unlike the relation readers, this one always builds a UserBusiness for a row, even if
        // every column is NULL.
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
        final String _tmpHasAppStoreSubscription_1;
        if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription)) {
          _tmpHasAppStoreSubscription_1 = null;
        } else {
          _tmpHasAppStoreSubscription_1 = _cursor.getString(_cursorIndexOfHasAppStoreSubscription);
        }
        _item.setHasAppStoreSubscription(_tmpHasAppStoreSubscription_1);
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
        // Appends in cursor order. There is no ORDER BY, so the order is whatever SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts or replaces every business of the list in one transaction. If any row fails, none of
  // the list is kept, because the transaction is never marked successful.
  @Override
  public void insert(final List<UserBusiness> businesses) {
    // Blocking write, so it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes each element in turn with the same INSERT OR REPLACE
      // statement.
      __insertionAdapterOfUserBusiness.insert(businesses);
      // Reached only after every element was written, which is what lets the whole batch commit.
      __db.setTransactionSuccessful();
    } finally {
      // Commits the batch if marked and rolls it back otherwise.
      __db.endTransaction();
    }
  }

  // LiveData of all businesses with their plans but without relations. It watches only
  // UserBusiness, so changes to accounts, team members or brands do not trigger it.
  @Override
  public LiveData<List<UserBusiness>> getLiveDataBusinesses() {
    final String _sql = "SELECT * FROM UserBusiness";
    // Acquired once and shared by every rerun, then released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the callable runs on the ordinary query executor, with no transaction
    // around the read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserBusiness"}, false, new Callable<List<UserBusiness>>() {
      @Override
      public List<UserBusiness> call() throws Exception {
        // Single pass without nested queries, so no in-memory copy is requested.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
          // Indexes are resolved for each new cursor.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "businessColor");
          final int _cursorIndexOfBusinessName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "businessName");
          final int _cursorIndexOfBusinessType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfCardBrand = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cardBrand");
          final int _cursorIndexOfCardLastFour = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfExistingAppSubscription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "existingAppSubscription");
          final int _cursorIndexOfHasAppStoreSubscription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasAppStoreSubscription");
          final int _cursorIndexOfHasBeenPrompted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenPrompted");
          final int _cursorIndexOfIsAdministrator = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAdministrator");
          final int _cursorIndexOfIntIsNew = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "intIsNew");
          final int _cursorIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfPrimaryUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "primaryUserId");
          final int _cursorIndexOfStripeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stripeId");
          final int _cursorIndexOfTrialEndsAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trialEndsAt");
          final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfBusinessRole = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "businessRole");
          final int _cursorIndexOfUuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfBusinessId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_businessId");
          final int _cursorIndexOfAccountCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_accountCount");
          final int _cursorIndexOfEndsAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_endsAt");
          final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_id");
          final int _cursorIndexOfInuseAccountCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_inuseAccountCount");
          final int _cursorIndexOfInuseUserCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_inuseUserCount");
          final int _cursorIndexOfStripePlanServer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_stripePlanServer");
          final int _cursorIndexOfTrialEndsAt_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_trialEndsAt");
          final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_type");
          final int _cursorIndexOfUnpaid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_unpaid");
          final int _cursorIndexOfUserCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_userCount");
          final int _cursorIndexOfHasAppStoreSubscription_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_hasAppStoreSubscription");
          final int _cursorIndexOfHasPlayStoreSubscription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_hasPlayStoreSubscription");
          final int _cursorIndexOfHasStripeSubscription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_hasStripeSubscription");
          final int _cursorIndexOfAccountsUsersTotal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_accountsUsersTotal");
          final int _cursorIndexOfWebappSubscription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_webappSubscription");
          final int _cursorIndexOfSubscriptionName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_subscriptionName");
          final int _cursorIndexOfAiCreditsCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_aiCreditsCount");
          final int _cursorIndexOfAiCreditsUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_aiCreditsUsed");
          final int _cursorIndexOfAiCreditsRemaining = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_aiCreditsRemaining");
          final int _cursorIndexOfCurrentPlan = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_currentPlan");
          // One element per row.
          final List<UserBusiness> _result = new ArrayList<UserBusiness>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserBusiness _item;
            final SubscriptionPlan _tmpSubscriptionPlan;
            // The negated check builds the plan unless all 21 plan columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfAccountCount) && _cursor.isNull(_cursorIndexOfEndsAt) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfInuseAccountCount) && _cursor.isNull(_cursorIndexOfInuseUserCount) && _cursor.isNull(_cursorIndexOfStripePlanServer) && _cursor.isNull(_cursorIndexOfTrialEndsAt_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUnpaid) && _cursor.isNull(_cursorIndexOfUserCount) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1) && _cursor.isNull(_cursorIndexOfHasPlayStoreSubscription) && _cursor.isNull(_cursorIndexOfHasStripeSubscription) && _cursor.isNull(_cursorIndexOfAccountsUsersTotal) && _cursor.isNull(_cursorIndexOfWebappSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionName) && _cursor.isNull(_cursorIndexOfAiCreditsCount) && _cursor.isNull(_cursorIndexOfAiCreditsUsed) && _cursor.isNull(_cursorIndexOfAiCreditsRemaining) && _cursor.isNull(_cursorIndexOfCurrentPlan))) {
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
            } else {
              _tmpSubscriptionPlan = null;
            }
            // The business is always built here, even for a row with all columns NULL, unlike in
            // the relation readers.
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
            final String _tmpHasAppStoreSubscription_1;
            if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription)) {
              _tmpHasAppStoreSubscription_1 = null;
            } else {
              _tmpHasAppStoreSubscription_1 = _cursor.getString(_cursorIndexOfHasAppStoreSubscription);
            }
            _item.setHasAppStoreSubscription(_tmpHasAppStoreSubscription_1);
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
            _result.add(_item);
          }
          // Returns a new list on each run, so observers never receive a list that changes later.
          return _result;
        } finally {
          // Closes only the cursor. The query stays available for later runs.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of the business with this id plus its related lists. It emits again whenever
  // any of the five tables changes, and emits null while no row matches. The Flow and the maps
  // below use raw types, so the element types are not checked by the compiler.
  @Override
  public kotlinx.coroutines.flow.Flow subscribeWorkspace(final int id) {
    final String _sql = "SELECT * FROM UserBusiness Where id = ?";
    // The id is bound once, when the Flow is created, and it stays fixed for the life of this
    // Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The five tables are every table read, so a change to any of them causes a new emission. The
    // true flag runs the callable on Room's transaction executor.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"UserAccount","TeamMember","BrandRole","Brand","UserBusiness"}, new Callable<BusinessesWithAccounts>() {
      @Override
      public BusinessesWithAccounts call() throws Exception {
        // Each run reads inside its own transaction for a consistent snapshot.
        __db.beginTransaction();
        try {
          // The true flag: the cursor is walked twice.
          final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBusinessColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "businessColor");
            final int _cursorIndexOfBusinessName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "businessName");
            final int _cursorIndexOfBusinessType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
            final int _cursorIndexOfCardBrand = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cardBrand");
            final int _cursorIndexOfCardLastFour = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cardLastFour");
            final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfExistingAppSubscription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "existingAppSubscription");
            final int _cursorIndexOfHasAppStoreSubscription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasAppStoreSubscription");
            final int _cursorIndexOfHasBeenPrompted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenPrompted");
            final int _cursorIndexOfIsAdministrator = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAdministrator");
            final int _cursorIndexOfIntIsNew = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "intIsNew");
            final int _cursorIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            final int _cursorIndexOfPrimaryUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "primaryUserId");
            final int _cursorIndexOfStripeId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stripeId");
            final int _cursorIndexOfTrialEndsAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "trialEndsAt");
            final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfBusinessRole = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "businessRole");
            final int _cursorIndexOfUuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfBusinessId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_businessId");
            final int _cursorIndexOfAccountCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_accountCount");
            final int _cursorIndexOfEndsAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_endsAt");
            final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_id");
            final int _cursorIndexOfInuseAccountCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_inuseAccountCount");
            final int _cursorIndexOfInuseUserCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_inuseUserCount");
            final int _cursorIndexOfStripePlanServer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_stripePlanServer");
            final int _cursorIndexOfTrialEndsAt_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_trialEndsAt");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_type");
            final int _cursorIndexOfUnpaid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_unpaid");
            final int _cursorIndexOfUserCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_userCount");
            final int _cursorIndexOfHasAppStoreSubscription_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_hasAppStoreSubscription");
            final int _cursorIndexOfHasPlayStoreSubscription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_hasPlayStoreSubscription");
            final int _cursorIndexOfHasStripeSubscription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_hasStripeSubscription");
            final int _cursorIndexOfAccountsUsersTotal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_accountsUsersTotal");
            final int _cursorIndexOfWebappSubscription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_webappSubscription");
            final int _cursorIndexOfSubscriptionName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_subscriptionName");
            final int _cursorIndexOfAiCreditsCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_aiCreditsCount");
            final int _cursorIndexOfAiCreditsUsed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_aiCreditsUsed");
            final int _cursorIndexOfAiCreditsRemaining = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_aiCreditsRemaining");
            final int _cursorIndexOfCurrentPlan = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subscripton_plan_currentPlan");
            // Raw LongSparseArray maps. Their values are the ArrayLists put in below, and the
            // helpers fill them as typed lists.
            final LongSparseArray _collectionUserAccount = new LongSparseArray();
            final LongSparseArray _collectionUsers = new LongSparseArray();
            final LongSparseArray _collectionBrands = new LongSparseArray();
            // First pass: gathers the single business id, if any, into each map.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionUserAccount.containsKey(_tmpKey)) {
                  _collectionUserAccount.put(_tmpKey, new ArrayList<>());
                }
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_1 != null) {
                if (!_collectionUsers.containsKey(_tmpKey_1)) {
                  _collectionUsers.put(_tmpKey_1, new ArrayList<>());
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
                  _collectionBrands.put(_tmpKey_2, new ArrayList<>());
                }
              }
            }
            // Rewinds before the related rows are fetched and the result is built.
            _cursor.moveToPosition(-1);
            // The account, member and brand helpers fill the lists keyed by this business id.
            __fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserUserAccount(_collectionUserAccount);
            __fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(_collectionUsers);
            __fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandWithRoles(_collectionBrands);
            final BusinessesWithAccounts _result;
            // An empty result gives null, which the Flow emits as its value.
            if (_cursor.moveToFirst()) {
              final UserBusiness _tmpBusiness;
              // The business is built unless all 40 columns are NULL.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBusinessColor) && _cursor.isNull(_cursorIndexOfBusinessName) && _cursor.isNull(_cursorIndexOfBusinessType) && _cursor.isNull(_cursorIndexOfCardBrand) && _cursor.isNull(_cursorIndexOfCardLastFour) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfExistingAppSubscription) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription) && _cursor.isNull(_cursorIndexOfHasBeenPrompted) && _cursor.isNull(_cursorIndexOfIsAdministrator) && _cursor.isNull(_cursorIndexOfIntIsNew) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfPrimaryUserId) && _cursor.isNull(_cursorIndexOfStripeId) && _cursor.isNull(_cursorIndexOfTrialEndsAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfBusinessRole) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfAccountCount) && _cursor.isNull(_cursorIndexOfEndsAt) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfInuseAccountCount) && _cursor.isNull(_cursorIndexOfInuseUserCount) && _cursor.isNull(_cursorIndexOfStripePlanServer) && _cursor.isNull(_cursorIndexOfTrialEndsAt_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUnpaid) && _cursor.isNull(_cursorIndexOfUserCount) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1) && _cursor.isNull(_cursorIndexOfHasPlayStoreSubscription) && _cursor.isNull(_cursorIndexOfHasStripeSubscription) && _cursor.isNull(_cursorIndexOfAccountsUsersTotal) && _cursor.isNull(_cursorIndexOfWebappSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionName) && _cursor.isNull(_cursorIndexOfAiCreditsCount) && _cursor.isNull(_cursorIndexOfAiCreditsUsed) && _cursor.isNull(_cursorIndexOfAiCreditsRemaining) && _cursor.isNull(_cursorIndexOfCurrentPlan))) {
                final SubscriptionPlan _tmpSubscriptonPlan;
                // The plan is built unless all 21 plan columns are NULL.
                if (!(_cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfAccountCount) && _cursor.isNull(_cursorIndexOfEndsAt) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfInuseAccountCount) && _cursor.isNull(_cursorIndexOfInuseUserCount) && _cursor.isNull(_cursorIndexOfStripePlanServer) && _cursor.isNull(_cursorIndexOfTrialEndsAt_1) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUnpaid) && _cursor.isNull(_cursorIndexOfUserCount) && _cursor.isNull(_cursorIndexOfHasAppStoreSubscription_1) && _cursor.isNull(_cursorIndexOfHasPlayStoreSubscription) && _cursor.isNull(_cursorIndexOfHasStripeSubscription) && _cursor.isNull(_cursorIndexOfAccountsUsersTotal) && _cursor.isNull(_cursorIndexOfWebappSubscription) && _cursor.isNull(_cursorIndexOfSubscriptionName) && _cursor.isNull(_cursorIndexOfAiCreditsCount) && _cursor.isNull(_cursorIndexOfAiCreditsUsed) && _cursor.isNull(_cursorIndexOfAiCreditsRemaining) && _cursor.isNull(_cursorIndexOfCurrentPlan))) {
                  // The local name keeps the subscripton spelling of the column prefix. It is
                  // still a SubscriptionPlan filled through setters.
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
                // The business fields are filled, and the plan is attached at the end.
                _tmpBusiness = new UserBusiness();
                final Integer _tmpId_1;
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
                final String _tmpHasAppStoreSubscription_1;
                if (_cursor.isNull(_cursorIndexOfHasAppStoreSubscription)) {
                  _tmpHasAppStoreSubscription_1 = null;
                } else {
                  _tmpHasAppStoreSubscription_1 = _cursor.getString(_cursorIndexOfHasAppStoreSubscription);
                }
                _tmpBusiness.setHasAppStoreSubscription(_tmpHasAppStoreSubscription_1);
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
                // All columns NULL gives a null business, still wrapped with empty lists.
                _tmpBusiness = null;
              }
              final ArrayList _tmpAccountsCollection;
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              }
              if (_tmpKey_3 != null) {
                // longValue unboxes the key for the raw map lookup, and the cast restores the
                // ArrayList type that the raw map hides.
                _tmpAccountsCollection = (ArrayList) _collectionUserAccount.get(_tmpKey_3.longValue());
              } else {
                // A NULL id gets a fresh empty list.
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
                _tmpUsersCollection = (ArrayList) _collectionUsers.get(_tmpKey_4.longValue());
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
                _tmpBrandsCollection = (ArrayList) _collectionBrands.get(_tmpKey_5.longValue());
              } else {
                _tmpBrandsCollection = new ArrayList<>();
              }
              // The wrapper may hold a null business. Its lists are the ones filled above.
              _result = new BusinessesWithAccounts(_tmpBusiness,_tmpAccountsCollection,_tmpUsersCollection,_tmpBrandsCollection);
            } else {
              _result = null;
            }
            // Commits the read before returning the value for emission.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed, and the query stays bound to this Flow's id.
            _cursor.close();
          }
        } finally {
          // Ends the transaction on every path.
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Overwrites every column of the row whose id matches the business, including the embedded plan
  // columns, in a transaction of its own. A business whose id matches no row changes nothing.
  @Override
  public void update(final UserBusiness business) {
    // Blocking write, so it is not allowed inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all 41 placeholders and executes once. The count of changed rows it returns is not
      // passed on.
      __updateAdapterOfUserBusiness.handle(business);
      // Marks success only after the update ran without an exception, so a constraint failure
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Changes only the businessRole column of the row with this id and leaves every other column as
  // it is. A null role sets the column to NULL.
  @Override
  public void updateBusinessRole(final int id, final String businessRole) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement, or a separate one if it is already in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBusinessRole.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the role, and a null role is bound as NULL.
    if (businessRole == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, businessRole);
    }
    // Placeholder 2 is the id. The index is set to 2 directly, matching the order of the two
    // placeholders in the SQL.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Runs the UPDATE. No matching id means zero rows change and no error is raised.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the shared slot even if execution throws.
      __preparedStmtOfUpdateBusinessRole.release(_stmt);
    }
  }

  // Inserts one business, or replaces the row it clashes with, in a transaction of its own.
  @Override
  public void insert(final UserBusiness business) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the forty placeholders and executes the INSERT OR REPLACE once.
      __insertionAdapterOfUserBusiness.insert(business);
      // Marks the insert for commit. If the insert threw, endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Throws whatever Throwable it is given, without wrapping it. The cast to T is unchecked and
  // erased, so checked exceptions pass through even where none are declared. The RuntimeException
  // return type only lets callers write "throw rethrow$(e)"; the method never returns normally.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable ex) throws T {
    throw (T) ex;
  }
}
