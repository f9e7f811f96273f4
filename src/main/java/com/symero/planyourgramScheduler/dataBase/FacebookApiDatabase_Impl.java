/*
 * Builds the Room database behind FacebookApiDatabase. createOpenHelper gives Room's open helper a
 * delegate that creates nine tables at schema version 1 and can drop them again by the TABLES
 * list. On each open, the delegate stores the database handle and starts invalidation tracking
 * over those same tables. Each DAO accessor builds its DAO implementation on first use, bound to
 * this database, and caches it in a volatile field. Every caller of one accessor therefore shares
 * a single instance of that DAO for the life of this database object.
 */
package com.symero.planyourgramScheduler.dataBase;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import com.symero.planyourgramScheduler.interfaces.UserDetailsDAO;
import com.symero.planyourgramScheduler.interfaces.UserDetailsDAO_Impl;
import com.symero.planyourgramScheduler.interfaces.FbPagePostNotUploadedDAO;
import com.symero.planyourgramScheduler.interfaces.FbPagePostNotUploadedDAO_Impl;
import com.symero.planyourgramScheduler.interfaces.FbPagePostDAO;
import com.symero.planyourgramScheduler.interfaces.FbPagePostDAO_Impl;
import com.symero.planyourgramScheduler.interfaces.PostMediumTableDAO;
import com.symero.planyourgramScheduler.interfaces.PostMediumTableDAO_Impl;
import com.symero.planyourgramScheduler.interfaces.FbPageHashTagDAO;
import com.symero.planyourgramScheduler.interfaces.FbPageHashTagDAO_Impl;
import com.symero.planyourgramScheduler.interfaces.FbPageStoryDAO;
import com.symero.planyourgramScheduler.interfaces.FbPageStoryDAO_Impl;
import com.symero.planyourgramScheduler.interfaces.FbMediaDataDAO;
import com.symero.planyourgramScheduler.interfaces.FbMediaDataDAO_Impl;
import com.symero.planyourgramScheduler.interfaces.FbPurchaseDAO;
import com.symero.planyourgramScheduler.interfaces.FbPurchaseDAO_Impl;
import com.symero.planyourgramScheduler.interfaces.HashTagMygrtDAO;
import com.symero.planyourgramScheduler.interfaces.HashTagMygrtDAO_Impl;

/**
 * The Room 1 implementation of FacebookApiDatabase that Room's compiler makes (absent; written from the entities and
 * the DAO implementations beside them): its tables, each column as its entity's field and the DAO's insert name it,
 * and one DAO implementation each.
 */
@SuppressWarnings("unchecked")
public class FacebookApiDatabase_Impl extends FacebookApiDatabase {
  /**
   * Each DAO field starts null and is assigned at most once, inside its accessor's synchronized
   * block; volatile makes that assignment visible to threads that read the field without taking
   * the lock.
   */
  private volatile UserDetailsDAO _userDetailsDAO;
  private volatile FbPagePostNotUploadedDAO _fbPagePostNotUploadedDAO;
  private volatile FbPagePostDAO _fbPagePostDAO;
  private volatile PostMediumTableDAO _postMediumTableDAO;
  private volatile FbPageHashTagDAO _fbPageHashTagDAO;
  private volatile FbPageStoryDAO _fbPageStoryDAO;
  private volatile FbMediaDataDAO _fbMediaDataDAO;
  private volatile FbPurchaseDAO _fbPurchaseDAO;
  private volatile HashTagMygrtDAO _hashTagMygrtDAO;

