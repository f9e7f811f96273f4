/*
 * Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, served by no registry
 * here): draws its data sets' lines across the view (straight or as cubic curves), filled below with
 * the set's drawable or colour where asked, with each point's value written above it. A tap selects the
 * nearest point within the highlight distance and tells the listener. Drag and zoom are flags the callers
 * turn off; the axes, legend and description are not drawn; animations end at once.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View implements LineDataProvider {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground = true;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float maxHighlightDistance = 500f;
    private OnChartValueSelectedListener selectedListener;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Fixed offsets of the drawing area from the view's edges, in pixels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        setPadding((int) left, (int) top, (int) right, (int) bottom);
    }

    /** How far from a point, in dp, a tap still selects it. */
    public void setMaxHighlightDistance(float distance) {
        maxHighlightDistance = distance;
    }

    /**
     * Both durations are ignored and the chart just redraws in its final state, unlike the
     * library, which animates the lines growing along x and y over those milliseconds.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        // Any touch that ends counts as a tap here. The point it picks is reported to the listener
        // but never drawn highlighted, unlike the library, which marks a selected value with
        // highlight lines.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && selectedListener != null) {
            Entry nearest = null;
            int nearestSet = -1;
            float best = maxHighlightDistance * getResources().getDisplayMetrics().density;
            for (int i = 0; i < data.getDataSetCount(); i++) {
                List<Entry> entries = data.getDataSetByIndex(i).getValues();
                for (int j = 0; j < entries.size(); j++) {
                    float dx = xFor(entries.get(j), j, entries.size()) - event.getX();
                    float dy = yFor(entries.get(j)) - event.getY();
                    float distance = (float) Math.sqrt(dx * dx + dy * dy);
                    if (distance <= best) {
                        best = distance;
                        nearest = entries.get(j);
                        nearestSet = i;
                    }
                }
            }
            if (nearest != null) {
                selectedListener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), nearestSet));
            } else {
                selectedListener.onNothingSelected();
            }
            invalidate();
        }
        return true;
    }

    private float xFor(Entry entry, int index, int count) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float xRange = data.getXMax() - data.getXMin();
        return getPaddingLeft() + (xRange == 0f ? width * index / Math.max(1, count - 1) : (entry.getX() - data.getXMin()) / xRange * width);
    }

    private float yFor(Entry entry) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float yRange = data.getYMax() - data.getYMin();
        return getPaddingTop() + (yRange == 0f ? height / 2f : (1f - (entry.getY() - data.getYMin()) / yRange) * height);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Takes the data's bounds again after its sets changed, and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub leaves the view blank, unlike the library, which draws its
        // no-data text in the middle of the chart.
        if (data == null) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        float xRange = data.getXMax() - data.getXMin();
        float yRange = data.getYMax() - data.getYMin();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            List<Entry> entries = set.getValues();
            if (entries.isEmpty()) {
                continue;
            }
            Path line = new Path();
            float previousX = 0f;
            float previousY = 0f;
            for (int j = 0; j < entries.size(); j++) {
                Entry entry = entries.get(j);
                // A flat series sits in the middle; a single point spans the whole width.
                float x = left + (xRange == 0f ? width * j / Math.max(1, entries.size() - 1) : (entry.getX() - data.getXMin()) / xRange * width);
                float y = top + (yRange == 0f ? height / 2f : (1f - (entry.getY() - data.getYMin()) / yRange) * height);
                if (j == 0) {
                    line.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float control = (x - previousX) * set.getCubicIntensity();
                    line.cubicTo(previousX + control, previousY, x - control, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                previousX = x;
                previousY = y;
            }
            Drawable fill = set.getFillDrawable();
            if (set.isDrawFilledEnabled() && fill == null) {
                // Down to the formatter's line where one is set, else to the bottom.
                float fillTo = set.getFillFormatter() == null ? top + height
                        : Math.min(top + height, yFor(new Entry(0f, set.getFillFormatter().getFillLinePosition(set, this))));
                Path area = new Path(line);
                area.lineTo(previousX, fillTo);
                area.lineTo(left, fillTo);
                area.close();
                fillPaint.setColor(set.getFillColor());
                fillPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(area, fillPaint);
            } else if (set.isDrawFilledEnabled()) {
                // A fill drawable always reaches the bottom of the drawing area here and ignores
                // the fill formatter, while the library ends it at the formatter's line, just as
                // it does a colour fill.
                Path area = new Path(line);
                area.lineTo(previousX, top + height);
                area.lineTo(left, top + height);
                area.close();
                canvas.save();
                canvas.clipPath(area);
                fill.setBounds((int) left, (int) top, (int) (left + width), (int) (top + height));
                fill.draw(canvas);
                canvas.restore();
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(set.getLineWidth() * 2f * getResources().getDisplayMetrics().density);
            linePaint.setColor(set.getColor());
            canvas.drawPath(line, linePaint);
            if (data.isDrawValuesEnabled() && set.isDrawValuesEnabled()) {
                IValueFormatter formatter = set.getValueFormatter();
                valuePaint.setColor(data.getValueTextColor());
                valuePaint.setTextSize(data.getValueTextSize() * getResources().getDisplayMetrics().density);
                valuePaint.setTypeface(data.getValueTypeface());
                for (int j = 0; j < entries.size(); j++) {
                    Entry entry = entries.get(j);
                    String text = formatter != null ? formatter.getFormattedValue(entry.getY()) : String.valueOf(entry.getY());
                    canvas.drawText(text, xFor(entry, j, entries.size()), yFor(entry) - valuePaint.getTextSize() / 2f, valuePaint);
                }
            }
        }
    }
}
