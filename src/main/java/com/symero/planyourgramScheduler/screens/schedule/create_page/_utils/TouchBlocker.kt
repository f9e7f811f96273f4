package com.symero.planyourgramScheduler.screens.schedule.create_page._utils

import android.view.View

/**
 * The lock of a tappable block or row (ScheduleFieldsEnabler, by the composer's editor signal): the project's
 * blockTouches under the name these callers use; while not enabled every touch is taken and the role toast shown.
 */
fun View.setTouchBlocker(enabled: Boolean) = blockTouches(enabled)
