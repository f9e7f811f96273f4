/*
 * Pairs a deleted pin item's string id with its integer account id.
 */
package com.symero.planyourgramScheduler.data.model.pinMedia

data class DeletedPinItemId(
    var id: String = "",
    var accountId: Int = -1,

    )
