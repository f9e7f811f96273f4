/*
 * Autocomplete text field built with the standard autoCompleteTextViewStyle attribute and showing
 * a down-arrow drawable at its end, so it looks like a drop-down.
 */
package com.symero.planyourgramScheduler.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import com.symero.planyourgramScheduler.R;

@SuppressLint("ClickableViewAccessibility")
public final class AutocompleteSpinner extends AppCompatAutoCompleteTextView {
    public AutocompleteSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.autoCompleteTextViewStyle);
        // Intrinsic bounds size the arrow to the drawable's own dimensions in the right-hand slot.
        setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_arrow_down), null);
    }

}
