/*
 * Saves onboarding brand settings, first giving the form a default industry when none is chosen.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CreateBrandViewModelImpl.confirmOnboardingBrandSettings(
    businessId: Int,
    brandId: Int,
) {
    // Use the selected industry when the form has none yet.
    if (formState.selectedIndustry == null) {
        // The fallback pair has a null id and defaultCategory as its name, while the name and team
        // size are kept.
        formState = BrandFormState(formState.brandName, Pair(null, defaultCategory), formState.selectedTeamMembers)
    }
    viewModelScope.launch(Dispatchers.IO) {
        updateBrand(brandId, businessId)
    }
}
