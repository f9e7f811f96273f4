package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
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
import unnamed.ComposeHelpersKt;

/**
 * Room DAO implementation that loads one-to-many relations for parent rows keyed by business id.
 * Each fetch method fills caller-supplied lists in place and returns nothing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessDao_Impl implements BusinessDao {
  private final RoomDatabase __db;

  // Fills each list in _map with the brands whose businessId equals that list's key, each paired
  // with its roles. Keys absent from the table leave their lists untouched. Rows whose businessId
  // is not a key are ignored.
  private void __fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandWithRoles(
      final LongSparseArray<ArrayList<BrandWithRoles>> _map) {
    // With no keys there is nothing to bind, and an "IN ()" clause would be produced, so return
    // before building any SQL.
    if (_map.isEmpty()) {
      return;
    }
    // A single statement cannot bind more than MAX_BIND_PARAMETER_CNT arguments. Past that limit,
    // the map goes to the helper along with a lambda that re-enters this method with whatever map
    // it is handed. The method then returns without querying directly.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      us.i_2.o(_map, true, (_connection) ->     {
        __fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandWithRoles(_connection);
        return Unit.INSTANCE;
      });
      return;
    }
    // Column order here fixes every numeric index read below: 0 is id, 1 is businessId, 21 to 25
    // are the new_industry columns and 26 to 31 are the linktree columns. Adding, removing or
    // reordering a column means renumbering all of those reads.
    final StringBuilder _stringBuilder = ComposeHelpersKt.newBuilderWith("SELECT `id`,`businessId`,`createdAt`,`deletedAt`,`hasSetup`,`industry`,`name`,`timezone`,`updatedAt`,`brandTimezone`,`teamMembersCount`,`brandRole`,`uuid`,`gridMediaCount`,`mediaSectionTotal`,`postedCountMonth`,`scheduledCount`,`igScheduledDaily`,`scheduledPostsVideosCountMonth`,`uploadedVideosCountMonth`,`crosspostCountMonth`,`new_industry_industryId`,`new_industry_industryName`,`new_industry_category_subCategory`,`new_industry_category_category`,`new_industry_category_jobTitle`,`linktree_profile_metadata_id`,`linktree_profile_metadata_uuid`,`linktree_profile_metadata_pageTitle`,`linktree_profile_metadata_username`,`linktree_profile_metadata_customAvatar`,`linktree_profile_metadata_profilePicture` FROM `Brand` WHERE `businessId` IN (");
    final int _inputSize = _map.size();
    // One placeholder must be appended per key, so the bound argument count below matches. For
    // example, 3 keys give "IN (?,?,?)" and _argCount 3.
    te.b_2.i(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes are 1-based, so the first key goes to index 1. Keys are bound in the
    // map's own key order.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = us.e_2.G(__db, _stmt, true);
    try {
      // If the result has no businessId column, rows cannot be matched to parents. The method
      // returns early, the finally block still closes the cursor, and every list stays empty.
      final int _cursorIndexOfBusinessId = us.d_2.p(_cursor, "businessId");
      if (_cursorIndexOfBusinessId == -1) {
        return;
      }
      // Brand id to role list, built in a first pass so roles for all brands can be loaded with
      // one nested query before any BrandWithRoles is created.
      final LongSparseArray<ArrayList<BrandRole>> _collectionBrandRole = new LongSparseArray<ArrayList<BrandRole>>();
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        // Column 0 is the brand id. A null id contributes no key, and that brand later gets a
        // fresh empty role list instead.
        if (_cursor.isNull(0)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(0);
        }
        if (_tmpKey != null) {
          // Several rows can share a brand id. Only the first creates a list, so the roles for
          // that id are gathered into a single shared list.
          if (!_collectionBrandRole.containsKey(_tmpKey)) {
            _collectionBrandRole.put(_tmpKey, new ArrayList<BrandRole>());
          }
        }
      }
      // Rewind to before the first row, so the second loop's moveToNext starts again at row 0.
      // Without this the second pass would see no rows.
      _cursor.moveToPosition(-1);
      // Must run before the second pass. The role lists are filled in place here, and the
      // BrandWithRoles objects built below hold references to these same lists.
      __fetchRelationshipBrandRoleAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandRole(_collectionBrandRole);
      while (_cursor.moveToNext()) {
        final Long _tmpKey_1;
        // Rows with a null businessId cannot belong to any key and are skipped.
        if (_cursor.isNull(_cursorIndexOfBusinessId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfBusinessId);
        }
        if (_tmpKey_1 != null) {
          final ArrayList<BrandWithRoles> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final Brand _item_1;
            final boolean _tmp;
            // A Brand is created only if at least one of the 32 selected columns is non-null. If
            // every column is null, the BrandWithRoles is built with a null brand.
            _tmp = _cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27) && _cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31);
            if (_tmp) {
              _item_1 = null;
            } else {
              final NewIndustry _tmpNewIndustry;
              final boolean _tmp_1;
              // The embedded NewIndustry is null only when all five of its columns (21 to 25) are
              // null. If any one is set, the object is built.
              _tmp_1 = _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24) && _cursor.isNull(25);
              if (_tmp_1) {
                _tmpNewIndustry = null;
              } else {
                final int _tmpIndustryId;
                // The industry id is read without a null check, unlike the neighbouring nullable
                // columns.
                _tmpIndustryId = _cursor.getInt(21);
                final String _tmpIndustryName;
                _tmpIndustryName = _cursor.getString(22);
                final NewIndustry.Category _tmpCategory;
                final boolean _tmp_2;
                // The nested Category is null only when subCategory, category and jobTitle (23 to
                // 25) are all null. Its parent NewIndustry can still exist with a null category.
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
                  _tmpCategory = new NewIndustry.Category(_tmpSubCategory,_tmpCategory_1,_tmpJobTitle);
                }
                _tmpNewIndustry = new NewIndustry(_tmpIndustryId,_tmpIndustryName,_tmpCategory);
              }
              final LinktreeProfileMetadata _tmpLinktreeProfileMetadata;
              final boolean _tmp_3;
              // LinktreeProfileMetadata is null only when all six linktree columns (26 to 31) are
              // null. Otherwise each field is read with its own null check.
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
                _tmpLinktreeProfileMetadata = new LinktreeProfileMetadata(_tmpId,_tmpUuid,_tmpPageTitle,_tmpUsername,_tmpCustomAvatar,_tmpProfilePicture);
              }
              _item_1 = new Brand();
              final int _tmpId_1;
              // The brand id is read as a primitive int with no null check.
              _tmpId_1 = _cursor.getInt(0);
              _item_1.setId(_tmpId_1);
              final Integer _tmpBusinessId;
              if (_cursor.isNull(1)) {
                _tmpBusinessId = null;
              } else {
                _tmpBusinessId = _cursor.getInt(1);
              }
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
              final Integer _tmp_4;
              if (_cursor.isNull(4)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(4);
              }
              // Booleans are stored as integers. A null column stays null, 0 becomes false, and
              // any other value becomes true, so 2 also reads as true.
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
              _item_1.setNewIndustry(_tmpNewIndustry);
              _item_1.setLinktreeProfileMetadata(_tmpLinktreeProfileMetadata);
            }
            final Long _tmpKey_2;
            // The brand id is read again here to look up the role list collected in the first
            // pass.
            if (_cursor.isNull(0)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = _cursor.getLong(0);
            }
            final ArrayList<BrandRole> _tmpRelation_1;
            // A non-null id was always registered in the first pass, so this lookup finds a list.
            // A null id gets a new empty list that no role query filled.
            if (_tmpKey_2 != null) {
              _tmpRelation_1 = _collectionBrandRole.get(_tmpKey_2);
            } else {
              _tmpRelation_1 = new ArrayList<BrandRole>();
            }
            final BrandWithRoles _item_2 = new BrandWithRoles(_item_1,_tmpRelation_1);
            _tmpRelation.add(_item_2);
          }
        }
      }
    } finally {
      // Runs on every exit, including the early return when businessId is missing.
      _cursor.close();
    }
  }

  // Fills each list in _map with the BrandRole rows whose brandId equals that list's key. Rows
  // whose brandId is not a key are ignored.
  private void __fetchRelationshipBrandRoleAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandRole(
      final LongSparseArray<ArrayList<BrandRole>> _map) {
    // No keys means no query, because an empty IN list would be produced.
    if (_map.isEmpty()) {
      return;
    }
    // Above the bind-parameter limit, the helper is given a lambda that re-enters this method with
    // whatever map it is handed, and this call returns without querying.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      us.i_2.o(_map, true, (_connection) ->     {
        __fetchRelationshipBrandRoleAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandRole(_connection);
        return Unit.INSTANCE;
      });
      return;
    }
    // The selected column order fixes the reads below: 0 is brandId, 1 is roleName and 2 is
    // userId.
    final StringBuilder _stringBuilder = ComposeHelpersKt.newBuilderWith("SELECT `brandId`,`roleName`,`userId` FROM `BrandRole` WHERE `brandId` IN (");
    final int _inputSize = _map.size();
    te.b_2.i(_stringBuilder, _inputSize);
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
    // Unlike the brand query, this call passes false as the last argument.
    final Cursor _cursor = us.e_2.G(__db, _stmt, false);
    try {
      // Without a brandId column no row can be matched, so the method returns and the lists stay
      // empty.
      final int _cursorIndexOfBrandId = us.d_2.p(_cursor, "brandId");
      if (_cursorIndexOfBrandId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Read without a null check, unlike the businessId keys in the brand and team member
        // fetches.
        final long _tmpKey = _cursor.getLong(_cursorIndexOfBrandId);
        final ArrayList<BrandRole> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final BrandRole _item_1;
          final int _tmpBrandId;
          _tmpBrandId = _cursor.getInt(0);
          final String _tmpRoleName;
          if (_cursor.isNull(1)) {
            _tmpRoleName = null;
          } else {
            _tmpRoleName = _cursor.getString(1);
          }
          final int _tmpUserId;
          // The user id is read as a primitive int with no null check. Only roleName may be null.
          _tmpUserId = _cursor.getInt(2);
          _item_1 = new BrandRole(_tmpBrandId,_tmpRoleName,_tmpUserId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in _map with the team members whose businessId equals that list's key.
  private void __fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(
      final LongSparseArray<ArrayList<TeamMember>> _map) {
    // No keys means no query, because an empty IN list would be produced.
    if (_map.isEmpty()) {
      return;
    }
    // Above the bind-parameter limit, the helper is given a lambda that re-enters this method with
    // whatever map it is handed, and this call returns without querying.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      us.i_2.o(_map, true, (_connection) ->     {
        __fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember(_connection);
        return Unit.INSTANCE;
      });
      return;
    }
    // Columns 18 to 22 are the embedded role fields, and the numeric reads below depend on this
    // order.
    final StringBuilder _stringBuilder = ComposeHelpersKt.newBuilderWith("SELECT `id`,`businessId`,`createdAt`,`emailSubscriptions`,`facebookId`,`firstName`,`isMobile`,`lastName`,`lastSeenNotification`,`noPassword`,`onBeta`,`roleId`,`status`,`updatedAt`,`accountId`,`invitationStatus`,`email`,`uuid`,`role_createdAt`,`role_guardName`,`role_id`,`role_name`,`role_updatedAt` FROM `TeamMember` WHERE `businessId` IN (");
    final int _inputSize = _map.size();
    te.b_2.i(_stringBuilder, _inputSize);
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
    final Cursor _cursor = us.e_2.G(__db, _stmt, false);
    try {
      final int _cursorIndexOfBusinessId = us.d_2.p(_cursor, "businessId");
      if (_cursorIndexOfBusinessId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final Long _tmpKey;
        // Rows with a null businessId match no parent and are skipped.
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
            // The embedded Role is null only when all five role columns are null. If any one is
            // set, a Role is built with the remaining fields left null.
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
              _tmpRole = new Role();
              _tmpRole.setCreatedAt(_tmpCreatedAt);
              _tmpRole.setGuardName(_tmpGuardName);
              _tmpRole.setId(_tmpId);
              _tmpRole.setName(_tmpName);
              _tmpRole.setUpdatedAt(_tmpUpdatedAt);
            }
            _item_1 = new TeamMember();
            final int _tmpId_1;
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
            final Integer _tmp_1;
            if (_cursor.isNull(6)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(6);
            }
            // Integer-backed booleans: null stays null, 0 is false, and any other value is true.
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
            final Integer _tmpRoleId;
            if (_cursor.isNull(11)) {
              _tmpRoleId = null;
            } else {
              _tmpRoleId = _cursor.getInt(11);
            }
            _item_1.setRoleId(_tmpRoleId);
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
            // accountId is read as a primitive int with no null check.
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
            _item_1.setRole(_tmpRole);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in _map with the user accounts whose businessId equals that list's key.
  private void __fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserUserAccount(
      final LongSparseArray<ArrayList<UserAccount>> _map) {
    // No keys means no query, because an empty IN list would be produced.
    if (_map.isEmpty()) {
      return;
    }
    // Above the bind-parameter limit, the helper is given a lambda that re-enters this method with
    // whatever map it is handed, and this call returns without querying.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      us.i_2.o(_map, true, (_connection) ->     {
        __fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserUserAccount(_connection);
        return Unit.INSTANCE;
      });
      return;
    }
    // The column order fixes the indexes read below, from 0 for id through 25 for brandUuid.
    final StringBuilder _stringBuilder = ComposeHelpersKt.newBuilderWith("SELECT `id`,`businessId`,`brandId`,`active`,`avatar`,`cardBrand`,`cardLastFour`,`crawlRecent`,`createdAt`,`facebookId`,`facebookPageId`,`fbUsername`,`hasCrawled`,`igAccessToken`,`instagramId`,`isBusiness`,`isNude`,`primaryUserId`,`updatedAt`,`userName`,`platform`,`canAutoPost`,`loginOrigin`,`uuid`,`businessUuid`,`brandUuid` FROM `UserAccount` WHERE `businessId` IN (");
    final int _inputSize = _map.size();
    te.b_2.i(_stringBuilder, _inputSize);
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
    final Cursor _cursor = us.e_2.G(__db, _stmt, false);
    try {
      final int _cursorIndexOfBusinessId = us.d_2.p(_cursor, "businessId");
      if (_cursorIndexOfBusinessId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // The key is read without a null check.
        final long _tmpKey = _cursor.getLong(_cursorIndexOfBusinessId);
        final ArrayList<UserAccount> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final UserAccount _item_1;
          final int _tmpId;
          // id and businessId are primitive ints with no null check. All other fields allow null.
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
          final Integer _tmp;
          if (_cursor.isNull(3)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(3);
          }
          // Integer-backed booleans: null stays null, 0 is false, and any other value is true.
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
          final Long _tmpFacebookId;
          if (_cursor.isNull(9)) {
            _tmpFacebookId = null;
          } else {
            // Facebook ids are read as long rather than int, so values beyond the int range are
            // kept whole.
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
          // Every field is read before the object is created, then all fields are assigned through
          // setters.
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
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Static entry point that forwards to the instance lambda method and returns Unit.INSTANCE so it
  // fits a Kotlin function type.
  public static Unit fetchUserAccounts(final BusinessDao_Impl _this,
      final LongSparseArray _param1) {
    return _this._lambda$__fetchRelationshipUserAccountAscomSymeroPlanyourgramSchedulerDataModelUserUserAccount$0(_param1);
  }

  public static Unit fetchTeamMembers(final BusinessDao_Impl _this,
      final LongSparseArray _param1) {
    return _this._lambda$__fetchRelationshipTeamMemberAscomSymeroPlanyourgramSchedulerDataModelUserTeamMember$1(_param1);
  }

  public static Unit fetchBrandRoles(final BusinessDao_Impl _this,
      final LongSparseArray _param1) {
    return _this._lambda$__fetchRelationshipBrandRoleAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandRole$2(_param1);
  }

  public static Unit fetchBrandsWithRoles(final BusinessDao_Impl _this,
      final LongSparseArray _param1) {
    return _this._lambda$__fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandWithRoles$3(_param1);
  }

  // This DAO declares no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Adapter that runs the brand fetch and returns Unit for Kotlin callers.
  private Unit _lambda$__fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandWithRoles$3(
      final LongSparseArray map) {
    __fetchRelationshipBrandAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandWithRoles(map);
    return Unit.INSTANCE;
  }

  // Adapter that runs the role fetch and returns Unit for Kotlin callers.
  private Unit _lambda$__fetchRelationshipBrandRoleAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandRole$2(
      final LongSparseArray map) {
    __fetchRelationshipBrandRoleAscomSymeroPlanyourgramSchedulerDataModelUserBrandBrandRole(map);
    return Unit.INSTANCE;
  }
}
