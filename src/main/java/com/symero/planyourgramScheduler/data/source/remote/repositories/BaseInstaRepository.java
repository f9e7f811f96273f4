/*
 * Declares a single suspending call that fetches a user token for auto-post validation by user,
 * account and platform origin.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories;

import com.symero.planyourgramScheduler.data.model.RequestResult;
import com.symero.planyourgramScheduler.data.model.user.token.UserTokenModel;

import kotlin.coroutines.Continuation;

public interface BaseInstaRepository {
   Object getTokenForAutoPostValidation(int userId, int accountId, int platformOrigin, Continuation<? super RequestResult<UserTokenModel>> continuation);
}
