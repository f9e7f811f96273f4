/*
 * Posts a one-off Unit signal to _showTimeFliesDialog while the account reports the dialog as not
 * yet shown; nothing here marks it as shown.
 */
package com.symero.planyourgramScheduler.screens.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainViewModel.checkShouldShowTimeFliesDialog() {
    viewModelScope.launch {
        val show = account.isTimeFliesShown().not()
        if (show) {
            _showTimeFliesDialog.postValue(Unit)
        }
    }
}
