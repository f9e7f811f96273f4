/*
 * Fetches media containers of every ContainerType for each account whose id matches no container
 * in the local grid cache. An account with any cached container is skipped, even if other types
 * are absent.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.user.UserAccount

suspend fun UserRepository.checkMediaContainersForAllUsers(accounts: List<UserAccount>) {
    for (account in accounts) {
        val mediaContainersSet = localSource.getMediaContainersForGrid().any { c -> c.accountId == account.id }
        if (!mediaContainersSet) { //we didn't fetch media container at all, do so
            for (type in ContainerType.values()) {
                containerRepository.fetchMediaContainers(account.id, type)
            }
        }
    }
}
