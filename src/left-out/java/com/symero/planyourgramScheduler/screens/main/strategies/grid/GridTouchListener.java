/*
 * Forwards each touch on its view to StrategiesGridFragment$touchListener$2.handleTouch and
 * returns that result, which tells Android whether the touch was consumed.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.grid;

import android.view.MotionEvent;
import android.view.View;

public final class GridTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return StrategiesGridFragment$touchListener$2.handleTouch(view, motionEvent);
    }
}
