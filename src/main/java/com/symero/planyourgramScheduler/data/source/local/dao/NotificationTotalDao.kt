/*
 * Keeps one notification counter row with id 1, holding unread and all counts. Each @Transaction
 * method reads that row with select, computes new counts and writes a copy back through insert,
 * whose REPLACE overwrites it. When no row with id 1 exists, every update does nothing.
 */
package com.symero.planyourgramScheduler.data.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.symero.planyourgramScheduler.data.model.notifications.NotificationTotal

import extensions.orZero

import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationTotalDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notification: NotificationTotal)

    /**
     * The Flow emits again on each table change, and null while the row is absent.
     */
    @Query("SELECT * FROM NotificationTotal WHERE id = 1")
    fun subscribe(): Flow<NotificationTotal?>

    @Query("SELECT * FROM NotificationTotal WHERE id = 1")
    fun select(): NotificationTotal?

    @Query("DELETE FROM NotificationTotal")
    fun delete()

    @Transaction
    fun updateUnreadCountForOne(isRead: Boolean) {
        select()?.let { selectedItem ->
            val newUnreadCount = if (isRead) {
                // Unread drops by one but not below zero: 0 stays 0; a null unread stays null.
                selectedItem.unread?.let {
                    (it - 1).takeIf { it >= 0 } ?: 0
                }
            } else {
                // Unread rises by one, capped at all, with null all read as zero: unread 2, all 5
                // gives 3; unread 5, all 5 stays 5.
                selectedItem.unread?.let {
                    val newTotal = it + 1
                    val totalAvailable = selectedItem.all.orZero()
                    (newTotal).takeIf { newTotal <= totalAvailable } ?: totalAvailable
                }
            }
            insert(selectedItem.copy(unread = newUnreadCount))
        }
    }

    @Transaction
    fun addNewUnread() {
        // Both counts rise by one; a null count stays null.
        select()?.let { selectedItem ->
            val newUnreadCount = selectedItem.unread?.let { it + 1 }
            val newTotal = selectedItem.all?.let { it + 1 }

            insert(
                selectedItem.copy(
                    unread = newUnreadCount,
                    all = newTotal
                )
            )
        }
    }

    @Transaction
    fun updateUnreadCountForAll(isRead: Boolean) {
        select()?.let { selectedItem ->
            val newUnreadCount = if (isRead) 0 else selectedItem.all
            // Marking all read sets unread to 0; marking all unread sets it equal to all.
            insert(selectedItem.copy(unread = newUnreadCount))
        }
    }
}
