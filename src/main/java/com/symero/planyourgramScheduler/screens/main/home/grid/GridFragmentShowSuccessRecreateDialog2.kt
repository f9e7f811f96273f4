/*
 * When invoked, it switches the grid view model to the captured account, then sets the main view
 * model's facebookEventAlias to the captured container type.
 */
package com.symero.planyourgramScheduler.screens.main.home.grid

import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.user.UserAccount

internal class GridFragmentShowSuccessRecreateDialog2(private val fragment: GridFragment, private val account: UserAccount, private val containerType: ContainerType) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.switchAccount(account)
        fragment.mainViewModel.facebookEventAlias.value = containerType
    }
}
