/*
 * Holds the chart card binding, an index, an owner and the shared start coordinates for a chart
 * drag callback.
 */
package app.chart

import kotlin.jvm.internal.Ref

import app.databinding.ChartCardBinding

import listener.ChartDragCallback

class PieChartDragCapture(
    val index: Int,
    val binding: ChartCardBinding,
    val owner: BrandValidationResult,
    val startX: Ref.FloatRef,
    val startY: Ref.FloatRef
) : ChartDragCallback
