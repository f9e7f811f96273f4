/*
 * Records a keyboard-button tap through the activity's button-click tracking.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

fun CreatePageActivity.trackKeyboardButtonTap() =
    trackButtonClick("keyboard-button")
