package com.symero.planyourgramScheduler.screens.schedule.create_page._utils

import android.view.View

/**
 * The lock of a tappable block or row (ScheduleFieldsEnabler, by the composer's editor signal): while not
 * enabled a touch listener takes every touch, so the view's own clicks never fire; enabled, the view is free.
 */
fun View.setTouchBlocker(enabled: Boolean) = setOnTouchListener(if (enabled) null else View.OnTouchListener { _, _ -> true })
