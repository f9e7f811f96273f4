/*
 * Shows a short toast for a failed request and picks its text by priority: the connection message
 * for a timeout, then a non-blank failure text, then the failure type with its message.
 */
package com.symero.planyourgramScheduler.screens.main.results

import android.widget.Toast
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.RequestResult

internal class RequestFailureCallback(private val resultFragment: ResultFragment) :
    (Pair<String, RequestResult.FailureType>) -> Unit {
    override fun invoke(failure: Pair<String, RequestResult.FailureType>) {
        if (failure.second == RequestResult.FailureType.REQUEST_TIMEOUT) {
            Toast.makeText(resultFragment.requireContext(), resultFragment.getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show()
        } else if (failure.first.isNotBlank()) {
            Toast.makeText(resultFragment.requireContext(), failure.first, Toast.LENGTH_SHORT).show()
        } else {
            // Reached for non-timeout failures whose text is empty or only whitespace.
            Toast.makeText(resultFragment.requireContext(), "${failure.second}\n${failure.second.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
