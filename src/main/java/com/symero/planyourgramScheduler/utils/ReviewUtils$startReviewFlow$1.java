package com.symero.planyourgramScheduler.utils;

import kotlin.jvm.functions.Function1;

/**
 * The success step of ReviewUtils.startReviewFlow (SuccessCallbackListener's kind 0): the review info
 * Play returned goes to the flow's callback (ReviewFlowInfoCallback), which launches the review.
 */
final class ReviewUtils$startReviewFlow$1 {
    private ReviewUtils$startReviewFlow$1() {
    }

    static void handleSuccess(Function1 callback, Object result) {
        callback.invoke(result);
    }
}
