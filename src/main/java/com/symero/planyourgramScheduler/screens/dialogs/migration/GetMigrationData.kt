package com.symero.planyourgramScheduler.screens.dialogs.migration

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
// The view model's own getMigrationData(String) launches this coroutine; the alias reaches the fetch below.
import com.symero.planyourgramScheduler.screens.dialogs.migration.getMigrationData as fetchMigrationData

/** Runs on the IO dispatcher (the repository deletes an ended migration from the database), so it posts. */
suspend fun InstaMigrationDialogViewModelImpl.getMigrationData(migrationId: String) {

    repository.getMigrationData(migrationId).let {

        // A failure and a success can both be present; each is handled independently.
        it.failure?.let { failure ->
            errors.postValue(failure.message)
        }

        it.success?.let { success ->
            if (success.success == true) {
                success.data?.let { migrationData ->
                    this.migrationData.postValue(migrationData)
                }
            } else {
                // A non-true success flag with no message posts an empty error string.
                errors.postValue(success.message ?: "")
            }
        }

    }

}

/** The coroutine that getMigrationData(String) launches; the trailing continuation is the launch's own. */
internal class `InstaMigrationDialogViewModelImpl$getMigrationData$1`(
    private val vm: InstaMigrationDialogViewModelImpl,
    private val migrationId: String,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.fetchMigrationData(migrationId)
}
