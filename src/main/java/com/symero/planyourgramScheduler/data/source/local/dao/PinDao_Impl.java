/*
 * Stores PinItem rows through Room and reads them back, either as flat PinItem lists or, through
 * one LiveData query, with their Media, ContainerMessage and ContainerMessageLog rows attached. On
 * write, each PinItem is flattened into 64 columns: 44 of the pin's own fields, 15 for the
 * embedded StrategyGrid and 5 for the tag lists. Enums are stored as their names, nullable
 * Booleans as 1, 0 or NULL, and tag lists as strings made by the converter fields. Reads reverse
 * that mapping and turn a group of all-NULL columns back into a null object. The LiveData query
 * reads pins first, collects their ids into three maps, then fills each map with one IN-list query
 * per related table, all inside a single transaction.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.AccountTag;
import com.symero.planyourgramScheduler.data.model.media.ContainerMessage;
import com.symero.planyourgramScheduler.data.model.media.ContainerMessageLog;
import com.symero.planyourgramScheduler.data.model.media.ContainerTags;
import com.symero.planyourgramScheduler.data.model.media.ContainerTagsHolder;
import com.symero.planyourgramScheduler.data.model.media.LinktreeTag;
import com.symero.planyourgramScheduler.data.model.media.LocationTag;
import com.symero.planyourgramScheduler.data.model.media.Media;
import com.symero.planyourgramScheduler.data.model.media.MediaProductType;
import com.symero.planyourgramScheduler.data.model.media.MediaTags;
import com.symero.planyourgramScheduler.data.model.media.MediaTagsHolder;
import com.symero.planyourgramScheduler.data.model.media.MessageType;
import com.symero.planyourgramScheduler.data.model.media.ProductTag;
import com.symero.planyourgramScheduler.data.model.media.UserMessage;
import com.symero.planyourgramScheduler.data.model.pinMedia.PinItem;
import com.symero.planyourgramScheduler.data.model.pinMedia.PinItemWithMediaAndMessages;
import com.symero.planyourgramScheduler.data.model.pinMedia.PinType;
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid;
import com.symero.planyourgramScheduler.data.source.local.AccountsTagsConverter;
import com.symero.planyourgramScheduler.data.source.local.LinktreeTagsConverter;
import com.symero.planyourgramScheduler.data.source.local.LocationTagsConverter;
import com.symero.planyourgramScheduler.data.source.local.ProductTagsConverter;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;

import androidx.room.util.RelationUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.util.StringUtil;
import unnamed.ComposeHelpersKt;


/**
 * One converter instance per column type and four reusable write statements, all built in the
 * constructor against the RoomDatabase it receives. Every method below works through that same
 * database object, and the class keeps no other state between calls, so calls depend on one
 * another only through the rows they leave in the tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PinDao_Impl implements PinDao {
  // Maps ContainerType to an Integer and back. It serves two columns, the pin's own containerType
  // (index 16) and strategycontainerType (index 58). When the write direction returns null, NULL
  // is stored. The read direction is only called for non-NULL column values.
  private final StatusConverter __statusConverter = new StatusConverter();

  // Turns AccountTag lists into one string and back. It covers two columns: the holder's accounts
  // list, which is stored in media_tags_holder_users, and the collaborators list. The same
  // instance also parses the users and collaborators columns of Media rows.
  private final AccountsTagsConverter __accountsTagsConverter = new AccountsTagsConverter();

  // Serializes the product tag list into media_tags_holder_products when a pin is written, and
  // parses that column back for both PinItem and Media rows. A null string from listToString is
  // bound as NULL.
  private final ProductTagsConverter __productTagsConverter = new ProductTagsConverter();

  // Same role as the product converter, applied to the location tag list and the
  // media_tags_holder_locations column in both the pin and media readers.
  private final LocationTagsConverter __locationTagsConverter = new LocationTagsConverter();

  // Same role again for the LinktreeTag list and the media_tags_holder_linktree column. It is the
  // last of the five tag converters and fills index 64 on write.
  private final LinktreeTagsConverter __linktreeTagsConverter = new LinktreeTagsConverter();

  // Every statement, query, transaction and LiveData in this class runs against this database. The
  // class has no other path to storage, and it never closes the database.
  private final RoomDatabase __db;

  // Binds a PinItem into the 64-parameter INSERT OR REPLACE built in the constructor. insertAll
  // passes it a whole list inside one transaction, and it reuses one compiled statement for every
  // row.
  private final EntityInsertionAdapter<PinItem> __insertionAdapterOfPinItem;

  // Binds 65 parameters. The first 64 are the same columns as the insert, and the 65th is the id
  // again for the WHERE clause. update uses it for one item per call.
  private final EntityDeletionOrUpdateAdapter<PinItem> __updateAdapterOfPinItem;

  // Reusable DELETE filtered by accountId. deleteWithAccountId acquires it and releases it around
  // each call, so the compiled statement is shared between calls instead of being recompiled.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithAccountId;

  // Reusable unconditional DELETE over the whole PinItem table, used only by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the adapters and shared statements. Each createQuery supplies its SQL when Room
  // first acquires that statement, so building the DAO issues no SQL of its own.
  public PinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that clashes on a unique key, such as the id that update
    // matches on, is removed and the new row is written in its place. Inserting a pin that is
    // already stored therefore overwrites the stored copy rather than failing.
    this.__insertionAdapterOfPinItem = new EntityInsertionAdapter<PinItem>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter indexes used in bind. Index 1 is id, 16 is
        // containerType, 45 to 59 are the strategy columns and 60 to 64 are the tag columns.
        // Adding or moving a column means adding a ? and renumbering every bind call after it, in
        // the update adapter as well.
        return "INSERT OR REPLACE INTO `PinItem` (`id`,`pinnedItemType`,`username`,`accountId`,`caption`,`viewCount`,`likeCount`,`shareCount`,`commentCount`,`mediaUrl`,`thumbnail`,`mediaType`,`permalink`,`engagementRate`,`timestamp`,`containerType`,`isReelPlaceholder`,`isReelSharedToMainGrid`,`nextToken`,`nextMentionToken`,`instaMediaType`,`userId`,`url`,`scheduledFor`,`postedAt`,`instagramMediaId`,`createdAt`,`updatedAt`,`igMediaName`,`hasVideo`,`hasVideo1`,`isCarousel`,`isUploading`,`previewUrl`,`mobileUrl`,`thumbUrl`,`nextMediaUrl`,`nextImageVersionFileName`,`canAutoPost`,`comment`,`platformOrigin`,`publishedPlatform`,`isRemoved`,`isHiddenFromPostGrid`,`strategyuniqueId`,`strategysequenceId`,`strategyid`,`strategyaccountId`,`strategycolor`,`strategycolorHex`,`strategycreatedAt`,`strategyisDefault`,`strategylabel`,`strategyupdatedAt`,`strategyuserId`,`strategystrategyId`,`strategyisTemplate`,`strategycontainerType`,`strategysort`,`media_tags_holder_users`,`media_tags_holder_collaborators`,`media_tags_holder_products`,`media_tags_holder_locations`,`media_tags_holder_linktree`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Sets every index from 1 to 64 on each call, binding NULL where a value is missing. The
      // compiled statement is reused row after row, so setting each index explicitly leaves no
      // value from the previous row behind.
      @Override
      public void bind(SupportSQLiteStatement stmt, PinItem value) {
        // id and pinnedItemType are bound with no null check. A null id fails inside bindString,
        // and a null type fails at the enum switch, so both must be set before a pin is inserted
        // or updated.
        stmt.bindString(1, value.getId());
        // The enum is stored by name: PinType.post_container becomes the text post_container, and
        // __PinType_stringToEnum turns it back on read.
        stmt.bindString(2, __PinType_enumToString(value.getPinnedItemType()));
        // Nullable text fields follow this pattern: NULL when absent, the string otherwise. An
        // empty string is stored as an empty string, not as NULL.
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        // Integer fields are checked for null first because bindLong takes a primitive long, and
        // unboxing a null Integer would throw before anything is bound.
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAccountId());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCaption());
        }
        if (value.getViewCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getViewCount());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLikeCount());
        }
        if (value.getShareCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getShareCount());
        }
        if (value.getCommentCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCommentCount());
        }
        if (value.getMediaUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMediaUrl());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThumbnail());
        }
        if (value.getMediaType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMediaType());
        }
        if (value.getPermalink() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPermalink());
        }
        if (value.getEngagementRate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEngagementRate());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTimestamp());
        }
        // The converter may return null even for a non-null ContainerType, and that case is stored
        // as NULL too. Read back, such a row gives a null containerType.
        final Integer _tmp = __statusConverter.fromContainerType(value.getContainerType());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp);
        }
        // Nullable Booleans are stored in three states: true becomes 1, false becomes 0 and null
        // becomes NULL. The readers map any non-zero number back to true, so the round trip keeps
        // all three states.
        final Integer _tmp_1;
        if (value.isReelPlaceholder() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isReelPlaceholder() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isReelSharedToMainGrid() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isReelSharedToMainGrid() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_2);
        }
        if (value.getNextToken() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNextToken());
        }
        if (value.getNextMentionToken() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNextMentionToken());
        }
        // Unlike pinnedItemType, instaMediaType is checked for null before conversion, so a
        // missing value is stored as NULL and never reaches the switch in
        // __MediaProductType_enumToString.
        if (value.getInstaMediaType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, __MediaProductType_enumToString(value.getInstaMediaType()));
        }
        if (value.getUserId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getUserId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUrl());
        }
        if (value.getScheduledFor() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getScheduledFor());
        }
        if (value.getPostedAt() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPostedAt());
        }
        if (value.getInstagramMediaId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getInstagramMediaId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getUpdatedAt());
        }
        if (value.getIgMediaName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getIgMediaName());
        }
        // hasVideo and hasVideo1 are two separate columns (indexes 30 and 31), each with its own
        // three-state value. Writing one never changes the other.
        final Integer _tmp_3;
        if (value.getHasVideo() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getHasVideo() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getHasVideo1() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getHasVideo1() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isCarousel() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isCarousel() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.isUploading() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isUploading() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_6);
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPreviewUrl());
        }
        if (value.getMobileUrl() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMobileUrl());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getThumbUrl());
        }
        if (value.getNextMediaUrl() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getNextMediaUrl());
        }
        if (value.getNextImageVersionFileName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getNextImageVersionFileName());
        }
        final Integer _tmp_7;
        if (value.getCanAutoPost() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getCanAutoPost() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_7);
        }
        if (value.getComment() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getComment());
        }
        // platformOrigin and publishedPlatform are plain Integers stored as numbers with no
        // conversion, so whatever codes the caller uses are stored unchanged.
        if (value.getPlatformOrigin() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getPlatformOrigin());
        }
        if (value.getPublishedPlatform() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getPublishedPlatform());
        }
        final Integer _tmp_8;
        if (value.isRemoved() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.isRemoved() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.isHiddenFromPostGrid() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isHiddenFromPostGrid() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, _tmp_9);
        }
        // The embedded StrategyGrid takes indexes 45 to 59. When the whole strategy is null, all
        // fifteen are bound to NULL, and the readers treat that all-NULL group as having no
        // strategy.
        final StrategyGrid _tmpStrategy = value.getStrategy();
        if (_tmpStrategy != null) {
          // When a strategy is present, each of its fields is still checked separately, so a
          // strategy whose fields are all null writes the same fifteen NULLs as a missing strategy
          // and reads back as null.
          if (_tmpStrategy.getUniqueId() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindLong(45, _tmpStrategy.getUniqueId());
          }
          if (_tmpStrategy.getSequenceId() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindLong(46, _tmpStrategy.getSequenceId());
          }
          if (_tmpStrategy.getId() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindLong(47, _tmpStrategy.getId());
          }
          if (_tmpStrategy.getAccountId() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindLong(48, _tmpStrategy.getAccountId());
          }
          if (_tmpStrategy.getColor() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpStrategy.getColor());
          }
          if (_tmpStrategy.getColorHex() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpStrategy.getColorHex());
          }
          if (_tmpStrategy.getCreatedAt() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpStrategy.getCreatedAt());
          }
          // Unlike the pin's own flags, isDefault and isTemplate are Integers and are bound
          // straight as numbers. A value such as 2 is stored as 2, not collapsed to 1.
          if (_tmpStrategy.isDefault() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindLong(52, _tmpStrategy.isDefault());
          }
          if (_tmpStrategy.getLabel() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpStrategy.getLabel());
          }
          if (_tmpStrategy.getUpdatedAt() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpStrategy.getUpdatedAt());
          }
          if (_tmpStrategy.getUserId() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindLong(55, _tmpStrategy.getUserId());
          }
          if (_tmpStrategy.getStrategyId() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindLong(56, _tmpStrategy.getStrategyId());
          }
          if (_tmpStrategy.isTemplate() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindLong(57, _tmpStrategy.isTemplate());
          }
          // The strategy's containerType goes through the same converter as column 16 but lands in
          // column 58. A null from the converter is stored as NULL here as well.
          final Integer _tmp_10 = __statusConverter.fromContainerType(_tmpStrategy.getContainerType());
          if (_tmp_10 == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindLong(58, _tmp_10);
          }
          if (_tmpStrategy.getSort() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindLong(59, _tmpStrategy.getSort());
          }
        } else {
          // With no strategy, the fifteen NULLs keep the parameter count at 64, so the statement
          // never runs with a value left over from an earlier row.
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
        }
        // Tags are nested two levels deep. A null ContainerTags and a ContainerTags whose holder
        // is null both end up as five NULLs. For example, a pin written with ContainerTags(null)
        // reads back with a null mediaTags, not with ContainerTags(null).
        final ContainerTags _tmpMediaTags = value.getMediaTags();
        if (_tmpMediaTags != null) {
          // Each of the five lists in the holder is serialized separately. A null result from a
          // converter becomes NULL for that column only, and the other four are still written.
          final MediaTagsHolder _tmpHolder = _tmpMediaTags.getHolder();
          if (_tmpHolder != null) {
            // The holder's accounts list goes into the media_tags_holder_users column. The readers
            // pass that column as the first argument of the holder constructor, so the two names
            // refer to the same slot.
            final String _tmp_11 = __accountsTagsConverter.listToString(_tmpHolder.getAccounts());
            if (_tmp_11 == null) {
              stmt.bindNull(60);
            } else {
              stmt.bindString(60, _tmp_11);
            }
            // Collaborators use the same AccountTag converter as the accounts list but their own
            // column, index 61.
            final String _tmp_12 = __accountsTagsConverter.listToString(_tmpHolder.getCollaborators());
            if (_tmp_12 == null) {
              stmt.bindNull(61);
            } else {
              stmt.bindString(61, _tmp_12);
            }
            // Products, locations and the linktree list each use their own converter type, in
            // columns 62, 63 and 64.
            final String _tmp_13 = __productTagsConverter.listToString(_tmpHolder.getProducts());
            if (_tmp_13 == null) {
              stmt.bindNull(62);
            } else {
              stmt.bindString(62, _tmp_13);
            }
            final String _tmp_14 = __locationTagsConverter.listToString(_tmpHolder.getLocations());
            if (_tmp_14 == null) {
              stmt.bindNull(63);
            } else {
              stmt.bindString(63, _tmp_14);
            }
            final String _tmp_15 = __linktreeTagsConverter.listToString(_tmpHolder.getLinktree());
            if (_tmp_15 == null) {
              stmt.bindNull(64);
            } else {
              stmt.bindString(64, _tmp_15);
            }
          } else {
            // A ContainerTags whose holder is null is stored exactly like a null ContainerTags,
            // which is why the readers cannot tell the two apart.
            stmt.bindNull(60);
            stmt.bindNull(61);
            stmt.bindNull(62);
            stmt.bindNull(63);
            stmt.bindNull(64);
          }
        } else {
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
        }
      }
    };
    // UPDATE OR ABORT stops this statement on a constraint violation and undoes its changes,
    // instead of replacing rows as the insert does. The exception then reaches update, whose
    // transaction ends without being marked successful.
    this.__updateAdapterOfPinItem = new EntityDeletionOrUpdateAdapter<PinItem>(__db) {
      @Override
      public String createQuery() {
        // SET lists the same 64 columns in the same order as the insert, so indexes 1 to 64 bind
        // identically, and the 65th ? is the WHERE id. The id column is also assigned, to the same
        // value it is matched by, so the primary value does not change.
        return "UPDATE OR ABORT `PinItem` SET `id` = ?,`pinnedItemType` = ?,`username` = ?,`accountId` = ?,`caption` = ?,`viewCount` = ?,`likeCount` = ?,`shareCount` = ?,`commentCount` = ?,`mediaUrl` = ?,`thumbnail` = ?,`mediaType` = ?,`permalink` = ?,`engagementRate` = ?,`timestamp` = ?,`containerType` = ?,`isReelPlaceholder` = ?,`isReelSharedToMainGrid` = ?,`nextToken` = ?,`nextMentionToken` = ?,`instaMediaType` = ?,`userId` = ?,`url` = ?,`scheduledFor` = ?,`postedAt` = ?,`instagramMediaId` = ?,`createdAt` = ?,`updatedAt` = ?,`igMediaName` = ?,`hasVideo` = ?,`hasVideo1` = ?,`isCarousel` = ?,`isUploading` = ?,`previewUrl` = ?,`mobileUrl` = ?,`thumbUrl` = ?,`nextMediaUrl` = ?,`nextImageVersionFileName` = ?,`canAutoPost` = ?,`comment` = ?,`platformOrigin` = ?,`publishedPlatform` = ?,`isRemoved` = ?,`isHiddenFromPostGrid` = ?,`strategyuniqueId` = ?,`strategysequenceId` = ?,`strategyid` = ?,`strategyaccountId` = ?,`strategycolor` = ?,`strategycolorHex` = ?,`strategycreatedAt` = ?,`strategyisDefault` = ?,`strategylabel` = ?,`strategyupdatedAt` = ?,`strategyuserId` = ?,`strategystrategyId` = ?,`strategyisTemplate` = ?,`strategycontainerType` = ?,`strategysort` = ?,`media_tags_holder_users` = ?,`media_tags_holder_collaborators` = ?,`media_tags_holder_products` = ?,`media_tags_holder_locations` = ?,`media_tags_holder_linktree` = ? WHERE `id` = ?";
      }

      // Mirrors the insertion bind line for line. A change to one must be made in the other, or
      // the two statements will write different columns for the same field.
      @Override
      public void bind(SupportSQLiteStatement stmt, PinItem value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, __PinType_enumToString(value.getPinnedItemType()));
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAccountId());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCaption());
        }
        if (value.getViewCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getViewCount());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLikeCount());
        }
        if (value.getShareCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getShareCount());
        }
        if (value.getCommentCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getCommentCount());
        }
        if (value.getMediaUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMediaUrl());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThumbnail());
        }
        if (value.getMediaType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMediaType());
        }
        if (value.getPermalink() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPermalink());
        }
        if (value.getEngagementRate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEngagementRate());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTimestamp());
        }
        // Same converter, same null handling and same index as on insert. Keeping the two paths
        // identical is what lets an updated row read back like an inserted one.
        final Integer _tmp = __statusConverter.fromContainerType(value.getContainerType());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp);
        }
        final Integer _tmp_1;
        if (value.isReelPlaceholder() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isReelPlaceholder() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isReelSharedToMainGrid() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isReelSharedToMainGrid() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_2);
        }
        if (value.getNextToken() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNextToken());
        }
        if (value.getNextMentionToken() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNextMentionToken());
        }
        if (value.getInstaMediaType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, __MediaProductType_enumToString(value.getInstaMediaType()));
        }
        if (value.getUserId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getUserId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUrl());
        }
        if (value.getScheduledFor() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getScheduledFor());
        }
        if (value.getPostedAt() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPostedAt());
        }
        if (value.getInstagramMediaId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getInstagramMediaId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getUpdatedAt());
        }
        if (value.getIgMediaName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getIgMediaName());
        }
        final Integer _tmp_3;
        if (value.getHasVideo() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getHasVideo() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getHasVideo1() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getHasVideo1() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isCarousel() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isCarousel() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.isUploading() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isUploading() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_6);
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPreviewUrl());
        }
        if (value.getMobileUrl() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMobileUrl());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getThumbUrl());
        }
        if (value.getNextMediaUrl() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getNextMediaUrl());
        }
        if (value.getNextImageVersionFileName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getNextImageVersionFileName());
        }
        final Integer _tmp_7;
        if (value.getCanAutoPost() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getCanAutoPost() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_7);
        }
        if (value.getComment() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getComment());
        }
        if (value.getPlatformOrigin() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getPlatformOrigin());
        }
        if (value.getPublishedPlatform() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getPublishedPlatform());
        }
        final Integer _tmp_8;
        if (value.isRemoved() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.isRemoved() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.isHiddenFromPostGrid() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isHiddenFromPostGrid() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, _tmp_9);
        }
        // Same strategy layout, indexes 45 to 59, with all fifteen set to NULL when the strategy
        // is null.
        final StrategyGrid _tmpStrategy = value.getStrategy();
        if (_tmpStrategy != null) {
          if (_tmpStrategy.getUniqueId() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindLong(45, _tmpStrategy.getUniqueId());
          }
          if (_tmpStrategy.getSequenceId() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindLong(46, _tmpStrategy.getSequenceId());
          }
          if (_tmpStrategy.getId() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindLong(47, _tmpStrategy.getId());
          }
          if (_tmpStrategy.getAccountId() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindLong(48, _tmpStrategy.getAccountId());
          }
          if (_tmpStrategy.getColor() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpStrategy.getColor());
          }
          if (_tmpStrategy.getColorHex() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpStrategy.getColorHex());
          }
          if (_tmpStrategy.getCreatedAt() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpStrategy.getCreatedAt());
          }
          // isDefault is bound as a raw number here too, matching the insert path.
          if (_tmpStrategy.isDefault() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindLong(52, _tmpStrategy.isDefault());
          }
          if (_tmpStrategy.getLabel() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpStrategy.getLabel());
          }
          if (_tmpStrategy.getUpdatedAt() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpStrategy.getUpdatedAt());
          }
          if (_tmpStrategy.getUserId() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindLong(55, _tmpStrategy.getUserId());
          }
          if (_tmpStrategy.getStrategyId() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindLong(56, _tmpStrategy.getStrategyId());
          }
          if (_tmpStrategy.isTemplate() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindLong(57, _tmpStrategy.isTemplate());
          }
          final Integer _tmp_10 = __statusConverter.fromContainerType(_tmpStrategy.getContainerType());
          if (_tmp_10 == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindLong(58, _tmp_10);
          }
          if (_tmpStrategy.getSort() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindLong(59, _tmpStrategy.getSort());
          }
        } else {
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
        }
        // Same two-level tag handling as on insert: a missing ContainerTags or holder gives five
        // NULLs.
        final ContainerTags _tmpMediaTags = value.getMediaTags();
        if (_tmpMediaTags != null) {
          final MediaTagsHolder _tmpHolder = _tmpMediaTags.getHolder();
          if (_tmpHolder != null) {
            final String _tmp_11 = __accountsTagsConverter.listToString(_tmpHolder.getAccounts());
            if (_tmp_11 == null) {
              stmt.bindNull(60);
            } else {
              stmt.bindString(60, _tmp_11);
            }
            final String _tmp_12 = __accountsTagsConverter.listToString(_tmpHolder.getCollaborators());
            if (_tmp_12 == null) {
              stmt.bindNull(61);
            } else {
              stmt.bindString(61, _tmp_12);
            }
            final String _tmp_13 = __productTagsConverter.listToString(_tmpHolder.getProducts());
            if (_tmp_13 == null) {
              stmt.bindNull(62);
            } else {
              stmt.bindString(62, _tmp_13);
            }
            final String _tmp_14 = __locationTagsConverter.listToString(_tmpHolder.getLocations());
            if (_tmp_14 == null) {
              stmt.bindNull(63);
            } else {
              stmt.bindString(63, _tmp_14);
            }
            final String _tmp_15 = __linktreeTagsConverter.listToString(_tmpHolder.getLinktree());
            if (_tmp_15 == null) {
              stmt.bindNull(64);
            } else {
              stmt.bindString(64, _tmp_15);
            }
          } else {
            stmt.bindNull(60);
            stmt.bindNull(61);
            stmt.bindNull(62);
            stmt.bindNull(63);
            stmt.bindNull(64);
          }
        } else {
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
        }
        // The id is bound a second time for WHERE `id` = ?. The row updated is the one whose
        // stored id equals the pin's current id. If none matches, the statement changes nothing
        // and raises no error.
        stmt.bindString(65, value.getId());
      }
    };
    // The single ? is bound with the account id on every call. A pin whose accountId column is
    // NULL never matches and survives every call.
    this.__preparedStmtOfDeleteWithAccountId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PinItem WHERE accountId=?";
        return _query;
      }
    };
    // No parameters, so the shared statement can be reused without binding anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PinItem";
        return _query;
      }
    };
  }

  // Only REELS and FEED are handled, and the default branch throws IllegalArgumentException for
  // any other constant. A null argument throws NullPointerException at the switch itself, which is
  // why the bind code checks instaMediaType for null first.
  private String __MediaProductType_enumToString(final MediaProductType _value) {
    switch (_value) {
      case REELS: return "REELS";
      case FEED: return "FEED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The match is exact and case-sensitive. A stored value such as reels, in lower case, or any
  // text this DAO did not write makes the read throw IllegalArgumentException, and the whole query
  // fails rather than skipping the row.
  private MediaProductType __MediaProductType_stringToEnum(final String _value) {
    switch (_value) {
      case "REELS": return MediaProductType.REELS;
      case "FEED": return MediaProductType.FEED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Two constants are mapped to their own names. Because pinnedItemType is bound without a null
  // check, a null type throws NullPointerException here during an insert or update, and the
  // surrounding transaction rolls back.
  private String __PinType_enumToString(final PinType _value) {
    switch (_value) {
      case published_container: return "published_container";
      case post_container: return "post_container";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Used by every PinItem reader. A NULL pinnedItemType column reads as a null String, and the
  // switch then throws NullPointerException, so each stored pin must carry one of the two names.
  private PinType __PinType_stringToEnum(final String _value) {
    switch (_value) {
      case "published_container": return PinType.published_container;
      case "post_container": return PinType.post_container;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Used only when reading ContainerMessage rows. There is no enum-to-string counterpart because
  // this DAO never writes that table.
  private MessageType __MessageType_stringToEnum(final String _value) {
    switch (_value) {
      case "approvals": return MessageType.approvals;
      case "messages": return MessageType.messages;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills each list in the map with the ContainerMessage rows whose postContainerId matches that
  // list's key. The caller owns the map and its lists. This method only appends to existing lists
  // and never adds or removes keys.
  private void __fetchRelationshipContainerMessageAscomSymeroPlanyourgramSchedulerDataModelMediaContainerMessage(
      final ArrayMap<String, ArrayList<ContainerMessage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means there are no pins to look up, so no query is run and the map is left as
    // it is.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // A map with more keys than the bind-parameter limit cannot fit in one IN list.
    // RelationUtil.recursiveFetchArrayMap splits it into smaller maps and hands each one to a
    // PinDaoDispatcher built with this DAO. This relation passes 2, while the log fetcher passes 0
    // and the media fetcher passes 1.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, new PinDaoDispatcher(this, 2));
      return;
    }
    // The SQL is rebuilt on every call because the number of ? depends on the key count. With keys
    // a, b and c, it ends in IN (?,?,?), and the three keys are bound as text at indexes 1 to 3.
    final StringBuilder _stringBuilder = ComposeHelpersKt.newBuilderWith("SELECT `id`,`postContainerId`,`userId`,`createdAt`,`updatedAt`,`message`,`type`,`color`,`message_user_id`,`message_user_firstName`,`message_user_lastName` FROM `ContainerMessage` WHERE `postContainerId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is the key count alone, since the query has no other parameters. With 3
    // keys, 3 slots are acquired.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the key set's iteration order. The order does not matter for correctness,
    // because results are routed back by key, not by position.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // false means the cursor is used as returned, with no in-memory copy. It is closed in finally
    // even when converting a row throws.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If the result has no postContainerId column, the method returns with every list left
      // empty. The finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "postContainerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Rows are matched to lists by the text form of postContainerId. A row whose key text
        // matches no map entry is skipped, not added.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ContainerMessage> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpId = _cursor.getString(0);
          // The same postContainerId column is read twice: as text for the lookup and as an int
          // for the object. id is read as text, userId as an int, and none of these is checked for
          // NULL.
          final int _tmpPostContainerId = _cursor.getInt(1);
          final int _tmpUserId = _cursor.getInt(2);
          final String _tmpCreatedAt = _cursor.getString(3);
          final String _tmpUpdatedAt = _cursor.getString(4);
          final String _tmpMessage = _cursor.getString(5);
          final MessageType _tmpType;
          // A NULL type stays null. Any non-NULL value must be approvals or messages, or
          // __MessageType_stringToEnum throws and the whole LiveData load fails.
          if (_cursor.isNull(6)) {
            _tmpType = null;
          } else {
            _tmpType = __MessageType_stringToEnum(_cursor.getString(6));
          }
          final String _tmpColor;
          if (_cursor.isNull(7)) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getString(7);
          }
          final UserMessage _tmpUser;
          // The embedded UserMessage is null only when all three user columns are NULL. If any one
          // of them is set, a UserMessage is built from all three as stored.
          if (_cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10)) {
            _tmpUser = null;
          } else {
            final int _tmpUserMessageId = _cursor.getInt(8);
            final String _tmpFirstName = _cursor.getString(9);
            final String _tmpLastName;
            if (_cursor.isNull(10)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(10);
            }
            // Only the last name gets an explicit NULL check. The id and first name are passed as
            // the cursor returns them.
            _tmpUser = new UserMessage(_tmpUserMessageId, _tmpFirstName, _tmpLastName);
          }
          // The constructor order differs from the SELECT order: the user comes before message,
          // type and color. Reordering the columns or the constructor arguments means checking
          // both lists.
          _tmpRelation.add(new ContainerMessage(_tmpId, _tmpPostContainerId, _tmpUserId, _tmpCreatedAt, _tmpUpdatedAt, _tmpUser, _tmpMessage, _tmpType, _tmpColor));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batching as the message fetcher, but for ContainerMessageLog rows keyed by
  // postContainerId. Every column is read as a non-null value.
  private void __fetchRelationshipContainerMessageLogAscomSymeroPlanyourgramSchedulerDataModelMediaContainerMessageLog(
      final ArrayMap<String, ArrayList<ContainerMessageLog>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // The log relation passes 0 to the dispatcher when the key count exceeds the bind limit, and
    // the method returns without running its own query.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, new PinDaoDispatcher(this, 0));
      return;
    }
    // Six columns are selected, and their positions 0 to 5 are the ones read below. Adding a
    // column to this SELECT means shifting those reads.
    final StringBuilder _stringBuilder = ComposeHelpersKt.newBuilderWith("SELECT `id`,`postContainerId`,`userId`,`readMessages`,`createdAt`,`updatedAt` FROM `ContainerMessageLog` WHERE `postContainerId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // A missing key column returns early with the lists untouched, just as in the message
      // fetcher.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "postContainerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ContainerMessageLog> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpId = _cursor.getString(0);
          final int _tmpPostContainerId = _cursor.getInt(1);
          final int _tmpUserId = _cursor.getInt(2);
          // readMessages is read as a plain int, so its meaning comes from whatever number the log
          // table stores.
          final int _tmpReadMessages = _cursor.getInt(3);
          final String _tmpCreatedAt = _cursor.getString(4);
          final String _tmpUpdatedAt = _cursor.getString(5);
          // Each matching row becomes one log entry appended to its pin's list. A pin with several
          // log rows gets several entries, in cursor order.
          _tmpRelation.add(new ContainerMessageLog(_tmpId, _tmpPostContainerId, _tmpUserId, _tmpReadMessages, _tmpCreatedAt, _tmpUpdatedAt));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list with the Media rows whose containerId matches the list's key. Unlike the other
  // two fetchers, containerId may be NULL, and nearly every column here is read as nullable.
  private void __fetchRelationshipMediaAscomSymeroPlanyourgramSchedulerDataModelMediaMedia(
      final ArrayMap<String, ArrayList<Media>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // The media relation passes 1 to the dispatcher when the map is too large for one IN list.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, new PinDaoDispatcher(this, 1));
      return;
    }
    // The 18 selected columns map to positions 0 to 17 below. The last five are the same tag
    // layout that PinItem uses, read with the same converters.
    final StringBuilder _stringBuilder = ComposeHelpersKt.newBuilderWith("SELECT `id`,`canvaId`,`containerId`,`url`,`thumbUrl`,`mobileUrl`,`previewUrl`,`isVideo`,`imageVersion`,`nextImageVersionFileName`,`sort`,`convertStatus`,`altText`,`media_tags_holder_users`,`media_tags_holder_collaborators`,`media_tags_holder_products`,`media_tags_holder_locations`,`media_tags_holder_linktree` FROM `Media` WHERE `containerId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Keys are matched against containerId, not postContainerId. A result without that column
      // returns early, leaving every media list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "containerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // Media rows with a NULL containerId are skipped before the map lookup, since no pin key
        // can match them.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          final ArrayList<Media> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            // Numeric columns become null Integers when NULL instead of 0, so a missing sort or id
            // stays distinguishable from zero.
            final Integer _tmpId = _cursor.isNull(0) ? null : Integer.valueOf(_cursor.getInt(0));
            final String _tmpCanvaId = _cursor.isNull(1) ? null : _cursor.getString(1);
            final Integer _tmpContainerId = _cursor.isNull(2) ? null : Integer.valueOf(_cursor.getInt(2));
            final String _tmpUrl = _cursor.isNull(3) ? null : _cursor.getString(3);
            final String _tmpThumbUrl = _cursor.isNull(4) ? null : _cursor.getString(4);
            final String _tmpMobileUrl = _cursor.isNull(5) ? null : _cursor.getString(5);
            final String _tmpPreviewUrl = _cursor.isNull(6) ? null : _cursor.getString(6);
            // isVideo is stored as a number and read back in three states: NULL gives null, 0
            // gives false and any other number gives true.
            final Integer _tmp;
            if (_cursor.isNull(7)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(7);
            }
            final Boolean _tmpIsVideo;
            if (_tmp == null) {
              _tmpIsVideo = null;
            } else {
              _tmpIsVideo = _tmp.intValue() != 0;
            }
            final Integer _tmpImageVersion = _cursor.isNull(8) ? null : Integer.valueOf(_cursor.getInt(8));
            final String _tmpNextImageVersionFileName = _cursor.isNull(9) ? null : _cursor.getString(9);
            final Integer _tmpSort = _cursor.isNull(10) ? null : Integer.valueOf(_cursor.getInt(10));
            final Integer _tmpConvertStatus = _cursor.isNull(11) ? null : Integer.valueOf(_cursor.getInt(11));
            final String _tmpAltText = _cursor.isNull(12) ? null : _cursor.getString(12);
            final MediaTags _tmpMediaTags;
            // Same rule as for pin tags: five NULL columns give a null MediaTags. Otherwise a
            // MediaTags is built around a holder whose five lists come from the converters, each
            // of which receives null for a NULL column.
            if (_cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16)
                && _cursor.isNull(17)) {
              _tmpMediaTags = null;
            } else {
              final MediaTagsHolder _tmpHolder;
              if (_cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16)
                  && _cursor.isNull(17)) {
                _tmpHolder = null;
              } else {
                // Each converter gets the raw column string or null, and what it returns for null
                // is passed into the holder as is.
                final String _tmp_1 = _cursor.isNull(13) ? null : _cursor.getString(13);
                final List<AccountTag> _tmpUsers = __accountsTagsConverter.stringToList(_tmp_1);
                final String _tmp_2 = _cursor.isNull(14) ? null : _cursor.getString(14);
                final List<AccountTag> _tmpCollaborators = __accountsTagsConverter.stringToList(_tmp_2);
                final String _tmp_3 = _cursor.isNull(15) ? null : _cursor.getString(15);
                final List<ProductTag> _tmpProducts = __productTagsConverter.stringToList(_tmp_3);
                final String _tmp_4 = _cursor.isNull(16) ? null : _cursor.getString(16);
                final List<LocationTag> _tmpLocations = __locationTagsConverter.stringToList(_tmp_4);
                final String _tmp_5 = _cursor.isNull(17) ? null : _cursor.getString(17);
                final List<LinktreeTag> _tmpLinktree = __linktreeTagsConverter.stringToList(_tmp_5);
                _tmpHolder = new MediaTagsHolder(_tmpUsers, _tmpCollaborators, _tmpProducts, _tmpLocations, _tmpLinktree);
              }
              _tmpMediaTags = new MediaTags(_tmpHolder);
            }
            // The constructor order differs from the SELECT order: mediaTags comes before sort,
            // convertStatus and altText, although those columns sit earlier in the result.
            _tmpRelation.add(new Media(_tmpId, _tmpCanvaId, _tmpContainerId, _tmpUrl, _tmpThumbUrl, _tmpMobileUrl,
                _tmpPreviewUrl, _tmpIsVideo, _tmpImageVersion, _tmpNextImageVersionFileName, _tmpMediaTags, _tmpSort,
                _tmpConvertStatus, _tmpAltText));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // All rows are written in one transaction. If any bind or insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back every row in the list, so
  // the list is written whole or not at all. An empty list opens and commits an empty transaction.
  @Override
  public void insertAll(final List<PinItem> accounts) {
    // Room throws here if the caller is inside a suspending transaction, because this blocking
    // call would not take part in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each pin replaces any stored row it clashes with. Two pins with the same id in one list
      // leave only the later one.
      __insertionAdapterOfPinItem.insert(accounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the one row whose id matches the pin's id. The changed-row count from handle is
  // dropped, so updating a pin that was never inserted does nothing and reports nothing.
  @Override
  public void update(final PinItem account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception here, such as a constraint failure under UPDATE OR ABORT, skips
      // setTransactionSuccessful, so the finally block rolls the change back.
      __updateAdapterOfPinItem.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction and released in the outer finally, so it goes
  // back to the shared slot even when the delete or the commit throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every PinItem row for all accounts. Rows in Media, ContainerMessage and
        // ContainerMessageLog are not touched by this statement.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes rows whose id is in idList and whose accountId equals accountId; both conditions must
  // match. With idList [4, 7, 9] and accountId 12, the SQL is DELETE FROM PinItem WHERE id in
  // (?,?,?) AND accountId = ?, with 4, 7 and 9 at indexes 1 to 3 and 12 at index 4.
  @Override
  public void deleteAllWithContainerId(final int accountId, final List<Integer> idList) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the number of placeholders follows the list size. That is
    // why this method compiles its own statement instead of using a shared one.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM PinItem WHERE id in (");
    final int _inputSize = idList.size();
    // For an empty list no placeholders are appended, and the account id is bound at index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND accountId = ?");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled here and closed in the final finally. An IOException from close is
    // swallowed, so the delete's own outcome is what the caller sees.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids bind from index 1 in list order. A null element makes the unboxing for bindLong throw
    // NullPointerException before the transaction starts, so nothing is deleted.
    for (Integer _item : idList) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The account id always takes the slot after the last id: with 3 ids it is index 4, with an
    // empty list index 1.
    _argIndex = 1 + _inputSize;
    _stmt.bindLong(_argIndex, accountId);
    // Binding happens before the transaction opens, so a binding failure never leaves a
    // transaction open. The delete itself is committed only if executeUpdateDelete returns.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  // Deletes every pin stored for one account, through the shared statement whose single parameter
  // is the account id.
  @Override
  public void deleteWithAccountId(final int accountId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithAccountId.acquire();
    int _argIndex = 1;
    // The argument is bound before the try. Because binding an int cannot fail, the release in
    // finally still covers every path that can throw.
    _stmt.bindLong(_argIndex, accountId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteWithAccountId.release(_stmt);
    }
  }

  // Reads every PinItem row with no filter, no ordering and no transaction. Only the pin's own
  // columns are mapped; its Media, messages and logs are not loaded.
  @Override
  public List<PinItem> getAllPinned() {
    final String _sql = "SELECT * FROM PinItem";
    // The query takes no arguments. The acquired statement is released in finally, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if any of the 64 columns is missing, so a mismatched schema fails before a single row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPinnedItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedItemType");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
      final int _cursorIndexOfEngagementRate = CursorUtil.getColumnIndexOrThrow(_cursor, "engagementRate");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
      final int _cursorIndexOfIsReelPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelPlaceholder");
      final int _cursorIndexOfIsReelSharedToMainGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelSharedToMainGrid");
      final int _cursorIndexOfNextToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextToken");
      final int _cursorIndexOfNextMentionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMentionToken");
      final int _cursorIndexOfInstaMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "instaMediaType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfScheduledFor = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledFor");
      final int _cursorIndexOfPostedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "postedAt");
      final int _cursorIndexOfInstagramMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramMediaId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfIgMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "igMediaName");
      final int _cursorIndexOfHasVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVideo");
      final int _cursorIndexOfHasVideo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVideo1");
      final int _cursorIndexOfIsCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarousel");
      final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfMobileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileUrl");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfNextMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMediaUrl");
      final int _cursorIndexOfNextImageVersionFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "nextImageVersionFileName");
      final int _cursorIndexOfCanAutoPost = CursorUtil.getColumnIndexOrThrow(_cursor, "canAutoPost");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfPlatformOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrigin");
      final int _cursorIndexOfPublishedPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedPlatform");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfIsHiddenFromPostGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isHiddenFromPostGrid");
      // The strategy columns carry a strategy prefix in the table, and the local names drop it.
      // For example, _cursorIndexOfStrategyId points at strategyid and _cursorIndexOfStrategyId2
      // at strategystrategyId.
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyuniqueId");
      final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategysequenceId");
      final int _cursorIndexOfStrategyId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyid");
      final int _cursorIndexOfAccountId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyaccountId");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "strategycolor");
      final int _cursorIndexOfHexColor = CursorUtil.getColumnIndexOrThrow(_cursor, "strategycolorHex");
      final int _cursorIndexOfCreatedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strategycreatedAt");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyisDefault");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "strategylabel");
      final int _cursorIndexOfUpdatedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyupdatedAt");
      final int _cursorIndexOfUserId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyuserId");
      final int _cursorIndexOfStrategyId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strategystrategyId");
      final int _cursorIndexOfIsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyisTemplate");
      final int _cursorIndexOfContainerType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strategycontainerType");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "strategysort");
      final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_users");
      final int _cursorIndexOfCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_collaborators");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_products");
      final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_locations");
      final int _cursorIndexOfLinktree = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_linktree");
      // The list is sized to the row count up front. An empty table returns an empty list, never
      // null.
      final List<PinItem> _result = new ArrayList<PinItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StrategyGrid _tmpStrategy;
        // The strategy is null only when all fifteen of its columns are NULL. One non-NULL column,
        // even just strategysort, produces a StrategyGrid whose other fields are null.
        if (_cursor.isNull(_cursorIndexOfUniqueId) && _cursor.isNull(_cursorIndexOfSequenceId) && _cursor.isNull(_cursorIndexOfStrategyId) && _cursor.isNull(_cursorIndexOfAccountId2) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfHexColor) && _cursor.isNull(_cursorIndexOfCreatedAt2) && _cursor.isNull(_cursorIndexOfIsDefault) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfUpdatedAt2) && _cursor.isNull(_cursorIndexOfUserId2) && _cursor.isNull(_cursorIndexOfStrategyId2) && _cursor.isNull(_cursorIndexOfIsTemplate) && _cursor.isNull(_cursorIndexOfContainerType2) && _cursor.isNull(_cursorIndexOfSort)) {
          _tmpStrategy = null;
        } else {
          final Integer _tmpUniqueId = _cursor.isNull(_cursorIndexOfUniqueId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfUniqueId));
          final Integer _tmpSequenceId = _cursor.isNull(_cursorIndexOfSequenceId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSequenceId));
          final Integer _tmpId_1 = _cursor.isNull(_cursorIndexOfStrategyId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfStrategyId));
          final Integer _tmpAccountId_1 = _cursor.isNull(_cursorIndexOfAccountId2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAccountId2));
          final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
          final String _tmpHexColor = _cursor.isNull(_cursorIndexOfHexColor) ? null : _cursor.getString(_cursorIndexOfHexColor);
          final String _tmpCreatedAt2 = _cursor.isNull(_cursorIndexOfCreatedAt2) ? null : _cursor.getString(_cursorIndexOfCreatedAt2);
          final Integer _tmpIsDefault = _cursor.isNull(_cursorIndexOfIsDefault) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsDefault));
          final String _tmpLabel = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
          final String _tmpUpdatedAt2 = _cursor.isNull(_cursorIndexOfUpdatedAt2) ? null : _cursor.getString(_cursorIndexOfUpdatedAt2);
          final Integer _tmpUserId_1 = _cursor.isNull(_cursorIndexOfUserId2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfUserId2));
          final Integer _tmpStrategyId = _cursor.isNull(_cursorIndexOfStrategyId2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfStrategyId2));
          final Integer _tmpIsTemplate = _cursor.isNull(_cursorIndexOfIsTemplate) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsTemplate));
          // The converter is called only for a non-NULL value. A NULL strategycontainerType gives
          // a null ContainerType without calling it.
          final Integer _tmp_11 = _cursor.isNull(_cursorIndexOfContainerType2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfContainerType2));
          final ContainerType _tmpContainerType_1;
          if (_tmp_11 == null) {
            _tmpContainerType_1 = null;
          } else {
            _tmpContainerType_1 = __statusConverter.toContainerType(_tmp_11);
          }
          final Integer _tmpSort = _cursor.isNull(_cursorIndexOfSort) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSort));
          // The argument order follows the column order 45 to 59 used on write. A change to
          // StrategyGrid's constructor must keep this mapping aligned in all three readers.
          _tmpStrategy = new StrategyGrid(_tmpUniqueId, _tmpSequenceId, _tmpId_1, _tmpAccountId_1, _tmpColor, _tmpHexColor, _tmpCreatedAt2, _tmpIsDefault, _tmpLabel, _tmpUpdatedAt2, _tmpUserId_1, _tmpStrategyId, _tmpIsTemplate, _tmpContainerType_1, _tmpSort);
        }
        final ContainerTags _tmpMediaTags;
        // Tags are null when all five tag columns are NULL. If any one column holds a value, the
        // full ContainerTags is built, and the other lists come from the converters given null.
        if (_cursor.isNull(_cursorIndexOfUsers) && _cursor.isNull(_cursorIndexOfCollaborators) && _cursor.isNull(_cursorIndexOfProducts) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfLinktree)) {
          _tmpMediaTags = null;
        } else {
          final ContainerTagsHolder _tmpHolder;
          if (_cursor.isNull(_cursorIndexOfUsers) && _cursor.isNull(_cursorIndexOfCollaborators) && _cursor.isNull(_cursorIndexOfProducts) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfLinktree)) {
            _tmpHolder = null;
          } else {
            final String _tmp_12 = _cursor.isNull(_cursorIndexOfUsers) ? null : _cursor.getString(_cursorIndexOfUsers);
            final List<AccountTag> _tmpUsers = __accountsTagsConverter.stringToList(_tmp_12);
            final String _tmp_13 = _cursor.isNull(_cursorIndexOfCollaborators) ? null : _cursor.getString(_cursorIndexOfCollaborators);
            final List<AccountTag> _tmpCollaborators = __accountsTagsConverter.stringToList(_tmp_13);
            final String _tmp_14 = _cursor.isNull(_cursorIndexOfProducts) ? null : _cursor.getString(_cursorIndexOfProducts);
            final List<ProductTag> _tmpProducts = __productTagsConverter.stringToList(_tmp_14);
            final String _tmp_15 = _cursor.isNull(_cursorIndexOfLocations) ? null : _cursor.getString(_cursorIndexOfLocations);
            final List<LocationTag> _tmpLocations = __locationTagsConverter.stringToList(_tmp_15);
            final String _tmp_16 = _cursor.isNull(_cursorIndexOfLinktree) ? null : _cursor.getString(_cursorIndexOfLinktree);
            final List<LinktreeTag> _tmpLinktree = __linktreeTagsConverter.stringToList(_tmp_16);
            // The users column is passed first. This is the slot the writer fills from the
            // holder's accounts list.
            _tmpHolder = new ContainerTagsHolder(_tmpUsers, _tmpCollaborators, _tmpProducts, _tmpLocations, _tmpLinktree);
          }
          _tmpMediaTags = new ContainerTags(_tmpHolder);
        }
        // The pin is built with the no-argument constructor and its setters, so any default values
        // the constructor sets are overwritten only for the fields set below.
        final PinItem _item = new PinItem();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        // pinnedItemType is read without a NULL check. A NULL column throws at the enum switch and
        // aborts the whole read.
        _item.setPinnedItemType(__PinType_stringToEnum(_cursor.getString(_cursorIndexOfPinnedItemType)));
        _item.setUsername(_cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername));
        // Integer columns become null when NULL rather than 0. For example, an unset likeCount
        // stays null, not a count of zero.
        _item.setAccountId(_cursor.isNull(_cursorIndexOfAccountId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAccountId)));
        _item.setCaption(_cursor.isNull(_cursorIndexOfCaption) ? null : _cursor.getString(_cursorIndexOfCaption));
        _item.setViewCount(_cursor.isNull(_cursorIndexOfViewCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfViewCount)));
        _item.setLikeCount(_cursor.isNull(_cursorIndexOfLikeCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfLikeCount)));
        _item.setShareCount(_cursor.isNull(_cursorIndexOfShareCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShareCount)));
        _item.setCommentCount(_cursor.isNull(_cursorIndexOfCommentCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCommentCount)));
        _item.setMediaUrl(_cursor.isNull(_cursorIndexOfMediaUrl) ? null : _cursor.getString(_cursorIndexOfMediaUrl));
        _item.setThumbnail(_cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail));
        _item.setMediaType(_cursor.isNull(_cursorIndexOfMediaType) ? null : _cursor.getString(_cursorIndexOfMediaType));
        _item.setPermalink(_cursor.isNull(_cursorIndexOfPermalink) ? null : _cursor.getString(_cursorIndexOfPermalink));
        _item.setEngagementRate(_cursor.isNull(_cursorIndexOfEngagementRate) ? null : _cursor.getString(_cursorIndexOfEngagementRate));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        final Integer _tmp_1 = _cursor.isNull(_cursorIndexOfContainerType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfContainerType));
        final ContainerType _tmpContainerType;
        if (_tmp_1 == null) {
          _tmpContainerType = null;
        } else {
          _tmpContainerType = __statusConverter.toContainerType(_tmp_1);
        }
        _item.setContainerType(_tmpContainerType);
        final Integer _tmp_2 = _cursor.isNull(_cursorIndexOfIsReelPlaceholder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsReelPlaceholder));
        // Any non-zero stored number reads back as true: 1 and 2 both give true, 0 gives false and
        // NULL gives null.
        _item.setIsReelPlaceholder(_tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0));
        final Integer _tmp_3 = _cursor.isNull(_cursorIndexOfIsReelSharedToMainGrid) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsReelSharedToMainGrid));
        _item.setIsReelSharedToMainGrid(_tmp_3 == null ? null : Boolean.valueOf(_tmp_3.intValue() != 0));
        _item.setNextToken(_cursor.isNull(_cursorIndexOfNextToken) ? null : _cursor.getString(_cursorIndexOfNextToken));
        _item.setNextMentionToken(_cursor.isNull(_cursorIndexOfNextMentionToken) ? null : _cursor.getString(_cursorIndexOfNextMentionToken));
        final MediaProductType _tmpInstaMediaType;
        if (_cursor.isNull(_cursorIndexOfInstaMediaType)) {
          _tmpInstaMediaType = null;
        } else {
          // A NULL instaMediaType stays null. Any other text must be REELS or FEED, or the read
          // throws IllegalArgumentException.
          _tmpInstaMediaType = __MediaProductType_stringToEnum(_cursor.getString(_cursorIndexOfInstaMediaType));
        }
        _item.setInstaMediaType(_tmpInstaMediaType);
        _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfUserId)));
        _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
        _item.setScheduledFor(_cursor.isNull(_cursorIndexOfScheduledFor) ? null : _cursor.getString(_cursorIndexOfScheduledFor));
        _item.setPostedAt(_cursor.isNull(_cursorIndexOfPostedAt) ? null : _cursor.getString(_cursorIndexOfPostedAt));
        _item.setInstagramMediaId(_cursor.isNull(_cursorIndexOfInstagramMediaId) ? null : _cursor.getString(_cursorIndexOfInstagramMediaId));
        _item.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
        _item.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt));
        _item.setIgMediaName(_cursor.isNull(_cursorIndexOfIgMediaName) ? null : _cursor.getString(_cursorIndexOfIgMediaName));
        final Integer _tmp_4 = _cursor.isNull(_cursorIndexOfHasVideo) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfHasVideo));
        _item.setHasVideo(_tmp_4 == null ? null : Boolean.valueOf(_tmp_4.intValue() != 0));
        final Integer _tmp_5 = _cursor.isNull(_cursorIndexOfHasVideo1) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfHasVideo1));
        _item.setHasVideo1(_tmp_5 == null ? null : Boolean.valueOf(_tmp_5.intValue() != 0));
        final Integer _tmp_6 = _cursor.isNull(_cursorIndexOfIsCarousel) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsCarousel));
        _item.setIsCarousel(_tmp_6 == null ? null : Boolean.valueOf(_tmp_6.intValue() != 0));
        final Integer _tmp_7 = _cursor.isNull(_cursorIndexOfIsUploading) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsUploading));
        _item.setIsUploading(_tmp_7 == null ? null : Boolean.valueOf(_tmp_7.intValue() != 0));
        _item.setPreviewUrl(_cursor.isNull(_cursorIndexOfPreviewUrl) ? null : _cursor.getString(_cursorIndexOfPreviewUrl));
        _item.setMobileUrl(_cursor.isNull(_cursorIndexOfMobileUrl) ? null : _cursor.getString(_cursorIndexOfMobileUrl));
        _item.setThumbUrl(_cursor.isNull(_cursorIndexOfThumbUrl) ? null : _cursor.getString(_cursorIndexOfThumbUrl));
        _item.setNextMediaUrl(_cursor.isNull(_cursorIndexOfNextMediaUrl) ? null : _cursor.getString(_cursorIndexOfNextMediaUrl));
        _item.setNextImageVersionFileName(_cursor.isNull(_cursorIndexOfNextImageVersionFileName) ? null : _cursor.getString(_cursorIndexOfNextImageVersionFileName));
        final Integer _tmp_8 = _cursor.isNull(_cursorIndexOfCanAutoPost) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanAutoPost));
        _item.setCanAutoPost(_tmp_8 == null ? null : Boolean.valueOf(_tmp_8.intValue() != 0));
        _item.setComment(_cursor.isNull(_cursorIndexOfComment) ? null : _cursor.getString(_cursorIndexOfComment));
        _item.setPlatformOrigin(_cursor.isNull(_cursorIndexOfPlatformOrigin) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPlatformOrigin)));
        _item.setPublishedPlatform(_cursor.isNull(_cursorIndexOfPublishedPlatform) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPublishedPlatform)));
        final Integer _tmp_9 = _cursor.isNull(_cursorIndexOfIsRemoved) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsRemoved));
        _item.setIsRemoved(_tmp_9 == null ? null : Boolean.valueOf(_tmp_9.intValue() != 0));
        final Integer _tmp_10 = _cursor.isNull(_cursorIndexOfIsHiddenFromPostGrid) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsHiddenFromPostGrid));
        _item.setIsHiddenFromPostGrid(_tmp_10 == null ? null : Boolean.valueOf(_tmp_10.intValue() != 0));
        // Strategy and tags are attached last, after every flat field is set. Both may be null, as
        // decided by the all-NULL tests above.
        _item.setStrategy(_tmpStrategy);
        _item.setMediaTags(_tmpMediaTags);
        _result.add(_item);
      }
      // The cursor is closed and the statement released in finally, after the list has been
      // returned, even when a row fails to convert.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData that loads all pins together with their Media, ContainerMessage and
  // ContainerMessageLog rows. Room re-runs the load when any of those four tables changes. Each
  // pin's three lists come from one batched query per related table rather than one query per pin.
  @Override
  public LiveData<List<PinItemWithMediaAndMessages>> getAllPinnedLiveWithMediaAndMessages() {
    // There is no filter here, so every pin of every account is loaded with its relations, and the
    // related queries get one key per distinct pin id.
    final String _sql = "SELECT * FROM PinItem";
    // The statement is acquired once and kept for the LiveData's lifetime, because the callable
    // may run many times. It is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Changes to any of the four listed tables make Room re-run the callable and emit a new list,
    // so a change to Media alone refreshes the result although the SELECT reads only PinItem. true
    // makes Room run the callable on its transaction executor.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Media",
        "ContainerMessage",
        "ContainerMessageLog",
        "PinItem"}, true, new Callable<List<PinItemWithMediaAndMessages>>() {
      @Override
      public List<PinItemWithMediaAndMessages> call() throws Exception {
        // The pin query and the three related queries run in one transaction, so all four see the
        // same state of the tables. The transaction is marked successful only after the last row
        // is built.
        __db.beginTransaction();
        try {
          // true lets Room copy the result when needed. The cursor is walked twice, once to
          // collect keys and once to build items.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // The same 64 column lookups as getAllPinned. A missing column throws here, the
            // transaction ends without success, and the LiveData receives no new value for this
            // run.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPinnedItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedItemType");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
            final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
            final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
            final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
            final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
            final int _cursorIndexOfEngagementRate = CursorUtil.getColumnIndexOrThrow(_cursor, "engagementRate");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
            final int _cursorIndexOfIsReelPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelPlaceholder");
            final int _cursorIndexOfIsReelSharedToMainGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelSharedToMainGrid");
            final int _cursorIndexOfNextToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextToken");
            final int _cursorIndexOfNextMentionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMentionToken");
            final int _cursorIndexOfInstaMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "instaMediaType");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfScheduledFor = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledFor");
            final int _cursorIndexOfPostedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "postedAt");
            final int _cursorIndexOfInstagramMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramMediaId");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfIgMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "igMediaName");
            final int _cursorIndexOfHasVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVideo");
            final int _cursorIndexOfHasVideo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVideo1");
            final int _cursorIndexOfIsCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarousel");
            final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
            final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
            final int _cursorIndexOfMobileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileUrl");
            final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
            final int _cursorIndexOfNextMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMediaUrl");
            final int _cursorIndexOfNextImageVersionFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "nextImageVersionFileName");
            final int _cursorIndexOfCanAutoPost = CursorUtil.getColumnIndexOrThrow(_cursor, "canAutoPost");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfPlatformOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrigin");
            final int _cursorIndexOfPublishedPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedPlatform");
            final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
            final int _cursorIndexOfIsHiddenFromPostGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isHiddenFromPostGrid");
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyuniqueId");
            final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategysequenceId");
            final int _cursorIndexOfStrategyId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyid");
            final int _cursorIndexOfAccountId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyaccountId");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "strategycolor");
            final int _cursorIndexOfHexColor = CursorUtil.getColumnIndexOrThrow(_cursor, "strategycolorHex");
            final int _cursorIndexOfCreatedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strategycreatedAt");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyisDefault");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "strategylabel");
            final int _cursorIndexOfUpdatedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyupdatedAt");
            final int _cursorIndexOfUserId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyuserId");
            final int _cursorIndexOfStrategyId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strategystrategyId");
            final int _cursorIndexOfIsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyisTemplate");
            final int _cursorIndexOfContainerType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strategycontainerType");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "strategysort");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_users");
            final int _cursorIndexOfCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_collaborators");
            final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_products");
            final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_locations");
            final int _cursorIndexOfLinktree = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_linktree");
            // Three maps, one per relation, are keyed by pin id, with every pin's list created
            // empty up front. A pin with no related rows still ends up with an empty list rather
            // than null.
            final ArrayMap<String, ArrayList<Media>> _collectionMedia = new ArrayMap<String, ArrayList<Media>>();
            final ArrayMap<String, ArrayList<ContainerMessage>> _collectionMessages = new ArrayMap<String, ArrayList<ContainerMessage>>();
            final ArrayMap<String, ArrayList<ContainerMessageLog>> _collectionMessagesLog = new ArrayMap<String, ArrayList<ContainerMessageLog>>();
            // The first pass only registers keys. It reads nothing but the id column, so an enum
            // or converter failure can surface only in the second pass.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              // containsKey keeps the first list when the same id appears on two rows, so
              // duplicate ids share one list and the related rows are not fetched twice.
              if (!_collectionMedia.containsKey(_tmpKey)) {
                _collectionMedia.put(_tmpKey, new ArrayList<Media>());
              }
              // The id is read again for each map, and all three keys are the same text, so the
              // three maps always hold the same key set.
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              if (!_collectionMessages.containsKey(_tmpKey_1)) {
                _collectionMessages.put(_tmpKey_1, new ArrayList<ContainerMessage>());
              }
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
              if (!_collectionMessagesLog.containsKey(_tmpKey_2)) {
                _collectionMessagesLog.put(_tmpKey_2, new ArrayList<ContainerMessageLog>());
              }
            }
            // Rewinds to before the first row, so that the moveToNext loop below starts at row 0
            // again.
            _cursor.moveToPosition(-1);
            // The three fetchers run one after another inside the open transaction. Each issues
            // its own IN-list query, or several when the key count exceeds the bind limit.
            __fetchRelationshipMediaAscomSymeroPlanyourgramSchedulerDataModelMediaMedia(_collectionMedia);
            __fetchRelationshipContainerMessageAscomSymeroPlanyourgramSchedulerDataModelMediaContainerMessage(_collectionMessages);
            __fetchRelationshipContainerMessageLogAscomSymeroPlanyourgramSchedulerDataModelMediaContainerMessageLog(_collectionMessagesLog);
            // Sized to the pin count. With no pins, the fetchers return immediately because their
            // maps are empty, and the list is emitted empty.
            final List<PinItemWithMediaAndMessages> _result = new ArrayList<PinItemWithMediaAndMessages>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PinItemWithMediaAndMessages _item;
              final StrategyGrid _tmpStrategy;
              // The strategy is built only if at least one of the fifteen strategy columns is
              // non-NULL. The test is the negation of the one in getAllPinned, with the branches
              // swapped.
              if (!(_cursor.isNull(_cursorIndexOfUniqueId) && _cursor.isNull(_cursorIndexOfSequenceId) && _cursor.isNull(_cursorIndexOfStrategyId) && _cursor.isNull(_cursorIndexOfAccountId2) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfHexColor) && _cursor.isNull(_cursorIndexOfCreatedAt2) && _cursor.isNull(_cursorIndexOfIsDefault) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfUpdatedAt2) && _cursor.isNull(_cursorIndexOfUserId2) && _cursor.isNull(_cursorIndexOfStrategyId2) && _cursor.isNull(_cursorIndexOfIsTemplate) && _cursor.isNull(_cursorIndexOfContainerType2) && _cursor.isNull(_cursorIndexOfSort))) {
                final Integer _tmpUniqueId;
                if (_cursor.isNull(_cursorIndexOfUniqueId)) {
                  _tmpUniqueId = null;
                } else {
                  _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
                }
                final Integer _tmpSequenceId;
                if (_cursor.isNull(_cursorIndexOfSequenceId)) {
                  _tmpSequenceId = null;
                } else {
                  _tmpSequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
                }
                final Integer _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfStrategyId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getInt(_cursorIndexOfStrategyId);
                }
                final Integer _tmpAccountId_1;
                if (_cursor.isNull(_cursorIndexOfAccountId2)) {
                  _tmpAccountId_1 = null;
                } else {
                  _tmpAccountId_1 = _cursor.getInt(_cursorIndexOfAccountId2);
                }
                final String _tmpColor;
                if (_cursor.isNull(_cursorIndexOfColor)) {
                  _tmpColor = null;
                } else {
                  _tmpColor = _cursor.getString(_cursorIndexOfColor);
                }
                final String _tmpHexColor;
                if (_cursor.isNull(_cursorIndexOfHexColor)) {
                  _tmpHexColor = null;
                } else {
                  _tmpHexColor = _cursor.getString(_cursorIndexOfHexColor);
                }
                final String _tmpCreatedAt2;
                if (_cursor.isNull(_cursorIndexOfCreatedAt2)) {
                  _tmpCreatedAt2 = null;
                } else {
                  _tmpCreatedAt2 = _cursor.getString(_cursorIndexOfCreatedAt2);
                }
                final Integer _tmpIsDefault;
                if (_cursor.isNull(_cursorIndexOfIsDefault)) {
                  _tmpIsDefault = null;
                } else {
                  _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
                }
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                  _tmpLabel = null;
                } else {
                  _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpUpdatedAt2;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt2)) {
                  _tmpUpdatedAt2 = null;
                } else {
                  _tmpUpdatedAt2 = _cursor.getString(_cursorIndexOfUpdatedAt2);
                }
                final Integer _tmpUserId_1;
                if (_cursor.isNull(_cursorIndexOfUserId2)) {
                  _tmpUserId_1 = null;
                } else {
                  _tmpUserId_1 = _cursor.getInt(_cursorIndexOfUserId2);
                }
                final Integer _tmpStrategyId;
                if (_cursor.isNull(_cursorIndexOfStrategyId2)) {
                  _tmpStrategyId = null;
                } else {
                  _tmpStrategyId = _cursor.getInt(_cursorIndexOfStrategyId2);
                }
                final Integer _tmpIsTemplate;
                if (_cursor.isNull(_cursorIndexOfIsTemplate)) {
                  _tmpIsTemplate = null;
                } else {
                  _tmpIsTemplate = _cursor.getInt(_cursorIndexOfIsTemplate);
                }
                final ContainerType _tmpContainerType_1;
                final Integer _tmp_11;
                if (_cursor.isNull(_cursorIndexOfContainerType2)) {
                  _tmp_11 = null;
                } else {
                  _tmp_11 = _cursor.getInt(_cursorIndexOfContainerType2);
                }
                if (_tmp_11 == null) {
                  _tmpContainerType_1 = null;
                } else {
                  _tmpContainerType_1 = __statusConverter.toContainerType(_tmp_11);
                }
                final Integer _tmpSort;
                if (_cursor.isNull(_cursorIndexOfSort)) {
                  _tmpSort = null;
                } else {
                  _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                }
                // The same fifteen-argument order as the flat readers, so strategies read through
                // this LiveData match those read by getAllPinned.
                _tmpStrategy = new StrategyGrid(_tmpUniqueId,_tmpSequenceId,_tmpId_1,_tmpAccountId_1,_tmpColor,_tmpHexColor,_tmpCreatedAt2,_tmpIsDefault,_tmpLabel,_tmpUpdatedAt2,_tmpUserId_1,_tmpStrategyId,_tmpIsTemplate,_tmpContainerType_1,_tmpSort);
              } else {
                _tmpStrategy = null;
              }
              final ContainerTags _tmpMediaTags;
              // Tags are built only when at least one of the five tag columns holds a value, the
              // same all-NULL rule as in the flat readers.
              if (!(_cursor.isNull(_cursorIndexOfUsers) && _cursor.isNull(_cursorIndexOfCollaborators) && _cursor.isNull(_cursorIndexOfProducts) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfLinktree))) {
                final ContainerTagsHolder _tmpHolder;
                if (!(_cursor.isNull(_cursorIndexOfUsers) && _cursor.isNull(_cursorIndexOfCollaborators) && _cursor.isNull(_cursorIndexOfProducts) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfLinktree))) {
                  final String _tmp_12;
                  if (_cursor.isNull(_cursorIndexOfUsers)) {
                    _tmp_12 = null;
                  } else {
                    _tmp_12 = _cursor.getString(_cursorIndexOfUsers);
                  }
                  final List<AccountTag> _tmpUsers;
                  _tmpUsers = __accountsTagsConverter.stringToList(_tmp_12);
                  final String _tmp_13;
                  if (_cursor.isNull(_cursorIndexOfCollaborators)) {
                    _tmp_13 = null;
                  } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfCollaborators);
                  }
                  final List<AccountTag> _tmpCollaborators;
                  _tmpCollaborators = __accountsTagsConverter.stringToList(_tmp_13);
                  final String _tmp_14;
                  if (_cursor.isNull(_cursorIndexOfProducts)) {
                    _tmp_14 = null;
                  } else {
                    _tmp_14 = _cursor.getString(_cursorIndexOfProducts);
                  }
                  final List<ProductTag> _tmpProducts;
                  _tmpProducts = __productTagsConverter.stringToList(_tmp_14);
                  final String _tmp_15;
                  if (_cursor.isNull(_cursorIndexOfLocations)) {
                    _tmp_15 = null;
                  } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfLocations);
                  }
                  final List<LocationTag> _tmpLocations;
                  _tmpLocations = __locationTagsConverter.stringToList(_tmp_15);
                  final String _tmp_16;
                  if (_cursor.isNull(_cursorIndexOfLinktree)) {
                    _tmp_16 = null;
                  } else {
                    _tmp_16 = _cursor.getString(_cursorIndexOfLinktree);
                  }
                  final List<LinktreeTag> _tmpLinktree;
                  _tmpLinktree = __linktreeTagsConverter.stringToList(_tmp_16);
                  _tmpHolder = new ContainerTagsHolder(_tmpUsers,_tmpCollaborators,_tmpProducts,_tmpLocations,_tmpLinktree);
                } else {
                  _tmpHolder = null;
                }
                _tmpMediaTags = new ContainerTags(_tmpHolder);
              } else {
                _tmpMediaTags = null;
              }
              // The pin's flat fields are filled here exactly as in getAllPinned, just spelled out
              // with explicit if/else blocks, so both paths give the same PinItem for the same
              // row.
              final PinItem _tmp = new PinItem();
              _tmp.setId(_cursor.getString(_cursorIndexOfId));
              // A NULL pinnedItemType throws here. The transaction then ends unmarked and the
              // whole list for this refresh is lost, not just the one pin.
              _tmp.setPinnedItemType(__PinType_stringToEnum(_cursor.getString(_cursorIndexOfPinnedItemType)));
              final String _tmpUsername;
              if (_cursor.isNull(_cursorIndexOfUsername)) {
                _tmpUsername = null;
              } else {
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              }
              _tmp.setUsername(_tmpUsername);
              final Integer _tmpAccountId;
              if (_cursor.isNull(_cursorIndexOfAccountId)) {
                _tmpAccountId = null;
              } else {
                _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
              }
              _tmp.setAccountId(_tmpAccountId);
              final String _tmpCaption;
              if (_cursor.isNull(_cursorIndexOfCaption)) {
                _tmpCaption = null;
              } else {
                _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
              }
              _tmp.setCaption(_tmpCaption);
              final Integer _tmpViewCount;
              if (_cursor.isNull(_cursorIndexOfViewCount)) {
                _tmpViewCount = null;
              } else {
                _tmpViewCount = _cursor.getInt(_cursorIndexOfViewCount);
              }
              _tmp.setViewCount(_tmpViewCount);
              final Integer _tmpLikeCount;
              if (_cursor.isNull(_cursorIndexOfLikeCount)) {
                _tmpLikeCount = null;
              } else {
                _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
              }
              _tmp.setLikeCount(_tmpLikeCount);
              final Integer _tmpShareCount;
              if (_cursor.isNull(_cursorIndexOfShareCount)) {
                _tmpShareCount = null;
              } else {
                _tmpShareCount = _cursor.getInt(_cursorIndexOfShareCount);
              }
              _tmp.setShareCount(_tmpShareCount);
              final Integer _tmpCommentCount;
              if (_cursor.isNull(_cursorIndexOfCommentCount)) {
                _tmpCommentCount = null;
              } else {
                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
              }
              _tmp.setCommentCount(_tmpCommentCount);
              final String _tmpMediaUrl;
              if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
                _tmpMediaUrl = null;
              } else {
                _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
              }
              _tmp.setMediaUrl(_tmpMediaUrl);
              final String _tmpThumbnail;
              if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                _tmpThumbnail = null;
              } else {
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
              }
              _tmp.setThumbnail(_tmpThumbnail);
              final String _tmpMediaType;
              if (_cursor.isNull(_cursorIndexOfMediaType)) {
                _tmpMediaType = null;
              } else {
                _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
              }
              _tmp.setMediaType(_tmpMediaType);
              final String _tmpPermalink;
              if (_cursor.isNull(_cursorIndexOfPermalink)) {
                _tmpPermalink = null;
              } else {
                _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
              }
              _tmp.setPermalink(_tmpPermalink);
              final String _tmpEngagementRate;
              if (_cursor.isNull(_cursorIndexOfEngagementRate)) {
                _tmpEngagementRate = null;
              } else {
                _tmpEngagementRate = _cursor.getString(_cursorIndexOfEngagementRate);
              }
              _tmp.setEngagementRate(_tmpEngagementRate);
              final String _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
              }
              _tmp.setTimestamp(_tmpTimestamp);
              final ContainerType _tmpContainerType;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfContainerType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfContainerType);
              }
              if (_tmp_1 == null) {
                _tmpContainerType = null;
              } else {
                _tmpContainerType = __statusConverter.toContainerType(_tmp_1);
              }
              _tmp.setContainerType(_tmpContainerType);
              final Boolean _tmpIsReelPlaceholder;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsReelPlaceholder)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsReelPlaceholder);
              }
              if (_tmp_2 == null) {
                _tmpIsReelPlaceholder = null;
              } else {
                // Any non-zero number gives true, as in the flat readers.
                _tmpIsReelPlaceholder = _tmp_2 != 0;
              }
              _tmp.setIsReelPlaceholder(_tmpIsReelPlaceholder);
              final Boolean _tmpIsReelSharedToMainGrid;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfIsReelSharedToMainGrid)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsReelSharedToMainGrid);
              }
              if (_tmp_3 == null) {
                _tmpIsReelSharedToMainGrid = null;
              } else {
                _tmpIsReelSharedToMainGrid = _tmp_3 != 0;
              }
              _tmp.setIsReelSharedToMainGrid(_tmpIsReelSharedToMainGrid);
              final String _tmpNextToken;
              if (_cursor.isNull(_cursorIndexOfNextToken)) {
                _tmpNextToken = null;
              } else {
                _tmpNextToken = _cursor.getString(_cursorIndexOfNextToken);
              }
              _tmp.setNextToken(_tmpNextToken);
              final String _tmpNextMentionToken;
              if (_cursor.isNull(_cursorIndexOfNextMentionToken)) {
                _tmpNextMentionToken = null;
              } else {
                _tmpNextMentionToken = _cursor.getString(_cursorIndexOfNextMentionToken);
              }
              _tmp.setNextMentionToken(_tmpNextMentionToken);
              final MediaProductType _tmpInstaMediaType;
              if (_cursor.isNull(_cursorIndexOfInstaMediaType)) {
                _tmpInstaMediaType = null;
              } else {
                // An unknown instaMediaType text throws IllegalArgumentException and fails the
                // entire refresh.
                _tmpInstaMediaType = __MediaProductType_stringToEnum(_cursor.getString(_cursorIndexOfInstaMediaType));
              }
              _tmp.setInstaMediaType(_tmpInstaMediaType);
              final Integer _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
              }
              _tmp.setUserId(_tmpUserId);
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              _tmp.setUrl(_tmpUrl);
              final String _tmpScheduledFor;
              if (_cursor.isNull(_cursorIndexOfScheduledFor)) {
                _tmpScheduledFor = null;
              } else {
                _tmpScheduledFor = _cursor.getString(_cursorIndexOfScheduledFor);
              }
              _tmp.setScheduledFor(_tmpScheduledFor);
              final String _tmpPostedAt;
              if (_cursor.isNull(_cursorIndexOfPostedAt)) {
                _tmpPostedAt = null;
              } else {
                _tmpPostedAt = _cursor.getString(_cursorIndexOfPostedAt);
              }
              _tmp.setPostedAt(_tmpPostedAt);
              final String _tmpInstagramMediaId;
              if (_cursor.isNull(_cursorIndexOfInstagramMediaId)) {
                _tmpInstagramMediaId = null;
              } else {
                _tmpInstagramMediaId = _cursor.getString(_cursorIndexOfInstagramMediaId);
              }
              _tmp.setInstagramMediaId(_tmpInstagramMediaId);
              final String _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              _tmp.setCreatedAt(_tmpCreatedAt);
              final String _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
              }
              _tmp.setUpdatedAt(_tmpUpdatedAt);
              final String _tmpIgMediaName;
              if (_cursor.isNull(_cursorIndexOfIgMediaName)) {
                _tmpIgMediaName = null;
              } else {
                _tmpIgMediaName = _cursor.getString(_cursorIndexOfIgMediaName);
              }
              _tmp.setIgMediaName(_tmpIgMediaName);
              final Boolean _tmpHasVideo;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfHasVideo)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfHasVideo);
              }
              if (_tmp_4 == null) {
                _tmpHasVideo = null;
              } else {
                _tmpHasVideo = _tmp_4 != 0;
              }
              _tmp.setHasVideo(_tmpHasVideo);
              final Boolean _tmpHasVideo1;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfHasVideo1)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfHasVideo1);
              }
              if (_tmp_5 == null) {
                _tmpHasVideo1 = null;
              } else {
                _tmpHasVideo1 = _tmp_5 != 0;
              }
              _tmp.setHasVideo1(_tmpHasVideo1);
              final Boolean _tmpIsCarousel;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfIsCarousel)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsCarousel);
              }
              if (_tmp_6 == null) {
                _tmpIsCarousel = null;
              } else {
                _tmpIsCarousel = _tmp_6 != 0;
              }
              _tmp.setIsCarousel(_tmpIsCarousel);
              final Boolean _tmpIsUploading;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfIsUploading)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsUploading);
              }
              if (_tmp_7 == null) {
                _tmpIsUploading = null;
              } else {
                _tmpIsUploading = _tmp_7 != 0;
              }
              _tmp.setIsUploading(_tmpIsUploading);
              final String _tmpPreviewUrl;
              if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                _tmpPreviewUrl = null;
              } else {
                _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
              }
              _tmp.setPreviewUrl(_tmpPreviewUrl);
              final String _tmpMobileUrl;
              if (_cursor.isNull(_cursorIndexOfMobileUrl)) {
                _tmpMobileUrl = null;
              } else {
                _tmpMobileUrl = _cursor.getString(_cursorIndexOfMobileUrl);
              }
              _tmp.setMobileUrl(_tmpMobileUrl);
              final String _tmpThumbUrl;
              if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                _tmpThumbUrl = null;
              } else {
                _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
              }
              _tmp.setThumbUrl(_tmpThumbUrl);
              final String _tmpNextMediaUrl;
              if (_cursor.isNull(_cursorIndexOfNextMediaUrl)) {
                _tmpNextMediaUrl = null;
              } else {
                _tmpNextMediaUrl = _cursor.getString(_cursorIndexOfNextMediaUrl);
              }
              _tmp.setNextMediaUrl(_tmpNextMediaUrl);
              final String _tmpNextImageVersionFileName;
              if (_cursor.isNull(_cursorIndexOfNextImageVersionFileName)) {
                _tmpNextImageVersionFileName = null;
              } else {
                _tmpNextImageVersionFileName = _cursor.getString(_cursorIndexOfNextImageVersionFileName);
              }
              _tmp.setNextImageVersionFileName(_tmpNextImageVersionFileName);
              final Boolean _tmpCanAutoPost;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfCanAutoPost)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfCanAutoPost);
              }
              if (_tmp_8 == null) {
                _tmpCanAutoPost = null;
              } else {
                _tmpCanAutoPost = _tmp_8 != 0;
              }
              _tmp.setCanAutoPost(_tmpCanAutoPost);
              final String _tmpComment;
              if (_cursor.isNull(_cursorIndexOfComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
              }
              _tmp.setComment(_tmpComment);
              final Integer _tmpPlatformOrigin;
              if (_cursor.isNull(_cursorIndexOfPlatformOrigin)) {
                _tmpPlatformOrigin = null;
              } else {
                _tmpPlatformOrigin = _cursor.getInt(_cursorIndexOfPlatformOrigin);
              }
              _tmp.setPlatformOrigin(_tmpPlatformOrigin);
              final Integer _tmpPublishedPlatform;
              if (_cursor.isNull(_cursorIndexOfPublishedPlatform)) {
                _tmpPublishedPlatform = null;
              } else {
                _tmpPublishedPlatform = _cursor.getInt(_cursorIndexOfPublishedPlatform);
              }
              _tmp.setPublishedPlatform(_tmpPublishedPlatform);
              final Boolean _tmpIsRemoved;
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsRemoved);
              }
              if (_tmp_9 == null) {
                _tmpIsRemoved = null;
              } else {
                _tmpIsRemoved = _tmp_9 != 0;
              }
              _tmp.setIsRemoved(_tmpIsRemoved);
              final Boolean _tmpIsHiddenFromPostGrid;
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfIsHiddenFromPostGrid)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsHiddenFromPostGrid);
              }
              if (_tmp_10 == null) {
                _tmpIsHiddenFromPostGrid = null;
              } else {
                _tmpIsHiddenFromPostGrid = _tmp_10 != 0;
              }
              _tmp.setIsHiddenFromPostGrid(_tmpIsHiddenFromPostGrid);
              // The strategy and tags decided at the top of the loop are attached to this pin
              // before the related lists are looked up.
              _tmp.setStrategy(_tmpStrategy);
              _tmp.setMediaTags(_tmpMediaTags);
              // get cannot return null here, because the first pass put a list under every id read
              // from this same cursor. Pins that share an id also share the same list objects.
              final ArrayList<Media> _tmpMediaCollection_1 = _collectionMedia.get(_cursor.getString(_cursorIndexOfId));
              final ArrayList<ContainerMessage> _tmpMessagesCollection_1 = _collectionMessages.get(_cursor.getString(_cursorIndexOfId));
              final ArrayList<ContainerMessageLog> _tmpMessagesLogCollection_1 = _collectionMessagesLog.get(_cursor.getString(_cursorIndexOfId));
              // Each result pairs the pin with its three lists in a fixed order: media, messages,
              // then message logs.
              _item = new PinItemWithMediaAndMessages(_tmp,_tmpMediaCollection_1,_tmpMessagesCollection_1,_tmpMessagesLogCollection_1);
              _result.add(_item);
            }
            // Reached only if every row was converted. Any exception before this line leaves the
            // transaction unmarked, and endTransaction rolls it back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before endTransaction runs in the outer finally, so no open
            // cursor outlives the transaction.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the shared statement when the callable is garbage-collected. The statement stays
      // acquired for as long as the LiveData might re-run the query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every converter used here is created directly as a field of this class, so no
  // converter needs to be supplied to the database from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Same mapping as the unfiltered getAllPinned, limited to rows whose accountId equals the
  // argument. Rows with a NULL accountId never match, and the relations are not loaded.
  @Override
  public List<PinItem> getAllPinned(final int accountId) {
    // The single ? is the account id. With accountId 12, only rows stored with accountId 12 are
    // returned.
    final String _sql = "SELECT * FROM PinItem WHERE accountId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound before the database check and the query. The statement is released in
    // finally along with the cursor.
    _statement.bindLong(_argIndex, accountId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPinnedItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedItemType");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfShareCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCount");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
      final int _cursorIndexOfEngagementRate = CursorUtil.getColumnIndexOrThrow(_cursor, "engagementRate");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
      final int _cursorIndexOfIsReelPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelPlaceholder");
      final int _cursorIndexOfIsReelSharedToMainGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isReelSharedToMainGrid");
      final int _cursorIndexOfNextToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextToken");
      final int _cursorIndexOfNextMentionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMentionToken");
      final int _cursorIndexOfInstaMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "instaMediaType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfScheduledFor = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledFor");
      final int _cursorIndexOfPostedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "postedAt");
      final int _cursorIndexOfInstagramMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramMediaId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfIgMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "igMediaName");
      final int _cursorIndexOfHasVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVideo");
      final int _cursorIndexOfHasVideo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVideo1");
      final int _cursorIndexOfIsCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarousel");
      final int _cursorIndexOfIsUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploading");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfMobileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileUrl");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfNextMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMediaUrl");
      final int _cursorIndexOfNextImageVersionFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "nextImageVersionFileName");
      final int _cursorIndexOfCanAutoPost = CursorUtil.getColumnIndexOrThrow(_cursor, "canAutoPost");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfPlatformOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "platformOrigin");
      final int _cursorIndexOfPublishedPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedPlatform");
      final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
      final int _cursorIndexOfIsHiddenFromPostGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isHiddenFromPostGrid");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyuniqueId");
      final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategysequenceId");
      final int _cursorIndexOfStrategyId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyid");
      final int _cursorIndexOfAccountId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyaccountId");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "strategycolor");
      final int _cursorIndexOfHexColor = CursorUtil.getColumnIndexOrThrow(_cursor, "strategycolorHex");
      final int _cursorIndexOfCreatedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strategycreatedAt");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyisDefault");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "strategylabel");
      final int _cursorIndexOfUpdatedAt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyupdatedAt");
      final int _cursorIndexOfUserId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyuserId");
      final int _cursorIndexOfStrategyId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strategystrategyId");
      final int _cursorIndexOfIsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyisTemplate");
      final int _cursorIndexOfContainerType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strategycontainerType");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "strategysort");
      final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_users");
      final int _cursorIndexOfCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_collaborators");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_products");
      final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_locations");
      final int _cursorIndexOfLinktree = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_linktree");
      // An account with no pins yields an empty list, sized from the cursor's row count of zero.
      final List<PinItem> _result = new ArrayList<PinItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StrategyGrid _tmpStrategy;
        // The same all-NULL test as the other readers decides whether the pin gets a StrategyGrid.
        if (_cursor.isNull(_cursorIndexOfUniqueId) && _cursor.isNull(_cursorIndexOfSequenceId) && _cursor.isNull(_cursorIndexOfStrategyId) && _cursor.isNull(_cursorIndexOfAccountId2) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfHexColor) && _cursor.isNull(_cursorIndexOfCreatedAt2) && _cursor.isNull(_cursorIndexOfIsDefault) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfUpdatedAt2) && _cursor.isNull(_cursorIndexOfUserId2) && _cursor.isNull(_cursorIndexOfStrategyId2) && _cursor.isNull(_cursorIndexOfIsTemplate) && _cursor.isNull(_cursorIndexOfContainerType2) && _cursor.isNull(_cursorIndexOfSort)) {
          _tmpStrategy = null;
        } else {
          final Integer _tmpUniqueId = _cursor.isNull(_cursorIndexOfUniqueId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfUniqueId));
          final Integer _tmpSequenceId = _cursor.isNull(_cursorIndexOfSequenceId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSequenceId));
          final Integer _tmpId_1 = _cursor.isNull(_cursorIndexOfStrategyId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfStrategyId));
          final Integer _tmpAccountId_1 = _cursor.isNull(_cursorIndexOfAccountId2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAccountId2));
          final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
          final String _tmpHexColor = _cursor.isNull(_cursorIndexOfHexColor) ? null : _cursor.getString(_cursorIndexOfHexColor);
          final String _tmpCreatedAt2 = _cursor.isNull(_cursorIndexOfCreatedAt2) ? null : _cursor.getString(_cursorIndexOfCreatedAt2);
          final Integer _tmpIsDefault = _cursor.isNull(_cursorIndexOfIsDefault) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsDefault));
          final String _tmpLabel = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
          final String _tmpUpdatedAt2 = _cursor.isNull(_cursorIndexOfUpdatedAt2) ? null : _cursor.getString(_cursorIndexOfUpdatedAt2);
          final Integer _tmpUserId_1 = _cursor.isNull(_cursorIndexOfUserId2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfUserId2));
          final Integer _tmpStrategyId = _cursor.isNull(_cursorIndexOfStrategyId2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfStrategyId2));
          final Integer _tmpIsTemplate = _cursor.isNull(_cursorIndexOfIsTemplate) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsTemplate));
          final Integer _tmp_11 = _cursor.isNull(_cursorIndexOfContainerType2) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfContainerType2));
          final ContainerType _tmpContainerType_1;
          if (_tmp_11 == null) {
            _tmpContainerType_1 = null;
          } else {
            _tmpContainerType_1 = __statusConverter.toContainerType(_tmp_11);
          }
          final Integer _tmpSort = _cursor.isNull(_cursorIndexOfSort) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSort));
          _tmpStrategy = new StrategyGrid(_tmpUniqueId, _tmpSequenceId, _tmpId_1, _tmpAccountId_1, _tmpColor, _tmpHexColor, _tmpCreatedAt2, _tmpIsDefault, _tmpLabel, _tmpUpdatedAt2, _tmpUserId_1, _tmpStrategyId, _tmpIsTemplate, _tmpContainerType_1, _tmpSort);
        }
        final ContainerTags _tmpMediaTags;
        // The same five-column test decides whether mediaTags is null or a ContainerTags with a
        // built holder.
        if (_cursor.isNull(_cursorIndexOfUsers) && _cursor.isNull(_cursorIndexOfCollaborators) && _cursor.isNull(_cursorIndexOfProducts) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfLinktree)) {
          _tmpMediaTags = null;
        } else {
          final ContainerTagsHolder _tmpHolder;
          if (_cursor.isNull(_cursorIndexOfUsers) && _cursor.isNull(_cursorIndexOfCollaborators) && _cursor.isNull(_cursorIndexOfProducts) && _cursor.isNull(_cursorIndexOfLocations) && _cursor.isNull(_cursorIndexOfLinktree)) {
            _tmpHolder = null;
          } else {
            final String _tmp_12 = _cursor.isNull(_cursorIndexOfUsers) ? null : _cursor.getString(_cursorIndexOfUsers);
            final List<AccountTag> _tmpUsers = __accountsTagsConverter.stringToList(_tmp_12);
            final String _tmp_13 = _cursor.isNull(_cursorIndexOfCollaborators) ? null : _cursor.getString(_cursorIndexOfCollaborators);
            final List<AccountTag> _tmpCollaborators = __accountsTagsConverter.stringToList(_tmp_13);
            final String _tmp_14 = _cursor.isNull(_cursorIndexOfProducts) ? null : _cursor.getString(_cursorIndexOfProducts);
            final List<ProductTag> _tmpProducts = __productTagsConverter.stringToList(_tmp_14);
            final String _tmp_15 = _cursor.isNull(_cursorIndexOfLocations) ? null : _cursor.getString(_cursorIndexOfLocations);
            final List<LocationTag> _tmpLocations = __locationTagsConverter.stringToList(_tmp_15);
            final String _tmp_16 = _cursor.isNull(_cursorIndexOfLinktree) ? null : _cursor.getString(_cursorIndexOfLinktree);
            final List<LinktreeTag> _tmpLinktree = __linktreeTagsConverter.stringToList(_tmp_16);
            _tmpHolder = new ContainerTagsHolder(_tmpUsers, _tmpCollaborators, _tmpProducts, _tmpLocations, _tmpLinktree);
          }
          _tmpMediaTags = new ContainerTags(_tmpHolder);
        }
        final PinItem _item = new PinItem();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        // A NULL pinnedItemType throws at the enum switch, exactly as in the unfiltered reader.
        _item.setPinnedItemType(__PinType_stringToEnum(_cursor.getString(_cursorIndexOfPinnedItemType)));
        _item.setUsername(_cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername));
        _item.setAccountId(_cursor.isNull(_cursorIndexOfAccountId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAccountId)));
        _item.setCaption(_cursor.isNull(_cursorIndexOfCaption) ? null : _cursor.getString(_cursorIndexOfCaption));
        _item.setViewCount(_cursor.isNull(_cursorIndexOfViewCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfViewCount)));
        _item.setLikeCount(_cursor.isNull(_cursorIndexOfLikeCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfLikeCount)));
        _item.setShareCount(_cursor.isNull(_cursorIndexOfShareCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfShareCount)));
        _item.setCommentCount(_cursor.isNull(_cursorIndexOfCommentCount) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCommentCount)));
        _item.setMediaUrl(_cursor.isNull(_cursorIndexOfMediaUrl) ? null : _cursor.getString(_cursorIndexOfMediaUrl));
        _item.setThumbnail(_cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail));
        _item.setMediaType(_cursor.isNull(_cursorIndexOfMediaType) ? null : _cursor.getString(_cursorIndexOfMediaType));
        _item.setPermalink(_cursor.isNull(_cursorIndexOfPermalink) ? null : _cursor.getString(_cursorIndexOfPermalink));
        _item.setEngagementRate(_cursor.isNull(_cursorIndexOfEngagementRate) ? null : _cursor.getString(_cursorIndexOfEngagementRate));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        final Integer _tmp_1 = _cursor.isNull(_cursorIndexOfContainerType) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfContainerType));
        final ContainerType _tmpContainerType;
        if (_tmp_1 == null) {
          _tmpContainerType = null;
        } else {
          _tmpContainerType = __statusConverter.toContainerType(_tmp_1);
        }
        _item.setContainerType(_tmpContainerType);
        final Integer _tmp_2 = _cursor.isNull(_cursorIndexOfIsReelPlaceholder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsReelPlaceholder));
        _item.setIsReelPlaceholder(_tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0));
        final Integer _tmp_3 = _cursor.isNull(_cursorIndexOfIsReelSharedToMainGrid) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsReelSharedToMainGrid));
        _item.setIsReelSharedToMainGrid(_tmp_3 == null ? null : Boolean.valueOf(_tmp_3.intValue() != 0));
        _item.setNextToken(_cursor.isNull(_cursorIndexOfNextToken) ? null : _cursor.getString(_cursorIndexOfNextToken));
        _item.setNextMentionToken(_cursor.isNull(_cursorIndexOfNextMentionToken) ? null : _cursor.getString(_cursorIndexOfNextMentionToken));
        final MediaProductType _tmpInstaMediaType;
        if (_cursor.isNull(_cursorIndexOfInstaMediaType)) {
          _tmpInstaMediaType = null;
        } else {
          _tmpInstaMediaType = __MediaProductType_stringToEnum(_cursor.getString(_cursorIndexOfInstaMediaType));
        }
        _item.setInstaMediaType(_tmpInstaMediaType);
        _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfUserId)));
        _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
        _item.setScheduledFor(_cursor.isNull(_cursorIndexOfScheduledFor) ? null : _cursor.getString(_cursorIndexOfScheduledFor));
        _item.setPostedAt(_cursor.isNull(_cursorIndexOfPostedAt) ? null : _cursor.getString(_cursorIndexOfPostedAt));
        _item.setInstagramMediaId(_cursor.isNull(_cursorIndexOfInstagramMediaId) ? null : _cursor.getString(_cursorIndexOfInstagramMediaId));
        _item.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt));
        _item.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt));
        _item.setIgMediaName(_cursor.isNull(_cursorIndexOfIgMediaName) ? null : _cursor.getString(_cursorIndexOfIgMediaName));
        final Integer _tmp_4 = _cursor.isNull(_cursorIndexOfHasVideo) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfHasVideo));
        _item.setHasVideo(_tmp_4 == null ? null : Boolean.valueOf(_tmp_4.intValue() != 0));
        final Integer _tmp_5 = _cursor.isNull(_cursorIndexOfHasVideo1) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfHasVideo1));
        _item.setHasVideo1(_tmp_5 == null ? null : Boolean.valueOf(_tmp_5.intValue() != 0));
        final Integer _tmp_6 = _cursor.isNull(_cursorIndexOfIsCarousel) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsCarousel));
        _item.setIsCarousel(_tmp_6 == null ? null : Boolean.valueOf(_tmp_6.intValue() != 0));
        final Integer _tmp_7 = _cursor.isNull(_cursorIndexOfIsUploading) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsUploading));
        _item.setIsUploading(_tmp_7 == null ? null : Boolean.valueOf(_tmp_7.intValue() != 0));
        _item.setPreviewUrl(_cursor.isNull(_cursorIndexOfPreviewUrl) ? null : _cursor.getString(_cursorIndexOfPreviewUrl));
        _item.setMobileUrl(_cursor.isNull(_cursorIndexOfMobileUrl) ? null : _cursor.getString(_cursorIndexOfMobileUrl));
        _item.setThumbUrl(_cursor.isNull(_cursorIndexOfThumbUrl) ? null : _cursor.getString(_cursorIndexOfThumbUrl));
        _item.setNextMediaUrl(_cursor.isNull(_cursorIndexOfNextMediaUrl) ? null : _cursor.getString(_cursorIndexOfNextMediaUrl));
        _item.setNextImageVersionFileName(_cursor.isNull(_cursorIndexOfNextImageVersionFileName) ? null : _cursor.getString(_cursorIndexOfNextImageVersionFileName));
        final Integer _tmp_8 = _cursor.isNull(_cursorIndexOfCanAutoPost) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCanAutoPost));
        _item.setCanAutoPost(_tmp_8 == null ? null : Boolean.valueOf(_tmp_8.intValue() != 0));
        _item.setComment(_cursor.isNull(_cursorIndexOfComment) ? null : _cursor.getString(_cursorIndexOfComment));
        _item.setPlatformOrigin(_cursor.isNull(_cursorIndexOfPlatformOrigin) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPlatformOrigin)));
        _item.setPublishedPlatform(_cursor.isNull(_cursorIndexOfPublishedPlatform) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPublishedPlatform)));
        final Integer _tmp_9 = _cursor.isNull(_cursorIndexOfIsRemoved) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsRemoved));
        _item.setIsRemoved(_tmp_9 == null ? null : Boolean.valueOf(_tmp_9.intValue() != 0));
        final Integer _tmp_10 = _cursor.isNull(_cursorIndexOfIsHiddenFromPostGrid) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIsHiddenFromPostGrid));
        _item.setIsHiddenFromPostGrid(_tmp_10 == null ? null : Boolean.valueOf(_tmp_10.intValue() != 0));
        // The strategy and tags are attached last, as in the other readers, and each may be null.
        _item.setStrategy(_tmpStrategy);
        _item.setMediaTags(_tmpMediaTags);
        _result.add(_item);
      }
      // The cursor and statement are released in finally after this return, whatever happens while
      // converting rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Static entry points that run a private relation fetcher on the given DAO and return
  // Unit.INSTANCE, the value a Kotlin function with no result returns. The map arrives as a raw
  // ArrayMap, so the caller must pass keys and lists of the matching types.
  public static Unit fetchContainerMessageLogs(final PinDao_Impl _this, final ArrayMap _map) {
    // The map is filled in place: the log lists gain entries and the key set is not changed.
    _this.__fetchRelationshipContainerMessageLogAscomSymeroPlanyourgramSchedulerDataModelMediaContainerMessageLog(_map);
    return Unit.INSTANCE;
  }

  // Fills the media lists of the given map in place through the private media fetcher, with the
  // same empty-map and bind-limit handling.
  public static Unit fetchMedia(final PinDao_Impl _this, final ArrayMap _map) {
    _this.__fetchRelationshipMediaAscomSymeroPlanyourgramSchedulerDataModelMediaMedia(_map);
    return Unit.INSTANCE;
  }

  // Fills the message lists of the given map in place through the private message fetcher,
  // including its batching when the key count exceeds the bind limit.
  public static Unit fetchContainerMessages(final PinDao_Impl _this, final ArrayMap _map) {
    _this.__fetchRelationshipContainerMessageAscomSymeroPlanyourgramSchedulerDataModelMediaContainerMessage(_map);
    return Unit.INSTANCE;
  }
}
