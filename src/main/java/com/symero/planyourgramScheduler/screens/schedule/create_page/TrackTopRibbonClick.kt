/*
 * Records a click on the top ribbon through trackClick.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

internal fun CreatePageActivity.trackTopRibbonClick() =
    trackClick("top-ribbon")
