/*
 * Turns a chart axis value into a date label by reading the value plus offset as epoch
 * milliseconds and formatting it with sdf or sdf2. The skipFlag reference carries state from one
 * call to the next, so when skipToggle is true the labels alternate between text and blank.
 * Formatters that share the same BooleanRef also share that alternation.
 */
package app.chart

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.jvm.internal.Ref

import formatter.AxisValueFormatter

class TimeAxisFormatter(
    val offset: Long,
    val skipFlag: Ref.BooleanRef,
    val skipToggle: Boolean,
    val useFirstFormat: Boolean,
    val sdf: SimpleDateFormat,
    val sdf2: SimpleDateFormat,
    val variant: Int
) : AxisValueFormatter() {
    /**
     * Each value of variant (0, 1 or any other) runs the same steps, so variant does not change
     * the label.
     */
    override fun format(value: Float): String {
        if (variant != 0) {
            if (variant != 1) {

                var datestringLocal = ""
                // Calculate timestamp
                val epochLocal = value.toLong() + offset
                // While skipToggle is set, every other label is left blank
                if (skipFlag.element) {
                    // A skipped call clears the flag, so the next call prints a label.
                    skipFlag.element = false
                } else {
                    // Example: with skipToggle true and the flag false, calls return label, blank,
                    // label, blank. With skipToggle false, the flag stays false and every call
                    // returns a label.
                    skipFlag.element = skipToggle
                    // value.toLong() drops the fraction, so 1.9f with an offset of 1000 gives
                    // epoch 1001 ms.
                    datestringLocal = if (useFirstFormat) {
                        sdf.format(Date(epochLocal))
                    } else {
                        sdf2.format(Date(epochLocal))
                    }
                }

                return datestringLocal
            }
            var datestringLocal = ""
            // Calculate timestamp
            val epochLocal = value.toLong() + offset
            if (skipFlag.element) {
                skipFlag.element = false
            } else {
                skipFlag.element = skipToggle
                datestringLocal = if (useFirstFormat) {
                    sdf.format(Date(epochLocal))
                } else {
                    sdf2.format(Date(epochLocal))
                }
            }
            return datestringLocal
        }
        var datestringLocal = ""
        // Calculate timestamp
        val epochLocal = value.toLong() + offset
        if (skipFlag.element) {
            skipFlag.element = false
        } else {
            skipFlag.element = skipToggle
            datestringLocal = if (useFirstFormat) {
                sdf.format(Date(epochLocal))
            } else {
                sdf2.format(Date(epochLocal))
            }
        }
        return datestringLocal
    }
}
