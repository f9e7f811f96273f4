/*
 * Holds the tooltip overlay's views, all handed in at once through the constructor. Nothing here
 * inflates the layout or looks views up, so whoever builds the binding must pass every view. The
 * fields are public and final, so they are set once.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symero.planyourgramScheduler.widgets.CutOutRegionView;

/**
 * The views of view_main_tooltip, merged into the MainTooltipView that inflates it (its root).
 */
public final class MainTooltipBinding implements j5.a {
    public final FrameLayout root;

    public final CutOutRegionView backgroundShadow;

    /**
     * A plain View rather than a typed widget, so only View methods can be called on it without a
     * cast.
     */
    public final View targetClicker;

    /**
     * Both arrows are held at once; the binding itself does not choose which of them is shown.
     */
    public final ImageView tooltipArrowDown;

    public final ImageView tooltipArrowUp;

    public final LinearLayout tooltipContainer;

    public final TextView tooltipDescription;

    public final TextView tooltipGotIt;

    public final TextView tooltipStep;

    public final TextView tooltipTitle;

    public MainTooltipBinding(FrameLayout root, CutOutRegionView backgroundShadow, View targetClicker,
            ImageView tooltipArrowDown, ImageView tooltipArrowUp, LinearLayout tooltipContainer,
            TextView tooltipDescription, TextView tooltipGotIt, TextView tooltipStep, TextView tooltipTitle) {
        this.root = root;
        this.backgroundShadow = backgroundShadow;
        this.targetClicker = targetClicker;
        this.tooltipArrowDown = tooltipArrowDown;
        this.tooltipArrowUp = tooltipArrowUp;
        this.tooltipContainer = tooltipContainer;
        this.tooltipDescription = tooltipDescription;
        this.tooltipGotIt = tooltipGotIt;
        this.tooltipStep = tooltipStep;
        this.tooltipTitle = tooltipTitle;
    }
}
