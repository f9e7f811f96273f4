/*
 * Stand-in for com.instabug.library.internal.view.BubbleTextView (in no file): the bug-report SDK's hint
 * bubble, a text on a rounded dark background.
 */
package com.instabug.library.internal.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.appcompat.widget.AppCompatTextView;

public class BubbleTextView extends AppCompatTextView {
    public BubbleTextView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE0333333);
        background.setCornerRadius(8 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        int padding = Math.round(8 * density);
        setPadding(padding, padding, padding, padding);
    }
}
