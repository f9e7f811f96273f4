package com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Loads, off the main thread, the plans and the ownership of the workspace the dialog is about. */
fun UpgradeLimitsViewModel.getUserData(businessId: Int) {
    viewModelScope.launch(Dispatchers.IO) { UpgradeViewModelGetUserData1(this@getUserData, businessId)() }
}

