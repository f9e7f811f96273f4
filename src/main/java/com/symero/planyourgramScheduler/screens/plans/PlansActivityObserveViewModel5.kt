/*
 * Handles a view-model error made of a message and a failure type: hides the loading overlay, then
 * shows the connection-error string on a request timeout, or the message as a toast for any other
 * failure.
 */
package com.symero.planyourgramScheduler.screens.plans

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.RequestResult

internal class PlansActivityObserveViewModel5(
    private val activity: PlansActivity
) : (Pair<String, RequestResult.FailureType>) -> Unit {
    override fun invoke(error: Pair<String, RequestResult.FailureType>) {
        with(activity) {
            showLoading(false)

            with(error) {
                when (second == RequestResult.FailureType.REQUEST_TIMEOUT) {
                    true -> activity.showError(R.string.check_internet_connection)
                    false -> activity.showToastText(first)
                }
            }
        }
    }
}
