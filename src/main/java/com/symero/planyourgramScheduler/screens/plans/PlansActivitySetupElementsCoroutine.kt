package com.symero.planyourgramScheduler.screens.plans

import com.symero.planyourgramScheduler.screens.plans.model.Feedback

// region Coroutine Setup Methods
internal suspend fun PlansActivity.parseFeedback(
    rawText: String
): List<Feedback> = gson
    .fromJson(
        rawText,
        Array<Feedback>::class.java
    )
    .toList()
// endregion
