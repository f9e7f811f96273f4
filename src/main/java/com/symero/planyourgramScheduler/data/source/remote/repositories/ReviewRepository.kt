/*
 * Keeps review-prompt state on the user Account. performReviewAction records the user's answer to
 * the prompt. performUserAction counts one app action and then asks shouldShowLovePlann whether
 * the prompt is due. Every counter and flag is read and written through userInfo, so this class
 * holds no state of its own. Once isAppReviewed is set, performUserAction returns false without
 * counting anything.
 */
package com.symero.planyourgramScheduler.data.source.remote.repositories

import com.symero.planyourgramScheduler.PlannApplication
import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.source.local.LocalDataSource
import com.symero.planyourgramScheduler.data.source.remote.RemoteService
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ReviewRepository(localSource: LocalDataSource,
                       override val remoteService: RemoteService,
                       context: PlannApplication,
                       userInfo: Account
) : BaseRepository(localSource, remoteService, context, userInfo) {

    fun performReviewAction(action: ReviewActionType) = with(userInfo) {
        when (action) {
            ReviewActionType.ACTION_DISMISS -> {
                // Counts each dismissal, which shouldShowLovePlann compares against
                // VAL_DISMISS_THRESHOLD. The timestamp is stored only while
                // reviewFirstDismissedMillis is still 0.
                reviewDismissedCounter++
                if (reviewFirstDismissedMillis == 0L) {
                    setReviewShownMillis(Calendar.getInstance().timeInMillis)
                }
            }
            // Both yes and no mark the app as reviewed, which makes every later performUserAction
            // return false.
            ReviewActionType.ACTION_YES -> {
                setIsAppReviewed(true)
            }
            ReviewActionType.ACTION_NO -> {
                setIsAppReviewed(true)
            }
        }
    }

    fun performUserAction(action: UserActionType, timeStamp: Long): Boolean = with(userInfo) {
        //early exit
        if (isAppReviewed) {
            return false
        }

        //perform action
        when (action) {
            UserActionType.ACTION_ADD_ALL_STRATEGIES -> setIsStrategyAddInvoked(true)
            UserActionType.ACTION_SCHEDULE -> reviewSchedulingCount++
            UserActionType.ACTION_FREE_STOCK -> freeStockInvokedCount++
            UserActionType.ACTION_HASHTAG_SET -> hashtagSetCreatedCount++
        }

        //check if dialod should be display
        shouldShowLovePlann(timeStamp)
    }

    fun updateAppVersion(version: Long) {
        userInfo.reviewAppVersion = version
    }

    //check if we should dispkay love plann initial diolog
    private fun shouldShowLovePlann(timeStamp: Long): Boolean = with(userInfo) {
        // VAL_DISMISS_THRESHOLD is 1, so this is 1 day in milliseconds times 7: 604,800,000 ms, or
        // 7 days.
        val lovePlannDismissDuration = TimeUnit.DAYS.toMillis(VAL_DISMISS_THRESHOLD.toLong()) * 7
        // This block runs from the second dismissal on. Within 7 days after
        // reviewFirstDismissedMillis it blocks the prompt. After that it clears the counter and
        // falls through to the normal checks.
        if (userInfo.reviewDismissedCounter > VAL_DISMISS_THRESHOLD) {
            //we show only once in 7 days iritating dialog
            if (timeStamp < (reviewFirstDismissedMillis + lovePlannDismissDuration)) return false

            //reset counter
            reviewDismissedCounter = 0
        }

        //if user chose to add all additional strategies
        //show the dialog immediately
        if(isStrategyAddInvoked)
        {
            // The flag is cleared so that one add-all-strategies action yields exactly one
            // immediate prompt.
            setIsStrategyAddInvoked(false)
            return true
        }

        // The first counter at 3 or more wins, and only that counter is reset. For example, with
        // scheduling at 3 and free stock at 3, this call resets scheduling. The next call then
        // triggers on free stock.
        return when {
            reviewSchedulingCount >= VAL_ACTION_THRESHOLD -> {
                reviewSchedulingCount = 0
                true
            }
            freeStockInvokedCount >= VAL_ACTION_THRESHOLD -> {
                freeStockInvokedCount = 0
                true
            }
            hashtagSetCreatedCount >= VAL_ACTION_THRESHOLD -> {
                hashtagSetCreatedCount = 0
                true
            }
            else -> {
                false
            }
        }
    }

    companion object {
        private const val VAL_DISMISS_THRESHOLD = 1 //2 times
        private const val VAL_ACTION_THRESHOLD = 3 //3 times
    }

    enum class ReviewActionType {
        ACTION_DISMISS, ACTION_YES, ACTION_NO
    }

    enum class UserActionType {
        ACTION_ADD_ALL_STRATEGIES, ACTION_SCHEDULE, ACTION_FREE_STOCK, ACTION_HASHTAG_SET
    }
}
