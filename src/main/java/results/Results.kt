@file:JvmName("Results")

package results

/** A result held in another one, as Kotlin's Result.box-impl makes it (Java cannot call it): always a success. */
fun box(value: Any?): Any = Result.success(value)
