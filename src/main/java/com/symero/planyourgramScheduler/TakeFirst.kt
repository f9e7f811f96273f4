package com.symero.planyourgramScheduler

/** The first n items of the list, or all of them when it is shorter. */
fun <T> takeFirst(n: Int, list: List<T>): List<T> = list.take(n)
