package com.symero.planyourgramScheduler.screens.dialogs.migration

suspend fun InstaMigrationDialogViewModelImpl.getMigrationData(migrationId: String) {

    dataSource.getMigrationData(migrationId).let {

        // A failure and a success can both be present; each is handled independently.
        it.failure?.let { failure ->
            _errorMessage.value = failure.message
        }

        it.success?.let { success ->
            if (success.success == true) {
                success.data?.let { migrationData ->
                    _migrationData.value = migrationData
                }
            } else {
                // A non-true success flag with no message posts an empty error string.
                _errorMessage.value = success.message ?: ""
            }
        }

    }

}
