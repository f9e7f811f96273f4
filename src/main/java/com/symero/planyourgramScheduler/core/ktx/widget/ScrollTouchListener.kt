/*
 * Decides on each touch whether the parent may intercept a vertical drag, and passes every event
 * on to the edit text afterwards. The down position is stored in the caller-supplied float holder,
 * and each move is compared against that stored down position, not against the previous move.
 */
package com.symero.planyourgramScheduler.core.ktx.widget

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import kotlin.jvm.internal.Ref

/**
 * Lets the parent intercept vertical drags only once the edit text cannot scroll further in that direction.
 */
class ScrollTouchListener(val startY: Ref.FloatRef,
                          editText: AppCompatEditText) : View.OnTouchListener {

    val editText: EditText = editText

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The start position is stored in the shared holder so later moves can be compared
                // against it.
                startY.element = event.y
                editText.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                editText.parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                // The finger has moved up, which scrolls the text toward its end. Example:
                // measured height 300 with 20 padding top and bottom leaves 260, so a layout
                // height of 500 gives maxScroll 240, and the parent stays blocked until scrollY
                // reaches 240.
                if (startY.element > event.y) {
                    val actualContainerHeight = editText.measuredHeight - editText.paddingTop - editText.paddingBottom
                    // If the text fits, maxScroll is zero or less and the parent may take the
                    // drag.
                    val maxScroll = editText.layout.height - actualContainerHeight
                    if (maxScroll > 0 && editText.scrollY != maxScroll) {
                        editText.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        editText.parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else if (startY.element <= event.y) {
                    // The finger has moved down or back to its start, so the parent stays blocked
                    // until the text is scrolled to its top.
                    if (editText.scrollY != 0) {
                        editText.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        editText.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        // The edit text handles every event itself, and its result is returned.
        return editText.onTouchEvent(event)
    }
}
