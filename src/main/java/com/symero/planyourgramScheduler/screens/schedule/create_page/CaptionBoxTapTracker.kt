/*
 * Records a caption-box tap through the activity's button-click tracking.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

fun CreatePageActivity.trackCaptionBoxTap() =
    trackButtonClick("caption-box-button")
