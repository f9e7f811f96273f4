/*
 * Posts the repository's audience data for one demographic name to audienceLoading, with no
 * incrementLoading or decrementLoading around it.
 */
package com.symero.planyourgramScheduler.screens.main.results

import com.symero.planyourgramScheduler.data.model.result.AudienceDemographic

internal suspend fun ResultFragmentViewModelImpl.loadAudienceDemographic(
    demographicName: AudienceDemographic.DemographicName
) {
    audienceLoading.postValue(repository.getAudienceDemographic(demographicName))
}
