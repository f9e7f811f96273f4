package com.symero.planyourgramScheduler.utils

import android.content.Context
import android.net.ConnectivityManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object FlowUtils {

    /** One buffer for getLocationOnScreen on the main thread; read it out before the next call. */
    @JvmField
    val sharedLocation = IntArray(2)

    /** A cold flow whose values the block sends from callbacks until it is closed. */
    fun <T> producerFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = callbackFlow(block)

    /** "preText linkedText", with the span over linkedText only. */
    fun createLinkedText(clickableSpan: ClickableSpan, preText: String, linkedText: String): SpannableString {
        val text = SpannableString("$preText $linkedText")
        text.setSpan(clickableSpan, text.length - linkedText.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    /** 0 without a connected network, 1 on Wi-Fi, 2 on any other network. */
    @JvmStatic
    fun networkStatus(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        if (info == null || !info.isConnected) return 0
        return if (info.type == ConnectivityManager.TYPE_WIFI) 1 else 2
    }
}
