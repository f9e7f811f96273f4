package com.symero.planyourgramScheduler.screens.connectAccount

import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.screens.connectAccount.tiktok.TikTokStateGenerator

/**
 * Each connect call turns loadingState on for the whole request and turns it off at the end.
 */
class ConnectAccountViewModel(private val dataSource: DataSource = DataSource.shared) {
    suspend fun onConnectBusiness(authCode: String) {
        loadingState.value = true

        val user = dataSource.getLocalUser()
        // Without a local user or active account id, 0 is used as the account id.
        val activeAccountId = user?.activeAccountId.intOrZero()
        val account = dataSource.getActiveUserAccountWithId(activeAccount = activeAccountId)
        val currentAccount = dataSource.getActiveUserAccountWithId(activeAccount = activeAccountId)
        val currentBusinessId = currentAccount?.businessId.intOrZero()

        // An Instagram personal account is detached from its business on the server before the
        // business registration call, using the active account's ids.
        if (account?.platform == "IG_PERSONAL") {
            dataSource.deletePersonalAccFromBusiness(
                business = currentBusinessId,
                personalAccId = activeAccountId
            )
        }

        val response = dataSource.registerInstagramAccountThroughIG(
            igCode = authCode,
            businessId = pendingBusinessId,
            name = pendingAccountName.orEmpty()
        )

        response.failure?.let {
            onConnectResponse(it.message, "IG_BUSINESS")
        }
        response.success?.data?.account?.let {
            onAccountConnected(
                account = it
            )
        }

        // The local copy of the replaced personal account is removed after the call, whether
        // registration succeeded or failed.
        if (account?.platform == "IG_PERSONAL") {
            dataSource.deleteLocalAccount(currentBusinessId, activeAccountId)
        }
        // Pending business and name are cleared after each attempt, so a later connect does not
        // reuse them.
        pendingBusinessId = null
        pendingAccountName = null

        loadingState.value = false
    }

    suspend fun onConnectPersonalInstagram(authCode: String) {
        loadingState.value = true

        val response = dataSource.registerInstagramUser(
            igCode = authCode,
            businessId = pendingBusinessId,
            name = pendingAccountName.orEmpty()
        )

        response.failure?.let {
            onConnectResponse(it.message, "IG_PERSONAL")
        }
        response.success?.data?.account?.let {
            onAccountConnected(
                account = it
            )
        }

        pendingBusinessId = null
        pendingAccountName = null
        loadingState.value = false
    }

    suspend fun onConnectPinterest(authCode: String) {
        loadingState.value = true

        val response = dataSource.registerPinterest(
            authCode = authCode,
            businessId = pendingBusinessId,
            name = pendingAccountName.orEmpty()
        )

        response.failure?.let {
            errorMessage.value = it.message
        }
        response.success?.data?.account?.let {
            onAccountConnected(
                account = it
            )
        }

        pendingBusinessId = null
        pendingAccountName = null

        loadingState.value = false
    }

    suspend fun onConnectTikTok(authCode: String) {
        loadingState.value = true

        // The state must be the same value TikTokStateGenerator supplied when the TikTok
        // authorization was started.
        val response = dataSource.getTiktokAccessToken(authCode, state = TikTokStateGenerator.state)
        val business = dataSource.getBrand(pendingBusinessId.intOrZero())
        val businessUid = business?.uuid ?: ""
        response.success?.data?.let {
            // The token payload is sent with the brand's uuid in place of its own uid; if the
            // brand is not found, an empty uid is sent.
            val payload = it.copy(uid = businessUid)
            val response = dataSource.updateTiktok(
                tikTokData = payload,
                name = pendingAccountName.orEmpty()
            )
            response.failure?.let {
                onConnectResponse(it.message, "TIKTOK")
            }
            response.success?.data?.account?.let {
                onAccountConnected(
                    account = it
                )
            }
        }
        // A failure to exchange the code skips updateTiktok and only sets the error message, with
        // no platform tag.
        response.failure?.let {
            errorMessage.value = it.message
        }
        pendingBusinessId = null
        pendingAccountName = null
        loadingState.value = false
    }

    suspend fun onConnectYouTube(authCode: String) {
        loadingState.value = true
        val response = dataSource.registerYouTube(
            authCode = authCode,
            businessId = pendingBusinessId,
            name = pendingAccountName.orEmpty()
        )
        response.failure?.let {
            onConnectResponse(it.message, "YOUTUBE")
        }
        response.success?.data?.account?.let {
            onAccountConnected(
                account = it
            )
        }
        loadingState.value = false
    }
}
