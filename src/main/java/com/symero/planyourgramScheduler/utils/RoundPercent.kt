package com.symero.planyourgramScheduler.utils

import kotlin.math.roundToInt

/** A percentage rounded to the nearest whole number, e.g. 49.95 to 50. */
fun roundPercent(percent: Float): Int = percent.roundToInt()
