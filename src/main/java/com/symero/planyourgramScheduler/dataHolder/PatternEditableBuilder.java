/*
 * Collects regex patterns and applies them all to one string, styling every match with bold and a
 * fixed colour before the view shows it.
 */
package com.symero.planyourgramScheduler.dataHolder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sets a text into a text view with each match of the added patterns (the caption's @mentions) in bold
 * blue.
 */
public class PatternEditableBuilder {
    private final List<Pattern> patterns = new ArrayList<>();

    /**
     * Returns the builder so calls chain; patterns are applied in the order they were added.
     */
    public PatternEditableBuilder addPattern(Pattern pattern) {
        patterns.add(pattern);
        return this;
    }

    public void into(TextView textView, String text) {
        SpannableString spannable = new SpannableString(text);
        for (Pattern pattern : patterns) {
            Matcher matcher = pattern.matcher(text);
            // Every match of every pattern gets its own pair of spans, so where two patterns
            // overlap the spans simply stack. EXCLUSIVE_EXCLUSIVE keeps text inserted at a match's
            // edges outside the style.
            while (matcher.find()) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.rgb(19, 53, 90)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
    }
}
