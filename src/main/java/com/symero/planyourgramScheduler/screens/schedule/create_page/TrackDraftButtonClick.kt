/*
 * Records a click on the draft page button through trackClick.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

internal fun CreatePageActivity.trackDraftButtonClick() =
    trackClick("draft-page-button")
