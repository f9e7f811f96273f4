/*
 * Pairs an account id, -1 by default, with optional date strings and a required container type.
 */
package com.symero.planyourgramScheduler.data.model.instagram

import com.symero.planyourgramScheduler.data.model.ContainerType

data class BestTimeToPost(
    val accountId: Int = -1,
    var dates: List<String>? = null,
    var containerType: ContainerType
)
