/*
 * Stand-in for MPAndroidChart's LineDataSet (com.github.PhilJay:MPAndroidChart, served by no registry
 * here): a line's points, kept in the order given, with how the line is drawn.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a copy of the points and works out only their y bounds; MPAndroidChart keeps the list it
 * is given and turns null into an empty list, while here null throws NullPointerException and
 * later changes to the caller's list are not seen.
 */
public class LineDataSet implements ILineDataSet {

    /** How the points are joined: straight segments, or a cubic curve through them. */
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private List<Entry> entries;
    private float yMin;
    private float yMax;
    /**
     * Black by default here, where MPAndroidChart's data sets start with rgb(140, 234, 255).
     */
    private int color = Color.BLACK;
    private Mode mode = Mode.LINEAR;
    private float cubicIntensity = 0.2f;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private boolean drawValues = true;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean highlightEnabled = true;
    private String label = "";
    private float lineWidth = 1f;
    private int highLightColor = Color.rgb(255, 187, 115);
    private int fillColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private boolean drawHorizontalHighlightIndicator = true;
    /**
     * Null by default here, where MPAndroidChart starts with its default fill formatter.
     */
    private IFillFormatter fillFormatter;
    private IValueFormatter valueFormatter;

    public LineDataSet(List<Entry> entries) {
        setValues(entries);
    }

    public LineDataSet(List<Entry> entries, String label) {
        this(entries);
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** The line's width in dp, kept between 0.2 and 10. */
    public void setLineWidth(float width) {
        // Stored in dp as given, where MPAndroidChart converts the clamped width to pixels.
        lineWidth = Math.max(0.2f, Math.min(10f, width));
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    /** A plain fill colour; it replaces a fill drawable. */
    public void setFillColor(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlightIndicator = enabled;
    }

    public IFillFormatter getFillFormatter() {
        return fillFormatter;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        fillFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** Replaces the points; the bounds are worked out again by notifyDataSetChanged. */
    public void setValues(List<Entry> entries) {
        this.entries = new ArrayList<>(entries);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (Entry entry : entries) {
            yMin = Math.min(yMin, entry.getY());
            yMax = Math.max(yMax, entry.getY());
        }
    }

    public List<Entry> getValues() {
        return entries;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public float getCubicIntensity() {
        return cubicIntensity;
    }

    public void setCubicIntensity(float cubicIntensity) {
        this.cubicIntensity = Math.max(0.05f, Math.min(1f, cubicIntensity));
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
        this.drawCircleHole = drawCircleHole;
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }
}
