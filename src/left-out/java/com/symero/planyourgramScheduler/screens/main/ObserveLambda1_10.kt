/*
 * Returns an observer that stores each emitted ContainerType in the activity's containerType
 * field.
 */
package com.symero.planyourgramScheduler.screens.main

import com.symero.planyourgramScheduler.data.model.ContainerType

typealias ObserveLambda1_10 = (ContainerType) -> Unit

fun observeLambda1_10(activity: MainActivity): ObserveLambda1_10 = { type: ContainerType ->
    activity.containerType = type
}
