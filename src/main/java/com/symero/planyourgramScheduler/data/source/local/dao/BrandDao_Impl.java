/*
 * Stores and loads Brand rows in a SQLite table through Room, flattening two nested objects
 * (NewIndustry with its Category, and LinktreeProfileMetadata) into prefixed columns on write and
 * rebuilding them on read. The constructor prepares one insert adapter, one update adapter and
 * three shared delete statements over the same RoomDatabase. Each write method then runs its work
 * inside a transaction on that database and returns pooled statements and cursors in finally
 * blocks. Reads map cursor columns by name onto Brand setters. The role-aware read first collects
 * brand ids, fills one role list per id with a second IN query, and then pairs each brand with its
 * list.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.user.brand.Brand;
import com.symero.planyourgramScheduler.data.model.user.brand.BrandRole;
import com.symero.planyourgramScheduler.data.model.user.brand.BrandWithRoles;
import com.symero.planyourgramScheduler.data.model.user.brand.LinktreeProfileMetadata;
import com.symero.planyourgramScheduler.data.model.user.brand.NewIndustry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;


import androidx.sqlite.db.SupportSQLiteStatement;


import androidx.room.util.RelationUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.util.StringUtil;
import unnamed.ComposeHelpersKt;

/**
 * Implements BrandDao by holding the database and its prepared statement objects for the lifetime
 * of the instance. The adapters and shared statements are built once in the constructor and reused
 * by every call, so an instance is bound to the single RoomDatabase it was built with. All
 * data-access methods run synchronously on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BrandDao_Impl implements BrandDao {
  // Database behind every query and transaction in this class. The same instance is handed to each
  // adapter and shared statement so they compile and run against the same database.
  private final RoomDatabase __db;

  // Writes one Brand or a list of Brands with the 32-column INSERT OR REPLACE defined in the
  // constructor. Its bind positions must stay in step with the column list in its own query and
  // with the update adapter, which binds the same 32 positions in the same order.
  private final EntityInsertionAdapter<Brand> __insertionAdapterOfBrand;

  // Updates existing rows matched by id. handle and handleMultiple bind all 32 columns, then bind
  // the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Brand> __updateAdapterOfBrand;

  // Reusable DELETE-by-id statement. Every use brackets acquire and release, so the one compiled
  // statement can be handed to the next caller instead of being rebuilt each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Reusable DELETE statement keyed on businessId. It is acquired and released the same way as the
  // delete-by-id statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBusinessBrands;

  // Reusable unconditional DELETE over the whole Brand table. It binds no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the statement objects; no SQL runs here. Each anonymous class supplies its SQL
  // through createQuery, which the shared-statement machinery calls when a statement is first
  // compiled on acquire.
  public BrandDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrand = new EntityInsertionAdapter<Brand>(__db) {
      @Override
      public String createQuery() {
        // The 32 positional placeholders map one-to-one, in order, to the column list, so position
        // 22 is new_industry_industryId and position 32 is the profile picture column. On a
        // conflict with an existing row, OR REPLACE deletes that row and inserts the new one. Any
        // column the new object leaves null therefore ends up NULL rather than keeping its old
        // value.
        return "INSERT OR REPLACE INTO `Brand` (`id`,`businessId`,`createdAt`,`deletedAt`,`hasSetup`,`industry`,`name`,`timezone`,`updatedAt`,`brandTimezone`,`teamMembersCount`,`brandRole`,`uuid`,`gridMediaCount`,`mediaSectionTotal`,`postedCountMonth`,`scheduledCount`,`igScheduledDaily`,`scheduledPostsVideosCountMonth`,`uploadedVideosCountMonth`,`crosspostCountMonth`,`new_industry_industryId`,`new_industry_industryName`,`new_industry_category_subCategory`,`new_industry_category_category`,`new_industry_category_jobTitle`,`linktree_profile_metadata_id`,`linktree_profile_metadata_uuid`,`linktree_profile_metadata_pageTitle`,`linktree_profile_metadata_username`,`linktree_profile_metadata_customAvatar`,`linktree_profile_metadata_profilePicture`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Brand value) {
        // Position 1, the id, is bound with no null branch. Every nullable field that follows
        // binds SQL NULL when its getter returns null, so the column is written as NULL rather
        // than left holding a stale binding from an earlier use of the reused statement.
        statement.bindLong(1, value.getId());
        if (value.getBusinessId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getBusinessId());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCreatedAt());
        }
        if (value.getDeletedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDeletedAt());
        }
        // The nullable Boolean hasSetup is stored as an integer. true becomes 1, false becomes 0
        // and null becomes SQL NULL, so three states survive a round trip. The reader turns any
        // non-zero value back into true.
        final Integer _tmp;
        if (value.getHasSetup() == null) {
          _tmp = null;
        } else {
          _tmp = value.getHasSetup() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (value.getIndustry() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getIndustry());
        }
        if (value.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getName());
        }
        // timezone is bound as a number here, while brandTimezone at position 10 is bound as text.
        // They are separate columns, and each reader must use the matching getter, getInt or
        // getString.
        if (value.getTimezone() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getTimezone());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUpdatedAt());
        }
        if (value.getBrandTimezone() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getBrandTimezone());
        }
        // teamMembersCount is bound as text, not as a number, despite holding a count. The readers
        // below fetch it with getString to match.
        if (value.getTeamMembersCount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getTeamMembersCount());
        }
        if (value.getBrandRole() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getBrandRole());
        }
        if (value.getUuid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getUuid());
        }
        // Positions 14 to 21 hold nullable integer counters. Each is bound with bindLong when
        // present and NULL otherwise, and the readers turn them back into Integer, with null
        // preserved.
        if (value.getGridMediaCount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getGridMediaCount());
        }
        if (value.getMediaSectionTotal() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.getMediaSectionTotal());
        }
        if (value.getPostedCountMonth() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getPostedCountMonth());
        }
        if (value.getScheduledCount() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getScheduledCount());
        }
        if (value.getIgScheduledDaily() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getIgScheduledDaily());
        }
        if (value.getScheduledPostsVideosCountMonth() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, value.getScheduledPostsVideosCountMonth());
        }
        if (value.getUploadedVideosCountMonth() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, value.getUploadedVideosCountMonth());
        }
        if (value.getCrosspostCountMonth() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, value.getCrosspostCountMonth());
        }
        // NewIndustry is flattened into positions 22 to 26. When it is present, its industry id
        // and name are bound directly with no null checks. Its nested Category fills positions 24
        // to 26 on its own.
        final NewIndustry _tmpNewIndustry = value.getNewIndustry();
        if (_tmpNewIndustry != null) {
          statement.bindLong(22, _tmpNewIndustry.getIndustryId());
          statement.bindString(23, _tmpNewIndustry.getIndustryName());
          final NewIndustry.Category _tmpCategory = _tmpNewIndustry.getCategory();
          // A present Category binds each of its three strings or NULL. A missing Category nulls
          // exactly positions 24 to 26 and leaves 22 and 23 as bound above.
          if (_tmpCategory != null) {
            if (_tmpCategory.getSubCategory() == null) {
              statement.bindNull(24);
            } else {
              statement.bindString(24, _tmpCategory.getSubCategory());
            }
            if (_tmpCategory.getCategory() == null) {
              statement.bindNull(25);
            } else {
              statement.bindString(25, _tmpCategory.getCategory());
            }
            if (_tmpCategory.getJobTitle() == null) {
              statement.bindNull(26);
            } else {
              statement.bindString(26, _tmpCategory.getJobTitle());
            }
          } else {
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
          }
        } else {
          // With no NewIndustry, all five of its columns are written as NULL. The readers treat
          // five NULL columns as an absent NewIndustry, so a null NewIndustry reads back as null.
          statement.bindNull(22); statement.bindNull(23); statement.bindNull(24); statement.bindNull(25);
          statement.bindNull(26);
        }
        // LinktreeProfileMetadata is flattened into positions 27 to 32. Its id goes in as a number
        // and the other five fields go in as text, each nullable on its own.
        final LinktreeProfileMetadata _tmpLinktreeProfileMetadata = value.getLinktreeProfileMetadata();
        if (_tmpLinktreeProfileMetadata != null) {
          if (_tmpLinktreeProfileMetadata.getId() == null) {
            statement.bindNull(27);
          } else {
            statement.bindLong(27, _tmpLinktreeProfileMetadata.getId());
          }
          if (_tmpLinktreeProfileMetadata.getUuid() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpLinktreeProfileMetadata.getUuid());
          }
          if (_tmpLinktreeProfileMetadata.getPageTitle() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpLinktreeProfileMetadata.getPageTitle());
          }
          if (_tmpLinktreeProfileMetadata.getUsername() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpLinktreeProfileMetadata.getUsername());
          }
          if (_tmpLinktreeProfileMetadata.getCustomAvatar() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpLinktreeProfileMetadata.getCustomAvatar());
          }
          if (_tmpLinktreeProfileMetadata.getProfilePicture() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpLinktreeProfileMetadata.getProfilePicture());
          }
        } else {
          // With no metadata object, all six columns are NULL. The same happens when the object
          // exists but every one of its fields is null. Either way the readers see six NULLs and
          // return null, not an empty metadata object.
          statement.bindNull(27); statement.bindNull(28); statement.bindNull(29); statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
        }
      }
    };
    // The update adapter binds the same 32 values as the insert adapter, plus a 33rd for the WHERE
    // clause. Its statement object is shared and reused across calls in the same way.
    this.__updateAdapterOfBrand = new EntityDeletionOrUpdateAdapter<Brand>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and raise an exception. If no
        // row has the given id, nothing changes and no error is raised. Column order in SET must
        // match the bind positions below.
        return "UPDATE OR ABORT `Brand` SET `id` = ?,`businessId` = ?,`createdAt` = ?,`deletedAt` = ?,`hasSetup` = ?,`industry` = ?,`name` = ?,`timezone` = ?,`updatedAt` = ?,`brandTimezone` = ?,`teamMembersCount` = ?,`brandRole` = ?,`uuid` = ?,`gridMediaCount` = ?,`mediaSectionTotal` = ?,`postedCountMonth` = ?,`scheduledCount` = ?,`igScheduledDaily` = ?,`scheduledPostsVideosCountMonth` = ?,`uploadedVideosCountMonth` = ?,`crosspostCountMonth` = ?,`new_industry_industryId` = ?,`new_industry_industryName` = ?,`new_industry_category_subCategory` = ?,`new_industry_category_category` = ?,`new_industry_category_jobTitle` = ?,`linktree_profile_metadata_id` = ?,`linktree_profile_metadata_uuid` = ?,`linktree_profile_metadata_pageTitle` = ?,`linktree_profile_metadata_username` = ?,`linktree_profile_metadata_customAvatar` = ?,`linktree_profile_metadata_profilePicture` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Brand value) {
        // Positions 1 to 32 follow exactly the same order and null handling as the insert binder.
        // A column added to one query has to be added to both binders at the same index, or values
        // will shift into the wrong columns.
        statement.bindLong(1, value.getId());
        if (value.getBusinessId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getBusinessId());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCreatedAt());
        }
        if (value.getDeletedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDeletedAt());
        }
        // Same three-state Boolean mapping as on insert: true to 1, false to 0 and null to NULL.
        final Integer _tmp;
        if (value.getHasSetup() == null) {
          _tmp = null;
        } else {
          _tmp = value.getHasSetup() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (value.getIndustry() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getIndustry());
        }
        if (value.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getName());
        }
        if (value.getTimezone() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getTimezone());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUpdatedAt());
        }
        if (value.getBrandTimezone() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getBrandTimezone());
        }
        if (value.getTeamMembersCount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getTeamMembersCount());
        }
        if (value.getBrandRole() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getBrandRole());
        }
        if (value.getUuid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getUuid());
        }
        if (value.getGridMediaCount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getGridMediaCount());
        }
        if (value.getMediaSectionTotal() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.getMediaSectionTotal());
        }
        if (value.getPostedCountMonth() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getPostedCountMonth());
        }
        if (value.getScheduledCount() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getScheduledCount());
        }
        if (value.getIgScheduledDaily() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getIgScheduledDaily());
        }
        if (value.getScheduledPostsVideosCountMonth() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, value.getScheduledPostsVideosCountMonth());
        }
        if (value.getUploadedVideosCountMonth() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, value.getUploadedVideosCountMonth());
        }
        if (value.getCrosspostCountMonth() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, value.getCrosspostCountMonth());
        }
        // The embedded NewIndustry columns use the same rule as on insert: with no object, all
        // five are NULL, and with a missing Category, only its three columns are NULL.
        final NewIndustry _tmpNewIndustry = value.getNewIndustry();
        if (_tmpNewIndustry != null) {
          statement.bindLong(22, _tmpNewIndustry.getIndustryId());
          statement.bindString(23, _tmpNewIndustry.getIndustryName());
          final NewIndustry.Category _tmpCategory = _tmpNewIndustry.getCategory();
          if (_tmpCategory != null) {
            if (_tmpCategory.getSubCategory() == null) {
              statement.bindNull(24);
            } else {
              statement.bindString(24, _tmpCategory.getSubCategory());
            }
            if (_tmpCategory.getCategory() == null) {
              statement.bindNull(25);
            } else {
              statement.bindString(25, _tmpCategory.getCategory());
            }
            if (_tmpCategory.getJobTitle() == null) {
              statement.bindNull(26);
            } else {
              statement.bindString(26, _tmpCategory.getJobTitle());
            }
          } else {
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
          }
        } else {
          statement.bindNull(22); statement.bindNull(23); statement.bindNull(24); statement.bindNull(25);
          statement.bindNull(26);
        }
        // The metadata columns follow the insert rule: six separate nullable values, or six NULLs
        // when the object is absent.
        final LinktreeProfileMetadata _tmpLinktreeProfileMetadata = value.getLinktreeProfileMetadata();
        if (_tmpLinktreeProfileMetadata != null) {
          if (_tmpLinktreeProfileMetadata.getId() == null) {
            statement.bindNull(27);
          } else {
            statement.bindLong(27, _tmpLinktreeProfileMetadata.getId());
          }
          if (_tmpLinktreeProfileMetadata.getUuid() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpLinktreeProfileMetadata.getUuid());
          }
          if (_tmpLinktreeProfileMetadata.getPageTitle() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpLinktreeProfileMetadata.getPageTitle());
          }
          if (_tmpLinktreeProfileMetadata.getUsername() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpLinktreeProfileMetadata.getUsername());
          }
          if (_tmpLinktreeProfileMetadata.getCustomAvatar() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpLinktreeProfileMetadata.getCustomAvatar());
          }
          if (_tmpLinktreeProfileMetadata.getProfilePicture() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpLinktreeProfileMetadata.getProfilePicture());
          }
        } else {
          statement.bindNull(27); statement.bindNull(28); statement.bindNull(29); statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
        }
        // Position 33 fills WHERE id = ? with the same getId value as position 1. The row is
        // therefore found by the id the object holds now. For example, an object holding id 7
        // rewrites row 7, and an object whose id was changed in memory targets the row with the
        // new id.
        statement.bindLong(33, value.getId());
      }
    };
    // Each shared delete statement fixes its SQL here. Callers only bind the argument per call.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Brand WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBusinessBrands = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every brand whose businessId equals the bound value. Rows with a NULL businessId
        // never match = ? and are kept.
        final String _query = "DELETE FROM Brand WHERE businessId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so one call empties the Brand table.
        final String _query = "DELETE FROM Brand";
        return _query;
      }
    };
  }

  // Inserts one brand in its own transaction. If the insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the write back. The exception then reaches the caller.
  @Override
  public void insertBrand(final Brand brand) {
    // Room check that throws if a suspending transaction is active on the database but this thread
    // is not part of it. This keeps a blocking call from running outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrand.insert(brand);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written in one transaction. If any element fails, rows already written
  // earlier in the same call are rolled back too. An empty list begins and commits a transaction
  // that changes nothing.
  @Override
  public void insertBrands(final List<Brand> brands) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrand.insert(brands);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every brand in the list in one transaction, one UPDATE per element. Elements whose id
  // has no row change nothing. An abort on any element rolls back the elements already updated in
  // this call.
  @Override
  public void update(final List<Brand> brand) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBrand.handleMultiple(brand);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-object update in its own transaction. It returns nothing, so a caller cannot tell from
  // here whether a row matched the id.
  @Override
  public void update(final Brand brand) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBrand.handle(brand);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes at most the rows with this id. The pooled statement is acquired and bound before the
  // transaction starts. The outer finally returns it even when the delete or the transaction
  // throws.
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int id is widened to a long for binding. Placeholder numbering starts at 1, not 0.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing unlocks the shared statement, so the next acquire reuses the compiled statement.
      // Skipping this would leave it locked and force a new statement to be compiled on every
      // later call.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Bulk delete of one business's brands. It uses the same acquire, bind, transaction and release
  // order as deleteById.
  @Override
  public void deleteBusinessBrands(final int businessId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBusinessBrands.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, businessId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the shared statement for reuse, on both the success and the failure path.
      __preparedStmtOfDeleteBusinessBrands.release(_stmt);
    }
  }

  // Clears the table. There is nothing to bind, so the statement goes straight from acquire into
  // the transaction.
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

  // Loads one brand by id, or null when no row matches. The read runs outside any explicit
  // transaction. The query object comes from Room's pool, sized for one argument, and goes back to
  // the pool in the finally block.
  @Override
  public Brand getBrand(final int id) {
    final String _sql = "SELECT * FROM Brand WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false for maybeCopy means the database cursor is returned as is, not copied into memory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before any row is read, so the column order
      // produced by SELECT * does not matter. A column that is missing from the table makes
      // getColumnIndexOrThrow throw IllegalArgumentException before any mapping happens.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfHasSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSetup");
      final int _cursorIndexOfIndustry = CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfBrandTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "brandTimezone");
      final int _cursorIndexOfTeamMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "teamMembersCount");
      final int _cursorIndexOfBrandRole = CursorUtil.getColumnIndexOrThrow(_cursor, "brandRole");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfGridMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gridMediaCount");
      final int _cursorIndexOfMediaSectionTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaSectionTotal");
      final int _cursorIndexOfPostedCountMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "postedCountMonth");
      final int _cursorIndexOfScheduledCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledCount");
      final int _cursorIndexOfIgScheduledDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "igScheduledDaily");
      final int _cursorIndexOfScheduledPostsVideosCountMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledPostsVideosCountMonth");
      final int _cursorIndexOfUploadedVideosCountMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedVideosCountMonth");
      final int _cursorIndexOfCrosspostCountMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "crosspostCountMonth");
      // Embedded columns carry their prefix in the table. The _1 suffix on the local index
      // variables keeps the metadata's id and uuid apart from the brand's own id and uuid.
      final int _cursorIndexOfIndustryId = CursorUtil.getColumnIndexOrThrow(_cursor, "new_industry_industryId");
      final int _cursorIndexOfIndustryName = CursorUtil.getColumnIndexOrThrow(_cursor, "new_industry_industryName");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "new_industry_category_subCategory");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "new_industry_category_category");
      final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "new_industry_category_jobTitle");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "linktree_profile_metadata_id");
      final int _cursorIndexOfUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "linktree_profile_metadata_uuid");
      final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "linktree_profile_metadata_pageTitle");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "linktree_profile_metadata_username");
      final int _cursorIndexOfCustomAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "linktree_profile_metadata_customAvatar");
      final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "linktree_profile_metadata_profilePicture");
      final Brand _result;
      // Only the first row is read. With zero rows the method returns null. If several rows
      // matched, the extra rows would be ignored.
      if (_cursor.moveToFirst()) {
        final NewIndustry _tmpNewIndustry;
        // A NewIndustry is built when at least one of its five columns is non-NULL. For example, a
        // row with only the jobTitle column set still yields a NewIndustry holding a
        // Category(null, null, jobTitle). In that case the industry id and name are read without
        // null checks.
        if (!(_cursor.isNull(_cursorIndexOfIndustryId) && _cursor.isNull(_cursorIndexOfIndustryName) && _cursor.isNull(_cursorIndexOfSubCategory) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfJobTitle))) {
          final int _tmpIndustryId;
          _tmpIndustryId = _cursor.getInt(_cursorIndexOfIndustryId);
          final String _tmpIndustryName;
          _tmpIndustryName = _cursor.getString(_cursorIndexOfIndustryName);
          final NewIndustry.Category _tmpCategory;
          // The nested Category is created only when at least one of its three columns is
          // non-NULL. Otherwise the NewIndustry gets a null category.
          if (!(_cursor.isNull(_cursorIndexOfSubCategory) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfJobTitle))) {
            final String _tmpSubCategory;
            if (_cursor.isNull(_cursorIndexOfSubCategory)) {
              _tmpSubCategory = null;
            } else {
              _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
            }
            final String _tmpCategory_1;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory_1 = null;
            } else {
              _tmpCategory_1 = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpJobTitle;
            if (_cursor.isNull(_cursorIndexOfJobTitle)) {
              _tmpJobTitle = null;
            } else {
              _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
            }
            _tmpCategory = new NewIndustry.Category(_tmpSubCategory,_tmpCategory_1,_tmpJobTitle);
          } else {
            _tmpCategory = null;
          }
          _tmpNewIndustry = new NewIndustry(_tmpIndustryId,_tmpIndustryName,_tmpCategory);
        } else {
          _tmpNewIndustry = null;
        }
        final LinktreeProfileMetadata _tmpLinktreeProfileMetadata;
        // The metadata object exists when any of its six columns is non-NULL. Each field that is
        // still NULL becomes null inside the object.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfPageTitle) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfCustomAvatar) && _cursor.isNull(_cursorIndexOfProfilePicture))) {
          final Long _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
          }
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid_1)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid_1);
          }
          final String _tmpPageTitle;
          if (_cursor.isNull(_cursorIndexOfPageTitle)) {
            _tmpPageTitle = null;
          } else {
            _tmpPageTitle = _cursor.getString(_cursorIndexOfPageTitle);
          }
          final String _tmpUsername;
          if (_cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          }
          final String _tmpCustomAvatar;
          if (_cursor.isNull(_cursorIndexOfCustomAvatar)) {
            _tmpCustomAvatar = null;
          } else {
            _tmpCustomAvatar = _cursor.getString(_cursorIndexOfCustomAvatar);
          }
          final String _tmpProfilePicture;
          if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
            _tmpProfilePicture = null;
          } else {
            _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
          }
          _tmpLinktreeProfileMetadata = new LinktreeProfileMetadata(_tmpId_1,_tmpUuid,_tmpPageTitle,_tmpUsername,_tmpCustomAvatar,_tmpProfilePicture);
        } else {
          _tmpLinktreeProfileMetadata = null;
        }
        final int _tmpId_2;
        // The brand's own id is read with getInt and no null check. The other top-level columns
        // below go through isNull first, so NULL cells become Java null instead of a default
        // number.
        _tmpId_2 = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpBusinessId;
        if (_cursor.isNull(_cursorIndexOfBusinessId)) {
          _tmpBusinessId = null;
        } else {
          _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        // Decodes hasSetup in two steps: NULL becomes null, and a number becomes true unless it is
        // 0. For example, 1 gives true, 0 gives false and 2 also gives true.
        final Boolean _tmpHasSetup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHasSetup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasSetup);
        }
        if (_tmp == null) {
          _tmpHasSetup = null;
        } else {
          _tmpHasSetup = _tmp != 0;
        }
        final String _tmpIndustry;
        if (_cursor.isNull(_cursorIndexOfIndustry)) {
          _tmpIndustry = null;
        } else {
          _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Integer _tmpTimezone;
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpTimezone = null;
        } else {
          _tmpTimezone = _cursor.getInt(_cursorIndexOfTimezone);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpBrandTimezone;
        if (_cursor.isNull(_cursorIndexOfBrandTimezone)) {
          _tmpBrandTimezone = null;
        } else {
          _tmpBrandTimezone = _cursor.getString(_cursorIndexOfBrandTimezone);
        }
        final String _tmpTeamMembersCount;
        if (_cursor.isNull(_cursorIndexOfTeamMembersCount)) {
          _tmpTeamMembersCount = null;
        } else {
          _tmpTeamMembersCount = _cursor.getString(_cursorIndexOfTeamMembersCount);
        }
        final String _tmpBrandRole;
        if (_cursor.isNull(_cursorIndexOfBrandRole)) {
          _tmpBrandRole = null;
        } else {
          _tmpBrandRole = _cursor.getString(_cursorIndexOfBrandRole);
        }
        final String _tmpUuid_1;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid_1 = null;
        } else {
          _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid);
        }
        // The counters are read back as Integer with null preserved, matching the bindLong or
        // bindNull choice made when writing them.
        final Integer _tmpGridMediaCount;
        if (_cursor.isNull(_cursorIndexOfGridMediaCount)) {
          _tmpGridMediaCount = null;
        } else {
          _tmpGridMediaCount = _cursor.getInt(_cursorIndexOfGridMediaCount);
        }
        final Integer _tmpMediaSectionTotal;
        if (_cursor.isNull(_cursorIndexOfMediaSectionTotal)) {
          _tmpMediaSectionTotal = null;
        } else {
          _tmpMediaSectionTotal = _cursor.getInt(_cursorIndexOfMediaSectionTotal);
        }
        final Integer _tmpPostedCountMonth;
        if (_cursor.isNull(_cursorIndexOfPostedCountMonth)) {
          _tmpPostedCountMonth = null;
        } else {
          _tmpPostedCountMonth = _cursor.getInt(_cursorIndexOfPostedCountMonth);
        }
        final Integer _tmpScheduledCount;
        if (_cursor.isNull(_cursorIndexOfScheduledCount)) {
          _tmpScheduledCount = null;
        } else {
          _tmpScheduledCount = _cursor.getInt(_cursorIndexOfScheduledCount);
        }
        final Integer _tmpIgScheduledDaily;
        if (_cursor.isNull(_cursorIndexOfIgScheduledDaily)) {
          _tmpIgScheduledDaily = null;
        } else {
          _tmpIgScheduledDaily = _cursor.getInt(_cursorIndexOfIgScheduledDaily);
        }
        final Integer _tmpScheduledPostsVideosCountMonth;
        if (_cursor.isNull(_cursorIndexOfScheduledPostsVideosCountMonth)) {
          _tmpScheduledPostsVideosCountMonth = null;
        } else {
          _tmpScheduledPostsVideosCountMonth = _cursor.getInt(_cursorIndexOfScheduledPostsVideosCountMonth);
        }
        final Integer _tmpUploadedVideosCountMonth;
        if (_cursor.isNull(_cursorIndexOfUploadedVideosCountMonth)) {
          _tmpUploadedVideosCountMonth = null;
        } else {
          _tmpUploadedVideosCountMonth = _cursor.getInt(_cursorIndexOfUploadedVideosCountMonth);
        }
        final Integer _tmpCrosspostCountMonth;
        if (_cursor.isNull(_cursorIndexOfCrosspostCountMonth)) {
          _tmpCrosspostCountMonth = null;
        } else {
          _tmpCrosspostCountMonth = _cursor.getInt(_cursorIndexOfCrosspostCountMonth);
        }
        // Brand is created with its no-argument constructor and filled through setters. Brand
        // therefore needs a public no-argument constructor and a setter for every mapped field,
        // including the two embedded objects.
        _result = new Brand();
        _result.setId(_tmpId_2);
        _result.setBusinessId(_tmpBusinessId);
        _result.setCreatedAt(_tmpCreatedAt);
        _result.setDeletedAt(_tmpDeletedAt);
        _result.setHasSetup(_tmpHasSetup);
        _result.setIndustry(_tmpIndustry);
        _result.setName(_tmpName);
        _result.setTimezone(_tmpTimezone);
        _result.setUpdatedAt(_tmpUpdatedAt);
        _result.setBrandTimezone(_tmpBrandTimezone);
        _result.setTeamMembersCount(_tmpTeamMembersCount);
        _result.setBrandRole(_tmpBrandRole);
        _result.setUuid(_tmpUuid_1);
        _result.setGridMediaCount(_tmpGridMediaCount);
        _result.setMediaSectionTotal(_tmpMediaSectionTotal);
        _result.setPostedCountMonth(_tmpPostedCountMonth);
        _result.setScheduledCount(_tmpScheduledCount);
        _result.setIgScheduledDaily(_tmpIgScheduledDaily);
        _result.setScheduledPostsVideosCountMonth(_tmpScheduledPostsVideosCountMonth);
        _result.setUploadedVideosCountMonth(_tmpUploadedVideosCountMonth);
        _result.setCrosspostCountMonth(_tmpCrosspostCountMonth);
        _result.setNewIndustry(_tmpNewIndustry);
        _result.setLinktreeProfileMetadata(_tmpLinktreeProfileMetadata);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to the pool even when mapping throws
      // partway through.
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every brand row. There is no ORDER BY, so SQLite does not promise any row order. An
  // empty table yields an empty list, never null.
  @Override
  public List<Brand> getBrands() {
    final String _sql = "SELECT * FROM Brand";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfHasSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSetup");
      final int _cursorIndexOfIndustry = CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfBrandTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "brandTimezone");
      final int _cursorIndexOfTeamMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "teamMembersCount");
      final int _cursorIndexOfBrandRole = CursorUtil.getColumnIndexOrThrow(_cursor, "brandRole");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfGridMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gridMediaCount");
      final int _cursorIndexOfMediaSectionTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaSectionTotal");
      final int _cursorIndexOfPostedCountMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "postedCountMonth");
      final int _cursorIndexOfScheduledCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledCount");
      final int _cursorIndexOfIgScheduledDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "igScheduledDaily");
      final int _cursorIndexOfScheduledPostsVideosCountMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledPostsVideosCountMonth");
      final int _cursorIndexOfUploadedVideosCountMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedVideosCountMonth");
      final int _cursorIndexOfCrosspostCountMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "crosspostCountMonth");
      final int _cursorIndexOfIndustryId = CursorUtil.getColumnIndexOrThrow(_cursor, "new_industry_industryId");
      final int _cursorIndexOfIndustryName = CursorUtil.getColumnIndexOrThrow(_cursor, "new_industry_industryName");
      final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "new_industry_category_subCategory");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "new_industry_category_category");
      final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "new_industry_category_jobTitle");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "linktree_profile_metadata_id");
      final int _cursorIndexOfUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "linktree_profile_metadata_uuid");
      final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "linktree_profile_metadata_pageTitle");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "linktree_profile_metadata_username");
      final int _cursorIndexOfCustomAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "linktree_profile_metadata_customAvatar");
      final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "linktree_profile_metadata_profilePicture");
      // The list is presized from the cursor's row count. moveToNext then walks from before the
      // first row to past the last, so every row is visited once.
      final List<Brand> _result = new ArrayList<Brand>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Brand _item;
        final NewIndustry _tmpNewIndustry;
        if (!(_cursor.isNull(_cursorIndexOfIndustryId) && _cursor.isNull(_cursorIndexOfIndustryName) && _cursor.isNull(_cursorIndexOfSubCategory) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfJobTitle))) {
          final int _tmpIndustryId;
          _tmpIndustryId = _cursor.getInt(_cursorIndexOfIndustryId);
          final String _tmpIndustryName;
          _tmpIndustryName = _cursor.getString(_cursorIndexOfIndustryName);
          final NewIndustry.Category _tmpCategory;
          if (!(_cursor.isNull(_cursorIndexOfSubCategory) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfJobTitle))) {
            final String _tmpSubCategory;
            if (_cursor.isNull(_cursorIndexOfSubCategory)) {
              _tmpSubCategory = null;
            } else {
              _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
            }
            final String _tmpCategory_1;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory_1 = null;
            } else {
              _tmpCategory_1 = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpJobTitle;
            if (_cursor.isNull(_cursorIndexOfJobTitle)) {
              _tmpJobTitle = null;
            } else {
              _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
            }
            _tmpCategory = new NewIndustry.Category(_tmpSubCategory,_tmpCategory_1,_tmpJobTitle);
          } else {
            _tmpCategory = null;
          }
          _tmpNewIndustry = new NewIndustry(_tmpIndustryId,_tmpIndustryName,_tmpCategory);
        } else {
          _tmpNewIndustry = null;
        }
        final LinktreeProfileMetadata _tmpLinktreeProfileMetadata;
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfPageTitle) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfCustomAvatar) && _cursor.isNull(_cursorIndexOfProfilePicture))) {
          final Long _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
          }
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid_1)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid_1);
          }
          final String _tmpPageTitle;
          if (_cursor.isNull(_cursorIndexOfPageTitle)) {
            _tmpPageTitle = null;
          } else {
            _tmpPageTitle = _cursor.getString(_cursorIndexOfPageTitle);
          }
          final String _tmpUsername;
          if (_cursor.isNull(_cursorIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          }
          final String _tmpCustomAvatar;
          if (_cursor.isNull(_cursorIndexOfCustomAvatar)) {
            _tmpCustomAvatar = null;
          } else {
            _tmpCustomAvatar = _cursor.getString(_cursorIndexOfCustomAvatar);
          }
          final String _tmpProfilePicture;
          if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
            _tmpProfilePicture = null;
          } else {
            _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
          }
          _tmpLinktreeProfileMetadata = new LinktreeProfileMetadata(_tmpId_1,_tmpUuid,_tmpPageTitle,_tmpUsername,_tmpCustomAvatar,_tmpProfilePicture);
        } else {
          _tmpLinktreeProfileMetadata = null;
        }
        // This loop sets each field as soon as it is read, while getBrand reads everything first
        // and sets afterwards. The resulting Brand is the same for the same row.
        _item = new Brand();
        final int _tmpId_2;
        _tmpId_2 = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId_2);
        final Integer _tmpBusinessId;
        if (_cursor.isNull(_cursorIndexOfBusinessId)) {
          _tmpBusinessId = null;
        } else {
          _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
        }
        _item.setBusinessId(_tmpBusinessId);
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpDeletedAt;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        _item.setDeletedAt(_tmpDeletedAt);
        final Boolean _tmpHasSetup;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHasSetup)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasSetup);
        }
        if (_tmp == null) {
          _tmpHasSetup = null;
        } else {
          _tmpHasSetup = _tmp != 0;
        }
        _item.setHasSetup(_tmpHasSetup);
        final String _tmpIndustry;
        if (_cursor.isNull(_cursorIndexOfIndustry)) {
          _tmpIndustry = null;
        } else {
          _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
        }
        _item.setIndustry(_tmpIndustry);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Integer _tmpTimezone;
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpTimezone = null;
        } else {
          _tmpTimezone = _cursor.getInt(_cursorIndexOfTimezone);
        }
        _item.setTimezone(_tmpTimezone);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpBrandTimezone;
        if (_cursor.isNull(_cursorIndexOfBrandTimezone)) {
          _tmpBrandTimezone = null;
        } else {
          _tmpBrandTimezone = _cursor.getString(_cursorIndexOfBrandTimezone);
        }
        _item.setBrandTimezone(_tmpBrandTimezone);
        final String _tmpTeamMembersCount;
        if (_cursor.isNull(_cursorIndexOfTeamMembersCount)) {
          _tmpTeamMembersCount = null;
        } else {
          _tmpTeamMembersCount = _cursor.getString(_cursorIndexOfTeamMembersCount);
        }
        _item.setTeamMembersCount(_tmpTeamMembersCount);
        final String _tmpBrandRole;
        if (_cursor.isNull(_cursorIndexOfBrandRole)) {
          _tmpBrandRole = null;
        } else {
          _tmpBrandRole = _cursor.getString(_cursorIndexOfBrandRole);
        }
        _item.setBrandRole(_tmpBrandRole);
        final String _tmpUuid_1;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid_1 = null;
        } else {
          _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid_1);
        final Integer _tmpGridMediaCount;
        if (_cursor.isNull(_cursorIndexOfGridMediaCount)) {
          _tmpGridMediaCount = null;
        } else {
          _tmpGridMediaCount = _cursor.getInt(_cursorIndexOfGridMediaCount);
        }
        _item.setGridMediaCount(_tmpGridMediaCount);
        final Integer _tmpMediaSectionTotal;
        if (_cursor.isNull(_cursorIndexOfMediaSectionTotal)) {
          _tmpMediaSectionTotal = null;
        } else {
          _tmpMediaSectionTotal = _cursor.getInt(_cursorIndexOfMediaSectionTotal);
        }
        _item.setMediaSectionTotal(_tmpMediaSectionTotal);
        final Integer _tmpPostedCountMonth;
        if (_cursor.isNull(_cursorIndexOfPostedCountMonth)) {
          _tmpPostedCountMonth = null;
        } else {
          _tmpPostedCountMonth = _cursor.getInt(_cursorIndexOfPostedCountMonth);
        }
        _item.setPostedCountMonth(_tmpPostedCountMonth);
        final Integer _tmpScheduledCount;
        if (_cursor.isNull(_cursorIndexOfScheduledCount)) {
          _tmpScheduledCount = null;
        } else {
          _tmpScheduledCount = _cursor.getInt(_cursorIndexOfScheduledCount);
        }
        _item.setScheduledCount(_tmpScheduledCount);
        final Integer _tmpIgScheduledDaily;
        if (_cursor.isNull(_cursorIndexOfIgScheduledDaily)) {
          _tmpIgScheduledDaily = null;
        } else {
          _tmpIgScheduledDaily = _cursor.getInt(_cursorIndexOfIgScheduledDaily);
        }
        _item.setIgScheduledDaily(_tmpIgScheduledDaily);
        final Integer _tmpScheduledPostsVideosCountMonth;
        if (_cursor.isNull(_cursorIndexOfScheduledPostsVideosCountMonth)) {
          _tmpScheduledPostsVideosCountMonth = null;
        } else {
          _tmpScheduledPostsVideosCountMonth = _cursor.getInt(_cursorIndexOfScheduledPostsVideosCountMonth);
        }
        _item.setScheduledPostsVideosCountMonth(_tmpScheduledPostsVideosCountMonth);
        final Integer _tmpUploadedVideosCountMonth;
        if (_cursor.isNull(_cursorIndexOfUploadedVideosCountMonth)) {
          _tmpUploadedVideosCountMonth = null;
        } else {
          _tmpUploadedVideosCountMonth = _cursor.getInt(_cursorIndexOfUploadedVideosCountMonth);
        }
        _item.setUploadedVideosCountMonth(_tmpUploadedVideosCountMonth);
        final Integer _tmpCrosspostCountMonth;
        if (_cursor.isNull(_cursorIndexOfCrosspostCountMonth)) {
          _tmpCrosspostCountMonth = null;
        } else {
          _tmpCrosspostCountMonth = _cursor.getInt(_cursorIndexOfCrosspostCountMonth);
        }
        _item.setCrosspostCountMonth(_tmpCrosspostCountMonth);
        _item.setNewIndustry(_tmpNewIndustry);
        _item.setLinktreeProfileMetadata(_tmpLinktreeProfileMetadata);
        // Each row produces a new Brand with its own embedded objects. No instances are shared
        // between list entries.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every brand paired with its role list, using two queries. First it collects brand ids,
  // then it loads all matching BrandRole rows in bulk, then it walks the brand rows again and
  // attaches each row's list.
  @Override
  public List<BrandWithRoles> getBrandsWithRole() {
    final String _sql = "SELECT * FROM Brand";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Both queries run inside one transaction, so the role rows are read from the same database
    // state as the brand rows they are attached to.
    __db.beginTransaction();
    try {
      // true for maybeCopy lets DBUtil copy the rows into an in-memory cursor under some platform
      // conditions. The rest of the method reads the cursor the same way whether or not a copy was
      // made.
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
        final int _cursorIndexOfHasSetup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSetup");
        final int _cursorIndexOfIndustry = CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfBrandTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "brandTimezone");
        final int _cursorIndexOfTeamMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "teamMembersCount");
        final int _cursorIndexOfBrandRole = CursorUtil.getColumnIndexOrThrow(_cursor, "brandRole");
        final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
        final int _cursorIndexOfGridMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gridMediaCount");
        final int _cursorIndexOfMediaSectionTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaSectionTotal");
        final int _cursorIndexOfPostedCountMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "postedCountMonth");
        final int _cursorIndexOfScheduledCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledCount");
        final int _cursorIndexOfIgScheduledDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "igScheduledDaily");
        final int _cursorIndexOfScheduledPostsVideosCountMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledPostsVideosCountMonth");
        final int _cursorIndexOfUploadedVideosCountMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedVideosCountMonth");
        final int _cursorIndexOfCrosspostCountMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "crosspostCountMonth");
        final int _cursorIndexOfIndustryId = CursorUtil.getColumnIndexOrThrow(_cursor, "new_industry_industryId");
        final int _cursorIndexOfIndustryName = CursorUtil.getColumnIndexOrThrow(_cursor, "new_industry_industryName");
        final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "new_industry_category_subCategory");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "new_industry_category_category");
        final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "new_industry_category_jobTitle");
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "linktree_profile_metadata_id");
        final int _cursorIndexOfUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "linktree_profile_metadata_uuid");
        final int _cursorIndexOfPageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "linktree_profile_metadata_pageTitle");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "linktree_profile_metadata_username");
        final int _cursorIndexOfCustomAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "linktree_profile_metadata_customAvatar");
        final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "linktree_profile_metadata_profilePicture");
        // Maps each brand id to a list of roles that starts empty. LongSparseArray keys on
        // primitive longs, so there is no boxing per lookup. Duplicate ids share one list.
        final LongSparseArray<ArrayList<BrandRole>> _collectionBrandRoles = new LongSparseArray<ArrayList<BrandRole>>();
        while (_cursor.moveToNext()) {
          // Rows with a NULL id get no entry. They are given a separate empty list during the
          // second pass.
          final Long _tmpKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
          if (_tmpKey != null) {
            if (!_collectionBrandRoles.containsKey(_tmpKey)) {
              _collectionBrandRoles.put(_tmpKey, new ArrayList<BrandRole>());
            }
          }
        }
        // Rewinds to before the first row, so the second moveToNext loop starts again at row one.
        // Without this the second loop would see no rows and the result would be empty.
        _cursor.moveToPosition(-1);
        // Fills the lists in place. After this call every key holds the roles whose brandId equals
        // it, or an empty list if none match.
        __fetchRelationshipBrandRole(_collectionBrandRoles);
        // Presized from the row count. Every brand row adds exactly one BrandWithRoles, including
        // rows that map to a null Brand.
        final List<BrandWithRoles> _result = new ArrayList<BrandWithRoles>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Brand _item;
          // The Brand is null only if all 32 columns of the row are NULL. Otherwise it is built
          // exactly as in getBrands.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBusinessId) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfDeletedAt) && _cursor.isNull(_cursorIndexOfHasSetup) && _cursor.isNull(_cursorIndexOfIndustry) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfBrandTimezone) && _cursor.isNull(_cursorIndexOfTeamMembersCount) && _cursor.isNull(_cursorIndexOfBrandRole) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfGridMediaCount) && _cursor.isNull(_cursorIndexOfMediaSectionTotal) && _cursor.isNull(_cursorIndexOfPostedCountMonth) && _cursor.isNull(_cursorIndexOfScheduledCount) && _cursor.isNull(_cursorIndexOfIgScheduledDaily) && _cursor.isNull(_cursorIndexOfScheduledPostsVideosCountMonth) && _cursor.isNull(_cursorIndexOfUploadedVideosCountMonth) && _cursor.isNull(_cursorIndexOfCrosspostCountMonth) && _cursor.isNull(_cursorIndexOfIndustryId) && _cursor.isNull(_cursorIndexOfIndustryName) && _cursor.isNull(_cursorIndexOfSubCategory) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfJobTitle) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfPageTitle) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfCustomAvatar) && _cursor.isNull(_cursorIndexOfProfilePicture))) {
            final NewIndustry _tmpNewIndustry;
            if (!(_cursor.isNull(_cursorIndexOfIndustryId) && _cursor.isNull(_cursorIndexOfIndustryName) && _cursor.isNull(_cursorIndexOfSubCategory) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfJobTitle))) {
              final int _tmpIndustryId;
              _tmpIndustryId = _cursor.getInt(_cursorIndexOfIndustryId);
              final String _tmpIndustryName;
              _tmpIndustryName = _cursor.getString(_cursorIndexOfIndustryName);
              final NewIndustry.Category _tmpCategory;
              if (!(_cursor.isNull(_cursorIndexOfSubCategory) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfJobTitle))) {
                final String _tmpSubCategory;
                if (_cursor.isNull(_cursorIndexOfSubCategory)) {
                  _tmpSubCategory = null;
                } else {
                  _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
                }
                final String _tmpCategory_1;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                  _tmpCategory_1 = null;
                } else {
                  _tmpCategory_1 = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpJobTitle;
                if (_cursor.isNull(_cursorIndexOfJobTitle)) {
                  _tmpJobTitle = null;
                } else {
                  _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
                }
                _tmpCategory = new NewIndustry.Category(_tmpSubCategory,_tmpCategory_1,_tmpJobTitle);
              } else {
                _tmpCategory = null;
              }
              _tmpNewIndustry = new NewIndustry(_tmpIndustryId,_tmpIndustryName,_tmpCategory);
            } else {
              _tmpNewIndustry = null;
            }
            final LinktreeProfileMetadata _tmpLinktreeProfileMetadata;
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfPageTitle) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfCustomAvatar) && _cursor.isNull(_cursorIndexOfProfilePicture))) {
              final Long _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              }
              final String _tmpUuid;
              if (_cursor.isNull(_cursorIndexOfUuid_1)) {
                _tmpUuid = null;
              } else {
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid_1);
              }
              final String _tmpPageTitle;
              if (_cursor.isNull(_cursorIndexOfPageTitle)) {
                _tmpPageTitle = null;
              } else {
                _tmpPageTitle = _cursor.getString(_cursorIndexOfPageTitle);
              }
              final String _tmpUsername;
              if (_cursor.isNull(_cursorIndexOfUsername)) {
                _tmpUsername = null;
              } else {
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              }
              final String _tmpCustomAvatar;
              if (_cursor.isNull(_cursorIndexOfCustomAvatar)) {
                _tmpCustomAvatar = null;
              } else {
                _tmpCustomAvatar = _cursor.getString(_cursorIndexOfCustomAvatar);
              }
              final String _tmpProfilePicture;
              if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
                _tmpProfilePicture = null;
              } else {
                _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
              }
              _tmpLinktreeProfileMetadata = new LinktreeProfileMetadata(_tmpId_1,_tmpUuid,_tmpPageTitle,_tmpUsername,_tmpCustomAvatar,_tmpProfilePicture);
            } else {
              _tmpLinktreeProfileMetadata = null;
            }
            // Same field-by-field mapping as getBrands: the id is read with getInt, the nullable
            // columns go through isNull, and the embedded objects are attached last.
            _item = new Brand();
            final int _tmpId_2;
            _tmpId_2 = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId_2);
            final Integer _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getInt(_cursorIndexOfBusinessId);
            }
            _item.setBusinessId(_tmpBusinessId);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            _item.setDeletedAt(_tmpDeletedAt);
            final Boolean _tmpHasSetup;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHasSetup)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHasSetup);
            }
            if (_tmp == null) {
              _tmpHasSetup = null;
            } else {
              _tmpHasSetup = _tmp != 0;
            }
            _item.setHasSetup(_tmpHasSetup);
            final String _tmpIndustry;
            if (_cursor.isNull(_cursorIndexOfIndustry)) {
              _tmpIndustry = null;
            } else {
              _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
            }
            _item.setIndustry(_tmpIndustry);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final Integer _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getInt(_cursorIndexOfTimezone);
            }
            _item.setTimezone(_tmpTimezone);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpBrandTimezone;
            if (_cursor.isNull(_cursorIndexOfBrandTimezone)) {
              _tmpBrandTimezone = null;
            } else {
              _tmpBrandTimezone = _cursor.getString(_cursorIndexOfBrandTimezone);
            }
            _item.setBrandTimezone(_tmpBrandTimezone);
            final String _tmpTeamMembersCount;
            if (_cursor.isNull(_cursorIndexOfTeamMembersCount)) {
              _tmpTeamMembersCount = null;
            } else {
              _tmpTeamMembersCount = _cursor.getString(_cursorIndexOfTeamMembersCount);
            }
            _item.setTeamMembersCount(_tmpTeamMembersCount);
            final String _tmpBrandRole;
            if (_cursor.isNull(_cursorIndexOfBrandRole)) {
              _tmpBrandRole = null;
            } else {
              _tmpBrandRole = _cursor.getString(_cursorIndexOfBrandRole);
            }
            _item.setBrandRole(_tmpBrandRole);
            final String _tmpUuid_1;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid_1 = null;
            } else {
              _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid_1);
            final Integer _tmpGridMediaCount;
            if (_cursor.isNull(_cursorIndexOfGridMediaCount)) {
              _tmpGridMediaCount = null;
            } else {
              _tmpGridMediaCount = _cursor.getInt(_cursorIndexOfGridMediaCount);
            }
            _item.setGridMediaCount(_tmpGridMediaCount);
            final Integer _tmpMediaSectionTotal;
            if (_cursor.isNull(_cursorIndexOfMediaSectionTotal)) {
              _tmpMediaSectionTotal = null;
            } else {
              _tmpMediaSectionTotal = _cursor.getInt(_cursorIndexOfMediaSectionTotal);
            }
            _item.setMediaSectionTotal(_tmpMediaSectionTotal);
            final Integer _tmpPostedCountMonth;
            if (_cursor.isNull(_cursorIndexOfPostedCountMonth)) {
              _tmpPostedCountMonth = null;
            } else {
              _tmpPostedCountMonth = _cursor.getInt(_cursorIndexOfPostedCountMonth);
            }
            _item.setPostedCountMonth(_tmpPostedCountMonth);
            final Integer _tmpScheduledCount;
            if (_cursor.isNull(_cursorIndexOfScheduledCount)) {
              _tmpScheduledCount = null;
            } else {
              _tmpScheduledCount = _cursor.getInt(_cursorIndexOfScheduledCount);
            }
            _item.setScheduledCount(_tmpScheduledCount);
            final Integer _tmpIgScheduledDaily;
            if (_cursor.isNull(_cursorIndexOfIgScheduledDaily)) {
              _tmpIgScheduledDaily = null;
            } else {
              _tmpIgScheduledDaily = _cursor.getInt(_cursorIndexOfIgScheduledDaily);
            }
            _item.setIgScheduledDaily(_tmpIgScheduledDaily);
            final Integer _tmpScheduledPostsVideosCountMonth;
            if (_cursor.isNull(_cursorIndexOfScheduledPostsVideosCountMonth)) {
              _tmpScheduledPostsVideosCountMonth = null;
            } else {
              _tmpScheduledPostsVideosCountMonth = _cursor.getInt(_cursorIndexOfScheduledPostsVideosCountMonth);
            }
            _item.setScheduledPostsVideosCountMonth(_tmpScheduledPostsVideosCountMonth);
            final Integer _tmpUploadedVideosCountMonth;
            if (_cursor.isNull(_cursorIndexOfUploadedVideosCountMonth)) {
              _tmpUploadedVideosCountMonth = null;
            } else {
              _tmpUploadedVideosCountMonth = _cursor.getInt(_cursorIndexOfUploadedVideosCountMonth);
            }
            _item.setUploadedVideosCountMonth(_tmpUploadedVideosCountMonth);
            final Integer _tmpCrosspostCountMonth;
            if (_cursor.isNull(_cursorIndexOfCrosspostCountMonth)) {
              _tmpCrosspostCountMonth = null;
            } else {
              _tmpCrosspostCountMonth = _cursor.getInt(_cursorIndexOfCrosspostCountMonth);
            }
            _item.setCrosspostCountMonth(_tmpCrosspostCountMonth);
            _item.setNewIndustry(_tmpNewIndustry);
            _item.setLinktreeProfileMetadata(_tmpLinktreeProfileMetadata);
          } else {
            _item = null;
          }
          // The row's id is read again as a nullable Long to find its list. The list was filled
          // before this loop, so the lookup only reads the map.
          final ArrayList<BrandRole> _tmpBrandRolesCollection;
          final Long _tmpKey_1 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
          if (_tmpKey_1 != null) {
            // Returns the same list object stored in the map. Two brand rows with the same id
            // would therefore share one list.
            _tmpBrandRolesCollection = _collectionBrandRoles.get(_tmpKey_1);
          } else {
            // A NULL id gets a new empty list that is not stored anywhere, so its BrandWithRoles
            // always has no roles.
            _tmpBrandRolesCollection = new ArrayList<BrandRole>();
          }
          // Pairs the possibly null Brand with its roles. Order follows the brand cursor.
          _result.add(new BrandWithRoles(_item, _tmpBrandRolesCollection));
        }
        // Marked successful only after every row has been mapped. If mapping throws,
        // endTransaction ends the transaction without committing, and the exception reaches the
        // caller.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Fills each list in the map with the BrandRole rows whose brandId equals that list's key. It
  // reads from the database without opening its own transaction.
  private void __fetchRelationshipBrandRole(final LongSparseArray<ArrayList<BrandRole>> _map) {
    // An empty map would produce an IN () clause with nothing in it, so the method returns before
    // building any query. This happens, for example, when the Brand table is empty.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than a single query can bind
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // SQLite caps how many parameters one statement can bind, and Room's limit is
      // MAX_BIND_PARAMETER_CNT, 999. Larger maps are split into batches of at most that size, and
      // this method runs once per batch. For example, 2,500 ids give batches of 999, 999 and 502.
      // Each batch carries the same list objects as the full map, so roles added there land in the
      // caller's lists.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (_subMap) -> {
        __fetchRelationshipBrandRole(_subMap);
        return Unit.INSTANCE;
      });
      return;
    }
    // The returned builder holds the SELECT text up to the opening parenthesis. Its select list
    // fixes the column order relied on further down.
    final StringBuilder _stringBuilder = ComposeHelpersKt.newBuilderWith("SELECT `brandId`,`roleName`,`userId` FROM `BrandRole` WHERE `brandId` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, separated by commas. For example, three keys give IN
    // (?,?,?), and the closing parenthesis is added next.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The 0 + form shows there are no fixed arguments. The argument count equals the number of
    // keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's index order, which LongSparseArray keeps sorted by key. Placeholder
    // numbers run from 1 to the map size, one key each.
    for (int _item = 0; _item < _map.size(); _item++) {
      final long _item_1 = _map.keyAt(_item);
      _stmt.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If the result has no brandId column, the method returns and leaves every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "brandId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are used instead of name lookups because the SELECT above lists brandId,
      // roleName and userId in that order. Reordering that SELECT requires changing these three
      // indexes.
      final int _cursorIndexOfBrandId = 0;
      final int _cursorIndexOfRoleName = 1;
      final int _cursorIndexOfUserId = 2;
      while (_cursor.moveToNext()) {
        // Finds the target list by the row's brandId. The null check skips any row whose brandId
        // is not a key in this map.
        final ArrayList<BrandRole> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final BrandRole _item_2;
          final int _tmpBrandId;
          // brandId and userId are read as plain ints without null checks. roleName is nullable
          // and keeps NULL as null.
          _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
          final String _tmpRoleName;
          if (_cursor.isNull(_cursorIndexOfRoleName)) {
            _tmpRoleName = null;
          } else {
            _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
          }
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          // Each role row becomes a new BrandRole and is added to its brand's list in cursor
          // order. Repeated rows add repeated entries.
          _item_2 = new BrandRole(_tmpBrandId,_tmpRoleName,_tmpUserId);
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      // The cursor is closed whether the loop finishes, returns early or throws.
      _cursor.close();
    }
  }

  // Returns an empty list, meaning this DAO needs no type converter classes. Every mapped field is
  // stored through plain integer, long or string bindings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
