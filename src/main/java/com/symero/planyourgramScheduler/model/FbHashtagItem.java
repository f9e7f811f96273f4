/*
 * Room entity for the "fb_page_hashtag" table, with one column per public field. ToHashtagItem
 * turns a stored row into the separate HashtagItem holder used elsewhere. It does this by copying
 * the same five fields into a new object.
 */
package com.symero.planyourgramScheduler.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.symero.planyourgramScheduler.dataHolder.HashtagItem;

import org.jetbrains.annotations.NotNull;

/**
 * A POJO to hold data for a hashtag
 */
@Entity(tableName = "fb_page_hashtag")
public class FbHashtagItem {
    @ColumnInfo(name = "hashtag_cat_id")
    public String hashTagCatId;

    @ColumnInfo(name = "hashtag_category_name")
    public String hashTagCategoryName;

    /**
     * This is the primary key, so the table holds at most one row per hashtag id. Room requires it
     * to be non-null.
     */
    @ColumnInfo(name = "hashtag_id")
    @PrimaryKey @NotNull
    public String hashTagId;

    @ColumnInfo(name = "hashtag_text")
    public String hashtagText;

    @ColumnInfo(name = "user_insta_id")
    public String userInstaID;


    /**
     * Returns a fresh HashtagItem on each call. Reassigning a field on either object afterwards
     * does not affect the other.
     */
    public HashtagItem ToHashtagItem() {

        HashtagItem hashtag = new HashtagItem();
        hashtag.userInstaID = this.userInstaID;
        hashtag.hashTagCatId = this.hashTagCatId;
        hashtag.hashTagCategoryName = this.hashTagCategoryName;
        hashtag.hashTagId = this.hashTagId;
        hashtag.hashtagText = this.hashtagText;


        return hashtag;

    }
}
