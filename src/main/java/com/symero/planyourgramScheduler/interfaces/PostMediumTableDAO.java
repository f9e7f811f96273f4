/*
 * Room DAO for post_medium_table: it reads all rows, or rows filtered by container_id or by
 * post_id, inserts with replacement and deletes one row or all of them. Both insertAll overloads,
 * list and varargs, follow the same replace-on-conflict rule.
 */
package com.symero.planyourgramScheduler.interfaces;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.symero.planyourgramScheduler.model.PostMediumTable;

import java.util.List;

@Dao
public interface PostMediumTableDAO {
    String tableName = "post_medium_table";

    // get all Media
    @Query("SELECT * FROM " + tableName)
    List<PostMediumTable> getAllMedia();

    // get fb page posts
    @Query("SELECT * FROM " + tableName + " where container_id = :containerId")
    List<PostMediumTable> getFbPagePosts(String containerId);

    // get fb page posts using post_id
    @Query("SELECT * FROM " + tableName + " where post_id = :postId")
    List<PostMediumTable> getFbPagePostsUsingPostId(String postId);

    // Insert  statements
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<PostMediumTable> list);

    /**
     * Varargs overload: a List argument resolves to the other insertAll, while one or more
     * entities resolve here.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(PostMediumTable... mediumTables);

    // Delete statements
    @Delete
    void delete(PostMediumTable PostMediumTable);

    /**
     * Empties the table in one statement, whereas delete removes only the row matching the
     * entity's primary key.
     */
    @Query("DELETE FROM " + tableName)
    void deleteAll();
}
