/*
 * Stores an incoming demographics list as the fragment's country data, then asks the view model
 * for city demographics, so the city request starts only after this result arrives.
 */
package com.symero.planyourgramScheduler.screens.main.results

import com.symero.planyourgramScheduler.data.model.result.AudienceDemographic

internal class CityDemographicsCallback(
    private val resultFragment: ResultFragment,
    private val resultViewModel: ResultFragmentViewModel,
) :
    (List<AudienceDemographic>?) -> Unit {
    override fun invoke(demographics: List<AudienceDemographic>?) {
        resultFragment.countryDemographics = demographics
        resultViewModel.getAudienceDemographic(AudienceDemographic.DemographicName.CITY)
    }
}
