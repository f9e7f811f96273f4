/*
 * Holds a color id with title and content; description defaults to empty.
 */
package com.symero.planyourgramScheduler.data.model.strategies

data class HelpStrategy(
    val colorId: Int,
    val title: String,
    val content: String,
    val description: String = ""
)
