/*
 * Collects the views of several different row layouts into one root plus six generic view fields,
 * with viewType recording which constructor filled them. Four constructors fix the type at 1, 4, 5
 * or 6, two take it from the caller, and bind builds a type 0 instance for the strategy row by
 * looking up four ids in order. Callers must read the fields knowing the layout, since the same
 * field can hold a pie chart, a list or a plain view depending on the type.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.symero.planyourgramScheduler.R;

import app.ui.view.ViewFinder;

// Shared by several layouts; viewType tells which constructor filled the fields.
public final class ChartCardBinding implements j5.a {

    /**
     * Typed as ViewGroup because the first constructor accepts any ViewGroup; getRoot narrows it
     * back.
     */
    public final ViewGroup rootView;
    /**
     * Set to 0 by bind, fixed at 1, 4, 5 or 6 by the matching constructors, and left to the caller
     * in the other two.
     */
    public final int viewType;

    public final View firstView;
    public final TextView textView;
    /**
     * Its widget type depends on the layout: for example a PieChart under type 1, a LinearLayout
     * under type 4 and a RecyclerView under type 6.
     */
    public final View secondView;
    public final View thirdView;
    // Holds a different kind of view depending on the layout.
    public final Object extraView;

    public ChartCardBinding(ViewGroup rootView, View firstView, ImageView extraView, View secondView,
            View thirdView, TextView textView, int viewType) {
        this.viewType = viewType;
        this.rootView = rootView;
        this.firstView = firstView;
        this.extraView = extraView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.textView = textView;
    }

    public final ConstraintLayout getRoot() {
        // Every branch, default included, casts to ConstraintLayout, so a binding whose root is
        // another kind of ViewGroup throws ClassCastException here.
        switch (viewType) {
            case 0:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            case 5:
                return (ConstraintLayout) rootView;
            case 6:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * The caller supplies viewType and extraView may be any object, so nothing here ties the type
     * to the views given.
     */
    public ChartCardBinding(ConstraintLayout rootView, AppCompatImageView firstView, Object extraView,
            TextView textView, TextView secondView, View thirdView, int viewType) {
        this.viewType = viewType;
        this.rootView = rootView;
        this.firstView = firstView;
        this.extraView = extraView;
        this.textView = textView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public ChartCardBinding(ConstraintLayout rootView, ConstraintLayout extraView, ImageView firstView,
            TextView textView, View secondView, View thirdView) {
        this.viewType = 5;
        this.rootView = rootView;
        this.extraView = extraView;
        this.firstView = firstView;
        this.textView = textView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public ChartCardBinding(ConstraintLayout rootView, RecyclerView secondView, TextView textView,
            TextView firstView, View extraView, View thirdView) {
        this.viewType = 6;
        this.rootView = rootView;
        this.secondView = secondView;
        this.textView = textView;
        this.firstView = firstView;
        this.extraView = extraView;
        this.thirdView = thirdView;
    }

    public ChartCardBinding(ConstraintLayout rootView, ImageView firstView, ImageView extraView,
            LinearLayout secondView, TextView textView, View thirdView) {
        this.viewType = 4;
        this.rootView = rootView;
        this.firstView = firstView;
        this.extraView = extraView;
        this.secondView = secondView;
        this.textView = textView;
        this.thirdView = thirdView;
    }

    public ChartCardBinding(FrameLayout extraView, ConstraintLayout rootView, ImageView firstView,
            PieChart secondView, TextView textView, TextView thirdView) {
        this.viewType = 1;
        this.extraView = extraView;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.textView = textView;
        this.thirdView = thirdView;
    }

    /**
     * The composer's strategy row (list_item_schedule_strategy): its selection mark, colour swatch, divider and
     * label; a missing view fails with its id.
     */
    public static ChartCardBinding bind(View rootView) {
        // The position of each id fixes where its view lands: index 0 becomes firstView, 1
        // secondView, 2 thirdView and 3 textView.
        int[] ids = {R.id.iv_strategy_selected, R.id.view_strategy_color, R.id.divider_strategy, R.id.tv_strategy_label};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildView(ids[i], rootView);
            // The loop stops at the first id with no view, and the message carries that id's
            // resource name.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // extraView is null for this layout; rootView must be a ViewGroup and the label a
        // TextView, or these casts throw.
        return new ChartCardBinding((ViewGroup) rootView, views[0], (ImageView) null, views[1], views[2], (TextView) views[3], 0);
    }
}
