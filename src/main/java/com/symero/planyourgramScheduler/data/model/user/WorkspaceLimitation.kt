package com.symero.planyourgramScheduler.data.model.user

/**
 * Four mutable integers with no defaults, so every value must be supplied.
 */
data class WorkspaceLimitation(
    var id: Int,
    var monthCount: Int,
    var postedInMonthCount: Int,
    var lastShownCountDownTime: Int
)
