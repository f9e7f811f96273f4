/*
 * Declares Comment storage: lookup by string id, a LiveData for a comment with its replies, reads
 * of all comments or by account, bulk insert, and deletes by id list, account, id or all.
 */
package com.symero.planyourgramScheduler.data.source.local.dao;

import androidx.lifecycle.LiveData;

import com.symero.planyourgramScheduler.data.model.instagram.Comment;

import java.util.List;

public interface CommentDao {
    Comment getComment(String id);

    LiveData getCommentWithRepliesLive(String id);

    List<Comment> getComments();

    List<Comment> getCommentsForAcc(int accountId);

    void insert(List<Comment> event);

    void deleteAll();

    void delete(List<String> ids);

    void deleteByAccountId(int accountId);

    void deleteById(String id);
}
