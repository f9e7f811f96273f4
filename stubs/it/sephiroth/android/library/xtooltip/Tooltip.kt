/*
 * Stand-in for the tooltip library xtooltip (it.sephiroth.android.library.xtooltip, JitPack only, served
 * by no registry here): the members the app calls. A tooltip is a popup window holding its text in the
 * given style, at most maxWidth wide, shown above or below its anchor; a touch inside or outside closes
 * it as its close policy says, as does the end of its show duration when one is given.
 */
package it.sephiroth.android.library.xtooltip

import android.content.Context
import android.view.Gravity as ViewGravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

class Tooltip private constructor(builder: Builder) {

    enum class Gravity { TOP, BOTTOM }

    private val anchor: View = requireNotNull(builder.anchor) { "a tooltip needs an anchor" }
    private val showDuration = builder.showDuration

    val contentView: TextView = TextView(builder.context, null, 0, builder.styleId ?: 0).apply {
        text = builder.text
        if (builder.maxWidth > 0) maxWidth = builder.maxWidth
    }

    val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        isOutsideTouchable = builder.closePolicy.outside
        setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN && builder.closePolicy.inside) dismiss()
            builder.closePolicy.consume
        }
    }

    /** Shows the tooltip at its anchor, above it for [Gravity.TOP], below it otherwise; [parent] holds the anchor. */
    fun show(parent: View, gravity: Gravity, fitToScreen: Boolean) {
        if (!parent.isAttachedToWindow) return
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2).also { anchor.getLocationInWindow(it) }
        val y = if (gravity == Gravity.TOP) location[1] - contentView.measuredHeight else location[1] + anchor.height
        popupWindow.showAtLocation(parent, ViewGravity.NO_GRAVITY, location[0], if (fitToScreen) maxOf(0, y) else y)
        if (showDuration > 0) contentView.postDelayed({ popupWindow.dismiss() }, showDuration)
    }

    class Builder(internal val context: Context) {
        internal var anchor: View? = null
        internal var text: CharSequence = ""
        internal var styleId: Int? = null
        internal var maxWidth = 0
        internal var closePolicy = ClosePolicy.Builder().build()
        internal var showDuration = 0L

        fun anchor(view: View, xoff: Int, yoff: Int, follow: Boolean) = apply { anchor = view }
        fun text(text: CharSequence) = apply { this.text = text }
        fun styleId(styleId: Int?) = apply { this.styleId = styleId }
        fun maxWidth(maxWidth: Int) = apply { this.maxWidth = maxWidth }
        fun arrow(arrow: Boolean) = this
        fun overlay(overlay: Boolean) = this
        fun fadeDuration(duration: Long) = this
        /** Closes the shown tooltip after [duration] ms; 0 keeps it up. */
        fun showDuration(duration: Long) = apply { showDuration = duration }
        fun closePolicy(policy: ClosePolicy) = apply { closePolicy = policy }
        fun create() = Tooltip(this)
    }
}

/** Which touches close a tooltip, and whether the touch that closes it goes no further. */
class ClosePolicy(val inside: Boolean, val outside: Boolean, val consume: Boolean) {
    class Builder {
        private var inside = false
        private var outside = false
        private var consume = false
        fun inside(value: Boolean) = apply { inside = value }
        fun outside(value: Boolean) = apply { outside = value }
        fun consume(value: Boolean) = apply { consume = value }
        fun build() = ClosePolicy(inside, outside, consume)
    }
}
