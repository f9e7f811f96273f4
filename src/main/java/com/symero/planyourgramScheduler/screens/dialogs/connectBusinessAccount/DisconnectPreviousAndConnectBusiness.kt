/*
 * Removes the active user account from its business on the server, then attaches the Facebook
 * account and deletes the local copy of the removed account.
 */
package com.symero.planyourgramScheduler.screens.dialogs.connectBusinessAccount

import app.survey.SurveyUtils

suspend fun BusinessAccountsModel.disconnectPreviousAndConnectBusiness(fbUserId: Long, igBusinessId: String, brandId: Int?) {
    isLoading.postValue(true)
    job?.cancel()
    val userLocalInstance = repository.getLocalUser()
    val activeUserAccountId = userLocalInstance?.activeAccountId
    // Both ids go through intOrZero so the lookups and the delete below always get an Int, even
    // when the local user or its account is missing.
    val convertedActiveUserAccountId = SurveyUtils.intOrZero(activeUserAccountId)
    val possibleUserAccount = repository.getActiveUserAccountWithId(
        convertedActiveUserAccountId
    )
    val possibleBusinessId = possibleUserAccount?.businessId
    val convertedBusinessId = SurveyUtils.intOrZero(possibleBusinessId)

    val responsePair = repository.deletePersonalAccFromBusiness(
        convertedBusinessId,
        convertedActiveUserAccountId
    )
    val successData = responsePair.success
    if (successData != null) {
        attachFbAccount(fbUserId, igBusinessId, brandId)
        // The local record is deleted only after attachFbAccount returns.
        repository.deleteLocalAccount(convertedBusinessId, convertedActiveUserAccountId)
    } else {
        // Only this failure path clears isLoading here; on success the flag is not reset in this
        // function.
        isLoading.postValue(false)
    }
}
