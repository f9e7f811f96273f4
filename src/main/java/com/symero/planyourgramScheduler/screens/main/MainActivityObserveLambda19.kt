/*
 * Opens one InstaMigrationDialog for each migration that is currently migrating and records its id
 * in the activity's pendingItems, so a later emission of the same list skips that id.
 */
package com.symero.planyourgramScheduler.screens.main

import android.os.Bundle
import com.symero.planyourgramScheduler.data.model.migration.InstaMigration
import com.symero.planyourgramScheduler.screens.dialogs.migration.InstaMigrationDialog
import kotlin.jvm.internal.Lambda

internal class MainActivityObserveLambda19(private val activity: MainActivity) :
    Lambda<Unit>(1),
    Function1<List<InstaMigration>, Unit> {
    override fun invoke(element: List<InstaMigration>) {
        element.forEach {
            val migrationId = it.id
            // isMigrating is nullable, so only an explicit true counts, and null or false is
            // skipped.
            if (it.isMigrating == true && activity.pendingItems.contains(migrationId).not()) {
                InstaMigrationDialog().apply {
                    arguments = Bundle().apply {
                        // With a null id no MIGRATION_ID argument is put, yet pendingItems still
                        // records that null id.
                        migrationId?.let { id -> putString("MIGRATION_ID", id) }
                    }
                }.show(activity.supportFragmentManager, "")
                activity.pendingItems.add(migrationId)
            }
        }
    }
}
