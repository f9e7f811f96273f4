package com.symero.planyourgramScheduler.screens.models

/**
 * A value on its way: still loading, arrived, or failed.
 */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    data class Success<out T>(val value: T) : Resource<T>()

    object Failure : Resource<Nothing>()
}