  /**
   * Lists every table except room_master_table. dropAllTables and the invalidation tracker both
   * read this list, so a table added to createAllTables must also be added here to be dropped and
   * observed.
   */
  private static final String[] TABLES = {"user_details", "fb_page_post", "fb_page_story", "fb_purchase", "hash_mygrt", "fb_page_hashtag", "fb_page_post_not_uploaded", "fb_media_data", "post_medium_table"};

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the identity hash given after this delegate with the one stored in
    // room_master_table when it opens the file. A schema change therefore needs the version, the
    // hash and the CREATE statements changed together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every primary key column is NOT NULL, while most other TEXT columns accept null.
        // user_details is keyed by user_ig_id, so a second row with the same Instagram id is a key
        // conflict, settled by whatever conflict strategy the DAO's insert uses.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_details` (`user_ig_id` TEXT NOT NULL, `fb_page_id` TEXT, `fb_page_server_id` TEXT, `user_id_on_server` TEXT, `first_name` TEXT, `user_id` TEXT, `business_id` TEXT, `last_name` TEXT, `email` TEXT, `created_at` TEXT, `updated_at` TEXT, `isPrivate` TEXT, `client_id` TEXT, `client_secret` TEXT, `isBusinessPage` TEXT, `user_name` TEXT, `profile_picture` TEXT, `access_token` TEXT, `date` TEXT, `full_name` TEXT, PRIMARY KEY(`user_ig_id`))");
        // fb_page_post is keyed by container_id, not id, while fb_page_story below is keyed by id.
        // has_video and is_carousel are INTEGER NOT NULL here, so these flags are stored as 0 or 1
        // and can never be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fb_page_post` (`sequence` INTEGER NOT NULL, `container_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `account_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `caption` TEXT, `preview_url` TEXT, `scheduled_for` TEXT, `posted_at` TEXT, `instagram_media_id` TEXT, `created_at` TEXT, `updated_at` TEXT, `user_ig_id` INTEGER NOT NULL, `strategy_id` INTEGER NOT NULL, `label` TEXT, `color` TEXT, `has_video` INTEGER NOT NULL, `is_carousel` INTEGER NOT NULL, `thumb_url` TEXT, `url_of_next_media` TEXT, PRIMARY KEY(`container_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fb_page_story` (`sequence` INTEGER NOT NULL, `id` INTEGER NOT NULL, `account_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `caption` TEXT, `preview_url` TEXT, `scheduled_for` TEXT, `posted_at` TEXT, `instagram_media_id` TEXT, `created_at` TEXT, `updated_at` TEXT, `from_strategy` INTEGER NOT NULL, `strategy_id` INTEGER NOT NULL, `label` TEXT, `color` TEXT, `has_video` INTEGER NOT NULL, `is_carousel` INTEGER NOT NULL, `thumb_url` TEXT, `url_of_next_media` TEXT, `next_image_version_filename` TEXT, PRIMARY KEY(`id`))");
        // fb_purchase keeps almost every value as TEXT, including counts, except account_count,
        // which is INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fb_purchase` (`id` TEXT NOT NULL, `account_id` TEXT, `user_id` TEXT, `name` TEXT, `stripe_id` TEXT, `stripe_plan` TEXT, `quantity` TEXT, `trial_ends_at` TEXT, `ends_at` TEXT, `created_at` TEXT, `updated_at` TEXT, `business_id` TEXT, `unpaid` TEXT, `type` TEXT, `subscription_name` TEXT, `user_count` TEXT, `account_count` INTEGER NOT NULL, `inuse_user_count` TEXT, `inuse_account_count` TEXT, `webapp_subscription` TEXT, `coupons` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hash_mygrt` (`category_id` TEXT NOT NULL, `user_id` TEXT, `hashtag_group_update_time` TEXT, `hashtags_status` TEXT, `plann_hashtag_group_title` TEXT, `plann_hashtags` TEXT, `is_migrated` TEXT, PRIMARY KEY(`category_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fb_page_hashtag` (`user_insta_id` TEXT, `hashtag_cat_id` TEXT, `hashtag_category_name` TEXT, `hashtag_id` TEXT NOT NULL, `hashtag_text` TEXT, PRIMARY KEY(`hashtag_id`))");
        // Unlike fb_page_post, container_id here is TEXT, and has_video and is_carousel may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fb_page_post_not_uploaded` (`container_id` TEXT NOT NULL, `id` TEXT, `account_id` TEXT, `user_id` TEXT, `caption` TEXT, `preview_url` TEXT, `scheduled_for` TEXT, `posted_at` TEXT, `instagram_media_id` TEXT, `created_at` TEXT, `updated_at` TEXT, `user_ig_id` INTEGER NOT NULL, `strategy_id` INTEGER NOT NULL, `label` TEXT, `color` TEXT, `has_video` INTEGER, `is_carousel` INTEGER, `thumb_url` TEXT, `url_of_next_media` TEXT, PRIMARY KEY(`container_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fb_media_data` (`time_stamp` TEXT, `media_url` TEXT, `caption` TEXT, `id` TEXT NOT NULL, `like_count` INTEGER NOT NULL, `comment_count` INTEGER NOT NULL, `er` REAL NOT NULL, `days_ago` INTEGER NOT NULL, `comments_read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The composite key of post_id and id lets the same medium id appear once per post instead
        // of once overall.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `post_medium_table` (`post_id` TEXT NOT NULL, `id` TEXT NOT NULL, `container_id` TEXT, `url` TEXT, `is_video` INTEGER NOT NULL, `preview_url` TEXT, `thumb_url` TEXT, `image_version` INTEGER NOT NULL, `next_image_version_filename` TEXT, PRIMARY KEY(`post_id`, `id`))");
        // room_master_table is created with the other tables but is absent from TABLES, so
        // dropAllTables keeps it and the tracker ignores it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single hash row when tables are created again, instead
        // of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"94fa2dc81f7f67d2a87344ff02729413\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the tables in TABLES order; IF EXISTS lets this run on a file where some of the
        // tables were never created.
        for (String table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is RoomDatabase's handle to the open database. It is set again on every open,
        // before invalidation tracking is started on the same handle.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
      }
    }, "94fa2dc81f7f67d2a87344ff02729413");
    // The file name and the helper factory come from the DatabaseConfiguration that Room's builder
    // passes in, so the callback above runs whenever that factory's helper creates or opens this
    // file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observes exactly the tables in TABLES, so a write to any of them notifies observers
    // registered for that table name.
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public UserDetailsDAO userDetailsDAO() {
    // Double-checked locking: the unlocked read returns an already built DAO without contention.
    // The second null check inside the lock stops two threads that both saw null from each
    // building an instance. Every accessor below follows the same pattern with its own field but
    // the same lock on this database.
    if (_userDetailsDAO != null) {
      return _userDetailsDAO;
    }
    synchronized (this) {
      if (_userDetailsDAO == null) {
        // Built with this database as its argument, and only the first time any thread reaches
        // this point.
        _userDetailsDAO = new UserDetailsDAO_Impl(this);
      }
      return _userDetailsDAO;
    }
  }

  @Override
  public FbPagePostNotUploadedDAO fbPagePostNotUploadedDAO() {
    if (_fbPagePostNotUploadedDAO != null) {
      return _fbPagePostNotUploadedDAO;
    }
    synchronized (this) {
      if (_fbPagePostNotUploadedDAO == null) {
        _fbPagePostNotUploadedDAO = new FbPagePostNotUploadedDAO_Impl(this);
      }
      return _fbPagePostNotUploadedDAO;
    }
  }

  @Override
  public FbPagePostDAO fbPagePostDAO() {
    if (_fbPagePostDAO != null) {
      return _fbPagePostDAO;
    }
    synchronized (this) {
      if (_fbPagePostDAO == null) {
        _fbPagePostDAO = new FbPagePostDAO_Impl(this);
      }
      return _fbPagePostDAO;
    }
  }

  @Override
  public PostMediumTableDAO postMediumTableDAO() {
    if (_postMediumTableDAO != null) {
      return _postMediumTableDAO;
    }
    synchronized (this) {
      if (_postMediumTableDAO == null) {
        _postMediumTableDAO = new PostMediumTableDAO_Impl(this);
      }
      return _postMediumTableDAO;
    }
  }

  @Override
  public FbPageHashTagDAO fbPageHashTagDAO() {
    if (_fbPageHashTagDAO != null) {
      return _fbPageHashTagDAO;
    }
    synchronized (this) {
      if (_fbPageHashTagDAO == null) {
        _fbPageHashTagDAO = new FbPageHashTagDAO_Impl(this);
      }
      return _fbPageHashTagDAO;
    }
  }

  @Override
  public FbPageStoryDAO fbPageStoryDAO() {
    if (_fbPageStoryDAO != null) {
      return _fbPageStoryDAO;
    }
    synchronized (this) {
      if (_fbPageStoryDAO == null) {
        _fbPageStoryDAO = new FbPageStoryDAO_Impl(this);
      }
      return _fbPageStoryDAO;
    }
  }

  @Override
  public FbMediaDataDAO fbMediaDataDAO() {
    if (_fbMediaDataDAO != null) {
      return _fbMediaDataDAO;
    }
    synchronized (this) {
      if (_fbMediaDataDAO == null) {
        _fbMediaDataDAO = new FbMediaDataDAO_Impl(this);
      }
      return _fbMediaDataDAO;
    }
  }

  @Override
  public FbPurchaseDAO fbPurchaseDAO() {
    if (_fbPurchaseDAO != null) {
      return _fbPurchaseDAO;
    }
    synchronized (this) {
      if (_fbPurchaseDAO == null) {
        _fbPurchaseDAO = new FbPurchaseDAO_Impl(this);
      }
      return _fbPurchaseDAO;
    }
  }

  @Override
  public HashTagMygrtDAO hashTagMygrtDAO() {
    if (_hashTagMygrtDAO != null) {
      return _hashTagMygrtDAO;
    }
    synchronized (this) {
      if (_hashTagMygrtDAO == null) {
        _hashTagMygrtDAO = new HashTagMygrtDAO_Impl(this);
      }
      return _hashTagMygrtDAO;
    }
  }
}
