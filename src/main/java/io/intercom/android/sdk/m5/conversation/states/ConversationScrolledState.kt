/*
 * Immutable snapshot of the scroll flag, scroll target position, landscape and large-font flags.
 */
package io.intercom.android.sdk.m5.conversation.states

internal data class ConversationScrolledState(
    val scrolled: Boolean,
    val scrollToPosition: Int,
    val isLandscape: Boolean,
    val isLargeFont: Boolean
)
