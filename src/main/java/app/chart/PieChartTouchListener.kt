package app.chart

import android.view.MotionEvent
import android.view.View

import com.github.mikephil.charting.charts.PieChart

import kotlin.jvm.internal.Ref

import app.databinding.ChartCardBinding

/**
 * Writes the touch point, converted to the TextView's coordinate space, into the shared newX and
 * newY holders for other code to read.
 */
class PieChartTouchListener(
    val newX: Ref.FloatRef,
    val newY: Ref.FloatRef,
    val binding: ChartCardBinding
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event is treated as a touch at 0,0.
        newX.element = event?.x ?: 0f
        newY.element = event?.y ?: 0f
        // One array is reused for both screen lookups, so pieChartX and pieChartY must be read
        // before the second call overwrites them.
        val location = IntArray(2)
        (binding.secondView as PieChart).getLocationOnScreen(location)
        val pieChartX = location[0]
        val pieChartY = location[1]

        val textView = binding.textView
        textView.getLocationOnScreen(location)
        val textViewX = location[0]
        val textViewY = location[1]

        // Calculate coordinates relative to the TextView
        newX.element = textView.translationX + (pieChartX - textViewX) + newX.element
        newY.element = textView.translationY + (pieChartY - textViewY) + newY.element
        // A Y past the TextView's height is pulled back by one height, once only.
        if (newY.element > textView.height) newY.element -= textView.height
        // Returning false leaves the event unconsumed so the chart still handles it.
        return false
    }
}
