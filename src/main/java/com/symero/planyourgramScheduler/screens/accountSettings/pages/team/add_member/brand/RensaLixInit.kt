package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand

internal suspend fun RensaLixViewModelImpl.initBrands(
    businessId: Int,
    selectedBrandIds: List<Int>
) {

    val businessWithAccounts = repository.getCurrentWorkspace(businessId)
    // Entries without a brand are dropped; a null workspace yields no brands and no accounts.
    val brands = businessWithAccounts?.brands?.mapNotNull { it.brand }.orEmpty()
    val accounts = businessWithAccounts?.accounts.orEmpty()

    state = BrandsAccessData(
        brands.map { brand ->

            val brandName = brand.name.orEmpty()

            // A brand counts as having accounts only when some account with its id has isNude
            // exactly false; null does not count.
            val hasAccounts = accounts.any { account ->
                account.brandId == brand.id && account.isNude == false
            }

            RensaLixItem(
                id = brand.id,
                brandName = brandName,
                isSelected = selectedBrandIds.contains(brand.id),
                hasAccounts = hasAccounts
            )
        }
    )

    // State is updated first, so observers receive the same list that the state holds; posted, as this runs
    // on the IO dispatcher.
    brandsLiveData.postValue(brands())
}
