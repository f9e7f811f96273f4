/*
 * holds 43 view references for one schedule screen: plain views, text views, image icons, an edit
 * field, a donut progress widget, a scroll view, a list and a set of nested binding objects. Each
 * is passed by position to the constructor and kept as a final public field. No lookups or checks
 * happen here, so a caller must build every piece before constructing it
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;

/**
 * builds no views and reads none back; the class is a fixed set of references
 */
public final class ScheduleBinding implements j5.a {
    /**
     * rootFrame, mediaFrame and previewFrame are all FrameLayout, so their constructor slots can
     * be swapped without a compile error
     */
    public final FrameLayout rootFrame;
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final ConstraintLayout headerLayout;
    public final FrameLayout mediaFrame;
    /**
     * dividerView and selectionOverlay are both typed as plain View, so only argument position
     * tells them apart
     */
    public final View selectionOverlay;
    /**
     * DonutProgress is the circular progress widget from the circleprogress library
     */
    public final DonutProgress progressDonut;
    public final AppCompatEditText captionInput;
    public final AppCompatImageView closeIcon;
    /**
     * pickerBinding, sheetBinding, statsBinding, repostBinding, reachBinding, feedRecycler and
     * noteBinding each have a type used by no other field here
     */
    public final PairViewBinding pickerBinding;
    /**
     * toolbarBinding and titleBinding are both StrategyItemBinding; only their order in the
     * constructor keeps them apart
     */
    public final StrategyItemBinding toolbarBinding;
    public final AppCompatImageView addIcon;
    public final AppCompatImageView removeIcon;
    public final AppCompatImageView moveIcon;
    public final AppCompatImageView editIcon;
    public final FrameLayout previewFrame;
    /**
     * footerBinding and bottomBinding share StoryCountBinding, and mediaBinding and shareBinding
     * share FacebookCrossPostBinding
     */
    public final StoryCountBinding footerBinding;
    /**
     * four fields use DashedBorderBinding: tabsBinding, emptyBinding, hashtagBinding and
     * scheduleBinding
     */
    public final DashedBorderBinding tabsBinding;
    public final BusinessInstagramBinding sheetBinding;
    public final StoryCountBinding bottomBinding;
    public final ConstraintLayout bannerLayout;
    public final DashedBorderBinding emptyBinding;
    public final StrategyItemBinding titleBinding;
    public final SetDetailBinding statsBinding;
    public final DashedBorderBinding hashtagBinding;
    public final DashedBorderBinding scheduleBinding;
    public final ChartCardBinding repostBinding;
    public final FacebookCrossPostBinding mediaBinding;
    public final ProgressBarMediaBinding reachBinding;
    public final FacebookCrossPostBinding shareBinding;
    public final TikTokBinding feedRecycler;
    public final YouTubeBinding noteBinding;
    public final NestedScrollView scrollView;
    public final RecyclerView listView;
    /**
     * nine TextView fields follow, from captionView to statusView, all of one type, so their
     * constructor order must match the caller's exactly
     */
    public final TextView captionView;
    public final TextView dateView;
    public final TextView timeView;
    public final TextView hashtagView;
    public final TextView likesView;
    public final TextView commentsView;
    public final TextView sharesView;
    public final TextView reachView;
    public final TextView statusView;

    /**
     * takes all 43 references in field order and stores each one unchanged; a null argument is
     * kept as a null field and only fails when that field is later used
     */
    public ScheduleBinding(
        final FrameLayout rootFrame,
        final ConstraintLayout contentLayout,
        final View dividerView,
        final ConstraintLayout headerLayout,
        final FrameLayout mediaFrame,
        final View selectionOverlay,
        final DonutProgress progressDonut,
        final AppCompatEditText captionInput,
        final AppCompatImageView closeIcon,
        final PairViewBinding pickerBinding,
        final StrategyItemBinding toolbarBinding,
        final AppCompatImageView addIcon,
        final AppCompatImageView removeIcon,
        final AppCompatImageView moveIcon,
        final AppCompatImageView editIcon,
        final FrameLayout previewFrame,
        final StoryCountBinding footerBinding,
        final DashedBorderBinding tabsBinding,
        final BusinessInstagramBinding sheetBinding,
        final StoryCountBinding bottomBinding,
        final ConstraintLayout bannerLayout,
        final DashedBorderBinding emptyBinding,
        final StrategyItemBinding titleBinding,
        final SetDetailBinding statsBinding,
        final DashedBorderBinding hashtagBinding,
        final DashedBorderBinding scheduleBinding,
        final ChartCardBinding repostBinding,
        final FacebookCrossPostBinding mediaBinding,
        final ProgressBarMediaBinding reachBinding,
        final FacebookCrossPostBinding shareBinding,
        final TikTokBinding feedRecycler,
        final YouTubeBinding noteBinding,
        final NestedScrollView scrollView,
        final RecyclerView listView,
        final TextView captionView,
        final TextView dateView,
        final TextView timeView,
        final TextView hashtagView,
        final TextView likesView,
        final TextView commentsView,
        final TextView sharesView,
        final TextView reachView,
        final TextView statusView
    ) {
        // assignments follow parameter order one to one, so adding a field means adding a
        // parameter at the matching position and updating every caller
        this.rootFrame = rootFrame;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.headerLayout = headerLayout;
        this.mediaFrame = mediaFrame;
        this.selectionOverlay = selectionOverlay;
        this.progressDonut = progressDonut;
        this.captionInput = captionInput;
        this.closeIcon = closeIcon;
        this.pickerBinding = pickerBinding;
        this.toolbarBinding = toolbarBinding;
        this.addIcon = addIcon;
        this.removeIcon = removeIcon;
        this.moveIcon = moveIcon;
        this.editIcon = editIcon;
        this.previewFrame = previewFrame;
        this.footerBinding = footerBinding;
        this.tabsBinding = tabsBinding;
        this.sheetBinding = sheetBinding;
        this.bottomBinding = bottomBinding;
        this.bannerLayout = bannerLayout;
        this.emptyBinding = emptyBinding;
        this.titleBinding = titleBinding;
        this.statsBinding = statsBinding;
        this.hashtagBinding = hashtagBinding;
        this.scheduleBinding = scheduleBinding;
        this.repostBinding = repostBinding;
        this.mediaBinding = mediaBinding;
        this.reachBinding = reachBinding;
        this.shareBinding = shareBinding;
        this.feedRecycler = feedRecycler;
        this.noteBinding = noteBinding;
        // scrollView and listView are the only fields typed as scrolling containers; feedRecycler
        // is a binding object, not a RecyclerView
        this.scrollView = scrollView;
        this.listView = listView;
        this.captionView = captionView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.hashtagView = hashtagView;
        this.likesView = likesView;
        this.commentsView = commentsView;
        this.sharesView = sharesView;
        this.reachView = reachView;
        this.statusView = statusView;
    }
}
