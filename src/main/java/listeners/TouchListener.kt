package listeners

import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of a scrolling list inside a sheet, picked by kind: from the finger's touch down to
 * its lift the list's parents are asked not to take the gesture, so a drag scrolls the list rather
 * than the sheet. The touch is not consumed: the list still handles it.
 */
class TouchListener(@JvmField val kind: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> view.parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.parent?.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}
