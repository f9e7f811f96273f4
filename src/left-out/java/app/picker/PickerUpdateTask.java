/*
 * Runnable whose behaviour depends on the type given at construction. For type 0, when the
 * picker's h is set and its normalized picked date falls before normalized h, it sets every
 * DateWheel in f to the position of h. Any other type only reads the static n and null-checks the
 * picker.
 */
package app.picker;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.ArrayList;
import java.util.Iterator;

import wheel.DateWheel;

public final class PickerUpdateTask implements Runnable {
    public final int type;
    public final SingleDateAndTimePicker picker;

    public PickerUpdateTask(SingleDateAndTimePicker singleDateAndTimePicker, int type) {
        this.type = type;
        this.picker = singleDateAndTimePicker;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SingleDateAndTimePicker singleDateAndTimePicker = this.picker;
                // Moves every wheel to the lower bound when the picked date lies before it.
                if (singleDateAndTimePicker.h != null && singleDateAndTimePicker.e.normalize(singleDateAndTimePicker.getDate()).before(singleDateAndTimePicker.e.normalize(singleDateAndTimePicker.h))) {
                    // f is cast to ArrayList here, so it must hold DateWheel entries.
                    Iterator<DateWheel> it = ((ArrayList<DateWheel>) singleDateAndTimePicker.f).iterator();
                    while (it.hasNext()) {
                        DateWheel wheel = it.next();
                        wheel.setSelectedPosition(wheel.positionOf(singleDateAndTimePicker.h));
                    }
                }
                break;
            default:
                SingleDateAndTimePicker current = this.picker;
                int i = SingleDateAndTimePicker.n;
                // Throws NullPointerException if the picker is null, and otherwise has no effect.
                current.getClass();
                break;
        }
    }
}
