/*
 * Holds nine shared view slots for several different layouts. inflate() builds a strategy grid
 * item, three bind methods build chart layouts, and other layouts arrive straight through the
 * public constructors. Which view sits in each slot depends on the constructor used, and the int
 * variant records which shape was built. getRoot() and getContainerLayout() read variant and cast
 * the shared slots back to concrete layout types. Each factory method checks its children one by
 * one and throws a NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.main.home.grid.view.SelectedStateView;
import com.symero.planyourgramScheduler.widgets.FixedAspectRatioFrameLayout;

public final class StrategyItemBinding implements j5.a {

    /**
     * Root of the bound layout: a FrameLayout in the three chart binders, and a LinearLayout in
     * the constructors that fix variants 1, 9 and 13.
     */
    public final ViewGroup rootView;

    /**
     * In each chart binder this slot receives the container_chart ConstraintLayout.
     * getContainerLayout() returns it for variants 3, 4 and 5.
     */
    public final View disabledView;

    public final View imgPinned;

    /**
     * Typed Object, unlike the other slots, so the constructor whose sixth parameter is Object can
     * fill it. In bindAvgRateChart and bindChartWithGuideline it holds the LineChart.
     */
    public final Object imgScheduled;

    public final View imgScheduledExpired;

    public final View evriNiaLayout;

    public final View selectedStateView;

    public final View tvPinned;

    public final View txtStrategy;

    /**
     * Layout tag set per constructor or binder. Four constructors fix 1, 9, 13 and 4 (the last is
     * used by bindAvgRateChart), the other two chart binders pass 3 and 5, and inflate() passes 7.
     * getRoot() and getContainerLayout() branch on it.
     */
    public final int variant;

    /**
     * Stores the slots in the order the fields are declared and keeps the caller's variant as
     * given.
     */
    public StrategyItemBinding(
            ViewGroup rootView,
            View disabledView,
            View imgPinned,
            View imgScheduled,
            View imgScheduledExpired,
            View evriNiaLayout,
            View selectedStateView,
            View tvPinned,
            View txtStrategy,
            int variant) {
                super();
        this.variant = variant;
        this.rootView = rootView;
        this.disabledView = disabledView;
        this.imgPinned = imgPinned;
        this.imgScheduled = imgScheduled;
        this.imgScheduledExpired = imgScheduledExpired;
        this.evriNiaLayout = evriNiaLayout;
        this.selectedStateView = selectedStateView;
        this.tvPinned = tvPinned;
        this.txtStrategy = txtStrategy;
    }

    /**
     * Binds a chart layout made of a container, a guideline, a help icon, a line chart and four
     * TextViews: average rate, count, percents and chart title. The eight lookups run in that
     * order, and the first one that returns null stops the chain.
     */
    public static StrategyItemBinding bindAvgRateChart(View article) {
        // Each lookup first sets infColorId to the id it is about to search, so a miss throws with
        // that id. For example, a layout without image_view_help fails before line_chart is ever
        // searched.
        int infColorId = R.id.container_chart;
        ConstraintLayout containerChart = (ConstraintLayout) ViewBindings.findChildViewById(article, R.id.container_chart);
        if (containerChart != null) {
            infColorId = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(article, R.id.guideline);
            if (guideline != null) {
                infColorId = R.id.image_view_help;
                ImageView imageViewHelp = (ImageView) ViewBindings.findChildViewById(article, R.id.image_view_help);
                if (imageViewHelp != null) {
                    infColorId = R.id.line_chart;
                    LineChart lineChart = (LineChart) ViewBindings.findChildViewById(article, R.id.line_chart);
                    if (lineChart != null) {
                        infColorId = R.id.text_view_avg_rate;
                        TextView textViewAvgRate = (TextView) ViewBindings.findChildViewById(article, R.id.text_view_avg_rate);
                        if (textViewAvgRate != null) {
                            infColorId = R.id.text_view_count;
                            TextView textViewCount = (TextView) ViewBindings.findChildViewById(article, R.id.text_view_count);
                            if (textViewCount != null) {
                                infColorId = R.id.text_view_percents;
                                TextView textViewPercents = (TextView) ViewBindings.findChildViewById(article, R.id.text_view_percents);
                                if (textViewPercents != null) {
                                    infColorId = R.id.text_view_title_line_chart;
                                    TextView textViewTitleLineChart = (TextView) ViewBindings.findChildViewById(article, R.id.text_view_title_line_chart);
                                    if (textViewTitleLineChart != null) {
                                        // These nine arguments match the constructor that fixes
                                        // variant 4. It stores containerChart in disabledView,
                                        // guideline in imgPinned, imageViewHelp in tvPinned and
                                        // lineChart in imgScheduled. The four TextViews go to
                                        // imgScheduledExpired, evriNiaLayout, selectedStateView
                                        // and txtStrategy. The FrameLayout cast of the root runs
                                        // only after every child is found.
                                        return new StrategyItemBinding(
                                                (FrameLayout) article,
                                                containerChart,
                                                guideline,
                                                imageViewHelp,
                                                lineChart,
                                                textViewAvgRate,
                                                textViewCount,
                                                textViewPercents,
                                                textViewTitleLineChart);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the tracked id into
        // the full resource name of the missing view.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(article.getResources().getResourceName(infColorId)));
    }

    /**
     * Binds a chart layout that has image_view_ic and no average-rate text, searching its eight
     * children in order and throwing on the first one missing.
     */
    public static StrategyItemBinding bindChartWithGuideline(View article) {
        int infColorId = R.id.container_chart;
        ConstraintLayout containerChart = (ConstraintLayout) ViewBindings.findChildViewById(article, R.id.container_chart);
        if (containerChart != null) {
            infColorId = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(article, R.id.guideline);
            if (guideline != null) {
                infColorId = R.id.image_view_help;
                ImageView imageViewHelp = (ImageView) ViewBindings.findChildViewById(article, R.id.image_view_help);
                if (imageViewHelp != null) {
                    infColorId = R.id.image_view_ic;
                    ImageView imageViewIc = (ImageView) ViewBindings.findChildViewById(article, R.id.image_view_ic);
                    if (imageViewIc != null) {
                        infColorId = R.id.line_chart;
                        LineChart lineChart = (LineChart) ViewBindings.findChildViewById(article, R.id.line_chart);
                        if (lineChart != null) {
                            infColorId = R.id.text_view_count;
                            TextView textViewCount = (TextView) ViewBindings.findChildViewById(article, R.id.text_view_count);
                            if (textViewCount != null) {
                                infColorId = R.id.text_view_percents;
                                TextView textViewPercents = (TextView) ViewBindings.findChildViewById(article, R.id.text_view_percents);
                                if (textViewPercents != null) {
                                    infColorId = R.id.text_view_title_line_chart;
                                    TextView textViewTitleLineChart = (TextView) ViewBindings.findChildViewById(article, R.id.text_view_title_line_chart);
                                    if (textViewTitleLineChart != null) {
                                        // With containerChart, guideline and textViewCount cast to
                                        // View and lineChart cast to Object, only the constructor
                                        // whose sixth parameter is Object accepts these arguments.
                                        // It stores containerChart in disabledView, guideline in
                                        // imgPinned, imageViewHelp in tvPinned, imageViewIc in
                                        // txtStrategy and lineChart in imgScheduled. Count,
                                        // percents and chart title go to imgScheduledExpired,
                                        // evriNiaLayout and selectedStateView, and variant is 5.
                                        return new StrategyItemBinding(
                                                (FrameLayout) article,
                                                (View) containerChart,
                                                (View) guideline,
                                                imageViewHelp,
                                                imageViewIc,
                                                (Object) lineChart,
                                                (View) textViewCount,
                                                textViewPercents,
                                                textViewTitleLineChart,
                                                5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(article.getResources().getResourceName(infColorId)));
    }

    /**
     * Binds a chart layout without a guideline but with an extra total-followers TextView,
     * searching its eight children in order.
     */
    public static StrategyItemBinding bindTotalFollowersChart(View article) {
        int infColorId = R.id.container_chart;
        ConstraintLayout containerChart = (ConstraintLayout) ViewBindings.findChildViewById(article, R.id.container_chart);
        if (containerChart != null) {
            infColorId = R.id.image_view_help;
            ImageView imageViewHelp = (ImageView) ViewBindings.findChildViewById(article, R.id.image_view_help);
            if (imageViewHelp != null) {
                infColorId = R.id.image_view_ic;
                ImageView imageViewIc = (ImageView) ViewBindings.findChildViewById(article, R.id.image_view_ic);
                if (imageViewIc != null) {
                    infColorId = R.id.line_chart;
                    LineChart lineChart = (LineChart) ViewBindings.findChildViewById(article, R.id.line_chart);
                    if (lineChart != null) {
                        infColorId = R.id.text_view_count;
                        TextView textViewCount = (TextView) ViewBindings.findChildViewById(article, R.id.text_view_count);
                        if (textViewCount != null) {
                            infColorId = R.id.text_view_percents;
                            TextView textViewPercents = (TextView) ViewBindings.findChildViewById(article, R.id.text_view_percents);
                            if (textViewPercents != null) {
                                infColorId = R.id.text_view_title_line_chart;
                                TextView textViewTitleLineChart = (TextView) ViewBindings.findChildViewById(article, R.id.text_view_title_line_chart);
                                if (textViewTitleLineChart != null) {
                                    infColorId = R.id.text_view_total_followers;
                                    TextView textViewTotalFollowers = (TextView) ViewBindings.findChildViewById(article, R.id.text_view_total_followers);
                                    if (textViewTotalFollowers != null) {
                                        // Both the all-View constructor and the one typed
                                        // (ViewGroup, ViewGroup, ImageView, ImageView, ...) accept
                                        // these arguments, and Java picks the narrower second one.
                                        // It puts containerChart in disabledView, imageViewHelp in
                                        // tvPinned, imageViewIc in txtStrategy and lineChart in
                                        // imgPinned. Count, percents, chart title and total
                                        // followers fill imgScheduled through selectedStateView,
                                        // with variant 3.
                                        return new StrategyItemBinding(
                                                (FrameLayout) article,
                                                containerChart,
                                                imageViewHelp,
                                                imageViewIc,
                                                lineChart,
                                                textViewCount,
                                                textViewPercents,
                                                textViewTitleLineChart,
                                                textViewTotalFollowers,
                                                3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(article.getResources().getResourceName(infColorId)));
    }

    /**
     * Inflates item_container_strategy without attaching it to viewGroup, then checks its children
     * in order and throws on the first missing id. StoryCountBinding.bind runs as soon as
     * layoutEvriNia is found, before selectedStateView, tvPinned and txtStrategy are searched. The
     * inflated view is cast to FixedAspectRatioFrameLayout only after every lookup passes.
     */
    public static StrategyItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(R.layout.item_container_strategy, viewGroup, false);
        int infColorId = R.id.disabled_view;
        View viewDisabledView = ViewBindings.findChildViewById(viewInflate, R.id.disabled_view);
        if (viewDisabledView != null) {
            infColorId = R.id.imgPinned;
            AppCompatImageView imgPinned = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgPinned);
            if (imgPinned != null) {
                infColorId = R.id.imgScheduled;
                ImageView imgScheduled = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgScheduled);
                if (imgScheduled != null) {
                    infColorId = R.id.imgScheduledExpired;
                    ImageView imgScheduledExpired = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.imgScheduledExpired);
                    if (imgScheduledExpired != null) {
                        infColorId = R.id.layoutEvriNia;
                        View layoutEvriNia = ViewBindings.findChildViewById(viewInflate, R.id.layoutEvriNia);
                        if (layoutEvriNia != null) {
                            // The team collab child is wrapped in its own binding, which is why
                            // evriNiaLayout is stored as an Object-typed nested binding here.
                            StoryCountBinding layoutEvriNiaBinding = StoryCountBinding.bind(layoutEvriNia);
                            infColorId = R.id.selectedStateView;
                            SelectedStateView selectedStateView = (SelectedStateView) ViewBindings.findChildViewById(viewInflate, R.id.selectedStateView);
                            if (selectedStateView != null) {
                                infColorId = R.id.tvPinned;
                                TextView tvPinned = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvPinned);
                                if (tvPinned != null) {
                                    infColorId = R.id.txtStrategy;
                                    TextView txtStrategy = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txtStrategy);
                                    if (txtStrategy != null) {
                                        // Passes the nested binding rather than the layoutEvriNia
                                        // view itself, and fixes variant 7, which getRoot()
                                        // handles like any other variant.
                                        return new StrategyItemBinding(
                                                (FixedAspectRatioFrameLayout) viewInflate,
                                                viewDisabledView,
                                                imgPinned,
                                                imgScheduled,
                                                imgScheduledExpired,
                                                layoutEvriNiaBinding,
                                                selectedStateView,
                                                tvPinned,
                                                txtStrategy,
                                                7);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(infColorId)));
    }

    /**
     * Every branch returns rootView cast to FrameLayout, so the variant never changes the result.
     * Call it only on bindings whose root is a FrameLayout, such as the chart binders. For the
     * LinearLayout roots of variants 1, 9 and 13 the cast throws ClassCastException.
     */
    public FrameLayout getRoot() {
        int variant = this.variant;
        ViewGroup root = this.rootView;
        switch (variant) {
            case 3:
            case 4:
            case 5:
                return (FrameLayout) root;
            default:
                return (FrameLayout) root;
        }
    }

    /**
     * Variants 2, 11 and 12 return rootView; variant 9 and all other variants return disabledView.
     * For example, bindAvgRateChart sets variant 4, which falls to the default and returns its
     * container_chart ConstraintLayout. Variant 1 also falls to the default, but its disabledView
     * is a LinearLayout, so the cast throws ClassCastException.
     */
    public ConstraintLayout getContainerLayout() {
        switch (this.variant) {
            case 2:
                return (ConstraintLayout) this.rootView;
            case 9:
                return (ConstraintLayout) this.disabledView;
            case 11:
            case 12:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.disabledView;
        }
    }

    /**
     * Narrows rootView and disabledView to ViewGroup and tvPinned and txtStrategy to ImageView,
     * and keeps variant as passed. bindTotalFollowersChart resolves to this overload.
     */
    public StrategyItemBinding(
            ViewGroup rootView,
            ViewGroup disabledView,
            ImageView tvPinned,
            ImageView txtStrategy,
            View imgPinned,
            View imgScheduled,
            View imgScheduledExpired,
            View evriNiaLayout,
            View selectedStateView,
            int variant) {
                super();
        this.variant = variant;
        this.rootView = rootView;
        this.disabledView = disabledView;
        this.imgPinned = imgPinned;
        this.imgScheduled = imgScheduled;
        this.tvPinned = tvPinned;
        this.txtStrategy = txtStrategy;
        this.imgScheduledExpired = imgScheduledExpired;
        this.evriNiaLayout = evriNiaLayout;
        this.selectedStateView = selectedStateView;
    }

    /**
     * Takes an ImageView for disabledView and TextViews for evriNiaLayout and selectedStateView,
     * and stores variant as passed.
     */
    public StrategyItemBinding(
            ViewGroup rootView,
            ImageView tvPinned,
            ImageView txtStrategy,
            ImageView disabledView,
            View imgPinned,
            View imgScheduled,
            View imgScheduledExpired,
            TextView evriNiaLayout,
            TextView selectedStateView,
            int variant) {
                super();
        this.variant = variant;
        this.rootView = rootView;
        this.tvPinned = tvPinned;
        this.txtStrategy = txtStrategy;
        this.disabledView = disabledView;
        this.imgPinned = imgPinned;
        this.imgScheduled = imgScheduled;
        this.imgScheduledExpired = imgScheduledExpired;
        this.evriNiaLayout = evriNiaLayout;
        this.selectedStateView = selectedStateView;
    }

    /**
     * Its Object parameter goes to imgScheduled, the one slot not typed View, and variant is
     * stored as passed; bindChartWithGuideline resolves here.
     */
    public StrategyItemBinding(
            FrameLayout rootView,
            View disabledView,
            View imgPinned,
            ImageView tvPinned,
            ImageView txtStrategy,
            Object imgScheduled,
            View imgScheduledExpired,
            TextView evriNiaLayout,
            TextView selectedStateView,
            int variant) {
                super();
        this.variant = variant;
        this.rootView = rootView;
        this.disabledView = disabledView;
        this.imgPinned = imgPinned;
        this.tvPinned = tvPinned;
        this.txtStrategy = txtStrategy;
        this.imgScheduled = imgScheduled;
        this.imgScheduledExpired = imgScheduledExpired;
        this.evriNiaLayout = evriNiaLayout;
        this.selectedStateView = selectedStateView;
    }

    /**
     * Fixes variant 1. It takes a LinearLayout root, LinearLayout slots for most of the fields, an
     * ImageView in tvPinned and a FrameLayout in txtStrategy.
     */
    public StrategyItemBinding(
            LinearLayout rootView,
            LinearLayout disabledView,
            ImageView tvPinned,
            LinearLayout imgPinned,
            LinearLayout imgScheduled,
            LinearLayout imgScheduledExpired,
            FrameLayout txtStrategy,
            LinearLayout evriNiaLayout,
            LinearLayout selectedStateView) {
                super();
        this.variant = 1;
        this.rootView = rootView;
        this.disabledView = disabledView;
        this.tvPinned = tvPinned;
        this.imgPinned = imgPinned;
        this.imgScheduled = imgScheduled;
        this.imgScheduledExpired = imgScheduledExpired;
        this.txtStrategy = txtStrategy;
        this.evriNiaLayout = evriNiaLayout;
        this.selectedStateView = selectedStateView;
    }

    /**
     * Fixes variant 13. Here the first parameter is disabledView, a ConstraintLayout, the
     * LinearLayout root comes fifth, and evriNiaLayout holds a SwitchCompat.
     */
    public StrategyItemBinding(
            androidx.constraintlayout.widget.ConstraintLayout disabledView,
            View imgPinned,
            View imgScheduled,
            View imgScheduledExpired,
            LinearLayout rootView,
            SwitchCompat evriNiaLayout,
            TextView selectedStateView,
            TextView tvPinned,
            TextView txtStrategy) {
                super();
        this.variant = 13;
        this.disabledView = disabledView;
        this.imgPinned = imgPinned;
        this.imgScheduled = imgScheduled;
        this.imgScheduledExpired = imgScheduledExpired;
        this.rootView = rootView;
        this.evriNiaLayout = evriNiaLayout;
        this.selectedStateView = selectedStateView;
        this.tvPinned = tvPinned;
        this.txtStrategy = txtStrategy;
    }

    /**
     * Fixes variant 9, which getContainerLayout() maps to the ConstraintLayout passed first as
     * disabledView; the LinearLayout root comes sixth.
     */
    public StrategyItemBinding(
            androidx.constraintlayout.widget.ConstraintLayout disabledView,
            ImageView tvPinned,
            ImageView txtStrategy,
            ImageView imgPinned,
            ImageView imgScheduled,
            LinearLayout rootView,
            TextView imgScheduledExpired,
            TextView evriNiaLayout,
            TextView selectedStateView) {
                super();
        this.variant = 9;
        this.disabledView = disabledView;
        this.tvPinned = tvPinned;
        this.txtStrategy = txtStrategy;
        this.imgPinned = imgPinned;
        this.imgScheduled = imgScheduled;
        this.rootView = rootView;
        this.imgScheduledExpired = imgScheduledExpired;
        this.evriNiaLayout = evriNiaLayout;
        this.selectedStateView = selectedStateView;
    }

    /**
     * Fixes variant 4; bindAvgRateChart's nine arguments match this signature, with a Guideline in
     * imgPinned and a LineChart in imgScheduled.
     */
    public StrategyItemBinding(
            FrameLayout rootView,
            androidx.constraintlayout.widget.ConstraintLayout disabledView,
            Guideline imgPinned,
            ImageView tvPinned,
            LineChart imgScheduled,
            TextView imgScheduledExpired,
            TextView evriNiaLayout,
            TextView selectedStateView,
            TextView txtStrategy) {
                super();
        this.variant = 4;
        this.rootView = rootView;
        this.disabledView = disabledView;
        this.imgPinned = imgPinned;
        this.tvPinned = tvPinned;
        this.imgScheduled = imgScheduled;
        this.imgScheduledExpired = imgScheduledExpired;
        this.evriNiaLayout = evriNiaLayout;
        this.selectedStateView = selectedStateView;
        this.txtStrategy = txtStrategy;
    }
}
