/*
 * Fills one insights card, held by the binding, with a metric's total, its change percentage with
 * an up or down arrow, and a filled smooth line chart of date-keyed values. Both bind methods run
 * the same pipeline: pick the title, chart a fixed nine-point series when no data arrives, style
 * the change indicator from changeDifference and changePercent, turn yyyy-MM-dd keys into
 * millisecond offsets, sort them, then refresh the chart's existing data set or create one. The
 * chart, percentView and stateView getters are shared, but each method puts different content in
 * them. bindMedia in the companion is independent of the card.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMedia
import com.symero.planyourgramScheduler.data.model.result.RangeDataAccountInsightsMetrics
import com.symero.planyourgramScheduler.data.model.result.RangeDataName
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import app.databinding.StrategyItemBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

class InsightsViewBinder(val binding: StrategyItemBinding) {
    // The chart cards' slots as their views are (the binding holds them as plain views).
    private val chart get() = binding.imgScheduled as LineChart
    private val percentView get() = binding.evriNiaLayout as TextView
    private val stateView get() = binding.selectedStateView as TextView

    /**
     * Binds a PAGE_VIEWS or PAGE_ACTIONS card; any other RangeDataName returns before touching a
     * view, so the card keeps whatever it showed before. stateView gets the title, percentView the
     * change percentage, imgScheduledExpired the short-formatted total and txtStrategy the
     * matching icon.
     */
    fun bindRangeChart(rangeDataName: RangeDataName, data: Map<String, Float>?, accountInsightsMetrics: RangeDataAccountInsightsMetrics?) {
        val typeRes = when (rangeDataName) {
            RangeDataName.PAGE_VIEWS -> R.string.fragment_result_page_views // page views
            RangeDataName.PAGE_ACTIONS -> R.string.fragment_result_page_actions // page actions
            else -> return
        }

        stateView.setText(typeRes)

        val googleDemoData = linkedMapOf<String, Float>()

        // Null and empty maps are treated alike: the chart then shows a flat line of nine equal
        // values. Given entries are copied in the map's own iteration order.
        if (data.isNullOrEmpty()) {
            googleDemoData["2020-11-01"] = 100f
            googleDemoData["2020-11-02"] = 100f
            googleDemoData["2020-11-03"] = 100f
            googleDemoData["2020-11-04"] = 100f
            googleDemoData["2020-11-12"] = 100f
            googleDemoData["2020-11-13"] = 100f
            googleDemoData["2020-11-14"] = 100f
            googleDemoData["2020-11-15"] = 100f
            googleDemoData["2020-11-16"] = 100f
        } else {
            googleDemoData.putAll(data)
        }

        val context = binding.root.context
        // The sign is dropped and the fraction truncated: a changePercent of -12.7 becomes -12,
        // then 12, shown as "12%"; a missing metric shows "0%".
        percentView.text = abs(accountInsightsMetrics?.changePercent?.toInt() ?: 0).toString() + '%'
        var percentageImgId = 0
        var percentageColorRes = R.color.colorPrimary
        // changeDifference picks colour and arrow: positive gives green with the up arrow,
        // negative gives red with the down arrow, and zero or null keeps colorPrimary with
        // drawable id 0, which clears any arrow left from an earlier bind.
        if ((accountInsightsMetrics?.changeDifference ?: 0f) > 0) {
            percentageColorRes = R.color.green
            percentageImgId = R.drawable.ic_arrow_grow_up
        } else if ((accountInsightsMetrics?.changeDifference ?: 0f) < 0) {
            percentageColorRes = R.color.red
            percentageImgId = R.drawable.ic_arrow_grow_down
        }
        percentView.setTextColor(ContextCompat.getColor(context, percentageColorRes))
        // Hidden whenever the truncated percent is 0, so a change of 0.4 is hidden even when
        // changeDifference is positive.
        percentView.visibility = if ((accountInsightsMetrics?.changePercent?.toInt() ?: 0) == 0) View.GONE else View.VISIBLE
        percentView.setCompoundDrawablesRelativeWithIntrinsicBounds(percentageImgId, 0, 0, 0)

        (binding.imgScheduledExpired as TextView).text = AppUtils.formatCountShort(accountInsightsMetrics?.value?.toLong() ?: 0)
        (binding.txtStrategy as ImageView).setImageResource(
            if (rangeDataName == RangeDataName.PAGE_VIEWS) R.drawable.ic_eye_profile_views
            else R.drawable.ic_click_website
        )


        // only for chart: --------------------------------------------------------------------------------------------------
        val originalDate = Calendar.getInstance()
        // Only the year is replaced; month, day and time stay at the current moment, so firstDate
        // changes between calls and every x value below is an offset from it rather than an
        // absolute time.
        originalDate.set(Calendar.YEAR, 2000)
        val firstDate = originalDate.timeInMillis

        val simpleDateSource = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val googleUpdatedData = linkedMapOf<Long, Float>()
        // Each key must be a yyyy-MM-dd string; SimpleDateFormat.parse throws ParseException on
        // text it cannot read, and two keys that parse to the same instant leave only the later
        // value.
        for (googleDatum in googleDemoData) {
            val d = simpleDateSource.parse(googleDatum.key)!!
            googleUpdatedData[d.time] = googleDatum.value
        }

        // The chart is display-only: no touch, drag, zoom, legend, description or axes, so only
        // the filled line is drawn.
        chart.setBackgroundColor(Color.TRANSPARENT)
        chart.description.isEnabled = false
        chart.setTouchEnabled(false) // disables touch events inside the graph
        chart.setDrawGridBackground(false)

        chart.setDragEnabled(false)
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.legend.isEnabled = false

        val xXAxis: XAxis = chart.xAxis
        xXAxis.position = XAxis.XAxisPosition.BOTH_SIDED
        xXAxis.isEnabled = false

        val yYAxis: YAxis = chart.axisLeft
        yYAxis.labelPosition = YAxis.YAxisLabelPosition.INSIDE_CHART
        yYAxis.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.invalidate()


        val values = arrayListOf<Entry>()
        for (demoDatum in googleUpdatedData) {
            // x is the millisecond distance from firstDate as a Float; consecutive days sit
            // 86,400,000 apart, so horizontal spacing follows real time and skipped dates give
            // longer segments.
            values.add(Entry((demoDatum.key - firstDate).toFloat(), demoDatum.value))
        }

        // MPAndroidChart line data sets expect entries in ascending x, and the source map may
        // arrive in any order.
        if (values.size > 1) {
            // sorts by key
            values.sortWith(Comparator { e1, e2 -> e1.x.compareTo(e2.x) })
        }

        // A reused card already holds a data set: only its values are swapped, and the data set,
        // data and chart are notified in that order so cached min and max are recalculated; the
        // styling from the else branch stays from the first bind.
        if (chart.data != null && (chart.data as LineData).dataSetCount > 0) {
            val set1 = (chart.data as LineData).getDataSetByIndex(0) as LineDataSet
            set1.setValues(values)
            set1.notifyDataSetChanged()
            (chart.data as LineData).notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            val set1: LineDataSet
            // Built once per chart: no value labels, circles or highlight, a cubic curve at 0.2
            // intensity, filled underneath with the gradient drawable and drawn in the
            // map_country_max_followers colour.
            set1 = LineDataSet(values, "")

            set1.setDrawValues(false)

            set1.color = ContextCompat.getColor(context, R.color.map_country_max_followers)
            set1.setDrawCircles(false)
            set1.setHighlightEnabled(false)
            set1.setDrawCircleHole(false)
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(true)

            set1.fillDrawable = ContextCompat.getDrawable(context, R.drawable.shape_chart_light_blue_gradient)
            val lineData = LineData(arrayListOf<LineDataSet>(set1))
            chart.setData(lineData)
        }
    }

    /**
     * Titles REACH as reach and every other RangeDataName as impressions, with no early return.
     * Here percentView holds the short-formatted total and stateView the change percentage, unlike
     * bindRangeChart where stateView holds the title; the chart steps match bindRangeChart.
     */
    fun bindReachChart(rangeDataName: RangeDataName, data: Map<String, Float>?, accountInsightsMetrics: RangeDataAccountInsightsMetrics?,
                       avgReachRate: Int? = null, avgReachCount: Int? = null) {

        val titleView = binding.txtStrategy as TextView
        titleView.setText(
            if (rangeDataName == RangeDataName.REACH) R.string.reach
            else R.string.impressions // impressions
        )

        val googleDemoData = linkedMapOf<String, Float>()

        if (data.isNullOrEmpty()) {
            googleDemoData["2020-11-01"] = 100f
            googleDemoData["2020-11-02"] = 100f
            googleDemoData["2020-11-03"] = 100f
            googleDemoData["2020-11-04"] = 100f
            googleDemoData["2020-11-12"] = 100f
            googleDemoData["2020-11-13"] = 100f
            googleDemoData["2020-11-14"] = 100f
            googleDemoData["2020-11-15"] = 100f
            googleDemoData["2020-11-16"] = 100f
        } else {
            googleDemoData.putAll(data)
        }

        val context = binding.root.context
        percentView.text = AppUtils.formatCountShort(accountInsightsMetrics?.value?.toLong() ?: 0)
        var percentageImgId = 0
        var percentageColorRes = R.color.colorPrimary
        if ((accountInsightsMetrics?.changeDifference ?: 0f) > 0) {
            percentageColorRes = R.color.green
            percentageImgId = R.drawable.ic_arrow_grow_up
        } else if ((accountInsightsMetrics?.changeDifference ?: 0f) < 0) {
            percentageColorRes = R.color.red
            percentageImgId = R.drawable.ic_arrow_grow_down
        }

        // Same rounding as bindRangeChart: the absolute truncated changePercent, so -7.9 shows as
        // "7%".
        stateView.text = "${abs(accountInsightsMetrics?.changePercent?.toInt() ?: 0)}%"
        stateView.setTextColor(ContextCompat.getColor(context, percentageColorRes))
        stateView.visibility = if ((accountInsightsMetrics?.changePercent?.toInt() ?: 0) == 0) View.GONE else View.VISIBLE
        stateView.setCompoundDrawablesRelativeWithIntrinsicBounds(percentageImgId, 0, 0, 0)

        // The average line shows only when both averages are non-null; otherwise
        // imgScheduledExpired is hidden.
        if (avgReachRate != null && avgReachCount != null) {
            (binding.imgScheduledExpired as TextView).visibility = View.VISIBLE
            val txt1 = context.getString(R.string.fragment_result_avg_reach_rate)
            val txt2 = avgReachRate.toString() + "%"

            val builder = SpannableStringBuilder()
            builder.append(txt1)
            // start marks where the appended rate begins, so the bold span covers only the space
            // and percentage, e.g. the label followed by a bold " 35%".
            val start = builder.length
            builder.append(" $txt2")

            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            (binding.imgScheduledExpired as TextView).text = builder
        } else (binding.imgScheduledExpired as TextView).visibility = View.GONE


        // only for chart: --------------------------------------------------------------------------------------------------
        val originalDate = Calendar.getInstance()
        originalDate.set(Calendar.YEAR, 2000)
        val firstDate = originalDate.timeInMillis

        val simpleDateSource = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val googleUpdatedData = linkedMapOf<Long, Float>()
        for (googleDatum in googleDemoData) {
            val d = simpleDateSource.parse(googleDatum.key)!!
            googleUpdatedData[d.time] = googleDatum.value
        }

        chart.setBackgroundColor(Color.TRANSPARENT)
        chart.description.isEnabled = false
        chart.setTouchEnabled(false) // disables touch events inside the graph
        chart.setDrawGridBackground(false)

        chart.setDragEnabled(false)
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.legend.isEnabled = false

        val xXAxis: XAxis = chart.xAxis
        xXAxis.position = XAxis.XAxisPosition.BOTH_SIDED
        xXAxis.isEnabled = false

        val yYAxis: YAxis = chart.axisLeft
        yYAxis.labelPosition = YAxis.YAxisLabelPosition.INSIDE_CHART
        yYAxis.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.invalidate()


        val values = arrayListOf<Entry>()
        for (demoDatum in googleUpdatedData) {
            values.add(Entry((demoDatum.key - firstDate).toFloat(), demoDatum.value))
        }

        if (values.size > 1) {
            // sorts by key
            values.sortWith(Comparator { e1, e2 -> e1.x.compareTo(e2.x) })
        }

        // Same update-or-create step as bindRangeChart: a reused chart keeps its first styling and
        // only receives new values.
        if (chart.data != null && (chart.data as LineData).dataSetCount > 0) {
            val set1 = (chart.data as LineData).getDataSetByIndex(0) as LineDataSet
            set1.setValues(values)
            set1.notifyDataSetChanged()
            (chart.data as LineData).notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            val set1: LineDataSet
            set1 = LineDataSet(values, "")

            set1.setDrawValues(false)

            set1.color = ContextCompat.getColor(context, R.color.map_country_max_followers)
            set1.setDrawCircles(false)
            set1.setHighlightEnabled(false)
            set1.setDrawCircleHole(false)
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(true)

            set1.fillDrawable = ContextCompat.getDrawable(context, R.drawable.shape_chart_light_blue_gradient)
            val lineData = LineData(arrayListOf<LineDataSet>(set1))
            chart.setData(lineData)
        }
    }

    companion object {
        /**
         * Shows the media's image and its hashtags, or hides both views when media is null.
         */
        fun bindMedia(media: PostHistoryMedia?, imageView: ImageView, imageViewCount: TextView) {
            if (media == null) {
                imageView.setVisibility(View.GONE)
                imageViewCount.visibility = View.GONE
                return
            } else {
                imageView.setVisibility(View.VISIBLE)
                imageViewCount.visibility = View.VISIBLE
            }

            // thumbnailUrl wins, then mediaUrl, then an empty string when both are null, so the
            // image loader always receives a non-null value.
            var resURL = media.thumbnailUrl
            if (resURL == null) {
                resURL = media.mediaUrl
                if (resURL == null) {
                    resURL = ""
                }
            }
            MediaUtils.loadImageWithDefaultPlaceholder(imageView, resURL!!)

            val txt = StringBuilder()
            // Each extracted hashtag is written with a leading # and a trailing space, e.g. tags a
            // and b give "#a #b "; no hashtags give empty text.
            for (hashtag in AppUtils.extractHashtags(media.caption)) {
                txt.append("#$hashtag ")
            }
            imageViewCount.text = txt.toString()
        }
    }
}
