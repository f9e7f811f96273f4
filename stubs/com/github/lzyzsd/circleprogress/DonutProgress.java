/*
 * Stand-in for circleprogress's DonutProgress (com.github.lzyzsd:circleprogress, served by no
 * registry here). The schedule screen's binding holds it by id; it is a plain view.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {

    public DonutProgress(Context context) {
        super(context);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
