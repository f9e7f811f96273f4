package extensions

/** A missing number counts as zero. */
fun Int?.orZero(): Int = this ?: 0

fun Int?.intOrZero(): Int = orZero()
