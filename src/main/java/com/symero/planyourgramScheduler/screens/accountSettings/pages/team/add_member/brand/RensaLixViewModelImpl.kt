/*
 * Keeps the brand list in a state snapshot and publishes changes through the LiveData returned by
 * accessError. init runs the initial load on the IO dispatcher. removeRensaLix flips one item's
 * selection by rebuilding the list, replacing the snapshot, then pushing the new list to
 * observers.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symero.planyourgramScheduler.data.source.DataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RensaLixViewModelImpl constructor(
    internal val repository: DataSource,
) : RensaLixViewModel() {

    internal val brandsLiveData = MutableLiveData<List<RensaLixItem>>()

    internal var state = BrandsAccessData(emptyList<RensaLixItem>())

    @Suppress("UNCHECKED_CAST")
    override fun brands(): List<RensaLixItem> {
        return state.brandsAccessModel as List<RensaLixItem>
    }

    override fun accessError(): MutableLiveData<List<RensaLixItem>> {
        return brandsLiveData
    }

    override fun init(brandId: Int, selectedBrandIds: List<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loads the brands and marks the ones already selected
            initBrands(brandId, selectedBrandIds)
        }
    }

    override fun removeRensaLix(brandId: Int) {
        // Each item is copied so the previous snapshot stays unchanged. An id not found in the
        // list changes nothing, but the list is still republished.
        val brands = brands().map { it.copy() }.toMutableList()
        val position = brands.indexOfFirst { it.id == brandId }
        if (position != -1) {
            val brandItem = brands[position]
            // This toggles rather than clears, so two calls with the same id restore the original
            // selection.
            val isSelected = !brandItem.isSelected
            brands[position] = brandItem.copy(isSelected = isSelected)
        }

        state = BrandsAccessData(brands.toList())
        // Setting LiveData.value must happen on the main thread, so callers must invoke this
        // method there, unlike the IO work started by init.
        brandsLiveData.value = brands()
    }

}
