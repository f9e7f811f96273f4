/*
 * Wraps one value of any type T in a single read-only property.
 */
package com.symero.planyourgramScheduler.data.model.user

data class ErrorBody<T> (
        val errorBody: T
)
