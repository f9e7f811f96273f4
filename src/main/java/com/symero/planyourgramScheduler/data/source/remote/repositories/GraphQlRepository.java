/*
 * Declares two suspending Linktree lookups by username, both yielding a RequestResult of
 * LinktreeUserWithSocialFeedResponse; the Continuation parameter and Object return are how Kotlin
 * suspend functions appear in Java.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories;

import com.symero.planyourgramScheduler.data.model.RequestResult;
import com.symero.planyourgramScheduler.data.model.graphql.LinktreeUserWithSocialFeedResponse;

import kotlin.coroutines.Continuation;

public interface GraphQlRepository {
   Object getLinktreeUserWithAccounts(String username, Continuation<? super RequestResult<LinktreeUserWithSocialFeedResponse>> continuation);

   Object getLinktreeUserWithSocialFeed(String username, Continuation<? super RequestResult<LinktreeUserWithSocialFeedResponse>> continuation);
}
