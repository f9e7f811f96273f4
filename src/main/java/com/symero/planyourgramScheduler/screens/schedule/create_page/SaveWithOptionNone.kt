/*
 * Saves through saveWithOption, passing SaveOption.NONE as the chosen option.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

import com.symero.planyourgramScheduler.screens.schedule.SaveOption

internal fun CreatePageActivity.saveWithOptionNone() {
    saveWithOption(SaveOption.NONE)
}
