/*
 * Builds a predicate that matches ids equal to the given published container id.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list

private fun isPublishedContainer(publishedContainerId: String): (String) -> Boolean =
    { it == publishedContainerId }
