/*
 * Reads a URL from a string resource and opens it through AppUtils, using the fragment's context.
 */
package com.symero.planyourgramScheduler.screens.main.results

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.utils.AppUtils

internal fun ResultFragment.openBusinessAccountLink() {
    val url = requireContext().getString(R.string.turn_to_business_account_link)
    AppUtils.openUrl(requireContext(), url)
}
