package numbers

/** A limit as the screen shows it: a negative limit (none set) shows as 0. */
fun toLimitValue(limit: Int): Int = limit.coerceAtLeast(0)
