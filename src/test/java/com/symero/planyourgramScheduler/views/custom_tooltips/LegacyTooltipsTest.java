/*
 * Shows AmarTooltips and IntroPlannBusiness as popups over a Robolectric activity, records the
 * listener callbacks as strings in one list and drives the popups with raw MotionEvents or clicks.
 * The tooltip test sends a tap and then a rightward drag. The intro test clicks the two check
 * boxes and then the login button.
 */
package com.symero.planyourgramScheduler.views.custom_tooltips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.symero.planyourgramScheduler.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The old generation's tooltips (reached by no route): a swipe slides one away, and the business intro's login waits for both boxes. */
@RunWith(RobolectricTestRunner.class)
public class LegacyTooltipsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    /**
     * Each callback appends its own tag, so the events list shows which callbacks fired and in
     * what order.
     */
    private final AmarTooltips.SwipeListner listener = new AmarTooltips.SwipeListner() {
        @Override
        public void swipeLeft() {
            events.add("left");
        }

        @Override
        public void swipeRight() {
            events.add("right");
        }

        @Override
        public void onClicked() {
            events.add("click");
        }
    };

    @Test
    public void aSwipeSlidesTheTooltipAwayAndATapIsAClick() {
        AmarTooltips tooltip = new AmarTooltips(activity, R.layout.dnd_tap_and_hold_popup, listener);
        tooltip.showPopUp();
        View container = tooltip.root.findViewById(R.id.tooltipContainer);
        // A down and an up at the same point, x 20 and y 40, form a tap.
        container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 40, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 40, 0));
        // Idling before the check lets any posted callback run first.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(List.of("click"), events);
        // This drag goes right from x 20 through 150 to 300 over 20 ms. It must call only
        // swipeRight and leave the container GONE.
        container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 40, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 40, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 300, 40, 0));
        assertEquals(List.of("click", "right"), events);
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void theBusinessLoginOpensOnlyWithBothBoxesChecked() {
        IntroPlannBusiness intro = new IntroPlannBusiness(activity, R.layout.introducing_plann_business, () -> events.add("login"));
        intro.showPopUp();
        // With only one box checked, the login button stays disabled.
        intro.checkBox1.performClick();
        assertFalse(intro.fbLoginBtn.isEnabled());
        intro.checkBox2.performClick();
        assertTrue(intro.fbLoginBtn.isEnabled());
        // The login click runs the lambda once and dismisses the popup.
        intro.fbLoginBtn.performClick();
        assertEquals(List.of("login"), events);
        assertFalse(intro.popupWindow.isShowing());
    }
}
