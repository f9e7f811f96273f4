package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.source.DataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RensaLixViewModelImpl constructor(
    private val repository: DataSource,
) : RensaLixViewModel() {

    private val brandsLiveData = MutableLiveData<List<RensaLixItem>>()

    private var state = BrandsAccessData(emptyList())

    override fun getBrands(): List<RensaLixItem> {
        return state.brandsAccessModel
    }

    override fun getAccessError(): MutableLiveData<List<RensaLixItem>> {
        return brandsLiveData
    }

    override fun init(brandId: Int, selectedBrandIds: List<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loads the brands and marks the ones already selected
            val brands = repository.getRensaLixItems(brandId, selectedBrandIds)
            // Runs on the IO dispatcher; state is replaced whole so readers see either the old or
            // the new list.
            state = state.copy(brandsAccessModel = brands)
            brandsLiveData.postValue(state.brandsAccessModel)
        }
    }

    override fun removeRensaLix(brandId: Int) {
        // Works on copies and swaps in a new list, so the list LiveData observers already hold is
        // never changed in place.
        val brands = state.brandsAccessModel.map { it.copy() }.toMutableList()
        val position = brands.indexOfFirst { it.id == brandId }
        // An id not in the list leaves every item as it was, but the unchanged list is still
        // pushed to observers.
        if (position != -1) {
            val brandItem = brands[position]
            // Flips the flag rather than clearing it, so calling twice for the same id selects the
            // brand again.
            val isSelected = !brandItem.isSelected
            brands[position] = brandItem.copy(isSelected = isSelected)
        }

        state = state.copy(brandsAccessModel = brands.toList())
        // Assigns directly, so this must run on the main thread, unlike the posted value in init.
        brandsLiveData.value = state.brandsAccessModel
    }

}
