/*
 * A session model counts as orphaned exactly when its owner is null, and invoke simply calls
 * isOrphan.
 */
package com.instabug.apm.milatia.repo

import models.ProfilerSessionModel

internal class OrphanPredicate : (ProfilerSessionModel) -> Boolean {
    override fun invoke(input: ProfilerSessionModel): Boolean = isOrphan(input)

    fun isOrphan(input: ProfilerSessionModel): Boolean = input.owner == null
}
