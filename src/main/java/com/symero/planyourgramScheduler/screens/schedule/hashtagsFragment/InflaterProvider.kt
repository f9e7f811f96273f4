/*
 * Returns a LayoutInflater for the stored context each time it is called as a no-argument
 * function.
 */
package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment

import android.content.Context
import android.view.LayoutInflater

internal class InflaterProvider(
        private val context: Context
): () -> LayoutInflater {

    override fun invoke(): LayoutInflater = LayoutInflater.from(context)
}
