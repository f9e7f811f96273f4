package extensions

/** A missing number counts as zero. */
fun Int?.orZero(): Int = this ?: 0

fun Int?.intOrZero(): Int = orZero()

/** A missing id falls back to zero, the default of an absent int extra. */
fun Int?.orDefault(): Int = orZero()

/** Zero when there is no number. */
fun Long?.longOrZero(): Long = this ?: 0L
