/*
 * Room access to the MediaContainer table, with reads filtered by id, account, mediaCollectionId,
 * fromType and containerType, and writes that replace on conflict, update by key or delete by the
 * same filters. Methods returning MediaContainerWithMedia load a relation and carry @Transaction
 * so parent and child rows come from one consistent read. Live variants return LiveData that Room
 * re-runs whenever the observed table changes. Several names are overloaded on argument types or
 * order, so the parameter list picks the query.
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
import com.symero.planyourgramScheduler.data.model.media.FromType
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.media.MediaContainerWithMedia

@Dao
interface MediaContainerDao {

    /**
     * Newest first by descending id, for one account.
     */
    @Transaction
    @Query("SELECT * FROM MediaContainer WHERE accountId = :accountId ORDER BY id DESC")
    fun getAllMediaContainersWithAccountId(accountId: Int): List<MediaContainer>

    /**
     * Defaults to true, returning containers flagged as removed.
     */
    @Transaction
    @Query("SELECT * FROM MediaContainer WHERE isRemoved = :isRemoved")
    fun getRemovedMediaContainers(isRemoved: Boolean = true): List<MediaContainer>

    @Transaction
    @Query("SELECT * FROM MediaContainer WHERE id in (:ids)")
    fun getMediaContainers(ids: List<Int>): List<MediaContainer>

    @Query("SELECT * FROM MediaContainer WHERE (fromType = :fromType or fromType = null) and (containerType = :containerType or containerType = null)")
    fun getMediaContainers(fromType: FromType, containerType: ContainerType): List<MediaContainer>

    @Transaction
    @Query("SELECT * FROM MediaContainer WHERE (fromType = :fromType or fromType = null) ORDER BY id DESC")
    fun getMediaContainers(fromType: FromType): List<MediaContainer>

    @Transaction
    @Query("SELECT * FROM MediaContainer WHERE id in (:ids)")
    fun getMediaContainersWithMedia(ids: List<Int>): List<MediaContainerWithMedia>

    /**
     * Rows with a null accountId are excluded.
     */
    @Transaction
    @Query("SELECT * FROM MediaContainer WHERE accountId = :accountId and accountId IS NOT NULL and (containerType = :containerType or containerType = null) and (fromType = :fromType or fromType = null) ORDER BY id DESC")
    fun getPostMediaContainerAndMediasWithAccountId(accountId: Int, containerType: ContainerType, fromType: FromType): List<MediaContainerWithMedia>

    /**
     * Same query as getMediaContainersWithCollectionId, which runs inside a transaction.
     */
    @Query("SELECT * FROM MediaContainer WHERE mediaCollectionId = :collectionId")
    fun getWithCollectionId(collectionId: String): List<MediaContainer>

    /**
     * REPLACE deletes and reinserts any container whose primary key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(mediaContainers: List<MediaContainer>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(mediaContainer: MediaContainer)

    @Transaction
    @Query("SELECT * FROM MediaContainer WHERE (fromType = :fromType or fromType = null)")
    fun getMediaContainersLive(fromType: FromType): LiveData<List<MediaContainer>>

    /**
     * Re-emits the containers with their media each time the observed tables change.
     */
    @Transaction
    @Query("SELECT * FROM MediaContainer WHERE (fromType = :fromType or fromType = null)")
    fun getMediaContainersWithMediaAndMessagesLive(fromType: FromType): LiveData<List<MediaContainerWithMedia>>

    @Transaction
    @Query("SELECT * FROM MediaContainer WHERE id = :id")
    fun getMediaContainersWithContainerId(id: Int): MediaContainer?

    @Transaction
    @Query("SELECT * FROM MediaContainer WHERE accountId = :accountId and (containerType = :containerType or containerType = null) and (fromType = :fromType or fromType = null)")
    fun getMediaContainerWithAccountId(accountId: Int, containerType: ContainerType, fromType: FromType): List<MediaContainer>

     /**
      * Takes the same types as the (fromType, containerType) overload in the other order, so
      * swapping arguments silently selects that other query.
      */
     @Transaction
     @Query("SELECT * FROM MediaContainer WHERE (containerType = :containerType or containerType = null) and (fromType = :fromType)")
     fun getMediaContainers(containerType: ContainerType, fromType: FromType): List<MediaContainer>

     /**
      * Emits null while no container has this id.
      */
     @Transaction
     @Query("SELECT * FROM MediaContainer WHERE id = :id")
     fun getMediaContainerAndMediasWithMessagesLiveWithId(id: Int): LiveData<MediaContainerWithMedia?>

    @Transaction
    @Query("SELECT * FROM MediaContainer WHERE id = :id")
    fun getMediaContainerAndMediasWithId(id: Int): MediaContainerWithMedia?

     @Transaction
     @Query("SELECT * FROM MediaContainer WHERE accountId = :accountId and (fromType = :fromType or fromType = null)")
     fun getMediaContainersWithAccountIdAndFromType(accountId: Int, fromType: FromType): List<MediaContainer>

    /**
     * Requires exact matches on containerType and fromType, with fromType defaulting to GRID.
     */
    @Transaction
    @Query("SELECT * FROM MediaContainer WHERE accountId = :accountId and (containerType = :containerType) and (fromType = :fromType)")
    fun getMediaContainersWithAccountIdAndContainerType(accountId: Int, containerType: ContainerType, fromType: FromType = FromType.GRID): List<MediaContainer>

     @Transaction
     @Query("SELECT * FROM MediaContainer WHERE mediaCollectionId = :collectionId")
     fun getMediaContainersWithCollectionId(collectionId: String): List<MediaContainer>

     /**
      * Moves the listed containers into one collection; ids with no row are ignored.
      */
     @Query("UPDATE MediaContainer SET mediaCollectionId = :collectionId WHERE id IN (:ids)")
     fun updateMediaContainersCollectionId(ids: List<Int>, collectionId: String)

     /**
      * Updates rows by primary key; containers with no matching row are left out.
      */
     @Update
     fun update(mediaContainers: List<MediaContainer>)

    /**
     * Keeps rows whose containerType is 3, and because a != test against NULL is not true, rows
     * with a null containerType are kept too.
     */
    @Query("DELETE FROM MediaContainer where containerType!=3")
    fun deleteAll()

    @Query("DELETE FROM MediaContainer where id = :containerId")
    fun deleteWithContainerId(containerId: Int)

    @Query("DELETE FROM MediaContainer where id in (:containerIds)")
    fun deleteWithContainerId(containerIds: List<Int>)

    /**
     * Deletes only those listed ids whose fromType also matches.
     */
    @Query("DELETE FROM MediaContainer where id in (:containerIds) and fromType = :fromType")
    fun deleteWithContainerIds(containerIds: List<Int>, fromType: FromType)

    @Query("DELETE FROM MediaContainer where id = :containerId and (containerType = :containerType OR containerType = null)")
    fun deleteWithContainerId(containerId: Int, containerType: ContainerType)

    /**
     * Keeps rows with containerType -1 and, by the same NULL rule, rows with a null containerType.
     */
    @Query("DELETE FROM MediaContainer where accountId = :accountId and containerType != -1")
    fun deleteWithAccountId(accountId: Int)


    /**
     * Removes every container in the collection.
     */
    @Query("DELETE FROM MediaContainer where mediaCollectionId = :collectionId")
    fun deleteWithCollectionId(collectionId: String)
}
