/*
 * Sends a demographics list to the result fragment. The first entry's total updates the follower
 * count, and the first entry's name decides whether the list is stored as city or gender-age data,
 * each with its own view refresh.
 */
package com.symero.planyourgramScheduler.screens.main.results

import com.symero.planyourgramScheduler.data.model.result.AudienceDemographic

internal class DemographicsCallback(
    private val resultFragment: ResultFragment,
    private val resultViewModel: ResultFragmentViewModel,
) :
    (List<AudienceDemographic>?) -> Unit {
    override fun invoke(demographics: List<AudienceDemographic>?) {
        // A null list throws here and an empty one skips every branch. Reach and engagement redraw
        // only when the first entry's total differs from the stored count.
        if (demographics!!.isNotEmpty()) {
            if (resultFragment.followersCount != demographics.firstOrNull()?.total) {
                resultFragment.followersCount = demographics.firstOrNull()?.total
                resultFragment.updateReachPercent()
                resultFragment.updateEngagementChart()
            }
        }
        if (demographics.isNotEmpty() && demographics[0].name == AudienceDemographic.DemographicName.CITY.value) {
            resultFragment.cityDemographics = demographics
            // Asking for gender-age data after city data chains the loads, and the gender-age list
            // comes back through the branch below.
            resultViewModel.getAudienceDemographic(AudienceDemographic.DemographicName.GENDER_AGE)
            resultFragment.updateCountriesAndCities()
        }
        if (demographics.isNotEmpty() && demographics[0].name == AudienceDemographic.DemographicName.GENDER_AGE.value) {
            resultFragment.genderDemographics = demographics
            resultFragment.updateGenderChart()
        }
    }
}
