/*
 * Maps MediaContainer objects to and from the MediaContainer table, whose 72 columns also hold
 * flattened strategy, tag, per-platform and pin fields. Writes bind an object through one of two
 * adapters built in the constructor: an insert-or-replace, and an update matched on id and
 * containerType. Reads turn each row back into an object with
 * __entityCursorConverterMediaContainer, and the *WithMedia reads hand each container to
 * __withMedia for one more Media query. Each write and delete opens its own transaction, and
 * blocking calls first check they are not inside a suspending transaction. A column change touches
 * both bind methods, both SQL strings and the converter.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.AccountTag;
import com.symero.planyourgramScheduler.data.model.media.ContainerData;
import com.symero.planyourgramScheduler.data.model.media.ContainerTags;
import com.symero.planyourgramScheduler.data.model.media.ContainerTagsHolder;
import com.symero.planyourgramScheduler.data.model.media.FromType;
import com.symero.planyourgramScheduler.data.model.media.LinktreeTag;
import com.symero.planyourgramScheduler.data.model.media.LocationTag;
import com.symero.planyourgramScheduler.data.model.media.Media;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.model.media.MediaContainerWithMedia;
import com.symero.planyourgramScheduler.data.model.media.MediaTags;
import com.symero.planyourgramScheduler.data.model.media.MediaTagsHolder;
import com.symero.planyourgramScheduler.data.model.media.PinterestPinData;
import com.symero.planyourgramScheduler.data.model.media.ProductTag;
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollection;
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionType;
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionWithMedia;
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid;
import com.symero.planyourgramScheduler.data.source.local.AccountsTagsConverter;
import com.symero.planyourgramScheduler.data.source.local.LinktreeTagsConverter;
import com.symero.planyourgramScheduler.data.source.local.LocationTagsConverter;
import com.symero.planyourgramScheduler.data.source.local.ProductTagsConverter;
import com.symero.planyourgramScheduler.data.source.local.StatusConverter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of MediaContainerDao over the `MediaContainer` table; the *WithMedia queries
 * attach each container's Media rows (by containerId).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaContainerDao_Impl implements MediaContainerDao {
  // Database handle used by every query, statement compile and transaction in this class. The two
  // adapters receive it too, so their writes join whatever transaction the calling method has
  // opened.
  private final RoomDatabase __db;

  // Writes whole MediaContainer rows for insert and insertAll. Its SQL and its bind method are
  // defined inline in the constructor.
  private final EntityInsertionAdapter<MediaContainer> __insertionAdapterOfMediaContainer;

  // Runs the UPDATE used by update(List). Each object updates the single row that has both its id
  // and its containerType.
  private final EntityDeletionOrUpdateAdapter<MediaContainer> __updateAdapterOfMediaContainer;

  // Converts the containerType and fromType enums to and from integers, and string lists to and
  // from one text column. It is used for writes, for reads and for query arguments alike, so a
  // stored number only makes sense while its mapping stays the same.
  private final StatusConverter __statusConverter = new StatusConverter();

  // Serializes AccountTag lists. The same instance handles both the users column and the
  // collaborators column.
  private final AccountsTagsConverter __accountsTagsConverter = new AccountsTagsConverter();

  // Serializes ProductTag lists for the products tag column, both for containers and for the Media
  // rows read in the relation fetch.
  private final ProductTagsConverter __productTagsConverter = new ProductTagsConverter();

  // Serializes LocationTag lists for the locations tag column of containers and of Media rows.
  private final LocationTagsConverter __locationTagsConverter = new LocationTagsConverter();

  // Serializes linktree tag lists. Like the other tag converters, it is also used when Media rows
  // are read.
  private final LinktreeTagsConverter __linktreeTagsConverter = new LinktreeTagsConverter();

  // The converters are field initializers, so they already exist when this constructor builds the
  // anonymous adapters whose bind methods call them.
  public MediaContainerDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions 1 to 72 in the bind method below follow the column list in createQuery
    // exactly. Reordering one without the other stores values in the wrong columns.
    this.__insertionAdapterOfMediaContainer = new EntityInsertionAdapter<MediaContainer>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a primary key or unique
        // constraint is deleted and this row is written in its place. Inserting a known container
        // therefore overwrites every column, including ones the object leaves null.
        return "INSERT OR REPLACE INTO `MediaContainer` (`id`,`userId`,`accountId`,`caption`,`url`,`scheduledFor`,`postedAt`,`instagramMediaId`,`createdAt`,`updatedAt`,`igMediaName`,`hasVideo`,`hasVideo1`,`isCarousel`,`isUploading`,`previewUrl`,`mobileUrl`,`thumbUrl`,`nextMediaUrl`,`nextImageVersionFileName`,`canAutoPost`,`comment`,`platform_origin`,`published_platform`,`isFromServer`,`isRemoved`,`containerType`,`position`,`localPath`,`isHiddenFromPostGrid`,`mediaCollectionId`,`fromType`,`sort`,`crossPostedContainerId`,`pinterestBoards`,`strategyuniqueId`,`strategysequenceId`,`strategyid`,`strategyaccountId`,`strategycolor`,`strategycolorHex`,`strategycreatedAt`,`strategyisDefault`,`strategylabel`,`strategyupdatedAt`,`strategyuserId`,`strategystrategyId`,`strategyisTemplate`,`strategycontainerType`,`strategysort`,`media_tags_holder_users`,`media_tags_holder_collaborators`,`media_tags_holder_products`,`media_tags_holder_locations`,`media_tags_holder_linktree`,`container_data_tiktokPrivacyLevel`,`container_data_tiktokDisableComment`,`container_data_tiktokDisableStitch`,`container_data_tiktokDisableDuet`,`container_data_reelsAudioName`,`container_data_brandContentToggle`,`container_data_brandOrganicToggle`,`container_data_autoAddMusic`,`container_data_youtubeTitle`,`container_data_youtubeMadeForKids`,`container_data_youtubeVisibility`,`container_data_youtubeCategoryId`,`container_data_youtubeLicense`,`container_data_youtubePlaylistIds`,`container_data_youtubeTags`,`pinterest_pin_data_title`,`pinterest_pin_data_link`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MediaContainer value) {
        // id comes from a primitive getter and is bound directly, so column 1 has no NULL case.
        stmt.bindLong(1, value.getId());
        // Each nullable field follows this pattern: null binds SQL NULL, otherwise the value is
        // bound with the type matching the column. For example, a null caption leaves column 4
        // NULL.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAccountId());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCaption());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getScheduledFor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getScheduledFor());
        }
        if (value.getPostedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPostedAt());
        }
        if (value.getInstagramMediaId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInstagramMediaId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedAt());
        }
        if (value.getIgMediaName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIgMediaName());
        }
        // Boolean flags are stored as integers: TRUE binds 1, FALSE binds 0 and null binds NULL.
        // On read, any non-zero value becomes true again.
        if (value.getHasVideo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getHasVideo() ? 1 : 0);
        }
        if (value.getHasVideo1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getHasVideo1() ? 1 : 0);
        }
        if (value.isCarousel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.isCarousel() ? 1 : 0);
        }
        if (value.isUploading() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.isUploading() ? 1 : 0);
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPreviewUrl());
        }
        if (value.getMobileUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMobileUrl());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getThumbUrl());
        }
        if (value.getNextMediaUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNextMediaUrl());
        }
        if (value.getNextImageVersionFileName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNextImageVersionFileName());
        }
        if (value.getCanAutoPost() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getCanAutoPost() ? 1 : 0);
        }
        if (value.getComment() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getComment());
        }
        // platform_origin and published_platform hold the Integer values as they are, with no
        // converter in between.
        if (value.getPlatformOrigin() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getPlatformOrigin());
        }
        if (value.getPublishedPlatform() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getPublishedPlatform());
        }
        if (value.isFromServer() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.isFromServer() ? 1 : 0);
        }
        if (value.isRemoved() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.isRemoved() ? 1 : 0);
        }
        // containerType has no null check. Whatever fromContainerType returns for the field is
        // bound, and the update adapter uses the same converted value again in its WHERE clause.
        stmt.bindLong(27, __statusConverter.fromContainerType(value.getContainerType()));
        if (value.getPosition() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getPosition());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLocalPath());
        }
        // isHiddenFromPostGrid is a primitive boolean, so column 30 is always 1 or 0 and never
        // NULL.
        stmt.bindLong(30, value.isHiddenFromPostGrid() ? 1 : 0);
        if (value.getMediaCollectionId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getMediaCollectionId());
        }
        // fromType is null-checked before conversion, so a missing source type is stored as NULL
        // rather than handed to the converter.
        if (value.getFromType() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, __statusConverter.fromFromType(value.getFromType()));
        }
        if (value.getSort() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getSort());
        }
        if (value.getCrossPostedContainerId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getCrossPostedContainerId());
        }
        // The pinterestBoards list is collapsed into one text column by stringsListToString, and a
        // null list writes NULL. Reading passes the same column to stringToStringsList.
        final String _tmp35 = value.getPinterestBoards() == null ? null : __statusConverter.stringsListToString(value.getPinterestBoards());
        if (_tmp35 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp35);
        }
        // The embedded StrategyGrid fills columns 36 to 50. A null strategy writes fifteen NULLs,
        // and the reader turns that back into a null strategy. A strategy whose fields are all
        // null also reads back as null, not as an empty object.
        final StrategyGrid _strategy = value.getStrategy();
        if (_strategy != null) {
          if (_strategy.getUniqueId() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindLong(36, _strategy.getUniqueId());
          }
          if (_strategy.getSequenceId() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _strategy.getSequenceId());
          }
          if (_strategy.getId() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindLong(38, _strategy.getId());
          }
          if (_strategy.getAccountId() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindLong(39, _strategy.getAccountId());
          }
          if (_strategy.getColor() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _strategy.getColor());
          }
          if (_strategy.getColorHex() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _strategy.getColorHex());
          }
          if (_strategy.getCreatedAt() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _strategy.getCreatedAt());
          }
          // isDefault, and isTemplate below, are Integer fields bound as numbers as they are, not
          // through the 1/0 boolean mapping used for the container flags.
          if (_strategy.isDefault() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindLong(43, _strategy.isDefault());
          }
          if (_strategy.getLabel() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _strategy.getLabel());
          }
          if (_strategy.getUpdatedAt() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _strategy.getUpdatedAt());
          }
          if (_strategy.getUserId() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindLong(46, _strategy.getUserId());
          }
          if (_strategy.getStrategyId() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindLong(47, _strategy.getStrategyId());
          }
          if (_strategy.isTemplate() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindLong(48, _strategy.isTemplate());
          }
          // The strategy's own containerType is null-checked, unlike the container's, and is
          // converted with the same converter.
          if (_strategy.getContainerType() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindLong(49, __statusConverter.fromContainerType(_strategy.getContainerType()));
          }
          if (_strategy.getSort() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindLong(50, _strategy.getSort());
          }
        } else {
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
        }
        // Tags sit two levels deep. Both a null getMediaTags() and a ContainerTags with a null
        // holder write NULL to columns 51 to 55. The reader rebuilds ContainerTags only when one
        // of those columns is set, so both cases read back as a null mediaTags.
        final MediaTagsHolder _holder = value.getMediaTags() == null ? null : value.getMediaTags().getHolder();
        if (_holder != null) {
          // Column 51 is named media_tags_holder_users but receives getAccounts(). The reader
          // passes the same column to the first argument of ContainerTagsHolder.
          final String _tmp51 = _holder.getAccounts() == null ? null : __accountsTagsConverter.listToString(_holder.getAccounts());
          if (_tmp51 == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmp51);
          }
          // Collaborators go into column 52 through the same account converter as column 51.
          final String _tmp52 = _holder.getCollaborators() == null ? null : __accountsTagsConverter.listToString(_holder.getCollaborators());
          if (_tmp52 == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmp52);
          }
          final String _tmp53 = _holder.getProducts() == null ? null : __productTagsConverter.listToString(_holder.getProducts());
          if (_tmp53 == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmp53);
          }
          final String _tmp54 = _holder.getLocations() == null ? null : __locationTagsConverter.listToString(_holder.getLocations());
          if (_tmp54 == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmp54);
          }
          final String _tmp55 = _holder.getLinktree() == null ? null : __linktreeTagsConverter.listToString(_holder.getLinktree());
          if (_tmp55 == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmp55);
          }
        } else {
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
        }
        // Columns 56 to 70 hold the embedded ContainerData. A null object writes fifteen NULLs,
        // and a ContainerData whose fields are all null also reads back as null.
        final ContainerData _data = value.getContainerData();
        if (_data != null) {
          if (_data.getTiktokPrivacyLevel() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindString(56, _data.getTiktokPrivacyLevel());
          }
          if (_data.getTiktokDisableComment() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindLong(57, _data.getTiktokDisableComment() ? 1 : 0);
          }
          if (_data.getTiktokDisableStitch() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindLong(58, _data.getTiktokDisableStitch() ? 1 : 0);
          }
          if (_data.getTiktokDisableDuet() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindLong(59, _data.getTiktokDisableDuet() ? 1 : 0);
          }
          if (_data.getReelsAudioName() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindString(60, _data.getReelsAudioName());
          }
          if (_data.getBrandContentToggle() == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindLong(61, _data.getBrandContentToggle() ? 1 : 0);
          }
          if (_data.getBrandOrganicToggle() == null) {
            stmt.bindNull(62);
          } else {
            stmt.bindLong(62, _data.getBrandOrganicToggle() ? 1 : 0);
          }
          if (_data.getAutoAddMusic() == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindLong(63, _data.getAutoAddMusic() ? 1 : 0);
          }
          if (_data.getYoutubeTitle() == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindString(64, _data.getYoutubeTitle());
          }
          // youtubeMadeForKids is an Integer bound as a number, not mapped to 1/0 like the Boolean
          // fields around it.
          if (_data.getYoutubeMadeForKids() == null) {
            stmt.bindNull(65);
          } else {
            stmt.bindLong(65, _data.getYoutubeMadeForKids());
          }
          if (_data.getYoutubeVisibility() == null) {
            stmt.bindNull(66);
          } else {
            stmt.bindString(66, _data.getYoutubeVisibility());
          }
          if (_data.getYoutubeCategoryId() == null) {
            stmt.bindNull(67);
          } else {
            stmt.bindString(67, _data.getYoutubeCategoryId());
          }
          if (_data.getYoutubeLicense() == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindString(68, _data.getYoutubeLicense());
          }
          // The playlist ids and tags lists are each stored as one string through
          // stringsListToString, the same way as pinterestBoards.
          final String _tmp69 = _data.getYoutubePlaylistIds() == null ? null : __statusConverter.stringsListToString(_data.getYoutubePlaylistIds());
          if (_tmp69 == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindString(69, _tmp69);
          }
          final String _tmp70 = _data.getYoutubeTags() == null ? null : __statusConverter.stringsListToString(_data.getYoutubeTags());
          if (_tmp70 == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindString(70, _tmp70);
          }
        } else {
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
        }
        // Pin data fills the last two insert parameters, 71 and 72. Null pin data leaves both
        // NULL, and the reader builds PinterestPinData if either one is set.
        final PinterestPinData _pin = value.getPinterestPinData();
        if (_pin != null) {
          if (_pin.getTitle() == null) {
            stmt.bindNull(71);
          } else {
            stmt.bindString(71, _pin.getTitle());
          }
          if (_pin.getLink() == null) {
            stmt.bindNull(72);
          } else {
            stmt.bindString(72, _pin.getLink());
          }
        } else {
          stmt.bindNull(71);
          stmt.bindNull(72);
        }
      }
    };
    // The update adapter binds the same 72 values into the SET list and adds two WHERE parameters
    // after them.
    this.__updateAdapterOfMediaContainer = new EntityDeletionOrUpdateAdapter<MediaContainer>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement with an error instead of
        // replacing rows. A container whose id and containerType match no stored row changes
        // nothing and is not inserted.
        return "UPDATE OR ABORT `MediaContainer` SET `id` = ?,`userId` = ?,`accountId` = ?,`caption` = ?,`url` = ?,`scheduledFor` = ?,`postedAt` = ?,`instagramMediaId` = ?,`createdAt` = ?,`updatedAt` = ?,`igMediaName` = ?,`hasVideo` = ?,`hasVideo1` = ?,`isCarousel` = ?,`isUploading` = ?,`previewUrl` = ?,`mobileUrl` = ?,`thumbUrl` = ?,`nextMediaUrl` = ?,`nextImageVersionFileName` = ?,`canAutoPost` = ?,`comment` = ?,`platform_origin` = ?,`published_platform` = ?,`isFromServer` = ?,`isRemoved` = ?,`containerType` = ?,`position` = ?,`localPath` = ?,`isHiddenFromPostGrid` = ?,`mediaCollectionId` = ?,`fromType` = ?,`sort` = ?,`crossPostedContainerId` = ?,`pinterestBoards` = ?,`strategyuniqueId` = ?,`strategysequenceId` = ?,`strategyid` = ?,`strategyaccountId` = ?,`strategycolor` = ?,`strategycolorHex` = ?,`strategycreatedAt` = ?,`strategyisDefault` = ?,`strategylabel` = ?,`strategyupdatedAt` = ?,`strategyuserId` = ?,`strategystrategyId` = ?,`strategyisTemplate` = ?,`strategycontainerType` = ?,`strategysort` = ?,`media_tags_holder_users` = ?,`media_tags_holder_collaborators` = ?,`media_tags_holder_products` = ?,`media_tags_holder_locations` = ?,`media_tags_holder_linktree` = ?,`container_data_tiktokPrivacyLevel` = ?,`container_data_tiktokDisableComment` = ?,`container_data_tiktokDisableStitch` = ?,`container_data_tiktokDisableDuet` = ?,`container_data_reelsAudioName` = ?,`container_data_brandContentToggle` = ?,`container_data_brandOrganicToggle` = ?,`container_data_autoAddMusic` = ?,`container_data_youtubeTitle` = ?,`container_data_youtubeMadeForKids` = ?,`container_data_youtubeVisibility` = ?,`container_data_youtubeCategoryId` = ?,`container_data_youtubeLicense` = ?,`container_data_youtubePlaylistIds` = ?,`container_data_youtubeTags` = ?,`pinterest_pin_data_title` = ?,`pinterest_pin_data_link` = ? WHERE `id` = ? AND `containerType` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MediaContainer value) {
        // Parameters 1 to 72 repeat the insert adapter's binding exactly. A column added to one
        // adapter has to be added to the other at the same index, before the two WHERE parameters.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAccountId());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCaption());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getScheduledFor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getScheduledFor());
        }
        if (value.getPostedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPostedAt());
        }
        if (value.getInstagramMediaId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInstagramMediaId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedAt());
        }
        if (value.getIgMediaName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIgMediaName());
        }
        if (value.getHasVideo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getHasVideo() ? 1 : 0);
        }
        if (value.getHasVideo1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getHasVideo1() ? 1 : 0);
        }
        if (value.isCarousel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.isCarousel() ? 1 : 0);
        }
        if (value.isUploading() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.isUploading() ? 1 : 0);
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPreviewUrl());
        }
        if (value.getMobileUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMobileUrl());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getThumbUrl());
        }
        if (value.getNextMediaUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNextMediaUrl());
        }
        if (value.getNextImageVersionFileName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNextImageVersionFileName());
        }
        if (value.getCanAutoPost() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getCanAutoPost() ? 1 : 0);
        }
        if (value.getComment() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getComment());
        }
        if (value.getPlatformOrigin() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getPlatformOrigin());
        }
        if (value.getPublishedPlatform() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getPublishedPlatform());
        }
        if (value.isFromServer() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.isFromServer() ? 1 : 0);
        }
        if (value.isRemoved() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.isRemoved() ? 1 : 0);
        }
        stmt.bindLong(27, __statusConverter.fromContainerType(value.getContainerType()));
        if (value.getPosition() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getPosition());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLocalPath());
        }
        stmt.bindLong(30, value.isHiddenFromPostGrid() ? 1 : 0);
        if (value.getMediaCollectionId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getMediaCollectionId());
        }
        if (value.getFromType() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, __statusConverter.fromFromType(value.getFromType()));
        }
        if (value.getSort() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getSort());
        }
        if (value.getCrossPostedContainerId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getCrossPostedContainerId());
        }
        final String _tmp35 = value.getPinterestBoards() == null ? null : __statusConverter.stringsListToString(value.getPinterestBoards());
        if (_tmp35 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp35);
        }
        // Strategy, tags, container data and pin data are flattened here exactly as in the insert
        // adapter, with NULLs for a missing embedded object.
        final StrategyGrid _strategy = value.getStrategy();
        if (_strategy != null) {
          if (_strategy.getUniqueId() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindLong(36, _strategy.getUniqueId());
          }
          if (_strategy.getSequenceId() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _strategy.getSequenceId());
          }
          if (_strategy.getId() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindLong(38, _strategy.getId());
          }
          if (_strategy.getAccountId() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindLong(39, _strategy.getAccountId());
          }
          if (_strategy.getColor() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _strategy.getColor());
          }
          if (_strategy.getColorHex() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _strategy.getColorHex());
          }
          if (_strategy.getCreatedAt() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _strategy.getCreatedAt());
          }
          if (_strategy.isDefault() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindLong(43, _strategy.isDefault());
          }
          if (_strategy.getLabel() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _strategy.getLabel());
          }
          if (_strategy.getUpdatedAt() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _strategy.getUpdatedAt());
          }
          if (_strategy.getUserId() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindLong(46, _strategy.getUserId());
          }
          if (_strategy.getStrategyId() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindLong(47, _strategy.getStrategyId());
          }
          if (_strategy.isTemplate() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindLong(48, _strategy.isTemplate());
          }
          if (_strategy.getContainerType() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindLong(49, __statusConverter.fromContainerType(_strategy.getContainerType()));
          }
          if (_strategy.getSort() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindLong(50, _strategy.getSort());
          }
        } else {
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
        }
        final MediaTagsHolder _holder = value.getMediaTags() == null ? null : value.getMediaTags().getHolder();
        if (_holder != null) {
          final String _tmp51 = _holder.getAccounts() == null ? null : __accountsTagsConverter.listToString(_holder.getAccounts());
          if (_tmp51 == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmp51);
          }
          final String _tmp52 = _holder.getCollaborators() == null ? null : __accountsTagsConverter.listToString(_holder.getCollaborators());
          if (_tmp52 == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmp52);
          }
          final String _tmp53 = _holder.getProducts() == null ? null : __productTagsConverter.listToString(_holder.getProducts());
          if (_tmp53 == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmp53);
          }
          final String _tmp54 = _holder.getLocations() == null ? null : __locationTagsConverter.listToString(_holder.getLocations());
          if (_tmp54 == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmp54);
          }
          final String _tmp55 = _holder.getLinktree() == null ? null : __linktreeTagsConverter.listToString(_holder.getLinktree());
          if (_tmp55 == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindString(55, _tmp55);
          }
        } else {
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
        }
        final ContainerData _data = value.getContainerData();
        if (_data != null) {
          if (_data.getTiktokPrivacyLevel() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindString(56, _data.getTiktokPrivacyLevel());
          }
          if (_data.getTiktokDisableComment() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindLong(57, _data.getTiktokDisableComment() ? 1 : 0);
          }
          if (_data.getTiktokDisableStitch() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindLong(58, _data.getTiktokDisableStitch() ? 1 : 0);
          }
          if (_data.getTiktokDisableDuet() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindLong(59, _data.getTiktokDisableDuet() ? 1 : 0);
          }
          if (_data.getReelsAudioName() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindString(60, _data.getReelsAudioName());
          }
          if (_data.getBrandContentToggle() == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindLong(61, _data.getBrandContentToggle() ? 1 : 0);
          }
          if (_data.getBrandOrganicToggle() == null) {
            stmt.bindNull(62);
          } else {
            stmt.bindLong(62, _data.getBrandOrganicToggle() ? 1 : 0);
          }
          if (_data.getAutoAddMusic() == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindLong(63, _data.getAutoAddMusic() ? 1 : 0);
          }
          if (_data.getYoutubeTitle() == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindString(64, _data.getYoutubeTitle());
          }
          if (_data.getYoutubeMadeForKids() == null) {
            stmt.bindNull(65);
          } else {
            stmt.bindLong(65, _data.getYoutubeMadeForKids());
          }
          if (_data.getYoutubeVisibility() == null) {
            stmt.bindNull(66);
          } else {
            stmt.bindString(66, _data.getYoutubeVisibility());
          }
          if (_data.getYoutubeCategoryId() == null) {
            stmt.bindNull(67);
          } else {
            stmt.bindString(67, _data.getYoutubeCategoryId());
          }
          if (_data.getYoutubeLicense() == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindString(68, _data.getYoutubeLicense());
          }
          final String _tmp69 = _data.getYoutubePlaylistIds() == null ? null : __statusConverter.stringsListToString(_data.getYoutubePlaylistIds());
          if (_tmp69 == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindString(69, _tmp69);
          }
          final String _tmp70 = _data.getYoutubeTags() == null ? null : __statusConverter.stringsListToString(_data.getYoutubeTags());
          if (_tmp70 == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindString(70, _tmp70);
          }
        } else {
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
        }
        final PinterestPinData _pin = value.getPinterestPinData();
        if (_pin != null) {
          if (_pin.getTitle() == null) {
            stmt.bindNull(71);
          } else {
            stmt.bindString(71, _pin.getTitle());
          }
          if (_pin.getLink() == null) {
            stmt.bindNull(72);
          } else {
            stmt.bindString(72, _pin.getLink());
          }
        } else {
          stmt.bindNull(71);
          stmt.bindNull(72);
        }
        // WHERE parameters 73 and 74 take the object's own id and converted containerType, and SET
        // writes the same id back, so update never moves a row to another id. If the stored
        // containerType differs, for example stored 1 and object converting to 2, no row matches
        // and nothing is updated.
        stmt.bindLong(73, value.getId());
        stmt.bindLong(74, __statusConverter.fromContainerType(value.getContainerType()));
      }
    };
  }

  // Reads every container of one account, highest id first. The steps below (acquire, bind,
  // assert, query, convert each row, then close and release) are shared by every blocking list
  // read in this class.
  @Override
  public List<MediaContainer> getAllMediaContainersWithAccountId(final int accountId) {
    final String _sql = "SELECT * FROM MediaContainer WHERE accountId = ? ORDER BY id DESC";
    // acquire takes a pooled RoomSQLiteQuery sized for one argument. It must be released after use
    // so the pool can hand it out again, which the finally block does.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindLong(1, accountId);
    // Room checks that this blocking call is not made from inside a suspending transaction, and
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    // The query runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The result list is sized to the cursor's row count before any row is converted.
      final List<MediaContainer> _result = new ArrayList<MediaContainer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterMediaContainer(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // isRemoved is bound as 1 or 0, so false matches stored 0. Rows whose isRemoved is NULL match
  // neither argument, because comparing NULL with = is never true in SQL.
  @Override
  public List<MediaContainer> getRemovedMediaContainers(final boolean isRemoved) {
    final String _sql = "SELECT * FROM MediaContainer WHERE isRemoved = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindLong(1, isRemoved ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<MediaContainer> _result = new ArrayList<MediaContainer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterMediaContainer(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // The IN list is built at call time with one placeholder per id. All ids go into one statement;
  // this list is not split into chunks the way the Media fetch is.
  @Override
  public List<MediaContainer> getMediaContainers(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM MediaContainer WHERE id in (");
    // ids.size() sets how many comma-separated placeholders appendPlaceholders writes.
    final int _inputSizeids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeids);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is the number of '?' characters, measured as the length lost when they
    // are removed. For ids [3, 8, 12] the SQL ends in IN (?,?,?), so the count is 3, equal to
    // ids.size().
    final int _argCount = _sql.length() - _sql.replace("?", "").length();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each Integer is unboxed for bindLong, so a null element throws NullPointerException. Ids are
    // bound in list order, starting at index 1.
    for (Integer _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<MediaContainer> _result = new ArrayList<MediaContainer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterMediaContainer(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Both enum arguments go through the converter with no null check before binding. Index 1 holds
  // fromType and index 2 holds containerType, matching their order in the WHERE clause. The result
  // has no ORDER BY.
  @Override
  public List<MediaContainer> getMediaContainers(final FromType fromType, final ContainerType containerType) {
    final String _sql = "SELECT * FROM MediaContainer WHERE (fromType = ? or fromType = null) and (containerType = ? or containerType = null)";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    _stmt.bindLong(1, __statusConverter.fromFromType(fromType));
    _stmt.bindLong(2, __statusConverter.fromContainerType(containerType));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<MediaContainer> _result = new ArrayList<MediaContainer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterMediaContainer(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Applies the same fromType filter as the two-argument form, without the containerType test, and
  // sorts by id with the highest first.
  @Override
  public List<MediaContainer> getMediaContainers(final FromType fromType) {
    final String _sql = "SELECT * FROM MediaContainer WHERE (fromType = ? or fromType = null) ORDER BY id DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindLong(1, __statusConverter.fromFromType(fromType));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<MediaContainer> _result = new ArrayList<MediaContainer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterMediaContainer(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Reads the containers with the given ids, then attaches each one's Media. For 5 matching
  // containers that means the container query plus 5 Media queries, run one after another with no
  // transaction opened here.
  @Override
  public List<MediaContainerWithMedia> getMediaContainersWithMedia(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM MediaContainer WHERE id in (");
    final int _inputSizeids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeids);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The fixed SQL text holds no other '?', so this count equals ids.size(), as in
    // getMediaContainers(List).
    final int _argCount = _sql.length() - _sql.replace("?", "").length();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<MediaContainerWithMedia> _result = new ArrayList<MediaContainerWithMedia>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // __withMedia runs while this cursor is still open. Its Media query uses its own pooled
        // statement and its own cursor.
        _result.add(__withMedia(__entityCursorConverterMediaContainer(_cursor)));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Returns the account's containers of one containerType and fromType with their Media, highest
  // id first. The bind indexes 1 to 3 follow the SQL order: accountId, containerType, fromType.
  @Override
  public List<MediaContainerWithMedia> getPostMediaContainerAndMediasWithAccountId(final int accountId, final ContainerType containerType, final FromType fromType) {
    final String _sql = "SELECT * FROM MediaContainer WHERE accountId = ? and accountId IS NOT NULL and (containerType = ? or containerType = null) and (fromType = ? or fromType = null) ORDER BY id DESC";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
    _stmt.bindLong(1, accountId);
    _stmt.bindLong(2, __statusConverter.fromContainerType(containerType));
    _stmt.bindLong(3, __statusConverter.fromFromType(fromType));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<MediaContainerWithMedia> _result = new ArrayList<MediaContainerWithMedia>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__withMedia(__entityCursorConverterMediaContainer(_cursor)));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Uses the same SQL and binding as getMediaContainersWithCollectionId. A null collectionId is
  // bound as NULL, and mediaCollectionId = NULL is never true in SQL, so the result is empty
  // rather than the containers without a collection.
  @Override
  public List<MediaContainer> getWithCollectionId(final String collectionId) {
    final String _sql = "SELECT * FROM MediaContainer WHERE mediaCollectionId = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    if (collectionId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, collectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<MediaContainer> _result = new ArrayList<MediaContainer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterMediaContainer(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // All inserts share one transaction. If any row throws, setTransactionSuccessful is skipped and
  // endTransaction rolls back every row in the list.
  @Override
  public void insertAll(final List<MediaContainer> mediaContainers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its INSERT OR REPLACE once per element of the list.
      __insertionAdapterOfMediaContainer.insert(mediaContainers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A single insert still opens its own transaction, and the same OR REPLACE rule applies.
  @Override
  public void insert(final MediaContainer mediaContainer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaContainer.insert(mediaContainer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns LiveData that re-runs the query whenever the MediaContainer table is invalidated.
  // Changes to the Media table alone do not trigger it.
  @Override
  public LiveData<List<MediaContainer>> getMediaContainersLive(final FromType fromType) {
    final String _sql = "SELECT * FROM MediaContainer WHERE (fromType = ? or fromType = null)";
    // The query object is acquired once here and reused by every refresh, so it is not released
    // after each run.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindLong(1, __statusConverter.fromFromType(fromType));
    // The false argument means the callable is not wrapped in a transaction when it runs.
    return __db.getInvalidationTracker().createLiveData(new String[] {"MediaContainer"}, false, new Callable<List<MediaContainer>>() {
      @Override
      public List<MediaContainer> call() throws Exception {
        // call() runs each time the LiveData refreshes. The cursor is opened and closed on every
        // run, while the bound statement stays the same.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<MediaContainer> _result = new ArrayList<MediaContainer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterMediaContainer(_cursor));
          }
      // Each run returns a new list, so observers get a fresh list rather than one that changes
      // afterwards.
      return _result;
        } finally {
          _cursor.close();
          }
      }

      // The pooled statement is released only when this callable is finalized by the garbage
      // collector, because a refresh can come at any time while the LiveData is alive.
      @Override
      protected void finalize() {
        _stmt.release();
      }
    });
  }

  // Works like getMediaContainersLive, but each row carries its Media list.
  @Override
  public LiveData<List<MediaContainerWithMedia>> getMediaContainersWithMediaAndMessagesLive(final FromType fromType) {
    final String _sql = "SELECT * FROM MediaContainer WHERE (fromType = ? or fromType = null)";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindLong(1, __statusConverter.fromFromType(fromType));
    // Both Media and MediaContainer are observed, so adding, editing or removing a Media row
    // refreshes this LiveData too.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Media", "MediaContainer"}, false, new Callable<List<MediaContainerWithMedia>>() {
      @Override
      public List<MediaContainerWithMedia> call() throws Exception {
        // The Media fetches run inside the same call, so one refresh of N containers costs 1 + N
        // queries.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final List<MediaContainerWithMedia> _result = new ArrayList<MediaContainerWithMedia>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__withMedia(__entityCursorConverterMediaContainer(_cursor)));
          }
      return _result;
        } finally {
          _cursor.close();
          }
      }

      @Override
      protected void finalize() {
        _stmt.release();
      }
    });
  }

  // Reads one container by id. moveToFirst takes the first matching row and ignores any others,
  // and no match gives null.
  @Override
  public MediaContainer getMediaContainersWithContainerId(final int id) {
    final String _sql = "SELECT * FROM MediaContainer WHERE id = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final MediaContainer _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverterMediaContainer(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // There is no ORDER BY here, so rows come in whatever order SQLite returns them.
  @Override
  public List<MediaContainer> getMediaContainerWithAccountId(final int accountId, final ContainerType containerType, final FromType fromType) {
    final String _sql = "SELECT * FROM MediaContainer WHERE accountId = ? and (containerType = ? or containerType = null) and (fromType = ? or fromType = null)";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
    _stmt.bindLong(1, accountId);
    _stmt.bindLong(2, __statusConverter.fromContainerType(containerType));
    _stmt.bindLong(3, __statusConverter.fromFromType(fromType));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<MediaContainer> _result = new ArrayList<MediaContainer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterMediaContainer(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // fromType is compared with = alone, so a row whose fromType is NULL is never returned.
  @Override
  public List<MediaContainer> getMediaContainers(final ContainerType containerType, final FromType fromType) {
    final String _sql = "SELECT * FROM MediaContainer WHERE (containerType = ? or containerType = null) and (fromType = ?)";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    _stmt.bindLong(1, __statusConverter.fromContainerType(containerType));
    _stmt.bindLong(2, __statusConverter.fromFromType(fromType));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<MediaContainer> _result = new ArrayList<MediaContainer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterMediaContainer(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // LiveData form of getMediaContainerAndMediasWithId. It watches both Media and MediaContainer
  // and delivers null while no container has the id.
  @Override
  public LiveData<MediaContainerWithMedia> getMediaContainerAndMediasWithMessagesLiveWithId(final int id) {
    final String _sql = "SELECT * FROM MediaContainer WHERE id = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindLong(1, id);
    // The callable may return null, which LiveData passes on to observers until a matching
    // container exists.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Media", "MediaContainer"}, false, new Callable<MediaContainerWithMedia>() {
      @Override
      public MediaContainerWithMedia call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final MediaContainerWithMedia _result;
          if (_cursor.moveToFirst()) {
            _result = __withMedia(__entityCursorConverterMediaContainer(_cursor));
          } else {
            _result = null;
          }
      return _result;
        } finally {
          _cursor.close();
          }
      }

      @Override
      protected void finalize() {
        _stmt.release();
      }
    });
  }

  // Blocking read of one container with its Media. It returns null if the id is absent; otherwise
  // its Media list is empty when the container has no Media.
  @Override
  public MediaContainerWithMedia getMediaContainerAndMediasWithId(final int id) {
    final String _sql = "SELECT * FROM MediaContainer WHERE id = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    _stmt.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final MediaContainerWithMedia _result;
      if (_cursor.moveToFirst()) {
        _result = __withMedia(__entityCursorConverterMediaContainer(_cursor));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Filters by account and fromType only, so containers of any containerType are returned,
  // unordered.
  @Override
  public List<MediaContainer> getMediaContainersWithAccountIdAndFromType(final int accountId, final FromType fromType) {
    final String _sql = "SELECT * FROM MediaContainer WHERE accountId = ? and (fromType = ? or fromType = null)";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
    _stmt.bindLong(1, accountId);
    _stmt.bindLong(2, __statusConverter.fromFromType(fromType));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<MediaContainer> _result = new ArrayList<MediaContainer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterMediaContainer(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Both containerType and fromType must equal the bound values, so rows with NULL in either
  // column are left out.
  @Override
  public List<MediaContainer> getMediaContainersWithAccountIdAndContainerType(final int accountId, final ContainerType containerType, final FromType fromType) {
    final String _sql = "SELECT * FROM MediaContainer WHERE accountId = ? and (containerType = ?) and (fromType = ?)";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
    _stmt.bindLong(1, accountId);
    _stmt.bindLong(2, __statusConverter.fromContainerType(containerType));
    _stmt.bindLong(3, __statusConverter.fromFromType(fromType));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<MediaContainer> _result = new ArrayList<MediaContainer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterMediaContainer(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // A null collectionId binds NULL, and mediaCollectionId = NULL is never true, so the list comes
  // back empty.
  @Override
  public List<MediaContainer> getMediaContainersWithCollectionId(final String collectionId) {
    final String _sql = "SELECT * FROM MediaContainer WHERE mediaCollectionId = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    if (collectionId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, collectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final List<MediaContainer> _result = new ArrayList<MediaContainer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverterMediaContainer(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Sets one collection id on many containers in a single UPDATE. The SQL is built on each call
  // because the IN list length varies.
  @Override
  public void updateMediaContainersCollectionId(final List<Integer> ids, final String collectionId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE MediaContainer SET mediaCollectionId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    final int _inputSizeids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeids);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound before the transaction starts, and it is closed in
    // finally after the transaction ends.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // collectionId takes index 1 and the ids follow from index 2. For ids [4, 9] the SQL ends IN
    // (?,?), with 4 at index 2 and 9 at index 3. A null collectionId clears mediaCollectionId on
    // those rows.
    if (collectionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, collectionId);
    }
    _argIndex++;
    for (Integer _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  // Every object runs the update adapter's statement inside one shared transaction. Objects with
  // no matching row are skipped without error, and an exception rolls back the whole list.
  @Override
  public void update(final List<MediaContainer> mediaContainers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMediaContainer.handleMultiple(mediaContainers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes containers of every type except rows whose containerType equals 3. The Media table is
  // not touched here.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM MediaContainer where containerType!=3";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);

    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  // Deletes by id alone, whatever the row's containerType.
  @Override
  public void deleteWithContainerId(final int containerId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM MediaContainer where id = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, containerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  // Deletes every container whose id is in the list. As with the other IN lists, each element is
  // unboxed and the whole list is sent as one statement.
  @Override
  public void deleteWithContainerId(final List<Integer> containerIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM MediaContainer where id in (");
    final int _inputSizecontainerIds = containerIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizecontainerIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled from the string just built, then each id is bound in list order
    // starting at 1.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : containerIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  // The fromType placeholder comes after the IN list, so its index is containerIds.size() + 1. For
  // 2 ids the SQL reads id in (?,?) and fromType = ?, with fromType bound at index 3.
  @Override
  public void deleteWithContainerIds(final List<Integer> containerIds, final FromType fromType) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM MediaContainer where id in (");
    final int _inputSizecontainerIds = containerIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizecontainerIds);
    _stringBuilder.append(") and fromType = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : containerIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // fromType is converted with no null check and compared with =, so rows whose fromType is NULL
    // are not deleted.
    _stmt.bindLong(_argIndex, __statusConverter.fromFromType(fromType));
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  // Deletes the row with this id when its containerType equals the converted argument. Bind order
  // is id at 1 and containerType at 2.
  @Override
  public void deleteWithContainerId(final int containerId, final ContainerType containerType) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM MediaContainer where id = ? and (containerType = ? OR containerType = null)";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, containerId);
    _stmt.bindLong(2, __statusConverter.fromContainerType(containerType));
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  // Deletes all of an account's containers except those whose containerType is -1.
  @Override
  public void deleteWithAccountId(final int accountId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM MediaContainer where accountId = ? and containerType != -1";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, accountId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  // A null collectionId matches no row, so nothing is deleted. A non-null one removes every
  // container in that collection.
  @Override
  public void deleteWithCollectionId(final String collectionId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM MediaContainer where mediaCollectionId = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    if (collectionId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, collectionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_stmt);
    }
  }

  // SupportSQLiteStatement.close is declared to throw IOException. It is caught and dropped here,
  // so cleanup in a finally block cannot replace the method's own outcome.
  private static void __closeStatement(final SupportSQLiteStatement _stmt) {
    try {
      _stmt.close();
    } catch (IOException ignored) {
    }
  }

  // Attaches Media to one container by giving the relation fetch a one-key map. The empty list is
  // put in before the fetch, so a container with no Media gets an empty list rather than null. The
  // fetch then adds rows into that same list.
  private MediaContainerWithMedia __withMedia(final MediaContainer container) {
    final LongSparseArray<ArrayList<Media>> _map = new LongSparseArray<ArrayList<Media>>();
    _map.put(container.getId(), new ArrayList<Media>());
    __fetchRelationshipMediaAscomSymeroPlanyourgramSchedulerDataModelMediaMedia(_map);
    // The int id widens to the same long key used by put, so this get finds the list created two
    // lines above.
    return new MediaContainerWithMedia(container, _map.get(container.getId()));
  }

  // Rebuilds one MediaContainer from the cursor's current row. Indexes are looked up by column
  // name, so any SELECT that includes all these columns works, and a missing one makes
  // getColumnIndexOrThrow throw. The lookups repeat for every row converted.
  private MediaContainer __entityCursorConverterMediaContainer(final Cursor _cursor) {
    // These names must match the SQL column names exactly, including the snake_case ones for the
    // platform and embedded fields.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
    final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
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
    final int _cursorIndexOfPlatformOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_origin");
    final int _cursorIndexOfPublishedPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "published_platform");
    final int _cursorIndexOfIsFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromServer");
    final int _cursorIndexOfIsRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemoved");
    final int _cursorIndexOfContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "containerType");
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
    final int _cursorIndexOfIsHiddenFromPostGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "isHiddenFromPostGrid");
    final int _cursorIndexOfMediaCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaCollectionId");
    final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
    final int _cursorIndexOfCrossPostedContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "crossPostedContainerId");
    final int _cursorIndexOfPinterestBoards = CursorUtil.getColumnIndexOrThrow(_cursor, "pinterestBoards");
    final int _cursorIndexOfStrategyUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyuniqueId");
    final int _cursorIndexOfStrategySequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategysequenceId");
    final int _cursorIndexOfStrategyId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyid");
    final int _cursorIndexOfStrategyAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyaccountId");
    final int _cursorIndexOfStrategyColor = CursorUtil.getColumnIndexOrThrow(_cursor, "strategycolor");
    final int _cursorIndexOfStrategyColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "strategycolorHex");
    final int _cursorIndexOfStrategyCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "strategycreatedAt");
    final int _cursorIndexOfStrategyIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyisDefault");
    final int _cursorIndexOfStrategyLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "strategylabel");
    final int _cursorIndexOfStrategyUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyupdatedAt");
    final int _cursorIndexOfStrategyUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyuserId");
    final int _cursorIndexOfStrategyStrategyId = CursorUtil.getColumnIndexOrThrow(_cursor, "strategystrategyId");
    final int _cursorIndexOfStrategyIsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "strategyisTemplate");
    final int _cursorIndexOfStrategyContainerType = CursorUtil.getColumnIndexOrThrow(_cursor, "strategycontainerType");
    final int _cursorIndexOfStrategySort = CursorUtil.getColumnIndexOrThrow(_cursor, "strategysort");
    final int _cursorIndexOfMediaTagsHolderUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_users");
    final int _cursorIndexOfMediaTagsHolderCollaborators = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_collaborators");
    final int _cursorIndexOfMediaTagsHolderProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_products");
    final int _cursorIndexOfMediaTagsHolderLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_locations");
    final int _cursorIndexOfMediaTagsHolderLinktree = CursorUtil.getColumnIndexOrThrow(_cursor, "media_tags_holder_linktree");
    final int _cursorIndexOfContainerDataTiktokPrivacyLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "container_data_tiktokPrivacyLevel");
    final int _cursorIndexOfContainerDataTiktokDisableComment = CursorUtil.getColumnIndexOrThrow(_cursor, "container_data_tiktokDisableComment");
    final int _cursorIndexOfContainerDataTiktokDisableStitch = CursorUtil.getColumnIndexOrThrow(_cursor, "container_data_tiktokDisableStitch");
    final int _cursorIndexOfContainerDataTiktokDisableDuet = CursorUtil.getColumnIndexOrThrow(_cursor, "container_data_tiktokDisableDuet");
    final int _cursorIndexOfContainerDataReelsAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "container_data_reelsAudioName");
    final int _cursorIndexOfContainerDataBrandContentToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "container_data_brandContentToggle");
    final int _cursorIndexOfContainerDataBrandOrganicToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "container_data_brandOrganicToggle");
    final int _cursorIndexOfContainerDataAutoAddMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "container_data_autoAddMusic");
    final int _cursorIndexOfContainerDataYoutubeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "container_data_youtubeTitle");
    final int _cursorIndexOfContainerDataYoutubeMadeForKids = CursorUtil.getColumnIndexOrThrow(_cursor, "container_data_youtubeMadeForKids");
    final int _cursorIndexOfContainerDataYoutubeVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "container_data_youtubeVisibility");
    final int _cursorIndexOfContainerDataYoutubeCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_data_youtubeCategoryId");
    final int _cursorIndexOfContainerDataYoutubeLicense = CursorUtil.getColumnIndexOrThrow(_cursor, "container_data_youtubeLicense");
    final int _cursorIndexOfContainerDataYoutubePlaylistIds = CursorUtil.getColumnIndexOrThrow(_cursor, "container_data_youtubePlaylistIds");
    final int _cursorIndexOfContainerDataYoutubeTags = CursorUtil.getColumnIndexOrThrow(_cursor, "container_data_youtubeTags");
    final int _cursorIndexOfPinterestPinDataTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pinterest_pin_data_title");
    final int _cursorIndexOfPinterestPinDataLink = CursorUtil.getColumnIndexOrThrow(_cursor, "pinterest_pin_data_link");
    final MediaContainer _tmpMediaContainer;
    _tmpMediaContainer = new MediaContainer();
    // id is read with getInt and no NULL check, so a NULL id would read as 0.
    _tmpMediaContainer.setId(_cursor.getInt(_cursorIndexOfId));
    if (_cursor.isNull(_cursorIndexOfUserId)) {
      _tmpMediaContainer.setUserId(null);
    } else {
      // Nullable integer columns become null when the column is NULL, and the stored int
      // otherwise.
      _tmpMediaContainer.setUserId(_cursor.getInt(_cursorIndexOfUserId));
    }
    if (_cursor.isNull(_cursorIndexOfAccountId)) {
      _tmpMediaContainer.setAccountId(null);
    } else {
      _tmpMediaContainer.setAccountId(_cursor.getInt(_cursorIndexOfAccountId));
    }
    if (_cursor.isNull(_cursorIndexOfCaption)) {
      _tmpMediaContainer.setCaption(null);
    } else {
      _tmpMediaContainer.setCaption(_cursor.getString(_cursorIndexOfCaption));
    }
    if (_cursor.isNull(_cursorIndexOfUrl)) {
      _tmpMediaContainer.setUrl(null);
    } else {
      _tmpMediaContainer.setUrl(_cursor.getString(_cursorIndexOfUrl));
    }
    if (_cursor.isNull(_cursorIndexOfScheduledFor)) {
      _tmpMediaContainer.setScheduledFor(null);
    } else {
      _tmpMediaContainer.setScheduledFor(_cursor.getString(_cursorIndexOfScheduledFor));
    }
    if (_cursor.isNull(_cursorIndexOfPostedAt)) {
      _tmpMediaContainer.setPostedAt(null);
    } else {
      _tmpMediaContainer.setPostedAt(_cursor.getString(_cursorIndexOfPostedAt));
    }
    if (_cursor.isNull(_cursorIndexOfInstagramMediaId)) {
      _tmpMediaContainer.setInstagramMediaId(null);
    } else {
      _tmpMediaContainer.setInstagramMediaId(_cursor.getString(_cursorIndexOfInstagramMediaId));
    }
    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
      _tmpMediaContainer.setCreatedAt(null);
    } else {
      _tmpMediaContainer.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
    }
    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
      _tmpMediaContainer.setUpdatedAt(null);
    } else {
      _tmpMediaContainer.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
    }
    if (_cursor.isNull(_cursorIndexOfIgMediaName)) {
      _tmpMediaContainer.setIgMediaName(null);
    } else {
      _tmpMediaContainer.setIgMediaName(_cursor.getString(_cursorIndexOfIgMediaName));
    }
    final Integer _tmp;
    if (_cursor.isNull(_cursorIndexOfHasVideo)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getInt(_cursorIndexOfHasVideo);
    }
    // A NULL flag stays null, and any non-zero integer becomes true. For example, 2 maps
    // to true.
    _tmpMediaContainer.setHasVideo(_tmp == null ? null : _tmp != 0);
    final Integer _tmp_1;
    if (_cursor.isNull(_cursorIndexOfHasVideo1)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = _cursor.getInt(_cursorIndexOfHasVideo1);
    }
    _tmpMediaContainer.setHasVideo1(_tmp_1 == null ? null : _tmp_1 != 0);
    final Integer _tmp_2;
    if (_cursor.isNull(_cursorIndexOfIsCarousel)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = _cursor.getInt(_cursorIndexOfIsCarousel);
    }
    _tmpMediaContainer.setIsCarousel(_tmp_2 == null ? null : _tmp_2 != 0);
    final Integer _tmp_3;
    if (_cursor.isNull(_cursorIndexOfIsUploading)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = _cursor.getInt(_cursorIndexOfIsUploading);
    }
    _tmpMediaContainer.setIsUploading(_tmp_3 == null ? null : _tmp_3 != 0);
    if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
      _tmpMediaContainer.setPreviewUrl(null);
    } else {
      _tmpMediaContainer.setPreviewUrl(_cursor.getString(_cursorIndexOfPreviewUrl));
    }
    if (_cursor.isNull(_cursorIndexOfMobileUrl)) {
      _tmpMediaContainer.setMobileUrl(null);
    } else {
      _tmpMediaContainer.setMobileUrl(_cursor.getString(_cursorIndexOfMobileUrl));
    }
    if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
      _tmpMediaContainer.setThumbUrl(null);
    } else {
      _tmpMediaContainer.setThumbUrl(_cursor.getString(_cursorIndexOfThumbUrl));
    }
    if (_cursor.isNull(_cursorIndexOfNextMediaUrl)) {
      _tmpMediaContainer.setNextMediaUrl(null);
    } else {
      _tmpMediaContainer.setNextMediaUrl(_cursor.getString(_cursorIndexOfNextMediaUrl));
    }
    if (_cursor.isNull(_cursorIndexOfNextImageVersionFileName)) {
      _tmpMediaContainer.setNextImageVersionFileName(null);
    } else {
      _tmpMediaContainer.setNextImageVersionFileName(_cursor.getString(_cursorIndexOfNextImageVersionFileName));
    }
    final Integer _tmp_4;
    if (_cursor.isNull(_cursorIndexOfCanAutoPost)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = _cursor.getInt(_cursorIndexOfCanAutoPost);
    }
    _tmpMediaContainer.setCanAutoPost(_tmp_4 == null ? null : _tmp_4 != 0);
    if (_cursor.isNull(_cursorIndexOfComment)) {
      _tmpMediaContainer.setComment(null);
    } else {
      _tmpMediaContainer.setComment(_cursor.getString(_cursorIndexOfComment));
    }
    if (_cursor.isNull(_cursorIndexOfPlatformOrigin)) {
      _tmpMediaContainer.setPlatformOrigin(null);
    } else {
      _tmpMediaContainer.setPlatformOrigin(_cursor.getInt(_cursorIndexOfPlatformOrigin));
    }
    if (_cursor.isNull(_cursorIndexOfPublishedPlatform)) {
      _tmpMediaContainer.setPublishedPlatform(null);
    } else {
      _tmpMediaContainer.setPublishedPlatform(_cursor.getInt(_cursorIndexOfPublishedPlatform));
    }
    final Integer _tmp_5;
    if (_cursor.isNull(_cursorIndexOfIsFromServer)) {
      _tmp_5 = null;
    } else {
      _tmp_5 = _cursor.getInt(_cursorIndexOfIsFromServer);
    }
    _tmpMediaContainer.setIsFromServer(_tmp_5 == null ? null : _tmp_5 != 0);
    final Integer _tmp_6;
    if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
      _tmp_6 = null;
    } else {
      _tmp_6 = _cursor.getInt(_cursorIndexOfIsRemoved);
    }
    _tmpMediaContainer.setIsRemoved(_tmp_6 == null ? null : _tmp_6 != 0);
    final int _tmpContainerTypeValue;
    _tmpContainerTypeValue = _cursor.getInt(_cursorIndexOfContainerType);
    // containerType is read as a plain int, so a NULL column arrives as 0 before
    // conversion.
    _tmpMediaContainer.setContainerType(__statusConverter.toContainerType(_tmpContainerTypeValue));
    if (_cursor.isNull(_cursorIndexOfPosition)) {
      _tmpMediaContainer.setPosition(null);
    } else {
      _tmpMediaContainer.setPosition(_cursor.getInt(_cursorIndexOfPosition));
    }
    if (_cursor.isNull(_cursorIndexOfLocalPath)) {
      _tmpMediaContainer.setLocalPath(null);
    } else {
      _tmpMediaContainer.setLocalPath(_cursor.getString(_cursorIndexOfLocalPath));
    }
    final int _tmp_7;
    // This column is read as a non-null int; NULL reads as 0, so it becomes false.
    _tmp_7 = _cursor.getInt(_cursorIndexOfIsHiddenFromPostGrid);
    _tmpMediaContainer.setHiddenFromPostGrid(_tmp_7 != 0);
    if (_cursor.isNull(_cursorIndexOfMediaCollectionId)) {
      _tmpMediaContainer.setMediaCollectionId(null);
    } else {
      _tmpMediaContainer.setMediaCollectionId(_cursor.getString(_cursorIndexOfMediaCollectionId));
    }
    final Integer _tmpFromTypeValue;
    if (_cursor.isNull(_cursorIndexOfFromType)) {
      _tmpFromTypeValue = null;
    } else {
      _tmpFromTypeValue = _cursor.getInt(_cursorIndexOfFromType);
    }
    // fromType stays null for a NULL column, and the converter runs only on a stored number.
    _tmpMediaContainer.setFromType(_tmpFromTypeValue == null ? null : __statusConverter.toFromType(_tmpFromTypeValue));
    if (_cursor.isNull(_cursorIndexOfSort)) {
      _tmpMediaContainer.setSort(null);
    } else {
      _tmpMediaContainer.setSort(_cursor.getInt(_cursorIndexOfSort));
    }
    if (_cursor.isNull(_cursorIndexOfCrossPostedContainerId)) {
      _tmpMediaContainer.setCrossPostedContainerId(null);
    } else {
      _tmpMediaContainer.setCrossPostedContainerId(_cursor.getInt(_cursorIndexOfCrossPostedContainerId));
    }
    final String _tmp_8;
    if (_cursor.isNull(_cursorIndexOfPinterestBoards)) {
      _tmp_8 = null;
    } else {
      _tmp_8 = _cursor.getString(_cursorIndexOfPinterestBoards);
    }
    // The converter receives null when the column is NULL, so its null handling decides
    // the field value.
    _tmpMediaContainer.setPinterestBoards(__statusConverter.stringToStringsList(_tmp_8));
    final StrategyGrid _tmpStrategy;
    // The embedded StrategyGrid is null only when all 15 of its columns are NULL. If any
    // one is set, an object is built with the rest left null.
    if (! (_cursor.isNull(_cursorIndexOfStrategyUniqueId) && _cursor.isNull(_cursorIndexOfStrategySequenceId) && _cursor.isNull(_cursorIndexOfStrategyId) && _cursor.isNull(_cursorIndexOfStrategyAccountId) && _cursor.isNull(_cursorIndexOfStrategyColor) && _cursor.isNull(_cursorIndexOfStrategyColorHex) && _cursor.isNull(_cursorIndexOfStrategyCreatedAt) && _cursor.isNull(_cursorIndexOfStrategyIsDefault) && _cursor.isNull(_cursorIndexOfStrategyLabel) && _cursor.isNull(_cursorIndexOfStrategyUpdatedAt) && _cursor.isNull(_cursorIndexOfStrategyUserId) && _cursor.isNull(_cursorIndexOfStrategyStrategyId) && _cursor.isNull(_cursorIndexOfStrategyIsTemplate) && _cursor.isNull(_cursorIndexOfStrategyContainerType) && _cursor.isNull(_cursorIndexOfStrategySort))) {
      // Each strategy column has its own NULL test, so a partly filled strategy keeps null
      // wherever its column is NULL.
      final Integer _tmpUniqueId;
      if (_cursor.isNull(_cursorIndexOfStrategyUniqueId)) {
        _tmpUniqueId = null;
      } else {
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfStrategyUniqueId);
      }
      final Integer _tmpSequenceId;
      if (_cursor.isNull(_cursorIndexOfStrategySequenceId)) {
        _tmpSequenceId = null;
      } else {
        _tmpSequenceId = _cursor.getInt(_cursorIndexOfStrategySequenceId);
      }
      final Integer _tmpId;
      if (_cursor.isNull(_cursorIndexOfStrategyId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getInt(_cursorIndexOfStrategyId);
      }
      final Integer _tmpAccountId;
      if (_cursor.isNull(_cursorIndexOfStrategyAccountId)) {
        _tmpAccountId = null;
      } else {
        _tmpAccountId = _cursor.getInt(_cursorIndexOfStrategyAccountId);
      }
      final String _tmpColor;
      if (_cursor.isNull(_cursorIndexOfStrategyColor)) {
        _tmpColor = null;
      } else {
        _tmpColor = _cursor.getString(_cursorIndexOfStrategyColor);
      }
      final String _tmpColorHex;
      if (_cursor.isNull(_cursorIndexOfStrategyColorHex)) {
        _tmpColorHex = null;
      } else {
        _tmpColorHex = _cursor.getString(_cursorIndexOfStrategyColorHex);
      }
      final String _tmpCreatedAt;
      if (_cursor.isNull(_cursorIndexOfStrategyCreatedAt)) {
        _tmpCreatedAt = null;
      } else {
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfStrategyCreatedAt);
      }
      final Integer _tmpIsDefault;
      if (_cursor.isNull(_cursorIndexOfStrategyIsDefault)) {
        _tmpIsDefault = null;
      } else {
        // isDefault is read back as an Integer, mirroring how it was written.
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfStrategyIsDefault);
      }
      final String _tmpLabel;
      if (_cursor.isNull(_cursorIndexOfStrategyLabel)) {
        _tmpLabel = null;
      } else {
        _tmpLabel = _cursor.getString(_cursorIndexOfStrategyLabel);
      }
      final String _tmpUpdatedAt;
      if (_cursor.isNull(_cursorIndexOfStrategyUpdatedAt)) {
        _tmpUpdatedAt = null;
      } else {
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfStrategyUpdatedAt);
      }
      final Integer _tmpUserId;
      if (_cursor.isNull(_cursorIndexOfStrategyUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = _cursor.getInt(_cursorIndexOfStrategyUserId);
      }
      final Integer _tmpStrategyId;
      if (_cursor.isNull(_cursorIndexOfStrategyStrategyId)) {
        _tmpStrategyId = null;
      } else {
        _tmpStrategyId = _cursor.getInt(_cursorIndexOfStrategyStrategyId);
      }
      final Integer _tmpIsTemplate;
      if (_cursor.isNull(_cursorIndexOfStrategyIsTemplate)) {
        _tmpIsTemplate = null;
      } else {
        _tmpIsTemplate = _cursor.getInt(_cursorIndexOfStrategyIsTemplate);
      }
      final Integer _tmpContainerTypeValue_1;
      if (_cursor.isNull(_cursorIndexOfStrategyContainerType)) {
        _tmpContainerTypeValue_1 = null;
      } else {
        _tmpContainerTypeValue_1 = _cursor.getInt(_cursorIndexOfStrategyContainerType);
      }
      final ContainerType _tmpContainerType_1;
      // The strategy's containerType keeps NULL as null, unlike the container's own containerType,
      // which converts a 0.
      if (_tmpContainerTypeValue_1 == null) {
        _tmpContainerType_1 = null;
      } else {
        _tmpContainerType_1 = __statusConverter.toContainerType(_tmpContainerTypeValue_1);
      }
      final Integer _tmpSort;
      if (_cursor.isNull(_cursorIndexOfStrategySort)) {
        _tmpSort = null;
      } else {
        _tmpSort = _cursor.getInt(_cursorIndexOfStrategySort);
      }
      // Arguments are passed in column order, from uniqueId through sort, with unset columns as
      // null.
      _tmpStrategy = new StrategyGrid(_tmpUniqueId,_tmpSequenceId,_tmpId,_tmpAccountId,_tmpColor,_tmpColorHex,_tmpCreatedAt,_tmpIsDefault,_tmpLabel,_tmpUpdatedAt,_tmpUserId,_tmpStrategyId,_tmpIsTemplate,_tmpContainerType_1,_tmpSort);
    }  else  {
      _tmpStrategy = null;
    }
    final ContainerTags _tmpMediaTags;
    // ContainerTags is created when at least one of the five tag columns is non-null.
    if (! (_cursor.isNull(_cursorIndexOfMediaTagsHolderUsers) && _cursor.isNull(_cursorIndexOfMediaTagsHolderCollaborators) && _cursor.isNull(_cursorIndexOfMediaTagsHolderProducts) && _cursor.isNull(_cursorIndexOfMediaTagsHolderLocations) && _cursor.isNull(_cursorIndexOfMediaTagsHolderLinktree))) {
      final ContainerTagsHolder _tmpMediaTagsHolder;
      // This repeats the outer test, so inside this branch the holder is always built and
      // the else branch cannot run.
      if (! (_cursor.isNull(_cursorIndexOfMediaTagsHolderUsers) && _cursor.isNull(_cursorIndexOfMediaTagsHolderCollaborators) && _cursor.isNull(_cursorIndexOfMediaTagsHolderProducts) && _cursor.isNull(_cursorIndexOfMediaTagsHolderLocations) && _cursor.isNull(_cursorIndexOfMediaTagsHolderLinktree))) {
        final List<AccountTag> _tmpUsers;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfMediaTagsHolderUsers)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfMediaTagsHolderUsers);
        }
        // The tag converters are called with null for NULL columns, so each list's null or
        // empty result depends on that converter.
        _tmpUsers = __accountsTagsConverter.stringToList(_tmp_9);
        final List<AccountTag> _tmpCollaborators;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfMediaTagsHolderCollaborators)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfMediaTagsHolderCollaborators);
        }
        // Collaborators are decoded with the same account converter as users.
        _tmpCollaborators = __accountsTagsConverter.stringToList(_tmp_10);
        final List<ProductTag> _tmpProducts;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfMediaTagsHolderProducts)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfMediaTagsHolderProducts);
        }
        _tmpProducts = __productTagsConverter.stringToList(_tmp_11);
        final List<LocationTag> _tmpLocations;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfMediaTagsHolderLocations)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfMediaTagsHolderLocations);
        }
        _tmpLocations = __locationTagsConverter.stringToList(_tmp_12);
        final List<LinktreeTag> _tmpLinktree;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfMediaTagsHolderLinktree)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfMediaTagsHolderLinktree);
        }
        _tmpLinktree = __linktreeTagsConverter.stringToList(_tmp_13);
        _tmpMediaTagsHolder = new ContainerTagsHolder(_tmpUsers,_tmpCollaborators,_tmpProducts,_tmpLocations,_tmpLinktree);
      }  else  {
        _tmpMediaTagsHolder = null;
      }
      // The holder is wrapped in ContainerTags. A row with any tag column set therefore gets both
      // a non-null mediaTags and a non-null holder.
      _tmpMediaTags = new ContainerTags(_tmpMediaTagsHolder);
    }  else  {
      _tmpMediaTags = null;
    }
    final ContainerData _tmpContainerData;
    // ContainerData is null only when all 15 of its columns are NULL. Otherwise unset
    // fields stay null.
    if (! (_cursor.isNull(_cursorIndexOfContainerDataTiktokPrivacyLevel) && _cursor.isNull(_cursorIndexOfContainerDataTiktokDisableComment) && _cursor.isNull(_cursorIndexOfContainerDataTiktokDisableStitch) && _cursor.isNull(_cursorIndexOfContainerDataTiktokDisableDuet) && _cursor.isNull(_cursorIndexOfContainerDataReelsAudioName) && _cursor.isNull(_cursorIndexOfContainerDataBrandContentToggle) && _cursor.isNull(_cursorIndexOfContainerDataBrandOrganicToggle) && _cursor.isNull(_cursorIndexOfContainerDataAutoAddMusic) && _cursor.isNull(_cursorIndexOfContainerDataYoutubeTitle) && _cursor.isNull(_cursorIndexOfContainerDataYoutubeMadeForKids) && _cursor.isNull(_cursorIndexOfContainerDataYoutubeVisibility) && _cursor.isNull(_cursorIndexOfContainerDataYoutubeCategoryId) && _cursor.isNull(_cursorIndexOfContainerDataYoutubeLicense) && _cursor.isNull(_cursorIndexOfContainerDataYoutubePlaylistIds) && _cursor.isNull(_cursorIndexOfContainerDataYoutubeTags))) {
      // Inside ContainerData every field reads NULL as null, and the Boolean fields use the
      // non-zero test.
      final String _tmpTiktokPrivacyLevel;
      if (_cursor.isNull(_cursorIndexOfContainerDataTiktokPrivacyLevel)) {
        _tmpTiktokPrivacyLevel = null;
      } else {
        _tmpTiktokPrivacyLevel = _cursor.getString(_cursorIndexOfContainerDataTiktokPrivacyLevel);
      }
      final Boolean _tmpTiktokDisableComment;
      final Integer _tmp_14;
      if (_cursor.isNull(_cursorIndexOfContainerDataTiktokDisableComment)) {
        _tmp_14 = null;
      } else {
        _tmp_14 = _cursor.getInt(_cursorIndexOfContainerDataTiktokDisableComment);
      }
      _tmpTiktokDisableComment = _tmp_14 == null ? null : _tmp_14 != 0;
      final Boolean _tmpTiktokDisableStitch;
      final Integer _tmp_15;
      if (_cursor.isNull(_cursorIndexOfContainerDataTiktokDisableStitch)) {
        _tmp_15 = null;
      } else {
        _tmp_15 = _cursor.getInt(_cursorIndexOfContainerDataTiktokDisableStitch);
      }
      _tmpTiktokDisableStitch = _tmp_15 == null ? null : _tmp_15 != 0;
      final Boolean _tmpTiktokDisableDuet;
      final Integer _tmp_16;
      if (_cursor.isNull(_cursorIndexOfContainerDataTiktokDisableDuet)) {
        _tmp_16 = null;
      } else {
        _tmp_16 = _cursor.getInt(_cursorIndexOfContainerDataTiktokDisableDuet);
      }
      _tmpTiktokDisableDuet = _tmp_16 == null ? null : _tmp_16 != 0;
      final String _tmpReelsAudioName;
      if (_cursor.isNull(_cursorIndexOfContainerDataReelsAudioName)) {
        _tmpReelsAudioName = null;
      } else {
        _tmpReelsAudioName = _cursor.getString(_cursorIndexOfContainerDataReelsAudioName);
      }
      final Boolean _tmpBrandContentToggle;
      final Integer _tmp_17;
      if (_cursor.isNull(_cursorIndexOfContainerDataBrandContentToggle)) {
        _tmp_17 = null;
      } else {
        _tmp_17 = _cursor.getInt(_cursorIndexOfContainerDataBrandContentToggle);
      }
      _tmpBrandContentToggle = _tmp_17 == null ? null : _tmp_17 != 0;
      final Boolean _tmpBrandOrganicToggle;
      final Integer _tmp_18;
      if (_cursor.isNull(_cursorIndexOfContainerDataBrandOrganicToggle)) {
        _tmp_18 = null;
      } else {
        _tmp_18 = _cursor.getInt(_cursorIndexOfContainerDataBrandOrganicToggle);
      }
      _tmpBrandOrganicToggle = _tmp_18 == null ? null : _tmp_18 != 0;
      final Boolean _tmpAutoAddMusic;
      final Integer _tmp_19;
      if (_cursor.isNull(_cursorIndexOfContainerDataAutoAddMusic)) {
        _tmp_19 = null;
      } else {
        _tmp_19 = _cursor.getInt(_cursorIndexOfContainerDataAutoAddMusic);
      }
      _tmpAutoAddMusic = _tmp_19 == null ? null : _tmp_19 != 0;
      final String _tmpYoutubeTitle;
      if (_cursor.isNull(_cursorIndexOfContainerDataYoutubeTitle)) {
        _tmpYoutubeTitle = null;
      } else {
        _tmpYoutubeTitle = _cursor.getString(_cursorIndexOfContainerDataYoutubeTitle);
      }
      final Integer _tmpYoutubeMadeForKids;
      if (_cursor.isNull(_cursorIndexOfContainerDataYoutubeMadeForKids)) {
        _tmpYoutubeMadeForKids = null;
      } else {
        // youtubeMadeForKids stays an Integer on read, as it was on write.
        _tmpYoutubeMadeForKids = _cursor.getInt(_cursorIndexOfContainerDataYoutubeMadeForKids);
      }
      final String _tmpYoutubeVisibility;
      if (_cursor.isNull(_cursorIndexOfContainerDataYoutubeVisibility)) {
        _tmpYoutubeVisibility = null;
      } else {
        _tmpYoutubeVisibility = _cursor.getString(_cursorIndexOfContainerDataYoutubeVisibility);
      }
      final String _tmpYoutubeCategoryId;
      if (_cursor.isNull(_cursorIndexOfContainerDataYoutubeCategoryId)) {
        _tmpYoutubeCategoryId = null;
      } else {
        _tmpYoutubeCategoryId = _cursor.getString(_cursorIndexOfContainerDataYoutubeCategoryId);
      }
      final String _tmpYoutubeLicense;
      if (_cursor.isNull(_cursorIndexOfContainerDataYoutubeLicense)) {
        _tmpYoutubeLicense = null;
      } else {
        _tmpYoutubeLicense = _cursor.getString(_cursorIndexOfContainerDataYoutubeLicense);
      }
      final List<String> _tmpYoutubePlaylistIds;
      final String _tmp_20;
      if (_cursor.isNull(_cursorIndexOfContainerDataYoutubePlaylistIds)) {
        _tmp_20 = null;
      } else {
        _tmp_20 = _cursor.getString(_cursorIndexOfContainerDataYoutubePlaylistIds);
      }
      // Playlist ids and tags pass null to stringToStringsList for NULL columns, as
      // pinterestBoards does.
      _tmpYoutubePlaylistIds = __statusConverter.stringToStringsList(_tmp_20);
      final List<String> _tmpYoutubeTags;
      final String _tmp_21;
      if (_cursor.isNull(_cursorIndexOfContainerDataYoutubeTags)) {
        _tmp_21 = null;
      } else {
        _tmp_21 = _cursor.getString(_cursorIndexOfContainerDataYoutubeTags);
      }
      _tmpYoutubeTags = __statusConverter.stringToStringsList(_tmp_21);
      // ContainerData is built from all fifteen values in column order, nulls included.
      _tmpContainerData = new ContainerData(_tmpTiktokPrivacyLevel,_tmpTiktokDisableComment,_tmpTiktokDisableStitch,_tmpTiktokDisableDuet,_tmpReelsAudioName,_tmpBrandContentToggle,_tmpBrandOrganicToggle,_tmpAutoAddMusic,_tmpYoutubeTitle,_tmpYoutubeMadeForKids,_tmpYoutubeVisibility,_tmpYoutubeCategoryId,_tmpYoutubeLicense,_tmpYoutubePlaylistIds,_tmpYoutubeTags);
    }  else  {
      _tmpContainerData = null;
    }
    final PinterestPinData _tmpPinterestPinData;
    // Pin data exists if either the title or the link is non-null.
    if (! (_cursor.isNull(_cursorIndexOfPinterestPinDataTitle) && _cursor.isNull(_cursorIndexOfPinterestPinDataLink))) {
      final String _tmpTitle;
      if (_cursor.isNull(_cursorIndexOfPinterestPinDataTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = _cursor.getString(_cursorIndexOfPinterestPinDataTitle);
      }
      final String _tmpLink;
      if (_cursor.isNull(_cursorIndexOfPinterestPinDataLink)) {
        _tmpLink = null;
      } else {
        _tmpLink = _cursor.getString(_cursorIndexOfPinterestPinDataLink);
      }
      // Title and link are kept as read, and either one may be null.
      _tmpPinterestPinData = new PinterestPinData(_tmpTitle,_tmpLink);
    }  else  {
      _tmpPinterestPinData = null;
    }
    // The four embedded objects are set last, after all scalar fields. Each is null when its
    // columns were all NULL.
    _tmpMediaContainer.setStrategy(_tmpStrategy);
    _tmpMediaContainer.setMediaTags(_tmpMediaTags);
    _tmpMediaContainer.setContainerData(_tmpContainerData);
    _tmpMediaContainer.setPinterestPinData(_tmpPinterestPinData);
    return _tmpMediaContainer;
  }

  // Fills each list in _map with the Media rows whose containerId equals that list's key. Lists
  // are changed in place and nothing is returned.
  private void __fetchRelationshipMediaAscomSymeroPlanyourgramSchedulerDataModelMediaMedia(
      @NonNull final LongSparseArray<ArrayList<Media>> _map) {
    // An empty map issues no query.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk comes back here with at most MAX_BIND_PARAMETER_CNT keys and takes the
      // single-query path.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipMediaAscomSymeroPlanyourgramSchedulerDataModelMediaMedia(map);
        return Unit.INSTANCE;
      });
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order fixes the indexes below, for example containerId at 2 and altText at 12.
    _stringBuilder.append("SELECT `id`,`canvaId`,`containerId`,`url`,`thumbUrl`,`mobileUrl`,`previewUrl`,`isVideo`,`imageVersion`,`nextImageVersionFileName`,`sort`,`convertStatus`,`altText`,`media_tags_holder_users`,`media_tags_holder_collaborators`,`media_tags_holder_products`,`media_tags_holder_locations`,`media_tags_holder_linktree` FROM `Media` WHERE `containerId` IN (");
    // The map size gives the placeholder count. On this path it is at most MAX_BIND_PARAMETER_CNT.
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key; the + 0 means there are no other parameters.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Keys are bound in the map's index order, one placeholder each.
    for (int i = 0; i < _map.size(); i++) {
      // keyAt returns keys in the map's index order, and the bound values are the container ids.
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The three-argument query passes no cancellation signal. The cursor is closed in the finally
    // block below.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If the key column is missing, the lists stay unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "containerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indexes are fixed by the SELECT column order above, not looked up by name, so
      // editing that SELECT means renumbering them.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCanvaId = 1;
      final int _cursorIndexOfContainerId = 2;
      final int _cursorIndexOfUrl = 3;
      final int _cursorIndexOfThumbUrl = 4;
      final int _cursorIndexOfMobileUrl = 5;
      final int _cursorIndexOfPreviewUrl = 6;
      final int _cursorIndexOfIsVideo = 7;
      final int _cursorIndexOfImageVersion = 8;
      final int _cursorIndexOfNextImageVersionFileName = 9;
      final int _cursorIndexOfSort = 10;
      final int _cursorIndexOfConvertStatus = 11;
      final int _cursorIndexOfAltText = 12;
      final int _cursorIndexOfMediaTagsHolderUsers = 13;
      final int _cursorIndexOfMediaTagsHolderCollaborators = 14;
      final int _cursorIndexOfMediaTagsHolderProducts = 15;
      final int _cursorIndexOfMediaTagsHolderLocations = 16;
      final int _cursorIndexOfMediaTagsHolderLinktree = 17;
      while(_cursor.moveToNext()) {
        final Long _tmpKey;
        // containerId is read as a Long for the map lookup. A NULL key is handled below.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        // Media with a null containerId cannot be matched and are skipped.
        if (_tmpKey != null) {
          // The key finds the container's list, and a row whose key maps to no list is skipped.
          final ArrayList<Media> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Media _item_1;
            // Every Media field reads NULL as null, using the same per-column pattern as the
            // container converter.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpCanvaId;
            if (_cursor.isNull(_cursorIndexOfCanvaId)) {
              _tmpCanvaId = null;
            } else {
              _tmpCanvaId = _cursor.getString(_cursorIndexOfCanvaId);
            }
            final Integer _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            final String _tmpMobileUrl;
            if (_cursor.isNull(_cursorIndexOfMobileUrl)) {
              _tmpMobileUrl = null;
            } else {
              _tmpMobileUrl = _cursor.getString(_cursorIndexOfMobileUrl);
            }
            final String _tmpPreviewUrl;
            if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
              _tmpPreviewUrl = null;
            } else {
              _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
            }
            final Boolean _tmpIsVideo;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsVideo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsVideo);
            }
            // isVideo follows the same rule as the container flags: NULL stays null and non-zero
            // means true.
            _tmpIsVideo = _tmp == null ? null : _tmp != 0;
            final Integer _tmpImageVersion;
            if (_cursor.isNull(_cursorIndexOfImageVersion)) {
              _tmpImageVersion = null;
            } else {
              _tmpImageVersion = _cursor.getInt(_cursorIndexOfImageVersion);
            }
            final String _tmpNextImageVersionFileName;
            if (_cursor.isNull(_cursorIndexOfNextImageVersionFileName)) {
              _tmpNextImageVersionFileName = null;
            } else {
              _tmpNextImageVersionFileName = _cursor.getString(_cursorIndexOfNextImageVersionFileName);
            }
            final MediaTags _tmpMediaTags;
            // MediaTags is null only when all five tag columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfMediaTagsHolderUsers) && _cursor.isNull(_cursorIndexOfMediaTagsHolderCollaborators) && _cursor.isNull(_cursorIndexOfMediaTagsHolderProducts) && _cursor.isNull(_cursorIndexOfMediaTagsHolderLocations) && _cursor.isNull(_cursorIndexOfMediaTagsHolderLinktree))) {
              final MediaTagsHolder _tmpMediaTagsHolder;
              // This is the same test as the outer check, so inside this branch the holder is
              // always built.
              if (! (_cursor.isNull(_cursorIndexOfMediaTagsHolderUsers) && _cursor.isNull(_cursorIndexOfMediaTagsHolderCollaborators) && _cursor.isNull(_cursorIndexOfMediaTagsHolderProducts) && _cursor.isNull(_cursorIndexOfMediaTagsHolderLocations) && _cursor.isNull(_cursorIndexOfMediaTagsHolderLinktree))) {
                final List<AccountTag> _tmpUsers;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfMediaTagsHolderUsers)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfMediaTagsHolderUsers);
                }
                _tmpUsers = __accountsTagsConverter.stringToList(_tmp_1);
                final List<AccountTag> _tmpCollaborators;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfMediaTagsHolderCollaborators)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfMediaTagsHolderCollaborators);
                }
                _tmpCollaborators = __accountsTagsConverter.stringToList(_tmp_2);
                final List<ProductTag> _tmpProducts;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMediaTagsHolderProducts)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfMediaTagsHolderProducts);
                }
                _tmpProducts = __productTagsConverter.stringToList(_tmp_3);
                final List<LocationTag> _tmpLocations;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfMediaTagsHolderLocations)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfMediaTagsHolderLocations);
                }
                _tmpLocations = __locationTagsConverter.stringToList(_tmp_4);
                final List<LinktreeTag> _tmpLinktree;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfMediaTagsHolderLinktree)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getString(_cursorIndexOfMediaTagsHolderLinktree);
                }
                _tmpLinktree = __linktreeTagsConverter.stringToList(_tmp_5);
                // The holder here is a MediaTagsHolder, not a ContainerTagsHolder, though the
                // column names and converters match the container's tag columns.
                _tmpMediaTagsHolder = new MediaTagsHolder(_tmpUsers,_tmpCollaborators,_tmpProducts,_tmpLocations,_tmpLinktree);
              }  else  {
                _tmpMediaTagsHolder = null;
              }
              _tmpMediaTags = new MediaTags(_tmpMediaTagsHolder);
            }  else  {
              _tmpMediaTags = null;
            }
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            final Integer _tmpConvertStatus;
            if (_cursor.isNull(_cursorIndexOfConvertStatus)) {
              _tmpConvertStatus = null;
            } else {
              _tmpConvertStatus = _cursor.getInt(_cursorIndexOfConvertStatus);
            }
            final String _tmpAltText;
            if (_cursor.isNull(_cursorIndexOfAltText)) {
              _tmpAltText = null;
            } else {
              _tmpAltText = _cursor.getString(_cursorIndexOfAltText);
            }
            // The constructor argument order differs from the SELECT order: tags come before sort,
            // convertStatus and altText.
            _item_1 = new Media(_tmpId,_tmpCanvaId,_tmpContainerId,_tmpUrl,_tmpThumbUrl,_tmpMobileUrl,_tmpPreviewUrl,_tmpIsVideo,_tmpImageVersion,_tmpNextImageVersionFileName,_tmpMediaTags,_tmpSort,_tmpConvertStatus,_tmpAltText);
            // Rows are appended in cursor order, and the query has no ORDER BY on sort, so each
            // list keeps whatever order SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // No type converters need to be supplied from outside. The converter fields are created directly
  // in this class.
  @NonNull

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
