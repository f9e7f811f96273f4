/*
 * Autocomplete text field with a cross icon at its end; a touch listener turns a finger lift over
 * that icon into a call to the clear listener.
 */
package com.symero.planyourgramScheduler.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import com.symero.planyourgramScheduler.R;

import kotlin.jvm.functions.Function0;

@SuppressLint("ClickableViewAccessibility")
public final class ClearableAutocompleteTextView extends AppCompatAutoCompleteTextView {
    public Function0 clearListener;

    public ClearableAutocompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.autoCompleteTextViewStyle);
        Drawable clearIcon = ContextCompat.getDrawable(context, R.drawable.ic_cross);
        setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
        // Returning true consumes a lift over the icon so the field does not handle it as an
        // ordinary tap, even with no listener set; every other event returns false and goes on to
        // normal text handling. With width 500, right padding 16 and a 48-wide icon, lifts at x ≥
        // 436 count.
        setOnTouchListener((view, event) -> {
            // A lift inside the icon's width at the end of the field is a tap on the cross.
            if (event.getAction() == MotionEvent.ACTION_UP && clearIcon != null
                    && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
                if (clearListener != null) {
                    clearListener.invoke();
                }
                return true;
            }
            return false;
        });
    }

    public final void setOnClearListener(Function0 listener) {
        this.clearListener = listener;
    }
}
