/*
 * Room access to InstaGridImage rows, which are split by publishedType and containerType. Writes
 * replace rows on key conflict; reads come ordered by the timestamp text descending, as plain
 * lists, as LiveData that re-runs when the table changes, or as PostWithComments relations.
 */
package com.symero.planyourgramScheduler.data.source.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.instagram.InstaGridImage
import com.symero.planyourgramScheduler.data.model.instagram.PublishedType
import com.symero.planyourgramScheduler.data.model.reply.PostWithComments

@Dao
interface InstagramPostsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(posts: List<InstaGridImage>)

    /**
     * Filters on id alone, so if several rows share an id Room returns the first one the query
     * yields.
     */
    @Query("SELECT * from InstaGridImage WHERE id = :id")
    fun getInstagramPostById(id: String): PostWithComments?

    @Query("SELECT * from InstaGridImage WHERE id = :id and accountId = :accountId")
    fun getInstagramPostById(id: String, accountId: Int): PostWithComments?

    @Update
    fun update(post: InstaGridImage)

    /**
     * The REGULAR default keeps mentioned posts out when callers omit the argument.
     */
    @Query("SELECT * FROM InstaGridImage where publishedType = :publishedType ORDER BY timestamp DESC")
    fun getInstagramPosts(publishedType: PublishedType = PublishedType.REGULAR): List<InstaGridImage>

    @Query("SELECT * FROM InstaGridImage where publishedType = :publishedType ORDER BY timestamp DESC")
    fun getLiveInstagramPosts(publishedType: PublishedType = PublishedType.REGULAR): LiveData<List<InstaGridImage>>

    @Transaction
    @Query("SELECT * FROM InstaGridImage where containerType = :containerType AND publishedType = :publishedType ORDER BY timestamp DESC")
    fun getInstagramPostsWithComments(
        publishedType: PublishedType = PublishedType.REGULAR,
        containerType : ContainerType = ContainerType.POST
    ): LiveData<List<PostWithComments>>

    /**
     * Defaults to MENTIONS and POST, the mirror of the regular-post queries.
     */
    @Query("SELECT * FROM InstaGridImage WHERE containerType = :containerType AND publishedType = :publishedType ORDER BY timestamp DESC")
    fun getInstagramMentionedPosts(
        publishedType: PublishedType = PublishedType.MENTIONS,
        containerType : ContainerType = ContainerType.POST
    ): List<InstaGridImage>

    @Query("SELECT * FROM InstaGridImage WHERE containerType = :containerType AND publishedType = :publishedType ORDER BY timestamp DESC")
    fun getLiveInstagramMentionedPosts(
        publishedType: PublishedType = PublishedType.MENTIONS,
        containerType : ContainerType = ContainerType.POST
    ): LiveData<List<InstaGridImage>>

    @Transaction
    @Query("SELECT * FROM InstaGridImage WHERE containerType = :containerType AND publishedType = :publishedType ORDER BY timestamp DESC")
    fun getInstagramMentionedPostsWithComments(
        publishedType: PublishedType = PublishedType.MENTIONS,
        containerType : ContainerType = ContainerType.POST
    ): LiveData<List<PostWithComments>>

    /**
     * Removes every row with this id, whatever its publishedType or isReelSharedToMainGrid.
     */
    @Query("DELETE FROM InstaGridImage WHERE id = :id")
    fun delete(id: String)

    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM InstaGridImage WHERE id IN (:ids)")
    fun delete(ids: List<String>)

    /**
     * Clears regular and mentioned posts alike.
     */
    @Query("DELETE FROM InstaGridImage")
    fun deleteAll()
}
